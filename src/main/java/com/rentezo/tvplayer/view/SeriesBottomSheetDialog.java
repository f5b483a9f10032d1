/*
 * Builds a dialog with two focus-driven tabs: the list tab shows a row built from the page count
 * and remainder plus a row of episodes, and the definition tab shows the quality flags available
 * for the episode current at construction. The constructor inflates the layout and wires focus
 * handling, then splits the episodes into groups of ten and feeds both episode adapters and the
 * definition adapter. Episode and definition picks go to a SeriesItemListener set by the caller,
 * while a pick in the group row only moves the episode row's selection. Each focus change or move
 * callback restarts a five-second countdown whose message dismisses the dialog.
 */
package com.rentezo.tvplayer.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.utils.TextUtils;
import com.example.pigcoresupportlibrary.utils.SPUtils;
import com.rentezo.tvplayer.R;
import com.rentezo.tvplayer.adapter.DefinitionAdapter;
import com.rentezo.tvplayer.adapter.TSeriesDetailItemAdapter;
import com.rentezo.tvplayer.adapter.TSeriesItemAdapter;
import com.rentezo.tvplayer.mvp.model.SeriesDetailBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 系列的对话框
 */
public class SeriesBottomSheetDialog extends Dialog {

    /**
     * Episodes per group; for example 23 episodes give 2 full groups and a remainder of 3.
     */
    private static final int PAGE_SIZE = 10;
    private FocusRecylerView seriesDetailItemRy;
    private FocusRecylerView seriesItemRy;
    private TSeriesDetailItemAdapter seriesDetailItemAdapter;
    private TSeriesItemAdapter seriesItemAdapter;
    private Context mContext;
    /**
     * itemSize is the count of full groups and itemNumber is the episodes left over; both are set
     * in setSeriesListData.
     */
    private int itemSize;
    private int itemNumber;
    private Button listBt;
    private Button definationTv;
    private View mLineList;
    private View mLineDefination;
    private FocusRecylerView seriesDefinitionRy;
    private DefinitionAdapter definitionAdapter;
    /**
     * Holds the caller's list itself; getDefinitions reads from it by index, so it must be
     * assigned before setSeriesItemDefinitionData runs.
     */
    private List<SeriesDetailBean.DataBean.SerialBean> mSerialBeans;
    private SeriesItemListener seriesItemListener;
    private static final String TAG = "mira debug";
    /**
     * Tab currently shown, 1 for the list and 2 for definitions; the focus listeners compare
     * against it so the rows are swapped only when the tab really changes.
     */
    private int tag = 1;
    private boolean cancle = false;
    private static final int CANCLE = 2;
    private int mSelect;

    /**
     * Built with the no-argument Handler constructor, so it binds to the looper of the
     * constructing thread. Any message it receives closes the dialog.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Log.i(TAG, "handleMessage: mag: " + msg.what);
            SeriesBottomSheetDialog.this.dismiss();
        }
    };

    private void sendMessage() {
        handler.sendEmptyMessageDelayed(0, 5000);

    }

    /**
     * The pending message is removed before a new one is posted, so only one countdown is pending
     * at a time. Without the removal, an older message would still close the dialog five seconds
     * after it was posted.
     */
    private void cancleMessage() {
        Log.i(TAG, "cancleMessage: 正在取消消息 并且重新发送");
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, 5000);

    }


    /**
     * loadIndex receives an episode index from the episode row, and changeDefinition receives a
     * flag of 1, 2 or 3 from the definition row.
     */
    public interface SeriesItemListener {
        void loadIndex(int index);

        void changeDefinition(int flag);
    }


    /**
     * init must run first because setSeriesListData uses the RecyclerViews it looks up. index is
     * the 0-based current episode and defPosition the preferred definition flag.
     */
    public SeriesBottomSheetDialog(Context context, int theme, List<SeriesDetailBean.DataBean.SerialBean> data, int index, int defPosition) {
        super(context, theme);
        init(context);
        setSeriesListData(data, index, defPosition);

    }

    /**
     * Flags come out in fixed order: 1 for an fhd entry, 2 for hd and 3 for sd, each only when its
     * URL is non-empty. The list can be empty, and an index outside mSerialBeans throws.
     */
    private List<Integer> getDefinitions(int index) {
        SeriesDetailBean.DataBean.SerialBean serialBean = mSerialBeans.get(index);
        List<Integer> definitions = new ArrayList<>(8);
        SeriesDetailBean.DataBean.SerialBean.FhdBean fhd = serialBean.getFhd();
        if (fhd != null && !TextUtils.isEmpty(fhd.getUrl())) {
            definitions.add(1);
        }
        SeriesDetailBean.DataBean.SerialBean.HdBean hd = serialBean.getHd();
        if (hd != null && !TextUtils.isEmpty(hd.getUrl())) {
            definitions.add(2);
        }
        SeriesDetailBean.DataBean.SerialBean.SdBean sd = serialBean.getSd();
        if (sd != null && !TextUtils.isEmpty(sd.getUrl())) {
            definitions.add(3);
        }
        return definitions;
    }


    public void setChangeListener(SeriesItemListener listener) {
        seriesItemListener = listener;
    }

    private void init(Context context) {
        mContext = context;
        View rootView = LayoutInflater.from(context).inflate(R.layout.series_layout, null);
        setContentView(rootView);
        seriesDetailItemRy = rootView.findViewById(R.id.tv_player_series_dialog_detail_item_ry);
        seriesItemRy = rootView.findViewById(R.id.tv_player_series_dialog_item_ry);
        listBt = rootView.findViewById(R.id.tv_player_series_dialog_list);
        definationTv = rootView.findViewById(R.id.tv_player_series_dialog_defination);
        mLineList = rootView.findViewById(R.id.vLineList);
        mLineDefination = rootView.findViewById(R.id.vLineDefination);
        seriesDefinitionRy = rootView.findViewById(R.id.tv_player_series_dialog_defination_item_ry);
        // Touching outside the sheet closes it.
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        // Focusing this button shows the list tab, resets both button colours to white and hides
        // both underlines. The row listeners below then re-highlight the button whose row takes
        // focus.
        listBt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                int id = v.getId();
                cancleMessage();
                if (hasFocus) {
                    if (tag != 1) {
                        tag = 1;
                        setCardVisiable(true);
                    }
                    v.setBackground(mContext.getResources().getDrawable(R.drawable.tv_player_bottom_bt_shape));
                    listBt.setTextColor(Color.parseColor("#FFFFFF"));
                    definationTv.setTextColor(Color.parseColor("#FFFFFF"));
                    mLineList.setVisibility(View.INVISIBLE);
                    mLineDefination.setVisibility(View.INVISIBLE);
                } else {
                    v.setBackground(mContext.getResources().getDrawable(R.drawable.tv_player_bottom_normal_bt_shape));
                }
            }
        });

        // This mirrors the list button, but it shows the definition row instead.
        definationTv.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                int id = v.getId();
                cancleMessage();
                if (hasFocus) {
                    if (tag != 2) {
                        tag = 2;
                        setCardVisiable(false);

                    }
                    v.setBackground(mContext.getResources().getDrawable(R.drawable.tv_player_bottom_bt_shape));
                    listBt.setTextColor(Color.parseColor("#FFFFFF"));
                    definationTv.setTextColor(Color.parseColor("#FFFFFF"));
                    mLineList.setVisibility(View.INVISIBLE);
                    mLineDefination.setVisibility(View.INVISIBLE);
                } else {
                    v.setBackground(mContext.getResources().getDrawable(R.drawable.tv_player_bottom_normal_bt_shape));
                }
            }
        });

        // The list tab is focused first, which matches the initial tag of 1.
        listBt.requestFocus();

        // While focus is inside an episode row, the list button turns blue and its underline
        // shows.
        seriesDetailItemRy.setGainFocusListener(new FocusRecylerView.FocusGainListener() {
            @Override
            public void onFocusGain(View immediateChild, View focused) {
                listBt.setTextColor(Color.parseColor("#467EEB"));
                mLineList.setVisibility(View.VISIBLE);
            }
        });
        seriesItemRy.setGainFocusListener(new FocusRecylerView.FocusGainListener() {
            @Override
            public void onFocusGain(View immediateChild, View focused) {
                listBt.setTextColor(Color.parseColor("#467EEB"));
                mLineList.setVisibility(View.VISIBLE);

            }
        });

        seriesDefinitionRy.setGainFocusListener(new FocusRecylerView.FocusGainListener() {
            @Override
            public void onFocusGain(View immediateChild, View focused) {
                definationTv.setTextColor(Color.parseColor("#467EEB"));
                mLineDefination.setVisibility(View.VISIBLE);

            }
        });
    }

    /**
     * Hidden rows are set to GONE rather than INVISIBLE, so they take no space and cannot receive
     * focus.
     */
    private void setCardVisiable(boolean showList) {
        if (showList) {
            seriesDefinitionRy.setVisibility(View.GONE);
            seriesDetailItemRy.setVisibility(View.VISIBLE);
            seriesItemRy.setVisibility(View.VISIBLE);
            return;
        }
        seriesDefinitionRy.setVisibility(View.VISIBLE);
        seriesDetailItemRy.setVisibility(View.GONE);
        seriesItemRy.setVisibility(View.GONE);


    }

    /**
     * 设置剧集数据
     *
     * @param serialBeans
     */
    private void setSeriesListData(List<SeriesDetailBean.DataBean.SerialBean> serialBeans, int index, int defPosition) {
        mSerialBeans = new ArrayList<>();
        mSerialBeans = serialBeans;
        mSelect = index;
        // Example: 23 episodes give itemSize 2 and itemNumber 3. A null list throws here.
        final int size = serialBeans.size();
        itemSize = size / PAGE_SIZE;
        itemNumber = size % PAGE_SIZE;
        setNumberItem(itemSize, itemNumber, index);
        setSeriesDetailItem(serialBeans, itemSize, itemNumber, index);
        // Definitions are built once from the episode at construction; setSeriesIndex later does
        // not rebuild them.
        setSeriesItemDefinitionData(mSelect, defPosition);

    }

    private void setSeriesItemDefinitionData(int index, int defPosition) {
        List<Integer> list = getDefinitions(index);
        definitionAdapter = new DefinitionAdapter(mContext);
        definitionAdapter.setHasStableIds(true);
        definitionAdapter.setmIntegers(list);
        int currentFlag = getCurrentFlag(list, defPosition);
        definitionAdapter.setCurrentFlag(currentFlag);
        definitionAdapter.setOnItemDefinitionChange(new DefinitionAdapter.onItemDefinitionChange() {
            @Override
            public void definitionChange(int flag) {
                Log.i(TAG, "definitionChange: 选择的flag： " + flag);
                // The row is redrawn only when a listener is set, so without one the shown
                // selection does not change.
                if (seriesItemListener != null) {
                    seriesItemListener.changeDefinition(flag);
                    definitionAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void move() {
                cancleMessage();
            }
        });

        seriesDefinitionRy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // Children get focus before the RecyclerView itself.
        seriesDefinitionRy.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        seriesDefinitionRy.setAdapter(definitionAdapter);
        seriesDefinitionRy.setItemAnimator(null);
    }

    /*
     *如果当前的flag不合理 重新设置flag
     */
    private int getCurrentFlag(List<Integer> list, int defPosition) {
        // Returns 0 when no flag is available. Otherwise members get the first entry, and others
        // get defPosition when it is above 1 and present, else the first entry other than 1.
        int currentFlag = 0;
        if (list == null || list.size() == 0) {
            return currentFlag;
        }
        boolean member = (boolean) SPUtils.get(mContext, "is_member", false);
        if (member) {
            // 如果当前处于会员状态 可以看最高的 所以要排序 这里就拿第一位好了
            currentFlag = list.get(0);
            return currentFlag;
        }
        // Example: with list [1, 2, 3], defPosition 3 gives 3, while defPosition 1 skips to the
        // loop and gives 2. With list [1] and no membership, the result stays 0.
        if (defPosition > 1 && list.contains(defPosition)) {
            currentFlag = defPosition;
        } else {
            for (Integer integer : list) {
                // 实际传进来的不应该是 flag=1
                if (integer != 1) {
                    currentFlag = integer;
                    break;
                }
            }

        }

        return currentFlag;
    }

    /**
     * 设置剧集的详情 剧集数量item
     *
     * @param index
     */
    public void setSeriesDetailItem(List<SeriesDetailBean.DataBean.SerialBean> serialBeans, int size, int number, int index) {
        seriesDetailItemAdapter = new TSeriesDetailItemAdapter(serialBeans, size, number, mContext);
        seriesDetailItemAdapter.setHasStableIds(true);
        // The adapter works with 1-based episode numbers, so 0-based index 4 becomes 5.
        seriesDetailItemAdapter.setSeriesIndex(index + 1);
        seriesDetailItemRy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        seriesDetailItemRy.setAdapter(seriesDetailItemAdapter);
        seriesDetailItemRy.setItemAnimator(null);
        seriesDetailItemAdapter.setChangeListener(changeListener);
        seriesDetailItemAdapter.notifyDataSetChanged();


    }

    /**
     * 设置剧集详情的index
     *
     * @param index
     */
    public void setSeriesIndex(int index) {
        if (seriesDetailItemAdapter == null) {
            return;
        }
        seriesDetailItemAdapter.setSeriesIndex(index + 1);
    }


    public void setNumberItem(int size, int number, int index) {
        // This row gets only the group count and remainder, not the episodes themselves.
        seriesItemAdapter = new TSeriesItemAdapter(size, number, mContext);
        seriesItemAdapter.setHasStableIds(true);
        seriesItemAdapter.setSeriesindex(index + 1);
        seriesItemAdapter.setOnItemClickListener(onItemClickListener);
        seriesItemRy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        seriesItemRy.setItemAnimator(null);
        seriesItemRy.setAdapter(seriesItemAdapter);
        seriesItemAdapter.notifyDataSetChanged();

    }

    View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            int id = v.getId();
            cancleMessage();
            if (hasFocus) {
                v.setBackground(mContext.getResources().getDrawable(R.drawable.tv_player_bottom_bt_shape));
            } else {
                v.setBackground(mContext.getResources().getDrawable(R.drawable.tv_player_bottom_normal_bt_shape));
            }
        }
    };

    /**
     * A pick in the group row only moves the episode row's selection and does not notify
     * seriesItemListener.
     */
    TSeriesItemAdapter.OnItemClickListener onItemClickListener = new TSeriesItemAdapter.OnItemClickListener() {

        @Override
        public void loadIndex(int index) {
            seriesDetailItemAdapter.setSelectData(index);
        }

        @Override
        public void move() {
            Log.i(TAG, "move: ");
            cancleMessage();
        }
    };


    TSeriesDetailItemAdapter.OnItemChangeListener changeListener = new TSeriesDetailItemAdapter.OnItemChangeListener() {
        @Override
        public void loadIndex(int index, int positionInPage) {
            if (seriesItemListener != null) {
                seriesItemListener.loadIndex(index);
            }
        }

        @Override
        public void move() {
            Log.i(TAG, "move: ");
            cancleMessage();

        }
    };


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
