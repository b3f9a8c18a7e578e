/*
 * Forwards a share or link intent to the main screen, or to the splash screen when the main screen
 * is not running, carrying over its action, data, type and shared text. When the intent carries
 * stream items, each allowed one is copied into the app cache through DatabaseRunner and wrapped
 * as an Addfiles entry in mSharedFiles. That list is then attached to the forwarded intent before
 * this activity finishes. Without stream items it forwards at once.
 */
package com.misarel.collabtic.links

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.OpenableColumns
import android.text.TextUtils
import android.text.format.Formatter
import com.misarel.collabtic.R
import com.misarel.collabtic.database.DatabaseRunner
import com.misarel.collabtic.model.request.Addfiles
import com.misarel.collabtic.view.activity.MainActivity
import com.misarel.collabtic.view.activity.SplashActivity
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

class DeepLinkActivity: Activity() {
    /**
     * Only saveToCache fills this list, and onCreate's follow-up block reads it.
     */
    private val mSharedFiles = ArrayList<Addfiles>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Launch app if closed
        val appIntent = if (MainActivity.isRunning) {
            Intent(applicationContext, MainActivity::class.java)
        } else {
            Intent(applicationContext, SplashActivity::class.java)
        }

        // Handle deep link URI
        appIntent.action = intent.action
        appIntent.data = intent.data
        appIntent.type = intent.type

        val messageText = intent.getStringExtra(Intent.EXTRA_TEXT)

        appIntent.putExtra("EXTRA_SEND_TO_INTENT_TEXT", messageText)
        // A single shared item and a multi-item share both use EXTRA_STREAM, so both forms are
        // read and merged, with null entries dropped.
        val sharedFile = intent.getParcelableExtra<Parcelable?>(Intent.EXTRA_STREAM)
        val sharedFiles = intent.getParcelableArrayListExtra<Parcelable?>(Intent.EXTRA_STREAM)
        val shareFileList = ArrayList<Parcelable?>()

        if (sharedFile != null) {
            shareFileList.add(sharedFile)
        }
        if (sharedFiles != null) {
            for (shareFile in sharedFiles) {
                shareFile?.let {
                    shareFileList.add(it)
                }
            }
        }

        if (shareFileList.isNotEmpty()) {
            setContentView(R.layout.activity_splash)

            // The second block reads mSharedFiles, which the first block fills, so it relies on
            // running after the caching work.
            DatabaseRunner.post({
                saveToCache(shareFileList)
            }, {
                appIntent.putExtra("EXTRA_SEND_TO_INTENT_ADD_FILES", mSharedFiles)
                appIntent.putExtra("KEY_MEDIA_SHARE", true)
                // If the activity is already finishing when the copying is done, it finishes
                // without launching.
                if (!isFinishing) {
                    startActivity(appIntent)
                }
                finish()
            })
        } else {
            appIntent.action = intent.action
            appIntent.data = intent.data
            startActivity(appIntent)
            finish()
        }
    }

    private fun saveToCache(shareFileList: ArrayList<Parcelable?>) {
        for (shareFile in shareFileList) {
            // An item is skipped, not failed, when its type is not allowed, its name is missing or
            // blank, its stream cannot be opened, or its type code is 0.
            val uri = shareFile as Uri

            if (!isSharingAllowed(uri)) continue

            //Get the file's display name
            val displayName =
                getSharedUriDisplayFileName(uri) ?: continue

            if (displayName.isBlank()) continue

            val `is` = contentResolver?.openInputStream(uri) ?: continue
            val shareFileCacheUri = cacheSharedFile(displayName, `is`)

            val mimeTypeVal = getMimeType(uri)
            if (mimeTypeVal == 0) continue
            val addfiles = createAddFiles(this,shareFileCacheUri.absolutePath, displayName, mimeTypeVal)
            addfiles?.let {
                mSharedFiles.add(it)
            }
        }

    }

    /**
     * Reads DISPLAY_NAME from the first row of the provider's query and closes the cursor on both
     * paths; returns null when there is no cursor or no row.
     */
    private fun getSharedUriDisplayFileName(uri: Uri): String? {
        val cursor = contentResolver.query(uri, null, null, null, null)
        return if (cursor != null && cursor.moveToFirst()) {
            val displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
            cursor.close()
            displayName
        } else {
            cursor?.close()
            null
        }
    }

    private fun cacheSharedFile(displayName: String, `is`: InputStream): File {
        // Keep only the last path segment so the name cannot leave the cache folder
        val folder = File(cacheDir, "shared/" + System.currentTimeMillis())
        folder.mkdirs()

        val cacheFile = File(folder, File(displayName).name)

        // Copies the whole stream into the cache file, then closes the caller's stream as well, so
        // callers must not reuse it.
        FileOutputStream(cacheFile).run {
            `is`.copyTo(this, DEFAULT_BUFFER_SIZE)
            flush()
            close()
        }

        `is`.close()
        return cacheFile
    }
    /**
     * Returns null for a null or empty path; otherwise stores the path, type code, name and a
     * display size such as "1.2 MB", with the other fields left empty, false or 0.
     */
    private fun createAddFiles(activity: Context, uriFilePath: String?,fileName:String,mMimeTypeVal:Int): Addfiles? {
        return if (!TextUtils.isEmpty(uriFilePath)) {
            val fileSize = Formatter.formatFileSize(activity, File(uriFilePath!!).length())
            Addfiles(uriFilePath,mMimeTypeVal,"",false,"","",fileSize,fileName,"","","","",0)
        } else {
            null
        }
    }
    private fun isSharingAllowed(uri: Uri): Boolean {
        return contentResolver.getType(uri)?.run {
            // Because && binds tighter than ||, image, video and audio types pass on their prefix
            // alone, while application types must also end in a listed word: application/pdf
            // passes and application/zip does not.
            startsWith("image", true)
                    || startsWith("video", true)
                    || startsWith("audio", true)
                    || startsWith("application", true)
                    && (endsWith("document", true)
                    || endsWith("word", true)
                    || endsWith("presentation", true)
                    || endsWith("powerpoint", true)
                    || endsWith("slideshow", true)
                    || endsWith("excel", true)
                    || endsWith("sheet", true)
                    || endsWith("pdf", true))
        } ?: false
    }
    private fun getMimeType(uri: Uri): Int {
        return contentResolver.getType(uri)?.run {
            // Maps the type to a code: image gives 1, video 2, audio 3, every application type 5,
            // and any other or null type 0, so text/plain gives 0.
            when {
                startsWith("image", true) -> 1
                startsWith("video", true) -> 2
                startsWith("audio", true) -> 3
                startsWith("application", true) -> when {
                    endsWith("document", true)
                            || endsWith("word", true) -> 5
                    endsWith("presentation", true)
                            || endsWith("powerpoint", true) -> 5
                    endsWith("slideshow", true) -> 5
                    endsWith("excel", true)
                            || endsWith("sheet", true) -> 5
                    endsWith("pdf", true) -> 5
                    else -> 5
                }
                else -> 0
            }
        } ?: 0
    }
}
