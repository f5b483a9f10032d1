/*
 * Holds the label text view and the focusable FocusLinearLayout of one episode row, found once by
 * id in the constructor.
 */
package com.rentezo.tvplayer.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentezo.tvplayer.view.FocusLinearLayout;
import com.rentezo.tvplayer.R;

public class SeriesDetailItemViewHolder extends RecyclerView.ViewHolder {

    private TextView textView;
    private FocusLinearLayout focusLinearLayout;

    /**
     * The root must be inflated from a layout that contains both ids, or the getters return null.
     */
    public SeriesDetailItemViewHolder(View root) {
        super(root);
        textView = root.findViewById(R.id.tv_player_detail_item_tv);
        focusLinearLayout = root.findViewById(R.id.tv_player_detail_item_ly);
    }

    public TextView getTextView() {
        return textView;
    }

    public FocusLinearLayout getFocusLinearLayout() {
        return focusLinearLayout;
    }
}
