package com.misarel.collabtic.utility

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.FileProvider

import com.misarel.collabtic.R
import com.misarel.collabtic.model.pojo.DownloadedFile
import com.misarel.collabtic.view.activity.FragmentOrientationSupportActivity
import com.misarel.collabtic.view.customview.TextViewAvenirHeavy
import com.misarel.collabtic.view.fragment.SubSamplingScaleImageViewFragment
import com.misarel.collabtic.view.gallaryview.MediaPlayerFragment
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

import java.io.File

/**
 * The context is nullable; image, audio, video and share actions quietly do nothing when it is
 * null.
 */
class AppDownloadStatusPopup(
    private val context: Context?,
    private val parentViewGroup: ViewGroup,
    private val layoutInflater: LayoutInflater
) {

    /**
     * When downloadedFile is null, neither branch runs, so the inflated layout is shown with its
     * default text and no click listeners. The delete callback defaults to a no-op.
     */
    fun showDownloadCompleted(
        downloadedFile: DownloadedFile?,
        onDeleteDownloadedFile: (downloadedFile: DownloadedFile) -> Unit = {}
    ) {
        // Inflated with attachToRoot false because the snackbar, not parentViewGroup, becomes the
        // view's host.
        val contentView: View = layoutInflater.inflate(R.layout.layout_download_completed, parentViewGroup, false)
        val contentViewCallback = ContentViewCallback(contentView)
        val downloadSnackBar = CustomSnackbar(parentViewGroup, contentView, contentViewCallback)

        //get snack bar layout from snack bar and change its padding because in it's default
        //there is some padding in it.
        val downloadPopupLayout = downloadSnackBar.view as Snackbar.SnackbarLayout
        // Indefinite duration keeps the popup up until one of its buttons calls dismiss().
        downloadSnackBar.duration = BaseTransientBottomBar.LENGTH_INDEFINITE

        // Finished download: it shows the title and total size, and enables all four actions.
        if (downloadedFile != null && downloadedFile.isDownloaded) {
            val filePath = downloadedFile.localUri?.replace("file://", "")
            val file = File(filePath)

            val fileInfoTextView: TextViewAvenirHeavy =
                contentView.findViewById<TextViewAvenirHeavy>(R.id.download_file_info)
            fileInfoTextView.text = contentView.context.getString(
                R.string.downloaded_and_saved_place_holder,
                downloadedFile.title,
                readableFileSize(downloadedFile.totalSize)
            )

            val fileInfoStatusTextView: TextViewAvenirHeavy =
                contentView.findViewById<TextViewAvenirHeavy>(R.id.download_file_info_status)
            fileInfoStatusTextView.setText(R.string.downloaded)

            val closeButton: AppCompatImageButton =
                contentView.findViewById<AppCompatImageButton>(R.id.close_download_completed)
            closeButton.setOnClickListener { v: View? -> downloadSnackBar.dismiss() }

            val deleteButton: TextViewAvenirHeavy =
                contentView.findViewById<TextViewAvenirHeavy>(R.id.download_delete)
            // Dismisses first, so the popup is gone before the caller deletes the file.
            deleteButton.setOnClickListener { v: View? ->
                downloadSnackBar.dismiss()
                onDeleteDownloadedFile(downloadedFile)
            }

            val openBtn: TextViewAvenirHeavy =
                contentView.findViewById(R.id.download_open)
            openBtn.setOnClickListener { v: View? ->
                downloadSnackBar.dismiss()
                onOpenDownloadedFile(downloadedFile)
            }

            val shareBtn: TextViewAvenirHeavy =
                contentView.findViewById(R.id.download_share)
            shareBtn.setOnClickListener { v: View? ->
                downloadSnackBar.dismiss()
                onShareDownloadedFile(downloadedFile)
            }
        } else if (downloadedFile != null && !downloadedFile.isDownloaded) {
            val fileInfoTextView: TextViewAvenirHeavy =
                contentView.findViewById<TextViewAvenirHeavy>(R.id.download_file_info)
            fileInfoTextView.text = contentView.context.getString(
                R.string.downloaded_in_progress_place_holder,
                downloadedFile.title,
                readableFileSize(downloadedFile.downloadedSizeSoFar),
                readableFileSize(downloadedFile.totalSize)
            )

            val savedInLabel: TextViewAvenirHeavy =
                contentView.findViewById(R.id.download_file_info_saved_in_label)
            val savedInLocation: TextViewAvenirHeavy =
                contentView.findViewById(R.id.download_file_info_saved_in_location)
            // Hidden because an incomplete file has no final saved location to report yet.
            savedInLabel.visibility = View.GONE
            savedInLocation.visibility = View.GONE

            val fileInfoStatusTextView: TextViewAvenirHeavy =
                contentView.findViewById<TextViewAvenirHeavy>(R.id.download_file_info_status)
            fileInfoStatusTextView.setText(R.string.downloading)

            val closeButton: AppCompatImageButton =
                contentView.findViewById<AppCompatImageButton>(R.id.close_download_completed)
            closeButton.setOnClickListener { v: View? -> downloadSnackBar.dismiss() }

            val deleteButton: TextViewAvenirHeavy =
                contentView.findViewById<TextViewAvenirHeavy>(R.id.download_delete)
            deleteButton.setOnClickListener { v: View? ->
                downloadSnackBar.dismiss()
                onDeleteDownloadedFile(downloadedFile)
            }

            val shareBtn: TextViewAvenirHeavy =
                contentView.findViewById(R.id.download_share)
            // Open and share are hidden since acting on a partial file makes no sense; their
            // listeners are never set in this branch.
            shareBtn.visibility = View.GONE
            contentView.findViewById<TextViewAvenirHeavy>(R.id.download_open).visibility =
                View.GONE
        }

        //Show download popup
        downloadPopupLayout.setPadding(0, 0, 0, 0)
        // The transparent background, together with the zeroed padding above, leaves only the
        // custom layout visible instead of the snackbar's default frame.
        downloadSnackBar.view.setBackgroundColor(android.graphics.Color.TRANSPARENT)
        downloadSnackBar.show()
    }

    /**
     * Routes by MIME prefix in a fixed order; a null MIME type or a prefix that matches none of
     * the four (e.g. "text/plain") does nothing. For example, "video/mp4" reaches playVideo with
     * the full type string.
     */
    private fun onOpenDownloadedFile(downloadedFile: DownloadedFile) {
        if (!downloadedFile.isDownloaded) {
            return
        }

        val mimeType = downloadedFile.mimeType
        if (mimeType?.startsWith("image") == true) {
            openImage(downloadedFile.localUri, downloadedFile.title)
            return
        }

        if (mimeType?.startsWith("audio") == true) {
            playAudio(context, downloadedFile.localUri)
            return
        }

        if (mimeType?.startsWith("video") == true) {
            playVideo(context, downloadedFile.localUri, mimeType)
            return
        }

        if (mimeType?.startsWith("application") == true) {
            openDocument(downloadedFile, mimeType)
            return
        }
    }

    /**
     * Hands the file to an external viewer through a content URI, because apps can't be given a
     * raw file path.
     */
    private fun openDocument(downloadedFile: DownloadedFile, mimeType: String?) {
        try {
            val viewFileIntent = Intent(Intent.ACTION_VIEW)
            val filePath = downloadedFile.localUri?.replace("file://", "")
            val file = File(filePath)
            var fileUri: Uri? = null
            context?.let {
                // The authority must match a FileProvider declared in the manifest, or
                // getUriForFile throws.
                fileUri =
                    FileProvider.getUriForFile(it, "com.misarel.collabtic.share", file)
            }
            viewFileIntent.setDataAndType(fileUri, mimeType)
            // Lets the receiving app read the content URI for the duration of its activity.
            viewFileIntent.flags =
                Intent.FLAG_GRANT_READ_URI_PERMISSION

            // With no app able to handle the type, it shows a toast naming the MIME type instead
            // of launching.
            if (viewFileIntent.resolveActivity(context!!.packageManager) == null) {
                Toast.makeText(
                    context,
                    "Please install an app to view $mimeType file.", Toast.LENGTH_LONG
                )
                    .show()
            } else {
                context.startActivity(viewFileIntent)
            }
        } catch (e: Exception) {
            // Any failure, such as getUriForFile rejecting a file outside the provider's
            // configured paths, is printed and swallowed, so the tap simply has no effect.
            e.printStackTrace()
        }
    }

    /**
     * Builds a share intent only for completed files and a non-null context; otherwise it returns
     * silently.
     */
    private fun onShareDownloadedFile(downloadedFile: DownloadedFile) {

        if (downloadedFile.isDownloaded && context != null) {
            val sharingIntent = Intent(Intent.ACTION_SEND)
            val filePath = downloadedFile.localUri?.replace("file://", "")
            val file = File(filePath)
            val fileUri = context?.let {
                FileProvider.getUriForFile(
                    it, "com.misarel.collabtic.share", file
                )
            }
            sharingIntent.type = downloadedFile.mimeType
            sharingIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
            // The URI is also set as clipData because read-permission grants apply to the intent's
            // data and clipData, not to the EXTRA_STREAM extra alone.
            sharingIntent.clipData = ClipData.newUri(context?.contentResolver, "File", fileUri)
            sharingIntent.flags = (Intent.FLAG_GRANT_READ_URI_PERMISSION)
            context?.let {
                it.startActivity(sharingIntent)
            }
        }
    }

    private fun openImage(imageUri: String?, title: String?) {
        val imageFragment =
            SubSamplingScaleImageViewFragment.newInstance(imageUri, title)
        context?.let { FragmentOrientationSupportActivity.showImage(it, imageFragment) }
    }

    /**
     * Launches through an Intent built from MediaPlayerFragment's class, passing the stream URL,
     * an "audio" file type and an empty title as extras.
     */
    private fun playAudio(context: Context?, urlAudio: String?) {
        val intent = Intent(context, MediaPlayerFragment::class.java)
        val bundle = Bundle()
        bundle.putString("StreamUrl", urlAudio)
        bundle.putString("filetype", "audio")
        bundle.putString("EXTRA_TITLE", "")
        intent.putExtras(bundle)
        context?.startActivity(intent)
    }

    /**
     * Same as playAudio, except "filetype" carries the full MIME type (e.g. "video/mp4") rather
     * than a fixed word.
     */
    private fun playVideo(context: Context?, urlVideo: String?, fileType: String?) {
        val intent = Intent(context, MediaPlayerFragment::class.java)
        val bundle = Bundle()
        bundle.putString("StreamUrl", urlVideo)
        bundle.putString("filetype", fileType)
        bundle.putString("EXTRA_TITLE", "")
        intent.putExtras(bundle)
        context?.startActivity(intent)
    }

    /**
     * A null size gives a bare "0" with no unit. Otherwise Formatter produces a localized string,
     * e.g. about "1.5 MB" for 1,500,000 bytes.
     */
    private fun readableFileSize(size: Long?): String {
        if (size == null) {
            return "0"
        }

        return Formatter.formatFileSize(context, size)
    }

}
