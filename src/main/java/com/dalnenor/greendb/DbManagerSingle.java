/*
 * Keeps one process-wide greenDAO open helper for the database named DbConfig.DB_NAME and hands
 * out DAO sessions over its readable or writable connection. The instance is built on the first
 * getInstance call. Each getDaoSession call then wraps the helper's database in a new DaoMaster
 * and session.
 */
package com.dalnenor.greendb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dalnenor.config.DbConfig;
import com.dalnenor.greendao.gen.DaoMaster;
import com.dalnenor.greendao.gen.DaoSession;

import java.lang.ref.WeakReference;

/**
 * Database management
 */
public class DbManagerSingle {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile DbManagerSingle dbManagerInstance = null;
    private WeakReference<Context> reference;
    private DaoMaster.DevOpenHelper devOpenHelper = null;

    private DbManagerSingle(Context context) {
        reference = new WeakReference<>(context);
        devOpenHelper = new DaoMaster.DevOpenHelper(reference.get(), DbConfig.DB_NAME);
    }

    public static DbManagerSingle getInstance(Context context) {
        if (dbManagerInstance == null) {
            synchronized (DbManagerSingle.class) {
                if (dbManagerInstance == null) {
                    // Only the application context is kept, so no activity is held alive. Contexts
                    // passed on later calls are ignored.
                    dbManagerInstance = new DbManagerSingle(context.getApplicationContext());
                }
            }
        }
        return dbManagerInstance;
    }

    //Readable database
    private SQLiteDatabase getReadableDatabase() {
        return devOpenHelper.getReadableDatabase();
    }

    //Writable database
    private SQLiteDatabase getWritableDatabase() {
        return devOpenHelper.getWritableDatabase();
    }

    /**
     * Database Session Mode
     */
    public enum DaoSessionMode {
        READ,
        WRITE
    }

    /**
     * Get a session for the given mode
     */
    public DaoSession getDaoSession(DaoSessionMode mode) {
        DaoMaster daoMaster = null;
        if (DaoSessionMode.READ == mode) {
            // Because a new session is made on every call, sessions do not share their entity
            // caches.
            daoMaster = new DaoMaster(getReadableDatabase());
        } else if (DaoSessionMode.WRITE == mode) {
            daoMaster = new DaoMaster(getWritableDatabase());
        }
        // A null mode matches neither branch and yields null.
        return daoMaster != null ? daoMaster.newSession() : null;
    }
}
