package com.taobao.dm.android.model;

/** Stand-in for the offer-wall SDK's error value, written from OfferManager: a code and a text. */
public class ErrorInfo {
    private final int code;
    private final String text;

    public ErrorInfo(int code, String text) {
        this.code = code;
        this.text = text;
    }

    public int getCode() {
        return code;
    }

    public String getText() {
        return text;
    }
}
