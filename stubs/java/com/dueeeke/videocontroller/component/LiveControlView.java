// Stand-in for com.dueeeke.videocontroller.component.LiveControlView as VideoHallFragment uses it:
// the live stream's play control, here a play button shown while the stream is paused; clicking it
// resumes.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

/**
 * Stays hidden in every play state except paused. Its click calls the wrapper given by attach, so
 * attach must run before any click.
 */
public class LiveControlView extends FrameLayout implements IControlComponent {

    private final ImageView mPlayButton;
    private ControlWrapper mControlWrapper;

    public LiveControlView(Context context) {
        super(context);
        mPlayButton = new ImageView(context);
        mPlayButton.setImageResource(android.R.drawable.ic_media_play);
        mPlayButton.setOnClickListener(v -> mControlWrapper.resume());
        addView(mPlayButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
        setVisibility(GONE);
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        setVisibility(playState == VideoView.STATE_PAUSED ? VISIBLE : GONE);
    }
}
