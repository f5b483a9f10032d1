package com.dalnenor.view.adapter;

import android.content.Context;

import com.dalnenor.model.GetWatCheHistory;

import java.util.List;

/**
 * One section (today, yesterday or earlier) of the watch history as cover-and-name cards. A long
 * press hands the section's list to the listener, for the delete dialog.
 */
public class HistoryAdapter extends VideoCardAdapter<GetWatCheHistory.DataBean> {

    public HistoryAdapter(List<GetWatCheHistory.DataBean> list, Context context) {
        super(list, context);
    }

    public interface OnItemClickListener extends VideoCardAdapter.OnItemClickListener<GetWatCheHistory.DataBean> {
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        setListener(mOnItemClickListener);
    }

    @Override
    protected String name(GetWatCheHistory.DataBean bean) {
        return bean.getName();
    }

    @Override
    protected String pic(GetWatCheHistory.DataBean bean) {
        return bean.getPic();
    }
}
