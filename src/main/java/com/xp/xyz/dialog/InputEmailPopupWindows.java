/*
 * Asks for an email address in a popup and remembers the last one entered. initData prefills the
 * field from the "COMMON_EMAIL" cache entry, and the send view is enabled only while the field
 * holds text. On send the address is written back to that cache and passed to the
 * EmailInputListener; send and close both dismiss the popup.
 */
package com.xp.xyz.dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.xp.xyz.R;

import com.xp.lib.baseview.BaseActivity;
import com.xp.lib.popupwindow.SimplePopupWindow;
import com.xp.xyz.database.DataBaseUtil;
import com.xp.xyz.listener.SimpleTextWatcher;

public class InputEmailPopupWindows extends SimplePopupWindow
{
    @BindView(2131296529)
    EditText    etEmail;
    @BindView(2131298070)
    TextView    tvSendEmail;
    @BindView(R.id.ivClose)
    ImageView   ivClose;
    private EmailInputListener listener;

    public InputEmailPopupWindows(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutId() {
        return 2131493277;
    }

    /**
     * The address is cached only when a listener is set, since both steps sit inside the null
     * check; the popup is dismissed in either case.
     */
    private void onSendClick(View view) {
        if (listener != null) {
            String email = etEmail.getText().toString();

            DataBaseUtil.cacheCacheParams("COMMON_EMAIL", email);

            listener.onEmailInput(email);
        }
        dismiss();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    protected void initListener() {
        etEmail.addTextChangedListener(new SimpleTextWatcher()
        {
            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps send disabled while the field is empty, so a typed send always carries
                // some text.
                tvSendEmail.setEnabled(!TextUtils.isEmpty(editable));
            }
        });
        tvSendEmail.setOnClickListener(view -> onSendClick(view));
        ivClose.setOnClickListener(view -> onCloseClick(view));
    }

    @Override
    protected void initData() {
        String email = DataBaseUtil.loadCacheParams("COMMON_EMAIL", String.class);
        if (!TextUtils.isEmpty(email)) {
            etEmail.setText(email);
            // Enabled directly as well, so the button state does not depend on whether the text
            // watcher is attached yet.
            tvSendEmail.setEnabled(true);
        }
    }

    public InputEmailPopupWindows setOnEmailInputListener(EmailInputListener listener) {
        this.listener = listener;
        return this;
    }

    public interface EmailInputListener
    {
        void onEmailInput(String email);
    }
}
