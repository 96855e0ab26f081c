/*
 * Shows certificate items one row each, and each row sets only its class-name text from the item;
 * the constructor fixes the row layout.
 */
package com.xp.xyz.adapter4;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.xyz.R;
import com.xp.xyz.entity.mine.CertItem;

import org.jetbrains.annotations.NotNull;

public class CertAdapter extends BaseQuickAdapter<CertItem, BaseViewHolder> {

    public CertAdapter() {
        super(R.layout.item_cert1);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, CertItem certItem) {
        baseViewHolder.setText(R.id.tv_cert_class_name, certItem.getClass_name());
    }
}
