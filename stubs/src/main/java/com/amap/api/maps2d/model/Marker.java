package com.amap.api.maps2d.model;

/**
 * Stand-in for the map SDK's marker, written from MapActivity's calls: the values of its
 * {@link MarkerOptions}, a visibility flag and a caller's object. Hiding the info window is handed
 * to the map that placed the marker (the {@code infoWindowHider} it passes in).
 */
public class Marker {
    private final LatLng position;
    private final String title;
    private final String snippet;
    private BitmapDescriptor icon;
    private boolean visible = true;
    private Object object;
    private final InfoWindowHider infoWindowHider;

    /** How the map that placed a marker takes its info window down. */
    public interface InfoWindowHider {
        void hideInfoWindow(Marker marker);
    }

    public Marker(MarkerOptions options, InfoWindowHider infoWindowHider) {
        this.position = options.position;
        this.title = options.title;
        this.snippet = options.snippet;
        this.icon = options.icon;
        this.infoWindowHider = infoWindowHider;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        if (!visible) {
            hideInfoWindow();
        }
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void hideInfoWindow() {
        infoWindowHider.hideInfoWindow(this);
    }
}
