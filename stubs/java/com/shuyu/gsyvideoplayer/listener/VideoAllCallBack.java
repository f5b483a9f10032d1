// Stands in for GSYVideoPlayer (com.shuyu.gsyvideoplayer) for this project's build and run, written
// from the project's callers (MainTvActivity, TvScreenGSYVideoPlayer).
package com.shuyu.gsyvideoplayer.listener;

/**
 * Player events. url is the played address; objects are the title and the player that reports.
 */
public interface VideoAllCallBack {

    void onPrepared(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);

    void onClickSeekbar(String url, Object... objects);

    void onClickSeekbarFullscreen(String url, Object... objects);
}
