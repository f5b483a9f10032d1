package com.example.pigcoresupportlibrary.net;

import android.text.TextUtils;

import com.example.pigcoresupportlibrary.PigCoreApplication;
import com.example.pigcoresupportlibrary.app.Constants;
import com.example.pigcoresupportlibrary.utils.SPUtils;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The app's two OkHttp clients, each built once on first use. The token client adds
 * "Authorization: Bearer <access_token>" to every request while a token is stored; the token is
 * read per request, so logging in or out takes effect at once.
 */
public class RetroCreator {

    public static final class OkHttpIsTokenHolder {
        public static final OkHttpClient OK_HTTP_CLIENT = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    String token = SPUtils.getString(PigCoreApplication.getInstance(), Constants.ACCESS_TOKEN, "");
                    if (!TextUtils.isEmpty(token)) {
                        request = request.newBuilder().header("Authorization", "Bearer " + token).build();
                    }
                    return chain.proceed(request);
                })
                .build();
    }

    public static final class OkHttpNoTokenHolder {
        public static final OkHttpClient OK_HTTP_CLIENT = new OkHttpClient();
    }
}
