/*
 * Callbacks a screen implements to receive the upgrade check result or its error text.
 */
package com.dalnenor.mvp.view;

import com.dalnenor.model.CheckUpdateWapperBean;

public interface ICheckUpdateView {
    void checkUpdateSuccess(CheckUpdateWapperBean checkUpdateWapperBean);
    void onFail(String error);
}
