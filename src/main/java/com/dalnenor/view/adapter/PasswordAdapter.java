/*
 * Shows a list of strings as keys of a password keyboard, and the first key requests focus and
 * gets the selected background on bind. After that, gaining focus sets the selected drawable and
 * losing focus removes the background entirely. Clicks report the key's bind position to
 * OnItemClickListener, and the click handler exists only on keys bound after the listener is set.
 */
package com.dalnenor.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnenor.R;

import java.util.List;

public class PasswordAdapter extends RecyclerView.Adapter<PasswordAdapter.PasswordViewHolder> {

    /**
     * The list is held as passed; its size is the key count and each element is a key label.
     */
    private List<String> keyboards;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public PasswordAdapter(List<String> keyboards) {
        this.keyboards = keyboards;
    }

    @Override
    public PasswordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_password_keyboard, parent, false);
        return new PasswordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PasswordViewHolder holder, final int position) {

        holder.tvNum.setText(keyboards.get(position));
        // Position 0 alone takes focus at bind, and its background is set directly since the focus
        // listener is attached afterwards.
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
                    // Focus loss removes the background instead of switching to a default
                    // drawable, leaving unfocused keys with no background of their own.
                    holder.rlBg.setBackground(null);
                }
            }
        });
        // Set the listener before binding, because keys bound earlier keep no click handler.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The reported index is the bind position, which matches keyboards.get(index)
                    // while the list is unchanged.
                    onItemClickListener.onItemClick(v, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return keyboards.size();
    }

    static class PasswordViewHolder extends RecyclerView.ViewHolder {

        private TextView tvNum;
        private RelativeLayout rlBg;

        public PasswordViewHolder(View itemView) {
            super(itemView);

            tvNum = itemView.findViewById(R.id.tvNum);
            rlBg = itemView.findViewById(R.id.rlBg);
        }
    }
}
