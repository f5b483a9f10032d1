/*
 * Binds MyCollectionActivity's views and click handlers with ButterKnife and later clears them.
 * The constructor looks up three views into the activity's fields and wires four clickable
 * containers so that each click reaches the activity's onViewClicked with the clicked view. It
 * keeps those four containers in its own fields so that unbind can detach their listeners. unbind
 * works once only: it clears the target, so a second call throws.
 */
package com.dalnenor.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnenor.R;

public class MyCollectionActivity_ViewBinding implements Unbinder {
  private MyCollectionActivity target;

  private View linUserView;

  private View linSearchView;

  private View linHistoryView;

  private View linVipView;

  /**
   * Uses the window's decor view as the root, so every id looked up below may sit anywhere in the
   * activity's whole window.
   */
  public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCollectionActivity_ViewBinding(final MyCollectionActivity target, View source) {
    this.target = target;

    View view;
    target.flCollectionInformation = Utils.findRequiredViewAsType(source, R.id.fl_collectionInformation, "field 'flCollectionInformation'", FrameLayout.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    // findRequiredView throws if the id is missing, so a layout without this container fails when
    // binding rather than later on a click. The debouncing listener ignores a click that comes
    // right after another handled one.
    view = Utils.findRequiredView(source, R.id.lin_user, "method 'onViewClicked'");
    linUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_search, "method 'onViewClicked'");
    linSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_history, "method 'onViewClicked'");
    linHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_vip, "method 'onViewClicked'");
    linVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field nulled before anything else, so a repeated
    // call sees null and throws instead of clearing fields twice.
    MyCollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flCollectionInformation = null;
    target.imgHead = null;
    target.tvUsername = null;

    // The listeners are removed as well as the references, so these views no longer call back into
    // an activity that has been unbound.
    linUserView.setOnClickListener(null);
    linUserView = null;
    linSearchView.setOnClickListener(null);
    linSearchView = null;
    linHistoryView.setOnClickListener(null);
    linHistoryView = null;
    linVipView.setOnClickListener(null);
    linVipView = null;
  }
}
