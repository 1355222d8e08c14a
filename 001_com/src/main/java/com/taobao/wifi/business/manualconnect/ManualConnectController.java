/*
 * Builds the list of visible Wi-Fi signals for a manual-connect screen and reports scan and Wi-Fi
 * switch events to the bound Handler. bind registers two broadcast receivers and unBind
 * unregisters them, so the two calls must be paired on the same context. On each scan-result
 * broadcast, the scan list is turned into WifiSignalBean objects. Each bean is classified, its
 * success count is filled in, and the list is posted as a scan-complete message. A success count
 * comes from the in-memory cache or, for uncached signals, from a background PoiService request
 * whose results are cached and announced by a separate message.
 */
package com.taobao.wifi.business.manualconnect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.taobao.wifi.business.BindableBusiness;
import com.taobao.wifi.business.message.PoiService;
import com.taobao.wifi.business.mtop.MtopResult;
import com.taobao.wifi.business.mtop.poi.MtopAlicomTaowifiPoiWifiStateResponseData;
import com.taobao.wifi.business.poi.WifiState;
import com.taobao.wifi.common.WifiSsid;
import com.taobao.wifi.model.WifiSignalBean;
import com.taobao.wifi.ui.manualconnect.ManualConnectActivity.MessageHandler;
import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.utils.common.StringUtils;
import com.taobao.wifi.wificonnect.common.Result;
import com.taobao.wifi.wificonnect.database.entity.ApSsid;
import com.taobao.wifi.wificonnect.utils.NetWorkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ManualConnectController extends BindableBusiness
{
	private String tag = getClass().getSimpleName();
	
	private List<WifiSignalBean> signalBeans = new LinkedList<WifiSignalBean>();
	
	private WifiScanResultReceiver scanResultReceiver = new WifiScanResultReceiver();
	
	private WifiSwitchStateReciever switchStateReceiver = new WifiSwitchStateReciever();
	
	/**
	 * Success counts keyed by BSSID joined to SSID. The request thread in loadSuccessCounts writes
	 * them and later calls read them, and no entry is ever removed, so counts last as long as this
	 * controller.
	 */
	private ConcurrentHashMap<String, Integer> successCounts = new ConcurrentHashMap<String, Integer>();
	
	private void loadSuccessCounts(List<WifiSignalBean> signalBeans)
	{
		// Null or empty input returns without any request.
		if (signalBeans == null || signalBeans.size() == 0)
		{
			return;
		}
		
		final Map<String, WifiSignalBean> map =
			new HashMap<String, WifiSignalBean>();
		final StringBuilder ids = new StringBuilder("");
		WifiSignalBean signal = null;
		String key = null;
		for (int i = 0, j = signalBeans.size(); i < j; i++)
		{
			signal = signalBeans.get(i);
			// The key is the BSSID followed directly by the SSID, so "aa:bb:cc:dd:ee:ff" and
			// "Shop" give "aa:bb:cc:dd:ee:ffShop". Response entries are keyed the same way, so the
			// two must stay in step.
			key = signal.getBssid() + signal.getSsid();
			if (successCounts.get(key) != null)
			{
				signal.setSuccessCountNum(successCounts.get(key));
			}
			else
			{
				// Uncached keys are joined with commas into one request string, so two misses give
				// "k1,k2". Each is kept in map so response entries can be matched back to their
				// beans.
				if (ids.length() > 0)
				{
					ids.append(",");
				}
				ids.append(key);
				map.put(key, signal);
			}
		}
		// A request is made only if at least one signal missed the cache.
		if (ids.length() != 0)
		{
			final PoiService poiService = new PoiService(context);

			// The request runs on a new thread and updates beans in place, possibly after the list
			// was already posted to the handler. The handler learns of the new counts only through
			// MSG_TYPE_SUCCESS_COUNT.
			new Thread()
			{
				@Override
				public void run()
				{
					MtopResult<MtopAlicomTaowifiPoiWifiStateResponseData> result =
						poiService.getPoiWifiState(ids.toString());
					if (result.isSuccess()
						&& result.getData() != null
						&& result.getData().getResult() != null)
					{
						String key = null;
						WifiSignalBean signal = null;
						int successCount = 0;
						for (WifiState state : result.getData().getResult())
						{
							key = state.getBssid() + state.getSsid();
							signal = map.get(key);
							if (signal != null)
							{
								// 最多显示为9999
								successCount = Integer.valueOf(state.getConnSuc());
								// Larger counts are capped before caching, so 12000 is stored and
								// shown as 9999.
								if(successCount > 9999) {
									successCount = 9999;
								}
								signal.setSuccessCountNum(Integer.valueOf(successCount));
								successCounts.put(key, successCount);
								TaoWifiSdkLog.i(tag, signal.getSuccessCountNum() + "");
							}
							// One success-count message is sent for every returned state,
							// including states that matched no bean.
							Message msg = Message.obtain();
							msg.what = MessageHandler.MSG_TYPE_SUCCESS_COUNT;
							if (handler != null)
							{
								handler.sendMessage(msg);
							}
						}
					}
				}
			}.start();
		}
	}
	

	@Override
	public void bind(Context context, Handler handler)
	{
		super.bind(context, handler);

		/*
		 * 注册扫描结果和WIFI开关状态的广播接收器
		 */
		context.registerReceiver(this.scanResultReceiver, new IntentFilter(
				WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
		
		context.registerReceiver(this.switchStateReceiver, new IntentFilter(
				WifiManager.WIFI_STATE_CHANGED_ACTION));

	}

	@Override
	public void unBind()
	{
		
		// Unregistering needs a prior bind with this context; unregisterReceiver throws
		// IllegalArgumentException for a receiver that was never registered.
		context.unregisterReceiver(this.scanResultReceiver);
		context.unregisterReceiver(this.switchStateReceiver);

		super.unBind();
	}
	
	private class WifiScanResultReceiver extends BroadcastReceiver
	{
		@Override
		public void onReceive(Context context, Intent arg1)
		{
			// Only scan-result broadcasts are handled. If building the scan list fails, the error
			// is logged and no message is sent.
			if (arg1.getAction().equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
			{
				ArrayList<WifiSignalBean> signalList = new ArrayList<WifiSignalBean>();
				Result<List<WifiSsid>> wifiSsidListResult = WifiSsid.initWifiSsidList();
				if (!wifiSsidListResult.isSuccess())
				{
					TaoWifiSdkLog.e(tag, wifiSsidListResult.getErrMsg());
				}
				else
				{
					for (WifiSsid wifiSsid: wifiSsidListResult.getData())
					{
						WifiSignalBean bean = new WifiSignalBean();
						bean.setWifiSsid(wifiSsid);
						// 去掉双引号
						bean.setSsid(StringUtils.trimQuotation(wifiSsid.getSsid()));
						bean.setBssid(wifiSsid.getScanResult().BSSID);
						bean.setStrength(wifiSsid.getLevel());
						bean.setSsidEncryptType(wifiSsid.getSsidEncryptType());

						bean.setApSsid(wifiSsid.getApSsid());
						
						if(wifiSsid.getApSsid()==null){
							TaoWifiSdkLog.i(tag, "ap ssid null");
						}else {
							TaoWifiSdkLog.i(tag+":show ssid", wifiSsid.getApSsid().getShowSsid());
						}
						
						signalList.add(bean);
					}

					// 进行WIFI信号分类
					for (WifiSignalBean wifiSignalBean: signalList){
						wifiSignalBean.setType(classifySignal(wifiSignalBean));
					}
					
					// Cached counts are applied at once; uncached ones arrive later from the
					// background request.
					loadSuccessCounts(signalList);
					
					if(handler!=null){
						Message msg =Message.obtain();
						msg.what = MessageHandler.MSG_TYPE_SCAN_COMPLETE;	
						Bundle data=new Bundle();
						// The list is put in the Bundle under "signalList" as a parcelable list,
						// so WifiSignalBean must be Parcelable.
						data.putParcelableArrayList("signalList", signalList);
						msg.setData(data);

						handler.sendMessage(msg);
					}
				}
			}
		}

	}
	
	/**
	 * Only starts a scan. The results arrive later through WifiScanResultReceiver, which sees them
	 * only after bind has registered it.
	 */
	public void scanWifiSignalAsyn() {
		/*
		 * 扫描信号
		 */
		if(context!=null){
			NetWorkUtils.wifiStartScan(context);
		}
	}

	/**
	 * Builds the same classified list synchronously from the last cached scan without starting a
	 * scan or posting a scan-complete message. It returns an empty list on failure, and
	 * loadSuccessCounts may still send success-count messages later.
	 */
	public List<WifiSignalBean> getSystemCachedSignalList()
	{
		List<WifiSignalBean> signalList = new ArrayList<WifiSignalBean>();
		Result<List<WifiSsid>> wifiSsidListResult = WifiSsid.initWifiSsidList();
		if (!wifiSsidListResult.isSuccess())
		{
			TaoWifiSdkLog.e(tag, wifiSsidListResult.getErrMsg());
		}
		else
		{
			for (WifiSsid wifiSsid: wifiSsidListResult.getData())
			{
				WifiSignalBean bean = new WifiSignalBean();
				bean.setWifiSsid(wifiSsid);
				// 去掉双引号
				bean.setSsid(StringUtils.trimQuotation(wifiSsid.getSsid()));
				bean.setBssid(wifiSsid.getScanResult().BSSID);
				bean.setStrength(wifiSsid.getLevel());
				bean.setSsidEncryptType(wifiSsid.getSsidEncryptType());
				bean.setApSsid(wifiSsid.getApSsid());
				signalList.add(bean);
			}

			// 进行WIFI信号分类
			for (WifiSignalBean wifiSignalBean: signalList){
				wifiSignalBean.setType(classifySignal(wifiSignalBean));
			}

			loadSuccessCounts(signalList);
		}
		return signalList;
	}

	private class WifiSwitchStateReciever extends BroadcastReceiver 
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			if(intent.getAction().equals(WifiManager.WIFI_STATE_CHANGED_ACTION)){
				// A missing state extra is read as WIFI_STATE_DISABLED.
				int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED);
				
				Message msg = Message.obtain();
				// WIFI_STATE_UNKNOWN matches no branch, so msg.what stays 0 and nothing is sent.
				if(state == WifiManager.WIFI_STATE_DISABLED){
					// wifi已关闭
					TaoWifiSdkLog.i(tag, "wifi 已关闭");
					msg.what = MessageHandler.MSG_TYPE_WIFI_DISABLED;
				}else if(state == WifiManager.WIFI_STATE_ENABLED){
					// wifi已打开
					TaoWifiSdkLog.i(tag, "wifi 已打开");
					msg.what = MessageHandler.MSG_TYPE_WIFI_ENABLED;
				}
				else if(state == WifiManager.WIFI_STATE_DISABLING){
					// wifi 关闭中...
					TaoWifiSdkLog.i(tag, "wifi 关闭中...");
					msg.what = MessageHandler.MSG_TYPE_WIFI_DISABLING;
				}
				else if(state == WifiManager.WIFI_STATE_ENABLING){
					// wifi 开启中...
					TaoWifiSdkLog.i(tag, "wifi 开启中...");
					msg.what = MessageHandler.MSG_TYPE_WIFI_ENABLING;
				}
				
				if (handler != null && msg.what != 0)
				{
					// 移除其他所有的wifi switch changed消息
					handler.removeMessages(1);
					handler.removeMessages(3);
					handler.removeMessages(4);
					handler.removeMessages(2);
					handler.removeMessages(0);
					
					handler.sendMessage(msg);
				}
				
				
			}
		}
		
	}
	
	/**
	 * WIFI的信号分类
	 */
	private WifiSignalBean.SIGNAL_TYPE classifySignal(WifiSignalBean wifiSignal) {

		// A matched AP's scheme picks the carrier type. Scheme 1 checks the show SSID
		// case-insensitively for "chinaunicom", so "ChinaUnicom-Free" gives COOPERATE_CHINA_UNICOM
		// and any other name gives COOPERATE_OTHERS.
		ApSsid apSsid = wifiSignal.getApSsid();
		if (apSsid != null) {
			// The scheme must be decimal integer text; anything else makes parseInt throw
			// NumberFormatException.
			int scheme = Integer.parseInt(wifiSignal.getApSsid().getScheme());
			if (scheme == 1) {
				return (wifiSignal.getApSsid().getShowSsid().toLowerCase()
						.contains("chinaunicom") ? 
								WifiSignalBean.SIGNAL_TYPE.COOPERATE_CHINA_UNICOM
						: WifiSignalBean.SIGNAL_TYPE.COOPERATE_OTHERS);
			} else if (scheme == 2) {
				return WifiSignalBean.SIGNAL_TYPE.COOPERATE_CHINA_TELECOM;
			} else if (scheme == 3) {
				return WifiSignalBean.SIGNAL_TYPE.COOPERATE_CHINA_MOBILE;
			}

		}

		// With no ApSsid, or with a scheme other than 1, 2 or 3, the encryption type alone decides
		// the type.
		if (wifiSignal.getSsidEncryptType() != NetWorkUtils.SsidEncryptType.NO_ENCRYPT) {
			return WifiSignalBean.SIGNAL_TYPE.OTHERS_AP_ENCRYPT;
		}
		return WifiSignalBean.SIGNAL_TYPE.OTHERS_AP_NO_ENCRYPT;
	}

}
