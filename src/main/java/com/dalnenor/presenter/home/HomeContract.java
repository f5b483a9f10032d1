/*
 * Contract for the home screen: the presenter loads banners and a page of topics, and the view
 * shows them, receiving topics together with a count.
 */
package com.dalnenor.presenter.home;

import com.dalnenor.model.BannerBean;
import com.dalnenor.model.Topic;

import java.util.List;

public interface HomeContract {
    interface Presenter {
        void getBanners();
        void getTopics(int page,int page_size);
    }

    interface View {
        void showBanner(List<BannerBean.DataBean> data);
        void showTopics(List<Topic.DataBean> data,int total);
    }
}
