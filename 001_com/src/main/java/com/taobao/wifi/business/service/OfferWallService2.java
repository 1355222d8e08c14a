package com.taobao.wifi.business.service;

import android.content.Context;

import com.taobao.wifi.utils.ui.UiHelper;

/**
 * 第二个积分墙（赚流量2）。它背后的广告服务不在本工程中重建：
 * 打开时只提示积分墙暂不可用（广告服务的替身，见 README）。
 */
public class OfferWallService2 {
	private Context context;

	public OfferWallService2(Context context) {
		this.context = context;
	}

	public void init() {
	}

	public void showOffers() {
		UiHelper.showToast(context, "积分墙暂不可用");
	}

	public void close() {
	}
}
