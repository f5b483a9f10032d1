/*
 * Retrofit endpoint for the upgrade check: a GET on isNeedUpgrade whose body is converted straight
 * into CheckUpdateWapperBean.
 */
package com.dalnenor.mvp.service;

import com.dalnenor.model.CheckUpdateWapperBean;

import io.reactivex.Observable;

import retrofit2.http.GET;

/**
 * 判断app是否需要升级的接口
 */
public interface CheckUpdateService {
    @GET("isNeedUpgrade")
    Observable<CheckUpdateWapperBean> getCheckUpdateService();
}
