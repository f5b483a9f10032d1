/*
 * Binds a MovieFragment's grid and progress bar from its layout and nulls them again on unbind.
 */
package com.dalnenor.view.fragment;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnenor.R;
import com.dalnenor.view.widget.CenterRecyclerView;

public class MovieFragment_ViewBinding implements Unbinder {
  private MovieFragment target;

  public MovieFragment_ViewBinding(MovieFragment target, View source) {
    this.target = target;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", CenterRecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MovieFragment target = this.target;
    // Throws on a second unbind, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.progress = null;
  }
}
