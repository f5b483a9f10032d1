/*
 * Drives password login and the follow-up lookups of user info and member info. Each is one
 * asynchronous request whose callback reports to the view. login posts a JSON body of the mobile,
 * the processed password and a device description, while getUserInfo and getUserMemberInfo issue
 * GETs. Only the view and the HTTP client are held, so the order of calls comes from the view.
 */
package com.dalnenor.presenter.login;

import android.util.Log;

import com.example.pigcoresupportlibrary.PigCoreApplication;
import com.example.pigcoresupportlibrary.bean.RreshTokenRequestBean;
import com.example.pigcoresupportlibrary.utils.MD_5;
import com.example.pigcoresupportlibrary.utils.OsUtils;
import com.google.gson.Gson;
import com.dalnenor.config.HttpConfig;
import com.dalnenor.model.BaseBean;
import com.dalnenor.model.LoginBean;
import com.dalnenor.model.LoginBodyBean;
import com.dalnenor.model.UserInfoBean;
import com.dalnenor.model.UserMemberBean;
import com.dalnenor.utils.GsonUtils;
import com.dalnenor.utils.http.Http;
import com.dalnenor.utils.http.HttpCallBack;
import com.dalnenor.utils.http.impl.HttpRequestImpl;

import okhttp3.Call;

public class LoginPasswordPresenter implements LoginPasswordContract.Presenter {

    private LoginPasswordContract.View view;
    private Http http;

    public LoginPasswordPresenter(LoginPasswordContract.View view) {
        this.view = view;
        http = new HttpRequestImpl();
    }

    @Override
    public void login(String mobile,String password) {
       // The device block carries the Android id passed through MD_5.handMD_5, the OS name, the
       // system version and the IMEI, with mac sent as an empty string.
       RreshTokenRequestBean.DeviceBean deviceBean = new RreshTokenRequestBean.DeviceBean();
       deviceBean.setId(MD_5.handMD_5(OsUtils.getAndroidId(PigCoreApplication.getInstance())));
       deviceBean.setOs("android");
       deviceBean.setVersion(OsUtils.getSystemVersion());
       deviceBean.setImei(OsUtils.getIMEI(PigCoreApplication.getInstance()));
       deviceBean.setMac("");
       LoginBodyBean loginBodyBean = new LoginBodyBean();
       loginBodyBean.setMobile(mobile);
       // The password goes through MD_5.handMD_5 before it is set on the body, so the raw argument
       // itself is not serialized.
       loginBodyBean.setPassword(MD_5.handMD_5(password));
       loginBodyBean.setDeviceBean(deviceBean);
       // A fresh Gson instance turns the mobile, the processed password and the device block into
       // the POST body.
       String bodyJson = new Gson().toJson(loginBodyBean);

       http.requestBodyHttpPost(bodyJson, HttpConfig.LOGIN, new HttpCallBack() {
           @Override
           public void onError(Call call, Exception e, int id) {
               Log.i("onError",id+"");
               try {
                   // The exception message is read as a JSON error body for its msg; if parsing
                   // throws, or yields null so that getMsg throws, the view gets the generic
                   // "网络异常" instead.
                   BaseBean baseBean = GsonUtils.parseJson(e.getMessage(),BaseBean.class);
                   view.onError(baseBean.getMsg());
               }catch (Exception ee){
                   view.onError("网络异常");
                   ee.printStackTrace();
               }
               e.printStackTrace();
           }

           @Override
           public void onResponse(String response, int id) {
               try {
                   Log.i("onResponse",response);
                   LoginBean loginBean = GsonUtils.parseJson(response,LoginBean.class);
                   // A null parse result calls nothing on the view; an exception thrown inside
                   // loginSuccess itself is also caught here and reported as "网络异常".
                   if(loginBean != null){
                       view.loginSuccess(loginBean);
                   }
               }catch (Exception e){
                   e.printStackTrace();
                   view.onError("网络异常");
               }
           }
       });
    }

    @Override
    public void getUserInfo() {
        // Errors use the same msg-or-generic fallback as login, and a parsed bean is handed on
        // with no field checks.
        http.httpGet(HttpConfig.USER_INFO, new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("onError",id+"");
                try {
                    BaseBean baseBean = GsonUtils.parseJson(e.getMessage(),BaseBean.class);
                    view.onError(baseBean.getMsg());
                }catch (Exception ee){
                    view.onError("网络异常");
                    ee.printStackTrace();
                }
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    Log.i("onResponse",response);
                    UserInfoBean userInfoBean = GsonUtils.parseJson(response,UserInfoBean.class);
                    if(userInfoBean != null){
                        view.showUserInfo(userInfoBean);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    view.onError("网络异常");
                }
            }
        });
    }

    @Override
    public void getUserMemberInfo(String userId) {
        http.httpGet(HttpConfig.getUserMember(userId), new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("onError",id+"");

                try {
                    BaseBean baseBean = GsonUtils.parseJson(e.getMessage(),BaseBean.class);
                    view.onError(baseBean.getMsg());
                }catch (Exception ee){
                    view.onError("网络异常");
                    ee.printStackTrace();
                }

                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    Log.i("onResponse",response);
                    UserMemberBean userMemberBean = GsonUtils.parseJson(response,UserMemberBean.class);

                    if(userMemberBean != null){
                        // Only the data part reaches insertUserMemberInfo; a parse failure here is
                        // only logged, leaving the view uninformed, unlike in login and
                        // getUserInfo.
                        view.insertUserMemberInfo(userMemberBean.getData());



                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
}
