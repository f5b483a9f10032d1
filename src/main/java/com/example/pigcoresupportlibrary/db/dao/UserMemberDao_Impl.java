/*
 * Persists and reads member-status records in the SQLite table userMember through the Room
 * library, exposing each operation as an RxJava type. One insertion adapter, built once in the
 * constructor, turns a UserMemberBean into an insert-or-replace statement, and the write runs
 * inside a transaction when its Completable is subscribed. The three reads share one RoomDatabase
 * and one row-to-bean mapping: each acquires a pooled query, wraps a cursor-reading callable in an
 * Observable tied to the userMember table, and returns the pooled query only when that callable is
 * finalized.
 */
package com.example.pigcoresupportlibrary.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.pigcoresupportlibrary.db.bean.UserMemberBean;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements UserMemberDao so callers depend on the interface while every operation here goes
 * through the single RoomDatabase passed to the constructor.
 */
public final class UserMemberDao_Impl implements UserMemberDao {
    /**
     * Shared by the insertion adapter and every query; all transactions and table watching go
     * through this instance.
     */
    private final RoomDatabase __db;

    /**
     * Created once and reused for every insert, so the SQL from createQuery and the binding in
     * bind must stay in step.
     */
    private final EntityInsertionAdapter<UserMemberBean> __insertionAdapterOfUserMemberBean;

    public UserMemberDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUserMemberBean = new EntityInsertionAdapter<UserMemberBean>(__db) {
            @Override
            public String createQuery() {
                // A row whose key conflicts with the new values is deleted and replaced rather
                // than causing an error, so saving the same id twice keeps one up-to-date row; the
                // 15 placeholders are filled in column order by bind.
                return "INSERT OR REPLACE INTO `userMember` (`id`,`is_member`,`member`,`member_fhd`,`member_download`,`member_barrage`,`member_share_screen`,`silver`,`gold`,`cash`,`cash_withdrawal`,`luck_turntable_at`,`new_user_prized`,`member_download_limit`,`member_download_count`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserMemberBean value) {
                // Placeholder positions are 1-based and follow the column list in createQuery
                // exactly; moving a column in one place without the other writes values into the
                // wrong columns.
                stmt.bindLong(1, value.getId());
                // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for
                // false; the readers below turn any nonzero value back into true.
                stmt.bindLong(2, value.isIs_member() ? 1L : 0L);
                stmt.bindLong(3, value.getMember());
                stmt.bindLong(4, value.getMember_fhd());
                stmt.bindLong(5, value.getMember_download());
                stmt.bindLong(6, value.getMember_barrage());
                stmt.bindLong(7, value.getMember_share_screen());
                stmt.bindLong(8, value.getSilver());
                stmt.bindLong(9, value.getGold());
                // Cash amounts are bound as doubles and read back with getDouble, so they keep the
                // fractional part that bindLong would drop.
                stmt.bindDouble(10, value.getCash());
                stmt.bindDouble(11, value.getCash_withdrawal());
                stmt.bindLong(12, value.isLuck_turntable_at() ? 1L : 0L);
                stmt.bindLong(13, value.isNew_user_prized() ? 1L : 0L);
                stmt.bindLong(14, value.getMember_download_limit());
                stmt.bindLong(15, value.getMember_download_count());
            }
        };
    }

    /**
     * Nothing is written when this method is called; the insert runs on whichever thread
     * subscribes, and again for each further subscription.
     */
    @Override
    public Completable inSertUserBean(UserMemberBean userMemberBean) {
        return Completable.fromCallable(new Callable<Void>() {
            public Void call() throws Exception {
                // Begins the transaction on the shared database so the insert either commits fully
                // or not at all.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfUserMemberBean.insert(userMemberBean);
                    // Skipped if insert throws, so endTransaction then rolls the change back and
                    // the exception reaches the Completable as an error.
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    // In finally so the transaction is always closed, even on failure; leaving it
                    // open would keep the connection locked for other database work.
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Observable<UserMemberBean> getUserMember() {
        // Without an ORDER BY, the query itself does not fix which row comes back when the table
        // holds more than one.
        final String _sql = "SELECT * FROM userMember  LIMIT 1";
        // The argument count is 0 because the SQL has no placeholders; the query object comes from
        // a shared pool and must be handed back with release.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Passing userMember as the watched table makes RxRoom run the callable again after writes
        // to that table, so subscribers see each change, including those made by inSertUserBean.
        return RxRoom.createObservable(__db, false, new String[]{"userMember"}, new Callable<UserMemberBean>() {
            @Override
            public UserMemberBean call() throws Exception {
                // Runs the same pooled statement on every re-run, which is why the statement is
                // released in finalize and not after each query.
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    // Column positions are looked up by name once per run, before any row is read;
                    // a missing column throws, even if the cursor has no rows.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfIsMember = CursorUtil.getColumnIndexOrThrow(_cursor, "is_member");
                    final int _cursorIndexOfMember = CursorUtil.getColumnIndexOrThrow(_cursor, "member");
                    final int _cursorIndexOfMemberFhd = CursorUtil.getColumnIndexOrThrow(_cursor, "member_fhd");
                    final int _cursorIndexOfMemberDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "member_download");
                    final int _cursorIndexOfMemberBarrage = CursorUtil.getColumnIndexOrThrow(_cursor, "member_barrage");
                    final int _cursorIndexOfMemberShareScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "member_share_screen");
                    final int _cursorIndexOfSilver = CursorUtil.getColumnIndexOrThrow(_cursor, "silver");
                    final int _cursorIndexOfGold = CursorUtil.getColumnIndexOrThrow(_cursor, "gold");
                    final int _cursorIndexOfCash = CursorUtil.getColumnIndexOrThrow(_cursor, "cash");
                    final int _cursorIndexOfCashWithdrawal = CursorUtil.getColumnIndexOrThrow(_cursor, "cash_withdrawal");
                    final int _cursorIndexOfLuckTurntableAt = CursorUtil.getColumnIndexOrThrow(_cursor, "luck_turntable_at");
                    final int _cursorIndexOfNewUserPrized = CursorUtil.getColumnIndexOrThrow(_cursor, "new_user_prized");
                    final int _cursorIndexOfMemberDownloadLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "member_download_limit");
                    final int _cursorIndexOfMemberDownloadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "member_download_count");
                    final UserMemberBean _result;
                    // Reads only the first row; if the table is empty the method's result is null.
                    if (_cursor.moveToFirst()) {
                        _result = new UserMemberBean();
                        _result.setId(_cursor.getInt(_cursorIndexOfId));
                        final int _tmp;
                        // The flag comes back as an integer and becomes true for any nonzero
                        // value, so a stored 1 gives true and a stored 0 gives false.
                        _tmp = _cursor.getInt(_cursorIndexOfIsMember);
                        _result.setIs_member(_tmp != 0);
                        _result.setMember(_cursor.getInt(_cursorIndexOfMember));
                        _result.setMember_fhd(_cursor.getInt(_cursorIndexOfMemberFhd));
                        _result.setMember_download(_cursor.getInt(_cursorIndexOfMemberDownload));
                        _result.setMember_barrage(_cursor.getInt(_cursorIndexOfMemberBarrage));
                        _result.setMember_share_screen(_cursor.getInt(_cursorIndexOfMemberShareScreen));
                        _result.setSilver(_cursor.getInt(_cursorIndexOfSilver));
                        _result.setGold(_cursor.getInt(_cursorIndexOfGold));
                        _result.setCash(_cursor.getDouble(_cursorIndexOfCash));
                        _result.setCash_withdrawal(_cursor.getDouble(_cursorIndexOfCashWithdrawal));
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfLuckTurntableAt);
                        _result.setLuck_turntable_at(_tmp_1 != 0);
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfNewUserPrized);
                        _result.setNew_user_prized(_tmp_2 != 0);
                        _result.setMember_download_limit(_cursor.getInt(_cursorIndexOfMemberDownloadLimit));
                        _result.setMember_download_count(_cursor.getInt(_cursorIndexOfMemberDownloadCount));
                    } else {
                        // An empty cursor means no row matched, so the result is null rather than
                        // a bean with default field values.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closed in finally so the cursor's resources are freed even if a column
                    // lookup or getter throws.
                    _cursor.close();
                }
            }

            // The pooled query lives as long as this callable, since RxRoom may call it many
            // times; releasing it once the callable is garbage-collected returns it to the pool.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Observable<UserMemberBean> getUserByIdMember(int uid) {
        // The :uid name marks the single placeholder that bindLong fills at position 1.
        final String _sql = "SELECT * FROM userMember  WHERE id  = :uid";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The id is bound once, when the method is called, and that value is reused on every
        // re-run, so each Observable keeps following the same uid, for example 42.
        _statement.bindLong(_argIndex, uid);
        // Re-queries on any change to userMember, not only to the row with this id, so subscribers
        // may receive the same bean again unchanged.
        return RxRoom.createObservable(__db, false, new String[]{"userMember"}, new Callable<UserMemberBean>() {
            @Override
            public UserMemberBean call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfIsMember = CursorUtil.getColumnIndexOrThrow(_cursor, "is_member");
                    final int _cursorIndexOfMember = CursorUtil.getColumnIndexOrThrow(_cursor, "member");
                    final int _cursorIndexOfMemberFhd = CursorUtil.getColumnIndexOrThrow(_cursor, "member_fhd");
                    final int _cursorIndexOfMemberDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "member_download");
                    final int _cursorIndexOfMemberBarrage = CursorUtil.getColumnIndexOrThrow(_cursor, "member_barrage");
                    final int _cursorIndexOfMemberShareScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "member_share_screen");
                    final int _cursorIndexOfSilver = CursorUtil.getColumnIndexOrThrow(_cursor, "silver");
                    final int _cursorIndexOfGold = CursorUtil.getColumnIndexOrThrow(_cursor, "gold");
                    final int _cursorIndexOfCash = CursorUtil.getColumnIndexOrThrow(_cursor, "cash");
                    final int _cursorIndexOfCashWithdrawal = CursorUtil.getColumnIndexOrThrow(_cursor, "cash_withdrawal");
                    final int _cursorIndexOfLuckTurntableAt = CursorUtil.getColumnIndexOrThrow(_cursor, "luck_turntable_at");
                    final int _cursorIndexOfNewUserPrized = CursorUtil.getColumnIndexOrThrow(_cursor, "new_user_prized");
                    final int _cursorIndexOfMemberDownloadLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "member_download_limit");
                    final int _cursorIndexOfMemberDownloadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "member_download_count");
                    final UserMemberBean _result;
                    // When no row has the requested id the cursor is empty and the result is null.
                    if (_cursor.moveToFirst()) {
                        _result = new UserMemberBean();
                        _result.setId(_cursor.getInt(_cursorIndexOfId));
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsMember);
                        _result.setIs_member(_tmp != 0);
                        _result.setMember(_cursor.getInt(_cursorIndexOfMember));
                        _result.setMember_fhd(_cursor.getInt(_cursorIndexOfMemberFhd));
                        _result.setMember_download(_cursor.getInt(_cursorIndexOfMemberDownload));
                        _result.setMember_barrage(_cursor.getInt(_cursorIndexOfMemberBarrage));
                        _result.setMember_share_screen(_cursor.getInt(_cursorIndexOfMemberShareScreen));
                        _result.setSilver(_cursor.getInt(_cursorIndexOfSilver));
                        _result.setGold(_cursor.getInt(_cursorIndexOfGold));
                        _result.setCash(_cursor.getDouble(_cursorIndexOfCash));
                        _result.setCash_withdrawal(_cursor.getDouble(_cursorIndexOfCashWithdrawal));
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfLuckTurntableAt);
                        _result.setLuck_turntable_at(_tmp_1 != 0);
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfNewUserPrized);
                        _result.setNew_user_prized(_tmp_2 != 0);
                        _result.setMember_download_limit(_cursor.getInt(_cursorIndexOfMemberDownloadLimit));
                        _result.setMember_download_count(_cursor.getInt(_cursorIndexOfMemberDownloadCount));
                    } else {
                        // A uid with no matching row ends here, giving the same null result as an
                        // empty table.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Same reason as in getUserMember: the statement holding the bound uid is handed back
            // to the pool only once this callable can no longer run.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Observable<List<UserMemberBean>> getUserMemberBeans() {
        // Reads every row with no ordering, so the list order follows whatever order SQLite
        // returns.
        final String _sql = "SELECT * FROM userMember";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Emits a fresh list after each write to userMember, so callers receive whole snapshots
        // rather than single changes.
        return RxRoom.createObservable(__db, false, new String[]{"userMember"}, new Callable<List<UserMemberBean>>() {
            @Override
            public List<UserMemberBean> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfIsMember = CursorUtil.getColumnIndexOrThrow(_cursor, "is_member");
                    final int _cursorIndexOfMember = CursorUtil.getColumnIndexOrThrow(_cursor, "member");
                    final int _cursorIndexOfMemberFhd = CursorUtil.getColumnIndexOrThrow(_cursor, "member_fhd");
                    final int _cursorIndexOfMemberDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "member_download");
                    final int _cursorIndexOfMemberBarrage = CursorUtil.getColumnIndexOrThrow(_cursor, "member_barrage");
                    final int _cursorIndexOfMemberShareScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "member_share_screen");
                    final int _cursorIndexOfSilver = CursorUtil.getColumnIndexOrThrow(_cursor, "silver");
                    final int _cursorIndexOfGold = CursorUtil.getColumnIndexOrThrow(_cursor, "gold");
                    final int _cursorIndexOfCash = CursorUtil.getColumnIndexOrThrow(_cursor, "cash");
                    final int _cursorIndexOfCashWithdrawal = CursorUtil.getColumnIndexOrThrow(_cursor, "cash_withdrawal");
                    final int _cursorIndexOfLuckTurntableAt = CursorUtil.getColumnIndexOrThrow(_cursor, "luck_turntable_at");
                    final int _cursorIndexOfNewUserPrized = CursorUtil.getColumnIndexOrThrow(_cursor, "new_user_prized");
                    final int _cursorIndexOfMemberDownloadLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "member_download_limit");
                    final int _cursorIndexOfMemberDownloadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "member_download_count");
                    // Sized from the row count so that adding each row does not grow the list; an
                    // empty table yields an empty list, never null.
                    final List<UserMemberBean> _result = new ArrayList<UserMemberBean>(_cursor.getCount());
                    // A new cursor starts before the first row, so the first moveToNext lands on
                    // row one and the loop visits each row once.
                    while (_cursor.moveToNext()) {
                        final UserMemberBean _item;
                        _item = new UserMemberBean();
                        _item.setId(_cursor.getInt(_cursorIndexOfId));
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsMember);
                        _item.setIs_member(_tmp != 0);
                        _item.setMember(_cursor.getInt(_cursorIndexOfMember));
                        _item.setMember_fhd(_cursor.getInt(_cursorIndexOfMemberFhd));
                        _item.setMember_download(_cursor.getInt(_cursorIndexOfMemberDownload));
                        _item.setMember_barrage(_cursor.getInt(_cursorIndexOfMemberBarrage));
                        _item.setMember_share_screen(_cursor.getInt(_cursorIndexOfMemberShareScreen));
                        _item.setSilver(_cursor.getInt(_cursorIndexOfSilver));
                        _item.setGold(_cursor.getInt(_cursorIndexOfGold));
                        _item.setCash(_cursor.getDouble(_cursorIndexOfCash));
                        _item.setCash_withdrawal(_cursor.getDouble(_cursorIndexOfCashWithdrawal));
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfLuckTurntableAt);
                        _item.setLuck_turntable_at(_tmp_1 != 0);
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfNewUserPrized);
                        _item.setNew_user_prized(_tmp_2 != 0);
                        _item.setMember_download_limit(_cursor.getInt(_cursorIndexOfMemberDownloadLimit));
                        _item.setMember_download_count(_cursor.getInt(_cursorIndexOfMemberDownloadCount));
                        // Each row becomes its own bean, so changing one item does not affect the
                        // others or the stored rows until it is saved through inSertUserBean.
                        _result.add(_item);
                    }
                    // Returned after the loop has read every row, so the list is complete before
                    // the cursor is closed in finally.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releases the pooled statement only when this callable is finalized, for the same
            // reason as in the single-row readers.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
