/*
 * Uploads chat attachments that the local database still marks as uploading, in the background,
 * and then asks the server to push the new message. enqueueWork packs the target chat and message
 * values into intent extras and sets a shared resend flag. onHandleWork reads those extras, takes
 * the work stream or the escalation path, and sends each existing file of an accepted type as a
 * multipart upload. For attachments flagged 2 or 3 it then polls a video job status before
 * finishing. Finishing updates the row, deletes the local copy when it sits directly in filesDir,
 * and sends a push request.
 */
package com.misarel.collabtic.services

import android.content.Context
import android.content.Intent
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.core.app.JobIntentService
import com.misarel.collabtic.database.AppDatabase
import com.misarel.collabtic.database.DatabaseRunner
import com.misarel.collabtic.database.entities.EscalationChatEntity
import com.misarel.collabtic.database.entities.WorkStreamChatEntity
import com.misarel.collabtic.model.request.Addfiles
import com.misarel.collabtic.model.response.ChatFileUploadResponseDataModel
import com.misarel.collabtic.network.IAPIServiceInterface
import com.misarel.collabtic.objects.UniversalPreferences
import com.misarel.collabtic.root.CollabticApplication
import com.misarel.collabtic.utility.DeviceUtil
import com.misarel.collabtic.view.activity.EscalationChatActivity
import com.misarel.collabtic.view.fragment.WorkStreamGroupChatFragment
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONObject
import retrofit2.Response

/**
 * As a JobIntentService, onHandleWork runs on a background thread and handles queued intents one
 * after another, so the blocking execute() calls below run inline.
 */
class UploadChatFileService : JobIntentService() {

    /**
     * These type codes are compared with the EXTRA_ESC_WORK_CHAT_TYPE extra. escWorkchatType
     * defaults to 1, so a missing extra takes the work stream path. checkVideoStatus reads it
     * later to choose the error list and the finishing method.
     */
    private val WORKSTREAM_CHAT_TYPE = 1
    private val ESCALATION_CHAT_TYPE = 2
    private var escWorkchatType = 1
    /**
     * This is filled by component.inject at the start of onHandleWork. Because it is lateinit, any
     * upload method called before that throws.
     */
    @Inject
    lateinit var mApiServiceInterface: IAPIServiceInterface
    /**
     * Both DAOs come from the AppDatabase singleton when the service instance is constructed.
     */
    internal val mWorkStreamChatDao = AppDatabase.getInstance().workStreamChatDao
    internal val mEscalationChatDao = AppDatabase.getInstance().escalationChatDao
    private val mMimeTypeMap: MimeTypeMap = MimeTypeMap.getSingleton()

    /**
     * Takes the text after the last '.' of the absolute path, e.g. "/x/files/report.pdf" gives
     * "pdf", which maps to "application/pdf". With no dot, lastIndexOf returns -1 and the whole
     * path is used, which normally has no mapping, so the result is null. Callers turn null into
     * the string "null", which isUploadAllowed rejects.
     */
    private fun getMimeType(file: File?): String? {
        try {
            if (file != null) {
                val extension = file.absolutePath.substring(file.absolutePath.lastIndexOf('.') + 1)
                return mMimeTypeMap.getMimeTypeFromExtension(extension)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * All comparisons ignore case. Any image, video or audio type passes. An application type
     * passes only if it ends in one of the listed suffixes. For example, "application/msword" ends
     * in "word" and passes, "application/vnd.ms-excel" passes, while "application/zip" and
     * "text/plain" are rejected.
     */
    private fun isUploadAllowed(attachmentMimeType: String) : Boolean {

        val mimeType : String = attachmentMimeType.toString()
        return (mimeType.startsWith("image", true) || mimeType.startsWith("video", true) || mimeType.startsWith("audio", true)
                || (mimeType.startsWith("application", true) && (mimeType.endsWith("document", true)
                || mimeType.endsWith("word", true)  || mimeType.endsWith("presentation", true)
                || mimeType.endsWith("powerpoint", true)  || mimeType.endsWith("slideshow", true)
                || mimeType.endsWith("excel", true)  || mimeType.endsWith("sheet", true)
                || mimeType.endsWith("pdf", true))))
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onHandleWork(work: Intent) {
        (application as CollabticApplication).component.inject(this)
        escWorkchatType = work.getIntExtra(EXTRA_ESC_WORK_CHAT_TYPE, 1)

        if (escWorkchatType == WORKSTREAM_CHAT_TYPE) {
            val mWorkStreamId = work.getStringExtra(EXTRA_WORK_STREAM_ID)
            val mChattGroupId = work.getIntExtra(EXTRA_CHAT_GROUP_ID, 0)
            val mChatType = work.getIntExtra(EXTRA_CHAT_TYPE, 0)
            val mMessageId = work.getStringExtra(EXTRA_MESSAGE_ID)
            val mMessageType = work.getIntExtra(EXTRA_MESSAGE_TYPE, 0)
            val mReplyUserIdTemp = work.getStringExtra(EXTRA_REPLY_USER_ID)
            // Each returned row carries a single attachment, read with !! below, so a row without
            // one throws. The list size and each index are handed on so that updateDraftDb can
            // spot the last row.
            val uploadingWorkStreamChatList = mWorkStreamChatDao.getUploadingWorkStreamChatList(mWorkStreamId, mChattGroupId, 1, 2)
            // For an empty list the range 0..-1 is empty, so nothing runs.
            for (index in 0..(uploadingWorkStreamChatList.size-1)) {
                val model = uploadingWorkStreamChatList[index]
                val attachmentInfo = model.attachment!!
                val fileUpload = File(attachmentInfo.filePathUrl)
                val type = getMimeType(fileUpload).toString()
                var mCaptionName = attachmentInfo.captionName
                // When the caption is empty, the stored file name is sent as the caption.
                if(DeviceUtil.isEmptyString(attachmentInfo.captionName))
                    mCaptionName = attachmentInfo.strFileName

                // A missing file or a rejected type skips the upload. The else branch below still
                // removes the local copy.
                if(fileUpload.exists() && isUploadAllowed(type)) {
                    val escalationChatEntity = EscalationChatEntity()

                    // The result is true when the upload succeeded and its follow-up finished. On
                    // false, the local file is kept.
                    val bSuccess : Boolean = chatFileUploadNew(fileUpload, type, mWorkStreamId, model, escalationChatEntity, index, uploadingWorkStreamChatList.size, mCaptionName, attachmentInfo.flag,
                            attachmentInfo.strFileName, mChattGroupId, mChatType, mMessageId, mMessageType, mReplyUserIdTemp)
                    if(bSuccess) {
                        val fileFromInternalStorage = File(attachmentInfo.filePathUrl)
                        val directory = fileFromInternalStorage.parentFile
                        val path = directory.absolutePath
                        // The file is deleted only when its parent directory equals filesDir,
                        // ignoring case. For example, ".../files/a.jpg" is deleted, while
                        // ".../files/sub/a.jpg" or a file in shared storage is left alone.
                        if (filesDir.absolutePath.equals(path, true)) {
                            fileFromInternalStorage.delete()
                        }
                    }
                } else {
                    val fileFromInternalStorage = File(attachmentInfo.filePathUrl)
                    val directory = fileFromInternalStorage.parentFile
                    val path = directory.absolutePath
                    if (filesDir.absolutePath.equals(path, true)) {
                        fileFromInternalStorage.delete()
                    }
                }
                // The row is saved, then saved again with isUploading cleared, whether or not the
                // upload succeeded, so a failed row leaves the uploading state too.
                mWorkStreamChatDao.update(model)
                model.isUploading = false
                mWorkStreamChatDao.update(model)
            }

        } else if (escWorkchatType == ESCALATION_CHAT_TYPE) {
            val mWorkStreamId = work.getStringExtra(EXTRA_WORK_STREAM_ID)
            // Each escalation row can hold several attachments. Position and size are counted per
            // row, so uploadOrLoadNextPostEscalation finishes a row at its last attachment.
            val uploadingEscalationChatList = mEscalationChatDao.getUploadingEscalationChatList(mWorkStreamId)
            for (item in uploadingEscalationChatList) {
                // A null attachmentList throws here. An empty list skips straight to clearing the
                // flag.
                val attachmentSize = item.attachmentList!!.size
                if (attachmentSize > 0) {
                    for (index in 0..(attachmentSize-1)) {
                        val addfiles = item.attachmentList!![index]
                        val fileUpload = File(addfiles.filePathUrl)
                        val type = getMimeType(fileUpload).toString()
                        var mCaptionName = addfiles.captionName
                        if(DeviceUtil.isEmptyString(addfiles.captionName))
                            mCaptionName = addfiles.strFileName
                        if(fileUpload.exists() && isUploadAllowed(type)) {
                            val mThreadId = item.threadId
                            val workStreamChatEntity = WorkStreamChatEntity()


                            // The thread id of the row identifies the upload target, and no work
                            // stream id is sent on this path.
                            val bSuccess : Boolean = escalationFileUploadNew(fileUpload, type, mThreadId, workStreamChatEntity, item,
                                    index, attachmentSize, mCaptionName, addfiles.flag, addfiles.strFileName)
                            if(bSuccess) {
                                val fileFromInternalStorage = File(addfiles.filePathUrl)
                                val directory = fileFromInternalStorage.parentFile
                                val path = directory.absolutePath
                                if (filesDir.absolutePath.equals(path, true)) {
                                    fileFromInternalStorage.delete()
                                }
                            }
                        } else {
                            val fileFromInternalStorage = File(addfiles.filePathUrl)
                            val directory = fileFromInternalStorage.parentFile
                            val path = directory.absolutePath
                            if (filesDir.absolutePath.equals(path, true)) {
                                fileFromInternalStorage.delete()
                            }
                        }
                        // The row is saved after each attachment. isUploading is cleared only once
                        // all of its attachments are done.
                        mEscalationChatDao.update(item)
                    }
                }
                item.isUploading = false
                mEscalationChatDao.update(item)
            }

        }
    }

    interface OnUploadCallback {
        fun OnUploadFinished()
    }


    companion object {

        /**
         * Every enqueue uses this one job id, so all uploads for this service share a single work
         * queue.
         */
        private val JOB_ID = 1000
        private val EXTRA_WORK_STREAM_ID = "WORK_STREAM_ID"
        private val EXTRA_ESC_WORK_CHAT_TYPE = "EXTRA_ESC_WORK_CHAT_TYPE"

        private val EXTRA_CHAT_GROUP_ID = "EXTRA_CHAT_GROUP_ID"
        private val EXTRA_CHAT_TYPE = "EXTRA_CHAT_TYPE"
        private val EXTRA_MESSAGE_ID = "EXTRA_MESSAGE_ID"
        private val EXTRA_MESSAGE_TYPE = "EXTRA_MESSAGE_TYPE"
        private val EXTRA_REPLY_USER_ID = "EXTRA_REPLY_USER_ID"
        /**
         * This lives in the companion, so it is shared by every queued intent. The value from the
         * most recent enqueueWork call applies to all uploads still pending. It is sent as 1 or 0
         * with each work stream upload.
         */
        private var bResend : Boolean = true

        /**
         * Group id, chat type, message id, message type and reply user id are read only on the
         * work stream path. The escalation path uses only the stream id and the type.
         */
        fun enqueueWork(context: Context, workstreamId: String?, escWorkchatType: Int, chatGroupId : Int, chatType: Int,
                        messageIdApi: String, messageTypeApi: Int, mReplyUserIdTemp : String, bResendVal : Boolean) {
            bResend = bResendVal
            val intent = Intent()
            intent.putExtra(EXTRA_WORK_STREAM_ID, workstreamId)
            intent.putExtra(EXTRA_ESC_WORK_CHAT_TYPE, escWorkchatType)

            intent.putExtra(EXTRA_CHAT_GROUP_ID, chatGroupId)
            intent.putExtra(EXTRA_CHAT_TYPE, chatType)
            intent.putExtra(EXTRA_MESSAGE_ID, messageIdApi)
            intent.putExtra(EXTRA_MESSAGE_TYPE, messageTypeApi)
            intent.putExtra(EXTRA_REPLY_USER_ID, mReplyUserIdTemp)
            enqueueWork(context, UploadChatFileService::class.java, JOB_ID, intent)
        }

        fun registerCallback(workStreamGroupChatFragment: WorkStreamGroupChatFragment) {
        }
    }


    /**
     * mMessageType is fixed at 2 and sent separately from messageTypeApi. The method returns false
     * on an HTTP failure or a status other than "success", and true once the follow-up step ran.
     */
    private fun chatFileUploadNew(attachmentFile: File, attachmentMimeType: String, workstreamId: String?, workStreamChatEntity: WorkStreamChatEntity,
                                  escalationChatEntity: EscalationChatEntity, position: Int, attachmentSize: Int, mCaptionName: String,
                                  flagType: Int, mFileNameCheck: String, chatGroupId: Int, chatType : Int, messageIdApi: String?, messageTypeApi : Int,
                                  mReplyUserIdTemp : String?) : Boolean {
        val mMessageType = 2
        // The parsed MIME type becomes the part's content type, under the form field "file" with
        // the file's own name.
        val requestFile = RequestBody.create(MediaType.parse(attachmentMimeType), attachmentFile)
        val mediaMultiPartBody = MultipartBody.Part.createFormData("file", attachmentFile.name, requestFile)

        var mWorkStreamId = workstreamId
        // For chat types 2 and 3, the server receives an empty work stream id in place of the real
        // one.
        if(chatType == 2 || chatType == 3)
            mWorkStreamId = ""

        // User and domain ids are read from preferences on every access, so they fall back to
        // empty strings if not stored.
        val call = mApiServiceInterface.chatFileUpload("dG9wZml4MTIz", mUserId, mDomainId, mWorkStreamId, mediaMultiPartBody, attachmentMimeType,
                mCaptionName, chatGroupId, chatType, messageIdApi, messageTypeApi.toInt(), workStreamChatEntity.initialMessageId, mMessageType, if (bResend) 1 else 0)
        // execute() blocks this worker thread until the server answers. Any IOException it throws
        // is not caught in this method.
        val response = call.execute()
        if (response.isSuccessful) {
            if (response.body()?.mStatus?.equals("success", true) == true) {

                Log.d("Collabtic", "chatFileUploadNew mStatus " + response.body()?.mStatus
                        + " flagType " + flagType + " triggerPush " + response.body()?.mData?.triggerPush)
                val triggerPush = response.body()?.mData?.triggerPush
                // Only triggerPush equal to 1 leads to the push. Video-style flags 2 and 3 first
                // wait for the job status, and other flags push at once. Any other triggerPush
                // only updates the draft row and still counts as success.
                if(triggerPush != null && triggerPush == 1) {
                    if(flagType == 2 || flagType == 3) {
                        return checkVideoStatus(position, attachmentSize, workStreamChatEntity, escalationChatEntity,
                                response, mFileNameCheck, false, "", chatType, mReplyUserIdTemp)
                    }else {
                        return uploadOrLoadNextPostWorkstream(position, attachmentSize, workStreamChatEntity, response, chatType, mReplyUserIdTemp, "")
                    }
                }else {
                    updateDraftDb(position, attachmentSize, workStreamChatEntity)
                    return true
                }

            }
        }

        return false
    }

    private fun chatFileUpload(attachmentFile: File, attachmentMimeType: String, workstreamId: String?, workStreamChatEntity: WorkStreamChatEntity,
                               position: Int, attachmentSize: Int) : Boolean {
        return false
    }

    /**
     * Unlike the work stream upload, any "success" response goes on to the follow-up without a
     * triggerPush check. Chat type 0 and an empty reply id are passed because the escalation
     * finish ignores them.
     */
    private fun escalationFileUploadNew(attachmentFile: File, attachmentMimeType: String, threadId: String?, workStreamChatEntity: WorkStreamChatEntity,
                                        escalationChatEntity: EscalationChatEntity, position: Int, attachmentSize: Int, mCaptionName: String,
                                        flagType: Int, mFileNameCheck: String): Boolean {

        val requestFile = RequestBody.create(MediaType.parse(attachmentMimeType), attachmentFile)
        val mediaMultiPartBody = MultipartBody.Part.createFormData("file", attachmentFile.name, requestFile)
        val call = mApiServiceInterface.escalationFileUpload("dG9wZml4MTIz", mUserId, mDomainId,
                threadId, mediaMultiPartBody, attachmentMimeType)
        val response = call.execute()
        if (response.isSuccessful) {
            if (response.body()?.mStatus?.equals("success", true) == true) {

                Log.d("Collabtic", "escalationFileUploadNew mStatus " + response.body()?.mStatus
                        + " flagType " + flagType)

                if(flagType == 2 || flagType == 3) {
                    return checkVideoStatus(position, attachmentSize, workStreamChatEntity, escalationChatEntity,
                            response, mFileNameCheck, false, "", 0, "")
                }else {
                    return uploadOrLoadNextPostEscalation(position, attachmentSize, escalationChatEntity, response)
                }

            }
        }

        return false
    }


    private fun escalationFileUpload(attachmentFile: File, attachmentMimeType: String, threadId: String?, escalationChatEntity: EscalationChatEntity,
                               position: Int, attachmentSize: Int) : Boolean {
        return false
    }

    private fun chatUpload(addfiles: Addfiles, workStreamId: String?, workStreamChatEntity: WorkStreamChatEntity,
                           escalationChatEntity: EscalationChatEntity, position: Int, attachmentSize: Int) : Boolean {
        return false
    }

    fun getVideoStatus(position: Int, attachmentSize: Int, workStreamChatEntity: WorkStreamChatEntity,
                       escalationChatEntity: EscalationChatEntity, chatResponse : Response<ChatFileUploadResponseDataModel>, mFileNameCheck: String, chatType : Int, mReplyUserIdTemp : String?): Boolean {
        // The call is built first but executed only after the empty-jobId check. An empty jobId
        // goes straight to checkVideoStatus as "Error" without any request.
        val awsCall = mApiServiceInterface.getAwsVideoJobStatus("dG9wZml4MTIz", mUserId, mDomainId,
                chatResponse.body()?.mData?.jobId)
        if(chatResponse.body()?.mData?.jobId?.isEmpty()!!) {
            return checkVideoStatus(position, attachmentSize, workStreamChatEntity, escalationChatEntity, chatResponse, mFileNameCheck, true, "Error", chatType, mReplyUserIdTemp)
        }
        val response = awsCall.execute()
        if (response.isSuccessful) {
            // The raw body is parsed as JSON. A "status" of "Success" passes on "jobStatus".
            // Anything else passes an empty string, which checkVideoStatus treats as still
            // running.
            val responseStr = response.body()!!.string()
            val jsonObj = JSONObject(responseStr)
            Log.d("Collabtic", "getVideoStatus success response " + jsonObj)
            if(jsonObj.getString("status")?.equals("Success", true) == true) {
                return checkVideoStatus(position, attachmentSize, workStreamChatEntity, escalationChatEntity, chatResponse,
                        mFileNameCheck, true, jsonObj.getString("jobStatus"), chatType, mReplyUserIdTemp)
            }else {
                return checkVideoStatus(position, attachmentSize, workStreamChatEntity, escalationChatEntity, chatResponse,
                        mFileNameCheck, true, "", chatType, mReplyUserIdTemp)
            }
        }
        // Returns false when the HTTP status is not successful, so the caller keeps the local
        // file.
        return false
    }

    /**
     * Flow: bCheckStatus false makes the first status query. "Complete" finishes normally. "Error"
     * records the file name in the screen's error list, deletes the work stream chat message on the
     * work stream path, then finishes
     * with "Error" so that no push is sent. Any other status queries again at once, with no wait
     * and no count limit, until "Complete" or "Error" comes back.
     */
    private fun checkVideoStatus(position: Int, attachmentSize: Int, workStreamChatEntity: WorkStreamChatEntity,
                                 escalationChatEntity: EscalationChatEntity, chatResponse : Response<ChatFileUploadResponseDataModel>, mFileNameCheck: String
                                 , bCheckStatus : Boolean, mJobStatus : String, chatType : Int, mReplyUserIdTemp : String?): Boolean {

        Log.d("Collabtic", "checkVideoStatus bCheckStatus " + bCheckStatus + " mJobStatus " + mJobStatus)

        if (bCheckStatus) {
            if (!mJobStatus.equals("Complete", true)) {
                if (mJobStatus.equals("Error", true)) {
                    // uploadErrorList is static on the screen classes, so the failed file name is
                    // visible to them without a callback.
                    if (escWorkchatType == WORKSTREAM_CHAT_TYPE) {
                        WorkStreamGroupChatFragment.uploadErrorList.add(mFileNameCheck)
                    } else {
                        EscalationChatActivity.uploadErrorList.add(mFileNameCheck)
                    }

                    if (escWorkchatType == WORKSTREAM_CHAT_TYPE) {
                        var mWorkStreamId = workStreamChatEntity.workStreamId
                        val mChatGroup = workStreamChatEntity.chatGroupId!!
                        // This delete uses "0" as the stream id for chat types 2 and 3, while the
                        // upload and push calls send an empty string.
                        if(chatType == 2 || chatType == 3)
                            mWorkStreamId = "0"

                        WorkStreamGroupChatFragment.deleteWorkStreamChat(chatResponse.body()?.mData?.mDataId,
                                mWorkStreamId, mChatGroup, chatType)
                    }
                } else {
                    // job still running, ask for its status again
                    return getVideoStatus(position, attachmentSize, workStreamChatEntity, escalationChatEntity,
                            chatResponse, mFileNameCheck, chatType, mReplyUserIdTemp)
                }
            }
            // "Complete" and "Error" both reach here. The work stream finish skips the push for
            // "Error", but the escalation finish sends it in either case.
            if(escWorkchatType == WORKSTREAM_CHAT_TYPE) {
                return uploadOrLoadNextPostWorkstream(position, attachmentSize, workStreamChatEntity, chatResponse, chatType, mReplyUserIdTemp, mJobStatus)
            }else {
                return uploadOrLoadNextPostEscalation(position, attachmentSize, escalationChatEntity, chatResponse)
            }
        } else {
            return getVideoStatus(position, attachmentSize, workStreamChatEntity, escalationChatEntity,
                    chatResponse, mFileNameCheck, chatType, mReplyUserIdTemp)
        }
    }


    /**
     * Marks the row with draftType 2 and clears isUploading. Positions before the last are saved
     * inline. The last one, e.g. position 2 of size 3, is saved later through DatabaseRunner, and
     * then the cached attachment is deleted. Exceptions are printed and swallowed.
     */
    private fun updateDraftDb(position: Int, attachmentSize: Int, workStreamChatEntity: WorkStreamChatEntity) {
        try {
            if (position == (attachmentSize-1)) {
                // The posted block runs later, so the row may still read as uploading when this
                // method returns.
                DatabaseRunner.post {

                    workStreamChatEntity.isUploading = false
                    workStreamChatEntity.draftType = 2
                    mWorkStreamChatDao.update(workStreamChatEntity)
                    Log.d("Collabtic", "uploadOrLoadNextPostWorkstream uploadingWorkStreamChatList "
                            + mWorkStreamChatDao.getUploadingWorkStreamChatList(workStreamChatEntity.workStreamId, workStreamChatEntity.chatGroupId, 1, 2).size)

                    WorkStreamGroupChatFragment.latestReplyMessage
                }

                try {
                    DeviceUtil.deleteUploadedCacheAttachment(workStreamChatEntity.attachment)
                }catch (e : Exception) {
                    e.printStackTrace()
                }
            } else {
                workStreamChatEntity.isUploading = false
                workStreamChatEntity.draftType = 2
                mWorkStreamChatDao.update(workStreamChatEntity)
            }
        } catch (e : Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Always returns true, even when the push request fails or throws, because exceptions are only
     * logged. The draft row is updated before the push, so a failed push does not keep the row
     * pending.
     */
    private fun uploadOrLoadNextPostWorkstream(position: Int, attachmentSize: Int, workStreamChatEntity: WorkStreamChatEntity,
                                               chatResponse : Response<ChatFileUploadResponseDataModel>, chatType : Int, mReplyUserIdTemp : String?, mJobStatus : String): Boolean {
        Log.d("Collabtic", "uploadOrLoadNextPostWorkstream position " + position + " attachmentSize " + attachmentSize)

        try {
            updateDraftDb(position, attachmentSize, workStreamChatEntity)

            // A job status of "Error" skips the push, after the chat message was removed in
            // checkVideoStatus.
            if(!mJobStatus.equals("Error", true)) {
                var mWorkStreamId = workStreamChatEntity.workStreamId
                val mChatGroup = workStreamChatEntity.chatGroupId!!
                if(chatType == 2 || chatType == 3)
                    mWorkStreamId = ""

                // Chat types 2 and 3 send an empty work stream id, matching the upload call. The
                // message id comes from the upload response.
                val call = mApiServiceInterface.sendChatPushNotification("dG9wZml4MTIz", mUserId, mDomainId, "groupmessage",
                        "10", "0", chatResponse.body()?.mData?.mDataId, chatType, mWorkStreamId,
                        mChatGroup, "5", "", mReplyUserIdTemp, "", "", 2)
                // The push response is not inspected. Only an exception counts as a failure, and
                // even that is only logged.
                call?.execute()
            }
        } catch (e : Exception) {
            Log.e("Collabtic", "uploadOrLoadNextPostWorkstream Exception " + e)
        }
        return true
    }

    /**
     * At the last attachment of a row, a posted block clears isUploading, deletes the thread's
     * chats through deleteChatByEscalation and removes cached files. A push is sent after every
     * attachment, not only the last. The method always returns true.
     */
    private fun uploadOrLoadNextPostEscalation(position: Int, attachmentSize: Int, escalationChatEntity: EscalationChatEntity,
                                               chatResponse : Response<ChatFileUploadResponseDataModel>): Boolean {
        Log.d("Collabtic", "uploadOrLoadNextPostEscalation position " + position + " attachmentSize " + attachmentSize)

        try {
            if (position == (attachmentSize-1)) {
                // The posted block runs later on DatabaseRunner, after onHandleWork may already
                // have cleared and saved the same row.
                DatabaseRunner.post {
                    escalationChatEntity.isUploading = false
                    mEscalationChatDao.update(escalationChatEntity)
                    mEscalationChatDao.deleteChatByEscalation(escalationChatEntity.threadId)
                    Log.d("Collabtic", "uploadOrLoadNextPostEscalation uploadingEscalationChatList "
                            + mEscalationChatDao.getUploadingEscalationChatList(escalationChatEntity.threadId).size)
                    try {
                        DeviceUtil.deleteUploadedCache(escalationChatEntity.attachmentList)
                    }catch (e : Exception) {
                        e.printStackTrace()
                    }
                }
            }

            val call = mApiServiceInterface.sendEscChatPushNotification("dG9wZml4MTIz", mUserId, mDomainId,
                    "escalationmessage", "10", "0", chatResponse.body()?.mData?.mDataId,4)
            call?.execute()
        } catch (e : Exception) {
            Log.e("Collabtic", "uploadOrLoadNextPostEscalation Exception " + e)
        }
        return true
    }

    /**
     * Once the service stops, the shared resend flag goes back to true. The next enqueueWork call
     * sets it again anyway.
     */
    override fun onDestroy() {
        super.onDestroy()
        bResend = true
    }

    /**
     * Both ids are read fresh from UniversalPreferences on each access, with an empty string as
     * the default.
     */
    private val mUserId: String
        get() = UniversalPreferences.getInstance().get("_SharedUserId", "") as String

    private val mDomainId: String
        get() = UniversalPreferences.getInstance().get("_SharedPref_domainId", "") as String

}
