// Stand-in for ShareSDK (cn.sharesdk, MobTech), which no registry serves and whose service this build cannot
// use: the Instagram platform's name.
package cn.sharesdk.instagram;

public class Instagram {
    public static final String NAME = "Instagram";
}
