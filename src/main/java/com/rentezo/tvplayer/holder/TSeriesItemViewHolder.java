/*
 * Holds the range label and the focusable layout of one row for TSeriesItemAdapter, which sets the
 * "from - to" text and attaches its listeners to the layout.
 */
package com.rentezo.tvplayer.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentezo.tvplayer.view.FocusLinearLayout;
import com.rentezo.tvplayer.R;

public class TSeriesItemViewHolder extends RecyclerView.ViewHolder {

    private TextView textView;
    private FocusLinearLayout linearLayout;

    /**
     * The root comes from tv_player_series_item_layout_t, which must contain both ids.
     */
    public TSeriesItemViewHolder(View root) {
        super(root);
        textView = root.findViewById(R.id.tv_player_series_item_tv_t);
        linearLayout = root.findViewById(R.id.tv_player_series_item_f_ly_t);
    }

    public TextView getTextView() {
        return textView;
    }

    public FocusLinearLayout getLinearLayout() {
        return linearLayout;
    }
}
