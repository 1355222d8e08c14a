/*
 * Shows the user's time amounts (daily free, activity, coin exchange) and their coin balance.
 * onCreate fills the three amount labels from a locally stored TrafficSum, or from "--"
 * placeholders. On every onResume it starts two parallel background tasks: one requests the
 * traffic sum and one requests the coin count. Each task's result overwrites the matching labels
 * on the UI thread. The tasks are kept in fields so they can be reused while unfinished and
 * cancelled in onDestroy. The buttons go back, open the time offer wall (only once logged in), or
 * open the package list.
 */
package com.taobao.wifi.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.taobao.wifi.R;
import com.taobao.wifi.app.EventTracker;
import com.taobao.wifi.app.login.biz.auth.LoginManager;
import com.taobao.wifi.business.BizErrorCodes;
import com.taobao.wifi.business.ParallelAsyncTask;
import com.taobao.wifi.business.datebase.entity.TrafficSum;
import com.taobao.wifi.business.login.LoginState;
import com.taobao.wifi.business.mtop.MtopResult;
import com.taobao.wifi.business.mtop.coin.MtopAlicomTaowifiUserCoinResponseData;
import com.taobao.wifi.business.mtop.tiaffic.MtopAlicomTaowifiTrafficSumResponseData;
import com.taobao.wifi.business.service.CoinRequester;
import com.taobao.wifi.business.service.OfferWallService;
import com.taobao.wifi.business.service.TrafficService;
import com.taobao.wifi.ui.record.PackageListActivity;
import com.taobao.wifi.utils.common.ErrorRemind;
import com.taobao.wifi.utils.ui.UiHelper;

/**
 * 我的时长页
 */
public class MineTimeActivity extends TwBaseActivity implements
		View.OnClickListener {

	/**
	 * Used only to open the time offer wall, and only after the login check in onGainTimeClick.
	 */
	private OfferWallService timeManager;
	private TrafficService trafficService;
	private CoinRequester coinService;

	/**
	 * The first three labels are written twice: first from cached data in onCreate, then from the
	 * server result in TrafficSumTask. exchangeHintTv shows the coin balance from UserCoinTask.
	 */
	private TextView everydayTv, activityTv, taoCoinTv, exchangeHintTv;

	/**
	 * A new instance is created only when none exists or the previous one has FINISHED. Otherwise
	 * the same instance is executed again.
	 */
	private TrafficSumTask trafficSumTask;
	private UserCoinTask userCoinTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mine_time);

		timeManager = new OfferWallService(this);
		trafficService = new TrafficService(this);
		coinService = new CoinRequester(this);

		findViewById(R.id.title_bar_back).setOnClickListener(this);
		findViewById(R.id.gain_time_btn).setOnClickListener(this);
		findViewById(R.id.exchange_time_btn).setOnClickListener(this);

		((TextView) findViewById(R.id.title_bar_text))
			.setText(R.string.mine_time);

		everydayTv = (TextView) findViewById(R.id.everyday_tv);
		activityTv = (TextView) findViewById(R.id.activity_tv);
		taoCoinTv = (TextView) findViewById(R.id.tao_coin_tv);
		exchangeHintTv = (TextView) findViewById(R.id.textView8);

		// Local sum read synchronously. It may be null, for example when nothing has been stored
		// yet, in which case placeholders are shown.
		TrafficSum trafficSum = trafficService.getTrafficSum();

		// No cached coin value exists, so the hint shows "--" until UserCoinTask succeeds.
		exchangeHintTv.setText(getString(R.string.tao_coin_exchange_hint, "--"));

		if (trafficSum != null) {
			everydayTv.setText(getString(R.string.everyday_give, trafficSum.getFreeAmount()));
			activityTv.setText(getString(R.string.activity_give, trafficSum.getActiveAmount()));
			taoCoinTv.setText(getString(R.string.tao_coin_exchange, trafficSum.getCoinAmount()));
		} else {
			everydayTv.setText(getString(R.string.everyday_give, "--"));
			activityTv.setText(getString(R.string.activity_give, "--"));
			taoCoinTv.setText(getString(R.string.tao_coin_exchange, "--"));
		}

		EventTracker.tbsMyTimePV();
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (trafficSumTask != null) {
			// cancel(true) may interrupt the running request. Clearing the field means
			// onPostExecute of a cancelled task is not paired with a live reference.
			trafficSumTask.cancel(true);
			trafficSumTask = null;
		}

		if (userCoinTask != null) {
			userCoinTask.cancel(true);
			userCoinTask = null;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Runs on every resume, so returning from the offer wall or the package list refreshes
		// both amounts.
		loadTrafficSum();
		loadUserCoin();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_bar_back:
			finish();
			break;
		case R.id.gain_time_btn:
			onGainTimeClick();
			break;
		case R.id.exchange_time_btn:
			onExchangeTimeClick();
			break;
		}
	}

	private void loadTrafficSum() {
		if (trafficSumTask == null
				|| AsyncTask.Status.FINISHED == trafficSumTask.getStatus()) {
			trafficSumTask = new TrafficSumTask();
		}

		trafficSumTask.executeParallel(new Void[0]);
	}

	private void loadUserCoin() {
		if (userCoinTask == null
				|| AsyncTask.Status.FINISHED == userCoinTask.getStatus()) {
			userCoinTask = new UserCoinTask();
		}

		userCoinTask.executeParallel(new Void[0]);
	}


	/**
	 * 获取时长响应
	 */
	private void onGainTimeClick() {
		// 未登录时先登录，不打开时长墙
		if (!LoginState.hasLogin()) {
			new LoginManager().autoLogin(true);
		} else {
			timeManager.openTimeOfferWall();
		}
	}

	/**
	 * 兑换时长响应
	 */
	private void onExchangeTimeClick() {
		startActivity(new Intent(this, PackageListActivity.class));
	}


	/**
	 * 加载流量总数任务
	 */
	class TrafficSumTask extends ParallelAsyncTask {

		@Override
		protected Object doInBackground(Object[] params) {
			// executeParallel is called with a Void[], so this cast matches what loadTrafficSum
			// passes in.
			return queryTrafficSum((Void[]) params);
		}


		@Override
		protected void onPostExecute(Object result) {
			showTrafficSum((MtopResult) result);
		}

		protected MtopResult queryTrafficSum(Void... params) {
			return trafficService.requestTrafficSum();
		}

		/**
		 * Runs on the UI thread after the request. On failure or missing data the labels keep
		 * their cached or placeholder text.
		 */
		protected void showTrafficSum(MtopResult result) {
			super.onPostExecute(result);
			if (result.isSuccess() && result.getData() != null) {
				MtopAlicomTaowifiTrafficSumResponseData data = (MtopAlicomTaowifiTrafficSumResponseData) result.getData();
				everydayTv.setText(getString(R.string.everyday_give, data.getFreeAmount()));
				activityTv.setText(getString(R.string.activity_give, data.getActiveAmount()));
				taoCoinTv.setText(getString(R.string.tao_coin_exchange, data.getCoinAmount()));
			}
		}
	}


	/**
	 * 加载淘宝币总数任务
	 */
	class UserCoinTask extends ParallelAsyncTask {

		@Override
		protected Object doInBackground(Object[] params) {
			return queryUserCoin((Void[]) params);
		}


		@Override
		protected void onPostExecute(Object result) {
			showUserCoin((MtopResult) result);
		}

		protected MtopResult queryUserCoin(Void... params) {
			return coinService.requestUserCoin();
		}

		/**
		 * A null result leaves the hint unchanged. On failure, error codes listed in
		 * BizErrorCodes.mErrMap get a specific message from ErrorRemind, and any other code gets a
		 * generic network-exception toast.
		 */
		protected void showUserCoin(MtopResult result) {
			if (result != null) {
				if (result.isSuccess()) {
					MtopAlicomTaowifiUserCoinResponseData data
							= (MtopAlicomTaowifiUserCoinResponseData) result.getData();
					if (data != null) {
						exchangeHintTv.setText(getString(R.string.tao_coin_exchange_hint, data.getCoin()));
					}
				} else {
					if (result != null && BizErrorCodes.mErrMap.containsKey(result.getErrCode())) {
						ErrorRemind.EorMsgRemind(MineTimeActivity.this, result.getErrCode());
					} else {
						UiHelper.showToast(MineTimeActivity.this, getString(R.string.network_exception));
					}
				}
			}

			// The parent's onPostExecute is called after display in every branch, including the
			// null case.
			super.onPostExecute(result);
		}
	}
}
