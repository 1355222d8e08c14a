package com.brinetor.dm.android.listener;

import com.brinetor.dm.android.model.ConfigResponse;
import com.brinetor.dm.android.model.ErrorInfo;

/**
 * Stand-in for the offer-wall SDK's request callback, written from its callers (AdManager):
 * one answer or one error per request.
 */
public interface RequestListener {
    void onSuccess(ConfigResponse response);

    void onError(ErrorInfo errorInfo);
}
