package com.misarel.collabtic.view.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.misarel.collabtic.R
import com.misarel.collabtic.model.pojo.GroupChatMessage
import com.misarel.collabtic.model.response.Tech_Data_Detail_Page_Call
import com.misarel.collabtic.root.CollabticApplication
import com.misarel.collabtic.utility.AutoUpdatableAdapter
import com.misarel.collabtic.utility.DeviceUtil
import com.misarel.collabtic.view.activity.MainActivity
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Bold
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular
import com.misarel.collabtic.view.fragment.TechDataDetailsFragment
import com.misarel.collabtic.view.fragment.ThreadContentFragment
import com.misarel.collabtic.view.fragment.ThreadDetailsFragmentKot

import org.apache.commons.lang3.StringEscapeUtils
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class GroupChatMessageAdapter(
        private val displayType: String
) : RecyclerView.Adapter<GroupChatMessageAdapter.GroupChatViewHolder>(), AutoUpdatableAdapter {

    /**
     * Base for every row type in this adapter; each subclass fills its own views from one message
     * in bind.
     */
    abstract inner class GroupChatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(groupChatMessage: GroupChatMessage)
    }

    private fun displayShareContent(
        groupChatMessage: GroupChatMessage,
        mContext: Context,
        tvType: MyTextView_Roboto_Bold,
        tvTitle: MyTextView_Roboto_Regular,
        tvMake: MyTextView_Roboto_Regular?,
        llErrorCode: LinearLayout,
        ivType: ImageView,
        rlContent: RelativeLayout,
        bShare: Boolean
    ) {
        try {
            // A null shareData throws here and lands in the outer catch, so nothing on the row is
            // updated and only a log line is written. An empty string skips all the work the same
            // way.
            val shareData = groupChatMessage.shareData!!
            if (shareData.length > 0) {
                val mData = JSONObject(shareData)
                val type = mData.optInt("shareType")

                var title = ""
                val threadId = mData.optString("threadId")
                val threadTitle = mData.optString("threadTitle")
                val make = mData.optString("make")
                val model = mData.optString("model")
                val year = mData.optString("year")
                val errorCode = mData.optString("errorCode")
                val errorDescription = mData.optString("errorDescription")
                val bannerImage = mData.optString("bannerImage")

                // The banner loads before the bShare check, so both share rows and reply previews
                // show it.
                loadShareBannerImage(bannerImage, type, mContext, ivType)
                if (bShare) {
                    try {
                        var bgStartColor = groupChatMessage.bgStartColor
                        // The gradient is applied only when both start and end colours are
                        // non-empty. Otherwise the background is left as it was.
                        if (bgStartColor!!.length > 0) {
                            var bgEndColor = groupChatMessage.bgEndColor
                            if (bgEndColor!!.length > 0) {
                                // parseColor throws on a malformed colour string. The inner catch
                                // keeps that from stopping the title and error-code rendering
                                // below.
                                val GStartColor: Int = Color.parseColor(bgStartColor)
                                val GEndColor: Int = Color.parseColor(bgEndColor)

                                val gd = GradientDrawable(
                                    GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(GStartColor,
                                        GEndColor)
                                )

                                gd.cornerRadius = 30f
                                rlContent!!.setBackgroundDrawable(gd)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // Only shareType 2 gets the thread label and icon. Every other value,
                    // including 4, is shown as "Doc".
                    if (type == 2) {
                        tvType.setCompoundDrawablesWithIntrinsicBounds(
                            mContext.resources.getDrawable(R.drawable.ic_thread_white_small_svg),
                            null,
                            null,
                            null
                        )
                        title = "Thread"
                    } else {
                        title = "Doc"
                        tvType.setCompoundDrawablesWithIntrinsicBounds(
                            mContext.resources.getDrawable(R.drawable.ic_search_techdata_svg),
                            null,
                            null,
                            null
                        )
                    }
                    // For example, a thread with id 123 reads "Thread (ID# 123)".
                    title += " (ID# " + threadId + ")"

                    // Message type 5 is a forwarded share
                    var mMessageType = groupChatMessage.messageType
                    // A forwarded share keeps the ID suffix and swaps in the forward icon, giving
                    // "Forwarded Thread (ID# 123)".
                    if (mMessageType != null && mMessageType == 5) {
                        title = "Forwarded $title"

                        tvType.setCompoundDrawablesWithIntrinsicBounds(
                            mContext.resources.getDrawable(R.drawable.ic_forward_white_svg),
                            null,
                            null,
                            null
                        )
                    }
                } else {
                    // When the row is not a share, it shows the sender's name instead. It also
                    // clears the icon and background, because a recycled view may still hold a
                    // share's styling.
                    title = groupChatMessage.userName!!
                    tvType.setTextColor(ContextCompat.getColor(mContext, R.color.yellow11))
                    tvType.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

                    rlContent!!.setBackground(null)
                }
                tvType.setText(title)
                tvTitle.setText(threadTitle)
                if (bShare) {
                    tvTitle.maxLines = 2
                }

                updateHtmlTextContentImage(tvMake, make, model, year, mContext, bShare)

                // The error row appears only when both code and description are non-empty.
                // Otherwise it is hidden, so a recycled row never shows a stale code.
                if (errorCode.length > 0 && errorDescription.length > 0) {
                    // Cleared first so that rebinding a recycled view does not stack a second
                    // error row.
                    llErrorCode!!.removeAllViews()
                    val llErrorCodeL = LinearLayout(mContext)
                    llErrorCodeL.setOrientation(LinearLayout.HORIZONTAL)
                    llErrorCodeL.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT

                    val layoutParams: LinearLayout.LayoutParams
                    var ivIcon = ImageView(mContext)
                    var tvCode: TextView
                    var tvDescription: TextView

                    tvCode = TextView(mContext)
                    tvDescription = TextView(mContext)
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    // Share rows use a larger icon, margin and text size than the compact preview,
                    // here 40px against 20px and 12sp against 9sp.
                    if (bShare) {
                        ivIcon.layoutParams = LinearLayout.LayoutParams(40, 40)

                        layoutParams.setMargins(20, 0, 0, 0)
                        tvCode.textSize = 12f
                        tvDescription.textSize = 12f
                    } else {
                        ivIcon.layoutParams = LinearLayout.LayoutParams(20, 20)
                        layoutParams.setMargins(10, 0, 0, 0)
                        tvCode.textSize = 9f
                        tvDescription.textSize = 9f
                    }
                    ivIcon.setImageDrawable(
                        mContext.resources.getDrawable(R.drawable.error_alert_icon)
                    )
                    tvCode.layoutParams = layoutParams
                    val layoutParamsDesc =
                            LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                    layoutParamsDesc.setMargins(0, 0, 0, 0)
                    tvDescription.layoutParams = layoutParamsDesc
                    // For example, code "P0420" with description "Catalyst" shows as "P0420"
                    // followed by " - Catalyst".
                    val errorDesc = if (!DeviceUtil.isEmptyString(errorDescription)) " - $errorDescription" else ""
                    tvCode.setText(errorCode)
                    tvCode.maxLines = 1
                    tvCode.ellipsize = TextUtils.TruncateAt.END
                    tvCode.setTextColor(mContext!!.resources.getColor(R.color.yellow9))
                    tvDescription.setText(errorDesc)
                    tvDescription.maxLines = 1
                    tvDescription.ellipsize = TextUtils.TruncateAt.END
                    tvDescription.setTextColor(mContext.resources.getColor(R.color.white_color))
                    llErrorCodeL.addView(ivIcon)
                    llErrorCodeL.addView(tvCode)
                    llErrorCodeL.addView(tvDescription)
                    llErrorCode!!.addView(llErrorCodeL)
                    llErrorCode.visibility = View.VISIBLE

                } else {
                    llErrorCode!!.visibility = View.GONE
                }
            }
        } catch (e: java.lang.Exception) {
            Log.d("Collabtic", "displayShareContent $e ")
        }
    }

    /**
     * shareType 4 uses the tech data icon and every other type uses the thread icon. That icon
     * doubles as the placeholder while Glide loads a banner URL.
     */
    private fun loadShareBannerImage(mBannerImage: String, mShareType: Int, mContext: Context, ivType: ImageView) {
        val resource: Int
        resource =
                if (mShareType == 4) R.drawable.ic_share_techdata_svg else R.drawable.ic_share_thread_svg
        if (mBannerImage.length > 0) {
            Glide.with(mContext)
                    .load(mBannerImage)
                    .apply(RequestOptions().placeholder(resource))
                    .into(ivType)
        } else {
            ivType.setImageResource(resource)
        }
    }

    // Shows make, model and year separated by chevron icons
    private fun updateHtmlTextContentImage(
        tvMake: MyTextView_Roboto_Regular?,
        mMake: String,
        mModel: String,
        mYear: String,
        mContext: Context,
        bShare: Boolean
    ) {
        // The parameter is shadowed so pieces can be appended to it.
        var mMake: String = mMake

        val chevron: String

        // An empty make still lets model and year be shown. The text then starts with a space
        // before the first chevron.
        if (DeviceUtil.isEmptyString(mMake)) {
            mMake = ""
        }

        // The chevron size follows the row style, 19dp for shares and 14dp otherwise. The name is
        // resolved as a drawable by the image getter below.
        if (!bShare) {
            chevron = "ic_chevron_right_yellow9_14dp"
        } else {
            chevron = "ic_chevron_right_yellow9_19dp"
        }

        if (!DeviceUtil.isEmptyString(mModel)) {
            // For example, make "Ford", model "F150" and year "2019" produce "Ford", a chevron,
            // "F150", a chevron, "2019".
            mMake += " <img src='$chevron'" +
                    " style=\"vertical-align: middle;\">" + " " + mModel
        }
        if (!DeviceUtil.isEmptyString(mYear)) {
            mMake += " <img src='$chevron'" +
                    " style=\"vertical-align: middle;\">" + " " + mYear
        }
        try {
            // If make, model and year are all empty, tvMake is not touched and keeps whatever text
            // it had before.
            if (!DeviceUtil.isEmptyString(mMake)) {

                // FROM_HTML_MODE_COMPACT is only available from API 24. Older devices use the
                // two-argument overload with the same image getter.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    if (tvMake != null) {
                        tvMake.setText(
                                Html.fromHtml(
                                        mMake, Html.FROM_HTML_MODE_COMPACT, Html.ImageGetter { source ->
                                    var resourceImage = 0

                                    // getIdentifier returns 0 for an unknown name. getDrawable
                                    // then throws, and the outer catch leaves tvMake unchanged.
                                    resourceImage = mContext.resources.getIdentifier(source, "drawable", mContext.packageName)
                                    var newDrawable = mContext.getApplicationContext().getResources()
                                            .getDrawable(resourceImage)
                                    // Html needs explicit bounds or the image renders with zero
                                    // size.
                                    newDrawable.setBounds(
                                            0,
                                            0,
                                            newDrawable.getIntrinsicWidth(),
                                            newDrawable.getIntrinsicHeight()
                                    )
                                    newDrawable
                                },
                                        null
                                )
                        )
                    }
                } else {
                    if (tvMake != null) {
                        tvMake.setText(
                                Html.fromHtml(mMake, Html.ImageGetter { source ->
                                    var resourceImage = 0

                                    resourceImage = mContext.resources
                                            .getIdentifier(source, "drawable", mContext.packageName)
                                    var newDrawable = mContext.getApplicationContext().getResources()
                                            .getDrawable(resourceImage)
                                    newDrawable.setBounds(
                                            0,
                                            0,
                                            newDrawable.getIntrinsicWidth(),
                                            newDrawable.getIntrinsicHeight()
                                    )
                                    newDrawable
                                }, null)
                        )
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns "" for a null, empty or non-JSON shareData, so callers always get a string.
     */
    private fun getShareTypeId(mShareData: String?): String {
        try {
            if (mShareData!!.length > 0) {
                val jsonObject = JSONObject(mShareData)
                return jsonObject.optString("threadId")
            }
        } catch (e: java.lang.Exception) {
            Log.d("Collabtic", "getShareTypeId $e ")
        }
        return ""
    }

    private fun callShareDetail(context: Context, groupChatMessage: GroupChatMessage?) {
        val shareId = getShareTypeId(groupChatMessage?.shareData)
        // Share type 2 is a thread, 4 is tech data
        when (groupChatMessage?.shareType) {
            2 -> {
                // A displayType of "2", compared ignoring case, opens the thread content screen.
                // Any other value opens the thread details screen.
                if (displayType.equals("2", true)) {
                    val fragment = ThreadContentFragment.newInstanceShare(shareId)
                    if (context is MainActivity)
                        context.switchFragment(fragment, true, true)
                } else {
                    val fragment = ThreadDetailsFragmentKot.newInstanceShare(shareId)
                    if (context is MainActivity)
                        context.switchFragment(fragment, true, true)
                }
            }
            4 -> {
                val mTechDataPageData = Tech_Data_Detail_Page_Call()
                mTechDataPageData.resourceId = shareId
                mTechDataPageData.currentTechDataType = ""
                // The sticky event is posted before the fragment is created, so
                // TechDataDetailsFragment can read the resource id once it starts.
                CollabticApplication.activityResumed()
                EventBus.getDefault().postSticky(mTechDataPageData)

                val fragment = TechDataDetailsFragment.newInstanceShare()
                if (context is MainActivity)
                    context.switchFragment(fragment, true, true)
            }
            else -> {
                // Only plain attachments with shareType 0 and a file path open by date. Other
                // unknown types do nothing.
                if (groupChatMessage != null && groupChatMessage.shareType == 0 &&
                    !TextUtils.isEmpty(groupChatMessage.filePath)
                ) {
                    openAttachmentsByDate(context, groupChatMessage.createdOnMobile, groupChatMessage)
                }
            }
        }
    }

    /**
     * Renders the preview of a forwarded or quoted message. bForward picks the forward styling
     * over the sender-name styling.
     */
    private fun displayForwardMessage(
            groupChatMessage: GroupChatMessage,
            mContext: Context,
            tvType: MyTextView_Roboto_Bold,
            tvTitle: MyTextView_Roboto_Regular,
            rlContent: RelativeLayout,
            ivType: ImageView,
            ivTypeDoc: AppCompatImageView,
            ivVideo: AppCompatImageView,
            bForward: Boolean
    ) {
        try {
            // The fixed title is kept only when bForward is true. Otherwise it is replaced by the
            // sender's name.
            var title = "Forwarded Message"

            if (bForward) {
                tvType.setTextColor(ContextCompat.getColor(mContext, R.color.white_color))
                tvType.setCompoundDrawablesWithIntrinsicBounds(
                    mContext.resources.getDrawable(R.drawable.ic_forward_white_svg),
                    null,
                    null,
                    null
                )

                rlContent.setBackgroundResource(R.drawable.round_rect_grey43_10)
            } else {
                title = groupChatMessage.userName!!
                tvType.setTextColor(ContextCompat.getColor(mContext, R.color.yellow11))
                tvType.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

                rlContent.setBackground(null)
            }
            tvType.setText(title)
            if (bForward) {
                tvTitle.maxLines = 2
            }

            if (!TextUtils.isEmpty(groupChatMessage.filePath)) {
                val fileOriginalName = groupChatMessage.fileOriginalName

                if (!DeviceUtil.isEmptyString(groupChatMessage.fileCaption)) {
                    // The caption takes precedence over the original file name. Either one is
                    // followed by the file size.
                    tvTitle.setText("${groupChatMessage.fileCaption} ${groupChatMessage.fileSize}")
                } else {
                    tvTitle.setText("$fileOriginalName ${groupChatMessage.fileSize}")
                }

                ivType.visibility = View.VISIBLE
                ivTypeDoc.visibility = View.VISIBLE

                loadForwardAttachment(groupChatMessage, ivType, ivTypeDoc, ivVideo)

            } else {
                ivType.visibility = View.GONE
                ivTypeDoc.visibility = View.GONE
                ivVideo.visibility = View.GONE

                if (bForward) {
                    // Text forwards show in full. This resets the two-line limit set above, which
                    // attachments keep.
                    tvTitle.maxLines = Integer.MAX_VALUE
                }

                val mMentionContent = groupChatMessage.mentionContent
                // Both mentionContent and mentionUserList must be non-empty for mention spans to
                // be used. A null value for either throws, and the catch leaves the title unset.
                if (mMentionContent!!.length > 0) {
                    val mMentionUserList = groupChatMessage.mentionUserList
                    if (mMentionUserList!!.length > 0) {
                        val mContent = groupChatMessage.content
                        val mColorCode = groupChatMessage.mentionColorCode
                        val mInActiveColorCode = groupChatMessage.mentionInActiveColorCode
                        bindMentionUserSpan(
                            mContent,
                            mMentionContent,
                            mMentionUserList,
                            mColorCode,
                            mInActiveColorCode,
                            tvTitle
                        )
                        // The return skips the plain-content path so the mention spans are not
                        // overwritten.
                        return
                    }
                }

                val mContent = groupChatMessage.content
                if (mContent!!.length > 0) {
                    // unescapeJava turns stored escape sequences back into characters before the
                    // HTML is parsed. A trailing space is appended to the content.
                    tvTitle.setText(parseHtml(StringEscapeUtils.unescapeJava(groupChatMessage.content) + " "))
                    // Resets any bold typeface left by an earlier bind of this view.
                    tvTitle.setTypeface(null, 0)
                } else {
                    tvTitle.setText("")
                }
            }
        } catch (e: java.lang.Exception) {
            Log.d("Collabtic", "displayForwardMessage $e ")
        }
    }

}
