/*
 * Shows a TV detail and playback screen for one video series. On creation it reads launch extras,
 * binds views, attaches focus and remote-key handlers, and asks SeriesDetailPresenter for details,
 * the episode list and membership data. The presenter answers through the SeriesDetailIView
 * callbacks. They fill the text views, build the episode and recommendation lists, and start
 * playback at episode zero or at the saved history episode and position. Picking an episode
 * requests its info, and loadSerialInfoSuccess copies the returned quality fields into the shared
 * serialBeans list before playing that index. The flags mClickInterpre, mIsIntercept and mIsFirst
 * hold back remote-key actions until the player is prepared, the details have loaded and no dialog
 * is open.
 */
package com.rentezo.tvplayer;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.pigcoresupportlibrary.PigCoreApplication;
import com.example.pigcoresupportlibrary.bean.UserMemberWrapperBean;
import com.example.pigcoresupportlibrary.utils.DataUtils;
import com.example.pigcoresupportlibrary.utils.SPUtils;
import com.example.pigcoresupportlibrary.utils.window.WindowUtils;
import com.example.pigcoresupportlibrary.utils.view_f.ToastCustom;
import com.rentezo.tvplayer.adapter.SeriesDetailItemAdapter;
import com.rentezo.tvplayer.adapter.SeriesItemAdapter;
import com.rentezo.tvplayer.adapter.SeriesLikeAdapter;
import com.rentezo.tvplayer.mvp.contract.SeriesDetailContract;
import com.rentezo.tvplayer.mvp.model.SeriesDetailBean;
import com.rentezo.tvplayer.mvp.model.bean.CollcetSeriesRequestBean;
import com.rentezo.tvplayer.mvp.model.bean.DCollcetSeriesRequestBean;
import com.rentezo.tvplayer.mvp.model.bean.SerialInfoBean;
import com.rentezo.tvplayer.mvp.model.bean.VideoTimeBean;
import com.rentezo.tvplayer.mvp.presenter.SeriesDetailPresenter;
import com.rentezo.tvplayer.player.TvScreenGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;

import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

public class MainTvActivity extends Activity implements SeriesDetailContract.SeriesDetailIView, CustomAdapt {

    private TextView nickTv;
    private TvScreenGSYVideoPlayer tvgsyVideoPlayer;
    private TextView seriesName;
    private TextView seriesScore;
    private TextView seriesArea;
    private TextView seriesYear;
    private TextView seriesTag;
    private TextView seriesDoctor;
    private TextView seriesDes;
    private TextView seriesUpdate;
    private RecyclerView seriesDetailItemRy;
    private RecyclerView seriesItemRy;
    private RecyclerView seriesLikeRy;
    private LinearLayout historyLy;
    private LinearLayout searchLy;
    private TextView openMemberTV;
    private TextView seriesLikeTitle;
    /**
     * Series id set from the launch extra. It is passed to the presenter and used for the collect
     * and uncollect calls.
     */
    int vod_id;
    private SeriesDetailPresenter seriesDetailPresenter;
    /**
     * True while the description dialog may be opened. It is cleared when the dialog is shown and
     * set again by onFousedDialogView, so repeated key presses open only one dialog.
     */
    private boolean mIsFirst = true;
    /**
     * Starts true and turns false in the player's onPrepared callback. Until then, the fullscreen
     * key handlers ignore ENTER and DPAD_CENTER.
     */
    private boolean mClickInterpre = true;
    /**
     * Starts true and turns false in loadSuccess, so the description dialog can't open before the
     * series details exist.
     */
    private boolean mIsIntercept = true;
    private SeriesItemAdapter seriesItemAdapter;
    private SeriesDetailItemAdapter seriesDetailItemAdapter;
    private SeriesLikeAdapter seriesLikeAdapter;
    private ImageView seriesCollectTv;
    private ImageView headUser;
    private LinearLayout collcetLy, allScreenLayout, twoContentLy;
    private ImageView contentMoreIv;
    private View viewone, viewtwo, viewthree;
    private Context mContext;
    /**
     * Mirrors whether the series is collected. The collect key uses it to choose between
     * collectSeries and delectCollectSeries, and the success callbacks keep it in sync.
     */
    private boolean mIsCollcet;
    /**
     * Playback position and one-based episode number from the launch extras. They are used only
     * when mIsHistory is true, to resume that episode; number 3 plays list index 2.
     */
    int progress_at;
    int number;
    boolean mIsHistory;
    /**
     * Episode list shared by the player, the episode-change listener and loadSerialInfoSuccess. It
     * stays null until setSeriesDetailItem runs.
     */
    private List<SeriesDetailBean.DataBean.SerialBean> serialBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ARouter injection must come before initData, because the presenter is built with vod_id.
        // initView must come before the listener and data steps, because they use the views and
        // mContext that it assigns.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ARouter.getInstance().inject(this);
        PigCoreApplication.getInstance().addActivity(this);
        initView();
        initFocusChangeListener();
        initListener();
        initData();
        initPalyer();
        setVisiable(openMemberTV, this);
    }

    /**
     * Shows the view when the stored "check" preference is 1 or absent (the default is 1). Any
     * other value makes the view INVISIBLE, which keeps its layout space.
     */
    public static void setVisiable(View view, Context mContext) {
        int mIsNormalMember = (int) SPUtils.get(mContext, "check", 1);
        boolean mIsMember = mIsNormalMember == 1 ? false : true;
        if (mIsMember) {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    private void initPalyer() {
        // Gives the player initial focus. Its focus listener then draws the focused border and
        // scales it up.
        tvgsyVideoPlayer.requestFocus();
        tvgsyVideoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                tvgsyVideoPlayer.setmIsIntercept(false);
                // The player's select number is zero-based while both adapters take one-based
                // indexes. Episode index 0 becomes highlight 1.
                int selectNumber = tvgsyVideoPlayer.getSelectNumber();
                seriesItemAdapter.setSeriesindex(selectNumber + 1);
                seriesItemAdapter.notifyDataSetChanged();
                seriesDetailItemAdapter.setSeriesIndex(selectNumber + 1);
                tvgsyVideoPlayer.setGo();
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                // The cast assumes the second callback argument is the TvScreenGSYVideoPlayer.
                // That player then advances to the next episode on its own.
                TvScreenGSYVideoPlayer gsyVideoPlayer = (TvScreenGSYVideoPlayer) objects[1];
                gsyVideoPlayer.palyNextSeries();
            }

            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                // The first prepared video unlocks the fullscreen key handlers. Nothing in this
                // class sets the flag back to true.
                mClickInterpre = false;
            }
        });
        IjkPlayerManager.setLogLevel(8);
    }

    private void initData() {

        String user_nick_name = (String) SPUtils.get(mContext, "user_name", "");
        // An empty or missing stored name is replaced by a fixed default label.
        user_nick_name = TextUtils.isEmpty(user_nick_name) ? "用户" : user_nick_name;
        nickTv.setText(user_nick_name);
        String user_pic = SPUtils.getString(mContext, "user_pic", "");
        Glide.with(this).load(user_pic).diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(headUser);

        // The presenter gets the launch vod_id and the stored uid, falling back to an empty
        // string. Its three fetches answer asynchronously through the view callbacks below.
        String uid = (String) SPUtils.get(this, "uid", "");
        seriesDetailPresenter = new SeriesDetailPresenter(vod_id, this, uid);
        seriesDetailPresenter.fetch();
        seriesDetailPresenter.fetchpage();
        seriesDetailPresenter.fetchMemberInfo();
    }

    private void initFocusChangeListener() {
        nickTv.setOnFocusChangeListener(onFocusChangeListener);
        searchLy.setOnFocusChangeListener(onFocusChangeListener);
        historyLy.setOnFocusChangeListener(onFocusChangeListener);
        openMemberTV.setOnFocusChangeListener(onFocusChangeListener_q_c);
        allScreenLayout.setOnFocusChangeListener(onFocusChangeListener_q_c);
        collcetLy.setOnFocusChangeListener(onFocusChangeListener_q_c);
        tvgsyVideoPlayer.setOnFocusChangeListener(onFocusChangeListener_f_w);
        twoContentLy.setOnFocusChangeListener(onFocusChangeListener_f_Animation);
    }

    /**
     * Swaps the focused and normal background shapes for the nickname, search and history entries.
     */
    View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            int id = v.getId();
            if (hasFocus) {
                v.setBackground(mContext.getResources().getDrawable(R.drawable.tv_play_nickname_focused_shape));
            } else {
                v.setBackground(mContext.getResources().getDrawable(R.drawable.tv_play_nickname_shape));
            }
        }
    };

    /**
     * Attached to the player. On focus it adds a border and enlarges the view to 1.08x over 200
     * ms; on blur it clears the background and scales back to 1.0.
     */
    View.OnFocusChangeListener onFocusChangeListener_f_w = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            int id = v.getId();
            if (hasFocus) {
                v.setBackground(mContext.getResources().getDrawable(R.drawable.tv_player_foused_shape));
                scaleUp(v);
            } else {
                v.setBackground(null);
                scaleDown(v);
            }
        }
    };

    View.OnFocusChangeListener onFocusChangeListener_f = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            int id = v.getId();
            if (hasFocus) {
                v.setBackground(mContext.getResources().getDrawable(R.drawable.tv_play_nickname_focused_shape));
            } else {
                v.setBackground(mContext.getResources().getDrawable(R.drawable.tv_play_nickname_shape));
            }
        }
    };

    View.OnFocusChangeListener onFocusChangeListener_Animation = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            int id = v.getId();
            if (hasFocus) {
                v.setBackground(mContext.getResources().getDrawable(R.drawable.tv_play_nickname_focused_shape));
            } else {
                v.setBackground(mContext.getResources().getDrawable(R.drawable.tv_play_nickname_shape));
            }
        }
    };

    /**
     * Attached to the description block. Only the focused state gets a background; losing focus
     * removes it.
     */
    View.OnFocusChangeListener onFocusChangeListener_f_Animation = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            int id = v.getId();
            if (hasFocus) {
                v.setBackground(mContext.getResources().getDrawable(R.drawable.tv_play_content_two_focused_shape));
            } else {
                v.setBackground(null);
            }
        }
    };


    /**
     * Focused and normal shapes for the open-member, fullscreen and collect buttons.
     */
    View.OnFocusChangeListener onFocusChangeListener_q_c = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            int id = v.getId();
            if (hasFocus) {
                v.setBackground(mContext.getResources().getDrawable(R.drawable.tv_play_series_collect_fouces_shape));
            } else {
                v.setBackground(mContext.getResources().getDrawable(R.drawable.tv_player_series_collect_shape));
            }
        }
    };

    private void initListener() {
        // Each remote-key handler below returns true for both the down and up events of ENTER and
        // DPAD_CENTER, so the activity's onKeyDown never sees them. The action runs only on
        // ACTION_UP, so one press fires it once.
        nickTv.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        ARouter.getInstance().build("/app/userswitchactivity").navigation();
                    }
                    return true;
                }
                return false;
            }
        });
        allScreenLayout.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
                    // The key is consumed even before the player is prepared; it just does
                    // nothing.
                    if (!mClickInterpre) {
                        if (event.getAction() == KeyEvent.ACTION_UP) {
                            tvgsyVideoPlayer.startWindowFullscreen(mContext, false, false);
                        }
                    }
                    return true;
                }
                return false;
            }
        });

        twoContentLy.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
                    // Opens the description dialog only after loadSuccess has cleared
                    // mIsIntercept. mIsFirst blocks a second dialog until onFousedDialogView runs.
                    if (!mIsIntercept) {
                        if (event.getAction() == KeyEvent.ACTION_UP) {

                            if (mIsFirst == true) {
                                mIsFirst = false;
                                seriesDetailPresenter.showDialog(mContext);
                            }
                        }
                    }
                    return true;
                }
                return false;
            }
        });

        collcetLy.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
                    // The request goes out here, but mIsCollcet and the icon change only in the
                    // success callbacks. A failed request leaves both as they were.
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        if (mIsCollcet) {
                            seriesDetailPresenter.delectCollectSeries(vod_id);
                        } else {
                            seriesDetailPresenter.collectSeries(vod_id);
                        }
                    }
                    return true;
                }
                return false;
            }
        });

        searchLy.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        ARouter.getInstance().build("/app/searchtvactivity").navigation();
                    }
                    return true;
                }
                return false;
            }
        });
        historyLy.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        ARouter.getInstance().build("/app/historicalrecordactivity").navigation();
                    }
                    return true;
                }
                return false;
            }
        });

        openMemberTV.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        ARouter.getInstance().build("/app/openedvipactivity").navigation();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    private void initView() {
        nickTv = findViewById(R.id.tv_player_nickname_tv);
        tvgsyVideoPlayer = findViewById(R.id.tv_player_player);
        allScreenLayout = findViewById(R.id.tv_player_all_screen_ly);
        seriesName = findViewById(R.id.tv_player_series_name);
        seriesScore = findViewById(R.id.tv_player_series_score);
        seriesArea = findViewById(R.id.tv_player_series_area_tv);
        seriesYear = findViewById(R.id.tv_player_series_year_tv);
        seriesTag = findViewById(R.id.tv_player_series_tag_tv);
        seriesDoctor = findViewById(R.id.tv_player_series_doctor_tv);
        seriesDes = findViewById(R.id.tv_player_series_description_tv);
        seriesUpdate = findViewById(R.id.tv_player_update_series_tv);
        seriesDetailItemRy = findViewById(R.id.tv_player_series_detail_item_ry);
        seriesItemRy = findViewById(R.id.tv_player_series_item_ry);
        seriesLikeRy = findViewById(R.id.tv_player_like_series_ry);
        seriesLikeTitle = findViewById(R.id.tv_player_like_series_title_tv);
        historyLy = findViewById(R.id.tv_player_history_ly);
        searchLy = findViewById(R.id.tv_player_search_ly);
        twoContentLy = findViewById(R.id.tv_player_series_more_description_ly);
        collcetLy = findViewById(R.id.tv_player_series_collect_ly);
        openMemberTV = findViewById(R.id.tv_player_open_member_tv);
        seriesCollectTv = findViewById(R.id.tv_player_series_collect_iv);
        headUser = findViewById(R.id.tv_player_touxing_iv);
        contentMoreIv = findViewById(R.id.tv_player_content_more);
        viewone = findViewById(R.id.tv_player_division_one);
        viewtwo = findViewById(R.id.tv_player_division_two);
        viewthree = findViewById(R.id.tv_player_division_add);
        // mContext is first assigned here. The focus listeners and initData dereference it, so
        // they must run after initView.
        mContext = this;
    }

    /**
     * Shows the three divider views once detail text is available.
     */
    private void setThreeVisible() {
        viewone.setVisibility(View.VISIBLE);
        viewtwo.setVisibility(View.VISIBLE);
        viewthree.setVisibility(View.VISIBLE);
    }


    @Override
    protected void onPause() {
        // Pauses before building the history entry, so the posted position is where playback
        // stopped. getVideoData yields null when the player has no current episode.
        tvgsyVideoPlayer.getCurrentPlayer().onVideoPause();
        seriesDetailPresenter.postSeriesHistory(getVideoData());
        super.onPause();
    }

    /**
     * Builds a history record from the player's state. The episode number is stored one-based
     * (select number 4 becomes 5), matching the number extra used to resume.
     */
    private VideoTimeBean getVideoData() {
        VideoTimeBean videoTimeBean = new VideoTimeBean();
        int currentPositionWhenPlaying = tvgsyVideoPlayer.getCurrentPlayer().getCurrentPositionWhenPlaying();
        SeriesDetailBean.DataBean.SerialBean currentNumber = tvgsyVideoPlayer.getCurrentNumber();
        if (currentNumber == null) return null;
        videoTimeBean.setProgress_at(currentPositionWhenPlaying);
        videoTimeBean.setNumber(tvgsyVideoPlayer.getSelectNumber() + 1);
        videoTimeBean.setSerial_id(currentNumber.getId());
        videoTimeBean.setV_id(currentNumber.getVod_id());
        videoTimeBean.setType(1);
        return videoTimeBean;
    }

    @Override
    protected void onResume() {
        // The false argument is passed through to the player's resume on every return to the
        // screen.
        tvgsyVideoPlayer.getCurrentPlayer().onVideoResume(false);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Removes this activity from the application's activity list and releases the current
        // player once the screen is destroyed.
        super.onDestroy();
        PigCoreApplication.getInstance().removeActivity(this);
        tvgsyVideoPlayer.getCurrentPlayer().release();
    }

    @Override
    public void onBackPressed() {
        // Detaches this activity's callback, then releases every video held by GSYVideoManager.
        // The super method is not called here.
        tvgsyVideoPlayer.setVideoAllCallBack(null);
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onFail(String errorInfo) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only key events not consumed by a focused view's own listener reach this method. For
        // ENTER and DPAD_CENTER that mainly means the player view, which has no key listener here.
        switch (keyCode) {
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_DPAD_CENTER:
                if (!mClickInterpre) {
                    dealSureItem();
                }
                break;
            // Back finishes the activity and consumes the event, so the default back handling is
            // skipped.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Goes fullscreen only when the focused view is the player; focus anywhere else is ignored.
     */
    private void dealSureItem() {
        int id = WindowUtils.getFoucsViewId(this);
        if (id == R.id.tv_player_player) {
            tvgsyVideoPlayer.startWindowFullscreen(mContext, false, false);
        }
    }


    /**
     * Returns 0 together with a width base, which AndroidAutoSize treats as "use the global design
     * width" for this screen.
     */
    @Override
    public float getSizeInDp() {
        return 0;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    /**
     * Finds the episode whose id matches the returned one and copies its three quality fields into
     * the shared list. It then hands the list to the player and plays that index. Only the first
     * match is handled; with no match nothing plays.
     */
    @Override
    public void loadSerialInfoSuccess(SerialInfoBean serialInfoBean) {
        SeriesDetailBean.DataBean.SerialBean data = serialInfoBean.getData();
        int id = data.getId();
        for (int i = 0; i < serialBeans.size(); i++) {
            SeriesDetailBean.DataBean.SerialBean serialBean = serialBeans.get(i);
            int itemId = serialBean.getId();
            if (id == itemId) {
                serialBean.setSd(data.getSd());
                serialBean.setHd(data.getHd());
                serialBean.setFhd(data.getFhd());
                tvgsyVideoPlayer.setSerialBeans(serialBeans);
                tvgsyVideoPlayer.playSelectItem(i);
                break;
            }
        }
    }

    @Override
    public void loadSuccess(SeriesDetailBean seriesDetailBean) {
        // Clearing mIsIntercept here is what allows the description dialog to open.
        mIsIntercept = false;
        SeriesDetailBean.DataBean data = seriesDetailBean.getData();
        tvgsyVideoPlayer.setSeriesName(seriesDetailBean.getData().getName());
        setItemData(data);

    }

    /**
     * Fills the detail fields and the collect icon state. A null "me" section counts as not
     * collected.
     */
    private void setItemData(SeriesDetailBean.DataBean data) {
        seriesName.setText(data.getName());
        seriesScore.setText("小猪评分" + data.getScore());
        seriesYear.setText(data.getYear());
        seriesArea.setText(data.getArea());
        seriesTag.setText(data.getClassX());
        seriesDoctor.setText("主演:  " + data.getActors());
        seriesDes.setText("简介:  " + data.getContent());
        setThreeVisible();
        seriesUpdate.setText(data.getRemarks());
        if (data.getMe() == null) {
            mIsCollcet = false;
            setColloceLy(false);
        } else {
            mIsCollcet = data.getMe().isIs_followed();
            setColloceLy(mIsCollcet);
        }
        // Shortens long descriptions, first to 120 UTF-8 bytes, then by the last five decoded
        // characters. ASCII text of 200 characters keeps 115 characters, which is more than 100,
        // so it is cut to 90. Text of 3-byte characters keeps 40, which drops to 35, so the first
        // 40 characters of the original are used instead. Any exception leaves the full
        // description set above.
        try {
            String content = data.getContent();
            int length = content.getBytes().length;
            if (length > 120) {
                byte[] bytes = new byte[120];
                System.arraycopy(content.getBytes(), 0, bytes, 0, 120);
                String string = new String(bytes);
                String substring = string.substring(0, string.length() - 5);

                if (substring.length() > 100) {
                    substring = substring.substring(0, 90);
                } else if (substring.length() <= 35) {
                    substring = data.getContent().substring(0, 40);
                }
                seriesDes.setText("简介:  " + substring + "...");
                contentMoreIv.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setNumberItem(int seriesSize, int itemNumber) {
        // Both branches build a fresh horizontal episode-group adapter. The history branch also
        // highlights the stored "series_id" plus one, with a default of 0 giving 1.
        if (mIsHistory) {
            int series_id = (int) SPUtils.get(mContext, "series_id", 0);
            seriesItemAdapter = new SeriesItemAdapter(seriesSize, itemNumber, this);
            seriesItemAdapter.setHasStableIds(true);
            seriesItemAdapter.setSeriesindex(series_id+1);
            seriesItemRy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            seriesItemRy.setAdapter(seriesItemAdapter);
            // Removes the RecyclerView's default item animations for this list.
            seriesItemRy.setItemAnimator(null);
            seriesItemAdapter.setOnItemClickListener(onItemClickListener);
            seriesItemAdapter.notifyDataSetChanged();

        } else {
            seriesItemAdapter = new SeriesItemAdapter(seriesSize, itemNumber, this);
            seriesItemAdapter.setHasStableIds(true);
            seriesItemRy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            seriesItemRy.setAdapter(seriesItemAdapter);
            seriesItemRy.setItemAnimator(null);
            seriesItemAdapter.setOnItemClickListener(onItemClickListener);
            seriesItemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A tap on an episode-group item forwards its position to the episode list adapter, which must
     * already exist from setSeriesDetailItem.
     */
    SeriesItemAdapter.OnItemClickListener onItemClickListener = new SeriesItemAdapter.OnItemClickListener() {
        @Override
        public void loadIndex(int position) {
            seriesDetailItemAdapter.setSelectData(position);
        }
    };

    @Override
    public void setSeriesDetailItem(List<SeriesDetailBean.DataBean.SerialBean> serialBeans, int seriesSize, int itemNumber) {
        // The list is stored before any playback call, because the change listener and
        // loadSerialInfoSuccess index into it.
        this.serialBeans = serialBeans;
        tvgsyVideoPlayer.setSerialBeans(serialBeans);
        if (mIsHistory) {
            // History mode resumes at the zero-based episode (number minus one) and the saved
            // progress. Normal mode starts at index 0.
            tvgsyVideoPlayer.playSelectHistoryItem(number - 1, progress_at);
            int series_id = (int) SPUtils.get(mContext, "series_id", 0);
            seriesDetailItemAdapter = new SeriesDetailItemAdapter(serialBeans, seriesSize, itemNumber, this);
            seriesDetailItemAdapter.setHasStableIds(true);
            seriesDetailItemAdapter.setChangeListener(changeListener);
            seriesDetailItemAdapter.setSeriesIndex(series_id+1);
            seriesDetailItemRy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            seriesDetailItemRy.setAdapter(seriesDetailItemAdapter);
            seriesDetailItemRy.setItemAnimator(null);
            seriesDetailItemAdapter.notifyDataSetChanged();

        } else {
            tvgsyVideoPlayer.playFirstSelectItem(0);
            seriesDetailItemAdapter = new SeriesDetailItemAdapter(serialBeans, seriesSize, itemNumber, this);
            seriesDetailItemAdapter.setHasStableIds(true);
            seriesDetailItemRy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            seriesDetailItemRy.setAdapter(seriesDetailItemAdapter);
            seriesDetailItemRy.setItemAnimator(null);
            seriesDetailItemAdapter.setChangeListener(changeListener);
            seriesDetailItemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Looks up the chosen episode by index and asks the presenter for its info. Playback starts
     * later, in loadSerialInfoSuccess.
     */
    SeriesDetailItemAdapter.OnItemChangeListener changeListener = new SeriesDetailItemAdapter.OnItemChangeListener() {
        @Override
        public void loadIndex(int index) {
            if (tvgsyVideoPlayer == null) return;
            SeriesDetailBean.DataBean.SerialBean serialBean = serialBeans.get(index);
            seriesDetailPresenter.getSerialInfo(serialBean.getId());
        }
    };

    @Override
    public void serSeriesLikeItem(List<SeriesDetailBean.DataBean.SerialVodBean> serialVod) {
        // A null or empty recommendation list hides both the title and the list with GONE, so they
        // take no space.
        if (serialVod != null && serialVod.size() > 0) {
            seriesLikeAdapter = new SeriesLikeAdapter(this, serialVod);
            seriesLikeRy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            seriesLikeRy.setAdapter(seriesLikeAdapter);
            seriesLikeAdapter.notifyDataSetChanged();
        } else {
            seriesLikeTitle.setVisibility(View.GONE);
            seriesLikeRy.setVisibility(View.GONE);
        }
    }

    /**
     * Called when the description dialog closes. It returns focus to the description block and
     * allows the dialog to open again.
     */
    @Override
    public void onFousedDialogView() {
        twoContentLy.requestFocus();
        mIsFirst = true;
    }

    @Override
    public void onCollectSuccess(CollcetSeriesRequestBean collcetSeriesRequestBean) {
        ToastCustom.getInstance(mContext).show("收藏成功", 1000);
        mIsCollcet = true;
        setColloceLy(true);
    }

    @Override
    public void onDelectCollectSuccess(DCollcetSeriesRequestBean dCollcetSeriesRequestBean) {
        ToastCustom.getInstance(mContext).show("取消成功", 1000);
        mIsCollcet = false;
        setColloceLy(false);
    }

    @Override
    public void loadUserMemberWrapper(UserMemberWrapperBean userMemberWrapperBean) {
        // Counts the user as a member only when the member value is strictly greater than the
        // value from DataUtils.getPhpSd_Time. The result is stored under "is_member".
        boolean mIsVipMember = userMemberWrapperBean.getData().getMember() > DataUtils.getPhpSd_Time();
        SPUtils.put(this, "is_member", mIsVipMember);
    }

    /**
     * Picks the collected or normal icon. Callers update mIsCollcet alongside it.
     */
    private void setColloceLy(boolean collected) {
        if (collected) {
            seriesCollectTv.setImageDrawable(mContext.getResources().getDrawable(R.drawable.tv_collect_sure_icon));
        } else {
            seriesCollectTv.setImageDrawable(mContext.getResources().getDrawable(R.drawable.tv_collect_normal_icon));
        }
    }

    /**
     * Focus zoom shared by the player's listener: 1.08x in 200 ms, reversed by scaleDown.
     */
    private void scaleUp(View v) {
        ViewCompat.animate(v)
                .setDuration(200)
                .scaleX(1.08f).scaleY(1.08f)
                .start();
    }

    private void scaleDown(View v) {
        ViewCompat.animate(v)
                .setDuration(200)
                .scaleX(1.f).scaleY(1.f)
                .start();
    }

}
