package com.amap.api.maps2d;

import android.location.Location;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the map SDK's map controller, written from MapActivity's calls. It keeps a camera
 * (centre and zoom), the markers added, and the listeners; it draws nothing. Camera moves call the
 * camera listener at once; the first location fix from the location source centres the camera;
 * the map view reports "loaded" after its first layout and hands taps in, which hit a marker
 * (marker click listener, then its info window from the adapter unless the listener consumed the
 * click) or the map (map click listener).
 */
public class AMap {
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<Marker>();
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f);

    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private boolean locationActive;
    private Location myLocation;

    private InfoWindowAdapter infoWindowAdapter;
    private OnCameraChangeListener cameraChangeListener;
    private OnMapClickListener mapClickListener;
    private OnMapLoadedListener mapLoadedListener;
    private OnMarkerClickListener markerClickListener;

    private Marker infoWindowMarker;
    private View infoWindowView;

    private final LocationSource.OnLocationChangedListener locationListener =
            new LocationSource.OnLocationChangedListener() {
                @Override
                public void onLocationChanged(Location location) {
                    if (location == null) {
                        return;
                    }
                    boolean firstFix = myLocation == null;
                    myLocation = location;
                    if (firstFix) {
                        setCamera(new CameraPosition(
                                new LatLng(location.getLatitude(), location.getLongitude()), camera.zoom));
                    }
                }
            };

    private final Marker.InfoWindowHider infoWindowHider = new Marker.InfoWindowHider() {
        @Override
        public void hideInfoWindow(Marker marker) {
            if (marker == infoWindowMarker) {
                view.removeView(infoWindowView);
                infoWindowMarker = null;
                infoWindowView = null;
            }
        }
    };

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
        updateLocationSource();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        updateLocationSource();
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mapLoadedListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        setCamera(update.applyTo(camera));
    }

    public Projection getProjection() {
        int width = view.getWidth();
        int height = view.getHeight();
        if (width <= 0 || height <= 0) {
            DisplayMetrics metrics = view.getResources().getDisplayMetrics();
            width = metrics.widthPixels;
            height = metrics.heightPixels;
        }
        return new Projection(camera, width, height);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, infoWindowHider);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public void invalidate() {
        view.invalidate();
    }

    public void postInvalidate() {
        view.postInvalidate();
    }

    private void updateLocationSource() {
        boolean wanted = myLocationEnabled && locationSource != null;
        if (wanted && !locationActive) {
            locationActive = true;
            locationSource.activate(locationListener);
        } else if (!wanted && locationActive && locationSource != null) {
            locationActive = false;
            locationSource.deactivate();
        }
    }

    private void setCamera(CameraPosition position) {
        camera = position;
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(position);
            cameraChangeListener.onCameraChangeFinish(position);
        }
        view.invalidate();
    }

    void mapLoaded() {
        if (mapLoadedListener != null) {
            mapLoadedListener.onMapLoaded();
        }
    }

    void tap(float x, float y) {
        Projection projection = getProjection();
        float slop = 24 * view.getResources().getDisplayMetrics().density;
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            if (!marker.isVisible() || marker.getPosition() == null) {
                continue;
            }
            float[] point = projection.toScreen(marker.getPosition());
            if (Math.abs(point[0] - x) <= slop && Math.abs(point[1] - y) <= slop) {
                boolean consumed = markerClickListener != null && markerClickListener.onMarkerClick(marker);
                if (!consumed) {
                    showInfoWindow(marker, point);
                }
                return;
            }
        }
        if (infoWindowMarker != null) {
            infoWindowHider.hideInfoWindow(infoWindowMarker);
        }
        if (mapClickListener != null) {
            mapClickListener.onMapClick(projection.fromScreen(x, y));
        }
    }

    private void showInfoWindow(Marker marker, float[] point) {
        if (infoWindowMarker != null) {
            infoWindowHider.hideInfoWindow(infoWindowMarker);
        }
        if (infoWindowAdapter == null) {
            return;
        }
        View window = infoWindowAdapter.getInfoWindow(marker);
        if (window == null) {
            window = infoWindowAdapter.getInfoContents(marker);
        }
        if (window == null) {
            return;
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = (int) point[0];
        params.topMargin = (int) point[1];
        view.addView(window, params);
        infoWindowMarker = marker;
        infoWindowView = window;
    }
}
