package com.dalnenor.utils.http;

import java.util.Map;

/**
 * Requests whose result reaches the callback on the main thread.
 */
public interface Http {

    void httpGet(String url, HttpCallBack callBack);

    /**
     * GET with the params appended to the url as an encoded query.
     */
    void multiParamHttpGet(Map<String, String> params, String url, HttpCallBack callBack);

    /**
     * POST with the json as an application/json body.
     */
    void requestBodyHttpPost(String json, String url, HttpCallBack callBack);

    /**
     * POST with an empty body.
     */
    void httpPost(String url, HttpCallBack callBack);
}
