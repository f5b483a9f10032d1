/*
 * Links the movie view, which shows exposure items, to a presenter that requests one page of a
 * type.
 */
package com.dalnenor.presenter.movie;

import com.dalnenor.model.MovieBean;

import java.util.List;

/**
 * 电影页面接口申明
 * <p>
 */

public interface MovieContract {

    interface View {
        void showTopics(List<MovieBean.DataBean.ExposureBean> items);
    }

    interface Presenter {
        void getTopicList(int typeId, int page, int pageSize);
    }
}
