package com.amap.api.maps2d.model;

/**
 * Stand-in for the map SDK's visible region, written from MapActivity's calls: the south-west
 * ({@code nearLeft}) and north-east ({@code farRight}) corners of what the map view shows.
 */
public class VisibleRegion {
    public final LatLng nearLeft;
    public final LatLng farRight;

    public VisibleRegion(LatLng nearLeft, LatLng farRight) {
        this.nearLeft = nearLeft;
        this.farRight = farRight;
    }
}
