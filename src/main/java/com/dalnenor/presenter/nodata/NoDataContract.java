/*
 * Pairs a view that shows a topics adapter with a presenter that loads the topics and hands that
 * adapter over.
 */
package com.dalnenor.presenter.nodata;

import com.dalnenor.view.adapter.TopicsAdapter;

public interface NoDataContract {


    public interface View {

        /**
         * 显示分类
         *
         * @param adapter
         */

        public void showTvInfo(TopicsAdapter adapter);


    }

    public interface Presenter {


        /**
         * 获取分类
         */
        public void getTvInfo();


    }

}
