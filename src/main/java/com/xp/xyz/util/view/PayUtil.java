/*
 * Starts payments through the Alipay and WeChat SDKs and reports the Alipay outcome to the user.
 * Alipay's blocking payV2 runs on a new thread, and its result map is posted back to the UI
 * thread. There, status "9000" shows success and broadcasts a "PAY_SUCCESS" event. WeChat payment
 * builds a PayReq from server-supplied order data and sends it to the WeChat app.
 */
package com.xp.xyz.util.view;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xp.lib.baseutil.AndroidUtil;
import com.xp.lib.baseutil.ToastUtil;
import com.xp.lib.baseutil.UiUtil;
import com.xp.xyz.R;
import com.xp.xyz.entity.course.PayResult;
import com.xp.xyz.entity.course.WechatPayData;
import com.xp.xyz.util.data.StringUtil;
import com.xp.xyz.util.third.EventBusUtils;

import java.util.List;
import java.util.Map;

public class PayUtil {
    /**
     * Called from the payment thread; everything inside is posted to the UI thread because it
     * shows toasts. An empty or missing "result" entry counts as a failure without the status
     * being read.
     */
    private void payResult(Map<String, String> map) {
        UiUtil.post(() -> {
            if (!StringUtil.isEmpty(map.get("result"))) {
                PayResult payResult = new PayResult(map);
                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastUtil.success(R.string.pay_success);
                    EventBusUtils.post("PAY_SUCCESS");
                } else {
                    ToastUtil.error(R.string.pay_fail);
                }
            } else {
                ToastUtil.error(R.string.pay_fail);
            }
        });
    }

    public boolean isWeChatInstalled(IWXAPI api) {
        // If the SDK check says no, this falls back to scanning every installed package for the
        // WeChat package name, compared ignoring case.
        if (api.isWXAppInstalled()) {
            return true;
        }
        PackageManager pm = UiUtil.getContext().getPackageManager();
        List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
        for (int i = 0; i < packageInfos.size(); i++) {
            if (packageInfos.get(i).packageName.equalsIgnoreCase("com.tencent.mm")) {
                return true;
            }
        }
        return false;
    }

    public void startAlipayPay(Activity activity, String s) {
        // Stops with an error toast before any thread starts when the Alipay app is not installed.
        if(!AndroidUtil.isAppExists(UiUtil.getContext(),"com.eg.android.AlipayGphone")){
            ToastUtil.error(R.string.alipay_app_not_exists);
            return;
        }
        // payV2 blocks until the user finishes or leaves the payment, so it has to run off the UI
        // thread; the true flag asks the SDK to show its loading UI.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(activity);
            Map<String, String> result = alipay.payV2(s, true);
            payResult(result);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public void startWXPay(WechatPayData wechatPayData) {
        IWXAPI api = WXAPIFactory.createWXAPI(UiUtil.getContext(), null);
        if(!isWeChatInstalled(api)){
            ToastUtil.error(R.string.no_install_wechat);
            return;
        }
        // Null data is checked only after the install check, so a missing order with WeChat absent
        // still shows the install toast.
        if(wechatPayData == null) return;
        //将该app注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
        PayReq payReq = new PayReq();
        payReq.appId = wechatPayData.getAppId();
        payReq.partnerId = wechatPayData.getPartnerId();
        payReq.prepayId = wechatPayData.getPrepayId();
        payReq.packageValue = wechatPayData.getPackageX();
        payReq.nonceStr = wechatPayData.getNonceStr();
        payReq.timeStamp = wechatPayData.getTimeStamp();
        payReq.sign = wechatPayData.getAppId();
        // Only dispatches the request; this method neither receives nor reports the payment
        // result.
        api.sendReq(payReq);
    }
}
