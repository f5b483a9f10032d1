package com.example.pigcoresupportlibrary.utils.window;

import android.app.Activity;
import android.view.View;

public class WindowUtils {

    /**
     * Id of the view holding focus in the activity's window, View.NO_ID when none does.
     */
    public static int getFoucsViewId(Activity activity) {
        View focused = activity.getCurrentFocus();
        return focused == null ? View.NO_ID : focused.getId();
    }
}
