package com.example.pigcoresupportlibrary.base.mvp;

/**
 * Holds the attached view; it is null once detachView has run.
 */
public class BasePresenter<V extends IView> implements IPresenter<V> {

    protected V mView;

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
