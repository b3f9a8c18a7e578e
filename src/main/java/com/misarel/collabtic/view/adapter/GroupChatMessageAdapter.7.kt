package com.misarel.collabtic.view.adapter

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.misarel.collabtic.R
import com.misarel.collabtic.model.pojo.GroupChatMessage
import com.misarel.collabtic.utility.AppDownloadManager
import com.misarel.collabtic.utility.AutoUpdatableAdapter
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular

class GroupChatMessageAdapter(
    private val onPromptOriginalMessage: (GroupChatMessage) -> Unit,
    private val onLongClickSentText: (View, GroupChatMessage, Int, Boolean, Int, Int) -> Unit,
    private val onShowMessage: (Int) -> Unit,
    private var originalMessagePos: Int,
    private val mAppDownloadManager: AppDownloadManager
) : RecyclerView.Adapter<GroupChatMessageAdapter.GroupChatViewHolder>(), AutoUpdatableAdapter {
    /**
     * Each subclass sets its listeners in bind, so they capture the message currently bound to
     * this row.
     */
    abstract inner class GroupChatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(groupChatMessage: GroupChatMessage)
    }

    inner class GroupChatSentViewHolder(itemView: View) : GroupChatViewHolder(itemView) {

        override fun bind(groupChatMessage: GroupChatMessage) {
            itemView.run {
                findViewById<MyTextView_Roboto_Regular>(R.id.user_message_sent).setOnLongClickListener(View.OnLongClickListener {
                    // The long-press menu is offered only when the delete flag is exactly 0; a
                    // null or other flag consumes the press and does nothing.
                    if (groupChatMessage.getDeleteFlag() != null && groupChatMessage.getDeleteFlag() == 0) onLongClickSentText.invoke(
                        findViewById<MyTextView_Roboto_Regular>(R.id.user_message_sent),
                        groupChatMessage,
                        1,
                        false,
                        adapterPosition,
                        itemCount
                    )
                    // Returning true consumes the long press, so no click fires afterward, even
                    // when the menu was not shown.
                    true
                })
                findViewById<RelativeLayout>(R.id.dialog_share_rl_bottom).setOnLongClickListener(View.OnLongClickListener {
                    if (groupChatMessage.getDeleteFlag() != null && groupChatMessage.getDeleteFlag() == 0) {
                        if (TextUtils.isEmpty(groupChatMessage.getFilePath())) {
                            // Type 3 marks a bottom bar with no file path; type 2 marks an
                            // attachment, and its menu also receives whether a local downloaded
                            // copy exists.
                            onLongClickSentText.invoke(
                                findViewById<RelativeLayout>(R.id.dialog_share_rl_bottom),
                                groupChatMessage,
                                3,
                                false,
                                adapterPosition,
                                itemCount
                            )
                        } else {/*Check for file is downloaded or not*/
                            val downloadedFile =
                                mAppDownloadManager.getDownloadedFile(
                                    groupChatMessage.getFilePath()
                                )
                            // True only when the download manager has a record for this path and
                            // that record is marked downloaded.
                            val isLocalFileDownloaded =
                                downloadedFile != null && downloadedFile.isDownloaded
                            onLongClickSentText.invoke(
                                findViewById<RelativeLayout>(R.id.dialog_share_rl_bottom),
                                groupChatMessage,
                                2,
                                isLocalFileDownloaded,
                                adapterPosition,
                                itemCount
                            )
                        }
                    }
                    true
                })
                findViewById<LinearLayout>(R.id.user_message_sent_ll_bottom).setOnClickListener {
                    val forwardOrig = groupChatMessage?.getId()
                    // Throws a NullPointerException if getId() returns null, because the !! is
                    // checked before the later null test. With a non-empty id and display status
                    // 0, a tap jumps to the original message; any other case opens the share
                    // detail.
                    if (forwardOrig?.length!! > 0 && groupChatMessage?.getId() != null && groupChatMessage?.getDisplayStatus() == 0) {
                        val originPos: Int = getOriginalMsgPosition(forwardOrig)
                        // A position of -1 means the original message is not in the loaded list,
                        // so the user is prompted about it instead of being scrolled there.
                        if (originPos != -1) {
                            onShowMessage.invoke(originPos)
                        } else {
                            onPromptOriginalMessage.invoke(groupChatMessage)
                        }
                    } else {
                        callShareDetail(this.context, groupChatMessage)
                    }
                }
                // Runs after the current layout pass, so any highlight on the message bubble is
                // cleared and originalMessagePos reset to -1 once this row has been drawn.
                itemView.post {
                    originalMessagePos = -1
                    this.findViewById<LinearLayout>(R.id.user_message_sent_ll_message)
                        .background = null
                }
                // Unlike the other long-press handlers, this one skips the delete-flag check, so
                // the menu opens for any message.
                findViewById<RelativeLayout>(R.id.open_attachment_sent).setOnLongClickListener(
                    object : View.OnLongClickListener {
                        override fun onLongClick(v: View?): Boolean {
                            val downloadedFile =
                                mAppDownloadManager.getDownloadedFile(groupChatMessage?.getFilePath())
                            val isLocalFileDownloaded =
                                downloadedFile != null && downloadedFile.isDownloaded
                            onLongClickSentText.invoke(
                                findViewById<RelativeLayout>(R.id.open_attachment_sent),
                                groupChatMessage,
                                2,
                                isLocalFileDownloaded,
                                adapterPosition,
                                itemCount
                            )
                            return true
                        }
                    })
            }
        }
    }

    inner class GroupChatReceivedViewHolder(itemView: View) : GroupChatViewHolder(itemView) {
    }
}
