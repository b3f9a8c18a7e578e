/*
 * A predicate that matches chat messages by id against one captured message.
 */
package com.misarel.collabtic.view.adapter

import com.misarel.collabtic.model.pojo.GroupChatMessage

private class GroupChatMessageIdMatcher(private val groupChatMessage: GroupChatMessage?) : (GroupChatMessage) -> Boolean {

    override fun invoke(message: GroupChatMessage): Boolean {
        // If the captured message is null, the id is compared with null, so it matches only a
        // message whose id is null.
        return message.id == groupChatMessage?.id
    }
}
