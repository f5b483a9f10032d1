package com.rentezo.tvplayer.mvp.model.bean;

import com.google.gson.JsonElement;

/**
 * Response of a follow request; nothing in it is read, so data takes any shape.
 */
public class CollcetSeriesRequestBean {

    private int code;
    private String msg;
    private JsonElement data;
}
