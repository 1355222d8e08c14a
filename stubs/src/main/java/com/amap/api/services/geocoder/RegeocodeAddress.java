package com.amap.api.services.geocoder;

/**
 * Stand-in for the search SDK's reverse-geocode answer, written from MapActivity's calls: one
 * formatted address line.
 */
public class RegeocodeAddress {
    private final String formatAddress;

    RegeocodeAddress(String formatAddress) {
        this.formatAddress = formatAddress;
    }

    public String getFormatAddress() {
        return formatAddress;
    }
}
