package com.dalnenor.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that can scroll a given item to its middle, so the focused item stays centred.
 */
public class CenterRecyclerView extends RecyclerView {

    public CenterRecyclerView(Context context) {
        super(context);
    }

    public CenterRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CenterRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Smoothly scrolls so that the item at the adapter position sits in the middle of the list
     * along its scroll direction; an item not laid out yet is only scrolled into view.
     */
    public void smoothToCenter(int position) {
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        View item = layoutManager.findViewByPosition(position);
        if (item == null) {
            smoothScrollToPosition(position);
        } else if (layoutManager.canScrollVertically()) {
            smoothScrollBy(0, (item.getTop() + item.getBottom()) / 2 - getHeight() / 2);
        } else {
            smoothScrollBy((item.getLeft() + item.getRight()) / 2 - getWidth() / 2, 0);
        }
    }
}
