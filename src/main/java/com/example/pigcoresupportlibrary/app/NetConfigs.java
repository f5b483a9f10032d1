/*
 * Builds server addresses in two ways. The static constants are fixed at class load from DEBUG,
 * and since DEBUG is true they take the development choices. The instance getters instead read
 * override hosts saved through SPUtils, using the context passed to init. Callers get the
 * singleton, call init, then call the getters. The getters use whatever context init stored, which
 * is null if init was never called.
 */
package com.example.pigcoresupportlibrary.app;

import android.content.Context;

import com.example.pigcoresupportlibrary.utils.SPUtils;

public class NetConfigs {

    //是否是开发模式
    public static final boolean DEBUG = true;

    //开发环境
    private static final String DEBUG_URL = "http://dev.backend.example";

    //正式环境
    private static final String PRODUCTION_URL = "https://backend.example";

    //version
    public static final String VERSION = "v2d4";

    //context
    private Context mContext;

    //单例
    private static NetConfigs mInstance;

    //基本地址
    public static String BASE_URL = DEBUG ? DEBUG_URL + '/' + VERSION + '/' : PRODUCTION_URL + '/' + VERSION + '/';

    //api地址
    public static final String HOST_URL = DEBUG ? "https://config-bucket.example/devsk.json" : "https://config-bucket.example/prsk.json";

    //正式网址
    public static final String HTML_OFFICAL_PATH = "piglet_web/index.html#/";
    public static  final String HTML_OFFICIAL_BASE_URL = DEBUG? "https://dev.backend.example/"+HTML_OFFICAL_PATH:PRODUCTION_URL+"/"+HTML_OFFICAL_PATH;

    //请求成功的响应码
    public final static int RESULT_CODE_OK = 200;

    //刷新token
    public final static String SEGMENT_FRESH_TOEKN = "tokens/refresh";
    //默认刷新token地址
    public static final String FRESH_TOKEN_URL = BASE_URL + SEGMENT_FRESH_TOEKN;

    //红包地址
    public static  final  String HTML_RED_PACKET =  HTML_OFFICIAL_BASE_URL+"redBag";

    //抽奖地址
    public static  final  String HTML_CHOU_JIANG =  HTML_OFFICIAL_BASE_URL+"choujiang";

    //会员点播地址
    public static  final  String HTML_MEMBER_WATCHTV =  HTML_OFFICIAL_BASE_URL+"watchTvmust";

    //会员点播地址，会员
    public static  final  String HTML_MEMBER_WATCHtV_MEMBER = HTML_OFFICIAL_BASE_URL+"watchTvmust?name=member";

    //会员点播地址，投屏
    public static  final  String HTML_MEMBER_WATCHTV_SCREEN = HTML_OFFICIAL_BASE_URL+"watchTvmust?name=member_share_screen";

    //会员点播地址，超清画质
    public static  final  String HTML_MEMBER_WATCHTV_FHD = HTML_OFFICIAL_BASE_URL+"watchTvmust?name=member_fhd";

    //会员点播地址，开通弹幕
    public static  final  String HTML_MEMBER_WATCHTV_DANMU = HTML_OFFICIAL_BASE_URL+"watchTvmust?name=member_barrage";


    private NetConfigs() {
    }

    /**
     * The first call creates the instance while holding the class lock; the inner check keeps a
     * second thread from creating another.
     */
    public static NetConfigs getInstance() {
        if (mInstance == null) {
            synchronized (NetConfigs.class) {
                if (mInstance == null) {
                    mInstance = new NetConfigs();
                }
            }
        }
        return mInstance;
    }

    public NetConfigs init(Context cxt) {
        mContext = cxt;
        // Returns the singleton so calls can chain, as in getInstance().init(ctx).getBaseUrl().
        return mInstance;
    }

    public String getBaseUrl() {
        String baseUrl = SPUtils.getString(mContext, Constants.NEW_URL, "https://api-mirror.example");
        return baseUrl +
                "/" + VERSION + "/";
    }

    public String getH5Url() {
        return SPUtils.getString(mContext, Constants.H5_URL, "www.baidu.com");
    }

    public String getBaseH5Url() {
        // With nothing saved the empty default yields just "/".
        String baseUrl = SPUtils.getString(mContext, Constants.H5_URL, "");
        return baseUrl + '/';
    }


}
