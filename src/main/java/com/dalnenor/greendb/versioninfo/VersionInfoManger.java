/*
 * Keeps VersionInfoData in a local table through a generated DAO taken from a DbManagerSingle
 * session. Each operation fetches the DAO anew and wraps its call in a try block that prints any
 * exception's stack trace. A failure therefore reaches the caller only as a null result from
 * getVersionInfo, or not at all from the two other methods.
 */
package com.dalnenor.greendb.versioninfo;

import android.content.Context;
import android.util.Log;

import com.dalnenor.greendao.gen.VersionInfoDataDao;
import com.dalnenor.greendb.DbManagerSingle;
import com.dalnenor.model.VersionInfoData;

import java.util.List;

public class VersionInfoManger implements VersionInfoDataBase {

    /**
     * Set once in the constructor from DbManagerSingle.getInstance, and all DAO access goes
     * through it.
     */
    private DbManagerSingle dbManagerSingle;

    public VersionInfoManger(Context context) {
        dbManagerSingle = DbManagerSingle.getInstance(context);
    }

    private VersionInfoDataDao getVersionInfoDataDao() {
        // Every operation here, writes and deletes included, uses the session requested with
        // DaoSessionMode.READ.
        return dbManagerSingle.getDaoSession(DbManagerSingle.DaoSessionMode.READ).getVersionInfoDataDao();
    }

    @Override
    public void insertVersionInfo(VersionInfoData versionInfoData) {
        VersionInfoDataDao versionInfoDataDao = getVersionInfoDataDao();
        try {
            // insertOrReplace overwrites a row that has the same primary key rather than adding a
            // second row with that key.
            versionInfoDataDao.insertOrReplace(versionInfoData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public VersionInfoData getVersionInfo() {
        try {
            List<VersionInfoData> versionInfoData = getVersionInfoDataDao().queryBuilder().list();
            // An empty table gives null; with several rows, only the first in query order is
            // returned.
            if (versionInfoData == null || versionInfoData.size() == 0) {
                return null;
            }
            Log.i("getSearchVideoList:", versionInfoData.toString());
            return versionInfoData.get(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void deleteAll() {
        try {
            getVersionInfoDataDao().deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
