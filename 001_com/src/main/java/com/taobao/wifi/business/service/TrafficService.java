package com.taobao.wifi.business.service;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.wifi.business.datebase.dao.TrafficSumDao;
import com.taobao.wifi.business.datebase.entity.TrafficSum;
import com.taobao.wifi.business.mtop.MtopResult;
import com.taobao.wifi.business.mtop.tiaffic.MtopAlicomTaowifiTrafficConsumeResponseData;
import com.taobao.wifi.business.mtop.tiaffic.MtopAlicomTaowifiTrafficExchangeRecordDeleteResponseData;
import com.taobao.wifi.business.mtop.tiaffic.MtopAlicomTaowifiTrafficExchangeRecordResponseData;
import com.taobao.wifi.business.mtop.tiaffic.MtopAlicomTaowifiTrafficExchangeResponseData;
import com.taobao.wifi.business.mtop.tiaffic.MtopAlicomTaowifiTrafficSumResponseData;
import com.taobao.wifi.wificonnect.common.Result;
import com.taobao.wifi.wificonnect.connect.ConnectManager;

import mtopsdk.xstate.XState;

/**
 * 时长业务：心跳扣减（以本设备的设备id调用traffic.consume接口）、时长总数（本地保存一份）、
 * 淘金币兑换套餐、兑换记录及清除
 */
public class TrafficService extends BaseBusinessService {

	private com.taobao.wifi.business.message.TrafficService trafficClient;

	public TrafficService(Context context) {
		super(context);
		trafficClient = new com.taobao.wifi.business.message.TrafficService(context);
	}

	/**
	 * 心跳上报，返回扣减后的余额
	 */
	public MtopResult<MtopAlicomTaowifiTrafficConsumeResponseData> trafficConsume() {
		Result<String> equipId = ConnectManager.instance(context).getEquipId();
		return trafficClient.trafficConsume(equipId.isSuccess() ? equipId.getData() : null);
	}

	/**
	 * The sum stored for the signed-in user by the last successful sum or exchange; null when
	 * nobody is signed in or nothing is stored yet.
	 */
	public TrafficSum getTrafficSum() {
		String userId = XState.getUserId();
		if (TextUtils.isEmpty(userId)) {
			return null;
		}
		TrafficSumDao dao = getDatabaseHelper().getTrafficSumDao();
		return dao == null ? null : dao.getTrafficSumByUId(userId);
	}

	/**
	 * Fetches the user's minutes; a success is stored as the user's sum (what getTrafficSum shows
	 * at once next time).
	 */
	public MtopResult<MtopAlicomTaowifiTrafficSumResponseData> requestTrafficSum() {
		MtopResult<MtopAlicomTaowifiTrafficSumResponseData> mtopResult =
				trafficClient.getTrafficSumResult(XState.getDeviceId());
		if (mtopResult != null && mtopResult.isSuccess() && mtopResult.getData() != null) {
			MtopAlicomTaowifiTrafficSumResponseData data = mtopResult.getData();
			TrafficSum trafficSum = loadTrafficSum(data.getUserId());
			trafficSum.setMtopAlicomTaowifiTrafficSumResponseData(data);
			saveTrafficSum(trafficSum);
		}
		return mtopResult;
	}

	/**
	 * Buys the package with coins. The new balance is stored; the caller tells AmountNotifier.
	 */
	public MtopResult<MtopAlicomTaowifiTrafficExchangeResponseData> requesTrafficExchange(int packageId) {
		MtopResult<MtopAlicomTaowifiTrafficExchangeResponseData> mtopResult =
				trafficClient.getTrafficExchangeResult(packageId);
		if (mtopResult != null && mtopResult.isSuccess() && mtopResult.getData() != null) {
			MtopAlicomTaowifiTrafficExchangeResponseData data = mtopResult.getData();
			TrafficSum trafficSum = loadTrafficSum(data.getUserId());
			trafficSum.setMtopAlicomTaowifiTrafficExchangeResponseData(data);
			saveTrafficSum(trafficSum);
		}
		return mtopResult;
	}

	public MtopResult<MtopAlicomTaowifiTrafficExchangeRecordResponseData> requestTrafficExchangeRecord(long limit,
			long offset) {
		return trafficClient.getTrafficRecordResult(limit, offset);
	}

	public MtopResult<MtopAlicomTaowifiTrafficExchangeRecordDeleteResponseData> requestCleanRecord() {
		return trafficClient.getTrafficRecordDeleteResult();
	}

	/**
	 * The stored row of the user the response names (else the signed-in user), or a new one for
	 * that user.
	 */
	private TrafficSum loadTrafficSum(String userId) {
		if (TextUtils.isEmpty(userId)) {
			userId = XState.getUserId();
		}
		TrafficSumDao dao = getDatabaseHelper().getTrafficSumDao();
		TrafficSum trafficSum = (dao == null || TextUtils.isEmpty(userId)) ? null : dao.getTrafficSumByUId(userId);
		if (trafficSum == null) {
			trafficSum = new TrafficSum();
		}
		trafficSum.setUserId(userId);
		return trafficSum;
	}

	/**
	 * A row without a user id is not stored (the column is unique and not null).
	 */
	private void saveTrafficSum(TrafficSum trafficSum) {
		TrafficSumDao dao = getDatabaseHelper().getTrafficSumDao();
		if (dao != null && !TextUtils.isEmpty(trafficSum.getUserId())) {
			dao.createOrUpdate(trafficSum);
		}
	}
}
