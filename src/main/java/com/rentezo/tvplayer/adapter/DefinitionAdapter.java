/*
 * Lists video definition choices as focusable rows, each row standing for an integer flag set
 * through setmIntegers. Binding gives flags 1, 2 and 3 their labels, colours the row whose flag
 * equals currentFlag, and marks flag 1 with an indicator image when the shared preference "check"
 * is not 1. Releasing the confirm key on a row either records its flag as currentFlag and passes
 * it to onItemDefinitionChange.definitionChange, or, for flag 1 when the user is neither a member
 * nor allowed by "check", opens OpenMemberDialog instead.
 */
package com.rentezo.tvplayer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.pigcoresupportlibrary.utils.SPUtils;
import com.rentezo.tvplayer.R;
import com.rentezo.tvplayer.holder.DefinitionViewHolder;
import com.rentezo.tvplayer.view.OpenMemberDialog;

import java.util.List;

public class DefinitionAdapter extends RecyclerView.Adapter<DefinitionViewHolder> {

    /**
     * Flags shown in row order. Binding reads this list without a null check, so it must be set
     * before the list is laid out, and setting it does not refresh the list.
     */
    private List<Integer> mIntegers;

    /**
     * Flag of the definition in use; set by the caller and overwritten whenever a row's flag is
     * passed to the listener.
     */
    private int currentFlag; //当前的清晰度flag


    private static final String TAG = "chen debug";
    private Context mContext;
    private onItemDefinitionChange onItemDefinitionChange;

    public void setOnItemDefinitionChange(DefinitionAdapter.onItemDefinitionChange onItemDefinitionChange) {
        this.onItemDefinitionChange = onItemDefinitionChange;
    }

    public void setmIntegers(List<Integer> mIntegers) {
        this.mIntegers = mIntegers;
    }

    public void setCurrentFlag(int currentFlag) {
        this.currentFlag = currentFlag;
    }

    public DefinitionAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public DefinitionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.definition_layout, parent, false);
        return new DefinitionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DefinitionViewHolder holder, int position) {

        int flag = mIntegers.get(position);  //拿到这个flag值

        // Rows whose flag equals currentFlag get the highlight colour and all others get white;
        // this is recomputed on every bind.
        holder.getDefinitionTv().setTextColor(Color.parseColor(flag == currentFlag ? "#4981F7" : "#ffffff"));

        //区分等级
        if (flag == 1) {
            // "check" defaults to 1 when nothing is stored, which hides the indicator; only this
            // preference is read here, and is_member is not.
            int tag =(int)SPUtils.get(mContext, "check", 1);
            boolean canUseFast = tag == 1 ? true : false;
            if (!canUseFast) {  //check不为1时显示标识
                holder.getDefinitionIv().setVisibility(View.VISIBLE);
            } else {
                holder.getDefinitionIv().setVisibility(View.INVISIBLE);
            }
            holder.getDefinitionTv().setText("超清720P");
        } else if (flag == 2) {
            holder.getDefinitionIv().setVisibility(View.INVISIBLE);
            holder.getDefinitionTv().setText("高清480P");
        } else if (flag == 3) {
            holder.getDefinitionIv().setVisibility(View.INVISIBLE);
            holder.getDefinitionTv().setText("标清270P");
        }

        // Focus swaps the background and the text colour. The focus-lost branch reads currentFlag
        // at that moment, so a row chosen after it was bound gets the highlight once focus leaves
        // it.
        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                Log.i(TAG, "onFocusChange: 清晰度切换中" + b);
                if (b) {
                    holder.getDefinitionTv().setTextColor(Color.parseColor("#ffffff"));
                    view.setBackground(mContext.getResources().getDrawable(R.drawable.item_buttongradual));
                } else {  //失去焦点
                    holder.getDefinitionTv().setTextColor(Color.parseColor(flag == currentFlag ? "#4981F7" : "#ffffff"));
                    view.setBackground(mContext.getResources().getDrawable(R.drawable.tv_player_series_bottom_definition_shape));
                }


            }
        });

        holder.itemView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {

                // Both ACTION_DOWN and ACTION_UP are consumed; only ACTION_UP acts, so one press
                // changes the definition once.
                if (i == KeyEvent.KEYCODE_DPAD_CENTER || i == KeyEvent.KEYCODE_ENTER) { //如果按下了确定键
                    if (keyEvent.getAction() != KeyEvent.ACTION_UP) return true;

                    // is_member defaults to false and "check" to 1, so with no stored values flag
                    // 1 is allowed through canUseFast.
                    Boolean isMember = (Boolean) SPUtils.get(mContext, "is_member", false);    //是否是会员
                    int tag =(int)SPUtils.get(mContext, "check", 1);
                    boolean canUseFast = tag == 1 ? true : false;

                    Log.i(TAG, "onKey: 是否是会员： " + isMember);

                    // Flag 1 passes for members or when canUseFast holds. For example, is_member
                    // false with check 0 opens the member dialog and leaves currentFlag unchanged.
                    if (flag == 1) {  //如果是720的高清
                        if (isMember) {  //是会员
                            // With no listener set, nothing happens here, not even the currentFlag
                            // update.
                            if (onItemDefinitionChange != null) {
                                currentFlag = flag;
                                onItemDefinitionChange.definitionChange(flag);
                            }
                        } else {
                            if (canUseFast) {
                                if (onItemDefinitionChange != null) {
                                    currentFlag = flag;
                                    onItemDefinitionChange.definitionChange(flag);
                                }
                            } else {  //不是会员,且要显示弹窗
                                OpenMemberDialog dialog = new OpenMemberDialog(mContext, R.style.Dialog_My_Fullscreen_ver);
                                dialog.show();
                            }
                        }

                    } else {  //其余情况直接切换
                        if (onItemDefinitionChange != null) {
                            currentFlag = flag;
                            onItemDefinitionChange.definitionChange(flag);
                        }
                    }
                    return true;
                }
                // Other keys return false, so D-pad movement between rows is left to the view.
                return false;
            }
        });

    }

    @Override
    public int getItemCount() {
        // Zero rows when the list is null or empty.
        if (mIntegers != null && mIntegers.size() > 0) {
            return mIntegers.size();
        }
        return 0;
    }

    //定义清晰度切换回调
    public interface onItemDefinitionChange {
        void definitionChange(int flag);  //需要传递一个清晰度的flag

        void move();
    }
}
