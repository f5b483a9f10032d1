/*
 * Holds the label text view and the focusable FocusLinearLayout of one episode-range row, found
 * once by id in the constructor.
 */
package com.rentezo.tvplayer.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentezo.tvplayer.view.FocusLinearLayout;
import com.rentezo.tvplayer.R;

public class SeriesItemViewHolder extends RecyclerView.ViewHolder {

    private TextView textView;
    private FocusLinearLayout linearLayout;

    /**
     * A root without these ids leaves the fields null, and the getters return null.
     */
    public SeriesItemViewHolder(View root) {
        super(root);
        textView = root.findViewById(R.id.tv_player_series_item_tv);
        linearLayout = root.findViewById(R.id.tv_player_series_item_f_ly);
    }

    public TextView getTextView() {
        return textView;
    }

    public FocusLinearLayout getLinearLayout() {
        return linearLayout;
    }
}
