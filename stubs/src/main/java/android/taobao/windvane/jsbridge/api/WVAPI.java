package android.taobao.windvane.jsbridge.api;

/**
 * Stand-in for the web container SDK's JS-bridge API registry, written from WifiAssistApplication:
 * the pages run in a plain WebView and no bridge API is registered.
 */
public final class WVAPI {
    private WVAPI() {
    }

    public static void setup() {
    }
}
