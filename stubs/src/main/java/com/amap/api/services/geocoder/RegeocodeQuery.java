package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

/**
 * Stand-in for the search SDK's reverse-geocode query, written from MapActivity's calls: a point,
 * a radius in metres and the coordinate system's name (the stand-in needs only the point).
 */
public class RegeocodeQuery {
    final LatLonPoint point;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
    }
}
