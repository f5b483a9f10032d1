/*
 * Shows the collection screen: a header with the stored user name and avatar, navigation rows, and
 * a container holding either a collection fragment or an empty-state fragment. initData creates
 * the presenter and asks it for data. The overridden view methods are the callbacks that swap the
 * fragment or fill the header. Any String posted on the default EventBus between onCreate and
 * onDestroy switches the container to the empty state.
 */
package com.dalnenor.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.pigcoresupportlibrary.utils.SPUtils;
import com.dalnenor.MainApplication;
import com.dalnenor.R;
import com.dalnenor.presenter.mycollection.MyCollectionContract;
import com.dalnenor.presenter.mycollection.MyCollectionPresenter;
import com.dalnenor.utils.ViewUtils;
import com.dalnenor.view.fragment.MyCollectionFragment;
import com.dalnenor.view.fragment.NoDataFragment;
import com.dalnenor.view.widget.FocusNavigationBarView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCollectionActivity extends BaseActivity implements MyCollectionContract.View {
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    FocusNavigationBarView linVip;
    @BindView(R.id.fl_collectionInformation)
    FrameLayout flCollectionInformation;
    private Fragment myCollection;
    private Fragment noData;
    private MyCollectionContract.Presenter presenter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_mycollection;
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
    protected void initUI() {
        // Both fragments are created once and reused, so each replace puts the same instance back
        // rather than a new one.
        myCollection = MyCollectionFragment.newInstance();
        noData = NoDataFragment.newInstance();
        linVip = findViewById(R.id.lin_vip);
        ViewUtils.setVisiable(linVip, this);
    }

    @Override
    protected void initData() {
        presenter = new MyCollectionPresenter(MyCollectionActivity.this, this);
        presenter.getTvInfo();
    }

    @Override
    public void showMyCollectionFragment() {
        // replace removes whatever fragment is in the container, so the two show methods just
        // switch between the two instances.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_collectionInformation, myCollection).commit();
    }


    @Override
    public void showNoDataFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_collectionInformation, noData).commit();
    }

    @Override
    public void setUserInfo() {
        try {
            String userName = SPUtils.getString(MainApplication.getInstance(), "user_name", "");
            // Falls back to a default label when no name is stored; the avatar URL defaults to
            // empty.
            tvUsername.setText(TextUtils.isEmpty(userName) ? "用户" : userName);
            String user_pic = SPUtils.getString(MainApplication.getInstance(), "user_pic", "");
            // The avatar is circle-cropped and both the source and transformed images are
            // disk-cached. Any exception here is printed and the header is left as it was.
            Glide.with(this).load(user_pic).diskCacheStrategy(DiskCacheStrategy.ALL).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imgHead);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.lin_history, R.id.lin_search, R.id.lin_user, R.id.lin_vip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_history:
                // Navigation uses ARouter path strings, which must match routes registered on the
                // target activities.
                ARouter.getInstance().build("/app/historicalrecordactivity").navigation();
                break;
            case R.id.lin_search:
                ARouter.getInstance().build("/app/searchtvactivity").navigation();
                break;
            case R.id.lin_user:
                UserSwitchActivity.goActivity(this);
                break;
            case R.id.lin_vip:
                ARouter.getInstance().build("/app/openedvipactivity").navigation();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the bus does not keep the activity
        // past its lifetime.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String msg) {
        // msg is ignored: every String event, delivered on the main thread, leads to the empty
        // state.
        showNoDataFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
