package com.misarel.collabtic.utility

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

import java.util.Date
import java.util.TimeZone

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun View.isVisible(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

fun View.isVisible() = (visibility == View.VISIBLE)

fun View.visible() {
    visibility = View.VISIBLE
}
fun View.invisible() {
    visibility = View.INVISIBLE
}
fun View.gone() {
    visibility = View.GONE
}

/**
 * Counts calendar days in this zone by shifting both times by the zone's offset at that time (DST
 * saving only when in effect) and dividing by a day's milliseconds.
 */
fun TimeZone.daysBetween(from: Date, to: Date): Int {
    return ((to.time + this.getOffset(to.time)) / 86400000).toInt() -
            ((from.time + this.getOffset(from.time)) / 86400000).toInt()
}
