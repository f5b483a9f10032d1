/*
 * Callbacks a screen implements to receive video hall data or an error message.
 */
package com.dalnenor.mvp.view;

import com.dalnenor.model.VideoHallBeanWrapper;

public interface VideoDetailView {
    void loadData(VideoHallBeanWrapper videoHallBeanWrapper);
    void loadError(String error);
}
