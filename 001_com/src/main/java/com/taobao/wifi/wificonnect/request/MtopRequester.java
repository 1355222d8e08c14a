/*
 * Holds a Context and forwards MTOP data objects to the static requestSync of the mtop package,
 * always with GET. request chooses a gateway URL from the SDK's global environment mode.
 * requestDefault and requestAlternate pass null as the URL instead, leaving the choice to
 * requestSync.
 */
package com.taobao.wifi.wificonnect.request;

import android.content.Context;

import com.taobao.wifi.wificonnect.common.Result;
import com.taobao.wifi.wificonnect.mtop.dataobject.MtopResultHolder;

import mtopsdk.mtop.domain.IMTOPDataObject;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.global.SDKConfig;

public class MtopRequester {
    private Context context;

    public MtopRequester(Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return context;
    }

    /**
     * responseDataClazz is a raw Class, so nothing ties it to T at compile time; a mismatch shows
     * up only when the result is used.
     */
    public final <T> Result<MtopResultHolder<T>> request(IMTOPDataObject mtopRequest, Class responseDataClazz) {
        return  com.taobao.wifi.wificonnect.mtop.MtopRequester.requestSync(context, mtopRequest, responseDataClazz, MethodEnum.GET, getServerUrl());
    }
    public final <T> Result<MtopResultHolder<T>> requestDefault(IMTOPDataObject mtopRequest, Class responseDataClazz) {
        return  com.taobao.wifi.wificonnect.mtop.MtopRequester.requestSync(context, mtopRequest, responseDataClazz, MethodEnum.GET, null);
    }
    public final <T> Result<MtopResultHolder<T>> requestAlternate(IMTOPDataObject mtopRequest, Class responseDataClazz) {
        return  com.taobao.wifi.wificonnect.mtop.MtopRequester.requestSync(context, mtopRequest, responseDataClazz, MethodEnum.GET, null);
    }
    /**
     * ONLINE and any mode not listed share the production gateway. PREPARE uses the pre-release
     * gateway. TEST returns testServerUrl, which is declared null here.
     */
    private String getServerUrl() {
        switch (SDKConfig.getInstance().getGlobalEnvMode()) {
            case ONLINE:
                return "http://gateway.example/gw";
            case PREPARE:
                return "http://pre-gateway.example/gw";
            case TEST:
                return testServerUrl;
            default:
                return "http://gateway.example/gw";
        }
    }
    public final static String testServerUrl = null;
}
