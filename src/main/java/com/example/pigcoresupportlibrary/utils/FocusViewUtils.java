package com.example.pigcoresupportlibrary.utils;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Focus cue for list items: the focused view grows a little, and shrinks back when it loses focus.
 */
public class FocusViewUtils {

    public static void setFocusView(View view, boolean hasFocus) {
        float scale = hasFocus ? 1.05f : 1.0f;
        ViewCompat.animate(view).setDuration(200).scaleX(scale).scaleY(scale).start();
    }
}
