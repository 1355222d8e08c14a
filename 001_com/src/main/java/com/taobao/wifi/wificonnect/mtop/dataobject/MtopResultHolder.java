/*
 * Wraps one MtopResponse together with the payload parsed from its data field, and reports both as
 * a Result. fromMtopResponse is the entry point. It stores the response, parses the payload only
 * when the API call succeeded, then calls toResult, which picks an ERROR code from the response's
 * failure flags and retCode. The holder itself travels inside the Result, so callers reach both
 * getMtopResponse and getData through it and can read the raw response even on failure.
 */
package com.taobao.wifi.wificonnect.mtop.dataobject;

import com.google.gson.Gson;
import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.wificonnect.common.ERROR;
import com.taobao.wifi.wificonnect.common.Result;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.util.MtopConvert;

/**
 * Mtop调用返回的结果，实际上是MtopResponse和OutputDO
 */
public class MtopResultHolder<T> {


    private static final String TAG = MtopResultHolder.class.getName();

    // response
    private MtopResponse mtopResponse;

    // data域解析后的数据
    private T data;


    /**
     * 获取底层mtop sdk返回的Response，可以检查错误原因
     */
    public final MtopResponse getMtopResponse() {
        return mtopResponse;
    }

    /**
     * 获取Mtop接口返回的内容
     */
    public final T getData() {
        return data;
    }

    /**
     * 是否成功获取数据的结果
     */
    private Result<MtopResultHolder<T>> toResult() {
        // With no response there is nothing to inspect, so the holder is serialized with Gson into
        // the error text; if that throws, the failure is logged and the text stays empty.
        if (mtopResponse == null) {
            String errorMsg = "";
            try {
                errorMsg = new Gson().toJson(this);
            } catch (Throwable ignore) {
                TaoWifiSdkLog.e(TAG, "toResult", ignore);
            }
            return Result.error(ERROR.MTOP_ERROR, "mtopResponse is null -- " + errorMsg);
        }
        ERROR errorCode = null;
        // Checks run in order and the first true one wins, so a system-error response whose
        // retCode is FAIL_BIZ_NOT_REAL_AUTH still maps to DEFAULT_ERROR; a failure that matches
        // nothing keeps MTOP_ERROR.
        if(!mtopResponse.isApiSuccess()){
        	errorCode = ERROR.MTOP_ERROR;
            if (mtopResponse.isSessionInvalid()) {
            	errorCode = ERROR.SESSION_ERROR;
            } else if (mtopResponse.isNetworkError()) {
            	errorCode = ERROR.WIFI_NETWORK_ERROR;
            } else if (mtopResponse.isSystemError()) {
            	errorCode = ERROR.DEFAULT_ERROR;
            } else if (mtopResponse.isMtopSdkError()) {
            	errorCode = ERROR.MTOP_ERROR;
            } else if ("FAIL_BIZ_NO_AVAILABLE_PHONE".equals(mtopResponse.getRetCode())) {
                // 手机号不可用
            	errorCode = ERROR.FAIL_BIZ_NO_AVAILABLE_PHONE;
            } else if ("FAIL_BIZ_NOT_REAL_AUTH".equals(mtopResponse.getRetCode())) {
                // 手机号未实名认证
            	errorCode = ERROR.FAIL_BIZ_NOT_REAL_AUTH;
            } else if ("FAIL_BIZ_NOT_ENOUGH_TRAFFIC".equals(mtopResponse.getRetCode())) {
                // 流量不足
            	errorCode = ERROR.FAIL_BIZ_NOT_ENOUGH_TRAFFIC;
            } else if ("FAIL_BIZ_NO_AVAILABLE_TODAY".equals(mtopResponse.getRetCode())) {
                // 今日免费流量已达上限
            	errorCode = ERROR.FAIL_BIZ_NO_AVAILABLE_TODAY;
            }
        }
        // On success errorCode is still null, and the response's toString serves as the message in
        // either case.
        return Result.instance(
                mtopResponse.isApiSuccess(),
                errorCode,
                mtopResponse.toString(),
                this);
    }

    public static <T> Result<MtopResultHolder<T>> fromMtopResponse(MtopResponse mtopResponse,
            Class outputCls) {
        MtopResultHolder holder = new MtopResultHolder<>();
        holder.mtopResponse = mtopResponse;

        // data stays null when the response is null, failed, or converts to null, so a success
        // Result can still carry null data.
        if (mtopResponse != null && mtopResponse.isApiSuccess()) {
            BaseOutDo outDo = MtopConvert.mtopResponseToOutputDO(mtopResponse, outputCls);
            if (outDo != null) {
                holder.data = outDo.getData();
            }
        }
        return holder.toResult();
    }
}
