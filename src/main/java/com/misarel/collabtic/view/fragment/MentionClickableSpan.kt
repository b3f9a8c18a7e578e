/*
 * Span for a mention inside a chat message. Clicking it passes its start and end offsets, plus the
 * current mention text and user list, to callProfileDetail; drawing colours it with
 * mentionColorCode.
 */
package com.misarel.collabtic.view.fragment

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import com.misarel.collabtic.model.pojo.MentionUserKt
import com.misarel.collabtic.utility.DeviceUtil

import kotlin.jvm.internal.Ref

internal class MentionClickableSpan(private val fragment: WorkStreamGroupChatFragment, private val startIndex: Int,
                                    private val endIndex: Int, private val mentionContentFormat: Ref.ObjectRef<String>,
                                    private val mentionUserListArr: Ref.ObjectRef<ArrayList<MentionUserKt>>,
                                    private val mentionColorCode: String) : ClickableSpan() {

    override fun onClick(view: View) {
        // The Ref values are read at click time, so later changes to the referenced text or list
        // are seen.
        fragment.callProfileDetail(startIndex, endIndex, mentionContentFormat.element, mentionUserListArr.element)
    }

    override fun updateDrawState(ds: TextPaint) {
        if (!DeviceUtil.isEmptyString(mentionColorCode)) {
            // Color.parseColor throws IllegalArgumentException for an unparseable code; an empty
            // code falls back to yellow, and underlining is always turned off.
            ds.color = Color.parseColor(mentionColorCode)
        } else
            ds.color = Color.YELLOW
        ds.isUnderlineText = false
    }
}
