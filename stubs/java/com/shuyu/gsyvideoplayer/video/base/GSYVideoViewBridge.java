// Stands in for GSYVideoPlayer (com.shuyu.gsyvideoplayer) for this project's build and run, written
// from the project's callers (TvScreenGSYVideoPlayer).
package com.shuyu.gsyvideoplayer.video.base;

/**
 * What a player asks of the media engine that plays for it (GSYVideoManager).
 */
public interface GSYVideoViewBridge {

    /** Opens url; the engine reports back to listener() once it is ready to play. */
    void prepare(String url);

    void seekTo(long time);

    long getCurrentPosition();

    long getDuration();

    /** The player the engine reports to. */
    GSYBaseVideoPlayer listener();

    void setListener(GSYBaseVideoPlayer listener);

    /** While a full-window copy plays, the player it was opened from. */
    GSYBaseVideoPlayer lastListener();

    void setLastListener(GSYBaseVideoPlayer lastListener);
}
