package com.xp.xyz.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

import com.xp.xyz.R;

/**
 * Asks for the e-mail address a course file is sent to: Confirm hands the address to the
 * DownloadListener (the caller dismisses the dialog once the file is on its way), Cancel closes it.
 */
public class CourseDownloadDialog extends Dialog {

    private DownloadListener downloadListener;

    public interface DownloadListener {
        void onDownload(String type);
    }

    public CourseDownloadDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_receiver_email);
        EditText email = findViewById(R.id.edt_email);
        findViewById(R.id.tv_left).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_right).setOnClickListener(v -> downloadListener.onDownload(email.getText().toString().trim()));
    }

    public void setDownloadListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }
}
