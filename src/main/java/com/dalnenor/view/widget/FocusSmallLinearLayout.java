package com.dalnenor.view.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's name for the player module's FocusSmallLinearLayout (4% enlargement on focus), kept
 * because layouts and view bindings name this type.
 */
public class FocusSmallLinearLayout extends com.rentezo.tvplayer.view.FocusSmallLinearLayout {

    public FocusSmallLinearLayout(Context context) {
        super(context);
    }

    public FocusSmallLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FocusSmallLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
