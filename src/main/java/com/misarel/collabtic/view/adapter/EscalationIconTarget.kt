/*
 * Glide target that receives a bitmap requested at 30 by 30 pixels and shows it as the leading
 * icon of the given TextView.
 */
package com.misarel.collabtic.view.adapter

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.TextView
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class EscalationIconTarget(private val textView: TextView) : SimpleTarget<Bitmap>(30, 30) {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val icon: Drawable = BitmapDrawable(textView.resources, resource)
        // Passing null for top, end and bottom clears any icons on those sides; the start side is
        // the left in LTR layouts and the right in RTL layouts.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
    }
}
