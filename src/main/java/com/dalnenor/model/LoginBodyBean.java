package com.dalnenor.model;

import com.example.pigcoresupportlibrary.bean.RreshTokenRequestBean;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the login requests. Only the fields set are sent, as Gson leaves out nulls.
 */
public class LoginBodyBean {

    private String mobile;
    /**
     * MD5 hex of the typed password.
     */
    private String password;
    private String service_id;
    private String code;
    @SerializedName("device")
    private RreshTokenRequestBean.DeviceBean deviceBean;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setService_id(String service_id) {
        this.service_id = service_id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDeviceBean(RreshTokenRequestBean.DeviceBean deviceBean) {
        this.deviceBean = deviceBean;
    }
}
