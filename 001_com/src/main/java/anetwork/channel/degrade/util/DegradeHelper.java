/*
 * Tracks SPDY failures per host in a static map and decides whether a request to a URL should fall
 * back from SPDY. Callers record each failure with saveSpdyDegradeCache, and isSpdyNeedDegrade
 * combines that host's failure state with the SPDY ports that DnsMgr reports. A global switch
 * forces fallback for every URL. init registers a listener that empties the cache when the network
 * status moves to G3 or a later status. Every method that reads or writes the map is synchronized
 * on the class.
 */
package anetwork.channel.degrade.util;

import anetwork.channel.dns.DnsMgr;
import anetwork.channel.dns.DnsMgr.DnsInfo;
import anetwork.channel.http.NetworkStatusHelper;
import anetwork.channel.http.NetworkStatusHelper.NetworkStatus;
import anetwork.channel.monitor.INetworkStatusListener;
import anetwork.channel.monitor.Monitor;

import java.net.URL;
import java.util.HashMap;

import mtopsdk.common.util.StringUtils;
import mtopsdk.common.util.TBSdkLog;

/**
 * 网络栈需要根据SPDY连接的结果来做降级。
 */
public class DegradeHelper {

    private static final String TAG = "ANet.DegradableNetwork";
    private static boolean spdyDegradeSwitch = false;
    /**
     * A host counts as exceeded once it reaches this many failures; the "hws.m.shop.example" host
     * uses a limit of two instead.
     */
    private static int DEGRADE_THRESHOLD = 5;
    /**
     * Keyed by the exact host string; entries are removed only by clearAll or clearDegradeCache.
     */
    private static HashMap<String, DegradeInfo> spdyDegradeCache = new HashMap<String, DegradeInfo>();
    /**
     * Holds the last status seen by the listener, so it can detect real changes.
     */
    private static NetworkStatus networkStatus = NetworkStatusHelper.getStatus();

    public static void init(){
        Monitor.addListener(new INetworkStatusListener() {
            @Override
            public void onNetworkQualityChanged() {

            }

            @Override
            public void onNetworkStatusChanged(NetworkStatus status) {
                if (networkStatus != status) {
                    // Relies on the enum's declaration order: any status declared at or after G3
                    // clears the cache.
                    if (status.ordinal() >= NetworkStatus.G3.ordinal()) {
                        TBSdkLog.i(TAG, String.format("network status change: %s -> %s, clear all degrade cache", networkStatus.name(), status.name()));
                        DegradeHelper.clearAll();
                    }
                }
                // Stored even when nothing was cleared, so the next callback compares against the
                // latest status.
                networkStatus = status;
            }
        });
    }

    public static boolean isSpdyNeedDegrade(URL url, boolean isSsl) {
        if (url == null) {
          // A null URL never degrades and skips the DNS lookup.
          return false;
        } else {
            DnsInfo dnsInfo = DnsMgr.getDnsInfo(url.getHost());
            return isSpdyNeedDegrade(url, isSsl, dnsInfo);
        }
    }

    public static boolean isSpdyNeedDegrade(URL url, boolean isSsl, DnsInfo dnsInfo) {
        // A null dnsInfo, or a zero port for the requested scheme, also forces fallback; for
        // example, isSsl true with spdySslPort 0 returns true.
        return isHostDegraded(url)
                || (isSsl && !DnsMgr.isSupportSpdySslHost(dnsInfo))
                || (!isSsl && !DnsMgr.isSupportSpdyHost(dnsInfo));
    }

    public static synchronized boolean isHostDegraded(URL url) {
        // Defaults to degraded, so an enabled switch returns true even for a null URL.
        boolean decision = true;
        if (!spdyDegradeSwitch) {
            if (url == null) {
                return false;
            } else {
                DegradeInfo degradeInfo = spdyDegradeCache.get(url.getHost());
                if (degradeInfo == null
                        || (!degradeInfo.isDegradeCountExceed() && degradeInfo.isDegradeTimeExpired())) {
                    // A host is cleared only with no entry, or when it is under the limit and its
                    // last failure is over 30 s old. With one failure 10 s ago it returns true; 40
                    // s ago it returns false; at five failures it returns true regardless of time.
                    decision = false;
                }
            }
        }
        return decision;
    }

    /**
     * 判断某个host的spdy失败是否超过降级的阀值。
     */
    public static synchronized boolean isDegradeCountExceed(URL url) {
        boolean flag = false;
        if (url != null) {
            DegradeInfo degradeInfo = spdyDegradeCache.get(url.getHost());
            if (degradeInfo != null) {
                if (url.getHost().equalsIgnoreCase("hws.m.shop.example")) {
                    // Applies the same two-failure limit that DegradeInfo uses for this host.
                    flag = degradeInfo.getDegradeCount() >= 2;
                } else {
                    flag = degradeInfo.isDegradeCountExceed();
                }
            }
        }

        return flag;
    }

    public static synchronized void saveSpdyDegradeCache(String key) {
        // Blank keys are ignored. Lookups use url.getHost(), and the map is case-sensitive, so the
        // key must match that string exactly.
        if (StringUtils.isNotBlank(key)) {
            DegradeInfo d = spdyDegradeCache.get(key);
            if (d == null) {
                d = new DegradeInfo(key);
                spdyDegradeCache.put(key, d);
            }
            // Each call increments the count and restarts the 30-second window.
            d.incDegradeCount();
            TBSdkLog.i(TAG, "[saveSpdyDegradeCache] key:" + key + " degradeCount:" + d.getDegradeCount());
        }
    }

    public static synchronized void setSpdyDegradeSwitch(boolean bDegrade) {
        spdyDegradeSwitch = bDegrade;
    }

    public static synchronized void clearAll() {
        spdyDegradeCache.clear();
    }

    public static synchronized void clearDegradeCache(String key) {
        spdyDegradeCache.remove(key);
    }

    /**
     * Has no locking of its own; it is only touched from the synchronized outer methods.
     */
    private static class DegradeInfo {

        private final String host;
        public DegradeInfo(String host) {
            this.host = host;
        }

        private int degradeCount = 0;

        public void incDegradeCount() {
            this.degradeCount++;
            // A newly created entry is always incremented here, so degradeTime never stays at 0
            // once the entry is in the map.
            this.degradeTime = System.currentTimeMillis();
        }

        public int getDegradeCount() {
            return degradeCount;
        }

        /**
         * 30S降级时间过期
         */
        private long degradeTime = 0;

        public boolean isDegradeTimeExpired() {
            return (System.currentTimeMillis() - degradeTime) > 30 * 1000;
        }

        public boolean isDegradeCountExceed() {
            if (host.equalsIgnoreCase("hws.m.shop.example")) {
                return this.degradeCount < 2 ? false : true;
            } else {
                return this.degradeCount < DEGRADE_THRESHOLD ? false : true;
            }
        }
    }
}
