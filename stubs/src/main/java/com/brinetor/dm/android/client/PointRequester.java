package com.brinetor.dm.android.client;

import android.content.Context;

import com.brinetor.dm.android.listener.CheckPointListener;
import com.brinetor.dm.android.model.ErrorInfo;

/**
 * Stand-in for the offer-wall SDK's points query, written from TimerController. The points come
 * from the ad server, which is not rebuilt: every query answers with an error.
 */
public class PointRequester {
    private static PointRequester instance;

    public static PointRequester getInstance(Context context) {
        if (instance == null) {
            instance = new PointRequester();
        }
        return instance;
    }

    public void checkPoint(CheckPointListener listener) {
        listener.onError(new ErrorInfo(-1, "offer-wall server not available"));
    }
}
