/*
 * Shows the movies of one topic in a six-column grid and pages more items in as the list reaches
 * its bottom. The topic id comes from the arguments set by newInstance and is read in onCreate.
 * The first onResume creates the presenter and requests page 1, and showTopics appends each
 * returned page to the list the adapter shares. Focusing an item scrolls it to the centre, and
 * selecting one opens the player after a login check.
 */
package com.dalnenor.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.pigcoresupportlibrary.utils.SPUtils;
import com.example.pigcoresupportlibrary.utils.window.DisplayUtils;
import com.dalnenor.R;
import com.dalnenor.model.MovieBean;
import com.dalnenor.presenter.movie.MovieContract;
import com.dalnenor.presenter.movie.MoviePresenter;
import com.dalnenor.utils.GridSpacingItemDecoration;
import com.dalnenor.view.activity.LoginActivity;
import com.dalnenor.view.adapter.MovieAdapter;
import com.dalnenor.view.widget.CenterRecyclerView;
import com.dalnenor.view.widget.OnRecyclerViewScrollListener;

import java.util.ArrayList;
import java.util.List;

public class MovieFragment extends BaseFragment implements MovieContract.View {

    @BindView(R.id.rvContent)
    CenterRecyclerView rvContent;
    @BindView(R.id.progress)
    ProgressBar progress;

    /**
     * Read from the arguments in onCreate. It stays 0 if no arguments were set.
     */
    private int topicId;
    private MovieAdapter adapter;
    private List<MovieBean.DataBean.ExposureBean> topicList = new ArrayList<>();
    private MovieContract.Presenter presenter;
    private int page = 1;
    /**
     * Items per request. showTopics compares each returned page against this to decide whether
     * more pages may exist.
     */
    private int pageSize = 3;
    private boolean isMore;
    private boolean isLoad = false;

    public MovieFragment() {

    }


    public static MovieFragment newInstance(int topicId) {
        MovieFragment fragment = new MovieFragment();
        Bundle args = new Bundle();
        args.putInt("topicId", topicId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            topicId = bundle.getInt("topicId");
        }
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onResume() {
        super.onResume();
        if (!isLoad) {
            isLoad = true;
            presenter = new MoviePresenter(getContext(), this);
            // page is 1 here, both on the first load and after onDestroyView resets it.
            presenter.getTopicList(topicId, page, pageSize);
        }

    }

    @Override
    public void onDestroy() {
        isLoad = false;
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        isLoad = false;
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        isLoad = false;
        page = 1;
        topicList.clear();
        super.onDestroyView();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initUI() {
        // Six columns; the spacing decoration below is given the same count.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 6);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContent.setLayoutManager(gridLayoutManager);
        // FOCUS_AFTER_DESCENDANTS lets the grid's items take focus before the grid itself does.
        rvContent.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        rvContent.addItemDecoration(new GridSpacingItemDecoration(6, DisplayUtils.dp2px(10, getContext()), false));
        adapter = new MovieAdapter(topicList, getContext());
        adapter.setHasStableIds(true);
        // With no item animator, appended pages appear without animation.
        rvContent.setItemAnimator(null);
        rvContent.setAdapter(adapter);
        adapter.setOnItemClickListener(new MovieAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                boolean hasLogin = (boolean) SPUtils.get(getActivity(), "has_login", false);
                if (!hasLogin) {
                    LoginActivity.goActivity(getActivity());
                    return;
                }
                // position indexes topicList directly, which assumes the adapter shows the list in
                // the same order.
                ARouter.getInstance().build("/tvplayer/mainactivity").withInt("vod_id", topicList.get(position).getId()).navigation();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }

            @Override
            public void onFocusChange(int position) {
                rvContent.smoothToCenter(position);
            }
        });
        rvContent.addOnScrollListener(new OnRecyclerViewScrollListener() {
            @Override
            public void onBottom() {
                // Paging waits on isMore. It is false until the first page arrives and false again
                // while a request is pending.
                if (!isMore) {
                    return;
                }
                isMore = false;
                progress.setVisibility(View.VISIBLE);
                page++;
                presenter.getTopicList(topicId, page, pageSize);
            }
        });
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
        return R.layout.fragment_movie;
    }

    @Override
    public void showTopics(List<MovieBean.DataBean.ExposureBean> data) {
        // A full page means more may follow. With pageSize 3, a page of 3 items allows another
        // request and a page of 2 stops paging.
        isMore = pageSize <= data.size();
        progress.setVisibility(View.GONE);
        rvContent.setVisibility(View.VISIBLE);
        // The old size, taken before any clear, is where the new items start. Example: with 6
        // items held, 3 more are reported as inserted at positions 6 to 8.
        int pos = topicList.size();
        if (page == 1) {
            topicList.clear();
        }
        topicList.addAll(data);
        adapter.notifyItemRangeInserted(pos, data.size());

    }
}
