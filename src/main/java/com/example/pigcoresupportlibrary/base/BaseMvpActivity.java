/*
 * Activity base that creates and attaches a presenter whenever initView runs, then detaches it and
 * clears the reference in onDestroy. Messages are shown as toasts. bindToLife ties Rx streams to
 * the activity's DESTROY event, the same point where the presenter is released.
 */
package com.example.pigcoresupportlibrary.base;

import com.example.pigcoresupportlibrary.base.mvp.BasePresenter;
import com.example.pigcoresupportlibrary.base.mvp.IView;
import com.example.pigcoresupportlibrary.utils.view_f.ToastCustom;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.ActivityEvent;

public abstract class BaseMvpActivity<P extends BasePresenter>
        extends com.example.pigcoresupportlibrary.mvp.BaseActivity
        implements IView{

    /**
     * Protected so subclasses use it directly; it is null before initView, after onDestroy, or
     * when createPresenter returns null.
     */
    protected P mPresenter;

    /**
     * 创建Presenter实例
     */
    protected abstract P createPresenter();

    @Override
    public void initView() {
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    public void showDefaultMsg(String msg) {
        ToastCustom.getInstance(this).show(msg,1000);

    }

    @Override
    public void showMessage(String msg) {
        showDefaultMsg(msg);

    }

    @Override
    public void showLoading() {
        //加载对话框在子类实现,这里不做默认实现

    }

    @Override
    public void showErrorMsg(String errorMsg) {
        //显示错误情况

    }

    @Override
    public void hideLoading() {
        //隐藏加载对话框

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) mPresenter.detachView();
        this.mPresenter = null;

    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        // Ends streams at DESTROY, matching onDestroy where the presenter is detached.
        return bindUntilEvent(ActivityEvent.DESTROY);
    }
}
