/*
 * Writes error logs under one fixed tag. A null message logs as "null".
 */
package com.example.pigcoresupportlibrary.utils;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "LogUtil";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
