/*
 * Mirrors the stored messages of one group chat as LiveData and writes server messages into them.
 * registerLiveObserver binds a DAO live query for one workstream, group and chat type to
 * groupMessageListEntity. update upserts incoming messages, while deleteGroupMessageList trims or
 * clears the stored rows. Both run on DatabaseRunner, and the live query relays their changes to
 * observers.
 */
package com.misarel.collabtic.viewmodels

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.misarel.collabtic.database.AppDatabase
import com.misarel.collabtic.database.DatabaseRunner
import com.misarel.collabtic.database.daos.GroupMessageListDao
import com.misarel.collabtic.database.entities.GroupMessageListEntity
import com.misarel.collabtic.model.pojo.GroupChatMessage

class GroupMessageListViewModel : ViewModel() {

    /**
     * Fed by postValue from the forever-observer, so it can be updated from any thread.
     */
    val groupMessageListEntity: MutableLiveData<List<GroupMessageListEntity>> = MediatorLiveData()
    private lateinit var groupMessageListLive: LiveData<List<GroupMessageListEntity>>
    private val groupMessageListObserver = Observer<List<GroupMessageListEntity>> { observe(it) }

    private val mGroupMessageListDao: GroupMessageListDao =
        AppDatabase.getInstance().groupMessageListDao

    /**
     * The observer attached here is removed in onCleared, which skips the removal when this was
     * never called.
     */
    fun registerLiveObserver(
        workStreamId: String?,
        chatGroupId: Int,
        chatType: Int
    ) {
        groupMessageListLive = mGroupMessageListDao.getGroupMessageListLive(
            workStreamId, chatGroupId, chatType
        )
        groupMessageListLive.observeForever(groupMessageListObserver)
    }

    private fun observe(value: List<GroupMessageListEntity>?) {
        groupMessageListEntity.postValue(value)
    }

    /**
     * Wraps each GroupChatMessage in a GroupMessageListEntity keyed by id, workstream, group and
     * chat type, and keeps the whole message in groupChatMessage. Each entity is first updated by
     * key. If no row changed, a row matching id, workstream, group and type lends its rowId for a
     * second update; otherwise the entity is inserted. The catch covers posting only.
     */
    fun update(data: List<GroupChatMessage>?) {
        try {
            DatabaseRunner.post {
                data?.let {
                    for (i in it.indices) {

                        val mGroupChatMessageData = GroupMessageListEntity().apply {
                            // The id is converted to Int and stays null when the message has no
                            // id.
                            this.id = it[i].id?.toInt()
                            this.workStreamId = it[i].workstreamId.toString()
                            this.chatGroupId = it[i].chatGroupId
                            this.chatType = it[i].chatType
                            this.groupChatMessage = it[i]
                        }

                        var iCount = mGroupMessageListDao.update(mGroupChatMessageData) // If not updated update with id
                        if (iCount == 0) {
                            val mList = mGroupMessageListDao.getGroupMessageList(
                                it[i].id?.toInt(),
                                it[i].workstreamId.toString(),
                                it[i].chatGroupId,
                                it[i].chatType,
                            )
                            if (mList.isEmpty()) {
                                mGroupMessageListDao.insert(mGroupChatMessageData)
                            } else {
                                mGroupChatMessageData.rowId = mList.first().rowId
                                mGroupMessageListDao.update(mGroupChatMessageData)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("PartsWorks", "GroupMessageListViewModel update Exception $e ")
            e.printStackTrace()
        }
    }

    /**
     * When isLeaveGroup is true, every stored message of the group is removed. Otherwise only the
     * rows after the first 50 are deleted, one by one by id, in the order
     * getGroupMessageListByGroup returns them.
     */
    fun deleteGroupMessageList(workstreamId: String?, chatGroupId: Int, chatType: Int, isLeaveGroup: Boolean) {
        try {
            DatabaseRunner.post {
                if (isLeaveGroup) {
                    mGroupMessageListDao.deleteGroupMessageList(workstreamId, chatGroupId, chatType)
                } else {
                    val data = mGroupMessageListDao.getGroupMessageListByGroup(
                        workstreamId.toString(),
                        chatGroupId,
                        chatType
                    )
                    // Delete every stored message past the first 50
                    val groupChatDBCount = 50
                    // For example, 53 rows give three deletes, for indices 50, 51 and 52. Fifty or
                    // fewer rows delete nothing.
                    if (data.size > groupChatDBCount) {
                        for (i in 0 until data.size) {
                            if (i >= groupChatDBCount) {
                                mGroupMessageListDao.deleteGroupMessageListLimit(
                                    data[i].id,
                                    workstreamId,
                                    chatGroupId,
                                    chatType
                                )
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("PartsWorks", "deleteGroupMessageList Exception $e")
        }
    }

    override fun onCleared() {
        if (::groupMessageListLive.isInitialized) groupMessageListLive.removeObserver(groupMessageListObserver)
        super.onCleared()
    }
}
