/*
 * Loads one page of movies for a type and shows their exposure items. getTopicList sends page and
 * page_size as parameters to a URL built from the type id, parses the JSON into MovieBean,
 * flattens the nested exposure lists and passes the result to the view. Transport and parse
 * failures are only logged, so the view keeps whatever it showed last.
 */
package com.dalnenor.presenter.movie;

import android.content.Context;
import android.util.Log;

import com.dalnenor.config.HttpConfig;
import com.dalnenor.model.MovieBean;
import com.dalnenor.utils.GsonUtils;
import com.dalnenor.utils.http.Http;
import com.dalnenor.utils.http.HttpCallBack;
import com.dalnenor.utils.http.impl.HttpRequestImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 电影页面接口实现
 * <p>
 */

public class MoviePresenter implements MovieContract.Presenter {

    private Context context;
    private MovieContract.View view;
    private Http http;

    public MoviePresenter(Context context, MovieContract.View view) {
        this.context = context;
        this.view = view;
        http = new HttpRequestImpl();
    }

    @Override
    public void getTopicList(int typeId, int page, int pageSize) {
        // Numbers become strings by concatenation with "", so page 2 and size 20 are sent as "2"
        // and "20". No range check is made, so zero or negative values go out as given.
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        params.put("page_size", "" + pageSize);
        // The type id is turned into a string the same way before HttpConfig builds the movie URL
        // from it.
        http.multiParamHttpGet(params, HttpConfig.getMovies("" + typeId), new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("onError", "" + id);
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    Log.i("onResponse", response);
                    MovieBean movies = GsonUtils.parseJson(response, MovieBean.class);
                    // A null parse result or null data skips the view call entirely. Data whose
                    // entries have no exposure items still calls showTopics, with an empty list.
                    if (movies != null && movies.getData() != null) {
                        // Flattens exposure lists in response order. Two entries with 3 and 2
                        // items give one list of 5. An entry without an exposure list adds nothing.
                        List<MovieBean.DataBean.ExposureBean> list = new ArrayList<>();
                        for (MovieBean.DataBean bean : movies.getData()) {
                            if (bean.getExposure() != null) list.addAll(bean.getExposure());
                        }
                        view.showTopics(list);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
