/*
 * Shows assessment results as rows with your answer beside the right answer. The row with index 0
 * uses the larger style and shows no question number or toggle. Every other row shows its number
 * and a toggle registered for child clicks, and colors your answer by whether it equals the right
 * answer.
 */
package com.xp.xyz.adapter.home;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.lib.baseutil.UiUtil;
import com.xp.xyz.R;
import com.xp.xyz.entity.assessment.ResultView;

import org.jetbrains.annotations.NotNull;

public class ResultAdapter extends BaseQuickAdapter<ResultView, BaseViewHolder> {

  public ResultAdapter() {
    super(R.layout.item_result);
    addChildClickViewIds(R.id.answerToggle);
  }

  @Override
  protected void convert(@NotNull BaseViewHolder holder, ResultView result) {
    TextView tvYourAnswer = holder.getView(R.id.tvYourAnswer);
    TextView tvRightAnswer = holder.getView(R.id.tvRightAnswer);
    tvYourAnswer.setText(result.getYourAnswer());
    tvRightAnswer.setText(result.getRightAnswer());
    // Index 0 gets the 14sp style and the primary color; every other index gets the 12sp style.
    if (result.getIndex() == 0) {
      tvYourAnswer.setTextAppearance(getContext(), R.style.value_14sp_black);
      tvRightAnswer.setTextAppearance(getContext(), R.style.value_14sp_black);

      holder.setVisible(R.id.questionIndex, false);
      holder.setVisible(R.id.answerToggle, false);
      holder.setTextColorRes(R.id.tvYourAnswer, R.color.primary);
    } else {
      tvYourAnswer.setTextAppearance(getContext(), R.style.value_12sp_black);
      tvRightAnswer.setTextAppearance(getContext(), R.style.value_12sp_black);

      holder.setVisible(R.id.questionIndex, true);
      holder.setVisible(R.id.answerToggle, true);
      holder.setText(R.id.questionIndex, UiUtil.getString(R.string.question_index, result.getIndex()));
      // An exact, case-sensitive match; for example, "A" against "a" is colored as an error.
      holder.setTextColorRes(R.id.tvYourAnswer, result.getYourAnswer().equals(result.getRightAnswer()) ? R.color.correct : R.color.error);
    }
  }

}
