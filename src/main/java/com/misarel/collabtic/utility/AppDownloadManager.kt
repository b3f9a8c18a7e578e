/*
 * Wraps Android's DownloadManager to enqueue downloads into per-media-kind folders, look rows up
 * by remote URL, local path or id, report progress and remove rows. Each lookup runs a fresh query
 * and copies the matching row into a DownloadedFile. Completion broadcasts reach
 * notifyDownloadCompleted through the receiver registered in init, which re-reads the row by id
 * and passes it to the constructor callback. The folder names chosen in downloadURL are the ones
 * CleanDownloadService watches, and that service calls getDownloadedLocalFile and delete when a
 * file disappears.
 */
package com.misarel.collabtic.utility

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import android.util.Log
import com.misarel.collabtic.database.DatabaseRunner
import com.misarel.collabtic.model.pojo.DownloadedFile
import com.misarel.collabtic.root.CollabticApplication
import java.io.File

/**
 * Wraps the system DownloadManager. Every instance registers its own completion receiver on the
 * application context until its owner calls release(), and the callback receives null when the
 * finished id has no row.
 */
class AppDownloadManager(private val onDownloadCompleted: (DownloadedFile?) -> Unit = {}) {

    // Application context, so the receiver registration is tied to the application rather than to
    // a screen.
    private val mContext = CollabticApplication.getInstance()
    private val mDownloadManager: DownloadManager

    // An OR of the five status flags; setFilterByStatus treats its argument as a bit mask, so
    // queries using this value match downloads in any of these states.
    private val mDownloadStatusAll = DownloadManager.STATUS_PAUSED or
            DownloadManager.STATUS_PENDING or
            DownloadManager.STATUS_RUNNING or
            DownloadManager.STATUS_SUCCESSFUL or
            DownloadManager.STATUS_FAILED

    private val onCompleteDownloadedFile: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A broadcast without the id extra yields -1, which matches no row, so the callback
            // then receives null; a null intent skips the callback entirely.
            intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)?.let {
                notifyDownloadCompleted(it)
            }
        }
    }

    init {
        mDownloadManager = mContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val intentFilter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        mContext.registerReceiver(onCompleteDownloadedFile, intentFilter)
    }

    // Called by the owner when it is destroyed, so its callback stops firing and the application
    // context no longer holds it.
    fun release() {
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so a
        // second call on the same instance fails.
        mContext.unregisterReceiver(onCompleteDownloadedFile)
    }

    fun notifyDownloadCompleted(downloadId: Long) {
        // The row is re-read at call time, so the callback gets its current status and local uri,
        // or null when the id has already been removed.
        val downloadedFile = getDownloadedFile(downloadId)
        onDownloadCompleted.invoke(downloadedFile)
    }

    // Walks every row of any status and removes each one; DownloadManager.remove also deletes the
    // downloaded file, partial or complete, not just the entry.
    fun removeAllDownloads() {
        val downloadListQuery = DownloadManager.Query().setFilterByStatus(mDownloadStatusAll)
        val cursor = mDownloadManager.query(downloadListQuery)
        if (cursor.moveToFirst()) {
            do {
                val id = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID))
                mDownloadManager.remove(id)

            } while (cursor.moveToNext())
        }
        cursor.close()
    }

    @SuppressLint("Range")
    fun removeExternalDeletedDownloads() {
        // Each successful row triggers a second query by id through getDownloadedFile, so the work
        // grows with the number of finished downloads; only rows whose file is not reported as
        // existing locally are removed.
        DatabaseRunner.post {
            val downloadListQuery = DownloadManager.Query().setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL)
            val cursor = mDownloadManager.query(downloadListQuery)
            if (cursor.moveToFirst()) {
                do {
                    val id = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID))
                    val fileToDelete = getDownloadedFile(id)
                    if (fileToDelete != null) {
                        if (fileToDelete.existsLocally().not()) {
                            mDownloadManager.remove(id)
                        }
                    }
                } while (cursor.moveToNext())
            }
            cursor.close()
        }
    }

    fun delete(downloadedFile: DownloadedFile?) {
        // A null file falls back to -1, which skips the remove call.
        val id = downloadedFile?.id ?: -1
        if (id != -1L) {
            mDownloadManager.remove(id)
        }
    }

    @SuppressLint("Range")
    fun getDownloadedFile(downloadURL: String?): DownloadedFile? {
        // Linear scan comparing the remote uri column by exact string equality; the first matching
        // row is returned and later rows with the same URL are ignored. Any exception from the
        // query or a column read is logged and turned into null.
        try {
            val downloadListQuery = DownloadManager.Query().setFilterByStatus(mDownloadStatusAll)
            val cursor = mDownloadManager.query(downloadListQuery)
            if (cursor.moveToFirst()) {
                do {
                    val url = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_URI))
                    if (downloadURL == url) {
                        val downloadedFile = DownloadedFile().apply {
                            downLoadUri = url
                            status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                            localUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                            id = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID))
                            totalSize = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                            downloadedSizeSoFar = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                            title = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_TITLE))
                        }
                        cursor.close()
                        return downloadedFile
                    }
                } while (cursor.moveToNext())
            }
            cursor.close()
            return null
        } catch (e: Exception) {
            Log.e("Collabtic", "getDownloadedFile Exception $e")
            return null
        }
    }

    @SuppressLint("Range")
    fun getDownloadingProgress(downloadURL: String?): Int? {
        // Unlike the other lookups, this keeps scanning after a match, so when several rows share
        // the URL the last matching row decides the result. Paused and pending rows leave progress
        // unchanged, as does a running row whose total size is still reported as -1.
        var progress = 0
        try {
            val downloadListQuery = DownloadManager.Query().setFilterByStatus(mDownloadStatusAll)
            val cursor = mDownloadManager.query(downloadListQuery)
            if (cursor.moveToFirst()) {
                do {
                    var downloadedUrl = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_URI))
                    if (downloadURL == downloadedUrl) {
                        val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                        when (status) {
                            DownloadManager.STATUS_FAILED -> {
                                progress = 0
                            }

                            DownloadManager.STATUS_RUNNING -> {

                                val totalBytes = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                                if (totalBytes >= 0) {
                                    val downloadedBytes = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                                    // Integer division truncates: 3,000 of 12,000 bytes gives
                                    // 300,000 / 12,000 = 25, and 999 of 1,000 gives 99. A total of
                                    // 0 passes the check above, throws ArithmeticException and
                                    // ends in the catch below with 0.
                                    val percent = (downloadedBytes * 100L) / totalBytes
                                    progress = (percent).toInt()
                                }
                            }

                            DownloadManager.STATUS_SUCCESSFUL -> {
                                progress = 100
                            }
                        }
                    }
                } while (cursor.moveToNext())
            }
            cursor.close()
        } catch (e: Exception) {
            progress = 0
        }
        return progress
    }

    @SuppressLint("Range")
    fun getDownloadedLocalFile(localUrl: String?): DownloadedFile? {
        val downloadListQuery = DownloadManager.Query().setFilterByStatus(mDownloadStatusAll)
        val cursor = mDownloadManager.query(downloadListQuery)
        if (cursor.moveToFirst()) {
            do {
                var url: String? = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                // Downloads that have not been written yet have no local uri
                if (url != null && url.length > 0) {
                    url = url.replace("file://", "")
                    if (localUrl == url) {
                        val downloadedFile = DownloadedFile().apply {
                            // Unlike the other two readers, downLoadUri here holds the stripped
                            // local path rather than the remote URL.
                            downLoadUri = url
                            status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                            localUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                            id = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID))
                            totalSize = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                            downloadedSizeSoFar = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                            title = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_TITLE))
                        }
                        cursor.close()
                        return downloadedFile
                    }
                }
            } while (cursor.moveToNext())
        }
        cursor.close()
        return null
    }

    @SuppressLint("Range")
    fun getDownloadedFile(downloadId: Long): DownloadedFile? {
        // Filtering by id matches at most one row, so only the first row is read.
        val downloadListQuery = DownloadManager.Query().setFilterById(downloadId)
        val cursor = mDownloadManager.query(downloadListQuery)

        if (cursor.moveToFirst()) {
            val downloadedUrl = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_URI))
            val downloadedFile = DownloadedFile().apply {
                downLoadUri = downloadedUrl
                status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                localUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                id = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID))
                totalSize = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                downloadedSizeSoFar = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                title = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_TITLE))
            }
            cursor.close()
            return downloadedFile
        }
        cursor.close()
        return null
    }

    // Files go to Collabtic/<kind> under the external storage root. Any failure, including a
    // rejected name, is logged and nothing is enqueued; the caller gets no signal.
    fun downloadURL(downloadURL: String?, originalFileName: String?, mimeType: String?) {
        try {
            val downloadUri = Uri.parse(downloadURL)
            val request = DownloadManager.Request(downloadUri)
            request.apply {
                setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
                setAllowedOverRoaming(true)
                setAllowedOverMetered(true)
                setTitle(originalFileName)
                setDescription("Downloading $originalFileName")
                setMimeType(mimeType)
                setVisibleInDownloadsUi(true)
                setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            }

            val mExternalStorageDirectory = Environment.getExternalStorageDirectory()
            val mParentAppFolder = File(mExternalStorageDirectory, "Collabtic")
            mParentAppFolder.mkdirs()
            // Folder by MIME prefix: image/png goes to Images and application/pdf to Documents,
            // while a null or unmatched type such as text/plain goes to Others.
            val mChildFolderName = when {
                mimeType?.startsWith("image") == true -> {
                    "Images"
                }

                mimeType?.startsWith("video") == true -> {
                    "Videos"
                }

                mimeType?.startsWith("audio") == true -> {
                    "Audios"
                }

                mimeType?.startsWith("application") == true -> {
                    "Documents"
                }

                else -> {
                    "Others"
                }
            }
            val mChildFolder = File(mParentAppFolder, mChildFolderName)
            mChildFolder.mkdirs()
            // A null originalFileName makes this constructor throw NullPointerException, which the
            // catch logs. A name such as ../../x resolves outside the child folder, fails the
            // check below and aborts the download.
            val mDownloadedFile = File(mChildFolder, originalFileName)
            if (!isInsideFolder(mChildFolder, mDownloadedFile)) {
                throw IllegalArgumentException("Invalid file name: $originalFileName")
            }
            request.setDestinationUri(Uri.fromFile(mDownloadedFile))
            request.allowScanningByMediaScanner()
            mDownloadManager.enqueue(request)
        } catch (e: Exception) {
            Log.e("Collabtic", "downloadURL Exception $e")
            e.printStackTrace()
        }
    }

    // The mContext parameter shadows the field, so the app-specific external files directory and
    // the destination both come from the caller's context.
    fun downloadURLNew(mContext: Context, downloadURL: String?, originalFileName: String?, mimeType: String?) {
        try {
            val downloadUri = Uri.parse(downloadURL)
            val request = DownloadManager.Request(downloadUri)
            request.apply {
                setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
                setAllowedOverRoaming(true)
                setAllowedOverMetered(true)
                setTitle(originalFileName)
                setDescription("Downloading $originalFileName")
                setMimeType(mimeType)
                setVisibleInDownloadsUi(true)
                setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            }
            val mChildFolderName = when {
                mimeType?.startsWith("image") == true -> {
                    "Images"
                }

                mimeType?.startsWith("video") == true -> {
                    "Videos"
                }

                mimeType?.startsWith("audio") == true -> {
                    "Audios"
                }

                mimeType?.startsWith("application") == true -> {
                    "Documents"
                }

                else -> {
                    "Others"
                }
            }
            val mChildFolder = mContext.getExternalFilesDir(mChildFolderName)
            // getExternalFilesDir returns null when that storage is unavailable; the name check is
            // then skipped, as it is for a null name, leaving setDestinationInExternalFilesDir to
            // handle those cases.
            if (mChildFolder != null && originalFileName != null &&
                    !isInsideFolder(mChildFolder, File(mChildFolder, originalFileName))) {
                throw IllegalArgumentException("Invalid file name: $originalFileName")
            }
            request.setDestinationInExternalFilesDir(mContext, mChildFolderName, originalFileName)
            request.allowScanningByMediaScanner()
            mDownloadManager.enqueue(request)
        } catch (e: Exception) {
            Log.e("Collabtic", "downloadURLNew Exception $e")
            e.printStackTrace()
        }
    }

    private fun isInsideFolder(folder: File, file: File): Boolean {
        // Canonical paths resolve .. and symbolic links before comparing. Appending the separator
        // stops a sibling such as Images2/a.jpg from passing as inside Images, and makes a path
        // equal to the folder itself return false.
        val basePath = folder.canonicalPath
        return file.canonicalPath.startsWith(basePath + File.separator)
    }

}
