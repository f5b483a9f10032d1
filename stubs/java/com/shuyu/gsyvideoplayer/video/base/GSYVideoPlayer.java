// Stands in for GSYVideoPlayer (com.shuyu.gsyvideoplayer) for this project's build and run, written
// from the project's callers (TvScreenGSYVideoPlayer).
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;

/**
 * The player's controls: drags over the video (which the project simulates with the remote's
 * keys), the seek bar, and showing and hiding the top and bottom bars.
 */
public abstract class GSYVideoPlayer extends GSYBaseVideoPlayer implements SeekBar.OnSeekBarChangeListener {
    private static final int DISMISS_CONTROL_TIME = 2500;

    // The seek bar is being dragged.
    protected boolean mHadSeekTouch;
    // Drags over the video change position, volume or brightness: in the small window, in full window.
    protected boolean mIsTouchWiget = true;
    protected boolean mIsTouchWigetFull = true;
    // Controls locked in full window, and whether a lock is offered there; the stand-in offers no
    // lock, so both stay false.
    protected boolean mLockCurScreen;
    protected boolean mNeedLockFull;
    // What the current drag changes.
    protected boolean mChangePosition;
    protected boolean mChangeVolume;
    protected boolean mBrightness;
    protected float mDownX;
    protected float mDownY;
    // Position and volume when the drag started; position the drag points at.
    protected int mDownPosition;
    protected int mGestureDownVolume;
    protected int mSeekTimePosition;
    // Distance in px before a drag counts.
    protected int mThreshold;
    // A drag across the whole width moves duration / mSeekRatio.
    protected float mSeekRatio = 1;

    private final Runnable mDismissControlTask = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState != CURRENT_STATE_NORMAL && mCurrentState != CURRENT_STATE_AUTO_COMPLETE) {
                hideAllWidget();
            }
        }
    };

    public GSYVideoPlayer(Context context) {
        super(context);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mThreshold = ViewConfiguration.get(context).getScaledTouchSlop();
        mProgressBar.setOnSeekBarChangeListener(this);
    }

    protected abstract void touchSurfaceMove(float deltaX, float deltaY, float y);

    protected abstract void dismissProgressDialog();

    protected abstract void dismissVolumeDialog();

    protected abstract void changeUiToCompleteClear();

    protected void touchSurfaceDown(float x, float y) {
        mDownX = x;
        mDownY = y;
        mChangePosition = false;
        mChangeVolume = false;
        mBrightness = false;
    }

    /**
     * Decides what a drag changes once it passes mThreshold: sideways the position; up or down the
     * brightness on the left half, the volume on the right half.
     */
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        if (absDeltaX > mThreshold) {
            mChangePosition = true;
            mDownPosition = getCurrentPositionWhenPlaying();
        } else if (absDeltaY > mThreshold) {
            if (mDownX < getWidth() / 2f) {
                mBrightness = true;
            } else {
                mChangeVolume = true;
                mGestureDownVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            }
        }
    }

    /** End of a drag: a position drag seeks to mSeekTimePosition while playing or paused. */
    protected void touchSurfaceUp() {
        dismissProgressDialog();
        dismissVolumeDialog();
        if (mChangePosition && (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE)) {
            seekTo(mSeekTimePosition);
            int duration = getDuration();
            mProgressBar.setProgress(duration == 0 ? 0 : (int) (mSeekTimePosition * 100L / duration));
        }
    }

    /** Changes the window's brightness by percent of the full range. */
    protected void onBrightnessSlide(float percent) {
        Window window = ((Activity) mContext).getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        float current = lp.screenBrightness < 0 ? 0.5f : lp.screenBrightness;
        lp.screenBrightness = Math.max(0.01f, Math.min(1f, current + percent));
        window.setAttributes(lp);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mHadSeekTouch = true;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // While the user moves the bar, the time under it is shown.
        if (fromUser) {
            mCurrentTimeTextView.setText(CommonUtil.stringForTime((int) ((long) progress * getDuration() / 100)));
        }
    }

    /**
     * The engine's position moves only by seeks, so one update shows it; there is no clock to
     * repeat on.
     */
    @Override
    protected void startProgressTimer() {
        int position = getCurrentPositionWhenPlaying();
        int duration = getDuration();
        int progress = duration == 0 ? 0 : (int) (position * 100L / duration);
        if (!mHadSeekTouch) {
            mProgressBar.setProgress(progress);
            mCurrentTimeTextView.setText(CommonUtil.stringForTime(position));
        }
        if (mGSYVideoProgressListener != null) {
            mGSYVideoProgressListener.onProgress(progress, position, duration);
        }
    }

    /** Shows the top and bottom bars, or hides them when shown. */
    protected void onClickUiToggle() {
        if (mBottomContainer.getVisibility() == View.VISIBLE) {
            if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
                changeUiToCompleteClear();
            } else {
                hideAllWidget();
            }
        } else {
            setViewShowState(mTopContainer, VISIBLE);
            setViewShowState(mBottomContainer, VISIBLE);
            startDismissControlViewTimer();
        }
    }

    /** Hides the bars after a while, unless stopped or completed by then. */
    protected void startDismissControlViewTimer() {
        removeCallbacks(mDismissControlTask);
        postDelayed(mDismissControlTask, DISMISS_CONTROL_TIME);
    }

    protected void hideAllWidget() {
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }
}
