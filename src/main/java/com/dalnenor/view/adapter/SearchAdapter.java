/*
 * Shows search results as cards with posters loaded through Glide, coloring every occurrence of
 * the search keyword in each name. The keyword is fixed at construction and passed with each name
 * to getHighLightText, which builds the colored spans. Focus draws a shadow behind the card and
 * clears it on focus loss. Click and long click report the bind position to OnItemClickListener,
 * which is attached only to cards bound after it is set.
 */
package com.dalnenor.view.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalnenor.R;
import com.dalnenor.model.SearchVideo;

import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {

    private OnItemClickListener mOnItemClickListener;
    private List<SearchVideo> list;
    private Context context;
    /**
     * The search term is applied to every bound name and must be non-null, since getHighLightText
     * calls isEmpty on it.
     */
    private String keyword;

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public SearchAdapter(List<SearchVideo> list, Context context, String keyword) {
        this.list = list;
        this.context = context;
        this.keyword = keyword;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);

        void onItemLongClick(View v, int position);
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
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        SearchVideo video = list.get(position);
        // The name becomes a spannable with the keyword matches colored; matching is
        // case-sensitive because it uses String.indexOf.
        holder.tv_tvName.setText(getHighLightText(context, video.getName(), keyword));
        Glide.with(context)
                .load(video.getPic())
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
        if (mOnItemClickListener != null) {

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the bind position, not getLayoutPosition, so it is the index the row
                    // had when it was bound.
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemClickListener.onItemLongClick(holder.itemView, position);
                    // Returning true consumes the long press so no click follows it.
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
     * Delegates to the base adapter, which returns RecyclerView.NO_ID unless overridden.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public List<SearchVideo> getDataBase() {
        return list;
    }
    /**
     * Searches the remaining text for highLight, colors each match, and maps offsets in the
     * shrinking substring back into the full string. With content "abcab" and highLight "ab", the
     * first match at 0 spans 0 to 2, after which fromIndex is 2 and content is "cab". The next
     * match at 1 spans 3 to 5, after which fromIndex is 5 and content is empty, ending the loop.
     * Matches do not overlap, since each search resumes after the previous match's end.
     */
    public static CharSequence getHighLightText(Context context, String content, String highLight) {
        SpannableStringBuilder spannable = new SpannableStringBuilder(content);
        // An empty keyword would match at index 0 without advancing, so it is skipped and the text
        // is returned unstyled.
        if (!highLight.isEmpty()) {
            int fromIndex = 0;
            int index = -1;
            do {
                // The index is relative to the current substring, not to the original content.
                index = content.indexOf(highLight);//定义高亮字符的位置
                if (index >= 0) {
                    int end = index + highLight.length();
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.search_resultHighLight_text));
                    // fromIndex is the offset of the substring inside the original text, turning
                    // relative positions into absolute span bounds.
                    spannable.setSpan(colorSpan, fromIndex + index, fromIndex + end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    fromIndex = fromIndex + end;
                    // Dropping the text through the match makes the next search start after it.
                    content = content.substring(end);
                }
            } while (index >= 0 && content.length() > 0);
        }
        return spannable;
    }
}
