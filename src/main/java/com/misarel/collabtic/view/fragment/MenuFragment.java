/*
 * Shows the side menu and fills its profile header from the server. onCreateView inflates the
 * layout, binds views through ButterKnife and has the app component inject the API service. It
 * then reads the user id and domain id from UniversalPreferences before profileLandAPiCall sends
 * them, so those steps must come first. Logout clears both preference keys and restarts
 * MainActivity, and the four menu rows share one click handler that asks MainActivity to switch
 * fragment. onDestroyView releases the bindings and detaches the view.
 */
package com.misarel.collabtic.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.misarel.collabtic.R;
import com.misarel.collabtic.model.response.profile.ProfileLandData;
import com.misarel.collabtic.model.response.profile.ProfileLandingPage;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.root.CollabticApplication;
import com.misarel.collabtic.utility.CircleTransform;
import com.misarel.collabtic.utility.DeviceUtil;
import com.misarel.collabtic.utility.FragmentUtil;
import com.misarel.collabtic.view.activity.MainActivity;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MenuFragment extends Fragment {

    /**
     * Bound to R.id.btn_logout; the listener set in onCreateView makes it the logout button.
     */
    @BindView(R.id.btn_logout)
    ImageView btnLogin;

    /**
     * Holds the profile photo, although its id is R.id.imageViewProfileLand; the badge image goes
     * to imageViewProfileLand below.
     */
    @BindView(R.id.imageViewProfileLand)
    ImageView imageViewProfileImage;

    @BindView(R.id.user_name_profile_land)
    MyTextView_Roboto_Regular textView_roboto_regular_User_Name;

    @BindView(R.id.badge_image_profile_land)
    ImageView imageViewProfileLand;

    @BindView(R.id.badgestatus_profile_land)
    MyTextView_Roboto_Regular roboto_regularBadgeStatusName;

    @BindView(R.id.linearLayoutSetting)
    LinearLayout linearLayoutSetting;

    @BindView(R.id.linearLayoutProfile)
    LinearLayout linearLayoutProfile;

    @BindView(R.id.linearLayoutChangePassword)
    LinearLayout linearLayoutChangePassword;

    @BindView(R.id.linearLayout_Terms_policies)
    LinearLayout linearLayoutTermsPolicies;

    /**
     * Takes no arguments: the fragment reads user and domain ids from preferences in onCreateView,
     * not from a Bundle.
     */
    public static MenuFragment newInstance() {
        return new MenuFragment();
    }

    /**
     * Kept so onDestroyView can detach this exact view from its parent.
     */
    private View view;
    /**
     * Returned by ButterKnife.bind; onDestroyView calls unbind once, which nulls every bound
     * field.
     */
    Unbinder unbinder;
    /**
     * The host activity captured in onCreateView, used for the network check, the progress dialog,
     * the version code and the toast.
     */
    Context context;

    @Inject
    IAPIServiceInterface iapiServiceInterface;
    /**
     * Stays null until onCreateView reads it, and stays null if the fragment had no activity then.
     */
    String mUserId;
    String domainId = "";
    /**
     * Holds the data of the last successful profile response.
     */
    ProfileLandData profileUserDetails;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_menu, container, false);
        // Binding must happen before btnLogin is used below, or it would still be null.
        unbinder = ButterKnife.bind(this, view);

        context = getActivity();

        // Injection and the preference reads run only when an activity is attached.
        if (getActivity() != null) {

            ((CollabticApplication) getActivity().getApplication()).getComponent()
                    .inject(this);

            // Both reads fall back to an empty string when the key is absent, for example after
            // logout removed it.
            mUserId = (String) UniversalPreferences.getInstance().get("_SharedUserId", "");
            domainId = (String) UniversalPreferences.getInstance().get("_SharedPref_domainId", "");

        }

        // Runs on every onCreateView, so the profile is fetched again each time the menu view is
        // recreated.
        profileLandAPiCall();

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logout removes the stored user id and domain id, and MainActivity is started in a
                // fresh task.
                UniversalPreferences.getInstance().remove("_SharedUserId");
                UniversalPreferences.getInstance().remove("_SharedPref_domainId");
                Intent intent = new Intent(getActivity(), MainActivity.class);
                // CLEAR_TASK with NEW_TASK finishes the existing activities, so Back cannot return
                // to the screens shown before logout.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                getActivity().startActivity(intent);
            }
        });

        return view;
    }

    /**
     * Checks connectivity first. When online, it shows the progress dialog and enqueues an
     * asynchronous request with the fixed first argument, user id, domain id, the literal 1 and
     * the app version code. When offline, it shows a toast and sends nothing.
     */
    public void profileLandAPiCall() {

        if (CollabticApplication.isNetworkConnected(context)) {
            CollabticApplication.showProgress(context);
            String currentVersionCode = DeviceUtil.getCurrentVersionCode(context);

            // enqueue returns at once; the callback runs later on the main thread, possibly after
            // the view was destroyed.
            iapiServiceInterface.getProfilePageLand("dG9wZml4MTIz", mUserId, domainId, 1, currentVersionCode).enqueue(new Callback<ProfileLandingPage>() {
                @Override
                public void onResponse(Call<ProfileLandingPage> call, Response<ProfileLandingPage> dashboardResponse) {
                    // The progress dialog is closed for every response and on failure.
                    CollabticApplication.closeProgress();
                    // A non-2xx response only closes the progress dialog; the header keeps
                    // whatever the layout shows.
                    if (dashboardResponse.isSuccessful()) {
                        ProfileLandingPage getprofilelandddata = dashboardResponse.body();

                        // The result fills the bound profile views: name, badge, photo and badge image.
                        profileUserDetails = getprofilelandddata.getData();
                        try {
                            textView_roboto_regular_User_Name.setText(profileUserDetails.getUsername());
                            roboto_regularBadgeStatusName.setText(profileUserDetails.getBadgestatus());
                            // fit() scales to the view's measured size; if loading fails, the
                            // profile_user drawable is shown, and CircleTransform is applied to
                            // the result.
                            Picasso.get().load(profileUserDetails.getProfileImage()).fit().centerInside().noFade()
                                    .error(R.drawable.profile_user).transform(new CircleTransform()).into(imageViewProfileImage);
                            Picasso.get().load(profileUserDetails.getBadgeImage()).fit().centerInside().noFade()
                                    .error(R.drawable.ic_commercial_air_company).into(imageViewProfileLand);
                        } catch (Exception e) {
                            // The views are unbound when the menu was left before the answer came.
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ProfileLandingPage> call, Throwable t) {
                    // A failure is only logged and the dialog closed; the user gets no message and
                    // there is no retry.
                    t.printStackTrace();
                    CollabticApplication.closeProgress();
                }
            });

        } else {
            // Offline, the header is left unfilled until the view is created again.
            Toast.makeText(context, "Please check your internet connection!", Toast.LENGTH_SHORT).show();
        }
    }



    /** One handler serves all four rows; each opens its screen. */
    @OnClick({R.id.linearLayoutSetting,R.id.linearLayoutProfile,R.id.linearLayoutChangePassword,R.id.linearLayout_Terms_policies})
    public void LayoutClick(LinearLayout linearLayout) {
        // Branches on the clicked row's id. The casts require the host activity to be
        // MainActivity, and an id outside these four does nothing.
        if(linearLayout.getId() == R.id.linearLayoutProfile){
            ((MainActivity)getActivity()).switchFragment(ProfileFragment.newInstance(),true,true);
        } else if(linearLayout.getId() == R.id.linearLayoutSetting){
            ((MainActivity)getActivity()).switchFragment(SettingsFragment.newInstance(),true,true);
        } else if(linearLayout.getId() == R.id.linearLayoutChangePassword){
            ((MainActivity)getActivity()).switchFragment(ChangePasswordFragment.newInstance(),true,true);
        } else if(linearLayout.getId() == R.id.linearLayout_Terms_policies){
            ((MainActivity)getActivity()).switchFragment(TermPolicies_Fragment.newInstance(),true,true);
        }
    }

    /**
     * Instance flag, checked together with the static flag in FragmentUtil.
     */
    boolean sDisableFragmentAnimations;

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // When either flag is set, a zero-duration Animation makes the transition instant. Only
        // the static flag is reset, so it skips one transition, while this instance flag stays as
        // it is.
        if (sDisableFragmentAnimations || FragmentUtil.sDisableFragmentAnimations) {

            FragmentUtil.sDisableFragmentAnimations = false;
            // Animation is abstract, hence the empty anonymous subclass.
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
        // The view is unbound only once per binding, since a second unbind on the same binding
        // throws IllegalStateException.
        unbinder.unbind();

        //delete all views in the parent of this fragment's view
        if (view != null) {
            // view.getParent() is cast to ViewGroup because removeView is defined there.
            ViewGroup parentViewGroup = (ViewGroup) view.getParent();
            if (parentViewGroup != null) {
                // This detaches only this fragment's view from the container.
                parentViewGroup.removeView(view);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs DeviceUtil.hideKeyboard1 with the host activity once that activity has been
        // created.
        DeviceUtil.hideKeyboard1(getActivity());

    }
}
