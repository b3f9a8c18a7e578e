/*
 * Overlays one bitmap on another: a new bitmap gets the receiver drawn first, then the other
 * bitmap stretched to the receiver's size on top; a null argument returns the receiver itself.
 */
package com.misarel.collabtic.vonage.extension

import android.graphics.Bitmap
import android.graphics.Canvas

fun Bitmap.merge(otherBitmap: Bitmap?): Bitmap {
    if (otherBitmap == null) {
        return this
    }
    val bitmapOverlay: Bitmap =
        Bitmap.createBitmap(this.width, this.height, this.config)
    val scaledOtherBitmap: Bitmap =
        Bitmap.createScaledBitmap(otherBitmap, this.width, this.height, true)
    android.graphics.Canvas(bitmapOverlay).apply {
        drawBitmap(this@merge, 0f, 0f, null)
        drawBitmap(scaledOtherBitmap, 0f, 0f, null)
    }
    return bitmapOverlay
}
