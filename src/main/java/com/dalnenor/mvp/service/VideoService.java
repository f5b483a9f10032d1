/*
 * Retrofit GET for the video hall: each map entry becomes a query parameter, and the body comes
 * back as raw text.
 */
package com.dalnenor.mvp.service;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * 视频页面的数据的来源
 */
public interface VideoService {
    @GET("suixinkan/entry")
    Observable<String> getVideoHall(@QueryMap HashMap<String ,Object> map);
}
