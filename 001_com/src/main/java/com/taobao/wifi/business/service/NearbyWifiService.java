/*
 * Wraps the POI client for two server calls: fetching Wi-Fi points around a position within a
 * bounding box, and reporting a user-added network with the device's position. Both methods return
 * the client's result unchanged, and the only state is the PoiService built in the constructor.
 */
package com.taobao.wifi.business.service;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.business.message.PoiService;
import com.taobao.wifi.business.mtop.MtopResult;
import com.taobao.wifi.business.mtop.poi.MtopAlicomTaowifiPoiNearbyWifiResponseData;
import com.taobao.wifi.business.mtop.poi.MtopAlicomTaowifiPoiWifiAddResponseData;

/**
 * 获取附近的wifi，
 *
 */
public class NearbyWifiService extends BaseBusinessService {

	private PoiService poiClient;

	public NearbyWifiService(Context context) {
		super(context);
		poiClient = new PoiService(context);
	}

	public MtopResult getNearbyWifi(double lng, double lat, double left,
			double right, double top, double bottom, int count) {
		
		MtopResult<MtopAlicomTaowifiPoiNearbyWifiResponseData> mtopResult = poiClient
				.getNearbyWifi(lng, lat, left, right, top, bottom,
						count);
		return mtopResult;
	}

	public MtopResult addUserWifiToServer(String wifiName, String bssid,
			String password) {
		// Coordinates default to 0 and stay 0 when there is no last known GPS fix or when the
		// lookup throws, so the add request is still sent.
		double lng = 0;
		double lat = 0;
		try {
			// Uses the application-wide context rather than the one given to the constructor.
			LocationManager mLocationManager = (LocationManager) WifiAssistApplication.mContext
					.getSystemService(Context.LOCATION_SERVICE);
			Location mLocation = null;
			mLocation = mLocationManager
					.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			if (mLocation != null) {
				lng = mLocation.getLatitude();
				lat = mLocation.getLongitude();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		MtopResult<MtopAlicomTaowifiPoiWifiAddResponseData> mtopResult = poiClient
				.addPoiWifiState(wifiName, bssid, password, lat, lng);
		return mtopResult;
	}
	
	
}
