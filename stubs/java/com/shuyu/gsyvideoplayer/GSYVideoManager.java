// Stands in for GSYVideoPlayer (com.shuyu.gsyvideoplayer) for this project's build and run, written
// from the project's callers (MainTvActivity, TvScreenGSYVideoPlayer). It decodes nothing: it keeps
// the position and duration a media engine would have and reports to the player as one would.
package com.shuyu.gsyvideoplayer;

import android.os.Handler;
import android.os.Looper;

import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

/**
 * The one media engine all players share. prepare reports "prepared" on the main thread, as an
 * engine does once the stream is open; the position moves only by seekTo; the end of the media is
 * reported by onCompletion; the length of the media is whatever setDuration last gave.
 */
public class GSYVideoManager implements GSYVideoViewBridge {
    private static GSYVideoManager sInstance;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private GSYBaseVideoPlayer mListener;
    private GSYBaseVideoPlayer mLastListener;
    private long mPosition;
    private long mDuration;
    private final Runnable mPrepared = new Runnable() {
        @Override
        public void run() {
            if (mListener != null) {
                mListener.onPrepared();
            }
        }
    };

    public static GSYVideoManager instance() {
        if (sInstance == null) {
            sInstance = new GSYVideoManager();
        }
        return sInstance;
    }

    /**
     * Stops playback: the player being played for goes back to its normal state.
     */
    public static void releaseAllVideos() {
        GSYVideoManager manager = instance();
        if (manager.mListener != null) {
            manager.mListener.onCompletion();
        }
        manager.mMainHandler.removeCallbacks(manager.mPrepared);
        manager.mListener = null;
        manager.mPosition = 0;
    }

    @Override
    public void prepare(String url) {
        Debuger.printfLog("prepare " + url);
        mMainHandler.removeCallbacks(mPrepared);
        mPosition = 0;
        mMainHandler.post(mPrepared);
    }

    /**
     * The length of the media in ms, as the engine learns it from the stream.
     */
    public void setDuration(long duration) {
        mDuration = duration;
    }

    /**
     * The media has played to its end.
     */
    public void onCompletion() {
        mPosition = mDuration;
        if (mListener != null) {
            mListener.onAutoCompletion();
        }
    }

    @Override
    public void seekTo(long time) {
        mPosition = time;
    }

    @Override
    public long getCurrentPosition() {
        return mPosition;
    }

    @Override
    public long getDuration() {
        return mDuration;
    }

    @Override
    public GSYBaseVideoPlayer listener() {
        return mListener;
    }

    @Override
    public void setListener(GSYBaseVideoPlayer listener) {
        mListener = listener;
    }

    @Override
    public GSYBaseVideoPlayer lastListener() {
        return mLastListener;
    }

    @Override
    public void setLastListener(GSYBaseVideoPlayer lastListener) {
        mLastListener = lastListener;
    }
}
