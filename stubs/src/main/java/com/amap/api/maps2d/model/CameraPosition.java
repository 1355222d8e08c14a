package com.amap.api.maps2d.model;

/**
 * Stand-in for the map SDK's camera state, written from MapActivity's calls: the centre
 * ({@code target}) and the zoom level.
 */
public class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
