/*
 * Fetches the watch history once and tells the view only whether any records exist, choosing
 * between the record screen and the empty screen. The request runs asynchronously through the Http
 * helper, and the parsed result is kept in a field.
 */
package com.dalnenor.presenter.historicalrecord;

import android.content.Context;
import android.util.Log;

import com.dalnenor.config.HttpConfig;
import com.dalnenor.model.GetWatCheHistory;
import com.dalnenor.utils.GsonUtils;
import com.dalnenor.utils.http.Http;
import com.dalnenor.utils.http.HttpCallBack;
import com.dalnenor.utils.http.impl.HttpRequestImpl;

import java.util.HashMap;

import okhttp3.Call;

public class HistoricalRecordPresenter implements HistoricalRecordContract.Presenter {

    private Context context;
    private Http http;
    private HistoricalRecordContract.View view;
    private GetWatCheHistory getWatcheHistory;

    public HistoricalRecordPresenter(HistoricalRecordContract.View view, Context context) {
        this.view = view;
        this.context = context;
        http = new HttpRequestImpl();
    }

    @Override
    public void getTvInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "1");
        // Asks for page 1 with up to 999 entries, so one request covers the whole history the view
        // will check.
        map.put("page_size", "999");
        http.multiParamHttpGet(map, HttpConfig.GETWATCHEHISTORY, new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("onError", id + "");
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    Log.i("onResponse", response);
                    getWatcheHistory = GsonUtils.parseJson(response, GetWatCheHistory.class);
                    // A missing data list and an empty one both count as no records.
                    if (getWatcheHistory.getData() == null || getWatcheHistory.getData().size() == 0) {
                        view.showNoDataFragment();
                    } else {
                        view.showHistoricalRecordFragment();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

}
