/*
 * Inflates its layout and starts with the plain recitation title. Any mode setter called
 * afterwards replaces that title. setResult fills the right and wrong lines through format
 * strings. The confirm button runs the registered listener, or closes the dialog when none is set.
 */
package com.xp.xyz.dialog.review;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.xp.xyz.R;

/**
 * The end of a recitation: how many answers were right and wrong. In the wrong-word book and in
 * a downloaded package the title says it is a review.
 */
public class ReciteResultDialog extends Dialog {

    private final TextView title;
    private final TextView right;
    private final TextView wrong;
    /**
     * This stays null until setOnConfirmListener is called. Once it is set, confirm no longer
     * dismisses the dialog by itself, so the listener must do that.
     */
    private Runnable onConfirm;

    public interface OnConfirmListener {
        void onConfirm();
    }

    public ReciteResultDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_recite_result);
        title = findViewById(R.id.tvReciteResultTitle);
        right = findViewById(R.id.tvReciteResultRight);
        wrong = findViewById(R.id.tvReciteResultWrong);
        title.setText(R.string.recite_result_title);
        findViewById(R.id.btReciteResultConfirm).setOnClickListener(v -> {
            if (onConfirm != null) {
                onConfirm.run();
            } else {
                dismiss();
            }
        });
    }

    public void setWordBookMode() {
        title.setText(R.string.recite_result_review_title);
    }

    /**
     * Local mode shows the same review title as the wrong-word book.
     */
    public void setLocalMode() {
        setWordBookMode();
    }

    public void setResult(int rightCount, int wrongCount) {
        // The counts are placed into the resource texts' placeholders; for example, setResult(8,
        // 2) passes 8 and 2.
        right.setText(getContext().getString(R.string.recite_result_right, rightCount));
        wrong.setText(getContext().getString(R.string.recite_result_wrong, wrongCount));
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        // A null listener throws a NullPointerException right here, because the method reference
        // is bound at once.
        onConfirm = listener::onConfirm;
    }
}
