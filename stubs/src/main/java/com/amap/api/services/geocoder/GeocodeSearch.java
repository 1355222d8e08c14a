package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.amap.api.services.core.LatLonPoint;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the search SDK's geocoder, written from MapActivity's calls: a reverse geocode
 * answers with the address lines Android's {@link Geocoder} gives for the point, else with the
 * coordinates as plain text.
 */
public class GeocodeSearch {
    private final Context context;

    public GeocodeSearch(Context context) {
        this.context = context;
    }

    public RegeocodeAddress getFromLocation(RegeocodeQuery query) throws IOException {
        LatLonPoint point = query.point;
        if (Geocoder.isPresent()) {
            List<Address> addresses = new Geocoder(context)
                    .getFromLocation(point.getLatitude(), point.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                StringBuilder text = new StringBuilder();
                for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                    text.append(address.getAddressLine(i));
                }
                if (text.length() > 0) {
                    return new RegeocodeAddress(text.toString());
                }
            }
        }
        return new RegeocodeAddress(String.format(Locale.US, "%.5f, %.5f",
                point.getLatitude(), point.getLongitude()));
    }
}
