/*
 * Stores and reads draft rows of the new_thread_draft table through a Room database. Writes go
 * through three adapters built once in the constructor: an INSERT OR REPLACE adapter, a
 * delete-by-draftId adapter and an UPDATE OR REPLACE adapter. Each adapter binds the entity's
 * fields to positional parameters, and the read methods map cursor columns back into
 * NewThreadDraftEntity objects by name. Four columns (workstreamList, trouble_codes, threadImages,
 * tags) pass through the shared DatabaseConverter: to strings on write and back through the
 * matching toList methods on read, so each pair must stay symmetric. Every method first asserts it
 * is not running inside a suspending transaction, and every write runs in its own transaction that
 * commits only once setTransactionSuccessful is reached.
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

import java.util.ArrayList;
import java.util.List;

/**
 * Implements NewThreadDraftDao over one RoomDatabase. The SQL text lives in the adapters and
 * shared statements, while the methods below only wrap them in transactions or map cursors, so a
 * schema change touches both the SQL strings and the bind and read code.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NewThreadDraftDao_Impl implements NewThreadDraftDao {
  // Database handle used by every method to check the transaction context, open and end
  // transactions, and run queries; the adapters and shared statements are bound to the same
  // instance.
  private final RoomDatabase __db;

  // Insert adapter whose SQL is INSERT OR REPLACE. Inserting an entity whose key conflicts with a
  // stored row replaces that row instead of throwing a constraint error.
  private final EntityInsertionAdapter<NewThreadDraftEntity> __insertionAdapterOfNewThreadDraftEntity;

  // One converter per DAO instance, shared by the insert and update bind code and by all three
  // row-mapping loops, so a field is always written and read with the same converter.
  private final DatabaseConverter __databaseConverter = new DatabaseConverter();

  // Delete adapter that matches on draftId alone; every other field of the entity passed in is
  // ignored.
  private final EntityDeletionOrUpdateAdapter<NewThreadDraftEntity> __deletionAdapterOfNewThreadDraftEntity;

  // Update adapter that rewrites all 24 columns of the row whose draftId equals the entity's
  // draftId.
  private final EntityDeletionOrUpdateAdapter<NewThreadDraftEntity> __updateAdapterOfNewThreadDraftEntity;

  // Reusable statement for deleting one draft by id; callers must acquire it, bind it and release
  // it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteNewThreadDraftById;

  // Reusable statement that empties the whole table; it has no parameters to bind.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds every adapter and shared statement up front against the given database. The SQL is
  // prepared lazily by Room, so constructing the DAO runs no query.
  public NewThreadDraftDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNewThreadDraftEntity = new EntityInsertionAdapter<NewThreadDraftEntity>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes parameter positions 1 to 24. The bind method below must use the
        // same order, and adding or moving a column means changing both places together.
        return "INSERT OR REPLACE INTO `new_thread_draft` (`draftId`,`createdDate`,`workstreamList`,`threadType`,`make`,`model`,`year`,`additional_model_info`,`serial_no`,`pages`,`title`,`description`,`trouble_codes`,`threadImages`,`fixDescription`,`usedPartNo`,`usedDescription`,`specialToolNo`,`specialToolDescription`,`difficultyLevel`,`hoursLevel`,`minutesLevel`,`workOrder`,`tags`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewThreadDraftEntity value) {
        // A null boxed id is bound as SQL NULL instead of being unboxed, which would throw a
        // NullPointerException. Non-null ids are widened from Integer to long for bindLong.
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
        // The converter may return null, for example for a null list. The result is checked rather
        // than the raw list, so whatever the converter produces, null included, is what gets
        // stored.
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
        // Trouble codes go through their own converter method. Each converted column calls a
        // distinct toJson method that must pair with the toList method used in the read loops.
        final String _tmp_1 = __databaseConverter.toJsonTroubleCode(value.getTrouble_codes());
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_1);
        }
        // Thread images are serialised the same way into one text column.
        final String _tmp_2 = __databaseConverter.toJsonAddFiles(value.getThreadImages());
        if (_tmp_2 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_2);
        }
        // The plain string fields from here to workOrder follow one rule: a null value becomes SQL
        // NULL and anything else, including an empty string, is stored as given.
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
        // Tags are the last converted column and take position 24, the final placeholder of the
        // INSERT.
        final String _tmp_3 = __databaseConverter.toJsonTags(value.getTags());
        if (_tmp_3 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_3);
        }
      }
    };
    this.__deletionAdapterOfNewThreadDraftEntity = new EntityDeletionOrUpdateAdapter<NewThreadDraftEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the key is used. If draftId is null the WHERE clause compares with NULL, which is
        // never true in SQL, so nothing is deleted.
        return "DELETE FROM `new_thread_draft` WHERE `draftId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewThreadDraftEntity value) {
        // Position 1 is the only placeholder in the delete SQL.
        if (value.getDraftId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getDraftId());
        }
      }
    };
    this.__updateAdapterOfNewThreadDraftEntity = new EntityDeletionOrUpdateAdapter<NewThreadDraftEntity>(__db) {
      @Override
      public String createQuery() {
        // Positions 1 to 24 carry the new values and position 25 carries the key for the WHERE
        // clause. Because draftId is written back with its own value, the row keeps its id. OR
        // REPLACE means a uniqueness conflict raised by the new values deletes the conflicting row
        // instead of aborting.
        return "UPDATE OR REPLACE `new_thread_draft` SET `draftId` = ?,`createdDate` = ?,`workstreamList` = ?,`threadType` = ?,`make` = ?,`model` = ?,`year` = ?,`additional_model_info` = ?,`serial_no` = ?,`pages` = ?,`title` = ?,`description` = ?,`trouble_codes` = ?,`threadImages` = ?,`fixDescription` = ?,`usedPartNo` = ?,`usedDescription` = ?,`specialToolNo` = ?,`specialToolDescription` = ?,`difficultyLevel` = ?,`hoursLevel` = ?,`minutesLevel` = ?,`workOrder` = ?,`tags` = ? WHERE `draftId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewThreadDraftEntity value) {
        // Positions 1 to 24 are bound exactly as in the insert adapter. The converters are called
        // a second time here, so the update stores the same strings an insert would.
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
        // The key is bound again at position 25 for the WHERE clause. With a null draftId the
        // comparison is never true, so the update changes no row and handle returns 0.
        if (value.getDraftId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getDraftId());
        }
      }
    };
    // Shared delete-by-id statement. Room hands out one compiled statement and builds a fresh one
    // only while the shared one is still held by another caller.
    this.__preparedStmtOfDeleteNewThreadDraftById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from new_thread_draft where draftId=?";
        return _query;
      }
    };
    // Shared statement that removes every draft row without a filter.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from new_thread_draft";
        return _query;
      }
    };
  }

  // Writes one draft with replace-on-conflict semantics and does not return the new row id;
  // insertDraft is the variant that reports it.
  @Override
  public void insert(final NewThreadDraftEntity newThreadDraft) {
    // Room's guard that this blocking call is not made inside a suspending coroutine transaction,
    // where it could run on the wrong thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNewThreadDraftEntity.insert(newThreadDraft);
      // Marking success before endTransaction is what makes the finally block commit. If insert
      // throws, this line is skipped and endTransaction rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertDraft(final NewThreadDraftEntity newThreadDraft) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfNewThreadDraftEntity.insertAndReturnId(newThreadDraft);
      __db.setTransactionSuccessful();
      // Returning inside the try is safe because the finally block still ends, and so commits, the
      // transaction after the result has been taken.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Writes all given drafts in one transaction. If any row throws, none of them are kept. An empty
  // array opens and commits a transaction that writes nothing.
  @Override
  public void insert(final NewThreadDraftEntity... newThreadDraft) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNewThreadDraftEntity.insert(newThreadDraft);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final NewThreadDraftEntity newThreadDraftEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfNewThreadDraftEntity.handle(newThreadDraftEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final NewThreadDraftEntity newThreadDraftEntity) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfNewThreadDraftEntity.handle(newThreadDraftEntity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteNewThreadDraftById(final Integer draftId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction begins. It is released in the
    // finally block, whether or not the delete succeeds, so the shared instance is free for the
    // next caller.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNewThreadDraftById.acquire();
    int _argIndex = 1;
    if (draftId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, draftId);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, which this method discards.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the statement is handed back only once the
      // transaction has finished.
      __preparedStmtOfDeleteNewThreadDraftById.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // This shared statement has no parameters, so it is executed straight after it is acquired.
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
  public List<NewThreadDraftEntity> selectNewThreadDraftById(final Integer draftId) {
    final String _sql = "select * from new_thread_draft where draftId=?";
    // Takes a pooled query object sized for one argument. It is returned to the pool by release()
    // in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (draftId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, draftId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread with no cancellation signal. The false flag leaves the
    // cursor uncopied, so it must stay open while the rows are read.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the column order that
      // select * returns does not matter. A missing column throws here instead of giving wrong
      // data.
      final int _cursorIndexOfDraftId = CursorUtil.getColumnIndexOrThrow(_cursor, "draftId");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfWorkstreamList = CursorUtil.getColumnIndexOrThrow(_cursor, "workstreamList");
      final int _cursorIndexOfThreadType = CursorUtil.getColumnIndexOrThrow(_cursor, "threadType");
      final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfAdditionalModelInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_model_info");
      final int _cursorIndexOfSerialNo = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_no");
      final int _cursorIndexOfPages = CursorUtil.getColumnIndexOrThrow(_cursor, "pages");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfTroubleCodes = CursorUtil.getColumnIndexOrThrow(_cursor, "trouble_codes");
      final int _cursorIndexOfThreadImages = CursorUtil.getColumnIndexOrThrow(_cursor, "threadImages");
      final int _cursorIndexOfFixDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "fixDescription");
      final int _cursorIndexOfUsedPartNo = CursorUtil.getColumnIndexOrThrow(_cursor, "usedPartNo");
      final int _cursorIndexOfUsedDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "usedDescription");
      final int _cursorIndexOfSpecialToolNo = CursorUtil.getColumnIndexOrThrow(_cursor, "specialToolNo");
      final int _cursorIndexOfSpecialToolDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "specialToolDescription");
      final int _cursorIndexOfDifficultyLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "difficultyLevel");
      final int _cursorIndexOfHoursLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursLevel");
      final int _cursorIndexOfMinutesLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "minutesLevel");
      final int _cursorIndexOfWorkOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "workOrder");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      // Presized to the cursor's row count so the list does not grow while rows are added.
      final List<NewThreadDraftEntity> _result = new ArrayList<NewThreadDraftEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NewThreadDraftEntity _item;
        _item = new NewThreadDraftEntity();
        final Integer _tmpDraftId;
        // The id needs an explicit null check because getInt would return 0 for a NULL column and
        // turn a missing id into 0.
        if (_cursor.isNull(_cursorIndexOfDraftId)) {
          _tmpDraftId = null;
        } else {
          _tmpDraftId = _cursor.getInt(_cursorIndexOfDraftId);
        }
        _item.setDraftId(_tmpDraftId);
        // getString returns null for a NULL column, so the string fields need no separate null
        // check.
        _item.setCreatedDate(_cursor.getString(_cursorIndexOfCreatedDate));
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfWorkstreamList);
        // The stored string, possibly null, is handed to the converter, and what the converter
        // returns is set on the entity.
        _item.setWorkstreamList(__databaseConverter.toListWorkstreamDatum(_tmp));
        _item.setThreadType(_cursor.getString(_cursorIndexOfThreadType));
        _item.setMake(_cursor.getString(_cursorIndexOfMake));
        _item.setModel(_cursor.getString(_cursorIndexOfModel));
        _item.setYear(_cursor.getString(_cursorIndexOfYear));
        _item.setAdditional_model_info(_cursor.getString(_cursorIndexOfAdditionalModelInfo));
        _item.setSerial_no(_cursor.getString(_cursorIndexOfSerialNo));
        _item.setPages(_cursor.getString(_cursorIndexOfPages));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfTroubleCodes);
        // Trouble codes are decoded with the toList method paired with the toJson method used in
        // both bind methods.
        _item.setTrouble_codes(__databaseConverter.toListTroubleCode(_tmp_1));
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfThreadImages);
        _item.setThreadImages(__databaseConverter.toListAddFiles(_tmp_2));
        _item.setFixDescription(_cursor.getString(_cursorIndexOfFixDescription));
        _item.setUsedPartNo(_cursor.getString(_cursorIndexOfUsedPartNo));
        _item.setUsedDescription(_cursor.getString(_cursorIndexOfUsedDescription));
        _item.setSpecialToolNo(_cursor.getString(_cursorIndexOfSpecialToolNo));
        _item.setSpecialToolDescription(_cursor.getString(_cursorIndexOfSpecialToolDescription));
        _item.setDifficultyLevel(_cursor.getString(_cursorIndexOfDifficultyLevel));
        _item.setHoursLevel(_cursor.getString(_cursorIndexOfHoursLevel));
        _item.setMinutesLevel(_cursor.getString(_cursorIndexOfMinutesLevel));
        _item.setWorkOrder(_cursor.getString(_cursorIndexOfWorkOrder));
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfTags);
        // Tags are the last converted column; each fully populated entity is then appended in
        // cursor order.
        _item.setTags(__databaseConverter.toListTags(_tmp_3));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even when mapping throws, so
      // neither is leaked.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<NewThreadDraftEntity> selectAll() {
    final String _sql = "select * from new_thread_draft";
    // Zero bind arguments, since the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDraftId = CursorUtil.getColumnIndexOrThrow(_cursor, "draftId");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfWorkstreamList = CursorUtil.getColumnIndexOrThrow(_cursor, "workstreamList");
      final int _cursorIndexOfThreadType = CursorUtil.getColumnIndexOrThrow(_cursor, "threadType");
      final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfAdditionalModelInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_model_info");
      final int _cursorIndexOfSerialNo = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_no");
      final int _cursorIndexOfPages = CursorUtil.getColumnIndexOrThrow(_cursor, "pages");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfTroubleCodes = CursorUtil.getColumnIndexOrThrow(_cursor, "trouble_codes");
      final int _cursorIndexOfThreadImages = CursorUtil.getColumnIndexOrThrow(_cursor, "threadImages");
      final int _cursorIndexOfFixDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "fixDescription");
      final int _cursorIndexOfUsedPartNo = CursorUtil.getColumnIndexOrThrow(_cursor, "usedPartNo");
      final int _cursorIndexOfUsedDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "usedDescription");
      final int _cursorIndexOfSpecialToolNo = CursorUtil.getColumnIndexOrThrow(_cursor, "specialToolNo");
      final int _cursorIndexOfSpecialToolDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "specialToolDescription");
      final int _cursorIndexOfDifficultyLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "difficultyLevel");
      final int _cursorIndexOfHoursLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursLevel");
      final int _cursorIndexOfMinutesLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "minutesLevel");
      final int _cursorIndexOfWorkOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "workOrder");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      // The mapping below is the same as in selectNewThreadDraftById, so a column change must be
      // applied to all three read loops.
      final List<NewThreadDraftEntity> _result = new ArrayList<NewThreadDraftEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NewThreadDraftEntity _item;
        _item = new NewThreadDraftEntity();
        final Integer _tmpDraftId;
        // Same id handling as the other read loops: a NULL id stays null instead of becoming 0.
        if (_cursor.isNull(_cursorIndexOfDraftId)) {
          _tmpDraftId = null;
        } else {
          _tmpDraftId = _cursor.getInt(_cursorIndexOfDraftId);
        }
        _item.setDraftId(_tmpDraftId);
        _item.setCreatedDate(_cursor.getString(_cursorIndexOfCreatedDate));
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfWorkstreamList);
        // The workstream column is decoded through the same converter method as in the other
        // reads.
        _item.setWorkstreamList(__databaseConverter.toListWorkstreamDatum(_tmp));
        _item.setThreadType(_cursor.getString(_cursorIndexOfThreadType));
        _item.setMake(_cursor.getString(_cursorIndexOfMake));
        _item.setModel(_cursor.getString(_cursorIndexOfModel));
        _item.setYear(_cursor.getString(_cursorIndexOfYear));
        _item.setAdditional_model_info(_cursor.getString(_cursorIndexOfAdditionalModelInfo));
        _item.setSerial_no(_cursor.getString(_cursorIndexOfSerialNo));
        _item.setPages(_cursor.getString(_cursorIndexOfPages));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfTroubleCodes);
        _item.setTrouble_codes(__databaseConverter.toListTroubleCode(_tmp_1));
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfThreadImages);
        _item.setThreadImages(__databaseConverter.toListAddFiles(_tmp_2));
        _item.setFixDescription(_cursor.getString(_cursorIndexOfFixDescription));
        _item.setUsedPartNo(_cursor.getString(_cursorIndexOfUsedPartNo));
        _item.setUsedDescription(_cursor.getString(_cursorIndexOfUsedDescription));
        _item.setSpecialToolNo(_cursor.getString(_cursorIndexOfSpecialToolNo));
        _item.setSpecialToolDescription(_cursor.getString(_cursorIndexOfSpecialToolDescription));
        _item.setDifficultyLevel(_cursor.getString(_cursorIndexOfDifficultyLevel));
        _item.setHoursLevel(_cursor.getString(_cursorIndexOfHoursLevel));
        _item.setMinutesLevel(_cursor.getString(_cursorIndexOfMinutesLevel));
        _item.setWorkOrder(_cursor.getString(_cursorIndexOfWorkOrder));
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfTags);
        _item.setTags(__databaseConverter.toListTags(_tmp_3));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and pooled query are always released, including when a converter throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<NewThreadDraftEntity> getLastDraft() {
    final String _sql = "select * from new_thread_draft";
    // Zero-argument pooled query, released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDraftId = CursorUtil.getColumnIndexOrThrow(_cursor, "draftId");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfWorkstreamList = CursorUtil.getColumnIndexOrThrow(_cursor, "workstreamList");
      final int _cursorIndexOfThreadType = CursorUtil.getColumnIndexOrThrow(_cursor, "threadType");
      final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfAdditionalModelInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_model_info");
      final int _cursorIndexOfSerialNo = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_no");
      final int _cursorIndexOfPages = CursorUtil.getColumnIndexOrThrow(_cursor, "pages");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfTroubleCodes = CursorUtil.getColumnIndexOrThrow(_cursor, "trouble_codes");
      final int _cursorIndexOfThreadImages = CursorUtil.getColumnIndexOrThrow(_cursor, "threadImages");
      final int _cursorIndexOfFixDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "fixDescription");
      final int _cursorIndexOfUsedPartNo = CursorUtil.getColumnIndexOrThrow(_cursor, "usedPartNo");
      final int _cursorIndexOfUsedDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "usedDescription");
      final int _cursorIndexOfSpecialToolNo = CursorUtil.getColumnIndexOrThrow(_cursor, "specialToolNo");
      final int _cursorIndexOfSpecialToolDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "specialToolDescription");
      final int _cursorIndexOfDifficultyLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "difficultyLevel");
      final int _cursorIndexOfHoursLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursLevel");
      final int _cursorIndexOfMinutesLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "minutesLevel");
      final int _cursorIndexOfWorkOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "workOrder");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      // Presized to the row count; for an empty table the method returns an empty list, not null.
      final List<NewThreadDraftEntity> _result = new ArrayList<NewThreadDraftEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NewThreadDraftEntity _item;
        _item = new NewThreadDraftEntity();
        final Integer _tmpDraftId;
        // A NULL draftId stays null rather than reading as 0.
        if (_cursor.isNull(_cursorIndexOfDraftId)) {
          _tmpDraftId = null;
        } else {
          _tmpDraftId = _cursor.getInt(_cursorIndexOfDraftId);
        }
        _item.setDraftId(_tmpDraftId);
        _item.setCreatedDate(_cursor.getString(_cursorIndexOfCreatedDate));
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfWorkstreamList);
        _item.setWorkstreamList(__databaseConverter.toListWorkstreamDatum(_tmp));
        _item.setThreadType(_cursor.getString(_cursorIndexOfThreadType));
        _item.setMake(_cursor.getString(_cursorIndexOfMake));
        _item.setModel(_cursor.getString(_cursorIndexOfModel));
        _item.setYear(_cursor.getString(_cursorIndexOfYear));
        _item.setAdditional_model_info(_cursor.getString(_cursorIndexOfAdditionalModelInfo));
        _item.setSerial_no(_cursor.getString(_cursorIndexOfSerialNo));
        _item.setPages(_cursor.getString(_cursorIndexOfPages));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfTroubleCodes);
        _item.setTrouble_codes(__databaseConverter.toListTroubleCode(_tmp_1));
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfThreadImages);
        _item.setThreadImages(__databaseConverter.toListAddFiles(_tmp_2));
        _item.setFixDescription(_cursor.getString(_cursorIndexOfFixDescription));
        _item.setUsedPartNo(_cursor.getString(_cursorIndexOfUsedPartNo));
        _item.setUsedDescription(_cursor.getString(_cursorIndexOfUsedDescription));
        _item.setSpecialToolNo(_cursor.getString(_cursorIndexOfSpecialToolNo));
        _item.setSpecialToolDescription(_cursor.getString(_cursorIndexOfSpecialToolDescription));
        _item.setDifficultyLevel(_cursor.getString(_cursorIndexOfDifficultyLevel));
        _item.setHoursLevel(_cursor.getString(_cursorIndexOfHoursLevel));
        _item.setMinutesLevel(_cursor.getString(_cursorIndexOfMinutesLevel));
        _item.setWorkOrder(_cursor.getString(_cursorIndexOfWorkOrder));
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfTags);
        _item.setTags(__databaseConverter.toListTags(_tmp_3));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup mirrors the other reads, so the cursor and pooled query are freed on every path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getCount() {
    final String _sql = "select count(*) from new_thread_draft";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The else branch returns 0 if the cursor has no row at all, so the caller never sees an
      // exception for an empty result.
      if (_cursor.moveToFirst()) {
        // Column 0 is the only column, the count itself; with three stored drafts this reads 3.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
