/*
 * Renders a queue of pending chat items as RecyclerView rows, each built from one layout whose
 * optional parts are hidden or shown per item. onBindViewHolder first resets every optional view,
 * then picks one branch by the entity's messageType: plain HTML text, a file attachment, a shared
 * thread or document card read from JSON, or a forwarded message. Attachments from both the
 * attachment path and the forward path meet in displayAttachmentCommon, which picks an image,
 * video, audio or document preview from the MIME type's leading part. Views are looked up by id on
 * each bind rather than cached in the holder, and most helpers catch their own exceptions, so a
 * bad item leaves a partly filled row instead of ending the bind.
 */
package com.misarel.collabtic.view.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Handler
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.misarel.collabtic.R
import com.misarel.collabtic.database.entities.WorkStreamChatEntity
import com.misarel.collabtic.model.pojo.GroupChatMessage
import com.misarel.collabtic.model.pojo.MentionUserKt
import com.misarel.collabtic.utility.DeviceUtil
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Bold
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular

import java.io.File

import org.apache.commons.lang3.StringEscapeUtils
import org.json.JSONArray
import org.json.JSONObject

class ChatQueueAdapter(
        private val context: Context?,
        private var chatEntityList: ArrayList<WorkStreamChatEntity>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The only view type: getItemViewType returns it for every position, and both
     * onCreateViewHolder and onBindViewHolder branch on it.
     */
    private var VIEW_TYPE_ITEM = 0
    /**
     * Shared MIME table used by getMimeType when the URL-based lookup in loadAttachment finds
     * nothing.
     */
    private val mMimeTypeMap: MimeTypeMap = MimeTypeMap.getSingleton()
    private val mHandler = Handler()

    /**
     * Keeps no view references; every bind and helper finds its views through
     * itemView.findViewById.
     */
    class MyViewHolder constructor(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Inflates item_chat_queue for view type 0. Any other type makes the when yield null and the
     * !! throw, which cannot happen while getItemViewType returns only VIEW_TYPE_ITEM.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            when (viewType) {
                VIEW_TYPE_ITEM -> {
                    // attachToRoot is false because RecyclerView adds the row to its parent
                    // itself.
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.item_chat_queue, parent, false)
                    // The layout's own content background is kept so a recycled row can get it back.
                    view.findViewById<RelativeLayout>(R.id.dialog_share_rl_content)?.let { it.tag = it.background }
                    MyViewHolder(view)
                }
                else -> null
            }!!

    override fun getItemCount(): Int {
        // One row per entity; changes to the list show only after the caller notifies the adapter.
        return chatEntityList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Every position uses the same layout, so recycling can hand any row's holder to any item.
        return VIEW_TYPE_ITEM
    }

    /**
     * Fills one row from chatEntityList[position]; the branch chosen by messageType decides which
     * optional views come back to VISIBLE after the reset below.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            VIEW_TYPE_ITEM -> {
                val chatEntity = chatEntityList[position]

                // Views are recycled, so every optional view is reset to GONE, and the close icon
                // and backgrounds to the layout's, before the branches run. Without this, an
                // attachment or share layout from an earlier row would stay visible on a plain
                // text row.
                holder.itemView.findViewById<ImageView>(R.id.dialog_share_iv_type)?.visibility = View.GONE
                holder.itemView.findViewById<AppCompatImageView>(R.id.dialog_share_iv_video)?.visibility = View.GONE
                holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dialog_share_tv_make)?.visibility = View.GONE
                holder.itemView.findViewById<LinearLayout>(R.id.dialog_share_ll_error_code)?.visibility = View.GONE
                holder.itemView.findViewById<ImageView>(R.id.dialog_share_iv_type)?.visibility = View.GONE
                holder.itemView.findViewById<MyTextView_Roboto_Bold>(R.id.dialog_share_tv_type)?.visibility = View.GONE
                holder.itemView.findViewById<AppCompatImageView>(R.id.dialog_share_iv_type_doc)?.visibility = View.GONE
                // Puts back the background saved in the tag by onCreateViewHolder, since the share
                // and forward branches replace it with a gradient or a purple rounded shape; as?
                // yields null, and so no background, if nothing was saved.
                holder.itemView.findViewById<RelativeLayout>(R.id.dialog_share_rl_content)?.let { it.background = it.tag as? Drawable }
                // The bottom bar gets a dark rounded background only in the share and forward
                // branches.
                holder.itemView.findViewById<RelativeLayout>(R.id.dialog_share_rl_bottom)?.background = null
                // Shown by default; share and forward rows hide it.
                holder.itemView.findViewById<ImageView>(R.id.dialog_share_iv_close)?.visibility = View.VISIBLE

                // Type 3 is text. message must be non-null here, as the !! throws outside any try
                // and the bind fails.
                if (chatEntity.messageType != null && (chatEntity.messageType == 3)) {
                    val message = chatEntity.message
                    if (message!!.isNotEmpty()) {
                        // unescapeJava turns escape sequences into real characters before HTML
                        // parsing: a stored backslash followed by n becomes a newline, which
                        // Html.fromHtml then treats as plain whitespace.
                        val messageText = StringEscapeUtils.unescapeJava(message) + " "
                        holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dialog_share_tv_title).text = parseHtml(messageText)
                    } else {
                        holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dialog_share_tv_title).text = ""
                    }
                } else if (chatEntity.messageType != null && (chatEntity.messageType == 2)) {
                    // Type 2 is a file attachment. The title is cleared first, so an entity with
                    // no filePathUrl shows an empty title and no preview.
                    holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dialog_share_tv_title).text = ""
                    val attachObj = chatEntity.attachment
                    if (!TextUtils.isEmpty(attachObj?.filePathUrl)) {

                        // The title is the caption when present, else the file name, then a space
                        // and the size: an empty caption, strFileName "report.pdf" and strFileSize
                        // "1.2 MB" give "report.pdf 1.2 MB".
                        val fileTitle = StringBuilder()
                        fileTitle.append(if (!DeviceUtil.isEmptyString(chatEntity.attachment?.captionName)) {
                            chatEntity.attachment?.captionName
                        } else {
                            chatEntity.attachment?.strFileName
                        }).append(" ")
                                .append(chatEntity.attachment?.strFileSize)

                        val fileName = fileTitle.toString()
                        holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dialog_share_tv_title)?.text = fileName
                        // Made visible here; loadAttachment may later swap it for the document
                        // icon, or leave it as is for MIME types it does not handle.
                        holder.itemView.findViewById<ImageView>(R.id.dialog_share_iv_type)?.visibility = View.VISIBLE

                        // The cast holds because onCreateViewHolder builds only MyViewHolder.
                        loadAttachment(holder as MyViewHolder, chatEntity)
                    }

                } else if ((chatEntity.messageType != null && (chatEntity.messageType == 4)) || ((chatEntity.groupChatMessage?.shareType ?: 0) > 0)) {


                    // Share card, taken for type 4 or for any entity whose groupChatMessage has a
                    // positive shareType. Because this test comes before the type 5 test, a
                    // forwarded entity carrying such a shareType is drawn as a share card. The
                    // close icon is hidden and the make and error rows shown; displayShareContent
                    // hides the error row again if its data is missing.
                    holder.itemView.findViewById<MyTextView_Roboto_Bold>(R.id.dialog_share_tv_type)?.visibility = View.VISIBLE
                    holder.itemView.findViewById<RelativeLayout>(R.id.dialog_share_rl_bottom).setBackgroundResource(R.drawable.round_rect_black50_20)
                    holder.itemView.findViewById<ImageView>(R.id.dialog_share_iv_close)?.visibility = View.GONE
                    holder.itemView.findViewById<ImageView>(R.id.dialog_share_iv_type).visibility = View.VISIBLE
                    holder.itemView.findViewById<AppCompatImageView>(R.id.dialog_share_iv_type_doc).visibility = View.GONE
                    holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dialog_share_tv_make).visibility = View.VISIBLE
                    holder.itemView.findViewById<LinearLayout>(R.id.dialog_share_ll_error_code).visibility = View.VISIBLE
                    holder.itemView.findViewById<AppCompatImageView>(R.id.dialog_share_iv_video).visibility = View.GONE

                    // groupChatMessage must be present for this branch; the !! is outside any try.
                    val groupChatMessage = chatEntity.groupChatMessage!!
                    // Passes the row's views directly so the helper does not depend on the holder
                    // type.
                    displayShareContent(groupChatMessage, context!!,
                    holder.itemView.findViewById<MyTextView_Roboto_Bold>(R.id.dialog_share_tv_type),
                    holder.itemView.findViewById(R.id.dialog_share_tv_title),
                    holder.itemView.findViewById(R.id.dialog_share_tv_make),
                    holder.itemView.findViewById(R.id.dialog_share_ll_error_code),
                    holder.itemView.findViewById(R.id.dialog_share_iv_type),
                    holder.itemView.findViewById(R.id.dialog_share_rl_content))

                } else if (chatEntity.messageType != null && (chatEntity.messageType == 5)) {

                    // Type 5 is a forwarded message. The make and error rows stay hidden, and
                    // displayForwardMessage decides between an attachment preview and mention or
                    // HTML text.
                    holder.itemView.findViewById<MyTextView_Roboto_Bold>(R.id.dialog_share_tv_type)?.visibility = View.VISIBLE
                    holder.itemView.findViewById<RelativeLayout>(R.id.dialog_share_rl_bottom).setBackgroundResource(R.drawable.round_rect_black50_20)
                    holder.itemView.findViewById<ImageView>(R.id.dialog_share_iv_close)?.visibility = View.GONE
                    holder.itemView.findViewById<ImageView>(R.id.dialog_share_iv_type).visibility = View.GONE
                    holder.itemView.findViewById<AppCompatImageView>(R.id.dialog_share_iv_type_doc).visibility = View.GONE
                    holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dialog_share_tv_make).visibility = View.GONE
                    holder.itemView.findViewById<LinearLayout>(R.id.dialog_share_ll_error_code).visibility = View.GONE

                    val groupChatMessage = chatEntity.groupChatMessage!!
                    displayForwardMessage(holder as MyViewHolder, groupChatMessage, context!!)
                }


            }
        }
    }

    private fun loadAttachment(holder: MyViewHolder, chatEntity: WorkStreamChatEntity?) {
        try {
            val attachmentObj = chatEntity?.attachment
            var mimeType: String? = ""
            val fileFormat: String
            fileFormat = MimeTypeMap.getFileExtensionFromUrl(attachmentObj?.filePathUrl)
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileFormat)
            if (TextUtils.isEmpty(mimeType)) {
                // If both lookups fail, toString on the null result gives the text "null", which
                // matches no prefix in displayAttachmentCommon, so no preview is drawn. A null
                // filePathUrl makes File throw, and the catch below ends the load.
                mimeType = getMimeType(File(chatEntity?.attachment?.filePathUrl)).toString()
            }
            val mFilePathUrl = chatEntity?.attachment?.filePathUrl
            // bForward is false, so the three empty strings are never read and the file URL itself
            // is the preview source.
            displayAttachmentCommon(holder, mimeType, mFilePathUrl, "", "", "", false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Chooses the preview by the MIME type's leading part. Images and videos are loaded with Glide
     * into dialog_share_iv_type, from the file URL for queued attachments or from the thumbnail or
     * poster path when bForward is true, and video also shows the play overlay. Audio gets a fixed
     * icon, application types a document icon from getDocumentTypeIcon, and any other type,
     * text/plain for instance, leaves the views as the caller set them.
     */
    private fun displayAttachmentCommon(holder: MyViewHolder, mimeType: String?, mFilePathUrl: String?, mThumbnailPath: String?, mPosterImage: String?, mFileExt: String?, bForward: Boolean) {
        try {
            if (mimeType?.startsWith("image") == true) {

                var thumbUrl = mFilePathUrl
                if (bForward) {
                    thumbUrl = mThumbnailPath
                }
                Glide.with(context!!).load(thumbUrl).into(holder.itemView.findViewById<ImageView>(R.id.dialog_share_iv_type))

            } else if (mimeType?.startsWith("video") == true) {

                var thumbUrl = mFilePathUrl
                if (bForward) {
                    thumbUrl = mPosterImage
                }
                Glide.with(context!!).load(thumbUrl).into(holder.itemView.findViewById<ImageView>(R.id.dialog_share_iv_type))
                holder.itemView.findViewById<AppCompatImageView>(R.id.dialog_share_iv_video)?.visibility = View.VISIBLE

            } else if (mimeType?.startsWith("audio") == true) {

                holder.itemView.findViewById<ImageView>(R.id.dialog_share_iv_type)?.setImageResource(R.drawable.ic_audio_svg)

            } else if (mimeType?.startsWith("application") == true) {

                var docTypeRes = -1

                if (bForward) {
                    docTypeRes = getDocumentTypeIcon(mimeType!!, mFileExt)
                } else {
                    val fileExt = MimeTypeMap.getFileExtensionFromUrl(mFilePathUrl)
                    docTypeRes = getDocumentTypeIcon(mimeType!!, fileExt)
                }

                // INVISIBLE rather than GONE keeps the image view's space in the layout while the
                // document icon is shown.
                holder.itemView.findViewById<ImageView>(R.id.dialog_share_iv_type).visibility = View.INVISIBLE
                holder.itemView.findViewById<AppCompatImageView>(R.id.dialog_share_iv_type_doc).visibility = View.VISIBLE
                holder.itemView.findViewById<AppCompatImageView>(R.id.dialog_share_iv_type_doc).setImageResource(docTypeRes)
                holder.itemView.findViewById<AppCompatImageView>(R.id.dialog_share_iv_video).setVisibility(View.GONE)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("Collabtic", "displayAttachmentCommon Exception $e")
        }
    }

    /**
     * Takes the text after the last dot of the absolute path as the extension:
     * "/sdcard/a/notes.docx" gives "docx". With no dot, lastIndexOf returns -1, so the whole path
     * becomes the extension and the lookup normally finds nothing. Any exception returns null.
     */
    private fun getMimeType(file: File?): String? {
        var type: String? = null
        try {
            if (file != null) {
                val url = file.absolutePath
                val extension = url.substring(url.lastIndexOf('.') + 1)
                type = mMimeTypeMap.getMimeTypeFromExtension(extension)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        return type
    }

    /**
     * Uses FROM_HTML_MODE_COMPACT on API 24 and later, and the one-argument legacy form below
     * that, where no mode flag exists.
     */
    private fun parseHtml(content: String): Spanned? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(content)
        }
    }

    /**
     * Fills a share card from the JSON in shareData. Missing keys come back as 0 or an empty
     * string from optInt and optString. A null or non-JSON shareData throws, is logged by the
     * outer catch, and leaves the views as they stood at the failure.
     */
    private fun displayShareContent(groupChatObj: GroupChatMessage, mContext: Context, tvType: MyTextView_Roboto_Bold, tvTitle: MyTextView_Roboto_Regular, tvMake: MyTextView_Roboto_Regular, llErrorCode: LinearLayout, ivType: ImageView, rlContent: RelativeLayout) {
        try {
            val sharedContent = groupChatObj.shareData
            if (sharedContent!!.isNotEmpty()) {

                val jsonObj = JSONObject(groupChatObj.shareData)
                val shareType = jsonObj.optInt("shareType")
                val threadIds = jsonObj.optString("threadId")
                val threadTitle = jsonObj.optString("threadTitle")
                val make = jsonObj.optString("make")
                val model = jsonObj.optString("model")
                val year = jsonObj.optString("year")
                val errorCode = jsonObj.optString("errorCode")
                val errorDesc = jsonObj.optString("errorDescription")
                val bannerImage = jsonObj.optString("bannerImage")

                try {
                    // The card gets a top-to-bottom gradient only when both colors are set. A null
                    // color throws at the !!, and a string Color.parseColor cannot read throws
                    // IllegalArgumentException; the inner catch keeps either failure from stopping
                    // the rest of the card.
                    if (groupChatObj.bgStartColor!!.isNotEmpty() && groupChatObj.bgEndColor!!.isNotEmpty()) {

                        val gdDefault = GradientDrawable(
                                GradientDrawable.Orientation.TOP_BOTTOM,
                                intArrayOf(
                                        Color.parseColor(groupChatObj.bgStartColor),
                                        Color.parseColor(groupChatObj.bgEndColor)
                                )
                        )
                        // The radius is in pixels, so the corner size varies with screen density.
                        gdDefault.cornerRadius = 30f
                        rlContent.background = gdDefault
                    }

                } catch (ex: java.lang.Exception) {
                    ex.printStackTrace()
                }

                // JSON shareType 2 labels the card a thread with the thread icon; every other
                // value, including 0 from a missing key, labels it a document. This reads
                // shareType from the JSON, not the groupChatMessage.shareType used to pick the
                // branch.
                var shareTypeTitle = "Thread"
                // The banner helper picks its placeholder by its own rule: value 4 gets the
                // tech-data icon, any other value the thread icon.
                loadShareBannerImage(bannerImage, shareType, mContext, ivType)

                if (shareType == 2) {
                    tvType.setCompoundDrawablesWithIntrinsicBounds(mContext.resources.getDrawable(R.drawable.ic_thread_white_small_svg),
                            null, null, null)
                } else {
                    shareTypeTitle = "Doc"
                    tvType.setCompoundDrawablesWithIntrinsicBounds(mContext.resources.getDrawable(R.drawable.ic_search_techdata_svg),
                            null, null, null)
                }

                // With threadId "881" and shareType 2 this gives "Thread (ID# 881)"; a missing
                // threadId gives "Thread (ID# )".
                val threadType = "$shareTypeTitle (ID# $threadIds)"

                // A forwarded share gets the "Forwarded" prefix, and the forward icon replaces the
                // one set just above.
                if (groupChatObj.messageType != null && groupChatObj.messageType == 5) {
                    tvType.text = "Forwarded $threadType"
                    tvType.setCompoundDrawablesWithIntrinsicBounds(mContext.resources.getDrawable(R.drawable.ic_forward_white_svg),
                            null, null, null)
                } else {
                    tvType.text = threadType
                }

                tvTitle.text = threadTitle

                // Builds the make, model and year line as HTML with chevron images between the
                // parts.
                updateHtmlTextContentImage(tvMake, make, model, year, mContext)

                // The error row is built only when both the code and the description are
                // non-empty; otherwise it is hidden. TextUtils.isEmpty and isNotEmpty test the
                // same thing here.
                if (!TextUtils.isEmpty(errorCode) && errorCode.isNotEmpty()) {

                    if (!TextUtils.isEmpty(errorDesc) && errorDesc.isNotEmpty()) {
                        // Clears children from an earlier bind of this recycled row, which would
                        // otherwise stack up.
                        llErrorCode.removeAllViews()
                        val llParent = LinearLayout(mContext)
                        llParent.orientation = LinearLayout.HORIZONTAL
                        llParent.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL

                        val ivTypeLL = ImageView(mContext)
                        val tvCodeLL = TextView(mContext)
                        val tvDesLL = TextView(mContext)
                        // Sizes and margins are raw pixels: a 40 by 40 icon and a 20 pixel gap
                        // before the code.
                        ivTypeLL.layoutParams = LinearLayout.LayoutParams(40, 40)
                        ivTypeLL.setImageDrawable(mContext.resources.getDrawable(R.drawable.error_alert_icon))

                        var params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                        params.setMargins(20, 0, 0, 0)
                        tvCodeLL.layoutParams = params

                        params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                        params.setMargins(0, 0, 0, 0)
                        tvDesLL.layoutParams = params

                        // Always takes the first branch, since errorDesc was checked above: code
                        // "E12" with description "Sensor fault" reads "E12 - Sensor fault" across
                        // the two text views.
                        val errorDescText = if (!DeviceUtil.isEmptyString(errorDesc)) {
                            " - $errorDesc"
                        } else {
                            ""
                        }
                        // Both texts are held to one line and cut with an ellipsis at the end, so
                        // a long description cannot make the row taller.
                        tvCodeLL.text = errorCode
                        tvCodeLL.maxLines = 1
                        tvCodeLL.ellipsize = TextUtils.TruncateAt.END
                        tvCodeLL.setTextColor(mContext.resources.getColor(R.color.yellow9))

                        tvDesLL.text = errorDescText
                        tvDesLL.maxLines = 1
                        tvDesLL.ellipsize = TextUtils.TruncateAt.END
                        tvDesLL.setTextColor(mContext.resources.getColor(R.color.white_color))

                        llParent.addView(ivTypeLL)
                        llParent.addView(tvCodeLL)
                        llParent.addView(tvDesLL)

                        llErrorCode.addView(llParent)
                        llErrorCode.visibility = View.VISIBLE
                    } else {
                        llErrorCode.visibility = View.GONE
                    }
                } else {
                    llErrorCode.visibility = View.GONE
                }

            }
        } catch (ex: Exception) {
            // Catches everything in the card, the !! on shareData included, so a bad share logs at
            // debug level instead of ending the bind.
            Log.d("Collabtic", "displayShareContent $ex ")
        }
    }

    /**
     * Shows the banner URL through Glide with a local icon as placeholder, or the icon alone when
     * the URL is empty.
     */
    private fun loadShareBannerImage(mBannerImage: String, mShareType: Int, mContext: Context, ivType: ImageView) {

        var imageRes = R.drawable.ic_share_thread_svg
        if (mShareType == 4) {
            imageRes = R.drawable.ic_share_techdata_svg
        }
        try {
            if (mBannerImage.isNotEmpty()) {
                Glide.with(mContext).load(mBannerImage).apply(RequestOptions().placeholder(imageRes)).into(ivType)
            } else {
                ivType.setImageResource(imageRes)
            }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }

    }

    /**
     * Joins the non-empty parts of make, model and year, with an inline chevron image before the
     * model and before the year. Make "A", an empty model and year "Y" give "A <img ...> Y"; an
     * empty make with a model gives text that starts with the image. When all three are empty the
     * text view is not touched.
     */
    private fun updateHtmlTextContentImage(tvMake: MyTextView_Roboto_Regular?, mMake: String, mModel: String, mYear: String, mContext: Context) {
        try {
            var shareContent = ""
            if (!DeviceUtil.isEmptyString(mMake)) {
                shareContent = mMake
            }

            if (!DeviceUtil.isEmptyString(mModel)) {
                shareContent = "$shareContent <img src='ic_chevron_right_yellow9_19dp' style=\"vertical-align: middle;\"> $mModel"
            }

            if (!DeviceUtil.isEmptyString(mYear)) {
                shareContent = "$shareContent <img src='ic_chevron_right_yellow9_19dp' style=\"vertical-align: middle;\"> $mYear"
            }

            if (!DeviceUtil.isEmptyString(shareContent)) {
                // The <img> sources are resolved as drawable resource names
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // The image getter receives each tag's src value and looks it up as a drawable
                    // name in this app's package.
                    @Suppress("DEPRECATION")
                    tvMake?.text = Html.fromHtml(shareContent, Html.FROM_HTML_MODE_COMPACT, { source ->
                        val resid = mContext.resources.getIdentifier(source, "drawable", mContext.packageName)

                        @Suppress("DEPRECATION")
                        val drawable = mContext.applicationContext.resources.getDrawable(resid)
                        // Bounds must be set, since an image span draws a drawable with empty
                        // bounds at zero size. An unknown name gives id 0, getDrawable throws, and
                        // the outer catch leaves tvMake unchanged.
                        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                        drawable
                    }, null)

                } else {
                    // Same parsing and image lookup for API levels below 24.
                    @Suppress("DEPRECATION")
                    tvMake?.text = Html.fromHtml(shareContent, { source ->
                        val resid = mContext.resources.getIdentifier(source, "drawable", mContext.packageName)

                        @Suppress("DEPRECATION")
                        val drawable = mContext.applicationContext.resources.getDrawable(resid)
                        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                        drawable
                    }, null)
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fills a forwarded message row: a fixed header with the forward icon and a purple rounded
     * background, then an attachment preview when filePath is set, or else text. Text with both
     * mention content and a mention user list goes through bindMentionUserSpan; other text is
     * unescaped and parsed as HTML like type 3 messages.
     */
    private fun displayForwardMessage(holder: MyViewHolder, groupChatObj: GroupChatMessage?, mContext: Context) {
        try {
            holder.itemView.findViewById<MyTextView_Roboto_Bold>(R.id.dialog_share_tv_type).text = "Forwarded Message"
            holder.itemView.findViewById<MyTextView_Roboto_Bold>(R.id.dialog_share_tv_type).setCompoundDrawablesWithIntrinsicBounds(mContext.resources.getDrawable(R.drawable.ic_forward_white_svg), null, null, null)
            holder.itemView.findViewById<RelativeLayout>(R.id.dialog_share_rl_content).setBackgroundResource(R.drawable.round_rect_purple1_10)

            if (!TextUtils.isEmpty(groupChatObj?.filePath)) {
                // The title is the caption when present, else the original file name, followed by
                // a space and the size, as with type 2 titles.
                var mFileCaption = groupChatObj?.fileOriginalName
                if (!DeviceUtil.isEmptyString(groupChatObj?.fileCaption)) {
                    mFileCaption = groupChatObj?.fileCaption
                }
                val mFileSize = groupChatObj?.fileSize
                var attachmentTitle = mFileCaption
                attachmentTitle += " $mFileSize"
                holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dialog_share_tv_title).text = attachmentTitle
                holder.itemView.findViewById<ImageView>(R.id.dialog_share_iv_type).visibility = View.VISIBLE
                // Both image views start visible; displayAttachmentCommon changes them only for
                // document types, where iv_type becomes invisible.
                holder.itemView.findViewById<AppCompatImageView>(R.id.dialog_share_iv_type_doc).visibility = View.VISIBLE

                loadForwardAttachment(groupChatObj, holder)
            } else {
                holder.itemView.findViewById<ImageView>(R.id.dialog_share_iv_type).visibility = View.GONE
                holder.itemView.findViewById<AppCompatImageView>(R.id.dialog_share_iv_type_doc).visibility = View.GONE
                holder.itemView.findViewById<AppCompatImageView>(R.id.dialog_share_iv_video).visibility = View.GONE
                // mentionContent and mentionUserList must be non-null. A null makes the !! throw,
                // the catch below logs it, and the title keeps whatever text it had.
                if (groupChatObj!!.mentionContent!!.isNotEmpty() && groupChatObj.mentionUserList!!.isNotEmpty()) {
                    bindMentionUserSpan(groupChatObj.content, groupChatObj.mentionContent!!, groupChatObj.mentionUserList!!, groupChatObj.mentionColorCode, groupChatObj.mentionInActiveColorCode,
                            holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dialog_share_tv_title))
                } else {
                    if (groupChatObj.content!!.isNotEmpty()) {
                        val htmlMessage = StringEscapeUtils.unescapeJava(groupChatObj.content) + " "
                        holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dialog_share_tv_title).text = parseHtml(htmlMessage)
                        // setTypeface with a null face selects the default face in normal style.
                        holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dialog_share_tv_title).setTypeface(null, Typeface.NORMAL)
                    } else {
                        holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dialog_share_tv_title).text = ""
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            Log.d("Collabtic", "displayForwardMessage $e ")
        }
    }

    private fun bindMentionUserSpan(content: String?, mentionContent: String, mentionUserList: String, mentionColorCode: String?, mentionInActiveColorCode: String?, tvMessage: MyTextView_Roboto_Regular?) {
        var messageContent = mentionContent
        val mentionUserLog = ArrayList<MentionUserKt>()
        try {
            val groupUserJsonArray = JSONArray(mentionUserList)
            val userObjLen = groupUserJsonArray.length()
            // This check means the do-while body runs only for a non-empty array.
            if (userObjLen > 0) {
                var i = 0
                do {
                    val userId = groupUserJsonArray.getJSONObject(i).optString("userId")
                    val userName = groupUserJsonArray.getJSONObject(i).optString("userName")
                    val isActive = groupUserJsonArray.getJSONObject(i).optInt("isActive")

                    mentionUserLog.add(MentionUserKt(userId, userName, isActive))

                    // Mention placeholders in the content are replaced by "@userName"
                    val searchText = "<<USERID:$userId>>"

                    if (messageContent.contains(searchText)) {
                        val replacedString = "@$userName"
                        // replace swaps every occurrence, so a user mentioned twice has both
                        // placeholders replaced, though only the first is styled below.
                        messageContent = messageContent.replace(searchText, replacedString)
                    }
                    i++
                } while (i < userObjLen)
            }

            messageContent = StringEscapeUtils.unescapeJava(messageContent) + " "
            val spannedHtml = parseHtml(messageContent)
            // Spans go on a copy of the parsed text, so indexes found in spannedHtml line up with
            // spannableBody.
            val spannableBody = SpannableStringBuilder(spannedHtml)
            if (mentionUserLog.size > 0) {
                for (i in 0 until mentionUserLog.size) {
                    val userName = mentionUserLog[i].userName
                    val isActive = mentionUserLog[i].isActive

                    if (((spannedHtml!!.isNotEmpty()) && (spannedHtml.contains("@$userName")))) {
                        // "Hi <<USERID:7>>" with user 7 named "Ann" becomes "Hi @Ann " with the
                        // trailing space; "@Ann" starts at 3 and ends at 7, so the span covers
                        // indexes 3 to 6.
                        val mentionNameIndex = spannedHtml.indexOf("@$userName", 0)
                        val mentionNameLastIndex = "@$userName".length + mentionNameIndex

                        if (mentionNameLastIndex <= spannedHtml.length) {
                            // Any isActive other than 0, or a null, counts as active.
                            if ((isActive == null || isActive != 0)) {
                                val clickableSpan: ClickableSpan = object : ClickableSpan() {

                                    // Paints the mention in mentionColorCode, or yellow when none
                                    // is given, and removes the underline ClickableSpan would
                                    // otherwise draw.
                                    override fun updateDrawState(ds: TextPaint) {
                                        if (!DeviceUtil.isEmptyString(mentionColorCode)) {
                                            ds.color = Color.parseColor(mentionColorCode)
                                        } else {
                                            ds.color = Color.YELLOW
                                        }
                                        ds.isUnderlineText = false
                                    }

                                    override fun onClick(widget: View) {
                                    }
                                }
                                spannableBody.setSpan(clickableSpan, mentionNameIndex, mentionNameLastIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            } else {
                                // Inactive users are struck through, and colored only when an
                                // inactive color code is given; otherwise the view's text color
                                // applies.
                                spannableBody.setSpan(StrikethroughSpan(), mentionNameIndex, mentionNameLastIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                                if (!DeviceUtil.isEmptyString(mentionInActiveColorCode)) {
                                    spannableBody.setSpan(ForegroundColorSpan(Color.parseColor(mentionInActiveColorCode)), mentionNameIndex, mentionNameLastIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                }
                            }
                        }
                    }
                }
            }

            // LinkMovementMethod lets the view pass taps to the ClickableSpan ranges.
            tvMessage?.text = spannableBody
            tvMessage?.movementMethod = LinkMovementMethod.getInstance()

        } catch (e: Exception) {
            e.printStackTrace()
            // An unreadable user list JSON or an inactive color code Color.parseColor rejects ends
            // here, leaving the title as it was.
            Log.e("Collabtic", "bindMentionUserSpan Exception $e")
        }
    }

    /**
     * Same two-step MIME lookup as loadAttachment, but the fallback is the message's own fileType
     * instead of a path-based guess. thumbFilePath, posterImage and fileExt must all be non-null,
     * even those this file type does not use; any null throws and the catch leaves the preview
     * undrawn.
     */
    private fun loadForwardAttachment(groupChatObj: GroupChatMessage?, holder: MyViewHolder) {
        try {
            val attachmentObj = groupChatObj
            var mimeType: String? = ""
            val fileFormat: String?
            fileFormat = MimeTypeMap.getFileExtensionFromUrl(groupChatObj?.filePath)
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileFormat)
            if (TextUtils.isEmpty(mimeType)) {
                mimeType = attachmentObj?.fileType
            }
            val mFilePathUrl = groupChatObj!!.filePath
            val mThumbnailPath = groupChatObj.thumbFilePath!!
            val mPosterImage = groupChatObj.posterImage!!
            val mFileExt = groupChatObj.fileExt!!
            // bForward true makes images use the thumbnail path, video the poster image, and
            // documents the stored fileExt.
            displayAttachmentCommon(holder, mimeType, mFilePathUrl, mThumbnailPath, mPosterImage, mFileExt, true)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            Log.e("Collabtic", "loadForwardAttachment Exception $e")
        }
    }

    /**
     * Matches the exact lower-case extension first, then the MIME suffix ignoring case.
     * "application/vnd.ms-excel" with extension "XLSX" misses the table by case and ends with
     * "excel", giving the spreadsheet icon; "application/zip" gets the generic file icon.
     */
    private fun getDocumentTypeIcon(mimeType: String, fileExt: String?): Int {
        if (fileExt != null) {
            when (fileExt) {
                "pdf" -> return R.drawable.res_pdf_preview
                "docx" -> return R.drawable.res_doc_preview
                "xlsx" -> return R.drawable.res_xls_preview
                "pptx" -> return R.drawable.res_ppt_preview
                "tif" -> return R.drawable.ic_tiff_preview
            }
        }

        // The checks run in order and take the first suffix that fits: "application/msword" ends
        // with "word", and the OOXML presentation type ends with "presentation".
        return when {
            mimeType.endsWith("document", true) || mimeType.endsWith("word", true) -> R.drawable.res_doc_preview
            mimeType.endsWith("presentation", true) || mimeType.endsWith("powerpoint", true) || mimeType.endsWith("slideshow", true) -> R.drawable.res_ppt_preview
            mimeType.endsWith("excel", true) || mimeType.endsWith("sheet", true) -> R.drawable.res_xls_preview
            mimeType.endsWith("pdf", true) -> R.drawable.res_pdf_preview
            else -> R.drawable.ic_file_primary_24dp
        }
    }

}
