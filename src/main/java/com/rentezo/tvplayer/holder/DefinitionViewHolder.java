/*
 * Holds the text and image views of one definition row, looked up once when the holder is created
 * so binding code reaches them through the getters.
 */
package com.rentezo.tvplayer.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rentezo.tvplayer.R;

public class DefinitionViewHolder extends RecyclerView.ViewHolder {
    private TextView definitionTv;
    private ImageView definitionIv;

    /**
     * findViewById returns null when the inflated layout lacks an id, and the getters then pass
     * that null on.
     */
    public DefinitionViewHolder(@NonNull View itemView) {
        super(itemView);
        definitionTv = itemView.findViewById(R.id.definiton_mark_tv);
        definitionIv = itemView.findViewById(R.id.definiton_mark_iv);

    }

    public TextView getDefinitionTv() {
        return definitionTv;
    }

    public ImageView getDefinitionIv() {
        return definitionIv;
    }
}
