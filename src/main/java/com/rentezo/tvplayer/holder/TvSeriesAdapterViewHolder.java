/*
 * Holds the single title text view of one series dialog row, found by id when the holder is
 * created.
 */
package com.rentezo.tvplayer.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rentezo.tvplayer.R;

public class TvSeriesAdapterViewHolder extends RecyclerView.ViewHolder {

    //item布局中的标题
    private TextView textView;

    /**
     * If the layout lacks the id, getTextView returns null.
     */
    public TvSeriesAdapterViewHolder(@NonNull View itemView) {
        super(itemView);
        textView = itemView.findViewById(R.id.tv_player_series_dialog_item_item_tv);
    }

    public TextView getTextView() {
        return textView;
    }
}
