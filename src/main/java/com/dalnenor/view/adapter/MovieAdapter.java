/*
 * Shows exposure entries from MovieBean as poster cards with a name, loading each image through
 * Glide with disk and memory caching off. One OnItemClickListener carries three events: click and
 * long click with the holder's layout position, and focus gain with the bind position. The focused
 * card draws a shadow behind it and loses it on focus loss. Click handlers are attached only if
 * the listener is set before binding, while the focus path checks for the listener each time focus
 * arrives.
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
import com.dalnenor.model.MovieBean;

import java.util.List;

public class MovieAdapter extends RecyclerView.Adapter<MovieAdapter.ViewHolder> {

    private OnItemClickListener mOnItemClickListener;
    private List<MovieBean.DataBean.ExposureBean> list;
    private Context context;

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public MovieAdapter(List<MovieBean.DataBean.ExposureBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);

        void onItemLongClick(View v, int position);

        /**
         * Called with the bind position each time a card gains focus, even for cards bound before
         * the listener was set.
         */
        void onFocusChange(int position);//选中
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img_tvImg;
        TextView tv_tvName;
        LinearLayout lin_shadow;

        public ViewHolder(View view) {
            super(view);
            img_tvImg = view.findViewById(R.id.img_tvImg);
            tv_tvName = view.findViewById(R.id.tv_tvName);
            lin_shadow = view.findViewById(R.id.lin_shadow);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_moive, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        MovieBean.DataBean.ExposureBean exposureBean = list.get(position);
        holder.tv_tvName.setText(exposureBean.getName());
        // DiskCacheStrategy.NONE together with skipMemoryCache(true) makes Glide fetch the picture
        // again on every bind instead of reusing a cached copy.
        Glide.with(context)
                .load(exposureBean.getPic())
                .placeholder(R.mipmap.general_placeholder)
                .error(R.mipmap.general_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(holder.img_tvImg);


        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    holder.lin_shadow.setBackgroundResource(R.drawable.item_layoutshadow);
                    // The field is read when focus arrives, so a listener set after binding still
                    // receives focus events.
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.onFocusChange(position);
                } else {
                    holder.lin_shadow.setBackground(null);
                }
            }
        });
        // Unlike the focus path, click and long-click handlers exist only on rows bound after a
        // listener is set.
        if (mOnItemClickListener != null) {

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taken at click time, so the index follows the row's current layout position.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, pos);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(holder.itemView, pos);
                    // Returning true consumes the long press, so a normal click does not also fire
                    // after it.
                    return true;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Exposes the backing list, so a listener can map a reported position to its entry.
     */
    public List<MovieBean.DataBean.ExposureBean> getDataBase() {
        return list;
    }

    /**
     * Ids are positions, so they name slots rather than entries and shift when the list changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
