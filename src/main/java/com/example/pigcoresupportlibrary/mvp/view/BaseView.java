package com.example.pigcoresupportlibrary.mvp.view;

import android.content.Context;

/**
 * Description : MVP中的View 基类接口
 */
public interface BaseView {

    /**
     * 获取V的组件
     *
     * @return
     */
    Context getContext();

    /**
     * 初始化界面
     */
    void initView();

    /**
     * 初始化监听器
     */
    void initListener();

    /**
     * 初始化数据
     */
    void initData();

    /**
     * 退出当前Activity
     */
    void finishActivity();
}
