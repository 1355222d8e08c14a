/*
 * Opens one of two offer walls, each backed by its own DMManager SDK, after checking connectivity.
 * init registers both SDKs with their app keys and must run before either open method. Each open
 * method tags its SDK with the logged-in user id, then picks one of three paths by network type: a
 * toast when offline, a confirmation dialog on mobile data that opens the wall only after the OK
 * button, or an immediate open otherwise. The hintDialog field is shared by both open methods.
 */
package com.taobao.wifi.business.service;

import android.content.Context;
import android.view.View;

import com.taobao.dm.android.DMManager;
import com.taobao.wifi.R;
import com.taobao.wifi.app.EventTracker;
import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.business.login.LoginState;
import com.taobao.wifi.ui.view.widget.CommonHintDialog;
import com.taobao.wifi.utils.ui.UiHelper;
import com.taobao.wifi.wificonnect.utils.NetWorkUtils;
import com.taobao.wifi.wificonnect.utils.NetWorkUtils.NetType;

public class OfferWallService{
	private Context context;
	/**
	 * Reassigned on each mobile-data prompt; the click listeners read this field when clicked, so
	 * they close whichever dialog was created most recently.
	 */
	CommonHintDialog hintDialog;
	public OfferWallService(Context context) {
		this.context = context;
	}

	public void init() {
		DMManager.init(context, "DM_FLOW_APP_KEY_PLACEHOLDER");
		com.brinetor.dm.android.DMManager.init(context,
				"DM_TIME_APP_KEY_PLACEHOLDER");
	}

	public void openFlowOfferWall() {
		EventTracker.tbsFlowOfferWall();
		// The user id is set before the network check, so it is updated even when the wall is not
		// shown.
		DMManager.getInstance(context).setUserId(LoginState.getUserId());
		NetType type = NetWorkUtils
				.netConnected(WifiAssistApplication.mContext);
		if (NetType.NO_NET == type) {
			UiHelper.showToast(context, context.getResources().getString(R.string.no_network_to_page, context.getResources().getString(R.string.get_flow)));
		} else if (NetType.MOBILE_NET == type) {
			View.OnClickListener btnRightListener = new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					hintDialog.close();
					DMManager.getInstance(context).showOfferWall(context);
				}
			};
			hintDialog = new CommonHintDialog(context, context.getString(R.string.notifi_title),
					context.getString(R.string.mobile_net_prompt, context.getString(R.string.get_flow)), null, context.getString(R.string.ok_btn), null,
					btnRightListener);
			hintDialog.show();
		} else {
			DMManager.getInstance(context).showOfferWall(context);
		}
	}

	public void openTimeOfferWall() {
		EventTracker.tbsTimeOfferWall();
		// The time wall uses the com.brinetor DMManager, not the imported one.
		com.brinetor.dm.android.DMManager.getInstance(context).setUserId(
				LoginState.getUserId());
		NetType type = NetWorkUtils
				.netConnected(WifiAssistApplication.mContext);
		if (NetType.NO_NET == type) {
			UiHelper.showToast(context, context.getResources().getString(R.string.no_network_to_page, context.getResources().getString(R.string.get_time)));
		} else if (NetType.MOBILE_NET == type) {
			View.OnClickListener btnRightListener = new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					hintDialog.close();
					com.brinetor.dm.android.DMManager.getInstance(context)
							.showOfferWall(context);
				}
			};
			hintDialog = new CommonHintDialog(context, context.getString(R.string.notifi_title),
					context.getString(R.string.mobile_net_prompt, context.getString(R.string.get_time)), null, context.getString(R.string.ok_btn), null,
					btnRightListener);
			hintDialog.show();
		} else {
			com.brinetor.dm.android.DMManager.getInstance(context).showOfferWall(
					context);
		}
	}

}
