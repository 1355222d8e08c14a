package android.taobao.windvane.connect;

/**
 * Stand-in for the web container SDK's download callback, written from WVConfig.
 */
public abstract class HttpConnectListener {
    public abstract void onFinish(Object response, int rspCbId);
}
