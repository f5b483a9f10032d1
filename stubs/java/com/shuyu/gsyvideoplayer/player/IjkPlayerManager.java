// Stands in for GSYVideoPlayer's ijk player (com.shuyu.gsyvideoplayer.player) for this project's
// build and run, written from the project's callers (MainTvActivity).
package com.shuyu.gsyvideoplayer.player;

public class IjkPlayerManager {

    /**
     * Sets the log level of the native ijk player. The stand-in has no native player, so nothing
     * logs at any level.
     */
    public static void setLogLevel(int logLevel) {
    }
}
