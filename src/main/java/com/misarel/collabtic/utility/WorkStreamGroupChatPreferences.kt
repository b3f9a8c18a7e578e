/*
 * Keeps one unsent chat draft per user and work stream in private shared preferences. Each save or
 * read first compares the given user id with the last saved one. When they differ, it wipes the
 * whole store, so one user's drafts are not read back for another.
 */
package com.misarel.collabtic.utility

import android.content.Context
import android.content.SharedPreferences

/**** Save and Get Chat Input message  ****/
class WorkStreamGroupChatPreferences(context: Context) {

    private val sharedPref: SharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    companion object {
        private const val PREF_NAME = "WORK_STREAM_GROUP_CHAT_PREFERENCES"
        private const val KEY_DRAFT = "KEY_DRAFT"
        private const val KEY_USER = "KEY_USER"
    }

    private fun checkUserIdChange(userId: String?) {
        val lastUserId = sharedPref.getString(KEY_USER, null)
        if (lastUserId != null && lastUserId != userId) {
            sharedPref.edit().clear().apply()
        }
    }

    /**
     * The key keeps the braces literally. For example, user "u1" and stream "w1" give
     * "{KEY_DRAFT}_{u1}_w1", and a null id shows up as "null" in the key.
     */
    private fun generateKey(userId: String?, workStreamId: String?): String {
        checkUserIdChange(userId)
        return "{$KEY_DRAFT}_{$userId}_$workStreamId"
    }

    fun saveDraft(userId: String?, workStreamId: String?, message: String?) {
        val key = generateKey(userId, workStreamId)
        sharedPref.edit()
            .putString(key, message)
            .putString(KEY_USER, userId)
            .apply()
    }

    fun getDraft(userId: String?, workStreamId: String?): String? {
        val key = generateKey(userId, workStreamId)
        return sharedPref.getString(key, null)
    }

    fun clearDraft() {
        sharedPref.edit().clear().apply()
    }
}
