package com.taobao.wifi.business.appcenter.detail;

import com.taobao.software.api.builder.ApiRequestBuilder;
import com.taobao.taoapp.api.Req_GetAppDetail;
import com.taobao.wifi.business.appcenter.BaseTaoappBusiness;

/**
 * 应用详情：the getAppDetail call; the answer (Res_GetAppDetail) reaches the listener.
 */
public class AppDetailBusiness extends BaseTaoappBusiness {

    /**
     * @param recommendNum how many recommended apps the detail carries
     */
    public void loadDetail(String appId, String apkId, int recommendNum) {
        Req_GetAppDetail req = new Req_GetAppDetail();
        req.setAppId(appId == null ? null : Long.valueOf(appId));
        req.setApkId(apkId == null ? null : Long.valueOf(apkId));
        req.setRecommendNum(recommendNum);
        sendRequest(new ApiRequestBuilder().addCall(1, "getAppDetail", req));
    }
}
