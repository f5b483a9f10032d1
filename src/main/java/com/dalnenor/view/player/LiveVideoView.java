package com.dalnenor.view.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import com.dueeeke.videoplayer.player.VideoView;

/**
 * 直播播放器：全屏时接管遥控器按键。上下键换到上一个/下一个频道，OK键暂停/继续（出错或播完时重新播放），
 * 返回键交给监听器。
 */
public class LiveVideoView extends VideoView {

    private LiveVideoViewListener mListener;
    //进入全屏前有焦点的View，退出全屏时还给它
    private View mFocusBeforeFullScreen;

    public LiveVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPlayerContainer.setOnKeyListener((v, keyCode, event) -> isFullScreen() && onFullScreenKey(keyCode, event));
    }

    public void setListener(LiveVideoViewListener listener) {
        this.mListener = listener;
    }

    @Override
    public void startFullScreen() {
        if (isFullScreen()) return;
        mFocusBeforeFullScreen = getRootView().findFocus();
        super.startFullScreen();
        if (isFullScreen()) {
            // Keys go to the focused view, so in full screen the player container takes focus.
            mPlayerContainer.setFocusableInTouchMode(true);
            mPlayerContainer.requestFocus();
        }
    }

    @Override
    public void stopFullScreen() {
        if (!isFullScreen()) return;
        // Focus goes back while the container is still attached, so the window does not hand it
        // to some other view when the container leaves.
        if (mFocusBeforeFullScreen != null) mFocusBeforeFullScreen.requestFocus();
        mFocusBeforeFullScreen = null;
        mPlayerContainer.setFocusable(false);
        super.stopFullScreen();
    }

    private boolean onFullScreenKey(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_BACK:
                // Acted on at the first key-down; repeats and the key-up are consumed with it.
                if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                    onFullScreenKeyDown(keyCode);
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                // Consumed, so focus does not move out of the full screen player.
                return true;
            default:
                return false;
        }
    }

    private void onFullScreenKeyDown(int keyCode) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
                if (mListener != null) mListener.playPrevVideo();
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (mListener != null) mListener.playNextVideo();
                break;
            case KeyEvent.KEYCODE_BACK:
                if (mListener != null) {
                    mListener.onBackPressed();
                } else {
                    stopFullScreen();
                }
                break;
            default:
                switch (getCurrentPlayState()) {
                    case STATE_PLAYING:
                        pause();
                        break;
                    case STATE_PAUSED:
                        resume();
                        break;
                    case STATE_ERROR:
                    case STATE_PLAYBACK_COMPLETED:
                        replay();
                        break;
                }
                break;
        }
    }

    /**
     * 全屏时的遥控器按键
     */
    public interface LiveVideoViewListener {

        void onBackPressed();

        /**
         * 下键：下一个频道
         */
        void playNextVideo();

        /**
         * 上键：上一个频道
         */
        void playPrevVideo();
    }
}
