/*
 * Accumulates per-session traffic counters for spdy sessions and commits one record per session
 * when it closes. onSessionConnect creates an entry keyed by the session object,
 * onSpdyPingReceived and onStreamClosed add to its counters, and onSessionClosed fills in final
 * figures, commits the record and drops the entry. Every map access is synchronized on the class,
 * so callbacks arriving on different threads do not lose increments. Callbacks for a session that
 * never connected, or has already closed, find no entry and do nothing.
 */
package anetwork.channel.statist;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.common.ut.util.UTAdapterUtil;
import mtopsdk.common.util.TBSdkLog;

import org.android.spdy.SpdySession;
import org.android.spdy.SuperviseConnectInfo;
import org.android.spdy.SuperviseData;

import pnf.this_.object.does.not.Exist;

/**
 * spdy 会话粒度的的统计类
 */
public class SessionStatistic {
	private static final String TAG = "ANet.SessionStatistic";
	private final static int EVENT_ID = 65116;
	private final static String PAGE_NAME = "Session.Statistic";

	/**
	 * Public and mutable, but the methods here read and write it only while holding the class
	 * lock.
	 */
	public static Map<SpdySession, SessionStatisticInfo> sessionInfoMap = new HashMap<SpdySession, SessionStatisticInfo>();

	/**
	 * spdy session 建连
	 */
	public static void onSessionConnect(SpdySession session, String host, String port) {
		if (session != null) {
			if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.DebugEnable)) {
				TBSdkLog.d(TAG, "spdy session connect. host=" + host + " port=" + port);
			}
			synchronized (SessionStatistic.class) {
				// A repeated connect for the same session keeps the existing counters instead of
				// resetting them.
				if (!sessionInfoMap.containsKey(session)) {
					SessionStatisticInfo info = new SessionStatisticInfo(host, port);
					sessionInfoMap.put(session, info);
				}
			}
		}
	}

	/**
	 * session 接收到心跳后上报
	 *
	 * @param session
	 */
	public static void onSpdyPingReceived(SpdySession session) {
		if (session != null) {
			synchronized (SessionStatistic.class) {
				if (sessionInfoMap.containsKey(session)) {
					SessionStatisticInfo info = sessionInfoMap.get(session);
					info.ppkgCount++;
				}
			}
		}
	}

	/**
	 * spdy 流关闭的时候上报
	 *
	 * @param session
	 * @param data
	 */
	public static void onStreamClosed(SpdySession session, SuperviseData data) {
		if (session != null && data != null) {
			synchronized (SessionStatistic.class) {
				if (sessionInfoMap.containsKey(session)) {
					SessionStatisticInfo info = sessionInfoMap.get(session);
					// A stream's traffic is its body size plus its compressed size, e.g. bodySize
					// 300 and compressSize 20 add 320 to sendSizeCount.
					long sendSizeData = data.bodySize + data.compressSize;
					long recvSizeData = data.recvBodySize + data.recvCompressSize;

					info.sendSizeCount += sendSizeData;
					info.recvSizeCount += recvSizeData;
					if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.DebugEnable)) {
						StringBuilder sb = new StringBuilder(128);
						sb.append("current spdy request. sendSize=").append(sendSizeData).append(" recSize=")
							.append(recvSizeData).append(" totalSendSize=").append(info.sendSizeCount)
							.append(" totalRecSize=").append(info.recvSizeCount);
						TBSdkLog.d(TAG, sb.toString());
					}
				}
			}

		}
	}

	/**
	 * spdy 会话断开时上报
	 *
	 * @param session
	 * @param info
	 */
	public static void onSessionClosed(SpdySession session, SuperviseConnectInfo info) {
		if (session != null) {
			synchronized (SessionStatistic.class) {
				if (sessionInfoMap.containsKey(session)) {
					SessionStatisticInfo sessionInfo = sessionInfoMap.get(session);
					// Unlike the byte and ping counters, keepAliveTime and requestCount are
					// overwritten rather than summed, taking the values reported at close.
					sessionInfo.keepAliveTime = info.keepalive_period_second;
					sessionInfo.requestCount = info.reused_counter;
					TBSdkLog.d(TAG, "spdy session closed. host=" + sessionInfo.host);
					// Commit and removal both happen under the lock, so no other callback can
					// update the entry between them.
					commitSessionStatData(sessionInfo);
					sessionInfoMap.remove(session);
				}

			}

		}
	}

	/**
	 * Maps the record onto the UT call shape: host as module, keep-alive time as monitor point,
	 * port as argument, and the counters as string measures. Any exception is caught and logged
	 * with the same payload, so a reporting failure never propagates out of onSessionClosed.
	 */
	private static void commitSessionStatData(SessionStatisticInfo info) {
		Exist.b(Exist.a() ? 1 : 0);
		String module = null;
		String monitorPoint = null;
		String arg = null;
		Map<String, String> measures = new HashMap<String, String>();

		try {
			module = info.host;
			monitorPoint = String.valueOf(info.keepAliveTime);
			arg = info.port;
			measures.put("requestCount", String.valueOf(info.requestCount));
			measures.put("sendSizeCount", String.valueOf(info.sendSizeCount));
			measures.put("recvSizeCount", String.valueOf(info.recvSizeCount));
			measures.put("ppkgCount", String.valueOf(info.ppkgCount));
			measures.put("inceptCount", "");// 暂时不用
			measures.put("ackTime", "");// 暂时不用
			TBSdkLog.d(TAG, UTAdapterUtil.getCommitInfo(EVENT_ID, module, monitorPoint, arg, measures));

			UTAdapterUtil.commit(PAGE_NAME, EVENT_ID, module, monitorPoint, arg, measures);

		} catch (Throwable e) {
			TBSdkLog.w(TAG, UTAdapterUtil.getCommitInfo(EVENT_ID, module, monitorPoint, arg, measures), e);
		}

	}

	private static class SessionStatisticInfo {
		public String host;
		public String port;
		public long keepAliveTime;
		public long requestCount;
		public long sendSizeCount;
		public long recvSizeCount;
		public long ppkgCount;
		public long inceptCount;
		public long ackTime;

		public SessionStatisticInfo(String host, String port) {
			this.host = host;
			this.port = port;
		}
	}

}
