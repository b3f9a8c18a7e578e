package com.misarel.collabtic.view.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.misarel.collabtic.R
import com.misarel.collabtic.model.pojo.GroupChatMessage
import com.misarel.collabtic.utility.AutoUpdatableAdapter
import com.misarel.collabtic.view.activity.FragmentOrientationSupportActivity
import com.misarel.collabtic.view.activity.WebViewActivity
import com.misarel.collabtic.view.fragment.SubSamplingScaleImageViewFragment
import com.misarel.collabtic.view.gallaryview.MediaPlayerFragment
import com.leocardz.link.preview.library.LinkPreviewCallback
import com.leocardz.link.preview.library.SourceContent
import com.leocardz.link.preview.library.TextCrawler
import com.squareup.picasso.Picasso
import java.text.DecimalFormat
import kotlin.math.pow

class GroupChatMessageAdapter(private val mTimeZoneManager: TimeZoneManager) :
    RecyclerView.Adapter<GroupChatMessageAdapter.GroupChatViewHolder>(), AutoUpdatableAdapter {

    companion object

    private fun loadForwardAttachment(
        groupChatMessage: GroupChatMessage?,
        imgType: ImageView,
        imgTypeDoc: AppCompatImageView,
        imgVideo: AppCompatImageView
    ) {
        try {
            // The extension is taken from the URL first; the stored fileType is only used when the
            // platform has no MIME type for that extension.
            val strExtension = MimeTypeMap.getFileExtensionFromUrl(groupChatMessage?.filePath)
            var strFileType:String? = MimeTypeMap.getSingleton().getMimeTypeFromExtension(strExtension)
            if (TextUtils.isEmpty(strFileType))
                strFileType = groupChatMessage?.fileType

            // A type matching none of these prefixes leaves all three views as the recycled holder
            // had them.
            when {
                strFileType?.startsWith("image") == true -> {
                    Picasso.get().load(groupChatMessage?.thumbFilePath).placeholder(R.drawable.image_thumb)
                        .into(imgType)
                    imgType.visibility = View.VISIBLE
                    imgTypeDoc.visibility = View.GONE
                    imgVideo.visibility = View.GONE

                }
                // Videos show their poster in imgType with imgVideo layered as the play marker, so
                // both stay visible.
                strFileType?.startsWith("video") == true -> {
                    Picasso.get().load(groupChatMessage?.posterImage).placeholder(R.drawable.image_thumb)
                        .into(imgType)
                    imgVideo.visibility = View.VISIBLE
                    imgType.visibility = View.VISIBLE
                    imgTypeDoc.visibility = View.GONE

                }
                strFileType?.startsWith("audio") == true -> {
                    imgType.setImageResource(R.drawable.ic_audio_svg)
                    imgVideo.visibility = View.GONE
                    imgType.visibility = View.VISIBLE
                    imgTypeDoc.visibility = View.GONE
                }
                strFileType?.startsWith("application") == true -> {
                    val iconDoc = getDocumentTypeIcon(strFileType, groupChatMessage?.fileExt)
                    // INVISIBLE rather than GONE keeps the image slot's space so the document icon
                    // lines up the same as image rows.
                    imgType.visibility = View.INVISIBLE
                    imgTypeDoc.visibility = View.VISIBLE
                    imgTypeDoc.setImageResource(iconDoc)
                    imgVideo.visibility = View.GONE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // The file extension wins; the MIME type is only consulted for unknown extensions.
    private fun getDocumentTypeIcon(mimeType: String, fileExt: String?): Int {
        when (fileExt) {
            "pdf" -> return R.drawable.res_pdf_preview
            "docx" -> return R.drawable.res_doc_preview
            "xlsx" -> return R.drawable.res_xls_preview
            "pptx" -> return R.drawable.res_ppt_preview
            "tif" -> return R.drawable.ic_tiff_preview
        }
        when {
            mimeType.endsWith("document", true) || mimeType.endsWith("word", true) -> return R.drawable.res_doc_preview
            mimeType.endsWith("presentation", true) ||
                    mimeType.endsWith("powerpoint", true) ||
                    mimeType.endsWith("slideshow", true) -> return R.drawable.res_ppt_preview
            mimeType.endsWith("excel", true) || mimeType.endsWith("sheet", true) -> return R.drawable.res_xls_preview
            mimeType.endsWith("pdf", true) -> return R.drawable.res_pdf_preview
        }
        return R.drawable.ic_file_primary_24dp
    }

    private fun openImage(
        itemView: View,
        filePath: String?,
        title: String?
    ) {
        val fragment = SubSamplingScaleImageViewFragment.newInstance(filePath, title)
        // Nothing is shown when the item view has no context.
        itemView.context?.let { FragmentOrientationSupportActivity.showImage(it, fragment) }
    }

    private fun playVideo(
        context: Context,
        videoUrl: String?,
        filetype: String?,
        strTitle: String?
    ) {
        // MediaPlayerFragment is started as an activity through this intent; "StreamUrl",
        // "filetype" and "EXTRA_TITLE" are the extra keys read on the other side.
        val intent = Intent(context, MediaPlayerFragment::class.java)
        val bundle = Bundle()
        bundle.putString("StreamUrl", videoUrl)
        bundle.putString("filetype", filetype)
        bundle.putString("EXTRA_TITLE", strTitle)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    private fun playAudio(
        context: Context,
        audioUrl: String?
    ) {
        val intent = Intent(context, MediaPlayerFragment::class.java)
        val bundle = Bundle()
        bundle.putString("StreamUrl", audioUrl)
        // Audio always passes the fixed type "audio" and an empty title, unlike playVideo which
        // forwards both.
        bundle.putString("filetype", "audio")
        bundle.putString("EXTRA_TITLE", "")
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    private fun openDocument(
        context: Context,
        filePath: String?,
        title: String?
    ) {
        val webViewIntent = Intent(context, WebViewActivity::class.java)
        val bundle = Bundle()
        // Documents are opened by URL in WebViewActivity under the "webUrl" key rather than by an
        // external viewer.
        bundle.putString("webUrl", filePath)
        bundle.putString("EXTRA_TITLE", title)
        webViewIntent.putExtras(bundle)
        context.startActivity(webViewIntent)
    }

    private fun readableFileSize(size: Long): String {
        // Zero and negative sizes short-circuit here because log10 of them is not finite; the
        // result carries no unit.
        if (size <= 0) return "0"
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        // digitGroups is the power of 1024 below size: 1536 gives log1024 ≈ 1.06, so 1 and "1.5
        // KB"; 1023 gives 0 and "1,023 B". Sizes of 1024^5 or more would index past "TB".
        val digitGroups = (Math.log10(size.toDouble()) / Math.log10(1024.0)).toInt()
        return DecimalFormat("#,##0.#").format(
            size / 1024.0.pow(digitGroups.toDouble())
        ) + " " + units[digitGroups]
    }

    private fun parseHtml(html: String): Spanned {
        // FROM_HTML_MODE_COMPACT needs API 24; older devices use the deprecated single-argument
        // form.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
        else
            Html.fromHtml(html)
    }

    private fun formatTime(strTime:String):String{
        return mTimeZoneManager.toLocalTime(strTime)
    }


    private fun isDateChangedBetweenChat(chat1: GroupChatMessage, chat2: GroupChatMessage):Boolean {
         val  strDate1 = mTimeZoneManager.localDaysBetween(chat1.createdOnMobile, chat2.createdOnMobile)
         // A null day count from the time zone manager is treated as a day change, so a separator
         // is shown when dates cannot be compared.
         return (strDate1 == null || strDate1.toInt() != 0)
    }


    inner class GroupChatDateViewHolder(itemView: View) : GroupChatViewHolder(itemView) {
        override fun bind(groupChatMessage: GroupChatMessage) {
        }
    }

    private var textCrawler: TextCrawler? = null

    private fun updateLinkThumbnail(
        mContext: Context,
        llLink: LinearLayout,
        mImageLink: AppCompatImageView,
        groupChatMessage: GroupChatMessage
    ) {
        try {
            val defValue = groupChatMessage.isDefaultLInk() == 1
            // Placeholder link images are shown as-is on a rounded background.
            if (defValue || groupChatMessage.linkUrl?.contains("default-link.png")!!) {
                mImageLink.setBackgroundResource(R.drawable.round_rect_trans_white_10)
                Glide.with(mContext)
                    .load(groupChatMessage.linkUrl)
                    .apply(RequestOptions().dontAnimate().skipMemoryCache(true))
                    .into(mImageLink)
            } else {
                Glide.with(mContext)
                    .load(groupChatMessage.linkUrl)
                    .apply(
                        RequestOptions()
                            .centerCrop()
                            .dontAnimate()
                            .skipMemoryCache(true)
                            .transforms(CenterCrop(), RoundedCorners(30))
                    )
                    .into(mImageLink)
            }
            // The click opens the message content, not linkUrl, so the image acts as a link to the
            // shared text.
            mImageLink.setOnClickListener {
                try {
                    val i = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(groupChatMessage.content)
                    )
                    mContext.startActivity(i)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun updateLinkContent(
        llLink: LinearLayout,
        progLink: ProgressBar,
        strLink: String,
        mContext: Context,
    ) {
        // Each call replaces the stored crawler, so only the most recent preview request is
        // reachable through this field.
        textCrawler = TextCrawler()
        // The callback holds the adapter, layout and context until the crawl finishes and posts
        // the card.
        textCrawler!!.makePreview(UpdateLinkContentCallback( progLink,this,llLink,strLink,mContext) as LinkPreviewCallback, strLink)
    }


    private class UpdateLinkContentCallback(
        private val progBar: ProgressBar,
        private val mAdapter:GroupChatMessageAdapter,
        private val llLink: LinearLayout,
        private val strLink: String,
        private val mContext: Context
    ) : LinkPreviewCallback {
        override fun onPre() {
        }

        override fun onPos(sourceContent: SourceContent, isNull: Boolean) {
            try {
                val mContent = strLink
                if (mContext != null) {
                    // Only the first crawled image is used; a null entry becomes an empty string,
                    // which postMethod treats as no image.
                    if (sourceContent.images.size > 0) {
                        val mImage: String = sourceContent.images[0].let {
                            it?:""
                        }
                        mAdapter.postMethod(
                            llLink,
                            progBar,
                            mContent,
                            sourceContent,
                            mImage,
                            mContext
                        )
                    } else {
                        mAdapter.postMethod(
                            llLink,
                            progBar,
                            mContent,
                            sourceContent,
                            null,
                            mContext
                        )
                    }
                } else {
                    // This branch passes an empty body; mContext is non-null by type, so it is not
                    // reached from the shown callers.
                    mAdapter.postMethod(llLink, progBar, "", sourceContent, null, mContext)
                }
            } catch (e: Exception) {
            }
        }
    }

    // Inflates a link preview card and inserts it at the top of llLink.
    fun postMethod(
        llLink: LinearLayout,
        progBarLink: ProgressBar,
        strBody: String,
        source: SourceContent,
        mImage: String?,
        mContext: Context?,
    ) {
        if (mContext != null) {
            val inflater = LayoutInflater.from(mContext)
            // Inflated with no parent, so the card's root layout params are replaced by llLink's
            // defaults on addView.
            val view: View = inflater.inflate(R.layout.item_link_content, null)
            val link_layout = view.findViewById<LinearLayout>(R.id.info_wrap)
            val text = view.findViewById<TextView>(R.id.post_content)
            val img = view.findViewById<ImageView>(R.id.image_post)
            val title = view.findViewById<TextView>(R.id.title)
            val cannonicalUrl = view.findViewById<TextView>(R.id.url)
            val description = view.findViewById<TextView>(R.id.description)
            val finalUrl: String? = source.finalUrl
            text.text = TextCrawler.extendedTrim(strBody)
            // The image view is only hidden when there is no image; with an image its default
            // visibility and layout are kept.
            if (mImage != null && !mImage.equals("", ignoreCase = true) && mImage.isNotEmpty()) {
                Picasso.get().load(mImage).into(img)
            } else {
                showHideImage(img, link_layout, false)
            }
            // An empty title or description hides its view; a null one is not equal to "" and is
            // set as text.
            if (source.title != "") {
                title.text = source.title
            } else {
                title.visibility = View.GONE
            }
            if (source.description != "") {
                description.text = source.description
            } else {
                description.visibility = View.GONE
            }
            cannonicalUrl.text = source.cannonicalUrl
            val finalMContext: Context = mContext
            view.setOnClickListener(object: View.OnClickListener {
                override fun onClick(v: View?) {
                    try {
                        val i = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(finalUrl)
                        )
                        finalMContext.startActivity(i)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            })

            // Index 0 puts the newest preview above any cards already in llLink; repeated calls
            // stack cards rather than replace them.
            llLink.addView(view, 0)
            // The spinner is hidden only after a card is added, so a null context leaves it
            // spinning.
            progBarLink.visibility = View.GONE
        }
    }

    /**
     * Both branches use padding 5; only the weight differs, giving the text 3 parts of the row
     * without an image versus 2 with one.
     */
    private fun showHideImage(img: View, link_layout: View, show: Boolean) {
        if (show) {
            img.visibility = View.VISIBLE
            link_layout.setPadding(5, 5, 5, 5)
            val param = LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                2.0f
            )
            link_layout.layoutParams = param
        } else {
            img.visibility = View.GONE
            link_layout.setPadding(5, 5, 5, 5)
            val param = LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                3.0f
            )
            link_layout.layoutParams = param
        }
    }

    private fun showMediaThumbnail(groupChatMessage: GroupChatMessage, imageView: ImageView) {
    }

    abstract inner class GroupChatViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        abstract fun bind(groupChatMessage: GroupChatMessage)
    }

    inner class GroupChatSentViewHolder(itemView: View) :
        GroupChatViewHolder(itemView){

        override fun bind(groupChatMessage: GroupChatMessage){


        }
    }
}
