// Stands in for GSYVideoPlayer (com.shuyu.gsyvideoplayer) for this project's build and run, written
// from the project's callers (MainTvActivity).
package com.shuyu.gsyvideoplayer.listener;

/**
 * Ignores every event; callers override the ones they need.
 */
public class GSYSampleCallBack implements VideoAllCallBack {

    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {
    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {
    }
}
