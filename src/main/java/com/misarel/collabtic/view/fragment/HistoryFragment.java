/*
 * Builds a screen of list shortcuts and keeps the count badges current, for both the fragment's
 * own rows and the bottom bar owned by MainActivity. onCreateView binds the layout and injects the
 * API client, then reads the user and domain ids from preferences and sizes the icons. It then
 * starts two network requests, whose callbacks write into bound views and into MainActivity's
 * public fields, so every step depends on the host being a MainActivity. Clicks on the rows, the
 * filter icon and the search box hand control back to MainActivity or replace the container with
 * another fragment. onResume and onDestroyView restore the bottom bar and release the bindings.
 */
package com.misarel.collabtic.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.misarel.collabtic.R;
import com.misarel.collabtic.constants.Constants;
import com.misarel.collabtic.model.response.Notific_Count.Notification_Count_Data;
import com.misarel.collabtic.model.response.Notific_Count.Notification_Count_Response;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.presenter.AnnouncementCountPresenter;
import com.misarel.collabtic.presenter.NotificationCountPresenter;
import com.misarel.collabtic.presenter.listener.AnnouncementCountListerner;
import com.misarel.collabtic.presenter.listener.NotificationCountListener;
import com.misarel.collabtic.root.CollabticApplication;
import com.misarel.collabtic.utility.DeviceUtil;
import com.misarel.collabtic.utility.FragmentUtil;
import com.misarel.collabtic.view.activity.MainActivity;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * Every activity cast in this class assumes the host is MainActivity, whose public fields and
 * bottom bar it reads and writes directly.
 */
public class HistoryFragment extends Fragment {

    /** bind ui elements*/

    private View view;

    /**
     * These fields are filled by ButterKnife.bind in onCreateView and cleared by unbind in
     * onDestroyView, so they may only be touched between those two calls.
     */
    @BindView(R.id.linearLayoutHistory)
    LinearLayout linearLayoutHistory;
    @BindView(R.id.textViewAnnouncementCount)
    TextView textViewAnnouncementCount;
    @BindView(R.id.editTextThreadSearch)
    EditText editTextSearch;
    @BindView(R.id.thread_page_title)
    TextView textViewpageTitle;
    @BindView(R.id.drawerImage)
    ImageView imageViewNewThread;
    @BindView(R.id.imageViewSpeaker)
    ImageView imageViewSpeaker;
    @BindView(R.id.imageViewYourActivity)
    ImageView imageViewYourActivity;
    @BindView(R.id.imageViewYourThread)
    ImageView imageViewThread;
    @BindView(R.id.imageViewStar)
    ImageView imageViewStar;
    @BindView(R.id.imageViewFixes)
    ImageView imageViewFixes;
    @BindView(R.id.imageViewPin)
    ImageView imageViewPin;
    @BindView(R.id.imageViewNotificationFilter)
    ImageView imageViewFilter;
    /**
     * The row layouts are the targets matched by id in onClick(RelativeLayout).
     */
    @BindView(R.id.relativeLayoutYourSpeaker)
    RelativeLayout linearLayoutYourSpeaker;
    @BindView(R.id.relativeLayoutYourActivity)
    RelativeLayout linearLayoutYourActivity;
    @BindView(R.id.relativeLayoutYourFixes)
    RelativeLayout linearLayoutYourFixes;
    @BindView(R.id.relativeLayoutMostPopular)
    RelativeLayout linearLayoutMostPopular;
    @BindView(R.id.relativeLayoutYourThreads)
    RelativeLayout linearLayoutYourThreads;
    @BindView(R.id.relativeLayoutYourPins)
    RelativeLayout linearLayoutYourPins;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.vieweditTextThreadSearch)
    View viewLine;
    /**
     * This row is only ever made visible in code, for three domain ids; otherwise it keeps
     * whatever visibility the layout gives it.
     */
    @BindView(R.id.history_rl_escalations)
    RelativeLayout rlEscalations;
    @BindView(R.id.history_tv_escalationCount)
    TextView tvEscalationCount;
    @BindView(R.id.history_iv_escalations)
    ImageView ivEscalations;
    /**
     * Variable declaration
     */
    Context mContext;
    /**
     * Read from preferences with an empty-string default, and passed with domainId to every
     * request this fragment makes.
     */
    String mUserId;
    String domainId;
    /**bind butter knife*/
    Unbinder unbinder;
    /**
     * for animation
     * */
    boolean sDisableFragmentAnimations;
    /**
     * Holds the data part of the last successful notification-count reset.
     */
    Notification_Count_Data count_data;
    /**
     * declare API client
     */
    @Inject
    IAPIServiceInterface iapiServiceInterface;

    /**
     * Creates the fragment without an arguments bundle, because all its inputs come from
     * preferences and the host activity.
     */
    public static HistoryFragment newInstance() {
        HistoryFragment fragment = new HistoryFragment();
        return fragment;
    }

    /**
     * The view is inflated and bound first, and only then is any bound field touched; all setup
     * after that runs only while an activity is attached.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /** connect view with xml design*/
        view = inflater.inflate(R.layout.fragment_history, container, false);
        // Binding must come before any bound field is used, or each field would still be null.
        unbinder = ButterKnife.bind(this, view);
        // The activity doubles as the Context for resources and toasts; it is null if the fragment
        // is not attached.
        mContext = getActivity();

        /**
         * Hide history layout and page title, show search box and its line
         * */

        if (getActivity() != null) {
            /** inject dependencies*/
            ((CollabticApplication) getActivity().getApplication()).getComponent().inject(this);

            linearLayoutHistory.setVisibility(View.GONE);
            textViewpageTitle.setVisibility(View.GONE);
            editTextSearch.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);


            /**get data from UniversalPrefs*/
            mUserId = (String) UniversalPreferences.getInstance().get("_SharedUserId", "");
            // With the empty default, domainId is never null for the comparisons below, and an
            // empty id matches none of the three escalation domains.
            domainId = (String) UniversalPreferences.getInstance().get("_SharedPref_domainId", "");


            /** adjust image size accroding to device size*/
            imageViewSpeaker.requestLayout();
            // Width and height take 9% of different screen dimensions, so the icon is square only
            // on a square screen: 1080x1920 pixels gives (int)97.2 = 97 wide and (int)172.8 = 172
            // high.
            imageViewSpeaker.getLayoutParams().width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.09);
            imageViewSpeaker.getLayoutParams().height = (int) (mContext.getResources().getDisplayMetrics().heightPixels * 0.09);


            /** adjust image size accroding to device size*/
            ivEscalations.requestLayout();
            ivEscalations.getLayoutParams().width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.09);
            ivEscalations.getLayoutParams().height = (int) (mContext.getResources().getDisplayMetrics().heightPixels * 0.09);

            imageViewYourActivity.requestLayout();
            imageViewYourActivity.getLayoutParams().width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.09);
            imageViewYourActivity.getLayoutParams().height = (int) (mContext.getResources().getDisplayMetrics().heightPixels * 0.09);

            imageViewThread.requestLayout();
            imageViewThread.getLayoutParams().width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.09);
            imageViewThread.getLayoutParams().height = (int) (mContext.getResources().getDisplayMetrics().heightPixels * 0.09);

            imageViewStar.requestLayout();
            imageViewStar.getLayoutParams().width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.09);
            imageViewStar.getLayoutParams().height = (int) (mContext.getResources().getDisplayMetrics().heightPixels * 0.09);

            imageViewFixes.requestLayout();
            imageViewFixes.getLayoutParams().width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.09);
            imageViewFixes.getLayoutParams().height = (int) (mContext.getResources().getDisplayMetrics().heightPixels * 0.09);

            imageViewPin.requestLayout();
            imageViewPin.getLayoutParams().width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.09);
            imageViewPin.getLayoutParams().height = (int) (mContext.getResources().getDisplayMetrics().heightPixels * 0.09);
            // Only domain ids "2", "24" and "26" (any letter case) reveal the escalations row.
            if (domainId.equalsIgnoreCase("2") || domainId.equalsIgnoreCase("24") || domainId.equalsIgnoreCase("26"))
                rlEscalations.setVisibility(View.VISIBLE);
            /**show filter icon regarding filer array value*/
            if (((MainActivity) getActivity()).jsonArrayThreadFilterValues != null && ((MainActivity) getActivity()).jsonArrayThreadFilterValues.length() != 0) {
                // The highlighted icon is shown when MainActivity holds at least one filter value;
                // a null or empty array gives the plain icon.
                imageViewFilter.setImageResource(R.drawable.forum_filter_icon_select_yellow);
            } else {
                imageViewFilter.setImageResource(R.drawable.forum_filter);
            }

            /**update online status*/
            CollabticApplication.onlineStatusUpdate(iapiServiceInterface, mUserId, domainId);

            imageViewNewThread.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            // Each request has its own connectivity check and its own toast; when offline, the
            // view is still returned with no counts filled in.
            if (CollabticApplication.isNetworkConnected(mContext)) {
                // The reset request's callback clears the first tab's badge and sets its colour,
                // and keeps it shown even while that tab is active.
                new NotificationCountPresenter(iapiServiceInterface, new NotificationCountListener() {
                    @Override
                    public void success(Notification_Count_Response notification_count_response) {
                        // Only a "Success" status (any case) changes anything; other statuses
                        // leave the first tab's badge as it was.
                        if (notification_count_response.getStatus().equalsIgnoreCase("Success")) {
                            count_data = notification_count_response.getData();
                            // The reply can arrive after the fragment is detached, so the activity
                            // is checked again here before the bottom bar is touched.
                            if (getActivity() != null) {
                                ((MainActivity) getActivity()).bottombar.getTabAtPosition(0).removeBadge();
                                ((MainActivity) getActivity()).bottombar.getTabAtPosition(0).setBadgeBackgroundColor(getResources().getColor(R.color.status_red_color));
                                ((MainActivity) getActivity()).bottombar.getTabAtPosition(0).setBadgeHidesWhenActive(false);
                            }
                        }
                    }

                    // A failed reset is ignored, and no badge is changed.
                    @Override
                    public void failure() {

                    }
                }).resetNotificationCount(mUserId, domainId);


            } else {
                Toast.makeText(mContext, "" + Constants.InternetNotConnected, Toast.LENGTH_SHORT).show();
            }

            if (CollabticApplication.isNetworkConnected(mContext)) {
                // The announcement request returns a raw body, which is parsed here by hand
                // instead of being mapped to a model class.
                new AnnouncementCountPresenter(iapiServiceInterface, new AnnouncementCountListerner() {
                    @Override
                    public void success(Response<ResponseBody> announcementCountResponse) {
                        try {
                            // The body stream is read once, into a string. A parse error, a
                            // missing key or a non-numeric count is thrown to the catch below,
                            // leaving any views already updated in their new state.
                            JSONObject jsonObject = new JSONObject(announcementCountResponse.body().string());
                            // Only the presence of the "status" key is tested, not its value; once
                            // it is present, both count views become visible.
                            if (jsonObject.has("status")) {
                                textViewAnnouncementCount.setVisibility(View.VISIBLE);
                                tvEscalationCount.setVisibility(View.VISIBLE);
                                JSONObject jsonObjectParent = jsonObject.getJSONObject("data");

                                // The counts are kept as strings and compared to "0" as text, so
                                // only the exact string "0" counts as zero.
                                String totalCount = jsonObjectParent.getString("total_count");
                                String dataCount = jsonObjectParent.getString("data_count");

                                String totalEscCount = jsonObjectParent.getString("total_esc_count");
                                String escCount = jsonObjectParent.getString("esc_count");

                                // A non-zero total is shown on the coloured circle and also
                                // becomes the third tab's badge count.
                                if (!totalCount.equalsIgnoreCase("0")) {
                                    if (getActivity() != null) {
                                        textViewAnnouncementCount.setText(totalCount);
                                        textViewAnnouncementCount.setBackground(getActivity().getResources().getDrawable(R.drawable.circle_notification_count_show));
                                        ((MainActivity) getActivity()).bottombar.getTabAtPosition(2).setBadgeCount(Integer.valueOf(jsonObjectParent.getString("total_count")));
                                        ((MainActivity) getActivity()).bottombar.getTabAtPosition(2).setBadgeBackgroundColor(getResources().getColor(R.color.status_red_color));
                                        ((MainActivity) getActivity()).bottombar.getTabAtPosition(2).setBadgeHidesWhenActive(false);
                                    }

                                } else {
                                    // With a zero total, data_count is shown on the grey circle
                                    // and the tab badge is set to 0. For example, total "0" with
                                    // data "12" shows "12" in grey.
                                    textViewAnnouncementCount.setText(dataCount);
                                    textViewAnnouncementCount.setBackground(getActivity().getResources().getDrawable(R.drawable.circle_notification_count_show_gray));
                                    ((MainActivity) getActivity()).bottombar.getTabAtPosition(2).setBadgeCount(0);
                                    ((MainActivity) getActivity()).bottombar.getTabAtPosition(2).setBadgeBackgroundColor(getResources().getColor(R.color.status_red_color));
                                    ((MainActivity) getActivity()).bottombar.getTabAtPosition(2).setBadgeHidesWhenActive(false);
                                }

                                // Both the escalation block and the announcement block write the
                                // badge on the third tab, and this block runs second, so its
                                // result wins. For example, total_count "5" with total_esc_count
                                // "0" ends with a badge of 5.
                                if (!totalEscCount.equalsIgnoreCase("0")) {
                                    if (getActivity() != null) {
                                        // A non-zero escalation total is shown in its own row on
                                        // the coloured circle.
                                        tvEscalationCount.setText(totalEscCount);
                                        tvEscalationCount.setBackground(getActivity().getResources().getDrawable(R.drawable.circle_notification_count_show));
                                        ((MainActivity) getActivity()).bottombar.getTabAtPosition(2).setBadgeCount(Integer.valueOf(jsonObjectParent.getString("total_count")));
                                        ((MainActivity) getActivity()).bottombar.getTabAtPosition(2).setBadgeBackgroundColor(getResources().getColor(R.color.status_red_color));
                                        ((MainActivity) getActivity()).bottombar.getTabAtPosition(2).setBadgeHidesWhenActive(false);
                                    }

                                } else {
                                    // With a zero escalation total, esc_count is shown on the grey
                                    // circle instead.
                                    tvEscalationCount.setText(escCount);
                                    tvEscalationCount.setBackground(getActivity().getResources().getDrawable(R.drawable.circle_notification_count_show_gray));
                                    ((MainActivity) getActivity()).bottombar.getTabAtPosition(2).setBadgeCount(Integer.valueOf(totalCount));
                                    ((MainActivity) getActivity()).bottombar.getTabAtPosition(2).setBadgeBackgroundColor(getResources().getColor(R.color.status_red_color));
                                    ((MainActivity) getActivity()).bottombar.getTabAtPosition(2).setBadgeHidesWhenActive(false);
                                }
                            }



                        } catch (Exception e) {
                            // Any exception in parsing or updating is only printed to the log; no
                            // error is shown.
                            e.printStackTrace();
                        }
                    }

                    // A failed announcement request leaves both count views and the badge
                    // unchanged.
                    @Override
                    public void failure() {

                    }
                }).announcementCount(mUserId, domainId);
            } else {
                Toast.makeText(mContext, "" + Constants.InternetNotConnected, Toast.LENGTH_SHORT).show();
            }
            /**
             * on click in search view
             * */
            editTextSearch.setOnClickListener(new View.OnClickListener() {
                // Tapping the search box does not start typing; the whole screen is switched to
                // ThreadSearchFragment through MainActivity.
                @Override
                public void onClick(View v) {
                    ((MainActivity) getActivity()).switchFragment(ThreadSearchFragment.newInstance(), true, true);
                }
            });

        }
        // When no activity is attached, the view is returned bound but unset: still at layout
        // visibility, with no counts filled in.
        return view;
    }

    @OnClick({R.id.relativeLayoutYourSpeaker, R.id.history_rl_escalations, R.id.relativeLayoutYourActivity, R.id.relativeLayoutYourFixes,
            R.id.relativeLayoutMostPopular, R.id.relativeLayoutYourThreads, R.id.relativeLayoutYourPins})
    @Optional
    public void onClick(RelativeLayout view) {
        switch (view.getId()) {
            case R.id.relativeLayoutYourSpeaker:
                // Each list row passes its own key string to bundleValue; only the escalations row
                // navigates here directly.
                bundleValue("Announcements");
                break;

            case R.id.history_rl_escalations:
                // The escalation screen replaces the shared container and is pushed on the back
                // stack under its class name, so Back returns to this screen.
                EscalationFragment escalationFragment = new EscalationFragment();
                try {
                    if (getActivity() != null) {
                        // The exception is caught so that a failed transaction, such as a commit
                        // made after state is saved, only logs instead of crashing.
                        getFragmentManager().beginTransaction().replace(R.id.container, escalationFragment)
                                .addToBackStack(escalationFragment.getClass().getSimpleName()).commit();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;

            case R.id.relativeLayoutYourActivity:
                bundleValue("recentactivity");
                break;
            case R.id.relativeLayoutYourFixes:
                bundleValue("fixes");
                break;
            case R.id.relativeLayoutMostPopular:
                bundleValue("popularthread");
                break;
            case R.id.relativeLayoutYourThreads:
                bundleValue("ownthread");
                break;
            case R.id.relativeLayoutYourPins:
                bundleValue("yourpin");
                break;

        }
    }

    /**
     * The filter logic lives in MainActivity; this only forwards the tap while attached.
     */
    @OnClick({R.id.imageViewNotificationFilter})
    public void onClick(ImageView view) {
        if (getActivity() != null) {
            ((MainActivity) getActivity()).FilterFunctionality();
        }
    }

    /**
     * Each time the screen comes back, it resets MainActivity's thread type and slides the bottom
     * bar back into view.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            ((MainActivity) getActivity()).threadTypeGlobal = "recentthread";
            ((MainActivity) getActivity()).viewLine.setVisibility(View.VISIBLE);
            ((MainActivity) getActivity()).bottombar.setVisibility(View.VISIBLE);
            ((MainActivity) getActivity()).bottombar.clearAnimation();
            ((MainActivity) getActivity()).bottombar.animate().translationY(0).setDuration(200);
        }
    }

    /**
     * Called by onClick with a key naming the chosen list.
     */
    public void bundleValue(String name) {
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // If either flag is set, the transition gets a zero-length animation, so it happens
        // instantly.
        if (sDisableFragmentAnimations || FragmentUtil.sDisableFragmentAnimations) {
            // The shared flag is cleared here so that it skips only one transition; later
            // transitions animate normally.
            FragmentUtil.sDisableFragmentAnimations = false;
            Animation a = new Animation() {
            };
            a.setDuration(0);
            return a;
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }


    /**
     * The fragment keeps its view in a field, so the view is unbound and also detached from its
     * parent when it is destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, the bound view fields are set back to null.
        unbinder.unbind();
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                // This detaches only this fragment's view from the container.
                parent.removeView(view);
            }

        }
    }

    /**
     * The keyboard is hidden once the host activity has been created, so the screen opens without
     * it.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        DeviceUtil.hideKeyboard1(getActivity());
    }


}
