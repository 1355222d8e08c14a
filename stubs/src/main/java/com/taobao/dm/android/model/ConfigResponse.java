package com.taobao.dm.android.model;

/** Stand-in for the offer-wall SDK's config answer, written from OfferManager: the raw config text. */
public class ConfigResponse {
    public String config;

    public ConfigResponse(String config) {
        this.config = config;
    }
}
