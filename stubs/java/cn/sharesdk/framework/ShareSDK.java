// Stand-in for ShareSDK (cn.sharesdk, MobTech), which no registry serves and whose service this build cannot
// use: gives the named platform.
package cn.sharesdk.framework;

public class ShareSDK {
    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
