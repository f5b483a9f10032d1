/*
 * Shows one focusable tab per ten-episode page, labelled with its episode range such as "11 - 20".
 * size counts full pages and number the episodes on a trailing partial page, so the tab count and
 * the last label both follow from these two values. select holds the highlighted tab. Releasing
 * the confirm key on a tab reports its 0-based position to OnItemClickListener, then selects that
 * tab and refreshes the list.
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
import com.rentezo.tvplayer.holder.SeriesItemViewHolder;

public class SeriesItemAdapter extends RecyclerView.Adapter<SeriesItemViewHolder> {

    private int size;
    private int number;
    private Context mContext;
    /**
     * 0-based tab to highlight; no tab is highlighted when it matches no position.
     */
    private int select;

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public SeriesItemAdapter(int size, int number, Context context) {
        this.size = size;
        this.number = number;

        this.mContext = context;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    /**
     * Maps a 1-based episode number to its 0-based tab: 23 gives 2, 20 gives 1 (the last episode
     * of tab 1), and 0 gives -1. The list is not refreshed here.
     */
    public void setSeriesindex(int index) {

        //计算在当前是第几页
        int page = index / 10;

        if(index % 10 == 0) {  //如果余数为0，代表当前在上一页的尾部
            page--;
            select = page;
        } else {
            select = page;
        }
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    @Override
    public int getItemCount() {
        // size 2 with number 3 means 23 episodes and three tabs. number 0 adds no partial tab, and
        // when both are 0 there are no tabs.
        if (size == 0) {
            if (number == 0) {
                return 0;
            } else {
                return 1;
            }
        } else {
            if (number == 0) {
                return size;
            } else {
                return size + 1;
            }
        }
    }

    @NonNull
    @Override
    public SeriesItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tv_player_series_item_layout, parent, false);
        return new SeriesItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SeriesItemViewHolder holder, int position) {

        //拼接字符串

        int start = position * 10;
        // a is the tab's first 1-based episode and b its last.
        int a = start + 1;
        int b;

        // Labels for 23 episodes (size 2, number 3): tab 0 reads "1 - 10", tab 1 "11 - 20" and tab
        // 2 "21 - 23". For 7 episodes (size 0), the only tab reads "1 - 7".
        if (position == 0) {
            if (size == 0) {  //说明一共也就1页
                b = number;
            } else {
                b = 10 * (position + 1);  //拿到第一个结束项
            }
        } else if (position == size) {
            if (number != 0) {    //如果有余数，最后一页不满10项
                b = start + number;
            } else {
                b = (position + 1) * 10;
            }
        } else {
            b = (position + 1) * 10;

        }

        holder.getTextView().setText(a + " - " + b);

        if (position == select) {
            holder.getTextView().setTextColor(Color.parseColor("#4884FF"));
        } else {
            holder.getTextView().setTextColor(Color.parseColor("#ffffff"));
        }

        holder.getLinearLayout().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    holder.getTextView().setTextColor(Color.parseColor("#ffffff"));
                    view.setBackground(mContext.getResources().getDrawable(R.drawable.tv_play_content_two_focused_shape));
                } else {
                    view.setBackground(mContext.getResources().getDrawable(R.drawable.tv_player_series_select_shape));
                    // Losing focus restores the colour given by select.
                    if (position == select) {
                        holder.getTextView().setTextColor(Color.parseColor("#4884FF"));
                    } else {
                        holder.getTextView().setTextColor(Color.parseColor("#ffffff"));
                    }
                }

            }
        });

        holder.getLinearLayout().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Both ACTION_DOWN and ACTION_UP are consumed; only ACTION_UP calls
                // dealSecectItem.
                if (i == KeyEvent.KEYCODE_DPAD_CENTER ||
                        i == KeyEvent.KEYCODE_ENTER) {
                    if (keyEvent.getAction() != KeyEvent.ACTION_UP) return true;
                    dealSecectItem(position);
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * The listener is called first; then the highlight moves and every row is rebound, so the
     * previously selected tab loses its colour.
     */
    private void dealSecectItem(int position) {
        if(onItemClickListener != null) {
            onItemClickListener.loadIndex(position);
        }
        select = position;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public interface OnItemClickListener {
        void loadIndex(int index);
    }
}
