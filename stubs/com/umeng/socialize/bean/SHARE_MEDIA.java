// Stand-in for Umeng share (com.umeng.socialize), which is not served here: a share opened for a list of platforms
// completes at once on the first of them and reports start and result through the listener the app sets.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ,
    WEIXIN,
    WEIXIN_CIRCLE
}
