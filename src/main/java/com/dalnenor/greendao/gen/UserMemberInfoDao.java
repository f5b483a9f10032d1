/*
 * Maps UserMemberInfo entities to the "UserMemberInfo" SQLite table through greenDAO, keyed by the
 * entity's own int id. All sixteen fields are primitives, so every column is NOT NULL and every
 * parameter is bound on every write. Booleans are stored as INTEGER 0 or 1 and read back as
 * non-zero tests, and doubles are stored as REAL. Each property ordinal sets the column order in
 * createTable, the bind index (ordinal plus one) in bindValues, and the cursor position (offset
 * plus ordinal) in readEntity, so all of these must change together.
 */
package com.dalnenor.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalnenor.model.UserMemberInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "UserMemberInfo".
*/
public class UserMemberInfoDao extends AbstractDao<UserMemberInfo, Integer> {

    public static final String TABLENAME = "UserMemberInfo";

    /**
     * Properties of entity UserMemberInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, int.class, "id", true, "ID");
        /**
         * A boolean property stored in an INTEGER column. Is_member, Luck_turntable_at and
         * New_user_prized are the three boolean properties.
         */
        public final static Property Is_member = new Property(1, boolean.class, "is_member", false, "IS_MEMBER");
        public final static Property Member = new Property(2, int.class, "member", false, "MEMBER");
        public final static Property Member_fhd = new Property(3, int.class, "member_fhd", false, "MEMBER_FHD");
        public final static Property Member_download = new Property(4, int.class, "member_download", false, "MEMBER_DOWNLOAD");
        public final static Property Member_barrage = new Property(5, int.class, "member_barrage", false, "MEMBER_BARRAGE");
        public final static Property Member_share_screen = new Property(6, int.class, "member_share_screen", false, "MEMBER_SHARE_SCREEN");
        public final static Property Silver = new Property(7, int.class, "silver", false, "SILVER");
        public final static Property Gold = new Property(8, int.class, "gold", false, "GOLD");
        /**
         * Cash and Cash_withdrawal are the only double properties and map to the two REAL columns.
         */
        public final static Property Cash = new Property(9, double.class, "cash", false, "CASH");
        public final static Property Cash_withdrawal = new Property(10, double.class, "cash_withdrawal", false, "CASH_WITHDRAWAL");
        public final static Property Luck_turntable_at = new Property(11, boolean.class, "luck_turntable_at", false, "LUCK_TURNTABLE_AT");
        public final static Property New_user_prized = new Property(12, boolean.class, "new_user_prized", false, "NEW_USER_PRIZED");
        public final static Property Member_download_limit = new Property(13, int.class, "member_download_limit", false, "MEMBER_DOWNLOAD_LIMIT");
        public final static Property Member_download_count = new Property(14, int.class, "member_download_count", false, "MEMBER_DOWNLOAD_COUNT");
        /**
         * Is_forever_member is an int, not a boolean, so its column holds whatever integer the
         * entity carries.
         */
        public final static Property Is_forever_member = new Property(15, int.class, "is_forever_member", false, "IS_FOREVER_MEMBER");
    }


    /**
     * Builds a DAO with no session attached. DaoSession uses the two-argument constructor.
     */
    public UserMemberInfoDao(DaoConfig config) {
        super(config);
    }
    
    public UserMemberInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, SQLite skips creation when the table exists. With false, creating
        // an existing table fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column is NOT NULL because each field is a Java primitive and cannot be null. ID
        // is the INTEGER PRIMARY KEY, so SQLite uses it as the rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"UserMemberInfo\" (" + //
                "\"ID\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"IS_MEMBER\" INTEGER NOT NULL ," + // 1: is_member
                "\"MEMBER\" INTEGER NOT NULL ," + // 2: member
                "\"MEMBER_FHD\" INTEGER NOT NULL ," + // 3: member_fhd
                "\"MEMBER_DOWNLOAD\" INTEGER NOT NULL ," + // 4: member_download
                "\"MEMBER_BARRAGE\" INTEGER NOT NULL ," + // 5: member_barrage
                "\"MEMBER_SHARE_SCREEN\" INTEGER NOT NULL ," + // 6: member_share_screen
                "\"SILVER\" INTEGER NOT NULL ," + // 7: silver
                "\"GOLD\" INTEGER NOT NULL ," + // 8: gold
                "\"CASH\" REAL NOT NULL ," + // 9: cash
                "\"CASH_WITHDRAWAL\" REAL NOT NULL ," + // 10: cash_withdrawal
                "\"LUCK_TURNTABLE_AT\" INTEGER NOT NULL ," + // 11: luck_turntable_at
                "\"NEW_USER_PRIZED\" INTEGER NOT NULL ," + // 12: new_user_prized
                "\"MEMBER_DOWNLOAD_LIMIT\" INTEGER NOT NULL ," + // 13: member_download_limit
                "\"MEMBER_DOWNLOAD_COUNT\" INTEGER NOT NULL ," + // 14: member_download_count
                "\"IS_FOREVER_MEMBER\" INTEGER NOT NULL );"); // 15: is_forever_member
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UserMemberInfo\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserMemberInfo entity) {
        // Parameters 1 to 16 are all bound below on every call. Clearing first still resets any
        // binding left from an earlier use of the statement.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        // Booleans become 1L or 0L; for example, a member entity binds 1 at parameter 2.
        stmt.bindLong(2, entity.getIs_member() ? 1L: 0L);
        stmt.bindLong(3, entity.getMember());
        stmt.bindLong(4, entity.getMember_fhd());
        stmt.bindLong(5, entity.getMember_download());
        stmt.bindLong(6, entity.getMember_barrage());
        stmt.bindLong(7, entity.getMember_share_screen());
        stmt.bindLong(8, entity.getSilver());
        stmt.bindLong(9, entity.getGold());
        // Parameters 10 and 11 take doubles via bindDouble, matching the REAL columns.
        stmt.bindDouble(10, entity.getCash());
        stmt.bindDouble(11, entity.getCash_withdrawal());
        stmt.bindLong(12, entity.getLuck_turntable_at() ? 1L: 0L);
        stmt.bindLong(13, entity.getNew_user_prized() ? 1L: 0L);
        stmt.bindLong(14, entity.getMember_download_limit());
        stmt.bindLong(15, entity.getMember_download_count());
        // Bound as the raw int, with no boolean conversion.
        stmt.bindLong(16, entity.getIs_forever_member());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserMemberInfo entity) {
        // Same binding against Android's SQLiteStatement. Both overloads must keep identical index
        // order.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getIs_member() ? 1L: 0L);
        stmt.bindLong(3, entity.getMember());
        stmt.bindLong(4, entity.getMember_fhd());
        stmt.bindLong(5, entity.getMember_download());
        stmt.bindLong(6, entity.getMember_barrage());
        stmt.bindLong(7, entity.getMember_share_screen());
        stmt.bindLong(8, entity.getSilver());
        stmt.bindLong(9, entity.getGold());
        stmt.bindDouble(10, entity.getCash());
        stmt.bindDouble(11, entity.getCash_withdrawal());
        stmt.bindLong(12, entity.getLuck_turntable_at() ? 1L: 0L);
        stmt.bindLong(13, entity.getNew_user_prized() ? 1L: 0L);
        stmt.bindLong(14, entity.getMember_download_limit());
        stmt.bindLong(15, entity.getMember_download_count());
        stmt.bindLong(16, entity.getIs_forever_member());
    }

    @Override
    public Integer readKey(Cursor cursor, int offset) {
        // Reads the int key at the given offset, so the row may start after other columns in a
        // joined cursor.
        return cursor.getInt(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UserMemberInfo readEntity(Cursor cursor, int offset) {
        // Arguments follow ordinal order. Boolean columns are read with getShort and tested
        // against zero, so any non-zero stored value, such as 2, reads as true.
        UserMemberInfo entity = new UserMemberInfo( //
            cursor.getInt(offset + 0), // id
            cursor.getShort(offset + 1) != 0, // is_member
            cursor.getInt(offset + 2), // member
            cursor.getInt(offset + 3), // member_fhd
            cursor.getInt(offset + 4), // member_download
            cursor.getInt(offset + 5), // member_barrage
            cursor.getInt(offset + 6), // member_share_screen
            cursor.getInt(offset + 7), // silver
            cursor.getInt(offset + 8), // gold
            cursor.getDouble(offset + 9), // cash
            cursor.getDouble(offset + 10), // cash_withdrawal
            cursor.getShort(offset + 11) != 0, // luck_turntable_at
            cursor.getShort(offset + 12) != 0, // new_user_prized
            cursor.getInt(offset + 13), // member_download_limit
            cursor.getInt(offset + 14), // member_download_count
            cursor.getInt(offset + 15) // is_forever_member
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserMemberInfo entity, int offset) {
        // Refills every field of an existing instance from the row, using the same offsets and
        // conversions as the constructor path.
        entity.setId(cursor.getInt(offset + 0));
        entity.setIs_member(cursor.getShort(offset + 1) != 0);
        entity.setMember(cursor.getInt(offset + 2));
        entity.setMember_fhd(cursor.getInt(offset + 3));
        entity.setMember_download(cursor.getInt(offset + 4));
        entity.setMember_barrage(cursor.getInt(offset + 5));
        entity.setMember_share_screen(cursor.getInt(offset + 6));
        entity.setSilver(cursor.getInt(offset + 7));
        entity.setGold(cursor.getInt(offset + 8));
        entity.setCash(cursor.getDouble(offset + 9));
        entity.setCash_withdrawal(cursor.getDouble(offset + 10));
        entity.setLuck_turntable_at(cursor.getShort(offset + 11) != 0);
        entity.setNew_user_prized(cursor.getShort(offset + 12) != 0);
        entity.setMember_download_limit(cursor.getInt(offset + 13));
        entity.setMember_download_count(cursor.getInt(offset + 14));
        entity.setIs_forever_member(cursor.getInt(offset + 15));
     }
    
    /** @inheritdoc */
    @Override
    protected final Integer updateKeyAfterInsert(UserMemberInfo entity, long rowId) {
        // Returns the entity's own id and ignores rowId. Because ID is the rowid alias, the two
        // match after a successful insert.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public Integer getKey(UserMemberInfo entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(UserMemberInfo entity) {
        // Every call throws. The primitive int key means each entity always has one.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class update existing instances in place through the
        // three-argument readEntity.
        return true;
    }
    
}
