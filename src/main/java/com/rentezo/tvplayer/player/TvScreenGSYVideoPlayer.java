/*
 * Drives a GSY video player from a TV remote and plays a series episode by episode. With key
 * interception on, which the full-window constructor turns on, onKeyDown maps arrow keys to
 * seeking, the down key to an episode and definition dialog, and the OK and play-pause keys to
 * pause and resume. Arrow presses become simulated horizontal touch drags from the display centre:
 * each press moves shared static coordinates, keyMove feeds them into the library's touch-move
 * logic, and a delayed CANCLE message on the main-thread handler commits the seek. Episode URLs
 * are picked from the SerialBean list by definition level, and a dialog choice first refreshes
 * that episode's URLs through the presenter before loadSerialInfoSuccess restarts playback.
 * cloneParams and resolveNormalVideoShow carry the episode index, definition and seek target
 * between the normal and full-window players.
 */
package com.rentezo.tvplayer.player;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.example.pigcoresupportlibrary.utils.SPUtils;
import com.rentezo.tvplayer.R;
import com.rentezo.tvplayer.mvp.contract.SeriesDetailContract;
import com.rentezo.tvplayer.mvp.model.SeriesDetailBean;
import com.rentezo.tvplayer.mvp.model.bean.SerialInfoBean;
import com.rentezo.tvplayer.mvp.presenter.SeriesDetailPresenter;
import com.rentezo.tvplayer.view.CircleRotateLoadingView;
import com.rentezo.tvplayer.view.SeriesBottomSheetDialog;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import java.util.ArrayList;
import java.util.List;

/**
 * 使用遥控器按键控制的剧集播放器：左右键调整进度，下键打开选集弹窗，确认键暂停/继续。
 */
public class TvScreenGSYVideoPlayer extends StandardGSYVideoPlayer implements SeriesDetailContract.SeriesDetailIView {
    private static final String TAG = "TvScreenPlayer";
    private static final int RIGHT = 1;
    private static final int LEFT = 0;
    /**
     * The drag coordinates are static, so the normal and full-window players share one set; each
     * constructor recomputes them in getDisplay, and moveX returns to pointX whenever a seek
     * session ends.
     */
    private static int moveX;//移动之后的x轴坐标
    private static int pointX;//一开始x轴坐标值
    private static int pointY;//Y坐标值
    private static int moveY;//移动后的y轴坐标
    private static int timeIndex;
    /**
     * Coarse steps left in the current seek session: while 2 the step is pointX/13, while 1 it is
     * pointX/20, and at 0 it is pointX/200; CANCLE sets it back to 2.
     */
    private static int largeStepsLeft = 2;//前几次按键使用较大的步长
    /**
     * Message code that commits a seek session; RIGHT and LEFT are the codes for one step each
     * way.
     */
    private static final int CANCLE = 2;//取消
    private static final int MIN_CLICK_DELAY_TIME = 1500;
    /**
     * Static, shared by every instance; firstKeyDown skips seekbar tracking while it is set, and
     * OK on a completed video clears it.
     */
    public static boolean isPlayComplete = false;
    // 标志播放器是否拦截按键
    private boolean mIsIntercept = false;
    /**
     * True from the first arrow step until CANCLE runs; while true the OK and play-pause keys are
     * ignored, so pressing them mid-seek does not pause.
     */
    private boolean speedKeySlide = false;//是否正在用左右键调整进度
    /**
     * True when the next arrow press starts a new seek session and must simulate the initial
     * touch-down.
     */
    private boolean firstKeyDown = true; //判断是否是第一次点击
    private SeriesDetailPresenter seriesDetailPresenter;
    /**
     * Definition level: 1 picks the fhd URL, 2 hd, 3 sd; the URL getters rewrite it to the level
     * they actually returned.
     */
    protected int definitonFlag;
    /**
     * Index of the current episode in serialBeans.
     */
    protected int select;
    /**
     * Seek target committed by the last CANCLE; a session ending on the same target skips the
     * seek.
     */
    private int currentPosition = 0;//上次跳转到的进度
    /**
     * Purpose of the pending serial-info request: 1 definition change, 2 episode change, 0 none;
     * loadSerialInfoSuccess reads and resets it.
     */
    private int updateUrlType = 0;
    private String seriesName;
    private int size;
    /**
     * Runs on the main looper, and its seek work goes through getCurrentTVPalyer(), the player now
     * on screen, so steps queued by the full-window player act on that player.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CANCLE:
                    Log.i(TAG, "handleMessage: cancle");
                    firstKeyDown = true;
                    // Re-centre the drag so the next session starts from zero offset;
                    // mSeekTimePosition still holds the target computed during the drag.
                    moveX = pointX;
                    firstKeyDown = true;
                    speedKeySlide = false;
                    largeStepsLeft = 2;
                    // The session state is already reset above, so when the target equals the
                    // position last committed the seek is skipped and the progress is only hidden.
                    if (currentPosition == getCurrentTVPalyer().
                            mSeekTimePosition) {
                        getCurrentTVPalyer().dismissProgressDialog();
                        getCurrentTVPalyer().mBottomContainer.setVisibility(GONE);
                        return;
                    }
                    Log.i(TAG, "handleMessage: " + getCurrentTVPalyer().mSeekTimePosition);

                    Log.i(TAG, "handleMessage: Com" + CommonUtil.stringForTime(getCurrentTVPalyer().mSeekTimePosition));
                    String seekTime = CommonUtil.stringForTime(getCurrentTVPalyer().mSeekTimePosition);
                    getCurrentTVPalyer().mCurrentTimeTextView.setText(seekTime);
                    getCurrentTVPalyer().dismissProgressDialog();
                    getCurrentTVPalyer().mBottomContainer.setVisibility(GONE);

                    Log.i(TAG, "handleMessage: tag  0");
                    // Clamp the target: within 10 s of the end it is pulled back to duration minus
                    // 10 s, and a negative target becomes 1 s. Example: duration 3,600,000 ms and
                    // target 3,595,000 leave 5,000 < 10,000, so the seek goes to 3,590,000; a
                    // target of -2,000 becomes 1,000.
                    if (getDuration() - getCurrentTVPalyer().mSeekTimePosition < 10000) {
                        Log.i(TAG, "handleMessage: atg  :" + CommonUtil.stringForTime(getCurrentTVPalyer().mSeekTimePosition));
                        getCurrentTVPalyer().mSeekTimePosition = getDuration() - 10000;
                        Log.i(TAG, "handleMessage: aaa");
                        Log.i(TAG, "handleMessage: 缩减的时间： " + CommonUtil.stringForTime(getCurrentTVPalyer().mSeekTimePosition));

                    } else if (getCurrentTVPalyer().mSeekTimePosition < 0) {
                        getCurrentTVPalyer().mSeekTimePosition = 1000;
                    }
                    Log.i(TAG, "handleMessage: 最终的时间： " + CommonUtil.stringForTime(getCurrentTVPalyer().mSeekTimePosition));
                    // Commit the seek, then end the simulated gesture with touchSurfaceUp and
                    // restart the hide timer so the bars disappear.
                    getCurrentTVPalyer().seekTo(getCurrentTVPalyer().mSeekTimePosition);
                    getCurrentTVPalyer().mCurrentTimeTextView.setText(CommonUtil.stringForTime(getCurrentTVPalyer().mSeekTimePosition));
                    getCurrentTVPalyer().mHadSeekTouch = false;
                    getCurrentTVPalyer().mBottomContainer.setVisibility(GONE);
                    getCurrentTVPalyer().startDismissControlViewTimer();
                    getCurrentTVPalyer().touchSurfaceUp();
                    getCurrentTVPalyer().startProgressTimer();
                    // Remembered so an identical target in the next session only hides the
                    // progress UI.
                    currentPosition = getCurrentTVPalyer().mSeekTimePosition;
                    break;
                // The step shrinks with each press of a session. Example with a 1920-px-wide
                // display, so pointX 960: the first press adds 960/13 = 73, the second 960/20 =
                // 48, each later press 960/200 = 4, so three presses give an offset of 125 px.
                case RIGHT:
                    Log.i(TAG, "handleMessage: RIGHT");
                    if (largeStepsLeft > 0) {
                        if (largeStepsLeft > 1) {
                            moveX += pointX / 13;
                        } else {
                            moveX += pointX / 20;
                        }
                        --largeStepsLeft;
                    } else {
                        moveX += pointX / 200;
                    }
                    speedKeySlide = true;
                    keyMove();
                    break;
                // Mirror of RIGHT, subtracting the same steps; moveX can fall below pointX, giving
                // a negative drag and an earlier target.
                case LEFT:
                    Log.i(TAG, "handleMessage: LEFT");

                    if (largeStepsLeft > 0) {
                        if (largeStepsLeft > 1) {
                            moveX -= pointX / 13;
                        } else {
                            moveX -= pointX / 20;
                        }
                        --largeStepsLeft;
                    } else {
                        moveX -= pointX / 200;
                    }
                    speedKeySlide = true;
                    keyMove();
                    break;
            }
        }
    };
    private List<SeriesDetailBean.DataBean.SerialBean> serialBeans;
    private SeriesBottomSheetDialog bottomSheetDialog;
    /**
     * Receives choices from the episode dialog. Neither path plays at once: each records its
     * intent in updateUrlType, asks the presenter to refresh that episode's URLs and closes the
     * dialog; playback continues in loadSerialInfoSuccess.
     */
    SeriesBottomSheetDialog.SeriesItemListener seriesItemListener = new SeriesBottomSheetDialog.SeriesItemListener() {
        @Override
        public void loadIndex(int index) {
            //加载 指定下标的url
            select = index;
            updateUrlType = 2;
            // The index from the dialog must be a valid position in serialBeans, or get throws.
            SeriesDetailBean.DataBean.SerialBean serialBean = serialBeans.get(index);
            seriesDetailPresenter.getSerialInfo(serialBean.getId());
            if (bottomSheetDialog != null) {
                bottomSheetDialog.dismiss();
                bottomSheetDialog = null;
            }
        }

        @Override
        public void changeDefinition(int definition) {
            //切换清晰度
            getCurrentTVPalyer().definitonFlag = definition;
            // The level is set on the on-screen player and the current episode is re-fetched, so
            // playDefinitionItem can continue from the same position.
            updateUrlType = 1;
            SeriesDetailBean.DataBean.SerialBean serialBean = serialBeans.get(select);
            seriesDetailPresenter.getSerialInfo(serialBean.getId());
            if (bottomSheetDialog != null) {
                bottomSheetDialog.dismiss();
                bottomSheetDialog = null;
            }
        }
    };

    /**
     * Each constructor recomputes the shared drag centre from the display size.
     */
    public TvScreenGSYVideoPlayer(Context context) {
        super(context);
        getDisplay(context);
    }
    public TvScreenGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        getDisplay(context);
    }

    /**
     * Used for the full-window copy; the flag passed here becomes the key-interception flag, so a
     * player built with true handles remote keys unless setmIsIntercept changes it.
     */
    public TvScreenGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
        getDisplay(context);
        // the full-window player takes the remote's keys
        mIsIntercept = fullFlag;
    }

    /**
     * Pause icon and buffering spinner, looked up in initView and toggled by setStateAndUi.
     */
    ImageView imageView;
    CircleRotateLoadingView paringIV;

    /**
     * 需要播放的资源列表
     *
     * @param serialBeans
     */
    public void setSerialBeans(List<SeriesDetailBean.DataBean.SerialBean> serialBeans) {
        // Copies the items into this player's own list, creating it on first use; once cloneParams
        // has made another player share this list, the clear and addAll change both.
        if (this.serialBeans == null) {
            this.serialBeans = new ArrayList();
        }
        this.serialBeans.clear();
        this.serialBeans.addAll(serialBeans);
        size = serialBeans.size();
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }


    /**
     * After the library's own state handling, shows the pause icon only when paused and the
     * spinner only while buffering; other states leave both views unchanged.
     */
    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        switch (state) {
            case CURRENT_STATE_NORMAL:
                break;
            case CURRENT_STATE_PREPAREING:
                break;
            case CURRENT_STATE_PLAYING:
                imageView.setVisibility(View.GONE);
                paringIV.dismiss();
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                imageView.setVisibility(View.GONE);
                paringIV.show();
                break;
            case CURRENT_STATE_PAUSE:
                imageView.setVisibility(View.VISIBLE);
                paringIV.dismiss();
                break;
            case CURRENT_STATE_ERROR:
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                break;
        }
    }

    /**
     * 获取当前选择的 下集
     *
     * @return
     */
    public SeriesDetailBean.DataBean.SerialBean getCurrentNumber() {
        // Returns the current episode, falling back to the last one when select is past the end,
        // or null when the list is missing or empty.
        if (serialBeans != null && serialBeans.size() > 0) {
            if (select >= serialBeans.size()) {
                return serialBeans.get(serialBeans.size() - 1);
            }
            return serialBeans.get(select);
        }
        return null;
    }

    public void setCurrentNumber() {
        // Moves the open dialog's highlight to select; does nothing when no dialog is open.
        if (bottomSheetDialog == null) {
            return;
        }
        bottomSheetDialog.setSeriesIndex(select);
    }

    /**
     * 获得当前集数
     *
     * @return
     */
    public int getSelectNumber() {
        return select;
    }

    /**
     * 自动播放下一集
     */
    public void palyNextSeries() {
        // Advances select but steps back when that passes the end, so the last episode replays.
        // Example: 10 episodes, select 9 becomes 10, 10 + 1 > 10, so it returns to 9. Unlike
        // playSelectItem it saves no series_id and keeps the current definition level.
        select++;
        if (select + 1 > serialBeans.size()) {
            select--;
        }
        setUp(getAppointDefinitonUrl(), true, serialBeans.get(select).getNumber());
        startPlayLogic();
        setTitle();
    }

    public void setDefinitonFlag(int definitonFlag) {
        this.definitonFlag = definitonFlag;
    }

    /**
     * 播放选中的集数
     *
     * @param selectNum
     */
    public void playSelectItem(int selectNum) {
        // Saves the index under series_id before checking the list, so it is stored even when
        // nothing can play; then plays at the current definition level.
        select = selectNum;
        // 保存 上次观看的 集数
        SPUtils.put(getContext(), "series_id", select);
        if (serialBeans == null) {
            return;
        }
        if (serialBeans.size() == 0) {
            return;
        }
        setUp(getAppointDefinitonUrl(), true, serialBeans.get(select).getNumber());
        startPlayLogic();
        setTitle();
    }

    /**
     * 播放 选中的集数
     * 跟据用户是否是会员选择 各个 分辨率的 视频
     *
     * @param selectNum
     */
    public void playFirstSelectItem(int selectNum) {
        // Same as playSelectItem, but the URL is chosen by membership through getDefinitionUrl,
        // which also sets definitonFlag.
        select = selectNum;
        // 保存 上次观看的 集数
        SPUtils.put(getContext(), "series_id", select);
        if (serialBeans == null) {
            return;
        }
        if (serialBeans.size() == 0) {
            return;
        }
        setUp(getDefinitionUrl(), true, serialBeans.get(select).getNumber());
        startPlayLogic();
        setTitle();
    }

    /**
     * 初次选择后选择 选集 首次初始化 播放地址和播放时长
     *
     * @param selectNum
     * @param time
     */
    public void playSelectHistoryItem(int selectNum, int time) {
        select = selectNum;
        // 保存 上次观看的 集数
        SPUtils.put(getContext(), "series_id", select);
        if (serialBeans == null) {
            return;
        }
        if (serialBeans.size() == 0) {
            return;
        }
        // An out-of-range index returns after the index has been saved, without playing.
        if (select > serialBeans.size() - 1) {
            return;
        }
        setUp(getDefinitionUrl(), true, serialBeans.get(select).getNumber());
        // setSeekOnStart comes before startPlayLogic so the saved time in ms applies to this
        // start.
        setSeekOnStart(time);
        startPlayLogic();
        setTitle();
    }


    /**
     * 切换清晰度后在全屏播放器上从当前进度继续播放
     */
    public void playDefinitionItem() {
        if (serialBeans == null) {
            return;
        }
        if (serialBeans.size() == 0) {
            return;
        }
        // Position is read from the on-screen player before setUp replaces the source, then passed
        // to setSeekOnStart so the new definition continues from there.
        int currentPositionWhenPlaying = getCurrentTVPalyer().getCurrentPositionWhenPlaying();
        // Plays on the full-window player; the second setUp argument, the cache-while-playing
        // flag, is false here, unlike the other play paths.
        getFullWindowPlayer().setUp(getAppointDefinitonUrl(), false, serialBeans.get(select).getNumber());
        getFullWindowPlayer().setSeekOnStart(currentPositionWhenPlaying);
        getFullWindowPlayer().startPlayLogic();
    }

    /**
     * 在全屏播放器上播放第 selectItem 集
     */
    public void playSelectAllScreenItem(int selectItem) {
        ((TvScreenGSYVideoPlayer) getFullWindowPlayer()).select = selectItem;
        // The title shows only the series name until setTitle appends the episode number in
        // fullscreen.
        getCurrentTVPalyer().mTitleTextView.setText(seriesName);
        select = selectItem;
        if (serialBeans == null) {
            return;
        }
        if (serialBeans.size() == 0) {
            return;
        }
        getFullWindowPlayer().setUp(getAppointDefinitonUrl(), true, serialBeans.get(select).getNumber());
        getFullWindowPlayer().startPlayLogic();
        setTitle();
        // Moves the dialog highlight only if a dialog is still referenced; loadIndex has already
        // cleared its own reference.
        setCurrentNumber();
    }


    /**
     * Only in fullscreen: writes series name plus episode number into the on-screen player's
     * title; select must be a valid index.
     */
    private void setTitle() {
        if (isIfCurrentIsFullscreen()) {
            GSYBaseVideoPlayer currentPlayer = getCurrentPlayer();
            if (currentPlayer != null) {
                TvScreenGSYVideoPlayer tvScreenGSYVideoPlayer = (TvScreenGSYVideoPlayer) currentPlayer;
                String number = serialBeans.get(select).getNumber();
                tvScreenGSYVideoPlayer.mTitleTextView.setText(seriesName + number);
            }
        }
    }

    /**
     * 获得当前播放的指定清晰度的播放地址
     *
     * @return
     */
    private String getAppointDefinitonUrl() {
        // Looks up the URL for definitonFlag and, if that level is missing or empty, falls back to
        // getHighUrl, which rewrites definitonFlag. Example: flag 3 with no sd URL but an fhd URL
        // returns fhd and sets the flag to 1. Returns null when the list is missing or select is
        // out of range, and an empty string when no level has a URL.
        if (serialBeans == null) {
            return null;
        }
        int size = serialBeans.size();
        if (size <= select) {
            return null;
        }
        String playerUrl = "";
        SeriesDetailBean.DataBean.SerialBean serialBean = serialBeans.get(select);
        if (definitonFlag == 1) {
            SeriesDetailBean.DataBean.SerialBean.FhdBean fhd = serialBean.getFhd();
            if (fhd != null) {
                String url = fhd.getUrl();

                if (url != null && !TextUtils.isEmpty(url)) {
                    playerUrl = url;
                }
            }
        } else if (definitonFlag == 2) {
            SeriesDetailBean.DataBean.SerialBean.HdBean hd = serialBean.getHd();
            if (hd != null) {
                String url = hd.getUrl();
                if (url != null && !TextUtils.isEmpty(url)) {
                    playerUrl = url;
                }
            }
        } else if (definitonFlag == 3) {
            SeriesDetailBean.DataBean.SerialBean.SdBean sd = serialBean.getSd();
            if (sd != null) {
                String url = sd.getUrl();
                if (url != null && !TextUtils.isEmpty(url)) {
                    playerUrl = url;
                }
            }

        }
        if (TextUtils.isEmpty(playerUrl)) {
            //获得高清晰度播放地址
            String highUrl = getHighUrl();
            if (highUrl != null) {
                playerUrl = highUrl;
            }
        }
        Log.i(TAG, "getAppointDefinitonUrl: 最终的获取的播放地址为： " + playerUrl + "当前的清晰度为：" + definitonFlag);
        return playerUrl;
    }

    private String getDefinitionUrl() {
        // The membership flag comes from shared preferences and defaults to false, so without a
        // stored value the lower-definition order is used.
        boolean member = (boolean) SPUtils.get(getContext(), "is_member", false);
        if (member) {
            //是会员 高清播放 fhd > hd > sd
            return getHighUrl();
        } else {
            //非会员 hd > sd > fhd
            return getLowUrl();
        }
    }

    /**
     * 获得低清晰度播放地址
     *
     * @return
     */
    private String getLowUrl() {
        // Tries hd, then sd, then fhd, setting definitonFlag to the level returned; null when no
        // level has a URL or select is out of range.
        if (serialBeans == null) {
            return null;
        }

        int size = serialBeans.size();
        if (size <= select) {
            return null;
        }
        SeriesDetailBean.DataBean.SerialBean serialBean = serialBeans.get(select);
        // 非会员 hd > sd > fhd
        SeriesDetailBean.DataBean.SerialBean.HdBean hd = serialBean.getHd();
        String hdUrl = hd == null ? null : hd.getUrl();
        if (hdUrl != null && !TextUtils.isEmpty(hdUrl)) {
            definitonFlag = 2;
            return hdUrl;
        } else {
            SeriesDetailBean.DataBean.SerialBean.SdBean sd = serialBean.getSd();
            String sdUrl = sd == null ? null : sd.getUrl();
            if (sdUrl != null && !TextUtils.isEmpty(sdUrl)) {
                definitonFlag = 3;
                return sdUrl;
            } else {
                SeriesDetailBean.DataBean.SerialBean.FhdBean fhd = serialBean.getFhd();
                String fhdUrl = fhd == null ? null : fhd.getUrl();
                if (fhdUrl != null && !TextUtils.isEmpty(fhdUrl)) {
                    definitonFlag = 1;
                    return fhdUrl;
                } else {
                    return null;
                }

            }
        }


    }

    /**
     * 获得高清晰度播放地址
     *
     * @return
     */
    private String getHighUrl() {
        // Tries fhd, then hd, then sd, setting definitonFlag to the level returned; null when no
        // level has a URL or select is out of range.
        if (serialBeans == null) {
            return null;
        }
        int size = serialBeans.size();
        if (size <= select) {
            return null;
        }
        SeriesDetailBean.DataBean.SerialBean serialBean = serialBeans.get(select);
        // 会员 fhd > hd > sd
        SeriesDetailBean.DataBean.SerialBean.FhdBean fhd = serialBean.getFhd();
        String fhdUrl = fhd == null ? null : fhd.getUrl();
        if (fhdUrl != null && !TextUtils.isEmpty(fhdUrl)) {
            definitonFlag = 1;
            return fhdUrl;
        } else {
            SeriesDetailBean.DataBean.SerialBean.HdBean hd = serialBean.getHd();
            String hdUrl = hd == null ? null : hd.getUrl();
            if (hdUrl != null && !TextUtils.isEmpty(hdUrl)) {
                definitonFlag = 2;
                return hdUrl;
            } else {
                SeriesDetailBean.DataBean.SerialBean.SdBean sd = serialBean.getSd();
                String sdUrl = sd == null ? null : sd.getUrl();
                if (sdUrl != null && !TextUtils.isEmpty(sdUrl)) {
                    definitonFlag = 3;
                    return sdUrl;
                } else {
                    return null;
                }

            }
        }

    }

    /**
     * 设置是否拦截遥控器按键
     *
     * @param mIsIntercept
     */
    public void setmIsIntercept(boolean mIsIntercept) {
        this.mIsIntercept = mIsIntercept;
    }

    @Override
    protected void init(Context context) {
        // After the library's setup, creates the presenter with the stored uid, which defaults to
        // an empty string, and looks up the pause icon and spinner.
        super.init(context);
        String uid = (String) SPUtils.get(context, "uid", "");
        seriesDetailPresenter = new SeriesDetailPresenter(this, uid);
        initDefiniton();
        initView();
    }

    private void initDefiniton() {
    }

    private void initView() {
        imageView = findViewById(R.id.tv_player_pause_iv);
        paringIV = findViewById(R.id.tv_player_paring_iv);
    }
    @Override
    public int getLayoutId() {
        // The layout must contain tv_player_pause_iv and tv_player_paring_iv, which initView looks
        // up.
        return R.layout.tv_screen_layout;
    }

    /**
     * 播放完成之后
     */
    @Override
    protected void changeUiToCompleteClear() {
        super.changeUiToCompleteClear();
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        //不显示缓冲图标
    }

    /**
     * 开始播放时不改变控制界面
     */
    @Override
    public void changeUiToPlayingShow() {
    }

    /**
     * 暂停时不改变控制界面
     */
    @Override
    protected void changeUiToPauseShow() {
        Log.i(TAG, "changeUiToPauseShow: mIsIntercept  ；" + mIsIntercept);
        Log.i(TAG, "changeUiToPauseShow: ");
    }

    @Override
    protected void changeUiToPreparingShow() {
        // Preparing only starts the timer that hides the controls on the on-screen player.
        getCurrentTVPalyer().startDismissControlViewTimer();
    }

    @Override
    public void changeUiToNormal() {
        //切换恢复默认状态时 保证都隐藏底部和上部
        Log.i(TAG, "changeUiToNormal: ");
        // Hides the top and bottom bars when the player returns to its initial state.
        getCurrentTVPalyer().setViewShowState(mTopContainer, INVISIBLE);
        getCurrentTVPalyer().setViewShowState(mBottomContainer, INVISIBLE);
    }

    /**
     * Empty override: the library's periodic progress updates are not started for this player,
     * including where the CANCLE branch calls it.
     */
    @Override
    protected void startProgressTimer() {
        //不启动进度更新计时器
    }

    @Override
    public void initUIState() {
        super.initUIState();
    }

    @Override
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        // Runs when the library copies settings from one player to another: the episode index and
        // definition are copied, the list reference is shared rather than duplicated, and the
        // pending seek target moves along.
        super.cloneParams(from, to);
        TvScreenGSYVideoPlayer fromTvScreenGSYVideoPlayer = (TvScreenGSYVideoPlayer) from;
        TvScreenGSYVideoPlayer tvScreenGSYVideoPlayer = (TvScreenGSYVideoPlayer) to;
        tvScreenGSYVideoPlayer.select = fromTvScreenGSYVideoPlayer.select;
        tvScreenGSYVideoPlayer.serialBeans = fromTvScreenGSYVideoPlayer.serialBeans;
        tvScreenGSYVideoPlayer.definitonFlag = fromTvScreenGSYVideoPlayer.definitonFlag;

        Log.i(TAG, "change   cloneParams: ");
        tvScreenGSYVideoPlayer.getCurrentTVPalyer().mSeekTimePosition = fromTvScreenGSYVideoPlayer.getCurrentTVPalyer().mSeekTimePosition;
    }

    private TvScreenGSYVideoPlayer getCurrentTVPalyer() {
        return (TvScreenGSYVideoPlayer) getCurrentPlayer();
    }

    @Override
    public GSYVideoViewBridge getGSYVideoManager() {
        return super.getGSYVideoManager();
    }

    /**
     * 退出全屏时隐藏控制栏，并同步剧集、清晰度和进度
     */
    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {

        // On leaving fullscreen, the full-window player's seek target is read and its progress
        // dialog closed before the superclass switches back; this local currentPosition hides the
        // field and stays 0 when there is no full-window player.
        TvScreenGSYVideoPlayer fullWindowPlayer = (TvScreenGSYVideoPlayer) getFullWindowPlayer();
        int currentPosition = 0;
        if (fullWindowPlayer != null) {
            currentPosition = fullWindowPlayer.getCurrentTVPalyer().mSeekTimePosition;
            Log.i(TAG, "resolveNormalVideoShow: tvPlayer is not ");
            fullWindowPlayer.dismissProgressDialog();
        }

        if (gsyVideoPlayer != null) {
            TvScreenGSYVideoPlayer tvScreenGSYVideoPlayer = (TvScreenGSYVideoPlayer) gsyVideoPlayer;
            getCurrentTVPalyer().setViewShowState(mBottomContainer, INVISIBLE);
            getCurrentTVPalyer().setViewShowState(mTopContainer, INVISIBLE);
            // The episode and definition chosen in fullscreen carry back to this player.
            select = tvScreenGSYVideoPlayer.select;
            definitonFlag = tvScreenGSYVideoPlayer.definitonFlag;
            Log.i(TAG, "change  resolveNormalVideoShow: mSeekTimePosition  :" + getCurrentTVPalyer().mSeekTimePosition);
            getCurrentTVPalyer().mSeekTimePosition = currentPosition;
        }
        // Called last so the synced values are in place when the library restores the normal view.
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
    }

    @Override
    public void setGSYVideoProgressListener(GSYVideoProgressListener gsyVideoProgressListener) {
        super.setGSYVideoProgressListener(gsyVideoProgressListener);
    }

    public void setGo() {
        getCurrentTVPalyer().setViewShowState(mTopContainer, INVISIBLE);
        getCurrentTVPalyer().setViewShowState(mBottomContainer, INVISIBLE);
    }

    /**
     * Size in pixels of the default display, read through WindowManager.
     */
    public static Point getDisplaySize(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);

        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        return point;
    }

    //初始化滑动的坐标
    private static void getDisplay(Context context) {
        // The display centre becomes both the simulated touch-down point and the resting drag
        // position; a 1920 x 1080 display gives pointX 960 and pointY 540.
        Point displaySize = getDisplaySize(context);
        pointX = displaySize.x / 2;
        pointY = displaySize.y / 2;
        moveX = pointX;
        moveY = pointY;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Both branches defer to the superclass, so the intercept flag has no effect on key-up.
        if (!mIsIntercept) {
            return super.onKeyUp(keyCode, event);
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //未拦截时交给默认处理
        if (!mIsIntercept) {

            return super.onKeyDown(keyCode, event);
        }
        //处理全屏状态下 所有的按键事件

        switch (keyCode) {
            // With interception on, every key except the two volume keys returns true; those go to
            // the superclass so the system volume still changes.
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                return super.onKeyDown(keyCode, event);
            // KEYCODE_UNKNOWN and the down key both build a new dialog from the on-screen player's
            // episode and definition, wired to seriesItemListener.
            case KeyEvent.KEYCODE_UNKNOWN://打开 选集弹窗
                bottomSheetDialog = new SeriesBottomSheetDialog(mContext, R.style.Dialog_My_Fullscreen
                        , serialBeans, getCurrentTVPalyer().select, getCurrentTVPalyer().definitonFlag);
                bottomSheetDialog.setChangeListener(seriesItemListener);
                bottomSheetDialog.show();
                break;
            case KeyEvent.KEYCODE_SOFT_LEFT:
                getCurrentTVPalyer().onClickUiToggle();
                break;
            // Each arrow press shows the UI in locked fullscreen, starts a session on the first
            // press, queues one step and pushes the commit back. resetTime removes every pending
            // CANCLE, including the one just queued with a 100 ms delay, so the seek commits 2,500
            // ms after the last arrow press.
            case KeyEvent.KEYCODE_DPAD_LEFT:
                //1.点击ui
                onClickUi();
                firstKeyDown();
                mHandler.sendEmptyMessage(LEFT);
                mHandler.sendEmptyMessageDelayed(CANCLE, 100);
                //一段时间内没有再收到方向键就处理滑动距离
                resetTime();
                break;

            case KeyEvent.KEYCODE_DPAD_RIGHT:
                onClickUi();
                //2.模拟按下
                firstKeyDown();
                mHandler.sendEmptyMessage(RIGHT);
                mHandler.sendEmptyMessageDelayed(CANCLE, 100);
                //一段时间内没有再收到方向键就处理滑动距离
                resetTime();
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                //弹出选集弹窗
                bottomSheetDialog = new SeriesBottomSheetDialog(mContext, R.style.Dialog_My_Fullscreen
                        , serialBeans, getCurrentTVPalyer().select, getCurrentTVPalyer().definitonFlag);
                bottomSheetDialog.setChangeListener(seriesItemListener);
                bottomSheetDialog.show();
                break;
            case KeyEvent.KEYCODE_BACK:
                // With a dialog open, back only closes it, and requestFocus returns key focus to
                // the player.
                if (bottomSheetDialog != null) {
                    bottomSheetDialog.dismiss();
                    bottomSheetDialog = null;
                    requestFocus();
                    return true;
                }
                // Otherwise leaves fullscreen; the boolean returned by backFromFull becomes the
                // new intercept flag.
                mIsIntercept = backFromFull(mContext);
                break;
            case KeyEvent.KEYCODE_DPAD_UP:
                getCurrentTVPalyer().onClickUiToggle();
                break;
            case KeyEvent.KEYCODE_ENTER:// 暂停
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            case KeyEvent.KEYCODE_DPAD_CENTER:
                // While buffering, and while an arrow-key seek session is running, these keys are
                // consumed without effect.
                int currentState = getCurrentTVPalyer().getCurrentState();
                if (currentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
                    //正在缓冲时禁止调用任何方法
                    return true;
                }
                if (speedKeySlide) {
                    return true;
                }
                switch (currentState) {
                    case CURRENT_STATE_NORMAL:
                        break;
                    case CURRENT_STATE_PREPAREING:
                        break;
                    case CURRENT_STATE_PLAYING:
                        getCurrentTVPalyer().onVideoPause();
                        break;
                    case CURRENT_STATE_PAUSE:
                        // Resumes with the library's resume-with-seek flag set to false.
                        getCurrentTVPalyer().onVideoResume(false);
                        break;
                    case CURRENT_STATE_ERROR:
                        break;
                    case CURRENT_STATE_AUTO_COMPLETE:
                        // 在完成状态下点击播放 从头重新播放
                        startPlayLogic();
                        isPlayComplete = false;
                        getCurrentTVPalyer().mSeekTimePosition = 0;
                        mProgressBar.setProgress(0);
                        break;
                    case CURRENT_STATE_PLAYING_BUFFERING_START:
                        break;
                }
                break;
            default:
                break;
        }

        // Unhandled keys are consumed as well, so they do not reach the superclass while
        // interception is on.
        return true;
    }

    /**
     * 用左右键模拟触摸滑动来调整进度
     */
    private void keyMove() {
        // Feeds the drag offset moveX - pointX into the library's touch handling. The first call,
        // made only while no gesture type is set, passes the absolute horizontal offset and zero
        // vertical offset so the library can classify the gesture; touchSurfaceMove then
        // recomputes mSeekTimePosition.
        if (((getCurrentTVPalyer().mIfCurrentIsFullscreen && getCurrentTVPalyer().mIsTouchWigetFull) ||
                (getCurrentTVPalyer().mIsTouchWiget && !getCurrentTVPalyer().mIfCurrentIsFullscreen))
                && !getCurrentTVPalyer().mChangePosition
                && !getCurrentTVPalyer().mChangeVolume
                && !getCurrentTVPalyer().mBrightness){
            getCurrentTVPalyer().touchSurfaceMoveFullLogic(Math.abs(moveX - pointX),
                    0);
        }
        getCurrentTVPalyer().touchSurfaceMove(moveX - pointX,
                0, pointY);
        getCurrentTVPalyer().mBottomContainer.setVisibility(View.VISIBLE);
        // A duration of 0 is replaced by 1 to avoid dividing by zero; progress is a percentage, so
        // 900,000 of 3,600,000 ms gives 25.
        int total = getDuration() == 0 ? 1 : getDuration();
        Log.i(TAG, "keyMove: mSeekTimePosition--->" + getCurrentTVPalyer().mSeekTimePosition + "duration: " + total);
        getCurrentTVPalyer().onProgressChanged(getCurrentTVPalyer().mProgressBar, getCurrentTVPalyer().mSeekTimePosition * 100 / total, true);
    }

    @Override
    protected void touchSurfaceUp() {
        super.touchSurfaceUp();
    }

    @Override
    protected void touchSurfaceMove(float deltaX, float deltaY, float y) {

        // Width and height are taken swapped from the library's screen fields in landscape;
        // without an activity context both stay 0.
        int curWidth = 0;
        int curHeight = 0;
        if (getActivityContext() != null) {
            if (CommonUtil.getCurrentScreenLand((Activity) getActivityContext())) {
                curWidth = mScreenHeight;
            } else {
                curWidth = mScreenWidth;
            }
            if (CommonUtil.getCurrentScreenLand((Activity) getActivityContext())) {
                curHeight = mScreenWidth;
            } else {
                curHeight = mScreenHeight;
            }
            Log.i(TAG, "touchSurfaceMove:curWidth： " + curWidth + "\ncurHeight: " + curHeight);
        }
        Log.i(TAG, "touchSurfaceMove: mChangePosition");
        if (mChangePosition) {
            int totalTimeDuration = getDuration();
            // Target = mDownPosition + duration x offset / width / mSeekRatio. Example: 3,600,000
            // ms, offset 125, width 1920 and ratio 1 give 3,600,000 x 125 / 1920 = 234,375 ms past
            // mDownPosition. Only the upper bound is clamped here; negative targets are handled in
            // the CANCLE branch.
            getCurrentTVPalyer().mSeekTimePosition = (int) (mDownPosition + (totalTimeDuration * deltaX / curWidth / mSeekRatio));
            Log.i(TAG, "touchSurfaceMove: mSeekTimePosition--->" + getCurrentTVPalyer().mSeekTimePosition);
            if (getCurrentTVPalyer().mSeekTimePosition > totalTimeDuration)
                getCurrentTVPalyer().mSeekTimePosition = totalTimeDuration;
            String seekTime = CommonUtil.stringForTime(getCurrentTVPalyer().mSeekTimePosition);
            String totalTime = CommonUtil.stringForTime(totalTimeDuration);
            Log.i(TAG, "touchSurfaceMove: seekTime: " + seekTime + "\ntotalTime: " + totalTime);

            showProgressDialog(deltaX, seekTime, getCurrentTVPalyer().mSeekTimePosition, totalTime, totalTimeDuration);
        } else if (mChangeVolume) {
            Log.i(TAG, "touchSurfaceMove: mChangeVolume");
            // Upward drags raise the volume: the vertical offset is negated, and a drag of one
            // third of the height spans the full volume range.
            deltaY = -deltaY;
            int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            float deltaV = max * deltaY * 3 / curHeight;
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mGestureDownVolume + (int) deltaV, 0);
            showVolumeDialog(-deltaY, (int) (((mGestureDownVolume * 100 / max) + deltaY * 3 * 100 / curHeight)));
        } else if (mBrightness) {
            Log.i(TAG, "touchSurfaceMove: mBrightness");
            // Brightness changes only once the vertical movement passes mThreshold, and mDownY
            // moves so the next step is measured from here.
            if (Math.abs(deltaY) > mThreshold) {
                onBrightnessSlide(-deltaY / curHeight);
                mDownY = y;
            }
        }
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Log.i(TAG, "onProgressChanged: " + seekBar + "\nprogress : " + progress + "boolean fromUser: " + fromUser);
        super.onProgressChanged(seekBar, progress, fromUser);
    }

    /**
     * 点击按键时出现隐藏底部和顶部区域
     */

    private void onClickUi() {
        // Toggles the bars and restarts the hide timer only in locked fullscreen where locking is
        // needed; otherwise arrow presses leave the bars alone here.
        if (getCurrentTVPalyer().mIfCurrentIsFullscreen && getCurrentTVPalyer().mLockCurScreen
                && getCurrentTVPalyer().mNeedLockFull) {
            Log.i(TAG, "onClickUi: ");
            getCurrentTVPalyer().onClickUiToggle();
            getCurrentTVPalyer().startDismissControlViewTimer();
        }
    }

    /**
     * 滑动结束后跳转到进度条对应的位置
     *
     * @param seekBar
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Reports the seekbar release to the callback, using the fullscreen variant when
        // fullscreen.
        if (mVideoAllCallBack != null && isCurrentMediaListener()) {
            if (isIfCurrentIsFullscreen()) {
                Debuger.printfLog("onClickSeekbarFullscreen");
                mVideoAllCallBack.onClickSeekbarFullscreen(mOriginUrl, mTitle, this);
            } else {
                Debuger.printfLog("onClickSeekbar");
                mVideoAllCallBack.onClickSeekbar(mOriginUrl, mTitle, this);
            }
        }
        if (getGSYVideoManager() != null && mHadPlay) {
            try {
                // Progress is a percentage: 25 on 3,600,000 ms seeks to 900,000. The product is an
                // int, so it stays in range only while progress x duration is below 2,147,483,647;
                // errors from the seek are logged, not thrown.
                int time = seekBar.getProgress() * getDuration() / 100;
                getGSYVideoManager().seekTo(time);
            } catch (Exception e) {
                Debuger.printfWarning(e.toString());
            }
        }
        mHadSeekTouch = false;
    }

    public void resetTime() {
        // Replaces any pending commit with one 2,500 ms from now; each arrow press calls it, so
        // repeated presses keep the session open.
        mHandler.removeMessages(CANCLE);
        mHandler.sendEmptyMessageDelayed(CANCLE, 2500);
    }

    private void firstKeyDown() {
        // Only on the first press of a session: simulates a touch-down at the display centre,
        // which fixes the drag origin, and starts seekbar tracking unless the target is at or past
        // the end or playback has completed.
        if (firstKeyDown) {
            //首次按下左右键时模拟按下屏幕中心
            getCurrentTVPalyer().touchSurfaceDown(pointX, pointY);
            firstKeyDown = false;
            if (getCurrentTVPalyer().mSeekTimePosition < getDuration() && !isPlayComplete) {
                getCurrentTVPalyer().onStartTrackingTouch(mProgressBar);
            }
        }
    }

    @Override
    protected void dismissProgressDialog() {
        // Closes the on-screen player's progress dialog and clears its reference; exceptions from
        // dismiss, such as the IllegalArgumentException Dialog.dismiss can throw once its window
        // is detached, are printed and ignored.
        try {
            if (getCurrentTVPalyer().mProgressDialog != null) {
                getCurrentTVPalyer().mProgressDialog.dismiss();
                getCurrentTVPalyer().mProgressDialog = null;
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static setter, so the flag is shared by every instance.
     */
    public static void setPlayComplete(boolean playComplete) {
        isPlayComplete = playComplete;
    }

    @Override
    public void loadSerialInfoSuccess(SerialInfoBean serialInfoBean) {
        // Copies the refreshed sd, hd and fhd entries into the item of serialBeans with the
        // returned id, then continues the request recorded in updateUrlType. If no item has that
        // id, nothing plays and updateUrlType keeps its value.
        SeriesDetailBean.DataBean.SerialBean eventSerialBean = serialInfoBean.getData();
        for (int i = 0; i < serialBeans.size(); i++) {
            SeriesDetailBean.DataBean.SerialBean serialBean = serialBeans.get(i);
            if (serialBean.getId() == eventSerialBean.getId()) {
                serialBean.setSd(eventSerialBean.getSd());
                serialBean.setHd(eventSerialBean.getHd());
                serialBean.setFhd(eventSerialBean.getFhd());
                if (updateUrlType == 1) {
                    // 切换清晰度
                    playDefinitionItem();
                } else if (updateUrlType == 2) {
                    // 切换剧集
                    playSelectAllScreenItem(i);
                }
                // Reset after use so a later refresh does not replay the same request.
                updateUrlType = 0;
                break;
            }
        }
    }

}
