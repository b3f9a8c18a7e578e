/*
 * Glide target that receives a bitmap, requested at 30 by 30 pixels, and shows it next to the text
 * of one TextView.
 */
package com.misarel.collabtic.view.adapter

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.TextView
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class ThreadAdapterKotEscalationTarget(private val textView: TextView) : SimpleTarget<Bitmap>(30, 30) {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val bitmapDrawable = BitmapDrawable(textView.resources, resource)
        // The start slot is the left side in left-to-right layouts and the right side in
        // right-to-left ones; passing null removes any top, end or bottom drawable.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(bitmapDrawable, null, null, null)
    }
}
