/*
 * Renders the user's compilations as rows with a cover image, a name and the title of the last
 * watched video. That video comes from the progress record looked up by the compilation's id on
 * every bind. A row with no saved progress, or with progress but no video, shows the same fallback
 * text.
 */
package com.xp.xyz.adapter4;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.lib.baseutil.UiUtil;
import com.xp.lib.image.ImageUrls;
import com.xp.xyz.R;
import com.xp.xyz.database.DataBaseUtil;
import com.xp.xyz.entity.course.CompilationReadProgress;
import com.xp.xyz.entity.course.EventVideo;
import com.xp.xyz.entity.mine.CompilationData;

import org.jetbrains.annotations.NotNull;

public class CompilationAdapter extends BaseQuickAdapter<CompilationData, BaseViewHolder> {


    public CompilationAdapter() {
        super(R.layout.item_compilation1);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, CompilationData compilationData) {
        ImageUrls.loadImage(compilationData.getImage()).into((ImageView) baseViewHolder.getView(R.id.class_pic));
        baseViewHolder.setText(R.id.class_name, compilationData.getColl_name());
        // A null result means no progress is stored for this id.
        CompilationReadProgress courseReadProgress = DataBaseUtil.loadCompilationReadProgress(compilationData.getId());
        if (courseReadProgress != null) {
            EventVideo eventVideo = courseReadProgress.getEventVideo();
            // Both missing cases put the yt_none string into the same last_look_chapter format, so
            // every branch sets the text and a reused row never keeps another item's title.
            if (eventVideo != null) {
                baseViewHolder.setText(R.id.tv_compilation_last_look, UiUtil.getString(R.string.last_look_chapter, eventVideo.getTitle()));
            } else {
                baseViewHolder.setText(R.id.tv_compilation_last_look, UiUtil.getString(R.string.last_look_chapter, UiUtil.getString(R.string.yt_none)));
            }
        } else {
            baseViewHolder.setText(R.id.tv_compilation_last_look, UiUtil.getString(R.string.last_look_chapter, UiUtil.getString(R.string.yt_none)));
        }
    }
}
