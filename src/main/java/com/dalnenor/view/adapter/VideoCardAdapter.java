/*
 * Generic base for video card lists: subclasses supply only name and pic for their element type.
 * This class inflates item_hotbroadcast_tv, loads the cover with Glide, toggles the focus shadow
 * and forwards clicks and long presses. The constructor's list is kept as is, and the same object
 * is returned by getDataBase and handed to onItemLongClick. A listener that removes items from it
 * is therefore editing the adapter's data and must notify the adapter.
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

import java.util.List;

/**
 * Videos as cover-and-name cards (the collection, a watch-history section). A long press hands the
 * whole list to the listener, for the delete dialog.
 */
public abstract class VideoCardAdapter<T> extends RecyclerView.Adapter<VideoCardAdapter.ViewHolder> {

    /**
     * Null until a subclass's setOnItemClickListener calls setListener; both click handlers check
     * it before use.
     */
    private OnItemClickListener<T> mOnItemClickListener;
    private List<T> list;
    private Context context;

    protected void setListener(OnItemClickListener<T> mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    protected VideoCardAdapter(List<T> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Called on each bind for the element at that position, so it should be quick and must not
     * return a stale value.
     */
    protected abstract String name(T bean);

    protected abstract String pic(T bean);

    /**
     * onItemClick carries the layout position; onItemLongClick also receives the adapter's own
     * list, so that a dialog can remove the chosen entry from it.
     */
    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position, List<T> dataList);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hotbroadcast_tv, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Position must lie within the list, or list.get throws IndexOutOfBoundsException.
        T bean = list.get(position);
        holder.tv_tvName.setText(name(bean));
        // general_placeholder stands in while the cover loads and whenever it fails to load.
        Glide.with(context)
                .load(pic(bean))
                .placeholder(R.mipmap.general_placeholder)
                .error(R.mipmap.general_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.img_tvImg);

        // Each bind replaces the listener from the holder's previous item; the shadow shows only
        // while the card has focus.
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
        // The listener is read when the key is pressed, so one set after the adapter is attached
        // still gets the events.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(holder.itemView, holder.getLayoutPosition());
            }
        });
        // Returns true even when no listener is set, so the long press is always consumed and no
        // ordinary click follows it.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemLongClick(holder.itemView, holder.getLayoutPosition(), list);
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Returns the same list object the adapter binds from.
     */
    public List<T> getDataBase() {
        return list;
    }
}
