/*
 * Opens in-app web pages for the boutique, gain-integrate and flow-wallet sections after a
 * connectivity check, and resolves their URLs. Each to-method logs a tracking event, then shows a
 * toast when offline, asks for confirmation on mobile data, or opens WebViewActivity directly on
 * any other network. URLs come from the stored AppSet that ServerSyncService.checkVersionUpdate
 * fills from the server, falling back to string resources when no row exists or the stored value
 * is empty.
 */
package com.taobao.wifi.business.service;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.taobao.wifi.R;
import com.taobao.wifi.app.EventTracker;
import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.business.datebase.entity.AppSet;
import com.taobao.wifi.ui.WebViewActivity;
import com.taobao.wifi.ui.view.widget.CommonHintDialog;
import com.taobao.wifi.utils.ui.UiHelper;
import com.taobao.wifi.wificonnect.utils.NetWorkUtils;
import com.taobao.wifi.wificonnect.utils.NetWorkUtils.NetType;

public class WebPageLauncher extends BaseBusinessService{
	/**
	 * Shared by all three to-methods and replaced on each mobile-data prompt; listeners close the
	 * most recent dialog through this field.
	 */
	CommonHintDialog hintDialog;
	public WebPageLauncher(Context context) {
		super(context);
	}
	
	public void toBoutiquePage(){
		EventTracker.tbsBoutiquePV();
		 NetType type = NetWorkUtils.netConnected(WifiAssistApplication.mContext);
		 if(NetType.NO_NET == type){
			 UiHelper.showToast(context, context.getResources().getString(R.string.no_network_to_page, context.getResources().getString(R.string.boutique)));
		 }else{
			// The URL is read from the database before branching so the click listener can capture
			// it as a final local; a later AppSet change does not affect a dialog already shown.
			final String url = getBoutiqueUrl();
			if( NetType.MOBILE_NET  == type){
				View.OnClickListener btnRightListener = new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						hintDialog.close();
						WebViewActivity.callMe(context, url, context.getString(R.string.boutique),false);
					}
				};
				hintDialog = new CommonHintDialog(context, context.getString(R.string.notifi_title), context.getString(R.string.mobile_net_prompt, context.getString(R.string.boutique)), null, context.getString(R.string.ok_btn), null, btnRightListener);
				hintDialog.show();
			}else{
				WebViewActivity.callMe(context, url, context.getString(R.string.boutique),false);
			}		 
		 }
	}
	
	public void toGainIntegrate(){
		EventTracker.tbsGainIntegrate();
		NetType type = NetWorkUtils.netConnected(WifiAssistApplication.mContext);
		if(NetType.NO_NET == type){
			UiHelper.showToast(context, context.getResources().getString(R.string.no_network_to_page, context.getResources().getString(R.string.gain_integrate)));
		}else{
		    final String url = getGainIntegrateUrl();
			 if(NetType.MOBILE_NET == type){
					View.OnClickListener btnRightListener = new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							hintDialog.close();
							WebViewActivity.callMe(context, url, context.getString(R.string.gain_integrate),false);
						}
					};
					hintDialog = new CommonHintDialog(context, context.getString(R.string.notifi_title), context.getString(R.string.mobile_net_prompt, context.getString(R.string.gain_integrate)), null, context.getString(R.string.ok_btn), null, btnRightListener);
					hintDialog.show();
			 }else{
		           // Unlike the mobile-data path, this direct open passes true as the last callMe
		           // argument.
		           WebViewActivity.callMe(context, url, context.getString(R.string.gain_integrate),true);
			 }		 
		}
	}
	
	/**
	 * Returns the stored boutique URL when an AppSet row exists with a non-empty value, else the
	 * boutique_url string resource; each call queries the database again.
	 */
	private String getBoutiqueUrl(){
		AppSet appSet = getDatabaseHelper().getAppSetDao().getAppSet();
		if(appSet != null && !TextUtils.isEmpty(appSet.getBoutiqueUrl())){
			return appSet.getBoutiqueUrl();
		}
		return context.getString(R.string.boutique_url);		
	}
	
	private String getGainIntegrateUrl(){
		AppSet appSet = getDatabaseHelper().getAppSetDao().getAppSet();
		if(appSet != null && !TextUtils.isEmpty(appSet.getGainIntegrateUrl())){
			return appSet.getGainIntegrateUrl();
		}
		return context.getString(R.string.gain_integrate_url);		
	}
	
	/**
	 * Public, unlike the other URL getters, and not used by any to-method here; it follows the
	 * same stored-then-resource fallback.
	 */
	public String getTaojinbiUrl(){
		AppSet appSet = getDatabaseHelper().getAppSetDao().getAppSet();
		if(appSet != null && !TextUtils.isEmpty(appSet.getTaojinbiUrl())){
			return appSet.getTaojinbiUrl();
		}
		return context.getString(R.string.taojinbi_url);					
	}
	
	private String getFlowWalletUrl(){		
		AppSet appSet = getDatabaseHelper().getAppSetDao().getAppSet();
		if(appSet != null && !TextUtils.isEmpty(appSet.getFlowWalletUrl())){
			return appSet.getFlowWalletUrl();
		} 
		return context.getString(R.string.flow_wallet_url);		
	}
	
	public void toFlowWallet(){
		EventTracker.tbsFolowWalletPV();
		NetType type = NetWorkUtils.netConnected(WifiAssistApplication.mContext);
		if(NetType.NO_NET == type){
			// Offline, the flow wallet shows the generic network error tip rather than the
			// page-specific no-network message used by the other sections.
			UiHelper.showToast(context, R.string.network_err_tip);
		}else{
			final String url = getFlowWalletUrl();
			if( NetType.MOBILE_NET  == type){
				View.OnClickListener btnRightListener = new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						hintDialog.close();
						WebViewActivity.callMe(context, url, context.getString(R.string.flow_wallet),true);
					}
				};
				hintDialog = new CommonHintDialog(context, context.getString(R.string.notifi_title), context.getString(R.string.mobile_net_prompt, context.getString(R.string.flow_wallet)), null, context.getString(R.string.ok_btn), null, btnRightListener);
				hintDialog.show();
			}else{
				// Both flow-wallet paths pass true as the last callMe argument.
				WebViewActivity.callMe(context, url, context.getString(R.string.flow_wallet),true);
			}
		}		 
	}

}
