/*
 * Plays live videos for one hall type. It fetches grouped video data through VideoHallPresenter,
 * adds a leading "全部" group holding every item, and hands the groups to a child CrumbsFragment. It
 * also keeps a flat playlist and a parallel list of "group:item" strings, both indexed by
 * currentVideoPos, so these three must stay aligned. Becoming visible starts the first item and
 * being hidden releases the player. Enter on the player box goes full screen with a tip popup, and
 * the LiveVideoView callbacks step through the flat playlist while moving the crumbs' playing mark
 * to match.
 */
package com.dalnenor.view.fragment;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.LiveControlView;
import com.dueeeke.videocontroller.component.PrepareView;
import com.dueeeke.videoplayer.ijk.IjkPlayerFactory;
import com.dueeeke.videoplayer.player.VideoView;
import com.example.pigcoresupportlibrary.utils.LogUtil;
import com.dalnenor.R;
import com.dalnenor.model.VideoDetailBean;
import com.dalnenor.model.VideoHallBean;
import com.dalnenor.model.VideoHallBeanWrapper;
import com.dalnenor.mvp.presenter.VideoHallPresenter;
import com.dalnenor.mvp.view.VideoDetailView;
import com.dalnenor.utils.PlayerDataUtils;
import com.dalnenor.view.player.LiveErrorView;
import com.dalnenor.view.player.LiveVideoView;
import com.dalnenor.view.widget.VideoLiveTipPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VideoHallFragment extends BaseFragment implements VideoDetailView, View.OnFocusChangeListener {


    private FragmentManager fragmentManager;
    @BindView(R.id.video_hall_breadcrumbs_fragment)
    FrameLayout mBreadcrumbs;
    @BindView(R.id.video_live_player)
    LiveVideoView mLiveVideoView;
    @BindView(R.id.video_hall_title)
    TextView title;
    @BindView(R.id.video_live_player_ly)
    LinearLayout mLinearLayout;
    @BindView(R.id.video_hall_title_ly)
    LinearLayout mTitleLy;
    @BindView(R.id.video_hall_hint_tv)
    TextView hintTv;
    @BindView(R.id.video_hall_container)
    ConstraintLayout mContainer;
    private CrumbsFragment crumbsFragment;
    private FragmentTransaction fragmentTransaction;
    private VideoHallPresenter videoHallPresenter;
    /**
     * Request parameters kept between fetches; initData overwrites "typeId" from the arguments
     * each time.
     */
    HashMap<String, Object> params = new HashMap<>();
    private StandardVideoController standardVideoController;
    /**
     * First item of the "全部" group, set by loadData; while it is null, becoming visible plays
     * nothing.
     */
    private VideoDetailBean videoFirstDetailBean;
    //当前页面所有的要播放的直播视频
    private ArrayList<VideoDetailBean> allVideoDetailBeans = new ArrayList<>();
    //直播视频Bean在当前页面所有的要播放的直播视频中的下标
    private ArrayList<String> videoIndexs = new ArrayList<>();
    //当前页面用户是否可见
    private boolean mIsUserVisible = false;
    //是否为第一次显示
    private boolean mIsFirstShow;
    //是否已进入全屏
    private boolean mIsGoScreen;
    /**
     * Name of the bean last passed to playItemSeries; it is shown in the title and copied into the
     * tip popup.
     */
    private String currentLiveName;
    //当前播放的视频位置
    private int currentVideoPos;
    /**
     * While this popup is showing, next and previous switch videos, and back closes the popup
     * before leaving full screen.
     */
    private VideoLiveTipPopup liveTipPopup;


    public VideoHallFragment() {
        // The system makes a fragment again through this constructor, with its arguments.
    }

    @SuppressLint("ValidFragment")
    public VideoHallFragment(int id) {
        // The id is sent as typeId when fetching this hall's data. It goes through the arguments
        // Bundle so it is still there when the fragment is made again.
        Bundle args = new Bundle();
        args.putInt("id", id);
        setArguments(args);
    }

    /**
     * requireArguments throws when the fragment has no arguments, so a hall must be made with the
     * id constructor or be given an "id" argument.
     */
    @Override
    protected void initData() {
        // A view made again (the pager drops far pages) starts from its own load, not the last one.
        videoFirstDetailBean = null;
        allVideoDetailBeans.clear();
        videoIndexs.clear();
        videoHallPresenter = new VideoHallPresenter(this);
        params.put("typeId", requireArguments().getInt("id"));
        videoHallPresenter.fetch(params);
    }

    @Override
    protected void initUI() {
        // Focus goes to the crumbs' child views first, and the frame itself takes focus only when
        // none of them wants it.
        mBreadcrumbs.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        crumbsFragment = new CrumbsFragment();
        fragmentManager = getChildFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        // replace rather than add, so running initUI again swaps in a fresh CrumbsFragment instead
        // of stacking a second one.
        fragmentTransaction.replace(R.id.video_hall_breadcrumbs_fragment, crumbsFragment);
        //提交修改
        fragmentTransaction.commit();

        //创建controller
        standardVideoController = new StandardVideoController(getContext());

        mLiveVideoView.setVideoController(standardVideoController);
        PrepareView prepareView = new PrepareView(getContext());
        prepareView.setClickStart();
        standardVideoController.addControlComponent(prepareView);
        standardVideoController.addControlComponent(new LiveControlView(getContext()));
        standardVideoController.addControlComponent(new LiveErrorView(requireContext()));
        mLiveVideoView.setPlayerFactory(IjkPlayerFactory.create());
        // Wires back, next and previous from the player to videoViewListener below.
        mLiveVideoView.setListener(videoViewListener);
        mLinearLayout.setOnFocusChangeListener(this);
        mLiveVideoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
                super.onPlayerStateChanged(playerState);
                switch (playerState) {
                    case VideoView.PLAYER_NORMAL:
                        // Landscape is requested on every return to the normal state; focus goes
                        // back to the player box only when the player is coming out of full
                        // screen, which mIsGoScreen records.
                        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        if (mIsGoScreen) {
                            mLinearLayout.requestFocus();
                            mIsGoScreen = false;
                        }
                        break;
                    case VideoView.PLAYER_FULL_SCREEN:
                        mIsGoScreen = true;
                        break;
                }
            }

            @Override
            public void onPlayStateChanged(int playState) {
                super.onPlayStateChanged(playState);
            }
        });


        mLinearLayout.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Only a key-down of Enter or D-pad center is consumed; every other event returns
                // false, so ordinary focus moves with the remote still work.
                if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) return false;
                if (keyCode != KeyEvent.KEYCODE_ENTER && keyCode != KeyEvent.KEYCODE_DPAD_CENTER) return false;
                mLiveVideoView.startFullScreen();
                showTipPopup();
                return true;
            }
        });


    }

    /**
     * Next and previous switch videos only while the tip popup is showing; otherwise the first
     * press just shows the popup.
     */
    private LiveVideoView.LiveVideoViewListener videoViewListener = new LiveVideoView.LiveVideoViewListener() {

        @Override
        public void onBackPressed() {
            // The first back closes the popup, and the next back leaves full screen.
            if (liveTipPopup != null && liveTipPopup.isShowing()) {
                liveTipPopup.dismiss();
            } else {
                mLiveVideoView.stopFullScreen();
            }
        }

        @Override
        public void playNextVideo() {
            if (liveTipPopup != null && liveTipPopup.isShowing()) {
                // Step, then test the bound; past the end the step is undone. Example: with 6
                // items, position 5 goes to 6, fails the check and returns to 5, so nothing new
                // plays.
                currentVideoPos++;
                if (currentVideoPos < allVideoDetailBeans.size()) {
                    playItemSeries(allVideoDetailBeans.get(currentVideoPos));
                    liveTipPopup.setLiveName(currentLiveName);
                    // The string is read at currentVideoPos as playItemSeries left it, since that
                    // call recomputes the position from the bean.
                    String[] indexes = videoIndexs.get(currentVideoPos).split(":");
                    crumbsFragment.setCurrentPlaying(Integer.parseInt(indexes[0]), Integer.parseInt(indexes[1]));
                } else {
                    currentVideoPos--;
                }
            } else {
                showTipPopup();
            }
        }

        @Override
        public void playPrevVideo() {
            if (liveTipPopup != null && liveTipPopup.isShowing()) {
                // Same as next, downward: position 0 goes to -1, fails the check and returns to 0.
                currentVideoPos--;
                if (currentVideoPos >= 0) {
                    playItemSeries(allVideoDetailBeans.get(currentVideoPos));
                    liveTipPopup.setLiveName(currentLiveName);
                    String[] indexes = videoIndexs.get(currentVideoPos).split(":");
                    crumbsFragment.setCurrentPlaying(Integer.parseInt(indexes[0]), Integer.parseInt(indexes[1]));
                } else {
                    currentVideoPos++;
                }
            } else {
                showTipPopup();
            }
        }
    };


    //    直播LinearLayout焦点发生变化时的变化
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Only mLinearLayout registers this listener in the shown code; the id check keeps other
        // views unaffected.
        if (view.getId() == R.id.video_live_player_ly) {
            // Focused: the hint is shown, the title turns dark and regular on the focus
            // background, and the box gets its focus frame. Unfocused reverses each of these, with
            // a white bold title and no box background.
            if (hasFocus) {
                hintTv.setVisibility(View.VISIBLE);
                title.setTextColor(Color.parseColor("#333333"));
                title.setTypeface(Typeface.DEFAULT);
                mTitleLy.setBackground(mContext.getResources().getDrawable(R.drawable.title_focus_background));
                view.setBackground(mContext.getResources().getDrawable(R.drawable.tv_live_player_foused_shape));
            } else {
                hintTv.setVisibility(View.GONE);
                mTitleLy.setBackground(mContext.getResources().getDrawable(R.drawable.title_normal_background));
                title.setTextColor(Color.parseColor("#ffffff"));
                title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                view.setBackground(null);
            }
        }
    }

    /**
     * 根据所影片Bean播放剧集
     *
     * @param videoDetailBean
     */
    public void playItemSeries(VideoDetailBean videoDetailBean) {
        // mLiveVideoView is null once the views are unbound, so a late call does nothing.
        if (mLiveVideoView != null) {
            currentLiveName = videoDetailBean.getName();
            title.setText(currentLiveName);
            // The old stream is released before the new URL is set, so two streams never play at
            // once.
            mLiveVideoView.release();
            mLiveVideoView.setUrl(PlayerDataUtils.getPlayerUrl(videoDetailBean));
            mLiveVideoView.start();//开始播放，不调用则不自动播放
            // Each bean sits twice in the flat list, once in "全部" and once in its own group.
            // Example: groups A=[a1,a2] and B=[b1] give [a1,a2,b1,a1,a2,b1], so a2 maps to
            // position 1 when the crumbs' first item is selected and to position 4 otherwise.
            if (crumbsFragment.getFirstItemState()) {
                currentVideoPos = allVideoDetailBeans.indexOf(videoDetailBean);
            } else {
                currentVideoPos = allVideoDetailBeans.lastIndexOf(videoDetailBean);
            }
        }
    }

    public void startFullScreen() {
        if (mLiveVideoView != null) mLiveVideoView.startFullScreen();
    }

    @Override
    public void loadData(VideoHallBeanWrapper videoHallDatas) {
        // The list returned by the wrapper is changed in place, since the "全部" group is inserted
        // into it.
        List<VideoHallBean> datas = videoHallDatas.getData();
        List<VideoDetailBean> resourceBeans = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            VideoHallBean videoHallBean = datas.get(i);
            resourceBeans.addAll(videoHallBean.getResource());
        }
        VideoHallBean videoAllBean = new VideoHallBean();
        videoAllBean.setTypeName("全部");
        videoAllBean.setResource(resourceBeans);
        // Inserted at index 0, so "全部" is group 0 both in the crumbs and in the "i:j" strings.
        datas.add(0, videoAllBean);
        crumbsFragment.setData(datas);
        //记录视频的大类和小类的index的数组
        for (int i = 0; i < datas.size(); i++) {
            VideoHallBean videoHallBean = datas.get(i);
            for (int j = 0; j < videoHallBean.getResource().size(); j++) {
                // Appended in step with allVideoDetailBeans; next and previous split this string
                // on ':' to get the group and item index for the crumbs.
                videoIndexs.add(i + ":" + j);
                allVideoDetailBeans.add(videoHallBean.getResource().get(j));
            }
        }

        //设置第一次要显示的影片
        if (datas != null && !datas.isEmpty()) {
            List<VideoDetailBean> list = datas.get(0).getResource();
            if (list != null && !list.isEmpty()) videoFirstDetailBean = list.get(0);
        }

        // If data arrives while the page is visible it plays now; otherwise onVisibleChanged plays
        // it once the page is shown.
        if (mIsUserVisible && videoFirstDetailBean != null) {
            playItemSeries(videoFirstDetailBean);
        }
    }

    /**
     * 可见时播放第一个影片并重置播放状态，不可见时释放播放器。
     *
     * @param isVisible 当前Fragment是否可见
     */
    @Override
    protected void onVisibleChanged(boolean isVisible) {
        mIsUserVisible = isVisible;
        if (mIsFirstShow) {
            mIsFirstShow = false;
        }
        // Each return to visible restarts from the first item and resets the crumbs' playing mark
        // rather than resuming the last video.
        if (!isVisible) {
            if (mLiveVideoView != null) mLiveVideoView.release();
        } else {
            if (videoFirstDetailBean != null) {
                playItemSeries(videoFirstDetailBean);
                if (crumbsFragment != null) {
                    crumbsFragment.initPlayingState();
                }
            }
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.video_hall_layout;
    }

    /**
     * A new popup is made on each call and placed over the window's decor view at 0,0 with no
     * gravity.
     */
    public void showTipPopup() {
        liveTipPopup = new VideoLiveTipPopup(requireContext());
        liveTipPopup.setLiveName(currentLiveName);
        liveTipPopup.showAtLocation(requireActivity().getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * Fetch errors are only logged; the page shows no message.
     */
    @Override
    public void loadError(String error) {
        LogUtil.e(error);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Null checks cover callbacks that arrive after the views are unbound.
        if (mLiveVideoView != null) mLiveVideoView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mLiveVideoView != null) mLiveVideoView.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The popup is dismissed so it is not left on screen after the fragment ends, and the
        // player is released to free its stream.
        if (liveTipPopup != null) liveTipPopup.dismiss();
        if (mLiveVideoView != null) mLiveVideoView.release();
    }

    @Override
    public float getSizeInDp() {
        return 0;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }


}
