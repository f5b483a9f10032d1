/*
 * Connects CrumbsFragment to its inflated layout: the constructor finds the two lists by id and
 * assigns them to the fragment's fields, and unbind clears them again.
 */
package com.dalnenor.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnenor.R;
import com.dalnenor.view.widget.MainRecyclerView;

public class CrumbsFragment_ViewBinding implements Unbinder {
  private CrumbsFragment target;

  public CrumbsFragment_ViewBinding(CrumbsFragment target, View source) {
    this.target = target;

    target.mClassCy = Utils.findRequiredViewAsType(source, R.id.video_class_ry, "field 'mClassCy'", MainRecyclerView.class);
    target.mDetailRy = Utils.findRequiredViewAsType(source, R.id.video_detail_ry, "field 'mDetailRy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CrumbsFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be undone only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClassCy = null;
    target.mDetailRy = null;
  }
}
