/*
 * Drives the search screen: it encrypts the typed name, sends it to the search endpoint and wraps
 * the returned videos in a SearchAdapter for the view. It also keeps a local search history in a
 * SearchVideoDataBase. The constructor builds the keyboard adapter and passes it to the view at
 * once, so the view must be able to take it while the presenter is being created. History is read
 * fresh from the database on each getDatabaseRecords call. Both dialog actions in
 * showDeleteTvDialog run it again after deleting, so the shown list matches the stored one. Failed
 * searches are only logged.
 */
package com.dalnenor.presenter.searchtv;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.example.pigcoresupportlibrary.utils.AESUtils;
import com.example.pigcoresupportlibrary.utils.Base64;
import com.dalnenor.R;
import com.dalnenor.config.HttpConfig;
import com.dalnenor.greendb.searchvideo.SearchVideoDataBase;
import com.dalnenor.greendb.searchvideo.SearchVideoManger;
import com.dalnenor.model.Search;
import com.dalnenor.model.SearchVideo;
import com.dalnenor.utils.GsonUtils;
import com.dalnenor.utils.http.Http;
import com.dalnenor.utils.http.HttpCallBack;
import com.dalnenor.utils.http.impl.HttpRequestImpl;
import com.dalnenor.view.adapter.KeyBoardAdapter;
import com.dalnenor.view.adapter.SearchAdapter;
import com.dalnenor.view.dialog.DeleteTvDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class SearchTvPresenter implements SearchTvContract.Presenter {

    /**
     * Replaced, not refilled, by each search response.
     */
    private List<SearchVideo> list;

    private SearchTvContract.View view;

    private SearchAdapter searchAdapter;

    private SearchAdapter databaseRecordsAdapter;

    /**
     * http业务处理
     */
    private Http http;

    /**
     * 上下文
     */
    private Context context;

    /**
     * 键盘适配器
     */
    private KeyBoardAdapter keyBoardAdapter;

    /**
     * 展示的数据
     */
    private List<SearchVideo> databaseRecordsList;

    /**
     * 数据库
     */
    private SearchVideoDataBase dataBase;


    public SearchTvPresenter(SearchTvContract.View view, Context context) {


        this.view = view;
        this.context = context;

        /**
         * 初始化数据列表
         */
        list = new ArrayList<>();

        databaseRecordsList = new ArrayList<>();

        /**
         * 初始化http
         */
        http = new HttpRequestImpl();

        //数据键盘 适配器初始化
        keyBoardAdapter = new KeyBoardAdapter(context);

        //数据库初始化
        dataBase = new SearchVideoManger(context);

        view.initKeyBoard(keyBoardAdapter);

    }

    @Override
    public void getTvInfo(String tvName) {

            // 以两次时间戳拼接的前16位作为密钥，加密关键词后与密钥一起 Base64 编码
            String  keyWord = (String.valueOf(System.currentTimeMillis()) + String.valueOf(System.currentTimeMillis()))
                    .substring(0, 16);

            // Worked case: two 13-digit millisecond times join to 26 characters, so the key is the
            // first timestamp plus the first three digits of the second. The value sent is Base64
            // of the encrypted name, two colons, then that key.
            keyWord = Base64.encode(AESUtils.encryptString(keyWord, tvName) + "::" + keyWord);


        HashMap<String, String> map = new HashMap<>();
        map.put("type", "video");
        map.put("wd", keyWord);//关键词，type=video使用，影片名称，演员名称
        map.put("page", "1");//页码
        // Page 1 with 50 per page, so at most 50 videos are shown for one search.
        map.put("page_size", "50");//每页数据量

        http.multiParamHttpGet(map, HttpConfig.SEARCH,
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

                            list = GsonUtils.parseJson(result, Search.class).getData().getVideo();

                            // tvName is passed to the adapter with the list; the history adapter
                            // gets an empty string in its place.
                            searchAdapter = new SearchAdapter(list, context, tvName);

                            view.showTvInfo(searchAdapter);


                        } catch (Exception e) {
                            e.printStackTrace();

                        }

                    }
                });


    }

    /**
     * 获取历史搜索记录
     */
    @Override
    public void getDatabaseRecords() {
        databaseRecordsList = dataBase.getSearchVideoList();
        databaseRecordsAdapter = new SearchAdapter(databaseRecordsList, context, "");
        view.showDatabaseRecords(databaseRecordsAdapter);

    }

    @Override
    public void setButtonBackground(View child, boolean isSelected) {
        if (isSelected) {
            child.setBackground(context.getResources().getDrawable(R.drawable.keyboard_buttonselected));
        } else {
            child.setBackground(context.getResources().getDrawable(R.drawable.keyboard_buttongeneral));
        }
    }

    @Override
    public void deleteSearchBar(EditText searchBar) {
        String searchBarText = searchBar.getText().toString();

        if (searchBarText.equals("") || searchBarText == null) {
            return;
        }

        // Drops one character from the end, e.g. "abc" becomes "ab"; empty text returns early
        // above, since substring would otherwise get an end index of -1.
        searchBarText = searchBarText.substring(0, searchBarText.length() - 1);

        searchBar.setText(searchBarText);

        // Moves the cursor to the end of the shortened text, e.g. position 2 for "ab".
        searchBar.setSelection(searchBar.length());

    }

    @Override
    public void showDeleteTvDialog(SearchVideo searchVideo) {
        DeleteTvDialog dialog = new DeleteTvDialog(context);
        dialog.setDeleteListener(new DeleteTvDialog.onDeleteListener() {
            @Override
            public void delete() {

                dataBase.deleteSearchVideo(searchVideo);
                getDatabaseRecords();

            }

            @Override
            public void deleteAll() {

                dataBase.deleteAll();
                getDatabaseRecords();

            }
        });
        dialog.showDeleteTvDialog();
    }


    /**
     * 添加一个搜索的影片
     *
     * @param searchVideo
     */
    @Override
    public void insertSearchVideo(SearchVideo searchVideo) {
        // Only stores the record; the shown history changes on the next getDatabaseRecords call.
        dataBase.insertSearchVideo(searchVideo);
    }


}
