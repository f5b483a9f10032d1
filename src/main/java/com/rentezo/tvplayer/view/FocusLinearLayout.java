/*
 * Linear layout that grows to 108 percent when it gains focus and returns to normal size when it
 * loses it. Both changes animate over 200 ms, as a focus cue for remote navigation.
 */
package com.rentezo.tvplayer.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;

public class FocusLinearLayout extends LinearLayout {


    public FocusLinearLayout(Context context) {
        super(context);
    }

    public FocusLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FocusLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        // The superclass runs first, so normal focus handling and focus-change listeners still
        // happen before the animation starts.
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        if (gainFocus) {
            scaleUp();
        } else {
            scaleDown();
        }
    }

    private void scaleUp() {
        ViewCompat.animate(this).setDuration(200).scaleX(1.08f).scaleY(1.08f).start();
    }

    private void scaleDown() {
        ViewCompat.animate(this).setDuration(200).scaleX(1.0f).scaleY(1.0f).start();
    }
}
