/*
 * Limits the feedback text to 150 characters, with a counter view, and submits the feedback along
 * with an optional contact number. On a normal reply it shows the server's description and then
 * calls finish.
 */
package com.xp.xyz.ui.setting.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.xp.core.common.tools.base.EditUtil;
import com.xp.lib.baseutil.ToastUtil;
import com.xp.xyz.R;
import com.xp.xyz.http.HttpCenter;
import com.xp.xyz.listener.LoadingErrorResultListener;
import com.xp.xyz.utils.xp.XPBaseUtil;

import org.json.JSONObject;

public class XPSubmitSuggestUtil extends XPBaseUtil {
    private final int MAX_LENGTH = 150;
    public XPSubmitSuggestUtil(Context context) {
        super(context);
    }


    public void initEditText(EditText editText, TextView tvSumFont) {
        // tvSumFont is handed to EditUtil with the cap, so the limit and the counter use the same
        // MAX_LENGTH.
        EditUtil.setMaxLength(editText, tvSumFont, MAX_LENGTH);
    }

    public void httpSubmitFeedBack(String type, EditText editText, EditText etPhone) {
        String suggest = editText.getText().toString();
        String phone = etPhone.getText().toString();
        // Only the suggestion is required. An empty phone string is sent unchanged.
        if (TextUtils.isEmpty(suggest)) {
            ToastUtil.showToast(R.string.submit_suggest_tip);
            return;
        }
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpSubmitFeedBack(type, suggest, phone, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int baseCode, JSONObject jsonObject, Object[] args) {
                // The description is shown before finish is called.
                showDesc(jsonObject);
                XPSubmitSuggestUtil.this.finish();
            }
        });
    }
}
