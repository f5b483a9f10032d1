/*
 * Builds three Retrofit instances. All share the base URL from NetConfigs and the RxJava2 call
 * adapter; they differ in converter and OkHttp client. Each sits in a nested holder class that the
 * JVM initializes once, on the first call to its getter. The base URL is therefore read only at
 * that moment, and a later change in NetConfigs does not reach an instance that is already built.
 */
package com.rentezo.tvplayer.http;

import com.example.pigcoresupportlibrary.app.NetConfigs;
import com.example.pigcoresupportlibrary.net.RetroCreator;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetorfitHelper {

    /**
     * Returns the instance with the scalars converter and the token client, which suits the
     * ApiService endpoints that return Observable<String>.
     */
    public static Retrofit getRetrofitHostHolder() {
        return RetorfitStringTokenHolder.RETROFIT;
    }

    /**
     * Returns the instance with the Gson converter and the token client, for endpoints that return
     * beans.
     */
    public static Retrofit getRetrofitIsTokenHolder() {
        return RetrofitIsTokenHolder.RETROFIT;
    }


    /**
     * Returns the instance with the Gson converter and the client held as OkHttpNoTokenHolder.
     */
    public static Retrofit getRetrofitGsonHolder() {
        return RetrofitGsonHolder.RETROFIT;
    }


    private static final class RetrofitGsonHolder {
        static final Retrofit RETROFIT = new Retrofit.Builder()
                .baseUrl(NetConfigs.getInstance().getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(RetroCreator.OkHttpNoTokenHolder.OK_HTTP_CLIENT)
                .build();
    }

    /**
     * 网络请求工具类ScalarsConverterFactory 字符串
     */
    public static final class RetorfitStringTokenHolder {
        /**
         * ScalarsConverterFactory delivers the body as a plain String, so only String-typed
         * endpoints can be called through this instance.
         */
        static final Retrofit RETROFIT = new Retrofit.Builder()
                .baseUrl(NetConfigs.getInstance().getBaseUrl())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(RetroCreator.OkHttpIsTokenHolder.OK_HTTP_CLIENT)
                .build();
    }

    /**
     * 使用gson 的 token的使用
     */
    private static final class RetrofitIsTokenHolder {
        static final Retrofit RETROFIT = new Retrofit.Builder()
                .baseUrl(NetConfigs.getInstance().getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(RetroCreator.OkHttpIsTokenHolder.OK_HTTP_CLIENT)
                .build();
    }

}
