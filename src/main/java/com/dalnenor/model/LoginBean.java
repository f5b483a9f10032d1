package com.dalnenor.model;

import com.example.pigcoresupportlibrary.bean.RnTokenBean;

/**
 * Response of a login: the access and refresh tokens.
 */
public class LoginBean {

    private RnTokenBean data;

    public RnTokenBean getData() {
        return data;
    }
}
