/*
 * Loads home-screen banners and topic pages through the Http helper and passes filtered results to
 * the view. Each request is independent and asynchronous; errors and parse failures are only
 * logged, so the view is not called in those cases.
 */
package com.dalnenor.presenter.home;

import android.content.Context;
import android.util.Log;

import com.dalnenor.config.HttpConfig;
import com.dalnenor.model.BannerBean;
import com.dalnenor.model.Topic;
import com.dalnenor.utils.GsonUtils;
import com.dalnenor.utils.http.Http;
import com.dalnenor.utils.http.HttpCallBack;
import com.dalnenor.utils.http.impl.HttpRequestImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class HomePresenter implements HomeContract.Presenter {

    private Context context;
    private Http http;
    private HomeContract.View view;
    public HomePresenter(Context context, HomeContract.View view){
        this.context = context;
        this.view = view;
        http = new HttpRequestImpl();
    }

    @Override
    public void getBanners() {
        http.httpGet(HttpConfig.BANNER, new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("onError",  id + "");
                e.printStackTrace();

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    Log.i("onResponse", response);
                    BannerBean bannerBean = GsonUtils.parseJson(response, BannerBean.class);
                    // showBanner is skipped when the response has no banners, but may receive an
                    // empty list when none has link type 3.
                    if (bannerBean.getData() != null && bannerBean.getData().size() > 0) {
                        List<BannerBean.DataBean> list = new ArrayList<>();
                        for (BannerBean.DataBean dataBean : bannerBean.getData()) {
                            if (dataBean.getLink_type() == 3){
                                list.add(dataBean);
                            }
                        }
                        view.showBanner(list);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void getTopics(int page,int page_size) {
        HashMap<String,String> map = new HashMap<>();
        // page and page_size go out as string parameters, so getTopics(2, 10) sends page=2 and
        // page_size=10.
        map.put("page",page+"");
        map.put("page_size",page_size+"");
        http.multiParamHttpGet(map, HttpConfig.HOME_TOPICE, new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("onError",  id + "");
                e.printStackTrace();

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    Log.i("onResponse", response);
                    Topic topic = GsonUtils.parseJson(response, Topic.class);
                    if (topic != null && topic.getData() != null){
                        List<Topic.DataBean> topicDatas = new ArrayList<>();
                        for (Topic.DataBean dataBean : topic.getData()) {
                            // Keeps only topics whose config category is video; the constant-first
                            // equals tolerates a null category, but a null config throws and is
                            // caught below, so showTopics is not called.
                            if ("video".equals(dataBean.getConfig().getCategory()))
                            topicDatas.add(dataBean);
                        }
                        // The count is the size of the unfiltered list, so a page of 10 topics
                        // with 7 videos passes 7 items and 10.
                        view.showTopics(topicDatas,topic.getData().size());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }
}
