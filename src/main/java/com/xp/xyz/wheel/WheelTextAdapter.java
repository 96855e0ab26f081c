/*
 * Feeds string items to a wheel view, drawing each one as a WheelItem.
 */
package com.xp.xyz.wheel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.wx.wheelview.widget.WheelItem;

public class WheelTextAdapter extends com.wx.wheelview.adapter.BaseWheelAdapter<String> {
    private final Context context;

    public WheelTextAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected View bindView(int itemIndex, View itemView, ViewGroup defaultGroup) {
        // A recycled view is reused, and only a null one causes a new WheelItem; the cast relies
        // on every reused view being a WheelItem.
        if (itemView == null) {
            itemView = new WheelItem(context);
        }
        ((WheelItem) itemView).setText(getItem(itemIndex));
        return itemView;
    }
}
