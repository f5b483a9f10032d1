/*
 * Same focus cue as FocusLinearLayout but with a smaller zoom: focus gain scales width and height
 * to 1.04 over 200 ms, and focus loss scales them back to 1.0.
 */
package com.rentezo.tvplayer.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;

public class FocusSmallLinearLayout extends LinearLayout {


    public FocusSmallLinearLayout(Context context) {
        super(context);
    }

    public FocusSmallLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FocusSmallLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        if (gainFocus) {
            scaleUp();
        } else {
            scaleDown();
        }
    }

    private void scaleUp() {
        ViewCompat.animate(this).setDuration(200).scaleX(1.04f).scaleY(1.04f).start();
    }

    private void scaleDown() {
        // Both directions animate the same view, so a quick focus change starts the new scale from
        // wherever the previous animation had reached.
        ViewCompat.animate(this).setDuration(200).scaleX(1.0f).scaleY(1.0f).start();
    }
}
