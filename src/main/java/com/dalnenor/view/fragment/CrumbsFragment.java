/*
 * Drives a two-pane list: a vertical list of categories (VideoHallBean) beside a vertical list of
 * the focused category's VideoDetailBean resources. Focusing a category loads its resources into
 * the detail list, and dealPlayingView highlights the playing item only when that category is the
 * one playing. Pressing OK on a detail item asks the parent VideoHallFragment either to go full
 * screen or to play that item, then stores the new playing category and item and redraws both
 * adapters. currentClassPosition, currentPlayingPosition and currentDetailPosition are the shared
 * state, and setData, initPlayingState and setCurrentPlaying all need initUI to have created the
 * adapters first.
 */
package com.dalnenor.view.fragment;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.pigcoresupportlibrary.utils.FocusViewUtils;
import com.example.pigcoresupportlibrary.utils.LogUtil;
import com.example.pigcoresupportlibrary.utils.animation.AnimationsUtils;
import com.dalnenor.R;
import com.dalnenor.model.VideoDetailBean;
import com.dalnenor.model.VideoHallBean;
import com.dalnenor.view.adapter.VideoClassAdapter;
import com.dalnenor.view.adapter.VideoDetailAdapter;
import com.dalnenor.view.widget.FocusKeepRecyclerView;
import com.dalnenor.view.widget.MainRecyclerView;

import java.util.HashSet;
import java.util.List;

/**
 * 视频碎片页面
 */
public class CrumbsFragment extends BaseFragment {

    /**
     * 分类的布局管理器
     */
    private LinearLayoutManager mClassLayoutManager;

    /**
     * 分类的适配器
     */
    private VideoClassAdapter videoClassAdapter;

    private LinearLayoutManager mDetailLayoutManager;

    private VideoDetailAdapter videoDetailAdapter;


    @BindView(R.id.video_class_ry)
    MainRecyclerView mClassCy;

    @BindView(R.id.video_detail_ry)
    RecyclerView mDetailRy;

    private boolean mIsFirst = true;

    /**
     * 切换系列的监听器
     */
    private SwitchSeriesListener mSwitchSeriesListener;

    private HashSet<View> viewHashSet;

    private HashSet<View> playingHashSet;

    /**
     * 当前播放的分类位置
     */
    private int currentPlayingPosition;

    /**
     * Index of the playing item inside the playing category's resources; on OK it is compared with
     * the pressed position to choose full screen over switching.
     */
    private int currentDetailPosition;

    /**
     * List last passed to setData; initPlayingState and setCurrentPlaying reload the adapters from
     * it, so setData must run before either.
     */
    private List<VideoHallBean> videoHallBeanList;


    @Override
    protected int getContentViewId() {
        return R.layout.crumbs_layout;
    }

    @Override
    public float getSizeInDp() {
        return 0;
    }

    @Override
    protected void initData() {
        viewHashSet = new HashSet<>();
        playingHashSet = new HashSet<>();

    }


    /**
     * 更新数据
     */
    public void setData(List<VideoHallBean> beanList) {
        // beanList must be non-empty, because the detail list starts with the first category's
        // resources.
        this.videoHallBeanList = beanList;
        /*同步更新分类和系列数据*/
        videoClassAdapter.setNewInstance(beanList);
        videoDetailAdapter.setNewInstance(beanList.get(0).getResource());
    }

    @Override
    protected void initUI() {
        videoClassAdapter = new VideoClassAdapter(R.layout.video_class_item_layout);
        mClassLayoutManager = new LinearLayoutManager(getContext());
        mClassLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mClassCy.setLayoutManager(mClassLayoutManager);
        mClassCy.setAdapter(videoClassAdapter);
        // FOCUS_AFTER_DESCENDANTS lets the category items take focus before the list itself.
        mClassCy.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        videoClassAdapter.setOnFocusChangeListener((v, hasFocus, bean, view, position) -> {

            FocusViewUtils.setFocusView(v, hasFocus);
            // On gaining focus the detail pane switches to this category's resources, and the
            // playing item is marked only if this is the playing category.
            if (hasFocus) {
                videoDetailAdapter.setNewInstance(bean.getResource());
                dealPlayingView(position, currentDetailPosition);
            }

            // The position is recorded on losing focus, so when focus moves from a category into
            // the detail list, currentClassPosition names the category whose resources are shown.
            if (!hasFocus) {
                mClassView = view;
                currentClassPosition = position;
            }
        });
        mClassCy.setFocusLostListener(new FocusKeepRecyclerView.FocusLostListener() {
            @Override
            public void onFocusLost(View v, int pos) {
                // Resets the name text of the category item that lost focus earlier to white, then
                // remembers the name text of the item losing focus now so the next focus loss can
                // reset it.
                if (lastTv != null) {
                    lastTv.setTextColor(Color.parseColor("#ffffff"));
                }
                    LogUtil.e("改变字体颜色");
                    lastTv = v.findViewById(R.id.video_class_name_tv);



            }
        });

        mClassCy.setGainFocusListener(new FocusKeepRecyclerView.FocusGainListener() {
            @Override
            public void onFocusGain(View v, View view) {

                LogUtil.e(v.toString());
                LogUtil.e(view.toString());

                // When the category list regains focus, v gets the normal item background and the
                // name text inside view is set to white.
                v.setBackground(getContext().getResources().getDrawable(R.drawable.class_item_shape_normal));
                TextView textView = view.findViewById(R.id.video_class_name_tv);
                textView.setTextColor(Color.parseColor("#ffffff"));
            }
        });

        videoDetailAdapter = new VideoDetailAdapter(R.layout.video_detail_layout);
        videoDetailAdapter.setAnimationEnable(false);
        videoDetailAdapter.setHasStableIds(true);
        mDetailLayoutManager = new LinearLayoutManager(getContext());
        mDetailLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mDetailRy.setAdapter(videoDetailAdapter);
        mDetailRy.setLayoutManager(mDetailLayoutManager);
        videoDetailAdapter.setOnFocusChangeListener((v, hasFocus) -> {
            FocusViewUtils.setFocusView(v, hasFocus);
            // Focusing any detail item calls setPlay, so the category the shown details came from
            // is passed to the class adapter.
            if (hasFocus) {
                setPlay();
            }
        });


        videoDetailAdapter.setOnKeyListener(new VideoDetailAdapter.OnKeyListener() {
            @Override
            public void onKeuOk(VideoDetailBean bean, View view, int position) {

                VideoHallFragment videoHallFragment = (VideoHallFragment) getParentFragment();
                if (videoHallFragment !=null){

                    //如果按的是当前播放的数据，且当前播放的类和点击item所在的类是一个类，就进入全屏，否则跳转到点击的数据所在的类，且播放该条点击的数据。
                    if (position == currentDetailPosition && currentPlayingPosition == currentClassPosition){
                        videoHallFragment.startFullScreen();
                        videoHallFragment.showTipPopup();
                    }else {
                        videoHallFragment.playItemSeries(bean);
                    }
                }

                // Stored even when there is no parent fragment, so the playing marks follow the
                // pressed item either way; both adapters then redraw with the new category and
                // item.
                currentDetailPosition = position;
                currentPlayingPosition  = currentClassPosition;

                videoDetailAdapter.setCurrentPosition(currentDetailPosition);
                videoDetailAdapter.notifyDataSetChanged();
                videoClassAdapter.setPosition(currentPlayingPosition);
                videoClassAdapter.notifyDataSetChanged();

            }

            @Override
            public void shakeView(View view) {
                // Delegates to the shared shake animation for the view the adapter passes in.
                AnimationsUtils.startShakeByViewAnim(view, 0.95f, 1.05f, 3, 100);
            }
        });

    }

    /**
     * Name text of the category item that last lost focus, recoloured white on the next focus
     * loss.
     */
    private TextView lastTv;
    /**
     * Item view of the category that last lost focus.
     */
    private View mClassView;
    /**
     * Category that last lost focus, or the one set by initPlayingState or setCurrentPlaying;
     * treated as the category whose resources are shown.
     */
    private int currentClassPosition;

    /**
     * Passes currentClassPosition to the class adapter as its common position and redraws; the
     * null check covers a call before initUI.
     */
    private void setPlay() {
        if (videoClassAdapter != null) {
            videoClassAdapter.setCommonPosition(currentClassPosition);
            videoClassAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 切换视频时，恢复第一个ITEM的状态
     */
    public void initPlayingState(){
        // Everything returns to the first category and first item, the common position goes to -1,
        // and both lists are reloaded from videoHallBeanList, so setData must have run.
        currentPlayingPosition = 0;
        currentDetailPosition = 0;
        currentClassPosition = 0;
        videoDetailAdapter.setCurrentPosition(currentPlayingPosition);
        videoDetailAdapter.notifyDataSetChanged();
        videoClassAdapter.setPosition(currentPlayingPosition);
        videoClassAdapter.setCommonPosition(-1);
        videoClassAdapter.notifyDataSetChanged();
        videoClassAdapter.setNewInstance(videoHallBeanList);
        videoDetailAdapter.setNewInstance(videoHallBeanList.get(0).getResource());

    }

    /**
     * 查看历史记录，标记已播放数据
     */
    public void setCurrentPlaying(int classPosition,int detailPosition){
        // classPosition must be a valid index into the list given to setData. Its details are shown,
        // so it becomes currentClassPosition too.
        videoClassAdapter.setPosition(classPosition);
        currentClassPosition = classPosition;
        videoClassAdapter.notifyDataSetChanged();
        currentPlayingPosition = classPosition;
        if (videoDetailAdapter !=null){
            videoDetailAdapter.setNewInstance(videoHallBeanList.get(currentPlayingPosition).getResource());
        }
        // detailPosition is applied after the new resources are loaded, so the highlight lands in
        // the reloaded list.
        currentDetailPosition = detailPosition;
            videoDetailAdapter.setCurrentPosition(currentDetailPosition);
            videoDetailAdapter.notifyDataSetChanged();
    }

    public boolean getFirstItemState(){
        // True only while the current category index is 0, the first category.
        if (currentClassPosition == 0){
            return true;
        }else {
            return false;
        }
    }

    /**
     * Example: category 2 item 5 is playing. Focusing category 2 passes 5 to the detail adapter;
     * focusing category 3 passes -1, an index no item has.
     */
    private void dealPlayingView(int position, int detailPosition) {
        if (currentPlayingPosition == position) {
            videoDetailAdapter.setCurrentPosition(detailPosition);
            videoDetailAdapter.notifyDataSetChanged();
        } else {
            videoDetailAdapter.setCurrentPosition(-1);
            videoDetailAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    public interface SwitchSeriesListener {

        /**
         * 回调当前需要播放的内容
         */
        void switchSeries(VideoDetailBean bean);

        void startFullScreen();

    }


}
