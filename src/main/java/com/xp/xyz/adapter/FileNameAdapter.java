/*
 * Shows files as square grid cells, each labelled with a trimmed form of its name converted from
 * Zawgyi to Unicode text. At most one cell carries a check mark, chosen through
 * setSelectedPosition.
 */
package com.xp.xyz.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.myanmartools.TransliterateZ2U;
import com.xp.lib.baseutil.UiUtil;
import com.xp.xyz.R;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public class FileNameAdapter extends BaseQuickAdapter<File, BaseViewHolder> {

    private TransliterateZ2U zawgyiConverter;
    private int selectedPosition = -1;

    public FileNameAdapter() {
        super(R.layout.item_file_name);
        // Built once per adapter and reused for every bind.
        zawgyiConverter = new TransliterateZ2U("Zawgyi to Unicode");
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, File item) {
        int screenWidth = UiUtil.getScreenWidth();
        // Each cell is a square one fifth of the screen width, e.g. 1080 pixels gives 216 by 216.
        int itemWidth = screenWidth / 5;
        helper.itemView.setLayoutParams(new ViewGroup.LayoutParams(itemWidth, itemWidth));

        String fileName = item.getName();
        // Keeps the text between the first underscore and the last dot, e.g. "03_lesson.mp3"
        // becomes "lesson". Names without a dot keep the text to the end.
        int dotIndex = fileName.lastIndexOf(".");
        // A name without an underscore starts at index 0, since indexOf returns -1.
        fileName = fileName.substring(fileName.indexOf("_") + 1, dotIndex < 0 ? fileName.length() : dotIndex);
        helper.setText(R.id.mTVFileName, zawgyiConverter.convert(fileName));
        // The drawable is set or cleared on every bind, so a recycled cell does not keep an old
        // check mark.
        if (helper.getAdapterPosition() == selectedPosition) {
            UiUtil.setTextViewDrawable(helper.getView(R.id.mTVFileName), 2, UiUtil.getDrawable(R.drawable.sign_duigou));
        } else {
            UiUtil.setTextViewDrawable(helper.getView(R.id.mTVFileName), 2, null);
        }
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
}
