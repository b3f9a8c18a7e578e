/*
 * Stores and reads group chat messages and new-thread drafts in a Room database through the
 * GroupMessageDao contract. The constructor builds reusable adapters and shared statements, each
 * holding fixed SQL whose placeholders are bound by position. The write methods wrap one adapter
 * call or shared statement in a transaction, and the read methods map every column of a cursor
 * back onto GroupMessage setters. Both directions pass list-valued fields through the one
 * DatabaseConverter instance, which turns them into strings and back. The LiveData methods keep
 * their bound query alive and re-run it each time Room's invalidation tracker reports a change to
 * the GroupMessage table.
 */
package com.misarel.collabtic.database.daos;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.misarel.collabtic.model.response.GroupChat.GroupMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO implementation over one RoomDatabase. All members are final and set once in the
 * constructor, so the adapters and shared statements are reused on every call rather than compiled
 * again.
 */
public final class GroupMessageDao_Impl implements GroupMessageDao {
  /**
   * Database every adapter, shared statement and query runs against. Its transaction methods frame
   * each write, and its invalidation tracker drives the LiveData queries.
   */
  private final RoomDatabase __db;

  /**
   * Writes one or many GroupMessage rows using INSERT OR REPLACE, binding all 51 columns in the
   * order listed in its SQL.
   */
  private final EntityInsertionAdapter<GroupMessage> __insertionAdapterOfGroupMessage;

  /**
   * One converter shared by the insert, update and read paths, so a list-valued field is
   * serialized and parsed by the same instance in both directions.
   */
  private final DatabaseConverter __databaseConverter = new DatabaseConverter();

  /**
   * Inserts NewThreadDraftEntity rows into the new_thread_draft table, binding its 24 columns.
   * insertDraft uses it to return the new row id.
   */
  private final EntityInsertionAdapter<NewThreadDraftEntity> __insertionAdapterOfNewThreadDraftEntity;

  /**
   * Deletes a GroupMessage by matching its rowId alone. Every other field of the entity passed in
   * is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<GroupMessage> __deletionAdapterOfGroupMessage;

  /**
   * Rewrites every column of the GroupMessage row whose rowId matches the entity, using UPDATE OR
   * REPLACE.
   */
  private final EntityDeletionOrUpdateAdapter<GroupMessage> __updateAdapterOfGroupMessage;

  /**
   * Compiled once and reused by deleteGroupChatById. Callers must acquire it, bind it and release
   * it in that order, so a second caller never sees half-bound arguments.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteGroupChatById;

  /**
   * Shared delete statement that narrows the workstream and chat filter by one more column, type.
   * deleteGroupChatByAll binds its three arguments.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteGroupChatByAll;

  /**
   * Shared statement that empties the GroupMessage table. It takes no arguments, so deleteAll only
   * acquires, executes and releases it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Builds every adapter and shared statement against the given database. The SQL of each is only
   * fixed here, so the column order in each createQuery must stay in step with the positions used
   * in its bind method.
   */
  public GroupMessageDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Anonymous insertion adapter for GroupMessage. Its createQuery and bind must agree on order:
    // position n in bind fills the nth name in the column list.
    this.__insertionAdapterOfGroupMessage = new EntityInsertionAdapter<GroupMessage>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // 51 column names and 51 placeholders. Adding a field means adding it at the same place in
        // the list, the placeholders, the bind method below and the update adapter, or values
        // shift into the wrong columns.
        return "INSERT OR REPLACE INTO `GroupMessage` (`rowId`,`messageType`,`muteStatus`,`forwardChatId`,`callStatus`,`callerType`,`callSenderId`,`callStreamId`,`imgNameWhite`,`defaultImg`,`id`,`chatGroupId`,`groupName`,`workstreamId`,`chatConfigurations`,`type`,`groupIconWidth`,`groupIconHeight`,`mentionContent`,`mentionUserList`,`mentionUserListArr`,`mentionColorCode`,`mentionInActiveColorCode`,`mentionUnReadColorCode`,`shareType`,`shareData`,`bgStartColor`,`bgEndColor`,`content`,`deleteFlag`,`deleteIcon`,`chatCount`,`isNewChat`,`fileName`,`systemMessage`,`filePath`,`thumbFilePath`,`fileType`,`fileSize`,`fileOriginalName`,`fileCaption`,`fileExt`,`posterImage`,`orientation`,`createdOn`,`createdOnMobile`,`createdOnnew`,`userId`,`availability`,`profileImg`,`userName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the 51 placeholders from the entity's getters. Every nullable value is checked first
      // and bound as SQL NULL when absent, because bindLong and bindString cannot take null.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GroupMessage entity) {
        // A null rowId is bound as NULL rather than 0, so the database decides the stored value. A
        // present rowId such as 7 is bound as 7, and because of OR REPLACE it overwrites any row
        // that conflicts on a unique key.
        if (entity.getRowId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getRowId());
        }
        // Integer getters such as messageType are unboxed and widened to long by bindLong. For
        // example, messageType 2 is stored as the integer 2.
        if (entity.getMessageType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getMessageType());
        }
        if (entity.getMuteStatus() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getMuteStatus());
        }
        if (entity.getForwardChatId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getForwardChatId());
        }
        if (entity.getCallStatus() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getCallStatus());
        }
        if (entity.getCallerType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getCallerType());
        }
        if (entity.getCallSenderId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getCallSenderId());
        }
        if (entity.getCallStreamId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getCallStreamId());
        }
        // imgNameWhite is a text column, unlike the neighbouring numeric ids, so it goes through
        // bindString.
        if (entity.getImgNameWhite() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getImgNameWhite());
        }
        if (entity.getDefaultImg() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getDefaultImg());
        }
        // id is text here while rowId is numeric. The two are separate columns, and only rowId is
        // used by the delete and update adapters to find a row.
        if (entity.getId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getId());
        }
        // chatGroupId and workstreamId, at positions 12 and 14, are the two columns that the
        // filtered selects and deletes in this class match on.
        if (entity.getChatGroupId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getChatGroupId());
        }
        if (entity.getGroupName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getGroupName());
        }
        if (entity.getWorkstreamId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getWorkstreamId());
        }
        // chatConfigurations is a list, so the converter serializes it to one string for column
        // 15. A null result from the converter is stored as NULL, and reads hand that stored
        // string back to toListChatConfiguration.
        final String _tmp = __databaseConverter.toJsonChatConfiguration(entity.getChatConfigurations());
        if (_tmp == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp);
        }
        // type at position 16 is the third filter column, used by deleteGroupChatByAll and
        // selectGroupMessageData.
        if (entity.getType() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getType());
        }
        if (entity.getGroupIconWidth() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getGroupIconWidth());
        }
        if (entity.getGroupIconHeight() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getGroupIconHeight());
        }
        if (entity.getMentionContent() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getMentionContent());
        }
        if (entity.getMentionUserList() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getMentionUserList());
        }
        // mentionUserListArr is a list held in one text column, serialized with toJsonMentionUser.
        // mentionUserList at position 20 is a plain string column and is not converted.
        final String _tmp_1 = __databaseConverter.toJsonMentionUser(entity.getMentionUserListArr());
        if (_tmp_1 == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, _tmp_1);
        }
        if (entity.getMentionColorCode() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getMentionColorCode());
        }
        if (entity.getMentionInActiveColorCode() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getMentionInActiveColorCode());
        }
        if (entity.getMentionUnReadColorCode() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getMentionUnReadColorCode());
        }
        if (entity.getShareType() == null) {
          statement.bindNull(25);
        } else {
          statement.bindLong(25, entity.getShareType());
        }
        if (entity.getShareData() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getShareData());
        }
        if (entity.getBgStartColor() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getBgStartColor());
        }
        if (entity.getBgEndColor() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getBgEndColor());
        }
        if (entity.getContent() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getContent());
        }
        // deleteFlag is stored as a number, while deleteIcon just below is text.
        if (entity.getDeleteFlag() == null) {
          statement.bindNull(30);
        } else {
          statement.bindLong(30, entity.getDeleteFlag());
        }
        if (entity.getDeleteIcon() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getDeleteIcon());
        }
        if (entity.getChatCount() == null) {
          statement.bindNull(32);
        } else {
          statement.bindLong(32, entity.getChatCount());
        }
        // isNewChat is a nullable Boolean stored as an integer. true becomes 1, false becomes 0
        // and null becomes NULL, which the readers turn back into true, false and null.
        final Integer _tmp_2 = entity.isNewChat() == null ? null : (entity.isNewChat() ? 1 : 0);
        if (_tmp_2 == null) {
          statement.bindNull(33);
        } else {
          statement.bindLong(33, _tmp_2);
        }
        if (entity.getFileName() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, entity.getFileName());
        }
        if (entity.getSystemMessage() == null) {
          statement.bindNull(35);
        } else {
          statement.bindLong(35, entity.getSystemMessage());
        }
        if (entity.getFilePath() == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, entity.getFilePath());
        }
        if (entity.getThumbFilePath() == null) {
          statement.bindNull(37);
        } else {
          statement.bindString(37, entity.getThumbFilePath());
        }
        if (entity.getFileType() == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, entity.getFileType());
        }
        // fileSize is kept as text, not as a number, so it is bound with bindString and read back
        // with getString unchanged.
        if (entity.getFileSize() == null) {
          statement.bindNull(39);
        } else {
          statement.bindString(39, entity.getFileSize());
        }
        if (entity.getFileOriginalName() == null) {
          statement.bindNull(40);
        } else {
          statement.bindString(40, entity.getFileOriginalName());
        }
        if (entity.getFileCaption() == null) {
          statement.bindNull(41);
        } else {
          statement.bindString(41, entity.getFileCaption());
        }
        if (entity.getFileExt() == null) {
          statement.bindNull(42);
        } else {
          statement.bindString(42, entity.getFileExt());
        }
        if (entity.getPosterImage() == null) {
          statement.bindNull(43);
        } else {
          statement.bindString(43, entity.getPosterImage());
        }
        if (entity.getOrientation() == null) {
          statement.bindNull(44);
        } else {
          statement.bindString(44, entity.getOrientation());
        }
        // The three created-on values are plain strings. The code neither parses nor orders them.
        if (entity.getCreatedOn() == null) {
          statement.bindNull(45);
        } else {
          statement.bindString(45, entity.getCreatedOn());
        }
        if (entity.getCreatedOnMobile() == null) {
          statement.bindNull(46);
        } else {
          statement.bindString(46, entity.getCreatedOnMobile());
        }
        if (entity.getCreatedOnnew() == null) {
          statement.bindNull(47);
        } else {
          statement.bindString(47, entity.getCreatedOnnew());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(48);
        } else {
          statement.bindString(48, entity.getUserId());
        }
        // availability is numeric and nullable like the other Integer fields, so a missing value
        // stays NULL rather than 0.
        if (entity.getAvailability() == null) {
          statement.bindNull(49);
        } else {
          statement.bindLong(49, entity.getAvailability());
        }
        if (entity.getProfileImg() == null) {
          statement.bindNull(50);
        } else {
          statement.bindString(50, entity.getProfileImg());
        }
        // userName is the 51st and last placeholder. The insert has no WHERE clause, so nothing
        // follows it.
        if (entity.getUserName() == null) {
          statement.bindNull(51);
        } else {
          statement.bindString(51, entity.getUserName());
        }
      }
    };
    // Anonymous insertion adapter for NewThreadDraftEntity. insertDraft calls it through
    // insertAndReturnId, which yields the row id of the stored draft.
    this.__insertionAdapterOfNewThreadDraftEntity = new EntityInsertionAdapter<NewThreadDraftEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // 24 columns and 24 placeholders in matching order. Four of them (workstreamList,
        // trouble_codes, threadImages, tags) hold converter output rather than plain fields.
        return "INSERT OR REPLACE INTO `new_thread_draft` (`draftId`,`createdDate`,`workstreamList`,`threadType`,`make`,`model`,`year`,`additional_model_info`,`serial_no`,`pages`,`title`,`description`,`trouble_codes`,`threadImages`,`fixDescription`,`usedPartNo`,`usedDescription`,`specialToolNo`,`specialToolDescription`,`difficultyLevel`,`hoursLevel`,`minutesLevel`,`workOrder`,`tags`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds each draft field by position. Nulls become SQL NULL and text fields use bindString,
      // including the numeric-looking year, pages and level fields.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final NewThreadDraftEntity entity) {
        // draftId is the only field bound as a number. When it is null, NULL is stored and the
        // database decides the row's key.
        if (entity.getDraftId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getDraftId());
        }
        if (entity.getCreatedDate() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCreatedDate());
        }
        // The workstream list is serialized with toJsonWorkstreamDatum. A null result is stored as
        // NULL so the column never holds a placeholder string.
        final String _tmp = __databaseConverter.toJsonWorkstreamDatum(entity.getWorkstreamList());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        if (entity.getThreadType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getThreadType());
        }
        if (entity.getMake() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getMake());
        }
        if (entity.getModel() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getModel());
        }
        // year is bound as text, so a value such as "2019" is stored as a string.
        if (entity.getYear() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getYear());
        }
        if (entity.getAdditional_model_info() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getAdditional_model_info());
        }
        if (entity.getSerial_no() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getSerial_no());
        }
        if (entity.getPages() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getPages());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getTitle());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getDescription());
        }
        // trouble_codes goes through toJsonTroubleCode and lands in column 13 as one text value.
        final String _tmp_1 = __databaseConverter.toJsonTroubleCode(entity.getTrouble_codes());
        if (_tmp_1 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_1);
        }
        // threadImages is serialized with toJsonAddFiles into column 14. Drafts are only written
        // in this class, so only this direction of the conversion is used here.
        final String _tmp_2 = __databaseConverter.toJsonAddFiles(entity.getThreadImages());
        if (_tmp_2 == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp_2);
        }
        if (entity.getFixDescription() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getFixDescription());
        }
        if (entity.getUsedPartNo() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getUsedPartNo());
        }
        if (entity.getUsedDescription() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getUsedDescription());
        }
        if (entity.getSpecialToolNo() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getSpecialToolNo());
        }
        if (entity.getSpecialToolDescription() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getSpecialToolDescription());
        }
        if (entity.getDifficultyLevel() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getDifficultyLevel());
        }
        // Hours and minutes are separate text columns, 21 and 22, each bound only when present.
        if (entity.getHoursLevel() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getHoursLevel());
        }
        if (entity.getMinutesLevel() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getMinutesLevel());
        }
        if (entity.getWorkOrder() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getWorkOrder());
        }
        // tags is the last of the four converted fields and fills placeholder 24, the end of the
        // draft column list.
        final String _tmp_3 = __databaseConverter.toJsonTags(entity.getTags());
        if (_tmp_3 == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, _tmp_3);
        }
      }
    };
    // Deletion adapter for GroupMessage. It binds only the rowId, so two entities with the same
    // rowId delete the same row whatever their other fields hold.
    this.__deletionAdapterOfGroupMessage = new EntityDeletionOrUpdateAdapter<GroupMessage>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches on rowId with equality. A NULL rowId makes the comparison yield NULL in SQL, so
        // an entity without a rowId deletes nothing.
        return "DELETE FROM `GroupMessage` WHERE `rowId` = ?";
      }

      // Only one placeholder exists, so the rowId is the only value read from the entity.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GroupMessage entity) {
        if (entity.getRowId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getRowId());
        }
      }
    };
    // Update adapter for GroupMessage. It rewrites all 51 columns of the row found by the entity's
    // rowId, so fields left null on the entity overwrite stored values with NULL.
    this.__updateAdapterOfGroupMessage = new EntityDeletionOrUpdateAdapter<GroupMessage>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // 52 placeholders: 51 in the SET list in insert order, plus one for the WHERE clause. OR
        // REPLACE makes SQLite delete another row if the new values clash with it on a unique
        // constraint, instead of failing the update.
        return "UPDATE OR REPLACE `GroupMessage` SET `rowId` = ?,`messageType` = ?,`muteStatus` = ?,`forwardChatId` = ?,`callStatus` = ?,`callerType` = ?,`callSenderId` = ?,`callStreamId` = ?,`imgNameWhite` = ?,`defaultImg` = ?,`id` = ?,`chatGroupId` = ?,`groupName` = ?,`workstreamId` = ?,`chatConfigurations` = ?,`type` = ?,`groupIconWidth` = ?,`groupIconHeight` = ?,`mentionContent` = ?,`mentionUserList` = ?,`mentionUserListArr` = ?,`mentionColorCode` = ?,`mentionInActiveColorCode` = ?,`mentionUnReadColorCode` = ?,`shareType` = ?,`shareData` = ?,`bgStartColor` = ?,`bgEndColor` = ?,`content` = ?,`deleteFlag` = ?,`deleteIcon` = ?,`chatCount` = ?,`isNewChat` = ?,`fileName` = ?,`systemMessage` = ?,`filePath` = ?,`thumbFilePath` = ?,`fileType` = ?,`fileSize` = ?,`fileOriginalName` = ?,`fileCaption` = ?,`fileExt` = ?,`posterImage` = ?,`orientation` = ?,`createdOn` = ?,`createdOnMobile` = ?,`createdOnnew` = ?,`userId` = ?,`availability` = ?,`profileImg` = ?,`userName` = ? WHERE `rowId` = ?";
      }

      // Binds the SET values at positions 1 to 51 in the same order as the insert adapter, then
      // binds rowId again at 52 for the WHERE clause.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GroupMessage entity) {
        // rowId is both a SET target and the lookup key. For rowId 7 the statement sets rowId = 7
        // where rowId = 7, so the key does not change.
        if (entity.getRowId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getRowId());
        }
        if (entity.getMessageType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getMessageType());
        }
        if (entity.getMuteStatus() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getMuteStatus());
        }
        if (entity.getForwardChatId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getForwardChatId());
        }
        if (entity.getCallStatus() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getCallStatus());
        }
        if (entity.getCallerType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getCallerType());
        }
        if (entity.getCallSenderId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getCallSenderId());
        }
        if (entity.getCallStreamId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getCallStreamId());
        }
        if (entity.getImgNameWhite() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getImgNameWhite());
        }
        if (entity.getDefaultImg() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getDefaultImg());
        }
        if (entity.getId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getId());
        }
        if (entity.getChatGroupId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getChatGroupId());
        }
        if (entity.getGroupName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getGroupName());
        }
        if (entity.getWorkstreamId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getWorkstreamId());
        }
        // Uses the same converter call as the insert path, so an updated row's chatConfigurations
        // text reads back through toListChatConfiguration in the same way.
        final String _tmp = __databaseConverter.toJsonChatConfiguration(entity.getChatConfigurations());
        if (_tmp == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp);
        }
        if (entity.getType() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getType());
        }
        if (entity.getGroupIconWidth() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getGroupIconWidth());
        }
        if (entity.getGroupIconHeight() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getGroupIconHeight());
        }
        if (entity.getMentionContent() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getMentionContent());
        }
        if (entity.getMentionUserList() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getMentionUserList());
        }
        // Serialized mention users fill placeholder 21, the same slot the insert uses.
        final String _tmp_1 = __databaseConverter.toJsonMentionUser(entity.getMentionUserListArr());
        if (_tmp_1 == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, _tmp_1);
        }
        if (entity.getMentionColorCode() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getMentionColorCode());
        }
        if (entity.getMentionInActiveColorCode() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getMentionInActiveColorCode());
        }
        if (entity.getMentionUnReadColorCode() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getMentionUnReadColorCode());
        }
        if (entity.getShareType() == null) {
          statement.bindNull(25);
        } else {
          statement.bindLong(25, entity.getShareType());
        }
        if (entity.getShareData() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getShareData());
        }
        if (entity.getBgStartColor() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getBgStartColor());
        }
        if (entity.getBgEndColor() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getBgEndColor());
        }
        if (entity.getContent() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getContent());
        }
        if (entity.getDeleteFlag() == null) {
          statement.bindNull(30);
        } else {
          statement.bindLong(30, entity.getDeleteFlag());
        }
        if (entity.getDeleteIcon() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getDeleteIcon());
        }
        if (entity.getChatCount() == null) {
          statement.bindNull(32);
        } else {
          statement.bindLong(32, entity.getChatCount());
        }
        // Same Boolean mapping as the insert: true is 1, false is 0, null is NULL.
        final Integer _tmp_2 = entity.isNewChat() == null ? null : (entity.isNewChat() ? 1 : 0);
        if (_tmp_2 == null) {
          statement.bindNull(33);
        } else {
          statement.bindLong(33, _tmp_2);
        }
        if (entity.getFileName() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, entity.getFileName());
        }
        if (entity.getSystemMessage() == null) {
          statement.bindNull(35);
        } else {
          statement.bindLong(35, entity.getSystemMessage());
        }
        if (entity.getFilePath() == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, entity.getFilePath());
        }
        if (entity.getThumbFilePath() == null) {
          statement.bindNull(37);
        } else {
          statement.bindString(37, entity.getThumbFilePath());
        }
        if (entity.getFileType() == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, entity.getFileType());
        }
        if (entity.getFileSize() == null) {
          statement.bindNull(39);
        } else {
          statement.bindString(39, entity.getFileSize());
        }
        if (entity.getFileOriginalName() == null) {
          statement.bindNull(40);
        } else {
          statement.bindString(40, entity.getFileOriginalName());
        }
        if (entity.getFileCaption() == null) {
          statement.bindNull(41);
        } else {
          statement.bindString(41, entity.getFileCaption());
        }
        if (entity.getFileExt() == null) {
          statement.bindNull(42);
        } else {
          statement.bindString(42, entity.getFileExt());
        }
        if (entity.getPosterImage() == null) {
          statement.bindNull(43);
        } else {
          statement.bindString(43, entity.getPosterImage());
        }
        if (entity.getOrientation() == null) {
          statement.bindNull(44);
        } else {
          statement.bindString(44, entity.getOrientation());
        }
        if (entity.getCreatedOn() == null) {
          statement.bindNull(45);
        } else {
          statement.bindString(45, entity.getCreatedOn());
        }
        if (entity.getCreatedOnMobile() == null) {
          statement.bindNull(46);
        } else {
          statement.bindString(46, entity.getCreatedOnMobile());
        }
        if (entity.getCreatedOnnew() == null) {
          statement.bindNull(47);
        } else {
          statement.bindString(47, entity.getCreatedOnnew());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(48);
        } else {
          statement.bindString(48, entity.getUserId());
        }
        if (entity.getAvailability() == null) {
          statement.bindNull(49);
        } else {
          statement.bindLong(49, entity.getAvailability());
        }
        if (entity.getProfileImg() == null) {
          statement.bindNull(50);
        } else {
          statement.bindString(50, entity.getProfileImg());
        }
        // userName closes the SET list at position 51. The next block supplies the WHERE value.
        if (entity.getUserName() == null) {
          statement.bindNull(51);
        } else {
          statement.bindString(51, entity.getUserName());
        }
        // Position 52 is the WHERE rowId = ? value. A null rowId binds NULL there, which matches
        // no row, so handle reports 0 rows changed.
        if (entity.getRowId() == null) {
          statement.bindNull(52);
        } else {
          statement.bindLong(52, entity.getRowId());
        }
      }
    };
    // Shared delete that removes every message in one workstream and chat group. It uses the same
    // filter as selectGroupMessage and filterGroupMessageById.
    this.__preparedStmtOfDeleteGroupChatById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Two placeholders, workstreamId first and chatGroupId second, bound in that order by
        // deleteGroupChatById.
        final String _query = "delete from GroupMessage where workstreamId=? and chatGroupId=?";
        return _query;
      }
    };
    // Shared delete with the three-column filter used by selectGroupMessageData. It removes every
    // row that method would choose from, not just the first.
    this.__preparedStmtOfDeleteGroupChatByAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholders in order: workstreamId, chatGroupId, type.
        final String _query = "delete from GroupMessage where workstreamId=? and chatGroupId=? and type=?";
        return _query;
      }
    };
    // Shared statement that clears the whole GroupMessage table. It does not touch the
    // new_thread_draft table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so every GroupMessage row is removed. Draft rows are untouched.
        final String _query = "delete from GroupMessage";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one message inside its own transaction. Nothing is returned, so callers
   * cannot see the assigned row id.
   */
  @Override
  public void insert(final GroupMessage user) {
    // Room throws here if a blocking call is made from inside a suspending (coroutine)
    // transaction. That keeps this call from running on a thread outside that transaction.
    __db.assertNotSuspendingTransaction();
    // Opens a transaction so the insert commits as one unit. If the adapter throws,
    // setTransactionSuccessful is skipped and endTransaction rolls it back.
    __db.beginTransaction();
    try {
      // The adapter acquires its statement, binds the 51 columns and executes it, then releases
      // the statement for the next caller.
      __insertionAdapterOfGroupMessage.insert(user);
      // Marks the work for commit. It must come after the insert and before endTransaction, or the
      // insert is discarded.
      __db.setTransactionSuccessful();
    } finally {
      // Always runs, committing if marked successful and rolling back otherwise. Ending the
      // transaction is also where Room's invalidation tracker checks for changed tables, which
      // re-runs the LiveData queries in this class.
      __db.endTransaction();
    }
  }

  /**
   * Stores one draft and returns its row id. The result is read before the commit but only
   * returned after endTransaction has run in the finally block.
   */
  @Override
  public long insertDraft(final NewThreadDraftEntity user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the row id SQLite reports for the insert, which is -1 if no row
      // was inserted.
      final long _result = __insertionAdapterOfNewThreadDraftEntity.insertAndReturnId(user);
      __db.setTransactionSuccessful();
      // Returning from inside the try still runs the finally block, so the transaction is ended
      // before the caller sees the id.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Batch form of insert. All messages go through in one transaction, so either all are stored or,
   * if any insert throws, none are.
   */
  @Override
  public void insert(final GroupMessage... user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes each element in turn on one statement. An empty array
      // inserts nothing, and the transaction commits with no changes.
      __insertionAdapterOfGroupMessage.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row whose rowId matches the given message. Nothing is returned, so callers cannot
   * tell whether a row was found.
   */
  @Override
  public void delete(final GroupMessage user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the rowId and runs the DELETE. Its affected-row count is discarded here.
      __deletionAdapterOfGroupMessage.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates one message by rowId and returns how many rows changed: 1 when a row with that rowId
   * exists, 0 when none does or the rowId is null.
   */
  @Override
  public int update(final GroupMessage user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Running total of affected rows. With a single entity it ends up as the one handle result.
      int _total = 0;
      // handle binds all 52 placeholders, executes the UPDATE and returns the number of rows it
      // changed.
      _total += __updateAdapterOfGroupMessage.handle(user);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes every message of one workstream and chat group. The shared statement is acquired and
   * bound before the transaction begins, and released only after it ends.
   */
  @Override
  public void deleteGroupChatById(final Integer workStreamId, final Integer chatId) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement. It must be returned with release in the finally
    // block, or later callers cannot reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGroupChatById.acquire();
    // Null arguments bind NULL, and workstreamId = NULL is never true in SQL. Passing null
    // therefore deletes nothing, rather than deleting rows whose column is NULL.
    if (workStreamId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindLong(1, workStreamId);
    }
    if (chatId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindLong(2, chatId);
    }
    // The single DELETE still runs in a transaction, so a failure rolls back cleanly and the
    // change is committed in one step.
    __db.beginTransaction();
    try {
      // The count of deleted rows returned by executeUpdateDelete is not used. Deleting zero rows
      // is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, still inside the finally block, so the statement goes back
      // for reuse even when the delete throws.
      __preparedStmtOfDeleteGroupChatById.release(_stmt);
    }
  }

  /**
   * Deletes every message matching workstream, chat group and type. For example, arguments 5, 12
   * and 3 remove all rows where workstreamId = 5, chatGroupId = 12 and type = 3.
   */
  @Override
  public void deleteGroupChatByAll(final Integer workStreamId, final Integer chatId,
      final Integer typeId) {
    __db.assertNotSuspendingTransaction();
    // Borrows the three-placeholder shared statement. The finally block must give it back.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGroupChatByAll.acquire();
    if (workStreamId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindLong(1, workStreamId);
    }
    if (chatId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindLong(2, chatId);
    }
    // A null typeId binds NULL, so the type = NULL test matches no row and nothing is deleted,
    // whatever the other two arguments are.
    if (typeId == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindLong(3, typeId);
    }
    __db.beginTransaction();
    try {
      // Runs the DELETE. The number of rows removed is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returned to the shared statement after the transaction ends, on both the success and
      // failure paths.
      __preparedStmtOfDeleteGroupChatByAll.release(_stmt);
    }
  }

  /**
   * Empties the GroupMessage table in one transaction. Nothing needs binding, so the borrowed
   * statement runs as-is.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired outside the try, so an exception from acquire needs no release.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes all rows. An already empty table simply yields 0 affected rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns every GroupMessage row as a new list, in whatever order SQLite returns them since the
   * query has no ORDER BY. An empty table gives an empty list, not null.
   */
  @Override
  public List<GroupMessage> selectAll() {
    // Selects all columns. The reader below finds each by name, so the column order in the table
    // does not matter.
    final String _sql = "select * from GroupMessage";
    // Takes a pooled query object with no arguments. It must be released in the finally block so
    // the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same guard as the write methods: a blocking read may not start inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal. The cursor must
    // be closed in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is found once, before the loop, rather than per row.
      // getColumnIndexOrThrow throws if a column is missing, so a schema mismatch fails before any
      // row is mapped.
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
      final int _cursorIndexOfMuteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "muteStatus");
      final int _cursorIndexOfForwardChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardChatId");
      final int _cursorIndexOfCallStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "callStatus");
      final int _cursorIndexOfCallerType = CursorUtil.getColumnIndexOrThrow(_cursor, "callerType");
      final int _cursorIndexOfCallSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "callSenderId");
      final int _cursorIndexOfCallStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "callStreamId");
      final int _cursorIndexOfImgNameWhite = CursorUtil.getColumnIndexOrThrow(_cursor, "imgNameWhite");
      final int _cursorIndexOfDefaultImg = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultImg");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfChatGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatGroupId");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfWorkstreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "workstreamId");
      final int _cursorIndexOfChatConfigurations = CursorUtil.getColumnIndexOrThrow(_cursor, "chatConfigurations");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfGroupIconWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "groupIconWidth");
      final int _cursorIndexOfGroupIconHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "groupIconHeight");
      final int _cursorIndexOfMentionContent = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionContent");
      final int _cursorIndexOfMentionUserList = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionUserList");
      final int _cursorIndexOfMentionUserListArr = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionUserListArr");
      final int _cursorIndexOfMentionColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionColorCode");
      final int _cursorIndexOfMentionInActiveColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionInActiveColorCode");
      final int _cursorIndexOfMentionUnReadColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionUnReadColorCode");
      final int _cursorIndexOfShareType = CursorUtil.getColumnIndexOrThrow(_cursor, "shareType");
      final int _cursorIndexOfShareData = CursorUtil.getColumnIndexOrThrow(_cursor, "shareData");
      final int _cursorIndexOfBgStartColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgStartColor");
      final int _cursorIndexOfBgEndColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgEndColor");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfDeleteFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteFlag");
      final int _cursorIndexOfDeleteIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteIcon");
      final int _cursorIndexOfChatCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chatCount");
      final int _cursorIndexOfNewChat = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewChat");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfSystemMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "systemMessage");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfThumbFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbFilePath");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfFileOriginalName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileOriginalName");
      final int _cursorIndexOfFileCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "fileCaption");
      final int _cursorIndexOfFileExt = CursorUtil.getColumnIndexOrThrow(_cursor, "fileExt");
      final int _cursorIndexOfPosterImage = CursorUtil.getColumnIndexOrThrow(_cursor, "posterImage");
      final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
      final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
      final int _cursorIndexOfCreatedOnMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOnMobile");
      final int _cursorIndexOfCreatedOnnew = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOnnew");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfAvailability = CursorUtil.getColumnIndexOrThrow(_cursor, "availability");
      final int _cursorIndexOfProfileImg = CursorUtil.getColumnIndexOrThrow(_cursor, "profileImg");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      // Sized from the cursor's row count so the list never grows while being filled.
      final List<GroupMessage> _result = new ArrayList<GroupMessage>(_cursor.getCount());
      // One GroupMessage is built per row. moveToNext returns false at the end and on an empty
      // result, so an empty table skips the loop.
      while (_cursor.moveToNext()) {
        final GroupMessage _item;
        _item = new GroupMessage();
        final Integer _tmpRowId;
        // isNull is checked before getInt because getInt reads NULL as 0. Without the check a
        // missing rowId would come back as 0 instead of null.
        if (_cursor.isNull(_cursorIndexOfRowId)) {
          _tmpRowId = null;
        } else {
          _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        }
        _item.setRowId(_tmpRowId);
        final Integer _tmpMessageType;
        if (_cursor.isNull(_cursorIndexOfMessageType)) {
          _tmpMessageType = null;
        } else {
          _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
        }
        _item.setMessageType(_tmpMessageType);
        final Integer _tmpMuteStatus;
        if (_cursor.isNull(_cursorIndexOfMuteStatus)) {
          _tmpMuteStatus = null;
        } else {
          _tmpMuteStatus = _cursor.getInt(_cursorIndexOfMuteStatus);
        }
        _item.setMuteStatus(_tmpMuteStatus);
        final Integer _tmpForwardChatId;
        if (_cursor.isNull(_cursorIndexOfForwardChatId)) {
          _tmpForwardChatId = null;
        } else {
          _tmpForwardChatId = _cursor.getInt(_cursorIndexOfForwardChatId);
        }
        _item.setForwardChatId(_tmpForwardChatId);
        final Integer _tmpCallStatus;
        if (_cursor.isNull(_cursorIndexOfCallStatus)) {
          _tmpCallStatus = null;
        } else {
          _tmpCallStatus = _cursor.getInt(_cursorIndexOfCallStatus);
        }
        _item.setCallStatus(_tmpCallStatus);
        final Integer _tmpCallerType;
        if (_cursor.isNull(_cursorIndexOfCallerType)) {
          _tmpCallerType = null;
        } else {
          _tmpCallerType = _cursor.getInt(_cursorIndexOfCallerType);
        }
        _item.setCallerType(_tmpCallerType);
        final Integer _tmpCallSenderId;
        if (_cursor.isNull(_cursorIndexOfCallSenderId)) {
          _tmpCallSenderId = null;
        } else {
          _tmpCallSenderId = _cursor.getInt(_cursorIndexOfCallSenderId);
        }
        _item.setCallSenderId(_tmpCallSenderId);
        final Integer _tmpCallStreamId;
        if (_cursor.isNull(_cursorIndexOfCallStreamId)) {
          _tmpCallStreamId = null;
        } else {
          _tmpCallStreamId = _cursor.getInt(_cursorIndexOfCallStreamId);
        }
        _item.setCallStreamId(_tmpCallStreamId);
        // Text columns skip the isNull check: getString returns null for a NULL column, so the
        // setter receives null directly.
        _item.setImgNameWhite(_cursor.getString(_cursorIndexOfImgNameWhite));
        final Integer _tmpDefaultImg;
        if (_cursor.isNull(_cursorIndexOfDefaultImg)) {
          _tmpDefaultImg = null;
        } else {
          _tmpDefaultImg = _cursor.getInt(_cursorIndexOfDefaultImg);
        }
        _item.setDefaultImg(_tmpDefaultImg);
        // id is read as text, matching the bindString used when it was stored.
        _item.setId(_cursor.getString(_cursorIndexOfId));
        final Integer _tmpChatGroupId;
        if (_cursor.isNull(_cursorIndexOfChatGroupId)) {
          _tmpChatGroupId = null;
        } else {
          _tmpChatGroupId = _cursor.getInt(_cursorIndexOfChatGroupId);
        }
        _item.setChatGroupId(_tmpChatGroupId);
        _item.setGroupName(_cursor.getString(_cursorIndexOfGroupName));
        final Integer _tmpWorkstreamId;
        if (_cursor.isNull(_cursorIndexOfWorkstreamId)) {
          _tmpWorkstreamId = null;
        } else {
          _tmpWorkstreamId = _cursor.getInt(_cursorIndexOfWorkstreamId);
        }
        _item.setWorkstreamId(_tmpWorkstreamId);
        // The stored chatConfigurations string is handed to the converter, which rebuilds the
        // list. This reverses the toJsonChatConfiguration call in the insert and update adapters.
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfChatConfigurations);
        _item.setChatConfigurations(__databaseConverter.toListChatConfiguration(_tmp));
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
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
        _item.setMentionContent(_cursor.getString(_cursorIndexOfMentionContent));
        _item.setMentionUserList(_cursor.getString(_cursorIndexOfMentionUserList));
        final String _tmp_1;
        // mentionUserListArr is parsed back into a list with toListMentionUser, the reverse of
        // toJsonMentionUser on the write side.
        _tmp_1 = _cursor.getString(_cursorIndexOfMentionUserListArr);
        _item.setMentionUserListArr(__databaseConverter.toListMentionUser(_tmp_1));
        _item.setMentionColorCode(_cursor.getString(_cursorIndexOfMentionColorCode));
        _item.setMentionInActiveColorCode(_cursor.getString(_cursorIndexOfMentionInActiveColorCode));
        _item.setMentionUnReadColorCode(_cursor.getString(_cursorIndexOfMentionUnReadColorCode));
        final Integer _tmpShareType;
        if (_cursor.isNull(_cursorIndexOfShareType)) {
          _tmpShareType = null;
        } else {
          _tmpShareType = _cursor.getInt(_cursorIndexOfShareType);
        }
        _item.setShareType(_tmpShareType);
        _item.setShareData(_cursor.getString(_cursorIndexOfShareData));
        _item.setBgStartColor(_cursor.getString(_cursorIndexOfBgStartColor));
        _item.setBgEndColor(_cursor.getString(_cursorIndexOfBgEndColor));
        _item.setContent(_cursor.getString(_cursorIndexOfContent));
        final Integer _tmpDeleteFlag;
        if (_cursor.isNull(_cursorIndexOfDeleteFlag)) {
          _tmpDeleteFlag = null;
        } else {
          _tmpDeleteFlag = _cursor.getInt(_cursorIndexOfDeleteFlag);
        }
        _item.setDeleteFlag(_tmpDeleteFlag);
        _item.setDeleteIcon(_cursor.getString(_cursorIndexOfDeleteIcon));
        final Integer _tmpChatCount;
        if (_cursor.isNull(_cursorIndexOfChatCount)) {
          _tmpChatCount = null;
        } else {
          _tmpChatCount = _cursor.getInt(_cursorIndexOfChatCount);
        }
        _item.setChatCount(_tmpChatCount);
        // isNewChat is read in two steps: first as a nullable Integer, keeping NULL apart from 0,
        // then as a Boolean.
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfNewChat)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfNewChat);
        }
        // Any non-zero value becomes true. Stored 1 gives true, 0 gives false, NULL gives null,
        // and an unexpected 2 would also give true.
        final Boolean _tmpNewChat;
        if (_tmp_2 == null) {
          _tmpNewChat = null;
        } else {
          _tmpNewChat = _tmp_2 != 0;
        }
        _item.setNewChat(_tmpNewChat);
        _item.setFileName(_cursor.getString(_cursorIndexOfFileName));
        final Integer _tmpSystemMessage;
        if (_cursor.isNull(_cursorIndexOfSystemMessage)) {
          _tmpSystemMessage = null;
        } else {
          _tmpSystemMessage = _cursor.getInt(_cursorIndexOfSystemMessage);
        }
        _item.setSystemMessage(_tmpSystemMessage);
        _item.setFilePath(_cursor.getString(_cursorIndexOfFilePath));
        _item.setThumbFilePath(_cursor.getString(_cursorIndexOfThumbFilePath));
        _item.setFileType(_cursor.getString(_cursorIndexOfFileType));
        // fileSize comes back as text, exactly as it was bound.
        _item.setFileSize(_cursor.getString(_cursorIndexOfFileSize));
        _item.setFileOriginalName(_cursor.getString(_cursorIndexOfFileOriginalName));
        _item.setFileCaption(_cursor.getString(_cursorIndexOfFileCaption));
        _item.setFileExt(_cursor.getString(_cursorIndexOfFileExt));
        _item.setPosterImage(_cursor.getString(_cursorIndexOfPosterImage));
        _item.setOrientation(_cursor.getString(_cursorIndexOfOrientation));
        _item.setCreatedOn(_cursor.getString(_cursorIndexOfCreatedOn));
        _item.setCreatedOnMobile(_cursor.getString(_cursorIndexOfCreatedOnMobile));
        _item.setCreatedOnnew(_cursor.getString(_cursorIndexOfCreatedOnnew));
        _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
        final Integer _tmpAvailability;
        if (_cursor.isNull(_cursorIndexOfAvailability)) {
          _tmpAvailability = null;
        } else {
          _tmpAvailability = _cursor.getInt(_cursorIndexOfAvailability);
        }
        _item.setAvailability(_tmpAvailability);
        _item.setProfileImg(_cursor.getString(_cursorIndexOfProfileImg));
        _item.setUserName(_cursor.getString(_cursorIndexOfUserName));
        // The filled item is added in cursor order, so the list order is the order SQLite
        // produced.
        _result.add(_item);
      }
      // Returned from inside the try, so the cursor is closed and the query released before the
      // caller gets the list.
      return _result;
    } finally {
      // Closes the cursor first and then returns the query object to the pool. Both run even if
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Live count of GroupMessage rows. The query re-runs on a background thread each time the
   * GroupMessage table is invalidated, and observers receive the new value.
   */
  @Override
  public LiveData<Integer> getCountLive() {
    final String _sql = "select count(*) from GroupMessage";
    // The pooled query is kept for as long as the LiveData's callable is alive, because every
    // re-run executes it again. It is not released after one run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observes only the GroupMessage table, outside a transaction (false). Writes to
    // new_thread_draft do not trigger a re-run.
    return __db.getInvalidationTracker().createLiveData(new String[]{"GroupMessage"}, false, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // Opens a fresh cursor on each re-run. The finally block below closes it every time.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // The first row holds the count. For a table of 3 rows the value is 3; if the cursor had
          // no row, null would be emitted.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            // Null is posted when the cursor has no first row, so observers of this LiveData must
            // accept a null value.
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed per run. The query object stays bound for the next re-run.
          _cursor.close();
        }
      }

      // Releases the pooled query when the callable is garbage-collected. This is the only place
      // this LiveData's statement is given back.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking row count of GroupMessage. It returns 0 when the cursor has no row, and unlike
   * getCountLive it never returns null.
   */
  @Override
  public int getCount() {
    final String _sql = "select count(*) from GroupMessage";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) returns a single row. Reading column 0 gives the count, for example 0 for an
      // empty table.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // Falls back to 0 when the cursor is empty, so callers get a plain int.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The query is released right away because, unlike the LiveData form, it runs only once.
      _statement.release();
    }
  }

  /**
   * LiveData form of selectAll. The whole table is read again and a new list is posted on every
   * invalidation of GroupMessage.
   */
  @Override
  public LiveData<List<GroupMessage>> selectAllLive() {
    final String _sql = "select * from GroupMessage";
    // Kept alive with the callable and released in its finalize, since each re-run reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs whenever the invalidation tracker marks GroupMessage as changed, for example after
    // insert, update or any delete method in this class.
    return __db.getInvalidationTracker().createLiveData(new String[]{"GroupMessage"}, false, new Callable<List<GroupMessage>>() {
      @Override
      @Nullable
      public List<GroupMessage> call() throws Exception {
        // Each run opens a new cursor over the current table contents.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up again on every run because each run has a new cursor.
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
          final int _cursorIndexOfMuteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "muteStatus");
          final int _cursorIndexOfForwardChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardChatId");
          final int _cursorIndexOfCallStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "callStatus");
          final int _cursorIndexOfCallerType = CursorUtil.getColumnIndexOrThrow(_cursor, "callerType");
          final int _cursorIndexOfCallSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "callSenderId");
          final int _cursorIndexOfCallStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "callStreamId");
          final int _cursorIndexOfImgNameWhite = CursorUtil.getColumnIndexOrThrow(_cursor, "imgNameWhite");
          final int _cursorIndexOfDefaultImg = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultImg");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChatGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatGroupId");
          final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
          final int _cursorIndexOfWorkstreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "workstreamId");
          final int _cursorIndexOfChatConfigurations = CursorUtil.getColumnIndexOrThrow(_cursor, "chatConfigurations");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfGroupIconWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "groupIconWidth");
          final int _cursorIndexOfGroupIconHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "groupIconHeight");
          final int _cursorIndexOfMentionContent = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionContent");
          final int _cursorIndexOfMentionUserList = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionUserList");
          final int _cursorIndexOfMentionUserListArr = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionUserListArr");
          final int _cursorIndexOfMentionColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionColorCode");
          final int _cursorIndexOfMentionInActiveColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionInActiveColorCode");
          final int _cursorIndexOfMentionUnReadColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionUnReadColorCode");
          final int _cursorIndexOfShareType = CursorUtil.getColumnIndexOrThrow(_cursor, "shareType");
          final int _cursorIndexOfShareData = CursorUtil.getColumnIndexOrThrow(_cursor, "shareData");
          final int _cursorIndexOfBgStartColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgStartColor");
          final int _cursorIndexOfBgEndColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgEndColor");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfDeleteFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteFlag");
          final int _cursorIndexOfDeleteIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteIcon");
          final int _cursorIndexOfChatCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chatCount");
          final int _cursorIndexOfNewChat = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewChat");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfSystemMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "systemMessage");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
          final int _cursorIndexOfThumbFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbFilePath");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
          final int _cursorIndexOfFileOriginalName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileOriginalName");
          final int _cursorIndexOfFileCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "fileCaption");
          final int _cursorIndexOfFileExt = CursorUtil.getColumnIndexOrThrow(_cursor, "fileExt");
          final int _cursorIndexOfPosterImage = CursorUtil.getColumnIndexOrThrow(_cursor, "posterImage");
          final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
          final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
          final int _cursorIndexOfCreatedOnMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOnMobile");
          final int _cursorIndexOfCreatedOnnew = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOnnew");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfAvailability = CursorUtil.getColumnIndexOrThrow(_cursor, "availability");
          final int _cursorIndexOfProfileImg = CursorUtil.getColumnIndexOrThrow(_cursor, "profileImg");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          // A new list is built on every run, so observers never see a list that is later changed
          // by this code.
          final List<GroupMessage> _result = new ArrayList<GroupMessage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GroupMessage _item;
            _item = new GroupMessage();
            final Integer _tmpRowId;
            // Same null handling as selectAll: isNull first, so NULL numbers become null and not
            // 0.
            if (_cursor.isNull(_cursorIndexOfRowId)) {
              _tmpRowId = null;
            } else {
              _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
            }
            _item.setRowId(_tmpRowId);
            final Integer _tmpMessageType;
            if (_cursor.isNull(_cursorIndexOfMessageType)) {
              _tmpMessageType = null;
            } else {
              _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
            }
            _item.setMessageType(_tmpMessageType);
            final Integer _tmpMuteStatus;
            if (_cursor.isNull(_cursorIndexOfMuteStatus)) {
              _tmpMuteStatus = null;
            } else {
              _tmpMuteStatus = _cursor.getInt(_cursorIndexOfMuteStatus);
            }
            _item.setMuteStatus(_tmpMuteStatus);
            final Integer _tmpForwardChatId;
            if (_cursor.isNull(_cursorIndexOfForwardChatId)) {
              _tmpForwardChatId = null;
            } else {
              _tmpForwardChatId = _cursor.getInt(_cursorIndexOfForwardChatId);
            }
            _item.setForwardChatId(_tmpForwardChatId);
            final Integer _tmpCallStatus;
            if (_cursor.isNull(_cursorIndexOfCallStatus)) {
              _tmpCallStatus = null;
            } else {
              _tmpCallStatus = _cursor.getInt(_cursorIndexOfCallStatus);
            }
            _item.setCallStatus(_tmpCallStatus);
            final Integer _tmpCallerType;
            if (_cursor.isNull(_cursorIndexOfCallerType)) {
              _tmpCallerType = null;
            } else {
              _tmpCallerType = _cursor.getInt(_cursorIndexOfCallerType);
            }
            _item.setCallerType(_tmpCallerType);
            final Integer _tmpCallSenderId;
            if (_cursor.isNull(_cursorIndexOfCallSenderId)) {
              _tmpCallSenderId = null;
            } else {
              _tmpCallSenderId = _cursor.getInt(_cursorIndexOfCallSenderId);
            }
            _item.setCallSenderId(_tmpCallSenderId);
            final Integer _tmpCallStreamId;
            if (_cursor.isNull(_cursorIndexOfCallStreamId)) {
              _tmpCallStreamId = null;
            } else {
              _tmpCallStreamId = _cursor.getInt(_cursorIndexOfCallStreamId);
            }
            _item.setCallStreamId(_tmpCallStreamId);
            _item.setImgNameWhite(_cursor.getString(_cursorIndexOfImgNameWhite));
            final Integer _tmpDefaultImg;
            if (_cursor.isNull(_cursorIndexOfDefaultImg)) {
              _tmpDefaultImg = null;
            } else {
              _tmpDefaultImg = _cursor.getInt(_cursorIndexOfDefaultImg);
            }
            _item.setDefaultImg(_tmpDefaultImg);
            _item.setId(_cursor.getString(_cursorIndexOfId));
            final Integer _tmpChatGroupId;
            if (_cursor.isNull(_cursorIndexOfChatGroupId)) {
              _tmpChatGroupId = null;
            } else {
              _tmpChatGroupId = _cursor.getInt(_cursorIndexOfChatGroupId);
            }
            _item.setChatGroupId(_tmpChatGroupId);
            _item.setGroupName(_cursor.getString(_cursorIndexOfGroupName));
            final Integer _tmpWorkstreamId;
            if (_cursor.isNull(_cursorIndexOfWorkstreamId)) {
              _tmpWorkstreamId = null;
            } else {
              _tmpWorkstreamId = _cursor.getInt(_cursorIndexOfWorkstreamId);
            }
            _item.setWorkstreamId(_tmpWorkstreamId);
            // The chatConfigurations text is converted back to a list with the shared converter,
            // as in the blocking reads.
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfChatConfigurations);
            _item.setChatConfigurations(__databaseConverter.toListChatConfiguration(_tmp));
            final Integer _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getInt(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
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
            _item.setMentionContent(_cursor.getString(_cursorIndexOfMentionContent));
            _item.setMentionUserList(_cursor.getString(_cursorIndexOfMentionUserList));
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfMentionUserListArr);
            _item.setMentionUserListArr(__databaseConverter.toListMentionUser(_tmp_1));
            _item.setMentionColorCode(_cursor.getString(_cursorIndexOfMentionColorCode));
            _item.setMentionInActiveColorCode(_cursor.getString(_cursorIndexOfMentionInActiveColorCode));
            _item.setMentionUnReadColorCode(_cursor.getString(_cursorIndexOfMentionUnReadColorCode));
            final Integer _tmpShareType;
            if (_cursor.isNull(_cursorIndexOfShareType)) {
              _tmpShareType = null;
            } else {
              _tmpShareType = _cursor.getInt(_cursorIndexOfShareType);
            }
            _item.setShareType(_tmpShareType);
            _item.setShareData(_cursor.getString(_cursorIndexOfShareData));
            _item.setBgStartColor(_cursor.getString(_cursorIndexOfBgStartColor));
            _item.setBgEndColor(_cursor.getString(_cursorIndexOfBgEndColor));
            _item.setContent(_cursor.getString(_cursorIndexOfContent));
            final Integer _tmpDeleteFlag;
            if (_cursor.isNull(_cursorIndexOfDeleteFlag)) {
              _tmpDeleteFlag = null;
            } else {
              _tmpDeleteFlag = _cursor.getInt(_cursorIndexOfDeleteFlag);
            }
            _item.setDeleteFlag(_tmpDeleteFlag);
            _item.setDeleteIcon(_cursor.getString(_cursorIndexOfDeleteIcon));
            final Integer _tmpChatCount;
            if (_cursor.isNull(_cursorIndexOfChatCount)) {
              _tmpChatCount = null;
            } else {
              _tmpChatCount = _cursor.getInt(_cursorIndexOfChatCount);
            }
            _item.setChatCount(_tmpChatCount);
            // Same two-step Boolean read: NULL becomes null, 0 becomes false, and any other number
            // becomes true.
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfNewChat)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfNewChat);
            }
            final Boolean _tmpNewChat;
            if (_tmp_2 == null) {
              _tmpNewChat = null;
            } else {
              _tmpNewChat = _tmp_2 != 0;
            }
            _item.setNewChat(_tmpNewChat);
            _item.setFileName(_cursor.getString(_cursorIndexOfFileName));
            final Integer _tmpSystemMessage;
            if (_cursor.isNull(_cursorIndexOfSystemMessage)) {
              _tmpSystemMessage = null;
            } else {
              _tmpSystemMessage = _cursor.getInt(_cursorIndexOfSystemMessage);
            }
            _item.setSystemMessage(_tmpSystemMessage);
            _item.setFilePath(_cursor.getString(_cursorIndexOfFilePath));
            _item.setThumbFilePath(_cursor.getString(_cursorIndexOfThumbFilePath));
            _item.setFileType(_cursor.getString(_cursorIndexOfFileType));
            _item.setFileSize(_cursor.getString(_cursorIndexOfFileSize));
            _item.setFileOriginalName(_cursor.getString(_cursorIndexOfFileOriginalName));
            _item.setFileCaption(_cursor.getString(_cursorIndexOfFileCaption));
            _item.setFileExt(_cursor.getString(_cursorIndexOfFileExt));
            _item.setPosterImage(_cursor.getString(_cursorIndexOfPosterImage));
            _item.setOrientation(_cursor.getString(_cursorIndexOfOrientation));
            _item.setCreatedOn(_cursor.getString(_cursorIndexOfCreatedOn));
            _item.setCreatedOnMobile(_cursor.getString(_cursorIndexOfCreatedOnMobile));
            _item.setCreatedOnnew(_cursor.getString(_cursorIndexOfCreatedOnnew));
            _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
            final Integer _tmpAvailability;
            if (_cursor.isNull(_cursorIndexOfAvailability)) {
              _tmpAvailability = null;
            } else {
              _tmpAvailability = _cursor.getInt(_cursorIndexOfAvailability);
            }
            _item.setAvailability(_tmpAvailability);
            _item.setProfileImg(_cursor.getString(_cursorIndexOfProfileImg));
            _item.setUserName(_cursor.getString(_cursorIndexOfUserName));
            _result.add(_item);
          }
          // An empty table yields an empty list, which is posted like any other result.
          return _result;
        } finally {
          // Closes only the per-run cursor. The statement belongs to the LiveData and outlives
          // this run.
          _cursor.close();
        }
      }

      // Gives the pooled query back once the callable is collected. Until then it stays held by
      // this LiveData.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Live list of messages for one workstream and chat group. The filter values are bound once
   * here, and every later re-run uses those same values.
   */
  @Override
  public LiveData<List<GroupMessage>> filterGroupMessageById(final Integer workStreamId,
      final Integer chatId) {
    final String _sql = "select * from GroupMessage where workstreamId=? and chatGroupId=?";
    // Pooled query with two arguments. It is bound immediately and then held by the LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Placeholders are 1-based: position 1 is workstreamId and position 2 is chatGroupId, in the
    // order they appear in the SQL.
    int _argIndex = 1;
    // A null workStreamId binds NULL. workstreamId = NULL matches no row, so the LiveData then
    // always posts an empty list.
    if (workStreamId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, workStreamId);
    }
    // Moves to the second placeholder for chatId. For arguments 5 and 12 the query becomes
    // workstreamId = 5 and chatGroupId = 12.
    _argIndex = 2;
    if (chatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, chatId);
    }
    // Observes the whole GroupMessage table. A write to any chat re-runs this filter, even if the
    // filtered rows did not change.
    return __db.getInvalidationTracker().createLiveData(new String[]{"GroupMessage"}, false, new Callable<List<GroupMessage>>() {
      @Override
      @Nullable
      public List<GroupMessage> call() throws Exception {
        // Executes the pre-bound query on each re-run. No new arguments are bound here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The SELECT * shape is the same as selectAll, so the same column lookups apply and a
          // missing column throws before mapping.
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
          final int _cursorIndexOfMuteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "muteStatus");
          final int _cursorIndexOfForwardChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardChatId");
          final int _cursorIndexOfCallStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "callStatus");
          final int _cursorIndexOfCallerType = CursorUtil.getColumnIndexOrThrow(_cursor, "callerType");
          final int _cursorIndexOfCallSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "callSenderId");
          final int _cursorIndexOfCallStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "callStreamId");
          final int _cursorIndexOfImgNameWhite = CursorUtil.getColumnIndexOrThrow(_cursor, "imgNameWhite");
          final int _cursorIndexOfDefaultImg = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultImg");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChatGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatGroupId");
          final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
          final int _cursorIndexOfWorkstreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "workstreamId");
          final int _cursorIndexOfChatConfigurations = CursorUtil.getColumnIndexOrThrow(_cursor, "chatConfigurations");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfGroupIconWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "groupIconWidth");
          final int _cursorIndexOfGroupIconHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "groupIconHeight");
          final int _cursorIndexOfMentionContent = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionContent");
          final int _cursorIndexOfMentionUserList = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionUserList");
          final int _cursorIndexOfMentionUserListArr = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionUserListArr");
          final int _cursorIndexOfMentionColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionColorCode");
          final int _cursorIndexOfMentionInActiveColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionInActiveColorCode");
          final int _cursorIndexOfMentionUnReadColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionUnReadColorCode");
          final int _cursorIndexOfShareType = CursorUtil.getColumnIndexOrThrow(_cursor, "shareType");
          final int _cursorIndexOfShareData = CursorUtil.getColumnIndexOrThrow(_cursor, "shareData");
          final int _cursorIndexOfBgStartColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgStartColor");
          final int _cursorIndexOfBgEndColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgEndColor");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfDeleteFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteFlag");
          final int _cursorIndexOfDeleteIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteIcon");
          final int _cursorIndexOfChatCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chatCount");
          final int _cursorIndexOfNewChat = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewChat");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfSystemMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "systemMessage");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
          final int _cursorIndexOfThumbFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbFilePath");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
          final int _cursorIndexOfFileOriginalName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileOriginalName");
          final int _cursorIndexOfFileCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "fileCaption");
          final int _cursorIndexOfFileExt = CursorUtil.getColumnIndexOrThrow(_cursor, "fileExt");
          final int _cursorIndexOfPosterImage = CursorUtil.getColumnIndexOrThrow(_cursor, "posterImage");
          final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
          final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
          final int _cursorIndexOfCreatedOnMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOnMobile");
          final int _cursorIndexOfCreatedOnnew = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOnnew");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfAvailability = CursorUtil.getColumnIndexOrThrow(_cursor, "availability");
          final int _cursorIndexOfProfileImg = CursorUtil.getColumnIndexOrThrow(_cursor, "profileImg");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          // Sized from the filtered row count. Two stored rows for chat 12 in workstream 5 give a
          // two-element list.
          final List<GroupMessage> _result = new ArrayList<GroupMessage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GroupMessage _item;
            _item = new GroupMessage();
            final Integer _tmpRowId;
            if (_cursor.isNull(_cursorIndexOfRowId)) {
              _tmpRowId = null;
            } else {
              _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
            }
            _item.setRowId(_tmpRowId);
            final Integer _tmpMessageType;
            if (_cursor.isNull(_cursorIndexOfMessageType)) {
              _tmpMessageType = null;
            } else {
              _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
            }
            _item.setMessageType(_tmpMessageType);
            final Integer _tmpMuteStatus;
            if (_cursor.isNull(_cursorIndexOfMuteStatus)) {
              _tmpMuteStatus = null;
            } else {
              _tmpMuteStatus = _cursor.getInt(_cursorIndexOfMuteStatus);
            }
            _item.setMuteStatus(_tmpMuteStatus);
            final Integer _tmpForwardChatId;
            if (_cursor.isNull(_cursorIndexOfForwardChatId)) {
              _tmpForwardChatId = null;
            } else {
              _tmpForwardChatId = _cursor.getInt(_cursorIndexOfForwardChatId);
            }
            _item.setForwardChatId(_tmpForwardChatId);
            final Integer _tmpCallStatus;
            if (_cursor.isNull(_cursorIndexOfCallStatus)) {
              _tmpCallStatus = null;
            } else {
              _tmpCallStatus = _cursor.getInt(_cursorIndexOfCallStatus);
            }
            _item.setCallStatus(_tmpCallStatus);
            final Integer _tmpCallerType;
            if (_cursor.isNull(_cursorIndexOfCallerType)) {
              _tmpCallerType = null;
            } else {
              _tmpCallerType = _cursor.getInt(_cursorIndexOfCallerType);
            }
            _item.setCallerType(_tmpCallerType);
            final Integer _tmpCallSenderId;
            if (_cursor.isNull(_cursorIndexOfCallSenderId)) {
              _tmpCallSenderId = null;
            } else {
              _tmpCallSenderId = _cursor.getInt(_cursorIndexOfCallSenderId);
            }
            _item.setCallSenderId(_tmpCallSenderId);
            final Integer _tmpCallStreamId;
            if (_cursor.isNull(_cursorIndexOfCallStreamId)) {
              _tmpCallStreamId = null;
            } else {
              _tmpCallStreamId = _cursor.getInt(_cursorIndexOfCallStreamId);
            }
            _item.setCallStreamId(_tmpCallStreamId);
            _item.setImgNameWhite(_cursor.getString(_cursorIndexOfImgNameWhite));
            final Integer _tmpDefaultImg;
            if (_cursor.isNull(_cursorIndexOfDefaultImg)) {
              _tmpDefaultImg = null;
            } else {
              _tmpDefaultImg = _cursor.getInt(_cursorIndexOfDefaultImg);
            }
            _item.setDefaultImg(_tmpDefaultImg);
            _item.setId(_cursor.getString(_cursorIndexOfId));
            final Integer _tmpChatGroupId;
            if (_cursor.isNull(_cursorIndexOfChatGroupId)) {
              _tmpChatGroupId = null;
            } else {
              _tmpChatGroupId = _cursor.getInt(_cursorIndexOfChatGroupId);
            }
            _item.setChatGroupId(_tmpChatGroupId);
            _item.setGroupName(_cursor.getString(_cursorIndexOfGroupName));
            final Integer _tmpWorkstreamId;
            if (_cursor.isNull(_cursorIndexOfWorkstreamId)) {
              _tmpWorkstreamId = null;
            } else {
              _tmpWorkstreamId = _cursor.getInt(_cursorIndexOfWorkstreamId);
            }
            _item.setWorkstreamId(_tmpWorkstreamId);
            // Parses the stored configuration text back into a list for each matching row.
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfChatConfigurations);
            _item.setChatConfigurations(__databaseConverter.toListChatConfiguration(_tmp));
            final Integer _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getInt(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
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
            _item.setMentionContent(_cursor.getString(_cursorIndexOfMentionContent));
            _item.setMentionUserList(_cursor.getString(_cursorIndexOfMentionUserList));
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfMentionUserListArr);
            _item.setMentionUserListArr(__databaseConverter.toListMentionUser(_tmp_1));
            _item.setMentionColorCode(_cursor.getString(_cursorIndexOfMentionColorCode));
            _item.setMentionInActiveColorCode(_cursor.getString(_cursorIndexOfMentionInActiveColorCode));
            _item.setMentionUnReadColorCode(_cursor.getString(_cursorIndexOfMentionUnReadColorCode));
            final Integer _tmpShareType;
            if (_cursor.isNull(_cursorIndexOfShareType)) {
              _tmpShareType = null;
            } else {
              _tmpShareType = _cursor.getInt(_cursorIndexOfShareType);
            }
            _item.setShareType(_tmpShareType);
            _item.setShareData(_cursor.getString(_cursorIndexOfShareData));
            _item.setBgStartColor(_cursor.getString(_cursorIndexOfBgStartColor));
            _item.setBgEndColor(_cursor.getString(_cursorIndexOfBgEndColor));
            _item.setContent(_cursor.getString(_cursorIndexOfContent));
            final Integer _tmpDeleteFlag;
            if (_cursor.isNull(_cursorIndexOfDeleteFlag)) {
              _tmpDeleteFlag = null;
            } else {
              _tmpDeleteFlag = _cursor.getInt(_cursorIndexOfDeleteFlag);
            }
            _item.setDeleteFlag(_tmpDeleteFlag);
            _item.setDeleteIcon(_cursor.getString(_cursorIndexOfDeleteIcon));
            final Integer _tmpChatCount;
            if (_cursor.isNull(_cursorIndexOfChatCount)) {
              _tmpChatCount = null;
            } else {
              _tmpChatCount = _cursor.getInt(_cursorIndexOfChatCount);
            }
            _item.setChatCount(_tmpChatCount);
            // Same NULL-aware Integer to Boolean step as the other readers.
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfNewChat)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfNewChat);
            }
            final Boolean _tmpNewChat;
            if (_tmp_2 == null) {
              _tmpNewChat = null;
            } else {
              _tmpNewChat = _tmp_2 != 0;
            }
            _item.setNewChat(_tmpNewChat);
            _item.setFileName(_cursor.getString(_cursorIndexOfFileName));
            final Integer _tmpSystemMessage;
            if (_cursor.isNull(_cursorIndexOfSystemMessage)) {
              _tmpSystemMessage = null;
            } else {
              _tmpSystemMessage = _cursor.getInt(_cursorIndexOfSystemMessage);
            }
            _item.setSystemMessage(_tmpSystemMessage);
            _item.setFilePath(_cursor.getString(_cursorIndexOfFilePath));
            _item.setThumbFilePath(_cursor.getString(_cursorIndexOfThumbFilePath));
            _item.setFileType(_cursor.getString(_cursorIndexOfFileType));
            _item.setFileSize(_cursor.getString(_cursorIndexOfFileSize));
            _item.setFileOriginalName(_cursor.getString(_cursorIndexOfFileOriginalName));
            _item.setFileCaption(_cursor.getString(_cursorIndexOfFileCaption));
            _item.setFileExt(_cursor.getString(_cursorIndexOfFileExt));
            _item.setPosterImage(_cursor.getString(_cursorIndexOfPosterImage));
            _item.setOrientation(_cursor.getString(_cursorIndexOfOrientation));
            _item.setCreatedOn(_cursor.getString(_cursorIndexOfCreatedOn));
            _item.setCreatedOnMobile(_cursor.getString(_cursorIndexOfCreatedOnMobile));
            _item.setCreatedOnnew(_cursor.getString(_cursorIndexOfCreatedOnnew));
            _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
            final Integer _tmpAvailability;
            if (_cursor.isNull(_cursorIndexOfAvailability)) {
              _tmpAvailability = null;
            } else {
              _tmpAvailability = _cursor.getInt(_cursorIndexOfAvailability);
            }
            _item.setAvailability(_tmpAvailability);
            _item.setProfileImg(_cursor.getString(_cursorIndexOfProfileImg));
            _item.setUserName(_cursor.getString(_cursorIndexOfUserName));
            _result.add(_item);
          }
          // Posts the filtered list. No match posts an empty list, not null.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query with the two bound arguments when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking version of filterGroupMessageById, with the same workstream and chat group filter. It
   * returns a new list once, with no later updates.
   */
  @Override
  public List<GroupMessage> selectGroupMessage(final Integer workstreamId,
      final Integer chatGroupId) {
    final String _sql = "select * from GroupMessage where workstreamId=? and chatGroupId=?";
    // Pooled two-argument query that is bound, run once and then released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // As in the LiveData form, a null argument binds NULL and the query then matches nothing, so
    // an empty list is returned.
    if (workstreamId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, workstreamId);
    }
    _argIndex = 2;
    if (chatGroupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, chatGroupId);
    }
    // The guard runs after binding but before the cursor is opened, so the check happens before
    // any database work.
    __db.assertNotSuspendingTransaction();
    // Single execution. The cursor is read fully into the list before the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once per call. A missing column raises before the loop.
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
      final int _cursorIndexOfMuteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "muteStatus");
      final int _cursorIndexOfForwardChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardChatId");
      final int _cursorIndexOfCallStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "callStatus");
      final int _cursorIndexOfCallerType = CursorUtil.getColumnIndexOrThrow(_cursor, "callerType");
      final int _cursorIndexOfCallSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "callSenderId");
      final int _cursorIndexOfCallStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "callStreamId");
      final int _cursorIndexOfImgNameWhite = CursorUtil.getColumnIndexOrThrow(_cursor, "imgNameWhite");
      final int _cursorIndexOfDefaultImg = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultImg");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfChatGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatGroupId");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfWorkstreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "workstreamId");
      final int _cursorIndexOfChatConfigurations = CursorUtil.getColumnIndexOrThrow(_cursor, "chatConfigurations");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfGroupIconWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "groupIconWidth");
      final int _cursorIndexOfGroupIconHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "groupIconHeight");
      final int _cursorIndexOfMentionContent = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionContent");
      final int _cursorIndexOfMentionUserList = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionUserList");
      final int _cursorIndexOfMentionUserListArr = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionUserListArr");
      final int _cursorIndexOfMentionColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionColorCode");
      final int _cursorIndexOfMentionInActiveColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionInActiveColorCode");
      final int _cursorIndexOfMentionUnReadColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionUnReadColorCode");
      final int _cursorIndexOfShareType = CursorUtil.getColumnIndexOrThrow(_cursor, "shareType");
      final int _cursorIndexOfShareData = CursorUtil.getColumnIndexOrThrow(_cursor, "shareData");
      final int _cursorIndexOfBgStartColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgStartColor");
      final int _cursorIndexOfBgEndColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgEndColor");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfDeleteFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteFlag");
      final int _cursorIndexOfDeleteIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteIcon");
      final int _cursorIndexOfChatCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chatCount");
      final int _cursorIndexOfNewChat = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewChat");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfSystemMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "systemMessage");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfThumbFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbFilePath");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfFileOriginalName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileOriginalName");
      final int _cursorIndexOfFileCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "fileCaption");
      final int _cursorIndexOfFileExt = CursorUtil.getColumnIndexOrThrow(_cursor, "fileExt");
      final int _cursorIndexOfPosterImage = CursorUtil.getColumnIndexOrThrow(_cursor, "posterImage");
      final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
      final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
      final int _cursorIndexOfCreatedOnMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOnMobile");
      final int _cursorIndexOfCreatedOnnew = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOnnew");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfAvailability = CursorUtil.getColumnIndexOrThrow(_cursor, "availability");
      final int _cursorIndexOfProfileImg = CursorUtil.getColumnIndexOrThrow(_cursor, "profileImg");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      // The list starts at the matching row count. No match gives an empty list.
      final List<GroupMessage> _result = new ArrayList<GroupMessage>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GroupMessage _item;
        _item = new GroupMessage();
        final Integer _tmpRowId;
        if (_cursor.isNull(_cursorIndexOfRowId)) {
          _tmpRowId = null;
        } else {
          _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        }
        _item.setRowId(_tmpRowId);
        final Integer _tmpMessageType;
        if (_cursor.isNull(_cursorIndexOfMessageType)) {
          _tmpMessageType = null;
        } else {
          _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
        }
        _item.setMessageType(_tmpMessageType);
        final Integer _tmpMuteStatus;
        if (_cursor.isNull(_cursorIndexOfMuteStatus)) {
          _tmpMuteStatus = null;
        } else {
          _tmpMuteStatus = _cursor.getInt(_cursorIndexOfMuteStatus);
        }
        _item.setMuteStatus(_tmpMuteStatus);
        final Integer _tmpForwardChatId;
        if (_cursor.isNull(_cursorIndexOfForwardChatId)) {
          _tmpForwardChatId = null;
        } else {
          _tmpForwardChatId = _cursor.getInt(_cursorIndexOfForwardChatId);
        }
        _item.setForwardChatId(_tmpForwardChatId);
        final Integer _tmpCallStatus;
        if (_cursor.isNull(_cursorIndexOfCallStatus)) {
          _tmpCallStatus = null;
        } else {
          _tmpCallStatus = _cursor.getInt(_cursorIndexOfCallStatus);
        }
        _item.setCallStatus(_tmpCallStatus);
        final Integer _tmpCallerType;
        if (_cursor.isNull(_cursorIndexOfCallerType)) {
          _tmpCallerType = null;
        } else {
          _tmpCallerType = _cursor.getInt(_cursorIndexOfCallerType);
        }
        _item.setCallerType(_tmpCallerType);
        final Integer _tmpCallSenderId;
        if (_cursor.isNull(_cursorIndexOfCallSenderId)) {
          _tmpCallSenderId = null;
        } else {
          _tmpCallSenderId = _cursor.getInt(_cursorIndexOfCallSenderId);
        }
        _item.setCallSenderId(_tmpCallSenderId);
        final Integer _tmpCallStreamId;
        if (_cursor.isNull(_cursorIndexOfCallStreamId)) {
          _tmpCallStreamId = null;
        } else {
          _tmpCallStreamId = _cursor.getInt(_cursorIndexOfCallStreamId);
        }
        _item.setCallStreamId(_tmpCallStreamId);
        _item.setImgNameWhite(_cursor.getString(_cursorIndexOfImgNameWhite));
        final Integer _tmpDefaultImg;
        if (_cursor.isNull(_cursorIndexOfDefaultImg)) {
          _tmpDefaultImg = null;
        } else {
          _tmpDefaultImg = _cursor.getInt(_cursorIndexOfDefaultImg);
        }
        _item.setDefaultImg(_tmpDefaultImg);
        _item.setId(_cursor.getString(_cursorIndexOfId));
        final Integer _tmpChatGroupId;
        if (_cursor.isNull(_cursorIndexOfChatGroupId)) {
          _tmpChatGroupId = null;
        } else {
          _tmpChatGroupId = _cursor.getInt(_cursorIndexOfChatGroupId);
        }
        _item.setChatGroupId(_tmpChatGroupId);
        _item.setGroupName(_cursor.getString(_cursorIndexOfGroupName));
        final Integer _tmpWorkstreamId;
        if (_cursor.isNull(_cursorIndexOfWorkstreamId)) {
          _tmpWorkstreamId = null;
        } else {
          _tmpWorkstreamId = _cursor.getInt(_cursorIndexOfWorkstreamId);
        }
        _item.setWorkstreamId(_tmpWorkstreamId);
        // Converter step identical to the other readers, so a configuration written by insert or
        // update comes back as the same list.
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfChatConfigurations);
        _item.setChatConfigurations(__databaseConverter.toListChatConfiguration(_tmp));
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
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
        _item.setMentionContent(_cursor.getString(_cursorIndexOfMentionContent));
        _item.setMentionUserList(_cursor.getString(_cursorIndexOfMentionUserList));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfMentionUserListArr);
        _item.setMentionUserListArr(__databaseConverter.toListMentionUser(_tmp_1));
        _item.setMentionColorCode(_cursor.getString(_cursorIndexOfMentionColorCode));
        _item.setMentionInActiveColorCode(_cursor.getString(_cursorIndexOfMentionInActiveColorCode));
        _item.setMentionUnReadColorCode(_cursor.getString(_cursorIndexOfMentionUnReadColorCode));
        final Integer _tmpShareType;
        if (_cursor.isNull(_cursorIndexOfShareType)) {
          _tmpShareType = null;
        } else {
          _tmpShareType = _cursor.getInt(_cursorIndexOfShareType);
        }
        _item.setShareType(_tmpShareType);
        _item.setShareData(_cursor.getString(_cursorIndexOfShareData));
        _item.setBgStartColor(_cursor.getString(_cursorIndexOfBgStartColor));
        _item.setBgEndColor(_cursor.getString(_cursorIndexOfBgEndColor));
        _item.setContent(_cursor.getString(_cursorIndexOfContent));
        final Integer _tmpDeleteFlag;
        if (_cursor.isNull(_cursorIndexOfDeleteFlag)) {
          _tmpDeleteFlag = null;
        } else {
          _tmpDeleteFlag = _cursor.getInt(_cursorIndexOfDeleteFlag);
        }
        _item.setDeleteFlag(_tmpDeleteFlag);
        _item.setDeleteIcon(_cursor.getString(_cursorIndexOfDeleteIcon));
        final Integer _tmpChatCount;
        if (_cursor.isNull(_cursorIndexOfChatCount)) {
          _tmpChatCount = null;
        } else {
          _tmpChatCount = _cursor.getInt(_cursorIndexOfChatCount);
        }
        _item.setChatCount(_tmpChatCount);
        // NULL isNewChat stays null, and any non-zero value becomes true.
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfNewChat)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfNewChat);
        }
        final Boolean _tmpNewChat;
        if (_tmp_2 == null) {
          _tmpNewChat = null;
        } else {
          _tmpNewChat = _tmp_2 != 0;
        }
        _item.setNewChat(_tmpNewChat);
        _item.setFileName(_cursor.getString(_cursorIndexOfFileName));
        final Integer _tmpSystemMessage;
        if (_cursor.isNull(_cursorIndexOfSystemMessage)) {
          _tmpSystemMessage = null;
        } else {
          _tmpSystemMessage = _cursor.getInt(_cursorIndexOfSystemMessage);
        }
        _item.setSystemMessage(_tmpSystemMessage);
        _item.setFilePath(_cursor.getString(_cursorIndexOfFilePath));
        _item.setThumbFilePath(_cursor.getString(_cursorIndexOfThumbFilePath));
        _item.setFileType(_cursor.getString(_cursorIndexOfFileType));
        _item.setFileSize(_cursor.getString(_cursorIndexOfFileSize));
        _item.setFileOriginalName(_cursor.getString(_cursorIndexOfFileOriginalName));
        _item.setFileCaption(_cursor.getString(_cursorIndexOfFileCaption));
        _item.setFileExt(_cursor.getString(_cursorIndexOfFileExt));
        _item.setPosterImage(_cursor.getString(_cursorIndexOfPosterImage));
        _item.setOrientation(_cursor.getString(_cursorIndexOfOrientation));
        _item.setCreatedOn(_cursor.getString(_cursorIndexOfCreatedOn));
        _item.setCreatedOnMobile(_cursor.getString(_cursorIndexOfCreatedOnMobile));
        _item.setCreatedOnnew(_cursor.getString(_cursorIndexOfCreatedOnnew));
        _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
        final Integer _tmpAvailability;
        if (_cursor.isNull(_cursorIndexOfAvailability)) {
          _tmpAvailability = null;
        } else {
          _tmpAvailability = _cursor.getInt(_cursorIndexOfAvailability);
        }
        _item.setAvailability(_tmpAvailability);
        _item.setProfileImg(_cursor.getString(_cursorIndexOfProfileImg));
        _item.setUserName(_cursor.getString(_cursorIndexOfUserName));
        _result.add(_item);
      }
      // Returned from inside the try. The finally block closes the cursor and releases the query
      // before the caller sees the list.
      return _result;
    } finally {
      // Both cleanups run even if a converter call throws while rows are mapped.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first message matching workstream, chat group and type, or null if none match.
   * Without an ORDER BY, which row counts as first when several match is up to SQLite.
   */
  @Override
  public GroupMessage selectGroupMessageData(final Integer workStreamId, final Integer chatId,
      final Integer typeId) {
    final String _sql = "select * from GroupMessage where workstreamId=? and chatGroupId=? and type=?";
    // Three-argument pooled query. Its filter is the same as deleteGroupChatByAll's.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Binds workStreamId at position 1, then chatId at 2 and typeId at 3. For arguments 5, 12 and
    // 3 the query selects rows with workstreamId 5, chatGroupId 12 and type 3.
    int _argIndex = 1;
    if (workStreamId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, workStreamId);
    }
    _argIndex = 2;
    if (chatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, chatId);
    }
    // The type argument fills the third placeholder. A null typeId binds NULL, so the method
    // returns null.
    _argIndex = 3;
    if (typeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, typeId);
    }
    // Blocking read, so the same guard against a suspending transaction applies.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All 51 column indexes are resolved even though at most one row is read. A missing column
      // throws before the row check.
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
      final int _cursorIndexOfMuteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "muteStatus");
      final int _cursorIndexOfForwardChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardChatId");
      final int _cursorIndexOfCallStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "callStatus");
      final int _cursorIndexOfCallerType = CursorUtil.getColumnIndexOrThrow(_cursor, "callerType");
      final int _cursorIndexOfCallSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "callSenderId");
      final int _cursorIndexOfCallStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "callStreamId");
      final int _cursorIndexOfImgNameWhite = CursorUtil.getColumnIndexOrThrow(_cursor, "imgNameWhite");
      final int _cursorIndexOfDefaultImg = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultImg");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfChatGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatGroupId");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfWorkstreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "workstreamId");
      final int _cursorIndexOfChatConfigurations = CursorUtil.getColumnIndexOrThrow(_cursor, "chatConfigurations");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfGroupIconWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "groupIconWidth");
      final int _cursorIndexOfGroupIconHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "groupIconHeight");
      final int _cursorIndexOfMentionContent = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionContent");
      final int _cursorIndexOfMentionUserList = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionUserList");
      final int _cursorIndexOfMentionUserListArr = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionUserListArr");
      final int _cursorIndexOfMentionColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionColorCode");
      final int _cursorIndexOfMentionInActiveColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionInActiveColorCode");
      final int _cursorIndexOfMentionUnReadColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionUnReadColorCode");
      final int _cursorIndexOfShareType = CursorUtil.getColumnIndexOrThrow(_cursor, "shareType");
      final int _cursorIndexOfShareData = CursorUtil.getColumnIndexOrThrow(_cursor, "shareData");
      final int _cursorIndexOfBgStartColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgStartColor");
      final int _cursorIndexOfBgEndColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgEndColor");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfDeleteFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteFlag");
      final int _cursorIndexOfDeleteIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteIcon");
      final int _cursorIndexOfChatCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chatCount");
      final int _cursorIndexOfNewChat = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewChat");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfSystemMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "systemMessage");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfThumbFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbFilePath");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfFileOriginalName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileOriginalName");
      final int _cursorIndexOfFileCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "fileCaption");
      final int _cursorIndexOfFileExt = CursorUtil.getColumnIndexOrThrow(_cursor, "fileExt");
      final int _cursorIndexOfPosterImage = CursorUtil.getColumnIndexOrThrow(_cursor, "posterImage");
      final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
      final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
      final int _cursorIndexOfCreatedOnMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOnMobile");
      final int _cursorIndexOfCreatedOnnew = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOnnew");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfAvailability = CursorUtil.getColumnIndexOrThrow(_cursor, "availability");
      final int _cursorIndexOfProfileImg = CursorUtil.getColumnIndexOrThrow(_cursor, "profileImg");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      // Assigned exactly once on each path below: a filled object when a row exists, null
      // otherwise.
      final GroupMessage _result;
      // Only the first row is mapped. Any further matching rows stay unread and are dropped when
      // the cursor closes.
      if (_cursor.moveToFirst()) {
        _result = new GroupMessage();
        final Integer _tmpRowId;
        if (_cursor.isNull(_cursorIndexOfRowId)) {
          _tmpRowId = null;
        } else {
          _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        }
        // Fields are copied with the same null-aware reads as the list methods, so a NULL rowId
        // stays null.
        _result.setRowId(_tmpRowId);
        final Integer _tmpMessageType;
        if (_cursor.isNull(_cursorIndexOfMessageType)) {
          _tmpMessageType = null;
        } else {
          _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
        }
        _result.setMessageType(_tmpMessageType);
        final Integer _tmpMuteStatus;
        if (_cursor.isNull(_cursorIndexOfMuteStatus)) {
          _tmpMuteStatus = null;
        } else {
          _tmpMuteStatus = _cursor.getInt(_cursorIndexOfMuteStatus);
        }
        _result.setMuteStatus(_tmpMuteStatus);
        final Integer _tmpForwardChatId;
        if (_cursor.isNull(_cursorIndexOfForwardChatId)) {
          _tmpForwardChatId = null;
        } else {
          _tmpForwardChatId = _cursor.getInt(_cursorIndexOfForwardChatId);
        }
        _result.setForwardChatId(_tmpForwardChatId);
        final Integer _tmpCallStatus;
        if (_cursor.isNull(_cursorIndexOfCallStatus)) {
          _tmpCallStatus = null;
        } else {
          _tmpCallStatus = _cursor.getInt(_cursorIndexOfCallStatus);
        }
        _result.setCallStatus(_tmpCallStatus);
        final Integer _tmpCallerType;
        if (_cursor.isNull(_cursorIndexOfCallerType)) {
          _tmpCallerType = null;
        } else {
          _tmpCallerType = _cursor.getInt(_cursorIndexOfCallerType);
        }
        _result.setCallerType(_tmpCallerType);
        final Integer _tmpCallSenderId;
        if (_cursor.isNull(_cursorIndexOfCallSenderId)) {
          _tmpCallSenderId = null;
        } else {
          _tmpCallSenderId = _cursor.getInt(_cursorIndexOfCallSenderId);
        }
        _result.setCallSenderId(_tmpCallSenderId);
        final Integer _tmpCallStreamId;
        if (_cursor.isNull(_cursorIndexOfCallStreamId)) {
          _tmpCallStreamId = null;
        } else {
          _tmpCallStreamId = _cursor.getInt(_cursorIndexOfCallStreamId);
        }
        _result.setCallStreamId(_tmpCallStreamId);
        _result.setImgNameWhite(_cursor.getString(_cursorIndexOfImgNameWhite));
        final Integer _tmpDefaultImg;
        if (_cursor.isNull(_cursorIndexOfDefaultImg)) {
          _tmpDefaultImg = null;
        } else {
          _tmpDefaultImg = _cursor.getInt(_cursorIndexOfDefaultImg);
        }
        _result.setDefaultImg(_tmpDefaultImg);
        _result.setId(_cursor.getString(_cursorIndexOfId));
        final Integer _tmpChatGroupId;
        if (_cursor.isNull(_cursorIndexOfChatGroupId)) {
          _tmpChatGroupId = null;
        } else {
          _tmpChatGroupId = _cursor.getInt(_cursorIndexOfChatGroupId);
        }
        _result.setChatGroupId(_tmpChatGroupId);
        _result.setGroupName(_cursor.getString(_cursorIndexOfGroupName));
        final Integer _tmpWorkstreamId;
        if (_cursor.isNull(_cursorIndexOfWorkstreamId)) {
          _tmpWorkstreamId = null;
        } else {
          _tmpWorkstreamId = _cursor.getInt(_cursorIndexOfWorkstreamId);
        }
        _result.setWorkstreamId(_tmpWorkstreamId);
        // Stored configuration text becomes a list again through the shared converter.
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfChatConfigurations);
        _result.setChatConfigurations(__databaseConverter.toListChatConfiguration(_tmp));
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final Integer _tmpGroupIconWidth;
        if (_cursor.isNull(_cursorIndexOfGroupIconWidth)) {
          _tmpGroupIconWidth = null;
        } else {
          _tmpGroupIconWidth = _cursor.getInt(_cursorIndexOfGroupIconWidth);
        }
        _result.setGroupIconWidth(_tmpGroupIconWidth);
        final Integer _tmpGroupIconHeight;
        if (_cursor.isNull(_cursorIndexOfGroupIconHeight)) {
          _tmpGroupIconHeight = null;
        } else {
          _tmpGroupIconHeight = _cursor.getInt(_cursorIndexOfGroupIconHeight);
        }
        _result.setGroupIconHeight(_tmpGroupIconHeight);
        _result.setMentionContent(_cursor.getString(_cursorIndexOfMentionContent));
        _result.setMentionUserList(_cursor.getString(_cursorIndexOfMentionUserList));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfMentionUserListArr);
        _result.setMentionUserListArr(__databaseConverter.toListMentionUser(_tmp_1));
        _result.setMentionColorCode(_cursor.getString(_cursorIndexOfMentionColorCode));
        _result.setMentionInActiveColorCode(_cursor.getString(_cursorIndexOfMentionInActiveColorCode));
        _result.setMentionUnReadColorCode(_cursor.getString(_cursorIndexOfMentionUnReadColorCode));
        final Integer _tmpShareType;
        if (_cursor.isNull(_cursorIndexOfShareType)) {
          _tmpShareType = null;
        } else {
          _tmpShareType = _cursor.getInt(_cursorIndexOfShareType);
        }
        _result.setShareType(_tmpShareType);
        _result.setShareData(_cursor.getString(_cursorIndexOfShareData));
        _result.setBgStartColor(_cursor.getString(_cursorIndexOfBgStartColor));
        _result.setBgEndColor(_cursor.getString(_cursorIndexOfBgEndColor));
        _result.setContent(_cursor.getString(_cursorIndexOfContent));
        final Integer _tmpDeleteFlag;
        if (_cursor.isNull(_cursorIndexOfDeleteFlag)) {
          _tmpDeleteFlag = null;
        } else {
          _tmpDeleteFlag = _cursor.getInt(_cursorIndexOfDeleteFlag);
        }
        _result.setDeleteFlag(_tmpDeleteFlag);
        _result.setDeleteIcon(_cursor.getString(_cursorIndexOfDeleteIcon));
        final Integer _tmpChatCount;
        if (_cursor.isNull(_cursorIndexOfChatCount)) {
          _tmpChatCount = null;
        } else {
          _tmpChatCount = _cursor.getInt(_cursorIndexOfChatCount);
        }
        _result.setChatCount(_tmpChatCount);
        // Two-step read of isNewChat: NULL stays null, and otherwise non-zero means true.
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfNewChat)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfNewChat);
        }
        final Boolean _tmpNewChat;
        if (_tmp_2 == null) {
          _tmpNewChat = null;
        } else {
          _tmpNewChat = _tmp_2 != 0;
        }
        _result.setNewChat(_tmpNewChat);
        _result.setFileName(_cursor.getString(_cursorIndexOfFileName));
        final Integer _tmpSystemMessage;
        if (_cursor.isNull(_cursorIndexOfSystemMessage)) {
          _tmpSystemMessage = null;
        } else {
          _tmpSystemMessage = _cursor.getInt(_cursorIndexOfSystemMessage);
        }
        _result.setSystemMessage(_tmpSystemMessage);
        _result.setFilePath(_cursor.getString(_cursorIndexOfFilePath));
        _result.setThumbFilePath(_cursor.getString(_cursorIndexOfThumbFilePath));
        _result.setFileType(_cursor.getString(_cursorIndexOfFileType));
        _result.setFileSize(_cursor.getString(_cursorIndexOfFileSize));
        _result.setFileOriginalName(_cursor.getString(_cursorIndexOfFileOriginalName));
        _result.setFileCaption(_cursor.getString(_cursorIndexOfFileCaption));
        _result.setFileExt(_cursor.getString(_cursorIndexOfFileExt));
        _result.setPosterImage(_cursor.getString(_cursorIndexOfPosterImage));
        _result.setOrientation(_cursor.getString(_cursorIndexOfOrientation));
        _result.setCreatedOn(_cursor.getString(_cursorIndexOfCreatedOn));
        _result.setCreatedOnMobile(_cursor.getString(_cursorIndexOfCreatedOnMobile));
        _result.setCreatedOnnew(_cursor.getString(_cursorIndexOfCreatedOnnew));
        _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
        final Integer _tmpAvailability;
        if (_cursor.isNull(_cursorIndexOfAvailability)) {
          _tmpAvailability = null;
        } else {
          _tmpAvailability = _cursor.getInt(_cursorIndexOfAvailability);
        }
        _result.setAvailability(_tmpAvailability);
        _result.setProfileImg(_cursor.getString(_cursorIndexOfProfileImg));
        _result.setUserName(_cursor.getString(_cursorIndexOfUserName));
      } else {
        // No matching row gives null rather than an empty GroupMessage, so callers must check for
        // null.
        _result = null;
      }
      // Returned inside the try. The cursor is closed and the query released by the finally block
      // before control reaches the caller.
      return _result;
    } finally {
      // Runs on both paths, after a hit or a miss, so the pooled query is always returned once.
      _cursor.close();
      _statement.release();
    }
  }
}
