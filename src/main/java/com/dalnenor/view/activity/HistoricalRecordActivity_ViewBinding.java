/*
 * Binds HistoricalRecordActivity's frame layout by id from a source view, and unbind clears it.
 * The one-argument constructor uses the window's decor view, so the content view must already be
 * set.
 */
package com.dalnenor.view.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnenor.R;

public class HistoricalRecordActivity_ViewBinding implements Unbinder {
  private HistoricalRecordActivity target;

  @UiThread
  public HistoricalRecordActivity_ViewBinding(HistoricalRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoricalRecordActivity_ViewBinding(HistoricalRecordActivity target, View source) {
    this.target = target;

    // Throws if the layout has no fl_historicalRecord view or that view is not a FrameLayout.
    target.flHistoricalRecord = Utils.findRequiredViewAsType(source, R.id.fl_historicalRecord, "field 'flHistoricalRecord'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    HistoricalRecordActivity target = this.target;
    // target is nulled on the first call, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flHistoricalRecord = null;
  }
}
