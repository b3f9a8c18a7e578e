/*
 * Runs a business login screen with a signup mode, for an account chosen before this fragment
 * opens. The arguments supply the subdomain, business name, logo and a prefilled email.
 * onCreateView reuses or inflates a cached view, injects the API service and wires watchers,
 * clicks and a keyboard observer. In login mode, the first Next posts the email with step "1"; a
 * success switches mStepValue to "2" and shows the password row. The next Next logs in, stores the
 * session in UniversalPreferences, registers the FCM token and opens notifications. Signup
 * validates email, password strength and terms, then checks the user before registration.
 */
package com.misarel.collabtic.view.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;
import butterknife.Optional;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.misarel.collabtic.R;
import com.misarel.collabtic.constants.Constants;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.presenter.OnlineUserStatusPresenter;
import com.misarel.collabtic.presenter.TokenKeyPresenter;
import com.misarel.collabtic.presenter.listener.OnlineUserStatusListener;
import com.misarel.collabtic.presenter.listener.TokenListener;
import com.misarel.collabtic.root.CollabticApplication;
import com.misarel.collabtic.utility.DeviceUtil;
import com.misarel.collabtic.utility.FragmentUtil;
import com.misarel.collabtic.utility.RoundedCornersTransformation;
import com.misarel.collabtic.view.activity.MainActivity;
import com.misarel.collabtic.view.adapter.OnKeyboardVisibilityListener;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Medium;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.concurrent.Executor;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also acts as its own keyboard listener: setKeyboardVisibilityListener passes this, so
 * onVisibilityChanged receives the open and close transitions.
 */
public class LoginFragment extends Fragment implements OnKeyboardVisibilityListener{
	/** Receives the FCM token task of a LoginFragmentCompleteListener. */
	public interface LoginCallback {
		void onTokenTaskComplete(TokenKeyPresenter presenter, String firstText, String secondText, int value, String thirdText, String fourthText, Task task);
	}



	/**
	 * Replaced on every onCreateView and released in onDestroyView, so bindings always point at
	 * the current binding of the cached view.
	 */
	Unbinder unbinder;
	/**
	 * Filled by the application component in onCreateView; it must be injected before the
	 * presenter is built and before checkLogin or checkSingup make calls.
	 */
	@Inject
	IAPIServiceInterface iapiServiceInterface;
	@BindView(R.id.btn_login)
	MyTextView_Roboto_Medium btnLogin;
	@BindView(R.id.forgot_password)
	TextView txtForgotPassword;

	@OnClick({R.id.forgot_password, R.id.txt_terms_condtion})
	@Optional
	public void onClickTextView(TextView v) {
		switch (v.getId()) {
			case R.id.forgot_password:
				// Hides the keyboard first, so it does not stay open over the next fragment.
				DeviceUtil.hideKeyboard1(getActivity());
				((MainActivity) getActivity()).switchFragment(ForgotFragment.newInstance(mSubDomainId), true, true);
				break;

			case R.id.txt_terms_condtion:
				if (getActivity() != null) {
					((MainActivity)getActivity()).switchFragment(TermPolicies_Fragment.newInstance(), true, true);
				}
				break;
		}
	}
	@BindView(R.id.frag_login_tv_domain_name)
	MyTextView_Roboto_Regular tvDomainName;
	@BindView(R.id.frag_login_tv_pwd_alert)
	TextView tvPasswordAlert;
	@BindView(R.id.input_email)
	EditText inputEmail;

	/**
	 * Returning false leaves the touch unconsumed, so the EditText still takes focus and places
	 * its caret; this only restores a cursor that onVisibilityChanged hid.
	 */
	@OnTouch({R.id.input_email, R.id.input_password})
	public boolean onTouch(View v, MotionEvent event) {
		switch (v.getId()) {
			case R.id.input_email:
				inputEmail.setCursorVisible(true);
				break;

			case R.id.input_password:
				inputPassword.setCursorVisible(true);
				break;
		}
		return false;
	}

	@BindView(R.id.input_password)
	EditText inputPassword;
	@BindView(R.id.frag_login_rl_password)
	RelativeLayout rlPassword;
	@BindView(R.id.frag_login_rl_next)
	RelativeLayout rlNext;
	@BindView(R.id.frag_login_ll_term_conditions)
	LinearLayout llTermsConditions;

	@OnClick({R.id.input_email, R.id.input_password})
	@Optional
	public void onClickEditText(EditText v) {
		switch (v.getId()) {
			case R.id.input_email:
				inputEmail.setCursorVisible(true);
				break;

			case R.id.input_password:
				inputPassword.setCursorVisible(true);
				break;
		}

	}
	@BindView(R.id.frag_login_iv_logo)
	ImageView logoImage;
	@BindView(R.id.frag_login_iv_back)
	ImageView ivBack;
	@BindView(R.id.frag_login_iv_password_eye)
	ImageView ivPasswordEye;
	@BindView(R.id.cb_terms_condition)
	CheckBox cbTermsCondition;

	/**
	 * The layout listener sits on the activity's content child, which outlives this view, so it is
	 * removed here. The cached view is also detached from its parent, so the next onCreateView can
	 * attach it to a new container.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		try {
			if (keyboardParentView != null)
				keyboardParentView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
			unbinder.unbind();
			if (view != null) {
				ViewGroup parentViewGroup = (ViewGroup) view.getParent();
				if (parentViewGroup != null) {
					parentViewGroup.removeView(view);
				}
			}
		} catch (Exception e) {
			Log.e("Collabtic", "onDestroyView Exception " + e);
		}
	}
	/**
	 * Set from the step-2 reply and passed to MainActivity.apiCallforFilter.
	 */
	String loggedInUserId;
	private String email;
	private String password;
	Context mContext;
	/**
	 * Kept across view destruction; non-null means onCreateView reuses it instead of inflating
	 * again.
	 */
	private View view;
	String tokenKey;
	/**
	 * Cached FCM token from preferences; when empty, a step-2 login fetches a fresh one before
	 * sending it to the server.
	 */
	String tokenKeyNew = "";
	private String imageUrlFromServer = null;

	// Business data
	private String mEmailReceived = "";
	private String mBusinessName = "";
	private String mBusinessLogo = "";
	private String mStepValue = "1"; // "1": email step with password hidden, "2": password step
	private String mSubDomainId = "";

	/**
	 * Email returned by the step-1 reply; checkLogin sends it in place of the typed email once
	 * set, so it stays "" until step 1 succeeds.
	 */
	private String emailApi = "";
	OnlineUserStatusPresenter onlineUserStatusPresenter;

	/**
	 * Chooses signup mode: changes the title, shows terms, keeps the password row and routes Next
	 * and biometrics to checkSingup.
	 */
	boolean bSignUp = false;
	public static LoginFragment newInstance() {
		return new LoginFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Bundle.getString returns null for absent keys, so a missing key replaces the "" defaults
		// with null.
		Bundle bundle = getArguments();
		if (bundle != null) {
			mSubDomainId = bundle.getString("KEY_SUB_DOMAIN_ID");
			mBusinessName = bundle.getString("KEY_BUSINESS_NAME");
			mBusinessLogo = bundle.getString("KEY_BUSINESS_LOGO");
			mEmailReceived = bundle.getString("KEY_EMAIL");
			bSignUp = bundle.getBoolean("KEY_SIGN_UP");
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

		// A reused view already has its watchers attached, so editTextTounch runs only in the
		// inflate branch; calling it again would stack duplicate TextWatchers. The animation flag
		// suppresses the enter transition on return.
		if (view != null) {
			sDisableFragmentAnimations = true;
			final ViewGroup parent = (ViewGroup) view.getParent();
			if (parent != null) {
				parent.removeView(view);
			}
			unbinder = ButterKnife.bind(this, view);
			mContext =  getActivity();
			if (getActivity() != null) {
				((CollabticApplication) getActivity().getApplication()).getComponent().inject(this);
			}
		} else {
			view = inflater.inflate(R.layout.fragment_login, container, false);
			unbinder = ButterKnife.bind(this, view);
			mContext = getActivity();
			if (getActivity() != null) {
				((CollabticApplication) getActivity().getApplication()).getComponent().inject(this);
				editTextTounch();
			}
		}

		// Both token keys are reread on each view creation, so a token saved by an earlier login
		// is picked up here.
		tokenKey = (String) UniversalPreferences.getInstance().get("shared_token_Id","");
        tokenKeyNew = (String) UniversalPreferences.getInstance().get("Shared_Pref_Token_id","");
		// Resets the upgrade popup flag whenever the login screen is shown.
		UniversalPreferences.getInstance().put("SharedPref_UpgradePopup", false);

		// initViews must run after binding and after editTextTounch, because its setText on the
		// email field fires the email watcher that restyles the field.
		initViews();
		listeners();
		setKeyboardVisibilityListener(this);
		// The presenter is created even offline, as the network may return before the login.
		onlineUserStatusPresenter = new OnlineUserStatusPresenter(iapiServiceInterface, new OnlineUserStatusListener() {
			@Override
			public void success(Response<ResponseBody> response) {
				if (response.isSuccessful()) {

				}
			}

			@Override
			public void failure() {

			}
		});
		// Offline only shows a toast; the screen still builds, and each submit checks connectivity
		// again.
		if (!CollabticApplication.isNetworkConnected(mContext)) {
			Toast.makeText(mContext, "" + Constants.InternetNotConnected, Toast.LENGTH_SHORT).show();
		}

		return view;
	}

	/**
	 * Icons for the selected and unselected field states; the grey ones reuse the green vectors
	 * with a grey83 SRC_ATOP filter.
	 */
	Drawable resEmailGreen = null;
	Drawable resEmailGrey = null;
	Drawable resPwdGreen = null;
	Drawable resPwdGrey = null;
	private void initViews() {
		resEmailGreen = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.ic_email_green_svg, null);
		resEmailGrey = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.ic_email_green_svg, null);
		resEmailGrey.setColorFilter(getResources().getColor(R.color.grey83), PorterDuff.Mode.SRC_ATOP);

		resPwdGreen = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.ic_pwd_lock_green_svg, null);
		resPwdGrey = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.ic_pwd_lock_green_svg, null);
		resPwdGrey.setColorFilter(getResources().getColor(R.color.grey83), PorterDuff.Mode.SRC_ATOP);


		// Logo
		updateLogo();

		// Email
		if (!DeviceUtil.isEmptyString(mEmailReceived)) {
			inputEmail.setText(mEmailReceived);
			updateFieldStyle(1, true);
		} else {
			updateFieldStyle(1, false);
		}

		// Password
		// Assuming password is empty
		updateFieldStyle(2, false);

		// Forgot password
		SpannableString spannableString = new SpannableString("Forgot Password?");
		// The span covers the whole string, 0 to its length, so the full link text is underlined.
		spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
		txtForgotPassword.setText(spannableString);

		
		InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Forces the soft keyboard open so the user can type the email at once.
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
		inputEmail.setCursorVisible(true);
		inputEmail.requestFocus();
		inputEmail.setSelection(0);

		// Masked by default; the eye toggle compares against this same singleton instance to
		// detect the masked state.
		inputPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());

		
		// showHidePasswordField is not called in signup, so the password row keeps its layout
		// visibility; with a prefilled email, focus moves straight to the password.
		if (bSignUp) {
			tvDomainName.setText("Signup for "+mBusinessName+" account");
			txtForgotPassword.setVisibility(View.GONE);
			llTermsConditions.setVisibility(View.VISIBLE);
			if (!DeviceUtil.isEmptyString(mEmailReceived)) {
				inputPassword.setCursorVisible(true);
				inputPassword.requestFocus();
			}
		} else {
			tvDomainName.setText("Login to "+mBusinessName+" account");
			// With mStepValue still "1" this hides the password row until the server accepts the
			// email.
			showHidePasswordField();
			tvPasswordAlert.setVisibility(View.GONE);
			llTermsConditions.setVisibility(View.GONE);
		}
	}

	/**
	 * Type 1 styles the email field and also dims or restores Next: background alpha 50 of 255 and
	 * button alpha 0.5 when empty, 255 and 1 when filled. Type 2 styles the password row. Any
	 * other type does nothing.
	 */
	private void updateFieldStyle(int type, boolean isSelected) {
		if (type == 1) {
			if (isSelected) {
				inputEmail.setBackgroundResource(R.drawable.round_rect_grey85_green6_40);
				inputEmail.setCompoundDrawablesWithIntrinsicBounds(resEmailGreen, null, null, null);
				rlNext.getBackground().setAlpha(255);
				btnLogin.setAlpha(1f);
			} else {
				inputEmail.setBackgroundResource(R.drawable.round_rect_grey85_40);
				inputEmail.setCompoundDrawablesWithIntrinsicBounds(resEmailGrey, null, null, null);
				rlNext.getBackground().setAlpha(50);
				btnLogin.setAlpha(0.5f);
			}
		} else if (type == 2) {
			if (isSelected) {
				rlPassword.setBackgroundResource(R.drawable.round_rect_grey85_green6_40);
				inputPassword.setCompoundDrawablesWithIntrinsicBounds(resPwdGreen, null, null, null);
			} else {
				rlPassword.setBackgroundResource(R.drawable.round_rect_grey85_40);
				inputPassword.setCompoundDrawablesWithIntrinsicBounds(resPwdGrey, null, null, null);
			}
		}

	}

	/**
	 * Step 1 shows the business logo with RoundedCornersTransformation; step 2 shows the
	 * user_profile_img stored by the step-1 reply as a circle crop. An empty logo leaves the image
	 * unchanged.
	 */
	private void updateLogo() {
		if (!DeviceUtil.isEmptyString(mBusinessLogo)) {
			try {
				if (mStepValue.equalsIgnoreCase("1")) {
					Glide.with(mContext)
							.load(mBusinessLogo)
							.apply(new RequestOptions()
							.transforms(new RoundedCornersTransformation(1000, 1)))
							.into(logoImage);
				} else if (mStepValue.equalsIgnoreCase("2")) {
					Glide.with(mContext)
							.load(mBusinessLogo)
							.apply(new RequestOptions().circleCrop())
							.into(logoImage);
				}
			} catch (Exception e) {
				Log.e("Collabtic", "initViews Exception "+e);
			}
		}
	}

	/**
	 * Any step value other than "1" or "2" leaves the row as it is.
	 */
	private void showHidePasswordField() {
		if (mStepValue.equalsIgnoreCase("1")) {
			rlPassword.setVisibility(View.GONE);
		} else  if (mStepValue.equalsIgnoreCase("2")){
			rlPassword.setVisibility(View.VISIBLE);
			inputPassword.setCursorVisible(true);
			inputPassword.requestFocus();
			InputMethodManager imm = (InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
			// Reopens the keyboard for the password once the row appears.
			imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
		}
	}

	/**
	 * Attaches listeners that must be added only once per view instance, which is why onCreateView
	 * calls it only after inflating.
	 */
	private void editTextTounch() {
		inputEmail.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Clearing the email dims Next again; any character restores it.
				if (s.length() == 0) {
					updateFieldStyle(1, false);
				} else {
					updateFieldStyle(1, true);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		inputEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
			}
		});

		inputPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
			}
		});

		// Done, Search or an Enter key-down only hides the keyboard and consumes the action;
		// submitting still requires the Next row.
		inputPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				try {
					// && binds tighter than ||, so the key code and action checks form one
					// alternative to the two IME actions.
					if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (actionId == EditorInfo.IME_ACTION_DONE)
							|| event.getAction() == KeyEvent.ACTION_DOWN
							&& event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
						DeviceUtil.hideKeyboard1(getActivity());
						return true;
					}
				} catch (Exception e) {
					Log.e("Collabtic","onEditorAction Exception "+e);
				}

				return false;
			}
		});
	}

	/**
	 * Unlike editTextTounch, this runs on every onCreateView, replacing the click listeners on the
	 * reused views; the password TextWatcher is added again each time.
	 */
	private void listeners() {
		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Returns to the previous screen at once, before this click handler finishes.
				getActivity().getSupportFragmentManager().popBackStackImmediate();
			}
		});

		ivPasswordEye.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// PasswordTransformationMethod.getInstance is a shared singleton, so equality
				// means the text is currently masked.
				if (inputPassword.getTransformationMethod().equals(PasswordTransformationMethod.getInstance())) {
					inputPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
					ivPasswordEye.setImageResource(R.drawable.eye_hide);
				} else {
					inputPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
					ivPasswordEye.setImageResource(R.drawable.eye_view);
				}
			}
		});

		inputPassword.addTextChangedListener(new TextWatcher() {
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

				// Strength feedback updates on every keystroke; in login mode the alert is only
				// hidden or restyled, never made visible.
				validatePasswordStrength(s.toString());
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		// Signup requires a non-blank trimmed email before validating; login always calls
		// checkLogin, which does its own validation.
		rlNext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (bSignUp) {
					if (!DeviceUtil.isEmptyString(inputEmail.getText().toString().trim())) {
						checkSingup();
					}
				} else {
					checkLogin();
				}
			}
		});
	}

	private View keyboardParentView;
	private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;

	private void setKeyboardVisibilityListener(final OnKeyboardVisibilityListener onKeyboardVisibilityListener) {
		try {
			// Watches the first child of android.R.id.content, whose visible frame shrinks when
			// the soft keyboard opens.
			final View parentView = ((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0);
			keyboardParentView = parentView;
			parentView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
				private boolean alreadyOpen;
				private final int defaultKeyboardHeightDP = 100;
				// The threshold is 148 dp on API 21 and above, otherwise 100 dp; at density 2.0
				// that is 296 px.
				private final int EstimatedKeyboardDP = defaultKeyboardHeightDP + (Build.VERSION.SDK_INT >= 21 ? 48 : 0);
				private final Rect rect = new Rect();

				@Override
				public void onGlobalLayout() {
					int estimatedKeyboardHeight = (int) TypedValue
							.applyDimension(TypedValue.COMPLEX_UNIT_DIP, EstimatedKeyboardDP, parentView.getResources().getDisplayMetrics());
					parentView.getWindowVisibleDisplayFrame(rect);
					// Root height minus visible frame height; for example 1920 minus 1100 gives
					// 820, at least 296, so the keyboard counts as shown.
					int heightDiff = parentView.getRootView().getHeight() - (rect.bottom - rect.top);
					boolean isShown = heightDiff >= estimatedKeyboardHeight;

					// Only a change from the previous state is reported, so repeated layout passes
					// do not call the listener again.
					if (isShown == alreadyOpen) {
						// Keyboard state unchanged
					} else {
						alreadyOpen = isShown;
						onKeyboardVisibilityListener.onVisibilityChanged(isShown);
					}
				}
			});
		} catch (Exception e) {
			Log.e("Collabtic", "setKeyboardVisibilityListener Exception "+e);
		}
	}

	/**
	 * Set by onCreateView when a cached view is reused and not cleared anywhere in this class, so
	 * later transitions of this instance also skip animation.
	 */
	boolean sDisableFragmentAnimations;

	@Override
	public Animation onCreateAnimation (int transit, boolean enter, int nextAnim)
	{
		// A zero-length Animation replaces the transition. The shared FragmentUtil flag is cleared
		// here, so it affects only one transition.
		if (sDisableFragmentAnimations || FragmentUtil.sDisableFragmentAnimations) {
			FragmentUtil.sDisableFragmentAnimations = false;
			Animation a = new Animation() {};
			a.setDuration(0);
			return a;
		}
		return super.onCreateAnimation(transit, enter, nextAnim);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

	}

	/**
	 * Queries the content resolver; with no cursor it falls back to the Uri's own path, otherwise
	 * it reads the DATA column of the first row.
	 */
	private String getRealPathFromURIPath(Uri contentURI, Activity activity) {
		Cursor cursor = getActivity().getContentResolver().query(contentURI, null, null, null, null);
		if (cursor == null) {
			return contentURI.getPath();
		} else {
			cursor.moveToFirst();
			int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
			return cursor.getString(idx);
		}
	}

	/**
	 * Copies both fields into email and password for checkLogin. Step 1 only requires a non-empty
	 * email, with no format check. Step 2 also requires at least 6 password characters, so "abc12"
	 * (5) sets an error.
	 */
	public boolean validate() {
		boolean valid = true;

		email = inputEmail.getText().toString();
		password = inputPassword.getText().toString();

		if (email.isEmpty() || email.equals("")) {
			inputEmail.requestFocus();
			valid = false;
		}
		if (mStepValue.equalsIgnoreCase("2")) {
			if (password.isEmpty() || password.equals("") || password.length() < 6) {
				inputPassword.setError(getResources().getString(R.string.passwrodError));
				valid = false;
			} else {
				inputPassword.setError(null);
			}
		}
		return valid;
	}

	/**
	 * Every check runs even after one fails, so email errors, the strength alert and the terms
	 * toast can all appear from one press.
	 */
	public boolean validateSignup() {
		boolean valid = true;
		email = null;
		password = null;
		email = inputEmail.getText().toString();
		password = inputPassword.getText().toString();
		if (email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
			inputEmail.setError(getResources().getString(R.string.emailError));
			inputEmail.requestFocus();
			valid = false;
		} else {
			inputEmail.setError(null);
		}
		// The strength check is called before && so it runs, and updates the alert, even when the
		// email already failed.
		valid = validatePasswordStrength(password) && valid;

		if (!cbTermsCondition.isChecked()) {
			Toast.makeText(mContext,"Please accept Terms & Policies", Toast.LENGTH_SHORT).show();
			valid =  false;
		}
		return valid;
	}

	/**
	 * Returns true when DeviceUtil.validatePassword passes, and also for an empty string, which
	 * takes the else branch; only a non-empty failing password gets the orange caution message and
	 * returns false.
	 */
	private boolean validatePasswordStrength(String pwd) {
		boolean message = false;
		if (bSignUp)
			tvPasswordAlert.setVisibility(View.VISIBLE);
		if (!DeviceUtil.validatePassword(pwd) && !DeviceUtil.isEmptyString(pwd)) {
			String validateMsg = DeviceUtil.validatePasswordAlert(mContext, pwd);
			tvPasswordAlert.setText(validateMsg);
			tvPasswordAlert.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.orange13, null));
			tvPasswordAlert.setCompoundDrawablesRelativeWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.ic_gts_caution_svg), null, null, null);
		} else {
			tvPasswordAlert.setText(mContext.getResources().getString(R.string.password_info));
			tvPasswordAlert.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.grey83, null));
			tvPasswordAlert.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
			// A valid non-empty password hides the alert; an empty one keeps the grey info text
			// showing.
			if (!DeviceUtil.isEmptyString(pwd))
				tvPasswordAlert.setVisibility(View.GONE);
			message = true;
		}
		return  message;
	}

	public void checkLogin() {
		DeviceUtil.hideKeyboard1(getActivity());
		if (CollabticApplication.isNetworkConnected(mContext)) {
			if (validate()) {
				CollabticApplication.showProgress(mContext);
				// On the first press emailApi is still "", so the typed email is sent; after step
				// 1 the server's email is used.
				String emailLogin = this.emailApi;
				if (DeviceUtil.isEmptyString(emailLogin)) {
					emailLogin = email;
				}
				//------- network call here -----------
				Call<ResponseBody> call = iapiServiceInterface.loginApi(
						"dG9wZml4MTIz"
						, emailLogin, email, password, mStepValue, "", mSubDomainId, mBusinessName, "");

				call.enqueue(new Callback<ResponseBody>() {
					@Override
					public void onResponse(Call<ResponseBody> call,
										   final Response<ResponseBody> response) {
						try {
							// Progress is closed before parsing, so a parse exception cannot leave
							// it showing.
							CollabticApplication.closeProgress();

							if (response.isSuccessful()) {
								// The body can be read only once, so it is parsed into this single
								// JSONObject.
								JSONObject jsonObject = new JSONObject(response.body().string());


								if (jsonObject.has("status")) {
									String s = jsonObject.getString("status");
									if (s.equalsIgnoreCase("Success")) {

										if (mStepValue.equalsIgnoreCase("2")) {
											String message = jsonObject.getString("message");
											final String userId = jsonObject.getString("Userid");
											loggedInUserId = userId;
											final String domain_id = jsonObject.getString("domain_id");
											String roleId = jsonObject.getString("roleId");
											// optInt gives 0 when displayType is missing, stored
											// as the string "0".
											String displayType = "" + jsonObject.optInt("displayType");

											JSONObject jobjData = jsonObject.getJSONObject("data");
											final String business_name = jobjData.getString("business_name");

											// These keys hold the session that later screens read;
											// the password saved here uses the same key as the
											// signup path.
											UniversalPreferences.getInstance().put("_SharedUserId", userId);
											UniversalPreferences.getInstance().put("_SharedPref_domainId", domain_id);

											UniversalPreferences.getInstance().put("SharedPref_business_Name", business_name);
											UniversalPreferences.getInstance().put("_SharedPref_password", password);

											UniversalPreferences.getInstance().put("SharedPref_roleId", roleId);
											UniversalPreferences.getInstance().put("SharedPref_DisplayType", displayType);

											// Filters start loading in the background as soon as
											// the session is stored.
											FilterFragment.Companion.loadFiltersBackground(iapiServiceInterface);

											final TokenKeyPresenter tokenKeyPresenter = new TokenKeyPresenter(iapiServiceInterface, new TokenListener() {
												@Override
												public void success() {
												}

												@Override
												public void failure() {
												}
											});
											// Device id, name and version code go with the token
											// so the server can register this install.
											final String uniqueId = DeviceUtil.getDeviceId(mContext);
											final String deviceName = Build.MANUFACTURER + " " + Build.MODEL;
											final int versionNo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;

											// With no cached token, FCM is asked first and the
											// send waits for its completion; otherwise the cached
											// token is sent at once.
											if (DeviceUtil.isEmptyString(tokenKeyNew)) {
												FirebaseMessaging.getInstance().getToken()
														.addOnCompleteListener(new OnCompleteListener<String>() {
															@Override
															public void onComplete(@NonNull Task<String> task) {
																try {
																	if (!task.isSuccessful()) {
																		Log.d("Collabtic", "onComplete Fetching FCM registration token failed", task.getException());
																		// A failed fetch still reports the device, with the
																		// empty cached token, and skips the rest.
																		tokenKeyPresenter.sendTokentoServer(tokenKeyNew, userId, deviceName, versionNo, uniqueId, domain_id, 1);
																		return;
																	}

																	// Get new FCM registration token
																	tokenKey = task.getResult();

																	tokenKeyNew = tokenKey;
																	UniversalPreferences.getInstance().put("shared_token_Id", tokenKey);
																	UniversalPreferences.getInstance().put("Shared_Pref_Token_id", tokenKeyNew);

																	Log.e("Collabtic", "FCM registration token received");
																} catch (Exception e) {
																	e.printStackTrace();
																	Log.e("Collabtic", "FirebaseMessaging onComplete Exception " + task.getException());
																}

																// Runs after both a successful fetch and a caught
																// exception, sending whatever tokenKeyNew holds
																// then.
																tokenKeyPresenter.sendTokentoServer(tokenKeyNew, userId, deviceName, versionNo, uniqueId, domain_id, 1);
															}
														});
											} else {
												tokenKeyPresenter.sendTokentoServer(tokenKeyNew, userId, deviceName, versionNo, uniqueId, domain_id, 1);
											}

											// The reply can arrive after the fragment leaves its
											// activity; navigation and status calls run only while
											// it is attached.
											if (getActivity() != null) {
												onlineUserStatusPresenter.LoginStatus(userId, domain_id);
												CollabticApplication.getTooltipConfig(iapiServiceInterface, userId, domain_id, "");

												((MainActivity) getActivity()).apiCallforFilter(loggedInUserId);
												// DeviceUtil.checkDomainV2 picks which
												// NotificationFragment factory opens; both paths set
												// MainActivity.isFirst first.
												if(DeviceUtil.checkDomainV2(domain_id)){
													MainActivity.isFirst = true;
													((MainActivity) getActivity()).switchFragment(NotificationFragment.newInstance2(), true, false);

												}
												else{
													MainActivity.isFirst = true;
													((MainActivity) getActivity()).switchFragment(NotificationFragment.newInstance(), true, false);

												}

											}
										} else {
											// Step-1 success: keeps the user's image and server
											// email, moves to step 2 and reveals the password row
											// in place of a new screen.
											JSONObject jsonObjectData = jsonObject.getJSONObject("data");
											mBusinessLogo = jsonObjectData.getString("user_profile_img");
											emailApi = jsonObject.optString("Email");
											mStepValue = "2";
											btnLogin.setText("Login");
											updateLogo();
											showHidePasswordField();
											inputEmail.setBackgroundResource(R.drawable.round_rect_grey85_green6_40);
										}
									} else {
										// Server rejection shows its message; in step 1 the email
										// border turns red and shakes, while step 2 only shows the
										// toast.
										String message = jsonObject.getString("message");
										Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
										if (mStepValue.equalsIgnoreCase("1")) {
											inputEmail.setBackgroundResource(R.drawable.round_rect_grey85_red_40);
											Animation animShake = AnimationUtils.loadAnimation(mContext, R.anim.shake);
											inputEmail.startAnimation(animShake);
										}
									}
								}
							}
						} catch (Exception e) {
							Log.e("Collabtic", "checkLogin Exception " + e);
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(Call<ResponseBody> call, Throwable t) {
						Log.e("Collabtic", "checkLogin onFailure "+t.getMessage());
						CollabticApplication.closeProgress();
						t.printStackTrace();
					}
				});
			}
		} else {
			Toast.makeText(mContext, "" + Constants.InternetNotConnected, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Signup counterpart of checkLogin: validation, then a user check that leads to registration.
	 */
	public void checkSingup() {
		DeviceUtil.hideKeyboard1(getActivity());
		if (CollabticApplication.isNetworkConnected(mContext)) {
			if (validateSignup()) {
				CollabticApplication.showProgress(mContext);
				//------- network call here -----------

				Call<ResponseBody> call = iapiServiceInterface.checkValidUser(
						"dG9wZml4MTIz"
						, email, password, "", "", "", "", "2", "", mSubDomainId, mBusinessName, "","","");

				call.enqueue(new Callback<ResponseBody>() {
					@Override
					public void onResponse(Call<ResponseBody> call,
										   final Response<ResponseBody> response) {
						try {
							CollabticApplication.closeProgress();
							if (response.isSuccessful()) {
								JSONObject jsonObject = new JSONObject(response.body().string());
								if (jsonObject.has("status")) {
									String status = jsonObject.getString("status");
									String message = jsonObject.getString("message");
									if (status.equalsIgnoreCase("Success")) {
											// domain_id marks an accepted user; isNonDomain 1
											// (optInt gives 0 if absent) first shows the server's
											// message, while any other value opens registration
											// directly.
											if (jsonObject.has("domain_id")) { // Success condition
												String domainId = jsonObject.getString("domain_id");
												jsonObject.getString("status");
												int isNonDomain = jsonObject.optInt("isNonDomain");
												if (isNonDomain == 1) {
													dialogSignupAlert(message, domainId);
												} else {
													callRegisterScreen(domainId);
												}
											} else {
												Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
											}
									} else {
										Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
									}
								}
							}
						} catch (Exception e) {

						}
					}

					@Override
					public void onFailure(Call<ResponseBody> call, Throwable t) {
						CollabticApplication.closeProgress();
						t.printStackTrace();
					}
				});
			}
		} else {
			Toast.makeText(mContext, "" + Constants.InternetNotConnected, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Runs only under MainActivity; stores domain, email and password for the registration steps,
	 * then opens RegistrationStepOneFragment with the business name.
	 */
	private void callRegisterScreen(String domainId) {
		if (getActivity() instanceof MainActivity) {
			UniversalPreferences.getInstance().put("_SharedPref_domainId", domainId);
			UniversalPreferences.getInstance().put("_SharedPref_email", email);
			UniversalPreferences.getInstance().put("_SharedPref_password", password);
			((MainActivity) getActivity()).switchFragment(RegistrationStepOneFragment.newInstance(mBusinessName), true, true);
		}
	}

	/**
	 * When the keyboard closes, both cursors hide; the touch and click handlers show them again on
	 * the next tap.
	 */
	@Override
	public void onVisibilityChanged(boolean visible) {
		if (!visible) {
			try {
				inputEmail.setCursorVisible(false);
				inputPassword.setCursorVisible(false);
			} catch (Exception e) {

			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Closes the keyboard whenever the fragment pauses, including when another fragment
		// replaces it.
		DeviceUtil.hideKeyboard1(getActivity());
	}

	// Fingerprint implementation
	public boolean isHardwareAvailable(Context context) {
		// Below API 23 this is always false; otherwise only missing or unavailable hardware gives
		// false, so hardware with nothing enrolled still counts as available.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			int canAuthenticate = BiometricManager.from(context).canAuthenticate();
			if (canAuthenticate == BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE || canAuthenticate == BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE)
				return false;
			return true;
		} else
			return false;
	}

	/**
	 * True only for BIOMETRIC_SUCCESS, i.e. usable hardware with an enrolled biometric; below API
	 * 23 always false.
	 */
	public boolean hasBiometricEnrolled(Context context) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			int canAuthenticate = BiometricManager.from(context).canAuthenticate();
			if (canAuthenticate == BiometricManager.BIOMETRIC_SUCCESS)
				return true;
			return false;
		} else return false;
	}

	/**
	 * Success, error and failure all call checkLoginOrSignup, so the usual network check runs
	 * whatever the prompt outcome; the callbacks run on the main executor, where UI updates are
	 * allowed.
	 */
	private void executeBiometric() {
		Executor executor = ContextCompat.getMainExecutor(mContext);
		BiometricPrompt biometricPrompt = new BiometricPrompt(this, executor, new BiometricPrompt.AuthenticationCallback() {
			@Override
			public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
				super.onAuthenticationSucceeded(result);
				checkLoginOrSignup();
				Toast.makeText(mContext, "Success " + result, Toast.LENGTH_LONG).show();
			}

			@Override
			public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
				super.onAuthenticationError(errorCode, errString);
				checkLoginOrSignup();
				Toast.makeText(mContext, errString, Toast.LENGTH_LONG).show();
			}

			@Override
			public void onAuthenticationFailed() {
				super.onAuthenticationFailed();
				checkLoginOrSignup();
				Toast.makeText(mContext, "FAILED", Toast.LENGTH_LONG).show();
			}
		});
		// A negative button text is required by the builder when device credentials are not
		// allowed; confirmation is off, so a recognised biometric completes without an extra tap.
		BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
				.setTitle("Touch id required")
				.setDescription("Touch the touch id sensor")
				.setNegativeButtonText("Exit")
				.setConfirmationRequired(false)
				.build();
		biometricPrompt.authenticate(promptInfo);
	}

	/**
	 * Routes by bSignUp, the same way the Next row does.
	 */
	private void checkLoginOrSignup() {
		if (bSignUp) {
			checkSingup();
		} else {
			checkLogin();
		}
	}

	/*
	    Shows the server's signup message for a non-domain account; OK continues to registration
	 */
	public void dialogSignupAlert(String message, final String domainId) {
		// The dialog fills the window via MATCH_PARENT params copied from its own attributes. Back
		// cancels it without registering; only OK dismisses it and calls callRegisterScreen with
		// the domain.
		try {
			final Dialog dialogNew = new Dialog(mContext, R.style.Dialog);
			dialogNew.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialogNew.setContentView(R.layout.dialog_success);
			dialogNew.setCancelable(true);
			dialogNew.setCanceledOnTouchOutside(false);
			DeviceUtil.hideKeyboardOnDialogStart(dialogNew);
			ImageView ivDialog = dialogNew.findViewById(R.id.dialog_success_iv);
			MyTextView_Roboto_Regular tv1 = dialogNew.findViewById(R.id.dialog_success_tv_1);
			MyTextView_Roboto_Regular tv2 = dialogNew.findViewById(R.id.dialog_success_tv_2);
			MyTextView_Roboto_Regular tvOk = dialogNew.findViewById(R.id.dialog_success_tv_ok);
			ivDialog.setImageResource(R.drawable.ic_mail_error_red_svg);
			tv1.setVisibility(View.VISIBLE);
			// The server message may carry HTML markup, so it is rendered as styled text.
			updateHtmlTextContent(tv1 , message);
			tvOk.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialogNew.dismiss();
					callRegisterScreen(domainId);
				}
			});

			final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
			layoutParams.copyFrom(dialogNew.getWindow().getAttributes());
			layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
			layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
			dialogNew.getWindow().setAttributes(layoutParams);
			dialogNew.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Empty content leaves the view's text untouched; API 24 and above use FROM_HTML_MODE_COMPACT,
	 * older versions the one-argument fromHtml.
	 */
	private void updateHtmlTextContent(MyTextView_Roboto_Regular tvTagContent, String content) {
		if (!DeviceUtil.isEmptyString(content)) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				tvTagContent.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT));
			} else {
				tvTagContent.setText(Html.fromHtml(content));
			}
		}
	}
}
