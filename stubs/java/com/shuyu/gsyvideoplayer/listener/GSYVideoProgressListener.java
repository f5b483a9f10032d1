// Stands in for GSYVideoPlayer (com.shuyu.gsyvideoplayer) for this project's build and run, written
// from the project's callers (TvScreenGSYVideoPlayer).
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {

    /** progress in percent of duration; currentPosition and duration in ms. */
    void onProgress(int progress, int currentPosition, int duration);
}
