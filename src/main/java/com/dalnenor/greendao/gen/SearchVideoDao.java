/*
 * Maps SearchVideo entities to rows of the "SearchVideo" SQLite table through greenDAO, using the
 * entity's own int id as primary key. Each Properties entry's ordinal fixes a column's place in
 * three spots: the CREATE TABLE column order, the statement parameter index in bindValues (ordinal
 * plus one), and the cursor position in readEntity (offset plus ordinal). Writes pass the entity
 * through bindValues into a statement. Reads build a new object from a cursor, or refill an
 * existing one in place. Text columns may hold NULL, while ID and SCORE, backed by primitives, are
 * declared NOT NULL.
 */
package com.dalnenor.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalnenor.model.SearchVideo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SearchVideo".
*/
public class SearchVideoDao extends AbstractDao<SearchVideo, Integer> {

    public static final String TABLENAME = "SearchVideo";

    /**
     * Properties of entity SearchVideo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Worked mapping: Score has ordinal 3, so it is bound at parameter 4 and read at offset +
         * 3. Reordering a property means changing createTable, both bindValues methods and both
         * readEntity methods together.
         */
        public final static Property Id = new Property(0, int.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Season = new Property(2, String.class, "season", false, "SEASON");
        public final static Property Score = new Property(3, double.class, "score", false, "SCORE");
        public final static Property Year = new Property(4, String.class, "year", false, "YEAR");
        public final static Property Director = new Property(5, String.class, "director", false, "DIRECTOR");
        public final static Property Actors = new Property(6, String.class, "actors", false, "ACTORS");
        public final static Property Area = new Property(7, String.class, "area", false, "AREA");
        /**
         * The Java field classX is stored in the column CLASS_X.
         */
        public final static Property ClassX = new Property(8, String.class, "classX", false, "CLASS_X");
        public final static Property Pic = new Property(9, String.class, "pic", false, "PIC");
        public final static Property Remarks = new Property(10, String.class, "remarks", false, "REMARKS");
    }


    /**
     * Builds a DAO with no session attached. The two-argument constructor is the one DaoSession
     * uses.
     */
    public SearchVideoDao(DaoConfig config) {
        super(config);
    }
    
    public SearchVideoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, SQLite skips creation when the table already exists. With false,
        // a second call fails because the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is declared INTEGER PRIMARY KEY, so SQLite uses it as the rowid. Only SCORE besides
        // ID is NOT NULL, matching its primitive double field.
        db.execSQL("CREATE TABLE " + constraint + "\"SearchVideo\" (" + //
                "\"ID\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"SEASON\" TEXT," + // 2: season
                "\"SCORE\" REAL NOT NULL ," + // 3: score
                "\"YEAR\" TEXT," + // 4: year
                "\"DIRECTOR\" TEXT," + // 5: director
                "\"ACTORS\" TEXT," + // 6: actors
                "\"AREA\" TEXT," + // 7: area
                "\"CLASS_X\" TEXT," + // 8: classX
                "\"PIC\" TEXT," + // 9: pic
                "\"REMARKS\" TEXT);"); // 10: remarks
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SearchVideo\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchVideo entity) {
        // Statements are reused across rows. Clearing first makes every skipped null string bind
        // as SQL NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
        // The id is a primitive int, so it is bound on every call with no null check.
        stmt.bindLong(1, entity.getId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String season = entity.getSeason();
        if (season != null) {
            stmt.bindString(3, season);
        }
        // Score is bound unconditionally, matching its primitive type and NOT NULL column.
        stmt.bindDouble(4, entity.getScore());
 
        String year = entity.getYear();
        if (year != null) {
            stmt.bindString(5, year);
        }
 
        String director = entity.getDirector();
        if (director != null) {
            stmt.bindString(6, director);
        }
 
        String actors = entity.getActors();
        if (actors != null) {
            stmt.bindString(7, actors);
        }
 
        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(8, area);
        }
 
        String classX = entity.getClassX();
        if (classX != null) {
            stmt.bindString(9, classX);
        }
 
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(10, pic);
        }
 
        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(11, remarks);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchVideo entity) {
        // Same binding against Android's SQLiteStatement. Both bindValues overloads must stay
        // identical in index order and null handling.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String season = entity.getSeason();
        if (season != null) {
            stmt.bindString(3, season);
        }
        stmt.bindDouble(4, entity.getScore());
 
        String year = entity.getYear();
        if (year != null) {
            stmt.bindString(5, year);
        }
 
        String director = entity.getDirector();
        if (director != null) {
            stmt.bindString(6, director);
        }
 
        String actors = entity.getActors();
        if (actors != null) {
            stmt.bindString(7, actors);
        }
 
        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(8, area);
        }
 
        String classX = entity.getClassX();
        if (classX != null) {
            stmt.bindString(9, classX);
        }
 
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(10, pic);
        }
 
        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(11, remarks);
        }
    }

    @Override
    public Integer readKey(Cursor cursor, int offset) {
        // The offset lets the key be read from a cursor whose SearchVideo columns start after
        // other columns, as in a joined query.
        return cursor.getInt(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SearchVideo readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow ordinal order. Text columns go through isNull so that SQL
        // NULL becomes Java null, while score is read directly because its column cannot be NULL.
        SearchVideo entity = new SearchVideo( //
            cursor.getInt(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // season
            cursor.getDouble(offset + 3), // score
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // year
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // director
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // actors
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // area
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // classX
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // pic
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // remarks
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SearchVideo entity, int offset) {
        // Overwrites every field of an existing instance from the row, using the same offsets and
        // null handling as the constructor path.
        entity.setId(cursor.getInt(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSeason(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setScore(cursor.getDouble(offset + 3));
        entity.setYear(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDirector(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setActors(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setArea(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setClassX(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPic(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRemarks(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected final Integer updateKeyAfterInsert(SearchVideo entity, long rowId) {
        // Returns the entity's own id and ignores rowId. Because ID is the rowid alias, an entity
        // with id 7 is stored at rowid 7, and 7 is returned either way.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public Integer getKey(SearchVideo entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SearchVideo entity) {
        // Every call throws. Since the key is a primitive int, each entity always carries one.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class update existing SearchVideo instances in place, which
        // the three-argument readEntity supports.
        return true;
    }
    
}
