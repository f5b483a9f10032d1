/*
 * Model base class that holds the context given at construction and a lifecycle provider injected
 * later. getLifecycleProvider returns null until injectLifecycle has been called, so inject the
 * provider before binding any Rx stream to it.
 */
package com.example.pigcoresupportlibrary.mvp.model;

import android.content.Context;

import com.trello.rxlifecycle3.LifecycleProvider;

/**
 * Description : Model 基类
 */
public class BaseModel {

    private Context mContext;
    private LifecycleProvider lifecycleProvider;

    public BaseModel(Context context){
        this.mContext = context;
    }

    /**
     * 注入生命周期提供器
     * @param provider
     */
    public void injectLifecycle(LifecycleProvider provider) {
        this.lifecycleProvider = provider;
    }

    public LifecycleProvider getLifecycleProvider() {
        return lifecycleProvider;
    }

    public void destory(){

    }

    private Context getmContext() {
        return mContext;
    }

}
