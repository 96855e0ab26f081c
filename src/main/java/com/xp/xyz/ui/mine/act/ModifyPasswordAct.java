/*
 * Password change screen with three fields. An EditUtil watcher enables the submit button only
 * while all three are filled. A click hands the three EditText views and the current user's uid to
 * MinePageUitl. On success the server's "msg" is shown as a toast and the screen closes.
 */
package com.xp.xyz.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.xp.api.util.IntentUtil;
import com.xp.core.common.tools.base.EditUtil;
import com.xp.lib.baseutil.ToastUtil;
import com.xp.xyz.R;
import com.xp.xyz.base.BaseTitleBarActivity;
import com.xp.xyz.bean.UserData;
import com.xp.xyz.listener.ResultCallbackListener;
import com.xp.xyz.ui.mine.util.MinePageUitl;

import org.json.JSONObject;

public class ModifyPasswordAct extends BaseTitleBarActivity {
    @BindView(R.id.edt_old_pws)
    EditText edtOldPws;
    @BindView(R.id.edt_new_pws)
    EditText edtNewPws;
    @BindView(R.id.edt_repeat_pws)
    EditText edtRepeatPws;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    private MinePageUitl minePageUitl;

    @Override
    public void initNetLink() {

    }

    @Override
    public void initViewAndUtil() {
        minePageUitl=new MinePageUitl(this);
        setEditTextListener();
    }

    @Override
    protected void initTitle() {
        setTitle(true,getResources().getString(R.string.account_setting_modify_password));
        setTitleBarBackgroundColor(R.color.redDarkDefault);
        setStatusBarColor(R.color.redDarkDefault);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_modify_password;
    }

    /**
     * haveNull disables and allFill enables the button, so submit stays usable only while none of
     * the three fields is empty.
     */
    private void setEditTextListener(){
        EditUtil.setEditStatusListener(new EditUtil.EditStatusCallBack() {
            @Override
            public void haveNull(EditText editText) {
                btnSubmit.setEnabled(false);
            }

            @Override
            public void allFill() {
                btnSubmit.setEnabled(true);
            }
        },edtOldPws,edtNewPws,edtRepeatPws);
    }

    public static void actionStart(Context mContext){
        Bundle data=new Bundle();
        IntentUtil.intentToActivity(mContext, ModifyPasswordAct.class,data);
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // Passes the EditText widgets themselves, not their text, so reading and checking the
        // values happens inside httpUpdateUserPassward. The uid comes from the UserData singleton.
        minePageUitl.httpUpdateUserPassward(UserData.getInstance().getUid(), edtOldPws, edtNewPws, edtRepeatPws, new ResultCallbackListener<JSONObject>() {
            @Override
            public void success(JSONObject data) {
                // optString returns "" when "msg" is absent, so the toast may be blank but does
                // not throw.
                ToastUtil.showToast(data.optString("msg"));
                finish();
            }
        });
    }
}
