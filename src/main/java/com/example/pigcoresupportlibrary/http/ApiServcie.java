/*
 * Retrofit interface whose delWatchService sends DELETE follow/videos, each map entry becoming a
 * query parameter, and emits the DelWatchBean reply.
 */
package com.example.pigcoresupportlibrary.http;

import com.example.pigcoresupportlibrary.bean.DelWatchBean;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.DELETE;
import retrofit2.http.QueryMap;

public interface ApiServcie {
    /**
     * 单个删除历史记录和我关注的视频记录
     */
    @DELETE("follow/videos")
    Observable<DelWatchBean> delWatchService(@QueryMap HashMap<String, String> hashMap);

}
