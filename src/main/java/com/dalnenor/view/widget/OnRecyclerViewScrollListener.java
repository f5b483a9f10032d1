package com.dalnenor.view.widget;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onBottom whenever the list's last item is on screen after a scroll or a layout (also when
 * a short first page fits without scrolling), so the caller can load the next page. Needs a
 * LinearLayoutManager or GridLayoutManager.
 */
public abstract class OnRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int count = layoutManager.getItemCount();
        if (count > 0 && ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() >= count - 1) {
            onBottom();
        }
    }

    public abstract void onBottom();
}
