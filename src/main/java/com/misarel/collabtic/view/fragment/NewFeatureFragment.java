/*
 * Shows a paged walkthrough of new app features fetched from the API, and reports back when the
 * user finishes it. onCreateView binds the views and injects the API service, then initViews
 * requests the feature list with action "view". The response fills a FeaturePagerAdapter, the page
 * indicator and the title. A scroll-state listener shows the done control only when the pager
 * rests on its last page. Tapping done sends the same request with action "update"; a 200 reply
 * sets a flag on NotificationFragment and pops this fragment off the back stack.
 */
package com.misarel.collabtic.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.misarel.collabtic.R;
import com.misarel.collabtic.constants.Constants;
import com.misarel.collabtic.model.response.appFeaturesPopup.AppFeaturesPopupResponse;
import com.misarel.collabtic.model.response.appFeaturesPopup.Feature;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.root.CollabticApplication;
import com.misarel.collabtic.utility.DeviceUtil;
import com.misarel.collabtic.utility.FeatureCirclePageIndicator;
import com.misarel.collabtic.view.activity.MainActivity;
import com.misarel.collabtic.view.adapter.FeaturePagerAdapter;
import com.misarel.collabtic.view.customview.CollabticViewpager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewFeatureFragment extends Fragment{

@BindView(R.id.pager)
CollabticViewpager pager;
@BindView(R.id.frag_new_feature_indicator)
FeatureCirclePageIndicator indicator;
@BindView(R.id.frag_new_feature_tv_title)
TextView tvTitle;
@BindView(R.id.frag_new_feature_rl_done)
RelativeLayout rlDone;
@BindView(R.id.frag_new_feature_tv_done)
TextView tvDone;

Unbinder unbinder;

PagerAdapter adapter;
Context mContext;
/**
 * NUM_PAGES holds the feature count from the last "view" response and decides whether the
 * indicator is hidden.
 */
int currentPage, NUM_PAGES;

/**
 * Read from preferences only when the layout is first inflated, then sent with every popup
 * request.
 */
String domainId = "", userId = "";
/**
 * Inflated root, kept across onCreateView calls so the same layout is reused instead of inflated
 * again.
 */
private View view;
private List<Feature> featureList = null;

@Inject
IAPIServiceInterface iapiServiceInterface;

@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
{
    // Reuse path: the cached view may still be attached to its previous container, and adding a
    // view that already has a parent throws, so it is detached first.
    if (view != null)
    {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null)
        {
            parent.removeView(view);
        }
        // Binding, injection, initViews and listeners all run again here, so each re-creation
        // issues a fresh "view" request. domainId and userId keep the values read on first
        // inflation.
        unbinder = ButterKnife.bind(this, view);
        mContext = getActivity();
        // Injection reaches the component through the activity's application, so it is skipped
        // when no activity is attached.
        if (getActivity() != null)
        {
            ((CollabticApplication) getActivity().getApplication()).getComponent().inject(this);
        }
        initViews();
        listeners();
    }
    else
    {
        view = inflater.inflate(R.layout.fragment_new_feature, container, false);
        unbinder = ButterKnife.bind(this, view);
        mContext = getActivity();
        domainId = (String) UniversalPreferences.getInstance().get("_SharedPref_domainId", "");
        userId = (String) UniversalPreferences.getInstance().get("_SharedUserId", "");

        if (getActivity() != null)
        {
            ((CollabticApplication) getActivity().getApplication()).getComponent().inject(this);
        }
        initViews();
        listeners();
    }
    return view;
}

private void initViews()
{
    getAppFeaturesPopup("view");

    // The request is asynchronous, so this hide runs before the response handler can show the
    // control.
    rlDone.setVisibility(View.GONE);
}

private void listeners()
{
    pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
    {
        @Override
        public void onPageScrolled(int i, float v, int i1) {
        }

        @Override
        public void onPageSelected(int i) {
        }

        @Override
        public void onPageScrollStateChanged(int state)
        {
            // The done button is shown only once the last page has settled
            if (state==ViewPager.SCROLL_STATE_IDLE)
            {
                // Positions are zero-based. With 4 features pageCount is 3, so pages 0 to 2 hide
                // the control and page 3 shows it.
                int pagePosition = pager.getCurrentItem();
                int pageCount = pager.getAdapter().getCount()-1;
                if (pagePosition < pageCount)
                {
                    rlDone.setVisibility(View.GONE);
                }
                else if (pagePosition == pageCount)
                {
                    rlDone.setVisibility(View.VISIBLE);
                }
            }
        }
    });

    // The click is on the text, not the surrounding layout, and reports completion to the server
    // with action "update".
    tvDone.setOnClickListener(v -> getAppFeaturesPopup("update"));
}

@Override
public void onResume()
{
    super.onResume();

    if(getActivity() != null)
    {
        // While this screen is showing, the keyboard is hidden along with MainActivity's divider
        // line and bottom bar.
        DeviceUtil.hideKeyboard1(getActivity());
        ((MainActivity) getActivity()).viewLine.setVisibility(View.GONE);
        ((MainActivity) getActivity()).bottombar.setVisibility(View.GONE);
    }
}

private void getAppFeaturesPopup(final String mAction)
{
    featureList = new ArrayList<>();
    featureList.clear();
    // With no connection only a toast appears; no progress indicator is opened, so nothing needs
    // closing.
    if(CollabticApplication.isNetworkConnected(mContext))
    {
        CollabticApplication.showProgress(mContext);

        // The installed version code is sent along with the user, domain and action. The remaining
        // literal arguments are passed unchanged.
        String mVersion = DeviceUtil.getCurrentVersionCode(mContext);

        Call<AppFeaturesPopupResponse> appFeaturesPopupResponseCall = iapiServiceInterface.appFeaturesPopup("dG9wZml4MTIz", userId, domainId, mAction, "a", 1, mVersion);

        appFeaturesPopupResponseCall.enqueue(new Callback<AppFeaturesPopupResponse>()
        {
            @Override
            public void onResponse(Call<AppFeaturesPopupResponse> call, Response<AppFeaturesPopupResponse> response)
            {
                try
                {
                    // Only HTTP 200 is handled. Any other status falls through to closing the
                    // progress indicator and leaves the screen as it was.
                    if (response.code() == 200)
                    {
                        if (mAction.equalsIgnoreCase("view"))
                        {
                            AppFeaturesPopupResponse appFeaturesPopupResponse = response.body();

                            // A null body or feature list throws inside the try; the exception is
                            // printed and the pager is left without content.
                            featureList = appFeaturesPopupResponse.getFeatures();
                            tvTitle.setText(appFeaturesPopupResponse.getPopupTitle());

                            adapter = new FeaturePagerAdapter(getActivity(), featureList);
                            pager.setAdapter(adapter);
                            currentPage = pager.getCurrentItem();
                            NUM_PAGES = featureList.size();
                            indicator.setViewPager(pager);
                            // With zero or one feature there is nothing to swipe, so the indicator
                            // is hidden and done is shown at once; the last page is already
                            // showing.
                            if(NUM_PAGES <= 1)
                            {
                                indicator.setVisibility(View.INVISIBLE);
                                rlDone.setVisibility(View.VISIBLE);
                            }
                        }
                        else if ((mAction.equalsIgnoreCase("update")))
                        {
                            // Sets a static flag on NotificationFragment, then takes this fragment
                            // off the back stack at once through the hosting MainActivity.
                            NotificationFragment.featurePopupUpdate = 1;
                            ((MainActivity) mContext).getSupportFragmentManager().popBackStackImmediate();
                        }
                    }

                }catch (Exception e) {
                    e.printStackTrace();
                }

                // Runs whether or not the body was handled, because exceptions are caught above,
                // so the progress indicator closes once a response arrives.
                CollabticApplication.closeProgress();
            }

            @Override
            public void onFailure(Call<AppFeaturesPopupResponse> call, Throwable t)
            {
                // Network or conversion failures change no views. Only the progress indicator is
                // closed.
                t.printStackTrace();
                CollabticApplication.closeProgress();
            }
        });
    }
    else
    {
        Toast.makeText(mContext, "" + Constants.InternetNotConnected, Toast.LENGTH_SHORT).show();
    }
}

}
