/*
 * Lazily sets up the shared cache and its statistics hook, using the static context and dir that
 * must be assigned before the first check. checkInit guards init with a lock it waits on for at
 * most two seconds, and init raises the volatile flag only when both setups finish without
 * throwing.
 */
package anetwork.network.cache;

import android.content.Context;

import com.taobao.nbcache.MultiNBCache;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import mtopsdk.common.util.MtopUtils;
import mtopsdk.common.util.TBSdkLog;

import pnf.this_.object.does.not.Exist;

/**
 * 负责Cache Store初始化
 */
public class CacheStoreInitializer {
    /**
     * log tag
     */
    private static final String TAG = "mtopsdk.CacheStoreInitializer";

    /**
     * 上下文
     */
    public static Context context;

    /**
     * 目录名称
     */
    public static String dir = "";

    /**
     * 当前Cache Store 是否初始化成功
     */
    public static volatile boolean isInited = false;

    /**
     * 锁
     */
    private static Lock lock = new ReentrantLock();

    /**
     * 初始化
     *
     * @param context 上下文
     * @param dir     目录名称
     */
    private static void init(Context context, String dir) {
        Exist.mark(Exist.check() ? 1 : 0);
        try {
            // initResult is only logged; it does not decide isInited.
            boolean initResult = MultiNBCache.isInited();
            if (!initResult) {
                initResult = MultiNBCache.init(dir, context);
            }
            ApiCacheStatistics.init(context, new UsertrackUploadStatistics());
            // A throw above leaves the flag false, so a later checkInit can retry the setup.
            isInited = true;

            if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.DebugEnable)) {
                TBSdkLog.d(TAG, "[init]CacheStore init. initResult=" + initResult);
            }
        } catch (Throwable e) {
            TBSdkLog.e(TAG, "[init] init CacheStore error.---" + e.toString());
        }
    }

    /**
     * 检测初始化
     *
     * @return 是否已初始化
     */
    public static boolean checkInit() {
        Exist.mark(Exist.check() ? 1 : 0);
        // The main thread never waits for the lock or runs setup; it only reports the current
        // state.
        if (isInited || MtopUtils.isMainThread()) {
            return isInited;
        }
        try {
            // If the lock is not obtained within two seconds, setup is skipped and the current
            // flag is returned.
            if (lock.tryLock(2, TimeUnit.SECONDS)) {
                try {
                    // Re-checked under the lock, since another thread may have finished setup
                    // while this one waited.
                    if (!isInited) {
                        init(context, dir);
                    }
                } catch (Throwable e) {
                    TBSdkLog.e(TAG, "[checkInit]  checkInit error.---" + e.toString());
                } finally {
                    lock.unlock();
                }
            }
        } catch (InterruptedException e) {
            TBSdkLog.w(TAG, "[checkInit] try lock InterruptedException.", e);
        }
        return isInited;
    }
}
