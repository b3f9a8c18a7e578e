/*
 * Shows one user's profile (name, badge, availability, personal and business details, follower
 * counts and follow lists) and lets the signed-in user edit their own details, stage name and
 * picture. The user shown is held in the static userId set by the factory methods; onCreateView
 * falls back to the signed-in id from preferences, then runs init, listeners and three network
 * loads. getProfileValues fills each read-only text view and its matching edit field from one
 * response, getProfileFollowers sets counts and the follow or unfollow button, and
 * getFollowingFollowersList stores the lists the bottom sheet shows. Edits swap views between read
 * and edit mode, send the edit fields, and reload the profile when a reply arrives. Comparing
 * userId with mUserId, ignoring case, decides whether the edit, crop and follow controls apply.
 */
package com.misarel.collabtic.view.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageView;
import com.misarel.collabtic.R;
import com.misarel.collabtic.model.response.profile.ProfileFollowerResponse;
import com.misarel.collabtic.model.response.profile.ProfileFollowerResponseData;
import com.misarel.collabtic.model.response.profile.ProfileImageResponse;
import com.misarel.collabtic.model.response.profile.ProfileResponse;
import com.misarel.collabtic.model.response.profile.ProfileResponseData;
import com.misarel.collabtic.model.response.profile.ProfileUserDetails;
import com.misarel.collabtic.model.response.profile.StageNameUpdateResponse;
import com.misarel.collabtic.model.response.userFollowingFollower.Follower;
import com.misarel.collabtic.model.response.userFollowingFollower.Following;
import com.misarel.collabtic.model.response.userFollowingFollower.FollowingFollowerResponse;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.presenter.ProfileFollowPresenter;
import com.misarel.collabtic.presenter.ProfileImagePresenter;
import com.misarel.collabtic.presenter.ProfileStageNameUpdatePresenter;
import com.misarel.collabtic.presenter.PushNotificationPresenter;
import com.misarel.collabtic.presenter.listener.ProfileFollowListener;
import com.misarel.collabtic.presenter.listener.ProfileImageListener;
import com.misarel.collabtic.presenter.listener.ProfileStageNameUpdateListener;
import com.misarel.collabtic.presenter.listener.PushNotificationListener;
import com.misarel.collabtic.root.CollabticApplication;
import com.misarel.collabtic.utility.CircleTransform;
import com.misarel.collabtic.utility.DeviceUtil;
import com.misarel.collabtic.utility.FragmentUtil;
import com.misarel.collabtic.view.activity.MainActivity;
import com.misarel.collabtic.view.adapter.FollowerAdapter;
import com.misarel.collabtic.view.adapter.FollowingAdapter;
import com.misarel.collabtic.view.customfonts.EditText_Roboto_Regular;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileFragment extends Fragment {
    /**
     * Static, so it is shared by every instance. The back-key listener in onResume and the close
     * layout in LayoutClick both read it to choose between finishing the host activity and
     * ordinary back navigation.
     */
    static boolean bFinish;
    @BindView(R.id.user_profile_name)
    MyTextView_Roboto_Regular textView_PrfileName;
    @BindView(R.id.badge_status_name_profile)
    MyTextView_Roboto_Regular textView_BadgeName;
    @BindView(R.id.imageView_Profile_BagdgeImage)
    ImageView imageViewBadgeImage;
    @BindView(R.id.textView_Personal_NoInformation)
    MyTextView_Roboto_Regular textView_Personal_Empty;
    @BindView(R.id.textView_Profile_First_Name)
    MyTextView_Roboto_Regular textView_Profile_First_Name;
    @BindView(R.id.linearLayoutFirstName)
    LinearLayout linearLayoutFirst_Name;
    @BindView(R.id.et_Profile_First_Name)
    EditText_Roboto_Regular et_Profile_First_Name;
    @BindView(R.id.textView_Profile_Last_Name)
    MyTextView_Roboto_Regular textView_Profile_Last_Name;
    @BindView(R.id.linearLayoutLastName)
    LinearLayout linearLayoutLastName;
    @BindView(R.id.et_Profile_Last_Name)
    EditText_Roboto_Regular et_Profile_Last_Name;
    @BindView(R.id.textView_Profile_Personal_Email)
    MyTextView_Roboto_Regular textView_Profile_Email;
    @BindView(R.id.linearLayout_personalal_email)
    LinearLayout linearLayoutEmail;
    @BindView(R.id.textView_Profile_location_City)
    MyTextView_Roboto_Regular textView_Location_City;
    @BindView(R.id.textView_Profile_location_State)
    MyTextView_Roboto_Regular textView_Location_State;
    @BindView(R.id.linearLayoutLocation)
    LinearLayout linearLayoutLocation;
    @BindView(R.id.et_Profile_location_City)
    EditText_Roboto_Regular et_Profile_Location_City;
    @BindView(R.id.et_Profile_location_State)
    EditText_Roboto_Regular et_Profile_Location_State;
    @BindView(R.id.textView_Profile_pincode)
    MyTextView_Roboto_Regular textView_zipCode;
    @BindView(R.id.linearLayoutZipcode)
    LinearLayout linearLayoutZipCode;
    @BindView(R.id.et_Profile_pincode)
    EditText_Roboto_Regular et_Profile_zipCode;
    @BindView(R.id.textView_Profile_contact_number)
    MyTextView_Roboto_Regular textView_Phone;
    @BindView(R.id.linearLayoutPhoneNumber)
    LinearLayout linearLayoutPhone;
    @BindView(R.id.et_Profile_contact_number)
    EditText_Roboto_Regular et_Profile_Phone;
    @BindView(R.id.linearLayout_Profile_Close)
    LinearLayout linearLayoutClose;
    @BindView(R.id.imageView_Profile_Online_Status)
    ImageView imageViewProfileStatusUpdate;
    @BindView(R.id.imageViewProfileIcon)
    ImageView imageViewProfile;
    @BindView(R.id.textViewFollowerCount)
    MyTextView_Roboto_Regular myTextView_Follower_Count;
    @BindView(R.id.textViewNoInformationAdded)
    MyTextView_Roboto_Regular textView_Empty;
    @BindView(R.id.textView_business_Tile)
    MyTextView_Roboto_Regular textView_Business_Title;
    @BindView(R.id.textView_profile_business_mail)
    MyTextView_Roboto_Regular textView_Business_Email;
    @BindView(R.id.textView_profile_business_city)
    MyTextView_Roboto_Regular textView_business_city;
    @BindView(R.id.textView_profile_business_state)
    MyTextView_Roboto_Regular textView_business_state;
    @BindView(R.id.textViewFollowingCount)
    MyTextView_Roboto_Regular myTextView_FollowingCount;
    @BindView(R.id.linearLayoutFollow)
    LinearLayout linearLayoutFollow;
    @BindView(R.id.linearLayoutUNFollow)
    LinearLayout linearLayoutUnFollow;
    @BindView(R.id.linearLayoutBusinessinfo)
    LinearLayout linearLayoutBusinessInfo;
    @BindView(R.id.linearLayoutBusinessName)
    LinearLayout linearLayoutBusinessName;
    @BindView(R.id.linearLayoutBusinessTitle)
    LinearLayout linearLayoutBusinessTitle;
    @BindView(R.id.linearLayoutBusinessEmail)
    LinearLayout linearLayoutBusinessEmail;
    @BindView(R.id.linearLayoutBusinessLocation)
    LinearLayout linearLayoutBusinessLocation;
    @BindView(R.id.linearLayoutCertifications)
    LinearLayout linearLayoutCertification;
    @BindView(R.id.linearLayoutExpertise)
    LinearLayout linearLayoutExpertise;
    @BindView(R.id.linearLayoutSocialLinks)
    LinearLayout linearLayoutSocialLinks;
    @BindView(R.id.et_business_name)
    EditText et_business_name;
    @BindView(R.id.et_business_title)
    EditText et_business_title;
    @BindView(R.id.et_business_email)
    EditText et_business_email;
    @BindView(R.id.et_business_city)
    EditText et_business_city;
    @BindView(R.id.et_business_state)
    EditText et_business_state;
    @BindView(R.id.et_business_zip_code)
    EditText et_business_zip_code;
    @BindView(R.id.et_business_address_one)
    EditText et_business_address_one;
    @BindView(R.id.et_business_address_two)
    EditText et_business_address_two;
    @BindView(R.id.textView_profile_business_address_one)
    MyTextView_Roboto_Regular myTextView_Business_Address_One;
    @BindView(R.id.textView_profile_business_Address_Two)
    MyTextView_Roboto_Regular myTextView_Business_Address_Two;
    @BindView(R.id.textView_profile_business_zip_code)
    MyTextView_Roboto_Regular myTextView_Business_ZipCode;
    @BindView(R.id.linearLayoutBusiness_Address_One)
    LinearLayout linearLayout_Business_AddressOne;
    @BindView(R.id.linearLayoutBusiness_Address_Two)
    LinearLayout linearLayout_Business_AddressTwo;
    @BindView(R.id.linearLayoutBusinessZipCode)
    LinearLayout linearLayout_Business_ZipCode;
    @BindView(R.id.textView__business_Name)
    MyTextView_Roboto_Regular textView_Business_Name;
    @BindView(R.id.imageViewEditProfileIcon)
    ImageView imageViewEditProfileIcon;
    @BindView(R.id.linearLayoutEditProfile)
    LinearLayout linearLayoutEditProfile;
    /**
     * Filled by the application component's inject call in onCreateView; every request in this
     * class goes through it, so it must not be used before that call.
     */
    @Inject
    IAPIServiceInterface iapiServiceInterface;


    /**
     * Holds the body of the latest profile response; it is replaced on each successful
     * getProfileValues reply.
     */
    ProfileResponseData profileResponseData;
    /**
     * Holds the data of the latest followers response; getProfileFollowers replaces it and reads
     * the user details out of it.
     */
    ProfileFollowerResponseData profileFollowerResponseData;
    /**
     * Built in onCreateView; its success callback reloads the profile, the counts and both follow
     * lists so the follow button and numbers match the new state.
     */
    ProfileFollowPresenter profileFollowPresenter;
    /**
     * User details from the latest followers response: the counts, the follow flag and the badge
     * image.
     */
    ProfileUserDetails profileUserDetails;
    ProfileStageNameUpdateListener profileStageNameUpdateListener;

    /**
     * Kept so onDestroyView can detach this exact view from its parent.
     */
    private View view;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    boolean sDisableFragmentAnimations;
    /**
     * The host activity, captured in onCreateView; the dialog, toasts, progress and network checks
     * all use it.
     */
    Context context;


    /**
     * Controls the bottom sheet that lists following or followers. init creates it and listeners
     * attaches a callback to it, so init must run first.
     */
    BottomSheetBehavior<View> behavior;


    /**
     * Root of the bottom sheet; BottomSheetBehavior.from in init needs it to be a child of a
     * coordinator layout with a bottom sheet behavior.
     */
    @BindView(R.id.llBottomFollowingFollower)
    View llBottomFollowingFollower;
    @BindView(R.id.rvFollowingFollower)
    RecyclerView rvFollowingFollower;
    @BindView(R.id.tvFollowingLabel)
    TextView tvFollowingLabel;
    @BindView(R.id.tvFollowerLabel)
    TextView tvFollowerLabel;

    /**
     * Factory for the signed-in user's own profile. userId and bFinish are static, so calling any
     * factory changes them for every live instance, not just the new one.
     */
    public static ProfileFragment newInstance() {
        ProfileFragment fragment;
        fragment = new ProfileFragment();
        // newInstance and newInstance2 differ only in the global appVersion they leave on the
        // application; both clear userId so that the own profile opens.
        CollabticApplication.appVersion = 1;
        ProfileFragment.userId = "";
        // Back and close follow normal navigation for this instance.
        bFinish = false;
        return fragment;
    }

    /**
     * Same as newInstance except for the global appVersion it leaves on the application.
     */
    public static ProfileFragment newInstance2() {
        ProfileFragment fragment;
        fragment = new ProfileFragment();
        CollabticApplication.appVersion = 2;
        ProfileFragment.userId = "";
        bFinish = false;
        return fragment;
    }

    /**
     * Opens the given user's profile inside ordinary back navigation. A null or empty id still
     * falls back to the signed-in user in onCreateView.
     */
    public static ProfileFragment newInstanceProfileId(String userId) {
        ProfileFragment fragment;
        fragment = new ProfileFragment();
        ProfileFragment.userId = userId;
        bFinish = false;
        return fragment;
    }

    // Back and close finish the hosting activity
    public static ProfileFragment newSingleInstance(String userId) {
        ProfileFragment fragment;
        fragment = new ProfileFragment();
        ProfileFragment.userId = userId;
        // bFinish is static and is set to true only here; the other factories set it back to
        // false, so back and close finish the activity only for a single-instance profile.
        bFinish = true;
        return fragment;
    }

    /**
     * The stage-name popup. It is kept in a field so the update listener created inside
     * editProfile can dismiss it.
     */
    Dialog dialog;
    /**
     * Username from the last profile load, used to prefill the popup's edit box; it stays null
     * until getProfileValues succeeds.
     */
    String StageName;

    /**
     * Builds and shows the popup for changing the stage name. Tapping update sends the typed text
     * through the stage-name presenter; success hides the status text, reloads profile and counts
     * and closes the popup, while failure leaves the popup open. The window is sized to a fraction
     * of the screen; any exception while building it is only printed.
     */
    public void editProfile() {
        try {
            dialog = new Dialog(context, R.style.Dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.item_edit_profile_name_popup);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Not cancelable by back or an outside tap; only the close icon or a successful update
            // dismisses it.
            dialog.setCancelable(false);

            // Stored in a field so the listener's success callback can hide it again.
            textView_Changed = dialog.findViewById(R.id.textViewStageNameChanged);
            EditText_Roboto_Regular editTextProfileStageName = dialog.findViewById(R.id.editTextProfileStageName);
            ImageView imageViewProfileEditClose = dialog.findViewById(R.id.imageViewProfileEditClose);
            Button buttonUpdate = dialog.findViewById(R.id.buttonUpdate);

            editTextProfileStageName.setText(StageName);

            // A new presenter is built on each call, so each popup has its own listener bound to
            // the current dialog field.
            ProfileStageNameUpdatePresenter profileStageNameUpdatePresenter = new ProfileStageNameUpdatePresenter(iapiServiceInterface, new ProfileStageNameUpdateListener() {
                @Override
                public void succes(StageNameUpdateResponse stageNameUpdateResponse) {
                    textView_Changed.setVisibility(View.GONE);
                    getProfileValues();
                    getProfileFollowers();
                    dialog.dismiss();
                }

                // Nothing happens on failure: the popup stays open and the status text stays
                // visible.
                @Override
                public void failure(String message) {

                }
            });

            buttonUpdate.setOnClickListener((view -> {
                // Checked on each tap, so the request is sent only while a network is available.
                if (CollabticApplication.isNetworkConnected(context)) {
                    // Made visible as the update is sent and hidden only by the success callback.
                    textView_Changed.setVisibility(View.VISIBLE);
                    final String stageName = editTextProfileStageName.getText().toString();
                    // The typed text is sent as it is, including an empty string. userId equals
                    // mUserId here, since LayoutClick opens this popup only for the signed-in
                    // user's profile.
                    profileStageNameUpdatePresenter.update(stageName, userId, mDomainId);
                } else {
                    Toast.makeText(context, "Please check your internet connection!", Toast.LENGTH_SHORT).show();
                }
            }));


            imageViewProfileEditClose.setOnClickListener(v -> dialog.dismiss());

            // Copies the current window attributes so only the width and height change.
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(Objects.requireNonNull(dialog.getWindow()).getAttributes());
            // Example: on a 1080 by 2340 pixel screen the popup is 756 pixels wide (1080 × 0.70)
            // and 819 pixels high (2340 × 0.35); the int cast drops any fraction.
            int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.70);
            int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.35);
            layoutParams.width = width;
            layoutParams.height = height;
            dialog.getWindow().setAttributes(layoutParams);

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Either "follow" or "unfollow", set by getProfileFollowers from the follow flag. It stays
     * null until that response arrives and is passed to the follow presenter by both follow
     * layouts.
     */
    String actionFollow;
    /**
     * The signed-in user's id read from preferences, or an empty string when none is stored.
     */
    String mUserId;
    /**
     * Domain id from preferences, sent with every request; an empty string when none is stored.
     */
    String mDomainId;
    /**
     * Id of the profile shown. It is static, so the factory methods can set it before the fragment
     * is created, and every instance shares it.
     */
    static String userId;
    MyTextView_Roboto_Regular textView_Changed;

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflates the layout, binds views, injects the service, resolves the ids, then builds the
        // follow presenter and starts loading. The steps run only while the fragment has an
        // activity; otherwise the bound view is returned with no data loaded.
        view = inflater.inflate(R.layout.fragment_profile, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Null when the fragment is not attached, in which case the guarded block below is
        // skipped.
        context = getActivity();

        if (getActivity() != null) {
            ((CollabticApplication) getActivity().getApplication()).getComponent().inject(this);
            mUserId = UniversalPreferences.getInstance().get("_SharedUserId", "");
            mDomainId = UniversalPreferences.getInstance().get("_SharedPref_domainId", "");
            // Without a given profile, show the signed-in user's own profile
            if (userId == null || userId.equalsIgnoreCase(""))
                ProfileFragment.userId = mUserId;


            // Must exist before any follow tap, since LayoutClick calls it directly.
            profileFollowPresenter = new ProfileFollowPresenter(iapiServiceInterface, new ProfileFollowListener() {
                @Override
                public void success() {
                    getProfileValues();
                    getProfileFollowers();
                    getFollowingFollowersList();
                }

                @Override
                public void failure(String message) {

                }

            });

            // init creates the bottom sheet behavior that listeners attaches a callback to, so
            // this order is required.
            init();
            listeners();
            // The three requests run in parallel; the first two each show a progress indicator and
            // close it in their own callbacks.
            getProfileValues();
            getProfileFollowers();
            getFollowingFollowersList();
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Casts the host to MainActivity to hide its line and bottom bar, so the host must be a
        // MainActivity.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).viewLine.setVisibility(View.GONE);
            ((MainActivity) getActivity()).bottombar.setVisibility(View.GONE);
        }
        try {
            if (getView() == null) {
                return;
            }

            // The root view must be focusable in touch mode and hold focus to receive key events
            // through the listener below.
            getView().setFocusableInTouchMode(true);
            getView().requestFocus();
            getView().setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Reacts only to the release of the back key. It finishes the activity when
                    // bFinish is set; returning false lets the event continue, so without bFinish
                    // ordinary back handling runs.
                    if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                        if (getActivity() != null) {
                            if (bFinish) {
                                getActivity().finish();
                            }
                        }
                    }
                    return false;
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Sets up the bottom sheet and shows the edit icons only when the profile shown belongs to the
     * signed-in user.
     */
    private void init() {
        // Following Follower Init
        behavior = BottomSheetBehavior.from(llBottomFollowingFollower);
        Log.d("Acme", "init mUserId " + mUserId + " userId " + userId);


        // Ids are compared ignoring case. onCreateView already replaced an empty or null userId
        // with mUserId, so the own profile matches here.
        if (!mUserId.equalsIgnoreCase(userId))
            imageViewEditProfileIcon.setVisibility(View.GONE);
        else
            imageViewEditProfileIcon.setVisibility(View.VISIBLE);

        // edit Visibility
        if (userId.equalsIgnoreCase(mUserId)) {
            imageViewEditProfileIcon.setVisibility(View.VISIBLE);
            ivEditProfileInfo.setVisibility(View.VISIBLE);
            ivEditBusinessInfo.setVisibility(View.VISIBLE);
        } else {
            imageViewEditProfileIcon.setVisibility(View.GONE);
            ivEditProfileInfo.setVisibility(View.GONE);
            ivEditBusinessInfo.setVisibility(View.GONE);
        }
    }


    /**
     * Wires the follow labels, the two section edit icons, the shared update and cancel buttons,
     * and the bottom sheet's close behaviour.
     */
    private void listeners() {
        // Following Follower Click Listeners
        tvFollowingLabel.setOnClickListener(view -> {
            showFollowingPopup();
        });

        tvFollowerLabel.setOnClickListener(view -> {
            showFollowerPopup();
        });

        // bProfileEdit records which section is being edited, because the update button is shared;
        // hiding the other pencil keeps one section in edit mode at a time.
        ivEditProfileInfo.setOnClickListener(view -> {
            bProfileEdit = true;
            ivEditBusinessInfo.setVisibility(View.GONE);
            profileInfoEditable(true);
        });

        ivEditBusinessInfo.setOnClickListener(view -> {
            bProfileEdit = false;
            ivEditProfileInfo.setVisibility(View.GONE);
            businessInfoEditable(true);
        });

        // Both sections go back to read mode before the request; leaving edit mode hides every
        // row, and the response to the update restores the non-empty rows through
        // getProfileValues.
        btnUpdateBusinessInfo.setOnClickListener(view -> {
            profileInfoEditable(false);
            businessInfoEditable(false);
            if (bProfileEdit)
                updateProfileInfo();
            else
                updateBusinessInfo();
        });

        // Discards typed edits: getProfileValues refills the edit fields and rows from the server.
        // The pencils come back only on the signed-in user's profile.
        btnCancelBusinessInfo.setOnClickListener(view -> {
            profileInfoEditable(false);
            businessInfoEditable(false);
            if (userId.equalsIgnoreCase(mUserId)) {
                imageViewEditProfileIcon.setVisibility(View.VISIBLE);
                ivEditProfileInfo.setVisibility(View.VISIBLE);
                ivEditBusinessInfo.setVisibility(View.VISIBLE);
            }
            getProfileValues();
        });

        // Hides the dim overlay once the sheet collapses, whether by the close icon or by a drag.
        // The popup methods show the overlay when they expand the sheet.
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED)
                    llDim.setVisibility(View.GONE);
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });

        // Collapsing here also hides the overlay through the callback above.
        ivClose.setOnClickListener(view -> {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        });
    }

    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.tvDialogTitle)
    TextView tvDialogTitle;
    @BindView(R.id.llDim)
    LinearLayout llDim;

    /**
     * Shows the following list in the bottom sheet. It uses followingList from the last
     * getFollowingFollowersList reply and does nothing while that list is empty; a new layout
     * manager and adapter are set on each tap, and the adapter also gets the sheet behavior.
     */
    private void showFollowingPopup() {
        if (followingList.size() > 0) {
            llDim.setVisibility(View.VISIBLE);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

            tvDialogTitle.setText("Following");

            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
            rvFollowingFollower.setLayoutManager(mLayoutManager);
            FollowingAdapter followingAdapter = new FollowingAdapter(context, behavior, followingList);
            rvFollowingFollower.setAdapter(followingAdapter);
        }
    }

    /**
     * Mirror of showFollowingPopup for followerList, with its own title and adapter.
     */
    private void showFollowerPopup() {
        if (followerList.size() > 0) {
            llDim.setVisibility(View.VISIBLE);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

            tvDialogTitle.setText("Follower");

            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
            rvFollowingFollower.setLayoutManager(mLayoutManager);
            FollowerAdapter followerAdapter = new FollowerAdapter(context, behavior, followerList);
            rvFollowingFollower.setAdapter(followerAdapter);
        }
    }

    @BindView(R.id.ivEditProfileInfo)
    ImageView ivEditProfileInfo;
    @BindView(R.id.ivEditBusinessInfo)
    ImageView ivEditBusinessInfo;

    @BindView(R.id.btnUpdateBusinessInfo)
    TextView btnUpdateBusinessInfo;
    @BindView(R.id.btnCancelBusinessInfo)
    TextView btnCancelBusinessInfo;

    /**
     * Swaps the personal section between read and edit mode by flipping each row, text view and
     * edit field. Example with set true: the name, location, zip and phone rows, their edit fields
     * and the update and cancel buttons become visible, the text views and the pencil are hidden,
     * and the email row is hidden.
     */
    private void profileInfoEditable(boolean set) {
        linearLayoutFirst_Name.setVisibility(set ? View.VISIBLE : View.GONE);
        linearLayoutLastName.setVisibility(set ? View.VISIBLE : View.GONE);
        linearLayoutLocation.setVisibility(set ? View.VISIBLE : View.GONE);
        linearLayoutZipCode.setVisibility(set ? View.VISIBLE : View.GONE);
        linearLayoutPhone.setVisibility(set ? View.VISIBLE : View.GONE);

        // City and state have separate text views but share the location row.
        textView_Profile_First_Name.setVisibility(set ? View.GONE : View.VISIBLE);
        textView_Profile_Last_Name.setVisibility(set ? View.GONE : View.VISIBLE);
        textView_Location_City.setVisibility(set ? View.GONE : View.VISIBLE);
        textView_Location_State.setVisibility(set ? View.GONE : View.VISIBLE);
        textView_zipCode.setVisibility(set ? View.GONE : View.VISIBLE);
        textView_Phone.setVisibility(set ? View.GONE : View.VISIBLE);

        // Email has no edit field here, so its row appears only in read mode and only when the
        // shown email text is non-empty.
        if ((!set) && (!DeviceUtil.isEmptyString(textView_Profile_Email.getText().toString())))
            linearLayoutEmail.setVisibility(View.VISIBLE);
        else
            linearLayoutEmail.setVisibility(View.GONE);

        et_Profile_First_Name.setVisibility(set ? View.VISIBLE : View.GONE);
        et_Profile_Last_Name.setVisibility(set ? View.VISIBLE : View.GONE);
        et_Profile_Location_City.setVisibility(set ? View.VISIBLE : View.GONE);
        et_Profile_Location_State.setVisibility(set ? View.VISIBLE : View.GONE);
        et_Profile_zipCode.setVisibility(set ? View.VISIBLE : View.GONE);
        et_Profile_Phone.setVisibility(set ? View.VISIBLE : View.GONE);

        ivEditProfileInfo.setVisibility(set ? View.GONE : View.VISIBLE);

        // These buttons are shared with the business section; the update and cancel handlers call
        // both editable methods with false, so the buttons end hidden.
        btnUpdateBusinessInfo.setVisibility(set ? View.VISIBLE : View.GONE);
        btnCancelBusinessInfo.setVisibility(set ? View.VISIBLE : View.GONE);
    }


    /**
     * Business counterpart of profileInfoEditable; business city and state share the location row,
     * and address lines and zip each have their own row.
     */
    private void businessInfoEditable(boolean set) {
        linearLayoutBusinessName.setVisibility(set ? View.VISIBLE : View.GONE);
        linearLayoutBusinessTitle.setVisibility(set ? View.VISIBLE : View.GONE);
        linearLayoutBusinessEmail.setVisibility(set ? View.VISIBLE : View.GONE);
        linearLayout_Business_ZipCode.setVisibility(set ? View.VISIBLE : View.GONE);
        linearLayout_Business_AddressOne.setVisibility(set ? View.VISIBLE : View.GONE);
        linearLayout_Business_AddressTwo.setVisibility(set ? View.VISIBLE : View.GONE);
        linearLayoutBusinessLocation.setVisibility(set ? View.VISIBLE : View.GONE);

        textView_Business_Name.setVisibility(set ? View.GONE : View.VISIBLE);
        textView_Business_Title.setVisibility(set ? View.GONE : View.VISIBLE);
        textView_Business_Email.setVisibility(set ? View.GONE : View.VISIBLE);
        myTextView_Business_ZipCode.setVisibility(set ? View.GONE : View.VISIBLE);
        myTextView_Business_Address_One.setVisibility(set ? View.GONE : View.VISIBLE);
        myTextView_Business_Address_Two.setVisibility(set ? View.GONE : View.VISIBLE);
        textView_business_city.setVisibility(set ? View.GONE : View.VISIBLE);
        textView_business_state.setVisibility(set ? View.GONE : View.VISIBLE);

        et_business_name.setVisibility(set ? View.VISIBLE : View.GONE);
        et_business_title.setVisibility(set ? View.VISIBLE : View.GONE);
        et_business_email.setVisibility(set ? View.VISIBLE : View.GONE);
        et_business_zip_code.setVisibility(set ? View.VISIBLE : View.GONE);
        et_business_address_one.setVisibility(set ? View.VISIBLE : View.GONE);
        et_business_address_two.setVisibility(set ? View.VISIBLE : View.GONE);
        et_business_city.setVisibility(set ? View.VISIBLE : View.GONE);
        et_business_state.setVisibility(set ? View.VISIBLE : View.GONE);

        ivEditBusinessInfo.setVisibility(set ? View.GONE : View.VISIBLE);

        btnUpdateBusinessInfo.setVisibility(set ? View.VISIBLE : View.GONE);
        btnCancelBusinessInfo.setVisibility(set ? View.VISIBLE : View.GONE);
    }

    /**
     * true means the update button sends the personal section; false means it sends the business
     * section.
     */
    boolean bProfileEdit = true;
    /**
     * Both lists are replaced wholesale by each successful getFollowingFollowersList reply and
     * start empty.
     */
    private List<Following> followingList = new ArrayList<>();
    private List<Follower> followerList = new ArrayList<>();

    /**
     * Starts the crop screen with guidelines, passing this fragment so the result arrives in
     * onActivityResult. Only the signed-in user's own profile reacts.
     */
    @OnClick(R.id.imageViewProfileIcon)
    public void profileIconClick() {
        if (getContext() != null) {
            if (mUserId.equalsIgnoreCase(userId))
                CropImage.activity()
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .start(getContext(), ProfileFragment.this);
        }
    }

    /**
     * ButterKnife routes taps on four layouts here, and the switch chooses by view id.
     */
    @OnClick({R.id.linearLayout_Profile_Close, R.id.linearLayoutFollow, R.id.linearLayoutUNFollow, R.id.linearLayoutEditProfile})
    public void LayoutClick(LinearLayout linearLayout) {
        switch (linearLayout.getId()) {
            case R.id.linearLayoutEditProfile:
                // The stage-name popup opens only on the signed-in user's own profile.
                if (mUserId.equalsIgnoreCase(userId))
                    editProfile();
                break;
            case R.id.linearLayoutFollow:
                PushNotificationPresenter pushNotificationPresenter;
                // Its callbacks do nothing, so the outcome of this request does not affect the
                // follow action.
                pushNotificationPresenter = new PushNotificationPresenter(iapiServiceInterface, new PushNotificationListener() {
                    @Override
                    public void scuccess() {

                    }

                    @Override
                    public void failure() {

                    }
                });
                // Filter value sent for the signed-in user before the follow request; the two
                // requests run independently and may finish in any order.
                String filters = "pushmessage";
                pushNotificationPresenter.PushNotificationFilters(mUserId, mDomainId, filters);
                // actionFollow decides whether this follows or unfollows; on success the
                // presenter's listener reloads counts, buttons and lists.
                profileFollowPresenter.getThreadId(mDomainId, mUserId, actionFollow, userId);
                break;
            case R.id.linearLayoutUNFollow:
                // Sends the same call as the follow layout, so the action still comes from
                // actionFollow rather than from which layout was tapped.
                profileFollowPresenter.getThreadId(mDomainId, mUserId, actionFollow, userId);
                break;
            case R.id.linearLayout_Profile_Close:
                if (getActivity() != null) {
                    // A single-instance profile closes its whole activity.
                    if (bFinish)
                        getActivity().finish();
                    else {
                        // If the picture was updated while this profile was opened from the
                        // notification screen, a new notification screen replaces this one and the
                        // marker is cleared. Both global strings must match;
                        // profileImageUpdatedStatus is set to "updated" by a successful upload in
                        // onActivityResult.
                        if ((CollabticApplication.profileImageUpdate.equalsIgnoreCase("notification")) &&
                                (CollabticApplication.profileImageUpdatedStatus.equalsIgnoreCase("updated"))) {
                            CollabticApplication.profileImageUpdate = "";
                            ((MainActivity) getActivity()).switchFragment(new NotificationFragment(), false, false);
                        } else {
                            // Same rule for a profile opened from the tech data screen.
                            if ((CollabticApplication.profileImageUpdate.equalsIgnoreCase("tech_data")) &&
                                    (CollabticApplication.profileImageUpdatedStatus.equalsIgnoreCase("updated"))) {
                                CollabticApplication.profileImageUpdate = "";
                                ((MainActivity) getActivity()).switchFragment(new TechDataFragment(), false, false);
                            } else {
                                // Clearing the static id means an instance that reaches
                                // onCreateView without a new id shows the signed-in user's own
                                // profile.
                                ProfileFragment.userId = "";
                                getActivity().onBackPressed();
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Phone text starts a call; either email text opens a mail app. Failures such as a missing
     * handler or a refused call permission are caught and printed.
     */
    @OnClick({R.id.textView_Profile_Personal_Email, R.id.textView_profile_business_mail, R.id.textView_Profile_contact_number})
    public void onProfileItemClick(MyTextView_Roboto_Regular myTextView_roboto_regular) {
        switch (myTextView_roboto_regular.getId()) {
            case R.id.textView_Profile_contact_number:
                try {
                    if (getContext() != null) {
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        // Example: shown text 5551234 gives the URI tel:5551234.
                        intent.setData(Uri.parse("tel:" + myTextView_roboto_regular.getText()));
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.textView_Profile_Personal_Email:
            case R.id.textView_profile_business_mail:
                try {
                    if (getContext() != null) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        final String base = "mailto:";
                        final String to = myTextView_roboto_regular.getText().toString();
                        final String uriString = base + to;
                        intent.setData(Uri.parse(uriString));
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Loads the counts, follow state and badge image for userId as seen by mUserId. Shows a toast
     * and sends nothing when offline.
     */
    public void getProfileFollowers() {
        if (CollabticApplication.isNetworkConnected(context)) {
            // The progress shown here is closed when any response arrives or on a network
            // failure.
            CollabticApplication.showProgress(context);
            // The same constant first argument is sent by every request in this class.
            iapiServiceInterface.getProfileFollewerResponse("dG9wZml4MTIz", userId, mDomainId, mUserId).enqueue(new Callback<ProfileFollowerResponse>() {
                @Override
                public void onResponse(Call<ProfileFollowerResponse> call, Response<ProfileFollowerResponse> response) {
                    try {
                        // Closed before the body is read, so the progress still closes if parsing
                        // throws.
                        CollabticApplication.closeProgress();
                        if (response.isSuccessful()) {
                            ProfileFollowerResponse profileFollowerResponse = response.body();
                            profileFollowerResponseData = profileFollowerResponse.getData();
                            profileUserDetails = profileFollowerResponseData.getUserdetails();
                            if (profileUserDetails != null) {
                                myTextView_Follower_Count.setText(String.valueOf(profileUserDetails.getFollowers()));
                                myTextView_FollowingCount.setText(String.valueOf(profileUserDetails.getFollowing()));
                                // On the signed-in user's own profile neither the follow nor the
                                // unfollow layout is shown.
                                if (mUserId.equalsIgnoreCase(userId)) {
                                    linearLayoutFollow.setVisibility(View.GONE);
                                    linearLayoutUnFollow.setVisibility(View.GONE);
                                } else {
                                    // Example: a follow flag of 0 stores "follow" and shows the
                                    // follow layout; any other value stores "unfollow" and shows
                                    // the unfollow layout.
                                    if (profileUserDetails.getFollow() == 0) {
                                        actionFollow = "follow";
                                        linearLayoutFollow.setVisibility(View.VISIBLE);
                                        linearLayoutUnFollow.setVisibility(View.GONE);
                                    } else {
                                        actionFollow = "unfollow";
                                        linearLayoutFollow.setVisibility(View.GONE);
                                        linearLayoutUnFollow.setVisibility(View.VISIBLE);
                                    }
                                }
                                // Badge image
                                try {
                                    // fit scales the badge to the view's measured size,
                                    // centerInside keeps its aspect ratio, and the airline
                                    // drawable is shown if loading fails.
                                    Picasso.get()
                                            .load(profileUserDetails.getBadgeImage())
                                            .fit()
                                            .centerInside()
                                            .noFade()
                                            .error(R.drawable.ic_commercial_air_company)
                                            .into(imageViewBadgeImage);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ProfileFollowerResponse> call, Throwable t) {
                    t.printStackTrace();
                    CollabticApplication.closeProgress();
                }
            });
        } else {
            Toast.makeText(context, "Please check your internet connection!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the eight business edit fields for userId; the positional arguments must stay in the
     * service method's order, and the empty strings fill positions this screen does not edit.
     */
    private void updateBusinessInfo() {
        Call<ResponseBody> businessDetailsResponse = iapiServiceInterface.updateBusinessDetails("dG9wZml4MTIz",
                userId,
                et_business_email.getText().toString(),
                mDomainId,
                et_business_name.getText().toString(),
                et_business_title.getText().toString(),
                "",
                "",
                et_business_address_one.getText().toString(),
                et_business_address_two.getText().toString(),
                et_business_zip_code.getText().toString(),
                et_business_city.getText().toString(),
                et_business_state.getText().toString(),
                "",
                "",
                "",
                "");
        businessDetailsResponse.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // onResponse runs for every HTTP reply, success or not, so the profile is reloaded
                // either way.
                getProfileValues();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On a network failure nothing is reloaded, so rows hidden when leaving edit mode
                // stay hidden until the next load.
                t.printStackTrace();
            }
        });
    }


    /**
     * Sends the personal edit fields for userId. The email comes from the read-only text view, as
     * this section has no email edit field.
     */
    private void updateProfileInfo() {
        Call<ResponseBody> updateProfileResponseCall = iapiServiceInterface.updateUserProfile("dG9wZml4MTIz",
                userId,
                et_Profile_First_Name.getText().toString(),
                et_Profile_Last_Name.getText().toString(),
                et_Profile_Location_City.getText().toString(),
                et_Profile_Location_State.getText().toString(),
                et_Profile_zipCode.getText().toString(),
                et_Profile_Phone.getText().toString(),
                textView_Profile_Email.getText().toString(),
                mDomainId);

        updateProfileResponseCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Reloaded on any HTTP reply, as in updateBusinessInfo.
                getProfileValues();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Loads the profile and fills both the read-only text views and their edit fields, so edit
     * mode starts from the last loaded values. It then sets each row's visibility from whether its
     * value is empty, sets the availability icon, and loads the round profile picture. Shows a
     * toast and sends nothing when offline.
     */
    public void getProfileValues() {
        if (CollabticApplication.isNetworkConnected(context)) {
            CollabticApplication.showProgress(context);
            iapiServiceInterface.getProfileResponse("dG9wZml4MTIz", userId, mDomainId).enqueue(new Callback<ProfileResponse>() {
                @Override
                public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                    try {
                        // Closed first so the indicator goes away even if reading the body throws.
                        CollabticApplication.closeProgress();
                        if (response.isSuccessful()) {
                            ProfileResponse profileResponse = response.body();
                            profileResponseData = profileResponse.getData();
                            textView_PrfileName.setText(profileResponseData.getUsername());
                            // Kept for the stage-name popup in editProfile.
                            StageName = profileResponseData.getUsername();
                            // A top-user flag of 1 puts the crown drawable left of the name; any
                            // other value clears all compound drawables.
                            if (profileResponseData.getBadgeTopUser() == 1)
                                textView_PrfileName.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.ic_crown_svg), null, null, null);
                            else
                                textView_PrfileName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                            textView_BadgeName.setText(profileResponseData.getBadgestatus());

                            // When all six personal values are empty, the italic placeholder is
                            // shown and every personal row is hidden; otherwise each text view and
                            // its edit field are filled.
                            if (profileResponseData.getFirstName().equalsIgnoreCase("") && profileResponseData.getLastName().equalsIgnoreCase("") && profileResponseData.getCity().equalsIgnoreCase("") && profileResponseData.getState().equalsIgnoreCase("") &&
                                    profileResponseData.getZipCode().equalsIgnoreCase("") && profileResponseData.getPhone().equalsIgnoreCase("")) {
                                textView_Personal_Empty.setVisibility(View.VISIBLE);
                                // Keeps the typeface of the business placeholder and adds italic
                                // style.
                                textView_Personal_Empty.setTypeface(textView_Empty.getTypeface(), Typeface.ITALIC);

                                linearLayoutFirst_Name.setVisibility(View.GONE);
                                linearLayoutLastName.setVisibility(View.GONE);
                                linearLayoutLocation.setVisibility(View.GONE);
                                linearLayoutZipCode.setVisibility(View.GONE);
                                linearLayoutPhone.setVisibility(View.GONE);
                                linearLayoutEmail.setVisibility(View.GONE);

                            } else {
                                textView_Personal_Empty.setVisibility(View.GONE);
                                textView_Location_City.setText(profileResponseData.getCity());
                                et_Profile_Location_City.setText(profileResponseData.getCity());
                                textView_Location_State.setText(profileResponseData.getState());
                                et_Profile_Location_State.setText(profileResponseData.getState());
                                textView_zipCode.setText(profileResponseData.getZipCode());
                                et_Profile_zipCode.setText(profileResponseData.getZipCode());
                                textView_Phone.setText(profileResponseData.getPhone());
                                et_Profile_Phone.setText(profileResponseData.getPhone());
                                textView_Profile_First_Name.setText(profileResponseData.getFirstName());
                                et_Profile_First_Name.setText(profileResponseData.getFirstName());
                                textView_Profile_Last_Name.setText(profileResponseData.getLastName());
                                et_Profile_Last_Name.setText(profileResponseData.getLastName());
                            }
                            // Set outside the branch above, so the email text is filled even when
                            // every other personal value is empty.
                            textView_Profile_Email.setText(profileResponseData.getEmailAdress());

                            // These per-field checks run after the block above and decide each
                            // row. Example: first name "Ann" and last name "" show the first-name
                            // row and hide the last-name row.
                            if (profileResponseData.getFirstName().equalsIgnoreCase("")) {
                                linearLayoutFirst_Name.setVisibility(View.GONE);
                            } else {
                                linearLayoutFirst_Name.setVisibility(View.VISIBLE);
                            }

                            String status = profileResponseData.getAvailability();

                            // Maps the availability strings "0", "1" and "2" to the offline,
                            // online and inactive icons; any other value leaves the current image
                            // in place.
                            if (status.equalsIgnoreCase("0"))
                                imageViewProfileStatusUpdate.setImageResource(R.drawable.user_status_offline);
                            else if (status.equalsIgnoreCase("1"))
                                imageViewProfileStatusUpdate.setImageResource(R.drawable.user_status_online);
                            else if (status.equalsIgnoreCase("2"))
                                imageViewProfileStatusUpdate.setImageResource(R.drawable.user_status_inactive);

                            if (profileResponseData.getLastName().equalsIgnoreCase("")) {
                                linearLayoutLastName.setVisibility(View.GONE);
                            } else {
                                linearLayoutLastName.setVisibility(View.VISIBLE);
                            }

                            if (profileResponseData.getEmailAdress().equalsIgnoreCase("")) {
                                linearLayoutEmail.setVisibility(View.GONE);
                            } else {
                                linearLayoutEmail.setVisibility(View.VISIBLE);
                            }

                            // City and state share one row, so it is shown when either is
                            // non-empty.
                            if (profileResponseData.getCity().equalsIgnoreCase("") && profileResponseData.getState().equalsIgnoreCase("")) {
                                linearLayoutLocation.setVisibility(View.GONE);
                            } else {
                                linearLayoutLocation.setVisibility(View.VISIBLE);
                            }
                            if (profileResponseData.getZipCode().equalsIgnoreCase("")) {
                                linearLayoutZipCode.setVisibility(View.GONE);
                            } else {
                                linearLayoutZipCode.setVisibility(View.VISIBLE);
                            }

                            if (profileResponseData.getPhone().equalsIgnoreCase("")) {
                                linearLayoutPhone.setVisibility(View.GONE);
                            } else {
                                linearLayoutPhone.setVisibility(View.VISIBLE);
                            }

                            // When every business value is empty, the italic placeholder replaces
                            // the whole business section; otherwise the section is shown and each
                            // text view and edit field are filled.
                            if (profileResponseData.getBusinessName().equalsIgnoreCase("") && profileResponseData.getBusinessTitle().equalsIgnoreCase("") &&
                                    profileResponseData.getBusinessEmail().equalsIgnoreCase("") &&
                                    profileResponseData.getBusinessCity().equalsIgnoreCase("") && profileResponseData.getBusinessCity().equalsIgnoreCase("") &&
                                    profileResponseData.getBusinessState().equalsIgnoreCase("") &&
                                    profileResponseData.getBusinessZipcode().equalsIgnoreCase("") && profileResponseData.getBusinessAddress1().equalsIgnoreCase("") &&
                                    profileResponseData.getBusinessAddress2().equalsIgnoreCase("")) {

                                textView_Empty.setVisibility(View.VISIBLE);
                                textView_Empty.setTypeface(textView_Empty.getTypeface(), Typeface.ITALIC);
                                linearLayoutBusinessInfo.setVisibility(View.GONE);

                            } else {
                                linearLayoutBusinessInfo.setVisibility(View.VISIBLE);
                                textView_Empty.setVisibility(View.GONE);
                                textView_Business_Name.setText(profileResponseData.getBusinessName());
                                et_business_name.setText(profileResponseData.getBusinessName());

                                textView_Business_Title.setText(profileResponseData.getBusinessTitle());
                                et_business_title.setText(profileResponseData.getBusinessTitle());

                                textView_Business_Email.setText(profileResponseData.getBusinessEmail());
                                et_business_email.setText(profileResponseData.getBusinessEmail());

                                textView_business_city.setText(profileResponseData.getBusinessCity());
                                et_business_city.setText(profileResponseData.getBusinessCity());

                                textView_business_state.setText(profileResponseData.getBusinessState());
                                et_business_state.setText(profileResponseData.getBusinessState());

                                myTextView_Business_ZipCode.setText(profileResponseData.getBusinessZipcode());
                                et_business_zip_code.setText(profileResponseData.getBusinessZipcode());

                                myTextView_Business_Address_One.setText(profileResponseData.getBusinessAddress1());
                                et_business_address_one.setText(profileResponseData.getBusinessAddress1());

                                myTextView_Business_Address_Two.setText(profileResponseData.getBusinessAddress2());
                                et_business_address_two.setText(profileResponseData.getBusinessAddress2());
                            }
                            // Per-row visibility inside the business section, decided the same way
                            // as for the personal rows.
                            if (profileResponseData.getBusinessName().equalsIgnoreCase("")) {
                                linearLayoutBusinessName.setVisibility(View.GONE);
                            } else {
                                linearLayoutBusinessName.setVisibility(View.VISIBLE);
                            }

                            if (profileResponseData.getBusinessTitle().equalsIgnoreCase("")) {
                                linearLayoutBusinessTitle.setVisibility(View.GONE);
                            } else {
                                linearLayoutBusinessTitle.setVisibility(View.VISIBLE);
                            }

                            if (profileResponseData.getBusinessEmail().equalsIgnoreCase("")) {
                                linearLayoutBusinessEmail.setVisibility(View.GONE);
                            } else {
                                linearLayoutBusinessEmail.setVisibility(View.VISIBLE);
                            }

                            // Business city and state share one row, shown when either is
                            // non-empty.
                            if (profileResponseData.getBusinessCity().equalsIgnoreCase("") && profileResponseData.getBusinessState().equalsIgnoreCase("")) {
                                linearLayoutBusinessLocation.setVisibility(View.GONE);
                            } else {
                                linearLayoutBusinessLocation.setVisibility(View.VISIBLE);
                            }

                            if (profileResponseData.getBusinessAddress1().equalsIgnoreCase("")) {
                                linearLayout_Business_AddressOne.setVisibility(View.GONE);
                            } else {
                                linearLayout_Business_AddressOne.setVisibility(View.VISIBLE);
                            }

                            if (profileResponseData.getBusinessAddress2().equalsIgnoreCase("")) {
                                linearLayout_Business_AddressTwo.setVisibility(View.GONE);
                            } else {
                                linearLayout_Business_AddressTwo.setVisibility(View.VISIBLE);
                            }

                            if (profileResponseData.getBusinessZipcode().equalsIgnoreCase("")) {
                                linearLayout_Business_ZipCode.setVisibility(View.GONE);
                            } else {
                                linearLayout_Business_ZipCode.setVisibility(View.VISIBLE);
                            }


                            try {
                                // The picture is fitted and cut to a circle by CircleTransform;
                                // the default user drawable is shown if loading fails.
                                Picasso.get()
                                        .load(profileResponseData.getProfileImage())
                                        .fit()
                                        .centerInside()
                                        .noFade()
                                        .error(R.drawable.profile_user)
                                        .transform(new CircleTransform())
                                        .into(imageViewProfile);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ProfileResponse> call, Throwable t) {
                    t.printStackTrace();
                    CollabticApplication.closeProgress();
                }
            });
        } else {
            Toast.makeText(context, "Please check your internet connection!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fetches the following and follower lists for userId with no network check and no progress. A
     * successful reply replaces both lists; a failure keeps the previous ones. The popups read
     * these lists only when a label is tapped.
     */
    private void getFollowingFollowersList() {
        Call<FollowingFollowerResponse> followingFollowerResponseCall = iapiServiceInterface.getFollowingFollower("dG9wZml4MTIz", userId, mDomainId);
        followingFollowerResponseCall.enqueue(new Callback<FollowingFollowerResponse>() {
            @Override
            public void onResponse(Call<FollowingFollowerResponse> call, Response<FollowingFollowerResponse> response) {
                if (response.isSuccessful()) {
                    FollowingFollowerResponse followingFollowerResponse = response.body();
                    // Both lists come from the same reply field, so they are replaced together.
                    followingList = followingFollowerResponse.getResponse().getFollowing();
                    followerList = followingFollowerResponse.getResponse().getFollowers();
                }
            }

            @Override
            public void onFailure(Call<FollowingFollowerResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Handles the crop screen's result. On success it shows the cropped bitmap as a circle at
     * once, then builds a multipart upload of the file for the signed-in user. A successful upload
     * marks the global status "updated" and reloads profile and counts. Exceptions are only
     * printed; when offline the preview stays but nothing is sent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.getUriContent();
                if (getActivity() != null) {
                    try {
                        // Reads the cropped image through the content resolver for the on-screen
                        // preview.
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), resultUri);
                        imageViewProfile.setImageBitmap(new CircleTransform().transform(bitmap));
                        // The upload needs a real file, so the content URI is resolved to a file
                        // path first.
                        String profileImagePath = CollabticApplication.getFilePathFromUri(getActivity(), resultUri);
                        File file = new File(profileImagePath);
                        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
                        // The form field is named "file" and carries the file's own name.
                        MultipartBody.Part fileName = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
                        // A plain-text part sent alongside the file as the presenter's first
                        // argument.
                        RequestBody testTag = RequestBody.create(MediaType.parse("text/plain"), "upload_test");
                        ProfileImagePresenter profileImagePresenter = new ProfileImagePresenter(iapiServiceInterface, new ProfileImageListener() {
                            @Override
                            public void success(ProfileImageResponse profileImageResponse) {
                                // Read by the close handler in LayoutClick to decide whether to
                                // return to the notification or tech data screen.
                                CollabticApplication.profileImageUpdatedStatus = "updated";
                                getProfileValues();
                                getProfileFollowers();
                            }

                            @Override
                            public void failure(String message) {

                            }
                        });
                        if (CollabticApplication.isNetworkConnected(context))
                            profileImagePresenter.imageUpdate(testTag, mUserId, mDomainId, fileName);
                        else
                            Toast.makeText(context, "Please check your internet connection!", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    Exception error = result.getError();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
        if (view != null) {
            // The parent can be null when the view is already detached, so it is checked before
            // removal.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                // This detaches only this fragment's view from the container.
                parent.removeView(view);
            }
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (sDisableFragmentAnimations || FragmentUtil.sDisableFragmentAnimations) {
            // Only the global flag is reset here, so it skips a single transition, while the
            // instance flag is left as it is.
            FragmentUtil.sDisableFragmentAnimations = false;
            Animation a = new Animation() {
            };
            a.setDuration(0);
            return a;
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Hides the soft keyboard once the host activity has been created.
        DeviceUtil.hideKeyboard1(getActivity());
    }
}
