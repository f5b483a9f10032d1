/*
 * Retrofit GET of users/{uid}/member, with the uid filled into the path, emitting the member
 * wrapper as an Observable.
 */
package com.rentezo.tvplayer.temp;

import com.example.pigcoresupportlibrary.bean.UserMemberWrapperBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface GetUserMemberService {
    @GET("users/{uid}/member")
    Observable<UserMemberWrapperBean> getUserMemberWrapperService(@Path("uid") String uid);
}
