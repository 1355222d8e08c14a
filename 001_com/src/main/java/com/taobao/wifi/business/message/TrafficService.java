/*
 * Wraps six traffic-related server calls: consuming, taking, summing, listing exchange records,
 * deleting exchange records, and exchanging a package. Each builds its own request, sends it
 * through the three-argument request helper inherited from BaseMtopApi, and returns the MtopResult
 * as is. When a result is unsuccessful a log line records the result text and the milliseconds
 * since the method began. All calls except trafficConsume check result for null before logging.
 * The only outside state read is the application's static context, used for the ttid in the sum
 * call.
 */
package com.taobao.wifi.business.message;

import android.content.Context;

import com.taobao.wifi.R;
import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.business.mtop.MtopResult;
import com.taobao.wifi.business.mtop.tiaffic.MtopAlicomTaowifiTrafficConsumeRequest;
import com.taobao.wifi.business.mtop.tiaffic.MtopAlicomTaowifiTrafficConsumeResponse;
import com.taobao.wifi.business.mtop.tiaffic.MtopAlicomTaowifiTrafficConsumeResponseData;
import com.taobao.wifi.business.mtop.tiaffic.MtopAlicomTaowifiTrafficExchangeRecordDeleteRequest;
import com.taobao.wifi.business.mtop.tiaffic.MtopAlicomTaowifiTrafficExchangeRecordDeleteResponse;
import com.taobao.wifi.business.mtop.tiaffic.MtopAlicomTaowifiTrafficExchangeRecordDeleteResponseData;
import com.taobao.wifi.business.mtop.tiaffic.MtopAlicomTaowifiTrafficExchangeRecordRequest;
import com.taobao.wifi.business.mtop.tiaffic.MtopAlicomTaowifiTrafficExchangeRecordResponse;
import com.taobao.wifi.business.mtop.tiaffic.MtopAlicomTaowifiTrafficExchangeRecordResponseData;
import com.taobao.wifi.business.mtop.tiaffic.MtopAlicomTaowifiTrafficExchangeRequest;
import com.taobao.wifi.business.mtop.tiaffic.MtopAlicomTaowifiTrafficExchangeResponse;
import com.taobao.wifi.business.mtop.tiaffic.MtopAlicomTaowifiTrafficExchangeResponseData;
import com.taobao.wifi.business.mtop.tiaffic.MtopAlicomTaowifiTrafficSumRequest;
import com.taobao.wifi.business.mtop.tiaffic.MtopAlicomTaowifiTrafficSumResponse;
import com.taobao.wifi.business.mtop.tiaffic.MtopAlicomTaowifiTrafficSumResponseData;
import com.taobao.wifi.business.mtop.tiaffic.MtopAlicomTaowifiTrafficTakeRequest;
import com.taobao.wifi.business.mtop.tiaffic.MtopAlicomTaowifiTrafficTakeResponse;
import com.taobao.wifi.business.mtop.tiaffic.MtopAlicomTaowifiTrafficTakeResponseData;
import com.taobao.wifi.app.Constants;
import com.taobao.wifi.utils.applog.AppLogUtils;
import com.taobao.wifi.utils.common.StringUtils;

/**
 * Adds no fields; every method builds a fresh request, so calls do not depend on one another.
 */
public class TrafficService extends BaseMtopApi {

    public TrafficService(Context context) {
        super(context);
    }

    /**
     * The equipment id is forwarded as given, even if null or empty, unlike getTrafficSumResult
     * which skips empty ids.
     */
    public MtopResult<MtopAlicomTaowifiTrafficConsumeResponseData> trafficConsume(String equipId) {

        long start = System.currentTimeMillis();
        MtopAlicomTaowifiTrafficConsumeRequest request =
                new MtopAlicomTaowifiTrafficConsumeRequest();
        request.setEquipId(equipId);

        // No MethodEnum or EntranceEnum is given, so the helper's default is used for this and
        // every other call in this class.
        MtopResult<MtopAlicomTaowifiTrafficConsumeResponseData> result =
                request(request, MtopAlicomTaowifiTrafficConsumeResponse.class,
                        MtopAlicomTaowifiTrafficConsumeResponseData.class);

        if ((!result.isSuccess())) {
            AppLogUtils.appendLog("调用服务端traffic.consume接口 失败，返回：" + result.toString(), System
                    .currentTimeMillis() - start);
        }

        return result;
    }

    public MtopResult<MtopAlicomTaowifiTrafficTakeResponseData> getTrafficTakeResult() {

        long start = System.currentTimeMillis();
        MtopAlicomTaowifiTrafficTakeRequest request = new MtopAlicomTaowifiTrafficTakeRequest();
        // Sends the numeric version code from Constants, where the POI service sends the version
        // name.
        request.setAppVersionCode(Constants.getVersionCode());

        MtopResult<MtopAlicomTaowifiTrafficTakeResponseData> result =
                request(request, MtopAlicomTaowifiTrafficTakeResponse.class,
                        MtopAlicomTaowifiTrafficTakeResponseData.class);

        // The null check means a null result is returned silently, with no log line.
        if ((result != null && !result.isSuccess())) {
            AppLogUtils.appendLog("调用服务端traffic.take接口 失败，返回：" + result.toString(), System
                    .currentTimeMillis() - start);
        }

        return result;
    }

    public MtopResult<MtopAlicomTaowifiTrafficSumResponseData> getTrafficSumResult(String equipId) {
        long start = System.currentTimeMillis();
        MtopAlicomTaowifiTrafficSumRequest req = new MtopAlicomTaowifiTrafficSumRequest();
        // An empty or null equipment id leaves the field unset on the request instead of sending
        // an empty value.
        if (!(StringUtils.isEmpty(equipId))) {
            req.setEquipId(equipId);
        }

        // Reads the ttid string resource through the static WifiAssistApplication.mContext, so
        // that context must be set before this call or it throws NullPointerException.
        req.setTtid(WifiAssistApplication.mContext.getString(R.string.ttid));

        MtopResult<MtopAlicomTaowifiTrafficSumResponseData> result =
                request(req, MtopAlicomTaowifiTrafficSumResponse.class,
                        MtopAlicomTaowifiTrafficSumResponseData.class);

        if ((result != null && !result.isSuccess())) {
            AppLogUtils.appendLog("调用服务端traffic.sum接口 失败，返回：" + result.toString(), System
                    .currentTimeMillis() - start);
        }
        return result;
    }

    /**
     * Limit and offset are copied without bounds checks, so zero or negative values reach the
     * server unchanged.
     */
    public MtopResult<MtopAlicomTaowifiTrafficExchangeRecordResponseData> getTrafficRecordResult(
            long limit, long offset) {
        long start = System.currentTimeMillis();
        MtopAlicomTaowifiTrafficExchangeRecordRequest req =
                new MtopAlicomTaowifiTrafficExchangeRecordRequest();
        req.setLimit(limit);
        req.setOffset(offset);

        MtopResult<MtopAlicomTaowifiTrafficExchangeRecordResponseData> result =
                request(req, MtopAlicomTaowifiTrafficExchangeRecordResponse.class,
                        MtopAlicomTaowifiTrafficExchangeRecordResponseData.class);

        // The elapsed time covers request building and the network call, since start was taken
        // first.
        if ((result != null && !result.isSuccess())) {
            AppLogUtils.appendLog("调用服务端traffic.record接口 失败，返回：" + result.toString(),
                    System.currentTimeMillis() - start);
        }
        return result;

    }

    /**
     * No fields are set on the request; it is sent exactly as constructed.
     */
    public MtopResult<MtopAlicomTaowifiTrafficExchangeRecordDeleteResponseData> getTrafficRecordDeleteResult() {
        long start = System.currentTimeMillis();
        MtopAlicomTaowifiTrafficExchangeRecordDeleteRequest req =
                new MtopAlicomTaowifiTrafficExchangeRecordDeleteRequest();

        MtopResult<MtopAlicomTaowifiTrafficExchangeRecordDeleteResponseData> result =
                request(req, MtopAlicomTaowifiTrafficExchangeRecordDeleteResponse.class,
                        MtopAlicomTaowifiTrafficExchangeRecordDeleteResponseData.class);

        if ((result != null && !result.isSuccess())) {
            AppLogUtils.appendLog("调用服务端traffic.record接口 失败，返回：" + result.toString(),
                    System.currentTimeMillis() - start);
        }
        return result;
    }

    /**
     * The package id is the only input and is forwarded as an int without validation.
     */
    public MtopResult<MtopAlicomTaowifiTrafficExchangeResponseData> getTrafficExchangeResult(
            int packageId) {
        long start = System.currentTimeMillis();
        MtopAlicomTaowifiTrafficExchangeRequest req =
                new MtopAlicomTaowifiTrafficExchangeRequest();
        req.setPackageId(packageId);

        MtopResult<MtopAlicomTaowifiTrafficExchangeResponseData> result =
                request(req, MtopAlicomTaowifiTrafficExchangeResponse.class,
                        MtopAlicomTaowifiTrafficExchangeResponseData.class);

        // Logged only on a non-null failed result; a success returns with no log.
        if ((result != null && !result.isSuccess())) {
            AppLogUtils.appendLog("调用服务端traffic.exchange接口 失败，返回：" + result.toString(),
                    System.currentTimeMillis() - start);
        }
        return result;
    }
}
