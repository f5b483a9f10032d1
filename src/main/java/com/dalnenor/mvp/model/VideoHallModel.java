/*
 * Contract for loading the video hall data: callers pass query parameters and a listener that gets
 * the parsed wrapper or an error string.
 */
package com.dalnenor.mvp.model;

import com.dalnenor.model.VideoHallBeanWrapper;

import java.util.HashMap;

public interface VideoHallModel {
    interface VideoHallModelListener {
        void loadData(VideoHallBeanWrapper videoHallBeanWrapper);
        void loadError(String error);
    }
    void setVideoHallModelListener(HashMap<String,Object> map,VideoHallModelListener videoHallModelListener);
}
