/*
 * Collects the first sign-up step (first name, last name, country, an optional phone number and an
 * optional profile picture) and submits it to the server. onCreateView builds the view or reuses
 * the one it kept, binds the widgets and injects the API service. init then reads the stored email
 * and domain id, and listeners wires the text watchers, the country picker and the submit button.
 * A picture picked through the cropper is shown at once and uploaded, and the URL the server
 * returns is sent later with the registration. checkSingup validates the form, posts it, stores
 * the returned user and domain ids, registers a push token and opens MainActivity.
 */
package com.misarel.collabtic.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageView;
import com.misarel.collabtic.R;
import com.misarel.collabtic.constants.Constants;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.presenter.TokenKeyPresenter;
import com.misarel.collabtic.presenter.listener.TokenListener;
import com.misarel.collabtic.root.CollabticApplication;
import com.misarel.collabtic.utility.CircleTransform;
import com.misarel.collabtic.utility.DeviceUtil;
import com.misarel.collabtic.utility.FragmentUtil;
import com.misarel.collabtic.view.activity.MainActivity;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;
import com.google.firebase.messaging.FirebaseMessaging;
import com.squareup.picasso.Picasso;
import com.ybs.countrypicker.CountryPicker;
import com.ybs.countrypicker.CountryPickerListener;

import java.io.File;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegistrationStepOneFragment extends Fragment {

    private View view;
    Unbinder unbinder;

    /**
     * Static, so every instance shares it; newInstance writes it instead of putting it in the
     * fragment's arguments, and the most recent call decides the business name that checkSingup
     * sends.
     */
    private static String mBusinessName = "";

    @BindView(R.id.frag_register_ll_back)
    LinearLayout llBack;

    @BindView(R.id.frag_register_iv_edit)
    ImageView ivEdit;

    @BindView(R.id.frag_reg_step_email)
    MyTextView_Roboto_Regular tvEmail;

    @BindView(R.id.input_first_name)
    EditText inputFirstName;

    @BindView(R.id.input_last_name)
    EditText inputLastName;

    @BindView(R.id.input_country_code)
    MyTextView_Roboto_Regular inputCountryCode;

    @BindView(R.id.input_phone_number)
    EditText inputPhoneNumber;

    @BindView(R.id.imageCityCard)
    ImageView imageCityCard;
    /**
     * Stays null until an upload answers with status "Success"; checkSingup passes whatever it
     * holds, so a sign-up without a picture sends null here.
     */
    private String imageUrlFromServer = null;

    @BindView(R.id.frag_register_rl_signup)
    RelativeLayout rlSignup;

    @BindView(R.id.btn_login)
    MyTextView_Roboto_Regular btnLogin;

    @Inject
    IAPIServiceInterface iapiServiceInterface;

    /**
     * Filled from preferences in init and sent with both the picture upload and the registration
     * call.
     */
    String domainId = "";

    Context mContext;

    /**
     * Set only when onCreateView reuses an existing view, so onCreateAnimation returns a
     * zero-length animation instead of replaying the transition on a back-stack return.
     */
    boolean sDisableFragmentAnimations;

    /**
     * tokenKeyNew starts empty; the Firebase token listener in checkSingup fills it, and a token
     * is only fetched while it is still empty.
     */
    String mEmail = "", tokenKey = "", tokenKeyNew = "", mLastChar = " ";

    private String firstName, LastName, mPhoneNumber = "";

    String countryCode = "", countryName = "", countryDialCode = "";

    /**
     * Built once in init; each green variant is the same grey icon with a green6 tint, and
     * updateFieldStyle swaps between the two versions.
     */
    Drawable resProfileGreen = null, resProfileGrey = null, resPhoneGreen = null, resPhoneGrey = null;

    public RegistrationStepOneFragment() {
        // Required empty public constructor
    }

    /**
     * Returns a fragment with no arguments; the business name goes only into the static field,
     * which the registration call reads later.
     */
    public static RegistrationStepOneFragment newInstance(String businessName) {
        RegistrationStepOneFragment fragment = new RegistrationStepOneFragment();
        mBusinessName = businessName;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The inflated view is kept in a field across back-stack trips. A view can have only one
        // parent, so it is detached from its old container before being returned again, and
        // ButterKnife is bound to it once more because onDestroyView unbound it.
        if (view != null) {
            sDisableFragmentAnimations = true;
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null)
                parent.removeView(view);
            unbinder = ButterKnife.bind(this, view);
            mContext = getActivity();
            if (getActivity() != null)
                ((CollabticApplication) getActivity().getApplication()).getComponent().inject(this);

        } else {
            view = inflater.inflate(R.layout.fragment_registration_step1, container, false);
            unbinder = ButterKnife.bind(this, view);
            mContext = getActivity();
            if (getActivity() != null)
                ((CollabticApplication) getActivity().getApplication()).getComponent().inject(this);
        }

        // Runs on both paths; init also resets all four fields to the unselected style.
        init();
        listeners();

        return view;
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // The fragment's own flag or the shared FragmentUtil flag suppresses the animation. The
        // shared flag is cleared here so it covers a single transition, while the fragment's own
        // flag stays set once it is raised.
        if (sDisableFragmentAnimations || FragmentUtil.sDisableFragmentAnimations) {
            FragmentUtil.sDisableFragmentAnimations = false;
            Animation a = new Animation() {
            };
            a.setDuration(0);
            return a;
        }

        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases ButterKnife's references to the widgets; detaching the kept view lets the next
        // onCreateView attach it to a new container.
        unbinder.unbind();
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null)
                parent.removeView(view);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        DeviceUtil.hideKeyboard1(getActivity());
    }

    /**
     * Reacts only to the cropper's request code. On RESULT_OK it turns the cropped URI into a file
     * path and shows it as a circular thumbnail. It then uploads the file as multipart part "file"
     * with a text part "upload_test". The progress dialog opened before the upload is closed in
     * every callback path and in the outer catch.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult resultCrop = CropImage.getActivityResult(result);
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = resultCrop.getUriContent();
                if (getActivity() != null) {
                    try {
                        String imageFilepath = "";

                        imageFilepath = CollabticApplication.getFilePathFromUri(getActivity(), resultUri);

                        CollabticApplication.showProgress(mContext);
                        try {
                            Picasso.get()
                                    .load("file://" + imageFilepath)
                                    .fit().centerInside()
                                    .noFade()
                                    .error(R.drawable.profilegroup2x1)
                                    .transform(new CircleTransform())
                                    .into(imageCityCard);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Hides the edit icon once a picture has been chosen; the picture itself
                        // stays tappable through getImage.
                        ivEdit.setVisibility(View.GONE);

                        File file = new File(imageFilepath);
                        RequestBody requestFile =
                                RequestBody.create(MediaType.parse("image/*"), file);
                        MultipartBody.Part body =
                                MultipartBody.Part.createFormData("file", file.getName(), requestFile);

                        RequestBody name =
                                RequestBody.create(MediaType.parse("text/plain"), "upload_test");

                        // On a successful HTTP response, the "data" field becomes
                        // imageUrlFromServer only if "status" equals "Success" in any letter case.
                        // Any other answer leaves the previous value in place.
                        iapiServiceInterface.postImage("dG9wZml4MTIz", "", domainId, body, name).enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                try {

                                    if (response.isSuccessful()) {
                                        String responseString = response.body().string();

                                        JSONObject jObj = new JSONObject(responseString);
                                        if (jObj.has("status")
                                                && jObj.getString("status").equalsIgnoreCase("Success")) {

                                            imageUrlFromServer = jObj.getString("data");
                                        }
                                    }

                                    // Closes the dialog whether or not the status matched; the
                                    // catch closes it as well when reading the body or parsing the
                                    // JSON throws.
                                    CollabticApplication.closeProgress();

                                } catch (Exception e) {
                                    CollabticApplication.closeProgress();
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                CollabticApplication.closeProgress();
                                t.printStackTrace();
                            }
                        });

                    } catch (Exception e) {
                        CollabticApplication.closeProgress();
                        e.printStackTrace();
                    }
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = resultCrop.getError();
            }
        }
    }

    /**
     * Asks the content resolver about the URI. With no cursor it falls back to the URI's own path;
     * otherwise it returns the DATA column of the first row.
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
     * Opens the cropper with guidelines, the same as tapping the edit icon; the cropped result
     * comes back to this fragment's onActivityResult.
     */
    @OnClick(R.id.input_pp)
    public void getImage() {
        if (getContext() != null) {
            CropImage.activity()
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .start(getContext(), RegistrationStepOneFragment.this);
        }
    }

    /**
     * Copies the three text fields into firstName, LastName and mPhoneNumber, which checkSingup
     * then sends. It sets or clears an error on each field and returns false if any check fails.
     * Only the first-name field takes focus. The country passes only after the picker has set
     * countryCode; typed text does not count.
     */
    public boolean validate() {
        boolean valid = true;

        firstName = inputFirstName.getText().toString();
        LastName = inputLastName.getText().toString();
        mPhoneNumber = inputPhoneNumber.getText().toString();

        if (firstName.isEmpty()) {
            inputFirstName.requestFocus();
            inputFirstName.setError("Enter first name");
            valid = false;
        } else {
            inputFirstName.setError(null);
        }

        if (LastName.isEmpty()) {
            inputLastName.setError("Enter last name");
            valid = false;
        } else {
            inputLastName.setError(null);
        }

        if (countryCode.isEmpty()) {
            inputCountryCode.setError("Select Country");
            valid = false;
        } else {
            inputCountryCode.setError(null);
        }

        // The phone number is optional, but a given one needs at least 10 characters
        if (mPhoneNumber.isEmpty()) {
            inputPhoneNumber.setError(null);
        } else if (mPhoneNumber.length() < 10) {
            // The length includes characters added by the US formatting watcher. For example,
            // "5551234567" shown as "(555) 123-4567" counts 14 and passes, while "5551234" counts
            // 7 and fails.
            inputPhoneNumber.setError("Enter valid phone number");
            valid = false;
            return valid;
        }

        return valid;
    }

    /**
     * Reads the domain id and email saved in preferences and shows the email as read-only text;
     * both default to an empty string when missing.
     */
    private void init() {

        mContext = getActivity();

        domainId = (String) UniversalPreferences.getInstance().get("_SharedPref_domainId", "");


        mEmail = (String) UniversalPreferences.getInstance().get("_SharedPref_email", "");
        tvEmail.setText(mEmail);

        resProfileGrey = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.ic_profile_grey_svg, null);

        resProfileGreen = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.ic_profile_grey_svg, null);
        resProfileGreen.setColorFilter(getResources().getColor(R.color.green6), PorterDuff.Mode.SRC_ATOP);

        resPhoneGrey = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.ic_phone_grey_svg, null);

        resPhoneGreen = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.ic_phone_grey_svg, null);
        resPhoneGreen.setColorFilter(getResources().getColor(R.color.green6), PorterDuff.Mode.SRC_ATOP);

        // All four fields start unselected; field 1 also dims the sign-up button until a first
        // name is typed.
        updateFieldStyle(1, false);
        updateFieldStyle(2, false);
        updateFieldStyle(3, false);
        updateFieldStyle(4, false);
    }

    /**
     * Each text watcher styles its own field: empty text means unselected, any other text means
     * selected.
     */
    private void listeners() {

        llBack.setOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });

        ivEdit.setOnClickListener(v -> {
            if (getContext() != null) {
                CropImage.activity()
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .start(getContext(), RegistrationStepOneFragment.this);
            }
        });

        inputFirstName.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0)
                    updateFieldStyle(1, false);
                else
                    updateFieldStyle(1, true);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        inputLastName.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0)
                    updateFieldStyle(2, false);
                else
                    updateFieldStyle(2, true);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        inputCountryCode.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0)
                    updateFieldStyle(3, false);
                else
                    updateFieldStyle(3, true);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Registered before the styling watcher, so the phone number is reformatted to US style as
        // it is typed.
        inputPhoneNumber.addTextChangedListener(new PhoneNumberFormattingTextWatcher("US"));

        inputPhoneNumber.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.length() == 0)
                    updateFieldStyle(4, false);
                else
                    updateFieldStyle(4, true);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The picker hands back the country name, its code and its dial code, and all three are
        // sent with the registration. The field shows the code and dial code joined by a space, so
        // "US" and "+1" would show "US +1". Setting that text fires the country watcher and turns
        // field 3 green.
        inputCountryCode.setOnClickListener(v -> {
            final CountryPicker picker = CountryPicker.newInstance("Select Country");

            picker.setListener(new CountryPickerListener() {
                @Override
                public void onSelectCountry(String name, String countryCodeStr,
                                            String dialCode, int flagDrawableResID) {
                    Log.d("Collabtic", "name " + name + " code " + name
                            + " dialCode " + dialCode + " flagDrawableResID " + flagDrawableResID);

                    countryName = name;
                    countryCode = countryCodeStr;
                    countryDialCode = dialCode;

                    String phone = countryCode + " " + countryDialCode;
                    inputCountryCode.setText(phone);

                    picker.dismiss();
                }
            });

            picker.show(getActivity().getSupportFragmentManager(), "COUNTRY_PICKER");
        });

        rlSignup.setOnClickListener(v -> {
            checkSingup();
        });

    }

    /**
     * Field numbers are 1 for first name, 2 for last name, 3 for country and 4 for phone; any
     * other number changes nothing. Only field 1 also drives the sign-up button: full opacity when
     * the first name has text, otherwise background alpha 50 of 255 and text alpha 0.5. Field 3
     * uses drawable resource ids instead of the cached tinted drawables.
     */
    private void updateFieldStyle(int field, boolean selected) {

        if (field == 1) {
            if (selected) {
                inputFirstName.setBackgroundResource(R.drawable.round_rect_grey85_green6_40);
                inputFirstName.setCompoundDrawablesWithIntrinsicBounds(resProfileGreen, null, null, null);

                rlSignup.getBackground().setAlpha(255);
                btnLogin.setAlpha(1f);
            } else {
                inputFirstName.setBackgroundResource(R.drawable.round_rect_grey85_40);
                inputFirstName.setCompoundDrawablesWithIntrinsicBounds(resProfileGrey, null, null, null);

                rlSignup.getBackground().setAlpha(50);
                btnLogin.setAlpha(0.5f);
            }
        } else if (field == 2) {
            if (selected) {
                inputLastName.setBackgroundResource(R.drawable.round_rect_grey85_green6_40);
                inputLastName.setCompoundDrawablesWithIntrinsicBounds(resProfileGreen, null, null, null);
            } else {
                inputLastName.setBackgroundResource(R.drawable.round_rect_grey85_40);
                inputLastName.setCompoundDrawablesWithIntrinsicBounds(resProfileGrey, null, null, null);
            }
        } else if (field == 3) {
            if (selected) {
                inputCountryCode.setBackgroundResource(R.drawable.round_rect_grey85_green6_40);
                inputCountryCode.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_domain_green_svg,
                        0, 0, 0);
            } else {
                inputCountryCode.setBackgroundResource(R.drawable.round_rect_grey85_40);
                inputCountryCode.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_domain_grey_svg,
                        0, 0, 0);
            }
        } else if (field == 4) {
            if (selected) {
                inputPhoneNumber.setBackgroundResource(R.drawable.round_rect_grey85_green6_40);
                inputPhoneNumber.setCompoundDrawablesWithIntrinsicBounds(resPhoneGreen, null, null, null);
            } else {
                inputPhoneNumber.setBackgroundResource(R.drawable.round_rect_grey85_40);
                inputPhoneNumber.setCompoundDrawablesWithIntrinsicBounds(resPhoneGrey, null, null, null);
            }
        }

    }

    /**
     * With no network, only a toast is shown. If validate fails, nothing is sent and the field
     * errors stay visible. Otherwise the email and password are read from preferences again and
     * posted with the form fields, the uploaded picture URL, the domain id and the business name.
     * The progress dialog is closed first thing in either callback.
     */
    public void checkSingup() {
        if (CollabticApplication.isNetworkConnected(mContext)) {
            if (validate()) {
                CollabticApplication.showProgress(mContext);

                mEmail = (String) UniversalPreferences.getInstance().get("_SharedPref_email", "");
                String password = (String) UniversalPreferences.getInstance().get("_SharedPref_password", "");

                iapiServiceInterface.checkValidUser("dG9wZml4MTIz", mEmail, password, firstName,
                        LastName, imageUrlFromServer, mPhoneNumber, "3", "", domainId, mBusinessName,
                        countryName, countryCode, countryDialCode).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {

                            CollabticApplication.closeProgress();
                            if (response.isSuccessful()) {
                                String responseString = response.body().string();

                                JSONObject jObj = new JSONObject(responseString);
                                if (jObj.has("status")) {
                                    String status = jObj.getString("status");
                                    // A status of "Success" in any letter case, or "1", counts as
                                    // success. A missing "Userid" or "domain_id" throws, and the
                                    // outer catch then skips the token step and the navigation.
                                    // The returned domain id replaces the stored one, and the
                                    // business name is stored only when the response has one.
                                    if (status.equalsIgnoreCase("Success") || status.equalsIgnoreCase("1")) {

                                        String userIds = jObj.getString("Userid");
                                        String domain_id = jObj.getString("domain_id");
                                        if (jObj.has("business_name")) {
                                            String businessName = jObj.getString("business_name");
                                            UniversalPreferences.getInstance().put("SharedPref_business_Name", businessName);
                                        }
                                        UniversalPreferences.getInstance().put("_SharedUserId", userIds);
                                        UniversalPreferences.getInstance().put("_SharedPref_domainId", domain_id);

                                        try {
                                            // Both listener callbacks are empty, so the outcome of
                                            // sending the token does not affect what happens next.
                                            TokenKeyPresenter tokenKeyPresenter = new TokenKeyPresenter(iapiServiceInterface, new TokenListener() {
                                                @Override
                                                public void success() {

                                                }

                                                @Override
                                                public void failure() {

                                                }
                                            });

                                            String mManufacturerWithModel = Build.MANUFACTURER + " " + Build.MODEL;
                                            // The integer versionCode from the package info is
                                            // what the token call reports as the app version.
                                            int mAppVersion = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;

                                            // Fetching the token runs asynchronously. When it
                                            // succeeds, the listener stores the token in both
                                            // fields and under two preference keys; when it fails,
                                            // it only logs and returns.
                                            if (DeviceUtil.isEmptyString(tokenKeyNew)) {
                                                FirebaseMessaging.getInstance().getToken()
                                                        .addOnCompleteListener(task -> {
                                                            try {
                                                                if (!task.isSuccessful()) {
                                                                    Log.d("Collabtic",
                                                                            "onComplete Fetching FCM registration token failed", task.getException());
                                                                    return;
                                                                }

                                                                // Get new FCM registration token
                                                                tokenKey = task.getResult();
                                                                tokenKeyNew = tokenKey;

                                                                UniversalPreferences.getInstance().put("shared_token_Id", tokenKey);
                                                                UniversalPreferences.getInstance().put("Shared_Pref_Token_id", tokenKeyNew);
                                                                Log.e("Collabtic", tokenKey);
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                                Log.e("Collabtic", "FirebaseMessaging onComplete Exception " + task.getException());
                                                            }

                                                        });
                                            }

                                            String deviceId = DeviceUtil.getDeviceId(mContext);

                                            // The final argument 1 is passed as given to the
                                            // presenter.
                                            tokenKeyPresenter.sendTokentoServer(tokenKeyNew, userIds,
                                                    mManufacturerWithModel, mAppVersion, deviceId, domain_id, 1);
                                        } catch (Exception exception) {
                                        }

                                        // Starts MainActivity only while the fragment is still
                                        // attached; this fragment's activity is not finished here.
                                        if (getActivity() != null) {
                                            Intent intRegister = new Intent(getActivity(), MainActivity.class);
                                            getActivity().startActivity(intRegister);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // A network failure closes the dialog and only logs the error; the user
                        // gets no message and the form stays as it was.
                        CollabticApplication.closeProgress();
                        t.printStackTrace();
                    }
                });
            }
        } else
            Toast.makeText(mContext, "" + Constants.InternetNotConnected, Toast.LENGTH_SHORT).show();
    }
}
