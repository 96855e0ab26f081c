/*
 * Supplies wheel-picker rows for a list of Address items, drawing each row as a WheelItem that
 * shows the address name.
 */
package com.xp.xyz.adapter5;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.wx.wheelview.widget.WheelItem;
import com.xp.xyz.entity.common.Address;

import com.wx.wheelview.adapter.BaseWheelAdapter;

public class AddressWheelAdapter extends BaseWheelAdapter<Address> {

    private final Context context;

    public AddressWheelAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected View bindView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Reuses the recycled row when one is given; the cast below needs every recycled view to
        // be a WheelItem created here.
        if (view == null){
            view = new WheelItem(context);
        }

        WheelItem item = (WheelItem) view;
        Address address = getItem(position);
        if (address != null) {
            item.setText(address.getName());
        }
        return view;
    }
}
