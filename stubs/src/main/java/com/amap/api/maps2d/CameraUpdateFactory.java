package com.amap.api.maps2d;

/**
 * Stand-in for the map SDK's camera move factory, written from MapActivity's calls.
 */
public class CameraUpdateFactory {
    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(zoom);
    }
}
