// Stand-in for com.dueeeke.videocontroller.StandardVideoController as VideoHallFragment uses it: a
// FrameLayout over the player holding the control components added to it; it hands each of them
// the player (a ControlWrapper) and passes on every play state and player state of its VideoView.
package com.dueeeke.videocontroller;

import android.content.Context;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

import java.util.ArrayList;
import java.util.List;

public class StandardVideoController extends FrameLayout {

    private final List<IControlComponent> mControlComponents = new ArrayList<>();
    private ControlWrapper mControlWrapper;

    public StandardVideoController(Context context) {
        super(context);
    }

    /** Called by VideoView.setVideoController. */
    public void setMediaPlayer(VideoView videoView) {
        mControlWrapper = new ControlWrapper(videoView);
        for (IControlComponent component : mControlComponents) {
            component.attach(mControlWrapper);
        }
    }

    public void addControlComponent(IControlComponent... components) {
        for (IControlComponent component : components) {
            mControlComponents.add(component);
            addView(component.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (mControlWrapper != null) component.attach(mControlWrapper);
        }
    }

    public void setPlayState(int playState) {
        for (IControlComponent component : mControlComponents) {
            component.onPlayStateChanged(playState);
        }
    }

    public void setPlayerState(int playerState) {
        for (IControlComponent component : mControlComponents) {
            component.onPlayerStateChanged(playerState);
        }
    }
}
