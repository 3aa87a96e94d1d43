/*
 * Static helpers converting between objects, JSON text and org.json JSONObject, with a new Gson
 * made on every call. fromJson rethrows on failure, toJson returns null silently, and
 * stringToJsonObject prints the stack trace and returns null.
 */
package com.jalletec.webservice.util;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonConvertor {


    /**
     * Throws, wrapping Gson's exception, when Gson cannot parse the input.
     */
    public static Object fromJson(String json, Class className) throws Exception {
        Object result = null;
        try {
            Gson gson = new Gson();
            result = gson.fromJson(json, className);
        } catch (Exception e) {
            throw new Exception(e);
        }
        return result;
    }

    public static JSONObject toJson(Object object) {
        JSONObject result = null;
        try {
            Gson gson = new Gson();
            // Gson text is reparsed into a JSONObject. A null object serializes to "null", which
            // JSONObject rejects, so the method returns null.
            result = new JSONObject(gson.toJson(object));
        } catch (Exception e) {

        }
        return result;
    }

    public static JSONObject stringToJsonObject(String jsonString) {
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObj;
    }
}
