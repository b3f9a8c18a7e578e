package com.misarel.collabtic.view.adapter

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Handler
import android.text.TextUtils
import android.text.util.Linkify
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.misarel.collabtic.R
import com.misarel.collabtic.model.pojo.GroupChatMessage
import com.misarel.collabtic.utility.AutoUpdatableAdapter
import com.misarel.collabtic.utility.DeviceUtil
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Bold
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular
import com.misarel.collabtic.view.fragment.WorkStreamGroupChatFragment
import com.squareup.picasso.Picasso
import org.apache.commons.lang3.StringEscapeUtils

/**
 * Binds group chat messages for display, using mUserName to rewrite event text that mentions the
 * current user.
 */
class GroupChatMessageAdapter(
    private val mUserName: String,
) : RecyclerView.Adapter<GroupChatMessageAdapter.GroupChatViewHolder>(), AutoUpdatableAdapter  {

    /**
     * This holds the adapter position to highlight; -1 means none.
     */
    private var originalMessagePos = -1

    /**
     * Each concrete holder draws one row kind and must fully reset its views in bind, since
     * holders are reused across messages.
     */
    abstract inner class GroupChatViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        abstract fun bind(groupChatMessage: GroupChatMessage)
    }

    inner class GroupChatSentViewHolder(itemView: View) : GroupChatViewHolder(itemView) {
        override fun bind(groupChatMessage: GroupChatMessage) {
            // These listeners are set again on every bind so they capture this message rather than
            // the one the recycled holder last showed.
            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_sent).setOnLongClickListener { deleteMessageItemLongClick(groupChatMessage, this@GroupChatMessageAdapter, this) }
            itemView.findViewById<RelativeLayout>(R.id.dialog_share_rl_bottom).setOnLongClickListener { deleteMessageItemLongClick(groupChatMessage, this@GroupChatMessageAdapter, this) }

            bindDateSeparator(this, groupChatMessage)
            bindDownloadStatus(this, groupChatMessage)

            // Destructuring is positional: each name binds to GroupChatMessage's componentN in
            // declaration order, and each underscore skips one slot. Adding, removing or
            // reordering a property in GroupChatMessage silently shifts every name below onto a
            // different field. Recount the slots whenever that class changes.
            val (messageType, _, _, _, _, _, _, _, _, _,
                callType,
                ringDuration, _, _,
                mentionedUserIds,
                mentionedNames, _,
                attachDownloadType,
                attachDownloadStatus, _,
                shareType, _, _, _,
                message,
                deleteFlag,
                modifyFlag, _,
                fileName, _,
                convType, _, _, _,
                convThumb, _, _, _, _, _,
                fileType, _, _,
                modifyDate, _,
                senderId,
                pGroupChatMessage) = groupChatMessage

            // senderId, pGroupChatMessage and deleteFlag are captured at bind time. The popup
            // always sees the values of the message bound here.
            itemView.findViewById<RelativeLayout>(R.id.dialog_share_rl_bottom).setOnClickListener {
                displayTaskPopup(senderId, pGroupChatMessage, deleteFlag, this@GroupChatMessageAdapter, this, groupChatMessage, it)
            }

            // Holders are recycled, so the delete icon, row background and text colour are reset
            // before any branch runs. A branch that does not touch them inherits these defaults
            // rather than the previous message's state.
            itemView.findViewById<AppCompatImageView>(R.id.user_message_sent_delete_icon).visibility = View.GONE
            itemView.findViewById<RelativeLayout>(R.id.user_message_sent_rl).background = null
            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_sent).setTextColor(ContextCompat.getColor(itemView.context, R.color.white_color))

            // originalMessagePos is compared against the holder's current adapter position, so the
            // highlight follows the list position, not the message object. The value -1 means no
            // message is highlighted.
            if (originalMessagePos != -1 && originalMessagePos == adapterPosition) {
                // Highlight the original message for two seconds
                itemView.findViewById<LinearLayout>(R.id.user_message_sent_ll_message).setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.purple4_45_opacity))
                val handler = Handler()
                // After 2000 ms this posts a change that sets the bubble to purple4 on the
                // captured itemView. No background is cleared here; only the colour is replaced.
                handler.postDelayed({
                    itemView.findViewById<LinearLayout>(R.id.user_message_sent_ll_message).setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.purple4))
                }, 2000)
            } else {
                itemView.findViewById<LinearLayout>(R.id.user_message_sent_ll_message).background = null
            }

            when {
                messageType == 1 -> { // Event
                    itemView.findViewById<LinearLayout>(R.id.user_message_sent_ll_message).visibility = View.GONE
                    itemView.findViewById<LinearLayout>(R.id.chat_message_ll_system_message).visibility = View.VISIBLE
                    var callMessage = message
                    var drawableIcon: Drawable? = null
                    try {
                        // Replace the current user's name with 'You were'
                        if (mUserName.isNotEmpty() && callMessage!!.contains(mUserName)) {
                            callMessage = callMessage.replace(mUserName, "You were")
                        }
                        // Drop the "to <group name>" part
                        if (WorkStreamGroupChatFragment.chatGroupNameMain.isNotEmpty() && callMessage!!.contains(WorkStreamGroupChatFragment.chatGroupNameMain)) {
                            // This only removes the exact text "to " followed by the group name. A
                            // name that appears without the "to " prefix stays in the message.
                            callMessage = callMessage.replace("to " + WorkStreamGroupChatFragment.chatGroupNameMain, "")
                        }
                        // callType!! throws when callType is null. The catch below absorbs that,
                        // so the text keeps only the name replacements and no icon is drawn. Any
                        // other code falls to the else branch and reads "Call ended".
                        if (callType!! > 0) {
                            when (callType) {
                                3 -> {
                                    callMessage = "Declined call"
                                    drawableIcon =
                                        itemView.context.resources.getDrawable(R.drawable.ic_call_status_decline_red_svg)
                                }
                                4 -> {
                                    callMessage = "Video call"
                                    drawableIcon =
                                        itemView.context.resources.getDrawable(R.drawable.ic_call_status_video_orange_svg)
                                }
                                5 -> {
                                    // For code 5, a ringDuration of exactly 1 shows "No answer".
                                    // Any other value, including null, shows "Missed call".
                                    if (ringDuration == 1) {
                                        callMessage = "No answer"
                                        drawableIcon =
                                            itemView.context.resources.getDrawable(R.drawable.ic_call_status_answer_red_svg)
                                    } else {
                                        callMessage = "Missed call"
                                        drawableIcon =
                                            itemView.context.resources.getDrawable(R.drawable.ic_call_status_missed_red_svg)
                                    }
                                }
                                6 -> {
                                    callMessage = "Call ended"
                                    drawableIcon =
                                        itemView.context.resources.getDrawable(R.drawable.ic_call_status_answer_red_svg)
                                }
                                else -> {
                                    callMessage = "Call ended"
                                    drawableIcon =
                                        itemView.context.resources.getDrawable(R.drawable.ic_call_status_answer_red_svg)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // The text is Java-unescaped first and the time is appended afterwards, so the
                    // " at <time>" suffix is never unescaped. For example, "Call ended" with a
                    // modifyDate becomes "Call ended at " followed by formatTime(modifyDate). The
                    // result is then parsed as HTML.
                    var content = StringEscapeUtils.unescapeJava(callMessage)
                    if (!DeviceUtil.isEmptyString(modifyDate)) content =
                        content + " at " + formatTime(modifyDate) // Append Time
                    itemView.findViewById<MyTextView_Roboto_Regular>(R.id.chat_message_tv_system_message).text = parseHtml(content)
                    itemView.findViewById<MyTextView_Roboto_Regular>(R.id.chat_message_tv_system_message).setCompoundDrawablesWithIntrinsicBounds(
                        drawableIcon,
                        null,
                        null,
                        null
                    ) // system event icon
                }
                // Branch order matters. An attachment with deleteFlag other than 0 skips this
                // branch and the share and forward branches, and is drawn by the plain-text else
                // branch with its deleted styling. An attachment with an empty fileName changes no
                // attachment views at all.
                messageType == 2 && deleteFlag == 0 -> { // Attachment
                    itemView.findViewById<LinearLayout>(R.id.user_message_sent_ll_message).visibility = View.VISIBLE
                    itemView.findViewById<LinearLayout>(R.id.chat_message_ll_system_message).visibility = View.GONE
                    if (!TextUtils.isEmpty(fileName)) {
                        itemView.findViewById<LinearLayout>(R.id.user_message_sent_container).visibility = View.VISIBLE
                        itemView.findViewById<RelativeLayout>(R.id.open_attachment_sent).visibility = View.VISIBLE
                        itemView.findViewById<View>(R.id.chat_message_sent_ll_shareData).visibility = View.GONE
                        itemView.findViewById<LinearLayout>(R.id.chat_message_sent_ll_link_content).visibility = View.GONE
                        // Attachment captions are drawn at 12sp, while plain text uses 15sp below.
                        // Both are set on every bind so a recycled holder does not keep the other
                        // size.
                        itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_sent).textSize = 12f
                        itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_sent).setTypeface(null, Typeface.NORMAL)
                        itemView.findViewById<LinearLayout>(R.id.user_message_sent_container).setBackgroundResource(R.drawable.bg_chat_sent)

                        // Portrait or landscape thumbnail
                        var ivThumbnail = itemView.findViewById<AppCompatImageView>(R.id.user_message_sent_file_land)
                        // Only the exact value "portrait" picks the portrait view. A null, empty
                        // or any other fileType uses the landscape view, which is also the default
                        // ivThumbnail.
                        if (!DeviceUtil.isEmptyString(fileType)) {
                            if (fileType.equals("portrait")) {
                                ivThumbnail = itemView.findViewById(R.id.user_message_sent_file_port)
                                itemView.findViewById<AppCompatImageView>(R.id.user_message_sent_file_port).visibility = View.VISIBLE
                                itemView.findViewById<AppCompatImageView>(R.id.user_message_sent_file_land).visibility = View.GONE
                            } else {
                                itemView.findViewById<AppCompatImageView>(R.id.user_message_sent_file_land).visibility = View.VISIBLE
                                itemView.findViewById<AppCompatImageView>(R.id.user_message_sent_file_port).visibility = View.GONE
                            }
                        } else {
                            itemView.findViewById<AppCompatImageView>(R.id.user_message_sent_file_land).visibility = View.VISIBLE
                            itemView.findViewById<AppCompatImageView>(R.id.user_message_sent_file_port).visibility = View.GONE
                        }

                        showAttachment(
                            this, groupChatMessage, itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_sent), ivThumbnail,
                            itemView.findViewById<AppCompatImageView>(R.id.user_message_sent_file_icon), itemView.findViewById<RelativeLayout>(R.id.open_attachment_sent),
                            itemView.findViewById<AppCompatImageView>(R.id.user_message_sent_iv_video_icon)
                        )
                        // This replaces the long-click handler on the attachment box with the
                        // current message, so a recycled holder never deletes a previous message.
                        itemView.findViewById<RelativeLayout>(R.id.open_attachment_sent).setOnLongClickListener {
                            deleteMessageItemLongClick(groupChatMessage, this@GroupChatMessageAdapter, this@GroupChatSentViewHolder)
                        }
                    }
                }
                (messageType == 4 || shareType!! > 0) && deleteFlag == 0 -> { // Share File
                    itemView.findViewById<LinearLayout>(R.id.user_message_sent_ll_message).visibility = View.VISIBLE
                    itemView.findViewById<LinearLayout>(R.id.chat_message_ll_system_message).visibility = View.GONE
                    itemView.findViewById<LinearLayout>(R.id.user_message_sent_container).visibility = View.GONE
                    itemView.findViewById<View>(R.id.chat_message_sent_ll_shareData).visibility = View.VISIBLE

                    itemView.findViewById<RelativeLayout>(R.id.dialog_share_rl_bottom).setBackgroundResource(R.drawable.round_rect_black50_20)
                    itemView.findViewById<ImageView>(R.id.dialog_share_iv_close)?.visibility = View.GONE
                    updateShareWidth(itemView.findViewById<View>(R.id.chat_message_sent_ll_shareData), shareType)
                    itemView.findViewById<ImageView>(R.id.dialog_share_iv_type).visibility = View.VISIBLE
                    itemView.findViewById<AppCompatImageView>(R.id.dialog_share_iv_type_doc).visibility = View.GONE
                    itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dialog_share_tv_make).visibility = View.VISIBLE
                    itemView.findViewById<LinearLayout>(R.id.dialog_share_ll_error_code).visibility = View.VISIBLE
                    itemView.findViewById<AppCompatImageView>(R.id.dialog_share_iv_video).visibility = View.GONE

                    displayShareContent(
                        groupChatMessage,
                        itemView.findViewById<View>(R.id.chat_message_sent_ll_shareData).context,
                        itemView.findViewById<MyTextView_Roboto_Bold>(R.id.dialog_share_tv_type), itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dialog_share_tv_title), itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dialog_share_tv_make), itemView.findViewById<LinearLayout>(R.id.dialog_share_ll_error_code), itemView.findViewById<ImageView>(R.id.dialog_share_iv_type), itemView.findViewById<RelativeLayout>(R.id.dialog_share_rl_content),
                        true
                    )
                }
                messageType == 5 && deleteFlag == 0 -> { // Forwarded message
                    itemView.findViewById<LinearLayout>(R.id.user_message_sent_ll_message).visibility = View.VISIBLE
                    itemView.findViewById<LinearLayout>(R.id.chat_message_ll_system_message).visibility = View.GONE
                    itemView.findViewById<LinearLayout>(R.id.user_message_sent_container).visibility = View.GONE
                    itemView.findViewById<View>(R.id.chat_message_sent_ll_shareData).visibility = View.VISIBLE

                    itemView.findViewById<RelativeLayout>(R.id.dialog_share_rl_bottom).setBackgroundResource(R.drawable.round_rect_black50_20)
                    itemView.findViewById<ImageView>(R.id.dialog_share_iv_close)?.visibility = View.GONE
                    updateShareWidth(itemView.findViewById<View>(R.id.chat_message_sent_ll_shareData), shareType)
                    itemView.findViewById<ImageView>(R.id.dialog_share_iv_type).visibility = View.GONE
                    itemView.findViewById<AppCompatImageView>(R.id.dialog_share_iv_type_doc).visibility = View.GONE
                    itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dialog_share_tv_make).visibility = View.GONE
                    // Hiding this container also hides dialog_share_tv_make, so setting tv_make to
                    // GONE above is redundant with it but harmless.
                    itemView.findViewById<LinearLayout>(R.id.dialog_share_ll_error_code).visibility = View.GONE // Contains dialog_share_tv_make
                    displayForwardMessage(
                        groupChatMessage,
                        itemView.findViewById<View>(R.id.chat_message_sent_ll_shareData).context,
                        itemView.findViewById<MyTextView_Roboto_Bold>(R.id.dialog_share_tv_type), itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dialog_share_tv_title), itemView.findViewById<RelativeLayout>(R.id.dialog_share_rl_content),
                        itemView.findViewById<ImageView>(R.id.dialog_share_iv_type), itemView.findViewById<AppCompatImageView>(R.id.dialog_share_iv_type_doc),
                        itemView.findViewById<AppCompatImageView>(R.id.dialog_share_iv_video),
                        true
                    )
                }
                else -> {
                    itemView.findViewById<LinearLayout>(R.id.user_message_sent_ll_message).visibility = View.VISIBLE
                    itemView.findViewById<LinearLayout>(R.id.chat_message_ll_system_message).visibility = View.GONE
                    itemView.findViewById<RelativeLayout>(R.id.open_attachment_sent).visibility = View.GONE
                    itemView.findViewById<LinearLayout>(R.id.user_message_sent_container).visibility = View.VISIBLE
                    itemView.findViewById<View>(R.id.chat_message_sent_ll_shareData).visibility = View.GONE

                    when {
                        // mentionedUserIds!! and mentionedNames!! require both lists to be
                        // non-null for every message that reaches this branch. Mention spans are
                        // used only when both lists are non-empty; otherwise the plain message is
                        // shown.
                        mentionedUserIds!!.isNotEmpty() && (mentionedNames!!.isNotEmpty()) -> bindMentionUserSpan(message, mentionedUserIds, mentionedNames, attachDownloadType, attachDownloadStatus, itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_sent))
                        message!!.isNotEmpty() -> {
                            // A trailing space is appended to the unescaped text before it is
                            // parsed as HTML.
                            val content = StringEscapeUtils.unescapeJava(message) + " "
                            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_sent).text = parseHtml(content)
                        }
                        else -> itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_sent).text = ""
                    }
                    itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_sent).textSize = 15f
                    // Linkify web URLs, e-mail addresses, phone numbers and map addresses
                    itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_sent).setLinkTextColor(ContextCompat.getColor(itemView.context, R.color.orange))
                    // Linkify runs after the text is set because it scans the text already in the
                    // view. Setting the text afterwards would drop the links.
                    Linkify.addLinks(itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_sent), Linkify.ALL)

                    itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_sent).setTextColor(ContextCompat.getColor(itemView.context, R.color.white_color))
                    itemView.findViewById<LinearLayout>(R.id.user_message_sent_container).setBackgroundResource(R.drawable.bg_chat_sent)
                    itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_sent).setTypeface(null, Typeface.NORMAL)

                    // Only deleteFlag values 0 and 1 are handled. For 1 with an empty modifyFlag,
                    // or any other value, nothing in this block changes, and the defaults from the
                    // start of bind remain.
                    when {
                        (deleteFlag == 0) -> {
                            itemView.findViewById<AppCompatImageView>(R.id.user_message_sent_delete_icon).visibility = View.GONE
                            itemView.findViewById<RelativeLayout>(R.id.user_message_sent_rl).background = null
                        }
                        (deleteFlag == 1 && !DeviceUtil.isEmptyString(modifyFlag)) -> { // delete item from sent side
                            itemView.findViewById<AppCompatImageView>(R.id.user_message_sent_delete_icon).visibility = View.VISIBLE
                            // modifyFlag is passed to Picasso as the image source for the
                            // deleted-message icon.
                            Picasso.get().load(modifyFlag).into(itemView.findViewById<AppCompatImageView>(R.id.user_message_sent_delete_icon))
                            // The container background is removed so that only the delete
                            // background on user_message_sent_rl shows.
                            itemView.findViewById<LinearLayout>(R.id.user_message_sent_container).setBackgroundResource(0)
                            itemView.findViewById<RelativeLayout>(R.id.user_message_sent_rl).setBackgroundResource(R.drawable.bg_chat_delete)
                            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_sent).setTextColor(ContextCompat.getColor(itemView.context, R.color.link_post_pin_view))
                            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_sent).setTypeface(null, Typeface.ITALIC)
                        }
                    }

                    // A link preview is shown when convThumb is 1 or convType is 6. Otherwise the
                    // preview row is hidden so a recycled holder does not keep an old preview.
                    if (convThumb == 1 || convType == 6) {
                        itemView.findViewById<LinearLayout>(R.id.chat_message_sent_ll_link_content).visibility = View.VISIBLE // update link content
                        updateLinkThumbnail(itemView.findViewById<LinearLayout>(R.id.chat_message_sent_ll_link_content).context, itemView.findViewById<LinearLayout>(R.id.chat_message_sent_ll_link_content), itemView.findViewById<AppCompatImageView>(R.id.chat_message_sent_iv_link), groupChatMessage)
                    } else itemView.findViewById<LinearLayout>(R.id.chat_message_sent_ll_link_content).visibility = View.GONE
                }
            }
            // A referenced message is shown in the small share box and the bubble moves to the start
            if (senderId!!.isNotEmpty()) {
                // The small box is used only when there is a referenced message with an id and
                // this message is not deleted.
                if (pGroupChatMessage != null && pGroupChatMessage.id != null && deleteFlag == 0) {
                    itemView.findViewById<RelativeLayout>(R.id.dialog_share_rl_bottom_large).visibility = View.GONE
                    itemView.findViewById<RelativeLayout>(R.id.dialog_share_rl_bottom_small).visibility = View.VISIBLE

                    itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_sent).background = null
                    itemView.findViewById<LinearLayout>(R.id.user_message_sent_container).background = null
                    itemView.findViewById<RelativeLayout>(R.id.dialog_share_rl_bottom).setBackgroundResource(R.drawable.round_rect_grey43_left_yellow10_10)
                    itemView.findViewById<LinearLayout>(R.id.user_message_sent_ll_message_bg).setBackgroundResource(R.drawable.bg_chat_sent)
                    // The cast needs user_message_sent_rl's parent to be a LinearLayout. The
                    // params object is changed in place; the gravity set here stays on the view
                    // until a later bind overwrites it.
                    val lastParams = itemView.findViewById<RelativeLayout>(R.id.user_message_sent_rl).layoutParams as LinearLayout.LayoutParams
                    lastParams.gravity = Gravity.START

                    when {
                        ((pGroupChatMessage.messageType == 4 || pGroupChatMessage.shareType!! > 0) && pGroupChatMessage.deleteFlag == 0) -> { // Share File
                            itemView.findViewById<View>(R.id.chat_message_sent_ll_shareData).visibility = View.VISIBLE
                            updateShareWidth(itemView.findViewById<View>(R.id.chat_message_sent_ll_shareData), shareType)
                            itemView.findViewById<ImageView>(R.id.dialog_share_iv_type_small).visibility = View.VISIBLE
                            itemView.findViewById<AppCompatImageView>(R.id.dialog_share_iv_type_doc_small).visibility = View.GONE
                            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dialog_share_tv_make_small).visibility =
                                View.VISIBLE
                            itemView.findViewById<LinearLayout>(R.id.dialog_share_ll_error_code_small).visibility = View.VISIBLE
                            itemView.findViewById<AppCompatImageView>(R.id.dialog_share_iv_video_small).visibility = View.GONE

                            displayShareContent(
                                pGroupChatMessage,
                                itemView.findViewById<View>(R.id.chat_message_sent_ll_shareData).context,
                                itemView.findViewById<MyTextView_Roboto_Bold>(R.id.dialog_share_tv_type_small), itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dialog_share_tv_title_small), itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dialog_share_tv_make_small), itemView.findViewById<LinearLayout>(R.id.dialog_share_ll_error_code_small), itemView.findViewById<ImageView>(R.id.dialog_share_iv_type_small), itemView.findViewById<RelativeLayout>(R.id.dialog_share_rl_content_small),
                                false
                            )
                            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_time_stamp_sent).textSize = 12f
                            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_time_stamp_sent).text = formatTime(modifyDate) // Append Time
                            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_time_stamp_sent).setTypeface(null, Typeface.ITALIC)
                            // This returns early after setting the timestamp itself, so the
                            // timestamp lines at the end of bind are skipped for this case only.
                            return
                        }
                        else -> {
                            itemView.findViewById<View>(R.id.chat_message_sent_ll_shareData).visibility = View.VISIBLE
                            updateShareWidth(itemView.findViewById<View>(R.id.chat_message_sent_ll_shareData), shareType)
                            itemView.findViewById<ImageView>(R.id.dialog_share_iv_type_small).visibility = View.GONE
                            itemView.findViewById<MyTextView_Roboto_Bold>(R.id.dialog_share_tv_type_small).visibility = View.VISIBLE

                            itemView.findViewById<AppCompatImageView>(R.id.dialog_share_iv_type_doc_small).visibility = View.GONE
                            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dialog_share_tv_make_small).visibility = View.GONE
                            itemView.findViewById<LinearLayout>(R.id.dialog_share_ll_error_code_small).visibility = View.GONE // Contains dialog_share_tv_make_small
                            displayForwardMessage(
                                pGroupChatMessage,
                                itemView.findViewById<View>(R.id.chat_message_sent_ll_shareData).context,
                                itemView.findViewById<MyTextView_Roboto_Bold>(R.id.dialog_share_tv_type_small), itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dialog_share_tv_title_small), itemView.findViewById<RelativeLayout>(R.id.dialog_share_rl_content_small),
                                itemView.findViewById<ImageView>(R.id.dialog_share_iv_type_small), itemView.findViewById<AppCompatImageView>(R.id.dialog_share_iv_type_doc_small),
                                itemView.findViewById<AppCompatImageView>(R.id.dialog_share_iv_video_small),
                                false
                            )
                        }
                    }
                }
            } else {
                itemView.findViewById<LinearLayout>(R.id.user_message_sent_ll_message_bg).background = null
                itemView.findViewById<RelativeLayout>(R.id.dialog_share_rl_bottom_large).visibility = View.VISIBLE
                itemView.findViewById<RelativeLayout>(R.id.dialog_share_rl_bottom_small).visibility = View.GONE
                val lastParams = itemView.findViewById<RelativeLayout>(R.id.user_message_sent_rl).layoutParams as LinearLayout.LayoutParams
                // END gravity is restored here because holders are recycled, and an earlier bind
                // may have left START.
                lastParams.gravity = Gravity.END
            }
            // Every path except the early return sets a 12sp italic timestamp from modifyDate.
            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_time_stamp_sent).textSize = 12f
            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_time_stamp_sent).text = formatTime(modifyDate) // Append Time
            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_time_stamp_sent).setTypeface(null, Typeface.ITALIC)
        }

    }
}
