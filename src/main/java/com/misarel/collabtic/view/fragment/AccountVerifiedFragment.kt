/*
 * Runs a screen shown after account verification, where the user may pick a manager from a server
 * list and send it, and the server then reports whether the account is still waiting for approval.
 * Fragment arguments decide whether the manager picker is active and which of two panels shows
 * first. Those flags are kept in fields that later network callbacks and the back key read.
 * Tapping the manager field loads the list into managerList and shows it in a searchable bottom
 * sheet; the pick fills the field and mManagerId. Continue sends that id, shows a success dialog,
 * and the dialog's OK button starts the verification-status check. A separate return-to-login path
 * logs out, clears stored session keys and restarts MainActivity as a new task.
 */
package com.misarel.collabtic.view.fragment

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.misarel.collabtic.R
import com.misarel.collabtic.constants.Constants
import com.misarel.collabtic.model.response.Upgrade.ManagerList
import com.misarel.collabtic.model.response.Upgrade.ManagerListResponse
import com.misarel.collabtic.network.IAPIServiceInterface
import com.misarel.collabtic.objects.UniversalPreferences
import com.misarel.collabtic.presenter.OnlineUserStatusPresenter
import com.misarel.collabtic.presenter.TokenKeyPresenter
import com.misarel.collabtic.presenter.UserVerificationPresenter
import com.misarel.collabtic.presenter.listener.CommonListener
import com.misarel.collabtic.presenter.listener.ManagerListListener
import com.misarel.collabtic.presenter.listener.OnlineUserStatusListener
import com.misarel.collabtic.presenter.listener.TokenListener
import com.misarel.collabtic.root.CollabticApplication
import com.misarel.collabtic.utility.DeviceUtil
import com.misarel.collabtic.utility.ThemeChange
import com.misarel.collabtic.view.activity.MainActivity
import com.misarel.collabtic.view.adapter.CreateManagerAdapter
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.util.Locale

import javax.inject.Inject

import kotlinx.android.synthetic.main.dialog_listview.view.*
import kotlinx.android.synthetic.main.fragment_account_verified.*
import kotlinx.android.synthetic.main.fragment_account_verified.view.*

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Response

/**
 * Injection in onCreateView must run before any request, because every presenter is built around
 * mApiServiceInterface. Each request that shows the progress indicator closes it again in both its
 * success and failure callbacks.
 */
class AccountVerifiedFragment : Fragment() {

    @Inject lateinit var mApiServiceInterface: IAPIServiceInterface
    internal lateinit var mContext: Context
    private lateinit var mUserId: String
    private lateinit var mDomainId: String
    /**
     * Decides which panel is visible and what backMethod does. It starts from the fragment
     * argument and is rewritten by checkEmailVerificationStatus from the server's
     * waitingforApproval value.
     */
    internal var bWaitingForApproval = false
    /**
     * Only the value 1 turns the manager picker on. Any other value, including the default 0 when
     * the argument is absent, hides the picker, and Continue then goes straight to the status
     * check.
     */
    internal var showManagerListOption = 0

    internal lateinit var userVerificationPresenter: UserVerificationPresenter
    /**
     * Full list from the server. It is reused for later popups while it is not empty; if it is
     * empty, each tap on the field fetches it again.
     */
    internal var managerList = ArrayList<ManagerList>()
    /**
     * The list the bottom-sheet adapter shows. Item positions from a click index into this list,
     * not into managerList.
     */
    internal var filterManagerList = ArrayList<ManagerList>()
    /**
     * Set only from a picked list item. It stays 0 until the user picks one.
     */
    private var mManagerId: Int = 0
    var resProfileGreen: Drawable? = null
    var resProfileGrey: Drawable? = null
    var resArrowDown: Drawable? = null
    var resLogin: Drawable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity?.application as CollabticApplication).component.inject(this)
        // Later code casts mContext to MainActivity to pop the back stack or start activities, so
        // this fragment must be hosted by MainActivity.
        mContext = activity as FragmentActivity
        val rootView = inflater.inflate(R.layout.fragment_account_verified, container, false)
        // Read once here. The logout path later removes the stored key, but this field still holds
        // the id, so the token request can still send it.
        mUserId = UniversalPreferences.getInstance()["_SharedUserId", ""]
        mDomainId = UniversalPreferences.getInstance()["_SharedPref_domainId", ""]

        ThemeChange.changeStatusBarColor(mContext, R.color.grey84)

        val args = arguments
        if (args != null) {
            showManagerListOption = args.getInt("KEY_MANAGER_OPTION")
            bWaitingForApproval = args.getBoolean("KEY_WAITING_APPROVAL", false)
        }

        init(rootView)
        return rootView
    }

    private fun init(rootView: View) {

        // The grey icon loads the same green drawable and is tinted grey87. The green icon means a
        // manager is picked and the grey one means none is.
        resProfileGreen = ResourcesCompat.getDrawable(mContext.resources, R.drawable.ic_profile_manager_green_svg, null)
        resProfileGrey = ResourcesCompat.getDrawable(mContext.resources, R.drawable.ic_profile_manager_green_svg, null)
        resProfileGrey?.setColorFilter(resources.getColor(R.color.grey87), PorterDuff.Mode.SRC_ATOP)
        resArrowDown = ResourcesCompat.getDrawable(mContext.resources, R.drawable.ic_arrow_down_grey_svg, null)
        resLogin = ResourcesCompat.getDrawable(mContext.resources, R.drawable.ic_login_arrow_svg, null)
        resLogin?.setColorFilter(resources.getColor(R.color.blue12), PorterDuff.Mode.SRC_ATOP)

        if (showManagerListOption == 1) {
            // Background alpha 50 out of 255 and view alpha 0.5 make Continue look disabled until
            // a manager name fills the field. The click handler enforces the same rule by checking
            // the text.
            rootView.frag_account_verify_rl_next.background.alpha = 50
            rootView.frag_account_verify_btn_continue.alpha = 0.5f
            rootView.frag_account_verify_tv_manager.setCompoundDrawablesWithIntrinsicBounds(resProfileGrey, null, resArrowDown, null)
            rootView.frag_account_verify_tv_manager.setBackgroundResource(R.drawable.round_rect_grey85_40)
        } else {
            rootView.frag_account_verify_tv_manager_label.visibility = View.GONE
            rootView.frag_account_verify_tv_manager.visibility = View.GONE

        }

        rootView.frag_account_verify_tv_return_login.setCompoundDrawablesWithIntrinsicBounds(resLogin,null,null,null)
        // Only one of the two panels is visible at a time: the manager panel, or the
        // waiting-for-approval panel with its own continue button.
        if (bWaitingForApproval) {
            rootView.frag_account_verify_ll_manager.visibility = View.GONE
            rootView.frag_account_verify_rl_approval.visibility = View.VISIBLE
        }
        else {
            rootView.frag_account_verify_ll_manager.visibility = View.VISIBLE
            rootView.frag_account_verify_rl_approval.visibility = View.GONE
        }


        // The profile icon acts as a back button and pops this fragment off MainActivity's back
        // stack at once.
        rootView.frag_account_verify_iv_profile.setOnClickListener {
            (mContext as MainActivity).supportFragmentManager.popBackStackImmediate()
        }

        rootView.frag_account_verify_tv_manager.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            // Fires when updateManagerText sets the chosen name. It switches Continue and the
            // field between the enabled look (green icon, full alpha) and the disabled look, but
            // only when the picker is active.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if(showManagerListOption == 1){

                    if (s != null && s.isNotEmpty()) {
                        rootView.frag_account_verify_rl_next.background.alpha = 255
                        rootView.frag_account_verify_btn_continue.alpha = 1f
                        rootView.frag_account_verify_tv_manager.setCompoundDrawablesWithIntrinsicBounds(resProfileGreen, null, resArrowDown, null)
                        rootView.frag_account_verify_tv_manager.setBackgroundResource(R.drawable.round_rect_grey85_green6_40)
                    } else {
                        rootView.frag_account_verify_rl_next.background.alpha = 50
                        rootView.frag_account_verify_btn_continue.alpha = 0.5f
                        rootView.frag_account_verify_tv_manager.setCompoundDrawablesWithIntrinsicBounds(resProfileGrey, null, resArrowDown, null)
                        rootView.frag_account_verify_tv_manager.setBackgroundResource(R.drawable.round_rect_grey85_40)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) { }
        })

        // Uses the cached list when one exists. Otherwise it fetches the list, and the success
        // callback opens the popup itself.
        rootView.frag_account_verify_tv_manager.setOnClickListener {
            if (managerList.size > 0){
                popupList()
            } else
                getManagerList()
        }

        rootView.frag_account_verify_rl_next.setOnClickListener {
            // Any exception thrown while handling the tap is swallowed, so a failure here leaves
            // the screen unchanged with no message.
            try {
                if (showManagerListOption == 1) {
                    val txt = rootView.frag_account_verify_tv_manager.text.toString()
                    // Continue does nothing until a manager name is in the field. The update sends
                    // whatever id was stored when that name was picked.
                    if (!DeviceUtil.isEmptyString(txt) && txt.isNotEmpty())
                        updateManager(mManagerId)
                } else {
                    checkEmailVerificationStatus("1", false)
                }
            }catch (e: Exception){ }
        }

        rootView.frag_account_verify_rl_approve_continue.setOnClickListener {
            // An empty popupUpdate and bReturnBack=true mean that a response with
            // waitingforApproval 0 pops this screen, and any other value leaves it as it is.
            checkEmailVerificationStatus("", true)
        }

        rootView.frag_account_verify_tv_return_login.setOnClickListener {
            logoutMethod()
        }
    }

    /**
     * Replaces both lists only when the body's status is exactly "Success" (case-sensitive; a null
     * body or status fails the check). A null managerList in the response leaves managerList
     * empty, so the popup shows its no-record text.
     */
    private fun getManagerList() {
        if (CollabticApplication.isNetworkConnected(context)) {
            userVerificationPresenter = UserVerificationPresenter(mApiServiceInterface,
                object : ManagerListListener {
                    override fun success(response: Response<ManagerListResponse>) {
                        try {
                            CollabticApplication.closeProgress()
                            if (response.isSuccessful) {
                                val managerInfo = response.body()
                                if (managerInfo?.status.equals("Success")) {
                                    managerList.clear()
                                    val mList = managerInfo!!.managerList
                                    if (mList != null) {
                                        managerList.addAll(mList)
                                    }

                                    filterManagerList.clear()
                                    filterManagerList.addAll(managerList)
                                    popupList()
                                }
                            }
                        }catch (e: java.lang.Exception){}
                    }

                    override fun failure() {
                        CollabticApplication.closeProgress()
                    }
                })

            // The progress indicator is shown before the request starts; both listener callbacks
            // close it.
            CollabticApplication.showProgress(mContext)
            userVerificationPresenter.getManagerList(mUserId,mDomainId)
        } else {
            Toast.makeText(
                context, "" + Constants.InternetNotConnected,
                Toast.LENGTH_SHORT
            ).show()
        }
    }


    fun popupList() {
        try {
            // Builds a fresh bottom sheet on each call and wires its search box to
            // filterManagerList.
            val dialog = BottomSheetDialog(mContext, R.style.BottomSheetDialogTheme)
            val view = LayoutInflater.from(context).inflate(R.layout.dialog_listview, null)
            dialog.setContentView(view)
            dialog.show()

            val displayMetrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
            val height = displayMetrics.heightPixels
            // Sets peekHeight to the full screen height so the sheet opens fully raised rather
            // than half way. The sheet's container is the parent of the inflated view once
            // setContentView has run.
            if (height > 0) {
                val parent = view.parent as View
                val bottomSheetBehavior = BottomSheetBehavior.from(parent)
                bottomSheetBehavior.peekHeight = height
            }

            val listView = view.dialog_listview_listview
            val tvTitle = view.dialog_listview_tv_title
            val tvNoRecord = view.dialog_listview_tv_no_record

            val etSearch = view.dialog_listview_et_search
            // The cursor stays hidden until the first touch on the search box; the touch listener
            // below turns it on.
            etSearch.isCursorVisible = false
            etSearch.addTextChangedListener(object : TextWatcher {
                // Rebuilds filterManagerList on each keystroke by a case-insensitive substring
                // match on userName using the default locale. For example, the query "AN" keeps
                // "Dana" and "Andre" and drops "Ravi". When DeviceUtil.isEmptyString reports the
                // query empty, the full list is restored.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    filterManagerList.clear()
                    val temp = ArrayList<ManagerList>()
                    if (!DeviceUtil.isEmptyString(s.toString())) {
                        for (pos in 0..managerList.size - 1) {
                            val info = managerList[pos]
                            if (info.userName.lowercase(Locale.getDefault()).contains(s.toString().lowercase(Locale.getDefault()))) {
                                temp.add(info)
                            }
                        }
                        filterManagerList.addAll(temp)
                    } else {
                        filterManagerList.addAll(managerList)
                    }

                    // A new adapter is set on each change instead of updating the old one.
                    val adapter = CreateManagerAdapter(context, filterManagerList)
                    listView.adapter = adapter

                }
                override fun afterTextChanged(s: Editable) {}
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            })

            // Returning false lets the EditText still handle the touch itself, so it takes focus
            // and opens the keyboard after these flags are set.
            etSearch.setOnTouchListener { v, event ->
                etSearch.isFocusableInTouchMode = true
                etSearch.isCursorVisible = true
                false
            }

            tvTitle.text = "Select Manager"
            // With an empty managerList no adapter is attached, and only the no-record message
            // shows.
            if (managerList.size == 0) {
                tvNoRecord.visibility = View.VISIBLE
            } else {
                tvNoRecord.visibility = View.GONE
                listView.adapter = CreateManagerAdapter(context, filterManagerList)
            }

            // Closes the sheet first and then copies the clicked row into the field. pos matches
            // filterManagerList because that list backs the shown adapter.
            listView.setOnItemClickListener { list, view, pos, id ->
                dialog.dismiss()
                updateManagerText(pos)

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Setting the text triggers the field's TextWatcher, which switches Continue to its enabled
     * look when the picker is active.
     */
    private fun updateManagerText(pos: Int) {
        val txtView = view?.findViewById<MyTextView_Roboto_Regular>(R.id.frag_account_verify_tv_manager)
        txtView?.text = filterManagerList[pos].userName
        mManagerId = filterManagerList[pos].userId.toInt()
    }

    /**
     * Sends the chosen manager id as a string with the stored user and domain ids. The success
     * dialog opens only if the JSON body has a "status" equal to "Success" ignoring case; it then
     * reads "result" as the dialog text.
     */
    private fun updateManager(managerId: Int) {
        if (CollabticApplication.isNetworkConnected(context)) {
            userVerificationPresenter = UserVerificationPresenter(mApiServiceInterface,
                object : CommonListener {
                    override fun success(response: Response<ResponseBody>) {
                        try {
                            CollabticApplication.closeProgress()
                            if (response.isSuccessful) {
                                // A null body or invalid JSON throws here. The catch below
                                // swallows it after the progress indicator has already closed, so
                                // the user sees nothing happen.
                                val res = response.body()!!.string()
                                val resData = JSONObject(res)
                                if (resData.has("status")) {
                                    var status = resData.getString("status")
                                    if (status.equals("Success", true)) {
                                        var msg = resData.getString("result")
                                        dialogRecordUpdate(msg)
                                    }
                                }
                            }
                        }catch (e: java.lang.Exception){}
                    }

                    override fun failure() {
                        CollabticApplication.closeProgress()
                    }
                })

            CollabticApplication.showProgress(mContext)
            userVerificationPresenter.updateUserSignupInfo(mUserId,mDomainId,managerId.toString())
        } else {
            Toast.makeText(context, "" + Constants.InternetNotConnected,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Shows the server's message in a full-window success dialog. Back can cancel it, but touching
     * outside cannot; only the OK button goes on to the status check, so cancelling with back
     * skips it.
     */
    fun dialogRecordUpdate(message: String) {
        try {
            val mDialog = Dialog(mContext, R.style.Dialog)
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            mDialog.setContentView(R.layout.dialog_success)
            mDialog.setCancelable(true)
            mDialog.setCanceledOnTouchOutside(false)

            val ivTop = mDialog.findViewById(R.id.dialog_success_iv) as ImageView
            val tvMsg1 = mDialog.findViewById(R.id.dialog_success_tv_1) as MyTextView_Roboto_Regular
            val tvMsg2 = mDialog.findViewById(R.id.dialog_success_tv_2) as MyTextView_Roboto_Regular
            val btnOk = mDialog.findViewById(R.id.dialog_success_tv_ok) as MyTextView_Roboto_Regular

            ivTop.setImageResource(R.drawable.ic_tick_circle_green_svg)
            tvMsg1.visibility = View.VISIBLE
            tvMsg1.text = message

            btnOk.setOnClickListener {
                mDialog.dismiss()
                checkEmailVerificationStatus("1", false)
            }

            // Copies the window's current attributes and widens both dimensions to MATCH_PARENT
            // before show(), so the dialog fills the window.
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(mDialog.window!!.attributes)
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            mDialog.window!!.attributes = layoutParams
            mDialog.show()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Offline, this returns without a message and without showing progress. The request passes an
     * empty third argument and popupUpdate as the fourth.
     */
    private fun checkEmailVerificationStatus(popupUpdate: String, bReturnBack: Boolean) {
        if (CollabticApplication.isNetworkConnected(mContext)) {

            val userVerificationPresenter = UserVerificationPresenter(mApiServiceInterface,
                object : CommonListener {
                    override fun success(response: Response<ResponseBody>) {
                        CollabticApplication.closeProgress()
                        try {
                            if (response.isSuccessful) {
                                val res = response.body()!!.string()
                                val resData = JSONObject(res)
                                // "status", "result" and "popupVerified" must all be present, or
                                // getString/getInt throws and the whole response is ignored. A
                                // missing "waitingforApproval" reads as 0 through optInt and
                                // counts as approved.
                                val status = resData.getString("status")
                                var result = resData.getString("result")
                                var popupVerified = resData.getInt("popupVerified")
                                var waitingforApproval = resData.optInt("waitingforApproval")

                                Log.d("Collabtic", "checkEmailVerificationStatus bReturnBack " + bReturnBack + " waitingforApproval " + waitingforApproval)
                                if (bReturnBack) {
                                    if(waitingforApproval == 0){    //successfully approved
                                        val activity = mContext as MainActivity
                                        activity.supportFragmentManager.popBackStackImmediate()
                                    }
                                } else {

                                    // On the Continue path, value 1 switches to the approval panel
                                    // and keeps the user here. Any other value clears the flag
                                    // first, so backMethod pops this fragment instead of finishing
                                    // the activity.
                                    if(waitingforApproval == 1) {
                                        // Uses the nullable synthetic views so that a callback
                                        // that arrives after the view is gone does not throw here.
                                        frag_account_verify_ll_manager?.visibility = View.GONE
                                        frag_account_verify_rl_approval?.visibility = View.VISIBLE
                                        bWaitingForApproval = true
                                    }
                                    else {
                                        bWaitingForApproval = false
                                        backMethod()
                                    }
                                }
                            }
                        } catch(e: Exception) {}
                    }

                    override fun failure() {
                        CollabticApplication.closeProgress()
                    }
                })

            CollabticApplication.showProgress(mContext)
            userVerificationPresenter.emailVerificationStatus(
                mUserId, mDomainId, "", popupUpdate
            )
        }
    }

    /**
     * Logout uses the ids read from preferences at call time rather than the fields. It shows no
     * progress indicator and runs callBusinessScreen on success or failure, so the user always
     * leaves this screen.
     */
    private fun logoutMethod() {
        val onlineUserStatusPresenter =
            OnlineUserStatusPresenter(mApiServiceInterface, object : OnlineUserStatusListener{
                override fun success(response: Response<ResponseBody>) {
                    if (response.isSuccessful){
                        // The next screen opens on a successful response or on failure; the
                        // presenter reports an unsuccessful HTTP response as a failure.
                        callBusinessScreen()
                    }

                }

                override fun failure() {
                    callBusinessScreen()
                }

            })
        onlineUserStatusPresenter.logoutStatus(
            UniversalPreferences.getInstance()["_SharedUserId", ""],
            UniversalPreferences.getInstance()["_SharedPref_domainId", ""])
    }

    /**
     * The token request is fired with an empty listener, and the code does not wait for it. The
     * session keys are removed and the new task starts right after it is sent.
     */
    private fun callBusinessScreen() {
        try {
            val tokenKeyPresenter = TokenKeyPresenter(mApiServiceInterface, object : TokenListener{
                override fun success() {

                }

                override fun failure() {

                }
            })

            try{
                val tokenId = UniversalPreferences.getInstance().get<String>("shared_token_Id","")
                val tokenTme = UniversalPreferences.getInstance().get<String>("Shared_Pref_Token_id","")
                val deviceName = Build.MANUFACTURER + " " + Build.MODEL
                val versionCode = mContext.packageManager.getPackageInfo(mContext.packageName, 0).versionCode
                val deviceId = DeviceUtil.getDeviceId(context)
                // The final argument 0 goes with the device and app details read above. The token
                // sent is the value stored under "Shared_Pref_Token_id".
                tokenKeyPresenter.sendTokentoServer(tokenTme, mUserId,
                    deviceName, versionCode, deviceId, mDomainId,0)
            }catch (e: Exception){
                e.printStackTrace()
            }

            // Only these keys are removed; the domain id and token keys stay stored. The
            // intro-screen flag is set to true just before the restart.
            UniversalPreferences.getInstance().remove("_SharedUserId")
            UniversalPreferences.getInstance().remove("Shared_Pref_Tech_Data")
            UniversalPreferences.getInstance().remove("SharedPref_roleId")
            UniversalPreferences.getInstance().remove("SharedPref_TechDataName")
            UniversalPreferences.getInstance().put("SharedPref_IntroScreen", true)
            val intent = Intent(mContext, MainActivity::class.java)
            // CLEAR_TASK with NEW_TASK removes every activity in the current task, this one
            // included, and makes the new MainActivity the only one in the task.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)

        }catch (e: Exception){ e.printStackTrace() }
    }

    override fun onResume() {
        super.onResume()
        try{
            // Returns early when the view is already gone, so requireView below cannot throw for
            // that reason.
            view?:return
            requireView().isFocusableInTouchMode = true
            requireView().requestFocus()
            // The key listener only works while this view holds focus, which is why focus is
            // requested first. It consumes the back key so the activity does not handle it again.
            requireView().setOnKeyListener(View.OnKeyListener { v, keyCode, event ->
                if (event.action == KeyEvent.ACTION_UP) {
                    // Back is handled only on ACTION_UP, so one press calls backMethod once, even
                    // though the returned value also consumes the ACTION_DOWN event.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        backMethod()
                    } }
                keyCode == KeyEvent.KEYCODE_BACK
            } )
        } catch (e: Exception){ }
    }

    /**
     * While the account waits for approval, back finishes the whole host activity instead of
     * popping this fragment. Otherwise it pops the back stack at once, and nothing happens if the
     * stack is empty.
     */
    fun backMethod() {
        try{
            if (bWaitingForApproval) {
                activity?.finish()
            } else {
                val activity = mContext as MainActivity
                activity.supportFragmentManager.popBackStackImmediate()
            }
        } catch(e: Exception){ }
    }
}
