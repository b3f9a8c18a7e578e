/*
 * Defines a Room database at schema version 20 with nine data tables, and hands out one lazily
 * built DAO per table group. When the file is opened, the RoomOpenHelper callback built in
 * createOpenHelper does one of two things: it creates the tables and stores an identity hash in
 * room_master_table, or it checks the existing tables column by column against the expected
 * layout. onOpen then records the database and starts invalidation tracking. The same nine table
 * names must appear, spelled identically, in the CREATE, DROP, validation, tracker and DELETE
 * code.
 */
package com.misarel.collabtic.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.misarel.collabtic.database.daos.EscalationChatDao;
import com.misarel.collabtic.database.daos.EscalationChatDao_Impl;
import com.misarel.collabtic.database.daos.GroupMessageDao;
import com.misarel.collabtic.database.daos.GroupMessageDao_Impl;
import com.misarel.collabtic.database.daos.GroupMessageListDao;
import com.misarel.collabtic.database.daos.GroupMessageListDao_Impl;
import com.misarel.collabtic.database.daos.MyStuffDataDao;
import com.misarel.collabtic.database.daos.MyStuffDataDao_Impl;
import com.misarel.collabtic.database.daos.NewThreadDraftDao;
import com.misarel.collabtic.database.daos.NewThreadDraftDao_Impl;
import com.misarel.collabtic.database.daos.ProfanityDao;
import com.misarel.collabtic.database.daos.ProfanityDao_Impl;
import com.misarel.collabtic.database.daos.ThreadReplyDao;
import com.misarel.collabtic.database.daos.ThreadReplyDao_Impl;
import com.misarel.collabtic.database.daos.WorkStreamChatDao;
import com.misarel.collabtic.database.daos.WorkStreamChatDao_Impl;
import com.misarel.collabtic.database.daos.WorkstreamDatumDao;
import com.misarel.collabtic.database.daos.WorkstreamDatumDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete subclass of AppDatabase that supplies the open helper, invalidation tracker, table
 * clearing and DAO getters it overrides; the warnings named here are suppressed for the whole
 * class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached DAO, null until getWorkStreamDao first runs and then set at most once under the
  // instance lock. volatile makes the value written inside the synchronized block visible to a
  // later unlocked read on another thread, which each getter's fast path relies on.
  private volatile WorkstreamDatumDao _workstreamDatumDao;

  // Filled on first call to getMyStuffDataDao and reused afterwards, under the same lazy rule as
  // the field above.
  private volatile MyStuffDataDao _myStuffDataDao;

  // Filled on first call to getThreadReplyDao.
  private volatile ThreadReplyDao _threadReplyDao;

  // Filled on first call to getWorkStreamChatDao.
  private volatile WorkStreamChatDao _workStreamChatDao;

  // Filled on first call to getEscalationChatDao.
  private volatile EscalationChatDao _escalationChatDao;

  // Filled on first call to getNewThreadDraftDao.
  private volatile NewThreadDraftDao _newThreadDraftDao;

  // Filled on first call to getGroupMessageDao.
  private volatile GroupMessageDao _groupMessageDao;

  // Filled on first call to getGroupMessageListDao.
  private volatile GroupMessageListDao _groupMessageListDao;

  // Filled on first call to getProfanityDao.
  private volatile ProfanityDao _profanityDao;

  // Builds the SQLite open helper for the configured database. Schema work is handed to
  // RoomOpenHelper: on a new file it calls createAllTables; on an existing file it compares the
  // stored identity hash and validates the tables; on a version change it runs migrations between
  // onPreMigrate and onPostMigrate. The helper comes from the factory in the configuration, so the
  // caller chooses the SQLite implementation.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 20 passed to the delegate is the schema version; raising it needs a matching migration
    // or destructive fallback, or opening an older file fails. The first string after the delegate
    // is the identity hash that createAllTables also writes into room_master_table. The two must
    // be the same text, or Room treats the schema as changed without a version bump.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(20) {
      // Runs only for a brand-new file. IF NOT EXISTS makes each statement a no-op for a table
      // already present. Each key is an AUTOINCREMENT INTEGER PRIMARY KEY, so SQLite never reuses
      // a key: after inserting keys 1 to 5 and deleting every row, the next insert still gets 6.
      // Column types and NOT NULL flags here must match onValidateSchema exactly.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Only isChecked is NOT NULL in workstream; the other fifteen non-key columns accept NULL.
        // onValidateSchema expects exactly this, with notNull true only for isChecked.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `workstream` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT, `workstreamId` TEXT, `workstreamName` TEXT, `imgName` TEXT, `imgNameWhite` TEXT, `defaultImg` INTEGER, `groupIconWidth` INTEGER, `groupIconHeight` INTEGER, `workstreamIcon` TEXT, `bgcolorCode` TEXT, `chatCreatedOn` TEXT, `isNewChat` INTEGER, `chatCount` INTEGER, `contentType` TEXT, `isNew` INTEGER, `totalCount` INTEGER, `isChecked` INTEGER NOT NULL)");
        // Every column of stuff apart from the key is NOT NULL. An insert whose id, imgUri or name
        // is null fails with a constraint error instead of storing NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `stuff` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` TEXT NOT NULL, `imgUri` TEXT NOT NULL, `name` TEXT NOT NULL, `totalCount` INTEGER NOT NULL, `isNew` INTEGER NOT NULL, `enabled` INTEGER NOT NULL)");
        // Three nullable columns besides the key; attachmentList is held as a single TEXT value,
        // so any list must be turned into text before it reaches this table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `thread_reply` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT, `threadId` TEXT, `message` TEXT, `attachmentList` TEXT)");
        // isUploading is the one NOT NULL column in chat. chatGroupId, chatType, messageType and
        // draftType are nullable INTEGERs, so a row may leave any of them unset.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chat` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT, `workStreamId` TEXT, `message` TEXT, `attachment` TEXT, `isUploading` INTEGER NOT NULL, `chatGroupId` INTEGER, `chatType` INTEGER, `mentionUserList` TEXT, `messageType` INTEGER, `draftType` INTEGER, `initialMessageId` TEXT, `groupChatMessage` TEXT)");
        // Same layout as thread_reply plus a NOT NULL isUploading column, giving five columns that
        // onValidateSchema checks.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `escalation_chat` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT, `threadId` TEXT, `message` TEXT, `attachmentList` TEXT, `isUploading` INTEGER NOT NULL)");
        // The key is named draftId rather than rowId. All 23 other columns are nullable TEXT,
        // including year, hoursLevel and minutesLevel, so these values are stored and compared as
        // text, not numbers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `new_thread_draft` (`draftId` INTEGER PRIMARY KEY AUTOINCREMENT, `createdDate` TEXT, `workstreamList` TEXT, `threadType` TEXT, `make` TEXT, `model` TEXT, `year` TEXT, `additional_model_info` TEXT, `serial_no` TEXT, `pages` TEXT, `title` TEXT, `description` TEXT, `trouble_codes` TEXT, `threadImages` TEXT, `fixDescription` TEXT, `usedPartNo` TEXT, `usedDescription` TEXT, `specialToolNo` TEXT, `specialToolDescription` TEXT, `difficultyLevel` TEXT, `hoursLevel` TEXT, `minutesLevel` TEXT, `workOrder` TEXT, `tags` TEXT)");
        // The table name is mixed case, unlike the other snake_case tables, and every DROP,
        // DELETE, validation and tracker entry spells it exactly as GroupMessage. workstreamId
        // here is INTEGER, while the workstream table stores its workstreamId as TEXT. The table
        // has 51 columns in all.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GroupMessage` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT, `messageType` INTEGER, `muteStatus` INTEGER, `forwardChatId` INTEGER, `callStatus` INTEGER, `callerType` INTEGER, `callSenderId` INTEGER, `callStreamId` INTEGER, `imgNameWhite` TEXT, `defaultImg` INTEGER, `id` TEXT, `chatGroupId` INTEGER, `groupName` TEXT, `workstreamId` INTEGER, `chatConfigurations` TEXT, `type` INTEGER, `groupIconWidth` INTEGER, `groupIconHeight` INTEGER, `mentionContent` TEXT, `mentionUserList` TEXT, `mentionUserListArr` TEXT, `mentionColorCode` TEXT, `mentionInActiveColorCode` TEXT, `mentionUnReadColorCode` TEXT, `shareType` INTEGER, `shareData` TEXT, `bgStartColor` TEXT, `bgEndColor` TEXT, `content` TEXT, `deleteFlag` INTEGER, `deleteIcon` TEXT, `chatCount` INTEGER, `isNewChat` INTEGER, `fileName` TEXT, `systemMessage` INTEGER, `filePath` TEXT, `thumbFilePath` TEXT, `fileType` TEXT, `fileSize` TEXT, `fileOriginalName` TEXT, `fileCaption` TEXT, `fileExt` TEXT, `posterImage` TEXT, `orientation` TEXT, `createdOn` TEXT, `createdOnMobile` TEXT, `createdOnnew` TEXT, `userId` TEXT, `availability` INTEGER, `profileImg` TEXT, `userName` TEXT)");
        // id is an ordinary nullable INTEGER kept apart from the rowId key, so several rows may
        // share the same id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `group_message_list` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `workStreamId` TEXT, `chatGroupId` INTEGER, `chatType` INTEGER, `groupChatMessage` TEXT)");
        // One word per row, with no UNIQUE constraint, so inserting the same word twice stores two
        // rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `profanity` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT, `profanityWord` TEXT)");
        // Bookkeeping table for the identity hash; dropAllTables does not drop it and
        // clearAllTables does not empty it, so the stored hash outlives both.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps a single row, overwriting any hash written
        // earlier with the one this schema expects.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '92508b123cb46bb039687df11f9fb3b3')");
      }

      // Used for destructive migration: removes the nine data tables but leaves room_master_table,
      // then notifies each registered callback. No foreign keys link the tables, so the drop order
      // does not matter.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `workstream`");
        _db.execSQL("DROP TABLE IF EXISTS `stuff`");
        _db.execSQL("DROP TABLE IF EXISTS `thread_reply`");
        _db.execSQL("DROP TABLE IF EXISTS `chat`");
        _db.execSQL("DROP TABLE IF EXISTS `escalation_chat`");
        _db.execSQL("DROP TABLE IF EXISTS `new_thread_draft`");
        _db.execSQL("DROP TABLE IF EXISTS `GroupMessage`");
        _db.execSQL("DROP TABLE IF EXISTS `group_message_list`");
        _db.execSQL("DROP TABLE IF EXISTS `profanity`");
        // mCallbacks is null when none were registered; each callback is called with the same
        // database in list order, indexed up to a size read once before the loop.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables has made the tables, so a callback here can seed rows into
      // them.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after creation or migration and validation have finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned, and the invalidation tracker set up on this connection, before
        // any user callback runs. A callback that queries or writes here therefore finds the
        // database recorded and tracking in place.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes any FTS synchronisation triggers before migration statements run, so migrations do
      // not fire them while changing tables.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty: no triggers or views are rebuilt after migration for these tables.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks the tables in a fixed order: workstream, stuff, thread_reply, chat,
      // escalation_chat, new_thread_draft, GroupMessage, group_message_list, profanity. It returns
      // at the first mismatch with a message naming the table and its entity class plus both
      // descriptions, so a file with two broken tables reports only the earlier one. A passing
      // result comes back only when all nine match; a failed result makes Room throw instead of
      // using the file.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column records the name, SQL type, NOT NULL flag, place in the primary key (1 for
        // the key, 0 otherwise), default value (none here) and that it came from an entity. The
        // map's initial capacity is the column count, 17; the file must have exactly these 17
        // columns for equals to hold.
        final HashMap<String, TableInfo.Column> _columnsWorkstream = new HashMap<String, TableInfo.Column>(17);
        _columnsWorkstream.put("rowId", new TableInfo.Column("rowId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkstream.put("workstreamId", new TableInfo.Column("workstreamId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkstream.put("workstreamName", new TableInfo.Column("workstreamName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkstream.put("imgName", new TableInfo.Column("imgName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkstream.put("imgNameWhite", new TableInfo.Column("imgNameWhite", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkstream.put("defaultImg", new TableInfo.Column("defaultImg", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkstream.put("groupIconWidth", new TableInfo.Column("groupIconWidth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkstream.put("groupIconHeight", new TableInfo.Column("groupIconHeight", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkstream.put("workstreamIcon", new TableInfo.Column("workstreamIcon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkstream.put("bgcolorCode", new TableInfo.Column("bgcolorCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkstream.put("chatCreatedOn", new TableInfo.Column("chatCreatedOn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkstream.put("isNewChat", new TableInfo.Column("isNewChat", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkstream.put("chatCount", new TableInfo.Column("chatCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkstream.put("contentType", new TableInfo.Column("contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkstream.put("isNew", new TableInfo.Column("isNew", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkstream.put("totalCount", new TableInfo.Column("totalCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The only notNull true entry in this table, mirroring the NOT NULL in the CREATE
        // statement; a file in which isChecked allows NULL fails validation.
        _columnsWorkstream.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets mean the file must also have none on this table; adding
        // an index in a migration without adding it here makes validation fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorkstream = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWorkstream = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWorkstream = new TableInfo("workstream", _columnsWorkstream, _foreignKeysWorkstream, _indicesWorkstream);
        // TableInfo.read builds the same kind of description from the file's own table metadata,
        // so equals compares names, types, nullability, key positions, foreign keys and indices.
        final TableInfo _existingWorkstream = TableInfo.read(_db, "workstream");
        // For example, a migration that left isChecked nullable would produce a message whose
        // Expected and Found parts differ in that column's NOT NULL flag.
        if (!_infoWorkstream.equals(_existingWorkstream)) {
          return new RoomOpenHelper.ValidationResult(false, "workstream(com.misarel.collabtic.model.response.PostWorkstream.WorkstreamDatum).\n"
                  + " Expected:\n" + _infoWorkstream + "\n"
                  + " Found:\n" + _existingWorkstream);
        }
        // Seven expected columns, six of them notNull true, matching the NOT NULL constraints of
        // stuff; only rowId is nullable, as an AUTOINCREMENT key.
        final HashMap<String, TableInfo.Column> _columnsStuff = new HashMap<String, TableInfo.Column>(7);
        _columnsStuff.put("rowId", new TableInfo.Column("rowId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStuff.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStuff.put("imgUri", new TableInfo.Column("imgUri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStuff.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStuff.put("totalCount", new TableInfo.Column("totalCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStuff.put("isNew", new TableInfo.Column("isNew", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStuff.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStuff = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStuff = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStuff = new TableInfo("stuff", _columnsStuff, _foreignKeysStuff, _indicesStuff);
        final TableInfo _existingStuff = TableInfo.read(_db, "stuff");
        if (!_infoStuff.equals(_existingStuff)) {
          return new RoomOpenHelper.ValidationResult(false, "stuff(com.misarel.collabtic.model.response.GetMyStuff.MyStuffData).\n"
                  + " Expected:\n" + _infoStuff + "\n"
                  + " Found:\n" + _existingStuff);
        }
        // Four expected columns, all nullable, with rowId as the sole key column.
        final HashMap<String, TableInfo.Column> _columnsThreadReply = new HashMap<String, TableInfo.Column>(4);
        _columnsThreadReply.put("rowId", new TableInfo.Column("rowId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadReply.put("threadId", new TableInfo.Column("threadId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadReply.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadReply.put("attachmentList", new TableInfo.Column("attachmentList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysThreadReply = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesThreadReply = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoThreadReply = new TableInfo("thread_reply", _columnsThreadReply, _foreignKeysThreadReply, _indicesThreadReply);
        final TableInfo _existingThreadReply = TableInfo.read(_db, "thread_reply");
        if (!_infoThreadReply.equals(_existingThreadReply)) {
          return new RoomOpenHelper.ValidationResult(false, "thread_reply(com.misarel.collabtic.database.entities.ThreadReplyEntity).\n"
                  + " Expected:\n" + _infoThreadReply + "\n"
                  + " Found:\n" + _existingThreadReply);
        }
        // Twelve expected columns, with isUploading the only notNull true entry, as in the CREATE
        // statement for chat.
        final HashMap<String, TableInfo.Column> _columnsChat = new HashMap<String, TableInfo.Column>(12);
        _columnsChat.put("rowId", new TableInfo.Column("rowId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("workStreamId", new TableInfo.Column("workStreamId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("attachment", new TableInfo.Column("attachment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("isUploading", new TableInfo.Column("isUploading", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chatGroupId", new TableInfo.Column("chatGroupId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chatType", new TableInfo.Column("chatType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("mentionUserList", new TableInfo.Column("mentionUserList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("messageType", new TableInfo.Column("messageType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("draftType", new TableInfo.Column("draftType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("initialMessageId", new TableInfo.Column("initialMessageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("groupChatMessage", new TableInfo.Column("groupChatMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChat = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChat = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChat = new TableInfo("chat", _columnsChat, _foreignKeysChat, _indicesChat);
        final TableInfo _existingChat = TableInfo.read(_db, "chat");
        if (!_infoChat.equals(_existingChat)) {
          return new RoomOpenHelper.ValidationResult(false, "chat(com.misarel.collabtic.database.entities.WorkStreamChatEntity).\n"
                  + " Expected:\n" + _infoChat + "\n"
                  + " Found:\n" + _existingChat);
        }
        // Five expected columns; isUploading is notNull true, while threadId, message and
        // attachmentList stay nullable.
        final HashMap<String, TableInfo.Column> _columnsEscalationChat = new HashMap<String, TableInfo.Column>(5);
        _columnsEscalationChat.put("rowId", new TableInfo.Column("rowId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEscalationChat.put("threadId", new TableInfo.Column("threadId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEscalationChat.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEscalationChat.put("attachmentList", new TableInfo.Column("attachmentList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEscalationChat.put("isUploading", new TableInfo.Column("isUploading", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEscalationChat = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEscalationChat = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEscalationChat = new TableInfo("escalation_chat", _columnsEscalationChat, _foreignKeysEscalationChat, _indicesEscalationChat);
        final TableInfo _existingEscalationChat = TableInfo.read(_db, "escalation_chat");
        if (!_infoEscalationChat.equals(_existingEscalationChat)) {
          return new RoomOpenHelper.ValidationResult(false, "escalation_chat(com.misarel.collabtic.database.entities.EscalationChatEntity).\n"
                  + " Expected:\n" + _infoEscalationChat + "\n"
                  + " Found:\n" + _existingEscalationChat);
        }
        // Twenty-four expected columns; draftId carries key position 1 and every other column is
        // nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsNewThreadDraft = new HashMap<String, TableInfo.Column>(24);
        _columnsNewThreadDraft.put("draftId", new TableInfo.Column("draftId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewThreadDraft.put("createdDate", new TableInfo.Column("createdDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewThreadDraft.put("workstreamList", new TableInfo.Column("workstreamList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewThreadDraft.put("threadType", new TableInfo.Column("threadType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewThreadDraft.put("make", new TableInfo.Column("make", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewThreadDraft.put("model", new TableInfo.Column("model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewThreadDraft.put("year", new TableInfo.Column("year", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewThreadDraft.put("additional_model_info", new TableInfo.Column("additional_model_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewThreadDraft.put("serial_no", new TableInfo.Column("serial_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewThreadDraft.put("pages", new TableInfo.Column("pages", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewThreadDraft.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewThreadDraft.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewThreadDraft.put("trouble_codes", new TableInfo.Column("trouble_codes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewThreadDraft.put("threadImages", new TableInfo.Column("threadImages", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewThreadDraft.put("fixDescription", new TableInfo.Column("fixDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewThreadDraft.put("usedPartNo", new TableInfo.Column("usedPartNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewThreadDraft.put("usedDescription", new TableInfo.Column("usedDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewThreadDraft.put("specialToolNo", new TableInfo.Column("specialToolNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewThreadDraft.put("specialToolDescription", new TableInfo.Column("specialToolDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewThreadDraft.put("difficultyLevel", new TableInfo.Column("difficultyLevel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewThreadDraft.put("hoursLevel", new TableInfo.Column("hoursLevel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewThreadDraft.put("minutesLevel", new TableInfo.Column("minutesLevel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewThreadDraft.put("workOrder", new TableInfo.Column("workOrder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewThreadDraft.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewThreadDraft = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNewThreadDraft = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNewThreadDraft = new TableInfo("new_thread_draft", _columnsNewThreadDraft, _foreignKeysNewThreadDraft, _indicesNewThreadDraft);
        final TableInfo _existingNewThreadDraft = TableInfo.read(_db, "new_thread_draft");
        if (!_infoNewThreadDraft.equals(_existingNewThreadDraft)) {
          return new RoomOpenHelper.ValidationResult(false, "new_thread_draft(com.misarel.collabtic.database.entities.NewThreadDraftEntity).\n"
                  + " Expected:\n" + _infoNewThreadDraft + "\n"
                  + " Found:\n" + _existingNewThreadDraft);
        }
        // Fifty-one expected columns, all nullable. workstreamId is expected as INTEGER, so a file
        // where it is TEXT fails here.
        final HashMap<String, TableInfo.Column> _columnsGroupMessage = new HashMap<String, TableInfo.Column>(51);
        _columnsGroupMessage.put("rowId", new TableInfo.Column("rowId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMessage.put("messageType", new TableInfo.Column("messageType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMessage.put("muteStatus", new TableInfo.Column("muteStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMessage.put("forwardChatId", new TableInfo.Column("forwardChatId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMessage.put("callStatus", new TableInfo.Column("callStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMessage.put("callerType", new TableInfo.Column("callerType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMessage.put("callSenderId", new TableInfo.Column("callSenderId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMessage.put("callStreamId", new TableInfo.Column("callStreamId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMessage.put("imgNameWhite", new TableInfo.Column("imgNameWhite", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMessage.put("defaultImg", new TableInfo.Column("defaultImg", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMessage.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMessage.put("chatGroupId", new TableInfo.Column("chatGroupId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMessage.put("groupName", new TableInfo.Column("groupName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMessage.put("workstreamId", new TableInfo.Column("workstreamId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMessage.put("chatConfigurations", new TableInfo.Column("chatConfigurations", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMessage.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMessage.put("groupIconWidth", new TableInfo.Column("groupIconWidth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMessage.put("groupIconHeight", new TableInfo.Column("groupIconHeight", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMessage.put("mentionContent", new TableInfo.Column("mentionContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMessage.put("mentionUserList", new TableInfo.Column("mentionUserList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMessage.put("mentionUserListArr", new TableInfo.Column("mentionUserListArr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMessage.put("mentionColorCode", new TableInfo.Column("mentionColorCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMessage.put("mentionInActiveColorCode", new TableInfo.Column("mentionInActiveColorCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMessage.put("mentionUnReadColorCode", new TableInfo.Column("mentionUnReadColorCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMessage.put("shareType", new TableInfo.Column("shareType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMessage.put("shareData", new TableInfo.Column("shareData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMessage.put("bgStartColor", new TableInfo.Column("bgStartColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMessage.put("bgEndColor", new TableInfo.Column("bgEndColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMessage.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMessage.put("deleteFlag", new TableInfo.Column("deleteFlag", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMessage.put("deleteIcon", new TableInfo.Column("deleteIcon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMessage.put("chatCount", new TableInfo.Column("chatCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMessage.put("isNewChat", new TableInfo.Column("isNewChat", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMessage.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMessage.put("systemMessage", new TableInfo.Column("systemMessage", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMessage.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMessage.put("thumbFilePath", new TableInfo.Column("thumbFilePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMessage.put("fileType", new TableInfo.Column("fileType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMessage.put("fileSize", new TableInfo.Column("fileSize", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMessage.put("fileOriginalName", new TableInfo.Column("fileOriginalName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMessage.put("fileCaption", new TableInfo.Column("fileCaption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMessage.put("fileExt", new TableInfo.Column("fileExt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMessage.put("posterImage", new TableInfo.Column("posterImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMessage.put("orientation", new TableInfo.Column("orientation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMessage.put("createdOn", new TableInfo.Column("createdOn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMessage.put("createdOnMobile", new TableInfo.Column("createdOnMobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMessage.put("createdOnnew", new TableInfo.Column("createdOnnew", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMessage.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMessage.put("availability", new TableInfo.Column("availability", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMessage.put("profileImg", new TableInfo.Column("profileImg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMessage.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroupMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGroupMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGroupMessage = new TableInfo("GroupMessage", _columnsGroupMessage, _foreignKeysGroupMessage, _indicesGroupMessage);
        final TableInfo _existingGroupMessage = TableInfo.read(_db, "GroupMessage");
        if (!_infoGroupMessage.equals(_existingGroupMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "GroupMessage(com.misarel.collabtic.model.response.GroupChat.GroupMessage).\n"
                  + " Expected:\n" + _infoGroupMessage + "\n"
                  + " Found:\n" + _existingGroupMessage);
        }
        // Six expected columns; id is a plain nullable INTEGER with key position 0, separate from
        // the rowId key.
        final HashMap<String, TableInfo.Column> _columnsGroupMessageList = new HashMap<String, TableInfo.Column>(6);
        _columnsGroupMessageList.put("rowId", new TableInfo.Column("rowId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMessageList.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMessageList.put("workStreamId", new TableInfo.Column("workStreamId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMessageList.put("chatGroupId", new TableInfo.Column("chatGroupId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMessageList.put("chatType", new TableInfo.Column("chatType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMessageList.put("groupChatMessage", new TableInfo.Column("groupChatMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroupMessageList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGroupMessageList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGroupMessageList = new TableInfo("group_message_list", _columnsGroupMessageList, _foreignKeysGroupMessageList, _indicesGroupMessageList);
        final TableInfo _existingGroupMessageList = TableInfo.read(_db, "group_message_list");
        if (!_infoGroupMessageList.equals(_existingGroupMessageList)) {
          return new RoomOpenHelper.ValidationResult(false, "group_message_list(com.misarel.collabtic.database.entities.GroupMessageListEntity).\n"
                  + " Expected:\n" + _infoGroupMessageList + "\n"
                  + " Found:\n" + _existingGroupMessageList);
        }
        // Last table checked: two columns, rowId as key and a nullable profanityWord.
        final HashMap<String, TableInfo.Column> _columnsProfanity = new HashMap<String, TableInfo.Column>(2);
        _columnsProfanity.put("rowId", new TableInfo.Column("rowId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfanity.put("profanityWord", new TableInfo.Column("profanityWord", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfanity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfanity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfanity = new TableInfo("profanity", _columnsProfanity, _foreignKeysProfanity, _indicesProfanity);
        final TableInfo _existingProfanity = TableInfo.read(_db, "profanity");
        if (!_infoProfanity.equals(_existingProfanity)) {
          return new RoomOpenHelper.ValidationResult(false, "profanity(com.misarel.collabtic.database.entities.ProfanityEntity).\n"
                  + " Expected:\n" + _infoProfanity + "\n"
                  + " Found:\n" + _existingProfanity);
        }
        // Reached only when all nine tables matched; the message is null because there is nothing
        // to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "92508b123cb46bb039687df11f9fb3b3", "087f6f7f9f40564379e2c0090f62d9de");
    // Passes the configured name and the RoomOpenHelper callback to the SQLite layer; the callback
    // is what runs the create, migrate, validate and open steps above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // Building the helper does not open the file; the callback runs when a readable or writable
    // database is first requested from it.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the nine tables whose changes are reported to observers of this database. The empty maps
  // mean no FTS shadow tables and no views are mapped to tables. A table missing from this list
  // could still be written, but observers would not be told of it.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "workstream","stuff","thread_reply","chat","escalation_chat","new_thread_draft","GroupMessage","group_message_list","profanity");
  }

  // Deletes every row of the nine data tables but keeps the tables themselves and
  // room_master_table, so the file still matches this schema afterwards.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed when the
    // database was built; the deletes and VACUUM below can take long on a large file.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All nine deletes share one transaction. If any DELETE throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back every delete made so far.
      super.beginTransaction();
      // DELETE leaves the AUTOINCREMENT counters in sqlite_sequence as they were, so a table whose
      // last key was 40 gives its next row key 41, not 1.
      _db.execSQL("DELETE FROM `workstream`");
      _db.execSQL("DELETE FROM `stuff`");
      _db.execSQL("DELETE FROM `thread_reply`");
      _db.execSQL("DELETE FROM `chat`");
      _db.execSQL("DELETE FROM `escalation_chat`");
      _db.execSQL("DELETE FROM `new_thread_draft`");
      _db.execSQL("DELETE FROM `GroupMessage`");
      _db.execSQL("DELETE FROM `group_message_list`");
      _db.execSQL("DELETE FROM `profanity`");
      super.setTransactionSuccessful();
    } finally {
      // Runs whether the deletes succeeded or failed, closing the transaction before the
      // file-level steps below.
      super.endTransaction();
      // The checkpoint copies write-ahead-log pages back into the main file. The returned cursor
      // is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open; otherwise it rebuilds the file to release the space freed by the deletes.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked lazy creation: the unlocked read returns the cached DAO on the common path, and
  // the second null check inside the lock stops two threads that both saw null from building two
  // DAOs. The getter's name comes from the AppDatabase method it overrides, not from the DAO type.
  @Override
  public WorkstreamDatumDao getWorkStreamDao() {
    if (_workstreamDatumDao != null) {
      return _workstreamDatumDao;
    } else {
      synchronized(this) {
        if(_workstreamDatumDao == null) {
          _workstreamDatumDao = new WorkstreamDatumDao_Impl(this);
        }
        return _workstreamDatumDao;
      }
    }
  }

  // Same double-checked pattern, caching one MyStuffDataDao_Impl that is given this database
  // instance.
  @Override
  public MyStuffDataDao getMyStuffDataDao() {
    if (_myStuffDataDao != null) {
      return _myStuffDataDao;
    } else {
      synchronized(this) {
        if(_myStuffDataDao == null) {
          _myStuffDataDao = new MyStuffDataDao_Impl(this);
        }
        return _myStuffDataDao;
      }
    }
  }

  // Same double-checked pattern, building the ThreadReplyDao at most once per database instance.
  @Override
  public ThreadReplyDao getThreadReplyDao() {
    if (_threadReplyDao != null) {
      return _threadReplyDao;
    } else {
      synchronized(this) {
        if(_threadReplyDao == null) {
          _threadReplyDao = new ThreadReplyDao_Impl(this);
        }
        return _threadReplyDao;
      }
    }
  }

  // Same double-checked pattern for the chat-table DAO; every caller receives the same instance.
  @Override
  public WorkStreamChatDao getWorkStreamChatDao() {
    if (_workStreamChatDao != null) {
      return _workStreamChatDao;
    } else {
      synchronized(this) {
        if(_workStreamChatDao == null) {
          _workStreamChatDao = new WorkStreamChatDao_Impl(this);
        }
        return _workStreamChatDao;
      }
    }
  }

  // Same double-checked pattern for the EscalationChatDao.
  @Override
  public EscalationChatDao getEscalationChatDao() {
    if (_escalationChatDao != null) {
      return _escalationChatDao;
    } else {
      synchronized(this) {
        if(_escalationChatDao == null) {
          _escalationChatDao = new EscalationChatDao_Impl(this);
        }
        return _escalationChatDao;
      }
    }
  }

  // Same double-checked pattern for the NewThreadDraftDao.
  @Override
  public NewThreadDraftDao getNewThreadDraftDao() {
    if (_newThreadDraftDao != null) {
      return _newThreadDraftDao;
    } else {
      synchronized(this) {
        if(_newThreadDraftDao == null) {
          _newThreadDraftDao = new NewThreadDraftDao_Impl(this);
        }
        return _newThreadDraftDao;
      }
    }
  }

  // Same double-checked pattern for the GroupMessageDao.
  @Override
  public GroupMessageDao getGroupMessageDao() {
    if (_groupMessageDao != null) {
      return _groupMessageDao;
    } else {
      synchronized(this) {
        if(_groupMessageDao == null) {
          _groupMessageDao = new GroupMessageDao_Impl(this);
        }
        return _groupMessageDao;
      }
    }
  }

  // Same double-checked pattern for the GroupMessageListDao.
  @Override
  public GroupMessageListDao getGroupMessageListDao() {
    if (_groupMessageListDao != null) {
      return _groupMessageListDao;
    } else {
      synchronized(this) {
        if(_groupMessageListDao == null) {
          _groupMessageListDao = new GroupMessageListDao_Impl(this);
        }
        return _groupMessageListDao;
      }
    }
  }

  // Same double-checked pattern for the ProfanityDao, the last of the nine cached DAOs.
  @Override
  public ProfanityDao getProfanityDao() {
    if (_profanityDao != null) {
      return _profanityDao;
    } else {
      synchronized(this) {
        if(_profanityDao == null) {
          _profanityDao = new ProfanityDao_Impl(this);
        }
        return _profanityDao;
      }
    }
  }
}
