package com.facebook.internal;

import com.facebook.FacebookException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** Stand-in for the Facebook SDK's internal utilities that the app uses. */
public final class Utility {
    private Utility() {
    }

    /** Answer of a "me" graph request. */
    public interface GraphMeRequestWithCacheCallback {
        void onSuccess(JSONObject userInfo);

        void onFailure(FacebookException error);
    }

    /** Converts a JSON object into a map, nested objects and arrays included. */
    public static Map<String, Object> j(JSONObject json) {
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = json.opt(key);
            map.put(key, convert(value));
        }
        return map;
    }

    private static Object convert(Object value) {
        if (value instanceof JSONObject) {
            return j((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                try {
                    list.add(convert(array.get(i)));
                } catch (JSONException ignored) {
                }
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }
}
