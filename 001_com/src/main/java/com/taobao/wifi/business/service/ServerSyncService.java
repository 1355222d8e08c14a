/*
 * Synchronises client data with the server through ClientApi: a ping, log upload tagged with the
 * equipment id, online-record queries and clearing, a version check and the AP SSID list. The
 * version check and SSID load also persist state in the single AppSet row via AppSetDao.
 * checkVersionUpdate saves the server's SSID version, and getApSsids later copies that saved value
 * into the local version, so the local version only matches the latest server version if the
 * version check ran first.
 */
package com.taobao.wifi.business.service;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.wifi.business.connect.CustomConnectManager;
import com.taobao.wifi.business.datebase.dao.AppSetDao;
import com.taobao.wifi.business.datebase.entity.AppSet;
import com.taobao.wifi.business.login.LoginState;
import com.taobao.wifi.business.message.ClientApi;
import com.taobao.wifi.business.mtop.MtopResult;
import com.taobao.wifi.business.mtop.login.MtopAlicomTaowifiCommonClientPingResponseData;
import com.taobao.wifi.business.mtop.login.MtopAlicomTaowifiCommonClientVersionResponseData;
import com.taobao.wifi.business.mtop.login.MtopAlicomTaowifiCommonSsidsResponseData;
import com.taobao.wifi.business.mtop.login.MtopAlicomTaowifiEquipOnlineCleanResponseData;
import com.taobao.wifi.business.mtop.login.MtopAlicomTaowifiEquipOnlineRecordResponseData;
import com.taobao.wifi.wificonnect.database.entity.ApSsid;

import java.util.List;
import java.util.Map;

public class ServerSyncService extends BaseBusinessService {

	private ClientApi apiClient;

	public ServerSyncService(Context context) {
		super(context);
		apiClient = new ClientApi(context);
	}

	public boolean ping() {
		MtopResult<MtopAlicomTaowifiCommonClientPingResponseData> mtopResult = apiClient
				.ping();
		return mtopResult.isSuccess();
	}

	public MtopResult uploadLog(String content) {
		// If fetching the equipment id fails, or succeeds with an empty id, that id result is
		// returned instead of an upload result, so a caller can get a success result with no
		// upload done.
		MtopResult mtopResult = LoginState.getEquipId();
		if (mtopResult.isSuccess()) {
			String equipId = (String) mtopResult.getData();
			if (!TextUtils.isEmpty(equipId)) {
				return apiClient.uploadLog(equipId, content);
			}
		}
		return mtopResult;
	}

	public MtopResult<MtopAlicomTaowifiEquipOnlineRecordResponseData> requestOnlineRecord(int maxNum, int offset){
		 return apiClient.getOnlineRecordResult(maxNum, offset);
	}
	
	public MtopResult<MtopAlicomTaowifiEquipOnlineCleanResponseData> requestCleanRecord(){
		 return apiClient.cleanOnlineRecordResult();
	}
	
	/**
	 * 获取版本升级
	 */
	public MtopResult<MtopAlicomTaowifiCommonClientVersionResponseData> checkVersionUpdate(){
		MtopResult<MtopAlicomTaowifiCommonClientVersionResponseData> mtopResult = apiClient.getClientVersionResult();
		if(mtopResult!= null && mtopResult.isSuccess() && mtopResult.getData() != null ){
			AppSetDao dao = getDatabaseHelper().getAppSetDao();
			AppSet appSet = dao.getAppSet();
			// With no stored AppSet yet, a new row is made with first and last open time both set
			// to now.
			if(appSet == null){
				appSet = new AppSet();
				appSet.setFirstOpenTime(System.currentTimeMillis());
				appSet.setLastOpenTime(appSet.getFirstOpenTime());
			}
			appSet.setServerSsidVersion(mtopResult.getData().getSsidVersion());
			Map<String,String> h5Map = mtopResult.getData().getH5URL();
			if(h5Map!= null){
				// Missing keys yield null and overwrite earlier URLs; WebPageLauncher then falls
				// back to its string-resource URLs for empty values.
				appSet.setBoutiqueUrl(h5Map.get("boutique_url"));
				appSet.setFlowWalletUrl(h5Map.get("flow_wallet_url"));
				appSet.setGainIntegrateUrl(h5Map.get("gain_integrate_url"));
				appSet.setTaojinbiUrl(h5Map.get("taojinbi_url"));
			}
			dao.createOrUpdate(appSet);
		}
		return mtopResult;
	}
	/**
	 * Loads the AP SSID list and marks the local SSID version as the server's.
	 */
	public MtopResult<MtopAlicomTaowifiCommonSsidsResponseData> getApSsids() {
		MtopResult<MtopAlicomTaowifiCommonSsidsResponseData> mtopResult = apiClient
				.getApSsids();
		if (mtopResult != null && mtopResult.isSuccess()
				&& mtopResult.getData() != null) {
			final List<ApSsid> apSsidList = mtopResult.getData().getResult();
			// The SSID list goes to the connect manager before the version is marked, so the
			// version is only marked after a successful load.
			CustomConnectManager.getInstance().initApSsid(apSsidList);
			AppSetDao dao = getDatabaseHelper().getAppSetDao();
			AppSet appSet = dao.getAppSet();
			if (appSet == null) {
				appSet = new AppSet();
				appSet.setFirstOpenTime(System.currentTimeMillis());
				appSet.setLastOpenTime(appSet.getFirstOpenTime());
			}
			appSet.setLocalSsidVersion(appSet.getServerSsidVersion());
			dao.createOrUpdate(appSet);
		}
		return mtopResult;
	}

}
