/*
 * Holds the string keys shared across the library, such as NEW_URL and H5_URL, which NetConfigs
 * reads through SPUtils. Keys are case-sensitive and only the value matters to storage, so two
 * constants with one value name the same entry. TYPE and PIANDAN_TYPE are both "type", and ID and
 * PANDAN_ID are both "id". A value written under one of them is therefore read back under its
 * partner.
 */
package com.example.pigcoresupportlibrary.app;

public class Constants {

    //sp类中的key
    public static final String HAS_LOGIN = "has_login";

    public static final String ACCESS_TOKEN = "access_token";

    public static final String MEMBER_USER_GOLD = "member_user_gold";
    public static final String MEMBER_USER_UID = "member_user_uid";

    public static final String MEMBER_DOWNLOAD_COUNT = "member_download_count";

    public static final String REFRESH_TOKEN = "refresh_token";

    public static final String CHECK = "check";

    public static final String WD = "wd";

    public static final String PHONE = "phone";

    public static final String USER_NAME = "user_name";

    public static final String USER_INFO = "user_info";

    public static final String USER_ID = "user_id";

    /**
     * The value is "is_member", not the constant's spelling.
     */
    public static final String MISMEMBER = "is_member";

    public static final String UMMENG_NEWS_CNETER_STRING = "umeng_news_center_string";

    public static final String DOWNLOAD_URL = "download_url";

    public static final String IS_APPLICATION_NO_WIFI = "is_application_no_wifi";

    public static final String SHORT_VIDEO = "short_video";

    public static final String HAS_LOGIN_OUT = "has_login_out";

    public static final String UPDATE_TYPE = "update_type";

    /**
     * Capitalised, so it is a different key from a lowercase "name".
     */
    public static final String NAME = "Name";

    public static final String PAGE = "page";

    public static final String PAGE_SIZE = "page_size";

    public static final String VOD_IDS = "vod_ids";

    public static final String ID = "id";


    //第三方登录
    public static final String THIRD_PARTY = "third_party";

    public static final String SBBBBBBB = "SB";

    public static final String NEW_TOKEN = "new_token";
    /**
     * Read by NetConfigs.getBaseUrl to replace its default API host.
     */
    public static final String NEW_URL = "new_url";
    /**
     * Read by NetConfigs.getH5Url and getBaseH5Url.
     */
    public static final String H5_URL = "h5_url";
    /**
     * Mixed case value "h5_Name", unlike the all-lowercase keys around it.
     */
    public static final String H5_NAME = "h5_Name";

    public static final String TYPE = "type";
    public static final String NO_WIFI_FLAG = "no_wifi_flag";
    public static final String TIME_NO_WIFI_FLAG = "time_no_wifi_flag";
    public static final String TIME_NO_WIFI_SURE = "time_no_wifi_sure";

    public static final String ARTICLE_STRING = "article_data";
    public static final String DEVICE = "device";
    public static final String PLATFORM = "platform";
    public static final String VERSION = "version";
    public static final String UID = "uid";

    public static final String LOGIN_NUMBER = "login_number";

    public static final String DOWNLOAD_LIMITE_NUMBER = "download_limite_number";

    public static final String OPEN_FIRST = "open_first";

    public static final String VUK = "user_vuk";

    public static final String PIC = "user_pic";

    public static final String DANMUKU_LINE_NUMBER = "danmuku_line_number";

    public static final String DANMUKU_ALPHA = "danmuku_alpha";

    public static final String DANMUKU_LINE_NUMBER_P = "danmuku_line_number_p";

    public static final String DANMUKU_ALPHA_P = "danmuku_alpha_p";

    public static final String UMeng_Device_Id = "umeng_device_id";

    public static final String G4_FLAG = "g4_flag";

    /**
     * The value is "vod_id"; the key "series_id" is held by SERIES_SERIES_ID below.
     */
    public static final String SERIES_ID = "vod_id";

    public static final String SERIES_SERIES_ID = "series_id";

    /**
     * Same value as TYPE, so both constants address one stored entry.
     */
    public static final String PIANDAN_TYPE = "type";

    /**
     * Same value as ID, so both constants address one stored entry.
     */
    public static final String PANDAN_ID = "id";

    public static final String SIGN_SERVICE_ID = "sign_service_id";


}
