package com.taobao.wifi.business.request;

import android.content.Context;

import com.taobao.wifi.business.message.ActivateShareApi;
import com.taobao.wifi.business.mtop.MtopResult;
import com.taobao.wifi.business.mtop.activate.MtopAlicomTaowifiActivateNeedResponseData;

/**
 * 客户端激活的服务端调用 (activate.need, activate), for ClientActivate. Blocking: call off the main
 * thread.
 */
public class MtopActivationHelper {

    private final ActivateShareApi api;

    public MtopActivationHelper(Context context) {
        api = new ActivateShareApi(context);
    }

    public MtopResult<MtopAlicomTaowifiActivateNeedResponseData> checkActivationNeed() {
        return api.activityNeed();
    }

    public MtopResult activate(String code) {
        return api.activity(code);
    }
}
