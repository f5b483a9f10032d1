/*
 * Binds GuideFragment's grid, progress bar and scroll container from the inflated view into its
 * fields and clears them on unbind. Each lookup needs a view with that id and type; the quoted
 * name labels the field in the failure message.
 */
package com.dalnenor.view.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnenor.R;

public class GuideFragment_ViewBinding implements Unbinder {
  private GuideFragment target;

  public GuideFragment_ViewBinding(GuideFragment target, View source) {
    this.target = target;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.svParent = Utils.findRequiredViewAsType(source, R.id.svParent, "field 'svParent'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    GuideFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind throws instead of running twice.
    this.target = null;

    target.rvContent = null;
    target.progress = null;
    target.svParent = null;
  }
}
