package com.dalnenor.utils.http;

import okhttp3.Call;

public abstract class HttpCallBack {

    /**
     * The request failed. For an HTTP error status, e's message is the raw response body and id
     * is the status; for a network failure, id is HttpStatus.NETWORK_ERROR.
     */
    public abstract void onError(Call call, Exception e, int id);

    /**
     * A 2xx response; id is its status.
     */
    public abstract void onResponse(String response, int id);
}
