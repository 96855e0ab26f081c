/*
 * Shows each wrong-question book as a subject row with a count, taking the count from one of two
 * fields according to a flag. It also adjusts the row's line margins and divider by adapter
 * position, so the first and last rows get extra spacing.
 */
package com.xp.xyz.adapter2;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.lib.baseutil.UiUtil;
import com.xp.xyz.R;
import com.xp.xyz.entity.learn.WrongBook;

import org.jetbrains.annotations.NotNull;

public class WrongBookAdapter extends BaseQuickAdapter<WrongBook, BaseViewHolder> {
    /**
     * True shows getWrongCount and false shows getErrorCount. Changing it does not refresh the
     * list, so rows already bound keep the old count until they are rebound.
     */
    private boolean useWrongCount;

    public WrongBookAdapter() {
        super(R.layout.item_wrong_book_list);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, WrongBook item) {
        holder.setText(R.id.tv_subject, item.getSubject_name());
        if (useWrongCount) {
            holder.setText(R.id.tv_count, UiUtil.getString(R.string.wrong_count, item.getWrongCount()));
        } else {
            holder.setText(R.id.tv_count, UiUtil.getString(R.string.wrong_count, item.getErrorCount()));
        }
        final ViewGroup.LayoutParams lp = holder.getView(com.xp.xyz.R.id.line).getLayoutParams();
        // Hidden only under the last row, so no divider trails the list.
        holder.setGone(R.id.divider, holder.getAdapterPosition() == getItemCount() - 1);
        // A single-item list takes this first branch (top dp_10, bottom 0) because position 0 is
        // tested before the last position. Every branch sets both margins, so a recycled holder
        // keeps no stale values. The casts require the line view's layout params to be
        // MarginLayoutParams.
        if (holder.getAdapterPosition() == 0) {
            ((ViewGroup.MarginLayoutParams) lp).topMargin = UiUtil.getDimens(R.dimen.dp_10);
            ((ViewGroup.MarginLayoutParams) lp).bottomMargin = 0;
        } else if (holder.getAdapterPosition() == getItemCount() - 1) {
            ((ViewGroup.MarginLayoutParams) lp).topMargin = 0;
            ((ViewGroup.MarginLayoutParams) lp).bottomMargin = UiUtil.getDimens(R.dimen.dp_10);
        } else {
            ((ViewGroup.MarginLayoutParams) lp).topMargin = 0;
            ((ViewGroup.MarginLayoutParams) lp).bottomMargin = 0;
        }
    }

    public void setUseWrongCount(boolean wrong) {
        useWrongCount = wrong;
    }
}
