/*
 * Lifecycle base for fragments. onCreateView inflates the subclass layout and binds ButterKnife
 * fields, onViewCreated runs initUI before initData, and onDestroyView unbinds them.
 * onVisibleChanged fires only once a view exists: setUserVisibleHint calls it only when getView()
 * is non-null, and onViewCreated covers a visible hint that arrived before the view.
 */
package com.dalnenor.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import me.jessyan.autosize.internal.CustomAdapt;

/**
 * Fragment base: inflates getContentViewId, binds the views, then runs initUI and initData.
 * onVisibleChanged follows the pager's user-visible hint once the view exists.
 */
public abstract class BaseFragment extends Fragment implements CustomAdapt {

    /**
     * Set in onAttach, so it is null before the fragment is attached.
     */
    protected Context mContext;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getContentViewId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI();
        initData();
        // Replays a visible hint that arrived while getView() was still null, so the page shown
        // first also gets onVisibleChanged(true).
        if (getUserVisibleHint()) {
            onVisibleChanged(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getView() != null) {
            onVisibleChanged(isVisibleToUser);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null reset makes a repeated unbind impossible once the view is gone.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    protected abstract int getContentViewId();

    protected abstract void initUI();

    protected abstract void initData();

    protected void onVisibleChanged(boolean isVisible) {
    }
}
