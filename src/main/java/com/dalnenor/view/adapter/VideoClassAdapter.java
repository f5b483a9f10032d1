/*
 * Renders a list of VideoHallBean categories with BaseQuickAdapter and marks two positions.
 * commonPosition gives one row's name a highlight colour, and mPosition shows the state icon on
 * one row. convert works out each item's position with getItemPosition. It forwards focus changes
 * on the row container, together with the item, its state view and its position, to an optional
 * listener.
 */
package com.dalnenor.view.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnenor.R;
import com.dalnenor.model.VideoHallBean;

public class VideoClassAdapter extends BaseQuickAdapter<VideoHallBean, BaseViewHolder> {
    private OnFocusChangeListener onFocusChangeListener;
    /**
     * Starts at -1, so no row gets the highlight colour until it is set. Unlike setPosition,
     * setting it does not refresh the rows.
     */
    private int commonPosition = -1;
    /**
     * Defaults to 0, so the first row shows its state icon until setPosition is called.
     */
    private int mPosition;

    public VideoClassAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setCommonPosition(int commonPosition) {
        this.commonPosition = commonPosition;
    }

    public void setPosition(int mPosition) {
        this.mPosition = mPosition;
        notifyDataSetChanged();
    }

    public void setOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        this.onFocusChangeListener = onFocusChangeListener;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, VideoHallBean videoHallBean) {
        baseViewHolder.setText(R.id.video_class_name_tv, videoHallBean.getTypeName());
        // getItemPosition looks the item up in the data, so this is its index at bind time.
        final int position = getItemPosition(videoHallBean);
        if (position == commonPosition) {
            baseViewHolder.setTextColor(R.id.video_class_name_tv, Color.parseColor("#4884FF"));
        } else {
            baseViewHolder.setTextColor(R.id.video_class_name_tv, Color.parseColor("#ffffFF"));
        }
        baseViewHolder.getView(R.id.video_class_container_cy).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (onFocusChangeListener != null) {
                    onFocusChangeListener.onFocusChange(v, hasFocus, videoHallBean, baseViewHolder.getView(R.id.video_class_state_iv), position);
                }
            }
        });
        // Both branches set visibility because recycled views keep whatever state they were last
        // given.
        if (mPosition == position) {
            baseViewHolder.getView(R.id.video_class_state_iv).setVisibility(View.VISIBLE);
        } else {
            baseViewHolder.getView(R.id.video_class_state_iv).setVisibility(View.INVISIBLE);
        }
    }

    public interface OnFocusChangeListener {
        void onFocusChange(View v, boolean hasFocus, VideoHallBean item, View targetView, int position);
    }
}
