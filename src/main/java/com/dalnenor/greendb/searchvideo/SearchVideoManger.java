/*
 * Implements SearchVideoDataBase on the shared DbManagerSingle, taking the SearchVideo DAO from a
 * new session on each call. Inserts run on a background thread. Reads and deletes run on the
 * caller's thread. Every exception is printed and swallowed.
 */
package com.dalnenor.greendb.searchvideo;

import android.content.Context;
import android.util.Log;

import com.dalnenor.greendao.gen.SearchVideoDao;
import com.dalnenor.greendb.DbManagerSingle;
import com.dalnenor.model.SearchVideo;

import java.util.List;

/**
 * Search video storage
 */

public class SearchVideoManger implements SearchVideoDataBase {

    private DbManagerSingle dbManagerSingle;

    public SearchVideoManger(Context mcontext) {
        dbManagerSingle = DbManagerSingle.getInstance(mcontext);
    }

    private SearchVideoDao getSearchVideoDao() {
        return dbManagerSingle.getDaoSession(DbManagerSingle.DaoSessionMode.READ).getSearchVideoDao();
    }

    @Override
    public void insertSearchVideo(final SearchVideo bean) {
        // The DAO is obtained on the calling thread and only the write runs on the new thread.
        // This method therefore returns before the row exists, and a list read right after may
        // miss it.
        final SearchVideoDao beanDao = getSearchVideoDao();
        new Thread() {
            public void run() {
                try {
                    // insertOrReplace overwrites a stored row with the same key instead of
                    // failing.
                    beanDao.insertOrReplace(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    @Override
    public List<SearchVideo> getSearchVideoList() {
        try {
            SearchVideoDao dao = getSearchVideoDao();
            // An empty table gives an empty list. Null is returned only when an exception is
            // caught.
            List<SearchVideo> infoList = dao.queryBuilder().list();
            Log.i("getSearchVideoList:", infoList.toString());
            return infoList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void deleteSearchVideo(SearchVideo bean) {
        try {
            // greenDAO deletes the row matching the bean's key.
            getSearchVideoDao().delete(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteAll() {
        try {
            getSearchVideoDao().deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
