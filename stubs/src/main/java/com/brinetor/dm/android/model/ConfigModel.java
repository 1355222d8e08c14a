package com.brinetor.dm.android.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the offer-wall SDK's parsed config, written from its callers (AdManager,
 * SessionState, FullParamsRequest): the config JSON, its report URL ("rpUrl") and whether location
 * is sent ("coord"). parse gives null for text that is not a JSON object.
 */
public class ConfigModel {
    private final JSONObject json;

    private ConfigModel(JSONObject json) {
        this.json = json;
    }

    public static ConfigModel parse(String config) {
        try {
            return new ConfigModel(new JSONObject(config));
        } catch (JSONException e) {
            return null;
        }
    }

    public String getRawContent() {
        return json.toString();
    }

    public String getReportUrl() {
        return json.optString("rpUrl", null);
    }

    public boolean isCoordEnabled() {
        return json.optBoolean("coord", false);
    }
}
