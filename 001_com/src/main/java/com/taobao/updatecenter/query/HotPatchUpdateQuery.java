/*
 * Asks the update service whether a hot patch exists for this device and app version, and passes a
 * usable answer to a registered listener. queryHotPatchUpdateInfo fills a
 * GetHotpatchUpdateInfoRequest with versions, group, API level, maker, model and a network flag
 * from getConnectionType. It sends the request through Mtop and reads the reply within the same
 * call. There is one shared instance from getInstance, and its listener and Application fields
 * persist between calls, so setQueryResult must run before any query whose result should be
 * delivered. The Mtop callback methods have empty bodies and do no work.
 */
package com.taobao.updatecenter.query;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.util.List;

import mtopsdk.mtop.cache.CacheResponseSplitListener;
import mtopsdk.mtop.cache.SplitedCacheItem;
import mtopsdk.mtop.common.MtopCacheEvent;
import mtopsdk.mtop.common.MtopCallback;
import mtopsdk.mtop.common.MtopFinishEvent;
import mtopsdk.mtop.common.MtopHeaderEvent;
import mtopsdk.mtop.common.MtopProgressEvent;
import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;
import mtopsdk.mtop.intf.MtopBuilder;
import mtopsdk.mtop.util.MtopConvert;

/**
 * 发送更新信息的请求，返回更新信息
 */
public class HotPatchUpdateQuery implements CacheResponseSplitListener, MtopCallback.MtopCacheListener,
        MtopCallback.MtopFinishListener, MtopCallback.MtopHeaderListener, MtopCallback.MtopProgressListener {
    /**
     * request = 1 更新请求
     */
    public static final int REQ_TYPE_QUERY_HOTPATCH_UPDATE_LIST = 1;
    /**
     * When this is null, each outcome is only logged and then dropped.
     */
    private  QueryResultListener queryResultListener;
    /**
     * Created on the first getInstance call and then reused for the life of the process.
     */
    private static HotPatchUpdateQuery sInstance = null;
    private Application application;



    private HotPatchUpdateQuery() {
    }

    /**
     * Synchronized so that two threads calling at the same time cannot each create their own
     * instance.
     */
    public static synchronized HotPatchUpdateQuery getInstance() {
        if (sInstance == null) {
            sInstance = new HotPatchUpdateQuery();
        }
        return sInstance;
    }

    /**
     * 发送查询请求
     */
    public void queryHotPatchUpdateInfo(Application app, String mainVersion, String hotpatchVersion, String group) {
        // Kept so that getConnectionType and Mtop.instance use the same Application; each call
        // replaces the one stored by the call before.
        application = app;
        GetHotpatchUpdateInfoRequest updateInfoRequest = new GetHotpatchUpdateInfoRequest();
        updateInfoRequest.setMainVersion(mainVersion);
        updateInfoRequest.setApiLevel(String.valueOf(Build.VERSION.SDK_INT));
        updateInfoRequest.setPatchVersion(hotpatchVersion);
        updateInfoRequest.setGroup(group);
        updateInfoRequest.setBrand(Build.MANUFACTURER);
        updateInfoRequest.setModel(Build.MODEL);
        String netType = getConnectionType(application);
        // A connected Wi-Fi network gives "10". Every other state gives "1", including mobile data
        // and the case where no ConnectivityManager exists.
        updateInfoRequest.setNetStatus("wifi".equals(netType) ? "10" :"1");
        MtopBuilder reqInstance = Mtop.instance(application).build(updateInfoRequest,"600000");
        reqInstance.reqMethod(MethodEnum.GET);
        // The reply is handled from this return value, so the caller does not get control back
        // until it arrives; the callback methods below take no part.
        MtopResponse response = reqInstance.syncRequest();
        if (response.isApiSuccess()) {
            Log.d("hotPatch","response result = " + response.isApiSuccess());
            // If jsonToOutputDO returns null, the call ends after a log line and the listener is
            // never told.
            BaseOutDo outputDO = MtopConvert.jsonToOutputDO(response.getBytedata(),HotPatchInfoResponse.class);
            if(outputDO == null) {
                Log.d("hotPatch","outputDo == null");
                return;
            }

            HotPatchInfoResponse result = (HotPatchInfoResponse)outputDO ;
            HotPatchResultData data = result.getResultData();
            if (data == null) {
                Log.d("hotPatch","result == null");
                return;
            }


            // The check is exact and case-sensitive, so "TRUE" or a null flag counts as
            // unsupported.
            boolean support = "true".equals(data.getUseSupport()) ? true : false;
            if(!support) {
                if(queryResultListener != null) {
                    Log.d("hotPatch","notifyToDownload support");
                    // This is one of only two places that notify the listener; here it gets false
                    // and a null item.
                    queryResultListener.notifyToDownload(support,null);
                }
                return;
            }

            HotPatchListItem resultForWeex = data.getUpdateInfo();
            if(resultForWeex == null ) {
                Log.d("hotPatch", "updateList == null");
                return;
            }
            String url = resultForWeex.getPackageUrl();
            int size = 0;
            // A null or empty size leaves 0. Text that is not a number makes parseInt throw
            // NumberFormatException, which escapes this method.
            if(!TextUtils.isEmpty(resultForWeex.getSize())) {
                size = Integer.parseInt(resultForWeex.getSize());
            }

            // Both conditions must hold. For example, a valid url with size "0" gives size 0, so
            // control goes to the else branch, which logs and notifies no one.
            if (!TextUtils.isEmpty(url) && size > 0) {
                Log.d("hotPatch", "queryResultListener = " + String.valueOf(
                        queryResultListener == null ? null : queryResultListener.getClass()));
                if(queryResultListener != null) {
                    Log.d("hotPatch", "notifyToDownload good");
                    queryResultListener.notifyToDownload(true, resultForWeex);
                }
                return;
            }else {
                Log.d("hotPatch", "empty url");
                return;
            }
        } else if (response.isSessionInvalid()) {
            Log.d("hotPatch", "isSessionInvalid");
        } else if (response.isSystemError() || response.isNetworkError() || response.isExpiredRequest() ||
                response.is41XResult() || response.isApiLockedResult() || response.isMtopSdkError()) {
            Log.d("hotPatch", "response result =  wrong known");
        } else {
            Log.d("hotPatch", "response result =  wrong");
        }

    }

    /**
     * 设置结果监听
     */
    public void setQueryResult(QueryResultListener resultList) {
        queryResultListener = resultList;
    }

    @Override
    public List<SplitedCacheItem> onSplit(MtopResponse mtopResponse) {
        // Returns null and supplies no split cache items.
        return null;
    }

    @Override
    public void onCached(MtopCacheEvent mtopCacheEvent, Object o) {

    }

    @Override
    public void onDataReceived(MtopProgressEvent mtopProgressEvent, Object o) {

    }

    @Override
    public void onHeader(MtopHeaderEvent mtopHeaderEvent, Object o) {

    }

    @Override
    public void onFinished(MtopFinishEvent mtopFinishEvent, Object o) {

    }

    /**
     * Returns "wifi" only when Wi-Fi network info exists and its state is CONNECTED. Every other
     * case returns "none", mobile data included.
     */
    private  String getConnectionType(Context context) {
        String connType = "none";
        ConnectivityManager conn = (ConnectivityManager)context.getSystemService("connectivity");
        if(conn == null) {
            return connType;
        } else {
            NetworkInfo networkInfo = conn.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if(networkInfo != null) {
                NetworkInfo.State wifiState = networkInfo.getState();
                if(NetworkInfo.State.CONNECTED == wifiState) {
                    connType = "wifi";
                    return connType;
                }
            }

            return connType;
        }
    }
}
