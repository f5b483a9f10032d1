/*
 * Fetches the main screen's data over HTTP and passes the results to the view or to local storage.
 * getNavigationBar parses the category response and hands its list to the view. getUserInfo parses
 * the user response, writes decoded and plain user fields to shared preferences, then chains into
 * getUserMemberInfo with the user's uid, whose response is inserted into the member database.
 * Every callback catches exceptions from parsing and only prints them. Only a transport error in
 * getNavigationBar is reported back to the view.
 */
package com.dalnenor.presenter.main;

import android.content.Context;
import android.util.Log;

import com.example.pigcoresupportlibrary.utils.DecodeUtils;
import com.example.pigcoresupportlibrary.utils.SPUtils;
import com.dalnenor.MainApplication;
import com.dalnenor.config.HttpConfig;
import com.dalnenor.greendb.usermember.UserMemberDataBase;
import com.dalnenor.greendb.usermember.UserMemberManger;
import com.dalnenor.model.MainNavigation;
import com.dalnenor.model.UserInfoBean;
import com.dalnenor.model.UserMemberBean;
import com.dalnenor.utils.GsonUtils;
import com.dalnenor.utils.http.Http;
import com.dalnenor.utils.http.HttpCallBack;
import com.dalnenor.utils.http.impl.HttpRequestImpl;

import okhttp3.Call;

/**
 * 主界面页面设计sl接口实现
 * <p>
 */

public class MainPresenter implements MainContract.Presenter {

    private Context context;
    private Http http;
    private MainContract.View view;
    private UserMemberDataBase userMemberDataBase;

    /**
     * Creates its own HttpRequestImpl and UserMemberManger from the given context, and keeps the
     * view so the response callbacks can call it.
     */
    public MainPresenter(Context context, MainContract.View view) {
        this.context = context;
        this.view = view;
        http = new HttpRequestImpl();
        userMemberDataBase = new UserMemberManger(context);
    }

    /*
    * 获取用户相关信息*/
    @Override
    public void getUserInfo() {
        // Requests the user info URL. A transport failure is only printed, so no preferences are
        // written and the member lookup never runs.
        http.httpGet(HttpConfig.USER_INFO, new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    Log.i("onResponse", response);
                    UserInfoBean userInfoBean = GsonUtils.parseJson(response, UserInfoBean.class);
                    if (userInfoBean != null) {
                        String vuk = userInfoBean.getData().getVuk();
                        String decodeVuk = DecodeUtils.decodeString(vuk);
                        // Keeps the decoded text from index 11 up to the first occurrence of the
                        // marker "1olry". If the marker is missing, indexOf returns -1 and
                        // substring throws, and the catch below absorbs that before any preference
                        // is written.
                        vuk = decodeVuk.substring(11, decodeVuk.indexOf("1olry"));
                        // The vuk stored here is the trimmed substring, not the raw value from the
                        // response. The other three keys take the response fields as they are.
                        SPUtils.putString(MainApplication.getInstance(), "user_vuk", vuk);
                        SPUtils.putString(MainApplication.getInstance(), "uid", userInfoBean.getData().getUid());
                        SPUtils.putString(MainApplication.getInstance(), "user_name", userInfoBean.getData().getNickname());
                        SPUtils.putString(MainApplication.getInstance(), "user_pic", userInfoBean.getData().getIcon());
                        // The member request starts only after the uid has been saved, so it runs
                        // once for each user-info response that parses without error.
                        getUserMemberInfo(userInfoBean.getData().getUid());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取用户vip等级*/
    public void getUserMemberInfo(String uid) {
        // Builds the member URL from the uid. Transport errors are logged with the request id and
        // never reach the view.
        http.httpGet(HttpConfig.getUserMember(uid), new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("onError", "" + id);
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    Log.i("onResponse", response);
                    UserMemberBean userMember = GsonUtils.parseJson(response, UserMemberBean.class);
                    if (userMember != null) {
                        // Only the data part of the parsed response is handed to the member
                        // database.
                        userMemberDataBase.insertUserMember(userMember.getData());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 显示分类信息
     */
    @Override
    public void getNavigationBar() {
        http.httpGet(HttpConfig.MAIN_TYPES, new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("onError", "" + id);
                // This is the only error path in the class that reaches the view, and it runs
                // before the stack trace is printed.
                view.onHttpError();
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    MainNavigation mainNavigation = GsonUtils.parseJson(response, MainNavigation.class);
                    // An empty list still reaches the view; only a null parse result or null data
                    // is skipped.
                    if (mainNavigation != null && mainNavigation.getData() != null) {
                        view.showNavigationBar(mainNavigation.getData());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


}
