/*
 * Stores and reads chat messages for a workstream chat group in the SQLite table
 * group_message_list through Room, and also inserts new thread drafts into new_thread_draft.
 * Writes turn an entity into statement bindings column by column, passing the GroupChatMessage
 * object and the draft's list fields through one shared DatabaseConverter as strings; reads walk a
 * cursor back into GroupMessageListEntity objects using the same converter in reverse. Every write
 * runs its statement inside a transaction that is marked successful only after the statement
 * returns, so a thrown exception rolls it back. Most filters match workStreamId, chatGroupId and
 * chatType together, and one query is exposed as LiveData that re-runs when the table changes.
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
import com.misarel.collabtic.database.entities.GroupMessageListEntity;
import com.misarel.collabtic.database.entities.NewThreadDraftEntity;
import com.misarel.collabtic.model.pojo.GroupChatMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements GroupMessageListDao on top of a RoomDatabase. All statements and adapters are built
 * once in the constructor and reused for every call, so an instance is meant to live as long as
 * its database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GroupMessageListDao_Impl implements GroupMessageListDao {
  // The database every adapter, shared statement and query in this class runs against; it also
  // supplies the transaction calls and the invalidation tracker used by the LiveData query.
  private final RoomDatabase __db;

  // Writes a GroupMessageListEntity with INSERT OR REPLACE, so inserting a row whose key already
  // exists overwrites that row instead of failing.
  private final EntityInsertionAdapter<GroupMessageListEntity> __insertionAdapterOfGroupMessageListEntity;

  // One converter instance serves both entities: it serialises GroupChatMessage for the message
  // table and the workstream, trouble code, file and tag lists for the draft table, and parses
  // GroupChatMessage back on every read.
  private final DatabaseConverter __groupXMessageListAndRoomConverter = new DatabaseConverter();

  // Writes a NewThreadDraftEntity into new_thread_draft; used only by insertDraft, which also
  // returns the new row's id.
  private final EntityInsertionAdapter<NewThreadDraftEntity> __insertionAdapterOfNewThreadDraftEntity;

  // Deletes a single message row matched by its rowId alone; the other columns of the passed
  // entity are ignored.
  private final EntityDeletionOrUpdateAdapter<GroupMessageListEntity> __deletionAdapterOfGroupMessageListEntity;

  // Rewrites every column of the message row whose rowId matches the entity's rowId.
  private final EntityDeletionOrUpdateAdapter<GroupMessageListEntity> __updateAdapterOfGroupMessageListEntity;

  // Compiled once and reused, this statement removes every message of one workstream, chat group
  // and chat type combination.
  private final SharedSQLiteStatement __preparedStmtOfDeleteGroupMessageList;

  // Reusable statement that removes only the rows of one combination that also carry a given id
  // value.
  private final SharedSQLiteStatement __preparedStmtOfDeleteGroupMessageListLimit;

  // Reusable statement that empties the whole message table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds every adapter and shared statement up front against the given database; none of them
  // runs SQL until a DAO method uses it.
  public GroupMessageListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGroupMessageListEntity = new EntityInsertionAdapter<GroupMessageListEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholders are bound by position in bind() below, so the column order here must match
        // the index numbers there: rowId is 1 and groupChatMessage is 6.
        return "INSERT OR REPLACE INTO `group_message_list` (`rowId`,`id`,`workStreamId`,`chatGroupId`,`chatType`,`groupChatMessage`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupMessageListEntity value) {
        // Each nullable boxed field is bound as SQL NULL rather than unboxed, because unboxing a
        // null Integer would throw a NullPointerException; non-null Integers are widened to long
        // for bindLong.
        if (value.getRowId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getRowId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getId());
        }
        if (value.getWorkStreamId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWorkStreamId());
        }
        if (value.getChatGroupId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getChatGroupId());
        }
        if (value.getChatType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getChatType());
        }
        final String _tmp;
        // The message object is stored as text; whatever string the converter returns goes into
        // column 6, and a null result is stored as NULL.
        _tmp = __groupXMessageListAndRoomConverter.groupChatMessageToString(value.getGroupChatMessage());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
      }
    };
    this.__insertionAdapterOfNewThreadDraftEntity = new EntityInsertionAdapter<NewThreadDraftEntity>(__db) {
      @Override
      public String createQuery() {
        // Twenty-four placeholders, bound by index in the same order as this column list; only
        // draftId is bound as a number, every other column as text.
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
        final String _tmp;
        // Structured fields (workstream list, trouble codes, thread images, tags) are flattened to
        // strings by the converter so they fit in single text columns at positions 3, 13, 14 and
        // 24.
        _tmp = __groupXMessageListAndRoomConverter.toJsonWorkstreamDatum(value.getWorkstreamList());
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
        _tmp_1 = __groupXMessageListAndRoomConverter.toJsonTroubleCode(value.getTrouble_codes());
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __groupXMessageListAndRoomConverter.toJsonAddFiles(value.getThreadImages());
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
        final String _tmp_3;
        _tmp_3 = __groupXMessageListAndRoomConverter.toJsonTags(value.getTags());
        if (_tmp_3 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_3);
        }
      }
    };
    this.__deletionAdapterOfGroupMessageListEntity = new EntityDeletionOrUpdateAdapter<GroupMessageListEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches by rowId only; with a null rowId the condition becomes rowId = NULL, which SQL
        // never treats as true, so nothing is deleted.
        return "DELETE FROM `group_message_list` WHERE `rowId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupMessageListEntity value) {
        if (value.getRowId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getRowId());
        }
      }
    };
    this.__updateAdapterOfGroupMessageListEntity = new EntityDeletionOrUpdateAdapter<GroupMessageListEntity>(__db) {
      @Override
      public String createQuery() {
        // The OR REPLACE clause means that if the new values collide with another row's unique or
        // primary key, that other row is removed so the update can go through.
        return "UPDATE OR REPLACE `group_message_list` SET `rowId` = ?,`id` = ?,`workStreamId` = ?,`chatGroupId` = ?,`chatType` = ?,`groupChatMessage` = ? WHERE `rowId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupMessageListEntity value) {
        if (value.getRowId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getRowId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getId());
        }
        if (value.getWorkStreamId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWorkStreamId());
        }
        if (value.getChatGroupId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getChatGroupId());
        }
        if (value.getChatType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getChatType());
        }
        final String _tmp;
        _tmp = __groupXMessageListAndRoomConverter.groupChatMessageToString(value.getGroupChatMessage());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        // The seventh placeholder feeds the WHERE clause, so the row is found by the same rowId
        // that column 1 writes back; the row keeps its key. A null rowId matches no row and the
        // update reports 0.
        if (value.getRowId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getRowId());
        }
      }
    };
    this.__preparedStmtOfDeleteGroupMessageList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Plain equality on all three columns, so a null argument (bound as NULL) makes its
        // comparison false and the statement deletes nothing.
        final String _query = "delete from group_message_list where workStreamId=? and chatGroupId=? and chatType=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteGroupMessageListLimit = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Adds an equality on id to the three group columns; for example id 42, workStreamId "ws",
        // chatGroupId 3, chatType 1 deletes only rows holding all four of those values.
        final String _query = "delete from group_message_list where id=? and workStreamId=? and chatGroupId=? and chatType=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every message row of every group is removed, while new_thread_draft is
        // left untouched.
        final String _query = "delete from group_message_list";
        return _query;
      }
    };
  }

  // Inserts or replaces one message row inside its own transaction; if the adapter throws,
  // setTransactionSuccessful is skipped and endTransaction rolls the write back.
  @Override
  public void insert(final GroupMessageListEntity groupChatMessages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGroupMessageListEntity.insert(groupChatMessages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces one draft and returns the SQLite row id the insert produced, read before
  // the transaction is closed.
  @Override
  public long insertDraft(final NewThreadDraftEntity requestReceivedData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfNewThreadDraftEntity.insertAndReturnId(requestReceivedData);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Writes all given messages in one transaction, so either every row is stored or, if one insert
  // throws, none are; an empty array commits an empty transaction.
  @Override
  public void insert(final GroupMessageListEntity... groupChatMessages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGroupMessageListEntity.insert(groupChatMessages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row whose rowId equals the entity's; a missing row is not an error, since the
  // affected count is discarded here.
  @Override
  public void delete(final GroupMessageListEntity groupChatMessage) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfGroupMessageListEntity.handle(groupChatMessage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns how many rows the update changed, 0 when no row carries that rowId and 1 when one
  // does; the count is captured inside the try so it is returned only on the path that marks the
  // transaction successful.
  @Override
  public int update(final GroupMessageListEntity groupChatMessage) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfGroupMessageListEntity.handle(groupChatMessage);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every stored message for one workstream, chat group and chat type; callers must pass
  // all three, since a null in any of them matches no rows.
  @Override
  public void deleteGroupMessageList(String workStreamId, Integer chatGroupId, Integer chatType) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement; it must be released in the finally block below or
    // later callers would compile a fresh one each time.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGroupMessageList.acquire();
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
    if (chatType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, chatType);
    }
    // Binding is done before the transaction begins; only the execution itself runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the shared statement is returned even when
      // executeUpdateDelete throws.
      __preparedStmtOfDeleteGroupMessageList.release(_stmt);
    }
  }

  // The first parameter is named rowId but is bound to the id column, not the rowId column, so it
  // removes rows by their id value within one group.
  @Override
  public void deleteGroupMessageListLimit(Integer rowId, String workStreamId, Integer chatGroupId,
      Integer chatType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGroupMessageListLimit.acquire();
    int _argIndex = 1;
    if (rowId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, rowId);
    }
    _argIndex = 2;
    if (workStreamId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, workStreamId);
    }
    _argIndex = 3;
    if (chatGroupId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, chatGroupId);
    }
    _argIndex = 4;
    if (chatType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, chatType);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteGroupMessageListLimit.release(_stmt);
    }
  }

  // Clears the message table in a single transaction, using the same borrow, execute and release
  // pattern as the other shared statements.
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

  // Returns the rows of one group whose id column equals the rowId argument; as in
  // deleteGroupMessageListLimit, that argument is compared against id, not rowId. Rows come back
  // in no guaranteed order because the query has no ORDER BY.
  @Override
  public List<GroupMessageListEntity> getGroupMessageList(Integer rowId, String workStreamId,
      Integer chatGroupId, Integer chatType) {
    final String _sql = "select * from group_message_list where id=? and workStreamId=? and chatGroupId=? and chatType=?";
    // Takes a pooled query object with room for four arguments; release() in the finally block
    // hands it back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (rowId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, rowId);
    }
    _argIndex = 2;
    if (workStreamId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, workStreamId);
    }
    _argIndex = 3;
    if (chatGroupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, chatGroupId);
    }
    _argIndex = 4;
    if (chatType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, chatType);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query directly on the calling thread and blocks until the cursor is ready, which is
    // why the suspending-transaction check comes first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop, and the lookup throws if a
      // column is missing, so a schema change shows up here instead of as wrong values.
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWorkStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "workStreamId");
      final int _cursorIndexOfChatGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatGroupId");
      final int _cursorIndexOfChatType = CursorUtil.getColumnIndexOrThrow(_cursor, "chatType");
      final int _cursorIndexOfGroupChatMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "groupChatMessage");
      // The list is presized from the cursor's row count, so for a query matching 5 rows the
      // backing array never has to grow.
      final List<GroupMessageListEntity> _result = new ArrayList<GroupMessageListEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GroupMessageListEntity _item;
        _item = new GroupMessageListEntity();
        final Integer _tmpRowId;
        if (_cursor.isNull(_cursorIndexOfRowId)) {
          _tmpRowId = null;
        } else {
          _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        }
        _item.setRowId(_tmpRowId);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpWorkStreamId;
        // Cursor.getString returns null for a NULL cell, so no isNull check is needed for string
        // columns, unlike the Integer columns above and below.
        _tmpWorkStreamId = _cursor.getString(_cursorIndexOfWorkStreamId);
        _item.setWorkStreamId(_tmpWorkStreamId);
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
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfGroupChatMessage);
        final GroupChatMessage _tmpGroupChatMessage;
        // The stored text is handed back to the converter to rebuild the message object; what a
        // NULL or malformed string turns into is decided there.
        _tmpGroupChatMessage = __groupXMessageListAndRoomConverter.stringToGroupChatMessage(_tmp);
        _item.setGroupChatMessage(_tmpGroupChatMessage);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released even when a column lookup or the
      // converter throws, so no database handle is left open.
      _cursor.close();
      _statement.release();
    }
  }

  // Loads one group's messages sorted by id with the highest first, reusing the same row mapping
  // as getGroupMessageList.
  @Override
  public List<GroupMessageListEntity> getGroupMessageListByGroup(String workStreamId,
      Integer chatGroupId, Integer chatType) {
    // Descending order on id: stored ids 3, 7 and 5 come back as 7, 5, 3. Rows whose id is NULL
    // sort after all numbered rows, since SQLite orders NULL lowest.
    final String _sql = "select * from group_message_list where workStreamId=? and chatGroupId=? and chatType=? ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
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
    if (chatType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, chatType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWorkStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "workStreamId");
      final int _cursorIndexOfChatGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatGroupId");
      final int _cursorIndexOfChatType = CursorUtil.getColumnIndexOrThrow(_cursor, "chatType");
      final int _cursorIndexOfGroupChatMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "groupChatMessage");
      final List<GroupMessageListEntity> _result = new ArrayList<GroupMessageListEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GroupMessageListEntity _item;
        _item = new GroupMessageListEntity();
        final Integer _tmpRowId;
        if (_cursor.isNull(_cursorIndexOfRowId)) {
          _tmpRowId = null;
        } else {
          _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        }
        _item.setRowId(_tmpRowId);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpWorkStreamId;
        _tmpWorkStreamId = _cursor.getString(_cursorIndexOfWorkStreamId);
        _item.setWorkStreamId(_tmpWorkStreamId);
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
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfGroupChatMessage);
        final GroupChatMessage _tmpGroupChatMessage;
        _tmpGroupChatMessage = __groupXMessageListAndRoomConverter.stringToGroupChatMessage(_tmp);
        _item.setGroupChatMessage(_tmpGroupChatMessage);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns observable results for one group; the query is not run here but each time the LiveData
  // needs fresh data, and the rows have no guaranteed order.
  @Override
  public LiveData<List<GroupMessageListEntity>> getGroupMessageListLive(String workStreamId,
      Integer chatGroupId, Integer chatType) {
    final String _sql = "select * from group_message_list where workStreamId=? and chatGroupId=? and chatType=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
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
    if (chatType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, chatType);
    }
    // Registers the callable against group_message_list, so any insert, update or delete through
    // this database on that table re-runs the query while the LiveData has observers; false means
    // the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"group_message_list"}, false, new Callable<List<GroupMessageListEntity>>() {
      @Override
      public List<GroupMessageListEntity> call() throws Exception {
        // The same bound statement is reused for every re-run, so the arguments captured when
        // getGroupMessageListLive was called stay fixed for the life of this LiveData.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWorkStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "workStreamId");
          final int _cursorIndexOfChatGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatGroupId");
          final int _cursorIndexOfChatType = CursorUtil.getColumnIndexOrThrow(_cursor, "chatType");
          final int _cursorIndexOfGroupChatMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "groupChatMessage");
          final List<GroupMessageListEntity> _result = new ArrayList<GroupMessageListEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GroupMessageListEntity _item;
            _item = new GroupMessageListEntity();
            final Integer _tmpRowId;
            if (_cursor.isNull(_cursorIndexOfRowId)) {
              _tmpRowId = null;
            } else {
              _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
            }
            _item.setRowId(_tmpRowId);
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpWorkStreamId;
            _tmpWorkStreamId = _cursor.getString(_cursorIndexOfWorkStreamId);
            _item.setWorkStreamId(_tmpWorkStreamId);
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
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfGroupChatMessage);
            final GroupChatMessage _tmpGroupChatMessage;
            _tmpGroupChatMessage = __groupXMessageListAndRoomConverter.stringToGroupChatMessage(_tmp);
            _item.setGroupChatMessage(_tmpGroupChatMessage);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run; the statement must stay usable for the next
          // invalidation, so it is not released here.
          _cursor.close();
        }
      }

      // The statement is returned to Room's pool only when this callable is garbage collected,
      // because the LiveData may re-run it at any time before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns only the deserialised message objects for one group, without the row metadata, in no
  // guaranteed order.
  @Override
  public List<GroupChatMessage> getGroupMessageListItem(String workStreamId, Integer chatGroupId,
      Integer chatType) {
    final String _sql = "select groupChatMessage from group_message_list where workStreamId=? and chatGroupId=? and chatType=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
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
    if (chatType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, chatType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<GroupChatMessage> _result = new ArrayList<GroupChatMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GroupChatMessage _item;
        final String _tmp;
        // The query selects a single column, so index 0 is always groupChatMessage and no name
        // lookup is needed.
        _tmp = _cursor.getString(0);
        _item = __groupXMessageListAndRoomConverter.stringToGroupChatMessage(_tmp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Loads every message row of every group with no filter and no ordering; on an empty table it
  // returns an empty list, never null.
  @Override
  public List<GroupMessageListEntity> getAllGroupMessageList() {
    // No placeholders, so the pooled query is acquired with an argument count of 0 and nothing is
    // bound before it runs.
    final String _sql = "select * from group_message_list";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWorkStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "workStreamId");
      final int _cursorIndexOfChatGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatGroupId");
      final int _cursorIndexOfChatType = CursorUtil.getColumnIndexOrThrow(_cursor, "chatType");
      final int _cursorIndexOfGroupChatMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "groupChatMessage");
      final List<GroupMessageListEntity> _result = new ArrayList<GroupMessageListEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GroupMessageListEntity _item;
        _item = new GroupMessageListEntity();
        final Integer _tmpRowId;
        if (_cursor.isNull(_cursorIndexOfRowId)) {
          _tmpRowId = null;
        } else {
          _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        }
        _item.setRowId(_tmpRowId);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpWorkStreamId;
        _tmpWorkStreamId = _cursor.getString(_cursorIndexOfWorkStreamId);
        _item.setWorkStreamId(_tmpWorkStreamId);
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
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfGroupChatMessage);
        final GroupChatMessage _tmpGroupChatMessage;
        _tmpGroupChatMessage = __groupXMessageListAndRoomConverter.stringToGroupChatMessage(_tmp);
        _item.setGroupChatMessage(_tmpGroupChatMessage);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
