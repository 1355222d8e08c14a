package com.alibaba.fastjson;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the JSON library's object, written from its callers in this tree: an ordered map
 * whose toString() is its JSON text. Called members only.
 */
public class JSONObject extends JSON {

    private final Map<String, Object> map;

    public JSONObject() {
        this(null);
    }

    JSONObject(Map<String, Object> map) {
        this.map = map == null ? new LinkedHashMap<String, Object>() : map;
    }

    public Object put(String key, Object value) {
        return map.put(key, value);
    }

    /** The value as a String (its JSON text when it is not one); null when absent. */
    public String getString(String key) {
        Object value = map.get(key);
        if (value == null || value instanceof String) {
            return (String) value;
        }
        return GSON.toJson(value);
    }

    @Override
    public String toString() {
        return GSON.toJson(map);
    }
}
