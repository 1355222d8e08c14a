package com.amap.api.location;

import android.location.LocationListener;

/**
 * Stand-in for the location SDK's listener, written from MapActivity's calls: Android's
 * {@link LocationListener} plus the SDK's own fix callback.
 */
public interface AMapLocationListener extends LocationListener {
    void onLocationChanged(AMapLocation location);
}
