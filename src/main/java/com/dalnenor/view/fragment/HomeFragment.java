/*
 * Drives a home screen with a banner carousel, a paged vertical list of recommended topics, and
 * four focusable tiles that open other screens. Loading is chained: the first onResume creates the
 * presenter and asks for banners, showBanner then asks for page 1 of topics, and the scroll
 * listener requests each later page once the scroll view reaches its bottom. The topics list is
 * shared with the recommend adapter, so showTopics changes it in place and notifies the adapter.
 * When the view is destroyed, isLoad, page and topics are reset, so a recreated view starts again
 * from page 1.
 */
package com.dalnenor.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.pigcoresupportlibrary.utils.SPUtils;
import com.dalnenor.R;
import com.dalnenor.model.BannerBean;
import com.dalnenor.model.Topic;
import com.dalnenor.presenter.home.HomeContract;
import com.dalnenor.presenter.home.HomePresenter;
import com.dalnenor.view.activity.LoginActivity;
import com.dalnenor.view.adapter.HomeBannerAdapter;
import com.dalnenor.view.adapter.HomeRecommendAdapter;
import com.dalnenor.view.widget.FocusSmallLinearLayout;
import com.dalnenor.view.widget.MyLinearLayoutManager;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements HomeContract.View {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rlHot)
    RelativeLayout rlHot;
    @BindView(R.id.rvRecommend)
    RecyclerView rvRecommend;
    @BindView(R.id.svContent)
    NestedScrollView svContent;
    @BindView(R.id.progressBottom)
    ProgressBar progressBottom;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.progress)
    ProgressBar progress;
    /**
     * Backing list handed to the recommend adapter in initUI. It is changed in place and never
     * replaced, so the adapter keeps seeing the same list.
     */
    private List<Topic.DataBean> topics = new ArrayList<>();
    private HomeContract.Presenter presenter;
    private HomeBannerAdapter homeBannerAdapter;
    private HomeRecommendAdapter homeRecommendAdapter;

    @BindView(R.id.rlBanner)
    FocusSmallLinearLayout rlBanner;
    @BindView(R.id.flHot)
    FocusSmallLinearLayout flHot;
    @BindView(R.id.rlHistory)
    FocusSmallLinearLayout rlHistory;
    @BindView(R.id.rlCollect)
    FocusSmallLinearLayout rlCollect;

    /**
     * Page last requested. It starts at 1, the scroll listener raises it, and onDestroyView resets
     * it.
     */
    private int page = 1;
    private int pageSize = 4;
    /**
     * Guards onResume so the presenter is created and banners are fetched once per view lifetime.
     * It is cleared in onDestroy, onDetach and onDestroyView.
     */
    private boolean isLoad=false;
    /**
     * True when another page may be requested. It starts false, so nothing pages before the first
     * page of topics arrives.
     */
    private boolean isMore;


    public HomeFragment() {

    }


    public static HomeFragment newInstance() {
        return new HomeFragment();
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    @Override
    public void onResume() {
        super.onResume();
        if(!isLoad){
            isLoad=true;
            // The presenter is built here rather than in onCreate, so it stays null until the
            // first onResume. Both showBanner and the scroll listener call it.
            presenter = new HomePresenter(getContext(), this);
            presenter.getBanners();
        }

    }

    @Override
    public void onDestroy() {
        isLoad=false;
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        isLoad=false;
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        isLoad=false;
        page = 1;
        // Emptying the list here keeps it in step with the new adapter that initUI builds for a
        // recreated view.
        topics.clear();
        super.onDestroyView();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initUI() {
        homeRecommendAdapter = new HomeRecommendAdapter(getContext(), topics);
        homeRecommendAdapter.setHasStableIds(true);
        rvRecommend.setLayoutManager(new MyLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvRecommend.setAdapter(homeRecommendAdapter);
        svContent.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // scrolled to the bottom: load the next page
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // isMore also acts as a lock. It is set false before the request, so repeated
                    // scroll events at the bottom send only one page request until showTopics
                    // answers.
                    if (!isMore) {
                        return;
                    }
                    isMore = false;
                    progressBottom.setVisibility(View.VISIBLE);
                    // Example: after page 1 has loaded, this requests page 2 with pageSize 4.
                    page++;
                    presenter.getTopics(page, pageSize);
                }
            }
        });
        setFocusBg(rlBanner);
        setFocusBg(flHot);
        setFocusBg(rlHistory);
        setFocusBg(rlCollect);
    }

    @OnClick({R.id.rlBanner, R.id.flHot,R.id.rlHistory,R.id.rlCollect})
    public void onViewClicked(View view) {
        // Every tile needs the stored login flag. When the flag is absent it defaults to false,
        // and the user is sent to the login screen instead.
        boolean hasLogin = (boolean) SPUtils.get(getActivity(), "has_login", false);
        if (!hasLogin) {
            LoginActivity.goActivity(getActivity());
            return;
        }
        switch (view.getId()) {
            case R.id.rlBanner:
                if (homeBannerAdapter != null && homeBannerAdapter.getDatas() != null && homeBannerAdapter.getDatas().size() > 0) {
                    int vod_id = 0;
                    // The banner's current item minus one is used as the list index, clamped at 0.
                    // With 5 entries, current item 3 picks index 2 and current item 0 picks index
                    // 0. Current item 6 fails the size check and falls back to the last entry,
                    // index 4.
                    if (homeBannerAdapter.getDatas().size() > banner.getCurrentItem() - 1) {
                        vod_id = homeBannerAdapter.getDatas().get(Math.max(banner.getCurrentItem() - 1, 0)).getLink_id();

                    } else {
                        vod_id = homeBannerAdapter.getDatas().get(homeBannerAdapter.getDatas().size() - 1).getLink_id();
                    }

                    // Opens the player route with the chosen link id as vod_id. Nothing happens if
                    // no banner data has arrived yet.
                    ARouter.getInstance().build("/tvplayer/mainactivity").withInt("vod_id", vod_id).navigation();
                }
                break;
            case R.id.flHot:
                ARouter.getInstance().build("/app/hotbroadcastactivity").navigation();
                break;
            case R.id.rlHistory:
                ARouter.getInstance().build("/app/historicalrecordactivity").navigation();
                break;
            case R.id.rlCollect:
                ARouter.getInstance().build("/app/mycollectionactivity").navigation();
                break;
        }
    }


    /**
     * Shows the shadow drawable while the tile has focus and removes the background when focus
     * leaves.
     */
    private void setFocusBg(final View view) {
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    view.setBackgroundResource(R.drawable.item_layoutshadow);

                } else {
                    view.setBackground(null);
                }
            }
        });
    }

    @Override
    public void showBanner(List<BannerBean.DataBean> data) {
        // Topics are requested only from here. If banners never arrive, page 1 of topics is never
        // asked for.
        homeBannerAdapter = new HomeBannerAdapter(getContext(), data);
        banner.setAdapter(homeBannerAdapter);
        presenter.getTopics(page, pageSize);
    }

    @Override
    public void showTopics(List<Topic.DataBean> data, int total) {
        progressBottom.setVisibility(View.GONE);
        progress.setVisibility(View.GONE);
        llContent.setVisibility(View.VISIBLE);
        // The old size is taken before any clear and is where the new items start. Example: with 4
        // items held and page 2 returning 4, items 4 to 7 are reported as inserted.
        int pos = topics.size();
        if (page == 1) {
            topics.clear();
        }
        topics.addAll(data);
        // Compares pageSize with total. With pageSize 4, a total of 4 or more allows another page,
        // and a total of 3 stops paging.
        isMore = pageSize <= total;
        homeRecommendAdapter.notifyItemRangeInserted(pos, data.size());

    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 0;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_home;
    }
}
