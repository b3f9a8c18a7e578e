/*
 * Converts lists and objects to and from JSON text with one shared Gson, so Room can store them in
 * TEXT columns. Each write method has a read method for the same type, and Room picks the pair by
 * the field's declared type. Null lists are written as "[]" and null objects as an empty string.
 * After a round trip, a null list field therefore becomes an empty list, and a null Addfiles or
 * GroupChatMessage becomes a default object.
 */
package com.misarel.collabtic.database

import androidx.room.TypeConverter
import com.misarel.collabtic.model.pojo.GroupChatMessage
import com.misarel.collabtic.model.pojo.MentionUserKt
import com.misarel.collabtic.model.request.Addfiles
import com.misarel.collabtic.model.request.Trouble_code
import com.misarel.collabtic.model.response.CreateThread.Tags
import com.misarel.collabtic.model.response.GroupChat.ChatConfiguration
import com.misarel.collabtic.model.response.PostWorkstream.ContentType
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamDatum
import com.misarel.collabtic.utility.DeviceUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class DatabaseConverter {

    /**
     * Written in place of null lists so the stored column always holds parseable JSON, which reads
     * back as an empty list.
     */
    private val emptyJsonArray: String = "[]"
    private val mGson = Gson()

    @TypeConverter
    fun toList(json: String): List<ContentType>? {
        // The TypeToken keeps the element type at run time. Without it, Gson would build maps
        // instead of ContentType objects.
        val type = object : TypeToken<List<ContentType?>?>() {}.type
        // Gson returns null for empty text and an empty list for "[]".
        return mGson.fromJson(json, type)
    }

    @TypeConverter
    fun toJson(contentType: List<ContentType?>?): String {
        return if (contentType != null) {
            mGson.toJson(contentType)
        } else emptyJsonArray
    }

    @TypeConverter
    fun toListAddFiles(json: String): List<Addfiles?>? {
        val type = object : TypeToken<List<Addfiles?>?>() {}.type
        return mGson.fromJson(json, type)
    }

    @TypeConverter
    fun toJsonAddFiles(addFileList: List<Addfiles?>?): String {
        // Follows the same null-to-"[]" rule as toJson, so every list column written here holds a
        // JSON array.
        return if (addFileList != null) {
            mGson.toJson(addFileList)
        } else emptyJsonArray
    }

    @TypeConverter
    fun toListAddFilesArray(json: String): ArrayList<Addfiles?>? {
        val type = object : TypeToken<List<Addfiles?>?>() {}.type
        return mGson.fromJson(json, type)
    }

    @TypeConverter
    fun toJsonAddFilesArray(addFileList: ArrayList<Addfiles?>?): String {
        return if (addFileList != null) {
            mGson.toJson(addFileList)
        } else emptyJsonArray
    }

    @TypeConverter
    fun toListTroubleCode(json: String): List<Trouble_code?>? {
        val type = object : TypeToken<List<Trouble_code?>?>() {}.type
        return mGson.fromJson(json, type)
    }

    @TypeConverter
    fun toJsonTroubleCode(troubleCodes: List<Trouble_code?>?): String {
        return if (troubleCodes != null) {
            mGson.toJson(troubleCodes)
        } else emptyJsonArray
    }

    @TypeConverter
    fun toListWorkstreamDatum(json: String): List<WorkstreamDatum?>? {
        val type = object : TypeToken<List<WorkstreamDatum?>?>() {}.type
        return mGson.fromJson(json, type)
    }

    @TypeConverter
    fun toJsonWorkstreamDatum(workstreamDatumList: List<WorkstreamDatum?>?): String {
        return if (workstreamDatumList != null) {
            mGson.toJson(workstreamDatumList)
        } else emptyJsonArray
    }

    @TypeConverter
    fun toListMentionUser(json: String?): ArrayList<MentionUserKt>? {
        return if (json != null) {
            val type = object : TypeToken<ArrayList<MentionUserKt>>() {}.type
            mGson.fromJson(json, type)
        } else ArrayList()
    }

    @TypeConverter
    fun toJsonMentionUser(mentionUserList: ArrayList<MentionUserKt>?): String {
        return if (mentionUserList != null) {
            mGson.toJson(mentionUserList)
        } else emptyJsonArray
    }


    @TypeConverter
    fun toListTags(json: String?): List<Tags> {
        return if (json != null) {
            val type = object : TypeToken<List<Tags>>() {}.type
            mGson.fromJson(json, type)
        } else ArrayList()
    }

    @TypeConverter
    fun toJsonTags(tagsList: List<Tags>?): String {
        return if (tagsList != null) {
            mGson.toJson(tagsList)
        } else emptyJsonArray
    }

    /**
     * A NULL or empty column gives an Addfiles filled with empty strings, zeros and false.
     */
    @TypeConverter
    fun stringToAddfiles(json: String?): Addfiles {
        // Both null and empty strings take the fallback branch, since isNullOrEmpty checks for
        // both.
        return if (!json.isNullOrEmpty()) {
            mGson.fromJson(json, Addfiles::class.java)
        } else
            Addfiles("",0,"",false,
                "","","",
                "","","","",
                "",0)
    }

    @TypeConverter
    fun addfilesToString(addfiles: Addfiles?): String {
        return if (addfiles != null) {
            mGson.toJson(addfiles)
        } else
            ""
    }

    /**
     * A NULL or empty column gives the object from DeviceUtil.getEmptyGroupChat instead of null.
     */
    @TypeConverter
    fun stringToGroupChatMessage(json: String?): GroupChatMessage {
        return if (!json.isNullOrEmpty()) {
            mGson.fromJson(json, GroupChatMessage::class.java)
        } else
            DeviceUtil.getEmptyGroupChat()
    }

    @TypeConverter
    fun groupChatMessageToString(groupChatMessage: GroupChatMessage?): String {
        return if (groupChatMessage != null) {
            mGson.toJson(groupChatMessage)
        } else
            ""
    }

    @TypeConverter
    fun toListChatConfiguration(json: String?): ArrayList<ChatConfiguration> {
        return if (json != null) {
            val type = object : TypeToken<ArrayList<ChatConfiguration?>?>() {}.type
            mGson.fromJson(json, type)
        } else
            ArrayList()
    }


    @TypeConverter
    fun toJsonChatConfiguration(chatConfigurationList: ArrayList<ChatConfiguration>?): String {
        return if (chatConfigurationList != null) {
            mGson.toJson(chatConfigurationList)
        } else emptyJsonArray
    }


}
