/*
 * Control component that the player attaches through attach and then notifies of state changes.
 * The overlay is visible only in the error state, and the key hint only in full screen.
 */
package com.dalnenor.view.player;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalnenor.R;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

/**
 * 直播出错提示：播放出错时盖在播放器上，点击重新播放；全屏时另提示按OK键重试、上下键换台。
 */
public class LiveErrorView extends FrameLayout implements IControlComponent {

    private final TextView mHintTv;
    private ControlWrapper mControlWrapper;

    public LiveErrorView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.video_live_error_layout, this, true);
        mHintTv = findViewById(R.id.video_live_error_hint_tv);
        // Hidden until onPlayStateChanged reports STATE_ERROR.
        setVisibility(GONE);
        // A tap on the overlay asks the attached controller to replay.
        setOnClickListener(v -> mControlWrapper.replay());
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        this.mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Every state other than STATE_ERROR hides the overlay, so it disappears once a replay
        // moves playback on.
        setVisibility(playState == VideoView.STATE_ERROR ? VISIBLE : GONE);
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // The keys in the hint work only in full screen (LiveVideoView).
        mHintTv.setVisibility(playerState == VideoView.PLAYER_FULL_SCREEN ? VISIBLE : GONE);
    }
}
