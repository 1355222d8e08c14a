package android.taobao.windvane.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the web container SDK's worker pool, written from WVCookieManager: one shared
 * cached thread pool.
 */
public final class WVThreadPool {
    private static final WVThreadPool INSTANCE = new WVThreadPool();
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private WVThreadPool() {
    }

    public static WVThreadPool getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
