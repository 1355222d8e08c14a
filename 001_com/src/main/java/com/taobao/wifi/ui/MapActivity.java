/*
 * Shows a map centred on the device's location and overlays nearby Wi-Fi hotspots fetched for the
 * visible region. Location fixes from the location proxy reach the map's blue dot through
 * activate() and onLocationChanged(). The first fix, any fix that moves 100 m or more, and any
 * camera move that settles at zoom 14 or above post a delayed handler message that runs
 * loadVisibleWifi(). That method starts a NearbySearchTask, whose result becomes markers that
 * carry their POI as JSON in the snippet and their selection flag in the marker object. Tapping a
 * marker swaps its icon and opens an info window whose address a GeocodeTask fills in later.
 */
package com.taobao.wifi.ui;

import android.graphics.Color;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.maps2d.model.VisibleRegion;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.taobao.wifi.R;
import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.business.ParallelAsyncTask;
import com.taobao.wifi.business.mtop.MtopResult;
import com.taobao.wifi.business.mtop.poi.MtopAlicomTaowifiPoiNearbyWifiResponseData;
import com.taobao.wifi.business.poi.WifiPOI;
import com.taobao.wifi.business.service.NearbyWifiService;
import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.wificonnect.utils.NetWorkUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class MapActivity extends TwBaseActivity implements View.OnClickListener,
		AMapLocationListener, AMap.InfoWindowAdapter, AMap.OnCameraChangeListener,
		AMap.OnMapClickListener, AMap.OnMapLoadedListener, AMap.OnMarkerClickListener,
		LocationSource {

	private static final String TAG = MapActivity.class.getName();
	private MapView mapView;
	private AMap aMap;
	private LocationManagerProxy locationManager;
	private LocationSource.OnLocationChangedListener locationChangedListener;
	private GeocodeSearch geocodeSearch;

	private MyLocationStyle locationStyle;
	/**
	 * Latest error-free fix, even one too close to lastLocation to be forwarded; the nearby query
	 * sends its coordinates.
	 */
	private AMapLocation currentLocation;
	/**
	 * Last fix that was forwarded to the map, used as the reference point for the 100 m movement
	 * threshold.
	 */
	private AMapLocation lastLocation;

	private TextView toastView;
	private NearbySearchTask nearbyTask;
	private GeocodeTask geocodeTask;

	private Marker selectedMarker;
	/**
	 * Set by onMarkerClick so that the camera change a click triggers does not immediately
	 * deselect the same marker in onCameraChange.
	 */
	private boolean markerClicked;

	private NearbyWifiService nearbyWifiService;

	private final int msgCameraIdle = 257;
	private final int msgLocationChanged = 258;
	/**
	 * Keys from getPOIKey for POIs already handled, so later queries over overlapping regions add
	 * no duplicate markers; the stored value is always 1 and only presence matters.
	 */
	private Map<String, Integer> addedPoiKeys = new ConcurrentHashMap<String, Integer>();
	/**
	 * A copy-on-write list, so the loops that remove markers while iterating walk a snapshot
	 * instead of failing mid-loop.
	 */
	private List<Marker> poiMarkers = new CopyOnWriteArrayList<Marker>();

	// [distance type][poi type][normal, selected]
	private BitmapDescriptor[][][] markerIcons = new BitmapDescriptor[3][6][];

	/**
	 * True from the moment a nearby query is started until showResult's finally block, so handler
	 * messages arriving in between start no second query.
	 */
	private boolean nearbyLoading = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_map);
		nearbyWifiService = new NearbyWifiService(this);
		mapView = (MapView) findViewById(R.id.map);

		toastView = (TextView) findViewById(R.id.map_toast_view);

		NetWorkUtils.NetType netType = NetWorkUtils
				.netConnected(WifiAssistApplication.mContext);
		// The first toast reflects the network type; a later query result replaces it.
		if (NetWorkUtils.NetType.NO_NET == netType) {
			toastView.setText(R.string.map_network_unavailable);
		} else if (NetWorkUtils.NetType.MOBILE_NET == netType) {
			toastView.setText(R.string.map_network_mobile_data);
		} else {
			toastView.setText(R.string.map_doing_search);

		}
		toastView.setVisibility(View.VISIBLE);

		TextView title = (TextView) findViewById(R.id.title_bar_text);
		title.setText(R.string.map_bar_title);

		findViewById(R.id.title_bar_back).setOnClickListener(this);

		// The MapView must receive onCreate before initMap asks it for its AMap; the other
		// lifecycle overrides below forward to it in the same way.
		mapView.onCreate(savedInstanceState);// 此方法必须重写
		initMap();

	}

	private void initMap() {
		aMap = mapView.getMap();

		locationStyle = new MyLocationStyle();

		locationStyle.myLocationIcon(BitmapDescriptorFactory
				.fromResource(R.drawable.icon_my_location));// 设置小蓝点的图标，参考类参考
		locationStyle.strokeColor(getResources().getColor(
				android.R.color.transparent));// 设置圆形的边框颜色，参考类参考
		locationStyle.strokeWidth(0);// 设置圆形的边框粗细，参考类参考
		locationStyle.radiusFillColor(Color.argb(77, 10, 174, 171));// 设置圆形的填充颜色，参考类参考

		aMap.setMyLocationStyle(locationStyle);// 设置定位蓝点的Style
		// Registering this as the location source and enabling the location layer is what leads
		// the map to call activate(), which starts location updates.
		aMap.setLocationSource(this);
		aMap.setMyLocationEnabled(true);
		aMap.getUiSettings().setMyLocationButtonEnabled(true);
		aMap.getUiSettings().setZoomControlsEnabled(true);
		aMap.getUiSettings().setScaleControlsEnabled(true);

		aMap.setOnCameraChangeListener(this);
		aMap.setOnMarkerClickListener(this);
		aMap.setOnMapLoadedListener(this);
		aMap.setInfoWindowAdapter(this);
		aMap.setOnMapClickListener(this);

		geocodeSearch = new GeocodeSearch(this);

		// Must run before any query result arrives, since showResult and onMarkerClick index
		// markerIcons directly.
		initDescriptors();
	}

	private void startNearbySearch(Double... params) {
		// A task object is reused unless none exists yet or the last one has finished.
		if (nearbyTask == null
				|| AsyncTask.Status.FINISHED == nearbyTask.getStatus()) {
			nearbyTask = new NearbySearchTask();
		}
		nearbyTask.executeParallel(params);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_bar_back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onMapClick(LatLng arg0) {
		// Tapping empty map runs the click handler on the selected marker, whose flag is true, so
		// it is toggled back to normal.
		if (selectedMarker != null) {
			onMarkerClick(selectedMarker);
		}
	}

	@Override
	public void onLocationChanged(AMapLocation amapLocation) {
		if (locationChangedListener != null && amapLocation != null) {

			// Fixes with a nonzero error code are ignored entirely, leaving currentLocation
			// unchanged.
			if (amapLocation.getAMapException().getErrorCode() == 0) {
				currentLocation = amapLocation;
				if (lastLocation != null) {
					LatLng lastLatLng = new LatLng(lastLocation.getLatitude(),
							lastLocation.getLongitude());
					LatLng newLatLng = new LatLng(amapLocation.getLatitude(),
							amapLocation.getLongitude());
					// For example, a fix 60 m from lastLocation returns here after updating
					// currentLocation, but lastLocation stays put, so a second 60 m step in the
					// same direction (120 m in all) passes.
					if (AMapUtils.calculateLineDistance(lastLatLng, newLatLng) < 100) {
						return;
					}
				}

				lastLocation = amapLocation;
				locationChangedListener.onLocationChanged(amapLocation);
				NetWorkUtils.NetType netType = NetWorkUtils
						.netConnected(WifiAssistApplication.mContext);
				// Without a network the existing markers are kept, since nothing could replace
				// them.
				if (NetWorkUtils.NetType.NO_NET != netType) {
					addedPoiKeys.clear();
					for (Marker marker : poiMarkers) {
						marker.setVisible(false);
						poiMarkers.remove(marker);
					}

					Message msg = new Message();
					msg.what = msgLocationChanged;
					// The 500 ms delay lets the map recentre on the new fix before the visible
					// region is read.
					handler.sendMessageDelayed(msg, 500);
				}
			}
		}
	}

	@Override
	public void onMapLoaded() {
		try {
			// Zoom 17 is above the zoom-14 cutoff in onCameraChangeFinish, so hotspots load once
			// the camera settles.
			aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
		} catch (Throwable e) {
			TaoWifiSdkLog.printStackTrace(e);
		}
	}

	@Override
	public void activate(LocationSource.OnLocationChangedListener listener) {
		locationChangedListener = listener;
		if (locationManager == null) {
			locationManager = LocationManagerProxy.getInstance(this);
			// Requests fixes from the "lbs" provider at most every 60 * 1000 ms (one minute) and
			// 100 m; the proxy is created only once per activation.
			locationManager.requestLocationData(
					"lbs", 60 * 1000, 100, this);
		}
	}

	@Override
	public void deactivate() {
		// Clearing the listener makes onLocationChanged ignore any fix still in flight; the null
		// checks let onDestroy call this again safely.
		locationChangedListener = null;
		if (locationManager != null) {
			locationManager.removeUpdates(this);
			locationManager.destroy();
		}
		locationManager = null;
	}

	@Override
	public void onCameraChange(CameraPosition arg0) {
		// Any camera move not caused by a marker click deselects the current marker; the flag is
		// reset so only the first change after a click is skipped.
		if (selectedMarker != null && !markerClicked) {
			onMarkerClick(selectedMarker);
		}
		markerClicked = false;
	}

	/**
	 * Both message types end in loadVisibleWifi(); the delays they are posted with come from the
	 * posting side.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case msgCameraIdle:
				loadVisibleWifi();
				break;
			case msgLocationChanged:
				loadVisibleWifi();
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		}
	};

	private void loadVisibleWifi() {
		// While a query is in flight, the request is dropped, not queued; the next camera or
		// location change triggers a fresh one.
		if (!nearbyLoading) {
			if (aMap.getProjection() != null) {
				VisibleRegion vRegion = aMap
						.getProjection().getVisibleRegion();
				if (vRegion != null) {

					// The query bounds come from the nearLeft and farRight corners of the visible
					// region, passed on as two longitudes followed by two latitudes.
					double topLeft_lon = vRegion.nearLeft.longitude;
					double topLeft_lat = vRegion.nearLeft.latitude;
					double lowerRight_lon = vRegion.farRight.longitude;
					double lowerRight_lat = vRegion.farRight.latitude;

					NetWorkUtils.NetType netType = NetWorkUtils
							.netConnected(WifiAssistApplication.mContext);
					if (NetWorkUtils.NetType.NO_NET == netType) {
						toastView.setVisibility(View.VISIBLE);
						toastView.setText(R.string.map_network_unavailable);
					} else {
						nearbyLoading = true;
						startNearbySearch(topLeft_lon, lowerRight_lon,
								topLeft_lat, lowerRight_lat);
					}
				}
			}
		}
	}

	@Override
	public void onCameraChangeFinish(CameraPosition arg0) {
		// Below zoom 14 every hotspot marker is hidden and removed and the keys are cleared, so
		// zooming back in refetches them; no query is scheduled at this zoom.
		if (aMap.getCameraPosition().zoom < 14f) {
			addedPoiKeys.clear();
			for (Marker marker : poiMarkers) {
				if ("wifi_poi".equals(marker.getTitle())) {
					marker.setVisible(false);
					poiMarkers.remove(marker);
				}
			}
			aMap.postInvalidate();
		} else {
			if (aMap.getCameraPosition().zoom >= 14f) {
				for (Marker marker : poiMarkers) {
					if ("wifi_poi".equals(marker.getTitle())) {
						marker.setVisible(true);
					} 
				}
				aMap.postInvalidate();
			}
			Message msg = new Message();
			msg.what = msgCameraIdle;
			// The query runs 800 ms after the camera settles; messages from rapid successive moves
			// are filtered by the nearbyLoading check in loadVisibleWifi.
			handler.sendMessageDelayed(msg, 800);
		}
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		// The marker object holds the Boolean selection flag; a marker that has never been clicked
		// has none and counts as unselected.
		if (marker.getObject() == null) {
			marker.setObject(false);
		}
		markerClicked = true;
		boolean isSelected = (Boolean) marker.getObject();
		// Clicking the selected marker deselects it; clicking another marker first restores the
		// previous selection's normal icon and then selects the new one.
		if (isSelected) {
			WifiPOI poi = getWifiPOIFromSnippet(marker);
			// The icon is looked up by the POI's distance type and POI type, taken from the JSON
			// stored in the snippet; index 0 is the normal image and 1 the selected one.
			marker.setIcon(markerIcons[poi.distianceType][poi.type][0]);
			marker.setObject(false);
			marker.hideInfoWindow();
			selectedMarker = null;
		} else {
			if (selectedMarker != null) {
				WifiPOI poi = getWifiPOIFromSnippet(selectedMarker);
				selectedMarker.setIcon(markerIcons[poi.distianceType][poi.type][0]);
				selectedMarker.setObject(false);
			}
			WifiPOI poi = getWifiPOIFromSnippet(marker);
			marker.setIcon(markerIcons[poi.distianceType][poi.type][1]);
			marker.setObject(true);
			selectedMarker = marker;

			aMap.invalidate();
		}

		// Returning false leaves the map's default click handling in place, which is how the info
		// window from getInfoWindow gets shown.
		return false;
	}

	@Override
	public View getInfoContents(Marker arg0) {
		// Returning null here is harmless because getInfoWindow always supplies the whole window.
		return null;
	}

	@Override
	public View getInfoWindow(Marker marker) {
		View view = getLayoutInflater().inflate(R.layout.marker_info_window,
				null);

		TextView address = (TextView) view.findViewById(R.id.address);
		// This placeholder stays until the GeocodeTask started below writes the resolved address
		// or an error into the same view.
		address.setText(R.string.map_poi_address_loading);
		if (marker != null) {
			WifiPOI poi = getWifiPOIFromSnippet(marker);

			if (poi != null) {
				TextView titleUi = ((TextView) view.findViewById(R.id.title));
				// The title is the POI's type string followed by its SSID; the badge is shown only
				// for POIs marked as trusted.
				titleUi.setText(poi.getTypeStr() + poi.ssid);
				ImageView badge = (ImageView) view.findViewById(R.id.badge);

				if (!poi.trust) {
					badge.setVisibility(View.GONE);
				} else {
					badge.setVisibility(View.VISIBLE);
				}
				startGeocode(marker, view);
			}
		}
		return view;
	}

	private void startGeocode(Object... object) {

		if (geocodeTask == null
				|| AsyncTask.Status.FINISHED == geocodeTask.getStatus()) {
			geocodeTask = new GeocodeTask();
		}
		geocodeTask.executeParallel(object);

	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	@Override
	protected void onDestroy() {
		// Pending handler messages are removed before the map is destroyed, so no delayed
		// loadVisibleWifi call touches a destroyed map.
		super.onDestroy();
		deactivate();
		handler.removeCallbacksAndMessages(null);
		mapView.onDestroy();

		if (nearbyTask != null) {
			nearbyTask.cancel(true);
			nearbyTask = null;
		}

		if (geocodeTask != null) {
			geocodeTask.cancel(true);
			geocodeTask = null;
		}
	}

	/**
	 * The methods from here to the inner classes are required by the location listener interface;
	 * fixes arrive through the AMapLocation overload instead.
	 */
	@Override
	public void onLocationChanged(Location arg0) {

	}

	@Override
	public void onStatusChanged(String arg0, int arg1, Bundle arg2) {

	}

	@Override
	public void onProviderEnabled(String arg0) {

	}

	@Override
	public void onProviderDisabled(String arg0) {

	}

	class NearbySearchTask extends ParallelAsyncTask {

		@Override
		protected Object doInBackground(Object... params) {
			// The parameters are the four region bounds in the order loadVisibleWifi passes them.
			return queryNearbyWifi((Double[]) params);
		}

		@Override
		protected void onPostExecute(Object result) {
			showResult((MtopResult) result);

		}

		protected MtopResult queryNearbyWifi(Double... params) {
			// Returns null before any fix has been accepted; showResult then shows the error
			// toast.
			if (currentLocation == null) {
				return null;
			}
			
			MtopResult rst = null;
			try {
				// The current position goes with the region bounds and the integer part of the
				// zoom, for example 17.6 is sent as 17.
				rst = nearbyWifiService.getNearbyWifi(
						currentLocation.getLongitude(),
						currentLocation.getLatitude(), params[0], params[1],
						params[2], params[3],
						Float.valueOf(aMap.getCameraPosition().zoom).intValue());
			} catch (Exception e) {
				// A failed request is reported as null, which showResult treats the same as an
				// unsuccessful result.
				return null;
			}

			return rst;
		}

		protected void showResult(MtopResult rst) {
			try {
				if (currentLocation == null) {
					return;
				}
				
				if (rst != null && rst.isSuccess()) {

					MtopAlicomTaowifiPoiNearbyWifiResponseData nearbyWifiData = (MtopAlicomTaowifiPoiNearbyWifiResponseData) rst
							.getData();
					if (nearbyWifiData == null) {
						toastView.setVisibility(View.VISIBLE);
						toastView.setText(R.string.map_nearby_no_wifi);
						return;
					}
					List<WifiPOI> poiList = nearbyWifiData.getModule();

					if (poiList == null || poiList.size() == 0) {
						toastView.setVisibility(View.VISIBLE);
						toastView.setText(R.string.map_nearby_no_wifi);
					} else {
						toastView.setVisibility(View.GONE);
						for (WifiPOI poi : poiList) {
							if (poi != null) {
								// The key is recorded even when the POI has no coordinates, so
								// such a POI is skipped on later queries until the keys are
								// cleared.
								String key = getPOIKey(poi);
								if (addedPoiKeys.get(key) == null) {
									addedPoiKeys.put(key, 1);
									if (poi.latitude != null
											&& poi.longitude != null) {

										MarkerOptions markerOptions = new MarkerOptions()
												.position(new LatLng(
														poi.latitude,
														poi.longitude));
										// The whole POI is serialized into the snippet so
										// getInfoWindow and onMarkerClick can rebuild it with
										// getWifiPOIFromSnippet.
										markerOptions.snippet(JSON
												.toJSONString(poi));
										markerOptions
												.icon(markerIcons[poi.distianceType][poi.type][0]);
										// The "wifi_poi" title is what the zoom handling in
										// onCameraChangeFinish uses to pick the hotspot markers to
										// hide or show.
										markerOptions.title("wifi_poi");
										Marker marker = aMap
												.addMarker(markerOptions);
										poiMarkers.add(marker);
									}
								}
							}
						}
						aMap.postInvalidate();
						// A total above 50 leaves a toast asking the user to load more, even
						// though markers were added.
						if (nearbyWifiData.getTotal() > 50) {
							toastView.setVisibility(View.VISIBLE);
							toastView.setText(R.string.map_poi_load_more);
						}
					}
				} else {
					toastView.setVisibility(View.VISIBLE);
					toastView.setText(R.string.map_nearby_wifi_error);
				}

				super.onPostExecute(rst);
			} finally {
				// Reset in finally so any early return or exception still lets the next query
				// start.
				nearbyLoading = false;
			}
		}
	}

	class GeocodeTask extends ParallelAsyncTask {

		/**
		 * These fields pass state from the background step to showAddress, so each task instance
		 * serves one marker and view at a time.
		 */
		Marker marker;

		View infoWindow;
		RegeocodeAddress address;

		@Override
		protected Object doInBackground(Object... params) {
			return reverseGeocode(params);
		}

		@Override
		protected void onPostExecute(Object result) {
			showAddress((Boolean) result);
		}

		protected Boolean reverseGeocode(Object... params) {
			marker = (Marker) params[0];
			if (marker == null || marker.getPosition() == null) {
				return false;
			}
			infoWindow = (View) params[1];
			LatLonPoint latLonPoint = new LatLonPoint(marker.getPosition().latitude, marker.getPosition().longitude);
			RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200,
					"autonavi");// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
			try {
				address = geocodeSearch.getFromLocation(query);

			} catch (Exception e) {

				return false;
			}
			// Succeeds only if the geocoder returned an address; a thrown exception or a null
			// address both report failure.
			return address != null;
		}

		protected void showAddress(Boolean result) {
			// Stays null if the marker had no position, so nothing is written in that case.
			if (infoWindow != null) {
				TextView titleUi = (TextView) infoWindow
						.findViewById(R.id.address);

				if (result) {
					titleUi.setText(address.getFormatAddress());
				} else {
					titleUi.setText(R.string.map_poi_address_load_error);
				}

				super.onPostExecute(result);
			}
		}

	}

	public String getPOIKey(WifiPOI poi) {
		// Concatenates SSID, longitude and latitude with no separator; for example "Cafe", 120.1
		// and 30.2 give "Cafe120.130.2".
		return poi.ssid + poi.longitude + poi.latitude;
	}

	public WifiPOI getWifiPOIFromSnippet(Marker marker) {
		return JSON.parseObject(marker.getSnippet(), WifiPOI.class);
	}

	/**
	 * Parses a count and falls back to 0 when parsing fails, for example "42" gives 42 and "abc"
	 * or null give 0.
	 */
	public Integer getTotal(String total) {
		Integer totalInt = 0;
		try {
			totalInt = Integer.valueOf(total);
		} catch (Exception e) {
		}
		return totalInt;
	}
	
	public void initDescriptors(){
		// Distance types 0 and 1 share the same six pairs of normal and selected images.
		markerIcons[0][0] = new BitmapDescriptor[2];
		markerIcons[0][0][0] = new BitmapDescriptorFactory().fromResource(R.drawable.yd_hp_big_normal);
		markerIcons[0][0][1] = new BitmapDescriptorFactory().fromResource(R.drawable.yd_hp_big_selected);
		markerIcons[0][1] = new BitmapDescriptor[2];
		markerIcons[0][1][0] = new BitmapDescriptorFactory().fromResource(R.drawable.dx_hp_big_normal);
		markerIcons[0][1][1] = new BitmapDescriptorFactory().fromResource(R.drawable.dx_hp_big_selected);
		markerIcons[0][2] = new BitmapDescriptor[2];
		markerIcons[0][2][0] = new BitmapDescriptorFactory().fromResource(R.drawable.lt_hp_big_normal);
		markerIcons[0][2][1] = new BitmapDescriptorFactory().fromResource(R.drawable.lt_hp_big_selected);
		markerIcons[0][3] = new BitmapDescriptor[2];
		markerIcons[0][3][0] = new BitmapDescriptorFactory().fromResource(R.drawable.qt_hp_big_normal);
		markerIcons[0][3][1] = new BitmapDescriptorFactory().fromResource(R.drawable.qt_hp_big_selected);
		markerIcons[0][4] = new BitmapDescriptor[2];
		markerIcons[0][4][0] = new BitmapDescriptorFactory().fromResource(R.drawable.bus_station_big_normal);
		markerIcons[0][4][1] = new BitmapDescriptorFactory().fromResource(R.drawable.bus_station_big_selected);
		markerIcons[0][5] = new BitmapDescriptor[2];
		markerIcons[0][5][0] = new BitmapDescriptorFactory().fromResource(R.drawable.hospital_big_normal);
		markerIcons[0][5][1] = new BitmapDescriptorFactory().fromResource(R.drawable.hospital_big_selected);
		markerIcons[1][0] = new BitmapDescriptor[2];
		markerIcons[1][0][0] = new BitmapDescriptorFactory().fromResource(R.drawable.yd_hp_big_normal);
		markerIcons[1][0][1] = new BitmapDescriptorFactory().fromResource(R.drawable.yd_hp_big_selected);
		markerIcons[1][1] = new BitmapDescriptor[2];
		markerIcons[1][1][0] = new BitmapDescriptorFactory().fromResource(R.drawable.dx_hp_big_normal);
		markerIcons[1][1][1] = new BitmapDescriptorFactory().fromResource(R.drawable.dx_hp_big_selected);
		markerIcons[1][2] = new BitmapDescriptor[2];
		markerIcons[1][2][0] = new BitmapDescriptorFactory().fromResource(R.drawable.lt_hp_big_normal);
		markerIcons[1][2][1] = new BitmapDescriptorFactory().fromResource(R.drawable.lt_hp_big_selected);
		markerIcons[1][3] = new BitmapDescriptor[2];
		markerIcons[1][3][0] = new BitmapDescriptorFactory().fromResource(R.drawable.qt_hp_big_normal);
		markerIcons[1][3][1] = new BitmapDescriptorFactory().fromResource(R.drawable.qt_hp_big_selected);
		markerIcons[1][4] = new BitmapDescriptor[2];
		markerIcons[1][4][0] = new BitmapDescriptorFactory().fromResource(R.drawable.bus_station_big_normal);
		markerIcons[1][4][1] = new BitmapDescriptorFactory().fromResource(R.drawable.bus_station_big_selected);
		markerIcons[1][5] = new BitmapDescriptor[2];
		markerIcons[1][5][0] = new BitmapDescriptorFactory().fromResource(R.drawable.hospital_big_normal);
		markerIcons[1][5][1] = new BitmapDescriptorFactory().fromResource(R.drawable.hospital_big_selected);
		
		// For distance type 2, every POI type uses one common image for both states, so selection
		// shows no icon change.
		markerIcons[2][0] = new BitmapDescriptor[2];
		markerIcons[2][0][0] = new BitmapDescriptorFactory().fromResource(R.drawable.hotpoint_common);
		markerIcons[2][0][1] = new BitmapDescriptorFactory().fromResource(R.drawable.hotpoint_common);
		markerIcons[2][1] = new BitmapDescriptor[2];
		markerIcons[2][1][0] = new BitmapDescriptorFactory().fromResource(R.drawable.hotpoint_common);
		markerIcons[2][1][1] = new BitmapDescriptorFactory().fromResource(R.drawable.hotpoint_common);
		markerIcons[2][2] = new BitmapDescriptor[2];
		markerIcons[2][2][0] = new BitmapDescriptorFactory().fromResource(R.drawable.hotpoint_common);
		markerIcons[2][2][1] = new BitmapDescriptorFactory().fromResource(R.drawable.hotpoint_common);
		markerIcons[2][3] = new BitmapDescriptor[2];
		markerIcons[2][3][0] = new BitmapDescriptorFactory().fromResource(R.drawable.hotpoint_common);
		markerIcons[2][3][1] = new BitmapDescriptorFactory().fromResource(R.drawable.hotpoint_common);
		markerIcons[2][4] = new BitmapDescriptor[2];
		markerIcons[2][4][0] = new BitmapDescriptorFactory().fromResource(R.drawable.hotpoint_common);
		markerIcons[2][4][1] = new BitmapDescriptorFactory().fromResource(R.drawable.hotpoint_common);
		markerIcons[2][5] = new BitmapDescriptor[2];
		markerIcons[2][5][0] = new BitmapDescriptorFactory().fromResource(R.drawable.hotpoint_common);
		markerIcons[2][5][1] = new BitmapDescriptorFactory().fromResource(R.drawable.hotpoint_common);
	}
}
