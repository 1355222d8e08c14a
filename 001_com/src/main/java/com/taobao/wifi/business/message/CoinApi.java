/*
 * Fetches the current user's coin information through the inherited GET request, which can log in
 * again and repeat the call when the session is invalid.
 */
package com.taobao.wifi.business.message;

import android.content.Context;

import com.taobao.wifi.business.mtop.MtopResult;
import com.taobao.wifi.business.mtop.coin.MtopAlicomTaowifiUserCoinRequest;
import com.taobao.wifi.business.mtop.coin.MtopAlicomTaowifiUserCoinResponse;
import com.taobao.wifi.business.mtop.coin.MtopAlicomTaowifiUserCoinResponseData;
import com.taobao.wifi.utils.applog.AppLogUtils;

public class CoinApi extends BaseMtopApi{

	public CoinApi(Context context) {
		super(context);
	}

	
	/**
	 * 获取用户 coin 信息
	 */
	public MtopResult<MtopAlicomTaowifiUserCoinResponseData> getCoinResult(){
		// Timing starts before the request, so a logged failure shows the full duration, including
		// any repeated attempt; null or successful results are returned without logging.
		long startTime = System.currentTimeMillis();
		MtopAlicomTaowifiUserCoinRequest request = new MtopAlicomTaowifiUserCoinRequest();
		MtopResult<MtopAlicomTaowifiUserCoinResponseData> result = request(request,
				MtopAlicomTaowifiUserCoinResponse.class, MtopAlicomTaowifiUserCoinResponseData.class);
		if (result != null && !result.isSuccess()) {
			// 请求失败写日志
			AppLogUtils.appendLog("调用服务端coin接口 失败，返回：" + result.toString(), System.currentTimeMillis()
					- startTime);
		}
		return result;
	}
}
