/*
 * Binds LearnRouteTitle nodes to item_learn_route_title under view type 1 and toggles their
 * expansion on click. A click calls expandOrCollapse with payload 17. The payload convert looks
 * for that same value and animates the arrow, while a full convert sets the arrow without
 * animation. Row 0 gets its own top margin on the line view, so the layout's original margin is
 * cached once and put back on every other row. The lock and arrow are shown or hidden from hasBuy.
 */
package com.xp.xyz.entity.learn;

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
import com.xp.lib.baseutil.UiUtil;
import com.xp.xyz.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class LearnRouteTitleProvider extends BaseNodeProvider {

    /**
     * This stays null until the first convert, which captures the line view's original topMargin
     * before changing it. The one value is then shared by every row this provider binds.
     */
    private Integer defaultLineTopMargin;

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_learn_route_title;
    }

    @Override
    public void onClick(@NotNull BaseViewHolder help, @NotNull View view, BaseNode data, int position) {
        // Any exception from the adapter call is printed and swallowed, so a failed toggle leaves
        // the row as it was and shows no error.
        try {
            BaseNodeAdapter adapter = getAdapter();
            if (adapter != null) {
                // The final 17 is the payload sent with the change, and the payload convert
                // compares against this same number, so the two must stay equal.
                adapter.expandOrCollapse(position, true, true, 17);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, BaseNode baseNode) {
        RelativeLayout.LayoutParams lineParams = (RelativeLayout.LayoutParams) baseViewHolder.getView(R.id.line).getLayoutParams();
        if (defaultLineTopMargin == null) {
            defaultLineTopMargin = lineParams.topMargin;
        }
        // Position 0 gets the y28 dimension. Every other position gets the cached default, which
        // also undoes y28 when a view from row 0 is recycled further down.
        if (baseViewHolder.getAdapterPosition()==0){
            lineParams.topMargin= UiUtil.getDimens(R.dimen.y28);
        } else {
            lineParams.topMargin = defaultLineTopMargin;
        }
        LearnRouteTitle item = (LearnRouteTitle) baseNode;
        baseViewHolder.setText(R.id.item_learn_route_title_tv_title, item.getTitle());
        ((ImageView) baseViewHolder.getView(R.id.item_learn_route_title_iv_arrow)).setColorFilter(UiUtil.getColor( R.color.color_C4D6FD));
         // hasBuy 0 shows both the lock and the arrow, and 1 hides both with setGone. Any other
         // value matches no case, so a recycled view keeps its earlier visibility.
         switch (item.getHasBuy()) {
            case 0:
                baseViewHolder.setVisible(R.id.item_learn_route_title_iv_lock, true);
                baseViewHolder.setVisible(R.id.item_learn_route_title_iv_arrow, true);
                break;
            case 1:
                baseViewHolder.setGone(R.id.item_learn_route_title_iv_lock, true);
                baseViewHolder.setGone(R.id.item_learn_route_title_iv_arrow, true);
                break;
        }

        // A full bind sets the arrow without animation to match the node's current expanded state.
        setArrowSpin(baseViewHolder, (LearnRouteTitle) baseNode, false);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull BaseNode baseNode, @NotNull List<?> payloads) {
        // Only an Integer payload equal to 17 animates the arrow. Other payloads are ignored, and
        // an empty payload list changes nothing here.
        for (Object payload : payloads) {
            if (payload instanceof Integer && (int) payload == 17) {
                // 增量刷新，使用动画变化箭头
                setArrowSpin(baseViewHolder, baseNode, true);
            }
        }
    }

    /**
     * The arrow follows isExpanded() as it is after the toggle. For example, when a node expands,
     * the arrow turns from 0 to 90 degrees over 200 ms, then resets to 0 and shows
     * svg_unfold_down. Collapsing turns it to -90 and ends on svg_unfold_right. The reset keeps
     * the rotation from building up across taps.
     */
    private void setArrowSpin(BaseViewHolder helper, BaseNode data, boolean isAnimate) {
        LearnRouteTitle entity = (LearnRouteTitle) data;
        ImageView imageView = (ImageView) helper.getView(R.id.item_learn_route_title_iv_arrow);
        if (entity.isExpanded()) {
            //展开状态  箭头向下
            if (isAnimate) {
                ViewCompat.animate(imageView)
                        .setDuration(200)
                        .setInterpolator(new DecelerateInterpolator())
                        .rotation(90.0f)
                        .setListener(new ViewPropertyAnimatorListener() {
                            @Override
                            public void onAnimationStart(View view) {
                            }

                            @Override
                            public void onAnimationEnd(View view) {
                                // Resetting to 0 while swapping the drawable leaves the same end
                                // state as the non-animated branch.
                                imageView.setRotation(0f);
                                imageView.setImageResource(R.drawable.svg_unfold_down);
                            }

                            @Override
                            public void onAnimationCancel(View view) {
                            }
                        })
                        .start();
            } else {
                imageView.setRotation(0f);
                imageView.setImageResource(R.drawable.svg_unfold_down);
            }
        } else {
            //收起状态  箭头向右
            if (isAnimate) {
                ViewCompat.animate(imageView)
                        .setDuration(200)
                        .setInterpolator(new DecelerateInterpolator())
                        .rotation(-90.0f)
                        .setListener(new ViewPropertyAnimatorListener() {
                            @Override
                            public void onAnimationStart(View view) {
                            }

                            @Override
                            public void onAnimationEnd(View view) {
                                imageView.setRotation(0);
                                imageView.setImageResource(R.drawable.svg_unfold_right);

                            }

                            @Override
                            public void onAnimationCancel(View view) {
                            }
                        })
                        .start();
            } else {
                imageView.setRotation(0f);
                imageView.setImageResource(R.drawable.svg_unfold_right);
            }
        }
    }
}
