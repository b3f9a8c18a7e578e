package com.misarel.collabtic.view.adapter

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.misarel.collabtic.R
import com.misarel.collabtic.model.pojo.DownloadedFile
import com.misarel.collabtic.model.pojo.GroupChatMessage
import com.misarel.collabtic.utility.AppDownloadManager
import com.misarel.collabtic.utility.AutoUpdatableAdapter
import com.misarel.collabtic.utility.DeviceUtil
import com.misarel.collabtic.utility.isVisible
import com.misarel.collabtic.view.gallaryview.ThreadDetailsImageZoomFragment
import com.squareup.picasso.Picasso
import jp.wasabeef.picasso.transformations.MaskTransformation
import java.io.File

class GroupChatMessageAdapter(
    private val mGroupChatMessageList: List<GroupChatMessage>,
    private val mTimeZoneManager: TimeZoneManager,
    private val mAppDownloadManager: AppDownloadManager
) : RecyclerView.Adapter<GroupChatMessageAdapter.GroupChatViewHolder>(), AutoUpdatableAdapter {

    private fun showAttachment(holder: GroupChatViewHolder, messageList: GroupChatMessage,
                               textView: TextView, thumbnailImageView: ImageView, iconImageView: ImageView,
                               openAttachmentView: View, ivVideoIcon : AppCompatImageView) {
        var displayAttachment: GroupChatMessage = messageList
        var fileSizeString: String? = null

        val fileSize: Long? = messageList.fileSize?.toLongOrNull()
        if (fileSize != null) {
            fileSizeString = readableFileSize(fileSize)
        }

        // A missing or unparsable size prints as "[null]", since fileSizeString stays null.
        textView.text = (if (!DeviceUtil.isEmptyString(messageList.fileName)) messageList.fileName else messageList.fileOriginalName) + " [" +
                fileSizeString + "]"

        textView.setBackgroundColor(Color.TRANSPARENT)
        // The type is guessed from the path's extension first and falls back to the message's own
        // mimeType only when the guess is empty.
        val fileExtension: String = MimeTypeMap.getFileExtensionFromUrl(messageList.filePath)
        var mimeType: String? = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)
        if (TextUtils.isEmpty(mimeType)) {
            mimeType = messageList.mimeType
        }

        // Cleared before the branches so a recycled row never shows the previous message's image.
        iconImageView.background = null
        thumbnailImageView.background = null
        iconImageView.setImageBitmap(null)
        thumbnailImageView.setImageBitmap(null)
        var attachmentName: String? = messageList.fileName
        // The branch is chosen by the MIME type prefix; a type that matches none of image, video,
        // audio or application leaves the icon, thumbnail and play-icon visibility as the recycled
        // row last had it.
        if (mimeType?.startsWith("image") == true) {
            val transform = MaskTransformation(
                thumbnailImageView.context,
                R.drawable.rounded_convers_transformation
            )
            Picasso.get().load(messageList.thumbnailUrl)
                .placeholder(R.drawable.image_thumb)
                .transform(transform)
                .into(thumbnailImageView)

            thumbnailImageView.isVisible(true)
            iconImageView.isVisible(false)
            ivVideoIcon.isVisible(false)

        } else if (mimeType?.startsWith("video") == true) {
            val transform = MaskTransformation(
                thumbnailImageView.context,
                R.drawable.rounded_convers_transformation
            )
            // Video rows load the thumbnail from videoUrl rather than thumbnailUrl.
            Picasso.get().load(displayAttachment.videoUrl)
                .placeholder(R.drawable.image_thumb)
                .transform(transform)
                .into(thumbnailImageView)

            thumbnailImageView.isVisible(true)
            iconImageView.isVisible(false)
            ivVideoIcon.isVisible(true)
            ivVideoIcon.setImageResource(R.drawable.ic_video_svg)

        } else if (mimeType?.startsWith("audio") == true) {
            ivVideoIcon.setImageResource(R.drawable.ic_audio_svg)
            thumbnailImageView.isVisible(false)
            iconImageView.isVisible(false)
            ivVideoIcon.isVisible(true)
        } else if (mimeType?.startsWith("application") == true) {
            iconImageView.setImageResource(getDocumentTypeIcon(mimeType, messageList.fileExt))
            thumbnailImageView.isVisible(false)
            iconImageView.isVisible(true)
            ivVideoIcon.isVisible(false)
            attachmentName = messageList.fileName
            if (DeviceUtil.isEmptyString(attachmentName)) {
                attachmentName = messageList.fileOriginalName
            }
            // Document names are cut to 50 characters plus "..", e.g. a 60-character name shows
            // its first 50 followed by "..". Both names being null throws here.
            if (attachmentName!!.length > 50) attachmentName =
                attachmentName.substring(0, 50) + ".."

            textView.text = "$attachmentName [$fileSizeString]"
        }

        // Every attachment tap opens the same-day gallery regardless of type; the downloaded-file
        // lookup result is not used.
        openAttachmentView.setOnClickListener {
            mAppDownloadManager.getDownloadedFile(messageList.filePath)
            openAttachmentsByDate(thumbnailImageView.context, messageList.createdOnMobile, messageList)
        }
        openAttachmentView.visibility = View.VISIBLE
    }


    private fun shareDownloadedFile(view: View, mimeType: String?, downloadedFile: DownloadedFile?) {
        if (downloadedFile?.isDownloaded == true) {
            val shareIntent = Intent(Intent.ACTION_SEND)
            val fileUri: String? = downloadedFile.localUri
            val file = File(fileUri!!.replace("file://", "", false))
            // The authority must match the FileProvider declared for the app, or getUriForFile
            // throws.
            val uri = FileProvider.getUriForFile(view.context, "com.misarel.collabtic.share", file)
            shareIntent.setDataAndType(uri, mimeType)
            // Without the read grant the receiving app cannot open the content URI.
            shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            view.context.startActivity(shareIntent)
        }
    }


    private fun promptDownloadAttachment(view: View, fileName: String?, adapter: GroupChatMessageAdapter, path: String?,
                                         mimeType: String?, holder: GroupChatViewHolder) {
        val uploadAttachmentDialog: AlertDialog.Builder = AlertDialog.Builder(view.context)
        uploadAttachmentDialog.setMessage("Save $fileName")
        uploadAttachmentDialog.setPositiveButton("Yes") { dialog, which ->
            adapter.mAppDownloadManager.downloadURLNew(view.context, path, fileName, mimeType)
            // Rebinds this row so it can show the new download state; adapterPosition is read when
            // the button is pressed.
            adapter.notifyItemChanged(holder.adapterPosition)
        }
        uploadAttachmentDialog.setNegativeButton("No") { dialog, which -> dialog.dismiss() }
        // Neither cancelable nor dismissable by outside touch, so the user must pick a button.
        uploadAttachmentDialog.setCancelable(false)
        val alertDialog = uploadAttachmentDialog.create()
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show()
        // Buttons exist only after show(), so they are recolored afterwards.
        val button_positive = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
        button_positive.setTextColor(ContextCompat.getColor(button_positive.context, R.color.colorPrimary))
        val button_negative = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
        button_negative.setTextColor(ContextCompat.getColor(button_negative.context, R.color.colorPrimary))
    }


    private fun promptOpenShareDownloadAttachment(view: View, fileName: String?, mimeType: String?,
                                                  adapter: GroupChatMessageAdapter, holder: GroupChatViewHolder,
                                                  downloadedFile: DownloadedFile?) {
        val downloadedAttachmentDialog: AlertDialog.Builder = AlertDialog.Builder(view.context)
        downloadedAttachmentDialog.setMessage("Saved $fileName in \n${downloadedFile?.localUri}")
        // Open repeats a click on the attachment view, so it goes through the same handler as a
        // direct tap.
        downloadedAttachmentDialog.setPositiveButton("Open") { dialog, which -> view.performClick() }
        downloadedAttachmentDialog.setNegativeButton("Share") { dialog, which -> shareDownloadedFile(view, mimeType, downloadedFile) }
        // Remove deletes the downloaded file through the download manager and rebinds the row so
        // it drops the saved state.
        downloadedAttachmentDialog.setNeutralButton("Remove") { dialog, which ->
            adapter.mAppDownloadManager.delete(downloadedFile)
            adapter.notifyItemChanged(holder.adapterPosition)
        }
        downloadedAttachmentDialog.setCancelable(false)
        val alertDialog = downloadedAttachmentDialog.create()
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show()
        val button_positive = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
        button_positive.setTextColor(ContextCompat.getColor(button_positive.context, R.color.colorPrimary))
        val button_neutral = alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL)
        button_neutral.setTextColor(ContextCompat.getColor(button_neutral.context, R.color.colorPrimary))
        val button_negative = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
        button_negative.setTextColor(ContextCompat.getColor(button_negative.context, R.color.colorPrimary))
    }


    /**
     * Shown while a download runs; Remove deletes it through the download manager and rebinds the
     * row.
     */
    private fun promptDownloadInProgressAttachment(view: View, fileName: String?, adapter: GroupChatMessageAdapter,
                                                   holder: GroupChatViewHolder, downloadedFile: DownloadedFile?) {
        val downloadAlertDialog: AlertDialog.Builder = AlertDialog.Builder(view.context)
        downloadAlertDialog.setMessage("Downloading $fileName")
        downloadAlertDialog.setPositiveButton("OK") { dialog, which -> dialog.dismiss() }
        downloadAlertDialog.setNegativeButton("Remove") { dialog, which ->
            adapter.mAppDownloadManager.delete(downloadedFile)
            adapter.notifyItemChanged(holder.adapterPosition)
        }
        downloadAlertDialog.setCancelable(false)
        val alertDialog = downloadAlertDialog.create()
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show()
        val button_positive = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
        button_positive.setTextColor(ContextCompat.getColor(button_positive.context, R.color.colorPrimary))
        // This dialog sets no neutral button, so getButton returns null here and the next line
        // throws.
        val button_neutral = alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL)
        button_neutral.setTextColor(ContextCompat.getColor(button_neutral.context, R.color.colorPrimary))
        val button_negative = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
        button_negative.setTextColor(ContextCompat.getColor(button_negative.context, R.color.colorPrimary))
    }


    // Opens the gallery with every attachment sent on the same local date, starting at the tapped one
    private fun openAttachmentsByDate(context: Context?, createdOnMobile: String?, messageList: GroupChatMessage) {
        try {
            var dateIndex = 0
            val attachmentList = java.util.ArrayList<GroupChatMessage>()

            val date = mTimeZoneManager.toLocalDate_YMD(messageList.createdOnMobile)
            val size = mGroupChatMessageList.size
            if (size > 0) {
                for (i in 0..(size - 1)) {
                    var chat = mGroupChatMessageList[i]
                    val datetime = mTimeZoneManager.toLocalDateTime(chat.createdOnMobile)
                    val createdOnTime = mTimeZoneManager.toLocalDateTime(createdOnMobile)
                    // An attachment is included only when it has a file path and its local
                    // date-time string contains the tapped message's local Y-M-D date; a null date
                    // or date-time throws and is swallowed by the catch, so no gallery opens.
                    if (!TextUtils.isEmpty(chat.filePath) && datetime?.contains(date!!)!!) {
                        // Copied before the path is swapped so the shared list item keeps its
                        // remote path; only the gallery sees the local file.
                        chat = chat.copy()
                        val downloadedFile = mAppDownloadManager.getDownloadedFile(chat.filePath)
                        if (downloadedFile?.isDownloaded == true) {
                            chat.filePath = downloadedFile.localUri
                        }
                        attachmentList.add(chat)
                        // Matching on the full local date-time picks the tapped attachment's
                        // position as the gallery start; if several share that exact time the last
                        // one wins, and if none match the gallery starts at 0.
                        if (datetime.equals(createdOnTime)) {
                            dateIndex = attachmentList.size - 1
                        }
                    }
                }
            }
            // With no matching attachments the tapped message alone is shown, so the gallery never
            // opens empty.
            if (attachmentList.size == 0) {
                attachmentList.add(messageList.copy())

            }
            val intent = Intent(context, ThreadDetailsImageZoomFragment::class.java)
            // The gallery reads these extras; fileId carries the start index within
            // KEY_ATTACHMENTS, not a file id.
            intent.putExtra("KEY_PARTS", false)
            intent.putExtra("KEY_CHAT", true)
            intent.putExtra("fileId", dateIndex)
            intent.putParcelableArrayListExtra("KEY_ATTACHMENTS", attachmentList)
            context?.startActivity(intent)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


    /**
     * Each row layout supplies its own bind for a message.
     */
    abstract inner class GroupChatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(groupChatMessage: GroupChatMessage)
    }


}
