/*
 * Starts Alipay and WeChat payments and reports the Alipay outcome to the user. For Alipay,
 * startAlipayPay checks that the app is installed and runs the blocking SDK call on a new thread.
 * The result map is then posted to the main thread, where handlePayResult shows a toast, logs an
 * analytics event from the cached order and, on success, broadcasts "PAY_SUCCESS". For WeChat,
 * startWXPay checks installation, copies the server-supplied fields into a PayReq and sends it.
 * The WeChat outcome is not handled in this class, and no state is kept between calls.
 */
package com.xp.xyz.util;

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
import com.xp.xyz.database.DataBaseUtil;
import com.xp.xyz.entity.course.CourseDetail;
import com.xp.xyz.entity.course.PayResult;
import com.xp.xyz.entity.course.WechatPayData;

import java.util.List;
import java.util.Map;

public class PayUtil {
    // 阿里支付结果回调（在主线程处理）
    private void handlePayResult(Map map) {
        // A missing or empty "result" entry is treated as failure without reading the status code.
        if (StringUtil.isEmpty((String) map.get("result"))) {
            ToastUtil.error(R.string.pay_fail);
            logPayEvent(false);
        } else {
            PayResult payResult = new PayResult(map);
            String resultStatus = payResult.getResultStatus();
            // Only status "9000" counts as success; any other status, including null, takes the
            // failure branch.
            if (TextUtils.equals(resultStatus, "9000")) {
                ToastUtil.success(R.string.pay_success);
                logPayEvent(true);
                // Only the success path broadcasts; failures show a toast and log an event but
                // post nothing.
                EventBusUtils.post("PAY_SUCCESS");
            } else {
                ToastUtil.error(R.string.pay_fail);
                logPayEvent(false);
            }
        }
    }

    // 阿里支付
    private void payWithAlipay(Activity context, String orderInfo) {
        // 构造PayTask 对象
        PayTask alipay = new PayTask(context);
        // 调用支付接口，获取支付结果
        Map<String, String> result = alipay.payV2(orderInfo, true);
        payResult(result);
    }

    private void logPayEvent(boolean success) {
        // If no order detail is cached under "ORDER_DETAIL", no analytics event is recorded.
        CourseDetail courseDetail = DataBaseUtil.loadCacheParams("ORDER_DETAIL", CourseDetail.class);
        if (courseDetail != null) {
            JAnalyticsUtil.loadWithCourseDetail(courseDetail, success, 1);
        }
    }

    private void payResult(Map<String, String> result) {
        // The result arrives on the worker thread, but handlePayResult shows toasts, so it must
        // run on the main thread.
        UiUtil.post(() -> {
            handlePayResult(result);
        });
    }

    /*是否安装微信*/
    public boolean isWeChatInstalled(IWXAPI iwxapi) {
        // If the SDK check reports false, the method falls back to scanning the installed packages
        // for the WeChat package name, ignoring case.
        if (iwxapi.isWXAppInstalled()) {
            return true;
        }
        PackageManager pm = UiUtil.getContext().getPackageManager();
        List<PackageInfo> infos = pm.getInstalledPackages(0);
        if (infos != null) {
            for (int i = 0; i < infos.size(); i++) {
                String name = infos.get(i).packageName;
                if (name.equalsIgnoreCase("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    // 阿里支付
    public void startAlipayPay(Activity activity, String payInfo) {
        // Stops with a toast before any thread is started when the Alipay app is absent.
        if (!AndroidUtil.isAppExists(UiUtil.getContext(), "com.eg.android.AlipayGphone")) {
            ToastUtil.error(R.string.alipay_not_install);
            return;
        }
        Runnable payRunnable = () -> payWithAlipay(activity, payInfo);
        new Thread(payRunnable).start();
    }

    // 微信支付
    public void startWXPay(WechatPayData payData) {
        IWXAPI api = WXAPIFactory.createWXAPI(UiUtil.getContext(), null);
        // The install check runs before the null check, so null payData returns silently only when
        // WeChat is present.
        if (!isWeChatInstalled(api)) {
            ToastUtil.error(R.string.wx_not_install);
            return;
        }

        if (payData == null) {
            return;
        }
        api.registerApp("YOUR_WECHAT_APP_ID");
        PayReq request = new PayReq();
        request.appId = payData.getAppId();
        request.partnerId = payData.getPartnerId();
        request.prepayId = payData.getPrepayId();
        request.packageValue = payData.getPackageX();
        request.nonceStr = payData.getNonceStr();
        request.timeStamp = payData.getTimeStamp();
        request.sign = payData.getAppId();
        // sendReq only hands the request to WeChat, and this method returns nothing about the
        // payment outcome.
        api.sendReq(request);
    }
}
