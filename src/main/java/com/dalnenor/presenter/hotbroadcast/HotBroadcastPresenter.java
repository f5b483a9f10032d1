/*
 * Loads the hot-broadcast screen with two chained GET requests and hands the results to the view
 * as adapters. The constructor builds one TopicsAdapter over an empty list and gives it to the
 * view at once. getTopTrending fetches the trending list, wraps it in a new
 * HotBroadcastTvListAdapter, then calls getTopics for its first entry. getTopics refills that same
 * list and asks the view to refresh the same adapter, so list and topicsAdapter last as long as
 * the presenter.
 */
package com.dalnenor.presenter.hotbroadcast;

import android.content.Context;
import android.util.Log;

import com.dalnenor.config.HttpConfig;
import com.dalnenor.model.TopTrending;
import com.dalnenor.model.Topics;
import com.dalnenor.utils.GsonUtils;
import com.dalnenor.utils.http.Http;
import com.dalnenor.utils.http.HttpCallBack;
import com.dalnenor.utils.http.impl.HttpRequestImpl;
import com.dalnenor.view.adapter.HotBroadcastTvListAdapter;
import com.dalnenor.view.adapter.TopicsAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class HotBroadcastPresenter implements HotBroadcastContract.Presenter {

    private HotBroadcastContract.View view;

    private Http http;

    private TopTrending topTrending;
    private List<Topics.DataBean> list;

    private Context context;
    private TopicsAdapter topicsAdapter;
    private HotBroadcastTvListAdapter hotBroadcastTvListAdapter;

    /**
     * The view's showTvInfo and setUserInfo are called before this constructor returns, so the
     * view must already be able to take them.
     */
    public HotBroadcastPresenter(HotBroadcastContract.View view,Context context) {
        this.view = view;
        this.context = context;
        http  = new HttpRequestImpl();
        list = new ArrayList<>();
        topicsAdapter = new TopicsAdapter(list,context);
        topicsAdapter.setHasStableIds(true);
        view.showTvInfo(topicsAdapter);
        view.setUserInfo();
    }


    @Override
    public void getTopTrending() {
        http.httpGet(HttpConfig.TOP_TRENDING, new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("onError",id+"");
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    topTrending = GsonUtils.parseJson(response,TopTrending.class);
                    Log.i("onResponse",topTrending.toString());
                    hotBroadcastTvListAdapter = new HotBroadcastTvListAdapter(topTrending,context);
                    view.showTvListInfo(hotBroadcastTvListAdapter);

                    // Topics for the first trending entry are loaded by default; if the data list
                    // is empty, get(0) throws and the catch below only logs it, so no topics are
                    // requested.
                    getTopics(topTrending.getData().get(0));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void getTopics(TopTrending.DataBean dataBean) {
        Map<String,String> params = new HashMap<>();
        // Asks for page 1 with a page size of 999, so one request brings back up to 999 topics and
        // no further paging is done.
        params.put("page","1");
        params.put("page_size","999");

        http.multiParamHttpGet(params, HttpConfig.getTopics(dataBean.getId()+""), new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("onError",id+"");
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    Log.i("onResponse",response);
                    // The list is cleared before parsing, so a response that fails to parse leaves
                    // it empty, and the catch still refreshes the view with that empty list.
                    list.clear();
                    list.addAll(GsonUtils.parseJson(response,Topics.class).getData());
                    view.upDateTvInfo(topicsAdapter);
                }catch (Exception e){
                    e.printStackTrace();
                    view.upDateTvInfo(topicsAdapter);
                }
            }
        });

    }
}
