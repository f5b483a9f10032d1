package com.rentezo.tvplayer.mvp.model.bean;

import com.google.gson.JsonElement;

/**
 * Response of the history post; nothing in it is read, so data takes any shape.
 */
public class VideoTimeResultBean {

    private int code;
    private String msg;
    private JsonElement data;
}
