package com.example.pigcoresupportlibrary.utils.animation;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

public class AnimationsUtils {

    /**
     * Shakes the view over duration ms: it shrinks by scaleSmall, swells by scaleLarge and rocks
     * shakeDegrees either way, then returns to the scale and angle it had.
     */
    public static void startShakeByViewAnim(View view, float scaleSmall, float scaleLarge, float shakeDegrees, long duration) {
        float scale = view.getScaleX();
        float rotation = view.getRotation();
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X,
                scale, scale * scaleSmall, scale * scaleLarge, scale);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y,
                scale, scale * scaleSmall, scale * scaleLarge, scale);
        PropertyValuesHolder rotate = PropertyValuesHolder.ofFloat(View.ROTATION, rotation,
                rotation - shakeDegrees, rotation + shakeDegrees, rotation - shakeDegrees, rotation);
        ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY, rotate).setDuration(duration).start();
    }
}
