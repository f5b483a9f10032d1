/*
 * Implements IModel with Retrofit calls. Callers first set request inputs through setters: vod_id,
 * video_id, params, pageParams, videoTimeBean and uid. Each listener-taking method then subscribes
 * at once, runs the call on the io scheduler and delivers the result on the Android main thread.
 * String endpoints use the scalars instance and are parsed here with Gson; bean endpoints use the
 * Gson token instance. Only setListener and setIUserMemberWrapperListener pass errors to their
 * listener, and the rest only log them.
 */
package com.rentezo.tvplayer.mvp.model;

import android.util.Log;

import com.example.pigcoresupportlibrary.bean.UserMemberWrapperBean;
import com.google.gson.Gson;
import com.rentezo.tvplayer.http.ApiService;
import com.rentezo.tvplayer.http.RetorfitHelper;
import com.rentezo.tvplayer.mvp.model.bean.CollcetSeriesRequestBean;
import com.rentezo.tvplayer.mvp.model.bean.DCollcetSeriesRequestBean;
import com.rentezo.tvplayer.mvp.model.bean.SerialInfoBean;
import com.rentezo.tvplayer.mvp.model.bean.SeriesPageBean;
import com.rentezo.tvplayer.mvp.model.bean.VideoTimeBean;
import com.rentezo.tvplayer.mvp.model.bean.VideoTimeResultBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class SeriesDetailImpl implements IModel {
    /**
     * Log tag for every Log.i call in this class.
     */
    private static final String TAG="dev debug";
    /**
     * Path id for both the detail request and the paged list request. It stays 0 until setVod_id
     * is called.
     */
    private int vod_id;
    //当前 选中的 id
    private int video_id;

    /**
     * Query map for the list request. The constructor seeds it so that one request can return up
     * to 10000 entries.
     */
    private HashMap<String, Object> pageParams;
    /**
     * Query map for the unfollow DELETE. It starts empty, so without setParams the request goes
     * out with no query parameters.
     */
    private HashMap<String, Object> params = new HashMap<>();
    /**
     * Request body for the watch-history report; setVideoTimeBean must run before
     * setIVideoTimeMListener.
     */
    private VideoTimeBean videoTimeBean;
    /**
     * Path segment for the member-rights request; it must be set before
     * setIUserMemberWrapperListener.
     */
    private String uid;

    public void setUid(String uid) {
        this.uid = uid;
    }
    public void setVideoTimeBean(VideoTimeBean videoTimeBean) {
        this.videoTimeBean = videoTimeBean;
    }


    /**
     * Page 1 with page_size 10000 asks for the whole list in a single page.
     */
    public SeriesDetailImpl() {
        pageParams = new HashMap<>();
        pageParams.put("page", 1);
        pageParams.put("page_size", 10000);
    }

    /**
     * Keeps the caller's map reference itself, so later edits to that map change the next unfollow
     * request.
     */
    public void setParams(HashMap<String, Object> params) {
        this.params = params;
    }

    public void setPageParams(HashMap<String, Object> pageParams) {
        this.pageParams = pageParams;
    }


    /**
     * Id used only by the follow request, unlike vod_id.
     */
    public void setVideo_id(int video_id) {
        this.video_id = video_id;
    }


    public void setVod_id(int vod_id) {
        this.vod_id = vod_id;
    }


    /**
     * Reads vod_id when called, so setVod_id must come first.
     */
    @Override
    public void setListener(IModelListener listener) {
        RetorfitHelper.getRetrofitHostHolder().create(ApiService.class)
                .getSeriesData(vod_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        // The request still runs when listener is null; the response is simply
                        // dropped.
                        if (listener != null) {
                            SeriesDetailBean seriesDetailBean =
                                    new Gson().fromJson(s, SeriesDetailBean.class);
                            // When the body parses but data is null, neither loadData nor onFail
                            // runs, so the caller gets no callback at all.
                            if (seriesDetailBean != null && seriesDetailBean.getData() != null) {
                                listener.loadData(seriesDetailBean);
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // toString gives the exception class name followed by its message.
                        if (listener != null) listener.onFail(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void setPageListener(IModelPageListener listener) {
        // Sends vod_id together with pageParams.
        RetorfitHelper.getRetrofitHostHolder().create(ApiService.class)
                .getSeriesListData(vod_id,pageParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        if (listener != null) {
                            SeriesPageBean bean = new Gson().fromJson(s, SeriesPageBean.class);
                            // The parsed bean is passed on without the null and data checks that
                            // setListener makes.
                            listener.loadSeriesData(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged and the listener is never told.
                        Log.i(TAG, "onError: "+e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getSerialInfo(int serial_id, ILoadSerialInfoListener listener) {
        // The token Gson instance is used because getSerialInfo returns SerialInfoBean, which
        // needs a JSON converter.
        RetorfitHelper.getRetrofitIsTokenHolder().create(ApiService.class)
                .getSerialInfo(serial_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SerialInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SerialInfoBean bean) {
                        if (listener!=null){
                            listener.loadSerialInfo(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(TAG, "onError: "+e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void setIMoldelCollectListener(IMoldelCollectListener listener) {
        // Follows the item identified by video_id and parses the raw reply into
        // CollcetSeriesRequestBean.
        RetorfitHelper.getRetrofitHostHolder().create(ApiService.class)
                .getCollcetData(video_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        if (listener != null) {
                            CollcetSeriesRequestBean requestBean =
                                    new Gson().fromJson(s, CollcetSeriesRequestBean.class);
                            listener.collectSeries(requestBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(TAG, "onError: "+e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void setIMoldelDelectCollectListener(IMoldelDelectCollectListener listener) {
        // Every entry in params becomes a query parameter on the DELETE request.
        RetorfitHelper.getRetrofitHostHolder().create(ApiService.class)
                .getDelectCollectData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        if (listener != null) {
                            DCollcetSeriesRequestBean requestBean =
                                    new Gson().fromJson(s, DCollcetSeriesRequestBean.class);
                            listener.collectSeries(requestBean);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(TAG, "onError: "+e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void setIVideoTimeMListener(IVideoTimeMListener listener) {
        // Sends videoTimeBean as the JSON request body through the Gson converter.
        RetorfitHelper.getRetrofitIsTokenHolder().create(ApiService.class)
                .postWatchHistory(videoTimeBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VideoTimeResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VideoTimeResultBean bean) {
                        if (listener!=null){
                            listener.sendTimebean(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(TAG, "onError: "+e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void setIUserMemberWrapperListener(IUserMemberWrapperListener listener) {
        // Sends uid as the path segment of the member-rights request.
        RetorfitHelper.getRetrofitIsTokenHolder().create(ApiService.class)
                .getUserMemberWrapperService(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserMemberWrapperBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(UserMemberWrapperBean bean) {
                        // Logs the bean's toString before handing it over.
                        Log.i(TAG, "onNext: 用户的数据:"+bean);
                        if (listener!=null){
                            listener.loadUserMemberWrapperBean(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike most methods here, the error is both logged and forwarded to the
                        // listener.
                        Log.i(TAG, "onError: "+e.toString());
                        if (listener!=null){
                            listener.onFail(e.toString());
                        }
                    }
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
