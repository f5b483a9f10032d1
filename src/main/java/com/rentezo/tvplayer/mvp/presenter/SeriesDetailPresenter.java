/*
 * Connects a series detail screen to SeriesDetailImpl: each public method sets inputs or registers
 * a listener on impl, and the listener forwards results to the view. The view is held weakly, so a
 * closed screen is skipped rather than kept alive. fetch keeps the loaded detail bean, and
 * showDialog later reads it to build the episode dialog. fetchpage splits episode lists into pages
 * of ten for the view. The uid, and optionally the series id, go onto impl at construction, so
 * they are in place before any fetch method runs.
 */
package com.rentezo.tvplayer.mvp.presenter;

import android.content.Context;

import com.example.pigcoresupportlibrary.bean.UserMemberWrapperBean;
import com.rentezo.tvplayer.R;
import com.rentezo.tvplayer.mvp.contract.SeriesDetailContract;
import com.rentezo.tvplayer.mvp.model.IModel;
import com.rentezo.tvplayer.mvp.model.SeriesDetailBean;
import com.rentezo.tvplayer.mvp.model.SeriesDetailImpl;
import com.rentezo.tvplayer.mvp.model.bean.CollcetSeriesRequestBean;
import com.rentezo.tvplayer.mvp.model.bean.DCollcetSeriesRequestBean;
import com.rentezo.tvplayer.mvp.model.bean.SeriesPageBean;
import com.rentezo.tvplayer.mvp.model.bean.VideoTimeBean;
import com.rentezo.tvplayer.mvp.model.bean.VideoTimeResultBean;
import com.rentezo.tvplayer.view.SeriesDatailDialog;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

public class SeriesDetailPresenter<V extends SeriesDetailContract.SeriesDetailIView> {

    /**
     * Shared by every method below; each call reconfigures this one instance rather than creating
     * a new model.
     */
    SeriesDetailImpl impl = new SeriesDetailImpl();
    WeakReference<V> mView;

    /**
     * Number of full pages of PAGE_SIZE episodes from the last page load; itemNumber holds the
     * leftover count for a final partial page.
     */
    private int itemSize;
    private int itemNumber;
    private SeriesDetailBean mSeriesDetailBean;
    private SeriesDatailDialog datailDialog;

    /**
     * Episodes per page used when splitting the episode list.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * Used when the series id is known up front; the other constructor leaves the id unset on
     * impl.
     */
    public SeriesDetailPresenter(int vodId, V view, String uid) {
        mView = new WeakReference<>(view);
        impl.setVod_id(vodId);
        impl.setUid(uid);
    }

    public SeriesDetailPresenter(V view, String uid) {
        mView = new WeakReference<>(view);
        impl.setUid(uid);
    }

    public void fetch() {
        if (mView != null) {
            if (impl != null) {
                impl.setListener(new IModel.IModelListener() {
                    @Override
                    public void loadData(SeriesDetailBean bean) {
                        // Stored first so showDialog has data even if the view is gone; this line
                        // and the next assume getData() is non-null.
                        mSeriesDetailBean = bean;
                        setSeriesVodListData(bean.getData().getSerial_vod());
                        if (mView.get() == null) {
                            return;
                        }
                        mView.get().loadSuccess(bean);
                    }

                    @Override
                    public void onFail(String msg) {

                    }
                });
            }
        }
    }

    public void fetchpage() {
        if (mView != null) {
            if (impl != null) {
                impl.setPageListener(new IModel.IModelPageListener() {
                    @Override
                    public void loadSeriesData(SeriesPageBean bean) {
                        // A missing page or page body is dropped, leaving the view's earlier page
                        // counts as they were.
                        if (bean == null || bean.getData() == null) {
                            return;
                        }
                        setSeriesListData(bean.getData());
                    }
                });
            }
        }
    }

    public void getSerialInfo(int id){
        if (mView != null) {
            if (impl != null) {
                // Unlike the other methods, this passes the id and the callback together instead
                // of registering a listener first.
                impl.getSerialInfo(id, serialInfoBean -> {
                    if (mView.get() != null) mView.get().loadSerialInfoSuccess(serialInfoBean);
                });
            }
        }
    }

    public void fetchMemberInfo(){
        if (mView != null) {
            if (impl != null) {
                impl.setIUserMemberWrapperListener(new IModel.IUserMemberWrapperListener() {
                    @Override
                    public void loadUserMemberWrapperBean(UserMemberWrapperBean bean) {
                        if (mView.get() != null) mView.get().loadUserMemberWrapper(bean);
                    }

                    @Override
                    public void onFail(String msg) {
                        if (mView.get() != null) mView.get().onFail(msg);
                    }
                });
            }
        }
    }

    public void collectSeries(int videoId){
        if (mView != null) {
            if (impl != null) {
                impl.setVideo_id(videoId);
                impl.setIMoldelCollectListener(new IModel.IMoldelCollectListener() {
                    @Override
                    public void collectSeries(CollcetSeriesRequestBean bean) {
                        if (mView.get() != null) mView.get().onCollectSuccess(bean);
                    }
                });
            }
        }
    }

    public void delectCollectSeries(int videoId){
        if (mView != null) {
            if (impl != null) {
                impl.setVideo_id(videoId);

                // The same id also goes into a request map under the key vod_ids, alongside
                // setVideo_id.
                HashMap<String, Object> params = new HashMap<>();
                params.put("vod_ids", videoId);
                impl.setParams(params);


                impl.setIMoldelDelectCollectListener(new IModel.IMoldelDelectCollectListener() {
                    @Override
                    public void collectSeries(DCollcetSeriesRequestBean bean) {
                        if (mView.get() != null) mView.get().onDelectCollectSuccess(bean);
                    }
                });
            }
        }
    }

    public void postSeriesHistory(VideoTimeBean videoTimeBean){
        if (mView != null) {
            if (impl != null) {
                // The playback record is placed on impl before the listener is registered, the
                // same order the collect methods keep.
                impl.setVideoTimeBean(videoTimeBean);
                impl.setIVideoTimeMListener(new IModel.IVideoTimeMListener() {
                    @Override
                    public void sendTimebean(VideoTimeResultBean bean) {

                    }
                });
            }
        }
    }

    /**
     * Splits the list into full pages and a remainder: 23 episodes give itemSize 2 and itemNumber
     * 3, exactly 20 give 2 and 0, and an empty list gives 0 and 0.
     */
    private void setSeriesListData(List<SeriesDetailBean.DataBean.SerialBean> list) {
        itemSize = list.size() / PAGE_SIZE;
        itemNumber = list.size() % PAGE_SIZE;
        if (mView.get() != null){
            // The counts go to the view first, then the list with the same counts, so both calls
            // see matching numbers.
            mView.get().setNumberItem(itemSize, itemNumber);
            mView.get().setSeriesDetailItem(list, itemSize, itemNumber);
        }
    }

    private void setSeriesVodListData(List<SeriesDetailBean.DataBean.SerialVodBean> list) {
        if (mView.get() != null){
            mView.get().serSeriesLikeItem(list);
        }
    }

    /**
     * 查看选集的方法。
     */
    public void showDialog(Context context) {
        // Requires fetch's loadData to have stored mSeriesDetailBean; the dialog gets the series
        // data and its picture.
        datailDialog = new SeriesDatailDialog(context, R.style.Dialog_Fullscreen, mSeriesDetailBean.getData(), mSeriesDetailBean.getData().getPic());
        // Dismissing from inside the dialog routes through dimissDialog, so focus is handled the
        // same as when the presenter closes it.
        datailDialog.setOnDismissListener(onDismissListener);
        datailDialog.show();
    }

    /**
     * dimiss 监听弹出层
     */
    SeriesDatailDialog.onDismissListener onDismissListener = new SeriesDatailDialog.onDismissListener() {
        @Override
        public void dismiss() {
            dimissDialog();
        }
    };

    /**
     * 关闭
     */
    public void dimissDialog() {
        // After the first call datailDialog is null, so a repeated call finds nothing and does
        // nothing.
        if (datailDialog != null) {
            datailDialog.dismiss();
            // Focus is handed back to the screen once the dialog is gone; this expects the view to
            // still be alive.
            mView.get().onFousedDialogView();
            datailDialog = null;
        }
    }

}
