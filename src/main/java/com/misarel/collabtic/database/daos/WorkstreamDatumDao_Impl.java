/*
 * Stores and reads workstream records in the `workstream` table and saves thread drafts into
 * `new_thread_draft`, using the Room library on top of SQLite. Every write runs inside a database
 * transaction, and it uses either a reusable statement adapter or a shared prepared statement.
 * Every full-row read maps cursor columns by name onto a fresh WorkstreamDatum, turning 0/1
 * integers back into booleans and converter strings back into lists. The LiveData methods hand
 * Room's invalidation tracker a query callback, which runs again whenever the `workstream` table
 * changes. All methods share one RoomDatabase, one converter instance and the adapters built once
 * in the constructor.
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
import com.misarel.collabtic.model.response.PostWorkstream.ContentType;
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamDatum;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements WorkstreamDatumDao by binding entity fields to SQL parameters by position and reading
 * rows back by column name, so the column order in each SQL string must match the bind indexes.
 */
public final class WorkstreamDatumDao_Impl implements WorkstreamDatumDao {
  /**
   * The database that every statement, transaction and LiveData query in this class runs against.
   * It is supplied once through the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole WorkstreamDatum as one `workstream` row with INSERT OR REPLACE. Both insert
   * overloads use it.
   */
  private final EntityInsertionAdapter<WorkstreamDatum> __insertionAdapterOfWorkstreamDatum;

  /**
   * Writes a NewThreadDraftEntity into `new_thread_draft` and lets insertDraft get the new row id
   * back.
   */
  private final EntityInsertionAdapter<NewThreadDraftEntity> __insertionAdapterOfNewThreadDraftEntity;

  /**
   * Deletes one `workstream` row matched only by the entity's rowId. No other field of the entity
   * is used.
   */
  private final EntityDeletionOrUpdateAdapter<WorkstreamDatum> __deletionAdapterOfWorkstreamDatum;

  /**
   * Rewrites every column of the `workstream` row whose rowId matches the entity. update uses it
   * and gets back the number of rows changed.
   */
  private final EntityDeletionOrUpdateAdapter<WorkstreamDatum> __updateAdapterOfWorkstreamDatum;

  /**
   * Prepared statement that deletes by workstreamId. Room's SharedSQLiteStatement reuses one
   * compiled statement while it is not in use by another caller.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteWorkStream;

  /**
   * Prepared statement that empties the `workstream` table. Its SQL has no parameters, so nothing
   * is bound before it runs.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * One converter shared by all adapters and readers. It turns the list-valued fields into strings
   * for storage and turns contentType strings back into lists.
   */
  private final DatabaseConverter __databaseConverter = new DatabaseConverter();

  /**
   * Builds all adapters and prepared statements up front. Each one compiles its SQL lazily through
   * createQuery when first used against this database.
   */
  public WorkstreamDatumDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Adapter for full-row writes. Its 17 placeholders line up one-to-one with the bind indexes
    // below, from rowId at 1 to isChecked at 17.
    this.__insertionAdapterOfWorkstreamDatum = new EntityInsertionAdapter<WorkstreamDatum>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a new row that clashes with an existing row on a primary-key or
        // unique constraint removes that row first, instead of failing.
        return "INSERT OR REPLACE INTO `workstream` (`rowId`,`workstreamId`,`workstreamName`,`imgName`,`imgNameWhite`,`defaultImg`,`groupIconWidth`,`groupIconHeight`,`workstreamIcon`,`bgcolorCode`,`chatCreatedOn`,`isNewChat`,`chatCount`,`contentType`,`isNew`,`totalCount`,`isChecked`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies each field into its numbered placeholder. A null field becomes SQL NULL rather than
      // a default value, so later reads can tell "unset" apart from 0 or an empty string.
      @Override
      public void bind(SupportSQLiteStatement stmt, WorkstreamDatum value) {
        // rowId goes in with bindLong, so an Integer such as 42 is stored as the 64-bit value 42.
        if (value.getRowId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getRowId());
        }
        if (value.getWorkstreamId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWorkstreamId());
        }
        if (value.getWorkstreamName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWorkstreamName());
        }
        if (value.getImgName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImgName());
        }
        if (value.getImgNameWhite() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImgNameWhite());
        }
        if (value.getDefaultImg() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getDefaultImg());
        }
        if (value.getGroupIconWidth() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getGroupIconWidth());
        }
        if (value.getGroupIconHeight() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getGroupIconHeight());
        }
        if (value.getWorkstreamIcon() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getWorkstreamIcon());
        }
        if (value.getBgcolorCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBgcolorCode());
        }
        if (value.getChatCreatedOn() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getChatCreatedOn());
        }
        // Nullable Boolean is stored as a three-state integer: TRUE becomes 1, FALSE becomes 0 and
        // null becomes NULL. The readers reverse this mapping.
        final Integer _tmp;
        _tmp = value.isNewChat() == null ? null : (value.isNewChat() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp);
        }
        if (value.getChatCount() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getChatCount());
        }
        final String _tmp_1;
        // contentType is a list and cannot be bound directly, so the converter turns it into a
        // string. If the converter returns null, the column gets NULL.
        _tmp_1 = __databaseConverter.toJson(value.getContentType());
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_1);
        }
        // isNew uses the same three-state 1/0/NULL encoding as isNewChat.
        final Integer _tmp_2;
        _tmp_2 = value.isNew() == null ? null : (value.isNew() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_2);
        }
        if (value.getTotalCount() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getTotalCount());
        }
        // isChecked is a primitive boolean, so it is always stored as 0 or 1 and never as NULL.
        // The readers rely on this when they read it without a null check.
        final int _tmp_3;
        _tmp_3 = value.isChecked() ? 1 : 0;
        stmt.bindLong(17, _tmp_3);
      }
    };
    // Adapter for drafts. Its 24 placeholders match bind indexes 1 to 24 in the order of the
    // column list.
    this.__insertionAdapterOfNewThreadDraftEntity = new EntityInsertionAdapter<NewThreadDraftEntity>(__db) {
      @Override
      public String createQuery() {
        // A draft that clashes with an existing draft on a primary-key or unique constraint
        // replaces that draft instead of raising an error.
        return "INSERT OR REPLACE INTO `new_thread_draft` (`draftId`,`createdDate`,`workstreamList`,`threadType`,`make`,`model`,`year`,`additional_model_info`,`serial_no`,`pages`,`title`,`description`,`trouble_codes`,`threadImages`,`fixDescription`,`usedPartNo`,`usedDescription`,`specialToolNo`,`specialToolDescription`,`difficultyLevel`,`hoursLevel`,`minutesLevel`,`workOrder`,`tags`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds each draft field by position. String fields go in as text, draftId goes in as a
      // long, and the four collection fields first pass through the converter.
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
        // The draft's workstream list is turned into a single string by the shared converter, and
        // a null result is stored as NULL.
        final String _tmp;
        _tmp = __databaseConverter.toJsonWorkstreamDatum(value.getWorkstreamList());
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
        final String _tmp_1;
        // Trouble codes are turned into one string per draft before binding at position 13.
        _tmp_1 = __databaseConverter.toJsonTroubleCode(value.getTrouble_codes());
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_1);
        }
        // Thread images are turned into a string at position 14 the same way, with null mapping to
        // NULL.
        final String _tmp_2;
        _tmp_2 = __databaseConverter.toJsonAddFiles(value.getThreadImages());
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
        // Tags are the last column, at position 24, and are turned into a string by the converter
        // like the other collection fields.
        final String _tmp_3;
        _tmp_3 = __databaseConverter.toJsonTags(value.getTags());
        if (_tmp_3 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_3);
        }
      }
    };
    // Delete adapter. Its single placeholder is the entity's rowId.
    this.__deletionAdapterOfWorkstreamDatum = new EntityDeletionOrUpdateAdapter<WorkstreamDatum>(__db) {
      @Override
      public String createQuery() {
        // If the entity's rowId is null, `rowId = NULL` matches no row in SQL, so the delete
        // removes nothing.
        return "DELETE FROM `workstream` WHERE `rowId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WorkstreamDatum value) {
        if (value.getRowId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getRowId());
        }
      }
    };
    // Update adapter. It binds 18 values: the 17 SET columns in insert order, then rowId again for
    // the WHERE clause.
    this.__updateAdapterOfWorkstreamDatum = new EntityDeletionOrUpdateAdapter<WorkstreamDatum>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR REPLACE means that if the new values clash with another row on a unique
        // constraint, the clashing row is removed so the update can go through.
        return "UPDATE OR REPLACE `workstream` SET `rowId` = ?,`workstreamId` = ?,`workstreamName` = ?,`imgName` = ?,`imgNameWhite` = ?,`defaultImg` = ?,`groupIconWidth` = ?,`groupIconHeight` = ?,`workstreamIcon` = ?,`bgcolorCode` = ?,`chatCreatedOn` = ?,`isNewChat` = ?,`chatCount` = ?,`contentType` = ?,`isNew` = ?,`totalCount` = ?,`isChecked` = ? WHERE `rowId` = ?";
      }

      // Indexes 1 to 17 repeat the insert binding exactly, so insert and update store the same
      // encoding for booleans and lists.
      @Override
      public void bind(SupportSQLiteStatement stmt, WorkstreamDatum value) {
        if (value.getRowId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getRowId());
        }
        if (value.getWorkstreamId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWorkstreamId());
        }
        if (value.getWorkstreamName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWorkstreamName());
        }
        if (value.getImgName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImgName());
        }
        if (value.getImgNameWhite() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImgNameWhite());
        }
        if (value.getDefaultImg() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getDefaultImg());
        }
        if (value.getGroupIconWidth() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getGroupIconWidth());
        }
        if (value.getGroupIconHeight() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getGroupIconHeight());
        }
        if (value.getWorkstreamIcon() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getWorkstreamIcon());
        }
        if (value.getBgcolorCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBgcolorCode());
        }
        if (value.getChatCreatedOn() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getChatCreatedOn());
        }
        final Integer _tmp;
        _tmp = value.isNewChat() == null ? null : (value.isNewChat() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp);
        }
        if (value.getChatCount() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getChatCount());
        }
        final String _tmp_1;
        _tmp_1 = __databaseConverter.toJson(value.getContentType());
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_1);
        }
        final Integer _tmp_2;
        _tmp_2 = value.isNew() == null ? null : (value.isNew() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_2);
        }
        if (value.getTotalCount() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getTotalCount());
        }
        final int _tmp_3;
        _tmp_3 = value.isChecked() ? 1 : 0;
        stmt.bindLong(17, _tmp_3);
        // Index 18 feeds the WHERE clause. Because it uses the same rowId as index 1, the row
        // keeps its id. A null rowId matches nothing and update then returns 0.
        if (value.getRowId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getRowId());
        }
      }
    };
    // Delete by workstreamId. Its one parameter is bound by deleteWorkStream before each run.
    this.__preparedStmtOfDeleteWorkStream = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This filters on workstreamId, not rowId, so every row carrying that id is removed in one
        // statement.
        final String _query = "delete from workstream where workstreamId = ?";
        return _query;
      }
    };
    // Unfiltered delete that clears every row of `workstream`.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from workstream";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one workstream inside its own transaction. If the insert throws, the
   * transaction is ended without being marked successful, so it rolls back.
   */
  @Override
  public void insert(final WorkstreamDatum workstreamDatum) {
    // Room throws here if this blocking call is made from inside a suspending (coroutine)
    // transaction, where it could block or deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWorkstreamDatum.insert(workstreamDatum);
      // Only this call makes the transaction commit. Without it, endTransaction in the finally
      // block would roll back the insert.
      __db.setTransactionSuccessful();
    } finally {
      // Runs even when the insert fails, so the transaction started above never stays open on this
      // thread.
      __db.endTransaction();
    }
  }

  /**
   * Saves a draft and returns the SQLite row id of the written row. Since the statement is INSERT
   * OR REPLACE, a replaced draft gets the id of the newly written row.
   */
  @Override
  public long insertDraft(final NewThreadDraftEntity draft) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId binds the draft, runs the insert and returns the id that executeInsert
      // reports. Android's executeInsert reports -1 when the row could not be inserted.
      long _result = __insertionAdapterOfNewThreadDraftEntity.insertAndReturnId(draft);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Varargs overload that writes all given workstreams in one transaction. Either every row
   * commits, or a failure part-way rolls back all of them.
   */
  @Override
  public void insert(final WorkstreamDatum... workstreamDatum) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter reuses one compiled statement and binds it again for each element. An empty
      // array runs no insert but still commits an empty transaction.
      __insertionAdapterOfWorkstreamDatum.insert(workstreamDatum);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row whose rowId equals the entity's rowId. All other fields of the passed object
   * are ignored.
   */
  @Override
  public void delete(final WorkstreamDatum workstreamDatum) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected, but this method discards it. The delete is not
      // reported to the caller.
      __deletionAdapterOfWorkstreamDatum.handle(workstreamDatum);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the stored row with the entity's current values and returns how many rows changed: 1
   * if the rowId exists, 0 if no row matched.
   */
  @Override
  public int update(final WorkstreamDatum workstreamDatum) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // The total starts at 0 and adds the one handle result, so a single entity gives either 0 or
      // 1.
      _total += __updateAdapterOfWorkstreamDatum.handle(workstreamDatum);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes every row whose workstreamId equals the argument. A null argument binds NULL, and
   * `workstreamId = NULL` matches no row.
   */
  @Override
  public void deleteWorkStream(final String workstreamId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, or a new one if another caller holds it. It
    // must be paired with the release in the finally block.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWorkStream.acquire();
    int _argIndex = 1;
    // Parameter index 1 is the only placeholder in the delete SQL.
    if (workstreamId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, workstreamId);
    }
    // The value is bound before the transaction begins, and the statement is executed inside it so
    // the delete commits atomically.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction so the statement returns to the shared slot only once
      // it is no longer in use. Skipping it would force every later call to compile a new
      // statement.
      __preparedStmtOfDeleteWorkStream.release(_stmt);
    }
  }

  /**
   * Clears the whole `workstream` table in one transaction. The same acquire/execute/release order
   * is used as in deleteWorkStream, but nothing is bound.
   */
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
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Reads every workstream row once, on the calling thread, and returns a new list. An empty table
   * gives an empty list, not null.
   */
  @Override
  public List<WorkstreamDatum> selectAll() {
    final String _sql = "select * from workstream";
    // RoomSQLiteQuery.acquire takes a pooled query object sized for 0 arguments. It must be
    // released in the finally block so the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The query runs without copying the cursor into memory first and with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once before the loop, so the mapping below does not depend
      // on the table's column order. If a column is missing, getColumnIndexOrThrow throws before
      // any row is read.
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
      final int _cursorIndexOfWorkstreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "workstreamId");
      final int _cursorIndexOfWorkstreamName = CursorUtil.getColumnIndexOrThrow(_cursor, "workstreamName");
      final int _cursorIndexOfImgName = CursorUtil.getColumnIndexOrThrow(_cursor, "imgName");
      final int _cursorIndexOfImgNameWhite = CursorUtil.getColumnIndexOrThrow(_cursor, "imgNameWhite");
      final int _cursorIndexOfDefaultImg = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultImg");
      final int _cursorIndexOfGroupIconWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "groupIconWidth");
      final int _cursorIndexOfGroupIconHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "groupIconHeight");
      final int _cursorIndexOfWorkstreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "workstreamIcon");
      final int _cursorIndexOfBgcolorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "bgcolorCode");
      final int _cursorIndexOfChatCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "chatCreatedOn");
      final int _cursorIndexOfNewChat = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewChat");
      final int _cursorIndexOfChatCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chatCount");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCount");
      final int _cursorIndexOfIsCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
      // The list is presized to the cursor's row count. Each loop pass appends one newly built
      // WorkstreamDatum per row.
      final List<WorkstreamDatum> _result = new ArrayList<WorkstreamDatum>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WorkstreamDatum _item;
        _item = new WorkstreamDatum();
        final Integer _tmpRowId;
        // Nullable integer columns are checked with isNull first, so a NULL column becomes a null
        // Integer rather than 0.
        if (_cursor.isNull(_cursorIndexOfRowId)) {
          _tmpRowId = null;
        } else {
          // rowId is read with getInt into an Integer, so the stored 64-bit value is taken as a
          // 32-bit int here.
          _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        }
        _item.setRowId(_tmpRowId);
        final String _tmpWorkstreamId;
        // String columns are read directly because getString already returns null for a NULL
        // column.
        _tmpWorkstreamId = _cursor.getString(_cursorIndexOfWorkstreamId);
        _item.setWorkstreamId(_tmpWorkstreamId);
        final String _tmpWorkstreamName;
        _tmpWorkstreamName = _cursor.getString(_cursorIndexOfWorkstreamName);
        _item.setWorkstreamName(_tmpWorkstreamName);
        final String _tmpImgName;
        _tmpImgName = _cursor.getString(_cursorIndexOfImgName);
        _item.setImgName(_tmpImgName);
        final String _tmpImgNameWhite;
        _tmpImgNameWhite = _cursor.getString(_cursorIndexOfImgNameWhite);
        _item.setImgNameWhite(_tmpImgNameWhite);
        final Integer _tmpDefaultImg;
        if (_cursor.isNull(_cursorIndexOfDefaultImg)) {
          _tmpDefaultImg = null;
        } else {
          _tmpDefaultImg = _cursor.getInt(_cursorIndexOfDefaultImg);
        }
        _item.setDefaultImg(_tmpDefaultImg);
        final Integer _tmpGroupIconWidth;
        if (_cursor.isNull(_cursorIndexOfGroupIconWidth)) {
          _tmpGroupIconWidth = null;
        } else {
          _tmpGroupIconWidth = _cursor.getInt(_cursorIndexOfGroupIconWidth);
        }
        _item.setGroupIconWidth(_tmpGroupIconWidth);
        final Integer _tmpGroupIconHeight;
        if (_cursor.isNull(_cursorIndexOfGroupIconHeight)) {
          _tmpGroupIconHeight = null;
        } else {
          _tmpGroupIconHeight = _cursor.getInt(_cursorIndexOfGroupIconHeight);
        }
        _item.setGroupIconHeight(_tmpGroupIconHeight);
        final String _tmpWorkstreamIcon;
        _tmpWorkstreamIcon = _cursor.getString(_cursorIndexOfWorkstreamIcon);
        _item.setWorkstreamIcon(_tmpWorkstreamIcon);
        final String _tmpBgcolorCode;
        _tmpBgcolorCode = _cursor.getString(_cursorIndexOfBgcolorCode);
        _item.setBgcolorCode(_tmpBgcolorCode);
        final String _tmpChatCreatedOn;
        _tmpChatCreatedOn = _cursor.getString(_cursorIndexOfChatCreatedOn);
        _item.setChatCreatedOn(_tmpChatCreatedOn);
        final Boolean _tmpIsNewChat;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfNewChat)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfNewChat);
        }
        // Reverses the three-state encoding: NULL becomes null, and any nonzero value becomes
        // true. For example, a stored 1 or 5 gives true and a stored 0 gives false.
        _tmpIsNewChat = _tmp == null ? null : _tmp != 0;
        _item.setNewChat(_tmpIsNewChat);
        final Integer _tmpChatCount;
        if (_cursor.isNull(_cursorIndexOfChatCount)) {
          _tmpChatCount = null;
        } else {
          _tmpChatCount = _cursor.getInt(_cursorIndexOfChatCount);
        }
        _item.setChatCount(_tmpChatCount);
        final List<ContentType> _tmpContentType;
        final String _tmp_1;
        // The stored contentType string goes to the converter's toList to rebuild the list. What a
        // NULL column turns into depends on that converter.
        _tmp_1 = _cursor.getString(_cursorIndexOfContentType);
        _tmpContentType = __databaseConverter.toList(_tmp_1);
        _item.setContentType(_tmpContentType);
        final Boolean _tmpIsNew;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfNew)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfNew);
        }
        // isNew is decoded with the same NULL/nonzero rule as isNewChat.
        _tmpIsNew = _tmp_2 == null ? null : _tmp_2 != 0;
        _item.setNew(_tmpIsNew);
        final Integer _tmpTotalCount;
        if (_cursor.isNull(_cursorIndexOfTotalCount)) {
          _tmpTotalCount = null;
        } else {
          _tmpTotalCount = _cursor.getInt(_cursorIndexOfTotalCount);
        }
        _item.setTotalCount(_tmpTotalCount);
        final boolean _tmpIsChecked;
        final int _tmp_3;
        // isChecked is read with no isNull check because both writers always store 0 or 1 in it.
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsCheck);
        _tmpIsChecked = _tmp_3 != 0;
        _item.setChecked(_tmpIsChecked);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released in the finally block, so both happen
      // even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads only the workstreamId column of every row, in the order the database returns them.
   * Duplicate ids appear as many times as they are stored.
   */
  @Override
  public List<String> selectAllWorkstreamId() {
    final String _sql = "select workstreamId from workstream";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Index 0 is used because the SELECT names exactly one column. A NULL workstreamId is
        // added to the list as null.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a LiveData holding the row count. Room runs the count again each time the `workstream`
   * table is changed while the LiveData is observed.
   */
  @Override
  public LiveData<Integer> getCountLive() {
    final String _sql = "select count(*) from workstream";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list tells the invalidation tracker which table's changes trigger a new run. The
    // false flag means the callback does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"workstream"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // One result row gives its count, for example 3 for three rows. If the cursor had no
          // row, or its value were NULL, the LiveData would receive null instead of 0.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run. The bound statement is kept, because every
          // later refresh runs the same query again.
          _cursor.close();
        }
      }

      // The pooled statement is returned only when this callback object is garbage collected,
      // since it has to outlive any single run of call.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking count of `workstream` rows on the calling thread. Unlike getCountLive, it returns a
   * primitive int.
   */
  @Override
  public int getCount() {
    final String _sql = "select count(*) from workstream";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) is read from column 0 of the first row.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // With no result row the method returns 0, so the caller never sees null here.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observable version of selectAll. Each change to `workstream` while observed produces a new,
   * fully rebuilt list.
   */
  @Override
  public LiveData<List<WorkstreamDatum>> selectAllLive() {
    final String _sql = "select * from workstream";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room takes ownership of the statement here. It is re-executed on every invalidation rather
    // than acquired again for each run.
    return __db.getInvalidationTracker().createLiveData(new String[]{"workstream"}, false, new Callable<List<WorkstreamDatum>>() {
      @Override
      public List<WorkstreamDatum> call() throws Exception {
        // Each refresh runs the query and opens a fresh cursor. Column indexes are resolved again
        // per run, using the same by-name mapping as selectAll.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
          final int _cursorIndexOfWorkstreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "workstreamId");
          final int _cursorIndexOfWorkstreamName = CursorUtil.getColumnIndexOrThrow(_cursor, "workstreamName");
          final int _cursorIndexOfImgName = CursorUtil.getColumnIndexOrThrow(_cursor, "imgName");
          final int _cursorIndexOfImgNameWhite = CursorUtil.getColumnIndexOrThrow(_cursor, "imgNameWhite");
          final int _cursorIndexOfDefaultImg = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultImg");
          final int _cursorIndexOfGroupIconWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "groupIconWidth");
          final int _cursorIndexOfGroupIconHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "groupIconHeight");
          final int _cursorIndexOfWorkstreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "workstreamIcon");
          final int _cursorIndexOfBgcolorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "bgcolorCode");
          final int _cursorIndexOfChatCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "chatCreatedOn");
          final int _cursorIndexOfNewChat = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewChat");
          final int _cursorIndexOfChatCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chatCount");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
          final int _cursorIndexOfNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCount");
          final int _cursorIndexOfIsCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
          // The row mapping below is identical to selectAll's, including the NULL-to-null handling
          // and the decoding of nonzero values as true.
          final List<WorkstreamDatum> _result = new ArrayList<WorkstreamDatum>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WorkstreamDatum _item;
            _item = new WorkstreamDatum();
            final Integer _tmpRowId;
            if (_cursor.isNull(_cursorIndexOfRowId)) {
              _tmpRowId = null;
            } else {
              _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
            }
            _item.setRowId(_tmpRowId);
            final String _tmpWorkstreamId;
            _tmpWorkstreamId = _cursor.getString(_cursorIndexOfWorkstreamId);
            _item.setWorkstreamId(_tmpWorkstreamId);
            final String _tmpWorkstreamName;
            _tmpWorkstreamName = _cursor.getString(_cursorIndexOfWorkstreamName);
            _item.setWorkstreamName(_tmpWorkstreamName);
            final String _tmpImgName;
            _tmpImgName = _cursor.getString(_cursorIndexOfImgName);
            _item.setImgName(_tmpImgName);
            final String _tmpImgNameWhite;
            _tmpImgNameWhite = _cursor.getString(_cursorIndexOfImgNameWhite);
            _item.setImgNameWhite(_tmpImgNameWhite);
            final Integer _tmpDefaultImg;
            if (_cursor.isNull(_cursorIndexOfDefaultImg)) {
              _tmpDefaultImg = null;
            } else {
              _tmpDefaultImg = _cursor.getInt(_cursorIndexOfDefaultImg);
            }
            _item.setDefaultImg(_tmpDefaultImg);
            final Integer _tmpGroupIconWidth;
            if (_cursor.isNull(_cursorIndexOfGroupIconWidth)) {
              _tmpGroupIconWidth = null;
            } else {
              _tmpGroupIconWidth = _cursor.getInt(_cursorIndexOfGroupIconWidth);
            }
            _item.setGroupIconWidth(_tmpGroupIconWidth);
            final Integer _tmpGroupIconHeight;
            if (_cursor.isNull(_cursorIndexOfGroupIconHeight)) {
              _tmpGroupIconHeight = null;
            } else {
              _tmpGroupIconHeight = _cursor.getInt(_cursorIndexOfGroupIconHeight);
            }
            _item.setGroupIconHeight(_tmpGroupIconHeight);
            final String _tmpWorkstreamIcon;
            _tmpWorkstreamIcon = _cursor.getString(_cursorIndexOfWorkstreamIcon);
            _item.setWorkstreamIcon(_tmpWorkstreamIcon);
            final String _tmpBgcolorCode;
            _tmpBgcolorCode = _cursor.getString(_cursorIndexOfBgcolorCode);
            _item.setBgcolorCode(_tmpBgcolorCode);
            final String _tmpChatCreatedOn;
            _tmpChatCreatedOn = _cursor.getString(_cursorIndexOfChatCreatedOn);
            _item.setChatCreatedOn(_tmpChatCreatedOn);
            final Boolean _tmpIsNewChat;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfNewChat)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfNewChat);
            }
            _tmpIsNewChat = _tmp == null ? null : _tmp != 0;
            _item.setNewChat(_tmpIsNewChat);
            final Integer _tmpChatCount;
            if (_cursor.isNull(_cursorIndexOfChatCount)) {
              _tmpChatCount = null;
            } else {
              _tmpChatCount = _cursor.getInt(_cursorIndexOfChatCount);
            }
            _item.setChatCount(_tmpChatCount);
            final List<ContentType> _tmpContentType;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfContentType);
            // The same converter instance is used from the LiveData's background refresh and from
            // blocking calls on other threads.
            _tmpContentType = __databaseConverter.toList(_tmp_1);
            _item.setContentType(_tmpContentType);
            final Boolean _tmpIsNew;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfNew)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfNew);
            }
            _tmpIsNew = _tmp_2 == null ? null : _tmp_2 != 0;
            _item.setNew(_tmpIsNew);
            final Integer _tmpTotalCount;
            if (_cursor.isNull(_cursorIndexOfTotalCount)) {
              _tmpTotalCount = null;
            } else {
              _tmpTotalCount = _cursor.getInt(_cursorIndexOfTotalCount);
            }
            _item.setTotalCount(_tmpTotalCount);
            final boolean _tmpIsChecked;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsCheck);
            _tmpIsChecked = _tmp_3 != 0;
            _item.setChecked(_tmpIsChecked);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor after each run frees its window, while the statement stays bound
          // for the next refresh.
          _cursor.close();
        }
      }

      // The statement is released on garbage collection because a LiveData refresh can run again
      // at any time after call returns.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Live list of rows whose workstreamId equals the argument. It may hold several rows, and it is
   * empty when none match or when the argument is null.
   */
  @Override
  public LiveData<List<WorkstreamDatum>> filterById(final String workstreamId) {
    final String _sql = "select * from workstream where workstreamId=?";
    // The pooled query is sized for one argument, matching the single placeholder in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound once, before the LiveData is created. Every refresh then reuses this
    // same value, so observing a different id needs a new call.
    if (workstreamId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, workstreamId);
    }
    // Any change to `workstream`, even to rows with other ids, triggers a new run of this filtered
    // query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"workstream"}, false, new Callable<List<WorkstreamDatum>>() {
      @Override
      public List<WorkstreamDatum> call() throws Exception {
        // Each run reads with the bound id and maps rows exactly as selectAllLive does.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
          final int _cursorIndexOfWorkstreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "workstreamId");
          final int _cursorIndexOfWorkstreamName = CursorUtil.getColumnIndexOrThrow(_cursor, "workstreamName");
          final int _cursorIndexOfImgName = CursorUtil.getColumnIndexOrThrow(_cursor, "imgName");
          final int _cursorIndexOfImgNameWhite = CursorUtil.getColumnIndexOrThrow(_cursor, "imgNameWhite");
          final int _cursorIndexOfDefaultImg = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultImg");
          final int _cursorIndexOfGroupIconWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "groupIconWidth");
          final int _cursorIndexOfGroupIconHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "groupIconHeight");
          final int _cursorIndexOfWorkstreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "workstreamIcon");
          final int _cursorIndexOfBgcolorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "bgcolorCode");
          final int _cursorIndexOfChatCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "chatCreatedOn");
          final int _cursorIndexOfNewChat = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewChat");
          final int _cursorIndexOfChatCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chatCount");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
          final int _cursorIndexOfNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCount");
          final int _cursorIndexOfIsCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
          final List<WorkstreamDatum> _result = new ArrayList<WorkstreamDatum>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WorkstreamDatum _item;
            _item = new WorkstreamDatum();
            final Integer _tmpRowId;
            if (_cursor.isNull(_cursorIndexOfRowId)) {
              _tmpRowId = null;
            } else {
              _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
            }
            _item.setRowId(_tmpRowId);
            final String _tmpWorkstreamId;
            _tmpWorkstreamId = _cursor.getString(_cursorIndexOfWorkstreamId);
            _item.setWorkstreamId(_tmpWorkstreamId);
            final String _tmpWorkstreamName;
            _tmpWorkstreamName = _cursor.getString(_cursorIndexOfWorkstreamName);
            _item.setWorkstreamName(_tmpWorkstreamName);
            final String _tmpImgName;
            _tmpImgName = _cursor.getString(_cursorIndexOfImgName);
            _item.setImgName(_tmpImgName);
            final String _tmpImgNameWhite;
            _tmpImgNameWhite = _cursor.getString(_cursorIndexOfImgNameWhite);
            _item.setImgNameWhite(_tmpImgNameWhite);
            final Integer _tmpDefaultImg;
            if (_cursor.isNull(_cursorIndexOfDefaultImg)) {
              _tmpDefaultImg = null;
            } else {
              _tmpDefaultImg = _cursor.getInt(_cursorIndexOfDefaultImg);
            }
            _item.setDefaultImg(_tmpDefaultImg);
            final Integer _tmpGroupIconWidth;
            if (_cursor.isNull(_cursorIndexOfGroupIconWidth)) {
              _tmpGroupIconWidth = null;
            } else {
              _tmpGroupIconWidth = _cursor.getInt(_cursorIndexOfGroupIconWidth);
            }
            _item.setGroupIconWidth(_tmpGroupIconWidth);
            final Integer _tmpGroupIconHeight;
            if (_cursor.isNull(_cursorIndexOfGroupIconHeight)) {
              _tmpGroupIconHeight = null;
            } else {
              _tmpGroupIconHeight = _cursor.getInt(_cursorIndexOfGroupIconHeight);
            }
            _item.setGroupIconHeight(_tmpGroupIconHeight);
            final String _tmpWorkstreamIcon;
            _tmpWorkstreamIcon = _cursor.getString(_cursorIndexOfWorkstreamIcon);
            _item.setWorkstreamIcon(_tmpWorkstreamIcon);
            final String _tmpBgcolorCode;
            _tmpBgcolorCode = _cursor.getString(_cursorIndexOfBgcolorCode);
            _item.setBgcolorCode(_tmpBgcolorCode);
            final String _tmpChatCreatedOn;
            _tmpChatCreatedOn = _cursor.getString(_cursorIndexOfChatCreatedOn);
            _item.setChatCreatedOn(_tmpChatCreatedOn);
            final Boolean _tmpIsNewChat;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfNewChat)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfNewChat);
            }
            _tmpIsNewChat = _tmp == null ? null : _tmp != 0;
            _item.setNewChat(_tmpIsNewChat);
            final Integer _tmpChatCount;
            if (_cursor.isNull(_cursorIndexOfChatCount)) {
              _tmpChatCount = null;
            } else {
              _tmpChatCount = _cursor.getInt(_cursorIndexOfChatCount);
            }
            _item.setChatCount(_tmpChatCount);
            final List<ContentType> _tmpContentType;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfContentType);
            _tmpContentType = __databaseConverter.toList(_tmp_1);
            _item.setContentType(_tmpContentType);
            final Boolean _tmpIsNew;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfNew)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfNew);
            }
            _tmpIsNew = _tmp_2 == null ? null : _tmp_2 != 0;
            _item.setNew(_tmpIsNew);
            final Integer _tmpTotalCount;
            if (_cursor.isNull(_cursorIndexOfTotalCount)) {
              _tmpTotalCount = null;
            } else {
              _tmpTotalCount = _cursor.getInt(_cursorIndexOfTotalCount);
            }
            _item.setTotalCount(_tmpTotalCount);
            final boolean _tmpIsChecked;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsCheck);
            _tmpIsChecked = _tmp_3 != 0;
            _item.setChecked(_tmpIsChecked);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is freed per run. The bound statement is kept for later refreshes.
          _cursor.close();
        }
      }

      // The statement and its bound id return to the pool only when the callback is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking lookup of every row with the given workstreamId. It returns an empty list when
   * nothing matches, including when the argument is null, since `= NULL` never matches.
   */
  @Override
  public List<WorkstreamDatum> selectWorkStream(final String workstreamId) {
    final String _sql = "select * from workstream where workstreamId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as SQL NULL rather than as an empty string.
    if (workstreamId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, workstreamId);
    }
    // The check comes after binding but before the query runs, so a misuse inside a suspending
    // transaction throws before the database is touched.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
      final int _cursorIndexOfWorkstreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "workstreamId");
      final int _cursorIndexOfWorkstreamName = CursorUtil.getColumnIndexOrThrow(_cursor, "workstreamName");
      final int _cursorIndexOfImgName = CursorUtil.getColumnIndexOrThrow(_cursor, "imgName");
      final int _cursorIndexOfImgNameWhite = CursorUtil.getColumnIndexOrThrow(_cursor, "imgNameWhite");
      final int _cursorIndexOfDefaultImg = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultImg");
      final int _cursorIndexOfGroupIconWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "groupIconWidth");
      final int _cursorIndexOfGroupIconHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "groupIconHeight");
      final int _cursorIndexOfWorkstreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "workstreamIcon");
      final int _cursorIndexOfBgcolorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "bgcolorCode");
      final int _cursorIndexOfChatCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "chatCreatedOn");
      final int _cursorIndexOfNewChat = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewChat");
      final int _cursorIndexOfChatCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chatCount");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCount");
      final int _cursorIndexOfIsCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
      // The result list is presized to the number of matching rows, and each row becomes one
      // WorkstreamDatum.
      final List<WorkstreamDatum> _result = new ArrayList<WorkstreamDatum>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WorkstreamDatum _item;
        _item = new WorkstreamDatum();
        final Integer _tmpRowId;
        if (_cursor.isNull(_cursorIndexOfRowId)) {
          _tmpRowId = null;
        } else {
          _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        }
        _item.setRowId(_tmpRowId);
        final String _tmpWorkstreamId;
        _tmpWorkstreamId = _cursor.getString(_cursorIndexOfWorkstreamId);
        _item.setWorkstreamId(_tmpWorkstreamId);
        final String _tmpWorkstreamName;
        _tmpWorkstreamName = _cursor.getString(_cursorIndexOfWorkstreamName);
        _item.setWorkstreamName(_tmpWorkstreamName);
        final String _tmpImgName;
        _tmpImgName = _cursor.getString(_cursorIndexOfImgName);
        _item.setImgName(_tmpImgName);
        final String _tmpImgNameWhite;
        _tmpImgNameWhite = _cursor.getString(_cursorIndexOfImgNameWhite);
        _item.setImgNameWhite(_tmpImgNameWhite);
        final Integer _tmpDefaultImg;
        if (_cursor.isNull(_cursorIndexOfDefaultImg)) {
          _tmpDefaultImg = null;
        } else {
          _tmpDefaultImg = _cursor.getInt(_cursorIndexOfDefaultImg);
        }
        _item.setDefaultImg(_tmpDefaultImg);
        final Integer _tmpGroupIconWidth;
        if (_cursor.isNull(_cursorIndexOfGroupIconWidth)) {
          _tmpGroupIconWidth = null;
        } else {
          _tmpGroupIconWidth = _cursor.getInt(_cursorIndexOfGroupIconWidth);
        }
        _item.setGroupIconWidth(_tmpGroupIconWidth);
        final Integer _tmpGroupIconHeight;
        if (_cursor.isNull(_cursorIndexOfGroupIconHeight)) {
          _tmpGroupIconHeight = null;
        } else {
          _tmpGroupIconHeight = _cursor.getInt(_cursorIndexOfGroupIconHeight);
        }
        _item.setGroupIconHeight(_tmpGroupIconHeight);
        final String _tmpWorkstreamIcon;
        _tmpWorkstreamIcon = _cursor.getString(_cursorIndexOfWorkstreamIcon);
        _item.setWorkstreamIcon(_tmpWorkstreamIcon);
        final String _tmpBgcolorCode;
        _tmpBgcolorCode = _cursor.getString(_cursorIndexOfBgcolorCode);
        _item.setBgcolorCode(_tmpBgcolorCode);
        final String _tmpChatCreatedOn;
        _tmpChatCreatedOn = _cursor.getString(_cursorIndexOfChatCreatedOn);
        _item.setChatCreatedOn(_tmpChatCreatedOn);
        final Boolean _tmpIsNewChat;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfNewChat)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfNewChat);
        }
        // Decodes isNewChat: NULL becomes null, 0 becomes false and any other value becomes true.
        _tmpIsNewChat = _tmp == null ? null : _tmp != 0;
        _item.setNewChat(_tmpIsNewChat);
        final Integer _tmpChatCount;
        if (_cursor.isNull(_cursorIndexOfChatCount)) {
          _tmpChatCount = null;
        } else {
          _tmpChatCount = _cursor.getInt(_cursorIndexOfChatCount);
        }
        _item.setChatCount(_tmpChatCount);
        final List<ContentType> _tmpContentType;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfContentType);
        _tmpContentType = __databaseConverter.toList(_tmp_1);
        _item.setContentType(_tmpContentType);
        final Boolean _tmpIsNew;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfNew)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfNew);
        }
        _tmpIsNew = _tmp_2 == null ? null : _tmp_2 != 0;
        _item.setNew(_tmpIsNew);
        final Integer _tmpTotalCount;
        if (_cursor.isNull(_cursorIndexOfTotalCount)) {
          _tmpTotalCount = null;
        } else {
          _tmpTotalCount = _cursor.getInt(_cursorIndexOfTotalCount);
        }
        _item.setTotalCount(_tmpTotalCount);
        final boolean _tmpIsChecked;
        final int _tmp_3;
        // isChecked is read without a null check, relying on the writers always storing 0 or 1.
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsCheck);
        _tmpIsChecked = _tmp_3 != 0;
        _item.setChecked(_tmpIsChecked);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and then the pooled query released, on both normal return and
      // exception.
      _cursor.close();
      _statement.release();
    }
  }
}
