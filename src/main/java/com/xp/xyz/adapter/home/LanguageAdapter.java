/*
 * Shows languages as images only, loading each language's image into the row's image view; no text
 * or selection state is bound.
 */
package com.xp.xyz.adapter.home;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.lib.image.ImageUrls;
import com.xp.xyz.R;
import com.xp.xyz.entity.home.LanguageData;

import org.jetbrains.annotations.NotNull;

public class LanguageAdapter extends BaseQuickAdapter<LanguageData, BaseViewHolder> {

  public LanguageAdapter() {
    super(R.layout.item_language);
  }

  @Override
  protected void convert(@NotNull BaseViewHolder holder, LanguageData language) {
    ImageView imageView = holder.getView(R.id.languageImage);
    ImageUrls.loadImage(language.getImage()).into(imageView);
  }
}
