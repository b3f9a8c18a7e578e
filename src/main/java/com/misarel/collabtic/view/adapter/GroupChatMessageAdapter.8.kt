package com.misarel.collabtic.view.adapter

import android.graphics.Typeface
import android.os.Handler
import android.text.util.Linkify
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.misarel.collabtic.R
import com.misarel.collabtic.model.pojo.GroupChatMessage
import com.misarel.collabtic.utility.AutoUpdatableAdapter
import com.misarel.collabtic.utility.CircleTransform
import com.misarel.collabtic.utility.DeviceUtil
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Bold
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular
import com.misarel.collabtic.view.customview.TextViewAvenirHeavy
import com.squareup.picasso.Picasso
import org.apache.commons.lang3.StringEscapeUtils

class GroupChatMessageAdapter : RecyclerView.Adapter<GroupChatMessageAdapter.GroupChatViewHolder>(), AutoUpdatableAdapter {

    private var bShowNewMessages = false
    private var newChatCount = 0
    private val mGroupChatMessageList: MutableList<GroupChatMessage> = ArrayList()
    private var originalMessagePos = -1

    inner class GroupChatReceivedViewHolder internal constructor(itemView: View) :
        GroupChatViewHolder(itemView) {
        override fun bind(groupChatMessage: GroupChatMessage) {
            itemView.findViewById<ImageView>(R.id.user_dp_received).setOnClickListener { view ->
                onUserDpClick(this, groupChatMessage, view)
            }

            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_received)
                .setOnLongClickListener { v->
                    onMessageLongClick(groupChatMessage, this@GroupChatMessageAdapter, this, v)
                }

            itemView.findViewById<RelativeLayout>(R.id.dialog_share_rl_bottom)
                .setOnLongClickListener { v ->
                    onShareLongClick(groupChatMessage, this@GroupChatMessageAdapter, this, v)
                }


            //groupDate
            bindDateSeparator(this, groupChatMessage)
            //isDownloadRequired
            bindDownloadStatus(this, groupChatMessage)


            // Positional destructuring of GroupChatMessage: each slot maps to a constructor
            // property by order, so adding, removing or reordering a property in that class
            // silently shifts every name here.
            val (messageType, _, _, _, _, _, _, _, _, _, _, _, _, _,
                mentionTextFull, mentionText, _, mentionIds, mentionLabels, _,
                shareType, _, _, _, text, deleteFlag, deleteIconUrl, _, attachmentUrl, _,
                contentType, _, _, _, linkFlag, _, _, _, _, _,
                orientation, _, _, createdOnMobile, _, originalMessageId, originalMessage, _, _, _,
                status, dp, userName) = groupChatMessage

            itemView.findViewById<RelativeLayout>(R.id.dialog_share_rl_bottom)
                .setOnClickListener { view ->
                    onShareClick(
                        originalMessageId,
                        originalMessage,
                        deleteFlag,
                        this@GroupChatMessageAdapter,
                        this,
                        groupChatMessage,
                        view
                    )
                }

            //new_chat_msg
            if (bShowNewMessages && checkNewMessageCount(createdOnMobile) && newChatCount > 0) {
                var messageCount = "$newChatCount New Messages"
                // Singular form for a count of exactly 1, e.g. "1 New Message" instead of "1 New
                // Messages".
                if (newChatCount == 1) { //if 1 then singular udpate the string
                    messageCount = "$newChatCount New Message"
                }
                itemView.findViewById<TextViewAvenirHeavy>(R.id.chat_message_received_tv_new_message)
                    .text = messageCount
                // Row 0 has no earlier row, so it always shows the banner when the new-message
                // conditions hold.
                if (adapterPosition == 0) {
                    itemView.findViewById<TextViewAvenirHeavy>(R.id.chat_message_received_tv_new_message)
                        .visibility = View.VISIBLE
                } else if (adapterPosition > 0) {
                    // The banner shows only on the first row that qualifies: if the row above also
                    // passes checkNewMessageCount, this one hides it. With three new rows at
                    // positions 5 to 7, only row 5 shows "3 New Messages".
                    val previousMessageDate: String? =
                        mGroupChatMessageList[adapterPosition - 1].createdOnMobile
                    if (checkNewMessageCount(previousMessageDate)) {
                        //to hide the new message text
                        itemView.findViewById<TextViewAvenirHeavy>(R.id.chat_message_received_tv_new_message)
                            .visibility = View.GONE
                    } else {
                        itemView.findViewById<TextViewAvenirHeavy>(R.id.chat_message_received_tv_new_message)
                            .visibility = View.VISIBLE
                    }
                }
            } else {
                // Recycled holders may still carry a banner from an earlier row, so the text and
                // visibility are reset on every bind that doesn't qualify.
                itemView.findViewById<TextViewAvenirHeavy>(R.id.chat_message_received_tv_new_message)
                    .text = ""
                itemView.findViewById<TextViewAvenirHeavy>(R.id.chat_message_received_tv_new_message)
                    .visibility = View.GONE
            }
            //briefly highlight the message at originalMessagePos
            if (originalMessagePos != -1 &&
                originalMessagePos == adapterPosition
            ) {
                itemView.findViewById<RelativeLayout>(R.id.user_message_received_ll_message)
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.purple2_25_opacityc
                        )
                    )
                // Handler() with no argument uses the looper of the current thread, which is the
                // main thread during bind.
                val handler = Handler()
                handler.postDelayed(
                    {
                        onHighlightRun(this@GroupChatMessageAdapter, this)
                    }, 2000
                )
            } else {
                // Clearing the background undoes the highlight when this holder is reused for
                // another position.
                itemView.findViewById<RelativeLayout>(R.id.user_message_received_ll_message).background =
                    null
            }
            //user_dp
            Picasso.get().load(dp).transform(CircleTransform())
                .into(itemView.findViewById<ImageView>(R.id.user_dp_received))

            //user_status
            var statusImage: Int = R.drawable.user_status_offline
            // Unknown or null status values fall back to the offline drawable set just above.
            if (status != null && status == 0) { //0 -> offline
                statusImage = R.drawable.user_status_offline
            } else if (status != null && status == 1) { // 1-> online

                statusImage = R.drawable.user_status_online
            } else if (status != null && status == 2) { // 2 > inactive

                statusImage = R.drawable.user_status_inactive
            }

            itemView.findViewById<ImageView>(R.id.message_received_iv_user_status)
                .setImageResource(statusImage)


            //timeFormat
            var receivedTimeStamp = itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_time_stamp_received)
            // The share timestamp view is looked up as nullable, so layouts without it are
            // tolerated; its text is cleared so recycled rows don't show a stale time.
            val receivedTimeStampShare: MyTextView_Roboto_Regular? =
                itemView.findViewById(R.id.user_time_stamp_received_share)

            if (receivedTimeStampShare != null) {
                receivedTimeStampShare.text = ""
            }


            //attachment icon set delete normally
            itemView.findViewById<AppCompatImageView>(R.id.user_message_received_delete_icon)
                .visibility = View.GONE
            //normal message fonts and text color
            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_received)
                .setTextColor(ContextCompat.getColor(itemView.context, R.color.white_color))
            //normal backeground
            itemView.findViewById<RelativeLayout>(R.id.user_message_received_rl).background =
                null
            // Attachments are drawn only when not deleted; a deleted attachment falls to the text
            // branch, which renders the delete state.
            if (messageType != null && messageType == 2 && deleteFlag != null && deleteFlag == 0) { //attachment

                itemView.findViewById<LinearLayout>(R.id.user_message_received_container).visibility =
                    View.VISIBLE
                itemView.findViewById<RelativeLayout>(R.id.open_attachment_received).visibility =
                    View.VISIBLE
                itemView.findViewById<LinearLayout>(R.id.chat_message_received_ll_link_content).visibility =
                    View.GONE
                itemView.findViewById<View>(R.id.chat_message_received_ll_shareData).visibility =
                    View.GONE
                itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_received)
                    .textSize = 12f
                itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_received)
                    .setTypeface(null, Typeface.NORMAL)

                var ivThumbnail: AppCompatImageView =
                    itemView.findViewById(R.id.user_message_received_file_land)
                // Any orientation other than the exact, case-sensitive "portrait", including null
                // or empty, uses the landscape thumbnail.
                if (!DeviceUtil.isEmptyString(orientation)) {
                    if (orientation.equals("portrait", ignoreCase = false)) {
                        ivThumbnail = itemView.findViewById(R.id.user_message_received_file_port)
                        itemView.findViewById<AppCompatImageView>(R.id.user_message_received_file_port).visibility =
                            View.VISIBLE
                        itemView.findViewById<AppCompatImageView>(R.id.user_message_received_file_land).visibility =
                            View.GONE
                    } else {
                        itemView.findViewById<AppCompatImageView>(R.id.user_message_received_file_land).visibility =
                            View.VISIBLE
                        itemView.findViewById<AppCompatImageView>(R.id.user_message_received_file_port).visibility =
                            View.GONE
                    }
                } else {
                    itemView.findViewById<AppCompatImageView>(R.id.user_message_received_file_land).visibility =
                        View.VISIBLE
                    itemView.findViewById<AppCompatImageView>(R.id.user_message_received_file_port).visibility =
                        View.GONE
                }
                // The extension comes from the URL path; getFileExtensionFromUrl can return an
                // empty string, in which case the MIME lookup returns null.
                val mimeMap = MimeTypeMap.getSingleton()
                val fileExtension = MimeTypeMap.getFileExtensionFromUrl(attachmentUrl)
                val mimeFile = mimeMap.getMimeTypeFromExtension(fileExtension)

                    showAttachment(this, groupChatMessage,
                            itemView.findViewById(R.id.user_message_received) ,
                            ivThumbnail,
                itemView.findViewById(R.id.user_message_received_file_icon) ,
                itemView.findViewById(R.id.open_attachment_received)  ,
                itemView.findViewById(R.id.user_message_received_iv_video_icon)
                )

                //onLongClickEvent attach
                itemView.findViewById<RelativeLayout>(R.id.open_attachment_received)
                    .setOnLongClickListener { v ->
                        onAttachmentLongClick(this@GroupChatMessageAdapter, groupChatMessage, this, v)
                    }
            } else if ((messageType != null && messageType == 4 || shareType!! > 0) &&
                deleteFlag != null && deleteFlag == 0
            ) { //shared content
                itemView.findViewById<LinearLayout>(R.id.user_message_received_container).visibility =
                    View.GONE
                // Shared content shows its time inside the share card, so the regular timestamp is
                // cleared and the card's timestamp view is used for the final time text.
                val receivedTimeStampOld: MyTextView_Roboto_Regular? =
                    itemView.findViewById(R.id.user_time_stamp_received)
                if (receivedTimeStampOld != null) {
                    receivedTimeStampOld.text = ""
                }
                itemView.findViewById<View>(R.id.chat_message_received_ll_shareData).visibility =
                    View.VISIBLE
                itemView.findViewById<RelativeLayout>(R.id.dialog_share_rl_bottom)
                    .setBackgroundResource(R.drawable.round_rect_white10_20)
                val receivedShareCloseButton: ImageView? =
                    itemView.findViewById(R.id.dialog_share_iv_close)
                if (receivedShareCloseButton != null) {
                    receivedShareCloseButton.visibility = View.GONE
                }

                // From here on receivedTimeStamp points to the share card's view, so the time set
                // at the end of bind lands inside the card.
                receivedTimeStamp =
                    itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_time_stamp_received_share)
                updateShareWidth(itemView.findViewById<View>(R.id.chat_message_received_ll_shareData), shareType)

                itemView.findViewById<ImageView>(R.id.dialog_share_iv_type).visibility = View.VISIBLE
                itemView.findViewById<AppCompatImageView>(R.id.dialog_share_iv_type_doc).visibility = View.GONE
                itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dialog_share_tv_make).visibility = View.VISIBLE
                itemView.findViewById<LinearLayout>(R.id.dialog_share_ll_error_code).visibility = View.VISIBLE
                itemView.findViewById<AppCompatImageView>(R.id.dialog_share_iv_video).visibility  = View.GONE
                displayShareContent(
                    groupChatMessage,
                    itemView.findViewById<View>(R.id.chat_message_received_ll_shareData).getContext(),
                    itemView.findViewById<MyTextView_Roboto_Bold>(R.id.dialog_share_tv_type),
                    itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dialog_share_tv_title),
                    itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dialog_share_tv_make),
                    itemView.findViewById<LinearLayout>(R.id.dialog_share_ll_error_code),
                    itemView.findViewById<ImageView>(R.id.dialog_share_iv_type),
                    itemView.findViewById<RelativeLayout>(R.id.dialog_share_rl_content),
                    true
                )
            } else if (messageType != null && messageType == 5 && deleteFlag != null && deleteFlag == 0) { //forwards
                itemView.findViewById<LinearLayout>(R.id.user_message_received_container).visibility =
                    View.GONE
                // Same timestamp swap as for shared content: the forward card carries the time.
                val receivedTimeStampOld: MyTextView_Roboto_Regular? =
                    itemView.findViewById(R.id.user_time_stamp_received)
                if (receivedTimeStampOld != null) {
                    receivedTimeStampOld.text = ""
                }
                itemView.findViewById<View>(R.id.chat_message_received_ll_shareData).visibility =
                    View.VISIBLE

                itemView.findViewById<RelativeLayout>(R.id.dialog_share_rl_bottom)
                    .setBackgroundResource(R.drawable.round_rect_white10_20)
                val forwardReceivedCloseButton: ImageView? =
                    itemView.findViewById(R.id.dialog_share_iv_close)
                if (forwardReceivedCloseButton != null) {
                    forwardReceivedCloseButton.visibility = View.GONE
                }

                receivedTimeStamp =
                    itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_time_stamp_received_share)
                updateShareWidth(itemView.findViewById<View>(R.id.chat_message_received_ll_shareData), shareType)

                //hiding unwanted sections
                itemView.findViewById<ImageView>(R.id.dialog_share_iv_type).visibility =
                    View.GONE
                itemView.findViewById<AppCompatImageView>(R.id.dialog_share_iv_type_doc).visibility =
                    View.GONE
                itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dialog_share_tv_make).visibility =
                    View.GONE
                itemView.findViewById<LinearLayout>(R.id.dialog_share_ll_error_code).visibility =
                    View.GONE
                displayForwardMessage(
                    groupChatMessage,
                    itemView.findViewById<View>(R.id.chat_message_received_ll_shareData).getContext(),
                    itemView.findViewById<MyTextView_Roboto_Bold>(R.id.dialog_share_tv_type),
                    itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dialog_share_tv_title),
                    itemView.findViewById<RelativeLayout>(R.id.dialog_share_rl_content),
                    itemView.findViewById<ImageView>(R.id.dialog_share_iv_type),
                    itemView.findViewById<AppCompatImageView>(R.id.dialog_share_iv_type_doc),
                    itemView.findViewById<AppCompatImageView>(R.id.dialog_share_iv_video),
                    true
                )
            } else {
                //text message
                itemView.findViewById<LinearLayout>(R.id.user_message_received_container).visibility =
                    View.VISIBLE
                itemView.findViewById<RelativeLayout>(R.id.open_attachment_received).visibility =
                    View.GONE
                itemView.findViewById<View>(R.id.chat_message_received_ll_shareData).visibility =
                    View.GONE

                val receivedTimeStampShareText: MyTextView_Roboto_Regular? =
                    itemView.findViewById(R.id.user_time_stamp_received_share)
                if (receivedTimeStampShareText != null) {
                    receivedTimeStampShareText.text = ""
                }

                // Both mention strings are force-unwrapped; mentionText is only read when
                // mentionTextFull is non-empty, but a null in either throws.
                if (mentionTextFull!!.isNotEmpty() && mentionText!!.isNotEmpty()) {
                    this@GroupChatMessageAdapter.bindMentionUserSpan(
                        text,
                        mentionTextFull,
                        mentionText,
                        mentionIds,
                        mentionLabels,
                        itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_received)
                    )
                } else if (text!!.isNotEmpty()) {
                    // Java escape sequences in the stored text are turned back into characters
                    // before HTML parsing; the trailing space is appended to every non-empty
                    // message.
                    val modifiedText = StringEscapeUtils.unescapeJava(text) + " "
                    itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_received)
                        .text = parseHtml(modifiedText)
                } else {
                    itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_received).text =
                        ""
                }
                itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_received)
                    .textSize = 15f
                //message room fonts
                itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_received)
                    .setTextColor(ContextCompat.getColor(itemView.context, R.color.white_color))
                itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_received).setBackgroundResource(
                    R.drawable.bg_chat_received
                )
                // Runs after the text is set, because Linkify scans the current text and would
                // miss links in text assigned later.
                Linkify.addLinks(
                    itemView.findViewById<TextView>(R.id.user_message_received),
                    Linkify.ALL
                )
                itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_received)
                    .setLinkTextColor(ContextCompat.getColor(itemView.context, R.color.orange))
                itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_received)
                    .setTypeface(null, Typeface.NORMAL)
                // Deleted text rows (flag 1) restyle only when a delete icon URL is present;
                // otherwise they keep the normal styling set above.
                if (deleteFlag != null && deleteFlag == 0) {
                    itemView.findViewById<AppCompatImageView>(
                        R.id.user_message_received_delete_icon
                    ).visibility = View.GONE
                    itemView.findViewById<RelativeLayout>(R.id.user_message_received_rl).background =
                        null
                } else if (deleteFlag != null && deleteFlag == 1) {
                    if (!DeviceUtil.isEmptyString(deleteIconUrl)) {
                        //delete message icon and fonts
                        itemView.findViewById<AppCompatImageView>(R.id.user_message_received_delete_icon).visibility =
                            View.VISIBLE
                        Picasso.get().load(deleteIconUrl)
                            .into(itemView.findViewById<ImageView>(R.id.user_message_received_delete_icon))
                        // The text's own bubble is removed so the delete background on the outer
                        // layout shows instead.
                        itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_received)
                            .setBackgroundResource(0)
                        itemView.findViewById<RelativeLayout>(R.id.user_message_received_rl).setBackgroundResource(
                            R.drawable.bg_chat_delete
                        )
                        itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_received)
                            .setTextColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.link_post_pin_view
                                )
                            )
                        itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_received)
                            .setTypeface(null, Typeface.ITALIC)
                    }
                }
                //handling link or media shares
                if (linkFlag != null && linkFlag == 1 ||
                    contentType != null && contentType == 6
                ) {
                    itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_received)
                        .setBackground(null)
                    itemView.findViewById<LinearLayout>(R.id.chat_message_received_ll_link_content).visibility =
                        View.VISIBLE
                    updateLinkThumbnail(
                        itemView.findViewById<LinearLayout>(R.id.chat_message_received_ll_link_content).context,
                        itemView.findViewById<LinearLayout>(R.id.chat_message_received_ll_link_content),
                        itemView.findViewById(R.id.chat_message_received_iv_link)
                        , groupChatMessage
                    )
                } else {
                    itemView.findViewById<LinearLayout>(R.id.chat_message_received_ll_link_content).visibility =
                        View.GONE
                }
            }
            // originalMessageId is force-unwrapped, so a null id throws here; only an empty string
            // takes the plain branch that restores the large bottom bar.
            if (originalMessageId!!.isNotEmpty()) {
                // The quoted block is drawn only for a non-deleted reply whose original message
                // and its id are present; otherwise neither bottom bar's visibility is changed
                // here.
                if (originalMessage != null && originalMessage.id != null &&
                    deleteFlag != null && deleteFlag == 0
                ) {
                    // Replies use the small bottom bar, and the bubble background moves from the
                    // text and container to the outer message layout.
                    itemView.findViewById<RelativeLayout>(R.id.dialog_share_rl_bottom_large).visibility =
                        View.GONE
                    itemView.findViewById<RelativeLayout>(R.id.dialog_share_rl_bottom_small).visibility =
                        View.VISIBLE
                    itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_received)
                        .background = null
                    itemView.findViewById<LinearLayout>(R.id.user_message_received_container).background =
                        null
                    itemView.findViewById<RelativeLayout>(R.id.dialog_share_rl_bottom)
                        .setBackgroundResource(R.drawable.round_rect_grey43_left_yellow10_10)
                    itemView.findViewById<LinearLayout>(R.id.user_message_received_ll_message_bg)
                        .setBackgroundResource(R.drawable.bg_chat_received)
                    // shareType is force-unwrapped whenever messageType is not 4, so a quoted
                    // message with a null shareType throws while binding.
                    if ((originalMessage.messageType == 4 || originalMessage.shareType!! > 0) &&
                        originalMessage.deleteFlag == 0
                    ) {
                        itemView.findViewById<View>(R.id.chat_message_received_ll_shareData).visibility =
                            View.VISIBLE
                        // The width is sized from this message's shareType, not the quoted
                        // message's, even though the content drawn below comes from
                        // originalMessage.
                        updateShareWidth(
                            itemView.findViewById<View>(R.id.chat_message_received_ll_shareData),
                            shareType
                        )
                        itemView.findViewById<ImageView>(R.id.dialog_share_iv_type_small).visibility =
                            View.VISIBLE
                        itemView.findViewById<AppCompatImageView>(R.id.dialog_share_iv_type_doc_small).visibility =
                            View.GONE
                        itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dialog_share_tv_make_small).visibility =
                            View.VISIBLE
                        itemView.findViewById<LinearLayout>(R.id.dialog_share_ll_error_code_small).visibility =
                            View.VISIBLE
                        itemView.findViewById<AppCompatImageView>(R.id.dialog_share_iv_video_small).visibility =
                            View.GONE
                        /**
                         * new message setting for ll_share data
                         */
                        displayShareContent(
                            originalMessage,
                            itemView.findViewById<View>(R.id.chat_message_received_ll_shareData).context,
                            itemView.findViewById<MyTextView_Roboto_Bold>(R.id.dialog_share_tv_type_small),
                            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dialog_share_tv_title_small),
                            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dialog_share_tv_make_small),
                            itemView.findViewById<LinearLayout>(R.id.dialog_share_ll_error_code_small),
                            itemView.findViewById<ImageView>(R.id.dialog_share_iv_type_small),
                            itemView.findViewById<RelativeLayout>(R.id.dialog_share_rl_content_small),
                            false
                        )
                    } else { //forwards
                        // Anything that isn't a live share, including deleted originals, is drawn
                        // as a forward.
                        itemView.findViewById<View>(R.id.chat_message_received_ll_shareData).visibility =
                            View.VISIBLE
                        updateShareWidth(
                            itemView.findViewById<View>(R.id.chat_message_received_ll_shareData),
                            shareType
                        )
                        //hiding unwanted sections
                        itemView.findViewById<ImageView>(R.id.dialog_share_iv_type_small).visibility =
                            View.GONE
                        itemView.findViewById<MyTextView_Roboto_Bold>(R.id.dialog_share_tv_type_small).visibility =
                            View.VISIBLE
                        itemView.findViewById<AppCompatImageView>(R.id.dialog_share_iv_type_doc_small).visibility =
                            View.GONE
                        itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dialog_share_tv_make_small).visibility =
                            View.GONE
                        itemView.findViewById<LinearLayout>(R.id.dialog_share_ll_error_code_small).visibility =
                            View.GONE

                        /**
                         * new message setting for ll_share data forward message
                         */
                        displayForwardMessage(
                            originalMessage, itemView.findViewById<View>(R.id.chat_message_received_ll_shareData).context,
                            itemView.findViewById<MyTextView_Roboto_Bold>(R.id.dialog_share_tv_type_small),
                            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dialog_share_tv_title_small),
                            itemView.findViewById<RelativeLayout>(R.id.dialog_share_rl_content_small),
                            itemView.findViewById<ImageView>(R.id.dialog_share_iv_type_small),
                            itemView.findViewById<AppCompatImageView>(R.id.dialog_share_iv_type_doc_small),
                            itemView.findViewById<AppCompatImageView>(R.id.dialog_share_iv_video_small),
                            false
                        )
                    }
                }
            } else {
                // Non-replies restore the large bar and clear the reply background, undoing state
                // left by a recycled reply row.
                itemView.findViewById<LinearLayout>(R.id.user_message_received_ll_message_bg).background =
                    null
                itemView.findViewById<RelativeLayout>(R.id.dialog_share_rl_bottom_large).visibility =
                    View.VISIBLE
                itemView.findViewById<RelativeLayout>(R.id.dialog_share_rl_bottom_small).visibility =
                    View.GONE
            }

            //timeFormat
            receivedTimeStamp.textSize = 12f
            // Applied last so it lands in whichever timestamp view the branches above selected.
            receivedTimeStamp.text = formatTime(createdOnMobile)
            receivedTimeStamp.setTypeface(null, Typeface.ITALIC)
            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_name_received).text = userName
        }
    }

    /**
     * Base for the row holders; each subclass binds one message into its own layout.
     */
    abstract inner class GroupChatViewHolder internal constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        abstract fun bind(groupChatMessage: GroupChatMessage)
    }
}
