/*
 * Supplies a device id as a Result, first from the id XState already holds. Only when that is
 * empty does it send the UTDevice utdid in a new-device-id request through MtopRequester and read
 * the id from the response. Every failure, including a successful call that carries no id, comes
 * back as an MTOP_ERROR result rather than an exception.
 */
package com.taobao.wifi.wificonnect.service;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.wifi.wificonnect.common.ERROR;
import com.taobao.wifi.wificonnect.common.Result;
import com.taobao.wifi.wificonnect.mtop.dataobject.MtopResultHolder;
import com.taobao.wifi.wificonnect.mtop.dataobject.sys.MtopSysNewDeviceIdRequest;
import com.taobao.wifi.wificonnect.mtop.dataobject.sys.MtopSysNewDeviceIdResponse;
import com.taobao.wifi.wificonnect.mtop.dataobject.sys.MtopSysNewDeviceIdResponseData;
import com.taobao.wifi.wificonnect.request.MtopRequester;
import com.ut.device.UTDevice;

import mtopsdk.mtop.domain.EntranceEnum;
import mtopsdk.xstate.XState;

/**
 * Device id fetching
 */
public final class DeviceIdService extends BaseService {

    private Context context;

    private MtopRequester deviceIdClient;

    public DeviceIdService(Context context) {
	super(context);
	this.context = context;
	this.deviceIdClient = new MtopRequester(context);
    }

    /**
     * get device id
     */
    public final Result<String> getDeviceId() {

	Result<String> result = null;
	// A non-empty cached id is returned at once and no request is sent.
	String deviceId = XState.getDeviceId();
	if (!TextUtils.isEmpty(deviceId)) {
	    // 设置设备号
	    result = Result.success(deviceId);
	} else {
	    if (TextUtils.isEmpty(deviceId)) {
		// query from mtop
		// 获取utdid
		String utdid = UTDevice.getUtdid(this.context);
		// 进行mtop请求
		MtopSysNewDeviceIdRequest newDeviceIdRequest = new MtopSysNewDeviceIdRequest();
		newDeviceIdRequest.setDevice_global_id(utdid);

		EntranceEnum entranceEnum = EntranceEnum.Api4;

		// A failed request is returned with its detail message. A successful one is unwrapped as a
		// MtopResultHolder holding MtopSysNewDeviceIdResponseData, which relies on the requester
		// building the holder from the class passed here.
		Result response = deviceIdClient.requestAlternate(newDeviceIdRequest, MtopSysNewDeviceIdResponse.class);
		if (response.isSuccess()) {
		    MtopResultHolder mtopResultHolder = (MtopResultHolder) response.getData();
		    if (mtopResultHolder != null) {
			MtopSysNewDeviceIdResponseData mtopSysNewDeviceIdResponseData = (MtopSysNewDeviceIdResponseData) mtopResultHolder.getData();
			if (mtopSysNewDeviceIdResponseData != null) {
			    deviceId = mtopSysNewDeviceIdResponseData.getDevice_id();
			    if (TextUtils.isEmpty(deviceId)) {
				return Result.error(ERROR.MTOP_ERROR, "deviceId is null，" + response.toString());
			    }
			}
		    }
		} else {
		    return Result.error(ERROR.MTOP_ERROR, response.getErrDetailMsg());
		}
	    }
	    // This is reached when the request succeeded but the holder or its data was null. deviceId
	    // is then still the empty value from XState, so the answer is the "equipId is null" error.
	    if (TextUtils.isEmpty(deviceId)) {
		result = Result.error(ERROR.MTOP_ERROR, "equipId is null");
	    } else {
		result = Result.success(deviceId);
	    }
	}
	return result;
    }
}
