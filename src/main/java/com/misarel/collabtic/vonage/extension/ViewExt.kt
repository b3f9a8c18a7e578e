/*
 * View helpers that toggle visibility and render a view into a new ARGB bitmap of its current
 * size.
 */
package com.misarel.collabtic.vonage.extension

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

/**
 * Defaults to GONE, which frees layout space; pass false for INVISIBLE, which keeps it.
 */
fun View.hide(gone: Boolean = true) {
    this.visibility = if (gone) View.GONE else View.INVISIBLE
}

fun View.show() {
    this.visibility = View.VISIBLE
}

fun View.getBitmap(): Bitmap {
    val returnedBitmap =
        Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(returnedBitmap)
    val bgDrawable = background
    // The background is painted first so the view's own drawing lands on top of it.
    if (bgDrawable != null) bgDrawable.draw(canvas)
    this.draw(canvas)
    return returnedBitmap
}
