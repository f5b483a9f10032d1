// Stands in for GSYVideoPlayer (com.shuyu.gsyvideoplayer) for this project's build and run, written
// from the project's callers (TvScreenGSYVideoPlayer, MainTvActivity). It decodes and draws no video:
// it goes through the states a player reports and calls the subclass's hooks and the callbacks.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * A player view: its state, the engine it plays through, and its full-window copy.
 * The layout is the subclass's (getLayoutId); its standard parts are found by the id names
 * layout_top, layout_bottom (ViewGroups), title, current (TextViews) and progress (SeekBar).
 */
public abstract class GSYBaseVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 4;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 5;
    public static final int CURRENT_STATE_ERROR = 6;

    // The full-window copy is added to the activity's content under this id.
    private static final int FULLSCREEN_ID = View.generateViewId();

    protected Context mContext;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected boolean mIfCurrentIsFullscreen;
    // Playback has started since the last stop.
    protected boolean mHadPlay;
    protected String mOriginUrl;
    protected String mTitle;
    protected VideoAllCallBack mVideoAllCallBack;
    protected GSYVideoProgressListener mGSYVideoProgressListener;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected TextView mTitleTextView;
    protected TextView mCurrentTimeTextView;
    protected SeekBar mProgressBar;
    protected AudioManager mAudioManager;
    // Screen size as in portrait (width is the shorter side); callers swap them in landscape.
    protected int mScreenWidth;
    protected int mScreenHeight;
    private long mSeekOnStart;
    private boolean mPauseBeforePrepared;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * fullFlag: this is the full-window copy of another player.
     */
    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag;
        init(context);
    }

    protected void init(Context context) {
        mContext = context;
        View.inflate(context, getLayoutId(), this);
        mTopContainer = findViewById(getStandardId("layout_top"));
        mBottomContainer = findViewById(getStandardId("layout_bottom"));
        mTitleTextView = findViewById(getStandardId("title"));
        mCurrentTimeTextView = findViewById(getStandardId("current"));
        mProgressBar = findViewById(getStandardId("progress"));
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        mScreenWidth = Math.min(metrics.widthPixels, metrics.heightPixels);
        mScreenHeight = Math.max(metrics.widthPixels, metrics.heightPixels);
        initUIState();
    }

    /** Puts the UI in the normal state, as before anything is played. */
    protected void initUIState() {
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    // The layout belongs to the app, so its standard ids are looked up by name in the app's resources.
    private int getStandardId(String name) {
        return getResources().getIdentifier(name, "id", getContext().getPackageName());
    }

    public abstract int getLayoutId();

    protected abstract void changeUiToNormal();

    protected abstract void changeUiToPreparingShow();

    protected abstract void changeUiToPlayingShow();

    protected abstract void changeUiToPlayingBufferingShow();

    protected abstract void changeUiToPauseShow();

    protected abstract void changeUiToCompleteShow();

    /** Shows the current position on the progress bar and reports it. */
    protected abstract void startProgressTimer();

    public void setUp(String url, boolean cacheWithPlay, String title) {
        // Nothing is downloaded, so cacheWithPlay changes nothing here.
        mOriginUrl = url;
        mTitle = title;
        mTitleTextView.setText(title);
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    /** Where the next start begins, in ms. */
    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    public void startPlayLogic() {
        // One engine plays for every player: the one it played for before is stopped.
        GSYBaseVideoPlayer previous = getGSYVideoManager().listener();
        if (previous != null && previous != this) {
            previous.onCompletion();
        }
        getGSYVideoManager().setListener(this);
        mPauseBeforePrepared = false;
        setStateAndUi(CURRENT_STATE_PREPAREING);
        getGSYVideoManager().prepare(mOriginUrl);
    }

    /** Called by the engine once the media is ready. */
    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) {
            return;
        }
        mHadPlay = true;
        if (mSeekOnStart > 0) {
            seekTo(mSeekOnStart);
            mSeekOnStart = 0;
        }
        // A pause asked for while preparing takes effect now.
        setStateAndUi(mPauseBeforePrepared ? CURRENT_STATE_PAUSE : CURRENT_STATE_PLAYING);
        mPauseBeforePrepared = false;
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mOriginUrl, mTitle, this);
        }
    }

    /** Called by the engine when the media has played to its end. */
    public void onAutoCompletion() {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onAutoComplete(mOriginUrl, mTitle, this);
        }
    }

    /** Called by the engine when it stops playing for this player. */
    public void onCompletion() {
        mHadPlay = false;
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PREPAREING) {
            mPauseBeforePrepared = true;
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    /**
     * seek: go back to where the pause was. The engine's position does not move while paused,
     * so it is already there.
     */
    public void onVideoResume(boolean seek) {
        mPauseBeforePrepared = false;
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    public void release() {
        if (isCurrentMediaListener()) {
            GSYVideoManager.releaseAllVideos();
        }
    }

    public void seekTo(long position) {
        getGSYVideoManager().seekTo(position);
    }

    public int getDuration() {
        return (int) getGSYVideoManager().getDuration();
    }

    /** The position in ms while playing or paused, else 0. */
    public int getCurrentPositionWhenPlaying() {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
            return (int) getGSYVideoManager().getCurrentPosition();
        }
        return 0;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        switch (state) {
            case CURRENT_STATE_NORMAL:
                changeUiToNormal();
                break;
            case CURRENT_STATE_PREPAREING:
                changeUiToPreparingShow();
                break;
            case CURRENT_STATE_PLAYING:
                changeUiToPlayingShow();
                startProgressTimer();
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                changeUiToPlayingBufferingShow();
                break;
            case CURRENT_STATE_PAUSE:
                changeUiToPauseShow();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                changeUiToCompleteShow();
                break;
        }
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener gsyVideoProgressListener) {
        mGSYVideoProgressListener = gsyVideoProgressListener;
    }

    protected GSYVideoViewBridge getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    protected boolean isCurrentMediaListener() {
        return getGSYVideoManager().listener() == this;
    }

    public Context getActivityContext() {
        return mContext;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    /**
     * Opens a full-window copy of this player over the activity's content: a new instance of the
     * same class, made with (Context, Boolean), which takes over the engine and the focus. A TV
     * activity has no action or status bar to hide, and the project passes false for both.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        ViewGroup vp = ((Activity) context).findViewById(android.R.id.content);
        View old = vp.findViewById(FULLSCREEN_ID);
        if (old != null) {
            vp.removeView(old);
        }
        GSYBaseVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class, Boolean.class).newInstance(context, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        full.setId(FULLSCREEN_ID);
        full.setBackgroundColor(Color.BLACK);
        // Copied before the copy is added, so that getCurrentPlayer still means each player itself.
        cloneParams(this, full);
        vp.addView(full, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        getGSYVideoManager().setLastListener(this);
        getGSYVideoManager().setListener(full);
        full.setFocusable(true);
        full.requestFocus();
        return full;
    }

    /** Hands the state over from one player to the other (into and out of full window). */
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mOriginUrl = from.mOriginUrl;
        to.mTitle = from.mTitle;
        to.mTitleTextView.setText(from.mTitle);
        to.mHadPlay = from.mHadPlay;
        to.mSeekOnStart = from.mSeekOnStart;
        to.mPauseBeforePrepared = from.mPauseBeforePrepared;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        to.mGSYVideoProgressListener = from.mGSYVideoProgressListener;
        to.setStateAndUi(from.mCurrentState);
    }

    /** The full-window copy, while one is open. */
    public GSYVideoPlayer getFullWindowPlayer() {
        return (GSYVideoPlayer) ((Activity) mContext).findViewById(FULLSCREEN_ID);
    }

    /** The full-window copy while one is open, else this player. */
    public GSYBaseVideoPlayer getCurrentPlayer() {
        GSYVideoPlayer full = getFullWindowPlayer();
        return full != null ? full : this;
    }

    /**
     * Leaves full window, from either player; false when none is open. The player it was opened
     * from takes over after the current event has been handled.
     */
    protected boolean backFromFull(Context context) {
        if (((Activity) context).findViewById(FULLSCREEN_ID) == null) {
            return false;
        }
        getGSYVideoManager().lastListener().clearFullscreenLayout();
        return true;
    }

    protected void clearFullscreenLayout() {
        final ViewGroup vp = ((Activity) mContext).findViewById(android.R.id.content);
        final GSYVideoPlayer full = (GSYVideoPlayer) vp.findViewById(FULLSCREEN_ID);
        post(new Runnable() {
            @Override
            public void run() {
                resolveNormalVideoShow(full, vp, full);
            }
        });
    }

    /**
     * Removes the full-window copy oldF from vp and takes its state, the engine and the focus back.
     */
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        vp.removeView(oldF);
        cloneParams(gsyVideoPlayer, this);
        getGSYVideoManager().setListener(this);
        getGSYVideoManager().setLastListener(null);
        requestFocus();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, this);
        }
    }
}
