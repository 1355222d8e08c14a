package com.alibaba.fastjson;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the JSON library's static entry, written from its callers in this tree: it hands
 * on to Gson (field-based). Called members only.
 */
public abstract class JSON {

    static final Gson GSON = new Gson();

    public static String toJSONString(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T parseObject(String text, Class<T> clazz) {
        return text == null ? null : GSON.fromJson(text, clazz);
    }

    /** A JSON object text as a JSONObject; null for null. */
    public static JSONObject parseObject(String text) {
        if (text == null) {
            return null;
        }
        Map<String, Object> map = GSON.fromJson(text, new TypeToken<LinkedHashMap<String, Object>>() {
        }.getType());
        return new JSONObject(map);
    }
}
