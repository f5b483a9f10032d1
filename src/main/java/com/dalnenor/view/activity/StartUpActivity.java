/*
 * Launch screen that asks the presenter for the server address, then opens MainActivity and closes
 * itself. Success and failure take the same path, so startup goes on even when the address lookup
 * fails.
 */
package com.dalnenor.view.activity;

import android.os.Bundle;

import com.dalnenor.MainActivity;
import com.dalnenor.R;
import com.dalnenor.presenter.startup.StartUpContract;
import com.dalnenor.presenter.startup.StartUpPresenter;

public class StartUpActivity extends BaseActivity implements StartUpContract.View {

    private StartUpContract.Presenter presenter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_startup;
    }

    @Override
    protected void initUI() {

    }

    @Override
    protected void initData() {
        presenter = new StartUpPresenter(this, this);
        presenter.getServerAddress();
    }

    @Override
    public void getServerAddressSuccess() {
        //跳转界面
        MainActivity.goActivity(this);
        // Finishing takes the launch screen off the back stack, so back from the main screen does
        // not return here.
        finish();
    }

    @Override
    public void getServerAddressFail() {
        //跳转界面
        MainActivity.goActivity(this);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public float getSizeInDp() {
        return 0;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }
}
