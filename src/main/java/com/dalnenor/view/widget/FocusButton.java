/*
 * Animates the button's scale over 200 ms whenever focus is gained or lost.
 */
package com.dalnenor.view.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.view.ViewCompat;

/**
 * Button with the same focus cue as FocusLinearLayout: 8% larger while focused.
 */
public class FocusButton extends AppCompatButton {

    public FocusButton(Context context) {
        super(context);
    }

    public FocusButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FocusButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        // The target is absolute, 1.08 or 1.0, so repeated focus events never compound the scale.
        float scale = gainFocus ? 1.08f : 1.0f;
        // Starting a new scale animation on the view replaces one still running, so quick focus
        // changes end at the latest target.
        ViewCompat.animate(this).setDuration(200).scaleX(scale).scaleY(scale).start();
    }
}
