/*
 * Binds LearnRouteChild nodes to the item_learn_route_child layout for a node-based adapter under
 * view type 2. convert sets the enabled state, title, current marker, duration text and status
 * icon from the node's fields on every bind.
 */
package com.xp.xyz.entity.learn;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.lib.baseutil.UiUtil;
import com.xp.xyz.R;

import org.jetbrains.annotations.NotNull;

/**
 * Tips：子level的部分
 */
public class LearnRouteChildProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        // View type 2 must differ from the 1 returned by LearnRouteTitleProvider, so that child
        // rows and title rows get their own layouts.
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_learn_route_child;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, BaseNode baseNode) {
        // The cast assumes only LearnRouteChild nodes reach this provider, and any other node type
        // throws ClassCastException.
        LearnRouteChild item = (LearnRouteChild) baseNode;
        // Only hasBuy 0 disables the row and its title. Any other value enables them.
        if (item.getHasBuy()==0){
            baseViewHolder.itemView.setEnabled(false);
            baseViewHolder.getView(R.id.item_learn_route_child_tv_title).setEnabled(false);
        } else {
            // Enabling is set again here because a recycled view may still be disabled from an
            // earlier row with hasBuy 0.
            baseViewHolder.itemView.setEnabled(true);
            baseViewHolder.getView(R.id.item_learn_route_child_tv_title).setEnabled(true);
        }
        baseViewHolder.setText(R.id.item_learn_route_child_tv_title, item.getTitle());

        //判断是否是当前学习课程  1是
        baseViewHolder.setVisible(R.id.item_learn_route_child_tv_cur, item.getLearnState() == 1);
        // For example, courseDuration 45 is passed as the format argument, and the string resource
        // decides how the number reads.
        baseViewHolder.setText(R.id.item_learn_route_child_tv_time, UiUtil.getString(R.string.text_course_duration, item.getCourseDuration()));
        //状态 1已学完 2学习中  3未学习
        switch (item.getState()) {
            case 1:
                baseViewHolder.setImageResource(R.id.item_learn_route_child_iv_state, R.drawable.svg_learn_route_learned);
                break;
            case 2:
                baseViewHolder.setImageResource(R.id.item_learn_route_child_iv_state, R.drawable.svg_learn_route_study);
                break;
            case 3:
                baseViewHolder.setImageResource(R.id.item_learn_route_child_iv_state, R.drawable.svg_learn_route_un_study);
                break;
        }
    }

}
