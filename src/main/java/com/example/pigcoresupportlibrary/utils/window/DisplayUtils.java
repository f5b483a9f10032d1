/*
 * Converts dp to whole pixels using the display density. The added 0.5 rounds to the nearest
 * pixel.
 */
package com.example.pigcoresupportlibrary.utils.window;

import android.content.Context;

public class DisplayUtils {

    public static int dp2px(float dp, Context context) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
