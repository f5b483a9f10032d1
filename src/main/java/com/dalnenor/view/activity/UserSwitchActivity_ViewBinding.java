/*
 * Butter Knife binding for UserSwitchActivity. The constructor finds rlSwitch and rlOut in the
 * activity's view tree, assigns them to its fields and routes clicks on both to onViewClicked.
 * unbind undoes all of this. findRequiredView throws when an id is missing from the layout, so
 * both views must exist. unbind may run only once; a second call throws IllegalStateException.
 */
package com.dalnenor.view.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnenor.R;
import com.dalnenor.view.widget.FocusLinearLayout;

public class UserSwitchActivity_ViewBinding implements Unbinder {
  private UserSwitchActivity target;

  private View rlSwitchView;
  private View rlOutView;

  @UiThread
  public UserSwitchActivity_ViewBinding(UserSwitchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserSwitchActivity_ViewBinding(final UserSwitchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlSwitch, "field 'rlSwitch' and method 'onViewClicked'");
    target.rlSwitch = Utils.castView(view, R.id.rlSwitch, "field 'rlSwitch'", FocusLinearLayout.class);
    rlSwitchView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click has been
    // handled, so a double press acts only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlOut, "field 'rlOut' and method 'onViewClicked'");
    target.rlOut = Utils.castView(view, R.id.rlOut, "field 'rlOut'", FocusLinearLayout.class);
    rlOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserSwitchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlSwitch = null;
    target.rlOut = null;

    // The listeners are cleared so the views no longer hold a reference to the activity after
    // unbind.
    rlSwitchView.setOnClickListener(null);
    rlSwitchView = null;
    rlOutView.setOnClickListener(null);
    rlOutView = null;
  }
}
