/*
 * Stores chat rows and new-thread drafts in the local database and reads chat rows back,
 * implementing the WorkStreamChatDao interface on a RoomDatabase. Entity objects are turned into
 * statement parameters by adapters built once in the constructor, with list and nested fields
 * turned to and from strings by a shared DatabaseConverter. Every write runs inside its own
 * transaction: it is opened before the statement runs, marked successful after it, and ended in a
 * finally block. Reads bind their filters to a pooled query, walk the cursor, rebuild one entity
 * per row and release the cursor and query when done. The one live read instead keeps its query
 * and re-runs it each time the chat table changes.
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
import com.misarel.collabtic.database.entities.WorkStreamChatEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Write paths reuse the adapters and shared statements held in the fields below for every call,
 * while each read method builds and binds its own query on every call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WorkStreamChatDao_Impl implements WorkStreamChatDao {
  // The one database handle used for all transactions, queries and adapters; each adapter and
  // shared statement is tied to this same instance.
  private final RoomDatabase __db;

  // Writes all twelve chat columns; on a clash with a unique or primary-key rule, SQLite removes
  // the existing row and inserts the new one, so a second insert with the same key overwrites
  // rather than fails.
  private final EntityInsertionAdapter<WorkStreamChatEntity> __insertionAdapterOfWorkStreamChatEntity;

  // Writes all twenty-four draft columns with the same replace-on-clash rule as the chat adapter;
  // used only by insertDraft.
  private final EntityInsertionAdapter<NewThreadDraftEntity> __insertionAdapterOfNewThreadDraftEntity;

  // Deletes matching on rowId alone; the other fields of the entity passed in are ignored.
  private final EntityDeletionOrUpdateAdapter<WorkStreamChatEntity> __deletionAdapterOfWorkStreamChatEntity;

  // Rewrites every column of the row whose rowId matches the entity's own rowId.
  private final EntityDeletionOrUpdateAdapter<WorkStreamChatEntity> __updateAdapterOfWorkStreamChatEntity;

  // The shared statements below are compiled against __db and reused between calls through acquire
  // and release; they differ only in which columns must match.
  private final SharedSQLiteStatement __preparedStmtOfDeleteChatByWorkstream;

  // Adds messageType to the three filters used by the workstream delete.
  private final SharedSQLiteStatement __preparedStmtOfDeleteChatByDraftMessageType;

  // The narrowest delete: all five of workStreamId, chatGroupId, draftType, messageType and
  // initialMessageId must match.
  private final SharedSQLiteStatement __preparedStmtOfDeleteChatByInitMessageId;

  // Matches on initialMessageId but, unlike the statement above, places no condition on
  // messageType.
  private final SharedSQLiteStatement __preparedStmtOfDeletePostedChat;

  // Takes no parameters and clears every chat row.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // One converter instance serves both directions: object-to-string when binding and
  // string-to-object when reading rows.
  private final DatabaseConverter __databaseConverter = new DatabaseConverter();

  // Only builds the adapters and statements; nothing here touches the database, so queries are
  // compiled on first use.
  public WorkStreamChatDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWorkStreamChatEntity = new EntityInsertionAdapter<WorkStreamChatEntity>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the bind positions used below: rowId is 1, attachment 4,
        // isUploading 5, groupChatMessage 12; adding or moving a column means shifting every later
        // index in bind.
        return "INSERT OR REPLACE INTO `chat` (`rowId`,`workStreamId`,`message`,`attachment`,`isUploading`,`chatGroupId`,`chatType`,`mentionUserList`,`messageType`,`draftType`,`initialMessageId`,`groupChatMessage`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WorkStreamChatEntity value) {
        // Nullable wrapper fields are bound as SQL NULL rather than unboxed, which would throw on
        // null.
        if (value.getRowId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getRowId());
        }
        if (value.getWorkStreamId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWorkStreamId());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMessage());
        }
        // The attachment object is stored as one text value; if the converter returns null, the
        // column gets NULL.
        final String _tmp = __databaseConverter.addfilesToString(value.getAttachment());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0; the reader turns any
        // nonzero value back into true.
        final int _tmp_1 = value.isUploading() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        if (value.getChatGroupId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getChatGroupId());
        }
        if (value.getChatType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getChatType());
        }
        // The mention list is kept as converter-produced text in a single column.
        final String _tmp_2 = __databaseConverter.toJsonMentionUser(value.getMentionUserList());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_2);
        }
        if (value.getMessageType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getMessageType());
        }
        if (value.getDraftType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getDraftType());
        }
        if (value.getInitialMessageId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getInitialMessageId());
        }
        // The nested group chat message is flattened to text by the converter; a null result
        // leaves column 12 NULL.
        final String _tmp_3 = __databaseConverter.groupChatMessageToString(value.getGroupChatMessage());
        if (_tmp_3 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_3);
        }
      }
    };
    this.__insertionAdapterOfNewThreadDraftEntity = new EntityInsertionAdapter<NewThreadDraftEntity>(__db) {
      @Override
      public String createQuery() {
        // Twenty-four columns and twenty-four placeholders; position in this list equals the index
        // used in bind, for example title is 11 and tags is 24.
        return "INSERT OR REPLACE INTO `new_thread_draft` (`draftId`,`createdDate`,`workstreamList`,`threadType`,`make`,`model`,`year`,`additional_model_info`,`serial_no`,`pages`,`title`,`description`,`trouble_codes`,`threadImages`,`fixDescription`,`usedPartNo`,`usedDescription`,`specialToolNo`,`specialToolDescription`,`difficultyLevel`,`hoursLevel`,`minutesLevel`,`workOrder`,`tags`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewThreadDraftEntity value) {
        // draftId is the only numeric field bound here; every other plain field is bound as text.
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
        // The workstream list is converted to text before binding and lands in column 3.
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
        // Trouble codes, thread images and tags are the three other converter-backed columns, at
        // positions 13, 14 and 24.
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
    this.__deletionAdapterOfWorkStreamChatEntity = new EntityDeletionOrUpdateAdapter<WorkStreamChatEntity>(__db) {
      @Override
      public String createQuery() {
        // The single parameter is the rowId; if the entity's rowId is null, the WHERE clause
        // compares against NULL, which SQL never treats as equal, so no row is deleted.
        return "DELETE FROM `chat` WHERE `rowId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WorkStreamChatEntity value) {
        // Only the key is bound because the statement has one placeholder.
        if (value.getRowId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getRowId());
        }
      }
    };
    this.__updateAdapterOfWorkStreamChatEntity = new EntityDeletionOrUpdateAdapter<WorkStreamChatEntity>(__db) {
      @Override
      public String createQuery() {
        // Thirteen placeholders: twelve SET values followed by the rowId in the WHERE clause. OR
        // REPLACE means that if the new values clash with another row's unique or primary key,
        // that other row is removed so the update can proceed.
        return "UPDATE OR REPLACE `chat` SET `rowId` = ?,`workStreamId` = ?,`message` = ?,`attachment` = ?,`isUploading` = ?,`chatGroupId` = ?,`chatType` = ?,`mentionUserList` = ?,`messageType` = ?,`draftType` = ?,`initialMessageId` = ?,`groupChatMessage` = ? WHERE `rowId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WorkStreamChatEntity value) {
        if (value.getRowId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getRowId());
        }
        if (value.getWorkStreamId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWorkStreamId());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMessage());
        }
        final String _tmp = __databaseConverter.addfilesToString(value.getAttachment());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // Same 1/0 encoding as the insert adapter, so upload state written either way reads back
        // the same.
        final int _tmp_1 = value.isUploading() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        if (value.getChatGroupId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getChatGroupId());
        }
        if (value.getChatType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getChatType());
        }
        final String _tmp_2 = __databaseConverter.toJsonMentionUser(value.getMentionUserList());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_2);
        }
        if (value.getMessageType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getMessageType());
        }
        if (value.getDraftType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getDraftType());
        }
        if (value.getInitialMessageId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getInitialMessageId());
        }
        final String _tmp_3 = __databaseConverter.groupChatMessageToString(value.getGroupChatMessage());
        if (_tmp_3 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_3);
        }
        // Index 13 is the WHERE key, taken from the same getter as index 1, so the row keeps its
        // own rowId; a null rowId matches no row and the update reports 0.
        if (value.getRowId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getRowId());
        }
      }
    };
    this.__preparedStmtOfDeleteChatByWorkstream = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // All three conditions must hold; a null argument is bound as NULL and equality with NULL
        // is never true in SQL, so passing null for any filter deletes nothing.
        final String _query = "delete from chat where workStreamId=? and chatGroupId=? and draftType=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteChatByDraftMessageType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Example: ("ws1", 3, 2, 1) removes only rows in workstream "ws1", group 3, draft type 2
        // with message type 1, leaving other message types in place.
        final String _query = "delete from chat where workStreamId=? and chatGroupId=? and draftType=? and messageType=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteChatByInitMessageId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same NULL rule: a null initialMessageId makes the whole delete match nothing.
        final String _query = "delete from chat where workStreamId=? and chatGroupId=? and draftType=? and messageType=? and initialMessageId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePostedChat = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Example: ("ws1", 3, 2, "m9") removes rows for that initial message id in that group and
        // draft type, whatever their messageType.
        final String _query = "delete from chat where workStreamId=? and chatGroupId=? and draftType=? and initialMessageId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every chat row is removed; draft rows live in a separate table and
        // are untouched.
        final String _query = "delete from chat";
        return _query;
      }
    };
  }

  @Override
  public void insert(final WorkStreamChatEntity folderEntity) {
    // Fails fast if the caller is inside one of Room's suspending transactions, which these
    // blocking calls must not join.
    __db.assertNotSuspendingTransaction();
    // Opening the transaction before the insert makes the write all-or-nothing; the finally block
    // ends it even when the insert throws.
    __db.beginTransaction();
    try {
      __insertionAdapterOfWorkStreamChatEntity.insert(folderEntity);
      // Must run after the insert and before endTransaction; if the insert throws, this line is
      // skipped and endTransaction rolls the work back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertDraft(final NewThreadDraftEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the inserted draft row, captured inside the transaction and
      // returned only once the transaction has been marked successful.
      long _result = __insertionAdapterOfNewThreadDraftEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final WorkStreamChatEntity... folderEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities go in under one transaction, so a failure on any one rolls back the whole
      // batch; an empty array inserts nothing and commits an empty transaction.
      __insertionAdapterOfWorkStreamChatEntity.insert(folderEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final WorkStreamChatEntity folderEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle reports how many rows were removed, but the count is dropped and the method returns
      // nothing.
      __deletionAdapterOfWorkStreamChatEntity.handle(folderEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final WorkStreamChatEntity folderEntity) {
    __db.assertNotSuspendingTransaction();
    // Stays 0 if no row has the entity's rowId, otherwise it holds the affected-row count reported
    // by the adapter; the caller can test for 0 to detect a missing row.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfWorkStreamChatEntity.handle(folderEntity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteChatByWorkstream(final String workStreamId, final Integer chatGroupId,
      final Integer draftType) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and fully bound before the transaction starts; binding does
    // not touch the table.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChatByWorkstream.acquire();
    // Parameter indexes follow the order of the placeholders in the statement text, starting at 1.
    int _argIndex = 1;
    if (workStreamId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, workStreamId);
    }
    _argIndex = 2;
    if (chatGroupId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, chatGroupId);
    }
    _argIndex = 3;
    if (draftType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, draftType);
    }
    // The delete runs inside its own transaction so it commits or rolls back as a unit.
    __db.beginTransaction();
    try {
      // The number of deleted rows is returned by executeUpdateDelete but not passed back to the
      // caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction and sits in finally, so the statement is handed back
      // for reuse even when the delete fails.
      __preparedStmtOfDeleteChatByWorkstream.release(_stmt);
    }
  }

  @Override
  public void deleteChatByDraftMessageType(final String workStreamId, final Integer chatGroupId,
      final Integer draftType, final Integer messageType) {
    __db.assertNotSuspendingTransaction();
    // Same acquire, bind, transaction and release order as the workstream delete, with messageType
    // bound at index 4.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChatByDraftMessageType.acquire();
    int _argIndex = 1;
    if (workStreamId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, workStreamId);
    }
    _argIndex = 2;
    if (chatGroupId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, chatGroupId);
    }
    _argIndex = 3;
    if (draftType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, draftType);
    }
    _argIndex = 4;
    if (messageType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, messageType);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Skipping this release would leave the shared statement held after a failure.
      __preparedStmtOfDeleteChatByDraftMessageType.release(_stmt);
    }
  }

  @Override
  public void deleteChatByInitMessageId(final String workStreamId, final Integer chatGroupId,
      final Integer draftType, final Integer messageType, final String initialMessageId) {
    __db.assertNotSuspendingTransaction();
    // Five parameters are bound in placeholder order, with initialMessageId bound as text at index
    // 5.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChatByInitMessageId.acquire();
    int _argIndex = 1;
    if (workStreamId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, workStreamId);
    }
    _argIndex = 2;
    if (chatGroupId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, chatGroupId);
    }
    _argIndex = 3;
    if (draftType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, draftType);
    }
    _argIndex = 4;
    if (messageType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, messageType);
    }
    _argIndex = 5;
    if (initialMessageId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, initialMessageId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteChatByInitMessageId.release(_stmt);
    }
  }

  @Override
  public void deletePostedChat(final String workStreamId, final Integer chatGroupId,
      final Integer draftType, final String initialMessageId) {
    __db.assertNotSuspendingTransaction();
    // initialMessageId is bound at index 4 here because this statement has no messageType
    // placeholder.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePostedChat.acquire();
    int _argIndex = 1;
    if (workStreamId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, workStreamId);
    }
    _argIndex = 2;
    if (chatGroupId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, chatGroupId);
    }
    _argIndex = 3;
    if (draftType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, draftType);
    }
    _argIndex = 4;
    if (initialMessageId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, initialMessageId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePostedChat.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Nothing to bind, so the transaction begins right after acquiring the statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returned for reuse whether or not the delete succeeded.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<WorkStreamChatEntity> getWorkStreamChat(final String workStreamId,
      final Integer chatGroupId, final Integer draftType, final Integer messageType) {
    // Rows come back in the table's own order, since no ORDER BY is given.
    final String _sql = "select * from chat where workStreamId=? and chatGroupId=? and draftType=? and messageType=?";
    // The pooled query is sized for the four placeholders bound below; it must be released after
    // the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (workStreamId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, workStreamId);
    }
    _argIndex = 2;
    if (chatGroupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, chatGroupId);
    }
    _argIndex = 3;
    if (draftType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, draftType);
    }
    _argIndex = 4;
    if (messageType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, messageType);
    }
    // Checked here, after binding and just before the blocking query runs.
    __db.assertNotSuspendingTransaction();
    // false reads the cursor directly rather than copying it into memory first, and null means the
    // query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if the column is absent, so a table missing any of these twelve columns
      // fails before any row is read.
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
      final int _cursorIndexOfWorkStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "workStreamId");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfAttachment = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment");
      final int _cursorIndexOfIsUploading = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploading");
      final int _cursorIndexOfChatGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatGroupId");
      final int _cursorIndexOfChatType = CursorUtil.getColumnIndexOrThrow(_cursor, "chatType");
      final int _cursorIndexOfMentionUserList = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionUserList");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
      final int _cursorIndexOfDraftType = CursorUtil.getColumnIndexOrThrow(_cursor, "draftType");
      final int _cursorIndexOfInitialMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "initialMessageId");
      final int _cursorIndexOfGroupChatMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "groupChatMessage");
      // The list is pre-sized to the cursor's row count; no match gives an empty list, never null.
      final List<WorkStreamChatEntity> _result = new ArrayList<WorkStreamChatEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WorkStreamChatEntity _item;
        final Integer _tmpRowId;
        // rowId is read with getInt, so the stored value must fit in an int even though it is
        // bound with bindLong on write.
        if (_cursor.isNull(_cursorIndexOfRowId)) {
          _tmpRowId = null;
        } else {
          _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        }
        // The entity is created after the rowId has been read, then filled one setter at a time.
        _item = new WorkStreamChatEntity();
        _item.setRowId(_tmpRowId);
        final String _tmpWorkStreamId;
        // Text columns are read without an isNull check, so whatever getString yields for a NULL
        // cell is stored as is.
        _tmpWorkStreamId = _cursor.getString(_cursorIndexOfWorkStreamId);
        _item.setWorkStreamId(_tmpWorkStreamId);
        final String _tmpMessage;
        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        _item.setMessage(_tmpMessage);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfAttachment);
        // Attachment text goes back through the converter, the reverse of addfilesToString used
        // when writing.
        _item.setAttachment(__databaseConverter.stringToAddfiles(_tmp));
        final boolean _tmpIsUploading;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsUploading);
        // Any nonzero value means true, for example 1 gives true and 0 gives false.
        _tmpIsUploading = _tmp_1 != 0;
        _item.setUploading(_tmpIsUploading);
        final Integer _tmpChatGroupId;
        if (_cursor.isNull(_cursorIndexOfChatGroupId)) {
          _tmpChatGroupId = null;
        } else {
          _tmpChatGroupId = _cursor.getInt(_cursorIndexOfChatGroupId);
        }
        _item.setChatGroupId(_tmpChatGroupId);
        final Integer _tmpChatType;
        if (_cursor.isNull(_cursorIndexOfChatType)) {
          _tmpChatType = null;
        } else {
          _tmpChatType = _cursor.getInt(_cursorIndexOfChatType);
        }
        _item.setChatType(_tmpChatType);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfMentionUserList);
        // Mention text is turned back into a list by the converter's inverse of toJsonMentionUser.
        _item.setMentionUserList(__databaseConverter.toListMentionUser(_tmp_2));
        final Integer _tmpMessageType;
        if (_cursor.isNull(_cursorIndexOfMessageType)) {
          _tmpMessageType = null;
        } else {
          _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
        }
        _item.setMessageType(_tmpMessageType);
        final Integer _tmpDraftType;
        if (_cursor.isNull(_cursorIndexOfDraftType)) {
          _tmpDraftType = null;
        } else {
          _tmpDraftType = _cursor.getInt(_cursorIndexOfDraftType);
        }
        _item.setDraftType(_tmpDraftType);
        final String _tmpInitialMessageId;
        _tmpInitialMessageId = _cursor.getString(_cursorIndexOfInitialMessageId);
        _item.setInitialMessageId(_tmpInitialMessageId);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfGroupChatMessage);
        // The group chat message is rebuilt from the text written by groupChatMessageToString.
        _item.setGroupChatMessage(__databaseConverter.stringToGroupChatMessage(_tmp_3));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and pooled query are released in finally so an exception while reading does not
      // leak either one.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<WorkStreamChatEntity> getWorkStreamChatById(final String workStreamId,
      final Integer chatGroupId, final Integer draftType, final Integer messageType,
      final String initialMessageId) {
    // Same as getWorkStreamChat with one more filter, so the result is a subset of that method's
    // result for the same first four arguments.
    final String _sql = "select * from chat where workStreamId=? and chatGroupId=? and draftType=? and messageType=? and initialMessageId=?";
    // Sized for five placeholders to match the five bound values below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (workStreamId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, workStreamId);
    }
    _argIndex = 2;
    if (chatGroupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, chatGroupId);
    }
    _argIndex = 3;
    if (draftType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, draftType);
    }
    _argIndex = 4;
    if (messageType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, messageType);
    }
    _argIndex = 5;
    if (initialMessageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, initialMessageId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the bound query once and blocks until it has a cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
      final int _cursorIndexOfWorkStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "workStreamId");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfAttachment = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment");
      final int _cursorIndexOfIsUploading = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploading");
      final int _cursorIndexOfChatGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatGroupId");
      final int _cursorIndexOfChatType = CursorUtil.getColumnIndexOrThrow(_cursor, "chatType");
      final int _cursorIndexOfMentionUserList = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionUserList");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
      final int _cursorIndexOfDraftType = CursorUtil.getColumnIndexOrThrow(_cursor, "draftType");
      final int _cursorIndexOfInitialMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "initialMessageId");
      final int _cursorIndexOfGroupChatMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "groupChatMessage");
      // An empty list is returned when no row matches any of the five filters.
      final List<WorkStreamChatEntity> _result = new ArrayList<WorkStreamChatEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WorkStreamChatEntity _item;
        final Integer _tmpRowId;
        if (_cursor.isNull(_cursorIndexOfRowId)) {
          _tmpRowId = null;
        } else {
          _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        }
        _item = new WorkStreamChatEntity();
        _item.setRowId(_tmpRowId);
        final String _tmpWorkStreamId;
        _tmpWorkStreamId = _cursor.getString(_cursorIndexOfWorkStreamId);
        _item.setWorkStreamId(_tmpWorkStreamId);
        final String _tmpMessage;
        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        _item.setMessage(_tmpMessage);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfAttachment);
        _item.setAttachment(__databaseConverter.stringToAddfiles(_tmp));
        final boolean _tmpIsUploading;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsUploading);
        _tmpIsUploading = _tmp_1 != 0;
        _item.setUploading(_tmpIsUploading);
        final Integer _tmpChatGroupId;
        if (_cursor.isNull(_cursorIndexOfChatGroupId)) {
          _tmpChatGroupId = null;
        } else {
          _tmpChatGroupId = _cursor.getInt(_cursorIndexOfChatGroupId);
        }
        _item.setChatGroupId(_tmpChatGroupId);
        final Integer _tmpChatType;
        if (_cursor.isNull(_cursorIndexOfChatType)) {
          _tmpChatType = null;
        } else {
          _tmpChatType = _cursor.getInt(_cursorIndexOfChatType);
        }
        _item.setChatType(_tmpChatType);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfMentionUserList);
        _item.setMentionUserList(__databaseConverter.toListMentionUser(_tmp_2));
        final Integer _tmpMessageType;
        if (_cursor.isNull(_cursorIndexOfMessageType)) {
          _tmpMessageType = null;
        } else {
          _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
        }
        _item.setMessageType(_tmpMessageType);
        final Integer _tmpDraftType;
        if (_cursor.isNull(_cursorIndexOfDraftType)) {
          _tmpDraftType = null;
        } else {
          _tmpDraftType = _cursor.getInt(_cursorIndexOfDraftType);
        }
        _item.setDraftType(_tmpDraftType);
        final String _tmpInitialMessageId;
        _tmpInitialMessageId = _cursor.getString(_cursorIndexOfInitialMessageId);
        _item.setInitialMessageId(_tmpInitialMessageId);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfGroupChatMessage);
        _item.setGroupChatMessage(__databaseConverter.stringToGroupChatMessage(_tmp_3));
        _result.add(_item);
      }
      // The caller owns the returned list; the cursor is already done with it.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<WorkStreamChatEntity>> getWorkStreamChatLive(final String workStreamId,
      final Integer chatGroupId) {
    // Filters only on workstream and group, so draft and message types are mixed in the result.
    final String _sql = "select * from chat where workStreamId=? and chatGroupId=?";
    // This query is not released when the method returns, because the LiveData reuses it each time
    // the data is refreshed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (workStreamId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, workStreamId);
    }
    _argIndex = 2;
    if (chatGroupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, chatGroupId);
    }
    // The LiveData watches the chat table; whenever that table changes while the LiveData has
    // active observers, the callable below runs again and posts a new list. false means each run
    // is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"chat"}, false, new Callable<List<WorkStreamChatEntity>>() {
      @Override
      public List<WorkStreamChatEntity> call() throws Exception {
        // Runs off the calling thread each time the data is refreshed, reusing the same bound
        // statement, so the filter values are fixed at the time getWorkStreamChatLive was called.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
          final int _cursorIndexOfWorkStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "workStreamId");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfAttachment = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment");
          final int _cursorIndexOfIsUploading = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploading");
          final int _cursorIndexOfChatGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatGroupId");
          final int _cursorIndexOfChatType = CursorUtil.getColumnIndexOrThrow(_cursor, "chatType");
          final int _cursorIndexOfMentionUserList = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionUserList");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
          final int _cursorIndexOfDraftType = CursorUtil.getColumnIndexOrThrow(_cursor, "draftType");
          final int _cursorIndexOfInitialMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "initialMessageId");
          final int _cursorIndexOfGroupChatMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "groupChatMessage");
          // A fresh list is built on every run, so observers receive a new list object after each
          // change.
          final List<WorkStreamChatEntity> _result = new ArrayList<WorkStreamChatEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WorkStreamChatEntity _item;
            final Integer _tmpRowId;
            if (_cursor.isNull(_cursorIndexOfRowId)) {
              _tmpRowId = null;
            } else {
              _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
            }
            _item = new WorkStreamChatEntity();
            _item.setRowId(_tmpRowId);
            final String _tmpWorkStreamId;
            _tmpWorkStreamId = _cursor.getString(_cursorIndexOfWorkStreamId);
            _item.setWorkStreamId(_tmpWorkStreamId);
            final String _tmpMessage;
            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            _item.setMessage(_tmpMessage);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfAttachment);
            _item.setAttachment(__databaseConverter.stringToAddfiles(_tmp));
            final boolean _tmpIsUploading;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsUploading);
            _tmpIsUploading = _tmp_1 != 0;
            _item.setUploading(_tmpIsUploading);
            final Integer _tmpChatGroupId;
            if (_cursor.isNull(_cursorIndexOfChatGroupId)) {
              _tmpChatGroupId = null;
            } else {
              _tmpChatGroupId = _cursor.getInt(_cursorIndexOfChatGroupId);
            }
            _item.setChatGroupId(_tmpChatGroupId);
            final Integer _tmpChatType;
            if (_cursor.isNull(_cursorIndexOfChatType)) {
              _tmpChatType = null;
            } else {
              _tmpChatType = _cursor.getInt(_cursorIndexOfChatType);
            }
            _item.setChatType(_tmpChatType);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfMentionUserList);
            _item.setMentionUserList(__databaseConverter.toListMentionUser(_tmp_2));
            final Integer _tmpMessageType;
            if (_cursor.isNull(_cursorIndexOfMessageType)) {
              _tmpMessageType = null;
            } else {
              _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
            }
            _item.setMessageType(_tmpMessageType);
            final Integer _tmpDraftType;
            if (_cursor.isNull(_cursorIndexOfDraftType)) {
              _tmpDraftType = null;
            } else {
              _tmpDraftType = _cursor.getInt(_cursorIndexOfDraftType);
            }
            _item.setDraftType(_tmpDraftType);
            final String _tmpInitialMessageId;
            _tmpInitialMessageId = _cursor.getString(_cursorIndexOfInitialMessageId);
            _item.setInitialMessageId(_tmpInitialMessageId);
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfGroupChatMessage);
            _item.setGroupChatMessage(__databaseConverter.stringToGroupChatMessage(_tmp_3));
            _result.add(_item);
          }
          // The returned list becomes the next value posted to observers.
          return _result;
        } finally {
          // Only the cursor is closed here; the statement must stay open for later runs.
          _cursor.close();
        }
      }

      // The pooled query is released only when this callable is finalized by the garbage
      // collector, the one point at which no further runs can happen.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<WorkStreamChatEntity> getUploadingWorkStreamChatList(String workStreamId,
      Integer chatGroupId, Integer draftType, Integer messageType) {
    // isUploading=1 keeps only rows written with the upload flag set to true, since the adapters
    // store true as 1.
    final String _sql = "select * from chat where isUploading=1 and workStreamId=? and chatGroupId=? and draftType=? and messageType=?";
    // Four placeholders are bound; the upload flag is fixed in the SQL text rather than bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (workStreamId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, workStreamId);
    }
    _argIndex = 2;
    if (chatGroupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, chatGroupId);
    }
    _argIndex = 3;
    if (draftType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, draftType);
    }
    _argIndex = 4;
    if (messageType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, messageType);
    }
    // Checked before the blocking query, as in the other read methods.
    __db.assertNotSuspendingTransaction();
    // Same direct, non-cancellable cursor read as the other queries.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
      final int _cursorIndexOfWorkStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "workStreamId");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfAttachment = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment");
      final int _cursorIndexOfIsUploading = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploading");
      final int _cursorIndexOfChatGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatGroupId");
      final int _cursorIndexOfChatType = CursorUtil.getColumnIndexOrThrow(_cursor, "chatType");
      final int _cursorIndexOfMentionUserList = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionUserList");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
      final int _cursorIndexOfDraftType = CursorUtil.getColumnIndexOrThrow(_cursor, "draftType");
      final int _cursorIndexOfInitialMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "initialMessageId");
      final int _cursorIndexOfGroupChatMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "groupChatMessage");
      // Empty when no row in that workstream, group, draft type and message type is marked as
      // uploading.
      final List<WorkStreamChatEntity> _result = new ArrayList<WorkStreamChatEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WorkStreamChatEntity _item;
        final Integer _tmpRowId;
        if (_cursor.isNull(_cursorIndexOfRowId)) {
          _tmpRowId = null;
        } else {
          _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        }
        _item = new WorkStreamChatEntity();
        _item.setRowId(_tmpRowId);
        final String _tmpWorkStreamId;
        _tmpWorkStreamId = _cursor.getString(_cursorIndexOfWorkStreamId);
        _item.setWorkStreamId(_tmpWorkStreamId);
        final String _tmpMessage;
        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        _item.setMessage(_tmpMessage);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfAttachment);
        _item.setAttachment(__databaseConverter.stringToAddfiles(_tmp));
        final boolean _tmpIsUploading;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsUploading);
        _tmpIsUploading = _tmp_1 != 0;
        // Always true for rows returned here, given the isUploading=1 filter.
        _item.setUploading(_tmpIsUploading);
        final Integer _tmpChatGroupId;
        if (_cursor.isNull(_cursorIndexOfChatGroupId)) {
          _tmpChatGroupId = null;
        } else {
          _tmpChatGroupId = _cursor.getInt(_cursorIndexOfChatGroupId);
        }
        _item.setChatGroupId(_tmpChatGroupId);
        final Integer _tmpChatType;
        if (_cursor.isNull(_cursorIndexOfChatType)) {
          _tmpChatType = null;
        } else {
          _tmpChatType = _cursor.getInt(_cursorIndexOfChatType);
        }
        _item.setChatType(_tmpChatType);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfMentionUserList);
        _item.setMentionUserList(__databaseConverter.toListMentionUser(_tmp_2));
        final Integer _tmpMessageType;
        if (_cursor.isNull(_cursorIndexOfMessageType)) {
          _tmpMessageType = null;
        } else {
          _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
        }
        _item.setMessageType(_tmpMessageType);
        final Integer _tmpDraftType;
        if (_cursor.isNull(_cursorIndexOfDraftType)) {
          _tmpDraftType = null;
        } else {
          _tmpDraftType = _cursor.getInt(_cursorIndexOfDraftType);
        }
        _item.setDraftType(_tmpDraftType);
        final String _tmpInitialMessageId;
        _tmpInitialMessageId = _cursor.getString(_cursorIndexOfInitialMessageId);
        _item.setInitialMessageId(_tmpInitialMessageId);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfGroupChatMessage);
        _item.setGroupChatMessage(__databaseConverter.stringToGroupChatMessage(_tmp_3));
        _result.add(_item);
      }
      // Built the same way as getWorkStreamChat, so both methods return entities of the same
      // shape.
      return _result;
    } finally {
      _cursor.close();
      // Returned to the pool only after the cursor is closed.
      _statement.release();
    }
  }
}
