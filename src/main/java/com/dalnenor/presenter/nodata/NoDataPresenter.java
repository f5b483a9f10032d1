/*
 * Loads topic entries in two chained network requests and passes them to the view as a
 * TopicsAdapter. getTvInfo fetches the trending list, parses it and passes its first entry to
 * getTopics. getTopics requests the topics under that entry's id and, on success, refills the
 * shared list and calls view.showTvInfo. Both callbacks only log failures, so a network or parse
 * error leaves the view without a call. The context and view come from the constructor and are
 * used for the adapter and the final callback.
 */
package com.dalnenor.presenter.nodata;

import android.content.Context;
import android.util.Log;

import com.dalnenor.config.HttpConfig;
import com.dalnenor.model.TopTrending;
import com.dalnenor.model.Topics;
import com.dalnenor.utils.GsonUtils;
import com.dalnenor.utils.http.Http;
import com.dalnenor.utils.http.HttpCallBack;
import com.dalnenor.utils.http.impl.HttpRequestImpl;
import com.dalnenor.view.adapter.TopicsAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class NoDataPresenter implements NoDataContract.Presenter {

    /**
     * Reused across responses: it is cleared and refilled on each topics response and handed to
     * every new adapter.
     */
    private List<Topics.DataBean> list;
    private TopTrending topTrending;
    private Topics topics;
    /**
     * http业务处理
     */
    private Http http;

    /**
     * 上下文
     */
    private Context context;
    private TopicsAdapter topicsAdapter;
    private NoDataContract.View view;


    public NoDataPresenter(NoDataContract.View view, Context context) {


        this.view = view;
        this.context = context;

        /**
         * 初始化数据列表
         */
        list = new ArrayList<>();

        /**
         * 初始化http
         */
        http = new HttpRequestImpl();


    }


    @Override
    public void getTvInfo() {
        // First step of the chain; getTopics runs only from the success path below.
        http.httpGet(HttpConfig.TOP_TRENDING,
                new HttpCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int errorCode) {
                        Log.i("onError", errorCode + "");
                        e.printStackTrace();

                    }

                    @Override
                    public void onResponse(String result, int id) {
                        try {


                            topTrending = GsonUtils.parseJson(result, TopTrending.class);
                            Log.i("onResponse", topTrending.toString());


                            // Only the first trending entry is used; an empty data list throws
                            // here and is caught below, so getTopics is not called.
                            getTopics(topTrending.getData().get(0));


                        } catch (Exception e) {
                            e.printStackTrace();

                        }

                    }
                });


    }


    /**
     * 获取子分类
     *
     * @param dataBean
     */
    public void getTopics(TopTrending.DataBean dataBean) {


        HashMap<String, String> map = new HashMap<>();
        map.put("page", "1");
        // Asks for page 1 with a page size of 999, so one request returns up to 999 topics.
        map.put("page_size", "999");

        http.multiParamHttpGet(map, HttpConfig.getTopics("" + dataBean.getId()),
                new HttpCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int errorCode) {
                        Log.i("onError", errorCode + "");
                        e.printStackTrace();

                    }

                    @Override
                    public void onResponse(String result, int id) {
                        try {

                            Log.i("onResponse", result);

                            topics = GsonUtils.parseJson(result, Topics.class);
                            // Clearing before addAll keeps a second response from appending to the
                            // entries of the first.
                            list.clear();
                            list.addAll(topics.getData());
                            topicsAdapter = new TopicsAdapter(list, context);
                            view.showTvInfo(topicsAdapter);


                        } catch (Exception e) {
                            e.printStackTrace();

                        }

                    }
                });


    }


}
