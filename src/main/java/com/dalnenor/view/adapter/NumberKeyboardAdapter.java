/*
 * Lays out the given strings as keys, and the first key requests focus and takes the selected
 * background when it is bound. Focus then swaps each key's background between the selected and
 * default drawables. Clicks report the key's bind position to OnItemClickListener, which must be
 * set before the keys are bound for clicks to be handled.
 */
package com.dalnenor.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnenor.R;

public class NumberKeyboardAdapter extends RecyclerView.Adapter<NumberKeyboardAdapter.NumberKeyboardViewHolder> {

    /**
     * The array is held as passed; its length is the key count and each entry is a key label.
     */
    private String[] keyboards;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public NumberKeyboardAdapter(String[] keyboards) {
        this.keyboards = keyboards;
    }

    @Override
    public NumberKeyboardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_number_keyboard, parent, false);
        return new NumberKeyboardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NumberKeyboardViewHolder holder, final int position) {

        holder.tvNum.setText(keyboards[position]);

        // Only position 0 requests focus, so the keyboard opens with the first key active; the
        // selected drawable is set here too, because the focus listener is attached only below.
        if (position==0){
            holder.itemView.setFocusable(true);
            holder.itemView.requestFocus();
            holder.rlBg.setBackgroundResource(R.drawable.keyboard_selected);
        }

        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    holder.rlBg.setBackgroundResource(R.drawable.keyboard_selected);
                }else {
                    // Unfocused keys go back to keyboard_default rather than to an empty
                    // background.
                    holder.rlBg.setBackgroundResource(R.drawable.keyboard_default);
                }
            }
        });

        // Keys bound before a listener is set get no click handler.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position captured at bind, which equals the key index while the
                    // array is unchanged.
                    onItemClickListener.onItemClick(v, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return keyboards.length;
    }

    static class NumberKeyboardViewHolder extends RecyclerView.ViewHolder {

        private TextView tvNum;
        private RelativeLayout rlBg;

        public NumberKeyboardViewHolder(View itemView) {
            super(itemView);

            tvNum = itemView.findViewById(R.id.tvNum);
            rlBg = itemView.findViewById(R.id.rlBg);
        }
    }
}
