/*
 * Gson fills data straight from the reply's JSON array. It stays null when data is absent.
 */
package com.rentezo.tvplayer.mvp.model.bean;

import com.rentezo.tvplayer.mvp.model.SeriesDetailBean;

import java.util.List;

/**
 * Every episode of a video.
 */
public class SeriesPageBean {

    private List<SeriesDetailBean.DataBean.SerialBean> data;

    public List<SeriesDetailBean.DataBean.SerialBean> getData() {
        return data;
    }
}
