/*
 * Wraps the WebKit CookieManager to read and write cookies by URL. On API level 10 it also swaps
 * the private sync handler of the framework's WebSyncManager for a SyncHandler. onCreate must run
 * first, since it creates the CookieSyncManager instance that the reflection and SyncHandler later
 * fetch, and it turns cookie acceptance on. The swap runs on WVThreadPool and copies the
 * framework's sync message code into the shared SYNC_MESSAGE field. It then posts a message that
 * SyncHandler answers every five minutes by calling syncFromRamToFlash and rescheduling itself.
 */
package android.taobao.windvane;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.taobao.windvane.thread.WVThreadPool;
import android.taobao.windvane.util.TaoLog;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class WVCookieManager {
	private static final String TAG = "WVCookieManager";

	/**
	 * Holds 101 until tweakWebSyncHandler overwrites it with the framework's own code.
	 * removeMessages and SyncHandler both compare against this shared value, so they stay in step.
	 */
	private static int SYNC_MESSAGE = 101;
	// 同步时间间隔，默认5分钟
	private static int SYNC_LATER_INTERVAL = 1000 * 60 * 5;

	/**
	 * 初始化CookieSyncManager
	 */
	public static void onCreate(Context ctx) {
        CookieSyncManager.createInstance(ctx);
        
        if (android.os.Build.VERSION.SDK_INT == 10) {
            // Only exactly SDK 10 gets the handler swap; every other level keeps the system
            // handler.
            tweakWebSyncHandler();
        }
        
        CookieManager.getInstance().setAcceptCookie(true);
    }
	
	/**
	 * Returns null for a null or empty url without touching CookieManager. Otherwise it returns
	 * CookieManager's result, which can itself be null.
	 */
	public static String getCookie(String url) {
		String cookies = null;
		if (!TextUtils.isEmpty(url)){
			cookies = CookieManager.getInstance().getCookie(url);
			if (TaoLog.getLogStatus()) {
				TaoLog.i(TAG, "get cookie ;url: " + url);
			}
		}
		return cookies;
	}
	
	/**
	 * An empty url or a null value is dropped silently, but an empty-string value is still passed
	 * on.
	 */
	public static void setCookie(String url, String value){
		if (!TextUtils.isEmpty(url) && value != null){
			if (TaoLog.getLogStatus()) {
				TaoLog.i(TAG, "set cookie ;url: " + url);
			}
			CookieManager.getInstance().setCookie(url, value);
		}
	}
	
    @SuppressWarnings("unchecked")
    private static void tweakWebSyncHandler() {
        // Runs off the caller's thread because the retry loop below can sleep up to 5 x 300 = 1500
        // ms waiting for the framework handler.
        WVThreadPool.getInstance().execute(new Runnable() {
            
            @Override
            public void run() {
                try {
                    Field syncMessageField = Class.forName("android.webkit.WebSyncManager").getDeclaredField("SYNC_MESSAGE");
                    syncMessageField.setAccessible(true);
                    SYNC_MESSAGE = (Integer) syncMessageField.get(null);

                    Field syncHandler = Class.forName("android.webkit.WebSyncManager").getDeclaredField("mHandler");
                    syncHandler.setAccessible(true);
                    Handler syncManager = (Handler) syncHandler.get(CookieSyncManager.getInstance());
                    // Re-reads mHandler up to five times, 300 ms apart, and leaves as soon as it
                    // is non-null.
                    int id = 0;
                    while (id < 5) {
                        if (syncManager == null) {
                            Thread.sleep(300);
                            // 拿到系统的 mHandler 
                            syncManager = (Handler) syncHandler.get(CookieSyncManager.getInstance());
                            ++id;
                            continue;
                        }
                        if (TaoLog.getLogStatus()) {
                            TaoLog.d(TAG, "tweakWebSyncHandler sys handler is create success." + id);
                        }
                        break;
                    }
                    
                    if (syncManager == null) {
                        TaoLog.d(TAG, "tweakWebSyncHandler sys handler is not create.");
                        return;
                    }
                    // Pending system sync messages are dropped before the swap so the old handler
                    // fires no more syncs.
                    syncManager.removeMessages(SYNC_MESSAGE);
                    // Built on the system handler's looper, so syncs keep running on the same
                    // thread as before.
                    SyncHandler syncHandlerNew = new SyncHandler(syncManager.getLooper());
                    // 替换掉系统的 mHandler
                    syncHandler.set(CookieSyncManager.getInstance(), syncHandlerNew);

                    // 新建并发送延时消息，等待同步
                    Message msg = syncHandlerNew.obtainMessage(SYNC_MESSAGE);
                    syncHandlerNew.sendMessageDelayed(msg, SYNC_LATER_INTERVAL);
                    
                    if (TaoLog.getLogStatus()) {
                        TaoLog.v(TAG, "tweakWebSyncHandler syncHandler: " + syncManager);
                    }
                } catch (Throwable tr) {
                    TaoLog.e(TAG, "tweakWebSyncHandler exception: " + tr);
                }
            }
        });
    }
	
    static class SyncHandler extends Handler {
        /**
         * 注意：必须手动调用 Handler(Looper looper) 构造函数
         */
        public SyncHandler(Looper looper) {
            super(looper);
        }

        @TargetApi(Build.VERSION_CODES.GINGERBREAD)
		@SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            // Messages with any other code are ignored and do not reschedule.
            if (msg.what == SYNC_MESSAGE) {
                if (TaoLog.getLogStatus()) {
                    TaoLog.v("SyncHandler", "*** WebSyncManager sync *** handle message: " + msg.what);
                }
                try {
                    if (Build.VERSION.SDK_INT >= 9) {
                        Method sync = Class.forName("android.webkit.WebSyncManager").getDeclaredMethod("syncFromRamToFlash");
                        sync.setAccessible(true);
                        sync.invoke(CookieSyncManager.getInstance());
                    } 
                } catch (Throwable tr) {
                    TaoLog.e("SyncHandler", "handleMessage exception: " + tr);
                }
                // 发送下一个延时消息
                Message newmsg = obtainMessage(SYNC_MESSAGE);
                // Rescheduled even when the reflective call threw, so the five-minute chain keeps
                // running after failures.
                sendMessageDelayed(newmsg, SYNC_LATER_INTERVAL);
            }
        }
    }
	
}
