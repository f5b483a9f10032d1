/*
 * Loads the video hall feed and parses it by hand. The map becomes the query string of a Retrofit
 * GET that returns the raw body as a String, with work on the IO scheduler and callbacks on the
 * main thread. onNext converts the text with Gson and hands the wrapper to the listener. Both
 * transport errors and JSON syntax errors end up in the listener's loadError as toString text.
 */
package com.dalnenor.mvp.model;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dalnenor.model.VideoHallBeanWrapper;
import com.dalnenor.mvp.service.VideoService;
import com.rentezo.tvplayer.http.RetorfitHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class VideoHallModelImpl implements VideoHallModel {
    @Override
    public void setVideoHallModelListener(HashMap<String, Object> map, VideoHallModelListener videoHallModelListener) {
        // The service comes from the host Retrofit holder and declares a String body, so parsing
        // is left to onNext below.
        RetorfitHelper.getRetrofitHostHolder().create(VideoService.class).getVideoHall(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        // A new Gson is built per response; malformed JSON goes to onError.
                        VideoHallBeanWrapper videoHallWrapperBean;
                        try {
                            videoHallWrapperBean = new Gson().fromJson(s, VideoHallBeanWrapper.class);
                        } catch (JsonSyntaxException e) {
                            // Calling onError directly reuses the same error path, and the return
                            // keeps loadData from running after a parse failure.
                            onError(e);
                            return;
                        }
                        if (videoHallModelListener != null){
                            videoHallModelListener.loadData(videoHallWrapperBean);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (videoHallModelListener != null){
                            videoHallModelListener.loadError(throwable.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
