/*
 * Binds a presenter to one view until detachView releases it.
 */
package com.example.pigcoresupportlibrary.base.mvp;

public interface IPresenter<V extends IView> {

    void attachView(V view);

    void detachView();
}
