// Stand-in written from the callers in the tree (ShareProcessor): lists the share targets that
// are not disabled. The platforms' own SDKs are not part of this build, so every target is a plain
// executor that hands the text and link to the system's send chooser.
package com.ut.share.data;

import android.app.Activity;

import com.ut.share.SharePlatform;
import com.ut.share.executor.Executor;
import com.ut.share.executor.WeixinExecutor;
import com.ut.share.executor.WeixinPengyouExecutor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ShareAppProvider {
    private final Activity activity;
    private final Set<SharePlatform> disabled;

    public ShareAppProvider(Activity activity, Set<SharePlatform> disabled) {
        this.activity = activity;
        this.disabled = disabled;
    }

    public ShareAppProvider(Activity activity, String weixinAppID, String wangxinAppID, String laiwangAppID,
            String laiwangSecretID, String packageName, String appName, Set<SharePlatform> disabled) {
        this(activity, disabled);
    }

    public void createLaiwangController(String appID, String secretID, String packageName, String appName) {
    }

    public void createWangxinController(String appID) {
    }

    public void createWeixinController(String appID) {
    }

    public List<ShareAppInfo> getShareAppList() {
        List<ShareAppInfo> list = new ArrayList<ShareAppInfo>();
        add(list, "微信", new WeixinExecutor(activity));
        add(list, "朋友圈", new WeixinPengyouExecutor(activity));
        add(list, "来往", new Executor(activity, SharePlatform.LaiwangChat));
        add(list, "新浪微博", new Executor(activity, SharePlatform.SinaWeibo));
        return list;
    }

    private void add(List<ShareAppInfo> list, String name, Executor executor) {
        if (disabled == null || !disabled.contains(executor.getSharePlatform())) {
            list.add(new ShareAppInfo(name, executor.getSharePlatform(), executor));
        }
    }
}
