/*
 * Builds a host's connection info from StrategyCenter's strategy list and seeds the HTTP DNS
 * component with a fixed host list. getDnsInfo fixes one IP from the first Common strategy and
 * keeps up to two Common ports for it. It then takes the first SLIGHTSSL port on that same IP. The
 * two support checks turn a DnsInfo into yes/no answers for the plain and SSL schemes, which the
 * degrade helper uses.
 */
package anetwork.channel.dns;

import android.content.Context;
import android.text.TextUtils;

import anet.channel.entity.ConnType;
import anet.channel.strategy.IConnStrategy;
import anet.channel.strategy.StrategyCenter;
import anet.channel.strategy.dispatch.g;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.common.util.StringUtils;
import mtopsdk.common.util.TBSdkLog;
import mtopsdk.common.util.TBSdkLog.LogEnable;

/**
 * DNS解析服务
 */
public class DnsMgr {
    
    private static final String TAG = "ANet.DnsMgr";
    /**
     * Set only after setInitHost succeeds, so a failed or skipped init can be retried.
     */
    private static boolean isInit = false;
    private static ArrayList<String> hostList = new ArrayList<String>();

    private static void initHost() {
        // Clearing first keeps repeated calls from adding duplicate hosts.
        hostList.clear();
        hostList.add("api.m.shop.example");
        hostList.add("unit.api.m.shop.example");

        hostList.add("h5.m.shop.example");
        hostList.add("gw.cdn.example");
        hostList.add("g.static.example");

        hostList.add("hws.m.shop.example");
    }

    public synchronized static void init(Context context) {
        if(isInit) return;
        // Returns before setting isInit, so a later call with a context can still initialise.
        if (context == null) {
            TBSdkLog.w(TAG, "DnsMgr init failed. Context is null.");
            return;
        }

        initHost();
        try {
            g.getInstance().setInitHost(hostList);
            isInit = true;
            TBSdkLog.i(TAG, "HttpDns.getInstance().setHosts(hostList)");
        } catch (Throwable e) {
            // Leaves init retryable after any failure from the DNS component.
            isInit = false;
            TBSdkLog.w(TAG, "init HttpDns failed.", e);
        }
    }

    /**
     * 启用或停止HttpDns，启用时设置其Hosts。
     *
     * @param bStop
     *            -- 是否停止解析
     */
    public static void setStopHttpDns(boolean bStop) {
        try {
            g.getInstance().setEnable(!bStop);
            // Only enabling pushes the host list; hostList is filled first if init never
            // completed.
            if(!bStop){
                if(!isInit){
                    initHost();
                }
                g.getInstance().setInitHost(hostList);
            }
        } catch (Throwable e) {
            // Failures are logged only when error logging is enabled.
            if (TBSdkLog.isLogEnable(LogEnable.ErrorEnable)) {
                TBSdkLog.e(TAG, "setStopHttpDns" + bStop + "failed", e);
            }
        }
    }

    /**
     * 判断此Host是否支持SPDY
     */
    public static boolean isSupportSpdyHost(final DnsInfo dnsInfo) {
        // Port 0 means no plain SPDY strategy was found.
        return dnsInfo != null && dnsInfo.supportSpdy && (dnsInfo.spdyPort > 0);
    }

    /**
     * 判断此Host是否支持ssl的SPDY
     */
    public static boolean isSupportSpdySslHost(final DnsInfo dnsInfo) {
        return dnsInfo != null && dnsInfo.supportSpdy && (dnsInfo.spdySslPort > 0);
    }

    /**
     * A port left at 0 means no strategy supplied it; getDnsInfo never changes httpPort or
     * httpSslPort from their defaults.
     */
    public static class DnsInfo {
        public String host;
        public String ip;
        public int spdyPort;
        public int spdySslPort;
        public int spdyExtPort;
        public boolean supportSpdy;

        public int httpPort = 80;
        public int httpSslPort = 443;
    }

    /**
     * 获取此Host的DNS解析信息
     */
    public static DnsInfo getDnsInfo(String host) {
        if (StringUtils.isBlank(host)) {
            return null;
        }

        DnsInfo dnsInfo = null;

        try {
            List<IConnStrategy> list = StrategyCenter.getInstance().getConnStrategyListByHost(host);
            for (IConnStrategy strategy : list) {
                if (strategy.getConnType() == ConnType.Common) {
                    // The first Common strategy fixes the IP; later Common entries with another IP
                    // are skipped.
                    if (dnsInfo == null) {
                        dnsInfo = new DnsInfo();
                        dnsInfo.ip = strategy.getIp();
                    } else if (!TextUtils.equals(dnsInfo.ip, strategy.getIp())) {
                        continue;
                    }

                    if (dnsInfo.spdyPort == 0) {
                        dnsInfo.spdyPort = strategy.getPort();
                        dnsInfo.supportSpdy = true;
                    } else if (dnsInfo.spdyExtPort == 0) {
                        dnsInfo.spdyExtPort = strategy.getPort();
                        dnsInfo.supportSpdy = true;
                        break;
                    }
                }
            }

            for (IConnStrategy strategy : list) {
                // Only SSL strategies on the IP chosen above are considered, and only the first
                // one's port is kept.
                if ((strategy.getConnType() == ConnType.SLIGHTSSL) && TextUtils.equals(dnsInfo.ip, strategy.getIp())) {
                    if (dnsInfo.spdySslPort == 0) {
                        dnsInfo.spdySslPort = strategy.getPort();
                        dnsInfo.supportSpdy = true;
                    }
                }
            }

            // The description is built only when info logging is on.
            if (TBSdkLog.isLogEnable(LogEnable.InfoEnable)) {
                StringBuilder sb = new StringBuilder("[getDnsInfo]");
                if (dnsInfo != null) {
                    sb.append("host=").append(host);
                    sb.append(", ip=").append(dnsInfo.ip);
                    sb.append(", supportSpdy=").append(dnsInfo.supportSpdy);
                    sb.append(", spdyPort=").append(dnsInfo.spdyPort);
                    sb.append(", spdySslPort=").append(dnsInfo.spdySslPort);
                    sb.append(", spdyExtPort=").append(dnsInfo.spdyExtPort);
                    sb.append(", httpPort=").append(dnsInfo.httpPort);
                    sb.append(", httpSslPort=").append(dnsInfo.httpSslPort);
                } else {
                    sb.append("host=").append(host).append(", ip=null");
                }
                TBSdkLog.i(TAG, sb.toString());
            }
        } catch (Throwable e) {
            TBSdkLog.w(TAG, "[getHttpDnsInfo] error.", e);
            // Any error, including from the strategy lookup, yields null, which both support
            // checks treat as no SPDY.
            dnsInfo = null;
        }

        return dnsInfo;
    }
}
