package com.dalnenor.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnenor.R;
import com.dalnenor.model.Topic;

import java.util.List;

/**
 * Recommended topic rows on the home tab: the topic name over a horizontal row of its elements,
 * shown by a HomeRecommendItemAdapter (which also opens the player).
 */
public class HomeRecommendAdapter extends RecyclerView.Adapter<HomeRecommendAdapter.RecommendViewHolder> {

    private Context context;
    private List<Topic.DataBean> topics;

    public HomeRecommendAdapter(Context context, List<Topic.DataBean> topics) {
        this.context = context;
        this.topics = topics;
    }

    @Override
    public RecommendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_home_recommend, parent, false);
        RecommendViewHolder holder = new RecommendViewHolder(view);
        holder.rvItems.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The page's scroll view does the vertical scrolling; the row only scrolls sideways.
        holder.rvItems.setNestedScrollingEnabled(false);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecommendViewHolder holder, int position) {
        Topic.DataBean topic = topics.get(position);
        holder.tvTitle.setText(topic.getName());
        holder.rvItems.setAdapter(new HomeRecommendItemAdapter(context, topic.getElements()));
    }

    @Override
    public int getItemCount() {
        return topics.size();
    }

    /**
     * Ids equal positions (the fragment asks for stable ids; pages are only appended).
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    static class RecommendViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;
        public RecyclerView rvItems;

        public RecommendViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            rvItems = itemView.findViewById(R.id.rvItems);
        }
    }
}
