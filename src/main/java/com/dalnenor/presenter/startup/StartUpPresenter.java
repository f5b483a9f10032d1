/*
 * Resolves which server the app talks to at startup, then checks version information before
 * telling the view to proceed. getServerAddress fetches a config from a primary location. A
 * network error or a bad response falls through to getServerAddress_spare, which tries a second
 * location and writes built-in defaults if that also fails. Each path stores the server names and
 * URLs in shared preferences, sets HttpConfig.ROOT_URL, calls HttpConfig.initUrl and then
 * getVersionInfo, so the version request is made only after the root is set. getVersionInfo stores
 * version and update fields and ends the chain with getServerAddressSuccess or
 * getServerAddressFail on the view.
 */
package com.dalnenor.presenter.startup;

import android.content.Context;
import android.util.Log;

import com.example.pigcoresupportlibrary.utils.SPUtils;
import com.dalnenor.config.HttpConfig;
import com.dalnenor.model.ServerAddress;
import com.dalnenor.model.VersionInfo;
import com.dalnenor.model.VersionInfoData;
import com.dalnenor.utils.GsonUtils;
import com.dalnenor.utils.http.Http;
import com.dalnenor.utils.http.HttpCallBack;
import com.dalnenor.utils.http.impl.HttpRequestImpl;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.HttpUrl;

public class StartUpPresenter implements StartUpContract.Presenter {


    private Http http;
    private Context context;


    private StartUpContract.View view;


    public StartUpPresenter(StartUpContract.View view, Context context) {
        this.view = view;
        this.context = context;
        /**
         * 初始化http
         */
        http = new HttpRequestImpl();

    }


    /**
     * 获取服务器真实地址
     */

    @Override
    public void getServerAddress() {


        http.httpGet("https://h5.app.example/sk.json",
                new HttpCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int errorCode) {
                        e.printStackTrace();
                        Log.i("app debug", " 获取后三天 地址  onError: e: " + e.toString() + "\nerrorCode: " + errorCode);
                        // The spare lookup is the only fallback; its own failure path writes fixed
                        // defaults and does not retry.
                        getServerAddress_spare();
                    }

                    @Override
                    public void onResponse(String result, int id) {
                        try {
                            Log.i("onResponse", result);

                            ServerAddress serverAddress = GsonUtils.parseJson(result,
                                    ServerAddress.class);
                            /**
                             * 更改服务器地址
                             */

                            String url = serverAddress.getNew_url();

                            // The spare path and its defaults write these same four keys.
                            SPUtils.putString(context, "new_url", url);
                            SPUtils.putString(context, "Name", serverAddress.getName());
                            SPUtils.putString(context, "h5_Name", serverAddress.getH5_Name());
                            SPUtils.putString(context, "h5_url", serverAddress.getH5_url());

                            // Assigned before initUrl runs and before getVersionInfo reads
                            // HttpConfig.VERSIONINFO.
                            HttpConfig.ROOT_URL = url;


                            HttpConfig.initUrl();
                            getVersionInfo();

                        } catch (Exception e) {
                            // A parse failure, or any exception while storing, goes to this
                            // callback's onError with id as the error code, so it also falls back
                            // to the spare lookup.
                            e.printStackTrace();
                            /*
                            JSON 解析异常
                             */
                            onError(null, e, id);
                        }
                    }
                });

    }

    private void getServerAddress_spare() {
        http.httpGet("https://static.app.example/domain/sk.json",
                new HttpCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int errorCode) {
                        e.printStackTrace();
                        Log.i("app debug", "获取host diozhi   1  onError: e: " + e.toString() + "\n errorCode: " + errorCode);

                        SPUtils.putString(context, "new_url", "https://api.app.example");
                        SPUtils.putString(context, "Name", "sk");

                        SPUtils.putString(context, "h5_url", "https://h5.app.example");
                        SPUtils.putString(context, "h5_Name", "h5");
                        // Reads back the value just written, so ROOT_URL matches the stored
                        // default.
                        HttpConfig.ROOT_URL = SPUtils.getString(context, "new_url", "https://api.app.example");
                        HttpConfig.initUrl();

                        getVersionInfo();
                    }

                    @Override
                    public void onResponse(String result, int id) {
                        try {
                            Log.i("onResponse", result);

                            ServerAddress serverAddress = GsonUtils.parseJson(result,
                                    ServerAddress.class);
                            /**
                             * 更改服务器地址
                             */

                            SPUtils.putString(context, "new_url", serverAddress.getNew_url());
                            SPUtils.putString(context, "Name", serverAddress.getName());
                            SPUtils.putString(context, "h5_Name", serverAddress.getH5_Name());
                            SPUtils.putString(context, "h5_url", serverAddress.getH5_url());

                            HttpConfig.ROOT_URL = serverAddress.getNew_url();
                            HttpConfig.initUrl();
//                            获取版本
                            getVersionInfo();

                        } catch (Exception e) {
                            // Routing to onError here means a bad spare response also ends in the
                            // built-in defaults.
                            e.printStackTrace();
                            /*
                            JSON 解析异常
                             */
                            onError(null, e, id);
                        }
                    }
                });
    }

    /**
     * 改变url
     *
     * @param originUrl
     * @return
     */
    private String changeUrl(String originUrl) {
        // Keeps only the host of originUrl under the http scheme, so any port, path or query is
        // dropped. HttpUrl.get throws IllegalArgumentException for a string that is not a valid
        // http or https URL.
        return "http://" + HttpUrl.get(originUrl).host();
    }


    private static final String TAG = "app debug";

    /**
     * 获取版本信息
     */
    private void getVersionInfo() {
        HashMap<String, String> map = new HashMap<>();

        Log.i(TAG, "onResponse: 识别码请求中");

        // version is sent as an empty string; only device, platform and third_party carry set
        // values.
        map.put("version", ""); //版本号 不必填
        map.put("device", "android"); //设备类型
        map.put("platform", "tv"); //平台
        map.put("third_party", "imj");


        http.multiParamHttpGet(map, HttpConfig.VERSIONINFO,
                new HttpCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int errorCode) {
                        e.printStackTrace();
                        Log.i(TAG, "获取版本号 " + "onError: e: " + e.toString() + "\n" +
                                "errorCode: " + errorCode);
                        // This is the only place that reports failure to the view.
                        if (view != null) {
                            view.getServerAddressFail();
                        }
                    }

                    @Override
                    public void onResponse(String result, int id) {
                        try {

                            Log.i(TAG, "onResponse: s: " + result);

                            VersionInfo versionInfo = GsonUtils.parseJson(result, VersionInfo.class);
                            VersionInfoData versionInfoData = versionInfo.getData();
                            SPUtils.put(context, "check", versionInfoData.getIs_tv_verify());
                            versionInfoData.setDownload_href(versionInfoData.getConfig_ext().getDownload_href() + "");

                            SPUtils.put(context, "version", versionInfoData.getVersion());

                            // Appending "" always yields a string; a null URL becomes the
                            // four-character text "null".
                            SPUtils.putString(context, "download_url", versionInfoData.getDownload_url() + "");

                            SPUtils.put(context, "update_type", versionInfoData.getUpdate_type());

                            view.getServerAddressSuccess();


                        } catch (Exception e) {
                            e.printStackTrace();
                            // A parse or storage failure here still reports success, so startup
                            // goes on with whatever values were stored before the error.
                            view.getServerAddressSuccess();



                        }
                    }
                });
    }

}
