package com.dalnenor.view.adapter;

import android.content.Context;

import com.dalnenor.model.FollowVideos;

import java.util.List;

/**
 * Followed videos as cover-and-name cards. A long press hands the whole list to the listener, for
 * the unfollow dialog.
 */
public class FollowVideosAdapter extends VideoCardAdapter<FollowVideos.DataBean> {

    public FollowVideosAdapter(List<FollowVideos.DataBean> list, Context context) {
        super(list, context);
    }

    public interface OnItemClickListener extends VideoCardAdapter.OnItemClickListener<FollowVideos.DataBean> {
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        setListener(mOnItemClickListener);
    }

    @Override
    protected String name(FollowVideos.DataBean bean) {
        return bean.getName();
    }

    @Override
    protected String pic(FollowVideos.DataBean bean) {
        return bean.getPic();
    }
}
