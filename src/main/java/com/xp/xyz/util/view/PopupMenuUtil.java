package com.xp.xyz.util.view;

import android.content.Context;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import java.util.List;

public class PopupMenuUtil {

    /**
     * 显示 PopupMenu
     *
     * @param context            上下文对象
     * @param anchorView         锚定的视图（例如按钮或视图）
     * @param menuItems          菜单项内容的列表
     * @param onMenuItemClickListener 菜单项点击监听器
     */
    public static void showPopupMenu(Context context,
                                     View anchorView,
                                     List<String> menuItems,
                                     PopupMenu.OnMenuItemClickListener onMenuItemClickListener) {
        // 创建 PopupMenu
        PopupMenu popupMenu = new PopupMenu(context, anchorView);
        Menu menu = popupMenu.getMenu();

        // 添加菜单项
        for (String item : menuItems) {
            // Every item gets item id 1, so the listener must tell items apart by title, not
            // getItemId(). Order is the first index of the string, so duplicate titles share one
            // order value.
            int index = menuItems.indexOf(item);
            menu.add(0, 1, index, item);
        }

        // 设置菜单项点击监听器
        popupMenu.setOnMenuItemClickListener(onMenuItemClickListener);

        // 显示菜单
        popupMenu.show();
    }
}
