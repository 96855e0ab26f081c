/*
 * Lists translation language codes, one item_translate_code row each, labelled with the code's
 * real name.
 */
package com.xp.xyz.wheel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.xyz.R;
import com.xp.xyz.entity.common.TranslateCode;

import org.jetbrains.annotations.NotNull;

public class TranslateCodeAdapter extends BaseQuickAdapter<TranslateCode, BaseViewHolder> {

    public TranslateCodeAdapter() {
        super(R.layout.item_translate_code);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, TranslateCode item) {
        helper.setText(R.id.mTVLang, item.getRealName());
    }
}
