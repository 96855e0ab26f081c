/*
 * Supplies the footer for the adapter library's load-more feature. getRootView inflates
 * layout_loading_footer, and the library then asks for one child view per load-more state
 * (loading, complete, end, fail). Each of those is looked up by id through the holder of that
 * inflated footer.
 */
package com.xp.xyz.widget;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.lib.baseutil.UiUtil;
import com.xp.xyz.R;

import org.jetbrains.annotations.NotNull;

public class LoadMoreFooterView extends BaseLoadMoreView {

    @Override
    @NotNull
    public View getRootView(@NotNull ViewGroup parent) {
        // The footer is inflated fresh from the parent's context, and the four ids used below have
        // to be children of this layout.
        return UiUtil.inflate(parent.getContext(), R.layout.layout_loading_footer);
    }

    @Override
    @NotNull
    public View getLoadingView(@NotNull BaseViewHolder holder) {
        return holder.getView(R.id.load_more_loading_view);
    }

    @Override
    @NotNull
    public View getLoadComplete(@NotNull BaseViewHolder holder) {
        return holder.getView(R.id.load_more_load_complete_view);
    }

    @Override
    @NotNull
    public View getLoadEndView(@NotNull BaseViewHolder holder) {
        return holder.getView(R.id.load_more_load_end_view);
    }

    @Override
    @NotNull
    public View getLoadFailView(@NotNull BaseViewHolder holder) {
        return holder.getView(R.id.load_more_load_fail_view);
    }
}
