/*
 * Applies a domain-user list reply to a WorkStreamGroupChatFragment, with actionType choosing the
 * target. Action 1 fills the one-to-one chat partner and title, and 2 fills the horizontal profile
 * strip. Actions 3 to 6 append to allProfileList and refresh the full profile list; 4 and 5 first
 * filter through removeSelectedUsers, and 6 also opens the tag dialog. The progress dialog closes
 * on every reply, and non-Success replies and failures change nothing else.
 */
package com.misarel.collabtic.view.fragment

import android.util.Log

import com.misarel.collabtic.model.response.GroupChat.GetAlldomainUsersAPIResponse
import com.misarel.collabtic.presenter.listener.GetAllDomainUsersAPIListener
import com.misarel.collabtic.root.CollabticApplication

internal class GetAllDomainUsersListener(private val actionType: Int, private val fragment: WorkStreamGroupChatFragment) : GetAllDomainUsersAPIListener {
    override fun success(httpResponse: GetAlldomainUsersAPIResponse?) {
        CollabticApplication.closeProgress()

        if (httpResponse != null && httpResponse.status.equals("Success", ignoreCase = true)) {
            try {
                val userInfoList = httpResponse.dataInfo
                // If reading totalUsers throws, the count falls back to 0 and the user list is
                // still applied.
                val totalUserCount = try {
                    httpResponse.totalUsers
                } catch (e: Exception) {
                    e.printStackTrace()
                    0
                }
                if (actionType == 1) {
                    // Every user other than the current one is applied in turn, so with several
                    // such users the last one ends up as partner and title.
                    for (dataInfo in userInfoList) {
                        if (!dataInfo.userId.equals(WorkStreamGroupChatFragment.mUserId)) {
                            fragment.setIndividualChatUser(dataInfo)
                            fragment.chatGroupName = dataInfo.userName
                            fragment.setTitle()
                        }
                    }
                } else if (actionType == 2) {
                    fragment.updateHorizontalProfileAdapter(userInfoList, totalUserCount)
                } else if (actionType == 3) {
                    // Pages are appended and never cleared here, so allProfileList grows with each
                    // call.
                    fragment.allProfileList.addAll(userInfoList)
                    fragment.updateAllProfileAdapter(totalUserCount, false)
                } else if (actionType == 4) {
                    // Actions 4 and 5 differ from 3 only by filtering through removeSelectedUsers
                    // and passing true to updateAllProfileAdapter.
                    val remainingUserList = fragment.removeSelectedUsers(userInfoList)
                    fragment.allProfileList.addAll(remainingUserList)
                    fragment.updateAllProfileAdapter(totalUserCount, true)
                } else if (actionType == 5) {
                    val remainingUserList = fragment.removeSelectedUsers(userInfoList)
                    fragment.allProfileList.addAll(remainingUserList)
                    fragment.updateAllProfileAdapter(totalUserCount, true)
                } else if (actionType == 6) {
                    fragment.allProfileList.addAll(userInfoList)
                    fragment.viewTagProfileListDialog(true)
                    fragment.updateAllProfileAdapterTotal(totalUserCount)
                }
            } catch (e: Exception) {
                Log.e("Collabtic", "getAllDomainUsers Exception $e")
                e.printStackTrace()
            }

        }
    }

    override fun failure(t: Throwable) {
        CollabticApplication.closeProgress()
    }
}
