/*
 * A non-cancellable dialog holding a single progress bar, whose value callers push through
 * updateProgress.
 */
package com.xp.lib.dialog;

import android.content.Context;
import android.widget.ProgressBar;

import com.xp.lib.R;
import com.xp.lib.baseutil.Logs;
import com.xp.lib.dialog.basedialog.BaseBlurDialog;

import org.jetbrains.annotations.NotNull;

public class ProgressDialog extends BaseBlurDialog {


    ProgressBar pbDownload;

    public ProgressDialog(@NotNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_progress_view;
    }

    @Override
    protected void initData() {
        pbDownload = findViewId(R.id.pbDownload);
    }

    @Override
    protected boolean isCanCancel() {
        return false;
    }

    /**
     * Each call logs the value and sets it directly on the bar. The bar's max comes from its
     * layout, so values are read against that range.
     */
    public void updateProgress(int progress) {
        Logs.i("updateProgress", "progress == " + progress);
        pbDownload.setProgress(progress);
    }
}
