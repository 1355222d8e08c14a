package android.taobao.windvane;

import android.content.Context;
import android.taobao.windvane.config.EnvEnum;
import android.taobao.windvane.config.WVAppParams;
import android.taobao.windvane.util.TaoLog;

/**
 * Stand-in for the web container SDK's entry point, written from WifiAssistApplication's init:
 * it keeps the log switch, the environment and the app parameters it is given; the web pages
 * themselves run in a plain WebView (see BaseHybridActivity). Called members only.
 */
public final class WindVaneSDK {
    private static EnvEnum envMode = EnvEnum.ONLINE;
    private static WVAppParams appParams;
    private static Context context;

    private WindVaneSDK() {
    }

    public static void openLog(boolean open) {
        TaoLog.setLogSwitcher(open);
    }

    public static void setEnvMode(EnvEnum mode) {
        if (mode != null) {
            envMode = mode;
        }
    }

    public static EnvEnum getEnvMode() {
        return envMode;
    }

    /** The cache directory and size are accepted and not used. */
    public static void init(Context ctx, String cacheDir, int cacheSize, WVAppParams params) {
        context = ctx == null ? null : ctx.getApplicationContext();
        appParams = params;
    }

    public static WVAppParams getAppParams() {
        return appParams;
    }

    public static Context getContext() {
        return context;
    }
}
