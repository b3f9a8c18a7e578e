/*
 * A password-reset screen opened from a link that carries a user id, which onCreate reads from the
 * fragment arguments. onCreateView binds the views, reads the signed-in user id and domain id from
 * UniversalPreferences, injects the API interface and builds the presenter that posts the new
 * password. If a user is signed in, initViews asks the server to decode the link id and shows
 * either a same-account or a different-account panel; otherwise it shows the reset form directly.
 * Typing restyles the fields and refreshes the strength hint, and either send control runs
 * validataPassword, whose success callback opens a result dialog. A global-layout keyboard
 * listener is added in onCreateView and removed in onDestroyView.
 */
package com.misarel.collabtic.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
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
import com.misarel.collabtic.model.response.ChangePasswordResponse;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.presenter.OnlineUserStatusPresenter;
import com.misarel.collabtic.presenter.ResetPasswordPresenter;
import com.misarel.collabtic.presenter.TokenKeyPresenter;
import com.misarel.collabtic.presenter.listener.OnlineUserStatusListener;
import com.misarel.collabtic.presenter.listener.ResetDecodeUserIdListener;
import com.misarel.collabtic.presenter.listener.ResetPasswordListener;
import com.misarel.collabtic.presenter.listener.TokenListener;
import com.misarel.collabtic.root.CollabticApplication;
import com.misarel.collabtic.utility.DeviceUtil;
import com.misarel.collabtic.utility.ThemeChange;
import com.misarel.collabtic.view.activity.MainActivity;
import com.misarel.collabtic.view.adapter.OnKeyboardVisibilityListener;
import com.misarel.collabtic.view.customfonts.Button_Roboto_Regular;
import com.misarel.collabtic.view.customfonts.EditText_Roboto_Light;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Medium;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

public class ResetPasswordFragment extends Fragment implements OnKeyboardVisibilityListener {

    Unbinder unbinder;

    /**
     * Bundle key shared by newInstance, which writes the link user id, and onCreate, which reads
     * it back.
     */
    private static final String EXTRA_USER_ID = "EXTRA_USER_ID";

    @BindView(R.id.frag_reset_edit_Text_New_PassWord)
    EditText_Roboto_Light editTextNewPassword;

    @BindView(R.id.frag_reset_tv_pwd_alert)
    TextView tvPasswordAlert;

    @BindView(R.id.frag_reset_edit_Text_Confirm_Password)
    EditText_Roboto_Light editTextConfirmPassword;

    @BindView(R.id.frag_reset_buttonSaveClick)
    Button_Roboto_Regular btnResetPwd;

    @BindView(R.id.frag_reset_rl_send)
    RelativeLayout rlSend;

    @BindView(R.id.frag_reset_rl_sameAccount)
    RelativeLayout rlSameAccount;

    @BindView(R.id.frag_reset_rl_diffAccount)
    RelativeLayout rlDifferentAccount;

    @BindView(R.id.frag_reset_rl_resetPwd)
    RelativeLayout rlResetPassword;

    @BindView(R.id.frag_reset_rl_new_password)
    RelativeLayout rlNewPassword;

    @BindView(R.id.frag_reset_rl_confirm_password)
    RelativeLayout rlConfirmPassword;

    @BindView(R.id.frag_reset_iv_new_password_eye)
    ImageView ivNewPasswordEye;

    @BindView(R.id.frag_reset_iv_confirm_password_eye)
    ImageView ivConfirmPasswordEye;

    @BindView(R.id.frag_reset_linearLayoutPasswordChange)
    LinearLayout linearLayoutBeforeResponse;

    /**
     * Two presenters with separate callbacks: resetPasswordPresenter uses a ResetPasswordListener
     * for posting the new password, and resetPasswordPresenter2 uses a ResetDecodeUserIdListener
     * for checking who the link belongs to.
     */
    ResetPasswordPresenter resetPasswordPresenter2, resetPasswordPresenter;
    OnlineUserStatusPresenter onlineUserLogoutStatus;

    @BindView(R.id.ivBack)
    ImageView ivBack;

    @BindView(R.id.rlToolbar)
    RelativeLayout rlToolbar;

    @BindView(R.id.ivMenu)
    ImageView ivMenu;

    @BindView(R.id.tvTitle)
    MyTextView_Roboto_Regular tvTitle;

    /**
     * Filled by the application component in onCreateView; it must be set before either presenter
     * is built, because both are handed this instance.
     */
    @Inject
    IAPIServiceInterface iapiServiceInterface;

    /**
     * Set to the host activity in onCreateView and used for resources, progress, preferences and
     * dialogs in every later step.
     */
    Context context;
    View view;
    /**
     * All three start empty: mUserIdLink is filled from the arguments in onCreate, the other two
     * from preferences in onCreateView; an empty mUserIdApp means no signed-in user.
     */
    private String mUserIdLink = "", mUserIdApp = "", mDomainId = "";
    /**
     * Created in initViews before the first updateFieldStyle call, which sets them as the left
     * icon of each password field.
     */
    Drawable resPwdGreen = null, resPwdGrey = null;

    public ResetPasswordFragment() {
    }

    /**
     * Putting the id in the arguments Bundle rather than a field lets the framework restore it
     * when it recreates the fragment.
     */
    public static ResetPasswordFragment newInstance(String userId) {
        ResetPasswordFragment fragment = new ResetPasswordFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_USER_ID, userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key gives the "" default, so mUserIdLink is never null once arguments
            // exist.
            mUserIdLink = arguments.getString(EXTRA_USER_ID, "");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_reset_password, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Read on every view creation, so it reflects the latest sign-in or logout state;
        // logoutMethod removes this same key.
        mUserIdApp = (String) UniversalPreferences.getInstance().get("_SharedUserId", "");
        mDomainId = (String) UniversalPreferences.getInstance().get("_SharedPref_domainId", "");

        Log.d("Collabtic", "ResetPasswordFragment mUserIdLink " + mUserIdLink + " mUserIdApp " + mUserIdApp);

        // Injection has to come before the presenter at 183 is constructed; if no activity is
        // attached, the API field stays unset.
        if (getActivity() != null) {
            ((CollabticApplication) getActivity().getApplication()).getComponent().inject(this);
        }

        context = getActivity();

        ThemeChange.changeStatusBarColor(context, R.color.grey84);
        // With no connection the code only shows a toast and goes on building the screen and its
        // presenter.
        if (!CollabticApplication.isNetworkConnected(context)) {
            Toast.makeText(context, "" + Constants.InternetNotConnected, Toast.LENGTH_SHORT).show();
        }
            // On success the progress shown by validataPassword is closed and the server's message
            // and status go to dialogSuccessPopup; on failure only the progress is closed.
            resetPasswordPresenter = new ResetPasswordPresenter(iapiServiceInterface, new ResetPasswordListener() {

                @Override
                public void success(ChangePasswordResponse response) {
                    CollabticApplication.closeProgress();

                    dialogSuccessPopup(response.getMessage(), response.getStatus());
                }

                @Override
                public void failure() {
                    CollabticApplication.closeProgress();
                }
            });

        // Registered here because it looks up the activity's content view, which exists only once
        // the fragment is attached.
        setKeyboardVisibilityListener(this);
        initViews();
        listeners();

        return view;
    }


    private void initViews() {
        // Both drawables load the same green lock vector; the grey one is then tinted with grey83
        // using SRC_ATOP, which recolours the icon while keeping its shape.
        resPwdGreen = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_pwd_lock_green_svg, null);
        resPwdGrey = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_pwd_lock_green_svg, null);
        resPwdGrey.setColorFilter(getResources().getColor(R.color.grey83), PorterDuff.Mode.SRC_ATOP);

        rlToolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent_color));

        // Both fields start in the empty style, which also dims the send controls until the new
        // password has text.
        updateFieldStyle(1, false);
        updateFieldStyle(2, false);

        ivMenu.setVisibility(View.GONE);
        tvTitle.setText("Reset Password");

        // The cursor stays hidden until a touch or click on the field turns it on, and it is
        // hidden again when the keyboard closes.
        editTextNewPassword.setCursorVisible(false);

        // With a signed-in user the form stays hidden while the link id is decoded and compared;
        // with no signed-in user the reset form is shown at once.
        if (!DeviceUtil.isEmptyString(mUserIdApp)) {
            rlResetPassword.setVisibility(View.GONE);
            decodeUserIdAPI();
        } else {
            rlResetPassword.setVisibility(View.VISIBLE);
        }

    }

    private void listeners() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeviceUtil.hideKeyboard1(getActivity());
                getActivity().onBackPressed();
            }
        });

        editTextNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the new-password field drives the send-control dimming in updateFieldStyle,
                // so the confirm field changes only its own border and icon.
                if (s.length() == 0) {
                    updateFieldStyle(1, false);
                } else {
                    updateFieldStyle(1, true);
                }
                // Runs on every keystroke to keep the hint current; the true/false result is not
                // used here.
                validatePasswordStrength(s.toString());

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        editTextConfirmPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    updateFieldStyle(2, false);
                } else {
                    updateFieldStyle(2, true);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ivNewPasswordEye.setOnClickListener((view) -> {
            // Compares against the shared PasswordTransformationMethod instance to tell whether
            // the field is masked, then switches to plain text with the hide icon or back to
            // masked with the view icon.
            if (editTextNewPassword.getTransformationMethod().equals(PasswordTransformationMethod.getInstance())) {
                editTextNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                ivNewPasswordEye.setImageResource(R.drawable.eye_hide);
            } else {
                editTextNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                ivNewPasswordEye.setImageResource(R.drawable.eye_view);
            }
        });
        ivConfirmPasswordEye.setOnClickListener((view) -> {
            {
                // Same toggle as the new-password eye, applied to the confirm field.
                if (editTextConfirmPassword.getTransformationMethod().equals(PasswordTransformationMethod.getInstance())) {
                    editTextConfirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivConfirmPasswordEye.setImageResource(R.drawable.eye_hide);
                } else {
                    editTextConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivConfirmPasswordEye.setImageResource(R.drawable.eye_view);

                }
            }
        });

        // rlSend and btnResetPwd run the same validation; their dimming is only visual, so a tap
        // while dimmed still reaches validataPassword and its empty-field checks.
        rlSend.setOnClickListener(v -> {
            validataPassword();
        });

        btnResetPwd.setOnClickListener(v -> {
            validataPassword();
        });

    }

    /**
     * Field 1 is the new password and field 2 the confirm password; any other number changes
     * nothing. inputValue true gives the green border and lock, false the grey ones.
     */
    private void updateFieldStyle(int field, boolean inputValue) {
        if (field == 1) {
            if (inputValue) {
                rlNewPassword.setBackgroundResource(R.drawable.round_rect_grey85_green6_40);
                editTextNewPassword.setCompoundDrawablesWithIntrinsicBounds(resPwdGreen, null, null, null);
                // Background alpha 255 of 255 is fully opaque, and 50 is about one fifth, matching
                // the button's 1.0 and 0.5 view alpha.
                rlSend.getBackground().setAlpha(255);
                btnResetPwd.setAlpha(1.0f);
            } else {
                rlNewPassword.setBackgroundResource(R.drawable.round_rect_grey85_40);
                editTextNewPassword.setCompoundDrawablesWithIntrinsicBounds(resPwdGrey, null, null, null);
                rlSend.getBackground().setAlpha(50);
                btnResetPwd.setAlpha(0.5f);

            }

        } else if (field == 2) {
            if (inputValue) {
                rlConfirmPassword.setBackgroundResource(R.drawable.round_rect_grey85_green6_40);
                editTextConfirmPassword.setCompoundDrawablesWithIntrinsicBounds(resPwdGreen, null, null, null);
            } else {
                rlConfirmPassword.setBackgroundResource(R.drawable.round_rect_grey85_40);
                editTextConfirmPassword.setCompoundDrawablesWithIntrinsicBounds(resPwdGrey, null, null, null);
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // The cast assumes the host is MainActivity; its divider line and bottom bar are hidden
        // each time this screen resumes.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).viewLine.setVisibility(View.GONE);
            ((MainActivity) getActivity()).bottombar.setVisibility(View.GONE);
        }
    }


    /**
     * Returns true for a valid or empty password. Empty shows the grey password_info hint; valid
     * non-empty hides the hint; invalid shows the message from DeviceUtil.validatePasswordAlert in
     * orange with a caution icon and returns false.
     */
    private boolean validatePasswordStrength(String password) {
        tvPasswordAlert.setVisibility(View.VISIBLE);
        // The empty case shares the valid branch so a cleared field shows the neutral hint instead
        // of an error.
        if (DeviceUtil.validatePassword(password) || DeviceUtil.isEmptyString(password)) {
            tvPasswordAlert.setText(context.getResources().getString(R.string.password_info));
            tvPasswordAlert.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.grey83, null));
            tvPasswordAlert.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            if (!DeviceUtil.isEmptyString(password))
                tvPasswordAlert.setVisibility(View.GONE);
            return true;
        }
        String alert = DeviceUtil.validatePasswordAlert(context, password);
        tvPasswordAlert.setText(alert);
        tvPasswordAlert.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.orange13, null));
        tvPasswordAlert.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.ic_gts_caution_svg), null, null, null);

        return false;
    }

    /**
     * ButterKnife routes clicks from the three action texts of the result panels here, casting
     * each view to MyTextView_Roboto_Medium.
     */
    @OnClick(value = {R.id.frag_reset_change_password, R.id.frag_reset_logout, R.id.frag_reset_cancel})
    public void onTextClick(MyTextView_Roboto_Medium textView) {
        switch (textView.getId()) {
            case R.id.frag_reset_change_password:
                ((MainActivity) getActivity()).switchFragment(ChangePasswordFragment.newInstance(), true, true);
                break;
            case R.id.frag_reset_logout:
                logoutMethod();
                break;
            case R.id.frag_reset_cancel:
                getActivity().onBackPressed();
                ;
                break;

        }
    }

    /**
     * Logout first reports the user's status through logoutStatus; only an HTTP-successful reply
     * triggers the token update, the clearing of session keys and the restart of MainActivity. A
     * failed call or an unsuccessful reply leaves the user signed in.
     */
    private void logoutMethod() {
        onlineUserLogoutStatus = new OnlineUserStatusPresenter(iapiServiceInterface, new OnlineUserStatusListener() {
            @Override
            public void success(Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    // Callbacks are empty, so the outcome of the token request does not affect the
                    // logout that follows.
                    TokenKeyPresenter socketIdTask = new TokenKeyPresenter(iapiServiceInterface, new TokenListener() {
                        @Override
                        public void success() {

                        }

                        @Override
                        public void failure() {

                        }
                    });
                    // getPackageInfo can throw NameNotFoundException; any exception in this block
                    // is only printed, and the session keys below are still cleared.
                    try {
                        String token_Id = (String) UniversalPreferences.getInstance().get("shared_token_Id", "");
                        String prefTokenId = (String) UniversalPreferences.getInstance().get("Shared_Pref_Token_id", "");
                        String firebaseDeviceName = Build.MANUFACTURER + " " + Build.MODEL;
                        int versionNumber = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                        String deviceId = DeviceUtil.getDeviceId(context);
                        // Sends the stored token id with the device name, app version code, device
                        // id, domain id and a trailing 0.
                        socketIdTask.sendTokentoServer(prefTokenId, mUserIdApp, firebaseDeviceName, versionNumber, deviceId, mDomainId, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Removing these keys signs the user out, so the next onCreateView reads an
                    // empty user id.
                    UniversalPreferences.getInstance().remove("_SharedUserId");
                    UniversalPreferences.getInstance().remove("Shared_Pref_Tech_Data");
                    UniversalPreferences.getInstance().remove("SharedPref_roleId");
                    UniversalPreferences.getInstance().remove("SharedPref_TechDataName");
                    UniversalPreferences.getInstance().put("SharedPref_IntroScreen", true);
                    Intent i = new Intent(context, MainActivity.class);
                    // CLEAR_TASK together with NEW_TASK clears the whole task before the new
                    // MainActivity starts, so Back cannot return to the signed-in screens.
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(i);
                }
            }

            @Override
            public void failure() {

            }
        });

        String tech_id = (String) UniversalPreferences.getInstance().get("_SharedUserId", "");
        // This local shadows the field and rereads the domain id from preferences at the moment
        // logout runs.
        String mDomainId = (String) UniversalPreferences.getInstance().get("_SharedPref_domainId", "");

        onlineUserLogoutStatus.logoutStatus(tech_id, mDomainId);
    }

    private View keyboardParentView;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;

    /**
     * Detects the soft keyboard by measuring how much of the root view is covered, and reports
     * only changes to the given listener.
     */
    private void setKeyboardVisibilityListener(final OnKeyboardVisibilityListener onKeyboardVisibilityListener) {
        try {
            final View parentView = ((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0);
            // Kept with the listener so onDestroyView can remove exactly this registration.
            keyboardParentView = parentView;
            parentView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                private boolean alreadyOpen;
                private final int defaultKeyboardHeightDP = 100;
                // 100 dp plus 48 dp on API 21 and above gives 148 dp, leaving room for the system
                // navigation bar.
                private final int EstimatedKeyboardDP = defaultKeyboardHeightDP + (Build.VERSION.SDK_INT >= 21 ? 48 : 0);
                private final Rect rect = new Rect();

                @Override
                public void onGlobalLayout() {
                    // The keyboard counts as shown when the hidden part of the root view is at least the estimated keyboard height
                    int estimatedKeyboardHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, EstimatedKeyboardDP, parentView.getResources().getDisplayMetrics());
                    parentView.getWindowVisibleDisplayFrame(rect);
                    // Example: at density 3 the threshold is 444 px; a 2400 px root with a visible
                    // frame of 1500 px gives a difference of 900, so the keyboard counts as shown.
                    int heightDiff = parentView.getRootView().getHeight() - (rect.bottom - rect.top);
                    boolean isShown = heightDiff >= estimatedKeyboardHeight;

                    // alreadyOpen starts false, so layouts with the keyboard closed report nothing
                    // until it first opens.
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
     * Returning false lets the EditText still handle the touch itself, for focus and cursor
     * placement.
     */
    @OnTouch({R.id.frag_reset_edit_Text_New_PassWord, R.id.frag_reset_edit_Text_Confirm_Password})
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.frag_reset_edit_Text_New_PassWord:
                editTextNewPassword.setCursorVisible(true);
                break;

            case R.id.frag_reset_edit_Text_Confirm_Password:
                editTextConfirmPassword.setCursorVisible(true);
                break;
        }
        return false;
    }

    @Optional
    @OnClick(value = {R.id.frag_reset_edit_Text_New_PassWord, R.id.frag_reset_edit_Text_Confirm_Password})
    public void onClickEditText(EditText editText) {
        switch (editText.getId()) {
            case R.id.frag_reset_edit_Text_New_PassWord:
                editTextNewPassword.setCursorVisible(true);
                break;

            case R.id.frag_reset_edit_Text_Confirm_Password:
                editTextConfirmPassword.setCursorVisible(true);
                break;
        }
    }

    /**
     * Checks run in order: empty new password, empty confirm, mismatch, then strength, and the
     * first failure stops the chain. Example: "Abc1!" against "Abc2!" sets the mismatch error on
     * the confirm field and sends nothing.
     */
    public void validataPassword() {
        String newPassword = editTextNewPassword.getText().toString();
        String confirmPassword = editTextConfirmPassword.getText().toString();

        if (newPassword.isEmpty()) {
            editTextNewPassword.setError(getResources().getString(R.string.new_password));
            editTextNewPassword.requestFocus();
        } else if (confirmPassword.isEmpty()) {
            editTextConfirmPassword.setError(getResources().getString(R.string.confirm_password));
            editTextConfirmPassword.requestFocus();
        } else if (!newPassword.equals(confirmPassword)) {
            editTextConfirmPassword.setError(getResources().getString(R.string.validata_new_password));
            editTextConfirmPassword.requestFocus();
        } else {
            // Empty input cannot reach this point, so true here always means a non-empty valid
            // password.
            if (validatePasswordStrength(newPassword)) {
                CollabticApplication.showProgress(context);
                DeviceUtil.hideKeyboard1(getActivity());
                // The request goes out with the user id from the link, not the signed-in id.
                resetPasswordPresenter.postResetPassword(mUserIdLink, mDomainId, newPassword, confirmPassword);
            }
        }
    }

    /**
     * Shows progress, then sends the link id, the signed-in id and the domain id to be decoded;
     * the reply decides which result panel appears.
     */
    private void decodeUserIdAPI() {

        resetPasswordPresenter2 = new ResetPasswordPresenter(iapiServiceInterface, new ResetDecodeUserIdListener() {
            @Override
            public void success(Response<ResponseBody> response) {
                CollabticApplication.closeProgress();

                Log.d("Collabtic", "decodeUserIdAPI response " + response.toString());
                try {
                    CollabticApplication.closeProgress();

                    if (response.isSuccessful()) {
                        // The body is read as text and parsed as a JSON object; malformed JSON or
                        // a missing "userId" throws, is caught and logged, and leaves both result
                        // panels hidden.
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        if (jsonObject.has("status")) {

                            String mStatus = jsonObject.getString("status");
                            String userId = jsonObject.getString("userId");

                            Log.d("Collabtic", "decodeUserIdAPI mStatus " + mStatus + " userId " + userId);

                            // Compared case-insensitively against the signed-in id, which is
                            // non-empty here because this call is made only when mUserIdApp has a
                            // value.
                            if (mUserIdApp.equalsIgnoreCase(userId) ) {
                                rlSameAccount.setVisibility(View.VISIBLE);

                            }else{
                                rlDifferentAccount.setVisibility(View.VISIBLE);

                             }
                        }

                    }
                } catch (Exception e) {
                    Log.e("Collabtic", "decodeUserIdAPI Exception " + e);
                }
            }

            @Override
            public void failure() {
                Log.d("Collabtic", "decodeUserIdAPI failure ");
                CollabticApplication.closeProgress();

            }
        });

        CollabticApplication.showProgress(context);
        resetPasswordPresenter2.decodeUserID(mUserIdLink, mUserIdApp, mDomainId);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // Only the closing of the keyboard matters here: both cursors are hidden until the next
        // touch or click.
        if (!visible) {
            try {
                editTextNewPassword.setCursorVisible(false);
                editTextConfirmPassword.setCursorVisible(false);
            } catch (Exception e) {
                Log.e("Collabtic", "onVisibilityChanged Exception " + e);
            }
        }
    }

    private void updatePasswordStrengthView(String password) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the keyboard whenever the screen loses the foreground.
        DeviceUtil.hideKeyboard1(getActivity());
    }

    @Override
    public void onDestroyView() {
        // Removing the listener stops the activity's root view from calling into this fragment
        // after its views are gone; the null check covers the case where registration failed.
        if (keyboardParentView != null)
            keyboardParentView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
        super.onDestroyView();
    }

    /**
     * Shows a full-screen dialog with the server message; Back can cancel it but a tap outside
     * cannot.
     */
    public void dialogSuccessPopup(String msg, String status) {
        try {
            final Dialog dialog = new Dialog(context, R.style.Dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_success);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            ImageView iv = dialog.findViewById(R.id.dialog_success_iv);
            MyTextView_Roboto_Regular tv1 = dialog.findViewById(R.id.dialog_success_tv_1);
            MyTextView_Roboto_Regular tv2 = dialog.findViewById(R.id.dialog_success_tv_2);
            MyTextView_Roboto_Regular tvOk = dialog.findViewById(R.id.dialog_success_tv_ok);
            iv.setVisibility(View.GONE);
            tv1.setVisibility(View.VISIBLE);
            // The server message is rendered as HTML in the first text line while the image stays
            // hidden.
            updateHtmlTextContent(tv1, msg);
            // The OK handler runs after this try block has returned, so its exceptions are not
            // caught here.
            tvOk.setOnClickListener(v -> {
                dialog.dismiss();
                // Status "1" pops this screen and then opens BusinessFragment; for any other
                // status, tapping OK only dismisses the dialog.
                if (status.equals("1")) {
                    if (getActivity() instanceof MainActivity) {
                        MainActivity activity = (MainActivity) getActivity();
                        activity.onBackPressed();
                        activity.switchFragment(new BusinessFragment(false), true, true);
                    }
                } else if (msg.equals("New password cannot be same as old password")) {

                } else if (msg.toString().equals("Password mismatch")) {

                }

            });
            // Copies the window's current attributes and widens both dimensions to MATCH_PARENT
            // before showing.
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

    private void updateHtmlTextContent(MyTextView_Roboto_Regular textView, String value) {
        // An empty value leaves the text view's existing text unchanged.
        if (!DeviceUtil.isEmptyString(value)) {
            // API 24 and above take the flag form of fromHtml, with compact mode and line breaks
            // for div tags; older versions use the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                textView.setText(Html.fromHtml(value, Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV | Html.FROM_HTML_MODE_COMPACT));

            } else {
                textView.setText(Html.fromHtml(value));
            }
        }
    }

}
