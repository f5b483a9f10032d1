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
import com.dalnenor.model.GetWatCheHistory;

import java.util.List;

/**
 * One section (today, yesterday or earlier) of the watch history as cover-and-name cards. A long
 * press hands the section's list to the listener, for the delete dialog.
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {

    private OnItemClickListener mOnItemClickListener;
    private List<GetWatCheHistory.DataBean> list;
    private Context context;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public HistoryAdapter(List<GetWatCheHistory.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position, List<GetWatCheHistory.DataBean> dataList);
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hotbroadcast_tv, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        GetWatCheHistory.DataBean bean = list.get(position);
        holder.tv_tvName.setText(bean.getName());
        Glide.with(context)
                .load(bean.getPic())
                .placeholder(R.mipmap.general_placeholder)
                .error(R.mipmap.general_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.img_tvImg);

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

    public List<GetWatCheHistory.DataBean> getDataBase() {
        return list;
    }
}
