/*
 * Defines the callbacks that a series detail view receives: detail data, failures, item counts,
 * the serial list, follow and unfollow results, similar series, serial info and member rights.
 * Every method has an empty default body, so an implementing view overrides only the callbacks it
 * needs and ignores the rest.
 */
package com.rentezo.tvplayer.mvp.contract;

import com.example.pigcoresupportlibrary.bean.UserMemberWrapperBean;
import com.rentezo.tvplayer.mvp.model.SeriesDetailBean;
import com.rentezo.tvplayer.mvp.model.bean.CollcetSeriesRequestBean;
import com.rentezo.tvplayer.mvp.model.bean.DCollcetSeriesRequestBean;
import com.rentezo.tvplayer.mvp.model.bean.SerialInfoBean;

import java.util.List;

public interface SeriesDetailContract {
    /**
     * A caller may invoke any callback here without checking whether the view handles it, because
     * the empty defaults turn unhandled calls into no-ops.
     */
    interface SeriesDetailIView {
        default void loadSuccess(SeriesDetailBean detailBean) {

        }

        /**
         * Receives a failure text; by default it is dropped silently.
         */
        default void onFail(String msg) {

        }

        /**
         * 刷新系列详情
         */
        default void setNumberItem(int itemSize, int itemNumber) {

        }

        /**
         * 刷新系列详情列表
         */
        default void setSeriesDetailItem(List<SeriesDetailBean.DataBean.SerialBean> serialBeans,
                                         int itemSize,
                                         int itemNumber) {

        }

        /**
         * 收藏返回
         */
        default void onCollectSuccess(CollcetSeriesRequestBean requestBean) {
        }

        /**
         * 取消收藏返回
         */
        default void onDelectCollectSuccess(DCollcetSeriesRequestBean bean) {
        }

        default void onFousedDialogView() {
        }

        /**
         * 刷新相识剧
         */
        default void serSeriesLikeItem(List<SeriesDetailBean.DataBean.SerialVodBean> serialVodBeans) {
        }

        /**
         * 获取系列信息
         */
        default void loadSerialInfoSuccess(SerialInfoBean data) {

        }

        /**
         * 获取用户会员检测
         */
        default void loadUserMemberWrapper(UserMemberWrapperBean data) {

        }
    }
}
