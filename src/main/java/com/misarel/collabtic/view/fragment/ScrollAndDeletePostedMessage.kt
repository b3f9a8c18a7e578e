package com.misarel.collabtic.view.fragment

import androidx.recyclerview.widget.RecyclerView

import com.misarel.collabtic.R
import com.misarel.collabtic.model.pojo.GroupChatMessage

internal class ScrollAndDeletePostedMessage(private val fragment: WorkStreamGroupChatFragment,
                                            private val listGroupChatMessage: List<GroupChatMessage>) : Function0<Unit> {
    override fun invoke() {
        // Scrolls to the last item first (when the chat is still on screen), then asks for the
        // posted copy to be deleted; the list must hold at least one element, or [0] throws.
        fragment.view?.findViewById<RecyclerView>(R.id.work_stream_chat_recycler_view)?.scrollToPosition(fragment.mGroupChatMessageAdapter.itemCount - 1)
        // delete posted message
        if (listGroupChatMessage[0].initialMessageId!!.isNotEmpty()) {
            fragment.deletePostedChatMessage(listGroupChatMessage[0].initialMessageId!!)
        }
    }
}
