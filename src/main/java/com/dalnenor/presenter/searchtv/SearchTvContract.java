/*
 * Splits the search screen into two roles: the presenter runs searches, reads and edits the search
 * history, styles keyboard buttons and edits the search box, while the view receives adapters for
 * search results, history records and the on-screen keyboard.
 */
package com.dalnenor.presenter.searchtv;

import android.widget.EditText;

import com.dalnenor.model.SearchVideo;
import com.dalnenor.view.adapter.KeyBoardAdapter;
import com.dalnenor.view.adapter.SearchAdapter;

public interface SearchTvContract {


    /**
     * initKeyBoard is called from the presenter's constructor, before any search runs.
     */
    public interface View {

        /**
         * 展示获取的电视剧信息
         *
         * @param searchAdapter
         */
        public void showTvInfo(SearchAdapter searchAdapter);

        /**
         * 展示历史记录数据
         *
         * @param searchAdapter
         */
        public void showDatabaseRecords(SearchAdapter searchAdapter);


        /**
         * 初始化键盘
         *
         * @param adapter
         */
        public void initKeyBoard(KeyBoardAdapter adapter);


    }

    /**
     * Results reach the screen through View.showTvInfo and history through
     * View.showDatabaseRecords; the presenter calls these rather than returning values.
     */
    public interface Presenter {

        /**
         * 获取当前搜索显示的影片
         *
         * @param tvName
         */
        public void getTvInfo(String tvName);

        /**
         * 获取历史搜索记录
         */
        public void getDatabaseRecords();

        /**
         * 设置选中的位置背景
         */
        public void setButtonBackground(android.view.View child, boolean isSelected);

        /**
         * 对搜索框进行删除
         *
         * @param searchBar
         */
        public void deleteSearchBar(EditText searchBar);


        /**
         * 展示删除类型选择对话框
         *
         * @param searchVideo
         */
        public void showDeleteTvDialog(SearchVideo searchVideo);


        /**
         * 添加搜索历史记录
         *
         * @param searchVideo
         */
        public void insertSearchVideo(SearchVideo searchVideo);


    }
}
