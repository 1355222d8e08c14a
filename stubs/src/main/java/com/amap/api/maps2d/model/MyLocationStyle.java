package com.amap.api.maps2d.model;

/**
 * Stand-in for the map SDK's "my location" dot style, written from MapActivity's calls: a builder
 * that keeps nothing; the stand-in map draws no dot.
 */
public class MyLocationStyle {
    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        return this;
    }
}
