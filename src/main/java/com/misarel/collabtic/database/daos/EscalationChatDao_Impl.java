/*
 * Implements the escalation chat DAO on a Room database. It writes chat rows to escalation_chat,
 * stores new-thread drafts in new_thread_draft, and reads chat rows back by thread id, either once
 * or as LiveData that refreshes when that table changes. The constructor builds adapters and
 * shared statements that hold the SQL text and the binding code, and each public method wraps them
 * in transaction and cursor handling. List-valued fields go through one DatabaseConverter, which
 * turns them into JSON text on write and back into lists on read. Every write and one-shot read
 * first checks that it is not inside a suspending transaction; the LiveData read runs its query
 * inside a callable given to the invalidation tracker instead.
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
import com.misarel.collabtic.database.entities.EscalationChatEntity;
import com.misarel.collabtic.database.entities.NewThreadDraftEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EscalationChatDao_Impl implements EscalationChatDao {
  // Database that every adapter and statement is bound to; it also supplies the transactions and
  // the invalidation tracker used below.
  private final RoomDatabase __db;

  // Writes one chat row per entity with INSERT OR REPLACE, so a clash on a key or unique
  // constraint replaces the existing row rather than failing.
  private final EntityInsertionAdapter<EscalationChatEntity> __insertionAdapterOfEscalationChatEntity;

  // One converter instance shared by the insert adapters, the update adapter and every read, so
  // list columns are encoded and decoded the same way everywhere.
  private final DatabaseConverter __databaseConverter = new DatabaseConverter();

  // Replace-on-conflict insert for drafts; it is the only draft operation in this class, and
  // nothing here reads or deletes drafts.
  private final EntityInsertionAdapter<NewThreadDraftEntity> __insertionAdapterOfNewThreadDraftEntity;

  // Matches chat rows by rowId only; no other field of the entity affects which row is deleted.
  private final EntityDeletionOrUpdateAdapter<EscalationChatEntity> __deletionAdapterOfEscalationChatEntity;

  private final EntityDeletionOrUpdateAdapter<EscalationChatEntity> __updateAdapterOfEscalationChatEntity;

  // Compiled once and reused across calls through acquire and release, rather than prepared again
  // on each delete.
  private final SharedSQLiteStatement __preparedStmtOfDeleteChatByEscalation;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Building the adapters runs no SQL; they only hold query text and binding code until a public
  // method uses them.
  public EscalationChatDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEscalationChatEntity = new EntityInsertionAdapter<EscalationChatEntity>(__db) {
      @Override
      public String createQuery() {
        // Column order fixes placeholder positions 1 to 5 that bind fills below.
        return "INSERT OR REPLACE INTO `escalation_chat` (`rowId`,`threadId`,`message`,`attachmentList`,`isUploading`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EscalationChatEntity value) {
        // A nullable Integer id is bound as SQL NULL instead of being unboxed, which would throw
        // on null.
        if (value.getRowId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getRowId());
        }
        if (value.getThreadId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getThreadId());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMessage());
        }
        // The attachment list becomes JSON text; when the converter returns null, the column is
        // stored as NULL.
        final String _tmp = __databaseConverter.toJsonAddFilesArray(value.getAttachmentList());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // Booleans are stored as 1 or 0; the readers below turn any non-zero value back into true.
        final int _tmp_1 = value.isUploading() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
      }
    };
    this.__insertionAdapterOfNewThreadDraftEntity = new EntityInsertionAdapter<NewThreadDraftEntity>(__db) {
      @Override
      public String createQuery() {
        // Column order sets placeholder positions 1 to 24; adding or moving a column means
        // renumbering every bind call below.
        return "INSERT OR REPLACE INTO `new_thread_draft` (`draftId`,`createdDate`,`workstreamList`,`threadType`,`make`,`model`,`year`,`additional_model_info`,`serial_no`,`pages`,`title`,`description`,`trouble_codes`,`threadImages`,`fixDescription`,`usedPartNo`,`usedDescription`,`specialToolNo`,`specialToolDescription`,`difficultyLevel`,`hoursLevel`,`minutesLevel`,`workOrder`,`tags`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewThreadDraftEntity value) {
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
        // Four columns go through JSON converters: workstreamList at 3, trouble_codes at 13,
        // threadImages at 14 and tags at 24. Every other value is a plain string bound directly.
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
    this.__deletionAdapterOfEscalationChatEntity = new EntityDeletionOrUpdateAdapter<EscalationChatEntity>(__db) {
      @Override
      public String createQuery() {
        // A null rowId binds NULL, and because rowId = NULL is never true in SQL, such an entity
        // deletes nothing.
        return "DELETE FROM `escalation_chat` WHERE `rowId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EscalationChatEntity value) {
        if (value.getRowId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getRowId());
        }
      }
    };
    this.__updateAdapterOfEscalationChatEntity = new EntityDeletionOrUpdateAdapter<EscalationChatEntity>(__db) {
      @Override
      public String createQuery() {
        // rowId appears in both SET and WHERE, and bind gives both the entity's own id, so the row
        // keeps its key and only the other four columns change. OR REPLACE makes a
        // unique-constraint clash replace the clashing row instead of failing.
        return "UPDATE OR REPLACE `escalation_chat` SET `rowId` = ?,`threadId` = ?,`message` = ?,`attachmentList` = ?,`isUploading` = ? WHERE `rowId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EscalationChatEntity value) {
        if (value.getRowId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getRowId());
        }
        if (value.getThreadId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getThreadId());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMessage());
        }
        final String _tmp = __databaseConverter.toJsonAddFilesArray(value.getAttachmentList());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final int _tmp_1 = value.isUploading() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        // The sixth placeholder is the WHERE key. Example: an entity with rowId 7 binds 7 at
        // positions 1 and 6 and rewrites row 7 only; if there is no row 7, nothing changes.
        if (value.getRowId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getRowId());
        }
      }
    };
    this.__preparedStmtOfDeleteChatByEscalation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every chat row of one thread; the parameter is compared against threadId.
        final String _query = "delete from escalation_chat where threadId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it clears chat rows for all threads but leaves new_thread_draft
        // untouched.
        final String _query = "delete from escalation_chat";
        return _query;
      }
    };
  }

  @Override
  public void insert(EscalationChatEntity chat) {
    // Calling this blocking API inside a suspending transaction is rejected up front.
    // setTransactionSuccessful is reached only if the insert returns normally, so when it throws,
    // endTransaction in finally rolls the write back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEscalationChatEntity.insert(chat);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertDraft(NewThreadDraftEntity draft) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The value returned to the caller is the row ID SQLite reports for the inserted or
      // replacing draft row.
      long _result = __insertionAdapterOfNewThreadDraftEntity.insertAndReturnId(draft);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(EscalationChatEntity... chat) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities are written in one transaction, so if any insert throws, none of the array's
      // rows are committed; an empty array commits nothing.
      __insertionAdapterOfEscalationChatEntity.insert(chat);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(EscalationChatEntity chat) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns how many rows it deleted, but this method discards that count.
      __deletionAdapterOfEscalationChatEntity.handle(chat);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(EscalationChatEntity chat) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // The total is the number of rows the UPDATE changed. Example: 1 when a row with the
      // entity's rowId exists, 0 when none does.
      _total += __updateAdapterOfEscalationChatEntity.handle(chat);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteChatByEscalation(String escalationId) {
    __db.assertNotSuspendingTransaction();
    // The argument is bound before the transaction begins. release runs after endTransaction in
    // finally, so the shared statement is handed back for reuse even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChatByEscalation.acquire();
    int _argIndex = 1;
    // A null id binds NULL, and threadId = NULL matches no row, so nothing is deleted.
    if (escalationId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, escalationId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteChatByEscalation.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Same acquire, execute, release order as the per-thread delete, with no argument to bind.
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
  public List<EscalationChatEntity> getEscalationChat(String escalationId) {
    final String _sql = "select * from escalation_chat where threadId=?";
    // The statement is taken with one argument slot and released together with the cursor in
    // finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which matches no threadId, so the result is an empty list.
    if (escalationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, escalationId);
    }
    __db.assertNotSuspendingTransaction();
    // The SQL has no ORDER BY, so rows arrive in whatever order SQLite returns them.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; getColumnIndexOrThrow throws
      // if a column is missing rather than reading the wrong one.
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
      final int _cursorIndexOfThreadId = CursorUtil.getColumnIndexOrThrow(_cursor, "threadId");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfAttachmentList = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentList");
      final int _cursorIndexOfIsUploading = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploading");
      // The list is presized to the row count; a cursor with no rows yields an empty list, never
      // null.
      final List<EscalationChatEntity> _result = new ArrayList<EscalationChatEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final EscalationChatEntity _item;
        _item = new EscalationChatEntity();
        final Integer _tmpRowId;
        // isNull is checked first so that a NULL rowId stays null instead of going through getInt.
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
        // The stored JSON text is turned back into the attachment list by the same converter that
        // wrote it.
        _item.setAttachmentList(__databaseConverter.toListAddFilesArray(_tmp));
        final boolean _tmpIsUploading;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsUploading);
        // Any non-zero value counts as true. Example: a stored 1 becomes true and 0 becomes false.
        _tmpIsUploading = _tmp_1 != 0;
        _item.setUploading(_tmpIsUploading);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<EscalationChatEntity>> getEscalationChatLive(String escalationId) {
    final String _sql = "select * from escalation_chat where threadId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (escalationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, escalationId);
    }
    // Watches escalation_chat only, so the callable reruns whenever the tracker reports a change
    // to that table, including inserts, updates and deletes made through this DAO. The false flag
    // keeps the query out of a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"escalation_chat"}, false, new Callable<List<EscalationChatEntity>>() {
      @Override
      public List<EscalationChatEntity> call() throws Exception {
        // Every rerun reuses the same bound statement, so only the cursor is closed here and the
        // statement stays alive.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
          final int _cursorIndexOfThreadId = CursorUtil.getColumnIndexOrThrow(_cursor, "threadId");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfAttachmentList = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentList");
          final int _cursorIndexOfIsUploading = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploading");
          final List<EscalationChatEntity> _result = new ArrayList<EscalationChatEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final EscalationChatEntity _item;
            _item = new EscalationChatEntity();
            final Integer _tmpRowId;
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
            _item.setAttachmentList(__databaseConverter.toListAddFilesArray(_tmp));
            final boolean _tmpIsUploading;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsUploading);
            _tmpIsUploading = _tmp_1 != 0;
            _item.setUploading(_tmpIsUploading);
            _result.add(_item);
          }
          return _result;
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
  public List<EscalationChatEntity> getUploadingEscalationChatList(String escalationId) {
    // Matches rows whose flag was written as true, because the adapters store true as 1. As in the
    // other reads, a null escalationId matches no thread, so the list is empty.
    final String _sql = "select * from escalation_chat where isUploading=1 and threadId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (escalationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, escalationId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
      final int _cursorIndexOfThreadId = CursorUtil.getColumnIndexOrThrow(_cursor, "threadId");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfAttachmentList = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentList");
      final int _cursorIndexOfIsUploading = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploading");
      // The row mapping is the same as in getEscalationChat, so a new or renamed column must
      // change all three read loops.
      final List<EscalationChatEntity> _result = new ArrayList<EscalationChatEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final EscalationChatEntity _item;
        _item = new EscalationChatEntity();
        final Integer _tmpRowId;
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
        _item.setAttachmentList(__databaseConverter.toListAddFilesArray(_tmp));
        final boolean _tmpIsUploading;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsUploading);
        _tmpIsUploading = _tmp_1 != 0;
        _item.setUploading(_tmpIsUploading);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the statement is released, and both steps run even if mapping
      // a row throws.
      _statement.release();
    }
  }
}
