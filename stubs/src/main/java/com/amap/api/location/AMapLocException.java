package com.amap.api.location;

/**
 * Stand-in for the location SDK's error holder, written from MapActivity's calls
 * ({@code getAMapException().getErrorCode()}, 0 meaning a good fix). Fixes handed on from
 * Android's location manager are always good.
 */
public class AMapLocException {
    private final int errorCode;

    AMapLocException(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
