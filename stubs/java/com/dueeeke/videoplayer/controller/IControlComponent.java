// Stand-in for com.dueeeke.videoplayer.controller.IControlComponent, written from the components
// VideoHallFragment adds to its StandardVideoController (PrepareView, LiveControlView and the
// project's LiveErrorView): a view over the player told of every play state and player state.
package com.dueeeke.videoplayer.controller;

import android.view.View;

public interface IControlComponent {

    void attach(ControlWrapper controlWrapper);

    View getView();

    /** One of VideoView's STATE_ constants. */
    void onPlayStateChanged(int playState);

    /** VideoView.PLAYER_NORMAL or PLAYER_FULL_SCREEN; components that look the same in both skip it. */
    default void onPlayerStateChanged(int playerState) {
    }
}
