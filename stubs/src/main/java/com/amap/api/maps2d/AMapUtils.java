package com.amap.api.maps2d;

import android.location.Location;

import com.amap.api.maps2d.model.LatLng;

/**
 * Stand-in for the map SDK's geometry helpers, written from MapActivity's calls: the distance in
 * metres between two points, from Android's {@link Location#distanceBetween}.
 */
public class AMapUtils {
    public static float calculateLineDistance(LatLng from, LatLng to) {
        float[] results = new float[1];
        Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, results);
        return results[0];
    }
}
