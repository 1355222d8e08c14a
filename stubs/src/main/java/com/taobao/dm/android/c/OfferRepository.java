package com.taobao.dm.android.c;

import android.content.Context;

import com.taobao.dm.android.listener.RequestListener;
import com.taobao.dm.android.model.ErrorInfo;
import com.taobao.dm.android.util.Logger2;

/**
 * Stand-in for the offer-wall SDK's data source, written from OfferManager. The offer-wall server
 * is an ad service that is not rebuilt: nothing is sent, every query answers its listener at once
 * with an error naming the URL it would have used, and reports are only logged.
 */
public class OfferRepository {
    public static final int ERROR_NO_SERVER = -1;

    private final Logger2 logger = new Logger2(OfferRepository.class.getSimpleName());

    public OfferRepository(Context context) {
    }

    public void fetchConfig(RequestListener listener) {
        unavailable(ApiUrls.configUrl, listener);
    }

    public void requestConfig(RequestListener listener) {
        unavailable(ApiUrls.configUrl, listener);
    }

    public void fetchByType(int type, RequestListener listener) {
        unavailable(ApiUrls.listUrl, listener);
    }

    public void getOfferList(String placeId, RequestListener listener) {
        unavailable(ApiUrls.listUrl, listener);
    }

    public void queryOfferInfo(String adId, RequestListener listener) {
        unavailable(ApiUrls.viewUrl, listener);
    }

    public void loadOffer(String adId, RequestListener listener) {
        unavailable(ApiUrls.taskUrl, listener);
    }

    public void sendReport(String url, String adId, String position) {
        logger.info("report not sent (no offer-wall server): " + adId + " " + position);
    }

    private void unavailable(String url, RequestListener listener) {
        if (listener != null) {
            listener.onError(new ErrorInfo(ERROR_NO_SERVER, "offer-wall server not available: " + url));
        }
    }
}
