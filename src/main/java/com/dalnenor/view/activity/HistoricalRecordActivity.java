/*
 * Hosts one frame that shows either a history fragment or a no-data fragment. initUI creates both
 * fragments once. initData asks the presenter for data, and the presenter then calls
 * showHistoricalRecordFragment or showNoDataFragment to swap the frame's content. Between onCreate
 * and onDestroy the activity is registered on the default EventBus, and any String event switches
 * the frame to the no-data fragment.
 */
package com.dalnenor.view.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.dalnenor.R;
import com.dalnenor.presenter.historicalrecord.HistoricalRecordContract;
import com.dalnenor.presenter.historicalrecord.HistoricalRecordPresenter;
import com.dalnenor.view.fragment.HistoricalRecordFragment;
import com.dalnenor.view.fragment.NoDataFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 观看记录
 */

public class HistoricalRecordActivity extends BaseActivity implements HistoricalRecordContract.View{
    @BindView(R.id.fl_historicalRecord)
    FrameLayout flHistoricalRecord;

    private HistoricalRecordContract.Presenter presenter;
    private Fragment historicalRecord;
    private Fragment noData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens after super.onCreate, which has already run initUI and initData. A
        // String event posted during those calls is not received here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_historicalrecord;
    }

    @Override
    protected void initUI() {
        // Both fragments are created once and reused each time the frame is replaced.
        historicalRecord = HistoricalRecordFragment.newInstance();
        noData = NoDataFragment.newInstance();
    }

    @Override
    protected void initData() {
        presenter = new HistoricalRecordPresenter(this,this);
        presenter.getTvInfo();
    }

    @Override
    public void showHistoricalRecordFragment() {
        // replace removes whichever fragment was in the frame before adding this one.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_historicalRecord, historicalRecord).commit();

    }

    @Override
    public void showNoDataFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_historicalRecord, noData).commit();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event){
        showNoDataFragment();
    }

    @Override
    public float getSizeInDp() {
        return 0;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering matches the registration in onCreate, so no events reach a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

}
