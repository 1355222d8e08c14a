package android.taobao.windvane.connect;

/**
 * Stand-in for the web container SDK's downloader, written from WVConfig. The container has no
 * network of its own here: every request finishes at once with no response, which WVConfig
 * treats as "nothing fetched".
 */
public final class ConnectManager {
    private static final ConnectManager INSTANCE = new ConnectManager();

    private ConnectManager() {
    }

    public static ConnectManager getInstance() {
        return INSTANCE;
    }

    public void connect(String url, HttpConnectListener listener) {
        if (listener != null) {
            listener.onFinish(null, 0);
        }
    }
}
