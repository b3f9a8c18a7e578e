/*
 * Keeps the system download list in step with the app's download folders. initializeFileObservers
 * creates the Collabtic folder on external storage with one subfolder per media kind and attaches
 * a deletion observer to each. When an observer reports a removed file, it posts deleteDownloads
 * through DatabaseRunner. deleteDownloads finds the DownloadManager row by the file's absolute
 * path and removes the row once the file is no longer reported as existing locally. Each
 * initialization call rebuilds the shared observer list from scratch.
 */
package com.misarel.collabtic.services

import android.os.Environment
import android.os.FileObserver
import android.text.TextUtils
import com.misarel.collabtic.database.DatabaseRunner
import com.misarel.collabtic.utility.AppDownloadManager
import java.io.File

object CleanDownloadService {

    /**
     * These names must match the folders AppDownloadManager.downloadURL picks by MIME type, or
     * downloads land in folders no observer watches.
     */
    private val mSubFolderArray = arrayOf(
            "Images",
            "Videos",
            "Audios",
            "Documents",
            "Others"
    )
    private val mExternalStorageDirectory = Environment.getExternalStorageDirectory()
    private val mFileObserverMutableList = mutableListOf<FileObserver>()
    private const val DELETE_FILE_OBSERVER_MASK = FileObserver.DELETE or FileObserver.DELETE_SELF
    /**
     * Constructing an AppDownloadManager registers a completion receiver on the application
     * context, here with the default empty callback.
     */
    private var mAppDownloadManager = AppDownloadManager()

    fun initializeFileObservers() {
        // Stopping and clearing the previous observers first lets this be called again without two
        // observers reporting the same folder.
        mFileObserverMutableList.forEach {
            it.stopWatching()
        }
        mFileObserverMutableList.clear()
        val mParentAppFolder = File(mExternalStorageDirectory, "Collabtic")
        mParentAppFolder.mkdirs()
        mSubFolderArray.forEach {
            val mSubFolder = File(mParentAppFolder, it)
            mSubFolder.mkdirs()
            val fileObserver = DownloadedFileObserver(mSubFolder.absolutePath, DELETE_FILE_OBSERVER_MASK)
            fileObserver.startWatching()
            mFileObserverMutableList.add(fileObserver)
        }
    }

    private fun deleteDownloads(folderPath: String, fileName: String) {
        if (TextUtils.isEmpty(folderPath)) return
        if (TextUtils.isEmpty(fileName)) return
        val file = File(folderPath, fileName)
        val fileToDelete = mAppDownloadManager.getDownloadedLocalFile(file.absolutePath)
        if (fileToDelete != null) {
            if (fileToDelete.existsLocally().not()) {
                mAppDownloadManager.delete(fileToDelete)
            }
        }
    }

    private class DownloadedFileObserver(private val folderPath: String, mask: Int) : FileObserver(folderPath, mask) {
        override fun onEvent(event: Int, fileName: String?) {
            if (fileName == null) return
            // Only events that remove a file from the folder clear its download entry
            if (event == FileObserver.MOVED_FROM ||
                    event == FileObserver.DELETE ||
                    event == FileObserver.DELETE_SELF ||
                    event == FileObserver.MOVE_SELF) {
                DatabaseRunner.post {
                    deleteDownloads(folderPath, fileName)
                }
            }
        }
    }
}
