// Stand-in for ShareSDK (cn.sharesdk, MobTech), which no registry serves and whose service this build cannot
// use: the QQ platform's name.
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
