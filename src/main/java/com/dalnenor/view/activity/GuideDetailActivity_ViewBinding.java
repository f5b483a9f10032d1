/*
 * Binds GuideDetailActivity's list, progress bar, outer scroll view, avatar and name views by id
 * from a source view. unbind sets each of them back to null. The one-argument constructor looks
 * the views up in the window's decor view, so the activity's layout must already be set.
 */
package com.dalnenor.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnenor.R;

public class GuideDetailActivity_ViewBinding implements Unbinder {
  private GuideDetailActivity target;

  @UiThread
  public GuideDetailActivity_ViewBinding(GuideDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideDetailActivity_ViewBinding(GuideDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type;
    // the field name is included in that error.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.svParent = Utils.findRequiredViewAsType(source, R.id.svParent, "field 'svParent'", NestedScrollView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    GuideDetailActivity target = this.target;
    // The first unbind nulls target, so any later unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared so the activity no longer holds references to its views.
    target.rvContent = null;
    target.progress = null;
    target.svParent = null;
    target.ivHead = null;
    target.tvName = null;
  }
}
