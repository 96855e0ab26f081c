/*
 * Builds a translation request form from two row kinds. Type 1 is a title with a selectable value
 * that may hold HTML with inline drawables, and type 2 is a text input. Each input reports its
 * edits through HintListener, keyed by the row's hint string id, so the caller can tell the fields
 * apart.
 */
package com.xp.xyz.adapter4;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.lib.baseutil.UiUtil;
import com.xp.xyz.R;
import com.xp.xyz.entity.mine.ArtificialTranslateData;
import com.xp.xyz.listener.EmptyTextWatcher;

import org.jetbrains.annotations.NotNull;

public class ArtificialTranslateAdapter extends BaseMultiItemQuickAdapter<ArtificialTranslateData, BaseViewHolder> {
    /**
     * Read at the moment the text changes, not when the row binds, so a listener set after binding
     * still receives edits.
     */
    private HintListener hintListener;

    public ArtificialTranslateAdapter() {
        // These keys must match getItemType of the data: 1 selects the display row layout and 2
        // selects the input layout.
        addItemType(1, R.layout.item_artificial_translate_list);
        addItemType(2, R.layout.item_artificial_translate_input_list);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, ArtificialTranslateData item) {
        switch (item.getItemType()) {
            case 1:
                holder.setText(R.id.tv_title, item.getTitle());
                if (!TextUtils.isEmpty(item.getValue())) {
                    // Each img source is parsed as an integer drawable resource id, and a
                    // non-numeric source throws NumberFormatException. The bounds run from -10 to
                    // the intrinsic height, so the drawable extends 10 px above its natural box.
                    holder.setText(R.id.tv_select_value, Html.fromHtml(item.getValue(), source -> {
                        Drawable drawable = UiUtil.getDrawable(Integer.parseInt(source));
                        drawable.setBounds(0, -10, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        return drawable;
                    }, null));
                } else {
                    // Clears a value left over from a recycled row.
                    holder.setText(R.id.tv_select_value, "");
                }
                // The hint appears only when the value is empty, because the value is cleared in
                // that case.
                holder.<TextView>getView(R.id.tv_select_value).setHint(R.string.please_select);
                // setVisible hides with INVISIBLE, so the arrow and the value keep their space
                // when isMore is false.
                holder.setVisible(R.id.iv_arrow_view, item.isMore());
                holder.setVisible(R.id.tv_select_value, item.isMore());
                break;
            case 2:
                final EditText editText = holder.getView(R.id.et_input);
                final int hintId = item.getHintString();
                editText.setHint(hintId);
                // The watcher from an earlier bind is kept in the view tag under the et_input id.
                // Removing it stops a recycled EditText from reporting edits under an earlier
                // row's hint id.
                Object oldWatcher = editText.getTag(R.id.et_input);
                if (oldWatcher instanceof EmptyTextWatcher) {
                    editText.removeTextChangedListener((EmptyTextWatcher) oldWatcher);
                }
                EmptyTextWatcher watcher = new EmptyTextWatcher() {
                    @Override
                    public void afterTextChanged(@NotNull Editable s) {
                        if (hintListener != null) {
                            // hintId is captured at this bind, so each report names the field that
                            // is currently shown.
                            hintListener.onHintChanged(hintId, s);
                        }
                    }
                };
                editText.addTextChangedListener(watcher);
                editText.setTag(R.id.et_input, watcher);
                break;
        }
    }
    public void setHintListener(HintListener hintListener) {
        this.hintListener = hintListener;
    }

    public interface HintListener {
        void onHintChanged(int id, CharSequence text);
    }
}
