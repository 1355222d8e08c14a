package com.brinetor.dm.android.model;

/** Stand-in for the offer-wall SDK's config answer, written from OfferManager: the raw config text. */
public class ConfigResponse {
    public String content;

    public ConfigResponse(String config) {
        this.content = config;
    }
}
