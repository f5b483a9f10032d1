/*
 * Binds the fragment's grid from its layout and clears the field on unbind, which may run only
 * once.
 */
package com.dalnenor.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnenor.R;

public class MyCollectionFragment_ViewBinding implements Unbinder {
  private MyCollectionFragment target;

  public MyCollectionFragment_ViewBinding(MyCollectionFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks rv_tv or if that view is not a RecyclerView.
    target.rvTv = Utils.findRequiredViewAsType(source, R.id.rv_tv, "field 'rvTv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyCollectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTv = null;
  }
}
