/*
 * Presenter for the video hall screen: fetch passes the caller's query map to the model, and the
 * listener forwards loaded data or errors to the view. The view sits behind a WeakReference, so
 * each callback checks that it is still reachable and silently discards the result otherwise.
 */
package com.dalnenor.mvp.presenter;

import com.dalnenor.model.VideoHallBeanWrapper;
import com.dalnenor.mvp.model.VideoHallModel;
import com.dalnenor.mvp.model.VideoHallModelImpl;
import com.dalnenor.mvp.view.VideoDetailView;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * 视频大厅的接口呈现
 */
public class VideoHallPresenter <T extends VideoDetailView> {
    WeakReference<T> mView;
    VideoHallModelImpl videoHallModel = new VideoHallModelImpl();
    public VideoHallPresenter(T mView) {
        this.mView = new WeakReference<>(mView);
    }

    public void fetch(HashMap<String ,Object> map){
        // Each fetch issues its own request, so two overlapping calls can both deliver to the view
        // in whatever order they finish.
        videoHallModel.setVideoHallModelListener(map, new VideoHallModel.VideoHallModelListener() {
            @Override
            public void loadData(VideoHallBeanWrapper videoHallBeanWrapper) {
                if (mView != null && mView.get() != null && videoHallModel != null) {
                    mView.get().loadData(videoHallBeanWrapper);
                }
            }

            @Override
            public void loadError(String error) {
                if (mView != null && mView.get() != null && videoHallModel != null) {
                    mView.get().loadError(error);
                }
            }
        });
    }

}
