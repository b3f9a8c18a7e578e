/*
 * Decides, as soon as it is constructed, how to present an attached file. It either opens the file
 * through the supplied intent, reports an existing download through onDownloadQueried, or shows a
 * snackbar prompt offering to download it. The init block does all of this at once:
 * isPromptForDownload, applied to the reported size, chooses between a download-status check and a
 * plain downloaded-or-not check, and the download manager is released afterwards. The prompt can
 * lead to startDownload, which queues the file with AppDownloadManager and then calls
 * onDownloadStarted.
 */
package com.misarel.collabtic.view.dialog

import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap

import androidx.fragment.app.Fragment

import com.misarel.collabtic.databinding.DownloadPromptView
import com.misarel.collabtic.model.pojo.DownloadedFile
import com.misarel.collabtic.model.response.common.UploadContent
import com.misarel.collabtic.utility.AppDownloadManager
import com.misarel.collabtic.utility.ContentViewCallback
import com.misarel.collabtic.utility.CustomSnackbar
import com.google.android.material.snackbar.Snackbar

class DownloadFileAlertDialog(
    private val fragment: Fragment,
    private val activity: Activity,
    private val intent: Intent,
    private val bundle: Bundle,
    private val imagePath: UploadContent,
    private val onDownloadStarted: () -> Unit = {},
    private val onDownloadQueried: (downloadedFile: DownloadedFile) -> Unit = {},
    private val parentViewGroup: ViewGroup,
    private val layoutInflater: LayoutInflater
) {

    companion object {
        /**
         * Half-open byte range running from 5_242_881 up to 20_971_519; sizes inside it get a
         * working view-only button in the prompt.
         */
        private val DOWNLOADABLE_RANGE = 5_242_881L..<20_971_520
        private const val MINIMUM_DOWNLOAD_SIZE = 5_242_880L
        private const val MAX_FILE_SIZE = 20_971_520L
        private const val ZERO_FILE_SIZE = 0L

        /**
         * A null or non-numeric size counts as 0 and returns false. Traced: "10000000" lies inside
         * DOWNLOADABLE_RANGE, so true; "30000000" exceeds MAX_FILE_SIZE, so true; "1000" fails
         * both tests, so false.
         */
        fun isPromptForDownload(fileSize: String?): Boolean =
            (fileSize?.toLongOrNull() ?: ZERO_FILE_SIZE).let { file ->
                file >= MINIMUM_DOWNLOAD_SIZE && file in DOWNLOADABLE_RANGE || file > MAX_FILE_SIZE
            }
    }

    private val mAppDownloadManager : AppDownloadManager = AppDownloadManager {

    }

    init {
        if (isPromptForDownload(imagePath.fileSize)) {
            checkDownloadStatus()
        } else {
            // A file below the prompt threshold opens directly, unless a completed download is
            // already recorded for its path; in that case the caller is handed the recorded file
            // instead.
            mAppDownloadManager.getDownloadedFile(imagePath.filePath).let { file ->
                if (file == null) {
                    showDocumentOnline()
                } else {
                    if (file.isDownloaded)
                        onDownloadQueried(file)
                    else
                        showDocumentOnline()
                }
            }
        }
        // The callback above is empty, so no completion is awaited; releasing here keeps the
        // application context from holding this prompt with its fragment and activity.
        mAppDownloadManager.release()
    }

    private fun checkDownloadStatus() {
        val downloadedFile = mAppDownloadManager.getDownloadedFile(imagePath.filePath)
        // A missing record gives a null status, which falls to else and shows the prompt. A
        // matching status means the record was found, so each !! below has a value. All five
        // listed statuses hand the record to the caller, so in-progress and failed downloads are
        // reported rather than prompted again.
        downloadedFile?.status.let {
            when (it) {
                DownloadManager.STATUS_SUCCESSFUL -> {
                    onDownloadQueried(downloadedFile!!)
                }

                DownloadManager.STATUS_FAILED -> {
                    onDownloadQueried(downloadedFile!!)
                }

                DownloadManager.STATUS_PAUSED -> {
                    onDownloadQueried(downloadedFile!!)
                }

                DownloadManager.STATUS_PENDING -> {
                    onDownloadQueried(downloadedFile!!)
                }
                DownloadManager.STATUS_RUNNING -> {
                    onDownloadQueried(downloadedFile!!)
                }
                else -> {
                    showDownloadOrViewPrompt()
                }
            }
        }
    }

    private fun startDownload() {
        // The extension is taken from the path string. getMimeTypeFromExtension returns null when
        // it has no mapping for it, and that null is passed on to the download call.
        val extension = MimeTypeMap.getFileExtensionFromUrl(imagePath.filePath)
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)

        mAppDownloadManager.downloadURLNew(activity, imagePath.filePath, imagePath.originalName, mimeType)
        // Called as soon as the request is queued, not when the download finishes.
        onDownloadStarted()
    }

    private fun showDownloadOrViewPrompt() {
        // Using view binding
        val binding = DownloadPromptView.inflate(layoutInflater, parentViewGroup, false)

        val snackbar =
            CustomSnackbar(parentViewGroup, binding.root, ContentViewCallback(binding.root)).apply {
                val snackView = this.view as Snackbar.SnackbarLayout
                // The indefinite duration keeps the prompt visible until a button dismisses it;
                // zero padding and a transparent background leave the inflated layout to supply
                // the visible look.
                duration = Snackbar.LENGTH_INDEFINITE
                snackView.setPadding(0, 0, 0, 0)
                view.setBackgroundColor(Color.TRANSPARENT)
            }

        val maxDownloadInMb = "5 MB"
        val maxDownload = imagePath.fileSize.toLongOrNull() ?: ZERO_FILE_SIZE

        // Chooses the size shown in the message and whether viewing online is offered. 8_000_000
        // bytes gives "larger than 5 MB" with a working view-only button, while 30_000_000 gives
        // "larger than 20 MB" with that button hidden, leaving only download and close.
        val maxMessage = when (maxDownload) {
            in DOWNLOADABLE_RANGE -> {

                binding.viewOnly.setOnClickListener {
                    snackbar.dismiss()
                    showDocumentOnline()
                }
                maxDownloadInMb
            }

            in (MAX_FILE_SIZE + 1)..Long.MAX_VALUE -> {
                binding.viewOnly.visibility = View.GONE
                "20 MB"
            }
            else -> {
                "0 MB"
            }
        }

        val message = "File ${imagePath.originalName} is larger than $maxMessage."

        binding.downloadFileInfo.text = message

        binding.closeDownloadCompleted.setOnClickListener { snackbar.dismiss() }
        binding.downloadNow.setOnClickListener {
            // The prompt is dismissed before the download starts, so it is already gone when
            // onDownloadStarted runs.
            snackbar.dismiss()
            startDownload()
        }

        snackbar.show()
    }

    private fun showDocumentOnline() {
        // Launches the caller's intent unchanged; this class never reads the file itself.
        activity.startActivity(intent)
    }
}
