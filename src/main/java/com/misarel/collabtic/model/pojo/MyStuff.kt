/*
 * Groups an item's icon, title, count, count color and read state.
 */
package com.misarel.collabtic.model.pojo

import android.graphics.drawable.Drawable

data class MyStuff(
    val image: Drawable,
    val title:String,
    val count:Int,
    val countColor:String,
    val isRead: Boolean
)
