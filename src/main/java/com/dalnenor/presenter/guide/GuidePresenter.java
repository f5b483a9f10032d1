/*
 * Fetches one page of guide entries from HttpConfig.GUIDE_DATA and shows it in the view. Paging
 * numbers are sent as string parameters, and the reply is parsed into Guide. Only a non-null Guide
 * with a non-null list is passed on. Errors are logged, and the view hears nothing of them.
 */
package com.dalnenor.presenter.guide;

import android.content.Context;
import android.util.Log;

import com.dalnenor.config.HttpConfig;
import com.dalnenor.model.Guide;
import com.dalnenor.utils.GsonUtils;
import com.dalnenor.utils.http.Http;
import com.dalnenor.utils.http.HttpCallBack;
import com.dalnenor.utils.http.impl.HttpRequestImpl;

import java.util.HashMap;

import okhttp3.Call;

public class GuidePresenter implements GuideContract.Presenter {
    private Context context;
    private GuideContract.View view;
    private Http http;


    public GuidePresenter(Context context, GuideContract.View view) {
        this.context = context;
        this.view = view;
        http = new HttpRequestImpl();
    }

    @Override
    public void getGuideData(int page, int pageSize) {
        // For example, page 1 and pageSize 10 are sent as page=1 and page_size=10.
        HashMap<String,String> map = new HashMap<>();
        map.put("page",""+page);
        map.put("page_size",""+pageSize);
        http.multiParamHttpGet(map, HttpConfig.GUIDE_DATA, new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("onError",id+"");
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                // Wrapping the whole body means a failure inside showGuideData is caught and
                // printed too.
                try {
                    Log.i("onResponse",response);
                    Guide guide = GsonUtils.parseJson(response,Guide.class);
                    if (guide != null && guide.getData() != null){
                        view.showGuideData(guide.getData());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
}
