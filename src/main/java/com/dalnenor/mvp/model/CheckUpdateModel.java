/*
 * Contract for fetching app-upgrade info: the listener passed in receives either the parsed result
 * or an error string.
 */
package com.dalnenor.mvp.model;

import com.dalnenor.model.CheckUpdateWapperBean;

public interface CheckUpdateModel {
    interface CheckUpdateModelListener {
        void loadData(CheckUpdateWapperBean checkUpdateWapperBean);
        void onFail(String error);
    }
    void setCheckUpdateModelListener(CheckUpdateModelListener checkUpdateModelListener);
}
