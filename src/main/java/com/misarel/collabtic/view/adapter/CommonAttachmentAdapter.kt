/*
 * Binds a list of UploadContent attachments into RecyclerView rows, using one of two layouts for
 * the whole list, chosen by displayItemType at construction. onBindViewHolder copies each item's
 * flag id, paths, caption, name and size into local values and picks which captions and containers
 * to show. It then hands the image views to updateThumbnail, which shows a Glide-loaded thumbnail,
 * a fixed audio or link icon, or a Picasso-loaded document preview from updateDocumentIcon. Clicks
 * on a row's containers go to the listener registered through setAttachmentListener, together with
 * the bound position and the full list; until one is registered, clicks do nothing.
 */
package com.misarel.collabtic.view.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.misarel.collabtic.R
import com.misarel.collabtic.model.response.common.UploadContent
import com.misarel.collabtic.utility.DeviceUtil
import com.misarel.collabtic.utility.RoundedCornersTransformation
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular
import com.squareup.picasso.Picasso

import java.text.DecimalFormat

/**
 * The adapter only reads uploadContents, so item count and positions follow the caller's list.
 * displayItemType equal to 1 selects the default layout for every row; any other value selects the
 * horizontal layout.
 */
class CommonAttachmentAdapter(private val mContext: Context, private val uploadContents: List<UploadContent>, private val displayItemType: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder; they only need to differ from each other.
     */
    private val VIEW_DEFAULT_ITEM:Int = 1
    private val VIEW_HORIZONTAL_ITEM = 2
    /**
     * Null until setAttachmentListener is called; the click handlers use a safe call, so clicks
     * before then are dropped.
     */
    private var commonAttachmentListener: CommonAttachmentListener? = null

    /**
     * Receives the position captured when the row was bound and the same list passed to the
     * constructor, so the receiver looks the item up itself.
     */
    interface CommonAttachmentListener {
        fun onItemClickAttachment(position: Int, uploadContents: List<UploadContent>)
    }

    /**
     * Inflates item_parts_attachments for the default type and dynamic_attachment_item for the
     * horizontal type; any other view type throws, and getItemViewType only returns these two
     * codes.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        VIEW_DEFAULT_ITEM -> {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_parts_attachments, parent, false)
            MyViewHolder(itemView)
        }
        VIEW_HORIZONTAL_ITEM -> {
            val itemView: View = LayoutInflater.from(parent.context).inflate(R.layout.dynamic_attachment_item, parent, false)
            HorizontalHolder(itemView)
        }
        else -> throw NullPointerException()
    }

    override fun getItemCount(): Int = uploadContents.size

    /**
     * The type depends only on the constructor argument, not on the position, so all rows share
     * one layout; for example displayItemType 2 and 0 both give VIEW_HORIZONTAL_ITEM.
     */
    override fun getItemViewType(position: Int): Int {
        return if (displayItemType == 1) VIEW_DEFAULT_ITEM else VIEW_HORIZONTAL_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder.itemViewType){
            VIEW_DEFAULT_ITEM -> {
                var mFlagId = 0
                var mThumbFilePath: String = ""
                var mPosterImage: String = ""
                var mFilePath: String = ""
                var mFileCaption: String = ""
                var mFileSize = 0
                var mOriginalName: String = ""

                val uploadContent: UploadContent = uploadContents[position]
                mFlagId = uploadContent.flagId

                mThumbFilePath = uploadContent.thumbFilePath
                // A null poster image leaves mPosterImage empty, which updateThumbnail treats as
                // absent, falling back to the file path for flag 2.
                if (uploadContent?.getPosterImage() != null) {
                    mPosterImage = uploadContent.posterImage
                }
                mFilePath = uploadContent.filePath
                mFileCaption = uploadContent.fileCaption

                // The size string is parsed with toInt, so it must hold a whole decimal number; an
                // empty string gives 0, which shows as "0 KB".
                mFileSize = if (!DeviceUtil.isEmptyString(uploadContent.getFileSize().toString())) uploadContent.getFileSize().toInt() else 0
                mOriginalName = uploadContent.originalName
                val fileSize = getFileSizeMegaBytes(mFileSize!!)

                // Flags 1 and 2 use the media container with a single caption; every other flag
                // uses the other-attachments container with caption and size lines. Exactly one of
                // the two containers is made visible on each bind.
                if (mFlagId == 1 || mFlagId == 2) {

                    holder.itemView.findViewById<RelativeLayout>(R.id.item_parts_attach_rl_media).visibility = View.VISIBLE
                    holder.itemView.findViewById<LinearLayout>(R.id.item_parts_attach_ll_other_attachments).visibility = View.GONE

                    val iv_land = holder.itemView.findViewById<AppCompatImageView>(R.id.item_parts_attach_iv_land)
                    // An empty caption falls back to the original file name.
                    if (!DeviceUtil.isEmptyString(mFileCaption)) {
                        holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_parts_attach_tv_file_caption_media).text = mFileCaption
                    } else {
                        holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_parts_attach_tv_file_caption_media).text = mOriginalName
                    }
                    val iv_video = holder.itemView.findViewById<ImageView>(R.id.item_parts_attach_iv_video_media)

                    updateThumbnail(iv_land, iv_video, mFlagId, mThumbFilePath, mPosterImage, mFilePath)
                } else {
                    holder.itemView.findViewById<RelativeLayout>(R.id.item_parts_attach_rl_media).visibility = View.GONE
                    holder.itemView.findViewById<LinearLayout>(R.id.item_parts_attach_ll_other_attachments).visibility = View.VISIBLE
                    // For flag 6 the caption line shows the file path and the size line shows the
                    // caption text, instead of caption and computed size.
                    if (mFlagId == 6) {
                        holder.itemView.findViewById<TextView>(R.id.item_parts_attach_tv_file_caption).text = mFilePath
                        holder.itemView.findViewById<TextView>(R.id.item_parts_attach_tv_file_size).text = mFileCaption
                    } else {
                        holder.itemView.findViewById<TextView>(R.id.item_parts_attach_tv_file_caption).text = mFileCaption
                        holder.itemView.findViewById<TextView>(R.id.item_parts_attach_tv_file_size).text = fileSize
                    }

                    val iv_thumbnail = holder.itemView.findViewById<ImageView>(R.id.item_parts_attach_iv_thumbnail)
                    val iv_video = holder.itemView.findViewById<ImageView>(R.id.item_parts_attach_iv_video)
                    updateThumbnail(iv_thumbnail, iv_video, mFlagId, mThumbFilePath, mPosterImage, mFilePath)
                }

                // Listeners are set on all three containers on every bind, replacing earlier ones;
                // each captures the position of this bind.
                holder.itemView.findViewById<RelativeLayout>(R.id.item_parts_attach_rl_main).setOnClickListener {
                    commonAttachmentListener?.onItemClickAttachment(position, uploadContents)
                }
                holder.itemView.findViewById<LinearLayout>(R.id.item_parts_attach_ll_other_attachments).setOnClickListener {
                    commonAttachmentListener?.onItemClickAttachment(position, uploadContents)
                }
                holder.itemView.findViewById<RelativeLayout>(R.id.item_parts_attach_rl_media).setOnClickListener {
                    commonAttachmentListener?.onItemClickAttachment(position, uploadContents)
                }
            }
            VIEW_HORIZONTAL_ITEM -> {
                var mFlagId = 0
                var mThumbFilePath: String = ""
                var mPosterImage: String = ""
                var mFilePath: String = ""
                var mFileCaption: String = ""
                var mOriginalName: String = ""

                val uploadContent = uploadContents[position]
                mFlagId = uploadContent.flagId

                mThumbFilePath = uploadContent.thumbFilePath
                if (uploadContent?.getPosterImage() != null) {
                    mPosterImage = uploadContent.posterImage
                }
                mFilePath = uploadContent.filePath

                mFileCaption = uploadContent.fileCaption
                val mFileSize: String = uploadContent.fileSize
                mOriginalName = uploadContent.originalName

                // Caption priority: flag 6 shows the file path, otherwise a non-empty caption,
                // otherwise the original file name.
                if (mFlagId == 6) {
                    holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dynamic_attachment_item_tv_caption).text = mFilePath
                } else if (!DeviceUtil.isEmptyString(mFileCaption)) {
                    holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dynamic_attachment_item_tv_caption).text = mFileCaption
                } else {
                    holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dynamic_attachment_item_tv_caption).text = mOriginalName
                }

                val mImageView = holder.itemView.findViewById<ImageView>(R.id.dynamic_attachment_item_iv)
                val mVideoView = holder.itemView.findViewById<ImageView>(R.id.dynamic_attachment_item_iv_video)
                updateThumbnail(mImageView, mVideoView, mFlagId, mThumbFilePath, mPosterImage, mFilePath)
            }
        }
    }

    /**
     * Integer division by 1024 happens before formatting, so the fraction is dropped: 2500 becomes
     * 2 and the "0" pattern gives "2 KB"; any value under 1024 gives "0 KB". A formatting
     * exception is logged and an empty string is returned.
     */
    private fun getFileSizeMegaBytes(fileSize: Int): String {
        val df = DecimalFormat("0")
        return try {
            df.format((fileSize / 1024).toDouble()).toString() + " KB"
        } catch (e: Exception) {
            Log.e("Northwind", "getFileSizeMegaBytes Exception $e")
            ""
        }
    }

    /**
     * Holders cache no views; every bind looks views up with findViewById.
     */
    class MyViewHolder(itemView:View): RecyclerView.ViewHolder(itemView)

    class HorizontalHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    // Flag ids: 1 and 2 load a thumbnail (2 also shows the video overlay), 3 and 7 show the audio icon,
    // 6 shows the link icon, anything else gets a document preview by file extension.
    private fun updateThumbnail( ivThumbnail: ImageView, ivVideo: ImageView, mFlagId: Int, mThumbFilePath: String, mPosterImage: String, mFilePath: String) {


        /**
         * Local copy so the flag 2 branch can swap in the poster or file path.
         */
        var mThumbFilePath = mThumbFilePath
        /**
         * The first time an overlay view is seen, its layout drawable is saved in its tag. The
         * audio and link branches replace that image, and views are recycled, so the flag 2 branch
         * restores the saved drawable before showing the overlay.
         */
        if (ivVideo.tag == null) {
            ivVideo.tag = ivVideo.drawable
        }

        if (mFlagId == 1 || mFlagId == 2) {
            ivThumbnail.visibility = View.VISIBLE
            if (mFlagId == 1) {
                ivVideo.visibility = View.GONE
            } else {
                // Flag 2 ignores the thumbnail path: a non-empty poster image wins, otherwise the
                // file path itself is handed to Glide.
                mThumbFilePath = if (mPosterImage.length > 0) {
                    mPosterImage
                } else {
                    mFilePath
                }
                (ivVideo.tag as? Drawable)?.let { ivVideo.setImageDrawable(it) }
                ivVideo.visibility = View.VISIBLE
            }

            // Glide shows image_thumb while loading and on failure, center-crops, then applies
            // RoundedCornersTransformation to all corners; an empty path starts no load.
            if (!DeviceUtil.isEmptyString(mThumbFilePath)) {
                val options = RequestOptions()
                options.placeholder(R.drawable.image_thumb)
                options.error(R.drawable.image_thumb)
                options.transforms(CenterCrop(), RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL))
                Glide.with(mContext).load(mThumbFilePath).apply(options).into(ivThumbnail)
            }
        } else if (mFlagId == 3 || mFlagId == 7) {
            // INVISIBLE keeps the thumbnail's space in the layout while the overlay view shows the
            // fixed icon.
            ivThumbnail.visibility = View.INVISIBLE
            ivVideo.visibility = View.VISIBLE
            ivVideo.setImageResource(R.drawable.ic_audio_icon_red_svg)
        } else if (mFlagId == 6) {
            ivThumbnail.visibility = View.INVISIBLE
            ivVideo.visibility = View.VISIBLE
            ivVideo.setImageResource(R.drawable.ic_link_108)
        } else {
            // Documents hide the overlay and draw their preview into the thumbnail view.
            ivVideo.visibility = View.GONE
            ivThumbnail.visibility = View.VISIBLE
            updateDocumentIcon(ivThumbnail, mFilePath)
        }
    }
    private fun updateDocumentIcon(imageViewDoc: ImageView, mFilePathUrl: String) {
        try {
            if (!DeviceUtil.isEmptyString(mFilePathUrl)) {
                // lastIndexOf gives -1 when there is no dot, so the index becomes 0 and the whole
                // path is taken as the extension, which falls to the generic preview; for
                // "report.PDF" the extension is "PDF", which matches pdf ignoring case.
                val indx = mFilePathUrl.lastIndexOf(".") + 1
                val extension = mFilePathUrl.substring(indx)
                // Padding from DeviceUtil.getValueInDP(mContext, 20) is applied on every extension
                // branch, but not when the path is empty.
                val padding = DeviceUtil.getValueInDP(mContext,20)
                imageViewDoc.setPadding(padding, padding, padding, padding)
                if (extension.equals("docx", ignoreCase = true) || extension.equals("doc", ignoreCase = true)) {

                    // fit() sizes the drawable to the view's bounds, centerInside keeps all of it
                    // visible, and noFade skips Picasso's fade-in.
                    Picasso.get().load(R.drawable.res_doc_preview).fit().centerInside().noFade()
                        .into(imageViewDoc)

                } else if (extension.equals("xlsx", ignoreCase = true) || extension.equals("xls", ignoreCase = true)) {

                    Picasso.get().load(R.drawable.res_xls_preview).fit().centerInside().noFade()
                        .into(imageViewDoc)

                } else if (extension.equals("pptx", ignoreCase = true) || extension.equals("ppt", ignoreCase = true)) {

                    Picasso.get().load(R.drawable.res_ppt_preview).fit().centerInside().noFade()
                        .into(imageViewDoc)

                } else if (extension.equals("pdf", ignoreCase = true)) {

                    Picasso.get().load(R.drawable.res_pdf_preview).fit().centerInside().noFade()
                        .into(imageViewDoc)

                } else if (extension.equals("tif", ignoreCase = true)) {
                    Picasso.get().load(R.drawable.ic_tiff_preview).fit().centerInside().noFade()
                        .into(imageViewDoc)

                } else {
                    Picasso.get().load(R.drawable.res_others_preview).fit().centerInside().noFade()
                        .into(imageViewDoc)
                }
            } else {
                Picasso.get().load(R.drawable.res_others_preview).fit().centerInside().noFade()
                    .into(imageViewDoc)
            }
        } catch (exception: Exception) {
            // Any failure while reading the extension or starting a load is printed and not
            // rethrown, so binding continues.
            exception.printStackTrace()
        }

    }

    /**
     * Replaces any earlier listener; nothing here sets it back to null.
     */
    fun setAttachmentListener(commonAttachmentListener: CommonAttachmentListener) {
        this.commonAttachmentListener = commonAttachmentListener

    }
}
