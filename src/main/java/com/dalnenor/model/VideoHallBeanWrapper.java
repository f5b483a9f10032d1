package com.dalnenor.model;

import java.util.List;

/**
 * Response of the video hall request.
 */
public class VideoHallBeanWrapper {

    private List<VideoHallBean> data;

    public List<VideoHallBean> getData() {
        return data;
    }
}
