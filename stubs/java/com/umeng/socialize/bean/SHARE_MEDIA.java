// Stand-in for Umeng share (com.umeng.socialize), which no registry serves and whose service this build cannot
// use: the platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA
}
