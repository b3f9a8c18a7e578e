/*
 * Keeps the locally stored group chat list in sync with the server and exposes it as LiveData.
 * registerLiveObserver ties a DAO live query to groupMessageLiveData, so database writes made by
 * update, deleteGroupChat or updateChatMuteStatus on DatabaseRunner reach observers.
 * getChatListingApi starts a paged download at offset 0. Each successful page is upserted, and
 * then the next page is scheduled on mHandler until the reported total is passed. onCleared
 * detaches the forever-observer and stops the background thread.
 */
package com.misarel.collabtic.viewmodels

import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.misarel.collabtic.database.AppDatabase
import com.misarel.collabtic.database.DatabaseRunner
import com.misarel.collabtic.database.daos.GroupMessageDao
import com.misarel.collabtic.model.response.GroupChat.GetChatListingResponse
import com.misarel.collabtic.model.response.GroupChat.GroupMessage
import com.misarel.collabtic.model.response.GroupChat.ValidateUser
import com.misarel.collabtic.network.IAPIServiceInterface
import com.misarel.collabtic.objects.UniversalPreferences
import com.misarel.collabtic.presenter.ChatPresenter
import com.misarel.collabtic.presenter.listener.ChatListingListener
import com.misarel.collabtic.root.CollabticApplication

class GroupChatViewModel : ViewModel() {

    /**
     * Dedicated looper thread for kicking off listing loads; it is started in init and quit in
     * onCleared.
     */
    private val mHandlerThread = HandlerThread("GroupChatViewModel")
    /**
     * Runs on mHandlerThread's looper, so the first listing request starts off the calling thread.
     * It is assigned in init because the thread must be started before its looper exists.
     */
    private val mHandlerBackground: Handler
    /**
     * Bound to the looper of the thread that constructs the view model. It carries the delayed
     * follow-up page requests, so clearing it cancels a scheduled next page.
     */
    private val mHandler = Handler()

    init {
        mHandlerThread.start()
        mHandlerBackground = Handler(mHandlerThread.looper)
    }

    /**
     * Receives values through postValue, so the DAO observer can feed it from any thread.
     */
    val groupMessageLiveData: MutableLiveData<List<GroupMessage>> = MediatorLiveData()
    private lateinit var groupMessageLive: LiveData<List<GroupMessage>>
    private val groupMessageObserver = Observer<List<GroupMessage>> { observe(it) }

    private val mGroupMessageDao: GroupMessageDao = AppDatabase.getInstance().groupMessageDao

    var apiServiceInterface: IAPIServiceInterface? = null

    /**
     * Each call replaces groupMessageLive, and onCleared removes the observer only from the query
     * assigned last.
     */
    fun registerLiveObserver() {
        groupMessageLive = mGroupMessageDao.selectAllLive()
        groupMessageLive.observeForever(groupMessageObserver)
    }

    private fun observe(value: List<GroupMessage>?) {
        groupMessageLiveData.postValue(value)
    }

    /**
     * Upserts each message on DatabaseRunner. It first updates by the entity key, then falls back
     * to matching workstreamId and chatGroupId. A null list does nothing.
     */
    fun update(data: List<GroupMessage>?) {
        DatabaseRunner.post {
            data?.let {
                for (i in it.indices) {
                    var iCount = mGroupMessageDao.update(it[i]) // If not updated update with id
                    if (iCount == 0) {
                        val mList = mGroupMessageDao.selectGroupMessage(
                            it[i].workstreamId,
                            it[i].chatGroupId
                        )
                        // If no row has this workstream and group pair, the message is inserted.
                        // Otherwise the stored rowId is reused, so the update overwrites that row
                        // instead of adding a second one for the same chat.
                        if (mList.isEmpty()) {
                            mGroupMessageDao.insert(it[i])
                        } else {
                            it[i].rowId = mList.first().rowId
                            mGroupMessageDao.update(it[i])
                        }
                    }
                }
            }
        }
    }

    /**
     * Deletes stored chats whose workstreamId, chatGroupId and type triple does not appear in the
     * validated list. A null or empty list leaves the table untouched. The catch only covers
     * posting the task, not the work run on DatabaseRunner.
     */
    fun deleteGroupChat(mApiValidateUserList: List<ValidateUser>?) {
        try {
            mApiValidateUserList?.let { mApiValidateUserList ->
                if (mApiValidateUserList.size > 0) {
                    DatabaseRunner.post {
                        // Remove stored chats that are missing from the validated list
                        val groupMessage = mGroupMessageDao.selectAll()
                        groupMessage?.let {
                            for (mGroupMessage in groupMessage) {
                                var isValidate = false
                                for (mValidateUser in mApiValidateUserList) {
                                    // A stored chat survives only if all three fields match one
                                    // entry. For example, the same workstream and group with a
                                    // different chatType still counts as missing and is deleted.
                                    if (mGroupMessage.workstreamId == mValidateUser.workstreamId && mGroupMessage.chatGroupId == mValidateUser.chatGroupId && mGroupMessage.type == mValidateUser.chatType) {
                                        isValidate = true
                                    }
                                }
                                if (!isValidate) {
                                    mGroupMessageDao.deleteGroupChatByAll(mGroupMessage.workstreamId, mGroupMessage.chatGroupId, mGroupMessage.type)
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("TeamHub", "deleteGroupChat Exception $e")
        }
    }

    /**
     * Restarts paging from offset 0 on the background thread, dropping any next-page request
     * already scheduled on mHandler before the new chain starts.
     */
    fun getChatListingApi() {
        mHandlerBackground.post {
            mHandler.removeCallbacksAndMessages(null)
            getChatListingServer(0)
        }
    }

    /**
     * Requests a page of 10 chats at the given offset. Without a network connection nothing is
     * requested and the chain ends here. Only a status equal to "Success", ignoring case, writes
     * the page and continues paging.
     */
    fun getChatListingServer(offset: Int) {
        val mListingResponseListener: ChatListingListener = object : ChatListingListener {
            override fun success(getChatListingResponse: GetChatListingResponse?) {
                getChatListingResponse?.let {
                    try {
                        val status = it.status
                        if (status.equals("Success", ignoreCase = true)) {
                            val groupList = it.messages
                            val totalGroupList = it.total
                            try {
                                update(groupList)
                                // Any exception from update or the scheduling stops the chain at
                                // this offset, since the next page is only requested through
                                // callApiWithDelay.
                                callApiWithDelay(offset, totalGroupList)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else if (status.equals("Failure", ignoreCase = true)) {
                            // Failure responses are ignored
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun failure(throwable: Throwable) {
            }
        }
        val mChatPresenter = ChatPresenter(apiServiceInterface, mListingResponseListener)
        val isNetwork = CollabticApplication.isNetworkConnected(CollabticApplication.getInstance())
        if (isNetwork) {
            mChatPresenter.getChatListing(
                "dG9wZml4MTIz",
                UniversalPreferences.getInstance().get("_SharedUserId", "") as String,
                UniversalPreferences.getInstance().get("_SharedPref_domainId", "") as String,
                offset, 10,
                "", 0
            )
        }
    }

    // Requests the next page while the offset is below the total
    private fun callApiWithDelay(offset: Int, totalGroupList: Int) {
        // With total 25 the chain requests offsets 0, 10, 20 and, because 20 < 25 still holds, 30.
        // The response at offset 30 fails the check and ends it. Each step waits 100 ms on
        // mHandler.
        mHandler.postDelayed({
            if (offset < totalGroupList) {
                getChatListingServer(offset + 10)
            }
        }, 100)
    }

    /**
     * Finds the stored chat for workstreamId and sets the value of every message type whose type
     * equals msgType to msgValue. It stores the inverse as muteStatus: msgValue 0 gives muteStatus
     * 1, and any other value gives 0.
     */
    fun updateChatMuteStatus(workstreamId: Int, msgType: String, msgValue: Int) {
        try {
            DatabaseRunner.post {
                val data = mGroupMessageDao.selectGroupMessageData(workstreamId, 0, 1)
                data?.let {
                    // A null or empty chatConfigurations skips the update; this try only guards
                    // posting, not the DatabaseRunner task.
                    if (data.workstreamId != null && it.chatConfigurations?.isNotEmpty() == true) {
                        it.chatConfigurations?.get(0)?.messageTypes.apply {
                            this?.let {
                                for (m in it.indices) {
                                    if (it[m].type == msgType) {
                                        val mMute = if (msgValue == 0) {
                                            1
                                        } else {
                                            0
                                        }
                                        data.muteStatus = mMute
                                        it[m].value = msgValue
                                        // The row is written once per matching message type, each
                                        // time with the same data object.
                                        mGroupMessageDao.update(data)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("TeamHub", "updateChatMuteStatus Exception $e")
        }
    }

    /**
     * removeObserver is wrapped because groupMessageLive is lateinit and throws if
     * registerLiveObserver was never called. quitSafely runs messages already due and then stops
     * the looper, dropping delayed ones.
     */
    override fun onCleared() {
        try {
            groupMessageLive.removeObserver(groupMessageObserver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mHandlerThread.quitSafely()
        super.onCleared()
    }
}
