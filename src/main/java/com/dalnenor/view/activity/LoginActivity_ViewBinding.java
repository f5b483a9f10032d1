/*
 * Connects a LoginActivity to its layout. Two views are only stored in fields, while the code,
 * password, privacy and agreement views are stored and also given click listeners that forward to
 * onViewClicked. These four views are kept here as well, so that unbind can remove their listeners
 * after nulling all six activity fields. Unbind throws if it runs twice.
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View flCodeView;
  private View flpassView;
  private View rlPrivacyView;
  private View rlAgreementView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Looks views up from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.rvKeyboard = Utils.findRequiredViewAsType(source, R.id.rvKeyboard, "field 'rvKeyboard'", RecyclerView.class);
    View view;
    // Each of these views is fetched once and then cast, because the same view serves both as a
    // field and as a click source. castView throws an IllegalStateException if the layout gives it
    // another type.
    view = Utils.findRequiredView(source, R.id.flCode, "field 'flCode' and method 'onViewClicked'");
    target.flCode = Utils.castView(view, R.id.flCode, "field 'flCode'", FocusLinearLayout.class);
    flCodeView = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched.
    // All four views share onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flpass, "field 'flpass' and method 'onViewClicked'");
    target.flpass = Utils.castView(view, R.id.flpass, "field 'flpass'", FocusLinearLayout.class);
    flpassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPrivacy, "field 'rlPrivacy' and method 'onViewClicked'");
    target.rlPrivacy = Utils.castView(view, R.id.rlPrivacy, "field 'rlPrivacy'", RelativeLayout.class);
    rlPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAgreement, "field 'rlAgreement' and method 'onViewClicked'");
    target.rlAgreement = Utils.castView(view, R.id.rlAgreement, "field 'rlAgreement'", RelativeLayout.class);
    rlAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A cleared target marks the binding as already unbound, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.rvKeyboard = null;
    target.flCode = null;
    target.flpass = null;
    target.rlPrivacy = null;
    target.rlAgreement = null;

    // Listeners are removed because each anonymous listener holds a reference to the activity.
    flCodeView.setOnClickListener(null);
    flCodeView = null;
    flpassView.setOnClickListener(null);
    flpassView = null;
    rlPrivacyView.setOnClickListener(null);
    rlPrivacyView = null;
    rlAgreementView.setOnClickListener(null);
    rlAgreementView = null;
  }
}
