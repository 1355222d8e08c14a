/*
 * Shows the tools tab, whose map, speed test and flow wallet entries are all handled in onClick. A
 * red dot on the wallet entry follows the isNew_flowWallet preference, which defaults to true and
 * is cleared on the first tap. onResume re-reads the preference, so the dot disappears at the next
 * resume. Opening the wallet depends on the network type: no network shows a toast, mobile asks
 * first through MobileNetDialog, and any other type opens the wallet page directly.
 */
package com.taobao.wifi.ui.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.wifi.R;
import com.taobao.wifi.business.connect.NetWorkUtils;
import com.taobao.wifi.ui.BaseFragment;
import com.taobao.wifi.ui.MapActivity;
import com.taobao.wifi.ui.SpeedTestActivity;
import com.taobao.wifi.ui.WebViewActivity;
import com.taobao.wifi.ui.view.dialog.CustomDialog;
import com.taobao.wifi.utils.common.DialogUtil;
import com.taobao.wifi.utils.common.UserPrefs;
import com.taobao.wifi.utils.ui.UiHelper;

/**
 * Tool Fragment
 * 
 */
public class ToolFragment extends BaseFragment implements View.OnClickListener {
	@SuppressWarnings("unused")
	private static final String LOG_TAG = ToolFragment.class.getSimpleName();

	private View mapEntry;
	private View speedTestEntry;
	private LinearLayout walletEntry;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_tool, container, false);
		TextView tv = (TextView) view.findViewById(R.id.title_bar_text);
		tv.setText("工具");
		view.findViewById(R.id.title_bar_back).setVisibility(View.GONE);

		mapEntry = view.findViewById(R.id.tools_map);
		speedTestEntry = view.findViewById(R.id.tools_netspeed);
		walletEntry = (LinearLayout) view.findViewById(R.id.tools_flow_wallet);
		
		mapEntry.setOnClickListener(this);
		speedTestEntry.setOnClickListener(this);
		walletEntry.setOnClickListener(this);

		return view;
	}

	@Override
	public void onResume() {
		refreshRedDot();
		super.onResume();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		mapEntry.setOnClickListener(null);
		speedTestEntry.setOnClickListener(null);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tools_map:
			startActivity(new Intent(getActivity(), MapActivity.class));
			break;

		case R.id.tools_netspeed:
			startActivity(new Intent(getActivity(), SpeedTestActivity.class));
			break;

		case R.id.tools_flow_wallet:
			// The preference is cleared before the wallet opens, so the dot stays off even when
			// only the no-network toast appears.
			UserPrefs.setUserPref("isNew_flowWallet", false);
			openFlowWallet();
			break;

		default:
			break;
		}
	}

	private void openFlowWallet() {
		NetWorkUtils.Type type = NetWorkUtils.getNetworkType(getActivity());
		if (NetWorkUtils.Type.NO_Net == type) {
			UiHelper.showToast(getActivity(), R.string.no_network_to_flow_wallet);
		} else if (NetWorkUtils.Type.MOBILE == type) {
			MobileNetDialog customDialog = new MobileNetDialog(getActivity());
			DialogUtil.showDialog(getActivity(), customDialog);
		} else {
			// Uses the same arguments as the confirm listener in MobileNetDialog, so both paths
			// open the same page.
			WebViewActivity.callMe(getActivity(), R.string.flow_wallet_url, R.string.flow_wallet, true);
		}
	}

	private void refreshRedDot() {
		View redView = walletEntry.findViewById(R.id.red_point_iv);

		boolean isNewFlowWallet = UserPrefs.getUserPref("isNew_flowWallet", true);
		if (isNewFlowWallet) {
			redView.setVisibility(View.VISIBLE);
		} else {
			redView.setVisibility(View.GONE);
		}
	}

	/**
	 * A non-static inner class, so its confirm listener can reach ToolFragment.this.getActivity().
	 * Its title, message and confirm text come from string resources.
	 */
	public class MobileNetDialog extends CustomDialog {
		public MobileNetDialog(Context context) {
			super(context, null, new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					WebViewActivity.callMe(ToolFragment.this.getActivity(), R.string.flow_wallet_url, R.string.flow_wallet, true);
				}
			});
			setTitle(context.getString(R.string.notifi_title));
			setMessage(context.getString(R.string.mobile_net_prompt));
			setConfirmText(context.getString(R.string.confirm));
		}
	}

}
