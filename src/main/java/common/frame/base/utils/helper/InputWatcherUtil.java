package common.frame.base.utils.helper;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import com.xp.lib.baseutil.ToastUtil;
import com.xp.xyz.R;

/**
 * Checks of what was typed into forms of the older screens; a failed check shows why.
 */
public final class InputWatcherUtil {

    private InputWatcherUtil() {
    }

    /** The fields' texts, or null (after a message) when one of them is empty. */
    public static String[] checkEmpty(Context context, EditText... fields) {
        String[] texts = new String[fields.length];
        for (int i = 0; i < fields.length; i++) {
            texts[i] = fields[i].getText().toString().trim();
            if (TextUtils.isEmpty(texts[i])) {
                ToastUtil.show(fields[i].getHint() != null ? fields[i].getHint().toString() : context.getString(R.string.input_not_empty));
                return null;
            }
        }
        return texts;
    }

    /** A new password of at least minLength characters, typed the same twice. */
    public static boolean checkPassword(Context context, EditText passwordField, EditText repeatedField, int minLength) {
        String password = passwordField.getText().toString().trim();
        String repeated = repeatedField.getText().toString().trim();
        if (password.length() < minLength) {
            ToastUtil.show(context.getString(R.string.password_too_short, minLength));
            return false;
        }
        if (!password.equals(repeated)) {
            ToastUtil.show(R.string.password_not_same);
            return false;
        }
        return true;
    }
}
