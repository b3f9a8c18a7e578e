/*
 * Takes an email address, marks the send button as usable once the text matches a regex, and on
 * tap sends the address either to a login lookup or to a sign-up check, based on the KEY_SIGN_UP
 * argument. If the JSON reply has status "Success", a dialog shows the business name as a
 * subdomain, and its OK button passes the name, logo, email and a sign-up flag on to
 * LoginFragment. Any other status shakes the field, gives it a red border and shows the server
 * message as HTML. A global layout listener on the activity's root layout detects when the
 * keyboard opens or closes and hides the cursor when it closes; onDestroyView detaches that
 * listener.
 */
package com.misarel.collabtic.view.fragment

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.misarel.collabtic.R
import com.misarel.collabtic.constants.Constants
import com.misarel.collabtic.network.IAPIServiceInterface
import com.misarel.collabtic.root.CollabticApplication
import com.misarel.collabtic.utility.DeviceUtil
import com.misarel.collabtic.view.activity.MainActivity
import com.misarel.collabtic.view.adapter.OnKeyboardVisibilityListener
import com.misarel.collabtic.view.customfonts.EditText_Roboto_Regular
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Medium
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular

import java.util.regex.Pattern

import javax.inject.Inject

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BusinessEmailFragment : Fragment(), OnKeyboardVisibilityListener {
    /**
     * Filled by the injection call at the top of onCreateView, so it is set before either network
     * method can run.
     */
    @Inject
    lateinit var mApiServiceInterface: IAPIServiceInterface

    /**
     * Read from the arguments in onCreateView and false when there are none, so by default a send
     * goes to the login lookup.
     */
    internal var bSignUp = false

    /**
     * Assigned in onCreateView and used for toasts, progress, dialogs and animations; reading it
     * before onCreateView throws UninitializedPropertyAccessException.
     */
    internal lateinit var mContext: Context

    val emailPattern = "[a-zA-Z0-9._-]+@([a-zA-Z0-9-]+\\.)+[a-zA-Z]+"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (activity?.application as CollabticApplication).component.inject(this)
        mContext = activity!!
        val view = inflater.inflate(R.layout.fragment_business_email, container, false)
        (activity as MainActivity).window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        if (arguments != null) {
            // getBoolean returns false when the key is absent.
            bSignUp = arguments!!.getBoolean("KEY_SIGN_UP")
        }

        // The views are set up and wired before the keyboard listener starts reporting changes.
        init(view)
        listeners(view)
        setKeyboardVisibilityListener(this)

        return view
    }

    /*Set data*/
    private fun init(view: View) {
        // An alpha of 50 out of 255 dims the send background to look disabled; the view still
        // takes clicks, which is why the click handler checks the address again.
        view.findViewById<MyTextView_Roboto_Medium>(R.id.frag_business_email_tv_send).background.alpha = 50
        view.findViewById<MyTextView_Roboto_Regular>(R.id.frag_business_email_tv_alert).visibility = View.GONE
        val imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Opens the keyboard on entry so that, with the focus request below, the user can type
        // right away.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        view.findViewById<EditText_Roboto_Regular>(R.id.frag_business_email_et_email).setCursorVisible(true)
        view.findViewById<EditText_Roboto_Regular>(R.id.frag_business_email_et_email).requestFocus()
    }

    /*Set Listeners*/
    private fun listeners(view: View) {
        view.findViewById<ImageView>(R.id.frag_business_email_iv_cancel).setOnClickListener {
            (context as MainActivity).supportFragmentManager.popBackStackImmediate()
        }

        view.findViewById<EditText_Roboto_Regular>(R.id.frag_business_email_et_email).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Runs on every edit, so the button state always follows the current text.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                // check Email text field value is valid email address or not
                val bMatcher = p0?.matches(emailPattern.toRegex())

                if (bMatcher!! && (p0?.length ?: 0) > 0) {
                    view.findViewById<MyTextView_Roboto_Medium>(R.id.frag_business_email_tv_send).background.alpha = 255
                } else {
                    view.findViewById<MyTextView_Roboto_Medium>(R.id.frag_business_email_tv_send).background.alpha = 50
                }
            }
        })

        view.findViewById<EditText_Roboto_Regular>(R.id.frag_business_email_et_email).setOnClickListener {
            view.findViewById<EditText_Roboto_Regular>(R.id.frag_business_email_et_email).setCursorVisible(true)
        }
        // Returning false lets the EditText still handle the touch itself, so focus and cursor
        // placement work as normal.
        view.findViewById<EditText_Roboto_Regular>(R.id.frag_business_email_et_email).setOnTouchListener { _, _ ->
            view.findViewById<EditText_Roboto_Regular>(R.id.frag_business_email_et_email).setCursorVisible(true)
            false
        }

        // Input that fails the checks does nothing, with no message to the user.
        view.findViewById<MyTextView_Roboto_Medium>(R.id.frag_business_email_tv_send).setOnClickListener {
            try {
                val mEmailId = view.findViewById<EditText_Roboto_Regular>(R.id.frag_business_email_et_email).text.toString()
                if (!DeviceUtil.isEmptyString(mEmailId)) {
                    if (mEmailId.isNotEmpty()) {
                        val pattern = Pattern.compile(emailPattern)
                        val matcher = pattern.matcher(mEmailId)

                        // check Email text field value is valid email address or not
                        if (matcher.matches()) {
                            // The keyboard is hidden before the request so the progress indicator
                            // and later dialog are not hidden behind it.
                            DeviceUtil.hideKeyboard1(activity);
                            if (bSignUp) {
                                //This is used for new user sign up on collabtic
                                checkSignUpUrl(mEmailId)
                            } else {
                                //This is used for existing user log in on collabtic
                                checkDomainUrl(mEmailId)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Stored so onDestroyView can detach the listener from the same view that it was added to.
     */
    private var mKeyboardParentView: View? = null
    private var mGlobalLayoutListener: android.view.ViewTreeObserver.OnGlobalLayoutListener? = null

    /*Keyboard is shown or not displayed*/
    private fun setKeyboardVisibilityListener(onKeyboardVisibilityListener: com.misarel.collabtic.view.adapter.OnKeyboardVisibilityListener) {
        try {
            // First child of the content frame, which is the activity's own root layout, not this
            // fragment's view; the listener therefore outlives the fragment view unless it is
            // removed.
            val parentView = (activity?.findViewById<View>(android.R.id.content) as ViewGroup)
                    .getChildAt(0)
            mKeyboardParentView = parentView
            parentView.viewTreeObserver.addOnGlobalLayoutListener(
                    object : android.view.ViewTreeObserver.OnGlobalLayoutListener {
                        private val defaultKeyboardHeightDP = 100
                        // Threshold is 100 dp, plus 48 dp on Lollipop and later, giving 148 dp
                        // there.
                        private val EstimatedKeyboardDP = defaultKeyboardHeightDP + if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) 48 else 0

                        private val rect = android.graphics.Rect()

                        private var alreadyOpen = false

                        override fun onGlobalLayout() {
                            // Converted to pixels on every layout pass; at density 3.0, 148 dp
                            // becomes 444 px.
                            val estimatedKeyboardHeight = android.util.TypedValue
                                    .applyDimension(
                                            android.util.TypedValue.COMPLEX_UNIT_DIP,
                                            EstimatedKeyboardDP.toFloat(),
                                            parentView.resources.displayMetrics)
                                    .toInt()

                            parentView.getWindowVisibleDisplayFrame(rect)

                            // Keyboard counts as shown when the visible frame is shorter than the
                            // root by at least the threshold. Root 2340 px and visible frame 1500
                            // px gives 840, which is at least 444, so it counts as shown.
                            val isShown = parentView.rootView.height - (rect.bottom - rect.top) >= estimatedKeyboardHeight

                            // Only changes are reported; because alreadyOpen starts false, a first
                            // layout with the keyboard closed triggers no callback.
                            if (isShown == alreadyOpen) {
                                return
                            }

                            alreadyOpen = isShown
                            onKeyboardVisibilityListener.onVisibilityChanged(isShown)
                        }
                    }.also { mGlobalLayoutListener = it })
        } catch (e: Exception) {
            android.util.Log.e("Collabtic", "setKeyboardVisibilityListener Exception " + e)
        }
    }

    override fun onDestroyView() {
        // If not removed, the activity's observer keeps calling into this fragment after its view
        // is destroyed.
        mGlobalLayoutListener?.let { mKeyboardParentView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        super.onDestroyView()
    }

    /*Keyboard is hide or not */
    override fun onVisibilityChanged(bVisible: Boolean) {
        try {
            if (!bVisible) {
                // Only the hide event is handled here; the click and touch listeners make the
                // cursor visible again.
                view?.findViewById<EditText_Roboto_Regular>(R.id.frag_business_email_et_email)?.setCursorVisible(false)
            }
        } catch (e: Exception) {
            android.util.Log.e("Collabtic", "onVisibilityChanged Exception " + e)
        }
    }

    /*API call for check valid company name*/
    private fun checkDomainUrl(mEmailId: String) {
        // When offline, only a toast is shown and no request is made.
        if (CollabticApplication.isNetworkConnected(mContext)) {
            CollabticApplication.showProgress(mContext)
            // The email is passed in two argument positions. enqueue runs the request in the
            // background, and the callbacks use view?. because the fragment view may be gone by
            // the time they run.
            mApiServiceInterface.loginApi("dG9wZml4MTIz", mEmailId, mEmailId, "", "1", "", "", "", "").enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    try {
                        // The progress indicator is closed first so it is gone even if parsing
                        // below throws.
                        CollabticApplication.closeProgress()
                        if (response.isSuccessful) {
                            val responseBody = response.body()
                            // string() reads up the whole body, so the body can be read only once.
                            val strResponse = responseBody!!.string()
                            val jsonMainObject = JSONObject(strResponse)
                            // A reply without a status key only closes the progress indicator.
                            if (jsonMainObject.has("status")) {
                                val status = jsonMainObject.getString("status")
                                if (status == "Success") {
                                    view?.findViewById<MyTextView_Roboto_Regular>(R.id.frag_business_email_tv_alert)?.visibility = View.GONE
                                    view?.findViewById<EditText_Roboto_Regular>(R.id.frag_business_email_et_email)?.background = resources.getDrawable(R.drawable.round_rectangle_transparent_white_40)
                                    val jsonObject = jsonMainObject.getJSONObject("data")
                                    val mBusinessName = jsonObject.getString("business_name");
                                    val mBusinessLogo = jsonObject.getString("business_logo");
                                    // The login path always passes false as the sign-up flag.
                                    dialogDomain(mBusinessName, mBusinessLogo, mEmailId, false)
                                } else {
                                    // If the message key is missing, getString throws; the empty
                                    // catch below then leaves the screen unchanged.
                                    val mMessage = jsonMainObject.getString("message");
                                    val animShake = AnimationUtils.loadAnimation(mContext, R.anim.shake)
                                    view?.findViewById<EditText_Roboto_Regular>(R.id.frag_business_email_et_email)?.startAnimation(animShake)
                                    view?.findViewById<EditText_Roboto_Regular>(R.id.frag_business_email_et_email)?.background = resources.getDrawable(R.drawable.round_rectangle_transparent_red_40)
                                    updateHtmlTextContent(view?.findViewById<MyTextView_Roboto_Regular>(R.id.frag_business_email_tv_alert), mMessage)
                                    view?.findViewById<MyTextView_Roboto_Regular>(R.id.frag_business_email_tv_alert)?.visibility = View.VISIBLE
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    // On a transport failure the progress indicator closes but the user gets no
                    // message.
                    CollabticApplication.closeProgress()
                    t.printStackTrace()
                }
            })
        } else {
            Toast.makeText(mContext, "" + Constants.InternetNotConnected, Toast.LENGTH_SHORT).show()
        }
    }

    /*API call for check valid company name for new user sign up on collabtic*/
    private fun checkSignUpUrl(mEmailId: String) {
        if (CollabticApplication.isNetworkConnected(mContext)) {
            CollabticApplication.showProgress(mContext)
            // The sign-up check passes the email first, followed by positional fields.
            mApiServiceInterface.checkValidUser("dG9wZml4MTIz", mEmailId, "", "", "", "", "", "1", "", "", "", "", "", "").enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    try {
                        CollabticApplication.closeProgress()
                        if (response.isSuccessful) {
                            val responseBody = response.body()
                            val strResponse = responseBody!!.string()
                            val jsonMainObject = JSONObject(strResponse)
                            if (jsonMainObject.has("status")) {
                                val status = jsonMainObject.getString("status")
                                if (status == "Success") {
                                    view?.findViewById<MyTextView_Roboto_Regular>(R.id.frag_business_email_tv_alert)?.visibility = View.GONE
                                    view?.findViewById<EditText_Roboto_Regular>(R.id.frag_business_email_et_email)?.background = resources.getDrawable(R.drawable.round_rectangle_transparent_white_40)
                                    val jsonObject = jsonMainObject.getJSONObject("data")
                                    val mBusinessName = jsonObject.getString("business_name");
                                    val mBusinessLogo = jsonObject.getString("business_logo");
                                    // Read from the top-level object, not from data. A value of 0
                                    // means the dialog leads to sign-up; any other value leads to
                                    // login.
                                    val isUserExist = jsonMainObject.getInt("isUserExist")
                                    var bSignUpOrLogin = false;
                                    if (isUserExist == 0) {
                                        bSignUpOrLogin = true;
                                    }

                                    dialogDomain(mBusinessName, mBusinessLogo, mEmailId, bSignUpOrLogin)
                                } else {
                                    val mMessage = jsonMainObject.getString("message");
                                    val animShake = AnimationUtils.loadAnimation(mContext, R.anim.shake)
                                    view?.findViewById<EditText_Roboto_Regular>(R.id.frag_business_email_et_email)?.startAnimation(animShake)
                                    view?.findViewById<EditText_Roboto_Regular>(R.id.frag_business_email_et_email)?.background = resources.getDrawable(R.drawable.round_rectangle_transparent_red_40)
                                    updateHtmlTextContent(view?.findViewById<MyTextView_Roboto_Regular>(R.id.frag_business_email_tv_alert), mMessage)
                                    view?.findViewById<MyTextView_Roboto_Regular>(R.id.frag_business_email_tv_alert)?.visibility = View.VISIBLE
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    CollabticApplication.closeProgress()
                    t.printStackTrace()
                }
            })
        } else {
            Toast.makeText(mContext, "" + Constants.InternetNotConnected, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Hides the keyboard when the fragment leaves the foreground, such as after the dialog's OK
     * switches fragments.
     */
    override fun onPause() {
        super.onPause()
        DeviceUtil.hideKeyboard1(activity)
    }

    /*Business Name*/
    fun dialogDomain(mBusinessName: String, mBusinessLogo: String, email: String, bSignUpOrLogin: Boolean) {
        try {
            // A new dialog is built on each call, so two quick successful replies would stack two
            // dialogs.
            val dialog = Dialog(mContext, R.style.Dialog)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_login_success)
            // The back button dismisses the dialog, but a tap outside does not.
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(false)

            val domain = dialog.findViewById<MyTextView_Roboto_Regular>(R.id.dialog_login_tv_domain)
            val ok = dialog.findViewById<MyTextView_Roboto_Regular>(R.id.dialog_login_tv_ok)

            // The business name is lowercased and given a fixed suffix, so "Acme" is shown as
            // "acme" followed by that suffix.
            domain.text = "" + mBusinessName.toLowerCase() + ".collabtic.com"

            /*Ok Button Click*/
            ok.setOnClickListener {
                dialog.dismiss()
                val bundle = Bundle()
                // The subdomain id is always sent empty from this screen.
                bundle.putString("KEY_SUB_DOMAIN_ID", "")
                bundle.putString("KEY_BUSINESS_NAME", mBusinessName)
                bundle.putString("KEY_BUSINESS_LOGO", mBusinessLogo)
                bundle.putString("KEY_EMAIL", email)
                bundle.putBoolean("KEY_SIGN_UP", bSignUpOrLogin)

                // LoginFragment gets the name, logo, email and flag only through these arguments.
                val newFragment = LoginFragment.newInstance() as Fragment;
                newFragment.arguments = bundle
                (activity as MainActivity).switchFragment(newFragment, true, true)
            }

            val lp = WindowManager.LayoutParams()
            // The window's attributes are copied and written back unchanged.
            lp.copyFrom(dialog.window!!.attributes)
            dialog.window!!.attributes = lp
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun updateHtmlTextContent(tvContent: MyTextView_Roboto_Regular?, mContent: String?) {
        // When DeviceUtil.isEmptyString reports the message as empty, the alert keeps its old
        // text, yet the caller still makes it visible.
        if (!DeviceUtil.isEmptyString(mContent)) {
            // The mode flag needs API 24 (N); older devices fall back to the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvContent?.setText(Html.fromHtml(mContent, Html.FROM_HTML_MODE_COMPACT))
            } else {
                tvContent?.setText(Html.fromHtml(mContent))
            }
        }
    }

}
