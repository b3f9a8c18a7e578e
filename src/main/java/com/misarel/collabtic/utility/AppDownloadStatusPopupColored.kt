/*
 * Shows a download's status as an indefinite snackbar that uses a custom inflated layout in place
 * of the stock one. For a finished download the snackbar offers close, delete, share and open. For
 * one still in progress it offers only close and delete. Every action button dismisses the
 * snackbar before it acts. Open picks an image viewer, the media player or an external viewer from
 * the MIME prefix, and share sends a FileProvider content URI. When the file is null or its
 * download flag is null, neither branch runs and the layout shows without listeners.
 */
package com.misarel.collabtic.utility

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.Color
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
import com.google.android.material.snackbar.Snackbar

import java.io.File

class AppDownloadStatusPopupColored(
    private val context: Context?,
    private val parentViewGroup: ViewGroup,
    private val layoutInflater: LayoutInflater
) {
    fun showDownloadCompleted(
        downloadedFile: DownloadedFile?,
        onDeleteDownloadedFile: (DownloadedFile) -> Unit = {}
    ) {
        val customView =
            layoutInflater.inflate(R.layout.layout_download_completed_colored, parentViewGroup, false)
        // The custom view becomes the bar's content, and ContentViewCallback animates that content
        // in and out.
        @SuppressLint("RestrictedApi") val snackBar =
        CustomSnackbar(parentViewGroup, customView, ContentViewCallback(customView))
        val snackBarLayout = snackBar.view as Snackbar.SnackbarLayout
        // Indefinite duration keeps the bar on screen until one of the buttons dismisses it.
        snackBar.duration = Snackbar.LENGTH_INDEFINITE

        // The comparison with true sends a null file or a null flag past both branches.
        if (downloadedFile?.isDownloaded == true) {
            val fileStoredIn = File(downloadedFile.localUri?.replace("file://", ""))
            // The title and the formatted total size fill the placeholder, and a null size shows
            // as "0".
            customView.findViewById<TextViewAvenirHeavy>(R.id.download_file_info).text =
                customView.context.getString(
                    R.string.downloaded_and_saved_place_holder,
                    downloadedFile.title,
                    readableFileSize(downloadedFile.totalSize)
                )
            customView.findViewById<TextViewAvenirHeavy>(R.id.download_file_info_status).setText(
                R.string.downloaded
            )
            customView.findViewById<AppCompatImageButton>(R.id.close_download_completed)
                .setOnClickListener {
                    snackBar.dismiss()
                }
            customView.findViewById<TextViewAvenirHeavy>(R.id.download_delete)
                .setOnClickListener {
                    snackBar.dismiss()
                    // The snackbar is dismissed first, so the caller's delete callback runs after
                    // the popup is gone.
                    onDeleteDownloadedFile(downloadedFile)
                }
            customView.findViewById<TextViewAvenirHeavy>(R.id.download_share)
                .setOnClickListener {
                    snackBar.dismiss()
                    onShareDownloadedFile(downloadedFile)
                }
            customView.findViewById<TextViewAvenirHeavy>(R.id.download_open)
                .setOnClickListener {
                    snackBar.dismiss()
                    onOpenDownloadedFile(downloadedFile)
                }

        } else if (downloadedFile?.isDownloaded == false) {
            // The placeholder shows progress as bytes so far against the total, each formatted by
            // readableFileSize.
            customView.findViewById<TextViewAvenirHeavy>(R.id.download_file_info).text =
                customView.context.getString(
                    R.string.downloaded_in_progress_place_holder,
                    downloadedFile.title,
                    readableFileSize(downloadedFile.downloadedSizeSoFar),
                    readableFileSize(downloadedFile.totalSize)
                )
            // The saved-in label and location are hidden because the file has no final location
            // yet.
            customView.findViewById<TextViewAvenirHeavy>(R.id.download_file_info_saved_in_label).visibility = View.GONE
            customView.findViewById<TextViewAvenirHeavy>(R.id.download_file_info_saved_in_location).visibility = View.GONE
            customView.findViewById<TextViewAvenirHeavy>(R.id.download_file_info_status).setText(
                R.string.downloading
            )
            customView.findViewById<AppCompatImageButton>(R.id.close_download_completed)
                .setOnClickListener {
                    snackBar.dismiss()
                }
            customView.findViewById<TextViewAvenirHeavy>(R.id.download_delete)
                .setOnClickListener {
                    snackBar.dismiss()
                    onDeleteDownloadedFile(downloadedFile)
                }
            // Share and open are hidden, so close and delete are the only actions while
            // downloading.
            customView.findViewById<TextViewAvenirHeavy>(R.id.download_share)
                .visibility = View.GONE
            customView.findViewById<TextViewAvenirHeavy>(R.id.download_open)
                .visibility = View.GONE

        }

        // Updating the padding of the snackbar layout
        snackBarLayout.setPadding(0, 0, 0, 0)

        // set bg to transparent
        snackBar.view.setBackgroundColor(Color.TRANSPARENT)
        snackBar.show()

    }

    /**
     * Only an explicit false stops here, so a null flag still goes on to the MIME dispatch, and a
     * null or unmatched MIME such as text/plain does nothing.
     */
    private fun onOpenDownloadedFile(downloadedFile: DownloadedFile) {
        if (downloadedFile.isDownloaded == false) {
            return
        }
        val downloadedFileMime = downloadedFile.mimeType
        if (downloadedFileMime?.startsWith("image") == true) {
            // Open the image
            openImage(downloadedFile.localUri,downloadedFile.title)
        } else if (downloadedFileMime?.startsWith("audio") == true) {
            // Play the audio
            playAudio(context, downloadedFile.localUri)
        } else if (downloadedFileMime?.startsWith("video") == true) {
            // Play the video
            playVideo(context, downloadedFile.localUri,downloadedFileMime)
        } else if (downloadedFileMime?.startsWith("application") == true) {
            openDocument(downloadedFile, downloadedFileMime)
        }
    }

    private fun openDocument(downloadedFile: DownloadedFile, downloadedFileMime: String?) {
        try {
            val intent = Intent("android.intent.action.VIEW")
            val file = File(downloadedFile.localUri?.replace("file://", ""))
            val uri: Uri? = context?.let {
                FileProvider.getUriForFile(
                    it,
                    "com.misarel.collabtic.share",
                    file
                )
            }

            intent.setDataAndType(uri, downloadedFileMime)
            // Assigning flags replaces any earlier flags with the read grant alone.
            intent.flags =
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            // A toast naming the MIME type is shown when no installed activity can handle the view
            // intent.
            if (intent.resolveActivity(context!!.packageManager) != null) {
                context.startActivity(intent)
            } else {
                Toast.makeText(
                    context,
                    "Please install an app to view $downloadedFileMime file.",
                    Toast.LENGTH_LONG
                ).show()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun onShareDownloadedFile(downloadedFile: DownloadedFile) {
        // Sharing needs a completed download and a context, since the URI lookup and the launch
        // both use the context.
        if (downloadedFile.isDownloaded == true && context != null) {

            val file = File(downloadedFile.localUri?.replace("file://", ""))
            val uri: Uri? = context?.let {
                FileProvider.getUriForFile(
                    it,
                    "com.misarel.collabtic.share",
                    file
                )
            }
            val sendIntent = Intent().apply {
                action = Intent.ACTION_SEND
                type = downloadedFile.mimeType
                putExtra(Intent.EXTRA_STREAM, uri)
                // The ClipData carries the same URI, so the read-permission flag also covers
                // receivers that read the clip.
                clipData = ClipData.newUri(context?.contentResolver, "File", uri)
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            }
            context?.startActivity(sendIntent)
        }
    }


    /**
     * The intent targets MediaPlayerFragment with the stream URL, a file type and an empty title
     * as extras, and nothing is launched when the context is null.
     */
    private fun playAudio(context: Context?, urlAudio: String?) {
        val intentImagePlay = Intent(context, MediaPlayerFragment::class.java)
        val bundle = Bundle()
        bundle.putString("StreamUrl", urlAudio)
        bundle.putString("filetype", "audio")
        bundle.putString("EXTRA_TITLE", "")
        intentImagePlay.putExtras(bundle)
        context?.startActivity(intentImagePlay)
    }
    private fun playVideo(context: Context?, urlVideo: String?,fileType: String?) {
        val intentImagePlay = Intent(context, MediaPlayerFragment::class.java)
        val bundle = Bundle()
        bundle.putString("StreamUrl", urlVideo)
        bundle.putString("filetype", fileType)
        bundle.putString("EXTRA_TITLE", "")
        intentImagePlay.putExtras(bundle)
        context?.startActivity(intentImagePlay)
    }

    /**
     * The viewer is built from the local URI and the title, and FragmentOrientationSupportActivity
     * shows it only when a context exists.
     */
    private fun openImage(urlImage: String?,title: String?) {
        val photoPreviewFragment: SubSamplingScaleImageViewFragment =
            SubSamplingScaleImageViewFragment.newInstance(urlImage,title)
        if (context != null) {
            FragmentOrientationSupportActivity.showImage(context, photoPreviewFragment)
        }
    }

    /**
     * Formatter turns a byte count into a short human-readable string with a unit, and a null size
     * gives "0".
     */
    private fun readableFileSize(size: Long?): String =
        if (size == null) "0" else Formatter.formatFileSize(context, size)
}
