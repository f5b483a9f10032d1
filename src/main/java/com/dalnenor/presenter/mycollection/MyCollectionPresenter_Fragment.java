/*
 * Loads the user's followed videos into a shared list behind one adapter and handles deleting
 * them. getTvInfo fetches page 1 with size 999 and copies the items into the presenter's list. On
 * the first load it also builds a FollowVideosAdapter over that same list; later loads refill the
 * list and give the view the existing adapter. showDeleteTvDialog opens a dialog whose callbacks
 * delete one or all of the given videos through DelModelImpl. A non-zero affected_rows reply
 * triggers getTvInfo(false) to refresh the list.
 */
package com.dalnenor.presenter.mycollection;

import android.content.Context;
import android.util.Log;

import com.example.pigcoresupportlibrary.bean.DelWatchBean;
import com.example.pigcoresupportlibrary.model.DelModelImpl;
import com.example.pigcoresupportlibrary.model.IDelModel;
import com.dalnenor.config.HttpConfig;
import com.dalnenor.model.FollowVideos;
import com.dalnenor.utils.GsonUtils;
import com.dalnenor.utils.http.Http;
import com.dalnenor.utils.http.HttpCallBack;
import com.dalnenor.utils.http.impl.HttpRequestImpl;
import com.dalnenor.view.adapter.FollowVideosAdapter;
import com.dalnenor.view.dialog.DeleteTvDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class MyCollectionPresenter_Fragment implements MyCollectionContract_Fragment.Presenter {
    public static final String TAG = "dev debug";
    private MyCollectionContract_Fragment.View view;
    private Context context;
    private Http http;
    /**
     * The presenter owns this list and shares it with the adapter by reference. It is cleared and
     * refilled in place so the adapter sees each reload.
     */
    private List<FollowVideos.DataBean> list;
    /**
     * Stays null until a getTvInfo(true) response with data arrives.
     */
    private FollowVideosAdapter followVideosAdapter;

    public MyCollectionPresenter_Fragment(MyCollectionContract_Fragment.View view, Context context) {
        this.view = view;
        this.context = context;
        list = new ArrayList<>();
        http = new HttpRequestImpl();
    }

    @Override
    public void getTvInfo(boolean isFirst) {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "" + 1);
        params.put("page_size", "" + 999);
        http.multiParamHttpGet(params, HttpConfig.FOLLOWVIDEOS, new HttpCallBack() {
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
                    // On empty data the list and adapter keep their previous contents; only the
                    // view switches to the no-data state.
                    if (bean.getData() == null || bean.getData().size() == 0) {
                        view.showNoDataFragment();
                    } else {
                        // Clearing before adding replaces the contents instead of appending, so
                        // reloading after deleting one of 5 items leaves 4, not 9.
                        list.clear();
                        list.addAll(bean.getData());
                        if (isFirst) {
                            followVideosAdapter = new FollowVideosAdapter(list, context);
                        }
                        // isFirst is passed through so the view can tell a new adapter from a
                        // refreshed one.
                        view.showTvInfo(followVideosAdapter, isFirst);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void showDeleteTvDialog(int position, List<FollowVideos.DataBean> datas) {
        DeleteTvDialog dialog = new DeleteTvDialog(context);
        dialog.setDeleteListener(new DeleteTvDialog.onDeleteListener() {
            @Override
            public void delete() {
                // Null or empty input turns both actions into no-ops.
                if (datas == null || datas.size() == 0) {
                    return;
                }
                deleteFollowedVideo(datas.get(position));
            }

            @Override
            public void deleteAll() {
                if (datas == null || datas.size() == 0) {
                    return;
                }
                // Each video gets its own delete call. With three videos there are three calls,
                // and each one that reports affected rows triggers its own reload.
                for (FollowVideos.DataBean bean : datas) {
                    deleteFollowedVideo(bean);
                }
            }
        });
        dialog.showDeleteTvDialog();
    }

    private void deleteFollowedVideo(FollowVideos.DataBean bean) {
        // A new model is made for each video and carries that video's id as the single vod_ids
        // parameter.
        DelModelImpl iDelModel = new DelModelImpl();
        HashMap<String, String> params = new HashMap<>(10);
        params.put("vod_ids", bean.getId() + "");
        iDelModel.setDelWatchRequestBean(params);
        iDelModel.setIDelModelListener(new IDelModel.IDelModelListener() {
            @Override
            public void loadSuccess(DelWatchBean data) {
                Log.i("loadSuccess", data.toString());
                // Zero affected rows means nothing was removed, so the list is not reloaded. Any
                // other count refreshes with getTvInfo(false), which reuses the existing adapter.
                if (data.getData().getAffected_rows() != 0) {
                    getTvInfo(false);
                }
            }

            @Override
            public void loadOnFail(String errorMsg) {
                Log.i(TAG, "loadOnFail: " + errorMsg);
            }
        });

    }
}
