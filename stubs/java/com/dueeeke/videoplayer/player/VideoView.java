// Stand-in for com.dueeeke.videoplayer.player.VideoView, written from VideoHallFragment and the
// project's LiveVideoView: a FrameLayout whose player container (black, holding the controller and
// its control components) reports play states (idle, preparing, prepared, playing, paused, error,
// playback completed) and player states (normal, full screen) to its OnStateChangeListener and its
// controller. Nothing is decoded or drawn: the player from the IjkPlayerFactory only reports
// prepared, or an error for a url it cannot open; onError() and onCompletion() are where a decoder
// reports a broken or finished stream. Full screen moves the player container into the activity's
// decor view.
package com.dueeeke.videoplayer.player;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.ijk.IjkPlayer;
import com.dueeeke.videoplayer.ijk.IjkPlayerFactory;

public class VideoView extends FrameLayout implements IjkPlayer.EventListener {

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    public static final int PLAYER_NORMAL = 10;
    public static final int PLAYER_FULL_SCREEN = 11;

    protected final FrameLayout mPlayerContainer;
    private StandardVideoController mVideoController;
    private IjkPlayerFactory mPlayerFactory;
    private IjkPlayer mPlayer;
    private String mUrl;
    private int mCurrentPlayState = STATE_IDLE;
    private int mCurrentPlayerState = PLAYER_NORMAL;
    private OnStateChangeListener mOnStateChangeListener;

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPlayerContainer = new FrameLayout(context);
        mPlayerContainer.setBackgroundColor(Color.BLACK);
        addView(mPlayerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setPlayerFactory(IjkPlayerFactory playerFactory) {
        mPlayerFactory = playerFactory;
    }

    public void setVideoController(StandardVideoController videoController) {
        if (mVideoController != null) mPlayerContainer.removeView(mVideoController);
        mVideoController = videoController;
        if (videoController != null) {
            videoController.setMediaPlayer(this);
            mPlayerContainer.addView(videoController, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        mOnStateChangeListener = listener;
    }

    /** Opens the url when idle; plays a prepared stream. */
    public void start() {
        if (mCurrentPlayState == STATE_IDLE) {
            mPlayer = mPlayerFactory.createPlayer(this);
            mPlayer.setDataSource(mUrl);
            mPlayer.prepareAsync();
            setPlayState(STATE_PREPARING);
        } else if (mCurrentPlayState == STATE_PREPARED) {
            setPlayState(STATE_PLAYING);
        }
    }

    public void pause() {
        if (mCurrentPlayState == STATE_PLAYING) setPlayState(STATE_PAUSED);
    }

    public void resume() {
        if (mCurrentPlayState == STATE_PAUSED) setPlayState(STATE_PLAYING);
    }

    /** Opens the same url again, e.g. after an error. */
    public void replay() {
        release();
        start();
    }

    /** Drops the player and goes back to idle; the url and the player state stay. */
    public void release() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        if (mCurrentPlayState != STATE_IDLE) setPlayState(STATE_IDLE);
    }

    @Override
    public void onPrepared() {
        setPlayState(STATE_PREPARED);
        start();
    }

    @Override
    public void onError() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        setPlayState(STATE_ERROR);
    }

    public void onCompletion() {
        setPlayState(STATE_PLAYBACK_COMPLETED);
    }

    public int getCurrentPlayState() {
        return mCurrentPlayState;
    }

    public boolean isPlaying() {
        return mCurrentPlayState == STATE_PLAYING;
    }

    public boolean isFullScreen() {
        return mCurrentPlayerState == PLAYER_FULL_SCREEN;
    }

    public void startFullScreen() {
        if (isFullScreen()) return;
        ViewGroup decorView = getDecorView();
        if (decorView == null) return;
        removeView(mPlayerContainer);
        decorView.addView(mPlayerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setPlayerState(PLAYER_FULL_SCREEN);
    }

    public void stopFullScreen() {
        if (!isFullScreen()) return;
        ((ViewGroup) mPlayerContainer.getParent()).removeView(mPlayerContainer);
        addView(mPlayerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setPlayerState(PLAYER_NORMAL);
    }

    private ViewGroup getDecorView() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (ViewGroup) ((Activity) context).getWindow().getDecorView() : null;
    }

    private void setPlayState(int playState) {
        mCurrentPlayState = playState;
        if (mVideoController != null) mVideoController.setPlayState(playState);
        if (mOnStateChangeListener != null) mOnStateChangeListener.onPlayStateChanged(playState);
    }

    private void setPlayerState(int playerState) {
        mCurrentPlayerState = playerState;
        if (mVideoController != null) mVideoController.setPlayerState(playerState);
        if (mOnStateChangeListener != null) mOnStateChangeListener.onPlayerStateChanged(playerState);
    }

    public interface OnStateChangeListener {
        void onPlayerStateChanged(int playerState);

        void onPlayStateChanged(int playState);
    }

    /** An OnStateChangeListener to override only the callbacks wanted. */
    public static class SimpleOnStateChangeListener implements OnStateChangeListener {
        @Override
        public void onPlayerStateChanged(int playerState) {
        }

        @Override
        public void onPlayStateChanged(int playState) {
        }
    }
}
