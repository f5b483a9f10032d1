/*
 * Shows a list of topic elements as cards, each with a name and a cover image loaded through
 * Glide. The list passed to the constructor is held directly and read on every bind and count, so
 * changes to it appear once the adapter is notified. Each bind attaches a focus listener that
 * draws a shadow behind the focused card. It also attaches a click listener that checks the stored
 * login flag before opening the player route with the element's id.
 */
package com.dalnenor.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.pigcoresupportlibrary.utils.SPUtils;
import com.dalnenor.R;
import com.dalnenor.model.Topic;
import com.dalnenor.view.activity.LoginActivity;

import java.util.List;

public class HomeRecommendItemAdapter extends RecyclerView.Adapter<HomeRecommendItemAdapter.RecommendItemViewHolder> {

    /**
     * Context used for the Glide loads, the login-flag lookup and opening the login screen.
     */
    private Context context;

    private List<Topic.DataBean.ElementsBean> elements;
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public HomeRecommendItemAdapter(Context context, List<Topic.DataBean.ElementsBean> elements) {
        this.context = context;
        this.elements = elements;
    }

    @Override
    public RecommendItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.layout_home_recommend_item, viewGroup, false);
        return new RecommendItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecommendItemViewHolder holder, int position) {
        // Declared final so the click listener below reads the id of the element bound at this
        // position.
        final Topic.DataBean.ElementsBean elementsBean = elements.get(position);
        holder.tvName.setText(elementsBean.getName());
        // The placeholder shows while loading and on failure; DiskCacheStrategy.ALL keeps both the
        // source and the transformed image on disk, so revisited covers load from cache.
        Glide.with(context)
                .load(elementsBean.getPic())
                .placeholder(R.mipmap.general_placeholder)
                .error(R.mipmap.general_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.ivCover);

        // The listener is replaced on each bind, so a recycled holder reacts only for its current
        // element; gaining focus paints the shadow drawable on lin_shadow and losing focus clears
        // it.
        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    holder.lin_shadow.setBackgroundResource(R.drawable.item_layoutshadow);
                } else {
                    holder.lin_shadow.setBackground(null);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads has_login through SPUtils with false as the default, so a missing flag
                // counts as logged out and opens LoginActivity instead of the player.
                boolean hasLogin=(boolean)SPUtils.get(context,"has_login",false);
                if (!hasLogin) {
                    LoginActivity.goActivity(context);
                    return;
                }
                // Navigation goes through ARouter by path, passing the element id as the int extra
                // vod_id.
                ARouter.getInstance()
                        .build("/tvplayer/mainactivity")
                        .withInt("vod_id",elementsBean.getId())
                        .navigation();
            }
        });

    }

    @Override
    public int getItemCount() {
        return elements.size();
    }

    /**
     * Finds the three child views once per inflated layout, so binds do not repeat findViewById.
     */
    static class RecommendItemViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout lin_shadow;
        public ImageView ivCover;
        public TextView tvName;


        public RecommendItemViewHolder(View itemView) {
            super(itemView);
            lin_shadow=itemView.findViewById(R.id.lin_shadow);
            ivCover = itemView.findViewById(R.id.ivCover);
            tvName = itemView.findViewById(R.id.tvName);
        }
    }
    /**
     * Ids equal adapter positions, so an id names a slot rather than an element and changes when
     * items shift.
     */
    @Override
    public long getItemId(int position) {
        return position ;
    }

}
