package com.dalnenor.view.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's name for the player module's FocusLinearLayout (8% enlargement on focus), kept because
 * layouts and view bindings name this type.
 */
public class FocusLinearLayout extends com.rentezo.tvplayer.view.FocusLinearLayout {

    public FocusLinearLayout(Context context) {
        super(context);
    }

    public FocusLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FocusLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
