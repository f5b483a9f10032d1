/*
 * Binds the twelve annotated fields of LoginPasswordActivity to views in its layout and routes
 * clicks on eight of them to its onViewClicked. The constructor finds each view under the given
 * root and casts it to the declared field type. For each clickable view it also keeps the View, so
 * unbind can remove that listener later. unbind clears the activity's fields and every listener,
 * and it works only once.
 */
package com.dalnenor.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnenor.R;
import com.dalnenor.view.widget.FocusButton;
import com.dalnenor.view.widget.FocusLinearLayout;

public class LoginPasswordActivity_ViewBinding implements Unbinder {
  private LoginPasswordActivity target;

  /**
   * One field per clickable view; plain fields such as etPhone need none, since no listener is
   * attached to them.
   */
  private View flLoginClickView;

  private View btnClearClickView;

  private View btnDeleteClickView;

  private View btnChangeClickView;

  private View btnSymbolClickView;

  private View rlCodeClickView;

  private View rlPrivacyClickView;

  private View rlAgreementClickView;

  public LoginPasswordActivity_ViewBinding(LoginPasswordActivity target) {
    // Searching from the decor view requires the content view to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public LoginPasswordActivity_ViewBinding(final LoginPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.rvKeyboard = Utils.findRequiredViewAsType(source, R.id.rvKeyboard, "field 'rvKeyboard'", RecyclerView.class);
    // findRequiredView throws IllegalStateException naming the field and method if the id is
    // missing. castView then throws if the view is not a FocusLinearLayout.
    view = Utils.findRequiredView(source, R.id.flLogin, "field 'flLogin' and method 'onViewClicked'");
    target.flLogin = Utils.castView(view, R.id.flLogin, "field 'flLogin'", FocusLinearLayout.class);
    flLoginClickView = view;
    // Debounced: a second click that arrives before the posted re-enable runs on the main thread
    // is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvCode is bound but gets no listener; initUI only restyles its text.
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnClear, "field 'btnClear' and method 'onViewClicked'");
    target.btnClear = Utils.castView(view, R.id.btnClear, "field 'btnClear'", FocusButton.class);
    btnClearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDelete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btnDelete, "field 'btnDelete'", FocusButton.class);
    btnDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnChange, "field 'btnChange' and method 'onViewClicked'");
    target.btnChange = Utils.castView(view, R.id.btnChange, "field 'btnChange'", FocusButton.class);
    btnChangeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSymbol, "field 'btnSymbol' and method 'onViewClicked'");
    target.btnSymbol = Utils.castView(view, R.id.btnSymbol, "field 'btnSymbol'", FocusButton.class);
    btnSymbolClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvChange is a label that case switches rewrite; it has no listener.
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tvChange, "field 'tvChange'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlCode, "field 'rlCode' and method 'onViewClicked'");
    target.rlCode = Utils.castView(view, R.id.rlCode, "field 'rlCode'", RelativeLayout.class);
    rlCodeClickView = view;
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
    LoginPasswordActivity target = this.target;
    // target is nulled before anything else, so every later call hits this guard and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so they no longer point into the layout once unbound.
    target.etPhone = null;
    target.rvKeyboard = null;
    target.flLogin = null;
    target.tvCode = null;
    target.btnClear = null;
    target.btnDelete = null;
    target.btnChange = null;
    target.btnSymbol = null;
    target.tvChange = null;
    target.rlCode = null;
    target.rlPrivacy = null;
    target.rlAgreement = null;

    // Each listener is removed and its View reference dropped, releasing the anonymous classes
    // that capture the activity.
    flLoginClickView.setOnClickListener(null);
    flLoginClickView = null;
    btnClearClickView.setOnClickListener(null);
    btnClearClickView = null;
    btnDeleteClickView.setOnClickListener(null);
    btnDeleteClickView = null;
    btnChangeClickView.setOnClickListener(null);
    btnChangeClickView = null;
    btnSymbolClickView.setOnClickListener(null);
    btnSymbolClickView = null;
    rlCodeClickView.setOnClickListener(null);
    rlCodeClickView = null;
    rlPrivacyClickView.setOnClickListener(null);
    rlPrivacyClickView = null;
    rlAgreementClickView.setOnClickListener(null);
    rlAgreementClickView = null;
  }
}
