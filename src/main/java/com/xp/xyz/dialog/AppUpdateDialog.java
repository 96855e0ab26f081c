/*
 * Shows an update prompt in a blurred dialog that cannot be cancelled, and reports the user's
 * choice. A caller sets the update data, which hides the ignore options for mandatory updates, and
 * may set a listener. A button tap then records or forwards the choice and closes the dialog.
 */
package com.xp.xyz.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.xp.lib.baseutil.UiUtil;
import com.xp.lib.baseview.BaseActivity;
import com.xp.lib.dialog.basedialog.BaseBlurDialog;
import com.xp.xyz.R;
import com.xp.xyz.database.DataBaseUtil;
import com.xp.xyz.entity.common.AppUpdate;

public class AppUpdateDialog extends BaseBlurDialog {
    @BindView(R.id.tvAppUpdateMessage)
    TextView tvAppUpdateMessage;
    @BindView(R.id.btAppUpdateIgnore)
    AppCompatButton btAppUpdateIgnore;
    @BindView(R.id.btAppUpdateSubmit)
    AppCompatButton btAppUpdateSubmit;
    @BindView(R.id.cbIgnoreUpdate)
    CheckBox cbIgnoreUpdate;

    private AppUpdate update;

    private AppUpdateListener listener;

    public AppUpdateDialog(BaseActivity baseActivity) {
        super(baseActivity);
    }

    /**
     * Uses the bound views, so they must already be bound when this runs. A mustUpgrade value of 1
     * hides the ignore button and the checkbox. Literal backslash-n pairs in the message become
     * line breaks, so the text a\nb shows on two lines.
     */
    public AppUpdateDialog setUpdate(AppUpdate update) {
        this.update = update;
        if (update.getMustUpgrade() == 1) {
            btAppUpdateIgnore.setVisibility(View.GONE);
            cbIgnoreUpdate.setVisibility(View.GONE);
        }
        tvAppUpdateMessage.setText(update.getMessage().replace("\\n", "\n"));
        return this;
    }

    public AppUpdateDialog setListener(AppUpdateListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected int getLayoutResId() {
        return 2131493021;
    }

    @Override
    protected int margin() {
        return UiUtil.getDimens(R.dimen.px_40);
    }

    @Override
    protected boolean isCanCancel() {
        return false;
    }

    /**
     * Both branches dismiss the dialog even when no listener is set. Ignore stores the checkbox
     * state as "true" or "false" under a key built from the version, so version 7 gives the key
     * IGNORE_VERSION7. setUpdate must have been called first.
     */
    @OnClick({R.id.btAppUpdateIgnore, R.id.btAppUpdateSubmit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btAppUpdateIgnore:
                DataBaseUtil.cacheCacheParams("IGNORE_VERSION" + update.getVersion(), String.valueOf(cbIgnoreUpdate.isChecked()));
                if (listener != null) {
                    listener.ignore(update);
                }
                dismiss();
                break;
            case R.id.btAppUpdateSubmit:
                if (listener != null) {
                    listener.upgradeNow(update);
                }
                dismiss();
                break;
        }
    }

    public interface AppUpdateListener {
        void ignore(AppUpdate update);

        void upgradeNow(AppUpdate update);
    }
}
