/*
 * Looks up the activity's web view by id into its wvVip field, and nulls that field again in
 * unbind. Binding fails if the view is missing or is not a LollipopFixedWebView. A second unbind
 * throws because the target reference is already cleared.
 */
package com.dalnenor.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnenor.R;
import com.dalnenor.view.widget.LollipopFixedWebView;

public class OpenedVipActivity_ViewBinding implements Unbinder {
  private OpenedVipActivity target;

  public OpenedVipActivity_ViewBinding(OpenedVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpenedVipActivity_ViewBinding(OpenedVipActivity target, View source) {
    this.target = target;

    target.wvVip = Utils.findRequiredViewAsType(source, R.id.wv_vip, "field 'wvVip'", LollipopFixedWebView.class);
  }

  @Override
  public void unbind() {
    OpenedVipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvVip = null;
  }
}
