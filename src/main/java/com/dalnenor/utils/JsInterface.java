/*
 * Builds the user data that the VIP web page asks for through its script bridge. getUserInfo
 * gathers the DEBUG flag, the platform "tv", the API root url, the installed version name, both
 * stored tokens and the uid. It puts them into an HtmlUserBean and returns that as JSON text. Each
 * call reads the stored values afresh, so the page sees the current tokens.
 */
package com.dalnenor.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.webkit.JavascriptInterface;

import com.dalnenor.config.HttpConfig;
import com.dalnenor.model.HtmlUserBean;
import com.example.pigcoresupportlibrary.app.Constants;
import com.example.pigcoresupportlibrary.app.NetConfigs;
import com.example.pigcoresupportlibrary.utils.SPUtils;
import com.google.gson.Gson;

/**
 * The VIP page's bridge, exposed to its script as window.PigletNative.
 */
public class JsInterface {

    /**
     * Used to reach the package manager and to read the stored values.
     */
    private final Context context;

    public JsInterface(Context context) {
        this.context = context;
    }

    /**
     * The signed-in user for the page, as HtmlUserBean JSON: tokens, uid, API host, app version
     * and platform. Unset values are left out.
     */
    @JavascriptInterface
    public String getUserInfo() {
        HtmlUserBean bean = new HtmlUserBean();
        bean.setDEV(NetConfigs.DEBUG);
        bean.setPlatForm("tv");
        bean.setHost(HttpConfig.ROOT_URL);
        // If the package lookup fails, edition stays unset and everything else is still sent.
        try {
            bean.setEdition(context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        HtmlUserBean.NativeTokenBean token = new HtmlUserBean.NativeTokenBean();
        HtmlUserBean.NativeTokenBean.AccessTokenBean access = new HtmlUserBean.NativeTokenBean.AccessTokenBean();
        // A missing token is sent as an empty string, not left out, because "" is set here.
        access.setValue(SPUtils.getString(context, Constants.ACCESS_TOKEN, ""));
        token.setAccess_token(access);
        HtmlUserBean.NativeTokenBean.RefreshTokenBean refresh = new HtmlUserBean.NativeTokenBean.RefreshTokenBean();
        refresh.setValue(SPUtils.getString(context, Constants.REFRESH_TOKEN, ""));
        token.setRefresh_token(refresh);
        bean.setNativeToken(token);

        HtmlUserBean.UserInfoBean userInfo = new HtmlUserBean.UserInfoBean();
        userInfo.setUid(SPUtils.getString(context, Constants.UID, ""));
        bean.setUserInfo(userInfo);
        return new Gson().toJson(bean);
    }
}
