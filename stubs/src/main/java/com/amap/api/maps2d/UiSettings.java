package com.amap.api.maps2d;

/**
 * Stand-in for the map SDK's control settings, written from MapActivity's calls; the stand-in map
 * shows no controls, so the switches are only accepted.
 */
public class UiSettings {
    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setScaleControlsEnabled(boolean enabled) {
    }
}
