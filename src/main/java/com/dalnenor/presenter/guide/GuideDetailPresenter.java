/*
 * Loads one page of topics for a classification and shows them in the view. getGuideDetail builds
 * string paging parameters and sends a GET through HttpRequestImpl to the address
 * HttpConfig.getTopics derives from the ID. The reply is parsed with GsonUtils. Only a non-null
 * result with non-null data reaches the view, while network errors and parse failures are only
 * logged.
 */
package com.dalnenor.presenter.guide;

import android.content.Context;
import android.util.Log;

import com.dalnenor.config.HttpConfig;
import com.dalnenor.model.Topics;
import com.dalnenor.utils.GsonUtils;
import com.dalnenor.utils.http.Http;
import com.dalnenor.utils.http.HttpCallBack;
import com.dalnenor.utils.http.impl.HttpRequestImpl;

import java.util.HashMap;

import okhttp3.Call;

public class GuideDetailPresenter implements GuideDetailContract.Presenter {
    private Context context;
    private GuideDetailContract.View view;
    private Http http;


    public GuideDetailPresenter(Context context,GuideDetailContract.View view) {
        this.context = context;
        this.view = view;
        http = new HttpRequestImpl();
    }

    @Override
    public void getGuideDetail(int classifyID,int page, int pageSize) {

        // Values go in as strings: page 3 with pageSize 20 gives page=3 and page_size=20.
        HashMap<String,String> map = new HashMap<>();
        map.put("page",""+page);
        map.put("page_size",""+pageSize);
        http.multiParamHttpGet(map, HttpConfig.getTopics(""+classifyID), new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("onError",id+"");
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                // The catch also covers showGuideDetail, so an exception thrown by the view is
                // logged instead of propagating.
                try {
                    Log.i("onResponse",response);
                    Topics topics = GsonUtils.parseJson(response,Topics.class);
                    if (topics != null && topics.getData() != null){
                        view.showGuideDetail(topics.getData());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
}
