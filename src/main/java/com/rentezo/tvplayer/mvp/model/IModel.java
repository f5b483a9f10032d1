/*
 * Model contract for the series detail screen. In SeriesDetailImpl, each set...Listener method
 * does not store its listener. It starts a request at once, using state set beforehand, and
 * reports the result to the listener it was given. getSerialInfo is the exception: it takes its id
 * as an argument.
 */
package com.rentezo.tvplayer.mvp.model;

import com.example.pigcoresupportlibrary.bean.UserMemberWrapperBean;
import com.rentezo.tvplayer.mvp.model.bean.CollcetSeriesRequestBean;
import com.rentezo.tvplayer.mvp.model.bean.DCollcetSeriesRequestBean;
import com.rentezo.tvplayer.mvp.model.bean.SerialInfoBean;
import com.rentezo.tvplayer.mvp.model.bean.SeriesPageBean;
import com.rentezo.tvplayer.mvp.model.bean.VideoTimeResultBean;

public interface IModel {
    /**
     * Of the listener types here, only IModelListener and IUserMemberWrapperListener declare
     * onFail; the others have no way to hear about errors.
     */
    void setListener(IModelListener listener);

    void setPageListener(IModelPageListener listener);

    /**
     * Takes the serial id directly, so no setter has to run first.
     */
    void getSerialInfo(int serial_id, ILoadSerialInfoListener listener);

    //收藏当前系列
    void setIMoldelCollectListener(IMoldelCollectListener listener);

    //取消收藏
    void setIMoldelDelectCollectListener(IMoldelDelectCollectListener listener);


    /**
     * 发送参数给服务器
     */
    void setIVideoTimeMListener(IVideoTimeMListener listener);


    void setIUserMemberWrapperListener(IUserMemberWrapperListener listener);



    /**
     * Receives the server's reply after a watch-history report.
     */
    interface IVideoTimeMListener {
        void sendTimebean(VideoTimeResultBean bean);
    }


    interface IModelListener {
        /**
         * 当前选中 系列请求成功
         */
        void loadData(SeriesDetailBean seriesDetailBean);

        void onFail(String msg);
    }

    interface IModelPageListener {
        void loadSeriesData(SeriesPageBean bean);
    }


    interface ILoadSerialInfoListener {
        void loadSerialInfo(SerialInfoBean bean);
    }

    /**
     * Shares the method name collectSeries with IMoldelDelectCollectListener. The two differ only
     * in the result bean they carry.
     */
    interface IMoldelCollectListener {
        /**
         * 请求收藏返回结果
         */
        void collectSeries(CollcetSeriesRequestBean collcetSeriesRequestBean);

    }

    interface IUserMemberWrapperListener {
        /**
         * 加载用户的会员信息
         */
        void loadUserMemberWrapperBean(UserMemberWrapperBean bean);

        /**
         * 请求失败
         */
        void onFail(String msg);
    }



    /**
     * Carries the unfollow result, not a follow result, despite the shared method name.
     */
    interface IMoldelDelectCollectListener {
        /**
         * 取消收藏返回结果
         */
        void collectSeries(DCollcetSeriesRequestBean collcetSeriesRequestBean);

    }
}
