/*
 * Reads and writes MyStuffData rows of the `stuff` table and also inserts NewThreadDraftEntity
 * rows into `new_thread_draft`. The constructor prepares one adapter or statement per write;
 * bindStuff fills the seven `stuff` columns for both insert and update, and readStuff turns any
 * `stuff` cursor into objects for every query. Each write runs in its own transaction ended in
 * finally, so a throw rolls it back. Blocking queries acquire a statement, read, then close the
 * cursor and release the statement, while the LiveData queries keep their statement for re-runs
 * whenever `stuff` changes.
 */
package com.misarel.collabtic.database.daos;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.misarel.collabtic.database.DatabaseConverter;
import com.misarel.collabtic.database.entities.NewThreadDraftEntity;
import com.misarel.collabtic.model.response.GetMyStuff.MyStuffData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Room DAO for the `stuff` table (the My Stuff tiles), mapping each row onto a MyStuffData. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MyStuffDataDao_Impl implements MyStuffDataDao {
  // The database every adapter, statement and query in this class runs against.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MyStuffData> __insertionAdapterOfMyStuffData;

  // Turns the draft's list fields into JSON text; only the draft insert uses it.
  private final DatabaseConverter __databaseConverter = new DatabaseConverter();

  private final EntityInsertionAdapter<NewThreadDraftEntity> __insertionAdapterOfNewThreadDraftEntity;

  private final EntityDeletionOrUpdateAdapter<MyStuffData> __deletionAdapterOfMyStuffData;

  private final EntityDeletionOrUpdateAdapter<MyStuffData> __updateAdapterOfMyStuffData;

  // One statement reused by every deleteAll call, taken with acquire and given back with release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MyStuffDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMyStuffData = new EntityInsertionAdapter<MyStuffData>(__db) {
      @Override
      public String createQuery() {
        // bindStuff fills the seven placeholders in this column order; OR REPLACE deletes any
        // existing row that conflicts on a unique constraint instead of failing the insert.
        return "INSERT OR REPLACE INTO `stuff` (`rowId`,`id`,`imgUri`,`name`,`totalCount`,`isNew`,`enabled`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyStuffData value) {
        bindStuff(stmt, value);
      }
    };
    this.__insertionAdapterOfNewThreadDraftEntity = new EntityInsertionAdapter<NewThreadDraftEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `new_thread_draft` (`draftId`,`createdDate`,`workstreamList`,`threadType`,`make`,`model`,`year`,`additional_model_info`,`serial_no`,`pages`,`title`,`description`,`trouble_codes`,`threadImages`,`fixDescription`,`usedPartNo`,`usedDescription`,`specialToolNo`,`specialToolDescription`,`difficultyLevel`,`hoursLevel`,`minutesLevel`,`workOrder`,`tags`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewThreadDraftEntity value) {
        // Each placeholder is bound in the column order of the statement above, and every null
        // field is stored as NULL.
        if (value.getDraftId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getDraftId());
        }
        if (value.getCreatedDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCreatedDate());
        }
        // List fields go through the converter as JSON text; a null result leaves the column NULL.
        final String _tmp = __databaseConverter.toJsonWorkstreamDatum(value.getWorkstreamList());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getThreadType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getThreadType());
        }
        if (value.getMake() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMake());
        }
        if (value.getModel() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getModel());
        }
        if (value.getYear() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getYear());
        }
        if (value.getAdditional_model_info() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAdditional_model_info());
        }
        if (value.getSerial_no() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSerial_no());
        }
        if (value.getPages() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPages());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDescription());
        }
        final String _tmp_1 = __databaseConverter.toJsonTroubleCode(value.getTrouble_codes());
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_1);
        }
        final String _tmp_2 = __databaseConverter.toJsonAddFiles(value.getThreadImages());
        if (_tmp_2 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_2);
        }
        if (value.getFixDescription() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getFixDescription());
        }
        if (value.getUsedPartNo() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUsedPartNo());
        }
        if (value.getUsedDescription() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getUsedDescription());
        }
        if (value.getSpecialToolNo() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSpecialToolNo());
        }
        if (value.getSpecialToolDescription() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSpecialToolDescription());
        }
        if (value.getDifficultyLevel() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDifficultyLevel());
        }
        if (value.getHoursLevel() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getHoursLevel());
        }
        if (value.getMinutesLevel() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getMinutesLevel());
        }
        if (value.getWorkOrder() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getWorkOrder());
        }
        final String _tmp_3 = __databaseConverter.toJsonTags(value.getTags());
        if (_tmp_3 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_3);
        }
      }
    };
    this.__deletionAdapterOfMyStuffData = new EntityDeletionOrUpdateAdapter<MyStuffData>(__db) {
      @Override
      public String createQuery() {
        // Deletes by rowId alone; a null rowId binds NULL, and since `= NULL` never matches in SQL
        // nothing is deleted.
        return "DELETE FROM `stuff` WHERE `rowId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyStuffData value) {
        if (value.getRowId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getRowId());
        }
      }
    };
    this.__updateAdapterOfMyStuffData = new EntityDeletionOrUpdateAdapter<MyStuffData>(__db) {
      @Override
      public String createQuery() {
        // SET takes placeholders 1 to 7 from bindStuff and the WHERE rowId is placeholder 8, so
        // the row keyed by the object's rowId receives all seven values; OR REPLACE deletes any
        // other row the new values would conflict with.
        return "UPDATE OR REPLACE `stuff` SET `rowId` = ?,`id` = ?,`imgUri` = ?,`name` = ?,`totalCount` = ?,`isNew` = ?,`enabled` = ? WHERE `rowId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyStuffData value) {
        bindStuff(stmt, value);
        // Binds the same rowId a second time, for the WHERE clause after the seven SET values.
        if (value.getRowId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getRowId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from stuff";
        return _query;
      }
    };
  }

  // Positions 1 to 7 must match the column lists of both the insert and the update statement,
  // which share this method.
  private static void bindStuff(SupportSQLiteStatement stmt, MyStuffData value) {
    if (value.getRowId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindLong(1, value.getRowId());
    }
    if (value.getId() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getId());
    }
    if (value.getImgUri() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getImgUri());
    }
    if (value.getName() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getName());
    }
    stmt.bindLong(5, value.getTotalCount());
    // Booleans are stored as 1 or 0, and readStuff maps any non-zero value back to true.
    stmt.bindLong(6, value.isNew() ? 1 : 0);
    stmt.bindLong(7, value.getEnabled() ? 1 : 0);
  }

  // Finds each column by name once, throwing if the cursor lacks one, then reads every remaining
  // row; the caller keeps the cursor and closes it.
  private static List<MyStuffData> readStuff(Cursor _cursor) {
    final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfImgUri = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUri");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCount");
    final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
    final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
    // Sized to the row count so the list never grows while it fills.
    final List<MyStuffData> _result = new ArrayList<MyStuffData>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final Integer _tmpRowId;
      // A NULL rowId stays null instead of being read as 0.
      if (_cursor.isNull(_cursorIndexOfRowId)) {
        _tmpRowId = null;
      } else {
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
      }
      _result.add(new MyStuffData(_tmpRowId, _cursor.getString(_cursorIndexOfId),
          _cursor.getString(_cursorIndexOfImgUri), _cursor.getString(_cursorIndexOfName),
          _cursor.getInt(_cursorIndexOfTotalCount), _cursor.getInt(_cursorIndexOfIsNew) != 0,
          _cursor.getInt(_cursorIndexOfEnabled) != 0));
    }
    return _result;
  }

  @Override
  public void insert(final MyStuffData obj) {
    // Room's check that this blocking call is not running inside a suspending transaction, made
    // before any work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMyStuffData.insert(obj);
      // Success is marked only after the insert, so a throw skips it and endTransaction in finally
      // rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertDraft(final NewThreadDraftEntity draft) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the inserted draft row.
      long _result = __insertionAdapterOfNewThreadDraftEntity.insertAndReturnId(draft);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final MyStuffData... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in one transaction, so either every row is written or, if one throws, none is.
      __insertionAdapterOfMyStuffData.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final MyStuffData obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An object whose rowId matches no row deletes nothing, and no count is returned.
      __deletionAdapterOfMyStuffData.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final MyStuffData obj) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, so 0 means no row had the object's rowId.
      _total += __updateAdapterOfMyStuffData.handle(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after it ends, so the shared
    // statement is handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<MyStuffData> selectStuff(final String stuffId) {
    // Picks the newest row with this id, largest rowId first, so the list holds zero or one item;
    // a null id binds NULL and yields an empty list, since `id = NULL` never matches.
    final String _sql = "select * from stuff where id = ? order by rowId desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (stuffId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, stuffId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return readStuff(_cursor);
    } finally {
      _cursor.close();
      // Releasing hands the query object back to Room's shared pool, so it must not be used after
      // this.
      _statement.release();
    }
  }

  @Override
  public List<MyStuffData> selectAll() {
    // There is no ORDER BY, so rows come in whatever order SQLite returns them.
    final String _sql = "select * from stuff";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return readStuff(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<MyStuffData>> selectAllLive() {
    final String _sql = "select * from stuff order by rowId asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query re-runs whenever the `stuff` table is invalidated while the LiveData is observed;
    // false means it is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"stuff"}, false, new Callable<List<MyStuffData>>() {
      @Override
      public List<MyStuffData> call() throws Exception {
        // The statement is not released here because each re-run binds nothing new and reuses it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readStuff(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only once the callable is garbage collected, since every re-run until then
        // needs the bound statement.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<MyStuffData>> filterById(final String stuffId) {
    final String _sql = "select * from stuff where id = ? order by rowId desc limit 1";
    // The id is bound once, so observing a different id takes a new call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (stuffId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, stuffId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"stuff"}, false, new Callable<List<MyStuffData>>() {
      @Override
      public List<MyStuffData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readStuff(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public int getCount() {
    final String _sql = "select count(*) from stuff";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // count(*) always yields exactly one row, so the 0 fallback covers only an empty cursor.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<Integer> getCountLive() {
    final String _sql = "select count(*) from stuff";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"stuff"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // null comes back only for a missing row or a NULL value, and count(*) produces neither.
          if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
            return _cursor.getInt(0);
          }
          return null;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
