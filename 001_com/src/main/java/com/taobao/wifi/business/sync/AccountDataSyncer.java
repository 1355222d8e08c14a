package com.taobao.wifi.business.sync;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.wifi.business.amount.AmountNotifier;
import com.taobao.wifi.business.login.LoginState;
import com.taobao.wifi.business.message.TrafficService;
import com.taobao.wifi.business.mtop.MtopResult;
import com.taobao.wifi.business.mtop.tiaffic.MtopAlicomTaowifiTrafficSumResponseData;

/**
 * 账号数据同步：the account's time balance is fetched from the server and handed to the amount
 * notices. Runs on its own thread.
 */
public class AccountDataSyncer {

	private final Context context;

	public AccountDataSyncer(Context context) {
		this.context = context;
	}

	public void sync() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				MtopResult equipId = LoginState.getEquipId();
				if (!equipId.isSuccess() || TextUtils.isEmpty((String) equipId.getData())) {
					return;
				}
				MtopResult<MtopAlicomTaowifiTrafficSumResponseData> sum = new TrafficService(context)
						.getTrafficSumResult((String) equipId.getData());
				if (sum != null && sum.isSuccess()) {
					AmountNotifier.updateAmount(sum.getData(), false);
				}
			}
		}, "AccountDataSyncer").start();
	}
}
