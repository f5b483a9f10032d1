/*
 * Connects a HomeFragment to its inflated layout. The constructor looks up each required view by
 * id, casts it and stores it in the fragment's fields. It also wires clicks on the four tiles to
 * onViewClicked through a debouncing listener. unbind reverses this by nulling the fragment's
 * fields and detaching the click listeners, and it may run only once per binding.
 */
package com.dalnenor.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnenor.R;
import com.dalnenor.view.widget.FocusSmallLinearLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value afterwards marks the binding as already released.
   */
  private HomeFragment target;

  /**
   * The clickable views are kept here so unbind can remove their listeners even after the
   * fragment's fields are nulled.
   */
  private View rlBannerClickView;

  private View flHotClickView;

  private View rlHistoryClickView;

  private View rlCollectClickView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so the layout and the field types must stay in step.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rlHot = Utils.findRequiredViewAsType(source, R.id.rlHot, "field 'rlHot'", RelativeLayout.class);
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rvRecommend, "field 'rvRecommend'", RecyclerView.class);
    target.svContent = Utils.findRequiredViewAsType(source, R.id.svContent, "field 'svContent'", NestedScrollView.class);
    target.progressBottom = Utils.findRequiredViewAsType(source, R.id.progressBottom, "field 'progressBottom'", ProgressBar.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    // The description names both the field and the click method, so a missing view is reported
    // against both.
    view = Utils.findRequiredView(source, R.id.rlBanner, "field 'rlBanner' and method 'onViewClicked'");
    target.rlBanner = Utils.castView(view, R.id.rlBanner, "field 'rlBanner'", FocusSmallLinearLayout.class);
    rlBannerClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double press reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The other three tiles follow the same pattern. All of them go to the single onViewClicked,
    // which switches on the view id.
    view = Utils.findRequiredView(source, R.id.flHot, "field 'flHot' and method 'onViewClicked'");
    target.flHot = Utils.castView(view, R.id.flHot, "field 'flHot'", FocusSmallLinearLayout.class);
    flHotClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlHistory, "field 'rlHistory' and method 'onViewClicked'");
    target.rlHistory = Utils.castView(view, R.id.rlHistory, "field 'rlHistory'", FocusSmallLinearLayout.class);
    rlHistoryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCollect, "field 'rlCollect' and method 'onViewClicked'");
    target.rlCollect = Utils.castView(view, R.id.rlCollect, "field 'rlCollect'", FocusSmallLinearLayout.class);
    rlCollectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views from the fragment. Any fragment code that touches them
    // after unbind will see null.
    target.banner = null;
    target.rlHot = null;
    target.rvRecommend = null;
    target.svContent = null;
    target.progressBottom = null;
    target.llContent = null;
    target.progress = null;
    target.rlBanner = null;
    target.flHot = null;
    target.rlHistory = null;
    target.rlCollect = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous click
    // listeners.
    rlBannerClickView.setOnClickListener(null);
    rlBannerClickView = null;
    flHotClickView.setOnClickListener(null);
    flHotClickView = null;
    rlHistoryClickView.setOnClickListener(null);
    rlHistoryClickView = null;
    rlCollectClickView.setOnClickListener(null);
    rlCollectClickView = null;
  }
}
