/*
 * Animates the snackbar's custom content. On entry it sets scale Y and alpha to zero, then
 * animates both to one after the given delay and over the given duration. On exit it animates
 * scale Y from one down to zero.
 */
package com.misarel.collabtic.utility

import android.view.View

import androidx.core.view.ViewCompat

import com.google.android.material.snackbar.BaseTransientBottomBar

 class ContentViewCallback(private val content : View) : BaseTransientBottomBar.ContentViewCallback {
    override fun animateContentIn(delay: Int, duration: Int) {
        ViewCompat.setScaleY(content, 0f)
        ViewCompat.setAlpha(content, 0f)
        ViewCompat.animate(content).scaleY(1f).setDuration(duration.toLong()).alpha(1f).setStartDelay(delay.toLong())
    }

    override fun animateContentOut(delay: Int, duration: Int) {
        ViewCompat.setScaleY(content, 1f)
        ViewCompat.setAlpha(content, 1f)
        ViewCompat.animate(content).scaleY(0f).alpha(1f).setDuration(duration.toLong()).setStartDelay(delay.toLong())
    }

}
