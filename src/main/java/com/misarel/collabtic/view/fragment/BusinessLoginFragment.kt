/*
 * Runs a screen where the user enters a business account subdomain and checks it against the
 * server. On success it either opens the account's single sign-on page in a browser or passes the
 * account's id, name and logo to LoginFragment through MainActivity.switchFragment. A layout
 * listener on the activity's content view infers keyboard visibility from the visible window frame
 * and reports changes to onVisibilityChanged, which hides the URL cursor. A second path opens an
 * email bottom sheet whose submit queries account info and shows either a list of matching
 * domains, leading to the same LoginFragment hand-off, or an alert dialog. onCreateView must run
 * first, because it injects the API service and sets mContext.
 */
package com.misarel.collabtic.view.fragment

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.misarel.collabtic.R
import com.misarel.collabtic.constants.Constants
import com.misarel.collabtic.model.response.login.CheckAccountInfoResponse
import com.misarel.collabtic.model.response.login.DataInfo
import com.misarel.collabtic.network.IAPIServiceInterface
import com.misarel.collabtic.root.CollabticApplication
import com.misarel.collabtic.utility.DeviceUtil
import com.misarel.collabtic.view.activity.MainActivity
import com.misarel.collabtic.view.adapter.DomainInfoAdapter
import com.misarel.collabtic.view.adapter.OnKeyboardVisibilityListener
import com.misarel.collabtic.view.customfonts.EditText_Roboto_Regular
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Bold
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Medium
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.util.regex.Pattern

import javax.inject.Inject

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Registers itself as the keyboard listener, so keyboard changes come back to this fragment's own
 * onVisibilityChanged.
 */
class BusinessLoginFragment : Fragment(), OnKeyboardVisibilityListener {
    /**
     * Set to the host activity in onCreateView; as a lateinit, reading it before then throws, and
     * every dialog and request uses it.
     */
    internal lateinit var mContext: Context

    /**
     * Filled by the component injection at the start of onCreateView; both network calls go
     * through it.
     */
    @Inject
    lateinit var mApiServiceInterface: IAPIServiceInterface

    /**
     * Read from the KEY_SIGN_UP argument and false when there are no arguments. init uses it to
     * pick the headings, and both hand-offs forward it unchanged to LoginFragment.
     */
    internal var bSignUp: Boolean = false
    /**
     * The domain pair is swapped on the URL field by its text watcher: grey while empty, green
     * once text is present.
     */
    var resdomainGrey: Drawable? = null
    var resdomainGreen: Drawable? = null
    /**
     * The email pair is used by updateFieldStyle; the grey one is the green icon tinted grey in
     * init.
     */
    var resEmailGrey: Drawable? = null
    var resEmailGreen: Drawable? = null
    var emailPattern = "[a-zA-Z0-9._-]+@([a-zA-Z0-9-]+\\.)+[a-zA-Z]+"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (activity?.application as CollabticApplication).getComponent().inject(this)
        mContext = activity as FragmentActivity
        // The SOFT_INPUT_ADJUST_PAN mode set just below pans the whole window when the keyboard
        // opens instead of resizing it. That shift in the visible frame is what the keyboard
        // listener measures.
        val view = inflater.inflate(R.layout.fragment_business_login, container, false)
        (activity as MainActivity).window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )

        val bundle = arguments
        if (bundle != null) {
            bSignUp = bundle.getBoolean("KEY_SIGN_UP")
        }

        // init must follow the argument read because it branches on bSignUp. listeners comes after
        // init, so the starting dimmed state is set directly rather than by a text watcher.
        init(view)
        listeners(view)
        // Attached here rather than to the returned view, because it hooks the activity's content
        // view; onDestroyView removes it.
        setKeyboardVisibilityListener(this)
        return view
    }

    /**
     * Sets the idle look. The Next background is drawn at alpha 50 of 255 and its text at half
     * opacity, the URL field shows the grey domain icon with no background, the keyboard is forced
     * open with focus in the URL field, and the link text is underlined. The headings then depend
     * on bSignUp.
     */
    private fun init(view: View) {

        resdomainGreen = ResourcesCompat.getDrawable(mContext.resources, R.drawable.ic_domain_green_svg, null)
        resdomainGrey = ResourcesCompat.getDrawable(mContext.resources, R.drawable.ic_domain_grey_svg, null)
        resEmailGreen = ResourcesCompat.getDrawable(mContext.resources, R.drawable.ic_email_green_svg, null)
        // Loads the green email drawable for the grey slot as well; the next line tints it grey87
        // with SRC_ATOP so the icon keeps its shape but takes the grey colour.
        resEmailGrey = ResourcesCompat.getDrawable(mContext.resources, R.drawable.ic_email_green_svg, null)
        resEmailGrey!!.setColorFilter(resources.getColor(R.color.grey87), PorterDuff.Mode.SRC_ATOP)

        view.findViewById<RelativeLayout>(R.id.frag_business_login_rl_next).background.setAlpha(50)
        view.findViewById<MyTextView_Roboto_Medium>(R.id.frag_business_login_tv_next).alpha = 0.5f
        view.findViewById<EditText_Roboto_Regular>(R.id.frag_business_login_et_url).setCompoundDrawablesWithIntrinsicBounds(resdomainGrey, null, null, null)
        view.findViewById<EditText_Roboto_Regular>(R.id.frag_business_login_et_url).setBackgroundResource(0)
        (mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(
            InputMethodManager.SHOW_FORCED,
            0
        )
        // Showing the cursor and requesting focus makes the keyboard opened just above type into
        // the URL field.
        view.findViewById<EditText_Roboto_Regular>(R.id.frag_business_login_et_url).setCursorVisible(true)
        view.findViewById<EditText_Roboto_Regular>(R.id.frag_business_login_et_url).requestFocus()
        // The flags overload of Html.fromHtml exists only from API 24 (N); older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            view.findViewById<MyTextView_Roboto_Regular>(R.id.frag_business_login_tv_tap_url)
                .setText(Html.fromHtml("<u>Don't know the account</u>", Html.FROM_HTML_MODE_COMPACT))
        } else {
            view.findViewById<MyTextView_Roboto_Regular>(R.id.frag_business_login_tv_tap_url)
                .setText(Html.fromHtml("<u>Don't know the account</u>"))
        }

        // In sign-up mode the logo and its hint become INVISIBLE, keeping their layout space, and
        // the title is shown. Otherwise the title is GONE and takes no space.
        if (bSignUp) {
            view.findViewById<MyTextView_Roboto_Regular>(R.id.frag_business_login_tv_url_hint)
                .setText("Existing Business Account")
            view.findViewById<ImageView>(R.id.frag_business_login_iv_logo).visibility = View.INVISIBLE
            view.findViewById<MyTextView_Roboto_Medium>(R.id.frag_business_login_tv_logo_hint).visibility =
                View.INVISIBLE
            view.findViewById<MyTextView_Roboto_Regular>(R.id.frag_business_login_tv_title).visibility = View.VISIBLE
        } else {
            view.findViewById<MyTextView_Roboto_Regular>(R.id.frag_business_login_tv_title).visibility = View.GONE
        }
    }

    /**
     * Wires back navigation, the URL field's styling and cursor, the Next button and the "don't
     * know the account" link.
     */
    private fun listeners(view: View) {
        // Hides the keyboard before popping so it does not stay over the previous screen; the pop
        // runs immediately rather than being queued.
        view.findViewById<ImageView>(R.id.frag_business_login_iv_back).setOnClickListener {
            DeviceUtil.hideKeyboard1(activity)
            (context as MainActivity).supportFragmentManager.popBackStackImmediate()
        }

        view.findViewById<EditText_Roboto_Regular>(R.id.frag_business_login_et_url).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Mirrors init's two looks: any non-empty text gives full opacity, a green icon and a
            // green outline, while empty text restores the dim state. A null s also takes the
            // active branch, because null != 0 is true.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s?.length != 0) {
                    view.findViewById<RelativeLayout>(R.id.frag_business_login_rl_next).background.setAlpha(255)
                    view.findViewById<MyTextView_Roboto_Medium>(R.id.frag_business_login_tv_next).alpha = 1.0f
                    view.findViewById<EditText_Roboto_Regular>(R.id.frag_business_login_et_url)
                        .setCompoundDrawablesWithIntrinsicBounds(resdomainGreen, null, null, null)
                    view.findViewById<EditText_Roboto_Regular>(R.id.frag_business_login_et_url)
                        .setBackgroundResource(R.drawable.round_rect_trans_green6_40)
                } else {
                    view.findViewById<RelativeLayout>(R.id.frag_business_login_rl_next).background.setAlpha(50)
                    view.findViewById<MyTextView_Roboto_Medium>(R.id.frag_business_login_tv_next).alpha = 0.5f
                    view.findViewById<EditText_Roboto_Regular>(R.id.frag_business_login_et_url)
                        .setCompoundDrawablesWithIntrinsicBounds(resdomainGrey, null, null, null)
                    view.findViewById<EditText_Roboto_Regular>(R.id.frag_business_login_et_url).setBackgroundResource(
                        0
                    )
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Click and touch both show the cursor again after onVisibilityChanged hid it when the
        // keyboard closed.
        view.findViewById<EditText_Roboto_Regular>(R.id.frag_business_login_et_url).setOnClickListener(View.OnClickListener {
            view.findViewById<EditText_Roboto_Regular>(R.id.frag_business_login_et_url).setCursorVisible(true)
        })
        view.findViewById<EditText_Roboto_Regular>(R.id.frag_business_login_et_url).setOnTouchListener(View.OnTouchListener { _, _ ->
            view.findViewById<EditText_Roboto_Regular>(R.id.frag_business_login_et_url).setCursorVisible(true)
            // Returning false leaves the touch unconsumed, so the field still handles focus and
            // cursor placement normally.
            false
        })

        // The button stays clickable while it looks dimmed; an empty field is filtered out only by
        // the check below. Exceptions are dropped.
        view.findViewById<RelativeLayout>(R.id.frag_business_login_rl_next).setOnClickListener {
            try {
                val subDomainUrl = view.findViewById<EditText_Roboto_Regular>(R.id.frag_business_login_et_url).text.toString()
                // Requires the text to pass DeviceUtil.isEmptyString and to be non-empty before
                // hiding the keyboard and sending the request.
                if (!DeviceUtil.isEmptyString(subDomainUrl) && subDomainUrl.length > 0) {
                    DeviceUtil.hideKeyboard1(activity)
                    checkDomainUrl(subDomainUrl)
                }
            } catch (e: Exception) {
            }
        }

        // Opens the email lookup sheet, hiding the keyboard first so it does not cover the sheet.
        view.findViewById<MyTextView_Roboto_Regular>(R.id.frag_business_login_tv_tap_url).setOnClickListener {
            try {
                DeviceUtil.hideKeyboard1(activity)
                dialogDomainByEmail()
            } catch (e: Exception) {
            }
        }
    }


    /**
     * Both are kept so that onDestroyView can remove the exact listener instance from the exact
     * view it was added to.
     */
    private var mKeyboardParentView: View? = null
    private var mGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Estimates keyboard visibility on every layout pass of the activity's root content and calls
     * the given listener only when the estimate flips.
     */
    private fun setKeyboardVisibilityListener(onKeyboardVisibilityListener: OnKeyboardVisibilityListener) {
        try {
            // If the content view cannot be found, the thrown exception goes to the catch below,
            // which logs it, and no listener is installed.
            val parentView = activity?.findViewById<ViewGroup>(android.R.id.content)
                ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup")
            // The listener is attached to the first child of the activity's content frame, not to
            // this fragment's view. It stays registered until onDestroyView removes it.
            val childAt = parentView.getChildAt(0)
            // Uses the first child of the activity's content frame; it is stored for removal.
            mKeyboardParentView = childAt
            childAt.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                // Starts false, so layout passes while the keyboard is hidden report nothing until
                // it first opens.
                private var alreadyOpen = false
                private val defaultKeyboardHeightDP = 100
                // The threshold is 100 dp, plus 48 dp on API 21 and above, so 148 dp on modern
                // devices. At a density of 2.75 that is 407 px.
                private val EstimatedKeyboardDP =
                    defaultKeyboardHeightDP + if (Build.VERSION.SDK_INT >= 21) 48 else 0
                private val rect = Rect()

                override fun onGlobalLayout() {
                    var isShown = false
                    val estimatedKeyboardHeight = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        this.EstimatedKeyboardDP.toFloat(),
                        childAt.resources.displayMetrics
                    )
                        .toInt()
                    childAt.getWindowVisibleDisplayFrame(rect)
                    // The gap is the root height minus the visible frame's height. For example, a
                    // 2000 px root with a visible frame from 0 to 1300 gives a gap of 700, which
                    // reaches 407 and counts as shown.
                    val heightDiff = childAt.rootView.height - (rect.bottom - rect.top)
                    if (heightDiff >= estimatedKeyboardHeight) {
                        isShown = true
                    }
                    // Reports only transitions, so repeated layouts in the same state do not call
                    // the listener again.
                    if (isShown == this.alreadyOpen) {
                        return
                    }
                    this.alreadyOpen = isShown
                    onKeyboardVisibilityListener.onVisibilityChanged(isShown)
                }
            }.also { mGlobalLayoutListener = it })
        } catch (e: Exception) {
            Log.e("Brightdesk", "setKeyboardVisibilityListener Exception " + e)
        }

    }

    override fun onDestroyView() {
        // Removal stops callbacks from the activity's view after this fragment's view is gone; the
        // safe calls skip removal when registration failed.
        mGlobalLayoutListener?.let { mKeyboardParentView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        super.onDestroyView()
    }

    /**
     * Acts only on the keyboard closing; the fragment's view can already be null here, hence the
     * safe calls.
     */
    override fun onVisibilityChanged(bVisible: Boolean) {
        if (!bVisible) {
            try {
                val editText_Roboto_Regular =
                    view?.findViewById<EditText_Roboto_Regular>(R.id.frag_business_login_et_url)
                editText_Roboto_Regular?.setCursorVisible(false)
            } catch (e: Exception) {
                Log.e("Brightdesk", "onVisibilityChanged Exception " + e)
            }
        }
    }

    /**
     * Sends the subdomain to validateSubDomain with a fixed first argument and two empty strings,
     * and reads the raw body as JSON. With no network it shows a toast and sends nothing.
     */
    private fun checkDomainUrl(subDomainUrl: String) {
        if (CollabticApplication.isNetworkConnected(mContext)) {
            // The progress shown here is closed in both onResponse and onFailure.
            CollabticApplication.showProgress(mContext!!)

            mApiServiceInterface.validateSubDomain("dG9wZml4MTIz", "", "", subDomainUrl)
                .enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        try {
                            // Closing first makes the spinner go away even if parsing below
                            // throws.
                            CollabticApplication.closeProgress()
                            // A non-successful HTTP status only closes the progress; the user sees
                            // no message.
                            if (response.isSuccessful) {
                                val res = response.body()!!.string()
                                val jsonObject = JSONObject(res)
                                if (jsonObject.has("status")) {
                                    // The comparison is exact and case-sensitive; any other
                                    // status, or a missing one, is treated as a failure below,
                                    // provided status is present at all.
                                    if (jsonObject.getString("status") == "Success") {
                                        var subDomainId = ""
                                        var businessName = ""
                                        var businessLogo = ""
                                        var sso = ""
                                        var ssoUrl = ""
                                        val jsonArrayData = jsonObject.getJSONArray("data")
                                        // Only the first element of data is used. An empty array
                                        // leaves all values as empty strings, so sso is not "1"
                                        // and LoginFragment receives empty id, name and logo.
                                        if (jsonArrayData.length() > 0) {
                                            val jsonObjectData = jsonArrayData.getJSONObject(0)
                                            // getString throws when businessName or businessLogo
                                            // is missing, which ends handling in the catch with a
                                            // log. The optString reads give an empty string
                                            // instead.
                                            businessName = jsonObjectData.getString("businessName")
                                            businessLogo = jsonObjectData.getString("businessLogo")
                                            subDomainId = jsonObjectData.optString("domainId")
                                            sso = jsonObjectData.optString("sso")
                                            ssoUrl = jsonObjectData.optString("ssowebURL")
                                        }
                                        // Only the exact value "1" opens ssowebURL through an
                                        // ACTION_VIEW intent; this fragment stays on the back
                                        // stack behind the browser.
                                        if (sso == "1") {
                                            val uri = Uri.parse(ssoUrl)
                                            val intent = Intent(Intent.ACTION_VIEW, uri)
                                            mContext.startActivity(intent)
                                        } else {
                                            // These keys are what LoginFragment receives;
                                            // KEY_EMAIL is empty because no email was entered on
                                            // this path.
                                            val objBundle = Bundle()
                                            objBundle.putString("KEY_SUB_DOMAIN_ID", subDomainId)
                                            objBundle.putString("KEY_BUSINESS_NAME", businessName)
                                            objBundle.putString("KEY_BUSINESS_LOGO", businessLogo)
                                            objBundle.putString("KEY_EMAIL", "")
                                            objBundle.putBoolean("KEY_SIGN_UP", bSignUp)
                                            val objLoginFragment = LoginFragment.newInstance()
                                            objLoginFragment.arguments = objBundle

                                            // A detached fragment lands in the catch below and is
                                            // logged instead of switching screens.
                                            if (activity == null) throw NullPointerException("null cannot be cast to non-null type com.misarel.collabtic.view.activity.MainActivity")

                                            (activity as MainActivity).switchFragment(objLoginFragment, true, true)
                                        }

                                    } else {
                                        // On failure the server's "result" text is shown as a
                                        // toast, the URL field gets a red outline and both the
                                        // hint and the field shake. If "result" is missing,
                                        // getString throws and none of this feedback appears.
                                        val strError = jsonObject.getString("result")
                                        Toast.makeText(context, strError, Toast.LENGTH_LONG).show()

                                        // Each step checks view again because the response can
                                        // arrive after the fragment's view has been destroyed.
                                        if (view != null) {
                                            val editText_Roboto_Regular =
                                                view!!.findViewById<EditText_Roboto_Regular>(R.id.frag_business_login_et_url)
                                            editText_Roboto_Regular?.setBackgroundResource(R.drawable.round_rectangle_transparent_red_40)
                                        }

                                        // One Animation instance is loaded and started on both the
                                        // hint and the field, so they shake together.
                                        val shake: Animation =
                                            AnimationUtils.loadAnimation(mContext, R.anim.shake)
                                        if (view != null) {
                                            val editText_Roboto_Regular =
                                                view!!.findViewById<EditText_Roboto_Regular>(R.id.frag_business_login_et_url_hint)
                                            editText_Roboto_Regular?.startAnimation(shake)
                                        }

                                        if (view != null) {
                                            val editText_Roboto_Regular =
                                                view!!.findViewById<EditText_Roboto_Regular>(R.id.frag_business_login_et_url)
                                            editText_Roboto_Regular?.startAnimation(shake)
                                        }


                                    }
                                }
                            }
                        } catch (e: Exception) {
                            Log.e("Brightdesk", "checkDomainUrl Exception " + e)
                        }

                    }

                    // A transport failure only closes the progress and prints the stack trace; the
                    // user sees no message.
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
     * Hides the keyboard whenever the fragment leaves the foreground, including when the SSO
     * browser opens.
     */
    override fun onPause() {
        super.onPause()
        DeviceUtil.hideKeyboard1(activity)
    }


    /**
     * Shows a bottom sheet for looking up accounts by email. Its submit area is styled through
     * three states of updateFieldStyle, and submitting starts checkAccountInfo. Any exception
     * while building the sheet is printed and logged.
     */
    fun dialogDomainByEmail() {
        try {

            val dialog = BottomSheetDialog(mContext, R.style.BottomSheetDialogThemeKeyboard)
            val view = LayoutInflater.from(context).inflate(R.layout.dialog_email_domain, null)
            dialog.setContentView(view)
            dialog.show()

            DeviceUtil.hideKeyboardOnDialogStart(dialog)

            val metrics = DisplayMetrics()
            // Setting the peek height to the full screen height opens the sheet fully expanded
            // instead of half-collapsed; the guard skips this when no height is reported.
            requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
            val height = metrics.heightPixels
            if (height > 0) {
                // After setContentView, the inflated view's parent is the sheet container that
                // BottomSheetBehavior.from needs. A null parent throws into the catch.
                val parentView = view.parent
                    ?: throw NullPointerException("null cannot be cast to non-null type android.view.View")
                val bottomSheetBehavior = BottomSheetBehavior.from<View>(parentView as View)
                bottomSheetBehavior.peekHeight = height
            }

            val etEmail = view.findViewById<EditText>(R.id.dialog_email_domain_et_email)
            val rlSubmit = view.findViewById<RelativeLayout>(R.id.dialog_email_domain_rl_submit)
            val tvSubmit = view.findViewById<MyTextView_Roboto_Medium>(R.id.dialog_email_domain_tv_submit)

            // Starts in the empty state: grey, dimmed field and dimmed submit.
            updateFieldStyle(0, etEmail, tvSubmit, rlSubmit)

            etEmail.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}

                override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
                    val bEmailValid = checkEmailPattern(charSequence.toString())
                    if (charSequence.length > 0) {
                        if (bEmailValid) {
                            updateFieldStyle(2, etEmail, tvSubmit, rlSubmit)
                        } else {
                            updateFieldStyle(1, etEmail, tvSubmit, rlSubmit)
                        }
                    } else {
                        updateFieldStyle(0, etEmail, tvSubmit, rlSubmit)
                    }
                }

                override fun afterTextChanged(editable: Editable) {}
            })

            // Submit is clickable in every state and does not re-check the pattern, so whatever
            // text is present is sent. The sheet is dismissed before the request starts.
            rlSubmit.setOnClickListener {
                dialog.dismiss()
                val email_ = etEmail.text.toString()
                DeviceUtil.hideKeyboard1(activity)
                checkAccountInfo(email_)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("Brightdesk", "dialogDomainByEmail Exception " + e)
        }

    }

    /**
     * Compiles emailPattern on each call; matches() requires the whole string to fit, not just a
     * substring.
     */
    private fun checkEmailPattern(mEmail: String): Boolean {
        val p = Pattern.compile(emailPattern, Pattern.CASE_INSENSITIVE)
        val m = p.matcher(mEmail)
        return m.matches()
    }

    /**
     * Applies one of three looks: 0 is grey and half-transparent with a dim submit, 1 is a green
     * field with a dim submit, and 2 is green with a fully opaque submit. Any other value changes
     * nothing.
     */
    private fun updateFieldStyle(
        bEnableStatus: Int,
        etEmail: EditText,
        tvSubmit: MyTextView_Roboto_Medium,
        rlSubmit: RelativeLayout
    ) {
        when (bEnableStatus) {
            0 -> {
                etEmail.setBackgroundResource(R.drawable.round_rect_trans_grey87_40)
                etEmail.alpha = 0.5f
                etEmail.setCompoundDrawablesWithIntrinsicBounds(resEmailGrey, null, null, null)
                rlSubmit.background.setAlpha(50)
                tvSubmit.alpha = 0.5f
            }
            1 -> {
                etEmail.setBackgroundResource(R.drawable.round_rect_trans_green6_40)
                etEmail.alpha = 1.0f
                etEmail.setCompoundDrawablesWithIntrinsicBounds(resEmailGreen, null, null, null)
                rlSubmit.background.setAlpha(50)
                tvSubmit.alpha = 0.5f
            }
            2 -> {
                etEmail.setBackgroundResource(R.drawable.round_rect_trans_green6_40)
                etEmail.alpha = 1.0f
                etEmail.setCompoundDrawablesWithIntrinsicBounds(resEmailGreen, null, null, null)
                rlSubmit.background.setAlpha(255)
                tvSubmit.alpha = 1.0f
            }

        }
    }

    /**
     * Requests account info for the email with a fixed first argument, two empty strings and "2".
     * On "Success" it shows the domain list; otherwise it shows the server's message in an alert.
     */
    private fun checkAccountInfo(email: String) {
        var call: Call<CheckAccountInfoResponse> = mApiServiceInterface.checkAccountInfo(
            "dG9wZml4MTIz",
            "",
            "",
            email,
            "2"
        )
        CollabticApplication.showProgress(context)
        if (call != null) {
            call.enqueue(object : Callback<CheckAccountInfoResponse> {
                override fun onResponse(
                    call: Call<CheckAccountInfoResponse>,
                    response: Response<CheckAccountInfoResponse>
                ) {
                    try {
                        CollabticApplication.closeProgress()
                        if (response.isSuccessful) {
                            val objCheckAccountInfoResponse = response.body()
                            // A null body makes status null, and the String? equals returns false,
                            // so that case also goes to the alert branch.
                            if (objCheckAccountInfoResponse?.status.equals("Success")) {
                                val arrayList = ArrayList<DataInfo>()
                                // A null dataInfo leaves the list empty, and domainListDialog then
                                // shows "No Record".
                                val dataInfoList = objCheckAccountInfoResponse!!.dataInfo
                                if (dataInfoList != null) {
                                    arrayList.addAll(dataInfoList)
                                }
                                domainListDialog(arrayList)
                            } else {
                                // When message is null, the !! throws and the empty catch ends
                                // handling, so no alert appears.
                                val strMsg = objCheckAccountInfoResponse?.message
                                dialogAlert(strMsg!!)
                            }
                        }
                    } catch (e: Exception) {
                    }

                }

                // A failed call only closes the progress; the user sees nothing further.
                override fun onFailure(call: Call<CheckAccountInfoResponse>, t: Throwable) {
                    CollabticApplication.closeProgress()
                }
            })
        }
    }

    /**
     * Shows matching domains in a full-height bottom sheet with the search field and hidden view
     * removed, green "Found it!" headings and either a list or a "No Record" note. Tapping a row
     * hands its domain to LoginFragment the same way checkDomainUrl does, but without any SSO
     * check.
     */
    fun domainListDialog(dataInfoList: ArrayList<DataInfo>) {
        try {
            val dialog = BottomSheetDialog(mContext, R.style.BottomSheetDialogTheme)
            val view = LayoutInflater.from(context).inflate(R.layout.dialog_listview, null)
            dialog.setContentView(view)
            dialog.show()

            val metrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
            val height = metrics.heightPixels
            if (height > 0) {
                val parentView = view.parent
                    ?: throw NullPointerException("null cannot be cast to non-null type android.view.View")
                val bottomSheetBehavior = BottomSheetBehavior.from<View>(parentView as View)
                bottomSheetBehavior.peekHeight = height
            }

            val viewHide = view.findViewById<View>(R.id.dialog_listview_view_hide)
            val viewLine = view.findViewById<View>(R.id.dialog_listview_view_line2)
            val mListView = view.findViewById<ListView>(R.id.dialog_listview_listview)
            val tvTitle = view.findViewById<MyTextView_Roboto_Bold>(R.id.dialog_listview_tv_title)
            val tvTitle2 = view.findViewById<MyTextView_Roboto_Regular>(R.id.dialog_listview_tv_title2)
            val tvNoRecord = view.findViewById<TextView>(R.id.dialog_listview_tv_no_record)
            view.findViewById<EditText_Roboto_Regular>(R.id.dialog_listview_et_search).visibility = View.GONE
            viewHide.visibility = View.GONE
            tvTitle.setText("Found it!")
            tvTitle2.setText("Tap the URL to continue")
            tvTitle2.visibility = View.VISIBLE
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.green6))

            // With an empty list no adapter is set, so the item click listener below can never
            // fire.
            if (dataInfoList.size == 0) {
                tvNoRecord.setText("No Record")
                tvNoRecord.visibility = View.VISIBLE
            } else {
                tvNoRecord.visibility = View.GONE
                viewLine.visibility = View.VISIBLE
                mListView.adapter = DomainInfoAdapter(mContext, dataInfoList)
            }


            // Position indexes the same list given to the adapter, so a row maps to its DataInfo.
            // The lambda's view parameter shadows the inflated sheet view.
            mListView.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
                dialog.dismiss()
                val objBundle = Bundle()
                objBundle.putString("KEY_SUB_DOMAIN_ID", dataInfoList.get(position).domainId)
                objBundle.putString("KEY_BUSINESS_NAME", dataInfoList.get(position).businessName)
                objBundle.putString("KEY_BUSINESS_LOGO", dataInfoList.get(position).businessLogo)
                objBundle.putString("KEY_EMAIL", "")
                objBundle.putBoolean("KEY_SIGN_UP", bSignUp)
                val objLoginFragment = LoginFragment.newInstance()
                objLoginFragment.arguments = objBundle
                (activity as MainActivity).switchFragment(objLoginFragment, true, true)
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Shows a full-screen, untitled dialog with an error icon and the message rendered as HTML in
     * red. Back dismisses it but a tap outside does not. OK dismisses it and pops the back stack
     * immediately, leaving this screen as well.
     */
    fun dialogAlert(message: String) {
        try {
            val dialog = Dialog(mContext, R.style.Dialog)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_success)
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(false)

            val ivStatus = dialog.findViewById<ImageView>(R.id.dialog_success_iv)
            val tvTitle = dialog.findViewById<MyTextView_Roboto_Regular>(R.id.dialog_success_tv_1)
            val tvContent = dialog.findViewById<MyTextView_Roboto_Regular>(R.id.dialog_success_tv_2)
            val ivOK = dialog.findViewById<MyTextView_Roboto_Regular>(R.id.dialog_success_tv_ok)

            ivStatus.setImageResource(R.drawable.ic_domain_error_green_svg)
            tvTitle.visibility = View.VISIBLE
            // When the message fails DeviceUtil.isEmptyString, the title keeps its layout text.
            updateHtmlTextContent(tvTitle, message)
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.red3))
            ivOK.setOnClickListener {
                dialog.dismiss()

                (mContext as MainActivity).supportFragmentManager.popBackStackImmediate()
            }

            // Copies the window's current attributes and widens only width and height to
            // MATCH_PARENT, before show.
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(dialog.window!!.attributes)
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            dialog.window!!.setAttributes(layoutParams)
            dialog.show()

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Renders mContent as HTML when it passes DeviceUtil.isEmptyString, using the flags overload
     * on API 24 and above; otherwise the view's text is left unchanged.
     */
    private fun updateHtmlTextContent(tvContent: MyTextView_Roboto_Regular, mContent: String) {
        if (!DeviceUtil.isEmptyString(mContent)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvContent.setText(Html.fromHtml(mContent, Html.FROM_HTML_MODE_COMPACT))
            } else {
                tvContent.setText(Html.fromHtml(mContent))
            }
        }
    }
}
