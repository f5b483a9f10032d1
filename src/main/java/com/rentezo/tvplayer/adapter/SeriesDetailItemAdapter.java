/*
 * Shows the episodes of one ten-episode page as focusable number rows, taken as a subList of the
 * full episode list. mSize counts full pages and mNumber the episodes on a trailing partial page,
 * and getSelectSeriesBean uses both to cut a page's range. Three indices drive the highlight:
 * currentPageIndex (1-based page on screen), dataPageIndex (1-based page holding the chosen
 * episode) and location (that episode's row within its page). A row is highlighted only when the
 * two page indices match and its position equals location. setSeriesIndex or a confirm-key release
 * updates these indices, and the key release also reports the episode's 0-based index to
 * OnItemChangeListener.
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
import com.rentezo.tvplayer.holder.SeriesDetailItemViewHolder;
import com.rentezo.tvplayer.mvp.model.SeriesDetailBean;

import java.util.List;

public class SeriesDetailItemAdapter extends RecyclerView.Adapter<SeriesDetailItemViewHolder> {

    private static final String TAG = "chen debug";
    private Context mContext;
    private static final int PAGE_SIZE = 10; //一页的条数
    /**
     * Full list. Every page is a subList view over it, so it must not be structurally changed
     * while a page is shown.
     */
    private List<SeriesDetailBean.DataBean.SerialBean> allSerialBeans;  //所有的集数
    private List<SeriesDetailBean.DataBean.SerialBean> serialBeans;   //集数数据集合
    private int mSize;  //数据共分为几页
    private int mNumber;   //最后一页的数据条数

    public SeriesDetailItemAdapter(List<SeriesDetailBean.DataBean.SerialBean> serialBeans, int size, int number, Context context) {
        this.allSerialBeans = serialBeans;

        this.mNumber = number;
        this.mSize = size;
        this.mContext = context;
        init();
    }

    private int currentPageIndex;  //当前是第几个页
    private int dataPageIndex;   //数据在第几页
    /**
     * Stays 0 until setSeriesIndex or a key press sets it, so right after construction the first
     * row of page 1 is highlighted.
     */
    private int location;    //当前在数据页的哪个位置

    //对外提供一个方法，提供当前的index值
    public void setSeriesIndex(int seriesindex) {
        Log.i(TAG, "setSeriesIndex: TSeriesDetailItemAdapter: " + seriesindex);
        // seriesindex is treated as 1-based. For example, 23 gives remainder 3, location 2, page 2
        // and dataPageIndex 3, and the page starting at list index 20 is shown.
        int childPage = seriesindex % PAGE_SIZE; //10条一页 算出页内余数

        //判断余数是否为0，如果不为零就说明在页面内的第几位
        if (childPage == 0) {  //已经不在页内
            // A multiple of ten is the last row of the previous page: 20 gives location 9, page 2
            // reduced to 1, and dataPageIndex 2.
            location = 9;    //我们认为，是上一页的10个位置
        } else {
            location = childPage - 1;  //位置
        }

        int page = seriesindex / PAGE_SIZE;

        if(page == 0) {
            page = 0;
        } else if (childPage == 0) {
            page--;
        }

        Log.i(TAG, "setSeriesIndex: 从第几页拿数据： " + page);

        dataPageIndex = page + 1;   //当前是第几页

        setSelectData(page);  //设置数据，传一个从0开始的page
    }

    public void setSelectData(int pageIndex) {
        currentPageIndex = pageIndex + 1;  //页码

        //解析并设置数据
        /**
         * 进行条件限制
         */
        if (pageIndex <= mSize && pageIndex >= 0) { //限定条件
            // currentPageIndex is set before this range check, so it changes even when the page is
            // rejected.
            getSelectSeriesBean(pageIndex);  //获取数据
            notifyDataSetChanged();
        }

    }

    // 根据当前页数 获取需要显示的子项数据集合
    private List<SeriesDetailBean.DataBean.SerialBean> getSelectSeriesBean(int mPageIndex) {
        // Ranges for 23 episodes (mSize 2, mNumber 3) are [0,10), [10,20) and, for trailing page
        // 2, [20,23). With mSize 0, page 0 is [0,mNumber).
        int start = mPageIndex * PAGE_SIZE;
        int end = PAGE_SIZE; //10条分页操作
        if (mPageIndex == 0) {
            if (mSize == 0) {
                end = mNumber;
            }
        } else if (mPageIndex == mSize) {
            if (this.mNumber != 0) {
                end = start + this.mNumber;
            } else {
                end = (mPageIndex + 1) * PAGE_SIZE;
            }
        } else {
            end = (mPageIndex + 1) * PAGE_SIZE;
        }

        // A range past the end of the list, such as page mSize when mNumber is 0, fails this
        // check. The method then returns null and serialBeans keeps its previous page.
        if (start >= 0
                && end <= allSerialBeans.size() && start <= end) {
            serialBeans = allSerialBeans.subList(start, end);
            return serialBeans;
        }

        return null;

    }

    private void init() {
        // Shows page 1 directly, or the whole list when it has ten or fewer episodes; mSize and
        // mNumber are not used here.
        int totalSize = allSerialBeans.size();
        currentPageIndex = 1;   //页码默认为1
        dataPageIndex = 1;  //默认为第一页
        if (totalSize <= PAGE_SIZE) {
            serialBeans = allSerialBeans.subList(0, totalSize);
        } else {  //默认显示第一页的集数数据
            serialBeans = allSerialBeans.subList(0, PAGE_SIZE);  //显示当前集数据项
        }

    }


    @NonNull
    @Override
    public SeriesDetailItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tv_player_series_detail_item_layout, parent, false);
        return new SeriesDetailItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SeriesDetailItemViewHolder holder, int position) {

        SeriesDetailBean.DataBean.SerialBean serialBean = serialBeans.get(position);

        // Absolute 0-based index of the episode in the full list, used for the callback and the
        // page recomputation; indexOf returns the first equal element.
        int dataIndex = allSerialBeans.indexOf(serialBean);  //计算出当前数据在数据集合中的位置

        holder.getTextView().setText(serialBean.getNumber());

        //设置字体颜色
        if (currentPageIndex == dataPageIndex) {  //是数据当前页
            if(position == location) {
                holder.getTextView().setTextColor(Color.parseColor("#4884FF"));   //蓝色
            } else {
                holder.getTextView().setTextColor(Color.parseColor("#ffffff"));
            }
        } else {
            holder.getTextView().setTextColor(Color.parseColor("#ffffff"));
        }

        holder.getFocusLinearLayout().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    Log.i(TAG, "onFocusChange: aaa");
                    holder.getTextView().setTextColor(Color.parseColor("#ffffff"));
                    view.setBackground(mContext.getResources().getDrawable(R.drawable.tv_play_content_two_focused_shape));
                } else {
                    view.setBackground(mContext.getResources().getDrawable(R.drawable.tv_player_series_select_shape));
                    // Losing focus reapplies the bind-time colour rule, using the indices as they
                    // are at that moment.
                    if (currentPageIndex == dataPageIndex) {  //是数据当前页
                        if(position == location) {
                            holder.getTextView().setTextColor(Color.parseColor("#4884FF"));   //蓝色
                        } else {
                            holder.getTextView().setTextColor(Color.parseColor("#ffffff"));
                        }
                    } else {
                        holder.getTextView().setTextColor(Color.parseColor("#ffffff"));
                    }
                }

            }
        });

        holder.getFocusLinearLayout().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                //如果是确认键 或者是enter键
                if (keyEvent.getAction() == KeyEvent.ACTION_UP && (i == KeyEvent.KEYCODE_DPAD_CENTER || i == KeyEvent.KEYCODE_ENTER)) {
                    // location and dataPageIndex are both updated before the refresh so the chosen
                    // row is highlighted; currentPageIndex stays as it is because the chosen row
                    // is on the page already shown.
                    location = position;    //当前所在位置赋值
                    dealSureItem(dataIndex);   //对确定键按下之后的回调处理
                    dataPageIndex = sureIndex(dataIndex);   //更新数据是在哪页
                    notifyDataSetChanged();   //刷新列表
                    return true;
                }
                return false;
            }
        });

    }

    //根据当前的数据所在位置，获取当前数据所在页面
    //+1，再去页面查找
    private int sureIndex(int dataIndex) {
        // Converts a 0-based absolute index to a 1-based page: 0 to 9 map to page 1, 19 (the 20th
        // episode) to page 2, and 20 (the 21st) to page 3.
        int index = 1;

        int currentIndex = dataIndex + 1;   //当前是第几个

        int page = currentIndex / PAGE_SIZE;  //页数

        int leftIndex = currentIndex % PAGE_SIZE;   //页内索引

        if(page != 0 ) {
            if (leftIndex == 0) {
                index = page;   //如果余数是0，那就代表著是上一页
            } else {
                index = page + 1;
            }
        }

        Log.i(TAG, "sureIndex: 当前的数据是第几页： " + index);

        return index;

    }


    /**
     * 回调点击的位置
     */
    private void dealSureItem(int position) {
        if (changeListener != null) {
            changeListener.loadIndex(position);
        }
    }

    private OnItemChangeListener changeListener;

    public void setChangeListener(OnItemChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    @Override
    public int getItemCount() {
        if (serialBeans != null && serialBeans.size() > 0) {
            return serialBeans.size();
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public interface OnItemChangeListener {
        void loadIndex(int index);
    }
}
