/*
 * Pairs one profanity word with an optional row id; both may stay null.
 */
package com.misarel.collabtic.database.entities

data class ProfanityEntity(
    var rowId:Int?=null,
    var profanityWord:String?=null
)
