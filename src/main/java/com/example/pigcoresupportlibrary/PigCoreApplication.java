/*
 * Keeps a process-wide handle to this Application and a list of activities that callers register
 * with addActivity and unregister with removeActivity. The remove-other, remove-all and exit
 * methods walk that list and call finish on entries. Finishing never takes an entry out of the
 * list, so the list only shrinks when removeActivity is called. The instance is set in onCreate,
 * so getInstance returns null before that runs.
 */
package com.example.pigcoresupportlibrary;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.LinkedList;

public class PigCoreApplication extends Application {
    /**
     * Newest first, because addActivity inserts at the head; the same activity added twice is held
     * twice.
     */
    private final LinkedList<Activity> mActivitys = new LinkedList<>();
    private static PigCoreApplication instance;


    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        /**初始化库*/
        init();

    }

    private void init() {

    }

    //添加activity
    public void addActivity(Activity a) {
        mActivitys.addFirst(a);
    }

    public void removeActivity(Activity a) {
        // LinkedList.remove drops only the first equal entry and does nothing if the activity is
        // absent.
        mActivitys.remove(a);
    }

    /**
     * 移除除了当前的那个Activity
     */
    public void removeOtherActivity(Activity activity) {
        try {
            for (Activity mActivity : mActivitys) {
                if (mActivity == null) {
                    continue;
                } else {
                    // Activities are matched by local class name, not identity, so every open
                    // instance of the kept class survives; a null argument throws here, and the
                    // catch stops the loop.
                    String simlpCurrentName = activity.getLocalClassName();
                    String simlpOtherName = mActivity.getLocalClassName();
                    if (!simlpOtherName.equals(simlpCurrentName)) {
                        mActivity.finish();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 移除除了当前的那个Activity
     * <p>
     * currentName   是当前需要保留的Activity的名字
     */
    public void removeOtherActivity(String currentName) {
        try {
            for (Activity mActivity : mActivitys) {
                if (mActivity == null) {
                    continue;
                } else {
                    String simlpOtherName = mActivity.getLocalClassName();
                    // A null currentName never equals a class name, so every activity in the list
                    // is finished.
                    if (!simlpOtherName.equals(currentName)) {
                        mActivity.finish();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removeAllActivity() {
        try {
            for (Activity mActivity : mActivitys) {
                if (mActivity == null) {
                    continue;
                } else {

                    mActivity.finish();

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //关闭程序
    public void exit() {
        // Unlike removeAllActivity there is no try/catch, so an exception from finish reaches the
        // caller and stops the loop.
        for (Activity a : mActivitys) {
            if (a != null) {
                a.finish();
            }
        }
    }

    /**
     * 监听所有Activity对象的生命周期
     */
    private Application.ActivityLifecycleCallbacks mCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    public static PigCoreApplication getInstance(){
        return  instance;
    }
}
