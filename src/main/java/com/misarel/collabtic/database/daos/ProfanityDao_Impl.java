/*
 * Implements ProfanityDao on top of a RoomDatabase, storing single profanity words in the
 * `profanity` table and whole thread drafts in `new_thread_draft`. The constructor builds one
 * reusable adapter or statement per write, each holding its SQL and a bind routine that maps
 * entity getters to numbered placeholders. Every write method runs its adapter inside a
 * transaction on the shared database, so a thrown exception skips setTransactionSuccessful and
 * endTransaction rolls the work back. Read methods build a pooled RoomSQLiteQuery, walk the cursor
 * into Java values, then close the cursor and release the query in a finally block.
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
import com.misarel.collabtic.database.entities.ProfanityEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProfanityDao_Impl implements ProfanityDao {
  // Shared by all adapters and queries below; each public method first asserts it is not inside a
  // suspending (coroutine) transaction before using it.
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so inserting an entity whose rowId already exists overwrites that row
  // instead of failing.
  private final EntityInsertionAdapter<ProfanityEntity> __insertionAdapterOfProfanityEntity;

  // Turns the list-valued draft fields into strings for columns 3, 13, 14 and 24; a null result is
  // stored as SQL NULL.
  private final DatabaseConverter __databaseConverter = new DatabaseConverter();

  private final EntityInsertionAdapter<NewThreadDraftEntity> __insertionAdapterOfNewThreadDraftEntity;

  private final EntityDeletionOrUpdateAdapter<ProfanityEntity> __deletionAdapterOfProfanityEntity;

  private final EntityDeletionOrUpdateAdapter<ProfanityEntity> __updateAdapterOfProfanityEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ProfanityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Placeholder 1 is rowId and 2 is profanityWord, matching the column order in the query text.
    this.__insertionAdapterOfProfanityEntity = new EntityInsertionAdapter<ProfanityEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `profanity` (`rowId`,`profanityWord`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfanityEntity value) {
        // bindString and bindLong cannot take null, so each nullable getter is checked and
        // bindNull is used instead; the same pattern repeats for every column below.
        if (value.getRowId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getRowId());
        }
        if (value.getProfanityWord() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProfanityWord());
        }
      }
    };
    this.__insertionAdapterOfNewThreadDraftEntity = new EntityInsertionAdapter<NewThreadDraftEntity>(__db) {
      @Override
      public String createQuery() {
        // Twenty-four placeholders; bind index n must stay aligned with the nth column listed
        // here, so adding or reordering a column means changing both this string and the bind
        // calls.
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
        // The converter runs before the null check because the JSON string, not the list itself,
        // decides between NULL and a text value.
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
    this.__deletionAdapterOfProfanityEntity = new EntityDeletionOrUpdateAdapter<ProfanityEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletes by rowId alone; the word is ignored. A null rowId binds NULL, and `rowId = NULL`
        // is never true in SQL, so nothing is deleted.
        return "DELETE FROM `profanity` WHERE `rowId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfanityEntity value) {
        if (value.getRowId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getRowId());
        }
      }
    };
    this.__updateAdapterOfProfanityEntity = new EntityDeletionOrUpdateAdapter<ProfanityEntity>(__db) {
      @Override
      public String createQuery() {
        // rowId is bound twice, once as the new value (index 1) and once in the WHERE clause
        // (index 3), so the key is rewritten to itself and only the word changes.
        return "UPDATE OR REPLACE `profanity` SET `rowId` = ?,`profanityWord` = ? WHERE `rowId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfanityEntity value) {
        if (value.getRowId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getRowId());
        }
        if (value.getProfanityWord() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProfanityWord());
        }
        // Same rowId as index 1; with a null rowId the WHERE clause matches no row and the update
        // changes nothing.
        if (value.getRowId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getRowId());
        }
      }
    };
    // A single compiled statement shared across calls; acquire must always be paired with release
    // so it can be reused.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from profanity";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ProfanityEntity item) {
    // Throws if called from inside a suspending transaction, since this blocking call would not
    // join it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProfanityEntity.insert(item);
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
      // Returns the row id of the inserted or replaced draft, letting callers keep the id of a
      // newly created draft.
      long _result = __insertionAdapterOfNewThreadDraftEntity.insertAndReturnId(draft);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final ProfanityEntity... item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProfanityEntity.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ProfanityEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfProfanityEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final ProfanityEntity item) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfProfanityEntity.handle(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction and released in finally after endTransaction,
    // so it is returned even if the delete throws.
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
  public List<String> selectAllProfanity() {
    final String _sql = "select profanityWord from profanity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means no cancellation and the null argument passes no cancellation signal, so the
    // query runs to completion.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The cursor's row count is used only as the initial list capacity.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the query object to Room's pool; it must not be touched after this.
      _statement.release();
    }
  }

  @Override
  public int getCount() {
    final String _sql = "select count(*) from profanity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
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

  @Override
  public List<ProfanityEntity> selectProfanityWord(final String profanityWord) {
    final String _sql = "select profanityWord from profanity where profanityWord=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, and `profanityWord = NULL` matches nothing, so the result is an
    // empty list.
    if (profanityWord == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profanityWord);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looks the column up by name and throws if the cursor lacks it.
      final int _cursorIndexOfProfanityWord = CursorUtil.getColumnIndexOrThrow(_cursor, "profanityWord");
      final List<ProfanityEntity> _result = new ArrayList<ProfanityEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProfanityEntity _item;
        _item = new ProfanityEntity();
        _item.setProfanityWord(_cursor.getString(_cursorIndexOfProfanityWord));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
