/*
 * Shows translation languages as half-width cards, with one highlighted choice. The selected
 * position starts at 0, so the first language is marked until setSelectedPosition changes it and
 * redraws every row.
 */
package com.xp.xyz.adapter.home;

import android.view.ViewGroup;

import cn.enjoytoday.shadow.ShadowLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.lib.baseutil.UiUtil;
import com.xp.xyz.R;
import com.xp.xyz.entity.mine.TranslateLanguage;

import org.jetbrains.annotations.NotNull;

/** 翻译语言 */
public class TranslateLanguageAdapter extends BaseQuickAdapter<TranslateLanguage, BaseViewHolder> {

  private int selectedPosition = 0;

  public TranslateLanguageAdapter() {
    super(R.layout.item_translate_language);
  }

  @Override
  protected void convert(@NotNull BaseViewHolder holder, TranslateLanguage language) {
    ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
    if (layoutParams != null) {
      // Half of the screen width after x48; for example, (1080 - 48) / 2 = 516 px.
      layoutParams.width = (UiUtil.getScreenWidth() - UiUtil.getDimens(R.dimen.x48)) / 2;
    }
    holder.setText(R.id.textLanguage, language.getName());

    boolean isChecked = selectedPosition == holder.getAdapterPosition();
    // The text's enabled state marks the checked row. Its card gets the indicator shadow color,
    // while every other card gets a transparent one.
    holder.setEnabled(R.id.textLanguage, isChecked);

    ShadowLayout shadowLayout= (ShadowLayout) holder.getView(R.id.shadowLayoutView);
    int shadowColor = UiUtil.getColor(isChecked ? R.color.tabIndicator : android.R.color.transparent);
    shadowLayout.getShadowConfig().setShadowColor(shadowColor).commit();
  }

  public int getSelectedPosition() {
    return selectedPosition;
  }

  public void setSelectedPosition(int selectedPosition) {
    this.selectedPosition = selectedPosition;
    notifyDataSetChanged();
  }
}
