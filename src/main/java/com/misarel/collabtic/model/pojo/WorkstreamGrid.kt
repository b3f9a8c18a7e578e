/*
 * Immutable value like Workstream, but the count is a String and an isInt flag and a color come
 * with it.
 */
package com.misarel.collabtic.model.pojo

data class WorkstreamGrid(
    val count: String,
    val title: String,
    val isNewVisible:Int,
    val isInt: Boolean,
    val color: String
)
