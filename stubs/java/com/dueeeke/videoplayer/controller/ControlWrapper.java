// Stand-in for com.dueeeke.videoplayer.controller.ControlWrapper: what a control component may ask
// of the player it sits on (start for PrepareView, resume for LiveControlView, replay for the
// project's LiveErrorView).
package com.dueeeke.videoplayer.controller;

import com.dueeeke.videoplayer.player.VideoView;

public class ControlWrapper {

    private final VideoView mVideoView;

    public ControlWrapper(VideoView videoView) {
        mVideoView = videoView;
    }

    public void start() {
        mVideoView.start();
    }

    public void resume() {
        mVideoView.resume();
    }

    public void replay() {
        mVideoView.replay();
    }
}
