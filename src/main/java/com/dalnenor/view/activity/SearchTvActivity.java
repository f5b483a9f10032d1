/*
 * Search screen driven by an on-screen keyboard. Key presses append to the search box, and every
 * text change asks the presenter either for stored records (when the text is empty) or for matches
 * (any other text). The presenter answers through showDatabaseRecords, showTvInfo and
 * initKeyBoard, handing over ready adapters; the activity only attaches them and routes clicks.
 * The two result lists take turns on screen, and each show call hides the other. The presenter is
 * created in initData, and the focus listeners set in initUI use it, so they rely on it existing
 * by the time focus moves.
 */
package com.dalnenor.view.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalnenor.R;
import com.dalnenor.presenter.searchtv.SearchTvContract;
import com.dalnenor.presenter.searchtv.SearchTvPresenter;
import com.dalnenor.utils.RecyclerViewSpacesItemDecoration;
import com.dalnenor.view.adapter.KeyBoardAdapter;
import com.dalnenor.view.adapter.SearchAdapter;

import java.util.HashMap;

public class SearchTvActivity extends BaseActivity implements SearchTvContract.View {

    @BindView(R.id.rv_searchList)
    RecyclerView rvSearchList;
    @BindView(R.id.rv_keyboard)
    RecyclerView rvKeyboard;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_search)
    EditText tvSearch;
    @BindView(R.id.rv_databaseRecords)
    RecyclerView rvDatabaseRecords;
    @BindView(R.id.tv_recordsSearched)
    TextView tvRecordsSearched;
    @BindView(R.id.tv_deletePrompt)
    TextView tvDeletePrompt;

    @BindString(R.string.searchTv_youMayBeLookingFor)
    String searchTv_youMayBeLookingFor;
    @BindString(R.string.searchTv_recordsSearched)
    String searchTv_recordsSearched;

    private SearchTvContract.Presenter presenter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_searchtv;
    }

    @Override
    protected void initUI() {
        //设置搜索列表
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvSearchList.setLayoutManager(gridLayoutManager);
        // FOCUS_AFTER_DESCENDANTS gives the list focus only when none of its item views takes it,
        // so remote navigation lands on the tiles.
        rvSearchList.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        // The same map goes to both result lists, so both get the "top_decoration" spacing of 40
        // in whatever unit RecyclerViewSpacesItemDecoration applies.
        HashMap<String, Integer> maps = new HashMap<>();
        maps.put("top_decoration", 40);
        rvSearchList.addItemDecoration(new RecyclerViewSpacesItemDecoration(maps));

        //设置数据库的录像的位置
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this, 4);
        gridLayoutManager2.setOrientation(RecyclerView.VERTICAL);
        rvDatabaseRecords.setLayoutManager(gridLayoutManager2);
        rvDatabaseRecords.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        rvDatabaseRecords.addItemDecoration(new RecyclerViewSpacesItemDecoration(maps));

        //设置键盘的位置,六列
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(this, 6);
        gridLayoutManager1.setOrientation(RecyclerView.VERTICAL);
        rvKeyboard.setLayoutManager(gridLayoutManager1);

        //设置退格和清空的焦点事件
        tvDelete.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Both buttons hand their focus styling to the presenter.
                presenter.setButtonBackground(v, hasFocus);
            }
        });
        tvEmpty.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                presenter.setButtonBackground(v, hasFocus);
            }
        });
    }

    @Override
    protected void initData() {
        presenter = new SearchTvPresenter(this, this);
        // Stored records are requested first, so the screen shows recent searches before anything
        // is typed.
        presenter.getDatabaseRecords();
        //搜索框
        tvSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text switches back to stored records and shows the delete hint; any other
                // text queries for matches. Every change sends a new request, including the clear
                // done by tv_empty.
                if (s.toString().equals("")) {
                    tvRecordsSearched.setText(searchTv_recordsSearched);
                    tvDeletePrompt.setVisibility(View.VISIBLE);
                    presenter.getDatabaseRecords();
                } else {
                    tvRecordsSearched.setText(searchTv_youMayBeLookingFor);
                    tvDeletePrompt.setVisibility(View.GONE);
                    presenter.getTvInfo(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public float getSizeInDp() {
        return 0;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    //展示搜索视频信息
    @Override
    public void showTvInfo(final SearchAdapter searchAdapter) {
        // Showing search results hides the stored records list, and showDatabaseRecords does the
        // reverse.
        rvSearchList.setVisibility(View.VISIBLE);
        rvDatabaseRecords.setVisibility(View.GONE);
        rvSearchList.setAdapter(searchAdapter);
        //设置点击事件,搜索到的视频
        searchAdapter.setOnItemClickListener(new SearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //跳转播放
                presenter.insertSearchVideo(searchAdapter.getDataBase().get(position));
                ARouter.getInstance()
                        .build("/tvplayer/mainactivity")
                        .withInt("vod_id", searchAdapter.getDataBase().get(position).getId())
                        .navigation();
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
    }

    //展示数据库的最近搜索的视频
    @Override
    public void showDatabaseRecords(final SearchAdapter searchAdapter) {
        rvDatabaseRecords.setVisibility(View.VISIBLE);
        rvSearchList.setVisibility(View.GONE);
        rvDatabaseRecords.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(new SearchAdapter.OnItemClickListener() {
            // Stored records open the player directly, without being saved again.
            @Override
            public void onItemClick(View view, int position) {
                //跳转播放页面
                ARouter.getInstance()
                        .build("/tvplayer/mainactivity")
                        .withInt("vod_id", searchAdapter.getDataBase().get(position).getId())
                        .navigation();
            }

            @Override
            public void onItemLongClick(View view, int position) {
                // A long press on a stored record asks the presenter for its delete dialog, while
                // a long press on a search result does nothing.
                presenter.showDeleteTvDialog(searchAdapter.getDataBase().get(position));
            }
        });
    }


    //初始化键盘
    @Override
    public void initKeyBoard(final KeyBoardAdapter keyBoardAdapter) {
        //设置键盘页面
        rvKeyboard.setAdapter(keyBoardAdapter);
        //设置点击事件
        keyBoardAdapter.setOnItemClickListener(new KeyBoardAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The length is checked before appending, so at 49 characters one more key is
                // still added and at 50 the press is dropped.
                String strSearch = tvSearch.getText().toString();
                //若输入的长度达到50个字符，则以后再输入的抛弃
                if (strSearch.length() >= 50) {
                    return;
                }
                tvSearch.append(keyBoardAdapter.getKey(position));
                // Moves the cursor to the end and keeps focus in the box, so the next key lands
                // after the current text.
                tvSearch.setSelection(tvSearch.length());
                tvSearch.requestFocus();
            }
        });
    }

    //点击事件
    @OnClick({R.id.tv_delete, R.id.tv_empty})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_delete:
                // The presenter edits the search box itself for a backspace, and the resulting
                // text change drives the list update.
                presenter.deleteSearchBar(tvSearch);
                break;
            case R.id.tv_empty:
                // Setting empty text fires onTextChanged with "", which reloads the stored
                // records.
                tvSearch.setText("");
                break;
        }
    }
}
