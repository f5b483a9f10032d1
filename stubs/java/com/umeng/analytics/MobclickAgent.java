// Stands in for Umeng analytics (com.umeng.analytics.MobclickAgent) for this project's build and run,
// written from the project's callers (BaseActivity). Analytics only: the stand-in sends nothing, so
// these calls do nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
