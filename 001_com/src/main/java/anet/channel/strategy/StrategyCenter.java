/*
 * Routes a host or URL to the scheme and connection strategies stored for the current network, all
 * held by one process-wide instance. initialize must run first. It restores a StrategyInfoHolder
 * from StrategyFileStore, or starts an empty one, and registers listeners for dispatch events and
 * network changes. A successful DNS dispatch event feeds the parsed response into the holder's
 * per-host scheme map and into the table for the current network. It then reschedules a TTL check
 * and a delayed save to the file store. A network change only reschedules the TTL check, since
 * each lookup picks its table from the live network status.
 */
package anet.channel.strategy;

import android.text.TextUtils;

import anet.channel.ChannelGlobals;
import anet.channel.entity.ENV;
import anet.channel.strategy.dispatch.DispatchEvent;
import anet.channel.strategy.dispatch.DispatchEventCenter;
import anet.channel.strategy.dispatch.IDispatchEventListener;
import anet.channel.util.ChannelLog;
import anet.channel.util.ExecutorUtils;
import anet.channel.util.NetworkStatusHelper;

import java.io.Serializable;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class StrategyCenter {

	/**
	 * Set only after initialize completes without an exception; a failed attempt leaves it false,
	 * so a later call tries again.
	 */
	private boolean initialized = false;

	/**
	 * Null until initialize runs, and lookups then fall back: getSchemeByHost returns null,
	 * getFormalizeUrl returns the parsed URL unchanged, getFormalizeKey uses http, and the list
	 * getters return empty or null.
	 */
	private StrategyInfoHolder strategyInfoHolder = null;

	/**
	 * Last status seen by networkStatusListener, compared by reference to detect a change; table
	 * selection reads NetworkStatusHelper.getStatus() directly instead.
	 */
	private volatile NetworkStatusHelper.NetworkStatus networkStatus = NetworkStatusHelper.getStatus();
	/**
	 * Pending tasks are kept so that each reschedule can cancel the previous one.
	 */
	private Future<?> ttlCheckFuture;
	private Future<?> persistTaskFuture;

	private StrategyCenter() {
	}

	/**
	 * @return the instance
	 */
	public static StrategyCenter getInstance() {
		return InstanceHolder.instance;
	}

	/**
	 * 初始化
	 */
	public synchronized void initialize() {
		// Repeat calls do nothing once this is set; synchronized so two threads cannot both
		// restore the holder and register listeners.
		if (initialized) {
			return;
		}
		try {
			//load strategy object from local file
			strategyInfoHolder = StrategyFileStore.restore();
			// A restored holder drops tables whose isExpired reports true before use; the
			// unknown-network table is transient, so it never comes back from the file.
			if (strategyInfoHolder != null) {
				//remove expired table
				strategyInfoHolder.removeExpiredTables();
			} else {
				strategyInfoHolder = new StrategyInfoHolder();
			}

			//register listener for dispatch DNS data
			DispatchEventCenter.getInstance().addListener(dispatchEventListener);
			// register network status change listener
			NetworkStatusHelper.addStatusChangeListener(networkStatusListener);
			NetworkStatusHelper.startListener(ChannelGlobals.getContext());
			initialized = true;
			ChannelLog.i("StrategyCenter initialize finished.", null);
		} catch (Exception e) {
			ChannelLog.e("StrategyCenter initialize failed.", null, e, new Object[0]);
		}
	}

	/**
	 * 切换环境
	 * @param env target ENV
	 */
	public synchronized void switchEnv(ENV env) {
		// The environment is forwarded to the dispatch center even before initialization; only the
		// stored strategies depend on initialized.
		DispatchEventCenter.getInstance().switchEnv(env);

		if (!initialized) {
			ChannelLog.w("call switch Env before StrategyCenter not initialized!", null);
			return;
		}
		//delete old persistent file
		StrategyFileStore.clear();
		// Strategies of the old environment are dropped from disk and memory; a pending persist
		// task writes this new holder because it reads the field when it runs.
		strategyInfoHolder = new StrategyInfoHolder();
	}

	/**
	 * 获取安全属性
	 */
	public String getSchemeByHost(String host) {
		String ret = null;
		// The table is fetched only as an initialization check; the scheme itself comes from the
		// holder's host map.
		StrategyTable st = getStrategyTable();
		if (st != null) {
			if (!TextUtils.isEmpty(host)) {
				//convert to lowercase only when search dns info table
				//because table key is host
				ret = getSafeAisles(host, null);
				ChannelLog.d(null, null, "scheme", ret);
			}
		}
		return ret;
	}

	/**
	 * remove passive aisle and return formalize url
	 * @param rawUrlString raw url
	 * @return formalize url, return null if url is invalid
	 * <br> convert url to formalize format:<br>
	 * url :<code>http://xx.example/aa/bb?a=b</code> --return-->  <code>https://xx.example/aa/bb?a=b</code>(https is safe aisles)<br>
	 * url :<code>https://xx.example/aa/bb?a=b</code> --return-->  <code>https://xx.example/aa/bb?a=b</code>
	 */
	public String getFormalizeUrl(String rawUrlString) {
		String ret = null;
		if (!TextUtils.isEmpty(rawUrlString)) {
			URL url = StrategyUtils.getValidURL(rawUrlString);
			if (url == null) {
				ChannelLog.i("url is invalid. please check.", null, "URL", rawUrlString);
			} else {
				String safeAisle = getSafeAisles(url.getHost(), null);
				if (safeAisle == null) {
					ret = url.toString();
				} else {
					ret = String.format("%s:%s", safeAisle, rawUrlString.substring(rawUrlString.indexOf("//")));
					ChannelLog.d(null, null, "rawUrlString", rawUrlString, "ret", ret);
				}
			}
		}
		return ret;
	}

	/**
	 * @param rawUrlString raw url
	 * @return key string, return null if url is invalid
	 * <br> get strategy info cache key from safe aisle and lowercase host
	 * <br> if aisle unknown,set it to <code>http</code>
	 */
	public String getFormalizeKey(String rawUrlString) {
		String ret = null;
		if (!TextUtils.isEmpty(rawUrlString)) {
			URL url = StrategyUtils.getValidURL(rawUrlString);
			if (url == null) {
				ChannelLog.i("url is invalid. please check.", null, "URL", rawUrlString);
			} else {
				// Unknown hosts default to http so every valid URL yields a key; the host is
				// lowercased so case variants share one key.
				String safeAisles = getSafeAisles(url.getHost(), "http");
				ret = StrategyUtils.getKey(safeAisles, url.getHost().toLowerCase());
				ChannelLog.d(null, null, "rawUrlString", rawUrlString, "ret", ret);
			}
		}
		return ret;
	}

	public List<IConnStrategy> getConnStrategyList(String urlString) {
		// Falls back to an immutable empty list, unlike getConnStrategyListByHost, which returns
		// null for an empty host or a missing holder.
		List<IConnStrategy> ret = Collections.emptyList();
		if (!TextUtils.isEmpty(urlString)) {
			String key = getFormalizeKey(urlString);
			if (key != null) {
				StrategyTable st = getStrategyTable();
				if (st != null) {
					ret = st.getStrategyListByKey(key);
					// Guarded so that ret.toString() is built only when logging is on.
					if (ChannelLog.isPrintLog()) {
						ChannelLog.i(null, null, "url", urlString, "result", ret.toString());
					}
				}
			}
		}
		return ret;
	}

	public List<IConnStrategy> getConnStrategyListByHost(String host) {
		List<IConnStrategy> ret = null;
		if (!TextUtils.isEmpty(host)) {
			StrategyTable st = getStrategyTable();
			if (st != null) {
				ret = st.getStrategyListByHost(host);
				if (ChannelLog.isPrintLog()) {
					ChannelLog.i(null, null, "host", host, "result", ret);
				}
			}
		}
		return ret;
	}

	/**
	 * schedule ttl check task
	 */
	synchronized private void scheduleTtlCheck() {
		try {
			// cancel(true) may interrupt a running check; the new delay and task come from the
			// table for the current network, which may differ from the old task's table.
			if (ttlCheckFuture != null) {
				ttlCheckFuture.cancel(true);
			}
			//commit new task
			BaseStrategyTable strategyTable = getStrategyTable();
			if (strategyTable != null) {
				long delay = strategyTable.getTtlCheckDelay();
				ChannelLog.i(null, null, "delay", delay);
				ttlCheckFuture = ExecutorUtils.getScheduledExecutor().schedule(strategyTable.getTtlCheckTask(), delay,
					TimeUnit.MILLISECONDS);
			}
		} catch (Throwable e1) {
			ChannelLog.e("fail to commitTTLCheckTask", null, e1, new Object[0]);
		}

	}

	/**
	 * commit persist strategy report info Task
	 */
	private void schedulePersistTask() {
		try {
			if (persistTaskFuture != null) {
				persistTaskFuture.cancel(true);
			}
			//commit new task
			persistTaskFuture = ExecutorUtils.getScheduledExecutor().schedule(new Runnable() {
				@Override
				public void run() {
					// Reads the strategyInfoHolder field when the task runs, not when it is
					// scheduled.
					StrategyFileStore.persist(strategyInfoHolder);
				}
			}, 10000, TimeUnit.MILLISECONDS);
		} catch (Throwable e1) {
			ChannelLog.e("fail to commitPersistentTask", null, e1, new Object[0]);
		}
	}

	/**
	 * 立刻强制更新ACCS的策略
	 */
	public void forceAccsStrategyUpdate() {
		StrategyTable st = getStrategyTable();
		if (st != null) {
			// Only the table of the current network gets the forced update for the ACCS center
			// host.
			st.forceUpdateStrategy(StrategyUtils.getACCSCenterHost());
		}
	}

	StrategyTable getStrategyTable() {
		StrategyTable st = null;
		if (strategyInfoHolder == null) {
			ChannelLog.w("StrategyCenter not initialized", null, "isInited", initialized);
		} else {
			// Chosen from the live status on each call, so lookups follow network switches without
			// waiting for the listener.
			st = strategyInfoHolder.getTableForNetwork(NetworkStatusHelper.getStatus());
		}
		return st;
	}

	//get Safe Aisles from cache
	private String getSafeAisles(String host, String dft) {
		String safeAisles = null;
		if (strategyInfoHolder != null) {
			// Lowercased to match the stored host keys; if the holder is missing or has no entry,
			// dft is returned.
			safeAisles = strategyInfoHolder.getSafeAisle(host.toLowerCase());
		}
		return (safeAisles == null) ? dft : safeAisles;
	}

	/**
	 * Serializable state persisted by StrategyFileStore: one StrategyTable per network key plus a
	 * host-to-scheme map.
	 */
	static class StrategyInfoHolder implements Serializable {
		private Map<String, StrategyTable> strategyTables = new HashMap<String, StrategyTable>();
		private transient StrategyTable unknownStrategyTable = null;
		private Map<String, String> hostSafeAisles = new HashMap<String, String>();

		private static final long serialVersionUID = -4147652990593123773L;

		public void removeExpiredTables() {
			for (Iterator<Map.Entry<String, StrategyTable>> it = strategyTables.entrySet().iterator(); it.hasNext(); ) {
				Map.Entry<String, StrategyTable> entry = it.next();
				StrategyTable strategyTable = entry.getValue();
				if (strategyTable.isExpired()) {
					it.remove();
				}
			}
		}

		/**
		 * The key is <type>$<BSSID> for Wi-Fi with a known BSSID, or just the type for mobile.
		 * Wi-Fi without a BSSID and every other status share the lazily built Unknown table.
		 */
		public StrategyTable getTableForNetwork(NetworkStatusHelper.NetworkStatus networkStatus) {
			synchronized (this) {
				String networkType = null;
				if (networkStatus.isWifi()) {
					String wifiBSSID = NetworkStatusHelper.getWifiBSSID();
					if (!TextUtils.isEmpty(wifiBSSID)) {
						networkType = String.format("%s$%s", networkStatus.getType(), wifiBSSID);
					}
				} else if (networkStatus.isMobile()) {
					networkType = networkStatus.getType();
				}
				if (!TextUtils.isEmpty(networkType)) {
					return StrategyUtils.getValueFromMapIfAbsent(strategyTables, networkType, StrategyTable.class, new Class[] { String.class }, networkType);
				} else {//return dumb strategy table
					if (unknownStrategyTable == null) {
						unknownStrategyTable = new StrategyTable("Unknown");
					}
					return unknownStrategyTable;
				}
			}
		}

		/**
		 * update host safe aisles info
		 * @param st
		 */
		public void updateDnsInfo(StrategyResponseParser.StrategyResponse st) {
			// Locks the map rather than the holder, so it does not block getTableForNetwork; an
			// empty safeAisles removes the host, making lookups fall back to the caller's default.
			synchronized (hostSafeAisles) {
				for (int i = 0; i < st.dnsInfo.length; i++) {
					StrategyResponseParser.DnsInfo dnsInfo = st.dnsInfo[i];
					if (TextUtils.isEmpty(dnsInfo.safeAisles)) {
						hostSafeAisles.remove(dnsInfo.host);
					} else {
						hostSafeAisles.put(st.dnsInfo[i].host, st.dnsInfo[i].safeAisles);
					}
				}
			}
		}

		public String getSafeAisle(String host) {
			String ret = null;
			synchronized (hostSafeAisles) {
				ret = hostSafeAisles.get(host);
			}
			// ACCS hosts always report https, overriding any dispatched value.
			if (StrategyUtils.isACCSHost(host)) {
				ret = "https";
			}
			return ret;
		}
	}

	NetworkStatusHelper.INetworkStatusChangeListener networkStatusListener = new NetworkStatusHelper.INetworkStatusChangeListener() {
		@Override
		public void onNetworkStatusChanged(NetworkStatusHelper.NetworkStatus networkStatus) {
			synchronized (StrategyCenter.this) {
				// Reference comparison: a repeated notification with the same status object
				// changes nothing.
				if (networkStatus != StrategyCenter.this.networkStatus) {
					ChannelLog.i("network status changed.", null, "current", StrategyCenter.this.networkStatus, "new", networkStatus);

					if (networkStatus.isWifi()) {
						ChannelLog.i("Wifi BSSID: " + NetworkStatusHelper.getWifiBSSID(), null);
					}

					StrategyCenter.this.networkStatus = networkStatus;
					//add ttl check task
					scheduleTtlCheck();
				}
			}
		}
	};

	IDispatchEventListener dispatchEventListener = new IDispatchEventListener() {

		@Override
		public void onEvent(DispatchEvent event) {
			// Only DNS success events are handled, and only after initialize has created a holder;
			// extraObject is cast to the dispatch JSONObject.
			if (event.eventType == DispatchEvent.EventType.DNSSUCCESS && strategyInfoHolder != null) {
				ChannelLog.d("receive DNS event", null);
				StrategyResponseParser.StrategyResponse st = StrategyResponseParser.parse((JSONObject) event.extraObject);
				// A null parse result leaves all state and schedules unchanged; otherwise lookup
				// data is updated before the TTL check reads the table's delay and before the save
				// is queued.
				if (st != null) {
					//update safe aisles info
					strategyInfoHolder.updateDnsInfo(st);
					//update connection table for one network
					getStrategyTable().update(st);
					//add ttl check task
					scheduleTtlCheck();
					//commit persist task
					schedulePersistTask();
				}
			}
		}
	};

	/**
	 * Lazy holder: the instance is built on the first getInstance call, and JVM class
	 * initialization makes that thread-safe.
	 */
	private static class InstanceHolder {
		static StrategyCenter instance = new StrategyCenter();
	}

}
