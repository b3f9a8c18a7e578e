/*
 * Runs after group messages are loaded into the shared reference. Unless bCallFcmApi is set, it
 * first requests recent messages; it then removes drafts, merges received messages and updates the
 * empty-state view.
 */
package com.misarel.collabtic.view.fragment

import com.misarel.collabtic.model.pojo.GroupChatMessage

import java.util.ArrayList

import kotlin.jvm.internal.Ref

internal class RefreshGroupMessagesAction(private val fragment: WorkStreamGroupChatFragment,
                                          private val groupMessageListDb: Ref.ObjectRef<ArrayList<GroupChatMessage>>) : Function0<Unit> {
    override fun invoke() {
        if (!fragment.bCallFcmApi) {
            fragment.getGroupChatMessageFrdRecent()
        }

        // The list is read from the Ref at invoke time, not at construction.
        fragment.removeDraftMessage(groupMessageListDb.element)
        fragment.updateReceivedMessage(groupMessageListDb.element)
        fragment.updateNoMessageView()
    }
}
