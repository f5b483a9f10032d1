/*
 * Lists episode ranges as one row each, such as "1 - 10" and "11 - 20", and draws the row at
 * select in the highlight colour. size counts full ten-episode pages and number holds the
 * remainder, which adds one shorter final row. A confirm key on a row reports its 0-based index to
 * the listener, makes it the selection and redraws every row. Focus changes and any key event also
 * call move.
 */
package com.rentezo.tvplayer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rentezo.tvplayer.R;
import com.rentezo.tvplayer.holder.TSeriesItemViewHolder;

public class TSeriesItemAdapter extends RecyclerView.Adapter<TSeriesItemViewHolder> {

    private int size;
    private int number;
    /**
     * 0-based index of the highlighted range row.
     */
    private int select;
    private Context mContext;
    //传递过来的播放的是第几集合
    private int seriesindex;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public TSeriesItemAdapter(int size, int number, Context mContext) {
        this.size = size;
        this.number = number;
        this.mContext = mContext;
    }

    public void setSelect(int select) {
        this.select = select;
    }
    /**
     * 设置当前播放的第几集合
     */
    public void setSeriesindex(int seriesindex) {
        int page = seriesindex / 10;
        if ((seriesindex % 10) == 0) {
            this.select = page - 1;
        } else {
            this.select = page;
        }
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    /**
     * One row per full page plus one for a remainder. For example, 25 episodes (size 2, number 5)
     * give 3 rows, 20 give 2, and 7 (size 0) give 1.
     */
    @Override
    public int getItemCount() {
        int count = 0;
        if (size == 0) {
            if (number == 0) {
                count = 0;
            } else {
                count = 1;
            }
        } else {
            if (number == 0) {
                count = size;
            } else {
                count = size + 1;
            }
        }
        return count;
    }

    @NonNull
    @Override
    public TSeriesItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.tv_player_series_item_layout_t, parent, false);
        return new TSeriesItemViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull final TSeriesItemViewHolder holder, final int position) {
        int from = 0;
        int to = 0;
        // Row 0 is checked first, so when there is no full page it shows "1 - number".
        if (position == 0) {
            from = (position * 10);
            if (size == 0) {
                to = number;
            } else {
                to = 10;
            }

        } else if (position == size) {
            from = (position * 10);
            if (number != 0) {
                to = from + number;
            } else {
                to = (position + 1) * 10;
            }

        } else {
            from = (position * 10);
            to = (position + 1) * 10;
        }

        // The label is 1-based inclusive: from is the 0-based start, so from + 1 is the first
        // episode, and to is the last.
        holder.getTextView().setText((from + 1) + " - " + to);

        if (position == select) {
            holder.getTextView().setTextColor(Color.parseColor("#4884FF"));
        } else {
            holder.getTextView().setTextColor(Color.parseColor("#ffffff"));
        }

        //设置焦点改变监听
        holder.getLinearLayout().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (onItemClickListener != null) {
                    onItemClickListener.move();
                }
                // A focused row always shows white text, and the highlight colour returns when
                // focus leaves.
                if (hasFocus) {
                    holder.getTextView().setTextColor(Color.parseColor("#ffffff"));
                    v.setBackground(mContext.getResources()
                            .getDrawable(R.drawable.tv_play_content_two_focused_shape));
                } else {
                    v.setBackground(mContext.getResources()
                            .getDrawable(R.drawable.tv_player_series_bottom_shape));
                    if (position == select) {
                        holder.getTextView().setTextColor(Color.parseColor("#4884FF"));
                    } else {
                        holder.getTextView().setTextColor(Color.parseColor("#ffffff"));
                    }
                }
            }
        });


        // The key action is not checked here, so both the down and the up event of a confirm key
        // reach dealSecectItem. Every key event, handled or not, also calls move.
        holder.getLinearLayout().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (onItemClickListener != null) {
                    onItemClickListener.move();
                }
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_CENTER:
                    case KeyEvent.KEYCODE_ENTER:
                        dealSecectItem(position);
                        return true;
                }
                return false;
            }
        });
    }

    private OnItemClickListener onItemClickListener;

    /**
     * Notifies the listener first, then moves the selection. notifyDataSetChanged rebinds every
     * row, so the old row loses the highlight colour and the new one gains it.
     */
    private void dealSecectItem(int position) {
        if (onItemClickListener != null) {
            onItemClickListener.loadIndex(position);
        }
        setSelect(position);
        notifyDataSetChanged();
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Callbacks to the host: loadIndex gets the 0-based range row, and move is called on focus
     * changes and key events.
     */
    public interface OnItemClickListener {
        void loadIndex(int position);
        void move();
    }


}
