// Stand-in for the app-centre API SDK's error codes, written from BaseTaoappBusiness and the
// app-centre server replacement: the code a response packet or a call result carries.
package com.taobao.software.api;

public enum ApiErrorCodes {
    SUCCESS(0),
    UNKNOWN(-1),
    SYSTEM_ERROR(1),
    ILLEGAL_SESSION(2),
    ILLEGAL_SIGN(3),
    API_NOT_EXIST(4);

    private final int value;

    ApiErrorCodes(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
