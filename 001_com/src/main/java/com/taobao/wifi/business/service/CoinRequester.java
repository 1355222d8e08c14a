package com.taobao.wifi.business.service;

import android.content.Context;

import com.taobao.wifi.business.message.CoinApi;
import com.taobao.wifi.business.mtop.MtopResult;
import com.taobao.wifi.business.mtop.coin.MtopAlicomTaowifiUserCoinResponseData;

/**
 * 淘金币：返回 CoinApi 的结果，失败也原样返回
 */
public class CoinRequester extends BaseBusinessService {
	private CoinApi coinClient;

	public CoinRequester(Context context) {
		super(context);
		coinClient = new CoinApi(context);
	}

	public MtopResult<MtopAlicomTaowifiUserCoinResponseData> requestUserCoin() {
		return coinClient.getCoinResult();
	}
}
