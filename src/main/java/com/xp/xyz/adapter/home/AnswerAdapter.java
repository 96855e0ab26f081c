/*
 * Shows the answer choices of a question, converting each text from Zawgyi to Unicode before it is
 * displayed. The chosen row and the wrong row to shake are stored as positions. Each setter
 * redraws the whole list so that every row works out its look again.
 */
package com.xp.xyz.adapter.home;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.myanmartools.TransliterateZ2U;
import com.xp.lib.baseutil.AnimationUtil;
import com.xp.xyz.R;
import com.xp.xyz.entity.learn.AnswerValue;

import org.jetbrains.annotations.NotNull;

//答案适配器（答题时）
public class AnswerAdapter extends BaseQuickAdapter<AnswerValue, BaseViewHolder> {

  /**
   * One converter instance is reused for every bind.
   */
  private final TransliterateZ2U converter = new TransliterateZ2U("Zawgyi to Unicode");
  /**
   * -1 means nothing is chosen. While it stays -1, convert leaves the selected state and
   * background untouched.
   */
  private int selectedPosition = -1;
  /**
   * -1 means no row shakes.
   */
  private int shakePosition = -1;

  public AnswerAdapter() {
    super(R.layout.item_answer);
  }

  @Override
  protected void convert(@NotNull BaseViewHolder holder, AnswerValue value) {
    TextView textView = holder.getView(R.id.textAnswer);
    RelativeLayout itemLayout = holder.getView(R.id.itemLayout);
    String s = value.getValue();//答案值
    if (s != null) {
      CharSequence cs = converter.convert(s);//Zawgyi 转 Unicode
      textView.setText(cs);
    } else {
      // Cleared so a recycled row does not keep an earlier answer's text.
      textView.setText("");
    }
    if(selectedPosition>=0){
      textView.setSelected(holder.getAdapterPosition() == selectedPosition);
      holder.setBackgroundResource(R.id.itemLayout, holder.getAdapterPosition() == selectedPosition ? R.drawable.answer_selected : R.drawable.answer_normal);
    }
    // Runs after the selection block, so when both positions are set, the shake state decides the
    // look. For example, selected 1 and shake 2 leave row 1 normal and mark row 2 as an error.
    if(shakePosition>=0){
      textView.setSelected(holder.getAdapterPosition() == shakePosition);
      holder.setBackgroundResource(R.id.itemLayout, holder.getAdapterPosition() == shakePosition ? R.drawable.answer_selected_error : R.drawable.answer_normal);
    }
    //错误时震动动画
    if (holder.getAdapterPosition() == shakePosition) {
      // Runs on every bind of the shake row, so any redraw while shakePosition is still set shakes
      // it again.
      AnimationUtil.sharkView(itemLayout);
    }
  }

  //震动位置
  public int getShakePosition() {
    return shakePosition;
  }

  //选择位置
  public int getSelectedPosition() {
    return selectedPosition;
  }

  public void setShakePosition(int position) {
    shakePosition = position;
    notifyDataSetChanged();
  }

  public void setSelectedPosition(int position) {
    selectedPosition = position;
    notifyDataSetChanged();
  }
}
