/*
 * Renders a RecyclerView list of chat conversations, each a GroupMessage, in one of three row
 * layouts: a summary row with count badge, last-message preview, time, mute icon and a tinted type
 * tile; a compact share row; or a loading spinner. getItemViewType picks the layout from the
 * bShare flag and from how many items are loaded against totalGroupList, onCreateViewHolder
 * inflates it and onBindViewHolder fills it. Preview text is built with getCallStatus and
 * getSharedId, and icons go through loadChatIcon, which uses getImageRatio to choose a Glide crop.
 * Taps and long presses go to the single OnClickListener registered through setOnClickListener.
 */
package com.misarel.collabtic.view.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.misarel.collabtic.R
import com.misarel.collabtic.model.response.GroupChat.GroupMessage
import com.misarel.collabtic.objects.UniversalPreferences
import com.misarel.collabtic.utility.DeviceUtil
import com.misarel.collabtic.utility.RoundedCornersTransformation

import kotlinx.android.synthetic.main.item_chat_share.view.*
import kotlinx.android.synthetic.main.item_workstream_chat.view.*

import org.apache.commons.lang3.StringEscapeUtils
import org.json.JSONObject

/**
 * The adapter reads the caller's ArrayList directly and never copies it, so the caller must call
 * the notify methods after changing it. totalGroupList is compared with list.size to decide
 * whether a loading row appears, and bShare, when true, makes every row a share row.
 */
class WorkstreamChatAdapter(
        val context: Context,
        val list: ArrayList<GroupMessage>,
        private var totalGroupList: Int,
        private var bShare: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder; they must stay distinct.
     */
    private var VIEW_TYPE_ITEM: Int = 0
    private val VIEW_TYPE_LOADING = 1
    private val VIEW_TYPE_SHARE = 2
    /**
     * Null until setOnClickListener is called; until then taps and long presses on rows do
     * nothing.
     */
    private var onClickListener: OnClickListener? = null

    /**
     * Only the three codes from getItemViewType arrive here; any other value would leave
     * viewHolder null and the final !! would throw.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder? = null
        if (viewType == VIEW_TYPE_SHARE) {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.item_chat_share, parent, false)
            viewHolder = ChatShareHolder(view)
        } else if (viewType == VIEW_TYPE_ITEM) {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.item_workstream_chat, parent, false)
            viewHolder = MyViewHolder(view)
        } else if (viewType == VIEW_TYPE_LOADING) {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.item_loading_notification_progressbar, parent, false)
            viewHolder = LoadingViewHolder(view)
        }
        return viewHolder!!
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Share mode overrides everything. Otherwise the last position becomes a loading row while
     * more than 9 but fewer than totalGroupList items are loaded, e.g. 20 loaded of 50 makes
     * position 19 a spinner. With 50 of 50, or with 9 or fewer items, it stays a normal row.
     */
    override fun getItemViewType(position: Int): Int {
        if (bShare) {
            return VIEW_TYPE_SHARE
        } else if (position == 0) {
            return VIEW_TYPE_ITEM
        } else if (position == itemCount - 1
                && list.size > 9
                && list.size < totalGroupList
        ) {
            return VIEW_TYPE_LOADING
        } else {
            return VIEW_TYPE_ITEM
        }
    }


    @SuppressLint("ResourceAsColor", "SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Dispatches on the holder's own type, which always matches the layout inflated for it in
        // onCreateViewHolder.
        when (holder.getItemViewType()) {

            VIEW_TYPE_ITEM -> {
                val myViewHolder = holder as MyViewHolder
                val groupMessage = list.get(position)

                // Id of the signed-in user, compared with groupMessage.userId below to show the
                // sender as You.
                val userId =
                        UniversalPreferences.getInstance().get("_SharedUserId", "")
                val tvCount = myViewHolder.itemView.item_workstream_chat_tv_count
                var chatCountTemp = groupMessage.chatCount.toString()

                // Only new chats get the yellow circle and the 99+ cap, e.g. a count of 150 shows
                // 99+; other chats show the raw count on a transparent background.
                if (groupMessage.isNewChat == true) {

                    tvCount.setBackgroundResource(R.drawable.circle_yellow4_60)
                    val bgShape = tvCount.background
                    if (bgShape is GradientDrawable) {
                    }

                    if (!DeviceUtil.isEmptyString(chatCountTemp)
                            && Integer.parseInt(chatCountTemp) > 99
                    )
                        chatCountTemp = "99+"
                } else {
                    tvCount.setBackgroundColor(Color.TRANSPARENT)

                }

                // A zero count hides the whole count container, so the dash set here is not
                // visible.
                if (chatCountTemp == "0") {
                    tvCount.setText("-")
                    myViewHolder.itemView.item_workstream_chat_rl_count.visibility =
                            View.INVISIBLE
                } else {
                    tvCount.setText(chatCountTemp)
                    myViewHolder.itemView.item_workstream_chat_rl_count.visibility = View.VISIBLE
                }

                if (groupMessage.content != null) {

                    if (!DeviceUtil.isEmptyString(
                                    groupMessage.createdOn.toString()
                            )
                    ) {
                        myViewHolder.itemView.item_workstream_chat_tv_time.setText(
                                DeviceUtil.convertDateToTimeAgo(
                                        groupMessage.createdOn.toString(),
                                        true
                                )
                        )
                    } else {
                        myViewHolder.itemView.item_workstream_chat_tv_time.setText("")
                    }

                    // The preview falls back from the text content to a label chosen by substring
                    // match on fileType, checked in the order mp3, then mp4 or 3gp, then jpg, jpeg
                    // or png, then any other type; with neither content nor fileType it is empty.
                    var content = if (!DeviceUtil.isEmptyString(
                                    groupMessage.content.toString()
                            )
                    )
                        groupMessage.content.toString()
                    else if (!DeviceUtil.isEmptyString(
                                    groupMessage.fileType.toString()
                            )
                    )
                        if (groupMessage.fileType.toString().contains("mp3"))
                            " Audio attached "
                        else if (groupMessage.fileType.toString().contains("mp4") || groupMessage.fileType.toString().contains(
                                        "3gp"
                                )
                        )
                            " Video attached "
                        else if (groupMessage.fileType.toString().contains("jpg") || groupMessage.fileType.toString().contains(
                                        "jpeg"
                                ) || groupMessage.fileType.toString().contains("png")
                        )
                            " Image attached "
                        else
                            " File attached "

                    else
                        ""


                    // You is shown when the sender id matches the stored user id; otherwise the
                    // sender's name is used as is.
                    val userName = if (groupMessage.userId == userId) "You"
                    else groupMessage.userName.toString()


                    // Message type 1 replaces the preview with a call summary from getCallStatus
                    // and type 5 with a fixed forwarded label; other types keep the preview built
                    // above.
                    when (groupMessage.messageType) {
                        1 -> {
                            //call message
                            content = getCallStatus(groupMessage)
                        }
                        5 -> {
                            //forwarded message
                            content = "Forwarded Message"
                        }
                    }

                    // A positive shareType replaces the preview with a Shared label, e.g. Shared
                    // Doc (ID# 42); shareType must be non-null here.
                    val str = if (groupMessage.shareType!! > 0)
                        "Shared " + getSharedId(
                                groupMessage.shareData,
                                groupMessage.shareType
                        )
                    else
                        content

                    // A message with deleteFlag 1 and non-empty content shows that content as is,
                    // taking priority over the call, forwarded and shared labels.
                    val str1 = if (groupMessage.deleteFlag != null &&
                            groupMessage.deleteFlag == 1 &&
                            !DeviceUtil.isEmptyString(
                                    groupMessage.content.toString()
                            )
                    )
                        groupMessage.content.toString()
                    else
                        str

                    // The user name is HTML-encoded after Java unescaping so its characters appear
                    // literally, while the preview is only unescaped, so HTML tags in it are
                    // rendered by Html.fromHtml after the bold name prefix.
                    val strUserName = TextUtils.htmlEncode(StringEscapeUtils.unescapeJava(userName))
                    val strContent = "<b>" + strUserName + ":</b> " + StringEscapeUtils.unescapeJava(str1)

                    // The two-argument fromHtml exists only from API 24 (N); older devices use the
                    // one-argument form.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N)
                        myViewHolder.itemView.item_workstream_chat_tv_content.text =
                                Html.fromHtml(strContent, Html.FROM_HTML_MODE_COMPACT)
                    else
                        myViewHolder.itemView.item_workstream_chat_tv_content.text =
                                Html.fromHtml(strContent)

                    myViewHolder.itemView.item_workstream_chat_tv_content.visibility = View.VISIBLE
                }else{
                    // With no content the time and preview are cleared and the count container is
                    // hidden, overriding the visibility set just above.
                    myViewHolder.itemView.item_workstream_chat_tv_time.setText("")
                    myViewHolder.itemView.item_workstream_chat_tv_content.setText("")
                    myViewHolder.itemView.item_workstream_chat_tv_content.visibility = View.GONE
                    myViewHolder.itemView.item_workstream_chat_rl_count.visibility = View.INVISIBLE
                }


                //mute icon
                if (groupMessage.muteStatus != 1) {
                    // The mute icon shows only when muteStatus is exactly 1; null or any other
                    // value hides it.
                    myViewHolder.itemView.item_workstream_chat_iv_mute.visibility = View.GONE
                } else {
                    myViewHolder.itemView.item_workstream_chat_iv_mute.visibility = View.VISIBLE
                }
                myViewHolder.itemView.item_workstream_chat_tv_user.setText(
                        groupMessage.groupName
                )

                val imgNameWhite = groupMessage.imgNameWhite
                val ivThumbnail = myViewHolder.itemView.item_workstream_chat_iv_thumbnail
                val rlThumbnail = myViewHolder.itemView.item_workstream_chat_rl_thumbnail
                // The share row calls the same helper, so both layouts crop icons the same way.
                loadChatIcon(imgNameWhite, groupMessage, ivThumbnail, rlThumbnail)

                // The defaults cover type 1 and any unknown type, both labelled Workstream; types
                // 2 and 3 swap in their own tile and text colors.
                var tileColor = context.resources.getColor(R.color.black)
                var fgColor = context.resources.getColor(R.color.red30)
                val type = when (groupMessage.type) {
                    1 -> {
                        "Workstream"
                    }
                    2 -> {
                        tileColor = context.resources.getColor(R.color.orange5)
                        fgColor = context.resources.getColor(R.color.red31)
                        "DM"
                    }
                    3 -> {
                        tileColor = context.resources.getColor(R.color.blue4)
                        fgColor = context.resources.getColor(R.color.red32)
                        "Group"
                    }
                    else -> {
                        "Workstream"
                    }
                }

                val tileRL = myViewHolder.itemView.item_workstream_chat_rl_tile
                // The tile background is tinted with SRC_ATOP, which keeps its shape and replaces
                // its color, then set to alpha 192 of 255, about 75 percent opaque.
                tileRL.background.setColorFilter(
                        tileColor,
                        PorterDuff.Mode.SRC_ATOP
                )
                tileRL.background.setAlpha(192)


                myViewHolder.itemView.item_workstream_chat_tv_content.setTextColor(fgColor)

                myViewHolder.itemView.item_workstream_chat_tv_type.setText(type)

                //Click Listener
                myViewHolder.itemView.item_workstream_chat_rl_tile.setOnClickListener {
                    // Listeners are reattached on every bind so the lambdas capture the message
                    // now at this position; false marks a tap from a normal row.
                    onClickListener?.onItemClickChat(groupMessage,false)
                }

                //Long Click Listener
                myViewHolder.itemView.item_workstream_chat_rl_tile.setOnLongClickListener {
                    // Returning true consumes the long press, so the tile's click listener does
                    // not also fire; item_workstream_chat_view_menu is passed as the anchor for
                    // the menu.
                    if (onClickListener != null) {
                        val viewAnchor = myViewHolder.itemView.item_workstream_chat_view_menu
                        onClickListener!!.onItemClickMenu(viewAnchor, groupMessage)
                    }
                    true
                }
            }

            VIEW_TYPE_SHARE -> {
                val chatShareHolder = holder as ChatShareHolder
                val groupMessage = list.get(position)
                val tvGroupName = chatShareHolder.itemView.item_chat_chat_tv_groupName
                tvGroupName.setText(groupMessage.groupName)

                val imgNameWhite = groupMessage.imgNameWhite
                val ivThumbnail = chatShareHolder.itemView.item_chat_chat_iv_thumbnail
                val rlThumbnail = chatShareHolder.itemView.item_chat_chat_rl_thumbnail
                loadChatIcon(imgNameWhite, groupMessage, ivThumbnail, rlThumbnail)

                chatShareHolder.itemView.item_chat_chat_ll_main.setOnClickListener {
                    // true tells the listener the tap came from a share row.
                    onClickListener?.onItemClickChat(groupMessage,true)
                }
            }
            // Loading rows need no data; the inflated spinner layout is shown as is.
            VIEW_TYPE_LOADING -> {
                val loadingViewHolder = holder as LoadingViewHolder
            }
        }
    }

    /**
     * Chooses how to crop a chat icon. A message whose defaultImg is not 0, or a null message,
     * skips the ratio and loads the image uncropped with no frame. Otherwise getImageRatio
     * decides: a ratio of 2 or more, e.g. a 300x100 icon giving 3.0, loads with
     * RoundedCornersTransformation(500, 1) on a white rounded frame, and anything below 2,
     * including 0 for unknown sizes, is circle-cropped. Every path sets the frame background,
     * which matters because rows are recycled.
     */
    private fun loadChatIcon(
            imgNameWhite: String?,
            groupMessage: GroupMessage?,
            ivThumbnail: AppCompatImageView,
            rlThumbnail: RelativeLayout
    ) {
        // a custom (non-default) icon is drawn as is; a default one is cropped by its ratio
        var bIsRoundedImg = groupMessage?.defaultImg != 0

        val imgRatio = if (bIsRoundedImg) 0.0f else getImageRatio(groupMessage)
        bIsRoundedImg = imgRatio >= 2 || bIsRoundedImg

        if (bIsRoundedImg) {
            if (imgRatio >= 2) {
                Glide.with(context).load(imgNameWhite)
                        .apply(
                                RequestOptions().transforms(
                                        RoundedCornersTransformation(
                                                500, 1
                                        )
                                )
                        )
                        .into(ivThumbnail)
                rlThumbnail.setBackgroundResource(R.drawable.round_rectangle_white_35)

            } else {
                Glide.with(context).load(imgNameWhite).into(ivThumbnail)
                rlThumbnail.setBackground(null)
            }


        } else {
            Glide.with(context).load(imgNameWhite).apply(RequestOptions().circleCrop())
                    .into(ivThumbnail)
            rlThumbnail.setBackground(null)
        }
    }

    /**
     * Returns the icon's longer side divided by its shorter side, e.g. height 100 and width 300
     * give 3.0 and a square gives 1.0. If either size is 0 or negative it returns 0. Both sizes
     * must be non-null, since !! is applied to them.
     */
    private fun getImageRatio(groupMessage: GroupMessage?): Float {
        return if (groupMessage?.groupIconHeight!! > 0 && groupMessage.groupIconWidth!! > 0) {
            (if (groupMessage.groupIconHeight!!>groupMessage.groupIconWidth!!) groupMessage.groupIconHeight!! else groupMessage.groupIconWidth!!)/
                    (if (groupMessage.groupIconHeight!!>groupMessage.groupIconWidth!!) groupMessage.groupIconWidth!! else groupMessage.groupIconHeight!!).toFloat()

        } else {
            0.0f
        }
    }

    /**
     * Row holders keep no fields; bind code reaches views through the synthetic itemView lookups.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

    inner class ChatShareHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

    class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view) {}

    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    /**
     * Only stores the new total; the loading row at the end changes only when RecyclerView next
     * asks getItemViewType, for example after a notify call.
     */
    fun updateTotalList(totalGroupTemp: Int) {
        totalGroupList = totalGroupTemp
    }

    /**
     * Row tap callbacks: onItemClickChat gets true for share rows and false for normal rows, and
     * onItemClickMenu receives the anchor view for a long-press menu.
     */
    interface OnClickListener {
        fun onItemClickChat(groupMessage: GroupMessage, bShare: Boolean)
        fun onItemClickMenu(anchorView: View, groupMessage: GroupMessage)

    }

    /**
     * Builds the text that follows Shared, e.g. shareData {"threadId":"42"} with shareType 4 gives
     * Doc (ID# 42), and any other type gives Thread. Empty shareData yields an empty string; null
     * shareData or text that is not a JSON object also yields one, because the thrown exception is
     * caught. A missing threadId gives an empty id from optString.
     */
    private fun getSharedId(shareData: String?, shareType: Int?):String {
        var sharedStr = ""

        try {
            if (shareData?.length!! > 0) {
                val sharedObj = JSONObject(shareData)
                val sharedId = sharedObj.optString("threadId")

                sharedStr = "Thread"
                if (shareType != null && shareType==4)sharedStr = "Doc"

                sharedStr = sharedStr + " (ID# " + sharedId + ")"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return sharedStr
    }

    /**
     * Starts from the content text and replaces it only when callStatus is positive: 4 gives Video
     * call, 3 Declined call, 5 No answer when callerType is 1 and Missed call otherwise, and any
     * other positive value Call ended. A null callStatus throws inside the try, so the content
     * text is returned.
     */
    private fun getCallStatus(groupMessage: GroupMessage?): String {
        var strAudioVideoState = (groupMessage?.content).toString()
        try {
            if (groupMessage!!.callStatus!! > 0) {
                strAudioVideoState = when (groupMessage.callStatus) {
                    4 -> "Video call"
                    3 -> "Declined call"
                    5 -> if (groupMessage.callerType == 1) "No answer" else "Missed call"
                    else -> "Call ended"
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return strAudioVideoState
    }
}
