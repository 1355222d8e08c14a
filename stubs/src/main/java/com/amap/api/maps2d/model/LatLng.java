package com.amap.api.maps2d.model;

/**
 * Stand-in for the map SDK's coordinate pair, written from MapActivity's calls: a latitude and a
 * longitude in degrees.
 */
public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
