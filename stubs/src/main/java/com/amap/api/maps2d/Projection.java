package com.amap.api.maps2d;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.VisibleRegion;

/**
 * Stand-in for the map SDK's screen projection, written from MapActivity's calls: Web Mercator
 * with 256-pixel tiles, the camera's centre in the middle of a view of the given size. It gives
 * the visible region's corners and turns screen points into coordinates and back for the map's
 * own tap handling.
 */
public class Projection {
    private final CameraPosition camera;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    public VisibleRegion getVisibleRegion() {
        return new VisibleRegion(fromScreen(0, height), fromScreen(width, 0));
    }

    LatLng fromScreen(float x, float y) {
        double size = worldSize();
        double wx = worldX(camera.target.longitude, size) + x - width / 2.0;
        double wy = worldY(camera.target.latitude, size) + y - height / 2.0;
        double lon = wx / size * 360.0 - 180.0;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy / size))));
        return new LatLng(lat, lon);
    }

    float[] toScreen(LatLng point) {
        double size = worldSize();
        double x = worldX(point.longitude, size) - worldX(camera.target.longitude, size) + width / 2.0;
        double y = worldY(point.latitude, size) - worldY(camera.target.latitude, size) + height / 2.0;
        return new float[] { (float) x, (float) y };
    }

    private double worldSize() {
        return 256.0 * Math.pow(2, camera.zoom);
    }

    private static double worldX(double lon, double size) {
        return (lon + 180.0) / 360.0 * size;
    }

    private static double worldY(double lat, double size) {
        double rad = Math.toRadians(lat);
        return (1 - Math.log(Math.tan(rad) + 1 / Math.cos(rad)) / Math.PI) / 2 * size;
    }
}
