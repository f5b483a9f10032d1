// Stands in for GSYVideoPlayer (com.shuyu.gsyvideoplayer) for this project's build and run, written
// from the project's callers (TvScreenGSYVideoPlayer).
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {
    private static final String TAG = "GSYVideoPlayer";

    public static void printfLog(String log) {
        Log.d(TAG, log);
    }

    public static void printfWarning(String log) {
        Log.w(TAG, log);
    }
}
