/*
 * Supplies one shared Retrofit instance with Gson conversion and the RxJava2 call adapter, so
 * service methods can return Observables.
 */
package com.example.pigcoresupportlibrary.net;

import com.example.pigcoresupportlibrary.app.NetConfigs;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetHelper {

    /**
     * 获取检查Token对象
     */
    public static Retrofit getRetrofitIsTokenHolder() {
        return RetrofitIsTokenHolder.RETROFIT;
    }

    /**
     * Holder class: the JVM builds RETROFIT once, on the first call to getRetrofitIsTokenHolder.
     * The base URL is read from NetConfigs only at that moment.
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
