package com.example.pigcoresupportlibrary.utils.view_f;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * One app-wide toast shown for a given number of milliseconds; a new message replaces the one on
 * screen.
 */
public class ToastCustom {

    private static ToastCustom instance;

    private Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Toast mToast;
    private final Runnable mCancel = new Runnable() {
        @Override
        public void run() {
            if (mToast != null) {
                mToast.cancel();
            }
        }
    };

    public static synchronized ToastCustom getInstance(Context context) {
        if (instance == null) {
            instance = new ToastCustom();
        }
        instance.mContext = context.getApplicationContext();
        return instance;
    }

    /**
     * Shows msg for duration milliseconds (at most the system's long toast time).
     */
    public void show(String msg, int duration) {
        mHandler.removeCallbacks(mCancel);
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(mContext, msg, duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        mToast.show();
        mHandler.postDelayed(mCancel, duration);
    }
}
