/*
 * Holds the label and the focusable layout of one episode row for TSeriesDetailItemAdapter, which
 * sets the text colour and attaches its focus and key listeners to the layout.
 */
package com.rentezo.tvplayer.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentezo.tvplayer.view.FocusLinearLayout;
import com.rentezo.tvplayer.R;

public class TSeriesDetailItemViewHolder extends RecyclerView.ViewHolder {

    private TextView textView;
    private FocusLinearLayout focusLinearLayout;

    /**
     * The root comes from tv_player_series_detail_item_layout_t in TSeriesDetailItemAdapter, which
     * must contain both ids.
     */
    public TSeriesDetailItemViewHolder(View root) {
        super(root);
        textView = root.findViewById(R.id.tv_player_detail_item_tv_t);
        focusLinearLayout = root.findViewById(R.id.tv_player_detail_item_ly_t);
    }

    public TextView getTextView() {
        return textView;
    }

    public FocusLinearLayout getFocusLinearLayout() {
        return focusLinearLayout;
    }
}
