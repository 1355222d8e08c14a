/*
 * Returns true only when the response parses as a JSON object whose "success" field, read as a
 * string, equals "success". A parse failure prints the stack trace and returns false.
 */
package com.taobao.statistic.d.event;

import com.taobao.statistic.util.StringHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class SuccessResponseParser {

    public static boolean isSuccessResponse(final String response) {
        try {
            final JSONObject json = new JSONObject(response);
            if (json.has("success")) {
                final String status = json.getString("success");
                if (!StringHelper.isEmpty(status) && status.equals("success")) {
                    return true;
                }
            }
        } catch (final JSONException e) {
            e.printStackTrace();
        }

        return false;
    }
}
