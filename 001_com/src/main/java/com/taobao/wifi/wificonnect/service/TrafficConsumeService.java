/*
 * Fetches this device's traffic usage figures from the server and copies them into the stored row
 * of the logged-in user. It gets the device id from DeviceIdService and sends it in a traffic
 * consume request. On success it writes the amount, free, retract and total figures plus the
 * update time to the User row found by XState's user id. If the device id cannot be obtained, that
 * error result is returned unchanged.
 */
package com.taobao.wifi.wificonnect.service;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.wifi.wificonnect.common.ERROR;
import com.taobao.wifi.wificonnect.common.Result;
import com.taobao.wifi.wificonnect.database.dao.UserDao;
import com.taobao.wifi.wificonnect.database.entity.User;
import com.taobao.wifi.wificonnect.mtop.dataobject.MtopResultHolder;
import com.taobao.wifi.wificonnect.mtop.dataobject.discharge.MtopAlicomTaowifiTrafficConsumeRequest;
import com.taobao.wifi.wificonnect.mtop.dataobject.discharge.MtopAlicomTaowifiTrafficConsumeResponse;
import com.taobao.wifi.wificonnect.mtop.dataobject.discharge.MtopAlicomTaowifiTrafficConsumeResponseData;
import com.taobao.wifi.wificonnect.request.MtopRequester;

import java.util.Date;

import mtopsdk.xstate.XState;

public final class TrafficConsumeService extends BaseService {

    private MtopRequester mtopClient;

    public TrafficConsumeService(Context context) {
	super(context);
	this.mtopClient = new MtopRequester(context);
    }

    /**
     * sync traffic consume amount from server
     */
    public final Result syncTrafficConsume() {
        
	// 先获取设备号
	Result deviceIdResult = new DeviceIdService(context).getDeviceId();
	if(deviceIdResult.isSuccess()) {
	    String equipId = (String)deviceIdResult.getData();
	    if(!TextUtils.isEmpty(equipId)) {
		MtopAlicomTaowifiTrafficConsumeRequest request = new MtopAlicomTaowifiTrafficConsumeRequest();
		request.setEquipId(equipId);
		// The result variable is reused: from here on it holds the traffic request result, which
		// is also what the method returns.
		deviceIdResult = mtopClient.requestDefault(request, MtopAlicomTaowifiTrafficConsumeResponse.class);
	    } else {
		deviceIdResult = Result.error(ERROR.MTOP_ERROR, "equipId is null");
	    }
	    // The instanceof check also rejects a success whose data is null, so nothing is written in
	    // that case.
	    if(deviceIdResult.isSuccess() && deviceIdResult.getData() instanceof MtopResultHolder) {
		MtopResultHolder holder = (MtopResultHolder)deviceIdResult.getData();
		if(holder != null) {
		    MtopAlicomTaowifiTrafficConsumeResponseData responseData = (MtopAlicomTaowifiTrafficConsumeResponseData)holder.getData();
		    if(responseData != null) {
			// With no user id in XState, or no stored row for it, the figures are not saved and no
			// new User row is created, yet the request result is still returned as a success.
			String uid = XState.getUserId();
			if(!TextUtils.isEmpty(uid)) {
			    UserDao userDao = getDatabaseHelper().getUserDao();
			    User user = userDao.findOne("uid", uid);
			    if(user != null) {
				user.setAmount(responseData.getAmount());
				user.setFreeAmount(responseData.getFreeAmount());
				user.setRetractAmount(responseData.getRetractAmount());
				user.setTotalAmount(responseData.getTotalAmount());
				user.setUpdateTime(new Date());
				userDao.createOrUpdate(user);
			    }
			}
		    }
		}
	    }
	}
	return deviceIdResult;
    }
}
