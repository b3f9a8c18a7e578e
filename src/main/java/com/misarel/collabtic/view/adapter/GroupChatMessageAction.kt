/*
 * A private function object that takes a GroupChatMessage and returns Unit without using it.
 */
package com.misarel.collabtic.view.adapter

import com.misarel.collabtic.model.pojo.GroupChatMessage

private class GroupChatMessageAction : (GroupChatMessage) -> Unit {
    override fun invoke(message: GroupChatMessage) {

    }
}
