/*
 * Shows a one-field screen where the user enters an email address and requests a password reset
 * for the subdomain passed to newInstance. onCreateView inflates the layout once and reuses that
 * view on later calls; on every call it binds views, injects the API service and runs init,
 * listeners and the keyboard listener. As the text changes, checkEmailPattern picks one of three
 * field styles. Tapping the send area with a matching address runs checkLogin, which checks
 * connectivity, validates again with the platform email pattern and enqueues the reset request. A
 * success status opens a full-screen dialog with the server's HTML message, and any other status
 * marks the field red and shakes it.
 */
package com.misarel.collabtic.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;
import butterknife.Optional;
import butterknife.Unbinder;

import com.misarel.collabtic.R;
import com.misarel.collabtic.constants.Constants;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.root.CollabticApplication;
import com.misarel.collabtic.utility.DeviceUtil;
import com.misarel.collabtic.utility.FragmentUtil;
import com.misarel.collabtic.view.activity.MainActivity;
import com.misarel.collabtic.view.adapter.OnKeyboardVisibilityListener;
import com.misarel.collabtic.view.customfonts.EditText_Roboto_Regular;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Medium;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotFragment extends Fragment  implements OnKeyboardVisibilityListener {
    /**
     * Cached root view, kept through onDestroyView so that a later onCreateView reuses it instead
     * of inflating again.
     */
    private View view;
    /**
     * Set when the cached view is reused and never cleared, so from then on onCreateAnimation
     * returns an instant animation for every transition of this instance.
     */
    boolean sDisableFragmentAnimations;
    Context mContext;
    /**
     * Trimmed address that validate writes and checkLogin reads when it builds the request.
     */
    private String email;
    /**
     * Static, so the subdomain passed to newInstance is shared by every instance and stays until
     * the next newInstance call overwrites it; onCreateView sets it again from the arguments.
     */
    static String mSubDomainId = "";
    private static final String ARG_SUB_DOMAIN_ID = "subDomainId";

    /**
     * Stores the subdomain in the static field and in the fragment arguments, so it is saved
     * with the fragment's own state.
     */
    public static ForgotFragment newInstance(String subDomainId) {
        mSubDomainId = subDomainId;
        ForgotFragment fragment = new ForgotFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SUB_DOMAIN_ID, subDomainId);
        fragment.setArguments(args);
        return fragment;
    }
    @Inject
    IAPIServiceInterface iapiServiceInterface;

    /**
     * Shows the cursor again after onVisibilityChanged hid it when the keyboard closed.
     */
    @OnClick({R.id.input_email_forgotpasswrod})
    @Optional
    public void onClickEditText(EditText editText) {
        int id = editText.getId();
        if (id == R.id.input_email_forgotpasswrod) {
            inputEmailForgotpasswrod.setCursorVisible(true);
        }
    }

    Unbinder unbinder;
    /**
     * Lowercase-only domain classes still accept uppercase because checkEmailPattern compiles this
     * with CASE_INSENSITIVE; the domain may have several dot-separated labels of letters, digits
     * or hyphens.
     */
    String emailPattern = "[a-zA-Z0-9._-]+@[a-z0-9-]+(\\.[a-z0-9-]+)*\\.[a-z]+";

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.iv_menu)
    ImageView ivMenu;

    @BindView(R.id.tv_title)
    MyTextView_Roboto_Regular tvTitle;

    @BindView(R.id.input_email_forgotpasswrod)
    EditText_Roboto_Regular inputEmailForgotpasswrod;

    @BindView(R.id.btn_reset_password)
    MyTextView_Roboto_Medium btnResetPassword;

    @BindView(R.id.frag_forgot_rl_send)
    RelativeLayout rlSend;

    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;

    Drawable resEmailGreen = null,resEmailGrey = null;

    /**
     * Remembered so that a second run of listeners can detach the old watcher from the same
     * EditText; without it, each reuse of the view would add one more watcher.
     */
    private TextWatcher emailWatcher;
    private View keyboardParentView;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView;
        // The arguments take priority over whatever a later newInstance call left in the shared
        // static field, so a restored fragment keeps its own subdomain.
        if (getArguments() != null && getArguments().containsKey(ARG_SUB_DOMAIN_ID)) {
            mSubDomainId = getArguments().getString(ARG_SUB_DOMAIN_ID);
        }
        // Second and later calls reuse the cached view, removing it from any old parent first,
        // because a view can have only one parent.
        if (view != null) {
            sDisableFragmentAnimations = true;
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null)
                parent.removeView(view);
            rootView = view;
            unbinder = ButterKnife.bind(this, view);
            mContext = getActivity();

            if (getActivity() != null) {
                ((CollabticApplication) getActivity().getApplication()).getComponent().inject(this);
            }
        } else {
            // The layout is inflated without being attached; the fragment manager adds the
            // returned view to the container.
            rootView = inflater.inflate(R.layout.fragment_forgotpasswrod, container, false);
            view = rootView;

            unbinder = ButterKnife.bind(this, view);
            mContext = getActivity();

            if (getActivity() != null) {
                ((CollabticApplication) getActivity().getApplication()).getComponent().inject(this);
            }
        }

        // init, listeners and the keyboard listener run on both paths; the text watcher is replaced
        // and the global layout listener is removed in onDestroyView, so none accumulate.
        init();
        listeners();
        setKeyboardVisibilityListener(this);
        return rootView;
    }
    /**
     * Needs bound views and an attached activity, so it may run only after ButterKnife.bind in
     * onCreateView.
     */
    private void init() {
        mContext = getActivity();
        rlToolbar.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.transparent_color));

        resEmailGreen = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.ic_email_green_svg, null);

        // The grey icon is the same green drawable with a grey83 SRC_ATOP filter, so only its
        // colour differs from the green one.
        resEmailGrey = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.ic_email_green_svg, null);
        resEmailGrey.setColorFilter(getResources().getColor(R.color.grey83), PorterDuff.Mode.SRC_ATOP);

        // Always starts in the empty style; the watcher reacts only to later edits, so a reused
        // view that still holds text keeps this style until the text changes.
        updateFieldStyle(0);

        ivMenu.setVisibility(View.GONE);
        tvTitle.setText("Forgot Password");

        ((InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        inputEmailForgotpasswrod.setCursorVisible(true);
        inputEmailForgotpasswrod.requestFocus();

    }

    private void listeners() {

        // Hides the keyboard before leaving, then hands navigation to the activity's back
        // handling.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeviceUtil.hideKeyboard1(getActivity());
                getActivity().onBackPressed();
            }
        });

        if (emailWatcher != null)
            inputEmailForgotpasswrod.removeTextChangedListener(emailWatcher);
        inputEmailForgotpasswrod.addTextChangedListener(emailWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Tests the untrimmed text, so a trailing space gives the invalid style even
                // though the send tap, which trims, would accept the address.
                boolean isEmail = checkEmailPattern(s.toString());
                if (s.length() > 0){
                    if (isEmail){
                        updateFieldStyle(2);
                    } else {
                        updateFieldStyle(1);
                    }
                } else {
                    updateFieldStyle(0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

        // Taps with empty or non-matching text do nothing and show no error; a request goes out
        // only if both this pattern and the platform pattern in validate accept the address.
        rlSend.setOnClickListener(v -> {
            String emailStr = inputEmailForgotpasswrod.getText().toString().trim();

            boolean isEmail = checkEmailPattern(emailStr);
            if (!(DeviceUtil.isEmptyString(emailStr)) && isEmail){

                DeviceUtil.hideKeyboard1(getActivity());

                checkLogin();
            }
        });
    }

    /**
     * Only style 2 makes the send area and button fully opaque; styles 1 and 2 share the green
     * border and icon, style 0 is grey, and any other number changes nothing.
     */
    private void updateFieldStyle(int style) { //0: empty, 1: invalid, 2: valid
        if (style == 2){
            // Background alpha runs from 0 to 255, so the 50 used for the dimmed styles is about a
            // fifth opaque.
            rlSend.getBackground().setAlpha(255);
            btnResetPassword.setAlpha(1f);
            inputEmailForgotpasswrod.setBackgroundResource(R.drawable.round_rect_grey85_green6_40);
            inputEmailForgotpasswrod.setCompoundDrawablesWithIntrinsicBounds(resEmailGreen, null, null, null);
        } else if (style == 0){
            rlSend.getBackground().setAlpha(50);
            btnResetPassword.setAlpha(0.5f);
            inputEmailForgotpasswrod.setBackgroundResource(R.drawable.round_rect_grey85_40);
            inputEmailForgotpasswrod.setCompoundDrawablesWithIntrinsicBounds(resEmailGrey, null, null, null);
        } else if (style == 1){
            rlSend.getBackground().setAlpha(50);
            btnResetPassword.setAlpha(0.5f);
            inputEmailForgotpasswrod.setBackgroundResource(R.drawable.round_rect_grey85_green6_40);
            inputEmailForgotpasswrod.setCompoundDrawablesWithIntrinsicBounds(resEmailGreen, null, null, null);
        }
    }

    /**
     * Watches the activity's content root on every layout pass and tells the listener about the
     * keyboard only when its open state flips.
     */
    private void setKeyboardVisibilityListener(final OnKeyboardVisibilityListener onKeyboardVisibilityListener) {
        try {
            // A missing activity or content child throws here; the catch logs it and no listener
            // is installed, so onVisibilityChanged never runs.
            final View parentView = ((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0);
            keyboardParentView = parentView;
            parentView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                private boolean alreadyOpen;
                private final int defaultKeyboardHeightDP = 100;
                // The threshold is 100 dp, plus 48 dp on Lollipop and later, giving 148 dp, which
                // at density 3.0 is 444 px.
                private final int EstimatedKeyboardDP = defaultKeyboardHeightDP + (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? 48 : 0);
                private final Rect rect = new Rect();

                @Override
                public void onGlobalLayout() {
                    int estimatedKeyboardHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, EstimatedKeyboardDP, parentView.getResources().getDisplayMetrics());
                    parentView.getWindowVisibleDisplayFrame(rect);
                    // Height not covered by the visible frame; for a 2000 px root and a 1400 px
                    // visible frame the difference is 600 px, which is over 444 px, so the
                    // keyboard counts as shown.
                    int heightDiff = parentView.getRootView().getHeight() - (rect.bottom - rect.top);
                    boolean isShown = heightDiff >= estimatedKeyboardHeight;

                    // Layout passes that don't change the state are ignored, so the callback fires
                    // once per open or close.
                    if (isShown == alreadyOpen) {
                        return;
                    }
                    alreadyOpen = isShown;
                    onKeyboardVisibilityListener.onVisibilityChanged(isShown);
                }
            });
        } catch (Exception e) {
            Log.e("Collabtic", "setKeyboardVisibilityListener Exception " + e);
        }
    }

    /**
     * Compiles the pattern on each call, and matches() needs the whole string to fit, so text with
     * surrounding spaces fails.
     */
    private boolean checkEmailPattern(String emailStr) {
        Pattern pattern = Pattern.compile(emailPattern, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(emailStr);
        return matcher.matches();
    }

    @OnTouch({R.id.input_email_forgotpasswrod})
    public boolean onTouch(View view, MotionEvent event) {
        switch (view.getId()) {
            case R.id.input_email_forgotpasswrod: {
                inputEmailForgotpasswrod.setCursorVisible(true);
                break;
            }
        }

        // Returning false leaves the touch unconsumed, so the EditText still handles focus and
        // cursor placement.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cast requires the host to be a MainActivity; its divider line and bottom bar are
        // hidden while this screen is shown.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).viewLine.setVisibility(View.GONE);
            ((MainActivity) getActivity()).bottombar.setVisibility(View.GONE);
        }

    }
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Default animations run unless this fragment has reused its view or FragmentUtil's shared
        // flag is set.
        if (!sDisableFragmentAnimations && !FragmentUtil.sDisableFragmentAnimations) {
            return super.onCreateAnimation(transit, enter, nextAnim);
        }
        FragmentUtil.sDisableFragmentAnimations = false; // Reset to false
        // An anonymous Animation with zero duration makes the transition instant.
        final Animation animation = new Animation() {
        };
        animation.setDuration(0);
        return animation;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Nulls the bound view fields; the cached root view itself is kept for reuse.
        unbinder.unbind();
        // Without this removal, the anonymous listener would keep calling into this fragment after
        // its views are unbound.
        if (keyboardParentView != null && keyboardLayoutListener != null) {
            keyboardParentView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
            keyboardLayoutListener = null;
        }
        // Detaching now lets the next onCreateView hand the same view to a new container.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null)
                parent.removeView(view);
        }
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Checks the trimmed text against the platform email pattern; on failure it sets an error on
     * the field and focuses it, and either way it leaves the trimmed text in email.
     */
    public boolean validate() {
        boolean valid = true;
        email = inputEmailForgotpasswrod.getText().toString().trim();

        if (email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            inputEmailForgotpasswrod.setError(getResources().getString(R.string.emailError));
            valid = false;
            inputEmailForgotpasswrod.requestFocus();
        } else {
            inputEmailForgotpasswrod.setError(null);
        }
        return valid;
    }
    public void checkLogin() {
        // When offline, a tap shows a toast and sends nothing.
        if(CollabticApplication.isNetworkConnected(mContext)) {
            if (validate()) {
                // Both callbacks close the progress; onResponse closes it before any parsing, so a
                // parse error cannot leave it open.
                CollabticApplication.showProgress(mContext);


                // Fixed literal sent as the first argument of the reset call.
                String Id = "dG9wZml4MTIz";

                // Uses the email stored by validate(), the trimmed field text checked on tap.
                iapiServiceInterface.resetPasswordApp(Id, "", mSubDomainId, email).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            CollabticApplication.closeProgress();
                            // A non-2xx response only closes the progress and shows nothing else.
                            if (response.isSuccessful()) {

                                JSONObject jsonObject = new JSONObject(response.body().string());
                                // Without a status key nothing happens; with one, a missing
                                // result2 makes getString throw, and the catch logs it.
                                if (jsonObject.has("status")) {
                                    String sStatus = jsonObject.getString("status");
                                    String messageStr = jsonObject.getString("result2");
                                    // The status comparison ignores case, so 'success' or
                                    // 'SUCCESS' also open the dialog, with result2 as its message.
                                    if (sStatus.equalsIgnoreCase("Success")) {
                                        dialogSuccessPopup(messageStr);

                                    } else {
                                        // Any other status gets the red border and a shake, and
                                        // the field keeps that border until the next text change
                                        // restyles it.
                                        inputEmailForgotpasswrod.setBackgroundResource(R.drawable.round_rect_grey85_red_40);
                                        Animation animShake = AnimationUtils.loadAnimation(mContext, R.anim.shake);
                                        inputEmailForgotpasswrod.startAnimation(animShake);


                                    }

                                }

                            }

                        } catch (Exception e) {
                            Log.e("Collabtic", "checkLogin Exception " + e);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // A failure closes the progress and only prints the stack trace; the user
                        // gets no message.
                        CollabticApplication.closeProgress();
                        t.printStackTrace();
                    }
                });
            }
        } else {
            Toast.makeText(mContext, "" + Constants.InternetNotConnected, Toast.LENGTH_SHORT).show();
        }
    }
    public void dialogSuccessPopup(String message) {
        try {

            // Back dismisses the dialog but a touch outside it does not; the OK text also
            // dismisses it.
            Dialog dialog = new Dialog(mContext, R.style.Dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_success);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);

            ImageView dialogSuccessIv;

            dialogSuccessIv = (ImageView) dialog.findViewById(R.id.dialog_success_iv);

            MyTextView_Roboto_Regular dialogSuccessTv1, dialogSuccessTv2, dialogSuccessTvOk;
            dialogSuccessTv1 = (MyTextView_Roboto_Regular) dialog.findViewById(R.id.dialog_success_tv_1);
            dialogSuccessTv2 = (MyTextView_Roboto_Regular) dialog.findViewById(R.id.dialog_success_tv_2);
            dialogSuccessTvOk = (MyTextView_Roboto_Regular) dialog.findViewById(R.id.dialog_success_tv_ok);

            dialogSuccessIv.setImageResource(R.drawable.ic_email_large_green_svg);

            dialogSuccessTv1.setVisibility(View.VISIBLE);
            updateHtmlTextContent(dialogSuccessTv1, message);

            dialogSuccessTvOk.setOnClickListener(v -> {
                dialog.dismiss();
            });

            // Copies the window's current attributes and widens them to fill the screen in both
            // directions.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;

            dialog.getWindow().setAttributes(lp);
            dialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Null or empty html leaves the view's text as it was; Android N and later parse it in compact
     * mode, and older versions use the one-argument call.
     */
    private void updateHtmlTextContent(MyTextView_Roboto_Regular textView, String html)
    {
        if (!DeviceUtil.isEmptyString(html)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                textView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT));
            } else {
                textView.setText(Html.fromHtml(html));
            }
        }
    }
    @Override
    public void onVisibilityChanged(boolean visible) {
        // Only the closing edge is handled: the cursor is hidden, and onClickEditText or onTouch
        // shows it again.
        if (!visible) {
            try {
                inputEmailForgotpasswrod.setCursorVisible(false);
            } catch (Exception e) {
                Log.e("Collabtic", "onVisibilityChanged Exception " + e);
            }
        }
    }
}
