/*
 * Declares the view and presenter pair for the hot live-broadcast screen. The presenter fetches
 * the trending list and one entry's topics. The view receives ready-built adapters to show the
 * list, show topics and refresh topics, and is also asked to fill in user details.
 */
package com.dalnenor.presenter.hotbroadcast;

import com.dalnenor.model.TopTrending;
import com.dalnenor.view.adapter.HotBroadcastTvListAdapter;
import com.dalnenor.view.adapter.TopicsAdapter;

public interface HotBroadcastContract {

    interface View{
         /**
         * 显示热门列表
         */
        void showTvListInfo(HotBroadcastTvListAdapter adapter);

         /**
         * 显示直播内容
         */
        void showTvInfo(TopicsAdapter adapter);

        /**
         * 更新直播内容
         */
        void upDateTvInfo(TopicsAdapter adapter);

        /**
         * 设置用户信息
         */
        void setUserInfo();
    }

     interface Presenter{

         /**
          * 获取热门直播 列表
          */
         void getTopTrending();

         /**
          * 获取 直播频道列表
          */
         void getTopics(TopTrending.DataBean dataBean);
     }
}
