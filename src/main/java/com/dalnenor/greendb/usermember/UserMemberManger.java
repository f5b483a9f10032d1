/*
 * Implements UserMemberDataBase on the shared DbManagerSingle, taking the UserMemberInfo DAO from
 * a new session on each call. Inserts run on a background thread, while other operations run on
 * the caller's thread. Exceptions are printed rather than thrown, so callers never see a failure.
 */
package com.dalnenor.greendb.usermember;

import android.content.Context;
import android.util.Log;

import com.dalnenor.greendao.gen.UserMemberInfoDao;
import com.dalnenor.greendb.DbManagerSingle;
import com.dalnenor.model.UserMemberInfo;

import java.util.List;

/**
 * Membership
 */
public class UserMemberManger implements UserMemberDataBase {

    private DbManagerSingle dbManagerSingle;

    public UserMemberManger(Context mcontext) {
        dbManagerSingle = DbManagerSingle.getInstance(mcontext);
    }

    private UserMemberInfoDao getUserDao() {
        return dbManagerSingle.getDaoSession(DbManagerSingle.DaoSessionMode.READ).getUserMemberInfoDao();
    }

    @Override
    public void insertUserMember(final UserMemberInfo pipSettingInfo) {
        // The DAO is fetched before the thread starts. The method returns at once, so the row may
        // not be stored yet when it does.
        final UserMemberInfoDao memberInfoDao = getUserDao();
        new Thread() {
            public void run() {
                try {
                    // An existing row with the same key is replaced rather than causing a
                    // constraint error.
                    memberInfoDao.insertOrReplace(pipSettingInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    @Override
    public List<UserMemberInfo> getUserMemberList() {
        try {
            UserMemberInfoDao dao = getUserDao();
            // Returns an empty list for an empty table. Null comes back only when an exception is
            // caught.
            List<UserMemberInfo> infoList = dao.queryBuilder().list();
            Log.i("getUserMemberList:", infoList.toString());
            return infoList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    @Override
    public void deleteUserMember(UserMemberInfo userUserSettingInfo) {
        try {
            // Deletes by the entity's key. Errors are printed and otherwise ignored.
            getUserDao().delete(userUserSettingInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteAll() {
        try {
            // Removes every row in the table.
            getUserDao().deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public UserMemberInfo getFirstUserMember() {
        return null;
    }
}
