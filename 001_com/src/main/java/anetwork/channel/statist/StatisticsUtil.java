/*
 * Shared constants and a helper for UT statistics reporting: page names and event ids for each
 * kind of report, exception type codes, and getArgsMap, which builds the argument map attached to
 * error reports.
 */
package anetwork.channel.statist;

import anetwork.channel.entity.RequestConfig;
import anetwork.channel.http.NetworkStatusHelper;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.common.util.StackTraceUtil;

import pnf.this_.object.does.not.Exist;

/**
 * 统计公共配置
 */
public class StatisticsUtil {
	/**
	 * network性能常量定义
	 */
	public static final String PAGE_NAME_NETWORK = "Page_Network";
	public final static int EVENT_ID_NETWORK = 65111;

	public static final String PAGE_NAME_LINK_REUSE = "Page_Net_LinkReuse";
	public final static int EVENT_ID_LINK_REUSE = 65112;

	public static final String PAGE_NAME_DEGRADE = "Page_Net_Degrade";
	public final static int EVENT_ID_DEGRADE = 65113;

	/**
	 * network异常常量定义
	 */
	public static final String PAGE_NAME_EXCEPTION = "Page_Net_Exception";
	public final static int EVENT_ID_EXCEPTION_COMMON = 65114;

	/**
	 * network流量常量定义
	 */
	public static final String PAGE_NAME_NETWORK_TRAFFIC = "Page_Net_Traffic";
	public final static int EVENT_ID_TRAFFIC_STATS = 65126;

	/**
	 * network网速分析
	 */
	public static final String PAGE_NAME_NET_SPEED = "Page_NetworkSpeed";
	public final static int EVENT_ID_NET_SPEED = 65118;

	/**
	 * network性能监控点
	 */
	public static final String NET_STATS_MONITOR_POINT = "network";
	public final static int EVENT_ID_NETWORK_PERFORMANCE_STATISTICS = 64351;
	public static final String NET_STATS_MODULE = "networkPrefer";

	/**
	 * Has the same value as EVENT_ID_EXCEPTION_COMMON (65114), so both names identify one event
	 * id.
	 */
	public final static int EVENT_ID_EXCEPTION_NET = 65114;

	/**
	 * Exception type codes are TYPE_OFFSET plus a small index, e.g. TYPE_CONN_EXCEPTION is 200 + 2
	 * = 202 and TYPE_SPDY_INNER_EXCEPTION is 200 + 21 = 221.
	 */
	public static final int TYPE_OFFSET = 200;
	public static final int TYPE_HTTPDNS_EXCEPTION = TYPE_OFFSET + 1;
	public static final int TYPE_CONN_EXCEPTION = TYPE_OFFSET + 2;
	public static final int TYPE_CONNECT_TIMEOUT_EXCEPTION = TYPE_OFFSET + 3;
	public static final int TYPE_SOCKET_TIMEOUT_EXCEPTION = TYPE_OFFSET + 4;
	public static final int TYPE_HTTPS_EXCEPTION = TYPE_OFFSET + 5;
	public static final int TYPE_REMOTE_CALL_EXCEPTION = TYPE_OFFSET + 31;
	public static final int TYPE_REMOTE_SERVICE_EXCEPTION = TYPE_OFFSET + 32;
	public static final int TYPE_SPDY_INNER_EXCEPTION = TYPE_OFFSET + 21;
	public static final int TYPE_SPDY_SESSION_RESET_STREAM = TYPE_OFFSET + 22;
	public static final int TYPE_SPDY_SSL_DEGRADE = TYPE_OFFSET + 23;
	/**
	 * Not built from TYPE_OFFSET; it is a fixed negative code, -9001, outside the 200-based range.
	 */
	public static final int TYPE_SPDY_DEGRADE = -9001;
	public static final int TYPE_NCACHE_NPE = TYPE_OFFSET + 51;
	public static final int TYPE_REMOVE_HEAD_EXCEPTION = TYPE_OFFSET + 41;
	public static final int TYPE_CERIFICATE_EXCEPTION = TYPE_OFFSET + 61;
	public static final int TYPE_SYNC_API = TYPE_OFFSET + 62;
	public static final int TYPE_REQUEST_FAIL = TYPE_OFFSET + 63;
	public static final int TYPE_UNCAUGHT_EXCEPTION = TYPE_OFFSET + 99;

	/**
	 * 组装提交UT的Map
	 *
	 * @param errorMsg
	 * @param throwable
	 * @return
	 */
	public static Map<String, String> getArgsMap(String errorMsg, Throwable throwable) {
		Exist.b(Exist.a() ? 1 : 0);
		// Delegates with a null config, so the result holds only the error, stack and proxy
		// fields.
		return getArgsMap(errorMsg, throwable, null);
	}


	/**
	 * 组装提交UT的Map
	 *
	 * @param errorMsg
	 * @param throwable
	 * @param config
	 * @return
	 */
	public static Map<String, String> getArgsMap(String errorMsg, Throwable throwable, RequestConfig config) {
		Exist.b(Exist.a() ? 1 : 0);
		Map<String, String> args = new HashMap<String, String>();

		// One try wraps every put and swallows any Throwable, so a failure partway returns the
		// keys already added, e.g. if getProxyType throws, the map holds errorMsg, exceptionStack
		// and isIPProxy but no protocol fields.
		try {
			// Always put, even when errorMsg is null, since HashMap accepts null values.
			args.put("errorMsg", errorMsg);
			if (null != throwable) {
				args.put("exceptionStack", StackTraceUtil.getStackTrace(throwable));
			}
			// Boolean flags are encoded as the strings "1" and "0".
			args.put("isIPProxy", NetworkStatusHelper.isProxy() ? "1" : "0");
			args.put("proxyType", NetworkStatusHelper.getProxyType());
			// Protocol, SSL and DNS fields appear only when a request config is given; isDNS
			// records whether DNS info is present, not what it contains.
			if (null != config) {
				args.put("protocolType", String.valueOf(config.getConnType()));
				args.put("isSSL", config.isSsl() ? "1" : "0");
				args.put("isDNS", config.getDnsInfo() != null ? "1" : "0");
			}
		} catch (Throwable e) {
			//ignore
		}

		return args;
	}
}
