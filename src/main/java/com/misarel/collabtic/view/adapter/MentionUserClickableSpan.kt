/*
 * A clickable span for a mentioned user in a chat message. A tap sends the span's character range,
 * the current spanned text and the mention list to the adapter's callProfileDetail. The span is
 * drawn in the configured mention color, or yellow when none is set.
 */
package com.misarel.collabtic.view.adapter

import android.graphics.Color
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import com.misarel.collabtic.model.pojo.MentionUserKt
import com.misarel.collabtic.utility.DeviceUtil
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular

import kotlin.jvm.internal.Ref

class MentionUserClickableSpan(private val adapter: GroupChatMessageAdapter,
                               private val startIndex: Int, private val endIndex: Int,
                               private val htmlStyleText: Ref.ObjectRef<Spanned>,
                               private val mentionUserListArr: Ref.ObjectRef<ArrayList<MentionUserKt>>,
                               private val tvMessage: MyTextView_Roboto_Regular?,
                               private val mentionColorCode: String) : ClickableSpan() {

    override fun onClick(widget: View) {
        // The Ref holders are read at click time through element, so the values assigned after the
        // span was built are what the adapter receives. A null text view passes a null context.
        adapter.callProfileDetail(startIndex, endIndex, htmlStyleText.element,
                mentionUserListArr.element, tvMessage?.context)
    }

    // Don't underline text for mentions
    override fun updateDrawState(ds: TextPaint) {
        if (!DeviceUtil.isEmptyString(mentionColorCode)) {
            // Color.parseColor accepts strings such as "#FF0000" and throws
            // IllegalArgumentException for one it cannot parse, such as "#12".
            ds.color = Color.parseColor(mentionColorCode)
        } else {
            ds.color = Color.YELLOW
        }
        ds.isUnderlineText = false
    }
}
