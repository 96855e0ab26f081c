/*
 * Binds MineWorkChild nodes to the item_mine_work_child layout for node-based adapters, declaring
 * view type 2.
 */
package com.xp.xyz.entity.mine;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.lib.baseutil.UiUtil;
import com.xp.xyz.R;

import org.jetbrains.annotations.NotNull;

public class MineWorkChildProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_mine_work_child;
    }

    /**
     * Casts the node to MineWorkChild, so a node of any other class reaching this provider fails
     * with ClassCastException. When testState is true the total view shows may_income formatted
     * with getTotal() in btn_blue_normal; otherwise it shows the fixed testing string in text900
     * and ignores the total.
     */
    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, BaseNode baseNode) {
        MineWorkChild mineWorkChild = (MineWorkChild) baseNode;
        baseViewHolder.setText(R.id.item_mine_work_name, mineWorkChild.getName());
        if (mineWorkChild.isTestState()) {
            baseViewHolder.setTextColorRes(R.id.item_mine_work_total, R.color.btn_blue_normal);
            baseViewHolder.setText(R.id.item_mine_work_total, UiUtil.getString(R.string.may_income, mineWorkChild.getTotal()));
        } else {
            baseViewHolder.setTextColorRes(R.id.item_mine_work_total, R.color.text900);
            baseViewHolder.setText(R.id.item_mine_work_total, R.string.testing);
        }
    }
}
