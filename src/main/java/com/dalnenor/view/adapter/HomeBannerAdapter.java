package com.dalnenor.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalnenor.R;
import com.dalnenor.model.BannerBean;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

/**
 * Home banner pages: the banner picture with its title. Clicks are handled by the tile around the
 * banner, which reads the banners back through getDatas().
 */
public class HomeBannerAdapter extends BannerAdapter<BannerBean.DataBean, HomeBannerAdapter.BannerViewHolder> {

    private Context context;

    public HomeBannerAdapter(Context context, List<BannerBean.DataBean> datas) {
        super(datas);
        this.context = context;
    }

    public List<BannerBean.DataBean> getDatas() {
        return mDatas;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // BannerUtils makes the page match_parent, as the banner's pager requires.
        return new BannerViewHolder(BannerUtils.getView(parent, R.layout.item_home_banner));
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerBean.DataBean data, int position, int size) {
        holder.tvTitle.setText(data.getTitle());
        // No bar over the picture when the banner has no title.
        holder.tvTitle.setVisibility(TextUtils.isEmpty(data.getTitle()) ? View.GONE : View.VISIBLE);
        Glide.with(context)
                .load(data.getPic())
                .placeholder(R.mipmap.general_placeholder)
                .error(R.mipmap.general_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.ivBanner);
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView ivBanner;
        TextView tvTitle;

        public BannerViewHolder(View itemView) {
            super(itemView);
            ivBanner = itemView.findViewById(R.id.ivBanner);
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }
    }
}
