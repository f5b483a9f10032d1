/*
 * Implements Http on OkHttp. Each method builds a Request and passes it to enqueue. enqueue runs
 * the request asynchronously on the token client and posts the result to the main thread through
 * mainHandler. The body is read in full and the response closed before the callback runs, so
 * callbacks receive plain Strings. A 2xx status goes to onResponse; any other status goes to
 * onError with the body as its message. A transport or read failure goes to onError with
 * NETWORK_ERROR.
 */
package com.dalnenor.utils.http.impl;

import android.os.Handler;
import android.os.Looper;

import com.dalnenor.utils.http.Http;
import com.dalnenor.utils.http.HttpCallBack;
import com.example.pigcoresupportlibrary.http.HttpStatus;
import com.example.pigcoresupportlibrary.net.RetroCreator;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends through the shared token client (RetroCreator.OkHttpIsTokenHolder), so a stored
 * access_token goes with every request, and hands the outcome to the callback on the main thread.
 */
public class HttpRequestImpl implements Http {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final OkHttpClient client = RetroCreator.OkHttpIsTokenHolder.OK_HTTP_CLIENT;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void httpGet(String url, HttpCallBack callBack) {
        enqueue(new Request.Builder().url(url).get().build(), callBack);
    }

    @Override
    public void multiParamHttpGet(Map<String, String> params, String url, HttpCallBack callBack) {
        // HttpUrl.get throws IllegalArgumentException for a url it can't parse, before any request
        // is sent.
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // addQueryParameter encodes both keys and values. With an empty map, the url stays as
            // given.
            builder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        enqueue(new Request.Builder().url(builder.build()).get().build(), callBack);
    }

    @Override
    public void requestBodyHttpPost(String json, String url, HttpCallBack callBack) {
        enqueue(new Request.Builder().url(url).post(RequestBody.create(JSON, json)).build(), callBack);
    }

    @Override
    public void httpPost(String url, HttpCallBack callBack) {
        // OkHttp rejects a POST without a body, so a zero-byte body is sent.
        enqueue(new Request.Builder().url(url).post(RequestBody.create(null, new byte[0])).build(), callBack);
    }

    private void enqueue(Request request, HttpCallBack callBack) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> callBack.onError(call, e, HttpStatus.NETWORK_ERROR));
            }

            @Override
            public void onResponse(Call call, Response response) {
                int code = response.code();
                String body;
                try {
                    // The body is read here on OkHttp's thread, because string() does I/O that
                    // must not run on the main thread. The body can also be read only once.
                    body = response.body().string();
                } catch (IOException e) {
                    // A failure while reading the body is handled like a network failure, so the
                    // callback sees NETWORK_ERROR.
                    onFailure(call, e);
                    return;
                } finally {
                    // Runs after the read succeeds or fails, so the connection is released before
                    // any callback is posted.
                    response.close();
                }
                if (response.isSuccessful()) {
                    mainHandler.post(() -> callBack.onResponse(body, code));
                } else {
                    mainHandler.post(() -> callBack.onError(call, new IOException(body), code));
                }
            }
        });
    }
}
