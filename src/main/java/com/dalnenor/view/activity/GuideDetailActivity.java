/*
 * Shows one topic's items in a six-column grid that loads more items as you scroll. initData reads
 * topicId and requests page 1 of size 18. showGuideDetail appends each reply to topicList, which
 * the adapter shares, and sets isMore. The scroll listener asks for the next page when the outer
 * NestedScrollView reaches its bottom. Clicking an item opens the player route with that item's
 * id. When the saved login flag is set, the user's name and avatar are shown. dispatchKeyEvent
 * drops key-downs that come in quick succession.
 */
package com.dalnenor.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.pigcoresupportlibrary.utils.SPUtils;
import com.example.pigcoresupportlibrary.utils.window.DisplayUtils;
import com.dalnenor.MainApplication;
import com.dalnenor.R;
import com.dalnenor.model.Topics;
import com.dalnenor.presenter.guide.GuideDetailContract;
import com.dalnenor.presenter.guide.GuideDetailPresenter;
import com.dalnenor.utils.GridSpacingItemDecoration;
import com.dalnenor.view.adapter.GuideDetailAdapter;

import java.util.ArrayList;
import java.util.List;

public class GuideDetailActivity extends BaseActivity implements GuideDetailContract.View {

    @BindView(R.id.rvContent)
    RecyclerView rvContent;
    @BindView(R.id.progress)
    ProgressBar progress;

    private GuideDetailContract.Presenter presenter;
    /**
     * showGuideDetail compares each reply's size with this value to decide whether another page
     * may exist.
     */
    private int pageSize = 18;
    private int page = 1;
    /**
     * Set only in showGuideDetail and cleared just before each next-page request, so only one
     * request for the next page is outstanding at a time.
     */
    private boolean isMore;
    private GuideDetailAdapter adapter;
    /**
     * The adapter renders this same list, so appending to it and notifying the adapter updates the
     * grid.
     */
    private List<Topics.DataBean> topicList = new ArrayList<>();
    @BindView(R.id.svParent)
    NestedScrollView svParent;
    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.tvName)
    TextView tvName;
    private int topicId;

    public static void goActivity(Activity activity, int topicId) {
        Intent intent = new Intent(activity, GuideDetailActivity.class);
        intent.putExtra("topicId", topicId);
        activity.startActivity(intent);
    }

    @Override
    protected void initUI() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 6);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContent.setLayoutManager(layoutManager);
        rvContent.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        // Adds a 10dp gap, converted to pixels, for the six-column grid.
        rvContent.addItemDecoration(new GridSpacingItemDecoration(6, DisplayUtils.dp2px(10,this),false));
        adapter = new GuideDetailAdapter(topicList, this);
        adapter.setHasStableIds(true);
        rvContent.setItemAnimator(null);
        rvContent.setAdapter(adapter);
        adapter.setOnItemClickListener(new GuideDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //跳转到播放页面
                ARouter.getInstance().build("/tvplayer/mainactivity").withInt("vod_id", topicList.get(position).getId()).navigation();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        svParent.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fires only when the scroll position is exactly at the bottom. For example, with
                // content 3000px tall in a 1080px viewport, it fires at scrollY 1920.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    if (!isMore)
                        return;
                    // isMore is cleared before the request, so more scroll events at the bottom
                    // send nothing until the next page arrives and sets it again.
                    isMore = false;
                    progress.setVisibility(View.VISIBLE);
                    page++;
                    presenter.getGuideDetail(topicId, page, pageSize);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Defaults to 0 when the launcher passed no topicId.
        topicId = getIntent().getIntExtra("topicId", 0);
        presenter = new GuideDetailPresenter(this, this);
        presenter.getGuideDetail(topicId, page, pageSize);
        // SPUtils.get returns an Object, which is cast to boolean; the default is not logged in.
        boolean isLogin = (boolean) SPUtils.get(this, "has_login", false);
        if (isLogin)
            showUserInfo();
    }

    /**
     * 显示用户信息
     */
    private void showUserInfo() {
        try {
            String userName = SPUtils.getString(MainApplication.getInstance(), "user_name", "");
            if (TextUtils.isEmpty(userName)) {
                // An empty saved name is replaced by "用户".
                userName = "用户";
            }
            String userUserPic = SPUtils.getString(MainApplication.getInstance(), "user_pic", "");
            //昵称
            tvName.setText(" " + userName);
            //头像
            ivHead.setVisibility(View.VISIBLE);

            // The avatar is loaded from the saved URL, cropped to a circle and cached on disk.
            Glide.with(this).load(userUserPic).diskCacheStrategy(DiskCacheStrategy.ALL).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivHead);
        } catch (Exception e) {
            // Any failure while reading preferences or loading the image is printed and leaves the
            // header as it was.
            e.printStackTrace();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_guide_detail;
    }

    @Override
    public void showGuideDetail(List<Topics.DataBean> data) {
        // Only a full page suggests there may be more. A reply of 18 items sets isMore to true; a
        // reply of 17 sets it to false and stops further loading.
        isMore = pageSize <= data.size();
        progress.setVisibility(View.GONE);
        // Pages are appended, not replaced, so earlier items stay at their positions.
        topicList.addAll(data);
        adapter.notifyDataSetChanged();
    }

    private long mTimeLast;// 上次按键时间
    private long mTimeDelay;// 相邻两次按键时间间隔
    private long mTimeSpace;// 累计按键时间间隔

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            long timeCurrent = SystemClock.elapsedRealtime();
            mTimeDelay = timeCurrent - mTimeLast;
            mTimeLast = timeCurrent;
            // Key-downs whose gaps add up to no more than 200ms are swallowed, and key-up events
            // always pass. For example, after a pass-through, presses 150ms and then 100ms later
            // are consumed (mTimeSpace goes 150, then 250). The next press 100ms later sees 250 >
            // 200, resets mTimeSpace to 0 and passes through.
            if (mTimeSpace <= 200 && mTimeDelay <= 200) {
                mTimeSpace += mTimeDelay;
                return true;// 消费掉按键事件
            }
            mTimeSpace = 0;
        }
        return super.dispatchKeyEvent(event);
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
