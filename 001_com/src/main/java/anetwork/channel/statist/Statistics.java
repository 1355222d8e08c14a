/*
 * Measures one network request and reports the result, building a StatisticData from wall-clock
 * stamps taken as the transport calls its lifecycle hooks. The HTTP path and the spdy path both
 * feed these hooks, and the spdy path can overwrite timings with native SuperviseData. When
 * TraceConfig has tracing on at construction, copies of request and response headers and bodies go
 * into a TraceRecord that TraceUtils emits. onFinish derives the final durations. For TB-net
 * requests it then commits either AppMonitor measures (success) or a UT exception event (failure),
 * and it stores the data in NetworkStat for non-mtop hosts. onStarted should run first;
 * onDataFinished and onFinish call it themselves when the start stamp is still zero.
 */
package anetwork.channel.statist;

import anetwork.channel.aidl.DefaultFinishEvent;
import anetwork.channel.aidl.ParcelableRequest;
import anetwork.channel.degrade.util.DegradeHelper;
import anetwork.channel.entity.ConnTypeEnum;
import anetwork.channel.entity.RequestConfig;
import anetwork.channel.http.NetworkStatusHelper;
import anetwork.channel.policy.SpdyErrorCache;
import anetwork.channel.stat.NetworkStat;
import anetwork.channel.trace.TraceConfig;
import anetwork.channel.trace.TraceRecord;
import anetwork.channel.trace.TraceUtils;
import anetwork.channel.traffic.TrafficStatsManager;
import anetwork.channel.util.URLUtils;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;

import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import mtopsdk.common.ut.util.UTAdapterUtil;
import mtopsdk.common.util.StringUtils;
import mtopsdk.common.util.TBSdkLog;

import org.android.spdy.SuperviseData;
import org.apache.http.Header;

public class Statistics {
	private String TAG = "ANet.Statistics";

	private RequestConfig mConfig;

	private String seqNo;

	private StatisticData statData = null;

	/**
	 * Default only; the constructor replaces it with the config's type, which decides whether
	 * sendSize comes from the config or from SuperviseData.
	 */
	protected ConnTypeEnum connType = ConnTypeEnum.HTTP;

	/**
	 * Request's own start time when a request exists, so oneWayTime_ANet also covers time spent
	 * before this engine started.
	 */
	protected long aNetStartTime;

	/**
	 * Zero means onStarted has not run yet; onDataFinished and onFinish test this before computing
	 * durations.
	 */
	protected long mStartTime = 0;

	protected long mDnsedTime;

	protected long mConnectTime;

	protected long mSendBeginTime;

	protected long mSendEndTime;

	protected long mResponseCodeTime;

	protected long mFirstDataTime;

	protected long mFinishTime;

	protected boolean isTcpConnected = false;

	/**
	 * Null when tracing was off at construction; every trace hook passes it to
	 * TraceUtils.isNeedTrace before touching it.
	 */
	private TraceRecord traceRecord;

	public Statistics(RequestConfig mConfig) {
		this.mConfig = mConfig;
		connType = mConfig.getConnType();
		statData = new StatisticData(mConfig);
		if (TraceConfig.getInstance().isTraceOpen()) {
			traceRecord = new TraceRecord();
		}
	}

	public void setSeqNo(String seqNo) {
		this.seqNo = seqNo;

	}

	public void onStarted() {
		// Seeds every phase stamp with the start time, so a phase whose hook never fires yields a
		// duration of zero rather than one measured from epoch. mSendBeginTime is not seeded here;
		// only the spdy callback sets it.
		mStartTime = System.currentTimeMillis();
		mDnsedTime = mStartTime;
		mConnectTime = mStartTime;
		mResponseCodeTime = mStartTime;
		mFirstDataTime = mStartTime;
		mFinishTime = mStartTime;
		aNetStartTime = mConfig.getRequest() == null ? mStartTime : mConfig.getRequest().reqStartTime;
	}

	public void onDnsed() {
		mDnsedTime = System.currentTimeMillis();
	}

	public void onConnected() {
		mConnectTime = System.currentTimeMillis();
		isTcpConnected = true;
	}

	public void onPosted() {
		mSendEndTime = System.currentTimeMillis();
		// Measured from the connect stamp, so it includes any wait before sending. The spdy
		// callback later replaces it with sendEnd minus sendStart.
		statData.postBodyTime = mSendEndTime - mConnectTime;
	}

	public boolean isNeedTrace() {

		return TraceUtils.isNeedTrace(traceRecord);
	}

	/**
	 * Copies each header value list so later changes on the connection cannot alter the record; a
	 * null value list stays null. HttpURLConnection rejects reading request properties once
	 * connected, and any such throw is only logged below.
	 */
	public void onTraceRequest(HttpURLConnection conn, String host) {
		TBSdkLog.d("TRACE", seqNo, "HTTP onTraceRequest ---url=" + conn.getURL());
		if (TraceUtils.isNeedTrace(traceRecord)) {
			try {
				if (StringUtils.isBlank(host)) {
					host = conn.getURL().getHost();
				}
				if (!TraceConfig.getInstance().isMatchTraceHost(host)) {
					// Host is outside the trace set, so no URL or headers are captured for this
					// request.
					traceRecord.isMatchHost = false;
				} else {
					traceRecord.url = conn.getURL().toString();
					Map<String, List<String>> headers = new HashMap<String, List<String>>();
					for (Map.Entry<String, List<String>> field : conn.getRequestProperties().entrySet()) {
						List<String> values = null;
						if (field.getValue() != null) {
							values = new ArrayList<String>();
							for (String value : field.getValue()) {
								values.add(value);
							}
						}
						headers.put(field.getKey(), values);
					}
					traceRecord.requestHeaders = headers;
				}
			} catch (Throwable e) {
				TBSdkLog.e(TAG, seqNo, "[onTraceRequest] ---" + e.toString());
			}

		}
	}

	/**
	 * A header name that appears twice keeps only its last value, because each put replaces the
	 * earlier list; for example, two Cookie headers end up as one single-entry list.
	 */
	public void onTraceRequest(String host, java.net.URL url, List<Header> headers, byte[] body) {
		TBSdkLog.d("TRACE", seqNo, "[onTraceRequest]---url=" + url);
		if (TraceUtils.isNeedTrace(traceRecord) && url != null) {
			try {
				if (StringUtils.isBlank(host)) {
					host = url.getHost();
				}
				if (!TraceConfig.getInstance().isMatchTraceHost(host)) {
					traceRecord.isMatchHost = false;
				} else {
					traceRecord.url = url.toString();
					if (headers != null && !headers.isEmpty()) {
						Map<String, List<String>> requestMap = new HashMap<String, List<String>>();
						for (Header header : headers) {
							List<String> values = new ArrayList<String>();
							values.add(header.getValue());
							requestMap.put(header.getName(), values);
						}

						traceRecord.requestHeaders = requestMap;
					}

					if (body != null && body.length > 0) {
						byte[] data = new byte[body.length];
						// Copies the body so later reuse of the caller's array cannot change what
						// gets traced.
						System.arraycopy(body, 0, data, 0, body.length);
						traceRecord.requestBody = data;
					}
				}
			} catch (Throwable e) {
				TBSdkLog.e(TAG, seqNo, "[onTraceRequest] ---" + e.toString());
			}
		}

	}

	public void onTraceRequestBody(byte[] body) {
		if (TraceUtils.isNeedTrace(traceRecord)) {
			// Unlike the other trace hooks, this stores the caller's array itself rather than a
			// copy.
			traceRecord.requestBody = body;
		}
	}

	public void onTraceResponse(int statusCode, Map<String, List<String>> responseHeaders) {
		if (TraceUtils.isNeedTrace(traceRecord)) {
			try {
				traceRecord.statusCode = statusCode;
				if (responseHeaders != null && !responseHeaders.isEmpty()) {
					Map<String, List<String>> headers = new HashMap<String, List<String>>();
					for (Map.Entry<String, List<String>> field : responseHeaders.entrySet()) {
						List<String> values = null;
						if (field.getValue() != null) {
							values = new ArrayList<String>();
							for (String value : field.getValue()) {
								values.add(value);
							}
						}
						headers.put(field.getKey(), values);
					}
					traceRecord.responseHeaders = headers;
				}
			} catch (Throwable e) {
				TBSdkLog.e(TAG, seqNo, "[onTraceResponse] ---" + e.toString());
			}
		}
	}

	/**
	 * An empty or null body leaves any earlier responseBody untouched.
	 */
	public void onTraceResponseBody(byte[] body) {
		if (TraceUtils.isNeedTrace(traceRecord)) {
			if (body != null) {
				try {
					if (body.length > 0) {
						byte[] data = new byte[body.length];
						System.arraycopy(body, 0, data, 0, body.length);
						traceRecord.responseBody = data;
					}
				} catch (Throwable e) {
					TBSdkLog.e(TAG, seqNo, "[onTraceResponseBody]trace clone ResponseBody error.---" + e.toString());
				}
			}
		}
	}

	public void onTrace() {
		if (TraceUtils.isNeedTrace(traceRecord)) {
			TraceUtils.trace(traceRecord);
		}
	}

	public ByteArrayOutputStream createResponseTraceStream() {
		// Stays null when tracing is off; traceResponseData and concludeTraceResponse treat null
		// as a no-op, so callers can pass the result on without checking.
		ByteArrayOutputStream traceStream = null;
		if (TraceUtils.isNeedTrace(traceRecord)) {
			traceStream = new ByteArrayOutputStream();
		}
		return traceStream;
	}

	/**
	 * Flushes and records the buffered body, closes the stream even if recording failed, and then
	 * emits the trace. onTrace still runs when the flush threw, just without a response body.
	 */
	public void concludeTraceResponse(ByteArrayOutputStream traceStream) {
		if (traceStream != null) {
			try {
				try {
					traceStream.flush();
					onTraceResponseBody(traceStream.toByteArray());
				} catch (Exception e) {
					TBSdkLog.e(TAG, seqNo, "[concludeTraceResponse] flush traceStream error ---" + e.toString());
				}
			} finally {
				try {
					traceStream.close();
				} catch (Exception e) {
					TBSdkLog.e(TAG, seqNo, "[concludeTraceResponse] close traceStream error ---" + e.toString());
				}
			}
			onTrace();
		}
	}

	public void traceResponseData(ByteArrayOutputStream traceStream, byte[] readBuf, int len) {
		if (traceStream != null) {
			try {
				// Copies only the first len bytes of readBuf, matching one read call's result.
				traceStream.write(readBuf, 0, len);
			} catch (Exception e) {
				TBSdkLog.w(TAG, seqNo, "[traceResponseData]trace response data error ---" + e.toString());
			}
		}
	}

	/**
	 * Derives round-trip time from connect to response code, minus the server-side time reported
	 * in the "s-rt" header. Example: connect at 1000, response code at 1250 and s-rt "50" give rtt
	 * 200. The map lookup is exact-case, and a bad number leaves serverRT at its previous value.
	 */
	public void onResponseCode(int respCode, Map<String, List<String>> headers) {
		mResponseCodeTime = System.currentTimeMillis();
		if (headers != null) {
			List<String> srtList = headers.get("s-rt");
			if (srtList != null && !srtList.isEmpty()) {
				String sRT = srtList.get(0);
				if (!StringUtils.isBlank(sRT)) {
					try {
						statData.serverRT = Long.parseLong(sRT);
					} catch (NumberFormatException e) {
						TBSdkLog.e(TAG, seqNo, "[onResponseCode]get serverRT error.", e);
					}
				}
			}
		}
		statData.rtt = (mResponseCodeTime - mConnectTime) - statData.serverRT;
		statData.netTime = statData.rtt;
	}

	public void onDataFirstReceived() {
		mFirstDataTime = System.currentTimeMillis();
		// Counted from the engine start, not from connect.
		statData.firstDataTime = mFirstDataTime - mStartTime;
	}

	public void onDataFinished(long size) {
		if (mStartTime == 0) {
			onStarted();
		}
		mFinishTime = System.currentTimeMillis();
		if (ConnTypeEnum.HTTP == connType) {
			// Spdy requests get sendSize from SuperviseData instead.
			statData.sendSize = mConfig.getPostSize();
		}
		statData.totalSize = size;
		statData.recDataTime = mFinishTime - mFirstDataTime;
		statData.receiveDataTime = statData.recDataTime;
		// Integer bytes per millisecond; 5000 bytes over 40 ms gives 125. When the receive time is
		// zero, the total size itself is stored to avoid dividing by zero.
		statData.dataSpeed = statData.recDataTime > 0 ? statData.totalSize / statData.recDataTime : statData.totalSize;
		// Runs after sendSize and totalSize are set, since the traffic total is their sum.
		onTrafficStatsReport();
	}

	public void onDisConnectioned() {
		isTcpConnected = false;

	}

	/**
	 * Final hook: marks success from the HTTP code, commits the collected data, and publishes it
	 * for lookup by URL. A null event keeps whatever resultCode and success flag were already set.
	 */
	public void onFinish(DefaultFinishEvent event, boolean isTBNet) {
		if (mStartTime == 0) {
			onStarted();
		}
		mFinishTime = System.currentTimeMillis();
		if (event != null) {
			statData.resultCode = event.getHttpCode();
			// Any positive code counts as success, including 304 or 500; zero or negative codes
			// mean no HTTP response was obtained.
			if (statData.resultCode > 0) {
				// 200、304等
				statData.isRequestSuccess = true;
			} else {
				statData.isRequestSuccess = false;
			}
		}

		commitReqStatData(isTBNet);

		if (!URLUtils.isMtopHost(mConfig.getHost())) {
			// Keyed by the original URL string, so a later request to the same URL replaces this
			// entry.
			NetworkStat.getNetworkStat().put(mConfig.getOrigUrl().toString(), getStatisticData());
		}

	}

	/**
	 * Network打点数据
	 */
	private volatile static boolean isAppMonitorRegistered = false;

	private static Lock registerLock = new ReentrantLock();

	/**
	 * Registers the "networkPrefer"/"network" dimension and measure sets. The names here must
	 * match the keys filled in commitNetworkStats.
	 */
	private void registerNetworkStatsAppMonitor() {
		registerLock.lock();
		try {
			TBSdkLog.i(TAG, seqNo, "[registerNetworkStatsAppMonitor]register NetworkStats AppMonitor executed.");
			// 防止重复注册appmonitor
			if (!isAppMonitorRegistered) {

				DimensionSet dimensions = DimensionSet.create();
				dimensions.addDimension("host");
				dimensions.addDimension("ip");
				dimensions.addDimension("port");
				dimensions.addDimension("isSSL");
				dimensions.addDimension("isIPProxy");
				dimensions.addDimension("proxyType");
				dimensions.addDimension("isDNS");
				dimensions.addDimension("protocolType");
				dimensions.addDimension("retryTimes");
				dimensions.addDimension("isDemote");
				dimensions.addDimension("isCreateConn");
				dimensions.addDimension("netType");

				MeasureSet measure = MeasureSet.create();
				measure.addMeasure("oneWayTime");
				measure.addMeasure("firstDataTime");
				measure.addMeasure("sendBeforeTime");
				measure.addMeasure("sendDataTime");
				measure.addMeasure("sendDataSize");
				measure.addMeasure("recDataTime");
				measure.addMeasure("recDataSize");
				measure.addMeasure("serverRT");
				measure.addMeasure("tcpLinkDate");

				// 注册appmonitor
				AppMonitor.register("networkPrefer", "network", measure, dimensions);

			}
		} catch (Throwable e) {
			TBSdkLog.e(TAG, seqNo, "[registerNetworkStatsAppMonitor] register NetworkStats appmonitor error ---" + e.toString());
		} finally {
			// Set in finally, so a registration that threw is never retried for the life of the
			// process.
			isAppMonitorRegistered = true;
			registerLock.unlock();
		}
	}

	/**
	 * 提交Network监控数据
	 */
	private void commitNetworkStats(ApiInfo apiInfo) {

		// Unlocked pre-check; the locked check inside prevents a second registration when two
		// requests race here.
		if (!isAppMonitorRegistered) {
			registerNetworkStatsAppMonitor();
		}
		try {
			ParcelableRequest request = mConfig.getRequest();

			Map<String, String> demensions = new HashMap<String, String>();
			demensions.put("host", statData.host);
			demensions.put("ip", apiInfo.ip);
			demensions.put("port", apiInfo.port);
			demensions.put("isSSL", statData.isSSL ? "1" : "0");
			demensions.put("isIPProxy", StringUtils.isBlank(request.getProxyType()) ? "0" : "1");
			demensions.put("proxyType", request.getProxyType());
			demensions.put("isDNS", mConfig.getDnsInfo() != null ? "1" : "0");
			demensions.put("protocolType", String.valueOf(connType));
			int retryTimes;
			// A degraded request counts as one extra retry; for example, two config retries are
			// reported as 3.
			if (request.getIsRequestDegrade()) {
				// 降级请求时重试次数加1
				retryTimes = mConfig.getCurrentRetryTimes() + 1;
			} else {
				retryTimes = mConfig.getCurrentRetryTimes();
			}
			demensions.put("retryTimes", String.valueOf(retryTimes));
			demensions.put("isDemote", request.getIsHostDegrade() ? "1" : "0");
			// tcpLinkDate is only set by onSessionConnected, so this is 1 only when the spdy layer
			// reported a new connection.
			demensions.put("isCreateConn", statData.tcpLinkDate > 0 ? "1" : "0");
			demensions.put("netType", request.getNetType());

			// Dimension values for the dimensions set
			DimensionValueSet dimensionValues = DimensionValueSet.create();
			dimensionValues.setMap(demensions);

			MeasureValueSet measureValues = MeasureValueSet.create();
			// Uses the engine-side duration computed in commitReqStatData, which must run before
			// this.
			measureValues.setValue("oneWayTime", statData.oneWayTime_AEngine);
			measureValues.setValue("firstDataTime", statData.firstDataTime);
			measureValues.setValue("sendBeforeTime", statData.spdyWaitTime);
			measureValues.setValue("sendDataTime", statData.postBodyTime);
			measureValues.setValue("sendDataSize", statData.sendSize);
			measureValues.setValue("recDataTime", statData.recDataTime);
			measureValues.setValue("recDataSize", statData.totalSize);
			measureValues.setValue("serverRT", statData.serverRT);
			measureValues.setValue("tcpLinkDate", statData.tcpLinkDate);

			// 提交监控
			AppMonitor.Stat.commit("networkPrefer", "network", dimensionValues, measureValues);
		} catch (Throwable e) {
			TBSdkLog.e(TAG, "[commitNetworkStats] commit NetworkStats appmonitor error ---" + e.toString());
		}
	}

	private void commitReqStatData(boolean isTBNet) {
		// Zero when onDnsed never ran, because mDnsedTime then still equals the start stamp.
		statData.dnsTime = (int) (mDnsedTime > mStartTime ? mDnsedTime - mStartTime : 0);
		statData.tcpConnTime = statData.tcpLinkDate;
		// ANet time spans from the request's own start stamp; AEngine time spans from onStarted.
		// Both end at the finish stamp.
		statData.oneWayTime_ANet = mFinishTime - aNetStartTime;
		statData.oneWayTime_AEngine = mFinishTime - mStartTime;
		ApiInfo apiInfo = ApiInfo.getApiInfo(mConfig);
		statData.ip_port = apiInfo.ip_port;
		statData.api_v = apiInfo.getApiKey();

		// Non-TB-net requests still get their derived fields above but commit nothing here.
		if (isTBNet) {

			if (statData.isRequestSuccess) {
				commitNetworkStats(apiInfo);// 提交Network打点数据
			} else {
				// 提交UT异常数据
				String commitPage = null, commitArg1 = null, commitArg2 = null, commitArg3 = null;
				Map<String, String> commitArgs = null;
				try {
					ParcelableRequest request = mConfig.getRequest();

					commitPage = "Page_Net_Exception";
					commitArg1 = String.valueOf(statData.resultCode);
					commitArg2 = "rt";
					commitArg3 = statData.host;
					commitArgs = new HashMap<String, String>();
					commitArgs.put("errorMsg", "request fail");
					commitArgs.put("URL", mConfig.getOrigUrl().getAuthority() + mConfig.getOrigUrl().getPath());
					commitArgs.put("ip", apiInfo.ip);
					commitArgs.put("port", apiInfo.port);
					commitArgs.put("isSSL", statData.isSSL ? "1" : "0");
					commitArgs.put("isIPProxy", StringUtils.isBlank(request.getProxyType()) ? "0" : "1");
					commitArgs.put("proxyType", request.getProxyType());
					commitArgs.put("netType", request.getNetType());
					commitArgs.put("isDNS", mConfig.getDnsInfo() != null ? "1" : "0");
					commitArgs.put("protocolType", String.valueOf(connType));

					// Event 65114 with the result code as the first argument and the host as the
					// third.
					UTAdapterUtil.commit(commitPage, 65114, commitArg1, commitArg2, commitArg3, commitArgs);

				} catch (Throwable error) {
					// Argument fields may still be null if the throw happened before they were
					// assigned; getCommitInfo is given them as they are.
					TBSdkLog.w(TAG, seqNo, "[commitReqStatData]" + UTAdapterUtil.getCommitInfo(65114, commitArg1, commitArg2, commitArg3, commitArgs),
							error);
				}

			}
		}

	}

	/**
	 * Splits the original URL into host, port and path, and for mtop gateway paths also into API
	 * name and version.
	 */
	static class ApiInfo {
		public String ip_port = "";

		public String ip = "";

		public String port = "";

		public String path = "";

		public String apiName = "";

		public String apiVersion = "";

		public static ApiInfo getApiInfo(RequestConfig config) {
			ApiInfo result = new ApiInfo();
			URL url = config.getOrigUrl();
			if (url != null) {
				result.ip_port = url.getAuthority();
				result.ip = url.getHost();
				if (url.getPort() > 0) {
					result.port = String.valueOf(url.getPort());
				} else {
					// URL.getPort returns -1 when no port is written, and that case is reported as
					// 80 for any scheme.
					result.port = "80";
				}
				result.path = url.getPath();

				String ua = config.getUserAgent();
				// Only mtop user agents on a /gw/ path are parsed: "/gw/mtop.a.b/1.0/" splits into
				// "", "gw", "mtop.a.b", "1.0", giving apiName at index 2 and version at index 3.
				if (ua != null && ua.contains("MTOPSDK") && result.path.contains("/gw/")) {
					String[] pathSplit = result.path.split("/");
					if (pathSplit.length >= 4) {
						result.apiName = pathSplit[2];
						result.apiVersion = pathSplit[3];
					}
				}
			}

			return result;
		}

		/**
		 * Lower-cased join of name and version; both stay empty for non-gateway URLs.
		 */
		public String getApiKey() {
			return StringUtils.concatStr2LowerCase(apiName, apiVersion);
		}
	}

	/**
	 * Appends a socket marker to timeoutType and immediately commits UT event 65114 with code 204;
	 * any failure while reporting is swallowed.
	 */
	public void onSocketTimeout(URL url) {
		try {
			if (statData != null) {
				statData.timeoutType = statData.timeoutType + "|socket";
			}

			String errorMsg = "Socket Timeout";
			String commitPage = "Page_Net_Exception";
			int commitArg1 = 204;
			String commitArg2 = "nw";
			String commitArg3 = url == null ? "" : url.getHost();
			Map<String, String> commitArgs = StatisticsUtil.getArgsMap(errorMsg, null, mConfig);
			commitArgs.put("url", url == null ? "" : url.toString());

			UTAdapterUtil.commit(commitPage, 65114, commitArg1, commitArg2, commitArg3, commitArgs);

		} catch (Exception e) {
		}

	}

	/**
	 * Same flow as the socket timeout, but with a connect marker and code 203.
	 */
	public void onConnectTimeout(URL url) {
		try {
			if (statData != null) {
				statData.timeoutType = statData.timeoutType + "|connect";
			}

			String errorMsg = "Connect Timeout";
			String commitPage = "Page_Net_Exception";
			int commitArg1 = 203;
			String commitArg2 = "nw";
			String commitArg3 = url == null ? "" : url.getHost();
			Map<String, String> commitArgs = StatisticsUtil.getArgsMap(errorMsg, null, mConfig);

			commitArgs.put("url", url == null ? "" : url.toString());

			UTAdapterUtil.commit(commitPage, 65114, commitArg1, commitArg2, commitArg3, commitArgs);

		} catch (Exception e) {
		}

	}

	public void onException(String errorMsg) {
		try {
			String commitPage = "Page_Net_Exception";
			// Uses whatever resultCode is set at this point, which is the default until onFinish
			// has read a finish event.
			int commitArg1 = statData.resultCode;
			String commitArg2 = "nw";
			String commitArg3 = mConfig.getHost();
			Map<String, String> commitArgs = StatisticsUtil.getArgsMap(errorMsg, null, mConfig);

			commitArgs.put("url", mConfig.getOrigUrl() == null ? "" : mConfig.getOrigUrl().toString());

			UTAdapterUtil.commit(commitPage, 65114, commitArg1, commitArg2, commitArg3, commitArgs);

		} catch (Exception e) {
		}

	}

	/**
	 * Returns true once DegradeHelper says the URL's degrade count is exceeded. It then reports
	 * event 65113 with code -9001 and clears the host's spdy error list. The result stays true
	 * even when reporting throws, in which case the error list is not cleared.
	 */
	public boolean onDegrade() {
		boolean isDegrade = false;
		if (DegradeHelper.isDegradeCountExceed(mConfig.getOrigUrl())) {
			try {
				Map<String, String> commitArgs = new HashMap<String, String>();
				commitArgs.put("ip", mConfig.getHostIp());
				commitArgs.put("isSsl", String.valueOf(mConfig.isSsl()));
				commitArgs.put("errorList", SpdyErrorCache.getErrorList(mConfig.getHost()).toString());
				commitArgs.put("isIPProxy", NetworkStatusHelper.isProxy() ? "1" : "0");
				commitArgs.put("proxyType", NetworkStatusHelper.getProxyType());
				commitArgs.put("host", mConfig.getHost());

				String commitPage = "Page_Net_Degrade";
				int commitArg1 = -9001;
				String commitArg2 = "";
				String commitArg3 = mConfig.getHost();
				UTAdapterUtil.commit(commitPage, 65113, commitArg1, commitArg2, commitArg3, commitArgs);
				TBSdkLog
						.d(TAG, seqNo, "[onDegrade] " + UTAdapterUtil.getCommitInfo(65113, String.valueOf(commitArg1), commitArg2, commitArg3, commitArgs));

				SpdyErrorCache.clearError(mConfig.getHost());
			} catch (Exception e) {
			}
			isDegrade = true;
		}
		return isDegrade;

	}

	// *********** spdy notify *********

	public void onSessionConnected(long connCost) {
		// Connection cost from the spdy session; it feeds tcpConnTime and the isCreateConn
		// dimension.
		statData.tcpLinkDate = connCost;
		isTcpConnected = true;

	}

	/**
	 * Replaces the timings with native spdy stamps. Example: connect 1000, sendStart 1010, sendEnd
	 * 1030, responseEnd 1200 and serverRT 50 give wait 10, post 20, rtt 190 minus 50, which is
	 * 140.
	 */
	public void onStaticsDataReceived(SuperviseData superviseData) {
		if (superviseData != null) {
			mSendEndTime = superviseData.sendEnd;
			mSendBeginTime = superviseData.sendStart;
			// Missing send stamps fall back to the connect time, making the wait and post
			// durations zero.
			if (mSendEndTime <= 0 || mSendBeginTime <= 0) {
				mSendEndTime = mConnectTime;
				mSendBeginTime = mConnectTime;
			}
			statData.spdyWaitTime = mSendBeginTime - mConnectTime;
			statData.postBodyTime = (mSendEndTime > mSendBeginTime) ? (mSendEndTime - mSendBeginTime) : 0;
			statData.rtt = superviseData.responseEnd - mSendBeginTime;
			// If the native response end is not after the send start, rtt is measured up to the
			// finish stamp instead, and that stamp is taken now when still unset.
			if (statData.rtt <= 0) {
				if (mFinishTime == 0) {
					mFinishTime = System.currentTimeMillis();
				}
				statData.rtt = mFinishTime - mConnectTime;
			}
			statData.rtt = statData.rtt - statData.serverRT;
			statData.netTime = statData.rtt;
			// Counts first data from the native request start, unless that start precedes the
			// engine start, in which case the engine start is used.
			statData.firstDataTime = superviseData.requestStart >= mStartTime ? (mFirstDataTime - superviseData.requestStart) : (mFirstDataTime - mStartTime);
			statData.responseBodySize = superviseData.recvBodySize;
			statData.oneWayTime_Jni = superviseData.responseEnd - superviseData.requestStart;
			// Request body bytes plus the value in compressSize.
			statData.sendSize = superviseData.bodySize + superviseData.compressSize;

		} else {
			TBSdkLog.i(TAG, seqNo, "[onStaticsDataReceived]底层统计数据为空");
		}
	}

	// *********** get *********
	public StatisticData getStatisticData() {
		return statData;
	}

	public TraceRecord getTraceRecord() {

		return traceRecord;
	}

	public String getSeqNo() {

		return seqNo;
	}

	public void onStreamClosed(int errorCode) {
		// Only a nonzero code is recorded; code 0 is treated as a normal close.
		if (errorCode != 0) {
			if (statData != null) {
				statData.timeoutType = statData.timeoutType + "|streamClosed:" + errorCode;
			}
		}
	}

	public void onSessionClosed(String error) {
		if (statData != null) {
			statData.timeoutType = statData.timeoutType + "|sessionClosed:" + error;
		}

	}

	public void onTimeoutException(String error) {
		if (statData != null) {
			statData.timeoutType = statData.timeoutType + "|timeout:" + error;
		}

	}

	/**
	 * Sent plus received bytes, attributed by business id, background flag and host, and then the
	 * global request counter is bumped.
	 */
	private void onTrafficStatsReport() {
		long trafficSize = statData.sendSize + statData.totalSize;
		TrafficStatsManager.addAndGet(mConfig.getBizId(), mConfig.getBackground(), mConfig.getHost(), trafficSize);
		TrafficStatsManager.count();
	}

}
