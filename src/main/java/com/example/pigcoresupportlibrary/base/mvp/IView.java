package com.example.pigcoresupportlibrary.base.mvp;

import com.trello.rxlifecycle3.LifecycleTransformer;

/**
 * What a presenter may ask of its screen.
 */
public interface IView {

    void showLoading();

    void hideLoading();

    void showDefaultMsg(String msg);

    void showMessage(String msg);

    void showErrorMsg(String errorMsg);

    /**
     * Ends a stream when the screen's lifecycle does.
     */
    <T> LifecycleTransformer<T> bindToLife();
}
