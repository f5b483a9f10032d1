/*
 * Declares the Retrofit HTTP endpoints for series details, serial lists, follow and unfollow,
 * watch history, serial info and user member rights, each returning an RxJava Observable.
 * Endpoints typed Observable<String> hand back the raw body for the caller to parse. The
 * bean-typed ones need a JSON converter, so the Retrofit instance taken from RetorfitHelper must
 * match the return type.
 */
package com.rentezo.tvplayer.http;

import com.example.pigcoresupportlibrary.bean.UserMemberWrapperBean;
import com.rentezo.tvplayer.mvp.model.bean.SerialInfoBean;
import com.rentezo.tvplayer.mvp.model.bean.VideoTimeBean;
import com.rentezo.tvplayer.mvp.model.bean.VideoTimeResultBean;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiService {
    //获取当前的当前系列信息
    @GET("videos/{vod_id}")
    Observable<String> getSeriesData(@Path("vod_id") int vod_id);

    /**
     * The path id fills the URL and every map entry becomes a query parameter, such as
     * page=1&page_size=10000 from SeriesDetailImpl.
     */
    @GET("videos/{video_id}/serials")
    Observable<String> getSeriesListData(@Path("video_id") int video_id,
                                         @QueryMap HashMap<String, Object> params);

    /**
     * 收藏当前视频
     */
    @POST("follow/videos/{video_id}")
    Observable<String> getCollcetData(@Path("video_id") int video_id);


    //取消收藏
    @DELETE("follow/videos")
    Observable<String> getDelectCollectData(@QueryMap HashMap<String, Object> params);

    /**
     * 上报用户播放的信息
     */
    @POST("watchehistory")
    Observable<VideoTimeResultBean> postWatchHistory(@Body VideoTimeBean videoTimeBean);

    /**
     * 获取系列的详细信息
     */
    @GET("videos/serial/info")
    Observable<SerialInfoBean> getSerialInfo(@Query("id") int serial_id);


    /**
     * 获取用户会员权限信息
     */
    @GET("users/{uid}/member")
    Observable<UserMemberWrapperBean> getUserMemberWrapperService(@Path("uid") String uid);

}
