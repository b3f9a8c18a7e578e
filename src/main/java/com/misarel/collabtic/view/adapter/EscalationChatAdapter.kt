/*
 * Shows a chat conversation in a RecyclerView. Each message gets a sent or received bubble, chosen
 * by comparing its userId with a stored user id, and the bubble renders plain text or HTML with
 * links, deleted-message styling, file attachments, a per-day date label and a timestamp. Callers
 * feed messages through updateAll, which merges them by id on a worker thread and commits the
 * result on the handler's thread; deleteMessage, updateMessage and clearAll change the list in
 * place. Attachments are tracked by AppDownloadManager, keyed on the file URL, and its callback
 * triggers a rebind. TimeZoneManager turns the UTC timestamp strings into local times and dates
 * for the labels.
 */
package com.misarel.collabtic.view.adapter

import android.app.AlertDialog
import android.app.DownloadManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.misarel.collabtic.R
import com.misarel.collabtic.model.pojo.DownloadedFile
import com.misarel.collabtic.model.response.EscalationApi.ChatDetail
import com.misarel.collabtic.objects.UniversalPreferences
import com.misarel.collabtic.utility.AppDownloadManager
import com.misarel.collabtic.utility.AutoUpdatableAdapter
import com.misarel.collabtic.utility.CircleTransform
import com.misarel.collabtic.utility.DeviceUtil
import com.misarel.collabtic.utility.daysBetween
import com.misarel.collabtic.utility.isVisible
import com.misarel.collabtic.view.activity.FragmentOrientationSupportActivity
import com.misarel.collabtic.view.activity.MainActivity
import com.misarel.collabtic.view.activity.WebViewActivity
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular
import com.misarel.collabtic.view.fragment.SubSamplingScaleImageViewFragment
import com.misarel.collabtic.view.gallaryview.MediaPlayerFragment
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import jp.wasabeef.picasso.transformations.MaskTransformation
import org.apache.commons.lang3.StringEscapeUtils
import java.io.File
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern
import kotlin.math.log10
import kotlin.math.pow

/**
 * Adapter whose three callbacks hand user actions to the host. onDownloadCompleted receives a
 * download record. onPromptDeletion receives a message whose sent attachment was long-pressed.
 * onLongClickSentText receives the text view and message of a long-pressed sent text that is not
 * flagged deleted. Each defaults to a lambda that does nothing, so callers pass only the ones they
 * handle. AutoUpdatableAdapter supplies the autoNotify call used by updateAll.
 */
class EscalationChatAdapter(
    private val onDownloadCompleted: (DownloadedFile?) -> Unit = { _ -> },
    private val onPromptDeletion: (ChatDetail) -> Unit = { _ -> },
    private val onLongClickSentText: (View, ChatDetail) -> Unit = { _, _ -> }
) :
    RecyclerView.Adapter<EscalationChatAdapter.GroupChatViewHolder>(), AutoUpdatableAdapter {

    companion object {
        /**
         * Layout resource ids double as view types. getItemViewType returns one of them and
         * onCreateViewHolder inflates the view type directly as a layout, so a new bubble style
         * needs a layout id here and a branch in both methods.
         */
        const val LAYOUT_RES_GROUP_CHAT_MESSAGE_SENT = R.layout.item_work_stream_chat_message_sent
        const val LAYOUT_RES_GROUP_CHAT_MESSAGE_RECEIVED =
            R.layout.item_work_stream_chat_message_received
        const val LAYOUT_RES_GROUP_CHAT_MESSAGE_DATE_DIVIDER =
            R.layout.item_work_stream_chat_message_date_divider
    }

    // Read once when the adapter is built, from UniversalPreferences under the key "_SharedUserId"
    // with an empty default; the cast throws if the stored value is not a String. getItemViewType
    // compares each message's userId with it, so a later change of the stored value is not seen by
    // an adapter that already exists.
    private val mUserId: String =
        UniversalPreferences.getInstance().get("_SharedUserId", "") as String
    // Backing list for every position-based call: getItemCount, getItemViewType, onBindViewHolder
    // and bindDateSeparator all index it, so it must hold the contents the RecyclerView was last
    // notified about. updateAll swaps its whole contents only inside the block it posts to
    // mHandler.
    private val mGroupChatMessageList: MutableList<ChatDetail> = mutableListOf()
    // The no-argument Handler binds to the Looper of the thread that constructs the adapter, and
    // updateAll applies its results on that thread. The adapter therefore has to be created on the
    // main thread so that list changes and notify calls happen where RecyclerView expects them.
    private val mHandler = Handler()

    // Callback handed to AppDownloadManager and invoked with a DownloadedFile record. It finds
    // messages whose filePath equals the record's downLoadUri, so a message's remote file URL is
    // the key that links it to its download. A null record gives a null key, which matches only
    // messages with a null filePath.
    private val mAppDownloadManager: AppDownloadManager = AppDownloadManager { file ->
        val fileName = file?.downLoadUri
        val messages = mGroupChatMessageList.filter { it.filePath == fileName }
        if (messages.isNotEmpty()) {
            // Every row is rebound, not only the matching ones, which also covers several messages
            // sharing one URL. The host callback fires only when the file belongs to a message in
            // this list; records with no match here are ignored.
            notifyDataSetChanged()
            onDownloadCompleted(file)
        }
    }

    // Public handle to the same AppDownloadManager instance, so code outside the adapter works
    // with the same records and callback this adapter uses for its rows.
    val appDownloadManager: AppDownloadManager = mAppDownloadManager

    // Merges newChatList into the displayed list without blocking the caller. A worker thread
    // builds a merged, sorted copy; the handler thread then compares, notifies, swaps it in and
    // runs onComplete. Messages are matched by id only, so an id already present is skipped even
    // if its content changed; updateMessage is what replaces content. Calls may overlap: each
    // works from its own snapshot, and the commit step rejects a snapshot that has gone stale.
    fun updateAll(newChatList: List<ChatDetail>, onComplete: () -> Unit = {}) {
        Thread {
            // Snapshot of the live list. It stays untouched so the posted block can tell whether
            // something changed the live list while this thread was merging; list is the copy that
            // receives the new items.
            val base = mGroupChatMessageList.toList()
            val list = base.toMutableList()
            for (item in newChatList) {
                // Checked against the growing copy, so duplicates inside newChatList are dropped
                // too: with ids A, B, A the second A is skipped because the first was added two
                // steps earlier. The scan is linear for each item, so merging n new messages into
                // m existing ones costs about n times (m plus n) comparisons.
                val itemAlreadyAdded: Boolean = list.any { item.id == it.id }
                if (!itemAlreadyAdded) {
                    if (list.isNotEmpty()) {
                        // check date changed; if date changed, add divider in between chat
                        val sinceLastMessage = list[list.size - 1]
                        if (isDateChangedBetweenChat(sinceLastMessage, item)) {
                            addDividerChatItem(list, item)
                        }
                    } else {
                        addDividerChatItem(list, item)
                    }
                    list.add(item)
                }
            }
            // createdOnMobile is a fixed-width yyyy-MM-dd HH:mm:ss string, so plain string order
            // equals time order; for example 09:05:00 sorts before 10:00:00 on the same day.
            // sortBy is stable, so messages with equal timestamps keep the order in which they
            // were added. A list of zero or one item needs no sort.
            if (list.size > 1) {
                list.sortBy { it.createdOnMobile }
            }
            // Comparing, notifying and swapping all happen together on the handler thread, so the
            // list RecyclerView reads never changes between the notification and the new contents.
            // base is compared with the live list by List equality, element by element.
            mHandler.post {
                // If the live list changed after the copy was taken, merge again over the current
                // contents.
                if (mGroupChatMessageList != base) {
                    // The retry repeats the whole merge from a fresh snapshot and passes
                    // onComplete along. onComplete therefore runs once, after the pass that
                    // finally commits, and this pass returns without touching the list.
                    updateAll(newChatList, onComplete)
                    return@post
                }
                // autoNotify receives the live list before it is cleared and refilled, so at the
                // moment of the call it still holds the old rows while list holds the new ones.
                // Messages count as the same item when their ids are equal. Calling it after the
                // addAll would hand it the new contents on both sides.
                autoNotify(this@EscalationChatAdapter, mGroupChatMessageList, list) { old, new ->
                    old.id == new.id
                }
                mGroupChatMessageList.clear()
                mGroupChatMessageList.addAll(list)
                // Runs on the handler thread after the new contents are in place, so code in
                // onComplete already sees the merged list and its count.
                onComplete()
            }
        }.start()
    }

    private fun addDividerChatItem(
        list: List<ChatDetail>,
        item: ChatDetail
    ) {
    }

    // Tells updateAll whether item falls on a different local calendar day than the message before
    // it. Both UTC strings go through TimeZoneManager.localDaysBetween, so the day boundary is
    // midnight in the device's zone, not midnight UTC.
    private fun isDateChangedBetweenChat(
        groupChatMessageFirst: ChatDetail,
        groupChatMessageSecond: ChatDetail
    ): Boolean {

        val daysBetween = mTimeZoneManager.localDaysBetween(
            groupChatMessageFirst.createdOnMobile,
            groupChatMessageSecond.createdOnMobile
        )

        // A null count means one of the timestamps could not be parsed, and that counts as a day
        // change. Any non-zero count, in either direction, also counts. Two messages from the same
        // local day give 0 and return false.
        return daysBetween == null || daysBetween != 0
    }

    // Removes every entry with the same id, then rebinds all rows. With a null argument the id
    // compared is null, so only entries whose id is null would be removed. It works on the live
    // list directly, so it belongs on the same thread as updateAll's commit step.
    fun deleteMessage(groupChatMessage: ChatDetail?) {
        mGroupChatMessageList.removeAll { it.id == groupChatMessage?.id }
        notifyDataSetChanged()
    }

    // Replaces the entry with the same id in place, keeping its position, and rebinds all rows;
    // nothing happens when no entry matches. A null argument can still match an entry whose id is
    // null; the list then stays as it is, but the rows are rebound.
    fun updateMessage(groupChatMessage: ChatDetail?) {
        val pos = getChatPosition(groupChatMessage)
        if (pos >= 0) {
            if (groupChatMessage != null) {
                mGroupChatMessageList[pos] = groupChatMessage
            }
            notifyDataSetChanged()
        }
    }

    // Linear scan that returns the index of the first entry whose id equals the argument's id. It
    // returns -1 when the list is empty or nothing matches; a null argument compares against a
    // null id.
    private fun getChatPosition(groupChatMessage: ChatDetail?): Int {
        val size = mGroupChatMessageList.size
        if (size > 0) {
            for (x in 0 until size) {
                if (mGroupChatMessageList[x].id == groupChatMessage?.id) {
                    return x
                }
            }
        }
        return -1
    }

    fun clearAll() {
        mGroupChatMessageList.clear()
        notifyDataSetChanged()
    }

    // Common base for the row holders. Because each holder is inner, it reaches the adapter's
    // list, callbacks and helpers, and onBindViewHolder only has to call bind with the message at
    // its position.
    abstract inner class GroupChatViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        abstract fun bind(groupChatMessage: ChatDetail)
    }

    // Holder for messages whose userId equals the stored user id. RecyclerView reuses holders, so
    // each branch of bind sets the visibility, text size, colour, typeface and backgrounds it
    // relies on. Without this, a row that showed a file and now shows text would keep the file
    // styling.
    inner class GroupChatSentViewHolder(itemView: View) :
        GroupChatViewHolder(itemView) {
        /**
         * Binds in a fixed sequence: long-press listener, date label, download state, then either
         * the attachment branch or the text branch, chosen by whether filePath is empty, and last
         * the timestamp.
         */
        override fun bind(groupChatMessage: ChatDetail) {
            // long click
            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_sent)
                .setOnLongClickListener {
                    // LongClick
                    if (groupChatMessage.deleteFlag == 0) {
                        // Only messages with deleteFlag 0 reach the host, together with the
                        // message text view, so a deleted message offers no long-press action.
                        onLongClickSentText(
                            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_sent),
                            groupChatMessage
                        )
                    }
                    // Returning true consumes the long press even when nothing is called, so the
                    // press does not also count as a click on the text view.
                    true
                }

            // Reads adapterPosition and the previous message in the list, so the date label
            // depends on the list order as well as on this message.
            bindDateSeparator(this, groupChatMessage)

            bindDownloadStatus(this, groupChatMessage)

            val message = groupChatMessage.content
            val messageType = groupChatMessage.deleteFlag
            val deleteIconUrl = groupChatMessage.deleteIcon
            val filePath = groupChatMessage.filePath
            val orientation = groupChatMessage.orientation
            val mobileDate = groupChatMessage.createdOnMobile

            // A non-empty filePath turns the bubble into an attachment row. The text view then
            // shows the file name and size filled in by showAttachment in a smaller 12sp font, and
            // the text bubble's delete icon, outer background and italic style are cleared.
            if (!TextUtils.isEmpty(filePath)) {
                itemView.findViewById<RelativeLayout>(R.id.open_attachment_sent)
                    .visibility =
                    View.VISIBLE
                itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_sent)
                    .textSize = 12f
                itemView.findViewById<AppCompatImageView>(R.id.user_message_sent_delete_icon).visibility =
                    View.GONE
                itemView.findViewById<RelativeLayout>(R.id.user_message_sent_rl)
                    .background = null
                itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_sent)
                    .setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.white_color
                        )
                    )
                itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_sent)
                    .setTypeface(
                        itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_sent).typeface,
                        Typeface.NORMAL
                    )

                // The landscape frame is the default thumbnail view. Only the exact value
                // "portrait" selects the portrait frame; any other value, or an empty one, keeps
                // landscape. The unused frame is hidden so that only one shows.
                var attachmentView =
                    itemView.findViewById<AppCompatImageView>(R.id.user_message_sent_file_land)
                if (!DeviceUtil.isEmptyString(orientation)) {
                    if (orientation == "portrait") {
                        attachmentView =
                            itemView.findViewById(R.id.user_message_sent_file_port)
                        itemView.findViewById<AppCompatImageView>(R.id.user_message_sent_file_port).visibility =
                            View.VISIBLE
                        itemView.findViewById<AppCompatImageView>(R.id.user_message_sent_file_land).visibility =
                            View.GONE
                    } else {
                        itemView.findViewById<AppCompatImageView>(R.id.user_message_sent_file_land).visibility =
                            View.VISIBLE
                        itemView.findViewById<AppCompatImageView>(R.id.user_message_sent_file_port).visibility =
                            View.GONE
                    }
                } else {
                    itemView.findViewById<AppCompatImageView>(R.id.user_message_sent_file_land).visibility =
                        View.VISIBLE
                    itemView.findViewById<AppCompatImageView>(R.id.user_message_sent_file_port).visibility =
                        View.GONE
                }
                // The chosen frame becomes the thumbnail target, so images and video posters are
                // drawn in the frame that matches the message's orientation.
                showAttachment(
                    this,
                    groupChatMessage,
                    itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_sent),
                    attachmentView,
                    itemView.findViewById<AppCompatImageView>(R.id.user_message_sent_file_icon),
                    itemView.findViewById<RelativeLayout>(R.id.open_attachment_sent),
                    itemView.findViewById(R.id.user_message_sent_iv_video_icon)
                )
                // Long-pressing the attachment always forwards the message to onPromptDeletion,
                // without the deleteFlag check used for text. Returning true keeps the press from
                // also opening the file through the click listener that showAttachment sets.
                itemView.findViewById<RelativeLayout>(R.id.open_attachment_sent)
                    .setOnLongClickListener {
                        //LongClick
                        onPromptDeletion(groupChatMessage)
                        true
                    }
            } else {
                itemView.findViewById<RelativeLayout>(R.id.open_attachment_sent)
                    .visibility =
                    View.GONE
                // unescapeJava turns escape sequences stored in the content into characters, so a
                // backslash followed by n becomes a line break before the HTML is parsed. The
                // trailing space is added before parsing as well.
                val chatMessage = "${StringEscapeUtils.unescapeJava(message)} "
                itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_sent)
                    .text = parseHtml(chatMessage)

                itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_sent)
                    .textSize = 15.0f

                itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_sent)
                    .setLinkTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.orange
                        )
                    )
                // Linkify runs after the HTML has been set. It scans the resulting text for web
                // addresses, emails, phone numbers and map addresses and makes them clickable in
                // the orange colour set above.
                Linkify.addLinks(
                    itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_sent),
                    Linkify.ALL
                )

                itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_sent)
                    .setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.white_color
                        )
                    )

                // The sent-bubble background is set on the text view here and removed again below
                // for deleted messages, so the order of these two steps decides which look wins.
                itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_sent)
                    .setBackgroundResource(R.drawable.bg_chat_sent)
                itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_sent)
                    .setTypeface(
                        itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_sent).typeface,
                        Typeface.NORMAL
                    )


                // deleteFlag 0 is a normal message, with no delete icon and no outer background.
                // Flag 1 with a delete icon URL loads that icon, moves the background from the
                // text view to the outer layout, and switches to the link_post_pin_view colour and
                // italics. Flag 1 without a URL keeps the normal styling set above.
                when (messageType) {
                    0 -> {
                        //Normal Message
                        itemView.findViewById<AppCompatImageView>(R.id.user_message_sent_delete_icon).visibility =
                            View.GONE
                        itemView.findViewById<RelativeLayout>(R.id.user_message_sent_rl)
                            .background = null
                    }
                    1 -> {
                        // Delete Message
                        if (!DeviceUtil.isEmptyString(deleteIconUrl)) {
                            itemView.findViewById<AppCompatImageView>(R.id.user_message_sent_delete_icon).visibility =
                                View.VISIBLE
                            Picasso.get().load(deleteIconUrl).into(
                                itemView.findViewById<AppCompatImageView>(R.id.user_message_sent_delete_icon)
                            )

                            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_sent)
                                .setBackgroundResource(0)
                            itemView.findViewById<RelativeLayout>(R.id.user_message_sent_rl)
                                .setBackgroundResource(R.drawable.bg_chat_delete)
                            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_sent)
                                .setTextColor(
                                    ContextCompat.getColor(
                                        itemView.context,
                                        R.color.link_post_pin_view
                                    )
                                )
                            // italic
                            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_sent)
                                .setTypeface(
                                    itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_sent).typeface,
                                    Typeface.ITALIC
                                )
                        }
                    }
                }
            }
            // The timestamp is local time in h:mm aa form from formatTime. If createdOnMobile
            // cannot be parsed, formatTime returns null and the label shows no text.
            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_time_stamp_sent).textSize =
                12f
            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_time_stamp_sent).text =
                formatTime(mobileDate)
            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_time_stamp_sent).setTypeface(
                null,
                Typeface.ITALIC
            )
        }
    }

    // Holder for messages from anyone other than the stored user. It adds what sent rows lack: the
    // sender's round avatar, which opens that user in MainActivity when tapped, an availability
    // dot, and the sender's name. It also places the timestamp under the attachment container.
    inner class GroupChatReceivedViewHolder(itemView: View) :
        GroupChatViewHolder(itemView) {
        override fun bind(groupChatMessage: ChatDetail) {
            itemView.findViewById<ImageView>(R.id.user_dp_received)
                .setOnClickListener {
                    // MainActivity opens the profile (viewpager_position 5) of the given user id.
                    val intent = Intent(itemView.context, MainActivity::class.java)
                    intent.putExtra("viewpager_position", 5)
                    intent.putExtra("KEY_ENCODE_USER_ID", groupChatMessage.userId)
                    itemView.context.startActivity(intent)
                }

            bindDateSeparator(this, groupChatMessage)

            bindDownloadStatus(this, groupChatMessage)

            val message = groupChatMessage.content
            val messageType = groupChatMessage.deleteFlag
            val deleteIconUrl = groupChatMessage.deleteIcon
            val filePath = groupChatMessage.filePath
            val orientation = groupChatMessage.orientation
            val mobileDate = groupChatMessage.createdOnMobile
            val userStatus = groupChatMessage.availability
            val url = groupChatMessage.profileImg
            val userName = groupChatMessage.userName

            // Picasso loads the avatar from profileImg and CircleTransform crops it to a circle;
            // the same view is the click target set above.
            Picasso.get().load(url)
                .transform(CircleTransform())
                .into(itemView.findViewById<ImageView>(R.id.user_dp_received))
            var status_image_res = R.drawable.user_status_offline
            // availability 1 shows online and 2 shows inactive; 0 or any other value keeps the
            // offline image set as the default.
            when (userStatus) {
                0 -> {
                    status_image_res = R.drawable.user_status_offline
                }
                1 -> {
                    status_image_res = R.drawable.user_status_online
                }
                2 -> {
                    status_image_res = R.drawable.user_status_inactive
                }
            }
            // Glide needs a context to tie the load to. The attachment container's context is the
            // row's own context, and the load targets the status dot.
            Glide.with(itemView.findViewById<RelativeLayout>(R.id.open_attachment_received).context)
                .load(status_image_res)
                .into(itemView.findViewById<ImageView>(R.id.message_received_iv_user_status))
            if (!TextUtils.isEmpty(filePath)) {
                itemView.findViewById<RelativeLayout>(R.id.open_attachment_received)
                    .visibility =
                    View.VISIBLE
                itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_received)
                    .textSize = 12f
                itemView.findViewById<AppCompatImageView>(R.id.user_message_received_delete_icon).visibility =
                    View.GONE
                itemView.findViewById<RelativeLayout>(R.id.user_message_received_rl)
                    .background = null
                itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_received)
                    .setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.white_color
                        )
                    )
                itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_received)
                    .setTypeface(
                        itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_received).typeface,
                        Typeface.NORMAL
                    )
                var attachmentView =
                    itemView.findViewById<AppCompatImageView>(R.id.user_message_received_file_land)
                if (!DeviceUtil.isEmptyString(orientation)) {
                    if (orientation == "portrait") {
                        attachmentView =
                            itemView.findViewById(R.id.user_message_received_file_port)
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
                // The MIME type here comes only from the URL's extension. A URL ending in .pdf
                // gives application/pdf; an extension MimeTypeMap does not know gives null.
                val fileExtension: String = MimeTypeMap.getFileExtensionFromUrl(filePath)
                val mimeType: String? =
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)
                // Fresh layout params on each bind replace whatever the timestamp had before,
                // placing it below the attachment container and aligned to its end edge.
                val layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                if (mimeType?.startsWith("application") == true) {
                    layoutParams.addRule(RelativeLayout.ALIGN_END, R.id.open_attachment_received)
                } else {
                    layoutParams.addRule(
                        RelativeLayout.ALIGN_END,
                        R.id.open_attachment_received
                    )
                }
                layoutParams.addRule(RelativeLayout.BELOW, R.id.open_attachment_received)
                itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_time_stamp_received)
                    .setLayoutParams(layoutParams)
                showAttachment(
                    this,
                    groupChatMessage,
                    itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_received),
                    attachmentView,
                    itemView.findViewById<AppCompatImageView>(R.id.user_message_received_file_icon),
                    itemView.findViewById<RelativeLayout>(R.id.open_attachment_received),
                    itemView.findViewById(R.id.user_message_received_iv_video_icon)
                )
            } else {
                itemView.findViewById<RelativeLayout>(R.id.open_attachment_received)
                    .visibility =
                    View.GONE
                val chatMessage = "${StringEscapeUtils.unescapeJava(message)} "

                itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_received)
                    .text = parseHtml(chatMessage)

                itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_received)
                    .textSize =
                    15.0f

                itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_received)
                    .setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.white_color
                        )
                    )

                itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_received)
                    .setBackgroundResource(R.drawable.bg_chat_received)

                Linkify.addLinks(
                    itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_received),
                    Linkify.ALL
                )

                itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_received)
                    .setLinkTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.orange
                        )
                    )

                itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_received)
                    .setTypeface(
                        itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_received).typeface,
                        Typeface.NORMAL
                    )
                // Text rows also get new params that place the timestamp below the attachment
                // container and aligned to its end edge, replacing params left by an earlier
                // attachment bind.
                val layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.addRule(RelativeLayout.ALIGN_END, R.id.open_attachment_received)
                layoutParams.addRule(RelativeLayout.BELOW, R.id.open_attachment_received)
                itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_time_stamp_received)
                    .setLayoutParams(layoutParams)
                // Same deleteFlag handling as the sent row, applied to the received delete icon,
                // text view and outer layout.
                when (messageType) {
                    0 -> {
                        //Normal Message
                        itemView.findViewById<AppCompatImageView>(R.id.user_message_received_delete_icon).visibility =
                            View.GONE
                        itemView.findViewById<RelativeLayout>(R.id.user_message_received_rl)
                            .background = null
                    }
                    1 -> {
                        // Delete Message
                        if (!DeviceUtil.isEmptyString(deleteIconUrl)) {
                            itemView.findViewById<AppCompatImageView>(R.id.user_message_received_delete_icon).visibility =
                                View.VISIBLE

                            Picasso.get()
                                .load(deleteIconUrl)
                                .into(itemView.findViewById<AppCompatImageView>(R.id.user_message_received_delete_icon))

                            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_received)
                                .setBackgroundResource(0)
                            itemView.findViewById<RelativeLayout>(R.id.user_message_received_rl)
                                .setBackgroundResource(R.drawable.bg_chat_delete)
                            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_received)
                                .setTextColor(
                                    ContextCompat.getColor(
                                        itemView.context,
                                        R.color.link_post_pin_view
                                    )
                                )
                            // italic
                            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_received)
                                .setTypeface(
                                    itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_received).typeface,
                                    Typeface.ITALIC
                                )
                        }
                    }
                }
            }
            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_time_stamp_received).textSize =
                12f
            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_time_stamp_received).text =
                formatTime(mobileDate)
            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_time_stamp_received)
                .setTypeface(null, Typeface.ITALIC)
            // The sender name is set last; a null userName leaves the label empty.
            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_name_received).text =
                userName
        }
    }

    inner class GroupChatDateViewHolder(itemView: View) :
        GroupChatViewHolder(itemView) {
        override fun bind(groupChatMessage: ChatDetail) {
        }
    }

    // Returns only the sent or the received layout. A message whose userId equals mUserId is drawn
    // as sent; every other one, including one with a null userId, is drawn as received.
    override fun getItemViewType(position: Int): Int {
        val item = mGroupChatMessageList[position]
        return if (mUserId == item.userId) {
            LAYOUT_RES_GROUP_CHAT_MESSAGE_SENT
        } else LAYOUT_RES_GROUP_CHAT_MESSAGE_RECEIVED
    }

    // Inflates the view type itself as the layout resource, then picks the holder class that
    // matches it; any type other than the listed ones gets the received holder.
    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): GroupChatViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(viewType, viewGroup, false)
        return when (viewType) {
            LAYOUT_RES_GROUP_CHAT_MESSAGE_DATE_DIVIDER -> {
                GroupChatDateViewHolder(view)
            }
            LAYOUT_RES_GROUP_CHAT_MESSAGE_SENT -> {
                GroupChatSentViewHolder(view)
            }
            else -> GroupChatReceivedViewHolder(view)
        }
    }

    override fun getItemCount(): Int {
        return mGroupChatMessageList.size
    }

    // Looks up the message at this position in the backing list and lets the holder's own bind
    // draw it.
    override fun onBindViewHolder(groupChatViewHolder: GroupChatViewHolder, position: Int) {
        val item = mGroupChatMessageList[position]
        groupChatViewHolder.bind(item)
    }

    // Prepares the download action for a row. It looks up the record AppDownloadManager holds for
    // the message's file URL, picks an action icon and the progress visibility from it, and sets a
    // click handler that reads the record again when tapped. The container is set to GONE for text
    // rows and attachment rows alike.
    fun bindDownloadStatus(
        groupChatViewHolder: GroupChatViewHolder,
        groupChatMessage: ChatDetail
    ) {

        val detail: View =
            groupChatViewHolder.itemView.findViewById(R.id.chatAttachmentDownloadContainer)
        val progressBar = groupChatViewHolder.itemView.findViewById<View>(R.id.layout_down_prog_progressBar)
        val actionButton = groupChatViewHolder.itemView.findViewById<ImageView>(R.id.layout_down_prog_iv_close)
        if (TextUtils.isEmpty(groupChatMessage.filePath)) {
            detail.visibility = View.GONE
        } else {
            detail.visibility = View.GONE
            val downloadedFile: DownloadedFile? =
                mAppDownloadManager.getDownloadedFile(groupChatMessage.filePath)

            // No record: download icon and no progress. Record finished (isDownloaded): save icon
            // and no progress. Record still in flight: close icon with the progress bar visible.
            val actionIconRes = when {
                downloadedFile == null -> {
                    progressBar.visibility = View.GONE
                    R.drawable.ic_file_download_primary_24dp
                }
                downloadedFile.isDownloaded -> {
                    progressBar.visibility = View.GONE
                    R.drawable.ic_save_primary_24dp
                }
                !downloadedFile.isDownloaded -> {
                    progressBar.visibility = View.VISIBLE
                    R.drawable.ic_close_primary_24dp
                }
                else -> {
                    progressBar.visibility = View.GONE
                    -1
                }
            }
            actionButton.setImageResource(actionIconRes)
            // The record is fetched again on tap, because a download may have started, finished or
            // failed since the row was bound.
            actionButton.setOnClickListener {
                val downloadedFile1: DownloadedFile? =
                    mAppDownloadManager.getDownloadedFile(groupChatMessage.filePath)
                if (downloadedFile1 == null) {
                    startDownload(
                        groupChatMessage,
                        detail,
                        groupChatViewHolder
                    )
                } else {
                    // A successful download and any status other than failure, such as pending,
                    // running or paused, go to onDownloadCompleted with the record. Only a failed
                    // record is deleted and requested again.
                    when (downloadedFile1.status) {
                        DownloadManager.STATUS_SUCCESSFUL ->
                            onDownloadCompleted(downloadedFile1)
                        DownloadManager.STATUS_FAILED -> {
                            // Delete and restart
                            mAppDownloadManager.delete(downloadedFile1)
                            startDownload(
                                groupChatMessage,
                                detail,
                                groupChatViewHolder
                            )
                        }
                        else -> {
                            onDownloadCompleted(downloadedFile1)
                        }
                    }
                }
            }
        }
    }

    // Requests the file through AppDownloadManager with the message's URL, its original name and a
    // MIME type guessed from the URL extension, which is null for an unknown extension. It then
    // asks the row to rebind so that bindDownloadStatus can show the new record's state.
    private fun startDownload(
        groupChatMessage: ChatDetail,
        detail: View,
        groupChatViewHolder: GroupChatViewHolder
    ) {
        val fileExtension: String = MimeTypeMap.getFileExtensionFromUrl(groupChatMessage.filePath)
        val mimeType: String? =
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)
        mAppDownloadManager.downloadURLNew(
            detail.context,
            groupChatMessage.filePath,
            groupChatMessage.fileOriginalName, mimeType
        )
        // adapterPosition is read at call time, so the row redrawn is the one where this holder
        // sits now, even if the list shifted after binding.
        notifyItemChanged(groupChatViewHolder.adapterPosition)
    }

    // Shows a date label above a row when it is the first row, or when its local calendar day
    // differs from the previous row's. The previous message is read from the live list at
    // adapterPosition minus one, so the label is right only while the list is sorted by time,
    // which updateAll ensures.
    fun bindDateSeparator(
        groupChatViewHolder: GroupChatViewHolder,
        groupChatMessage: ChatDetail
    ) {

        val messageDateLabel: TextView =
            groupChatViewHolder.itemView.findViewById(R.id.chat_message_date_divider_label)
        // The first row always gets a label, formatted by toLocalDividerDate as short weekday,
        // short month and day. A timestamp that cannot be parsed gives a visible label with no
        // text.
        if (groupChatViewHolder.adapterPosition == 0) {
            messageDateLabel.visibility = View.VISIBLE
            messageDateLabel.text = mTimeZoneManager.toLocalDividerDate(
                groupChatMessage.createdOnMobile
            )
        } else {
            val previousChatMessage = mGroupChatMessageList[groupChatViewHolder.adapterPosition - 1]
            val localDate1: String? = mTimeZoneManager.toLocalDate(
                previousChatMessage.createdOnMobile
            )
            val localDate2: String? =
                mTimeZoneManager.toLocalDate(groupChatMessage.createdOnMobile)
            // Days are compared as local MM-dd-yyyy strings. Messages at 23:30 and 00:10 local
            // time on consecutive days differ, so the later one gets a label even though they are
            // 40 minutes apart. If both timestamps fail to parse, both strings are null and equal,
            // so the label is hidden.
            if (localDate1 != localDate2) {
                // Show date, if already not shown
                messageDateLabel.visibility = View.VISIBLE
                messageDateLabel.text =
                    mTimeZoneManager.toLocalDividerDate(groupChatMessage.createdOnMobile)
            } else {
                messageDateLabel.visibility = View.GONE
            }
        }
    }

    private val HTML_TAG_PATTERN = "<(\"[^\"]*\"|'[^']*'|[^'\">])*>"

    private val HTML_PATTERN: Pattern = Pattern.compile(HTML_TAG_PATTERN)

    private fun showMediaThumbnail(groupChatMessage: ChatDetail, imageView: ImageView) {
        val url = groupChatMessage.posterImage
        val transformer = MaskTransformation(
            imageView.context,
            R.drawable.rounded_convers_transformation
        )
        Picasso.get().load(url).transform(transformer)
            .into(object : Target {
                override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
                    imageView.setImageDrawable(BitmapDrawable(imageView.resources, bitmap))
                }

                override fun onBitmapFailed(exception: Exception, errorDrawable: Drawable?) {}

                override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
            })
        imageView.requestLayout()
        val layoutParams = imageView.layoutParams
        layoutParams.width = 400
        layoutParams.height = 300
        imageView.layoutParams = layoutParams
        imageView.setImageResource(R.drawable.jz_play_normal)
    }

    // Fills an attachment row. It writes the file name and readable size into the message text,
    // decides the MIME type, draws a thumbnail or a type icon, and installs a click handler that
    // opens the file. When the handler runs, a downloaded copy is preferred over the remote URL.
    private fun showAttachment(
        groupChatViewHolder: GroupChatViewHolder,
        groupChatMessage: ChatDetail,
        messageTextView: TextView,
        fileThumbnail: ImageView,
        statusIcon: ImageView,
        attachmentFrame: View,
        videoIcon: AppCompatImageView
    ) {
        val filePath = groupChatMessage.filePath
        val fileUrl = groupChatMessage.filePath
        val serverMimeType = groupChatMessage.fileType
        // fileSize arrives as a string. toLongOrNull gives null for a missing or non-numeric
        // value, and then no readable size is computed.
        val fileSizeInBytes = groupChatMessage.fileSize?.toLongOrNull()
        val fileExtension = groupChatMessage.fileExt
        val thumbnailUrl = groupChatMessage.posterImage
        val fileSizeInReadableFormat =
            fileSizeInBytes?.let { readableFileSize(it) }
        val fileOriginalName = groupChatMessage.fileOriginalName

        messageTextView.text = "$fileOriginalName\n$fileSizeInReadableFormat"

        messageTextView.setBackgroundColor(Color.TRANSPARENT)

        // Check the link for the file type
        val fileExtensionFromUrl: String = MimeTypeMap.getFileExtensionFromUrl(filePath)
        // The type comes first from the URL extension, and only when that gives nothing from the
        // server's fileType, so a URL with a known extension wins over the server value.
        var mimeType: String? =
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl)
        if (TextUtils.isEmpty(mimeType)) {
            // fallback to the mimeType sent by server
            mimeType = serverMimeType
        }
        // Holders are reused, so earlier icons, thumbnails and backgrounds are cleared before the
        // branch below draws this message's ones.
        statusIcon.background = null
        fileThumbnail.background = null
        statusIcon.setImageBitmap(null)
        fileThumbnail.setImageBitmap(null)
        when {
            // Images load the file URL itself into the thumbnail, masked by the
            // rounded_convers_transformation drawable; the type icon and the video overlay are
            // hidden.
            mimeType?.startsWith("image") == true -> {
                // show image icon
                val transformer = MaskTransformation(
                    fileThumbnail.context,
                    R.drawable.rounded_convers_transformation
                )
                Picasso.get().load(fileUrl).transform(transformer)
                    .into(fileThumbnail)
                fileThumbnail.isVisible(true)
                statusIcon.isVisible(false)
                videoIcon.isVisible(false)
            }
            // Videos show the posterImage URL, with a placeholder until it loads, and the play
            // overlay on top.
            mimeType?.startsWith("video") == true -> {
                // show video icon
                Picasso.get().load(thumbnailUrl).placeholder(R.drawable.image_thumb)
                    .into(fileThumbnail)
                fileThumbnail.isVisible(true)
                statusIcon.isVisible(false)
                videoIcon.isVisible(true)
            }
            // Audio has no thumbnail; the play drawable is shown in the icon view instead.
            mimeType?.startsWith("audio") == true -> {
                // show audio icon
                statusIcon.setImageResource(R.drawable.jz_play_normal)
                fileThumbnail.isVisible(false)
                statusIcon.isVisible(true)
                videoIcon.isVisible(false)
            }
            mimeType?.startsWith("application") == true -> {
                // show application icon
                val iconRes = when {
                    // The icon is chosen first by fileExt and then by the MIME suffix, ignoring
                    // case. For example, fileExt doc with application/msword ends in "word" and
                    // gets the document icon; application/vnd.ms-excel ends in "excel" and gets
                    // the spreadsheet icon; application/zip matches nothing and gets the generic
                    // file icon.
                    fileExtension == "pdf" -> R.drawable.res_pdf_preview
                    fileExtension == "tif" -> R.drawable.ic_tiff_preview
                    fileExtension == "docx" -> R.drawable.res_doc_preview
                    fileExtension == "pptx" -> R.drawable.res_ppt_preview
                    fileExtension == "xlsx" -> R.drawable.res_xls_preview
                    mimeType.orEmpty().endsWith("document", true) || mimeType.orEmpty().endsWith("word", true) -> R.drawable.res_doc_preview
                    mimeType.orEmpty().endsWith("presentation", true)
                            || mimeType.orEmpty().endsWith("powerpoint", true)
                            || mimeType.orEmpty().endsWith("slideshow", true) -> R.drawable.res_ppt_preview
                    mimeType.orEmpty().endsWith("excel", true) || mimeType.orEmpty().endsWith("sheet", true) -> R.drawable.res_xls_preview
                    mimeType.orEmpty().endsWith("pdf", true) -> R.drawable.res_pdf_preview
                    else -> R.drawable.ic_file_primary_24dp
                }
                statusIcon.setImageResource(iconRes)
                fileThumbnail.isVisible(false)
                statusIcon.isVisible(true)
                videoIcon.isVisible(false)

                // Show only first 50 chars
                val name = if (fileOriginalName!!.length > 50) {
                    // Long names are cut to their first 50 characters plus two dots, so a
                    // 60-character name shows as 52 characters. The !! above means an application
                    // attachment needs a non-null original name.
                    fileOriginalName.substring(0, 50) + ".."
                } else {
                    fileOriginalName
                }
                messageTextView.text =
                    "$name\n$fileSizeInReadableFormat"
            }
        }
        // The handler reads the download record at tap time. It opens the local copy when
        // isDownloaded is true and the remote URL otherwise; a type outside the four handled
        // prefixes does nothing on tap.
        attachmentFrame.setOnClickListener {
            val downloadedFile: DownloadedFile? =
                mAppDownloadManager.getDownloadedFile(filePath)
            when {
                mimeType?.startsWith("image") == true -> {
                    if (downloadedFile?.isDownloaded == true) {
                        openImage(fileThumbnail, downloadedFile.localUri, fileOriginalName)
                    } else {
                        openImage(fileThumbnail, filePath, fileOriginalName)
                    }
                }
                mimeType?.startsWith("audio") == true -> {
                    if (downloadedFile?.isDownloaded == true) {
                        downloadedFile.localUri?.let {
                            playAudio(fileThumbnail.context, it)
                        }
                    } else {
                        filePath?.let {
                            playAudio(fileThumbnail.context, it)
                        }
                    }
                }
                mimeType?.startsWith("video") == true -> {
                    if (downloadedFile?.isDownloaded == true) {
                        downloadedFile.localUri?.let { playVideo(fileThumbnail.context, it, mimeType) }
                    } else {
                        filePath?.let { playVideo(fileThumbnail.context, it, mimeType) }
                    }
                }
                mimeType?.startsWith("application") == true -> {
                    // Problems opening a document, such as a null localUri or a file outside the
                    // FileProvider's configured paths, throw inside this block and are only
                    // printed, so the tap then has no visible effect.
                    try {
                        if (downloadedFile?.isDownloaded == true) {
                            val intent =
                                Intent(Intent.ACTION_VIEW)
                            val filePath1 =
                                downloadedFile.localUri?.replace("file://", "")
                            val needfile =
                                File(filePath1!!)
                            // Other apps get the file through a content URI from the FileProvider
                            // registered under the authority given here, and
                            // FLAG_GRANT_READ_URI_PERMISSION lets the chosen viewer read it.
                            intent.setDataAndType(
                                FileProvider.getUriForFile(
                                    attachmentFrame.context,
                                    "com.misarel.collabtic.share",
                                    needfile
                                ),
                                mimeType
                            )
                            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                            // When no installed app handles ACTION_VIEW for this MIME type, a
                            // toast asks the user to install one instead of starting an activity
                            // that would fail.
                            if (intent.resolveActivity(attachmentFrame.context.packageManager) == null) {
                                Toast.makeText(
                                    attachmentFrame.context,
                                    "Please install an app to view $mimeType file.",
                                    Toast.LENGTH_LONG
                                ).show()
                            } else {
                                attachmentFrame.context.startActivity(intent)
                            }
                        } else {
                            // Documents not yet downloaded open their remote URL in
                            // WebViewActivity, titled with the original name.
                            openDocument(
                                fileThumbnail.context,
                                filePath.toString(),
                                fileOriginalName
                            )
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
        }
        // The frame is shown whatever the type, and its listener replaces any listener set during
        // an earlier bind of this holder.
        attachmentFrame.visibility = View.VISIBLE
    }

    private fun shareDownloadedFile(
        progressImageContainer: View,
        mimeType: String?,
        downloadedFile: DownloadedFile?
    ) {
        if (downloadedFile?.isDownloaded == true) {
            val share =
                Intent(Intent.ACTION_SEND)
            val filePath1 =
                downloadedFile.localUri?.replace("file://", "")
            val needfile =
                File(filePath1!!)
            share.setDataAndType(
                FileProvider.getUriForFile(
                    progressImageContainer.context,
                    "com.misarel.collabtic.share",
                    needfile
                ),
                mimeType
            )
            share.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            progressImageContainer.context.startActivity(share)
        }
    }

    private fun promptDownloadAttachment(
        progressImageContainer: View,
        fileOriginalName: String?,
        filePath: String?,
        mimeType: String?,
        groupChatViewHolder: GroupChatViewHolder
    ) {
        val message = "Save $fileOriginalName"
        val dialogInterface = AlertDialog.Builder(
            progressImageContainer.context
        )
        dialogInterface.setMessage(message)
        dialogInterface.setPositiveButton("Yes") { _, _ ->
            mAppDownloadManager.downloadURLNew(
                progressImageContainer.context, filePath,
                fileOriginalName, mimeType
            )
            notifyItemChanged(groupChatViewHolder.adapterPosition)
        }
        dialogInterface.setNegativeButton("No") { _, _ ->
            // Do nothing on No
        }
        dialogInterface.setCancelable(false)
        val alertDialog = dialogInterface.create()
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show()
        val nButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
        nButton.setTextColor(
            ContextCompat.getColor(
                nButton.context,
                R.color.colorPrimary
            )
        )
        val neutralButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        neutralButton.setTextColor(
            ContextCompat.getColor(
                neutralButton.context,
                R.color.colorPrimary
            )
        )
    }

    private fun promptOpenShareDownloadAttachment(
        progressImageLayout: View,
        fileOriginalName: String?,
        mimeType: String?,
        groupChatViewHolder: GroupChatViewHolder,
        downloadedFile: DownloadedFile?
    ) {
        val message = "Saved $fileOriginalName in \n${downloadedFile?.localUri}"
        val dialogInterface = AlertDialog.Builder(
            progressImageLayout.context
        )
        dialogInterface.setMessage(message)
        dialogInterface.setPositiveButton("Open") { _, _ ->
            progressImageLayout.performClick()
        }
        dialogInterface.setNegativeButton("Share") { _, _ ->
            shareDownloadedFile(progressImageLayout, mimeType, downloadedFile)
        }
        dialogInterface.setNeutralButton("Remove") { _, _ ->
            mAppDownloadManager.delete(downloadedFile)
            notifyItemChanged(groupChatViewHolder.adapterPosition)
        }
        dialogInterface.setCancelable(false)
        val alertDialog = dialogInterface.create()
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show()
        val nButton1 = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
        nButton1.setTextColor(
            ContextCompat.getColor(
                nButton1.context,
                R.color.colorPrimary
            )
        )
        val nButton2 = alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL)
        nButton2.setTextColor(
            ContextCompat.getColor(
                nButton2.context,
                R.color.colorPrimary
            )
        )
        val nButton3 = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        nButton3.setTextColor(
            ContextCompat.getColor(
                nButton3.context,
                R.color.colorPrimary
            )
        )
    }

    private fun promptDownloadInProgressAttachment(
        progressImageContainer: View,
        fileOriginalName: String?,
        groupChatViewHolder: GroupChatViewHolder,
        downloadedFile: DownloadedFile?
    ) {
        val message = "Downloading $fileOriginalName"
        val dialogInterface = AlertDialog.Builder(
            progressImageContainer.context
        )
        dialogInterface.setMessage(message)
        dialogInterface.setPositiveButton("OK") { _, _ ->
            // Do nothing
        }
        dialogInterface.setNegativeButton("Remove") { _, _ ->
            mAppDownloadManager.delete(downloadedFile)
            notifyItemChanged(groupChatViewHolder.adapterPosition)
        }
        dialogInterface.setCancelable(false)
        val alertDialog = dialogInterface.create()
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show()
        val nButton1 = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
        nButton1.setTextColor(
            ContextCompat.getColor(
                nButton1.context,
                R.color.colorPrimary
            )
        )
        val nButton2 = alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL)
        nButton2.setTextColor(
            ContextCompat.getColor(
                nButton2.context,
                R.color.colorPrimary
            )
        )
        val nButton3 = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        nButton3.setTextColor(
            ContextCompat.getColor(
                nButton3.context,
                R.color.colorPrimary
            )
        )
    }

    // Opens the image, local or remote, in a SubSamplingScaleImageViewFragment shown through
    // FragmentOrientationSupportActivity, titled with the file's original name.
    private fun openImage(itemView: View, filePath: String?, title: String?) {
        val fragment = SubSamplingScaleImageViewFragment.newInstance(
            filePath,
            title
        )
        val context: Context = itemView.context ?: return
        FragmentOrientationSupportActivity.showImage(context, fragment)
    }

    // Builds an explicit intent for MediaPlayerFragment whose extras carry the stream URL, the
    // filetype "audio" and an empty title, and starts it.
    private fun playAudio(context: Context, urlAudio: String) {
        val intent = Intent(
            context,
            MediaPlayerFragment::class.java
        )
        val bundle = Bundle()
        bundle.putString("StreamUrl", urlAudio)
        bundle.putString("filetype", "audio")
        bundle.putString("EXTRA_TITLE", "")
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    // Same as playAudio, except that filetype carries the attachment's full MIME type, such as
    // video/mp4, rather than a fixed word.
    private fun playVideo(context: Context, urlVideo: String, fileType: String?) {
        val intent = Intent(
            context,
            MediaPlayerFragment::class.java
        )
        val bundle = Bundle()
        bundle.putString("StreamUrl", urlVideo)
        bundle.putString("filetype", fileType)
        bundle.putString("EXTRA_TITLE", "")
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    // Opens urlFile in WebViewActivity, passing the URL under webUrl and the title under
    // EXTRA_TITLE.
    private fun openDocument(
        context: Context,
        urlFile: String?,
        title: String?
    ) {
        val intent = Intent(
            context,
            WebViewActivity::class.java
        )
        val bundle = Bundle()
        bundle.putString("webUrl", urlFile)
        bundle.putString("EXTRA_TITLE", title)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    // Formats a byte count in 1024-based units, with at most one decimal place and grouping
    // commas. Zero or a negative size returns "0" with no unit.
    private fun readableFileSize(size: Long): String {
        if (size <= 0) return "0"
        val units =
            arrayOf("B", "KB", "MB", "GB", "TB")
        // digitGroups is the power of 1024 that fits under the size. 1536 bytes gives
        // log10(1536)/log10(1024), about 1.06, so 1, and 1536/1024 = 1.5 shows as "1.5 KB". 1023
        // gives 0 and "1,023 B". 5,000,000 gives 2, and 4.77 rounds to "4.8 MB".
        val digitGroups =
            (log10(size.toDouble()) / log10(1024.0)).toInt()
        return DecimalFormat("#,##0.#").format(
            size / 1024.0.pow(digitGroups.toDouble())
        ) +
                " " + units[digitGroups]
    }

    // Turns message HTML into styled text. On Android N and later it uses compact mode with single
    // line breaks between paragraphs, lists, list items and headings, so blocks are not separated
    // by blank lines. Older versions use the one-argument fromHtml with its default spacing.
    private fun parseHtml(content: String): Spanned {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(
                content,
                Html.FROM_HTML_MODE_COMPACT or Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH
                        or Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST or Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM or Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING
            )
        } else {
            Html.fromHtml(content)
        }
    }

    /**
     * function to convert UTC to local time an vice versa
     */
    inner class TimeZoneManager {
        private val mUtcTimeZone: TimeZone =
            TimeZone.getTimeZone("UTC")
        /**
         * The default zone is read once, when this manager is created, so a later change of the
         * device's zone is not reflected by this instance.
         */
        private val mLocalTimeZone: TimeZone = TimeZone.getDefault()

        /**
         * UTC parser for yyyy-MM-dd HH:mm:ss strings; each formatter below renders the parsed
         * moment in the local zone.
         */
        private val mUtcSDF: SimpleDateFormat =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss").apply { timeZone = mUtcTimeZone }
        private val mLocalSDF: SimpleDateFormat =
            SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss",
                Locale.getDefault()
            ).apply { timeZone = mLocalTimeZone }

        private val mLocalDateSDF: SimpleDateFormat =
            SimpleDateFormat("MM-dd-yyyy", Locale.getDefault()).apply {
                timeZone = mLocalTimeZone
            }

        /**
         * h:mm aa gives 12-hour time with an AM/PM marker: 13:45:00 UTC in a zone two hours ahead
         * of UTC shows as 3:45 PM.
         */
        private val mLocalMessageTimeSDF: SimpleDateFormat =
            SimpleDateFormat("h:mm aa", Locale.getDefault()).apply {
                timeZone = mLocalTimeZone
            }

        private val mLocalMessageDividerSDF: SimpleDateFormat =
            SimpleDateFormat("E, MMM-dd, yyyy", Locale.getDefault()).apply {
                timeZone = mLocalTimeZone
            }

        /**
         * Label format with abbreviated weekday and month and the day of month but no year, used
         * by toLocalDividerDate.
         */
        private val mLocalMessageDividerSDF2: SimpleDateFormat =
            SimpleDateFormat("E, MMM-dd", Locale.getDefault()).apply {
                timeZone = mLocalTimeZone
            }

        /**
         * @param utcDateTimeString - UTC DateTime String (yyyy-MM-dd HH:mm:ss)
         * @return - Local Time, format h:mm aa, or null if it cannot be parsed
         */
        fun toLocalTime(utcDateTimeString: String?): String? {
            // Parses the UTC string and formats the same moment in local time. A null or malformed
            // string throws inside the try, the exception is printed, and the method yields null.
            try {
                val startTime = mUtcSDF.parse(utcDateTimeString)
                return mLocalMessageTimeSDF.format(startTime)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        /**
         * @param utcDateTimeString - UTC DateTime String (yyyy-MM-dd HH:mm:ss)
         * @return - Local date, format E, MMM-dd, or null if it cannot be parsed
         */
        fun toLocalDividerDate(utcDateTimeString: String?): String? {
            // Supplies the label text for bindDateSeparator; a failure yields null here just as in
            // the other converters.
            try {
                val startTime = mUtcSDF.parse(utcDateTimeString)
                return mLocalMessageDividerSDF2.format(startTime)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }


        /**
         * @param utcDateTimeString - UTC DateTime String (yyyy-MM-dd HH:mm:ss)
         * @return Local Date and Time String, format yyyy-MM-dd HH:mm:ss, or null if it cannot be parsed
         */
        fun toLocalDateTime(utcDateTimeString: String?): String? {
            // Keeps the full yyyy-MM-dd HH:mm:ss layout and only shifts it to the local zone; for
            // example, 22:30:00 UTC becomes 00:30:00 of the next day in a zone two hours ahead.
            // localDaysBetween parses this output again.
            try {
                val startTime = mUtcSDF.parse(utcDateTimeString)
                return mLocalSDF.format(startTime)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        /**
         * @param utcDateTimeString - UTC DateTime String (yyyy-MM-dd HH:mm:ss)
         * @return Local Date String, format MM-dd-yyyy, or null if it cannot be parsed
         */
        fun toLocalDate(utcDateTimeString: String?): String? {
            // bindDateSeparator compares these MM-dd-yyyy strings; equal strings mean the same
            // local calendar day.
            try {
                val startTime = mUtcSDF.parse(utcDateTimeString)
                return mLocalDateSDF.format(startTime)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        /**
         * Days between two UTC date times, counted in the local time zone; null on failure.
         */
        fun localDaysBetween(from: String?, to: String?): Int? {
            try {
                val fromLocal = toLocalDateTime(from)
                val toLocal = toLocalDateTime(to)
                // The local strings are parsed back with the local formatter, giving Date values
                // for the same moments, and the day count itself comes from the daysBetween
                // extension on the local zone. If either conversion returned null, parse throws
                // and the method returns null.
                val fromLocalDate = mLocalSDF.parse(fromLocal)
                val toLocalDate = mLocalSDF.parse(toLocal)
                return mLocalTimeZone.daysBetween(fromLocalDate, toLocalDate)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        /**
         * Days from the given UTC date time until now, counted in the local time zone; null on failure.
         */
        fun localDaysSinceToday(utcDateTimeString: String?): Int? {
            try {
                // Formats now in the local zone and parses it back, which drops the milliseconds,
                // then re-expresses that moment as a UTC string so that both arguments of
                // localDaysBetween share the same UTC format.
                val today = mLocalSDF.format(Date())
                val todayDate = mLocalSDF.parse(today)
                val toUtc = mUtcSDF.format(todayDate)
                return localDaysBetween(utcDateTimeString, toUtc)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }
    }

    // One converter shared by the day-change check in updateAll, by bindDateSeparator and by
    // formatTime.
    private val mTimeZoneManager =
        TimeZoneManager()

    // Timestamp label text for both bubble types: the message's UTC createdOnMobile in local h:mm
    // aa form, or null when it cannot be parsed.
    private fun formatTime(dateTimeString: String?): String? {
        return mTimeZoneManager.toLocalTime(dateTimeString)
    }


}
