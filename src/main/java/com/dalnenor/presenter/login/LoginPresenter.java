/*
 * Requests a login verification code for a phone number with one JSON POST. The body holds the
 * mobile and a device description. On success the view receives the same phone together with the
 * service_id from the response, and server or parse errors become a message for the view's
 * onError.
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
import com.dalnenor.model.CodeBean;
import com.dalnenor.model.LoginBodyBean;
import com.dalnenor.utils.GsonUtils;
import com.dalnenor.utils.http.Http;
import com.dalnenor.utils.http.HttpCallBack;
import com.dalnenor.utils.http.impl.HttpRequestImpl;

import okhttp3.Call;

public class LoginPresenter implements LoginContract.Presenter {

    private LoginContract.View view;
    private Http http;

    public LoginPresenter(LoginContract.View view) {
        this.view = view;
        http = new HttpRequestImpl();
    }

    @Override
    public void sendCode(String phone) {


        // The device block holds the Android id passed through MD_5.handMD_5, the OS name, the
        // system version and the IMEI, with mac sent empty.
        RreshTokenRequestBean.DeviceBean deviceBean = new RreshTokenRequestBean.DeviceBean();
        deviceBean.setId(MD_5.handMD_5(OsUtils.getAndroidId(PigCoreApplication.getInstance())));
        deviceBean.setOs("android");
        deviceBean.setVersion(OsUtils.getSystemVersion());
        deviceBean.setImei(OsUtils.getIMEI(PigCoreApplication.getInstance()));
        deviceBean.setMac("");
        LoginBodyBean loginBodyBean = new LoginBodyBean();
        loginBodyBean.setMobile(phone);
        loginBodyBean.setDeviceBean(deviceBean);
        // The body carries only the mobile and the device block, with no password or code.
        String bodyJson = new Gson().toJson(loginBodyBean);

        http.requestBodyHttpPost(bodyJson,HttpConfig.SEND_CODE, new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("onError",id+"");
                try {
                    // A JSON error body in the exception message supplies the shown msg; any
                    // failure there falls back to "网络异常".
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
                    CodeBean codeBean = GsonUtils.parseJson(response,CodeBean.class);
                    if(codeBean != null){
                      // phone is the method argument captured by the callback; if getData() yields
                      // null, the chained call throws and the view gets "网络异常".
                      view.sendCodeSuccess(phone,codeBean.getData().getService_id());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    view.onError("网络异常");
                }
            }
        });
    }
}
