/*
 * Flips a password field between hidden and shown text, using the icon's selected state as the
 * only record of which mode is on: selected means shown.
 */
package com.xp.xyz.util.view;

import android.text.Editable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;

import com.xp.xyz.R;

public class PasswordToggleUtil {

    public static void togglePassword(EditText editText, ImageView iconSwitch) {
        // Selected means the text is currently visible, so this branch hides it.
        if (iconSwitch.isSelected()) {
            iconSwitch.setSelected(false);
            iconSwitch.setImageResource(R.mipmap.ic_show_pwd_normal);
            // 设置密码为不可见
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            iconSwitch.setSelected(true);
            iconSwitch.setImageResource(R.mipmap.ic_show_pwd_selected);
            // 设置密码为可见
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }

        // 光标定位到文本末尾
        Editable text = editText.getText();
        // Moving the cursor to the end lets further typing append after the transformation is
        // swapped.
        if (text != null) {
            editText.setSelection(text.length());
        }
    }
}
