package com.amap.api.maps2d.model;

/**
 * Stand-in for the map SDK's marker description, written from MapActivity's calls: a builder of
 * position, title, snippet and icon that {@code AMap.addMarker} turns into a {@link Marker}.
 */
public class MarkerOptions {
    LatLng position;
    String title;
    String snippet;
    BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }
}
