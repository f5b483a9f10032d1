/*
 * Base for the app's screens, which fixes the startup order. onCreate sets the subclass layout and
 * shows the btnOpen button through ViewUtils when the layout has one. It then binds views, calls
 * initUI and then initData, and registers the activity with the shared application. onDestroy
 * unregisters the activity and cancels any loading dialog. onResume and onPause report the page to
 * Umeng analytics.
 */
package com.dalnenor.view.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.example.pigcoresupportlibrary.PigCoreApplication;
import com.dalnenor.R;
import com.dalnenor.utils.ViewUtils;
import com.dalnenor.view.widget.FocusButton;
import com.dalnenor.view.widget.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import me.jessyan.autosize.internal.CustomAdapt;

public abstract class BaseActivity extends AppCompatActivity implements CustomAdapt {
    private FocusButton button;
    private volatile LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        button = findViewById(R.id.btnOpen);
        if (button != null) {
            ViewUtils.setVisiable(button, this);
        }
        // Binding must come after setContentView and before initUI and initData, which use the
        // bound fields.
        ButterKnife.bind(this);
        initUI();
        initData();
        PigCoreApplication.getInstance().addActivity(this);
    }

    /**
     * Layout resource that onCreate passes to setContentView.
     */
    protected abstract int getContentViewId();

    protected abstract void initUI();

    protected abstract void initData();

    /**
     * 移除页面并关闭加载框
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        PigCoreApplication.getInstance().removeActivity(this);
        // The dialog is cancelled and dropped so that a destroyed activity keeps no dialog
        // attached to its window.
        if (mLoadingDialog != null) {
            mLoadingDialog.cancel();
            mLoadingDialog = null;
        }
    }

    /**
     * 友盟统计
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 加载动画
     */
    public void showLoading() {
        // The dialog is built on the first call and reused on later calls.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog.Builder(this).create();
        }
        if (mLoadingDialog != null) {
            mLoadingDialog.show();
        }
    }

    /**
     * 结束加载动画
     */
    public void hideLoading() {
        // Only a dialog that is showing is dismissed. The object is kept, so the next showLoading
        // reuses it.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
}
