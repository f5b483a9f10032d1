/*
 * Pairs the main screen's view, which receives navigation categories or an HTTP error, with a
 * presenter that requests categories and user info.
 */
package com.dalnenor.presenter.main;

import com.dalnenor.model.MainNavigation;

import java.util.List;

/**
 * 主界面页面设计接口申明
 * <p>
 */

public interface MainContract {

    interface View {
        void showNavigationBar(List<MainNavigation.DataBean> data);

        void onHttpError();
    }

    interface Presenter {
        void getNavigationBar();

        void getUserInfo();
    }
}
