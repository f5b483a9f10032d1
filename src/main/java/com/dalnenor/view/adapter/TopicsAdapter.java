/*
 * Shows a list of Topics.DataBean items in a RecyclerView, each row with a name and a picture
 * loaded by Glide. The caller supplies the list and a context. onCreateViewHolder inflates one row
 * layout. onBindViewHolder fills the row and wires focus, click and long-click handlers, and the
 * optional listener receives the clicked row's layout position. The list is kept by reference and
 * returned by getDataBase, so changes made to it elsewhere need an adapter notify call before the
 * rows update.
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
import com.dalnenor.model.Topics;

import java.util.List;

public class TopicsAdapter extends RecyclerView.Adapter<TopicsAdapter.ViewHolder> {
    /**
     * Kept by reference, not copied. getItemCount and onBindViewHolder read it directly, so it
     * must not be null.
     */
    private List<Topics.DataBean> list ;
    private Context context;
    //item点击事件
    private OnItemClickListener mOnItemClickListener;

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    /**
     * Set this before rows are bound. onBindViewHolder attaches click handlers only when the
     * listener is non-null, so rows bound earlier get no click handling until they are rebound.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public TopicsAdapter(List<Topics.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public TopicsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hotbroadcast_tv, parent, false);
        return new TopicsAdapter.ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(final TopicsAdapter.ViewHolder holder, int position) {
        Topics.DataBean bean = list.get(position);
        holder.tv_tvName.setText(bean.getName());
        // The placeholder shows while the image loads, and the same image stays if loading fails.
        // DiskCacheStrategy.ALL keeps both the source image and the transformed image on disk.
        Glide.with(context)
                .load(bean.getPic())
                .placeholder(R.mipmap.general_placeholder)   //设置占位图
                .error(R.mipmap.general_placeholder) //设置错误图片
                .diskCacheStrategy(DiskCacheStrategy.ALL)//默认全部缓存
                .into( holder.img_tvImg ); //加载图片

        // A new focus listener is set on every bind and replaces the one left from the holder's
        // previous item. Focus draws the shadow background, and losing focus clears it.
        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus){
                    holder.lin_shadow.setBackgroundResource(R.drawable.item_layoutshadow);
                }else{
                    holder.lin_shadow.setBackground(null);
                }
            }
        });
        if (mOnItemClickListener!=null){
            //设置监听器
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured during the bind, so
                    // it reflects the row's current layout position.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, pos);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(holder.itemView, pos);
                    // Returning true consumes the long press, so no plain click follows it.
                    return true;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    public List<Topics.DataBean> getDataBase() {
        return list;
    }

    /**
     * Uses the position itself as the ID, so an item's ID changes whenever it moves in the list.
     */
    public long getItemId(int position) {
        return position;
    }
    /**
     * Looks up the three child views once per inflated row, so binding does not repeat
     * findViewById.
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

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

}
