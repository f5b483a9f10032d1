/*
 * Shows up to five related videos, each row loading its cover through Glide and its name into a
 * text view. Focus shows or clears a shadow background on the row. Releasing the confirm key opens
 * the /tvplayer/mainactivity route through ARouter, passing the video id as vod_id.
 */
package com.rentezo.tvplayer.adapter;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.rentezo.tvplayer.R;
import com.rentezo.tvplayer.mvp.model.SeriesDetailBean;

import java.util.List;

public class SeriesLikeAdapter extends RecyclerView.Adapter<SeriesLikeViewHolder> {

    /**
     * Stays null with the one-argument constructor, and the class has no setter for it, so such an
     * adapter shows no rows.
     */
    private List<SeriesDetailBean.DataBean.SerialVodBean> serialVodBeans;

    private Context mContext;
    private static final int PAGE_MAX_SIZE = 5;

    public SeriesLikeAdapter(Context context) {
        this.mContext = context;
    }


    public SeriesLikeAdapter(Context context, List<SeriesDetailBean.DataBean.SerialVodBean> serialVodBeans) {
        this.serialVodBeans = serialVodBeans;
        this.mContext = context;
    }

    @NonNull
    @Override
    public SeriesLikeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.series_like_item_layout, parent, false);
        return new SeriesLikeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SeriesLikeViewHolder holder, int position) {

        SeriesDetailBean.DataBean.SerialVodBean serialVodBean = serialVodBeans.get(position);

        // Read at bind time; rebinding a reused holder replaces the key listener with one that
        // holds the new id.
        int id = serialVodBean.getId();     //影片Id

        //设置图片
        Glide.with(mContext).load(serialVodBean.getPic()).into(holder.getImageView());  //加载影片封面

        //设置文字
        holder.getTextView().setText(serialVodBean.getName());

        //处理按键事件
        holder.getLinearLayout().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Both the press and the release of center or enter are consumed, so the view does
                // not act on the press; only the release navigates.
                if (i == KeyEvent.KEYCODE_DPAD_CENTER ||
                i == KeyEvent.KEYCODE_ENTER){
                    if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                        dealSureItem(id);
                    }
                    return true;
                }
                return false;
            }
        });

        holder.getLinearLayout().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(b) {
                    holder.getLin_shadow().setBackgroundResource(R.drawable.tv_player_item_layoutshadow);
                } else {
                    holder.getLin_shadow().setBackground(null);
                }

            }
        });

    }

    private void dealSureItem(int id) {
        // vod_id is added to the route as an int extra for its target to read.
        ARouter.getInstance().build("/tvplayer/mainactivity").withInt("vod_id",id).navigation();
    }

    @Override
    public int getItemCount() {
        if(serialVodBeans != null && serialVodBeans.size() > 0) {
            int size = serialVodBeans.size();
            // Lists longer than PAGE_MAX_SIZE are cut to their first five entries; for example, 8
            // videos show 5.
            if(size <= PAGE_MAX_SIZE) {
                return size;
            } else {
                return PAGE_MAX_SIZE;
            }
        }
        return 0;
    }
}
