/*
 * Activity base class that gives empty defaults for the BaseView hooks, so subclasses override
 * only the ones they need. Extending RxAppCompatActivity makes it a lifecycle provider that Rx
 * streams can bind to.
 */
package com.example.pigcoresupportlibrary.mvp;

import android.content.Context;

import com.example.pigcoresupportlibrary.mvp.view.BaseView;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

/**
 * Description : Activity基类
 */
public class BaseActivity extends RxAppCompatActivity implements BaseView {

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void finishActivity() {

    }
}
