/*
 * Inflates the layout that attachLayoutRes names into mRootView, then runs initView, initData and
 * initListener in that order before handing the view back. mContext is set in onAttach, which runs
 * before onCreateView.
 */
package com.example.pigcoresupportlibrary.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle3.components.support.RxFragment;

/**
 * Fragment base that inflates attachLayoutRes into mRootView, then runs initView, initData and
 * initListener.
 */
public abstract class BaseFragment extends RxFragment {

    protected View mRootView;
    protected Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The attached context is kept here, so subclasses can use mContext from onCreateView
        // onwards.
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself. Passing container still lets the layout's root parameters resolve.
        mRootView = inflater.inflate(attachLayoutRes(), container, false);
        // initView runs first, so initData and initListener can use the views it finds.
        initView();
        initData();
        initListener();
        return mRootView;
    }

    protected abstract int attachLayoutRes();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();
}
