/*
 * Stores the state of one DownloadManager download. isDownloaded checks only the status,
 * existsLocally also checks that the file is on disk, and mimeType works out the type from the
 * local file's extension.
 */
package com.misarel.collabtic.model.pojo

import android.app.DownloadManager
import android.webkit.MimeTypeMap
import java.io.File

data class DownloadedFile(
    var id: Long?= null,
    var totalSize: Long? = null,
    var downloadedSizeSoFar: Long? = null,
    var localUri: String? = null,
    var title: String? = null,
    var downLoadUri: String? = null,
    var status: Int? = null
) {
    val isDownloaded: Boolean get() {
        return status != null && status == DownloadManager.STATUS_SUCCESSFUL
    }

    fun existsLocally(): Boolean {
        return status != null && status == DownloadManager.STATUS_SUCCESSFUL && File(
            (localUri?.replace(
                "file://",
                ""
            ) ?: "")
        ).exists()
    }

    val mimeType: String? get() {
        val fileExtension = MimeTypeMap.getFileExtensionFromUrl(File(localUri?.replace("file://" ,"") ?: return null).absolutePath)
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension);
    }
}
