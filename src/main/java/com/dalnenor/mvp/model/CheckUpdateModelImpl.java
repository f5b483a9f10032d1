/*
 * Fetches the upgrade check over Retrofit and reports it to a listener. Calling
 * setCheckUpdateModelListener itself starts the request. The call runs on the IO scheduler and its
 * result comes back on the Android main thread. A result is logged and then handed to the
 * listener's loadData, while any failure is logged and passed on as its toString text to onFail.
 */
package com.dalnenor.mvp.model;

import com.example.pigcoresupportlibrary.utils.LogUtil;
import com.dalnenor.model.CheckUpdateWapperBean;
import com.dalnenor.mvp.service.CheckUpdateService;
import com.rentezo.tvplayer.http.RetorfitHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CheckUpdateModelImpl implements CheckUpdateModel {

    @Override
    public void setCheckUpdateModelListener(CheckUpdateModelListener checkUpdateModelListener) {
        // Each call builds a fresh service from the Gson-backed Retrofit holder, so the body
        // arrives already converted to CheckUpdateWapperBean.
        RetorfitHelper.getRetrofitGsonHolder().create(CheckUpdateService.class)
                .getCheckUpdateService()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CheckUpdateWapperBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CheckUpdateWapperBean checkUpdateWapperBean) {
                        LogUtil.e(checkUpdateWapperBean.toString());
                        // A null listener still lets the request run; only the delivery is
                        // skipped.
                        if (checkUpdateModelListener != null){
                            checkUpdateModelListener.loadData(checkUpdateWapperBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e.toString());
                        if (checkUpdateModelListener != null){
                            checkUpdateModelListener.onFail(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
