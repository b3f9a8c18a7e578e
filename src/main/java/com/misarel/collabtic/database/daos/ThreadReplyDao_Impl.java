/*
 * Stores, updates, deletes and reads thread reply rows, and inserts new thread drafts, over the
 * given RoomDatabase. Each entity is written through an adapter that binds its fields to the
 * numbered `?` slots of a fixed SQL statement. List-valued fields are turned into strings by one
 * shared DatabaseConverter on the way in, and `attachmentList` is turned back into a list on the
 * way out. Every write runs inside a transaction that commits only if its step returns without
 * throwing. Statements are borrowed from a pool or shared holder and handed back in `finally`
 * blocks.
 */
package com.misarel.collabtic.database.daos;

import android.database.Cursor;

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
import com.misarel.collabtic.database.entities.ThreadReplyEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ThreadReplyDao_Impl implements ThreadReplyDao {
  // The database all statements, transactions and queries in this class run against.
  private final RoomDatabase __db;

  // Writes a whole reply row. On a key conflict it replaces the existing row instead of failing.
  private final EntityInsertionAdapter<ThreadReplyEntity> __insertionAdapterOfThreadReplyEntity;

  // Writes a whole draft row into `new_thread_draft`, also with replace-on-conflict.
  private final EntityInsertionAdapter<NewThreadDraftEntity> __insertionAdapterOfNewThreadDraftEntity;

  // Deletes one reply, matched only by its `rowId`.
  private final EntityDeletionOrUpdateAdapter<ThreadReplyEntity> __deletionAdapterOfThreadReplyEntity;

  // Rewrites all four reply columns of the row whose `rowId` matches the entity's own `rowId`.
  private final EntityDeletionOrUpdateAdapter<ThreadReplyEntity> __updateAdapterOfThreadReplyEntity;

  // A single reusable statement for bulk deletion by thread id; callers must acquire it and
  // release it after use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteReplyByThreadId;

  // A single reusable statement that empties `thread_reply`.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Shared by every adapter and by the read path, so attachment JSON written with `toJsonAddFiles`
  // is parsed back with the matching `toListAddFiles`.
  private final DatabaseConverter __databaseConverter = new DatabaseConverter();

  public ThreadReplyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfThreadReplyEntity = new EntityInsertionAdapter<ThreadReplyEntity>(__db) {
      @Override
      public String createQuery() {
        // Slot order must match the bind calls below: 1 rowId, 2 threadId, 3 message, 4
        // attachmentList.
        return "INSERT OR REPLACE INTO `thread_reply` (`rowId`,`threadId`,`message`,`attachmentList`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ThreadReplyEntity value) {
        // A null field is bound as SQL NULL rather than skipped, because every slot in the
        // statement must receive a value.
        if (value.getRowId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getRowId());
        }
        if (value.getThreadId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getThreadId());
        }
        if (value.getMessage() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getMessage());
        }
        // The attachment list is stored as one text column. If the converter returns null, the
        // column becomes NULL.
        final String _tmp = __databaseConverter.toJsonAddFiles(value.getAttachmentList());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
      }
    };
    this.__insertionAdapterOfNewThreadDraftEntity = new EntityInsertionAdapter<NewThreadDraftEntity>(__db) {
      @Override
      public String createQuery() {
        // There are 24 columns and 24 slots. Each bind index below is the column's position in
        // this list, so adding or reordering a column means renumbering every later bind.
        return "INSERT OR REPLACE INTO `new_thread_draft` (`draftId`,`createdDate`,`workstreamList`,`threadType`,`make`,`model`,`year`,`additional_model_info`,`serial_no`,`pages`,`title`,`description`,`trouble_codes`,`threadImages`,`fixDescription`,`usedPartNo`,`usedDescription`,`specialToolNo`,`specialToolDescription`,`difficultyLevel`,`hoursLevel`,`minutesLevel`,`workOrder`,`tags`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, NewThreadDraftEntity value) {
        if (value.getDraftId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getDraftId());
        }
        if (value.getCreatedDate() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getCreatedDate());
        }
        // Four draft fields are lists or objects and go through the converter before binding:
        // workstreamList (3), trouble_codes (13), threadImages (14) and tags (24). All other draft
        // fields are bound as plain strings, and draftId as a long.
        final String _tmp = __databaseConverter.toJsonWorkstreamDatum(value.getWorkstreamList());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        if (value.getThreadType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getThreadType());
        }
        if (value.getMake() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getMake());
        }
        if (value.getModel() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getModel());
        }
        if (value.getYear() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getYear());
        }
        if (value.getAdditional_model_info() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getAdditional_model_info());
        }
        if (value.getSerial_no() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getSerial_no());
        }
        if (value.getPages() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getPages());
        }
        if (value.getTitle() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getTitle());
        }
        if (value.getDescription() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getDescription());
        }
        final String _tmp_1 = __databaseConverter.toJsonTroubleCode(value.getTrouble_codes());
        if (_tmp_1 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_1);
        }
        final String _tmp_2 = __databaseConverter.toJsonAddFiles(value.getThreadImages());
        if (_tmp_2 == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp_2);
        }
        if (value.getFixDescription() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getFixDescription());
        }
        if (value.getUsedPartNo() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getUsedPartNo());
        }
        if (value.getUsedDescription() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getUsedDescription());
        }
        if (value.getSpecialToolNo() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getSpecialToolNo());
        }
        if (value.getSpecialToolDescription() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getSpecialToolDescription());
        }
        if (value.getDifficultyLevel() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getDifficultyLevel());
        }
        if (value.getHoursLevel() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, value.getHoursLevel());
        }
        if (value.getMinutesLevel() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, value.getMinutesLevel());
        }
        if (value.getWorkOrder() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, value.getWorkOrder());
        }
        final String _tmp_3 = __databaseConverter.toJsonTags(value.getTags());
        if (_tmp_3 == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, _tmp_3);
        }
      }
    };
    this.__deletionAdapterOfThreadReplyEntity = new EntityDeletionOrUpdateAdapter<ThreadReplyEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the key is bound. The other entity fields play no part in deletion.
        return "DELETE FROM `thread_reply` WHERE `rowId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ThreadReplyEntity value) {
        // A null rowId binds NULL, and `rowId = NULL` is never true in SQL, so such an entity
        // deletes nothing.
        if (value.getRowId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getRowId());
        }
      }
    };
    this.__updateAdapterOfThreadReplyEntity = new EntityDeletionOrUpdateAdapter<ThreadReplyEntity>(__db) {
      @Override
      public String createQuery() {
        // Slot 5 is the WHERE key and slots 1–4 are the new values. Because rowId is both set and
        // matched, the key stays the same unless slots 1 and 5 differ, and bind gives both the
        // same value.
        return "UPDATE OR REPLACE `thread_reply` SET `rowId` = ?,`threadId` = ?,`message` = ?,`attachmentList` = ? WHERE `rowId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ThreadReplyEntity value) {
        if (value.getRowId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getRowId());
        }
        if (value.getThreadId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getThreadId());
        }
        if (value.getMessage() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getMessage());
        }
        final String _tmp = __databaseConverter.toJsonAddFiles(value.getAttachmentList());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        // The same rowId is bound a second time for the WHERE clause. A null rowId matches no row,
        // so the update count is 0.
        if (value.getRowId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, value.getRowId());
        }
      }
    };
    this.__preparedStmtOfDeleteReplyByThreadId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A null threadId is bound as NULL by the caller, which matches no rows here.
        final String _query = "delete from thread_reply where threadId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from thread_reply";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ThreadReplyEntity threadReplyEntity) {
    // Throws if called from inside a suspending transaction context. It runs before the
    // transaction starts, so nothing is opened when it fails.
    __db.assertNotSuspendingTransaction();
    // If the adapter throws, `setTransactionSuccessful` is skipped and `endTransaction` rolls the
    // write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfThreadReplyEntity.insert(threadReplyEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertDraft(final NewThreadDraftEntity newThreadDraftEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the inserted or replacing draft row, and it is read before
      // commit because the method returns inside the try.
      long _result = __insertionAdapterOfNewThreadDraftEntity.insertAndReturnId(newThreadDraftEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final ThreadReplyEntity... threadReplyEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All given replies go in one transaction, so one failing insert undoes the earlier ones in
      // the same call. An empty array inserts nothing and still commits.
      __insertionAdapterOfThreadReplyEntity.insert(threadReplyEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ThreadReplyEntity threadReplyEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The deleted row count from `handle` is discarded; deleting a reply that does not exist is
      // not an error.
      __deletionAdapterOfThreadReplyEntity.handle(threadReplyEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final ThreadReplyEntity threadReplyEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // `handle` returns the number of rows the UPDATE changed, so the result is 1 when a reply
      // with that rowId exists and 0 otherwise.
      _total += __updateAdapterOfThreadReplyEntity.handle(threadReplyEntity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteReplyByThreadId(final String threadId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound before the transaction starts, and it is released in `finally`
    // even when the delete throws, so it can be reused.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteReplyByThreadId.acquire();
    int _argIndex = 1;
    if (threadId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, threadId);
    }
    // Every reply carrying this threadId is removed in one statement. For example, three replies
    // under one thread disappear together, or none if the id is unknown.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after `endTransaction`, so the statement is handed back only once the
      // transaction has closed.
      __preparedStmtOfDeleteReplyByThreadId.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The shared statement is handed back here so later `deleteAll` calls can acquire it again.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<ThreadReplyEntity> selectThreadReply(final String threadId) {
    final String _sql = "select * from thread_reply where threadId=?";
    // Borrows a pooled query with one argument slot. It must be released after the cursor is
    // closed, which the `finally` block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (threadId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, threadId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread. Passing `false` means the cursor is not copied or
    // limited before it is returned.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
      final int _cursorIndexOfThreadId = CursorUtil.getColumnIndexOrThrow(_cursor, "threadId");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfAttachmentList = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentList");
      // The list is sized to the row count up front. No matching rows gives an empty list, not
      // null.
      final List<ThreadReplyEntity> _result = new ArrayList<ThreadReplyEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ThreadReplyEntity _item;
        _item = new ThreadReplyEntity();
        final Integer _tmpRowId;
        // NULL is tested first so a missing rowId becomes a null Integer instead of whatever
        // `getInt` yields for NULL.
        if (_cursor.isNull(_cursorIndexOfRowId)) {
          _tmpRowId = null;
        } else {
          _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        }
        _item.setRowId(_tmpRowId);
        final String _tmpThreadId;
        _tmpThreadId = _cursor.getString(_cursorIndexOfThreadId);
        _item.setThreadId(_tmpThreadId);
        final String _tmpMessage;
        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        _item.setMessage(_tmpMessage);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfAttachmentList);
        // The stored JSON text is parsed back into the attachment list with the same converter
        // that wrote it.
        _item.setAttachmentList(__databaseConverter.toListAddFiles(_tmp));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, on both the normal and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }
}
