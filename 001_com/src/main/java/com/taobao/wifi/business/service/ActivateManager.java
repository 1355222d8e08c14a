package com.taobao.wifi.business.service;

import android.content.Context;

import com.taobao.wifi.business.message.ActivateShareApi;
import com.taobao.wifi.business.mtop.MtopResult;
import com.taobao.wifi.business.mtop.activate.MtopAlicomTaowifiShareGetResponseData;

/**
 * 分享码：the share dialog's call for the share text, links and picture (share.get), over
 * ActivateShareApi.
 */
public class ActivateManager {

	private final ActivateShareApi api;

	public ActivateManager(Context context) {
		api = new ActivateShareApi(context);
	}

	public MtopResult<MtopAlicomTaowifiShareGetResponseData> getShareCode() {
		return api.getShareCode();
	}
}
