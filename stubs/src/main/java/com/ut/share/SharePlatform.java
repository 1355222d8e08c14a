// Stand-in written from the callers in the tree (ShareProcessor, ShareDialog, ShareActivity):
// the share targets the share component knows; getValue() is the name the analytics event records.
package com.ut.share;

public enum SharePlatform {
    Weixin, WeixinPengyouquan, LaiwangChat, LaiwangActivity, LaiwangShare, QZone, TencentWeibo,
    Wangxin, SMS, Copy, SinaWeibo;

    public String getValue() {
        return name();
    }
}
