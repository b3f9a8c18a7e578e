package com.misarel.collabtic.view.adapter

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.misarel.collabtic.R
import com.misarel.collabtic.model.pojo.GroupChatMessage
import com.misarel.collabtic.utility.AppDownloadManager
import com.misarel.collabtic.utility.AutoUpdatableAdapter
import com.misarel.collabtic.utility.daysBetween
import com.misarel.collabtic.view.activity.MainActivity
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular
import com.misarel.collabtic.view.fragment.ProfileFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class GroupChatMessageAdapter(
    private val onPromptOriginalMessage: (GroupChatMessage) -> Unit,
    private val onLongClickSentText: (
        View,
        message: GroupChatMessage,
        key: Int,
        isDownloadedFile: Boolean,
        position: Int,
        totalItems: Int
    ) -> Unit,
    private val onShowMessage: (Int) -> Unit,
    private var originalMessagePos: Int,
    private val mAppDownloadManager: AppDownloadManager
) :
    RecyclerView.Adapter<GroupChatMessageAdapter.GroupChatViewHolder>(), AutoUpdatableAdapter {

    abstract inner class GroupChatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


        abstract fun bind(groupChatMessage: GroupChatMessage)

    }


    inner class GroupChatReceivedViewHolder(itemView: View) : GroupChatViewHolder(itemView) {

        override fun bind(groupChatMessage: GroupChatMessage) {


            itemView.findViewById<View>(R.id.user_profile_received).setOnClickListener { openSenderProfile(groupChatMessage,this, it) }

            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_received).setOnLongClickListener { onTextLongClick(groupChatMessage,this@GroupChatMessageAdapter,this, it) }

            itemView.findViewById<RelativeLayout>(R.id.dialog_share_rl_bottom).setOnLongClickListener {
                onAttachmentLongClick(groupChatMessage,this@GroupChatMessageAdapter,this, it)
            }

            itemView.findViewById<RelativeLayout>(R.id.dialog_share_rl_bottom).setOnClickListener { view ->
                onShareClick(groupChatMessage.replyToMessageId,groupChatMessage.replyToMessage,groupChatMessage.deleteFlag,this@GroupChatMessageAdapter,this,groupChatMessage, view)
            }

            // Holders are recycled, so listeners are reset on every bind rather than kept from a
            // previous message.
            itemView.findViewById<RelativeLayout>(R.id.user_message_received_ll_message).setOnLongClickListener(null)

            itemView.findViewById<RelativeLayout>(R.id.user_message_received_ll_message).setOnClickListener {view->

                if (originalMessagePos == adapterPosition){

                    clearOriginalHighlight(this@GroupChatMessageAdapter,this)



                }

            }

            itemView.findViewById<View>(R.id.user_share_name_received).setOnClickListener { openSenderProfile(groupChatMessage,this, it) }

            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_received).customMovmentMethodTextView(
                groupChatMessage.message,
                groupChatMessage.groupId
            )

            itemView.findViewById<TextView>(R.id.user_message_received_timestamp).text =
                getTimeZoneDateTimeOrDate(groupChatMessage.timestamp)

            itemView.findViewById<RelativeLayout>(R.id.open_attachment_received).setOnLongClickListener { view->

                onOpenAttachmentLongClick(this@GroupChatMessageAdapter, groupChatMessage, this, view)
            }


            // Clears any click listener left from a recycled row; only long press acts on this
            // attachment view.
            itemView.findViewById<RelativeLayout>(R.id.open_attachment_received).setOnClickListener(null)


        }

        private fun openSenderProfile(
            message: GroupChatMessage,
            holder: GroupChatReceivedViewHolder,
            view: View
        ) {
            val context = holder.itemView.context
            if (context is MainActivity) {
                context.switchFragment(
                    ProfileFragment.newInstanceProfileId(message.userId),
                    true,
                    true
                )
            }
        }

        private fun onTextLongClick(
            message: GroupChatMessage,
            adapter: GroupChatMessageAdapter,
            holder: GroupChatReceivedViewHolder,
            view: View
        ): Boolean {
            if (message.deleteFlag != null && message.deleteFlag == 0) {

                adapter.onLongClickSentText(
                    holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_received), message,
                    4, false, holder.adapterPosition, adapter.itemCount
                )
            }


            // Always consumes the long press, even when the message is deleted and no menu is
            // shown, so no click fires after it.
            return true
        }

        private fun onAttachmentLongClick(
            message: GroupChatMessage,
            adapter: GroupChatMessageAdapter,
            holder: GroupChatReceivedViewHolder,
            view: View
        ): Boolean {

            if (message.deleteFlag != null && message.deleteFlag == 0) {
                // Repeats the outer check, so nested branches run only when deleteFlag is exactly
                // 0; a null flag means no long-click menu at all.
                if (message.deleteFlag != null && message.deleteFlag == 0) {
                    if (!TextUtils.isEmpty(message.filePath)) {

                        // The menu key depends on whether the message has a file: 5 carries the
                        // real download state, 6 is sent with false for text-only shares.
                        val downloadFile = adapter.mAppDownloadManager.getDownloadedFile(message.filePath)

                        adapter.onLongClickSentText(
                            holder.itemView.findViewById<RelativeLayout>(R.id.dialog_share_rl_bottom),
                            message,
                            5, downloadFile?.isDownloaded ?: false, holder.adapterPosition,adapter.itemCount
                        )
                    } else {

                        adapter.onLongClickSentText(
                            holder.itemView.findViewById<RelativeLayout>(R.id.dialog_share_rl_bottom), message,
                            6, false, holder.adapterPosition,adapter.itemCount
                        )
                    }
                }

            }

            return true
        }

        private fun onShareClick(
            messageId: String?,
            message: GroupChatMessage?,
            integer: Int?,
            adapter: GroupChatMessageAdapter,
            holder: GroupChatReceivedViewHolder,
            groupChatMessage: GroupChatMessage,
            view: View
        ) {

            // If replyToMessageId is null, the safe call yields null and !! throws
            // NullPointerException, so a null id never reaches the share-detail fallback; an empty
            // id does.
            if (messageId?.isNotEmpty()!! && message?.id != null&& integer !=null ) {

                if (integer == 0){


                    val originalMsgPos = adapter.getOriginalMsgPosition(messageId)

                    Log.d(
                        "Collabtic",
                        "dialog_share_rl_bottom originalMsgPos $originalMsgPos"
                    )

                    // getOriginalMsgPosition returns -1 when the quoted message is not in the
                    // current list; then the caller is asked to prompt for the original instead of
                    // scrolling to it.
                    if (originalMsgPos!=-1) {
                        adapter.onShowMessage(originalMsgPos)
                    }

                    else {
                        adapter.onPromptOriginalMessage(message)
                    }


                }
                else{
                    adapter.callShareDetail(holder.itemView.context,groupChatMessage)

                }

            } else {



                adapter.callShareDetail(holder.itemView.context,groupChatMessage)
            }

        }



        private fun clearOriginalHighlight(
            adapter: GroupChatMessageAdapter,
            holder: GroupChatReceivedViewHolder
        ) {
            // Resetting to -1 marks that no row is highlighted, so later taps on this row fall
            // through the position check.
            adapter.originalMessagePos = -1
            holder.itemView.findViewById<RelativeLayout>(R.id.user_message_received_ll_message).background = null
        }

        private fun onOpenAttachmentLongClick(
            adapter: GroupChatMessageAdapter,
            groupChatMessage: GroupChatMessage,
            holder: GroupChatReceivedViewHolder,
            view: View
        ): Boolean {

            // A null filePath or an unknown file gives null here, which is reported as not
            // downloaded.
            val downLoadedFile = adapter.mAppDownloadManager.getDownloadedFile(groupChatMessage.filePath)

            adapter.onLongClickSentText(
                holder.itemView.findViewById<RelativeLayout>(R.id.open_attachment_received), groupChatMessage, 5,
                downLoadedFile?.isDownloaded ?: false,holder.adapterPosition,
                adapter.itemCount
            )


            return true
        }
    }


    /**
     * SimpleDateFormat is not thread-safe; these shared formatters should only be used from one
     * thread, such as the UI thread that binds rows.
     */
    inner class TimeZoneManager {

        private val mUtcTimeZone = TimeZone.getTimeZone("UTC")

        private val mLocalTimeZone: TimeZone = TimeZone.getDefault()


        /**
         * No locale is passed, so the default locale is used for parsing; timestamps must still
         * arrive as yyyy-MM-dd HH:mm:ss in UTC.
         */
        private val mUtcSDF = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

        private val mLocalSDF = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

        private val mLocalDateSDF = SimpleDateFormat("MM-dd-yyyy", Locale.getDefault())


        private val mLocalMessageTimeSDF = SimpleDateFormat("h:mm aa", Locale.getDefault())

        private val mLocalMessageDividerSDF = SimpleDateFormat("E, MMM-dd, yyyy", Locale.getDefault())

        private val mLocalMessageDividerSDF2 = SimpleDateFormat("E, MMM-dd", Locale.getDefault())

        private val mLocalDateSDF_YMD = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())


        /**
         * Each formatter needs its zone set before first use; without it the UTC parser would read
         * server times as local time.
         */
        init {
            mUtcSDF.timeZone = mUtcTimeZone
            mLocalSDF.timeZone = mLocalTimeZone
            mLocalDateSDF.timeZone = mLocalTimeZone
            mLocalMessageTimeSDF.timeZone = mLocalTimeZone
            mLocalMessageDividerSDF.timeZone = mLocalTimeZone
            mLocalMessageDividerSDF2.timeZone = mLocalTimeZone
            mLocalDateSDF_YMD.timeZone = mLocalTimeZone
        }



        /**
         * Returns null when the input is null or does not match the UTC pattern; callers must
         * handle a null time label.
         */
        fun  toLocalTime(utcDateTimeString: String?): String? {

            var localMessageTime: String? = null
            try {
                val utcDate = mUtcSDF.parse(utcDateTimeString)
                localMessageTime = mLocalMessageTimeSDF.format(utcDate)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return localMessageTime
        }


        fun  toLocalDividerDate(utcDateTimeString: String?): String? {

            var localMessageTime: String? = null
            try {
                val utcDate = mUtcSDF.parse(utcDateTimeString)
                localMessageTime = mLocalMessageDividerSDF2.format(utcDate)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return localMessageTime
        }

      /**
       * Output is a local-zone string in the same pattern, e.g. 2020-01-01 23:30:00 UTC in UTC+2
       * becomes 2020-01-02 01:30:00.
       */
      fun  toLocalDateTime(utcDateTimeString: String?): String? {

            var localMessageTime: String? = null
            try {
                val utcDate = mUtcSDF.parse(utcDateTimeString)
                localMessageTime = mLocalSDF.format(utcDate)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return localMessageTime
     }

        fun  toLocalDate(utcDateTimeString: String?): String? {

            var localMessageTime: String? = null
            try {
                val utcDate = mUtcSDF.parse(utcDateTimeString)
                localMessageTime = mLocalDateSDF.format(utcDate)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return localMessageTime
        }


        /**
         * convert utc date strings to local date time object and return the days between
         */
        fun localDaysBetween(from: String?,to:String?): Int? {
            return try {
                val d1 = toLocalDateTime(from)
                val d2 = toLocalDateTime(to)
                val date1 = mLocalSDF.parse(d1)
                val date2 = mLocalSDF.parse(d2)
                daysBetween(mLocalTimeZone,date1,date2)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                null
            }

        }


        fun localDaysSinceToday(utcDateTimeString: String?):Int?{
            return try {
                // Formatting and parsing drop milliseconds, so "now" is truncated to the second
                // before being turned back into a UTC string.
                val todayDate = mLocalSDF.format(Date())
                val db1 = mLocalSDF.parse(todayDate)

                // The message time comes first, so a past message gives the days from it to today.
                localDaysBetween(utcDateTimeString, mUtcSDF.format(db1))


            }catch (e:Exception){
                e.printStackTrace()
                null
            }
        }

        fun  toLocalDate_YMD(utcDateTimeString: String?): String? {

            var localMessageTime: String? = null
            try {
                val utcDate = mUtcSDF.parse(utcDateTimeString)
                localMessageTime = mLocalDateSDF_YMD.format(utcDate)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return localMessageTime
        }

        /**
         * True only when from is strictly before to; equal times, null or unparseable input give
         * false.
         */
        fun getGreaterLocalDate(from: String?,to:String?): Boolean{
            try {
                val currentDate = mLocalSDF.parse(toLocalDateTime(from))
                val newDate = mLocalSDF.parse(toLocalDateTime(to))

                // Both sides are parsed by the same local formatter, so the comparison is of the
                // same instants in one zone.
                val timeLocal1 = currentDate.before(newDate)

                return timeLocal1 == true

            }catch (e:Exception){
                e.printStackTrace()
            }

            return false

        }


    }



}
