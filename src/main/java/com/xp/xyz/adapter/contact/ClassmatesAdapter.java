/*
 * Binds phone contacts to item_classmates rows, each showing one contact's name and number; the
 * list given to the constructor is the adapter's data.
 */
package com.xp.xyz.adapter.contact;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.xyz.R;

import java.util.List;

import lib.contacts.core.phone.ContactInfo;

/**
 * One phone contact per row: its name and number.
 */
public class ClassmatesAdapter extends BaseQuickAdapter<ContactInfo, BaseViewHolder> {

    public ClassmatesAdapter(List<ContactInfo> list) {
        super(R.layout.item_classmates, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactInfo item) {
        // Name and number are set as returned, with no fallback when either is empty.
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_number, item.getNumber());
    }
}
