/*
 * Reads and writes string and boolean settings in one private SharedPreferences file, fetched on
 * each call. apply updates memory at once and writes to disk in the background.
 */
package com.example.zzproduct.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.zzproduct.app.AppApplication;

/**
 * The app's settings in its SharedPreferences.
 */
public class SPUtils {
    private static SharedPreferences preferences() {
        // AppApplication.applictionContext must be set before any call.
        return AppApplication.applictionContext.getSharedPreferences("zzproduct", Context.MODE_PRIVATE);
    }

    public static void put(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public static void put(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    /**
     * "" when nothing is stored under key.
     */
    public static String getString(String key) {
        return preferences().getString(key, "");
    }
}
