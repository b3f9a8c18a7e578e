/*
 * A private function object that takes a view, a message, an index, a flag and two ints, and
 * returns Unit without using them.
 */
package com.misarel.collabtic.view.adapter

import android.view.View

import com.misarel.collabtic.model.pojo.GroupChatMessage

private class GroupChatMessageItemAction : (View, GroupChatMessage, Int, Boolean, Int, Int) -> Unit {
    override fun invoke(view: View, message: GroupChatMessage, index: Int, flag: Boolean,
                        firstValue: Int,
                        secondValue: Int) {

    }
}
