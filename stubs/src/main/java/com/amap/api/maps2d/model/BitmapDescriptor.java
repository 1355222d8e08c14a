package com.amap.api.maps2d.model;

/**
 * Stand-in for the map SDK's marker icon handle, written from MapActivity's calls: it only keeps
 * the drawable resource it was made from (the stand-in map draws no icons).
 */
public class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
