/*
 * Glide target that receives a bitmap sized 30×30 and sets it as the start-side compound drawable
 * of a TextView, clearing the top, end and bottom drawables.
 */
package com.misarel.collabtic.view.fragment

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.TextView

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class SetEscalationIconTarget(private var textView:TextView) : SimpleTarget<Bitmap>(30, 30) {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val dr = BitmapDrawable(textView.resources, resource)
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(dr, null, null, null)
    }


}
