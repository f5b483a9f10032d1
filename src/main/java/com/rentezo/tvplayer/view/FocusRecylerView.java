/*
 * RecyclerView that reports the moment focus first enters it from outside, passing the direct
 * child and the focused view to a listener.
 */
package com.rentezo.tvplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class FocusRecylerView extends RecyclerView {

    private FocusGainListener mFocusGainListener;

    public void setGainFocusListener(FocusGainListener listener) {
        mFocusGainListener = listener;
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        // hasFocus() is read before super records the new focus, so moving between children inside
        // the list does not fire the listener; only entry from elsewhere does.
        if (!hasFocus() && mFocusGainListener != null) {
            mFocusGainListener.onFocusGain(child, focused);
        }
        super.requestChildFocus(child, focused);
    }

    public FocusRecylerView(Context context) {
        super(context);
    }

    public FocusRecylerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FocusRecylerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface FocusGainListener {
        void onFocusGain(View immediateChild, View focused);
    }

}
