package com.dalnenor.utils;

import android.content.Context;
import android.view.View;

import com.rentezo.tvplayer.MainTvActivity;

public class ViewUtils {

    /**
     * Shows the VIP entry while SP "check" is 1 (the default), otherwise hides it; the player's
     * MainTvActivity.setVisiable holds the rule.
     */
    public static void setVisiable(View view, Context context) {
        MainTvActivity.setVisiable(view, context);
    }
}
