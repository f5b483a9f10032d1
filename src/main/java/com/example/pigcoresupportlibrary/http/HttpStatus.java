package com.example.pigcoresupportlibrary.http;

/**
 * 描述： 网络请求状态码
 * 注意： 1 开头为自定义状态码
 */
public class HttpStatus {
    /**
     * 成功
     */
    public static final int SUCCESS = 0;
    /**
     * token无效
     */
    public static final int TOKEN_INVALID = 401;

    /**
     * 未知网络错误
     */
    public static final int UNKNOWN_ERROR = 1000;
    /**
     * 连接超时
     */
    public static final int TIMEOUT_ERROR = 1001;
    /**
     * 证书出错
     */
    public static final int SSL_ERROR = 1002;
    /**
     * 服务器错误
     */
    public static final int SERVER_ERROR = 1003;
    /**
     * 网络连接错误
     */
    public static final int NETWORK_ERROR = 1004;
    /**
     * api解析错误
     */
    public static final int API_ERROR = 1005;
}
