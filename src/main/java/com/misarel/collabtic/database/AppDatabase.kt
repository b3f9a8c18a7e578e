/*
 * Builds and holds the app's single Room database of nine entity tables, with one DAO per table
 * and Gson-based column converters from DatabaseConverter. initialize must run before any
 * getInstance call, because getInstance reads a lateinit field and throws
 * UninitializedPropertyAccessException until it is set. A version 11 or 12 database is upgraded
 * through the two migrations in order. Any other older version has no migration path, so it is
 * dropped and recreated empty.
 */
package com.misarel.collabtic.database

import android.content.Context
import android.util.Log
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.misarel.collabtic.database.daos.EscalationChatDao
import com.misarel.collabtic.database.daos.GroupMessageDao
import com.misarel.collabtic.database.daos.GroupMessageListDao
import com.misarel.collabtic.database.daos.MyStuffDataDao
import com.misarel.collabtic.database.daos.NewThreadDraftDao
import com.misarel.collabtic.database.daos.ProfanityDao
import com.misarel.collabtic.database.daos.ThreadReplyDao
import com.misarel.collabtic.database.daos.WorkStreamChatDao
import com.misarel.collabtic.database.daos.WorkstreamDatumDao
import com.misarel.collabtic.database.entities.EscalationChatEntity
import com.misarel.collabtic.database.entities.GroupMessageEntity
import com.misarel.collabtic.database.entities.GroupMessageListEntity
import com.misarel.collabtic.database.entities.MyStuffDataEntity
import com.misarel.collabtic.database.entities.NewThreadDraftEntity
import com.misarel.collabtic.database.entities.ProfanityEntity
import com.misarel.collabtic.database.entities.ThreadReplyEntity
import com.misarel.collabtic.database.entities.WorkstreamChatEntity
import com.misarel.collabtic.database.entities.WorkstreamDatumEntity

/**
 * Adding or changing an entity here changes the schema, so version must rise with a matching
 * migration, or the destructive fallback wipes existing data on upgrade. exportSchema false means
 * no schema file is written.
 */
@Database(entities = [WorkstreamDatumEntity::class, EscalationChatEntity::class
    ,WorkstreamChatEntity::class,NewThreadDraftEntity::class,
    MyStuffDataEntity::class, ThreadReplyEntity::class,
    GroupMessageListEntity::class, GroupMessageEntity::class, ProfanityEntity::class], version = 13, exportSchema = false)
/**
 * Registered at database level, so every entity and DAO of this database can use these converters.
 */
@TypeConverters(DatabaseConverter::class)
abstract class AppDatabase : RoomDatabase() {

    /**
     * Room generates the implementation behind each abstract DAO getter.
     */
    abstract val workStreamDao: WorkstreamDatumDao
    abstract val workStreamChatDao: WorkStreamChatDao
    abstract val escalationChatDao: EscalationChatDao
    abstract val newThreadDraftDao: NewThreadDraftDao
    abstract val myStuffDataDao: MyStuffDataDao
    abstract val threadReplyDao: ThreadReplyDao
    abstract val groupMessageListDao: GroupMessageListDao
    abstract val groupMessageDao: GroupMessageDao
    abstract val profanityDao: ProfanityDao


    companion object {

        private lateinit var mAppDatabase: AppDatabase

        fun initialize(context: Context) {
            // The lock keeps two concurrent calls from building at the same moment, but a second
            // call still replaces the earlier instance with a newly built one.
            synchronized(AppDatabase::class.java) {
                // Room tries the registered migrations first, and fallbackToDestructiveMigration
                // drops all tables only when no chain reaches version 13. For example, a version
                // 11 database runs MIGRATION_11_12 and then MIGRATION_12_13.
                mAppDatabase = Room.databaseBuilder(context, AppDatabase::class.java, "collabtic.db").fallbackToDestructiveMigration()
                        .addMigrations(MIGRATION_11_12, MIGRATION_12_13)
                        .build()
            }
        }

        fun getInstance(): AppDatabase {
            return mAppDatabase
        }

        private val MIGRATION_11_12: Migration = object : Migration(11, 12) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Log.d("Collabtic","AppDatabase MIGRATION_11_12 migrate")
                // Column names and types must match what Room expects for GroupMessageEntity,
                // because Room checks the schema after migrating and fails the open on any
                // difference.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS GroupMessage (rowId INTEGER PRIMARY KEY AUTOINCREMENT, imgNameWhite TEXT, defaultImg INTEGER, id TEXT, chatGroupId INTEGER, groupName TEXT, workstreamId INTEGER, type INTEGER, content TEXT, deleteFlag INTEGER, deleteIcon TEXT, chatCount INTEGER, isNewChat INTEGER, fileName TEXT, systemMessage INTEGER, filePath TEXT, thumbFilePath TEXT, fileType TEXT, fileSize TEXT, fileOriginalName TEXT, fileExt TEXT, posterImage TEXT, orientation TEXT, createdOn TEXT, createdOnMobile TEXT, createdOnnew TEXT, userId TEXT, availability INTEGER, profileImg TEXT, userName TEXT)"
                )
                // The DEFAULT clause gives rows already in chat 0 in the new chatGroupId and
                // chatType columns.
                database.execSQL(
                    "alter table chat add column " +
                            "chatGroupId INTEGER DEFAULT 0"
                )

                database.execSQL(
                    "alter table chat add column " +
                            "chatType INTEGER DEFAULT 0"
                )
                Log.d("Collabtic","AppDatabase MIGRATION_11_12 migrate successful")
            }
        }

        private val MIGRATION_12_13: Migration = object : Migration(12, 13) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Log.d("Collabtic","AppDatabase MIGRATION_12_13 migrate")
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS profanity (rowId INTEGER PRIMARY KEY AUTOINCREMENT, profanityWord TEXT)"
                )
                // The column has no default, so existing chat rows get NULL here.
                database.execSQL(
                    "alter table chat add column " +
                            "mentionUserList TEXT"
                )

            }
        }
    }

}
