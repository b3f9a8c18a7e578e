/*
 * Immutable value holding an image Int, a title, a count with its color string and an Int
 * visibility flag.
 */
package com.misarel.collabtic.model.pojo

data class Workstream(
    val image: Int,
    val title: String,
    val count: Int,
    val countColor: String,
    val isNewVisible:Int

)
