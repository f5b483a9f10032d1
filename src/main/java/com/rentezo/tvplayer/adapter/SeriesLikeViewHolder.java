package com.rentezo.tvplayer.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rentezo.tvplayer.view.FocusLinearLayout;
import com.rentezo.tvplayer.R;

/**
 * Views are looked up once per holder, so binding does not search the tree. Each field expects the
 * layout id to have that view type, otherwise creation throws ClassCastException.
 */
public class SeriesLikeViewHolder extends RecyclerView.ViewHolder {

    private ImageView imageView;
    private TextView textView;
    private FocusLinearLayout linearLayout;
    /**
     * Its background is switched by the adapter's focus listener.
     */
    private LinearLayout lin_shadow;

    public SeriesLikeViewHolder(@NonNull View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.tv_player_like_item_iv);
        textView = itemView.findViewById(R.id.tv_player_like_item_series_name_tv);
        linearLayout = itemView.findViewById(R.id.tv_player_like_item_ly);
        lin_shadow = itemView.findViewById(R.id.lin_shadow);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public TextView getTextView() {
        return textView;
    }

    public FocusLinearLayout getLinearLayout() {
        return linearLayout;
    }

    public LinearLayout getLin_shadow() {
        return lin_shadow;
    }
}
