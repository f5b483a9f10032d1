/*
 * Shows a series' episode list ten items at a time in a RecyclerView driven by a TV remote,
 * drawing the playing episode in the highlight colour and passing focus moves and confirm presses
 * to a listener. The constructor shows the first page through init, and setSeriesIndex turns a
 * 1-based episode number into a page and a slot. setSelectData then points serialBeans at that
 * page's slice of allSerialBeans and refreshes. currentPageIndex (page on screen) and
 * dataPageIndex (page holding the playing episode) are both 1-based, and a row is highlighted only
 * when they match and its position equals location.
 */
package com.rentezo.tvplayer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rentezo.tvplayer.R;
import com.rentezo.tvplayer.holder.TSeriesDetailItemViewHolder;
import com.rentezo.tvplayer.mvp.model.SeriesDetailBean;

import java.util.List;

public class TSeriesDetailItemAdapter extends RecyclerView.Adapter<TSeriesDetailItemViewHolder> {


    private static final String TAG = "dev debug";

    /**
     * The page now on screen, a subList view of allSerialBeans, so it reflects the full list's
     * elements and positions index into it from 0 to at most 9.
     */
    private List<SeriesDetailBean.DataBean.SerialBean> serialBeans;
    private List<SeriesDetailBean.DataBean.SerialBean> allSerialBeans;
    //总共的page条目
    private int mSize;
    //剩余的条数
    private int mNumber;
    //默认的page页大小
    private static final int PAGE_SIZE = 10;
    //当前的页索引
    private int currentPageIndex;
    //当前数据所在的页索引
    private int dataPageIndex;
    private Context mContext;
    /**
     * Makes the first setSelectData call also set dataPageIndex, so the page opened first counts
     * as the page holding the playing episode.
     */
    private boolean mIsFirst = true;
    /**
     * Slot (0 to 9) of the highlighted episode within its page, set by setSeriesIndex or by a
     * confirm press.
     */
    private int location;

    public TSeriesDetailItemAdapter(List<SeriesDetailBean.DataBean.SerialBean> allSerialBeans,
                                  int mSize, int mNumber, Context context) {
        this.allSerialBeans = allSerialBeans;
        this.mNumber = mNumber;
        this.mSize = mSize;
        this.mContext = context;
        init();
    }

    /**
     * 设置当前播放的第几集
     */
    public void setSeriesIndex(int seriesindex) {
        Log.i(TAG, "setSeriesIndex: TSeriesDetailItemAdapter: " + seriesindex );
        // The episode number is 1-based. For example, 11 gives slot 0 and 10 gives 10 % 10 = 0,
        // which maps to slot 9, the last slot of the first page.
        location = seriesindex % PAGE_SIZE;
        if (location == 0) {
            location = 9;
        } else {
            location = location - 1;
        }
        //当前数据在哪一页
        int page = seriesindex / PAGE_SIZE;
        if (page == 0) {
            page = page;
        } else {
            // A multiple of ten is the last episode of the previous page. For example, 20 gives 20
            // / 10 = 2, which becomes page 1 (0-based), while 21 stays on page 2.
            if ((seriesindex % PAGE_SIZE) == 0) {
                page = page - 1;
            } else {
                page = page;
            }
        }
        Log.i(TAG, "setSeriesIndex: 从第几页拿数据： " + page);
        //设置对应页数据的展示
        setSelectData(page);
    }

    /**
     * Takes a 0-based page number that must lie from 0 to mSize inclusive. Outside that range the
     * shown list is left unchanged and no refresh happens.
     */
    public void setSelectData(int number) {
        currentPageIndex = number + 1;
        if (mIsFirst) {
            dataPageIndex = currentPageIndex;
            mIsFirst = false;
        }
        if (number > mSize || number < 0) {
            return;
        }
        serialBeans = getSelectSeriesBean(number);
        //刷新
        notifyDataSetChanged();
    }

    /**
     * Builds the [from, to) range for a 0-based page, with mSize as the count of full pages and
     * mNumber as the remainder. With 25 episodes (mSize 2, mNumber 5), page 1 is 10..20 and page 2
     * is 20..25. With 7 episodes (mSize 0), page 0 is 0..7.
     */
    private List<SeriesDetailBean.DataBean.SerialBean> getSelectSeriesBean(int index) {
        int from = 0, to = 0;
        if (index == 0) {
            from = index * PAGE_SIZE;
            if (mSize == 0) {
                to = mNumber;
            } else {
                to = PAGE_SIZE;
            }
        } else if (index == mSize) {
            from = index * PAGE_SIZE;
            if (mNumber != 0) {
                to = from + mNumber;
            } else {
                to = (index + 1) * PAGE_SIZE;
            }
        } else {
            from = index * PAGE_SIZE;
            to = (index + 1) * PAGE_SIZE;
        }
        return allSerialBeans.subList(from, to);
    }

    /**
     * 默认加载第一页
     */
    private void init() {
        currentPageIndex = 1;
        dataPageIndex = 1;
        int size = allSerialBeans.size();
        if (size <= PAGE_SIZE) {
            serialBeans = allSerialBeans.subList(0, size);

        } else {
            serialBeans = allSerialBeans.subList(0, PAGE_SIZE);
        }
    }


    @NonNull
    @Override
    public TSeriesDetailItemViewHolder
                                onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tv_player_series_detail_item_layout_t, parent, false);
        return new TSeriesDetailItemViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull TSeriesDetailItemViewHolder holder, final int position) {
        //每页的数据集合
        int size = serialBeans.size();
        // position indexes the current page, so it must be below serialBeans.size().
        SeriesDetailBean.DataBean.SerialBean readyItemData = serialBeans.get(position);

        //数据源中的索引
        final int dataIndex = allSerialBeans.indexOf(readyItemData);
        holder.getTextView().setText(readyItemData.getNumber());
        // The highlight needs both the page match and the slot match, because location alone would
        // also mark the same slot on every other page.
        if (currentPageIndex == dataPageIndex) {
            if (position == location) {
                holder.getTextView().setTextColor(Color.parseColor("#4884FF"));
            } else {
                holder.getTextView().setTextColor(Color.parseColor("#ffffff"));
            }
        } else {
            holder.getTextView().setTextColor(Color.parseColor("#ffffff"));
        }
        //设置焦点改变监听
        holder.getFocusLinearLayout().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // move is called on every focus change, both gain and loss.
                if (changeListener != null) {
                    changeListener.move();
                }
                if (hasFocus) {
                    // A focused row always draws white text on the focused background. The
                    // highlight colour comes back only when focus leaves.
                    holder.getTextView().setTextColor(Color.parseColor("#ffffff"));
                    v.setBackground(mContext.getResources()
                            .getDrawable(R.drawable.tv_play_content_two_focused_shape));
                } else {
                    v.setBackground(mContext.getResources()
                            .getDrawable(R.drawable.tv_player_series_bottom_shape));
                    // Repeats the bind-time colour rule, using position as captured at bind time
                    // and the current location and page indexes.
                    if (currentPageIndex == dataPageIndex) {
                        if (position == location) {
                            holder.getTextView().setTextColor(Color.parseColor("#4884FF"));
                        } else {
                            holder.getTextView().setTextColor(Color.parseColor("#ffffff"));
                        }
                    } else {
                        holder.getTextView().setTextColor(Color.parseColor("#ffffff"));
                    }
                }
            }
        });

        //点击确定按钮之后，进行数据的加载
        holder.getFocusLinearLayout().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                Log.i(TAG, "onKey: Datail适配器中的key的按键的处理： ");
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_CENTER:
                    case KeyEvent.KEYCODE_ENTER:
                        // Only ACTION_UP acts; both are consumed. location takes this slot, the
                        // listener receives the full-list index and slot, and then dataPageIndex
                        // is set to the 1-based page.
                        if (event.getAction() != KeyEvent.ACTION_UP) return true;
                        location = position;
                        // The listener runs before dataPageIndex changes, so during loadIndex it
                        // still holds the previous page. No refresh is done here, so other rows
                        // repaint their colour only on a later focus loss or rebind.
                        dealSureItem(dataIndex, position);
                        dataPageIndex = sureIndex(dataIndex);
                        Log.i(TAG, "onKey: Datail适配器中的key的按键的处理： sure");
                        return true;
                }
                return false;
            }
        });
    }

    /**
     * Turns a 0-based full-list index into a 1-based page number. For example, 9 gives 10 / 10 = 1
     * with remainder 0, so page 1. 10 gives 11 / 10 = 1 with remainder 1, so page 2. 0 to 8 give
     * quotient 0, which is forced to page 1.
     */
    private int sureIndex(int dataIndex) {
        int currentIndex = dataIndex + 1;
        int page = currentIndex / PAGE_SIZE;
        int leftIndex = currentIndex % PAGE_SIZE;
        if (page == 0) {
            page = 1;
        }else{
            if (leftIndex == 0) {
                page = page;
            } else {
                page = page + 1;
            }
        }
        Log.i(TAG, "sureIndex: 当前的数据是第几页： " + page);
        return page;
    }

    /**
     * 点击确认之后对于数据的处理
     */
    private void dealSureItem(int position, int positionInPage) {
        // Here position is the full-list index and positionInPage is the slot within the page.
        if (changeListener != null) {
            changeListener.loadIndex(position, positionInPage);
        }
    }

    private OnItemChangeListener changeListener;

    public void setChangeListener(OnItemChangeListener changeListener) {
        this.changeListener = changeListener;
    }


    /**
     * Callbacks to the host: loadIndex receives the full-list index and the slot of a confirmed
     * row, and move is called on any row focus change.
     */
    public interface OnItemChangeListener {
        void loadIndex(int index, int positionInPage);
        void move();
    }

    @Override
    public int getItemCount() {
        // A page not yet set (null) or an empty page shows no rows.
        if (serialBeans != null && serialBeans.size() > 0) {
            return serialBeans.size();
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
