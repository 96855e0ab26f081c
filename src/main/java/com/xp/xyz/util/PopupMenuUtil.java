/*
 * Shows a PopupMenu under a view, with one item for each string in the list.
 */
package com.xp.xyz.util;

import android.content.Context;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import java.util.List;

public class PopupMenuUtil {
    public static void showPopupMenu(Context context, View view, List<String> list, PopupMenu.OnMenuItemClickListener onMenuItemClickListener) {
        PopupMenu popupMenu = new PopupMenu(context, view);
        Menu menu = popupMenu.getMenu();
        for (String item : list) {
            // Every item gets id Menu.FIRST, so the listener must tell items apart by title.
            // indexOf returns the first match, so duplicate strings share one order value.
            menu.add(Menu.NONE, Menu.FIRST, list.indexOf(item), item);
        }
        popupMenu.setOnMenuItemClickListener(onMenuItemClickListener);
        popupMenu.show();
    }
}
