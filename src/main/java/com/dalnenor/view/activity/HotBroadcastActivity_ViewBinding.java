/*
 * Connects a HotBroadcastActivity to its layout. The constructor looks up four views by id and
 * stores them in the activity's fields, then finds four clickable rows and sends each row's clicks
 * to the activity's single onViewClicked handler. The row views are kept in this object so that
 * unbind can detach their listeners. Unbind also nulls the activity's fields and works only once
 * per binding.
 */
package com.dalnenor.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnenor.R;
import com.dalnenor.view.widget.FocusKeepRecyclerView;

public class HotBroadcastActivity_ViewBinding implements Unbinder {
  private HotBroadcastActivity target;

  private View linUserView;
  private View linSearchView;
  private View linHistoryView;
  private View linVipView;

  /**
   * Uses the window's decor view as the root, so every lookup searches the whole view tree; the
   * content view must already be set.
   */
  public HotBroadcastActivity_ViewBinding(HotBroadcastActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HotBroadcastActivity_ViewBinding(final HotBroadcastActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException if the id is missing or the view has
    // another type, so a layout mismatch fails here at bind time.
    target.rvTv = Utils.findRequiredViewAsType(source, R.id.rv_tv, "field 'rvTv'", RecyclerView.class);
    target.rvTvList = Utils.findRequiredViewAsType(source, R.id.rv_tvList, "field 'rvTvList'", FocusKeepRecyclerView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.lin_user, "method 'onViewClicked'");
    linUserView = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched.
    // All four rows share onViewClicked, which tells them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_search, "method 'onViewClicked'");
    linSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_history, "method 'onViewClicked'");
    linHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_vip, "method 'onViewClicked'");
    linVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HotBroadcastActivity target = this.target;
    // A cleared target marks the binding as already unbound, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTv = null;
    target.rvTvList = null;
    target.imgHead = null;
    target.tvUsername = null;

    // Listeners are removed because each one holds the activity; nulling the stored views then
    // drops this object's references too.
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
