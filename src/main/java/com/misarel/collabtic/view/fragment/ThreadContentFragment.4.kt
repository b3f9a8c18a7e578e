package com.misarel.collabtic.view.fragment

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.ContextThemeWrapper
import android.view.Menu
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupMenu
import androidx.fragment.app.Fragment
import com.misarel.collabtic.R
import com.misarel.collabtic.database.daos.ThreadReplyDao
import com.misarel.collabtic.database.entities.ThreadReplyEntity
import com.misarel.collabtic.model.request.Addfiles
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamDatum
import com.misarel.collabtic.model.response.content_detail.CommonValue
import com.misarel.collabtic.model.response.content_detail.DataInfo
import com.misarel.collabtic.model.response.new_thread.VinDetail
import com.misarel.collabtic.utility.DeviceUtil
import com.misarel.collabtic.view.activity.EscalationDetailActivity
import com.misarel.collabtic.view.activity.EscalationFormActivity
import com.misarel.collabtic.view.activity.NewThreadActivity
import com.misarel.collabtic.view.adapter.OnKeyboardVisibilityListener
import com.misarel.collabtic.view.adapter.ThreadContentAdapter
import com.misarel.collabtic.view.customfonts.EditText_Roboto_Regular
import com.misarel.collabtic.view.customview.EditViewAvenirRoman
import com.misarel.collabtic.view.gallaryview.ProgressRequestBody
import java.lang.reflect.Field
import java.lang.reflect.Method

// This part of ThreadContentFragment holds the reply draft loading, the popup menu for a
// thread, the escalation menu helpers, opening the edit screen, and closing a thread
// through the escalation dialog. Members it uses but declares elsewhere in the class:
//   internal val viewMain: View?
//   fun setThreadImages(threadImages: ArrayList<Addfiles>)
//   fun getDialogThreadEscalateClose(): Dialog?
//   private fun updateAttachmentCount()
//   fun threadClose()
//   fun deleteThreadPopup(bThread: Boolean, replyPostId: String)
//   private fun reopenPopup()
class ThreadContentFragment : Fragment(), ThreadContentAdapter.OnClickListener,
    ProgressRequestBody.UploadCallbacks, OnKeyboardVisibilityListener {
    private var mContext: Context? = null
    private var dialogThreadEscalateClose: Dialog? = null

    private var userId = ""
    private var mRoleId = ""

    private var threadMain: CommonValue? = CommonValue()
    private var threadDataInfo: DataInfo? = DataInfo()

    private var threadId = ""

    private var mWorkStreamDataModelSet: MutableSet<String> = HashSet()

    private var selectedWorkstreamList = ArrayList<WorkstreamDatum>()

    private var bReadOnly = false

    private var mThreadReplyDao: ThreadReplyDao? = null
    private var mThreadReplyEntity: ThreadReplyEntity? = null

    companion object {
        /**
         * Shared by all instances of the fragment in the process, so a finished escalation hides
         * the menu actions on every thread until it is reset.
         */
        private var bEscalationFinish = false
    }

    // Loads the saved reply draft of this thread, or starts an empty one when none is stored.
    private fun loadDraftReply() {
        try {
            // An empty threadId leaves mThreadReplyEntity unchanged, possibly null, and
            // showDraftReply then fails inside its catch.
            if (!DeviceUtil.isEmptyString(threadId)) {
                val list = mThreadReplyDao!!.selectThreadReply(threadId)
                // With no saved row a fresh entity gets an empty attachment list so showDraftReply
                // can cast and use it. With several rows only the first is used.
                if (list.isEmpty()) {
                    mThreadReplyEntity = ThreadReplyEntity()
                    mThreadReplyEntity!!.attachmentList = ArrayList<Addfiles>()
                } else {
                    mThreadReplyEntity = list[0]
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Puts the loaded draft text and attachments back on the screen.
    private fun showDraftReply() {
        try {
            viewMain?.findViewById<EditViewAvenirRoman>(R.id.frag_thread_det_et_reply)
                ?.setText(mThreadReplyEntity!!.message)
            // The stored list must be an ArrayList; any other list type throws here and the
            // attachment count is not updated.
            setThreadImages(mThreadReplyEntity!!.attachmentList as ArrayList<Addfiles>)
            updateAttachmentCount()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /*Thread options popup*/

    private fun showPopupMenu(anchor: View,isWithIcons: Boolean,resourceId1:Int){

        // instantiate the popup.menu
        val wrapper: Context = ContextThemeWrapper(activity, resourceId1)
        val popup: PopupMenu = PopupMenu(wrapper, anchor)


        try {
            if (isWithIcons){
                // Reflection reaches PopupMenu's private "mPopup" helper and calls its
                // setForceShowIcon(true) so item icons are drawn; if the field or method is
                // absent, the exception is caught and the popup shows without icons.
                val fields: Array<Field> = popup.javaClass.declaredFields
                var field: Field?=null
                for (f in fields) {
                    if ("mPopup" == f.getName()) {
                        field = f
                        break
                    }
                }
                if (field != null) {
                    field.isAccessible = true
                    val menuPopupHelper: Any = field.get(popup)
                    val classPopupHelper: Class<*> =
                        Class.forName(menuPopupHelper.javaClass.getName())
                    val setForceIcons: Method = classPopupHelper.getMethod(
                        "setForceShowIcon",
                        Boolean::class.javaPrimitiveType
                    )
                    setForceIcons.invoke(menuPopupHelper, true)
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

        popup.menuInflater.inflate(R.menu.menu_thread_details, popup.getMenu())

        val menu = popup.getMenu()
        // Passing false hides both escalation items, so this popup never offers escalate or
        // escalation detail, whatever escalateStatus holds.
        showEscOrDetail(menu,false)

        // Ownership is a case-insensitive match of userId against the thread owner; a null owner
        // never matches.
        val bCEscMapping = (userId.equals(threadMain?.owner,true))

        // Role "2", role "3" or the owner may edit and delete; everyone else sees neither item.
        if ((mRoleId.equals("2", true)) || (mRoleId.equals("3", true)) || (bCEscMapping)){
            menu.findItem(R.id.item_edit).isVisible = true
            menu.findItem(R.id.item_delete).isVisible = true
        }else{
            menu.findItem(R.id.item_edit).isVisible = false
            menu.findItem(R.id.item_delete).isVisible = false
        }
        if (bCEscMapping){
            val iCloseStatus = threadMain?.closeStatus

            // A closeStatus of 1 means already closed: close is hidden, and reopen is shown only
            // for non-"share" threads. A null closeStatus falls to the open branch.
            if (iCloseStatus != null && iCloseStatus == 1) {
                menu.findItem(R.id.item_close).isVisible = false

                if (!threadMain?.threadType.equals("share", ignoreCase = true)) {
                    menu.findItem(R.id.item_reopen).isVisible = true
                }
            } else {
                menu.findItem(R.id.item_close).isVisible = true
                // A "share" thread never offers close, even to its owner.
                if (threadMain?.threadType.equals("share", ignoreCase = true)) {
                    menu.findItem(R.id.item_close).isVisible = false
                }
            }
        }else{
            menu.findItem(R.id.item_close).isVisible = false
        }
        // A null reminderFlag counts as off.
        menu.findItem(R.id.item_send_reminder).isVisible = (threadMain?.reminderFlag?.let { it == 1 } ?: false)

        //workstream
        if (selectedWorkstreamList.isNotEmpty()){

            val spannable = SpannableStringBuilder("Selected Workstream")
            // The span covers 0..19, the full length of "Selected Workstream"; changing the text
            // needs the end index changed too. The span is dropped by toString() on the next line,
            // so the menu title is added as plain text.
            spannable.setSpan(StyleSpan(Typeface.BOLD),0, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            menu.add(spannable.toString()).setIcon(R.drawable.menu_workstream)
            // The names are copied and sorted so the listed workstreams appear in a stable
            // alphabetical order; the set itself stays unordered.
            val workstreamList = ArrayList(mWorkStreamDataModelSet).apply { sort() }
            workstreamList.forEach {
                // Each name is indented with tabs to read as a sub-entry under the heading; these
                // added items have no id and match no branch of the click handler.
                menu.add("\t\t\t$it")
            }
        }

        // This runs after every other visibility rule so a finished escalation or read-only mode
        // overrides them all; the workstream entries stay visible.
        if (bEscalationFinish || bReadOnly){
            hideAllMenu(menu)
        }

        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {

                R.id.item_edit ->{
                    editThread(threadMain)
                }
                R.id.item_delete ->{
                    deleteThreadPopup(true,"")
                }
                R.id.item_close ->{
                    closeThreadMethod()
                }
                R.id.item_reopen ->{
                    reopenPopup()
                }
                R.id.item_send_reminder ->{
                    viewMain?.findViewById<EditText_Roboto_Regular>(R.id.layout_reminder_et_msg)?.setText("")
                    viewMain?.findViewById<View>(R.id.frag_thread_detail_reminder)?.visibility = View.VISIBLE
                }
                R.id.item_escalate ->{

                    val intent = Intent(activity, EscalationFormActivity::class.java)
                    intent.putExtra("thread_id",threadId)
                    intent.putExtra("post_id",threadMain?.postId)
                    intent.putExtra("make",threadDataInfo?.threadShare?.genericProductName)
                    intent.putExtra("model",threadDataInfo?.threadShare?.modelName)
                    intent.putExtra("owner", threadMain?.owner)
                    // The form is told not to call the API itself; the detail screen gets no such
                    // flag.
                    intent.putExtra("call_api",false)
                    startActivity(intent)

                }

                R.id.item_escalate_detail ->{
                    val intent = Intent(activity, EscalationDetailActivity::class.java)
                    intent.putExtra("thread_id",threadId)
                    intent.putExtra("post_id",threadMain?.postId)
                    intent.putExtra("make",threadDataInfo?.threadShare?.genericProductName)
                    intent.putExtra("model",threadDataInfo?.threadShare?.modelName)
                    intent.putExtra("owner", threadMain?.owner)
                    startActivity(intent)
                }
            }
            // Returning true marks every click as handled, including the workstream entries.
            true
        }

        popup.show()
    }

    private fun showEscOrDetail(menu: Menu,bShow:Boolean){
        if (bShow){
            // Status "" or "0" and "2" allow a new escalation; "1" and "4" show the existing
            // escalation detail instead. Any other value leaves both items as inflated.
            if (threadMain?.escalateStatus.equals("")
                || threadMain?.escalateStatus.equals("0")){
                menu.findItem(R.id.item_escalate).isVisible = true
                menu.findItem(R.id.item_escalate_detail).isVisible = false
            }else if (threadMain?.escalateStatus.equals("1")){
                menu.findItem(R.id.item_escalate).isVisible = false
                menu.findItem(R.id.item_escalate_detail).isVisible = true
            }else if (threadMain?.escalateStatus.equals("2")){
                menu.findItem(R.id.item_escalate).isVisible = true
                menu.findItem(R.id.item_escalate_detail).isVisible = false
            }else if (threadMain?.escalateStatus.equals("4")){
                menu.findItem(R.id.item_escalate).isVisible = false
                menu.findItem(R.id.item_escalate_detail).isVisible = true
            }
        }else{
            menu.findItem(R.id.item_escalate).isVisible = false
            menu.findItem(R.id.item_escalate_detail).isVisible = false
        }
    }

    private fun hideAllMenu(menu: Menu){
        menu.findItem(R.id.item_edit).isVisible = false
        menu.findItem(R.id.item_delete).isVisible = false
        menu.findItem(R.id.item_reopen).isVisible = false
        menu.findItem(R.id.item_close).isVisible = false
        menu.findItem(R.id.item_send_reminder).isVisible = false
        menu.findItem(R.id.item_escalate).isVisible = false
        menu.findItem(R.id.item_escalate_detail).isVisible = false
    }


    private fun editThread(threadMain:CommonValue?){
        try {

            var workstreamId = ""
            var workstreamName = ""

            // Only the first selected workstream is passed to the edit screen; with none selected
            // both fields stay empty.
            if (selectedWorkstreamList.size > 0) {
                workstreamId = selectedWorkstreamList[0].workstreamId
                workstreamName = selectedWorkstreamList[0].workstreamName
            }

            val workstreamDatum = WorkstreamDatum().apply {
                this.workstreamId = workstreamId
                this.workstreamName = workstreamName
            }

            val bundle = Bundle().apply {
                putParcelable("EXTRA_WORKSTREAM", workstreamDatum)
                putString("KEY_THREAD_ID", threadId)
                // An empty draft id together with a thread id lets the new-thread screen open as
                // an edit of this thread rather than a draft.
                putString("KEY_NEW_DRAFT_ID", "")
                putBoolean("KEY_VIN_SCAN",false)
                // An empty VinDetail is passed so the key is always present, with VIN scanning
                // off.
                putParcelable("EXTRA_VIN_DETAIL",VinDetail())
            }

            val intent = Intent(context, NewThreadActivity::class.java).apply {
                putExtras(bundle)
            }
            startActivity(intent)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    private fun closeThreadMethod(){
        try {
            // Threads under escalation (status "1" or "4") are not closed here; the user only gets
            // the escalation notice dialog.
            if (threadMain?.escalateStatus.equals("1") || (threadMain?.escalateStatus.equals("4"))){
                threadCloseEscalate()
            }else{
                threadClose()
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    fun threadCloseEscalate(){
        try {
            dialogThreadEscalateClose = Dialog(mContext!!, R.style.Dialog)
            dialogThreadEscalateClose!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialogThreadEscalateClose!!.setContentView(R.layout.item_close_thread_escalate_popup)
            dialogThreadEscalateClose!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialogThreadEscalateClose!!.setCancelable(true)
            // Back dismisses the dialog but a touch outside does not, so the notice is not lost by
            // a stray tap.
            dialogThreadEscalateClose!!.setCanceledOnTouchOutside(false)

            val okLt: LinearLayout = dialogThreadEscalateClose!!.findViewById(R.id.linearLayoutCloseThreadEscalateOk)

            okLt.setOnClickListener {
                dialogThreadEscalateClose!!.dismiss()
            }

            val wmlp = WindowManager.LayoutParams()
            // The current attributes are copied first so that only width and height change and the
            // rest of the window setup is kept.
            wmlp.copyFrom(dialogThreadEscalateClose!!.window!!.attributes)
            // The dialog is sized from the screen, e.g. a 1080x2340 screen gives 972x702 pixels.
            val width = (mContext!!.resources.displayMetrics.widthPixels * 0.9).toInt()
            val height = (mContext!!.resources.displayMetrics.heightPixels * 0.3).toInt()
            wmlp.width = width
            wmlp.height = height
            dialogThreadEscalateClose!!.window!!.attributes = wmlp
            dialogThreadEscalateClose!!.show()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }


}
