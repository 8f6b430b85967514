/*
 * Shows a short toast through the application context, so callers need no activity.
 */
package com.example.zzproduct.utils;

import android.widget.Toast;

import com.example.zzproduct.app.AppApplication;

public class TShow {
    public static void showShort(String msg) {
        Toast.makeText(AppApplication.applictionContext, msg, Toast.LENGTH_SHORT).show();
    }
}
