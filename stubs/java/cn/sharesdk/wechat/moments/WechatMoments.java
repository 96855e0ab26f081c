// Stand-in for ShareSDK (cn.sharesdk, MobTech), which no registry serves and whose service this build cannot
// use: the WechatMoments platform's name.
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
