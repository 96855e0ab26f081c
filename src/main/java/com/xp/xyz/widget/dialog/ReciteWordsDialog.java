/*
 * Shows the score of a recitation round, with correct and wrong counts plus a wrong-book label,
 * and one button whose click is passed to the callback. The labels are bound in initDialogView, so
 * the setters need it to have run.
 */
package com.xp.xyz.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.xp.core.common.tools.base.PixelsTools;
import com.xp.xyz.R;

/**
 * 背单词 弹窗
 */
public class ReciteWordsDialog extends BaseCustomDialog {

    private TextView tvCollecteWrongBook, tvCorrectNum, tvWrongNum;
    private Callback callback;

    public void setRightBtnCallback(Callback callback) {
        this.callback = callback;
    }

    public ReciteWordsDialog(Context context) {
        super(context);
    }

    @Override
    public void initDialogView(View dialogView) {
        dialogView.findViewById(R.id.tv_btn).setOnClickListener(this);

        tvCollecteWrongBook = dialogView.findViewById(R.id.tv_collecte_wrong);
        tvCorrectNum = dialogView.findViewById(R.id.tv_correct_num);
        tvWrongNum = dialogView.findViewById(R.id.tv_wrong_num);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_btn) {
            if (callback != null) {
                // The button only notifies the callback and leaves the dialog open.
                callback.rightBtn();
            }
        }
    }

    public void setGoneCollecteWrongTextUi() {
        tvCollecteWrongBook.setText("");
    }

    public void setCorrentAndWrongNumText(int corrent, int wrong){
        // Adding "" turns the int into text; an int passed straight to setText would be read as a
        // string resource id.
        tvCorrectNum.setText(corrent + "");
        tvWrongNum.setText(wrong + "");
    }

    @Override
    public int requestDialogWidth() {
        // This is 70% of the screen width, truncated, so 1080 px gives 756.
        return (int) (PixelsTools.getWidthPixels(getContext()) * 0.7);
    }

    @Override
    public int requestLayoutId() {
        return R.layout.dialog_review_words;
    }

    public interface Callback {
        void rightBtn();
    }
}
