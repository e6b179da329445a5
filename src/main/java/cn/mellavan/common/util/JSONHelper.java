/*
 * Gson conversion helpers that log the error and return null instead of throwing when parsing
 * fails. One shared Gson instance serves every call.
 */
package cn.mellavan.common.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON to entity and back (Gson). Text that does not parse into the entity gives null.
 */
public class JSONHelper {

    private static final Gson gson = new Gson();

    public static <T> T getObject(String json, Class<T> clazz) {
        try {
            return gson.fromJson(json, clazz);
        } catch (Exception e) {
            LogUtil.e("JSONHelper", e.toString());
            return null;
        }
    }

    public static <T> ArrayList<T> getList(String json, Class<T> clazz) {
        try {
            // The parameterized ArrayList type makes Gson build elements of clazz rather than
            // generic maps.
            return gson.fromJson(json, TypeToken.getParameterized(ArrayList.class, clazz).getType());
        } catch (Exception e) {
            LogUtil.e("JSONHelper", e.toString());
            return null;
        }
    }

    public static String getStringFromObject(Object object) {
        // Writing is not wrapped in a catch, so a Gson failure propagates.
        return gson.toJson(object);
    }
}
