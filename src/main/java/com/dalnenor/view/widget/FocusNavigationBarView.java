package com.dalnenor.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.rentezo.tvplayer.view.FocusLinearLayout;

/**
 * An entry of a screen's top navigation row (search, history, account, VIP): reachable with the
 * remote and enlarged while focused.
 */
public class FocusNavigationBarView extends FocusLinearLayout {

    public FocusNavigationBarView(Context context) {
        super(context);
        setFocusable(true);
    }

    public FocusNavigationBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
    }

    public FocusNavigationBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFocusable(true);
    }
}
