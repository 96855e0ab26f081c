/*
 * Draws MineWorkTitle headers in a node-based RecyclerView adapter and expands or collapses them
 * on tap. A full bind sets the divider margin, the title, the progress text and a static arrow. A
 * tap asks the adapter to toggle the node with payload 17. That payload comes back through the
 * payload overload of convert, which only animates the arrow and does not rebind the row. Both
 * paths read the node's own expand flag, so the arrow follows whatever state the toggle left.
 */
package com.xp.xyz.entity.mine;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.xyz.R;
import com.xp.lib.baseutil.UiUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 我的作品标题
 */

public class MineWorkTitleProvider extends BaseNodeProvider {

    /**
     * Type 1 must match the item type the adapter assigns to these header nodes, or rows would be
     * bound by a different provider.
     */
    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return 2131558699;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseNode item) {
        View line = helper.getView(R.id.line);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) line.getLayoutParams();
        // The first bind of a holder saves the layout's own top margin in a tag keyed by
        // R.id.line. A recycled holder can then get that margin back after it has been shown at
        // position 0.
        if (line.getTag(R.id.line) == null) {
            line.setTag(R.id.line, layoutParams.topMargin);
        }
        // Only the row at adapter position 0 uses the dimension resource. Every other row goes
        // back to the cached margin. For example, a holder bound at 0 and then rebound at 5
        // returns to its original layout margin.
        layoutParams.topMargin = helper.getAdapterPosition() == 0
                ? UiUtil.getDimens(2131165697) : (Integer) line.getTag(R.id.line);
        line.setLayoutParams(layoutParams);
        MineWorkTitle entity = (MineWorkTitle) item;
        helper.setText(R.id.tv_title , entity.getTitle());
        // At 100 or more, a fixed string and color are shown. Below 100, the number is passed to a
        // format string, so a progress of 40 becomes its argument. Values above 100 are treated
        // the same as 100.
        if (entity.getProgress() >= 100){
            helper.setTextColorRes(R.id.tv_progress , 2131099705);
            helper.setText(R.id.tv_progress , 2131886656);
        }else {
            helper.setTextColorRes(R.id.tv_progress , 2131099709);
            helper.setText(R.id.tv_progress
                    , UiUtil.getString(2131886657 , entity.getProgress()));
        }
        // A full bind shows the final icon for the current state at once, with no animation.
        setArrowSpin(helper, item, false);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @NotNull BaseNode item, @NotNull List<?> payloads) {
        // Any payload other than the Integer 17 is ignored, so that partial update leaves the row
        // unchanged.
        for (Object payload : payloads) {
            if (payload instanceof Integer && (int) payload == 17) {
                setArrowSpin(helper, item, true);
            }
        }
    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
        // getAdapter can return null while the provider is not attached, so a click then does
        // nothing.
        BaseNodeAdapter adapter = getAdapter();
        if (adapter != null) {
            // payload 17 triggers the animated arrow update
            adapter.expandOrCollapse(position, true,true, 17);
        }
    }

    /**
     * When animate is true, the arrow turns +90 degrees (expanded) or -90 degrees (collapsed) over
     * 200 ms. At the end, rotation is reset to 0 and the icon for the new state is set, so the
     * turn only bridges two upright images. Without animation, it resets rotation and sets the
     * icon directly. That also clears any angle left on a recycled view.
     */
    private void setArrowSpin(BaseViewHolder helper, BaseNode data, boolean animate) {
        final MineWorkTitle entity = (MineWorkTitle) data;
        final ImageView imageView = helper.getView(R.id.iv_arrow);
        if (entity.isExpanded()) {
            if (animate) {
                ViewCompat.animate(imageView).setDuration(200)
                        .setInterpolator(new DecelerateInterpolator()).rotation(90f)
                        .setListener(new ViewPropertyAnimatorListener() {
                            @Override
                            public void onAnimationStart(View view) {
                            }

                            @Override
                            public void onAnimationEnd(View view) {
                                // Rotation is cleared before the new image is set, because the new
                                // image already points the right way and keeping 90 degrees would
                                // turn it twice.
                                imageView.setRotation(0);
                                imageView.setImageResource(2131689539);
                            }

                            @Override
                            public void onAnimationCancel(View view) {
                            }
                        }).start();
            } else {
                // Same end state as the animated branch, reached immediately for full binds.
                imageView.setRotation(0);
                imageView.setImageResource(2131689539);
            }
        } else {
            if (animate) {
                ViewCompat.animate(imageView).setDuration(200)
                        .setInterpolator(new DecelerateInterpolator()).rotation(-90f)
                        .setListener(new ViewPropertyAnimatorListener() {
                            @Override
                            public void onAnimationStart(View view) {
                            }

                            @Override
                            public void onAnimationEnd(View view) {
                                // Mirrors the expanded branch with the collapsed icon, so the two
                                // states differ only in angle sign and image.
                                imageView.setRotation(0);
                                imageView.setImageResource(2131689537);
                            }

                            @Override
                            public void onAnimationCancel(View view) {
                            }
                        }).start();
            } else {
                imageView.setRotation(0);
                imageView.setImageResource(2131689537);
            }
        }
    }



}
