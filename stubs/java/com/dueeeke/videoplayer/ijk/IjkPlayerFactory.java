// Stand-in for com.dueeeke.videoplayer.ijk.IjkPlayerFactory, written from VideoHallFragment's call
// (videoView.setPlayerFactory(IjkPlayerFactory.create())): makes the player a VideoView opens its
// url with.
package com.dueeeke.videoplayer.ijk;

public class IjkPlayerFactory {

    public static IjkPlayerFactory create() {
        return new IjkPlayerFactory();
    }

    public IjkPlayer createPlayer(IjkPlayer.EventListener listener) {
        return new IjkPlayer(listener);
    }
}
