/*
 * Two stateless helpers: one copies an incoming intent's link data onto another intent, the other
 * extracts a thread id from a link URI.
 */
package com.misarel.collabtic.links

import android.content.Intent
import android.net.Uri

/**
 * Carries a deep link or share from the entry activities on to MainActivity, and reads the thread
 * a shared link points at (".../thread?thread_id=ID" or ".../threads/view/ID").
 */
class DeepLinkUtil {
    companion object {
        /** Copies the link, action, type and share extras of [from] onto [to]. */
        fun transferDataUri(from: Intent?, to: Intent) {
            if (from == null) return
            // setDataAndType sets both at once because setData alone clears the type and setType
            // alone clears the data.
            if (from.data != null || from.type != null) to.setDataAndType(from.data, from.type)
            from.action?.let { if (it != Intent.ACTION_MAIN) to.action = it }
            from.extras?.let { to.putExtras(it) }
        }

        /** The thread id of a shared thread link, or null for any other link. */
        fun getThreadId(uri: Uri?): String? {
            // Opaque URIs are rejected first because getQueryParameter throws on them.
            if (uri == null || uri.isOpaque) return null
            val queryId = uri.getQueryParameter("thread_id")
            if (!queryId.isNullOrBlank()) return queryId
            val segments = uri.pathSegments
            val index = segments.indexOf("threads")
            // Example: /threads/view/42 gives segments [threads, view, 42], index 0 and 2 < 3, so
            // 42 is returned; /threads/view has no id and gives null.
            if (index >= 0 && index + 2 < segments.size && segments[index + 1] == "view") {
                return segments[index + 2]
            }
            return null
        }
    }
}
