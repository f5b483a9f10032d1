/*
 * Sends a delete-watch request and reports the result to a listener. The caller first stores the
 * request parameters with setDelWatchRequestBean and then calls setIDelModelListener. That call
 * builds the service from the shared Retrofit instance and sends the request at once. The map is
 * read at that moment, so it must be set beforehand.
 */
package com.example.pigcoresupportlibrary.model;

import android.util.Log;

import com.example.pigcoresupportlibrary.bean.DelWatchBean;
import com.example.pigcoresupportlibrary.http.ApiServcie;
import com.example.pigcoresupportlibrary.net.NetHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class DelModelImpl implements IDelModel {

    /**
     * debug日志用的TAG
     */
    private static final String TAG = "chen debug";

    private HashMap<String, String> delCollectRequestBean;

    public void setDelWatchRequestBean(HashMap<String, String> delCollectRequestBean) {
        this.delCollectRequestBean = delCollectRequestBean;
    }

    @Override
    public void setIDelModelListener(final IDelModelListener listener) {
        final ApiServcie apiService = NetHelper.getRetrofitIsTokenHolder().create(ApiServcie.class);
        // The request runs on the IO scheduler, and its callbacks are delivered on the Android
        // main thread, so the listener can update views directly.
        apiService.delWatchService(delCollectRequestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DelWatchBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DelWatchBean baseRespBean) {
                        Log.i(TAG, "onNext: delWatch: " + baseRespBean);
                        // With a null listener the request still runs, and the result is only
                        // logged.
                        if(null != listener)
                            listener.loadSuccess(baseRespBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(TAG, "onError: " +  e.toString());
                        // The listener receives the throwable's toString text, which is its class
                        // name followed by its message.
                        if(null != listener)
                            listener.loadOnFail(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
