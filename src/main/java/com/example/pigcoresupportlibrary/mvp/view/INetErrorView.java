/*
 * Declares show and hide calls for the network-error view.
 */
package com.example.pigcoresupportlibrary.mvp.view;

/**
 * Description : 网络访问失败ImageView
 */
public interface INetErrorView {
    void showNetWorkErrorView();

    void hideNetWorkErrorView();
}
