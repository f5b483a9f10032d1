/*
 * Shows a paged grid of guides. The presenter is created and page 1 requested on the first
 * onResume; showGuideData appends each page and decides whether another may exist, and scrolling
 * the outer NestedScrollView to its bottom requests the next one. Tapping an item opens the login
 * screen or that guide's detail, depending on the stored has_login flag. onDestroyView resets
 * paging so a recreated view loads from page 1 again.
 */
package com.dalnenor.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.pigcoresupportlibrary.utils.SPUtils;
import com.dalnenor.R;
import com.dalnenor.model.Guide;
import com.dalnenor.presenter.guide.GuideContract;
import com.dalnenor.presenter.guide.GuidePresenter;
import com.dalnenor.view.activity.GuideDetailActivity;
import com.dalnenor.view.activity.LoginActivity;
import com.dalnenor.view.adapter.GuideAdapter;

import java.util.ArrayList;
import java.util.List;

public class GuideFragment extends BaseFragment implements GuideContract.View {

  @BindView(R.id.rvContent)
  RecyclerView rvContent;
  @BindView(R.id.progress)
  ProgressBar progress;
  @BindView(R.id.svParent)
  NestedScrollView svParent;
  private GuideAdapter guideAdapter;

  public static GuideFragment newInstance() {
    return new GuideFragment();
  }

  private GuideContract.Presenter presenter;

  private int page = 1;
  /**
   * A page returning at least this many items is taken to mean another page may follow.
   */
  private int pageSize = 11;
  private boolean isLoad = false;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onResume() {
    super.onResume();
    // 只在首次显示时请求数据
    if (!isLoad) {
      // presenter exists only from here on; the scroll listener reaches it only after isMore turns
      // true, which needs a delivered page.
      isLoad = true;
      presenter = new GuidePresenter(getContext(), this);
      presenter.getGuideData(page, pageSize);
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
    // Together with isLoad being false, the next onResume requests page 1 into an empty list.
    page = 1;
    guides.clear();
    super.onDestroyView();
  }

  @Override
  protected void initUI() {
    GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 6);
    layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        // Six spans: items 0 and 1 take 3 each, two per row; later items take 2, three per row,
        // e.g. items 2, 3 and 4 share the second row.
        if (position < 2) {
          return 3;
        } else {
          return 2;
        }



      }
    });

    rvContent.setLayoutManager(layoutManager);
    rvContent.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);

    guideAdapter = new GuideAdapter(getContext(), guides);
    guideAdapter.setHasStableIds(true);


    rvContent.setItemAnimator(null);

    rvContent.setAdapter(guideAdapter);

    guideAdapter.setOnItemClickListener(new GuideAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        /*如果未登陆*/
        if (!(boolean) SPUtils.get(getActivity(), "has_login", false)) {
          LoginActivity.goActivity(getActivity());
        } else {
          GuideDetailActivity.goActivity(getActivity(), guides.get(position).getId());
        }

      }
    });

    svParent.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
      @Override
      public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // 滚动到底部时加载下一页
        if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
          if (!isMore) {
            return;
          }
          // Cleared before requesting so further scroll events cannot request the same page twice;
          // showGuideData sets it again.
          isMore = false;
          progress.setVisibility(View.VISIBLE);
          page++;
          presenter.getGuideData(page, pageSize);
        }
      }
    });

  }

  private boolean isMore;

  private List<Guide.DataBean> guides = new ArrayList<>();

  @Override
  public void showGuideData(List<Guide.DataBean> data) {
    progress.setVisibility(View.GONE);
    // Page 1 replaces the list instead of appending to it.
    if (page == 1) {
      guides.clear();
    }
    guides.addAll(data);

    // Example: 11 items returned allow another request; 7 stop further loading.
    isMore = pageSize <= data.size();

    guideAdapter.notifyDataSetChanged();

  }

  @Override
  protected int getContentViewId() {
    return R.layout.fragment_guide;
  }

  @Override
  public float getSizeInDp() {
    return 0;
  }

  @Override
  protected void initData() {

  }

  @Override
  public boolean isBaseOnWidth() {
    return true;
  }
}
