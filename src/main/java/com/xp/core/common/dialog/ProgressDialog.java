/*
 * Shows a progress bar in a blurred dialog whose isCanCancel returns false. updateProgress logs
 * each value and pushes it to the bar.
 */
package com.xp.core.common.dialog;

import android.content.Context;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.lyy.frame.R;
import com.lyy.frame.R2;
import com.xp.core.common.dialog.basedialog.BaseBlurDialog;
import com.xp.core.common.tools.log.LogUtil;

public class ProgressDialog extends BaseBlurDialog {

    @BindView(R2.id.pbDownload)
    ProgressBar pbDownload;

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_progress_view;
    }

    public ProgressDialog(Context context) {
        super(context);
    }

    public void updateProgress(int progress){
        LogUtil.i("updateProgress","progress == "+progress);
        // ProgressBar clamps values that fall outside its range.
        pbDownload.setProgress(progress);
    }

    @Override
    protected boolean isCanCancel() {
        return false;
    }
}
