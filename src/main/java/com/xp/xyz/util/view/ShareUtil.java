/*
 * Wraps the ShareSDK calls the app uses: sharing a local image file to a named platform, starting
 * a WeChat login, and opening the one-key share sheet for a titled link. Login and share results
 * are only logged here, so callers get no success or failure signal back.
 */
package com.xp.xyz.util.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.mob.MobSDK;
import com.xp.xyz.R;
import com.xp.lib.baseutil.Logs;
import com.xp.lib.baseutil.UiUtil;
import com.xp.lib.image.ImageUrls;

import java.util.HashMap;

public class ShareUtil {

    /**
     * 分享图片
     *
     * @param platform
     */
    public static void imageShare(String platform, String path) {
        // platform is a ShareSDK platform name such as QQ.NAME or Wechat.NAME.
        Platform plat = ShareSDK.getPlatform(platform);
        Platform.ShareParams shareParams = new Platform.ShareParams();
        // QQ receives the file path itself; every other platform gets the image decoded into a
        // Bitmap, which is null if the file cannot be decoded.
        if (QQ.NAME.equals(platform)) {
            shareParams.setImagePath(path);
        } else {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            shareParams.setImageData(bitmap);
        }

        shareParams.setShareType(Platform.SHARE_IMAGE);

        plat.share(shareParams);
    }

    public static void loginWechat() {
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.SSOSetting(false);
        // Drops any stored authorization first, so showUser goes through a fresh WeChat
        // authorization.
        wechat.removeAccount(true);
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String,
                    Object> hashMap) {
                // On success the exported account data is only logged.
                Log.e("AAAAAAAAAAAAAAAAAAAAA", "登录成功：" + platform.getDb().exportData());
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                throwable.printStackTrace();
                Log.e("AAAAAAAAAAAAAAAAAAAAA", "===========================登录失败" + throwable);
            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        // Passing null asks for the authorizing user's own profile, which triggers the
        // authorization step.
        wechat.showUser(null);
    }

    public static void share(String name, String title, String logo, String content, String url) {
        OnekeyShare onekeyShare = new OnekeyShare();
        //指定分享平台
        onekeyShare.setPlatform(name);
        //标题
        onekeyShare.setTitle(TextUtils.isEmpty(title) ? UiUtil.getString(R.string.app_name) : title);
        //标题链接
        onekeyShare.setTitleUrl(url);
        //分享链接、纯文本等分享方式使用
        onekeyShare.setUrl(url);
        //text是分享文本，所有平台都需要这个字段
        onekeyShare.setText(content);
        Logs.e("share_content" + " == "+ " " + content);
        //分享网络图片，新浪微博分享网络图片需要通过审核后申请高级写入接口，否则请注释掉测试新浪微博
        if (!TextUtils.isEmpty(logo)) {
            onekeyShare.setImageUrl(ImageUrls.resolveUrl(logo));
        } else {
            onekeyShare.setImageUrl("https://appfile1.hicloud.com/FileServer/getFile/appAttach/300/093/711/0890086000300093711.20191223103139.19447213774586640521674027580217:20301121154517:2500:93BCB3560DF1581067FB031F04B5CC2588E291C5AA8F9B626EFAAAEFD4B195AA.png");
        }
        // Every outcome is only logged; nothing is reported back to the caller.
        onekeyShare.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Logs.i("onComplete == ");

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Logs.i("onError == " + throwable.getMessage());

            }

            @Override
            public void onCancel(Platform platform, int i) {
                Logs.i("onCancel == ");

            }
        });
        // Uses MobSDK's context rather than a caller's activity to show the share sheet.
        onekeyShare.show(MobSDK.getContext());
    }

}
