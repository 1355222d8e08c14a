package com.taobao.dm.android.listener;

import com.taobao.dm.android.model.ConfigResponse;
import com.taobao.dm.android.model.ErrorInfo;

/**
 * Stand-in for the offer-wall SDK's request callback, written from its callers (OfferManager):
 * one answer or one error per request.
 */
public interface RequestListener {
    void onSuccess(ConfigResponse response);

    void onError(ErrorInfo errorInfo);
}
