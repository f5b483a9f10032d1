/*
 * Binds the three views of AgreementAvtivity by id from a source view, and unbind clears them
 * again. The one-argument constructor uses the window's decor view as the source, so the content
 * view must already be set when it runs.
 */
package com.dalnenor.view.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnenor.R;

public class AgreementAvtivity_ViewBinding implements Unbinder {
  private AgreementAvtivity target;

  @UiThread
  public AgreementAvtivity_ViewBinding(AgreementAvtivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementAvtivity_ViewBinding(AgreementAvtivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name is used in that error.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.svContent = Utils.findRequiredViewAsType(source, R.id.svContent, "field 'svContent'", ScrollView.class);
  }

  @Override
  public void unbind() {
    AgreementAvtivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.progress = null;
    target.svContent = null;
  }
}
