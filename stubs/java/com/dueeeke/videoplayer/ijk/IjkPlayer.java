// Stand-in for the ijk media player that com.dueeeke's IjkPlayerFactory makes for a VideoView. It
// decodes and draws nothing: prepareAsync reports, on the main thread, prepared for a url it can
// open (one with a scheme) and an error for any other; release drops a report not yet delivered.
package com.dueeeke.videoplayer.ijk;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class IjkPlayer {

    public interface EventListener {
        void onPrepared();

        void onError();
    }

    // One handler per player, so release only drops this player's pending report.
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final EventListener mListener;
    private String mUrl;

    IjkPlayer(EventListener listener) {
        mListener = listener;
    }

    public void setDataSource(String url) {
        mUrl = url;
    }

    public void prepareAsync() {
        final boolean canOpen = !TextUtils.isEmpty(mUrl) && Uri.parse(mUrl).getScheme() != null;
        mHandler.post(() -> {
            if (canOpen) {
                mListener.onPrepared();
            } else {
                mListener.onError();
            }
        });
    }

    public void release() {
        mHandler.removeCallbacksAndMessages(null);
    }
}
