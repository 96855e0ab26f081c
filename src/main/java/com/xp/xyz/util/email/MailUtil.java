package com.xp.xyz.util.email;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Patterns;

import androidx.core.content.FileProvider;

import com.xp.lib.baseutil.ToastUtil;
import com.xp.lib.baseutil.UiUtil;
import com.xp.xyz.R;
import com.xp.xyz.util.third.EventBusUtils;

import java.io.File;

/**
 * Hands a file (or, when fileOrText names no file, a text such as a crash log) to the user's mail
 * app, addressed to email with name as the subject, then posts "SEND_EMAIL_END". A malformed address
 * is refused with a message and nothing is sent.
 */
public class MailUtil {

    public static void sendFile(String fileOrText, String email, String name) {
        if (email == null || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            ToastUtil.error(R.string.download_file_email_error);
            EventBusUtils.post("SEND_EMAIL_END");
            return;
        }
        Context context = UiUtil.getContext();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        intent.putExtra(Intent.EXTRA_SUBJECT, name);
        File file = fileOrText == null ? null : new File(fileOrText);
        if (file != null && file.isFile()) {
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.setType("application/octet-stream");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, fileOrText);
        }
        Intent chooser = Intent.createChooser(intent, name);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(chooser);
        } finally {
            EventBusUtils.post("SEND_EMAIL_END");
        }
    }
}
