/*
 * Shows a form for changing the signed-in user's password and sends the request through
 * ChangePasswordPresenter. onCreateView binds the views, injects the API service, reads the user
 * and domain ids from UniversalPreferences and builds the presenter. It also watches the
 * new-password field to show strength hints. Save runs validataPassword, which checks the fields
 * in a fixed order before showing progress and posting. The presenter callbacks close that
 * progress, and a dialog reports the server message. On success the user's cached tables and
 * preferences are cleared and MainActivity restarts as a fresh task.
 */
package com.misarel.collabtic.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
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
import com.misarel.collabtic.database.AppDatabase;
import com.misarel.collabtic.database.DatabaseRunner;
import com.misarel.collabtic.model.response.ChangePasswordResponse;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.presenter.ChangePasswordPresenter;
import com.misarel.collabtic.presenter.listener.ChangePasswordListener;
import com.misarel.collabtic.root.CollabticApplication;
import com.misarel.collabtic.utility.DeviceUtil;
import com.misarel.collabtic.view.activity.MainActivity;
import com.misarel.collabtic.view.adapter.OnKeyboardVisibilityListener;
import com.misarel.collabtic.view.customfonts.Button_Roboto_Regular;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Light;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;

import javax.inject.Inject;

public class ChangePasswordFragment extends Fragment implements TextWatcher , OnKeyboardVisibilityListener{

    @BindView(R.id.buttonResponseOk)
    Button_Roboto_Regular button_roboto_regular_Ok;

    @BindView(R.id.linearLayoutPasswordChange)
    RelativeLayout rlBeforeResponse ;

    @BindView(R.id.linearLayout_Change_Password_Response)
    LinearLayout linearLayoutResponse;

    @BindView(R.id.textViewChangePasswordResult)
    MyTextView_Roboto_Light textView_Response_Item;

    @BindView(R.id.frag_change_password_iv_cancel)
    ImageView ivClose;

    @BindView(R.id.frag_change_tv_pwd_alert)
    TextView tvPasswordAlert;

    @BindView(R.id.editTextOldPassword)
    EditText editTextOldPassword;

    @BindView(R.id.edit_Text_Confirm_Password)
    EditText editTextConfirmPassword;

    @BindView(R.id.edit_Text_New_PassWord)
    EditText editTextNewPassword;


    /**
     * Created at view creation whether or not a network is connected; validataPassword checks
     * connectivity before using it.
     */
    ChangePasswordPresenter changePasswordPresenter;
    Unbinder unbinder;
    Context context;

    View view ;
    /**
     * Starts empty and is replaced in onCreateView by the stored domain id; it is sent with the
     * change request.
     */
    String domainId = "";
    /**
     * Read from preferences in onCreateView and passed to the presenter as the user to update.
     */
    String mUserId;
    String user_Password;

    @Inject
    IAPIServiceInterface iapiServiceInterface;

    public static ChangePasswordFragment newInstance() {
        ChangePasswordFragment changePassword = new ChangePasswordFragment();
        return changePassword;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_change_password, container, false);
        // Views must be bound before anything below touches the EditTexts or the text views.
        unbinder = ButterKnife.bind(this, view);
        // Injection has to come before the presenter is built, because the presenter takes
        // iapiServiceInterface. Without an activity the field stays null.
        if (getActivity() != null) {
            ((CollabticApplication) getActivity().getApplication()).getComponent().inject(this);
        }

        // If a key is missing, its value falls back to "" rather than null.
        mUserId = (String) UniversalPreferences.getInstance().get("_SharedUserId", "");
        domainId = (String) UniversalPreferences.getInstance().get("_SharedPref_domainId", "");
        user_Password = (String) UniversalPreferences.getInstance().get("_SharedPref_password", "");

        context = getActivity();
        // The presenter is created even offline. Both callbacks close the progress shown in
        // validataPassword, so every request path must end in one of them.
        changePasswordPresenter = new ChangePasswordPresenter(iapiServiceInterface, new ChangePasswordListener() {
            @Override
            public void success(ChangePasswordResponse changePasswordResponse) {

                CollabticApplication.closeProgress();
                // Shows the server message and status; whether OK then leaves the screen depends
                // on that status.
                dialogSuccessPopup(changePasswordResponse.getMessage(), changePasswordResponse.getStatus());

            }

            @Override
            public void failure() {

                CollabticApplication.closeProgress();
            }
        });
        // Offline, the user only gets a toast here; the form still works, and validataPassword
        // checks the network again before posting.
        if (!CollabticApplication.isNetworkConnected(getActivity())) {

            Toast.makeText(context, "" + Constants.InternetNotConnected, Toast.LENGTH_SHORT).show();

        }

        // Only the new-password field drives the strength hint; the old and confirm fields have no
        // watcher.
        editTextNewPassword.addTextChangedListener(this);

        // Decides from the response text's exact wording. Either error message hides the response
        // panel and brings the form back, the success message restarts into MainActivity, and any
        // other text does nothing.
        button_roboto_regular_Ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (textView_Response_Item.getText().toString().equals("New password cannot be same as old password")) {
                    linearLayoutResponse.setVisibility(View.GONE);
                    rlBeforeResponse.setVisibility(View.VISIBLE);
                } else if (textView_Response_Item.getText().toString().equals("Password mismatch")) {
                    linearLayoutResponse.setVisibility(View.GONE);
                    rlBeforeResponse.setVisibility(View.VISIBLE);
                }
                else if (textView_Response_Item.getText().toString().equals("Success! Your password has been reset.")) {
                    callMainActivity();
                }


            }
        });

        // Registers on the activity's content view; onDestroyView removes it again.
        setKeyboardVisibilityListener(this);
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Forces the soft keyboard open so the user can type into the old-password field straight
        // away.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        editTextOldPassword.setCursorVisible(true);
        editTextOldPassword.requestFocus();
        return view;
    }

    /**
     * Assumes the host is MainActivity, since the cast fails for any other activity. It hides the
     * activity's divider line and bottom bar while this screen is showing.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            ((MainActivity) getActivity()).viewLine.setVisibility(View.GONE);
            ((MainActivity) getActivity()).bottombar.setVisibility(View.GONE);
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Recomputes the hint on each edit, so it always reflects the whole current text.
        validatePasswordStrength(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private void updatePasswordStrengthView(String password) {


    }

    /**
     * Shows the orange caution text only for a non-empty password that DeviceUtil rejects, and
     * returns false. Otherwise it shows the grey info text with no icon and returns true. For a
     * non-empty valid password the hint is then hidden. For an empty one, such as after clearing
     * the field, the info text stays visible. validataPassword also uses the return value to stop
     * weak passwords.
     */
    private boolean validatePasswordStrength(String password) {
        tvPasswordAlert.setVisibility(View.VISIBLE);
        if (!DeviceUtil.validatePassword(password) && !DeviceUtil.isEmptyString(password)) {
            String passwordAlert = DeviceUtil.validatePasswordAlert(context, password);
            tvPasswordAlert.setText(passwordAlert);
            tvPasswordAlert.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.orange13, null));
            tvPasswordAlert.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.ic_gts_caution_svg), null, null, null);

            return false;
        } else {
            tvPasswordAlert.setText(context.getResources().getString(R.string.password_info));
            tvPasswordAlert.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.grey83, null));
            tvPasswordAlert.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            if (!DeviceUtil.isEmptyString(password))
                tvPasswordAlert.setVisibility(View.GONE);
            return true;
        }
    }

    @OnClick({R.id.frag_change_password_iv_cancel})
    public void CloseClick(ImageView frag_edit_channel_iv_cross) {
        if (getActivity() != null) {
            // Closing works like the back key, so the activity's back handling decides where the
            // user goes.
            getActivity().onBackPressed();
        }
    }

    @OnClick({R.id.buttonSaveClick})
    public void onButtonClick(AppCompatButton button) {

        switch (button.getId()) {

            case R.id.buttonSaveClick:
                // Hides the keyboard first so the error popups and the progress are not covered.
                DeviceUtil.hideKeyboard1(getActivity());
                validataPassword();
                break;
        }
    }

    /**
     * Kept so onDestroyView can detach the same listener from the same view.
     */
    private View keyboardParentView;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;

    private void setKeyboardVisibilityListener(final OnKeyboardVisibilityListener onKeyboardVisibilityListener) {
        try {
            // Any failure, such as getActivity() being null, is caught below and only logged, and
            // keyboard tracking is then off.
            final View parentView = ((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0);
            keyboardParentView = parentView;
            parentView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                private final int defaultKeyboardHeightDP = 100;
                // The threshold is 100 dp, plus 48 dp on Lollipop and later; 148 dp is 296 px at a
                // density of 2.0.
                private final int EstimatedKeyboardDP = defaultKeyboardHeightDP + (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? 48 : 0);
                private final Rect rect = new Rect();
                private boolean alreadyOpen;

                @Override
                public void onGlobalLayout() {
                    int estimatedKeyboardHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, EstimatedKeyboardDP, parentView.getResources().getDisplayMetrics());
                    parentView.getWindowVisibleDisplayFrame(rect);
                    // The keyboard's height is estimated as the root height minus the visible
                    // frame. For example, 1920 − 1100 = 820 px, which is at least 296, so it
                    // counts as shown.
                    int heightDiff = parentView.getRootView().getHeight() - (rect.bottom - rect.top);
                    boolean isShown = heightDiff >= estimatedKeyboardHeight;

                    // The listener is told only about changes, not about every layout pass.
                    if (isShown == alreadyOpen) {
                        return;
                    }
                    alreadyOpen = isShown;
                    onKeyboardVisibilityListener.onVisibilityChanged(isShown);
                }
            });
        } catch (Exception exp) {

            Log.e("Collabtic", "setKeyboardVisibilityListener Exception " + exp);
        }
    }

    /**
     * Shows the cursor of whichever field was touched, undoing onVisibilityChanged hiding it.
     */
    @OnTouch({R.id.editTextOldPassword, R.id.edit_Text_Confirm_Password, R.id.edit_Text_New_PassWord})
    public boolean onTouch(View v, MotionEvent event) {

        switch (v.getId()) {

            case R.id.editTextOldPassword:
                editTextOldPassword.setCursorVisible(true);
                break;

            case R.id.edit_Text_Confirm_Password:
                editTextConfirmPassword.setCursorVisible(true);
                break;

            case R.id.edit_Text_New_PassWord:
                editTextNewPassword.setCursorVisible(true);
                break;


        }
        // Returning false lets the touch go on to the EditText's own handling, so focus and cursor
        // placement still work.
        return false;
    }


    @Optional
    @OnClick({R.id.editTextOldPassword, R.id.edit_Text_Confirm_Password, R.id.edit_Text_New_PassWord})
    public void onClickEditText(EditText editText) {

        switch (editText.getId()) {

            case R.id.editTextOldPassword:
                editTextOldPassword.setCursorVisible(true);
                break;

            case R.id.edit_Text_Confirm_Password:
                editTextConfirmPassword.setCursorVisible(true);
                break;

            case R.id.edit_Text_New_PassWord:
                editTextNewPassword.setCursorVisible(true);
                break;


        }


    }

    /**
     * The checks run in order and stop at the first that fails. All three fields empty marks all
     * three with errors. Then it checks an empty old password, an empty new one, an empty
     * confirmation, and a mismatch between the new password and its confirmation. Only a matching
     * pair reaches the strength check and then the network check.
     */
    public void validataPassword() {

        String Old_password = editTextOldPassword.getText().toString();
        String Password = editTextNewPassword.getText().toString();
        String ConfirmPassword = editTextConfirmPassword.getText().toString();

        if (Old_password.isEmpty() && Password.isEmpty() && ConfirmPassword.isEmpty()) {

            editTextOldPassword.setError("" + getResources().getString(R.string.old_password));
            editTextNewPassword.setError("" + getResources().getString(R.string.new_password));
            editTextConfirmPassword.setError("" + getResources().getString(R.string.confirm_password));
            editTextOldPassword.requestFocus();
        } else if (Old_password.isEmpty()) {

            editTextOldPassword.setError("" + getResources().getString(R.string.old_password));
            editTextOldPassword.requestFocus();
        } else if (Password.isEmpty()) {

            editTextNewPassword.setError("" + getResources().getString(R.string.new_password));
            editTextNewPassword.requestFocus();
        } else if (ConfirmPassword.isEmpty()) {

            editTextConfirmPassword.setError("" + getResources().getString(R.string.confirm_password));
            editTextConfirmPassword.requestFocus();
        } else if (!Password.equals(ConfirmPassword)) {

            editTextConfirmPassword.setError("" + getResources().getString(R.string.validata_new_password));
            editTextConfirmPassword.requestFocus();
        } else if (Password.equals(ConfirmPassword)) {


            // A weak password stops here; the caution hint set by validatePasswordStrength is the
            // only feedback.
            if (validatePasswordStrength(Password)) {

                if (CollabticApplication.isNetworkConnected(context)) {
                    // This progress is closed only by the presenter's success or failure callback.
                    CollabticApplication.showProgress(context);
                    changePasswordPresenter.postChangePassword(mUserId, domainId, Old_password, Password);
                } else {
                    Toast.makeText(context, "" + Constants.InternetNotConnected, Toast.LENGTH_SHORT).show();
                }
            }

        }
    }

    /**
     * Reuses the login-success layout, hiding two of its text views and putting the message in the
     * URL view. Any exception while building the dialog is printed, and no popup is shown.
     */
    public void dialogSuccessPopup(String message, String status) {

        try {

            Dialog dialog = new Dialog(context, R.style.Dialog);

            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.dialog_login_success);

            dialog.setCancelable(true);
            // Back dismisses the dialog, but outside taps do not. Dismissing with back skips the
            // OK handler, so the restart does not happen.
            dialog.setCanceledOnTouchOutside(false);


            MyTextView_Roboto_Regular tv_found = (MyTextView_Roboto_Regular) dialog.findViewById(R.id.dialog_login_tv_found);
            MyTextView_Roboto_Regular tv_comp_url = (MyTextView_Roboto_Regular) dialog.findViewById(R.id.dialog_login_tv_url);
            MyTextView_Roboto_Regular tv_comp_domain = (MyTextView_Roboto_Regular) dialog.findViewById(R.id.dialog_login_tv_domain);
            MyTextView_Roboto_Regular tv_Ok = (MyTextView_Roboto_Regular) dialog.findViewById(R.id.dialog_login_tv_ok);

            tv_found.setVisibility(View.GONE);

            tv_comp_domain.setVisibility(View.GONE);
            tv_comp_url.setText(message);

            tv_Ok.setOnClickListener(v -> {
                dialog.dismiss();
                // The status is compared ignoring case, so "SUCCESS" also restarts, while any
                // other status just closes the dialog.
                if (status.equalsIgnoreCase("Success"))
                    callMainActivity();
            });
            dialog.show();

        } catch (Exception Ex) {
            Ex.printStackTrace();
        }
    }

    /**
     * Logs the user out locally after a password change. It queues the clearing of the cached
     * tables, removes the user's preferences, sets the intro-screen flag, and restarts
     * MainActivity.
     */
    private void callMainActivity() {

        try{
            Log.d("Collabtic", "callMainActivity Exception ");

            // The table clears are handed to DatabaseRunner, so they are not run on this thread
            // here.
            DatabaseRunner.INSTANCE.post(() -> {
                AppDatabase db = AppDatabase.Companion.getInstance();
                db.getWorkStreamDao().deleteAll();
                db.getMyStuffDataDao().deleteAll();
                db.getThreadReplyDao().deleteAll();
                db.getWorkStreamChatDao().deleteAll();
                db.getEscalationChatDao().deleteAll();
                db.getNewThreadDraftDao().deleteAll();
                db.getGroupMessageDao().deleteAll();
                db.getGroupMessageListDao().deleteAll();
                db.getProfanityDao().deleteAll();
            });

            UniversalPreferences.getInstance().remove("_SharedUserId");
            UniversalPreferences.getInstance().remove("Shared_Pref_Tech_Data");
            UniversalPreferences.getInstance().remove("SharedPref_roleId");
            UniversalPreferences.getInstance().remove("SharedPref_TechDataName");
            // Set to true so the restarted activity reads the intro-screen flag as set.
            UniversalPreferences.getInstance().put("SharedPref_IntroScreen", true);

            Intent i = new Intent(context, MainActivity.class);
            // CLEAR_TASK together with NEW_TASK ends the current task, so back cannot return to
            // this screen after the restart.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);

        }catch(Exception e){

            Log.e("Collabtic", "callMainActivity Exception " + e);
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the keyboard, which was forced open in onCreateView, from staying up after this
        // screen is left.
        DeviceUtil.hideKeyboard1(getActivity());
    }

    @Override
    public void onDestroyView() {
        // The listener is on the activity's content view, which outlives this fragment's views.
        // Without removal it would keep calling onVisibilityChanged after the views are gone.
        if (keyboardParentView != null)
            keyboardParentView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
        super.onDestroyView();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // Only closing is handled: all cursors are hidden, and a touch or click shows the cursor
        // again for one field.
        if (!visible) {
            try{
                editTextOldPassword.setCursorVisible(false);
                editTextNewPassword.setCursorVisible(false);
                editTextConfirmPassword.setCursorVisible(false);

            }catch (Exception e){
                Log.e("Collabtic", "onVisibilityChanged Exception " + e);

            }
        }

    }


}
