/*
 * Concrete PigletDatabase subclass that overrides the Room hooks (invalidation tracker, open
 * helper, table clearing) and the UserDao and UserMemberDao accessors; each override here either
 * returns null or has an empty body.
 */
package com.example.pigcoresupportlibrary.db.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.example.pigcoresupportlibrary.db.PigletDatabase;
import com.example.pigcoresupportlibrary.db.dao.UserDao;
import com.example.pigcoresupportlibrary.db.dao.UserMemberDao;

public class PigletImplDatabase extends PigletDatabase {

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return null;
    }

    @Override
    public void clearAllTables() {

    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        return null;
    }

    @Override
    public UserDao userDao() {
        return null;
    }

    @Override
    public UserMemberDao userMemberDao() {
        return null;
    }
}
