/*
 * Account screen with two focusable options: switching user opens the login screen, and signing
 * out asks the presenter to log out. rlOut's look follows rlSwitch's focus through a single
 * listener, so rlOut is drawn selected whenever rlSwitch loses focus. After a successful logout
 * the stored tokens and login flag are cleared and the login screen opens.
 * PigCoreApplication.removeOtherActivity is then called with the main screen's class name.
 */
package com.dalnenor.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.pigcoresupportlibrary.PigCoreApplication;
import com.example.pigcoresupportlibrary.utils.SPUtils;
import com.dalnenor.MainActivity;
import com.dalnenor.MainApplication;
import com.dalnenor.R;
import com.dalnenor.presenter.login.UserSwitchContract;
import com.dalnenor.presenter.login.UserSwitchPresenter;
import com.dalnenor.view.widget.FocusLinearLayout;

public class UserSwitchActivity extends BaseActivity implements UserSwitchContract.View {
    @BindView(R.id.rlSwitch)
    FocusLinearLayout rlSwitch;
    @BindView(R.id.rlOut)
    FocusLinearLayout rlOut;

    private UserSwitchContract.Presenter presenter;

    public static void goActivity(Activity activity) {
        Intent intent = new Intent(activity, UserSwitchActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_user_switch;
    }

    @Override
    protected void initUI() {
        // rlSwitch starts focused, so the remote lands on the switch-user option first.
        rlSwitch.requestFocus();
        rlSwitch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Only rlSwitch has a focus listener, and it sets both backgrounds at once, so
                    // the two options never show the same state.
                    rlSwitch.setBackgroundResource(R.mipmap.user_switch_sel);
                    rlOut.setBackgroundResource(R.mipmap.user_out_nor);
                } else {
                    rlSwitch.setBackgroundResource(R.mipmap.user_switch_nor);
                    rlOut.setBackgroundResource(R.mipmap.user_out_sel);
                }
            }
        });
    }

    @Override
    protected void initData() {
        presenter = new UserSwitchPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public float getSizeInDp() {
        return 0;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @OnClick({R.id.rlSwitch, R.id.rlOut})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlSwitch:
                LoginActivity.goActivity(this);
                break;
            case R.id.rlOut:
                presenter.loginOut();
                // The loading indicator is hidden again in LoginOutSucceed or onError.
                showLoading();
                break;
        }
    }

    @Override
    public void LoginOutSucceed() {
        //清理token
        SPUtils.putString(MainApplication.getInstance(), "refresh_token", "");
        SPUtils.putString(MainApplication.getInstance(), "access_token", "");
        SPUtils.put(MainApplication.getInstance(), "has_login", false);

        hideLoading();
        LoginActivity.goActivity(this);
        PigCoreApplication.getInstance().removeOtherActivity(MainActivity.getMainClassName());
    }

    @Override
    public void onError(String errMsg) {
        // On failure the loading indicator is hidden and the error text shown, and the stored
        // tokens are left unchanged.
        hideLoading();
        Toast.makeText(this, errMsg, Toast.LENGTH_SHORT).show();
    }
}
