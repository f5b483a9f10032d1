package com.dalnenor.view.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The home tab bar's and the video hall category list's name for FocusKeepRecyclerView, kept
 * because layouts and view bindings name this type.
 */
public class MainRecyclerView extends FocusKeepRecyclerView {

    public MainRecyclerView(Context context) {
        super(context);
    }

    public MainRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MainRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
