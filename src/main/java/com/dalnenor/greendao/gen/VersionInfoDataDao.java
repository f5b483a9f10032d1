/*
 * Maps VersionInfoData objects to rows of the VersionInfoData table for greenDAO, keyed by the
 * entity's own int id. Columns are matched by position: createTable declares them, the Properties
 * ordinals number them, bindValues writes each at ordinal plus one, and readEntity reads each at
 * cursor offset plus ordinal. These four must change together. The base AbstractDao calls these
 * hooks on insert, update, load and query.
 */
package com.dalnenor.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalnenor.model.VersionInfoData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "VersionInfoData". */
public class VersionInfoDataDao extends AbstractDao<VersionInfoData, Integer> {

    public static final String TABLENAME = "VersionInfoData";

    /**
     * Properties of entity VersionInfoData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 marks the primary key. Ordinal n is bound at statement index n+1 and read at
         * offset+n, so Desc (ordinal 2) binds at index 3 and reads at offset+2.
         */
        public final static Property Id = new Property(0, int.class, "id", true, "ID");
        public final static Property Version = new Property(1, int.class, "version", false, "VERSION");
        public final static Property Desc = new Property(2, String.class, "desc", false, "DESC");
        public final static Property Device = new Property(3, String.class, "device", false, "DEVICE");
        public final static Property Download_url = new Property(4, String.class, "download_url", false, "DOWNLOAD_URL");
        public final static Property Update_type = new Property(5, int.class, "update_type", false, "UPDATE_TYPE");
        public final static Property Download_href = new Property(6, String.class, "download_href", false, "DOWNLOAD_HREF");
        public final static Property Is_tv_verify = new Property(7, int.class, "is_tv_verify", false, "IS_TV_VERIFY");
    }


    public VersionInfoDataDao(DaoConfig config) {
        super(config);
    }

    public VersionInfoDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // an existing schema does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The four integer columns are NOT NULL because bindValues always binds them. The four
        // TEXT columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"VersionInfoData\" (" +
                "\"ID\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"VERSION\" INTEGER NOT NULL ," + // 1: version
                "\"DESC\" TEXT," + // 2: desc
                "\"DEVICE\" TEXT," + // 3: device
                "\"DOWNLOAD_URL\" TEXT," + // 4: download_url
                "\"UPDATE_TYPE\" INTEGER NOT NULL ," + // 5: update_type
                "\"DOWNLOAD_HREF\" TEXT," + // 6: download_href
                "\"IS_TV_VERIFY\" INTEGER NOT NULL );"); // 7: is_tv_verify
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite raises an error when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VersionInfoData\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VersionInfoData entity) {
        // Clearing comes first because null strings are skipped below. A reused statement would
        // otherwise keep the previous entity's value for that parameter.
        stmt.clearBindings();
        // The id is bound explicitly, so the stored key is whatever the entity carries rather than
        // one SQLite assigns.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getVersion());
 
        // A null string is left unbound, which after clearBindings stores NULL.
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(3, desc);
        }
 
        String device = entity.getDevice();
        if (device != null) {
            stmt.bindString(4, device);
        }
 
        String download_url = entity.getDownload_url();
        if (download_url != null) {
            stmt.bindString(5, download_url);
        }
        stmt.bindLong(6, entity.getUpdate_type());
 
        String download_href = entity.getDownload_href();
        if (download_href != null) {
            stmt.bindString(7, download_href);
        }
        stmt.bindLong(8, entity.getIs_tv_verify());
    }

    /**
     * Mirrors the DatabaseStatement overload for the platform SQLiteStatement path, with the same
     * indices and null rules, so the two must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, VersionInfoData entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getVersion());
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(3, desc);
        }
 
        String device = entity.getDevice();
        if (device != null) {
            stmt.bindString(4, device);
        }
 
        String download_url = entity.getDownload_url();
        if (download_url != null) {
            stmt.bindString(5, download_url);
        }
        stmt.bindLong(6, entity.getUpdate_type());
 
        String download_href = entity.getDownload_href();
        if (download_href != null) {
            stmt.bindString(7, download_href);
        }
        stmt.bindLong(8, entity.getIs_tv_verify());
    }

    @Override
    public Integer readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns. The offset lets a joined query place
        // these columns after others.
        return cursor.getInt(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public VersionInfoData readEntity(Cursor cursor, int offset) {
        // Each string column is checked with isNull first so a NULL value becomes a Java null. Int
        // columns are read directly into primitives.
        VersionInfoData entity = new VersionInfoData(
            cursor.getInt(offset + 0), // id
            cursor.getInt(offset + 1), // version
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // desc
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // device
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // download_url
            cursor.getInt(offset + 5), // update_type
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // download_href
            cursor.getInt(offset + 7) // is_tv_verify
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, VersionInfoData entity, int offset) {
        // Refreshes an existing instance in place, using the same offsets as the constructing
        // overload.
        entity.setId(cursor.getInt(offset + 0));
        entity.setVersion(cursor.getInt(offset + 1));
        entity.setDesc(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDevice(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDownload_url(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUpdate_type(cursor.getInt(offset + 5));
        entity.setDownload_href(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIs_tv_verify(cursor.getInt(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Integer updateKeyAfterInsert(VersionInfoData entity, long rowId) {
        // Ignores the SQLite rowId and returns the id the entity already holds, since that id was
        // bound before the insert.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public Integer getKey(VersionInfoData entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(VersionInfoData entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets update() rewrite stored rows, matched by the id key.
        return true;
    }
    
}
