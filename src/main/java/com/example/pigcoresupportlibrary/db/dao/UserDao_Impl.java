/*
 * Implements UserDao on a Room database by mapping UserBean to the `user` table and back. Writes
 * go through one EntityInsertionAdapter that binds sixteen columns in a fixed order, and a shared
 * StringConverter joins the two list fields into text. Reads run a SELECT, look up each column by
 * name, rebuild beans and split those text columns back into lists. The insert is a Completable
 * run inside a transaction, while both reads are RxRoom Observables that query again when the user
 * table changes. The bind order, the column names read back and the UserBean fields must stay in
 * step.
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

import com.example.pigcoresupportlibrary.db.bean.UserBean;
import com.example.pigcoresupportlibrary.db.converter.StringConverter;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class UserDao_Impl implements UserDao {
  /**
   * Every query and transaction runs against this database, and its table-change tracking is what
   * makes both read Observables emit again.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insert. It holds the INSERT OR REPLACE
   * statement and binds one bean into it per call.
   */
  private final EntityInsertionAdapter<UserBean> __insertionAdapterOfUserBean;

  /**
   * Shared by the insert and both reads, so list fields are written and parsed in the same comma
   * format.
   */
  private final StringConverter __stringConverter = new StringConverter();

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserBean = new EntityInsertionAdapter<UserBean>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes on a primary key or unique constraint overwrite the
        // existing row instead of failing. The column order here fixes bind positions 1 to 16 in
        // bind below.
        return "INSERT OR REPLACE INTO `user` (`id`,`icon`,`nickname`,`points`,`description`,`gender`,`allow_mn_play`,`allow_mn_download`,`accept_sys_push`,`follow_video`,`login_num`,`last_login_time`,`screen_bullet_opacity`,`screen_bullet_height`,`follow_vod_preview`,`follow_sheet_preview`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserBean value) {
        // Positions are 1-based and must follow the column list above; uid lands in `id` at
        // position 1.
        if (value.getUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUid());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIcon());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNickname());
        }
        // Primitive ints have no null branch and are bound as longs, so an unset field stores 0.
        stmt.bindLong(4, value.getPoints());
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        stmt.bindLong(6, value.getGender());
        stmt.bindLong(7, value.getAllow_mn_play());
        stmt.bindLong(8, value.getAllow_mn_download());
        stmt.bindLong(9, value.getAccept_sys_push());
        stmt.bindLong(10, value.getFollow_video());
        stmt.bindLong(11, value.getLogin_num());
        stmt.bindLong(12, value.getLast_login_time());
        if (value.getScreen_bullet_opacity() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getScreen_bullet_opacity());
        }
        if (value.getScreen_bullet_height() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getScreen_bullet_height());
        }
        // Each list is joined by the converter first. A null or empty list yields null and the
        // column is bound NULL; for example [a, b] binds the text a,b.
        final String _tmp;
        _tmp = __stringConverter.objectToString(value.getFollow_vod_preview());
        if (_tmp == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __stringConverter.objectToString(value.getFollow_sheet_preview());
        if (_tmp_1 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_1);
        }
      }
    };
  }

  @Override
  public Completable inSertUserBean(final UserBean userBean) {
    // Nothing runs until the Completable is subscribed, and each subscription performs its own
    // insert.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // If insert throws before setTransactionSuccessful, endTransaction in the finally block
        // rolls the write back. The exception then leaves call and reaches the subscriber as an
        // error.
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserBean.insert(userBean);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        // A Void callable must return a value; null only signals that the insert finished.
        return null;
      }
    });
  }

  @Override
  public Observable<UserBean> getUserbean() {
    // LIMIT 1 with no ORDER BY returns whichever row SQLite yields first, so this query does not
    // fix which user is chosen when several are stored.
    final String _sql = "SELECT * FROM user LIMIT 1";
    // The query has no parameters, hence 0. It is acquired once and shared by every run of the
    // callable below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom runs the callable on subscription and again each time the user table is reported
    // changed, emitting each new result. The false means the query is not wrapped in a
    // transaction.
    return RxRoom.createObservable(__db, false, new String[]{"user"}, new Callable<UserBean>() {
      @Override
      public UserBean call() throws Exception {
        // Each run opens a fresh cursor, and the finally block closes it even when mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Looking columns up by name means the table's column order does not matter, but a
          // renamed or missing column makes getColumnIndexOrThrow throw.
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfAllowMnPlay = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_mn_play");
          final int _cursorIndexOfAllowMnDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_mn_download");
          final int _cursorIndexOfAcceptSysPush = CursorUtil.getColumnIndexOrThrow(_cursor, "accept_sys_push");
          final int _cursorIndexOfFollowVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "follow_video");
          final int _cursorIndexOfLoginNum = CursorUtil.getColumnIndexOrThrow(_cursor, "login_num");
          final int _cursorIndexOfLastLoginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_login_time");
          final int _cursorIndexOfScreenBulletOpacity = CursorUtil.getColumnIndexOrThrow(_cursor, "screen_bullet_opacity");
          final int _cursorIndexOfScreenBulletHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "screen_bullet_height");
          final int _cursorIndexOfFollowVodPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "follow_vod_preview");
          final int _cursorIndexOfFollowSheetPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "follow_sheet_preview");
          final UserBean _result;
          // Only the first row is mapped; when the table is empty, _result stays null.
          if(_cursor.moveToFirst()) {
            _result = new UserBean();
            final String _tmpUid;
            // The `id` column feeds setUid, mirroring the bind at position 1.
            _tmpUid = _cursor.getString(_cursorIndexOfUid);
            _result.setUid(_tmpUid);
            final String _tmpIcon;
            _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            _result.setIcon(_tmpIcon);
            final String _tmpNickname;
            _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            _result.setNickname(_tmpNickname);
            final int _tmpPoints;
            _tmpPoints = _cursor.getInt(_cursorIndexOfPoints);
            _result.setPoints(_tmpPoints);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _result.setDescription(_tmpDescription);
            final int _tmpGender;
            _tmpGender = _cursor.getInt(_cursorIndexOfGender);
            _result.setGender(_tmpGender);
            final int _tmpAllow_mn_play;
            _tmpAllow_mn_play = _cursor.getInt(_cursorIndexOfAllowMnPlay);
            _result.setAllow_mn_play(_tmpAllow_mn_play);
            final int _tmpAllow_mn_download;
            _tmpAllow_mn_download = _cursor.getInt(_cursorIndexOfAllowMnDownload);
            _result.setAllow_mn_download(_tmpAllow_mn_download);
            final int _tmpAccept_sys_push;
            _tmpAccept_sys_push = _cursor.getInt(_cursorIndexOfAcceptSysPush);
            _result.setAccept_sys_push(_tmpAccept_sys_push);
            final int _tmpFollow_video;
            _tmpFollow_video = _cursor.getInt(_cursorIndexOfFollowVideo);
            _result.setFollow_video(_tmpFollow_video);
            final int _tmpLogin_num;
            _tmpLogin_num = _cursor.getInt(_cursorIndexOfLoginNum);
            _result.setLogin_num(_tmpLogin_num);
            final int _tmpLast_login_time;
            _tmpLast_login_time = _cursor.getInt(_cursorIndexOfLastLoginTime);
            _result.setLast_login_time(_tmpLast_login_time);
            final String _tmpScreen_bullet_opacity;
            _tmpScreen_bullet_opacity = _cursor.getString(_cursorIndexOfScreenBulletOpacity);
            _result.setScreen_bullet_opacity(_tmpScreen_bullet_opacity);
            final String _tmpScreen_bullet_height;
            _tmpScreen_bullet_height = _cursor.getString(_cursorIndexOfScreenBulletHeight);
            _result.setScreen_bullet_height(_tmpScreen_bullet_height);
            final String _tmp;
            // The stored text is split back into a list, so "a,b" gives [a, b], while NULL or
            // empty text gives a null list.
            _tmp = _cursor.getString(_cursorIndexOfFollowVodPreview);
            final List<String> _tmpFollow_vod_preview;
            _tmpFollow_vod_preview = __stringConverter.stringToObject(_tmp);
            _result.setFollow_vod_preview(_tmpFollow_vod_preview);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfFollowSheetPreview);
            final List<String> _tmpFollow_sheet_preview;
            _tmpFollow_sheet_preview = __stringConverter.stringToObject(_tmp_1);
            _result.setFollow_sheet_preview(_tmpFollow_sheet_preview);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the shared statement to Room's pool only when this callable is finalized,
        // because every rerun of call uses the same statement.
        _statement.release();
      }
    });
  }

  @Override
  public Observable<List<UserBean>> getUserBeans() {
    // Same column mapping as getUserbean, applied to every row in whatever order SQLite returns
    // them.
    final String _sql = "SELECT * FROM user";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Like the single-row read, this runs again and emits a whole new list each time the user
    // table changes.
    return RxRoom.createObservable(__db, false, new String[]{"user"}, new Callable<List<UserBean>>() {
      @Override
      public List<UserBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfAllowMnPlay = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_mn_play");
          final int _cursorIndexOfAllowMnDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_mn_download");
          final int _cursorIndexOfAcceptSysPush = CursorUtil.getColumnIndexOrThrow(_cursor, "accept_sys_push");
          final int _cursorIndexOfFollowVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "follow_video");
          final int _cursorIndexOfLoginNum = CursorUtil.getColumnIndexOrThrow(_cursor, "login_num");
          final int _cursorIndexOfLastLoginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_login_time");
          final int _cursorIndexOfScreenBulletOpacity = CursorUtil.getColumnIndexOrThrow(_cursor, "screen_bullet_opacity");
          final int _cursorIndexOfScreenBulletHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "screen_bullet_height");
          final int _cursorIndexOfFollowVodPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "follow_vod_preview");
          final int _cursorIndexOfFollowSheetPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "follow_sheet_preview");
          // Sized to the row count so the list does not grow during the loop. An empty table
          // yields an empty list, not null.
          final List<UserBean> _result = new ArrayList<UserBean>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row exactly once and
          // stops after the last.
          while(_cursor.moveToNext()) {
            final UserBean _item;
            // Each row gets a new bean, so beans in the returned list share no state with each
            // other.
            _item = new UserBean();
            final String _tmpUid;
            _tmpUid = _cursor.getString(_cursorIndexOfUid);
            _item.setUid(_tmpUid);
            final String _tmpIcon;
            _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            _item.setIcon(_tmpIcon);
            final String _tmpNickname;
            _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            _item.setNickname(_tmpNickname);
            final int _tmpPoints;
            _tmpPoints = _cursor.getInt(_cursorIndexOfPoints);
            _item.setPoints(_tmpPoints);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final int _tmpGender;
            _tmpGender = _cursor.getInt(_cursorIndexOfGender);
            _item.setGender(_tmpGender);
            final int _tmpAllow_mn_play;
            _tmpAllow_mn_play = _cursor.getInt(_cursorIndexOfAllowMnPlay);
            _item.setAllow_mn_play(_tmpAllow_mn_play);
            final int _tmpAllow_mn_download;
            _tmpAllow_mn_download = _cursor.getInt(_cursorIndexOfAllowMnDownload);
            _item.setAllow_mn_download(_tmpAllow_mn_download);
            final int _tmpAccept_sys_push;
            _tmpAccept_sys_push = _cursor.getInt(_cursorIndexOfAcceptSysPush);
            _item.setAccept_sys_push(_tmpAccept_sys_push);
            final int _tmpFollow_video;
            _tmpFollow_video = _cursor.getInt(_cursorIndexOfFollowVideo);
            _item.setFollow_video(_tmpFollow_video);
            final int _tmpLogin_num;
            _tmpLogin_num = _cursor.getInt(_cursorIndexOfLoginNum);
            _item.setLogin_num(_tmpLogin_num);
            final int _tmpLast_login_time;
            _tmpLast_login_time = _cursor.getInt(_cursorIndexOfLastLoginTime);
            _item.setLast_login_time(_tmpLast_login_time);
            final String _tmpScreen_bullet_opacity;
            _tmpScreen_bullet_opacity = _cursor.getString(_cursorIndexOfScreenBulletOpacity);
            _item.setScreen_bullet_opacity(_tmpScreen_bullet_opacity);
            final String _tmpScreen_bullet_height;
            _tmpScreen_bullet_height = _cursor.getString(_cursorIndexOfScreenBulletHeight);
            _item.setScreen_bullet_height(_tmpScreen_bullet_height);
            final String _tmp;
            // Each row's stored text is split separately, giving every bean its own fixed-size
            // list, or null for NULL or empty text.
            _tmp = _cursor.getString(_cursorIndexOfFollowVodPreview);
            final List<String> _tmpFollow_vod_preview;
            _tmpFollow_vod_preview = __stringConverter.stringToObject(_tmp);
            _item.setFollow_vod_preview(_tmpFollow_vod_preview);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfFollowSheetPreview);
            final List<String> _tmpFollow_sheet_preview;
            _tmpFollow_sheet_preview = __stringConverter.stringToObject(_tmp_1);
            _item.setFollow_sheet_preview(_tmpFollow_sheet_preview);
            _result.add(_item);
          }
          // The list is returned after the cursor is fully read, and the finally block still
          // closes the cursor first.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the statement back to Room's pool when this callable is finalized, as in
        // getUserbean.
        _statement.release();
      }
    });
  }
}
