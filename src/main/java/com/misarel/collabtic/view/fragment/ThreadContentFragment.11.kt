package com.misarel.collabtic.view.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.misarel.collabtic.presenter.DisplayNotificationPresenter
import com.misarel.collabtic.presenter.listener.NotificationDeleteListener
import com.misarel.collabtic.utility.DeviceUtil
import com.misarel.collabtic.view.adapter.OnKeyboardVisibilityListener
import com.misarel.collabtic.view.adapter.ThreadContentAdapter
import com.misarel.collabtic.view.gallaryview.ProgressRequestBody

class ThreadContentFragment : Fragment(), ThreadContentAdapter.OnClickListener, ProgressRequestBody.UploadCallbacks,
    OnKeyboardVisibilityListener {

    private var bSendReminder: Boolean = false

    private var userId: String = ""

    private var domainId: String = ""

    private var threadId: String = ""

    private var similarThreadType: Int = 0

    // Clears the reminder notifications stored for this thread
    private fun clearThreadReminderNotificationData() {

        val mNotificationPresenter = DisplayNotificationPresenter(
            getApiServiceInterface(),
            object : NotificationDeleteListener {
            }
        )

        // The arguments are positional, so their order must follow the presenter's parameter list;
        // "clear" and "reminder" limit the call to this thread's reminder notifications.
        mNotificationPresenter.readAndDeleteNotificationAPI(
            userId,
            domainId,
            "clear",
            "",
            "",
            threadId,
            0,
            0,
            0,
            "reminder",
            ""
        )
    }

    override fun onError() {
    }

    override fun onFinish() {

    }

    /**
     * These flags live in the companion, so they are shared by every instance and hold whatever
     * the most recent factory call set.
     */
    companion object {

        var similarThreadCount: Int = 0
        var similarSibCount: Int = 0
        var ATTACHMENT_CODE = 3

        /**
         * Only newInstance, newInstanceShare and newSingleInstance assign bEscalationFinish and
         * bSharedThread; newInstanceReply and newInstanceWorkstream leave the previous values in
         * place.
         */
        var bEscalationFinish: Boolean = false
        var bSharedThread: Boolean = false

        var ATTACHMENT_2_CODE = 4
        var VIDEO_RECORD_CAMERA = 5
        @JvmStatic
        fun newInstance(
            mThreadId: String
        ): ThreadContentFragment {
            val threadContentFragment = ThreadContentFragment()
            bEscalationFinish = false
            bSharedThread = false
            // The thread id goes into the arguments bundle, which the framework restores when the
            // fragment is recreated; the companion flags are not part of it.
            val bundle = Bundle().apply {
                putString("KEY_THREAD_ID", mThreadId)
            }

            threadContentFragment.arguments = bundle
            return threadContentFragment
        }

        @JvmStatic
        fun newInstanceShare(
            mThreadId: String
        ): ThreadContentFragment {
            val threadContentFragment = ThreadContentFragment()
            bEscalationFinish = false
            // newInstanceShare differs from newInstance only in setting bSharedThread to true.
            bSharedThread = true
            val bundle = Bundle().apply {
                putString("KEY_THREAD_ID", mThreadId)
            }

            threadContentFragment.arguments = bundle
            return threadContentFragment
        }

        @JvmStatic
        fun newInstanceReply(
            mThreadId: String,
            mPostId: String,
            bSendReminder: Boolean
        ): ThreadContentFragment {
            val threadContentFragment = ThreadContentFragment()

            val bundle = Bundle().apply {
                putString("KEY_THREAD_ID", mThreadId)
                // A non-numeric post id such as "12a" makes toInt throw, so neither KEY_POST_ID
                // nor KEY_SEND_REMINDER is stored; the boolean is put after the parse for that
                // reason.
                try {
                    // An empty post id leaves KEY_POST_ID out of the bundle, while
                    // KEY_SEND_REMINDER is still stored.
                    if (!DeviceUtil.isEmptyString(mPostId))
                        putInt(
                            "KEY_POST_ID",
                            mPostId.toInt()
                        )
                    putBoolean("KEY_SEND_REMINDER", bSendReminder)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            threadContentFragment.arguments = bundle
            return threadContentFragment
        }

        @JvmStatic
        fun newInstanceWorkstream(
            mThreadId: String,
            similarThreadType: Int
        ): ThreadContentFragment {
            val threadContentFragment = ThreadContentFragment()

            val bundle = Bundle().apply {
                putString("KEY_THREAD_ID", mThreadId)
                // similarThreadType is passed through unchanged, including 0.
                putInt("KEY_SIMILAR_THREAD_TYPE", similarThreadType)
            }
            threadContentFragment.arguments = bundle
            return threadContentFragment
        }


        @JvmStatic
        fun newSingleInstance(mThreadId: String): ThreadContentFragment {
            val threadContentFragment = ThreadContentFragment()
            // newSingleInstance is the only factory that sets bEscalationFinish to true.
            bEscalationFinish = true
            bSharedThread = false
            val bundle = Bundle().apply {
                putString("KEY_THREAD_ID", mThreadId)
            }

            threadContentFragment.arguments = bundle
            return threadContentFragment
        }
    }

}
