/*
 * Builds a menu list with two row types, and only type 1 rows are bound. Each gets an optional top
 * margin, an optional bottom divider, a name, a tinted icon and a red number badge. The badge is
 * created once per item view and stored in that view's tag, so later binds of the same view reuse
 * it instead of making another.
 */
package com.xp.xyz.adapter4;

import android.view.Gravity;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.lib.baseutil.UiUtil;
import com.xp.xyz.R;
import com.xp.xyz.entity.mine.MineMenuList;

import org.jetbrains.annotations.NotNull;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class MineMenuListAdapter extends BaseMultiItemQuickAdapter<MineMenuList, BaseViewHolder> {
    public MineMenuListAdapter() {
        super();
        // Type 2 rows are inflated from their own layout, but convert sets nothing in them, so
        // they show the layout's content as it is.
        addItemType(1, R.layout.item_my_menu_list_item);
        addItemType(2, R.layout.item_my_menu_list_item2);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, MineMenuList mineMenuList) {
        if (mineMenuList.getItemType() == 1) {
            holder.setGone(R.id.top_margin, !mineMenuList.isTopMargin());
            holder.setGone(R.id.bottom_line, !mineMenuList.isBottomLine());
            holder.setText(R.id.item_name, mineMenuList.getItemName());
            holder.setImageResource(R.id.item_icon, mineMenuList.getItemIcon());
            ((ImageView) holder.getView(R.id.item_icon)).setColorFilter(UiUtil.getColor(R.color.blue_btn_bg_color));
            Badge badge;
            // The layout id serves as the tag key because setTag(int, Object) needs a resource id.
            // The tag is null only the first time this item view is bound.
            if (holder.itemView.getTag(R.layout.item_my_menu_list_item) != null) {
                badge = (Badge) holder.itemView.getTag(R.layout.item_my_menu_list_item);
            } else {
                // The badge is bound to the name text, centered vertically at its end and offset
                // by 16 and -3, with a red background and no shadow.
                badge = new QBadgeView(getContext()).bindTarget(holder.getView(R.id.item_name)).setBadgeGravity(Gravity.CENTER_VERTICAL | Gravity.END).setGravityOffset(16f, -3f, true).setBadgeBackgroundColor(UiUtil.getColor(R.color.red)).setShowShadow(false);
                holder.itemView.setTag(R.layout.item_my_menu_list_item, badge);
            }
            // A count above zero is shown as text, and zero or a negative count hides the badge,
            // so a reused row never shows an old count.
            if (mineMenuList.getBadge() > 0) {
                badge.setBadgeText(String.valueOf(mineMenuList.getBadge()));
            } else {
                badge.hide(true);
            }
        }
    }
}
