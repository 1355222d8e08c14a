package com.taobao.wifi.business.service;

import android.content.Context;

import com.taobao.wifi.business.mtop.MtopResult;
import com.taobao.wifi.business.mtop.tiaffic.MtopAlicomTaowifiTrafficConsumeResponseData;
import com.taobao.wifi.wificonnect.common.Result;
import com.taobao.wifi.wificonnect.connect.ConnectManager;

/**
 * 流量(时长)业务：以本设备的设备id调用traffic.consume接口
 * (只有心跳服务用到的成员)
 */
public class TrafficService {

    private final Context context;

    private final com.taobao.wifi.business.message.TrafficService trafficApi;

    public TrafficService(Context context) {
        this.context = context;
        this.trafficApi = new com.taobao.wifi.business.message.TrafficService(context);
    }

    /**
     * 心跳上报，返回扣减后的余额
     */
    public MtopResult<MtopAlicomTaowifiTrafficConsumeResponseData> trafficConsume() {
        Result<String> equipId = ConnectManager.instance(context).getEquipId();
        return trafficApi.trafficConsume(equipId.isSuccess() ? equipId.getData() : null);
    }
}
