/*
 * Thin Gson wrappers that, unlike JSONHelper, let parse errors reach the caller.
 */
package cn.mellavan.common.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson (de)serialisation; malformed text throws JsonSyntaxException.
 */
public class JsonUtils {

    private static final Gson gson = new Gson();

    public static <T> T deserialize(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public static String serialize(Object object) {
        return gson.toJson(object);
    }

    public static <T> List<T> stringToList(String json, Class<T> clazz) {
        // The List type token makes Gson create elements of clazz instead of maps.
        return gson.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }
}
