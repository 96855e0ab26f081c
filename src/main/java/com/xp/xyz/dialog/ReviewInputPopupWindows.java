/*
 * Comment input popup. The send button is enabled only while the field holds text, and each edit
 * is forwarded to the listener. Send passes the current text to the listener and dismisses. The
 * keyboard is requested after a delay once the popup shows.
 */
package com.xp.xyz.dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.xp.lib.baseutil.UiUtil;
import com.xp.lib.baseview.BaseActivity;
import com.xp.lib.popupwindow.BasePopupWindow;
import com.xp.xyz.R;
import com.xp.xyz.listener.SimpleTextWatcher;
import com.xp.xyz.util.KeyboardUtil;

/**
 * 评论
 */
public class ReviewInputPopupWindows extends BasePopupWindow {

    /**
     * Optional; both send and each text-change callback are skipped while it is null.
     */
    private ReviewInputListener listener;

    @BindView(R.id.etReviewInput)
    EditText etReviewInput;

    @BindView(R.id.tvReviewSend)
    TextView tvReviewSend;

    public ReviewInputPopupWindows(BaseActivity context) {
        super(context, 3);
    }

    private void focusInput() {
        KeyboardUtil.showKeyboard(etReviewInput);
    }

    private void onSendClick(View view) {
        if (listener != null) {
            listener.onInputSent(etReviewInput.getText().toString());
        }
        dismiss();
    }

    public ReviewInputPopupWindows setInputText(CharSequence text) {
        // A null text leaves the field as it is but still disables send. Any other text places the
        // cursor after its last character.
        if (text != null) {
            etReviewInput.setText(text);
            etReviewInput.setSelection(text.length());
        }
        tvReviewSend.setEnabled(!TextUtils.isEmpty(text));
        return this;
    }

    public ReviewInputPopupWindows setListener(ReviewInputListener l) {
        this.listener = l;
        return this;
    }

    @Override
    protected void initListeners() {
        etReviewInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the button state tied to the content. For example, deleting the last
                // character disables send, so a tap on an empty field does not reach onSendClick.
                tvReviewSend.setEnabled(!TextUtils.isEmpty(s));
                if (listener != null) {
                    listener.onInputChanged(s.toString());
                }
            }
        });
        tvReviewSend.setOnClickListener(view -> onSendClick(view));
    }

    @Override
    public void onShow() {
        super.onShow();
        UiUtil.postDelayed(() -> focusInput(), 500);
    }

    @Override
    protected int getLayoutId() {
        return 2131493281;
    }

    public interface ReviewInputListener {
        void onInputSent(String content);
        void onInputChanged(String content);
    }
}
