package com.amap.api.location;

import android.location.Location;

/**
 * Stand-in for the location SDK's fix, written from MapActivity's calls: an Android
 * {@link Location} copied from the fix the location manager gave, with a "no error" holder.
 */
public class AMapLocation extends Location {
    AMapLocation(Location location) {
        super(location);
    }

    public AMapLocException getAMapException() {
        return new AMapLocException(0);
    }
}
