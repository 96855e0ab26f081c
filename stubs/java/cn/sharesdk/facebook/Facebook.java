// Stand-in for ShareSDK (cn.sharesdk, MobTech), which no registry serves and whose service this build cannot
// use: the Facebook platform's name.
package cn.sharesdk.facebook;

public class Facebook {
    public static final String NAME = "Facebook";
}
