/*
 * Decides which collection fragment to show by fetching the followed-video list once. The
 * constructor asks the view to set user info right away. getTvInfo requests page 1 and switches
 * the view to the list fragment or the no-data fragment, depending on whether any item came back.
 */
package com.dalnenor.presenter.mycollection;

import android.content.Context;
import android.util.Log;

import com.dalnenor.config.HttpConfig;
import com.dalnenor.model.FollowVideos;
import com.dalnenor.utils.GsonUtils;
import com.dalnenor.utils.http.Http;
import com.dalnenor.utils.http.HttpCallBack;
import com.dalnenor.utils.http.impl.HttpRequestImpl;

import java.util.HashMap;

import okhttp3.Call;

public class MyCollectionPresenter  implements MyCollectionContract.Presenter {

    private MyCollectionContract.View view;
    private Context context;
    private Http http;

    public MyCollectionPresenter(MyCollectionContract.View view, Context context) {
        this.view= view;
        this.context = context;
        http = new HttpRequestImpl();
        // Calls back into the view from the constructor, so the view must be ready to handle
        // setUserInfo before this constructor returns.
        view.setUserInfo();
    }

    @Override
    public void getTvInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "" + 1);
        // A single page of 999 is requested. This presenter only checks whether the result is
        // empty, so the items themselves are not kept.
        params.put("page_size", "" + 999);
        http.multiParamHttpGet(params,HttpConfig.FOLLOWVIDEOS, new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("onError", "" + id);
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    Log.i("onResponse", response);
                   FollowVideos bean = GsonUtils.parseJson(response, FollowVideos.class);
                    // Null data and an empty list both count as having no collection.
                    if (bean.getData()==null||bean.getData().size()==0){
                        view.showNoDataFragment();
                    }else {
                        view.showMyCollectionFragment();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
