/*
 * Binds MainActivity's four view fields and five click targets from a root view, and clears them
 * again in unbind. The one-argument constructor uses the activity window's decor view as that
 * root. Each click target forwards to onViewClicked through a DebouncingOnClickListener, and its
 * view is kept in a field so unbind can detach the listener.
 */
package com.dalnenor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnenor.view.widget.MainRecyclerView;
import com.dalnenor.view.widget.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View btnOpenView;
  private View tvTimeView;
  private View btnLoginView;
  private View btnSearchView;
  private View btnHistoryView;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the id is absent; the quoted text names the field or
    // method in the library's error message.
    target.rvBar = Utils.findRequiredViewAsType(source, R.id.rvBar, "field 'rvBar'", MainRecyclerView.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vpContent, "field 'vpContent'", NoScrollViewPager.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnOpen, "method 'onViewClicked'");
    btnOpenView = view;
    // The debouncing listener drops further clicks on bound views until the current click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tvTime forwards like the others, though onViewClicked has no branch for it.
    view = Utils.findRequiredView(source, R.id.tvTime, "method 'onViewClicked'");
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'onViewClicked'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSearch, "method 'onViewClicked'");
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnHistory, "method 'onViewClicked'");
    btnHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBar = null;
    target.vpContent = null;
    target.ivHead = null;
    target.tvName = null;

    // Listeners are detached before the view references are dropped, so the views no longer call
    // into the activity.
    btnOpenView.setOnClickListener(null);
    btnOpenView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    btnHistoryView.setOnClickListener(null);
    btnHistoryView = null;
  }
}
