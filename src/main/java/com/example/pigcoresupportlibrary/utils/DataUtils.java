package com.example.pigcoresupportlibrary.utils;

/**
 * Time in the server's unit.
 */
public class DataUtils {

    /**
     * Now as Unix seconds, comparable with the member expiry the server sends.
     */
    public static long getPhpSd_Time() {
        return System.currentTimeMillis() / 1000;
    }
}
