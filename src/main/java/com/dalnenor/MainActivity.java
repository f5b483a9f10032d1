/*
 * Drives a screen with a horizontal tab bar (rvBar) over a paged content area (vpContent), plus a
 * login header and shortcut buttons. initData asks MainPresenter for user info and the navigation
 * tabs. showNavigationBar or onHttpError then fills navigationBars and builds one fragment per tab
 * in the same order, so a tab's position is its page index. initUI starts an update check, and
 * when an upgrade is offered an UpdateDialog appears whose download click passes a
 * storage-permission check before getFile runs. The has_login preference is re-read on resume, on
 * a new intent and on every click, and key handling throttles rapid key downs and needs two Back
 * presses to exit.
 */
package com.dalnenor;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.pigcoresupportlibrary.utils.LogUtil;
import com.example.pigcoresupportlibrary.utils.SPUtils;
import com.dalnenor.model.CheckUpdateWapperBean;
import com.dalnenor.model.MainNavigation;
import com.dalnenor.model.UpdateInfoBean;
import com.dalnenor.mvp.presenter.CheckUpdatePresenrter;
import com.dalnenor.mvp.view.ICheckUpdateView;
import com.dalnenor.presenter.main.MainContract;
import com.dalnenor.presenter.main.MainPresenter;
import com.dalnenor.view.activity.BaseActivity;
import com.dalnenor.view.activity.LoginActivity;
import com.dalnenor.view.adapter.MainPagerAdapter;
import com.dalnenor.view.adapter.MainTabAdapter;
import com.dalnenor.view.dialog.UpdateDialog;
import com.dalnenor.view.fragment.GuideFragment;
import com.dalnenor.view.fragment.HomeFragment;
import com.dalnenor.view.fragment.MovieFragment;
import com.dalnenor.view.fragment.VideoHallFragment;
import com.dalnenor.view.widget.FocusKeepRecyclerView;
import com.dalnenor.view.widget.MainRecyclerView;
import com.dalnenor.view.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements MainContract.View, ICheckUpdateView {

    /**
     * Request code for the storage request in checkllPermission; onRequestPermissionsResult treats
     * only a result with this code as a possible grant.
     */
    private static final int CODE_STORAGE_PERMISSIONS = 102;
    @BindView(R.id.rvBar)
    MainRecyclerView rvBar;
    @BindView(R.id.vpContent)
    NoScrollViewPager vpContent;
    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.tvName)
    TextView tvName;

    /**
     * Handed to the tab adapter; showNavigationBar or onHttpError fills it, and fragments is built
     * from it in the same order so a tab position equals a page index.
     */
    private List<MainNavigation.DataBean> navigationBars = new ArrayList<>();
    private MainContract.Presenter presenter;
    private MainTabAdapter mainTabAdapter;
    private MainPagerAdapter mainPagerAdapter;

    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Set to this activity's local class name in initData and read through getMainClassName; empty
     * until then.
     */
    public static String mainClassName = "";
    /**
     * Key-throttle state for dispatchKeyEvent: gap since the previous key down, time of that key
     * down, and the summed gaps of the current run of swallowed keys.
     */
    private long mTimeDelay, mTimeLast, mTimeSpace;
    /**
     * True while the next Back press should only warn; set on resume and by any other key, cleared
     * on pause and after a warning.
     */
    private boolean mIsFirst = true;
    /**
     * Kept so the permission flow can call getFile on the dialog that offered the download; null
     * until an upgrade is offered.
     */
    private UpdateDialog updateDialog;

    @Override
    protected int getContentViewId() {
        return R.layout.main;
    }

    @Override
    public float getSizeInDp() {
        return 0;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    public static void goActivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the screen re-arms the two-press Back exit.
        mIsFirst = true;
        // When the stored flag is false the header shows the login label and hides the avatar;
        // onNewIntent and onViewClicked repeat the same check.
        Boolean logined = (Boolean) SPUtils.get(this, "has_login", false);
        if (logined) {
            showUserInfo();
        }else {
            tvName.setText("登录");
            ivHead.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        mIsFirst = false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Boolean logined = (Boolean) SPUtils.get(this, "has_login", false);
        if (logined) {
            showUserInfo();
        }else {
            tvName.setText("登录");
            ivHead.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void initUI() {
        checkUpdate();
    }

    @Override
    protected void initData() {

        mainClassName = getLocalClassName();
        presenter = new MainPresenter(this, this);
        Boolean logined = (Boolean) SPUtils.get(this, "has_login", false);
        if (logined) {
            // User info is requested only when the stored flag says logged in, while the
            // navigation bar is requested either way.
            presenter.getUserInfo();
        }
        presenter.getNavigationBar();
        // The header is filled at once from the stored name and picture, without waiting for the
        // presenter's answer.
        logined = (Boolean) SPUtils.get(this, "has_login", false);
        if (logined) {
            showUserInfo();
        }

        // A tab click selects the page at the same position, which lines up because
        // showNavigationBar adds one fragment per tab in list order.
        mainTabAdapter = new MainTabAdapter(navigationBars, new MainTabAdapter.OnTabCallBack() {
            @Override
            public void onItemIndex(int position) {
                vpContent.setCurrentItem(position);
            }
        });

        rvBar.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvBar.setHasFixedSize(true);
        // When focus leaves the bar, the view it left gets the tab background and a marker tag.
        rvBar.setFocusLostListener(new FocusKeepRecyclerView.FocusLostListener() {
            @Override
            public void onFocusLost(View v, int id) {
                v.setBackgroundResource(R.drawable.item_buttongeneral_tab);
                v.setTag("reservedBackground");
            }
        });
        rvBar.setAdapter(mainTabAdapter);
    }

    @OnClick({R.id.btnOpen, R.id.tvTime, R.id.btnLogin, R.id.btnSearch, R.id.btnHistory})
    public void onViewClicked(View view) {
        // Every bound button first needs the stored login flag; without it the header is reset and
        // the login screen opens instead of the button's target.
        Boolean logined = (Boolean) SPUtils.get(this, "has_login", false);
        if (!logined) {
            tvName.setText("登录");
            ivHead.setVisibility(View.INVISIBLE);
            LoginActivity.goActivity(this);
            return;
        }
        // Each case opens a screen by ARouter path; tvTime has no case, so a logged-in click on it
        // does nothing more.
        switch (view.getId()) {
            case R.id.btnHistory:
                ARouter.getInstance().build("/app/historicalrecordactivity").navigation();
                break;
            case R.id.btnSearch:
                ARouter.getInstance().build("/app/searchtvactivity").navigation();
                break;
            case R.id.btnLogin:
                ARouter.getInstance().build("/app/userswitchactivity").navigation();
                break;
            case R.id.btnOpen:
                ARouter.getInstance().build("/app/openedvipactivity").navigation();
                break;
            default:
                break;
        }
    }

    public static String getMainClassName() {
        return mainClassName;
    }

    private void showUserInfo() {
        try {
            String userName = SPUtils.getString(MainApplication.getInstance(), "user_name", "");
            // An empty stored name falls back to a default label, and a leading space is added
            // before display.
            userName = TextUtils.isEmpty(userName) ? "用户" : userName;
            String pic = SPUtils.getString(MainApplication.getInstance(), "user_pic", "");
            tvName.setText(" " + userName);
            ivHead.setVisibility(View.VISIBLE);
            // The avatar is disk-cached in all forms and cropped to a circle; any exception in
            // this method is only printed.
            Glide.with(this).load(pic).diskCacheStrategy(DiskCacheStrategy.ALL).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivHead);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void checkUpdate() {
        new CheckUpdatePresenrter<>(this).fetch();
    }

    @Override
    public void onFail(String failMsg) {

    }

    @Override
    public void checkUpdateSuccess(CheckUpdateWapperBean checkUpdateWapperBean) {
        if (checkUpdateWapperBean == null) {
            return;
        }
        LogUtil.e(checkUpdateWapperBean.toString());
        UpdateInfoBean info = checkUpdateWapperBean.getData().getInfo();
        // Only is_need_upgrade equal to 1 shows a dialog, and the dialog is stored so the download
        // path can reach it later.
        if (checkUpdateWapperBean.getData().getIs_need_upgrade() == 1) {
            updateDialog = new UpdateDialog(this,
                    R.style.Dialog_My4_Fullscreen, info.getUpdate_type(),
                    info.getDownload_url());
            updateDialog.setOnClickListener(onClickListener);
            updateDialog.show();
        }
    }

    /**
     * The dialog's download click runs the permission check, which calls getFile once storage
     * access is in place.
     */
    UpdateDialog.MOnClickListener onClickListener = new UpdateDialog.MOnClickListener() {

        @Override
        public void loadClick() {
            checkllPermission();
        }
    };


    private void checkllPermission() {
        // Below API 23 permissions are granted at install time, so the download starts at once.
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> permissions = new ArrayList<>();
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            // Only missing permissions are requested; if both are held the download starts without
            // a prompt, and with read granted but write missing the request holds one entry.
            if (permissions.size() == 0) {
                if (updateDialog != null) {
                    updateDialog.getFile();
                }
            } else {
                String[] result = new String[permissions.size()];
                permissions.toArray(result);
                requestPermissions(result, CODE_STORAGE_PERMISSIONS);
            }
        } else {
            if (updateDialog != null) {
                updateDialog.getFile();
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Any outcome other than this request code with every entry granted shows a notice, opens
        // this app's system settings page and finishes the activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CODE_STORAGE_PERMISSIONS && hasAllPermissionsGranted(grantResults)) {

            if (updateDialog != null) {
                updateDialog.getFile();
            }

        } else {
            Toast.makeText(this, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
            finish();
        }
    }

    /**
     * An empty result array (the request was interrupted) counts as not granted.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        // One denied entry is enough to fail: GRANTED, DENIED gives false.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return grantResults.length > 0;
    }


    @Override
    public void showNavigationBar(List<MainNavigation.DataBean> dataBeans) {

        // Fixed tabs wrap the server list, id -1 first and id -2 last; three server entries give
        // five tabs, home at 0 and the guide at 4.
        navigationBars.add(new MainNavigation.DataBean(-1, "首页", true));
        navigationBars.addAll(dataBeans);
        navigationBars.add(new MainNavigation.DataBean(-2,"观影指南",false));
        mainTabAdapter.notifyDataSetChanged();

        // Pages follow tab order: -1 maps to HomeFragment, -2 to GuideFragment, an entry with
        // type_mid 8 to VideoHallFragment and any other to MovieFragment, each keyed by the entry
        // id.
        for (MainNavigation.DataBean bean : navigationBars) {
            if (bean.getId() == -1) {
                fragments.add(HomeFragment.newInstance());

            }else if(bean.getId() == -2){
                fragments.add(GuideFragment.newInstance());
            } else {
                if(bean.getType_mid() == 8) fragments.add(new VideoHallFragment(bean.getId()));
                else fragments.add(MovieFragment.newInstance(bean.getId()));
            }

        }
        mainPagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);
        vpContent.setAdapter(mainPagerAdapter);
    }

    @Override
    public void onHttpError() {
        // After a failed request only the two fixed tabs and their pages are built, at positions 0
        // and 1.
        navigationBars.add(new MainNavigation.DataBean(-1, "首页", true));
        navigationBars.add(new MainNavigation.DataBean(-2,"观影指南",false));
        mainTabAdapter.notifyDataSetChanged();

        fragments.add(HomeFragment.newInstance());
        fragments.add(GuideFragment.newInstance());
        mainPagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);
        vpContent.setAdapter(mainPagerAdapter);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // First back press only warns; the second one exits
                if (mIsFirst) {
                    // A second Back within 200 ms of the first is dropped by dispatchKeyEvent and
                    // never reaches here, so it does not count as the exit press.
                    mIsFirst = false;
                    Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_SHORT).show();
                    return true;
                }
                // falls through
            default:
                // Any other key, and the exiting Back press, re-arm the warning before default
                // handling runs.
                mIsFirst = true;
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Swallow key presses that follow each other too quickly
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // elapsedRealtime is monotonic, so wall-clock changes do not distort the gaps;
            // mTimeLast moves on swallowed keys too, so each gap is measured from the previous key
            // down.
            long timeCurrent = SystemClock.elapsedRealtime();
            mTimeDelay = timeCurrent - mTimeLast;
            mTimeLast = timeCurrent;
            // After a key down passes, mTimeSpace is 0; keys 100, 50 and 100 ms apart are
            // swallowed as mTimeSpace grows to 100, 150 and 250; the next key, 50 ms later, passes
            // because 250 exceeds 200, and mTimeSpace resets. A gap over 200 ms always passes.
            if (mTimeSpace <= 200 && mTimeDelay <= 200) {
                mTimeSpace += mTimeDelay;
                return true;
            } else {
                mTimeSpace = 0;
            }
        }
        // Key-up events and key downs that were not swallowed go through normal dispatch.
        return super.dispatchKeyEvent(event);
    }
}
