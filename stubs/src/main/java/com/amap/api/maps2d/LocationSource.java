package com.amap.api.maps2d;

import android.location.Location;

/**
 * Stand-in for the map SDK's location source, written from MapActivity's calls: the map activates
 * it when "my location" is enabled and hands it a listener for the fixes it finds.
 */
public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
