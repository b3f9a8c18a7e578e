package com.misarel.collabtic.view.fragment

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.misarel.collabtic.R
import com.misarel.collabtic.database.DatabaseRunner
import com.misarel.collabtic.database.daos.ThreadReplyDao
import com.misarel.collabtic.database.entities.ThreadReplyEntity
import com.misarel.collabtic.model.request.Addfiles
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamDatum
import com.misarel.collabtic.model.response.content_detail.CommonValue
import com.misarel.collabtic.model.response.content_detail.DataInfo
import com.misarel.collabtic.model.response.content_detail.ThreadDetail
import com.misarel.collabtic.utility.DeviceUtil
import com.misarel.collabtic.view.activity.AttachmentActivity2
import com.misarel.collabtic.view.adapter.OnKeyboardVisibilityListener
import com.misarel.collabtic.view.adapter.ThreadContentAdapter
import com.misarel.collabtic.view.customfonts.EditText_Roboto_Regular
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular
import com.misarel.collabtic.view.customview.EditViewAvenirRoman
import com.misarel.collabtic.view.gallaryview.ProgressRequestBody
import java.io.Serializable

class ThreadContentFragment : Fragment(),
    ThreadContentAdapter.OnClickListener, ProgressRequestBody.UploadCallbacks,
    OnKeyboardVisibilityListener {

    companion object {

        /**
         * Companion state is shared by every instance of this fragment, so these flags and counts
         * carry over between threads until overwritten.
         */
        private var bSharedThread: Boolean = false

        private var similarThreadCount = 0
        private var similarSibCount = 0

        private var ATTACHMENT_2_CODE = 4

        private fun onReminderCloseClick(
            fragment: ThreadContentFragment, view: View,
            clickedView: View?
        ) {
            DeviceUtil.hideKeyboard1(fragment.activity)
            view.findViewById<EditText_Roboto_Regular>(R.id.layout_reminder_et_msg).setText("")
            view.findViewById<View>(R.id.frag_thread_detail_reminder).visibility =
                View.GONE
        }

        private fun onReminderSendClick(
            view: View, fragment: ThreadContentFragment,
            clickedView: View?
        ) {
            // An empty field yields an empty message; otherwise surrounding whitespace is trimmed
            // before sending.
            val message: String =
                if (view.findViewById<EditText_Roboto_Regular?>(R.id.layout_reminder_et_msg)
                        ?.getText().toString().length == 0
                ) ""
                else view.findViewById<EditText_Roboto_Regular?>(R.id.layout_reminder_et_msg)
                    ?.getText().toString().trim()
            // The reminder panel is hidden before the reminder is sent, whatever the message is.
            view.findViewById<View?>(R.id.frag_thread_detail_reminder)?.visibility =
                View.GONE
            fragment.sendReminder(message)
        }
    }

    private var mContext: Context? = null

    
    private var bReadOnly = false
    var bValidWorkstream = false
    
    /*Draft Data Section*/
    private var mThreadReplyDao: ThreadReplyDao? = null
    private var mThreadReplyEntity: ThreadReplyEntity? = null

    
    private var viewMain: View? = null
    
    
    private var threadMain: CommonValue? = CommonValue()
    private var threadDataInfo: DataInfo? = DataInfo()

    private var threadId: String = ""
    private var selectedWorkstreamList: ArrayList<WorkstreamDatum> = ArrayList()
    var workstreamIdDb: List<String?> = ArrayList()


    var threadDetailList = ArrayList<ThreadDetail?>()

    
    /**
     * A fresh list is built before the adapter, so the new adapter never shares rows with the old
     * one before details load again.
     */
    private fun reloadThread() {
        threadDetailList = ArrayList()
        initAdapter()
        viewContentDetails()
    }

    var threadImages : ArrayList<Addfiles> = ArrayList()

    
    private fun setKeyboardVisibilityListener(onKeyboardVisibilityListener: OnKeyboardVisibilityListener) {
        try {

            // The listener goes on the first child of the activity's content view, whose layout
            // changes as the keyboard opens and closes; failures are only logged.
            val parentView: ViewGroup = requireActivity().findViewById<View>(android.R.id.content) as ViewGroup
            val childView: View = parentView.getChildAt(0)
            childView.viewTreeObserver.addOnGlobalLayoutListener(
                KeyboardLayoutListener(
                    childView, onKeyboardVisibilityListener
                )
            )
        } catch (e: Exception) {
            Log.e("Collabtic","setKeyboardVisibilityListener Exception "+e)
        }
    }

    
    private fun callAttachmentScreen2(attachments: ArrayList<Addfiles?>?, uri: String?) {
        val intent = Intent(mContext, AttachmentActivity2::class.java)
        intent.putExtra("KEY_ATTACHMENT", attachments as Serializable?)
        intent.putExtra("KEY_ATTACHMENT_URI", uri)
        // Position -1 is passed with the full list and a URI, instead of a selected index.
        intent.putExtra("KEY_ATTACHMENT_POSITION", -1)
        startActivityForResult(intent, ATTACHMENT_2_CODE)
    }

    
    private fun initAdapter() {
        adapter = ThreadContentAdapter(mContext, threadDetailList)
        val viewThreadDetailRecyclerView: RecyclerView? =
            viewMain?.findViewById(R.id.frag_thread_det_rv)
        viewThreadDetailRecyclerView?.setAdapter(adapter)
        adapter.setOnClickListener(this)
        adapter.setThreadFragment(this)

    }

    internal fun updateAdapter(bUpdateDetail: Boolean) {
        // The refresh status is pushed to the adapter only when requested; the full data-set
        // refresh always happens.
        if (bUpdateDetail) adapter.updateRefreshStatus(
            bUpdateDetail,
            bReadOnly
        )
        adapter.notifyDataSetChanged()
    }

    
    private fun updateSimilarThreadCount(
        similarThreadCount_: Int,
        sibAttachmentCount: Int
    ) {
        // The count is shown as text and the label is hidden when it is zero or negative.
        val similarThreadCount_Value = "" + similarThreadCount_
        similarThreadCount = similarThreadCount_
        similarSibCount = sibAttachmentCount
        val threadTxtSimilarCount: MyTextView_Roboto_Regular? =
            viewMain?.findViewById(R.id.frag_thread_det_tv_similar_threads_count)
        threadTxtSimilarCount?.setText(similarThreadCount_Value)
        if (similarThreadCount_ > 0) viewMain?.findViewById<MyTextView_Roboto_Regular?>(R.id.frag_thread_det_tv_similar_threads_count)?.visibility =
            View.VISIBLE else viewMain?.findViewById<MyTextView_Roboto_Regular?>(R.id.frag_thread_det_tv_similar_threads_count)?.visibility =
            View.GONE
    }

    private fun updateAttachmentCount() {
        try {
            // The badge shows how many attachments are queued for the reply and hides when there
            // are none.
            val bHasPreviewAttachments = !threadImages.isEmpty()
            if (bHasPreviewAttachments) {
                viewMain?.findViewById<TextView?>(R.id.frag_thread_det_reply_tv_badge)?.setText("${threadImages.size}")
                viewMain?.findViewById<TextView?>(R.id.frag_thread_det_reply_tv_badge)?.visibility = View.VISIBLE
            } else viewMain?.findViewById<TextView?>(R.id.frag_thread_det_reply_tv_badge)?.visibility = View.GONE
            showHideReplySend()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    
    private fun updateReply() {
        try {
            // When already read-only the reply bar is left as is; read-only state hides it and
            // this branch must not make it visible again.
            if (!bReadOnly) {
                // Shared threads and closed threads get no reply bar.
                if (threadMain?.threadType.equals(
                        "share",
                        ignoreCase = true
                    ) || threadDataInfo?.closeStatusFlag == 1
                ) viewMain?.findViewById<RelativeLayout?>(R.id.frag_thread_det_rl_reply)?.visibility =
                    View.GONE else viewMain?.findViewById<RelativeLayout?>(R.id.frag_thread_det_rl_reply)?.visibility =
                    View.VISIBLE
            }

            // Runs after the visibility choice above so a read-only result can still hide the
            // reply bar that was just shown.
            checkIsReadOnly()
            showHideReplySend()

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    // region - Show/Hide of camera and send button while typing
    
    private fun showHideReplySend() {
        val messageLength = viewMain?.findViewById<EditViewAvenirRoman?>(R.id.frag_thread_det_et_reply)?.text
        // With nothing typed and no attachments the send button gives way to camera and audio; the
        // close-thread button is offered only for open, non-shared threads.
        if (messageLength.toString().isEmpty() && threadImages.isEmpty()) {
            if (threadMain?.closeStatus == 1 || threadMain?.threadType.equals(
                    "share",
                    ignoreCase = true
                )
            ) {
                viewMain?.findViewById<AppCompatImageView?>(R.id.frag_thread_det_reply_iv_close_thread)?.visibility = View.GONE
                viewMain?.findViewById<View?>(R.id.frag_thread_det_reply_view_empty_2)?.visibility = View.GONE
            } else {
                viewMain?.findViewById<AppCompatImageView?>(R.id.frag_thread_det_reply_iv_close_thread)?.visibility = View.VISIBLE
                viewMain?.findViewById<View?>(R.id.frag_thread_det_reply_view_empty_2)?.visibility = View.VISIBLE
            }
            viewMain?.findViewById<AppCompatImageView?>(R.id.frag_thread_det_reply_iv_send)?.visibility = View.GONE
            viewMain?.findViewById<AppCompatImageView?>(R.id.frag_thread_det_reply_iv_camera)?.visibility = View.VISIBLE
            viewMain?.findViewById<AppCompatImageView?>(R.id.frag_thread_det_reply_iv_audio)?.visibility = View.VISIBLE
        } else {
            viewMain?.findViewById<AppCompatImageView?>(R.id.frag_thread_det_reply_iv_send)?.visibility = View.VISIBLE
            viewMain?.findViewById<AppCompatImageView?>(R.id.frag_thread_det_reply_iv_camera)?.visibility = View.GONE
            viewMain?.findViewById<AppCompatImageView?>(R.id.frag_thread_det_reply_iv_audio)?.visibility = View.GONE
            viewMain?.findViewById<AppCompatImageView?>(R.id.frag_thread_det_reply_iv_close_thread)?.visibility = View.GONE
            // Once there is content to send, the camera's image/video choices are collapsed and
            // its icon reset.
            showHideCameraOverlay(false)
        }
    }

    private fun showHideCameraOverlay(bShow: Boolean) {
        if (bShow) {
            viewMain?.findViewById<View?>(R.id.frag_thread_det_reply_view_empty_overlay)?.visibility = View.VISIBLE
            viewMain?.findViewById<AppCompatImageView?>(R.id.frag_thread_det_reply_iv_camera_image)?.visibility = View.VISIBLE
            viewMain?.findViewById<AppCompatImageView?>(R.id.frag_thread_det_reply_iv_camera_video)?.visibility = View.VISIBLE
            viewMain?.findViewById<AppCompatImageView?>(R.id.frag_thread_det_reply_iv_camera)
                ?.setImageResource(R.drawable.ic_camera_chat_violet_svg)

        } else {
            viewMain?.findViewById<View?>(R.id.frag_thread_det_reply_view_empty_overlay)?.visibility = View.GONE
            viewMain?.findViewById<AppCompatImageView?>(R.id.frag_thread_det_reply_iv_camera_image)?.visibility = View.GONE
            viewMain?.findViewById<AppCompatImageView?>(R.id.frag_thread_det_reply_iv_camera_video)?.visibility = View.GONE
            viewMain?.findViewById<AppCompatImageView?>(R.id.frag_thread_det_reply_iv_camera)
                ?.setImageResource(R.drawable.ic_camera_chat_white_svg)
        }
    }
    // endregion

    private fun
            checkIsReadOnly() {
        try {
            // The read-only check runs only for shared threads and only when both workstream lists
            // are non-empty; otherwise bReadOnly keeps its previous value.
            if (bSharedThread && workstreamIdDb.size > 0 && selectedWorkstreamList.size > 0) {
                // Check if any of the workstream is found in the logged in user workspace
                for (workstream in selectedWorkstreamList) {
                    val workstreamIndex: Int = workstreamIdDb.indexOf(workstream.workstreamId)
                    if (workstreamIndex != -1) {
                        // bValidWorkstream is only ever set to true here, never reset, so once any
                        // selected workstream matched the user's list the thread stays writable on
                        // later checks.
                        bValidWorkstream = true
                    }
                }
                // Read-only means none of the thread's selected workstreams appear in
                // workstreamIdDb.
                bReadOnly = !bValidWorkstream
                if (bReadOnly) {
                    showReadOnlyItems()
                }
            }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }

    
    private fun showReadOnlyItems() {
        viewMain?.findViewById<RelativeLayout?>(R.id.frag_thread_det_rl_reply)?.visibility = View.GONE
    }

    
    fun saveDraft(bDelete: Boolean) {
        try {
            val replyText: Editable? = viewMain?.findViewById<EditViewAvenirRoman?>(R.id.frag_thread_det_et_reply)?.text
            val messageTxt: String = replyText.toString()

            DatabaseRunner.post(
                {
                    try {
                        if (mThreadReplyDao != null) {
                            val resultList: List<ThreadReplyEntity> = mThreadReplyDao!!.selectThreadReply(threadId)
                            // Only the first row for this thread is reused; with no row a new
                            // entity is built and later inserted rather than updated.
                            mThreadReplyEntity = if (resultList.isEmpty()) ThreadReplyEntity() else resultList[0]
                            mThreadReplyEntity!!.message = messageTxt
                            mThreadReplyEntity!!.threadId = threadId
                            // The entity keeps a reference to threadImages as it is at that
                            // moment; reassigning threadImages afterwards does not change what was
                            // queued.
                            mThreadReplyEntity!!.attachmentList = threadImages
                            // A reply with no text and no attachments is never stored: any
                            // existing draft for the thread is deleted instead, the same as an
                            // explicit delete.
                            if (bDelete || (DeviceUtil.isEmptyString(messageTxt) && threadImages.size == 0)) {
                                mThreadReplyDao!!.deleteReplyByThreadId(threadId)
                            } else if (resultList.isEmpty()) mThreadReplyDao!!.insert(mThreadReplyEntity!!) else mThreadReplyDao!!.update(
                                mThreadReplyEntity!!
                            )
                        }
                    } catch (ex: java.lang.Exception) {
                        ex.printStackTrace()
                    }
                }
            )

            // Repeats the delete test from the database block on the UI thread, so the field and
            // preview list are cleared only when the stored draft is being removed; the text was
            // read before posting, so the worker saves what was typed at call time.
            if (bDelete || (DeviceUtil.isEmptyString(messageTxt) && threadImages.size == 0)) {
                viewMain?.findViewById<EditViewAvenirRoman?>(R.id.frag_thread_det_et_reply)?.setText("")
                threadImages = ArrayList()
            }
        } catch (e: Exception) {
        }
    }

    
    /**
     * Reading runs on the database runner; the second callback handles the result once reading has
     * finished.
     */
    fun readDraft() {
        try {
            DatabaseRunner.post(
                { readDraftFromDb(this@ThreadContentFragment) }, { onReadDraftDone(this@ThreadContentFragment) }
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


}
