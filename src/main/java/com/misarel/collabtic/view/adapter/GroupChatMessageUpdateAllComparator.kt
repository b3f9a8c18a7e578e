/*
 * Treats two group chat messages as the same item when their ids are equal, whatever their other
 * fields hold.
 */
package com.misarel.collabtic.view.adapter

import com.misarel.collabtic.model.pojo.GroupChatMessage

private class GroupChatMessageUpdateAllComparator : (GroupChatMessage, GroupChatMessage) -> Boolean {
    override fun invoke(old: GroupChatMessage, new: GroupChatMessage): Boolean {
        return old.id == new.id
    }
}
