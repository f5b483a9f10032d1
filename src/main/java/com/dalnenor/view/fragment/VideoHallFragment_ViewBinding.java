/*
 * Butterknife binding for VideoHallFragment. The constructor looks up seven views by id in the
 * inflated layout and stores them in the fragment's fields. unbind sets those fields back to null,
 * and it can run only once. Because mLiveVideoView is then null, VideoHallFragment checks it for
 * null in playItemSeries, startFullScreen, onVisibleChanged and its lifecycle methods before
 * touching the player.
 */
package com.dalnenor.view.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnenor.R;
import com.dalnenor.view.player.LiveVideoView;

public class VideoHallFragment_ViewBinding implements Unbinder {
  private VideoHallFragment target;

  /**
   * Runs on the UI thread, as the annotation requires, because it reads views from the layout.
   */
  @UiThread
  public VideoHallFragment_ViewBinding(VideoHallFragment target, View source) {
    this.target = target;

    target.mBreadcrumbs = Utils.findRequiredViewAsType(source, R.id.video_hall_breadcrumbs_fragment, "field 'mBreadcrumbs'", FrameLayout.class);
    // The view with this id must be a LiveVideoView or a subclass; a missing id or another type
    // throws, naming the field in the message.
    target.mLiveVideoView = Utils.findRequiredViewAsType(source, R.id.video_live_player, "field 'mLiveVideoView'", LiveVideoView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.video_hall_title, "field 'title'", TextView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.video_live_player_ly, "field 'mLinearLayout'", LinearLayout.class);
    target.mTitleLy = Utils.findRequiredViewAsType(source, R.id.video_hall_title_ly, "field 'mTitleLy'", LinearLayout.class);
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.video_hall_hint_tv, "field 'hintTv'", TextView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.video_hall_container, "field 'mContainer'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoHallFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws and the binding no longer
    // holds the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBreadcrumbs = null;
    target.mLiveVideoView = null;
    target.title = null;
    target.mLinearLayout = null;
    target.mTitleLy = null;
    target.hintTv = null;
    target.mContainer = null;
  }
}
