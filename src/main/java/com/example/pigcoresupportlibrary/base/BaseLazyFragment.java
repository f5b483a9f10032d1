/*
 * Runs lazyLoad once per view lifetime, at the first moment the fragment both has a root view and
 * is visible to the user. That moment may come in onActivityCreated or in
 * setUserVisibleHint(true), whichever happens first. isUIVisible blocks a second call.
 * onDestroyView resets it, so a recreated view loads again.
 */
package com.example.pigcoresupportlibrary.base;

import android.os.Bundle;

public abstract class BaseLazyFragment extends BaseFragment {


    protected boolean isUIVisible = false;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //fragment可见时执行延迟
        if (getUserVisibleHint()) {

            // mRootView is set by BaseFragment; without it the load waits for a later visibility
            // change.
            if (mRootView != null && !isUIVisible) {
                isUIVisible = true;
                lazyLoad();
            }
        }
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The hint is recorded first, so lazyLoad sees the fragment as visible.
        if (isVisibleToUser && isVisible() && mRootView != null && !isUIVisible) {
            super.setUserVisibleHint(isVisibleToUser);
            isUIVisible = true;
            lazyLoad();
        }else {
            super.setUserVisibleHint(isVisibleToUser);
        }
    }

    /**
     * 懒加载
     */
    protected abstract void lazyLoad();

    /**
     * Fragment 销毁视图时调用
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isUIVisible = false;
    }


}
