/*
 * Renders the main navigation names as a tab bar where focus drives selection. One int, pos, marks
 * the tab that requests focus and gets the selected background on bind, and setSelectedPosition
 * changes it and rebinds the tabs. Whenever a tab gains focus it is highlighted and its bind
 * position goes to OnTabCallBack, so moving across tabs reports each tab reached. Focus loss
 * clears the background when the view carries the tag set on highlight.
 */
package com.dalnenor.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnenor.R;
import com.dalnenor.model.MainNavigation;

import java.util.List;

public class MainTabAdapter extends RecyclerView.Adapter<MainTabAdapter.TabHolder> {

    private List<MainNavigation.DataBean> list;
    /**
     * Compared with each bound position; a value outside 0 to size-1 matches no tab, so bind
     * focuses none.
     */
    private int pos = 0;

    public interface OnTabCallBack {
        void onItemIndex(int position);
    }

    private OnTabCallBack onTabCallBack;

    public MainTabAdapter(List<MainNavigation.DataBean> list,OnTabCallBack onTabCallBack) {
        this.list = list;
        this.onTabCallBack=onTabCallBack;
    }

    @Override
    public TabHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_tab, parent, false);
        return new TabHolder(view);
    }

    static class TabHolder extends RecyclerView.ViewHolder {
        public TextView mTvText;
        public View icon;

        public TabHolder(View itemView) {
            super(itemView);
            mTvText = itemView.findViewById(R.id.tvText);
            icon = itemView.findViewById(R.id.icon);
        }
    }


    @Override
    public void onBindViewHolder(TabHolder holder,final int position) {
        String name = list.get(position).getName();
        holder.mTvText.setText(name);

        // Every bind of the selected tab (the first until setSelectedPosition) requests focus and
        // draws the selected background, so the bar opens with a highlighted tab. The tag lets
        // later focus loss clear it.
        if (position == pos) {
            holder.itemView.setFocusable(true);
            holder.itemView.requestFocus();
            holder.itemView.setBackgroundResource(R.drawable.item_buttonselected);
            holder.itemView.setTag("RemoveBackground");
        }


        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v.setBackgroundResource(R.drawable.item_buttonselected);
                    v.setTag("RemoveBackground");
                    // The callback is optional; with null the tab still highlights but no index is
                    // reported.
                    if (onTabCallBack!=null)
                        onTabCallBack.onItemIndex(position);
                } else {
                    // Only a view tagged when it was highlighted has its background cleared.
                    if (v.getTag().equals("RemoveBackground")) {
                        v.setBackground(null);
                    }
                }
            }
        });

    }

    /**
     * Selects the tab at pos: notifyDataSetChanged rebinds every tab, and rebinding that tab
     * requests focus for it.
     */
    public void setSelectedPosition(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The tab count follows the list passed in, since the adapter keeps the caller's list
        // reference.
        return list.size();
    }
}
