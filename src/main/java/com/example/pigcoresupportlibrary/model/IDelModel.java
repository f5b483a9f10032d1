/*
 * Declares a model that reports its outcome through the nested listener, as either the response
 * bean or an error message.
 */
package com.example.pigcoresupportlibrary.model;

import com.example.pigcoresupportlibrary.bean.DelWatchBean;

/**
 * Description : 取消收藏 Model
 */
public interface IDelModel {

    void setIDelModelListener(IDelModelListener listener);

    interface IDelModelListener{
        void loadSuccess(DelWatchBean delWatchBean);

        void loadOnFail(String errorMsg);
    }
}
