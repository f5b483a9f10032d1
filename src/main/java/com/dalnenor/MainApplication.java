package com.dalnenor;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.pigcoresupportlibrary.PigCoreApplication;
import com.example.pigcoresupportlibrary.app.NetConfigs;

public class MainApplication extends PigCoreApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        // Routes for ARouter navigation, and the context NetConfigs reads the stored hosts with.
        ARouter.init(this);
        NetConfigs.getInstance().init(this);
    }

    /**
     * Null until onCreate has run.
     */
    public static MainApplication getInstance() {
        return (MainApplication) PigCoreApplication.getInstance();
    }
}
