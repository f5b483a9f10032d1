/*
 * Butterknife binding for NoDataFragment. The constructor looks up the four views in the inflated
 * layout by id and stores them in the fragment's fields. unbind sets those fields back to null,
 * and it can run only once per binding.
 */
package com.dalnenor.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnenor.R;

public class NoDataFragment_ViewBinding implements Unbinder {
  private NoDataFragment target;

  @UiThread
  public NoDataFragment_ViewBinding(NoDataFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in the message, if the id is missing from
    // the layout or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_noData, "field 'imgNoData'", ImageView.class);
    target.tvNoDataPrompt = Utils.findRequiredViewAsType(source, R.id.tv_noDataPrompt, "field 'tvNoDataPrompt'", TextView.class);
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoDataFragment target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgNoData = null;
    target.tvNoDataPrompt = null;
    target.rvRecommend = null;
  }
}
