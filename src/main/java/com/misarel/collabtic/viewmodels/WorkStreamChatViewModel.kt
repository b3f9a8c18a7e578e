/*
 * Keeps the chat rows of one workstream chat group in the local database and exposes them as
 * observable data. registerLiveObserver binds a DAO LiveData query to a forever observer, which
 * reposts each emitted list into workStreamChatEntity. Any row written by the other methods
 * therefore comes back through that field. The write methods hand their DAO work to
 * DatabaseRunner.post and mostly follow one pattern: look up a row, fall back to a new
 * WorkStreamChatEntity, fill its fields, then insert or update depending on rowId. onCleared
 * detaches the observer.
 */
package com.misarel.collabtic.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.misarel.collabtic.database.AppDatabase
import com.misarel.collabtic.database.DatabaseRunner
import com.misarel.collabtic.database.daos.WorkStreamChatDao
import com.misarel.collabtic.database.entities.WorkStreamChatEntity
import com.misarel.collabtic.model.pojo.GroupChatMessage
import com.misarel.collabtic.model.pojo.MentionUserKt
import com.misarel.collabtic.model.request.Addfiles
import com.misarel.collabtic.utility.DeviceUtil

class WorkStreamChatViewModel : ViewModel() {

    /**
     * Assigned only in registerLiveObserver; it holds the DAO query that the forever observer is
     * attached to.
     */
    private lateinit var workStreamChatLive: LiveData<List<WorkStreamChatEntity>>
    /**
     * Typed as MutableLiveData but built as a MediatorLiveData with no sources added, so its only
     * input is the postValue call in observe.
     */
    val workStreamChatEntity: MutableLiveData<List<WorkStreamChatEntity>> = MediatorLiveData()

    private val mWorkStreamChatDao: WorkStreamChatDao = AppDatabase.getInstance().workStreamChatDao

    // Same instance is needed for observeForever and removeObserver
    private val liveObserver = Observer<List<WorkStreamChatEntity>> { observe(it) }


    fun registerLiveObserver(workStreamId: String?, chatGroupId: Int) {
        // Each call reassigns the query for the given workstream and group. observeForever keeps
        // the observer active regardless of any lifecycle owner until onCleared removes it.
        workStreamChatLive = mWorkStreamChatDao.getWorkStreamChatLive(workStreamId, chatGroupId)
        workStreamChatLive.observeForever(liveObserver)
    }

    private fun observe(list: List<WorkStreamChatEntity>?) {
        // postValue may be called from any thread and delivers the list on the main thread, so
        // observers of workStreamChatEntity receive it there.
        workStreamChatEntity.postValue(list)
    }

    fun updateDownloadStarted(workStreamId: String?, chatGroupId: Int) {
        try {
            DatabaseRunner.post {
                val unSentMessages =
                    mWorkStreamChatDao.getWorkStreamChat(
                        workStreamId,
                        chatGroupId,
                        1,
                        2
                    )
                // Each row returned by the query is stamped with the given workstream and group
                // and marked isUploading. It is then written back, inserted when it has no rowId
                // and updated otherwise.
                unSentMessages.forEach { it.apply {
                    this.workStreamId = workStreamId
                    this.chatGroupId = chatGroupId
                    isUploading = true
                    if (rowId == null) {
                        mWorkStreamChatDao.insert(this)
                    } else {
                        mWorkStreamChatDao.update(this)
                    }
                } }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun update(
        workStreamId: String?,
        message: String?,
        threadImages: ArrayList<Addfiles>?,
        chatGroupId: Int,
        chatType: Int,
        mentionUserList: ArrayList<MentionUserKt>?,
        draftType: Int,
        initialMessageId1: String,
        bAttachment: Boolean
    ) {
        DatabaseRunner.post {

            /************************************************
             * Insert / update Message
             *************************************************/
            try {
                // Only when draftType is 1 are earlier rows cleared first. With bAttachment set,
                // every row of this workstream, group and draftType is deleted. Otherwise only the
                // messageType 3 (text) rows are deleted, and attachment rows stay.
                if (draftType == 1) {
                    if (bAttachment) {
                        mWorkStreamChatDao.deleteChatByWorkstream(
                            workStreamId,
                            chatGroupId,
                            draftType
                        )
                    } else {
                        mWorkStreamChatDao.deleteChatByDraftMessageType(
                            workStreamId,
                            chatGroupId,
                            draftType, 3
                        )
                    }
                }
                // A null or empty message skips the text row, but the attachment step below still
                // runs.
                if (message?.isNotEmpty()==true) {
                    (mWorkStreamChatDao.getWorkStreamChatById(
                        workStreamId,
                        chatGroupId,
                        draftType,
                        3,
                        initialMessageId1
                    ).firstOrNull() ?: WorkStreamChatEntity()).apply {
                        // Text rows carry an empty Addfiles rather than a null attachment.
                        attachment = Addfiles("", 0, "", false, "", "", "", "", "", "", "", "", 0)
                        this.workStreamId = workStreamId
                        this.message = message
                        this.chatGroupId = chatGroupId
                        this.chatType = chatType
                        this.mentionUserList = mentionUserList
                        messageType = 3
                        this.draftType = draftType
                        this.initialMessageId = initialMessageId1
                        groupChatMessage = DeviceUtil.getEmptyGroupChat()
                        // The same rowId check as in updateDownloadStarted decides between insert
                        // and update.
                        if (rowId == null) {
                            mWorkStreamChatDao.insert(this)
                        } else {
                            mWorkStreamChatDao.update(this)
                        }
                    }
                }
            } catch (ex: Exception) {
                // This try covers only the text step. A failure here is printed, and the
                // attachment step still runs.
                ex.printStackTrace()
            }


            /************************************************
             * Insert / update multiple attachment
             *************************************************/
            try {
                // A null threadImages throws here, lands in the catch below and writes no
                // attachment rows. The text row above was already handled under its own try.
                if (threadImages?.isNotEmpty()!!) {
                    // One clock reading per batch plus the file's index: files of one batch no
                    // longer share a millisecond id and overwrite each other's row.
                    val batchTime = System.currentTimeMillis()
                    // For example, with batchTime 1000 and three files, the ids are "1000", "1001"
                    // and "1002". Each id is looked up with messageType 2, so a file is updated in
                    // place only if a row with that exact id already exists.
                    threadImages!!.forEachIndexed { index, file ->
                        val msgId = (batchTime + index).toString()
                        ((mWorkStreamChatDao.getWorkStreamChatById(
                            workStreamId,
                            chatGroupId,
                            draftType,
                            2,
                            msgId
                        ).firstOrNull()
                            ?: WorkStreamChatEntity()).apply {
                            // Each file becomes its own row with messageType 2 and an empty
                            // message text, sharing the caller's chatType and mention list.
                            attachment = file
                            this.workStreamId = workStreamId
                            this.message = ""
                            this.chatGroupId = chatGroupId
                            this.chatType = chatType
                            this.mentionUserList = mentionUserList
                            messageType = 2
                            this.draftType = draftType
                            initialMessageId = msgId
                            groupChatMessage = DeviceUtil.getEmptyGroupChat()
                            if (rowId == null) {
                                mWorkStreamChatDao.insert(this)
                            } else {
                                mWorkStreamChatDao.update(this)
                            }
                        })
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    fun deleteChatByDraftMessageType(
        workStreamId: String?,
        chatGroupId: Int,
        draftType: Int,
        messageType: Int
    ) {
        try {
            DatabaseRunner.post {
                // Removes every row matching the workstream, group, draftType and messageType,
                // whatever its initialMessageId.
                mWorkStreamChatDao.deleteChatByDraftMessageType(
                    workStreamId,
                    chatGroupId,
                    draftType,
                    messageType
                )
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun deletePostedChat(
        workStreamId: String?,
        chatGroupId: Int,
        draftType: Int,
        initialMessageId: String
    ) {
        try {
            DatabaseRunner.post {
                // Unlike deleteChatByDraftMessageType, this narrows the delete to one
                // initialMessageId within the workstream, group and draftType.
                mWorkStreamChatDao.deletePostedChat(
                    workStreamId,
                    chatGroupId,
                    draftType,
                    initialMessageId
                )
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onCleared() {
        // Skipped if registerLiveObserver was never called, because workStreamChatLive is still
        // uninitialized.
        if (::workStreamChatLive.isInitialized) workStreamChatLive.removeObserver(liveObserver)
        // The observer is removed before super.onCleared so it stops feeding workStreamChatEntity
        // once the ViewModel is cleared.
        super.onCleared()
    }

    /**
     * The expression body returns whatever DatabaseRunner.post returns. draftType is fixed at 2
     * for every row this method touches, and the row's messageType comes from the caller.
     */
    fun updateForwardShareMsg(
        workStreamId: String?,
        message: String?,
        threadImages: ArrayList<Addfiles>?,
        chatGroupId: Int,
        chatType: Int,
        mentionUserList: ArrayList<MentionUserKt>?,
        messageType: Int,
        initialMessageId1: String,
        mForwardGroupChat: GroupChatMessage?
    ) = DatabaseRunner.post {

        try {
            // Clears all draftType 2 rows of this messageType for the workstream and group before
            // the single forwarded row is written.
            mWorkStreamChatDao.deleteChatByDraftMessageType(
                workStreamId,
                chatGroupId,
                2,
                messageType
            )
            (mWorkStreamChatDao.getWorkStreamChatById(
                workStreamId,
                chatGroupId,
                2,
                messageType,
                initialMessageId1
            ).firstOrNull() ?: WorkStreamChatEntity()).apply {
                attachment = Addfiles("", 0, "", false, "", "", "", "", "", "", "", "", 0)
                this.workStreamId = workStreamId
                this.message = message
                this.chatGroupId = chatGroupId
                this.chatType = chatType
                this.mentionUserList = mentionUserList
                this.messageType = messageType
                this.draftType = 2
                this.initialMessageId = initialMessageId1
                // Unlike update, the row keeps the forwarded GroupChatMessage instead of
                // DeviceUtil.getEmptyGroupChat(), so the original message travels with the row.
                this.groupChatMessage = mForwardGroupChat
                if (rowId == null) {
                    mWorkStreamChatDao.insert(this)
                } else {
                    mWorkStreamChatDao.update(this)
                }
            }
        } catch (ex: Exception) {
            // Any failure in the delete, lookup or write is printed and swallowed, so the caller
            // gets no error signal.
            ex.printStackTrace()
        }
    }

}
