/*
 * Wires a LoginCodeActivity to its layout with ButterKnife's helpers. The constructor finds five
 * views by id and stores them into the activity's fields. It attaches debounced click listeners to
 * three of those views, and all three forward to the activity's onViewClicked. The clicked views
 * are kept here so unbind can detach their listeners, and unbind may run only once.
 */
package com.dalnenor.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnenor.R;
import com.dalnenor.view.widget.FocusLinearLayout;

public class LoginCodeActivity_ViewBinding implements Unbinder {
  private LoginCodeActivity target;

  private View flLoginClickView;

  private View rlPrivacyClickView;

  private View rlAgreementClickView;

  public LoginCodeActivity_ViewBinding(LoginCodeActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LoginCodeActivity_ViewBinding(final LoginCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // the wrong type, so a mismatched layout fails at bind time instead of leaving a null field.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.rvKeyboard = Utils.findRequiredViewAsType(source, R.id.rvKeyboard, "field 'rvKeyboard'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.flLogin, "field 'flLogin' and method 'onViewClicked'");
    target.flLogin = Utils.castView(view, R.id.flLogin, "field 'flLogin'", FocusLinearLayout.class);
    flLoginClickView = view;
    // Two clicks that arrive before the listener's posted re-enable runs on the main thread reach
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPrivacy, "field 'rlPrivacy' and method 'onViewClicked'");
    target.rlPrivacy = Utils.castView(view, R.id.rlPrivacy, "field 'rlPrivacy'", RelativeLayout.class);
    rlPrivacyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAgreement, "field 'rlAgreement' and method 'onViewClicked'");
    target.rlAgreement = Utils.castView(view, R.id.rlAgreement, "field 'rlAgreement'", RelativeLayout.class);
    rlAgreementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginCodeActivity target = this.target;
    // target is cleared before the fields are, so any later unbind call trips this guard instead
    // of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.rvKeyboard = null;
    target.flLogin = null;
    target.rlPrivacy = null;
    target.rlAgreement = null;

    // Removing each listener drops the anonymous class that captures the activity.
    flLoginClickView.setOnClickListener(null);
    flLoginClickView = null;
    rlPrivacyClickView.setOnClickListener(null);
    rlPrivacyClickView = null;
    rlAgreementClickView.setOnClickListener(null);
    rlAgreementClickView = null;
  }
}
