/*
 * Glide target that takes a bitmap, requested at 30 by 30 pixels, and puts it beside the text of
 * one TextView.
 */
package com.misarel.collabtic.view.adapter

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.TextView
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class ThreadContentAdapterEscalationTarget(private val textView: TextView) : SimpleTarget<Bitmap>(30, 30) {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
        val bitmapDrawable = BitmapDrawable(textView.resources, resource)
        // The bitmap is wrapped with the view's resources so its density matches the screen; null
        // clears the other three compound slots.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(bitmapDrawable, null, null, null)
    }
}
