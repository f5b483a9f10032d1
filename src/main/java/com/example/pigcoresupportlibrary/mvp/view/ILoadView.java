/*
 * Declares show and hide calls for the initial loading view.
 */
package com.example.pigcoresupportlibrary.mvp.view;

/**
 * Description : 需要显示加载数据界面的View需要实现的接口
 */
public interface ILoadView {
    void showInitLoadView();

    void hideInitLoadView();
}
