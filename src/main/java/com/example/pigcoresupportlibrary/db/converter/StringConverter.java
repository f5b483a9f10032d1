/*
 * Turns a list of strings into one comma-joined string and back, for storing list fields in a
 * single text column.
 */
package com.example.pigcoresupportlibrary.db.converter;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

public class StringConverter {

    /**
     * String.split drops trailing empty parts, so "a,b," gives [a, b]. The result is a fixed-size
     * list.
     */
    public List<String> stringToObject(String string) {
        if (string == null || TextUtils.isEmpty(string)) return null;
        return Arrays.asList(string.split(","));
    }

    public String objectToString(List<String> list) {
        if (list == null || list.size() == 0) return null;
        // For [a, b] the loop builds "a,b," before the trim.
        StringBuilder stringBuilder = new StringBuilder();
        for (String s : list) {
            stringBuilder.append(s).append(",");
        }
        String joined = stringBuilder.toString();
        if (joined == null || TextUtils.isEmpty(joined)) return null;
        // drop the trailing separator
        return stringBuilder.toString().substring(0, stringBuilder.length() - 1);
    }
}
