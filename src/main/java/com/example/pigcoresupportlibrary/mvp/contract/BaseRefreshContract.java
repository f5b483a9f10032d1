/*
 * Groups the view and presenter contracts for refresh and load-more. The view reacts to the
 * events, stops each indicator and turns each gesture on or off, while the presenter exposes
 * refreshData and loadMoreData.
 */
package com.example.pigcoresupportlibrary.mvp.contract;

import com.example.pigcoresupportlibrary.mvp.view.BaseView;

/**
 * Description : MVP中关于刷新的V和P的定义接口
 */
public interface BaseRefreshContract {

    /**
     * View接口
     */
    interface View extends BaseView {
        void onFefreshEvent();

        void onLoadMoreEvent();

        void onAutoLoadEvent();

        void autoLoadData();

        void stopRefresh();

        void stopLoadMore();

        void enableRefresh(boolean enable);

        void enableLoadMore(boolean enable);
    }

    /**
     * Presenter接口
     */
    interface Presenter {
        void refreshData();

        void loadMoreData();
    }
}
