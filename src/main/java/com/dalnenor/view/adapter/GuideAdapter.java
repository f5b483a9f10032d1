/*
 * Displays guide topics as focusable cards in a RecyclerView. onCreateViewHolder inflates
 * item_guide, and onBindViewHolder fills in the name and cover and wires up focus and click
 * handling. A click is passed on with the holder's current layout position. The adapter keeps the
 * caller's list reference rather than a copy, so a caller that changes the list must notify the
 * adapter.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalnenor.R;
import com.dalnenor.model.Guide;

import java.util.List;

/**
 * Viewing-guide topics as cover-and-name cards; the card fills the width its grid cell is given.
 */
public class GuideAdapter extends RecyclerView.Adapter<GuideAdapter.ViewHolder> {

    private Context context;
    /**
     * Same list object the caller passed in; getItemCount and each bind read it at that moment, so
     * its size and contents must agree with what the adapter was last notified of.
     */
    private List<Guide.DataBean> list;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public GuideAdapter(Context context, List<Guide.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guide, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Position must lie within the list; list.get throws IndexOutOfBoundsException otherwise.
        Guide.DataBean bean = list.get(position);
        holder.tv_tvName.setText(bean.getName());
        // Glide shows general_placeholder while loading and also when the load fails;
        // DiskCacheStrategy.ALL caches both the original download and the resized image.
        Glide.with(context)
                .load(bean.getPic())
                .placeholder(R.mipmap.general_placeholder)
                .error(R.mipmap.general_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.img_tvImg);

        // Holders are recycled, so each bind sets a fresh listener that replaces the previous one;
        // the shadow shows only while the card has focus and is removed by clearing the
        // background.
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
        // The listener is read at click time: the fragment sets it after attaching the adapter.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLayoutPosition is read when clicked rather than captured at bind time, so a
                // card that has shifted since binding reports where it is now.
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(holder.itemView, holder.getLayoutPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Ids equal positions (the fragment asks for stable ids; pages are only appended).
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Finds the cover, name and shadow views once per inflated item so that binding does not
     * search the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img_tvImg;
        TextView tv_tvName;
        LinearLayout lin_shadow;

        public ViewHolder(View itemView) {
            super(itemView);
            img_tvImg = itemView.findViewById(R.id.img_tvImg);
            tv_tvName = itemView.findViewById(R.id.tv_tvName);
            lin_shadow = itemView.findViewById(R.id.lin_shadow);
        }
    }
}
