/*
 * Presenter that runs the upgrade check and forwards the outcome to a view held only weakly. fetch
 * starts a new request on each call through the shared model. Its anonymous listener passes
 * success to checkUpdateSuccess and failure to onFail.
 */
package com.dalnenor.mvp.presenter;

import com.dalnenor.model.CheckUpdateWapperBean;
import com.dalnenor.mvp.model.CheckUpdateModel;
import com.dalnenor.mvp.model.CheckUpdateModelImpl;
import com.dalnenor.mvp.view.ICheckUpdateView;

import java.lang.ref.WeakReference;

public class CheckUpdatePresenrter<T extends ICheckUpdateView> {
    /**
     * Held weakly so a pending request does not keep the view alive; once the view is collected,
     * results are dropped.
     */
    WeakReference<T> mView;
    CheckUpdateModelImpl impl = new CheckUpdateModelImpl();
    public CheckUpdatePresenrter(T mView) {
        this.mView = new WeakReference<T>(mView);
    }
    public void fetch(){
        impl.setCheckUpdateModelListener(new CheckUpdateModel.CheckUpdateModelListener() {
            @Override
            public void loadData(CheckUpdateWapperBean checkUpdateWapperBean) {
                if (mView != null && mView.get() != null) {
                    mView.get().checkUpdateSuccess(checkUpdateWapperBean);
                }
            }

            @Override
            public void onFail(String error) {
                if (mView != null && mView.get() != null) {
                    mView.get().onFail(error);
                }
            }
        });
    }
}
