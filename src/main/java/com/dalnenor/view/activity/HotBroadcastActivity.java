/*
 * Trending screen with a vertical category list (rvTvList) and a five-column grid (rvTv). The
 * presenter builds both adapters and hands them back through showTvListInfo and showTvInfo.
 * Focusing a category asks the presenter for its topics, and upDateTvInfo then refreshes the
 * grid's adapter. Grid clicks open the player route with the item's id. The search, history, user
 * and VIP buttons each open their own route, and setUserInfo fills in the saved name and avatar.
 */
package com.dalnenor.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.pigcoresupportlibrary.utils.SPUtils;
import com.dalnenor.MainApplication;
import com.dalnenor.R;
import com.dalnenor.presenter.hotbroadcast.HotBroadcastContract;
import com.dalnenor.presenter.hotbroadcast.HotBroadcastPresenter;
import com.dalnenor.utils.RecyclerViewSpacesItemDecoration;
import com.dalnenor.utils.ViewUtils;
import com.dalnenor.view.adapter.HotBroadcastTvListAdapter;
import com.dalnenor.view.adapter.TopicsAdapter;
import com.dalnenor.view.widget.FocusKeepRecyclerView;
import com.dalnenor.view.widget.FocusNavigationBarView;

import java.util.HashMap;

public class HotBroadcastActivity extends BaseActivity implements HotBroadcastContract.View {

    @BindView(R.id.rv_tvList)
    FocusKeepRecyclerView rvTvList;
    @BindView(R.id.rv_tv)
    RecyclerView rvTv;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_username)
    TextView tvUsername;

    /**
     * Not annotated for binding; initUI looks it up itself.
     */
    FocusNavigationBarView linVip;

    private HotBroadcastContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.acitvity_hotbroadcast;
    }

    @Override
    protected void initUI() {
        GridLayoutManager manager = new GridLayoutManager(this, 5);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvTv.setLayoutManager(manager);
        rvTv.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        HashMap<String, Integer> map = new HashMap<>();
        // The decoration reads its spacing from this map by key; only the bottom spacing is given.
        map.put("bottom_decoration", 40);
        rvTv.addItemDecoration(new RecyclerViewSpacesItemDecoration(map));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvTvList.setLayoutManager(linearLayoutManager);
        rvTvList.setHasFixedSize(true);
        rvTvList.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        // When the list loses focus, the item at the reported position gets the tab background and
        // the tag "reservedBackground". This keeps the last focused category marked.
        rvTvList.setFocusLostListener(new FocusKeepRecyclerView.FocusLostListener() {
            @Override
            public void onFocusLost(View v, int position) {
                v.setBackgroundResource(R.drawable.item_buttongeneral_tab);
                v.setTag("reservedBackground");
            }
        });
        //适配VIP按钮
        linVip = findViewById(R.id.lin_vip);
        // The VIP button's visibility is set by ViewUtils. Its click still goes through
        // onViewClicked.
        ViewUtils.setVisiable(linVip, this);
    }

    @Override
    protected void initData() {
        presenter = new HotBroadcastPresenter(this, this);
        presenter.getTopTrending();
    }

    @Override
    public void showTvInfo(final TopicsAdapter adapter) {
        // Removing the item animator means the grid refreshes that follow category changes are not
        // animated.
        rvTv.setItemAnimator(null);
        rvTv.setAdapter(adapter);
        adapter.setOnItemClickListener(new TopicsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the adapter's own data list.
                ARouter.getInstance().build("/tvplayer/mainactivity").withInt("vod_id",adapter.getDataBase().get(position).getId()).navigation();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    @Override
    public void showTvListInfo(final HotBroadcastTvListAdapter adapter) {
        rvTvList.setAdapter(adapter);
        adapter.setOnItemFocusListener(new HotBroadcastTvListAdapter.OnItemFocusListener() {
            @Override
            public void onItemFocus(View view, int position) {
                // Each focus change requests topics for the focused category. The result arrives
                // later through upDateTvInfo.
                presenter.getTopics(adapter.getDataBase().getData().get(position));
            }

        });
    }

    @Override
    public void upDateTvInfo(TopicsAdapter adapter) {
        // Refreshes whatever adapter the presenter passes in; the grid changes only if it is the
        // adapter set in showTvInfo.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setUserInfo() {
        try {
            String userName = SPUtils.getString(MainApplication.getInstance(), "user_name", "");
            if (TextUtils.isEmpty(userName)) {
                // An empty saved name falls back to "用户".
                userName = "用户";
            }
            String userPic = SPUtils.getString(MainApplication.getInstance(), "user_pic", "");
            //昵称
            tvUsername.setText(userName);
            //头像
            Glide.with(this)
                    .load(userPic)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(imgHead);

        } catch (Exception e) {
            // Failures while reading preferences or loading the avatar are printed and not
            // rethrown, so the header may stay partly filled.
            e.printStackTrace();
        }
    }

    @Override
    public float getSizeInDp() {
        return 0;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @OnClick({R.id.lin_search, R.id.lin_history, R.id.lin_user, R.id.lin_vip})
    public void onViewClicked(View view) {
        // The clicked view's id selects the route; the default branch ignores other ids.
        switch (view.getId()) {
            case R.id.lin_search:
                ARouter.getInstance().build("/app/searchtvactivity").navigation();
                break;
            case R.id.lin_user:
                ARouter.getInstance().build("/app/userswitchactivity").navigation();
                break;
            case R.id.lin_history:
                ARouter.getInstance().build("/app/historicalrecordactivity").navigation();

                break;
            case R.id.lin_vip:
                ARouter.getInstance().build("/app/openedvipactivity").navigation();
                break;
            default:
        }
    }
}
