package com.example.pigcoresupportlibrary.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Decodes the server's Base64 "vuk" field into its UTF-8 text.
 */
public class DecodeUtils {

    public static String decodeString(String encoded) {
        return new String(Base64.decode(encoded, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
