// Stands in for GSYVideoPlayer (com.shuyu.gsyvideoplayer) for this project's build and run, written
// from the project's callers (TvScreenGSYVideoPlayer).
package com.shuyu.gsyvideoplayer.video;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowManager;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

/**
 * The standard player UI: the hints shown while dragging, and the bars at completion. The layout
 * and the other states' UI are the subclass's.
 */
public abstract class StandardGSYVideoPlayer extends GSYVideoPlayer {
    protected AlertDialog mProgressDialog;
    private AlertDialog mVolumeDialog;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    /** deltaX &gt; 0 seeks forward. */
    protected void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration) {
        mProgressDialog = showHint(mProgressDialog, (deltaX > 0 ? ">> " : "<< ") + seekTime + " / " + totalTime);
    }

    @Override
    protected void dismissProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    protected void showVolumeDialog(float deltaY, int volumePercent) {
        mVolumeDialog = showHint(mVolumeDialog, volumePercent + "%");
    }

    @Override
    protected void dismissVolumeDialog() {
        if (mVolumeDialog != null) {
            mVolumeDialog.dismiss();
            mVolumeDialog = null;
        }
    }

    // A hint over the video that leaves the keys and the picture to the player.
    private AlertDialog showHint(AlertDialog dialog, String text) {
        if (dialog == null) {
            dialog = new AlertDialog.Builder(mContext).create();
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        dialog.setMessage(text);
        dialog.show();
        return dialog;
    }

    @Override
    protected void changeUiToCompleteShow() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
    }

    @Override
    protected void changeUiToCompleteClear() {
        hideAllWidget();
    }
}
