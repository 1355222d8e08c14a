package com.brinetor.dm.android.listener;

import com.brinetor.dm.android.model.ErrorInfo;
import com.brinetor.dm.android.model.Point;

/** Stand-in for the offer-wall SDK's points-query callback, written from TimerController. */
public interface CheckPointListener {
    void onError(ErrorInfo error);

    void onResponse(Point point);
}
