/*
 * Builds the service endpoint URLs by joining ROOT_URL, the version segment VERSION_CODE and a
 * per-endpoint path. Static field initializers run in textual order before the static block, so
 * each endpoint field first holds a root-less value such as "/v2d4/search". The static block then
 * calls initUrl, which fills an empty ROOT_URL with NEWURL_DEFAULTVALUE and rebuilds every
 * endpoint field. The getTopics, getUserMember and getMovies methods read ROOT_URL on each call,
 * so they always use the current root.
 */
package com.dalnenor.config;

public class HttpConfig {

    /**
     * The _SPARE and _TWO constants give a second location for each JSON address.
     */
    public static final String URL_GETFORMALURL = "https://web.app.example/sk.json";
    public static final String URL_GETFORMALURL_SPARE = "https://static-cdn.example/domain/sk.json";
    public static final String URL_GETDEMONSTRATIONURL = "https://web.demo.example/presk.json";
    public static final String URL_GETDEMONSTRATIONURL_SPARE = "https://static-demo.example/domain/presk.json";
    public static final String URL_GETTESTURL = "https://web.app.example/sk.json";
    public static final String URL_GETTESTURL_TWO = "https://static-cdn.example/domain/sk.json";
    public static final String VERSION_CODE = "/v2d4";
    public static final String H5URL_DEFAULTVALUE="https://web.app.example";
    public static final String NEWURL_DEFAULTVALUE="https://api.app.example";
    public static String ROOT_URL = "";

    /**
     * ROOT_URL is still empty when this runs, so the value stays root-less until initUrl replaces
     * it.
     */
    public static String GETWATCHEHISTORY = ROOT_URL + VERSION_CODE + "/getwatchehistory/1";
    public static String DELWATCHEHISTORY = ROOT_URL + VERSION_CODE + "/delwatchehistory";

    public static String FOLLOWVIDEOS = ROOT_URL + VERSION_CODE + "/follow/videos";
    public static String SEARCH = ROOT_URL + VERSION_CODE + "/search";
    public static String VERSIONINFO = ROOT_URL + VERSION_CODE + "/versionInfo";
    //首页banner
    public static String BANNER = ROOT_URL + VERSION_CODE + "/banner_advert_index";
    //首页专题
    public static String HOME_TOPICE = ROOT_URL + VERSION_CODE + "/index/topics";
    public static String MAIN_TYPES = ROOT_URL + VERSION_CODE + "/types";
    public static String GUIDE_DATA = ROOT_URL + VERSION_CODE + "/trending/recommend";
    //协议条款
    public static String AGREEMENT_PRIVATE = ROOT_URL + VERSION_CODE + "/protocols/private";
    //协议条款
    public static String AGREEMENT_USER = ROOT_URL + VERSION_CODE + "/protocols/user";
    //发送验证码
    public static String SEND_CODE = ROOT_URL + VERSION_CODE + "/login/mobile?step=1";
    /**
     * Uses the same path as SEND_CODE; only step=2 in the query differs between the two calls.
     */
    public static String CHECK_CODE = ROOT_URL + VERSION_CODE + "/login/mobile?step=2";
    //登录
    public static String LOGIN = ROOT_URL + VERSION_CODE + "/login";
    //获取登录用户信息
    public static String USER_INFO = ROOT_URL + VERSION_CODE + "/users/info";
    //退出登录
    public static String LOGIN_OUT = ROOT_URL + VERSION_CODE + "/logout";

    public static String TOP_TRENDING = ROOT_URL + VERSION_CODE + "/top-trending";

    static {
        // Runs after every field initializer above, so the rebuilt values from initUrl replace the
        // root-less ones.
        initUrl();
    }

    /**
     * 获取专题数据接口
     */
    public static String getTopics(String topics_id) {
        // The version segment is written out here instead of taken from VERSION_CODE, so a change
        // to that constant does not reach this method, getUserMember or getMovies.
        return ROOT_URL + "/v2d4/topics/"
                + topics_id + "/elements";
    }

    public static String getUserMember(String accountId) {
        // The id is concatenated as given, so a null id becomes the text "null". With the default
        // root, "42" gives NEWURL_DEFAULTVALUE + "/v2d4/users/42/member".
        return ROOT_URL + "/v2d4/users/" + accountId + "/member";
    }

    public static String getMovies(String typeId) {
        return ROOT_URL + "/v2d4/types/" + typeId + "/topics";
    }

    /**
     * ROOT_URL must not be null here, because equals is called on it. Call this again after
     * assigning a new ROOT_URL, since the endpoint fields do not otherwise follow the change.
     */
    public static void initUrl() {
        if (ROOT_URL.equals("")) {
            ROOT_URL = NEWURL_DEFAULTVALUE;
        }
        // This list must match the fields declared above. An endpoint field missing from it keeps
        // its root-less value.
        TOP_TRENDING = ROOT_URL + VERSION_CODE + "/top-trending";
        GETWATCHEHISTORY = ROOT_URL + VERSION_CODE + "/getwatchehistory/1";
        DELWATCHEHISTORY = ROOT_URL + VERSION_CODE + "/delwatchehistory";
        FOLLOWVIDEOS = ROOT_URL + VERSION_CODE + "/follow/videos";
        SEARCH = ROOT_URL + VERSION_CODE + "/search";
        VERSIONINFO = ROOT_URL + VERSION_CODE + "/versionInfo";
        BANNER = ROOT_URL + VERSION_CODE + "/banner_advert_index";
        HOME_TOPICE = ROOT_URL + VERSION_CODE + "/index/topics";
        MAIN_TYPES = ROOT_URL + VERSION_CODE + "/types";
        GUIDE_DATA = ROOT_URL + VERSION_CODE + "/trending/recommend";
        AGREEMENT_PRIVATE = ROOT_URL + VERSION_CODE + "/protocols/private";
        AGREEMENT_USER = ROOT_URL + VERSION_CODE + "/protocols/user";
        SEND_CODE = ROOT_URL + VERSION_CODE + "/login/mobile?step=1";
        CHECK_CODE = ROOT_URL + VERSION_CODE + "/login/mobile?step=2";
        LOGIN = ROOT_URL + VERSION_CODE + "/login";
        USER_INFO = ROOT_URL + VERSION_CODE + "/users/info";
        LOGIN_OUT = ROOT_URL + VERSION_CODE + "/logout";
    }
}
