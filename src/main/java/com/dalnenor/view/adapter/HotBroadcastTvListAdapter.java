/*
 * Shows the names from a TopTrending's data list as a focusable text list, reading
 * trending.getData() on each bind and count. Focus paints the selected background, tags the view
 * and reports the bind position to the optional focus listener. Losing focus clears the background
 * only when that tag is present. Clicks go to the item-click listener, which is attached only if
 * it is set before the row is bound.
 */
package com.dalnenor.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnenor.R;
import com.dalnenor.model.TopTrending;

public class HotBroadcastTvListAdapter extends RecyclerView.Adapter<HotBroadcastTvListAdapter.ViewHolder> {

    private OnItemClickListener mOnItemClickListener;
    private OnItemFocusListener mOnItemFocusListener;
    private TopTrending trending;
    private Context context;

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public OnItemFocusListener getOnItemFocusListener() {
        return mOnItemFocusListener;
    }

    public void setOnItemFocusListener(OnItemFocusListener mOnItemFocusListener) {
        this.mOnItemFocusListener = mOnItemFocusListener;
    }

    public HotBroadcastTvListAdapter(TopTrending trending, Context context) {
        this.trending = trending;
        this.context = context;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public interface OnItemFocusListener {
        void onItemFocus(View v, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_tvName;

        public ViewHolder(View view) {
            super(view);
            tv_tvName = view.findViewById(R.id.tv_tvListName);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hotbroadcast_tvlist, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The position indexes straight into getData(), so it must stay within the list whose size
        // getItemCount reports.
        TopTrending.DataBean trendingBean = trending.getData().get(position);
        holder.tv_tvName.setText(trendingBean.getName());
        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v.setBackgroundResource(R.drawable.item_buttonselected);
                    // The tag marks that this adapter set the background, and the focus-loss
                    // branch checks it before clearing.
                    v.setTag("RemoveBackground");
                    if (mOnItemFocusListener != null) {
                        // Reports the position captured at bind time, not the holder's current
                        // layout position.
                        mOnItemFocusListener.onItemFocus(holder.itemView, position);
                    }
                } else {
                    if (v.getTag().equals("RemoveBackground")) {
                        v.setBackground(null);
                    }
                }
            }
        });
        // Checked at bind time, so a listener set after rows are bound reaches only rows bound
        // later.
        if (mOnItemClickListener != null) {

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the layout position at click time, so the reported index matches where
                    // the row is laid out now.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, pos);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return trending.getData().size();
    }

    /**
     * Returns the same TopTrending the adapter reads from, so callers can look up an entry by a
     * reported position.
     */
    public TopTrending getDataBase() {
        return trending;
    }
}
