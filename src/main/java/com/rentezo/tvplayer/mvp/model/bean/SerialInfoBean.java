package com.rentezo.tvplayer.mvp.model.bean;

import com.rentezo.tvplayer.mvp.model.SeriesDetailBean;

/**
 * One episode with its current stream sources.
 */
public class SerialInfoBean {

    private SeriesDetailBean.DataBean.SerialBean data;

    public SeriesDetailBean.DataBean.SerialBean getData() {
        return data;
    }
}
