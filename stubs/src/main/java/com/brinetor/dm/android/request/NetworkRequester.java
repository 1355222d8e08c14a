package com.brinetor.dm.android.request;

import android.content.Context;

import com.brinetor.dm.android.listener.RequestListener;
import com.brinetor.dm.android.model.ErrorInfo;
import com.brinetor.dm.android.util.Logger2;

/**
 * Stand-in for the offer-wall SDK's data source, written from AdManager. The offer-wall server
 * is an ad service that is not rebuilt: nothing is sent, every query answers its listener at once
 * with an error naming the URL it would have used, and reports are only logged.
 */
public class NetworkRequester {
    public static final int ERROR_NO_SERVER = -1;

    private final Logger2 logger = new Logger2(NetworkRequester.class.getSimpleName());

    public NetworkRequester(Context context) {
    }

    public void requestConfig(RequestListener listener) {
        unavailable(UrlConfig.configUrl, listener);
    }

    public void requestDefault(RequestListener listener) {
        unavailable(UrlConfig.listUrl, listener);
    }

    public void requestPage(int page, RequestListener listener) {
        unavailable(UrlConfig.listUrl, listener);
    }

    public void requestOfferList(String category, RequestListener listener) {
        unavailable(UrlConfig.listUrl, listener);
    }

    public void requestItem(String itemId, RequestListener listener) {
        unavailable(UrlConfig.viewUrl, listener);
    }

    public void requestSection(String sectionId, RequestListener listener) {
        unavailable(UrlConfig.taskUrl, listener);
    }

    public void sendReport(String url, String eventCode, String remark) {
        logger.log("report not sent (no offer-wall server): " + eventCode + " " + remark);
    }

    private void unavailable(String url, RequestListener listener) {
        if (listener != null) {
            listener.onError(new ErrorInfo(ERROR_NO_SERVER, "offer-wall server not available: " + url));
        }
    }
}
