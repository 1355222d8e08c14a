package com.amap.api.maps2d.model;

/**
 * Stand-in for the map SDK's icon factory, written from MapActivity's calls (it calls the static
 * method both on the class and on an instance).
 */
public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
