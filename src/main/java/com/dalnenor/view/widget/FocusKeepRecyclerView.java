package com.dalnenor.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import com.rentezo.tvplayer.view.FocusRecylerView;

import java.util.ArrayList;

/**
 * List that keeps its place for the remote: when D-pad focus moves out of it the item that had
 * focus is reported to the FocusLostListener, and when focus comes back it returns to that item
 * instead of the one nearest on screen. Focus entering from outside is reported by the inherited
 * FocusGainListener.
 */
public class FocusKeepRecyclerView extends FocusRecylerView {

    private FocusLostListener mFocusLostListener;
    /**
     * Adapter position of the item that last held focus, NO_POSITION until one has.
     */
    private int mLastFocusPosition = NO_POSITION;

    public FocusKeepRecyclerView(Context context) {
        super(context);
    }

    public FocusKeepRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FocusKeepRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFocusLostListener(FocusLostListener listener) {
        mFocusLostListener = listener;
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        int position = getChildAdapterPosition(child);
        if (position != NO_POSITION) {
            mLastFocusPosition = position;
        }
    }

    @Override
    public View focusSearch(View focused, int direction) {
        View next = super.focusSearch(focused, direction);
        if (next != null && !isInside(next)) {
            View item = findContainingItemView(focused);
            if (item != null) {
                int position = getChildAdapterPosition(item);
                if (position != NO_POSITION) {
                    mLastFocusPosition = position;
                }
                if (mFocusLostListener != null) {
                    mFocusLostListener.onFocusLost(item, position);
                }
            }
        }
        return next;
    }

    @Override
    public void addFocusables(ArrayList<View> views, int direction, int focusableMode) {
        // From outside only the remembered item is offered, so focus lands back on it.
        if (!hasFocus() && mLastFocusPosition != NO_POSITION && getLayoutManager() != null) {
            View last = getLayoutManager().findViewByPosition(mLastFocusPosition);
            if (last != null && last.hasFocusable()) {
                last.addFocusables(views, direction, focusableMode);
                return;
            }
        }
        super.addFocusables(views, direction, focusableMode);
    }

    private boolean isInside(View view) {
        ViewParent parent = view.getParent();
        while (parent != null) {
            if (parent == this) {
                return true;
            }
            parent = parent.getParent();
        }
        return false;
    }

    public interface FocusLostListener {
        /**
         * @param child    the list's item view that had focus
         * @param position its adapter position
         */
        void onFocusLost(View child, int position);
    }
}
