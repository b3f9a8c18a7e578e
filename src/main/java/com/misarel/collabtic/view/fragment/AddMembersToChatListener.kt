/*
 * Handles the server's reply to a chat-membership request and applies it to a
 * WorkStreamGroupChatFragment, branching on the actionType given at construction. The progress
 * dialog is closed first. A JSON body whose status is Success then drives fragment changes: a new
 * group id, a name or icon, the member list, or leaving the chat. For every actionType except 1, a
 * push notification follows. A Failure status shows the server's result text as a toast, and any
 * exception along the way is logged and stops the remaining steps.
 */
package com.misarel.collabtic.view.fragment

import android.util.Log
import android.widget.Toast

import com.misarel.collabtic.database.DatabaseRunner
import com.misarel.collabtic.presenter.listener.CommonListener
import com.misarel.collabtic.root.CollabticApplication
import com.misarel.collabtic.utility.DeviceUtil

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Response

/**
 * newMembers feeds the push for actionTypes 1, 5 and 6, and removeMembers feeds it for 2 and 4;
 * oldGroupName only decides the push type for actionType 3, and groupName becomes the chat name
 * for 3 and 6.
 */
internal class AddMembersToChatListener(private val actionType: Int, private val fragment: WorkStreamGroupChatFragment,
                                        private val groupName: String, private val newMembers: String,
                                        private val removeMembers: String, private val oldGroupName: String) : CommonListener {
    override fun success(response: Response<ResponseBody>?) {
        // Closed before parsing so the spinner goes away on every path, including the exits
        // through the catch blocks below.
        CollabticApplication.closeProgress()
        try {
            if (response != null && response.isSuccessful) {
                // A null body makes !! throw; that, like malformed JSON, ends in the outer catch,
                // which only logs.
                val responseResult = JSONObject(response.body()!!.string())
                if (responseResult.has("status")) {
                    val status = responseResult.getString("status")
                    if (status.equals("Success", ignoreCase = true)) {
                        var chatGroupId = ""
                        try {
                            // A reply without chatGroupId makes getString throw, and the return
                            // skips both the fragment updates and the push.
                            chatGroupId = responseResult.getString("chatGroupId")
                        } catch (e: Exception) {
                            Log.e("Collabtic", "addMembersToChat Exception $e")
                            e.printStackTrace()
                            return
                        }
                        try {
                            if (actionType == 1 || actionType == 6) {
                                if (!DeviceUtil.isEmptyString(chatGroupId)) {
                                    // A non-numeric id makes toInt throw; the inner catch then
                                    // returns before the push is sent.
                                    val mChatGroupId = chatGroupId.toInt()
                                    // When the fragment has no view the UI steps are skipped, yet
                                    // the push below still runs for actionType 6 with whatever
                                    // chatGroupId the fragment already held.
                                    if (fragment.view != null) {
                                        if (actionType == 1) {
                                            // actionType 1 switches to chatType 2, named after the
                                            // selected user or left blank, with no group image.
                                            fragment.chatType = 2
                                            if (!DeviceUtil.isEmptyString(fragment.selectedDataInfo.userName)) {
                                                fragment.chatGroupName = fragment.selectedDataInfo.userName
                                            } else {
                                                fragment.chatGroupName = ""
                                            }
                                            fragment.chatGroupUrl = ""
                                        } else if (actionType == 6) {
                                            // actionType 6 closes the rename dialog and switches
                                            // to chatType 3 named groupName, keeping the chosen
                                            // profile path as the group image when one was set.
                                            fragment.viewRenameDialog(false)
                                            fragment.chatType = 3
                                            fragment.chatGroupName = groupName
                                            fragment.assignGroupName()
                                            if (!DeviceUtil.isEmptyString(fragment.mChatGroupProfilePath)) {
                                                fragment.chatGroupUrl = fragment.mChatGroupProfilePath
                                            }
                                        }
                                        // The new id is stored, also in the shared static, before
                                        // init and the message reload so both work against the new
                                        // group; clearAll empties the old group's messages before
                                        // the reload.
                                        fragment.chatGroupId = mChatGroupId
                                        WorkStreamGroupChatFragment.workstreamOrChatGroupId = fragment.chatGroupId.toString()
                                        fragment.init(fragment.view!!)
                                        fragment.mGroupChatMessageAdapter.clearAll()
                                        fragment.getWorkStreamChatMessageList()
                                    }
                                }
                            } else if (actionType == 3) {
                                // actionType 3 keeps the same group and only refreshes its name,
                                // icon and title.
                                fragment.viewRenameDialog(false)
                                fragment.chatGroupName = groupName
                                fragment.assignGroupName()
                                if (!DeviceUtil.isEmptyString(fragment.mChatGroupProfilePath)) {
                                    fragment.chatGroupUrl = fragment.mChatGroupProfilePath
                                }
                                fragment.displayGroupIcon(2)
                                fragment.setTitle()
                            } else if (actionType == 4) {
                                // For chatTypes 2 and 3 the local messages of this group are
                                // deleted on the database runner, and the DAO call is skipped if
                                // the DAO is null; backMethod runs for every chatType.
                                if (fragment.chatType == 2 || fragment.chatType == 3) {
                                    DatabaseRunner.post { fragment.mGroupMessageDao?.deleteGroupChatById(0, fragment.chatGroupId) }
                                    fragment.updateLastGroupMsg(true)
                                }
                                fragment.backMethod()
                            } else if (actionType == 2 || actionType == 5) {
                                // actionTypes 2 and 5 reload the domain user list (sendCall false,
                                // page "1", empty search), then reload messages: 2 passes "1",
                                // while 5 asks for scroll position 0.
                                fragment.getAllDomainUsers(sendCall = false, isFrom = true,
                                        searchValue = "", pageNo = "1",
                                        addMembers = 2)
                                if (actionType == 2) {
                                    fragment.getWorkStreamChatMessageList("1")
                                } else if (actionType == 5) {
                                    fragment.getWorkStreamChatMessageList(scrollPosition = 0)
                                }
                            }
                        } catch (e: Exception) {
                            Log.e("Collabtic", "addMembersToChat Exception $e")
                            e.printStackTrace()
                            return
                        }
                        var isListMatch = ""
                        var membersName = ""
                        var type = ""
                        // Push type is 1 with newMembers for actionTypes 1, 5 and 6, and 2 with
                        // removeMembers for 2 and 4; for 3 it is "4" when oldGroupName is empty,
                        // else "3", with no member names. Any other actionType leaves both empty.
                        when (actionType) {
                            1, 5, 6 -> {
                                type = "1"
                                membersName = newMembers
                            }
                            2, 4 -> {
                                type = "2"
                                membersName = removeMembers
                            }
                            3 -> {
                                type = if (DeviceUtil.isEmptyString(oldGroupName)) {
                                    "4"
                                } else {
                                    "3"
                                }
                            }
                        }
                        // actionType 1 sends no push; isListMatch and the last three arguments are
                        // always empty strings here.
                        if (actionType != 1) {
                            fragment.sendPushNotification(
                                isListMatch,
                                fragment.chatGroupId,
                                type,
                                membersName,
                                "",
                                "",
                                ""
                            )
                        }
                    } else if (status.equals("Failure", ignoreCase = true)) {
                        // Statuses other than Success or Failure, or a missing status key, fall
                        // through with no feedback; a Failure reply without a result key throws
                        // and is logged by the outer catch.
                        val errorMessage = responseResult.getString("result")
                        Toast.makeText(fragment.mContext, errorMessage, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("Collabtic", "addMembersToChat Exception $e")
        }
    }

    /**
     * A transport failure only logs and closes the progress dialog; the fragment is left
     * untouched.
     */
    override fun failure() {
        Log.d("Collabtic", "addMembersToChat failure")
        CollabticApplication.closeProgress()
    }

}
