package com.taobao.dm.android.listener;

import com.taobao.dm.android.model.ErrorInfo;
import com.taobao.dm.android.model.Point;

/** Stand-in for the offer-wall SDK's points-query callback, written from TimerController. */
public interface CheckPointListener {
    void onError(ErrorInfo error);

    void onResponse(Point point);
}
