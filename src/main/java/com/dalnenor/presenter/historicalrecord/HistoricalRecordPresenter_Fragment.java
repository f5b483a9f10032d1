/*
 * Loads the full watch history, splits it into today, yesterday and earlier lists, and hands the
 * view one adapter per list together with which sections to show. A response fills the shared
 * lists and allData; a delete chosen in the dialog posts record ids to the server and, when rows
 * were affected, reloads with isFirstRequest false. The first load must come before any reload,
 * because adapters are only created when isFirstRequest is true and reloads pass the existing ones
 * back to the view.
 */
package com.dalnenor.presenter.historicalrecord;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.example.pigcoresupportlibrary.net.RetroCreator;
import com.dalnenor.config.HttpConfig;
import com.dalnenor.model.DelWatCheHistory;
import com.dalnenor.model.GetWatCheHistory;
import com.dalnenor.utils.DateUtils;
import com.dalnenor.utils.GsonUtils;
import com.dalnenor.utils.http.Http;
import com.dalnenor.utils.http.HttpCallBack;
import com.dalnenor.utils.http.impl.HttpRequestImpl;
import com.dalnenor.view.adapter.HistoryAdapter;
import com.dalnenor.view.dialog.DeleteTvDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HistoricalRecordPresenter_Fragment implements HistoricalRecordContract_Fragment.Presenter {

    private Context context;
    private Http http;
    private HistoricalRecordContract_Fragment.View view;
    private GetWatCheHistory getWatcheHistory;
    private HistoryAdapter todayAdapter,yesterdayAdapter,earlierAdapter;
    /**
     * Records from the most recent non-empty response; delete-all sends exactly these.
     */
    private List<GetWatCheHistory.DataBean> allData;
    /**
     * Each list is cleared and refilled on every non-empty load, never replaced, so the adapters
     * built from them keep the same list instances.
     */
    private List<GetWatCheHistory.DataBean> todayList,yesterdayList,earlierList;

    public HistoricalRecordPresenter_Fragment(Context context,HistoricalRecordContract_Fragment.View view) {
        this.context = context;
        this.view = view;
        http = new HttpRequestImpl();
        allData = new ArrayList<>();
        todayList = new ArrayList<>();
        yesterdayList = new ArrayList<>();
        earlierList = new ArrayList<>();
    }

    @Override
    public void getTvInfo(boolean isFirstRequest) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "1");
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
                    // On an empty response the lists, allData and adapters keep their previous
                    // contents; only the empty screen is shown.
                    if (getWatcheHistory.getData() == null || getWatcheHistory.getData().size() == 0) {
                        view.showNoDataFragment();
                    } else {
                        // Clearing first stops records from a previous load being counted twice
                        // after a reload.
                        todayList.clear();
                        yesterdayList.clear();
                        earlierList.clear();
                        allData = getWatcheHistory.getData();
                        setClassification(getWatcheHistory.getData());
                        if (isFirstRequest) {
                            todayAdapter = new HistoryAdapter(todayList, context);
                            yesterdayAdapter = new HistoryAdapter(yesterdayList, context);
                            earlierAdapter = new HistoryAdapter(earlierList, context);
                        }
                        // Visibility is set from the freshly filled lists before the adapters
                        // reach the view.
                        setViewVisibility();
                        view.showTvInfo(todayAdapter, yesterdayAdapter, earlierAdapter,isFirstRequest);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }


    @Override
    public void showDeleteTvDialog(int position, final List<GetWatCheHistory.DataBean> list) {
        DeleteTvDialog deleteTvDialog = new DeleteTvDialog(context);
        deleteTvDialog.setDeleteListener(new DeleteTvDialog.onDeleteListener() {
            @Override
            public void delete() {
                // Wraps the chosen record in a one-item list so both actions share deleteHistory.
                List<GetWatCheHistory.DataBean> itemList = new ArrayList<>();
                itemList.add(list.get(position));
                deleteHistory(itemList);
            }

            @Override
            public void deleteAll() {
                deleteHistory(allData);
            }
        });
        deleteTvDialog.showDeleteTvDialog();
    }


    private void deleteHistory(List<GetWatCheHistory.DataBean> list) {
        // Joins the ids with commas and drops the trailing one, so ids 4 and 9 give "4,9" and the
        // body {"id":"4,9"}; the list must not be empty, since there is then no trailing comma to
        // cut.
        String ids = "";
        for (GetWatCheHistory.DataBean b : list) {
            ids = ids + b.getId() + ",";
        }
        ids = ids.substring(0, ids.length() - 1);
        Log.i("deleteHistory", ids);
        // Uses the shared OkHttp client held by RetroCreator rather than the Http helper used for
        // loading.
        OkHttpClient client = RetroCreator.OkHttpIsTokenHolder.OK_HTTP_CLIENT;

        MediaType JSON = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(JSON, "{\"id\":\"" + ids + "\"}");
        Request request = new Request.Builder().url(HttpConfig.DELWATCHEHISTORY).post(requestBody).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i("onResponse", e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                Log.i("onResponse", body);
                DelWatCheHistory delWatCheHistory = GsonUtils.parseJson(body, DelWatCheHistory.class);
                if (delWatCheHistory != null && delWatCheHistory.getData() != null && delWatCheHistory.getData().getAffected_rows() != 0) {
                    getTvInfo(false);
                }
            }
        });
    }


    /**
     * Puts each record in exactly one list, testing today before yesterday, so anything neither
     * today nor yesterday goes to earlier.
     */
    private void setClassification(List<GetWatCheHistory.DataBean> list) {
        // The try wraps the whole loop, so an exception on one record, such as a null timestamp,
        // leaves it and every later record out of all three lists.
        try {
            for (GetWatCheHistory.DataBean bean : list) {
                Long seconds = bean.getUpdated_at();
                // seconds to milliseconds
                String millis = seconds.toString() + "000";
                Log.i("setClassification", seconds.toString());
                // Appending three zeros multiplies by 1000, e.g. 1500 seconds becomes "1500000"
                // milliseconds, which is then formatted as a date string for the day checks.
                String time = DateUtils.longToDate(Long.valueOf(millis));
                if (DateUtils.IsToday(time)) {
                    todayList.add(bean);
                } else if (DateUtils.IsYesterday(time)) {
                    yesterdayList.add(bean);
                } else {
                    earlierList.add(bean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Hides each section whose list is empty and shows the rest, so an empty section is not shown
     * without rows.
     */
    private void setViewVisibility() {
        if (todayList.size() == 0) {
            view.setTodayViewVisibility(View.GONE);
        } else {
            view.setTodayViewVisibility(View.VISIBLE);
        }
        if (yesterdayList.size() == 0) {
            view.setYesterdayViewVisibility(View.GONE);
        } else {
            view.setYesterdayViewVisibility(View.VISIBLE);
        }
        if (earlierList.size() == 0) {
            view.setEarlierViewVisibility(View.GONE);
        } else {
            view.setEarlierViewVisibility(View.VISIBLE);
        }
    }


}
