/*
 * Fragment base that pairs a presenter with the view. onViewCreated builds the presenter with
 * createPresenter and attaches it, and onDestroy detaches it and drops the reference. Messages are
 * shown as toasts, and the loading and error hooks are left empty for subclasses. bindToLife ends
 * Rx streams when the view is destroyed. The remaining overrides are empty defaults, so a subclass
 * need only supply createPresenter.
 */
package com.example.pigcoresupportlibrary.base;

import android.os.Bundle;
import android.view.View;

import com.example.pigcoresupportlibrary.base.mvp.IPresenter;
import com.example.pigcoresupportlibrary.base.mvp.IView;
import com.example.pigcoresupportlibrary.utils.view_f.ToastCustom;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

public abstract class BaseMcpFragment<P extends IPresenter>
        extends BaseLazyFragment
        implements IView {

    private P mPresenter;

    /**
     * 创建Presenter实例
     */
    protected abstract P createPresenter();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The presenter is null until the view exists. createPresenter may return null, so every
        // use checks for it. A view made again gets a new presenter; the old one is detached.
        if (mPresenter != null) mPresenter.detachView();
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    public void showDefaultMsg(String msg) {
        ToastCustom.getInstance(mContext).show(msg,1000);

    }

    @Override
    public void showMessage(String msg) {
        // Delegates, so overriding showDefaultMsg changes both kinds of message.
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
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) mPresenter.detachView();
        this.mPresenter = null;

    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        // Streams end at DESTROY_VIEW, before onDestroy detaches the presenter, so view-bound work
        // stops with the view even while the fragment lives on.
        return bindUntilEvent(FragmentEvent.DESTROY_VIEW);
    }

    @Override
    protected int attachLayoutRes() {
        return 0;
    }

    @Override
    protected void initView() {

    }

    /**
     * A no-op, so the lazy trigger still fires but loads nothing unless a subclass overrides it.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
}
