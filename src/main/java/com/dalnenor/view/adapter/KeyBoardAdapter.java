/*
 * Feeds a fixed grid of keys to a RecyclerView, with KEYS as its only data. getItemCount, the
 * label binding and getKey all index the same array. Binding resets each key to the default
 * background, then marks key 0 as selected and focuses it. Focus changes switch between the
 * default and selected backgrounds, and a click reports the bound position, which the caller turns
 * into text through getKey.
 */
package com.dalnenor.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnenor.R;

/**
 * On-screen search keyboard: the letters A-Z, then the digits 1-9 and 0 (six rows of six). The
 * first key starts focused; getKey gives the text a key types.
 */
public class KeyBoardAdapter extends RecyclerView.Adapter<KeyBoardAdapter.KeyBoardViewHolder> {

    /**
     * 26 letters plus 10 digits make 36 entries, and position p types KEYS[p]; for example, 26
     * gives "1" and 35 gives "0".
     */
    private static final String[] KEYS = {
            "A", "B", "C", "D", "E", "F",
            "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R",
            "S", "T", "U", "V", "W", "X",
            "Y", "Z", "1", "2", "3", "4",
            "5", "6", "7", "8", "9", "0"};

    private Context context;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public KeyBoardAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only positions 0 to 35 are valid; any other position throws ArrayIndexOutOfBoundsException.
     */
    public String getKey(int position) {
        return KEYS[position];
    }

    @Override
    public KeyBoardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_keyboard, parent, false);
        return new KeyBoardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final KeyBoardViewHolder holder, final int position) {
        holder.tvKey.setText(KEYS[position]);
        // Reset first because a recycled holder may still carry the selected background from an
        // earlier bind.
        holder.rlBg.setBackgroundResource(R.drawable.keyboard_default);
        // Only position 0 asks for focus, so the keyboard opens on "A"; this runs on every bind of
        // position 0, not just the first.
        if (position == 0) {
            holder.itemView.setFocusable(true);
            holder.itemView.requestFocus();
            holder.rlBg.setBackgroundResource(R.drawable.keyboard_selected);
        }

        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    holder.rlBg.setBackgroundResource(R.drawable.keyboard_selected);
                } else {
                    holder.rlBg.setBackgroundResource(R.drawable.keyboard_default);
                }
            }
        });
        // The listener is read at click time: the activity sets it after attaching the adapter.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time; this matches the key because KEYS is
                // a fixed array.
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return KEYS.length;
    }

    /**
     * Holds the key label and the background layout whose drawable marks focus.
     */
    static class KeyBoardViewHolder extends RecyclerView.ViewHolder {

        private TextView tvKey;
        private RelativeLayout rlBg;

        public KeyBoardViewHolder(View itemView) {
            super(itemView);
            tvKey = itemView.findViewById(R.id.tvKey);
            rlBg = itemView.findViewById(R.id.rlBg);
        }
    }
}
