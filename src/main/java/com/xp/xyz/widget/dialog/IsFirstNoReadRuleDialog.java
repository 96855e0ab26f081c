/*
 * Shows an agreement prompt at 80% of screen width whose body text is chosen by the current
 * locale's language. The right button dismisses the dialog and then calls Callback.use. The left
 * button dismisses it and calls finish(). Tapping the body opens ProtocolAct with 0.
 */
package com.xp.xyz.widget.dialog;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.xp.core.common.tools.base.PixelsTools;
import com.xp.core.common.tools.base.StringUtil;
import com.xp.xyz.R;
import com.xp.xyz.ui.common.act.ProtocolAct;
import com.xp.xyz.ui.common.util.LocaleUtils;

import java.util.Locale;

/**
 * 描述：用户协议弹窗
 */
public class IsFirstNoReadRuleDialog extends BaseCustomDialog {

    private Callback callback;
    private TextView tvContent;
    private String currentLang;

    public IsFirstNoReadRuleDialog(Context context) {
        super(context);
    }

    public void setCallbackListener(Callback callback) {
        this.callback = callback;
    }

    @Override
    public int requestLayoutId() {
        return R.layout.dialog_no_read_rule_layout;
    }

    @Override
    public void initDialogView(View view) {
        tvContent = (TextView)view.findViewById(R.id.tv_content);
        view.findViewById(R.id.tv_left).setOnClickListener(this);
        view.findViewById(R.id.tv_right).setOnClickListener(this);
        tvContent.setOnClickListener(this);
        // Only the language code is compared: exactly "zh" selects the Chinese text, and every
        // other non-empty code gets the English text.
        Locale locale = LocaleUtils.getCurrentLocale(getActivity());
        currentLang = locale.getLanguage();
        // If the language is empty, neither branch runs and tv_content keeps whatever text the
        // layout gives it.
        if(!StringUtil.isEmpty(currentLang)){
            if(currentLang.equals("zh")){
                // Html.fromHtml turns the font tags into colour spans around the two document
                // titles; the click target is the whole TextView, not just those titles.
                tvContent.setText(Html.fromHtml("请你务必审慎阅读、充分理解“服务协议”和“隐私政策”各条款，包括但不限于："
                        +"为了向你提供即时通讯、内容分享等服务，我们需要收集你的设备信息、操作日志"
                        +"等个人信息。你可以再“设置”中查看、变更、删除个人信息并管理你的授权。"
                        +"你可阅读<font color='#448DF0'>《服务协议》</font>和<font color='#448DF0'>《隐私政策》</font>了解详细信息。如你同意，请点击“同意”开始接受我们的服务。"));
            }else{
                tvContent.setText(Html.fromHtml("Please carefully read and fully understand the terms of the service agreement and privacy policy, including but not limited to: in order to provide you with instant messaging, content sharing and other services, we need to collect your device information, operation logs and other personal information. You can view, change, delete personal information and manage your authorization in settings. You can read the <font color='#448DF0'>service agreement</font> and <font color='#448DF0'>privacy policy</font> for details. If you agree, please click \"agree\" to accept our service."));
            }
        }

    }

    @Override
    public int requestDialogWidth() {
        // This is 0.8 of the screen width, for example 864 pixels on a 1080-pixel screen.
        return (int)(PixelsTools.getWidthPixels(getContext())*0.8);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_left:
                dismiss();
                // Declining closes the dialog and then calls finish(), without invoking the
                // callback.
                finish();
                break;
            case R.id.tv_right:
                dismiss();
                // The callback runs after the dialog is dismissed; without one, agreeing just
                // closes it.
                if(callback!=null)
                    callback.use();
                break;
            case R.id.tv_content:
                // Tapping the text opens ProtocolAct with 0 and leaves this dialog open.
                ProtocolAct.actionStart(getActivity(), 0);
                break;
        }
    }

    public interface Callback {
        void use();
    }
}
