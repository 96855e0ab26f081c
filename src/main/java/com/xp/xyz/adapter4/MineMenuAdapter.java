/*
 * Lays out menu entries, each a name and an icon. Every cell is a quarter of the screen width
 * after 40dp are taken off, and the item's margin flag picks a 40dp or a 30dp icon.
 */
package com.xp.xyz.adapter4;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.lib.baseutil.UiUtil;
import com.xp.xyz.R;
import com.xp.xyz.entity.mine.MineMenu;

import org.jetbrains.annotations.NotNull;

public class MineMenuAdapter extends BaseQuickAdapter<MineMenu, BaseViewHolder> {

    public MineMenuAdapter() {
        super(R.layout.item_my_menu1);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, MineMenu mineMenu) {
        // Four cells share the width left after dp_40. For example, 1080 pixels with dp_40 at 120
        // gives (1080-120)/4 = 240, and integer division drops any remainder.
        int width = (UiUtil.getScreenWidth() - UiUtil.getDimens(R.dimen.dp_40)) / 4;
        holder.itemView.getLayoutParams().width = width;
        holder.<TextView>getView(R.id.menu_name).setText(mineMenu.getMenuName());
        ImageView icon = holder.getView(R.id.menu_icon);
        ViewGroup.LayoutParams layoutParams = icon.getLayoutParams();
        // Items flagged with margin get the smaller 30dp square icon and the rest get 40dp. Both
        // branches set the size, so a reused holder never keeps an earlier item's icon size.
        if (!mineMenu.isMargin()) {
            layoutParams.width = UiUtil.getDimens(R.dimen.dp_40);
            layoutParams.height = UiUtil.getDimens(R.dimen.dp_40);
        } else {
            layoutParams.width = UiUtil.getDimens(R.dimen.dp_30);
            layoutParams.height = UiUtil.getDimens(R.dimen.dp_30);
        }
        icon.setLayoutParams(layoutParams);
        icon.setImageResource(mineMenu.getMenuIcon());
    }
}
