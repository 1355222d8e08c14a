package com.taobao.dm.android.manager;

import android.content.Context;

import com.taobao.dm.android.listener.CheckPointListener;
import com.taobao.dm.android.model.ErrorInfo;

/**
 * Stand-in for the offer-wall SDK's points query, written from TimerController. The points come
 * from the ad server, which is not rebuilt: every query answers with an error.
 */
public class PointManager {
    private static PointManager instance;

    public static PointManager getInstance(Context context) {
        if (instance == null) {
            instance = new PointManager();
        }
        return instance;
    }

    public void checkPoint(CheckPointListener listener) {
        listener.onError(new ErrorInfo(-1, "offer-wall server not available"));
    }
}
