/*
 * Binds HistoricalRecordFragment's three grids and three header texts from the inflated view into
 * its fields, and clears all six on unbind. Each lookup needs a view with that id and type; the
 * quoted name labels the field in the failure message.
 */
package com.dalnenor.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnenor.R;

public class HistoricalRecordFragment_ViewBinding implements Unbinder {
  private HistoricalRecordFragment target;

  public HistoricalRecordFragment_ViewBinding(HistoricalRecordFragment target, View source) {
    this.target = target;

    target.rvToday = Utils.findRequiredViewAsType(source, R.id.rv_today, "field 'rvToday'", RecyclerView.class);
    target.rvYesterday = Utils.findRequiredViewAsType(source, R.id.rv_yesterday, "field 'rvYesterday'", RecyclerView.class);
    target.rvEarlier = Utils.findRequiredViewAsType(source, R.id.rv_earlier, "field 'rvEarlier'", RecyclerView.class);
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tvToday'", TextView.class);
    target.tvYesterday = Utils.findRequiredViewAsType(source, R.id.tv_yesterday, "field 'tvYesterday'", TextView.class);
    target.tvEarlier = Utils.findRequiredViewAsType(source, R.id.tv_earlier, "field 'tvEarlier'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoricalRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a second unbind throws IllegalStateException rather
    // than clearing twice.
    this.target = null;

    target.rvToday = null;
    target.rvYesterday = null;
    target.rvEarlier = null;
    target.tvToday = null;
    target.tvYesterday = null;
    target.tvEarlier = null;
  }
}
