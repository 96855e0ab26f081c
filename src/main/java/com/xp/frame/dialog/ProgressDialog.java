/*
 * Non-cancelable dialog that shows the progress bar from dialog_progress_view and moves it through
 * updateProgress.
 */
package com.xp.frame.dialog;

import android.content.Context;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import butterknife.BindView;

import lib.frame.common.util.log.Logger;

import com.lyy.frame.R;
import com.lyy.frame.R2;
import com.xp.frame.dialog.base.BaseDialog;

public class ProgressDialog extends BaseDialog {

    public ProgressDialog(@NonNull Context context) {
        super(context);
    }

    @BindView(R2.id.pbDownload)
    ProgressBar pbDownload;

    @Override
    protected boolean isCancelable() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_progress_view;
    }

   /**
    * Logs each value before passing it on; the bar clamps values outside its range.
    */
   public void updateProgress(int progress) {
       Logger.error("updateProgress", "progress == " + progress);
       pbDownload.setProgress(progress);
    }
}
