/*
 * Bridges the link preview library to the adapter. The progress bar is shown when fetching starts.
 * When fetching ends, the callback picks an image URL and passes it, with the fetched content and
 * the views, text and context given at construction, to the adapter's postMethod.
 */
package com.misarel.collabtic.view.adapter

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar

import com.leocardz.link.preview.library.LinkPreviewCallback
import com.leocardz.link.preview.library.SourceContent

class GroupChatMessageLinkPreviewCallback(private val progBarLink: ProgressBar, private val adapter: GroupChatMessageAdapter, private val llLinkContent: LinearLayout, private val mContent: String, private val mContext: Context) : LinkPreviewCallback {

    override fun onPre() {
        progBarLink.visibility = View.VISIBLE
    }

    override fun onPos(sourceContent: SourceContent, isNull: Boolean) {
        // The URL stays empty unless the result is non-null, has a non-empty final URL and has at
        // least one image. For example, a result with two images yields the first one.
        val imgUrl = if (!isNull && sourceContent.finalUrl != "") {
            if (sourceContent.images.size > 0)
                sourceContent.images[0] as String
            else
                ""
        } else ""

        // onPos never changes the progress bar's visibility itself; it hands the bar to
        // postMethod.
        adapter.postMethod(llLinkContent, progBarLink, mContent, sourceContent, imgUrl, mContext)
    }

}
