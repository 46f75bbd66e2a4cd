package com.draradex.elt.passenger.utils;

import android.util.Log;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * Gson 转换
 */
public class JsonUtils {

    private static final Gson gson = new Gson();

    public static String getParams(HashMap<String, Object> params) {
        return toJson(params);
    }

    public static String toJson(Object src) {
        return gson.toJson(src);
    }

    /**
     * Note that you can not convert JSON to a parameterized type directly,
     * for example use Foo<Bar> foo = new Gson().fromJson(s, Foo<Bar>.class);
     * for this to work, use fromJson(String json, Type typeOfT) instead of fromJson(String json, Class<T> type).
     * 解析失败时返回 null
     */
    public static <T> T fromJson(String json, Type typeOfT) {
        T t = null;

        try {
            t = gson.fromJson(json, typeOfT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return t;
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        T t = null;

        try {
            t = gson.fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * 字符串转Base64
     *
     * @param str 原字符串
     * @return 转换后的Base64的字符串
     */
    public static String toBase64(String str) {
        String base64 = "";

        try {
            base64 = android.util.Base64.encodeToString(str.getBytes(),
                    android.util.Base64.DEFAULT);
        } catch (Exception e) {
            Log.e("error", "字符转Base64错误");
            e.printStackTrace();
        }

        return base64;
    }
}
