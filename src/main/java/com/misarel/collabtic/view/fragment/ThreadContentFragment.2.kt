package com.misarel.collabtic.view.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageView
import com.misarel.collabtic.R
import com.misarel.collabtic.model.response.content_detail.ThreadDetail
import com.misarel.collabtic.objects.UniversalPreferences
import com.misarel.collabtic.root.CollabticApplication
import com.misarel.collabtic.view.activity.AttachmentActivity
import com.misarel.collabtic.view.activity.MainActivity
import com.misarel.collabtic.view.adapter.OnKeyboardVisibilityListener
import com.misarel.collabtic.view.adapter.ThreadContentAdapter
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular
import com.misarel.collabtic.view.customview.EditViewAvenirRoman
import com.misarel.collabtic.view.dialog.DialogAudioFragment
import com.misarel.collabtic.view.gallaryview.ProgressRequestBody
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.Serializable

class ThreadContentFragment : Fragment(), ThreadContentAdapter.OnClickListener, ProgressRequestBody.UploadCallbacks, OnKeyboardVisibilityListener {

    //region Declaration
    internal var mContext: Context? = null

    private var userId: String = ""
    private var domainId: String = ""
    private var mRoleId: String = ""

    private var mTooltipReminder: String = ""
    private var mLanguageCode: String = ""
    private var mLanguageName: String = ""

    private var threadId: String = ""
    var threadDetailList: ArrayList<ThreadDetail> = ArrayList()

    private var isEditIconIcClicked = false

    companion object{
        var bEscalationFinish = false
        
        private var similarThreadCount = 0
        
        private var ATTACHMENT_CODE = 3

        private var VIDEO_RECORD_CAMERA = 5
    }
    var replyPostIdReceived: Int = 0
    internal var viewMain: View? = null

    //endregion




    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // viewMain survives while the fragment sits on the back stack, so a return here reuses the
        // same view tree. Only the draft and reply state are refreshed; initViews, listeners and
        // viewContentDetails run once per fragment instance.
        if (viewMain != null) {
            readDraft()
            
            updateReply()
        } else {
            
            mContext = activity
            
            //region Dagger2
            ((mContext as MainActivity).application as CollabticApplication).component.inject(this)
            //endregion

            viewMain = inflater.inflate(R.layout.frag_thread_details, container, false)

            //region Shared Preference
            userId = UniversalPreferences.getInstance().get<String>("_SharedUserId", "")
            domainId = UniversalPreferences.getInstance().get<String>("_SharedPref_domainId", "")

            mRoleId = UniversalPreferences.getInstance().get<String>("SharedPref_roleId", "")

            mTooltipReminder = UniversalPreferences.getInstance().get("SharedPref_Tooltip_Reminder", "")
            mLanguageCode = UniversalPreferences.getInstance().get<String>("SharedPref_LanguageCode", "")
            mLanguageName = UniversalPreferences.getInstance().get<String>("SharedPref_LanguageName", "")
            //endregion

            initViews(viewMain)

            listeners(viewMain)

            setKeyboardVisibilityListener(this)
            
            // The draft is read before viewContentDetails so a reply typed earlier is back in the
            // field by the time content loads.
            readDraft()

            // only on first creation
            viewContentDetails()
        }

        return viewMain
    }

    override fun onResume() {
        super.onResume()

        // editThreadGlobalValue is process-wide state, so it is cleared before reloadThread;
        // otherwise every later onResume would reload the thread again.
        if(CollabticApplication.editThreadGlobalValue.equals("finish", true)) {
            // reset the global value to empty
            CollabticApplication.editThreadGlobalValue = ""
            // reload the content of this thread
            reloadThread()
        }
        
        // The flag is cleared before the reply fetch, so a fetch that throws is not retried on the
        // next resume.
        if (isEditIconIcClicked) {
            isEditIconIcClicked = false
            
            try {
                getReplyList(replyPostIdReceived.toString(), true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        try {
            // Based on the boolean, call the finish() here for Activity
            view?: return

            // The root view must be focusable and hold focus, or its key listener never gets the
            // back key.
            this.requireView().isFocusableInTouchMode = true
            requireView().requestFocus()

            requireView().setOnKeyListener { v, keyCode, event ->
                
                if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    // bEscalationFinish lives in the companion object, so it is shared by every
                    // instance of this fragment. It is reset before finish() so a later screen
                    // does not close its activity too.
                    if (bEscalationFinish == true) {
                        bEscalationFinish = false
                        requireActivity().finish()
                    }
                }
                // Returning false leaves the back event unconsumed, so normal back handling still
                // runs after the optional finish().
                false
            }
        } catch (e: Exception) {
        }
    }

    override fun onPause() {
        super.onPause()

        // The draft is saved on every pause, and readDraft restores it on the next onCreateView.
        saveDraft(false)
    }

    private fun initViews(view: View?) {
        
        // threadId is still empty at this point in the shown code, so the title reads "Thread ID#
        // " with nothing after it.
        val title = "Thread ID# " + threadId 
        view?.findViewById<MyTextView_Roboto_Regular>(R.id.toolbar_common_tv_title)?.text = title

        viewMain?.findViewById<RelativeLayout>(R.id.toolbar_common_rl_main)?.setBackgroundColor(ContextCompat.getColor(mContext!!, R.color.transparent_color))

        viewMain?.findViewById<RelativeLayout>(R.id.frag_thread_det_rl_reply)?.visibility = View.GONE

        // The list is replaced before the adapter is built, so initAdapter works on this fresh
        // empty list.
        threadDetailList = ArrayList()
        val linearLayoutManager = LinearLayoutManager(mContext)
        view?.findViewById<RecyclerView>(R.id.frag_thread_det_rv)?.layoutManager = linearLayoutManager
        this@ThreadContentFragment.initAdapter()

        
    }

    private fun listeners(view: View?) {
        
        view?.findViewById<ImageView>(R.id.toolbar_common_iv_back)?.setOnClickListener {
            
            // This mirrors the hardware back handler in onResume: while bEscalationFinish is set,
            // the whole activity closes; otherwise only this fragment is popped.
            if (bEscalationFinish == true) {
                bEscalationFinish = false
                requireActivity().finish()
            } else {
                (mContext as MainActivity).supportFragmentManager.popBackStackImmediate()
            }
        }
        view?.findViewById<ImageView>(R.id.toolbar_common_iv_menu)?.setOnClickListener { v->
            showPopupMenu(v, true, R.style.MyPopupBlackStyle)
        }

        view?.findViewById<LinearLayout>(R.id.frag_thread_det_ll_similar_thread)?.setOnClickListener { v ->

            val fragThread1 = ThreadFragmentKot.newInstance2SimilarThread(1, threadId, similarThreadCount)
            (mContext as MainActivity).switchFragment(fragThread1, true, true)
        }

        //region footer container
        viewMain?.findViewById<EditViewAvenirRoman>(R.id.frag_thread_det_et_reply)?.setOnClickListener {
            showHideCameraOverlay(false)

            
            viewMain?.findViewById<EditViewAvenirRoman>(R.id.frag_thread_det_et_reply)?.isCursorVisible = true
        }
        // Returning false lets the EditText keep its normal touch handling for cursor placement
        // and the keyboard, while the camera overlay is still closed.
        viewMain?.findViewById<EditViewAvenirRoman>(R.id.frag_thread_det_et_reply)?.setOnTouchListener { v, me ->
            showHideCameraOverlay(false)

            
            viewMain?.findViewById<EditViewAvenirRoman>(R.id.frag_thread_det_et_reply)?.isCursorVisible = true

            false
        }
        viewMain?.findViewById<EditViewAvenirRoman>(R.id.frag_thread_det_et_reply)?.setOnEditorActionListener { v, actionId, event ->

            viewMain?.findViewById<EditViewAvenirRoman>(R.id.frag_thread_det_et_reply)?.isCursorVisible = true

            // event is null when the action comes from a soft keyboard action button and not a key
            // press, so only a real Enter key hides the keyboard.
            if(event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                // hide the keyboard if its open
                (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(viewMain?.findViewById<EditViewAvenirRoman>(R.id.frag_thread_det_et_reply)?.applicationWindowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
            // Returning false leaves the editor action to the default handling.
            false
        }
        viewMain?.findViewById<EditViewAvenirRoman>(R.id.frag_thread_det_et_reply)?.addTextChangedListener(object : TextWatcher {
            // Send is re-evaluated on every edit, including when the text is cleared.
            override fun afterTextChanged(s: Editable?) {
                // if there is any text in the edittext, then enable the Send button
                showHideReplySend()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        view?.findViewById<RelativeLayout>(R.id.frag_thread_det_reply_rl_attach)?.setOnClickListener {
            showHideCameraOverlay(false)
            val intent = Intent(mContext, AttachmentActivity::class.java)
                // threadImages is passed as a Serializable extra, so its runtime type must be
                // Serializable or putExtra throws.
                intent.putExtra("ThreadImages", threadImages as Serializable)
                intent.putExtra("KEY_COMPRESS", false)
            intent.putExtra("KEY_CHAT", false)
                // The result comes back with request code ATTACHMENT_CODE (3).
                this.startActivityForResult(intent, ATTACHMENT_CODE)
        }
        view?.findViewById<AppCompatImageView>(R.id.frag_thread_det_reply_iv_send)?.setOnClickListener {
            showHideCameraOverlay(false)

            replyPostMethod()
        }

        // overlay of footer section
        view?.findViewById<RelativeLayout>(R.id.frag_thread_det_rl_reply)?.setOnClickListener {
            try {
                showHideCameraOverlay(false)
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("ThreadContent", "rl reply Exception $e")
            }
        }
        view?.findViewById<View>(R.id.frag_thread_det_reply_view_empty_overlay)?.setOnClickListener {
            try {
                showHideCameraOverlay(false)
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("ThreadContent", "view empty Exception $e")
            }
        }

        // camera overlay
        view?.findViewById<AppCompatImageView>(R.id.frag_thread_det_reply_iv_camera_image)?.setOnClickListener {
            try {
                // The cropper result comes back to this fragment, not to the activity, because the
                // fragment is passed to start().
                CropImage.activity().setGuidelines(CropImageView.Guidelines.ON).start(mContext!!, this@ThreadContentFragment)
                showHideCameraOverlay(false)
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("ThreadContent", "camera image Exception $e")
            }
        }
        view?.findViewById<AppCompatImageView>(R.id.frag_thread_det_reply_iv_camera_video)?.setOnClickListener {
            try {
                val videoRecordIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                // EXTRA_DURATION_LIMIT is in seconds, so the capture app is asked to stop at 30
                // seconds.
                videoRecordIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 30)
                // The result comes back with request code VIDEO_RECORD_CAMERA (5). Starting the
                // activity comes before hiding the overlay, so if no camera app handles the
                // intent, the catch runs and the overlay stays open.
                startActivityForResult(videoRecordIntent, VIDEO_RECORD_CAMERA)
                showHideCameraOverlay(false)
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("ThreadContent", "camera video Exception $e")
            }
        }
        view?.findViewById<AppCompatImageView>(R.id.frag_thread_det_reply_iv_camera)?.setOnClickListener {
            try {
                // Visibility of the image button stands for the state of the whole overlay, so
                // this click toggles it.
                if (view.findViewById<AppCompatImageView>(R.id.frag_thread_det_reply_iv_camera_image).visibility == View.VISIBLE) {
                    showHideCameraOverlay(false)
                } else {
                    showHideCameraOverlay(true)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("ThreadContent", "camera Exception $e")
            }
        }
        view?.findViewById<AppCompatImageView>(R.id.frag_thread_det_reply_iv_audio)?.setOnClickListener {
            try {
                showHideCameraOverlay(false)

                val recordIntent: BottomSheetDialogFragment = DialogAudioFragment.newInstance(false, false)
                recordIntent.show(requireFragmentManager(), recordIntent.tag)
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("ThreadContent", "DialogAudioFragment Exception $e")
            }
        }
        view?.findViewById<AppCompatImageView>(R.id.frag_thread_det_reply_iv_close_thread)?.setOnClickListener {
            showHideCameraOverlay(false)

            closeThreadMethod()
        }
        //endregion

        //region reminder container
        view?.findViewById<ImageView>(R.id.layout_reminder_iv_close)?.setOnClickListener {
            rl_bottomReminderLayout?.visibility = View.GONE

            
            showReminderPopUp()
        }
        view?.findViewById<RelativeLayout>(R.id.layout_reminder_rl_send)?.setOnClickListener {
            val rGp = view.findViewById<RadioGroup>(R.id.frag_reminder_rg)
            //get selected radio button from radioGroup
            val selectedId: Int = rGp.checkedRadioButtonId
            // checkedRadioButtonId is -1 when nothing is selected, which gives an empty value. The
            // codes "0" to "4" map, in order, to 30 min, 1 hr, 8 hr, 1 day and after resolve.
            val selectedText = if (selectedId != -1) {
                // find the radiobutton by returned id
                val radioButton = view.findViewById<View>(selectedId) as RadioButton
                when (radioButton.id) {
                    R.id.reminder_rb_30_min -> {
                        "0"
                    }
                    R.id.reminder_rb_1_hr -> {
                        "1"
                    }
                    R.id.reminder_rb_8_hr -> {
                        "2"
                    }
                    R.id.reminder_rb_1_day -> {
                        "3"
                    }
                    R.id.reminder_rb_after_resolve -> {
                        "4"
                    }
                    else -> {
                        "nullException reminder"
                    }
                }
            } else {
                ""
            }

            (mContext as MainActivity).runOnUiThread {
                // The panel is hidden before sendUserReminder runs. selectedText is worked out
                // here but not passed to sendUserReminder.
                rl_bottomReminderLayout?.visibility = View.GONE
                sendUserReminder()
            }
        }
        //endregion
    }

}
