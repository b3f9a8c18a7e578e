/*
 * Shows an onboarding slideshow. On first inflation it fetches slide data from the injected API
 * service and fills a ViewPager and its circle indicator. A Timer then posts to a main-thread
 * Handler every four seconds to advance one page until the last page is reached. The inflated view
 * is kept in a field, so later onCreateView calls reuse it without fetching again, and
 * onDestroyView stops the timer and detaches that view. A scroll-state listener turns the skip
 * label into a Continue button on the last page, and tapping it opens BusinessFragment. onResume
 * hides parts of the host MainActivity and makes the back key finish that activity.
 */
package com.misarel.collabtic.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.misarel.collabtic.R;
import com.misarel.collabtic.constants.Constants;
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamDatum;
import com.misarel.collabtic.model.response.SubData;
import com.misarel.collabtic.model.response.WelcomeSlideResponse;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.root.CollabticApplication;
import com.misarel.collabtic.utility.DeviceUtil;
import com.misarel.collabtic.utility.FeatureCirclePageIndicator;
import com.misarel.collabtic.utility.FragmentUtil;
import com.misarel.collabtic.utility.ThemeChange;
import com.misarel.collabtic.view.activity.MainActivity;
import com.misarel.collabtic.view.adapter.ViewPagerAdapter;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Medium;
import com.misarel.collabtic.view.customview.CollabticViewpager;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WelcomeFragment extends Fragment {

    /**
     * Outlives onDestroyView; when it is non-null, onCreateView reuses it instead of inflating and
     * fetching again.
     */
    private View view;

    @BindView(R.id.pager)
    CollabticViewpager pager;
    @BindView(R.id.indicator)
    FeatureCirclePageIndicator indicator;
    @BindView(R.id.frag_welcome_rl_footer)
    RelativeLayout footer;
    @BindView(R.id.skip)
    MyTextView_Roboto_Medium skip;

    public WelcomeFragment() {
    }

    private List<SubData> data = null;
    /**
     * Holds the page count taken from the last successful response and stays 0 until then; the
     * auto-advance runnable compares the current item against it.
     */
    int NUM_PAGES = 0;
    PagerAdapter adapter;
    Timer swipeTimer;
    Handler handler;
    Runnable Update;
    int currentPage;

    Context mContext;

    @Inject
    IAPIServiceInterface iapiServiceInterface;
    Unbinder unbinder;

    public static WelcomeFragment newInstance() {
        WelcomeFragment fragment = new WelcomeFragment();
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the host's line and bottom bar while this screen is shown, so the host must be a
        // MainActivity for these casts to succeed.
        if (getActivity() != null) {
            DeviceUtil.hideKeyboard1(getActivity());
            ((MainActivity) getActivity()).viewLine.setVisibility(View.GONE);
            ((MainActivity) getActivity()).bottombar.setVisibility(View.GONE);
        }
        try {
            if (getView() == null) {
                return;
            }
            // The root view needs focus to receive key events; without it the back-key listener
            // never fires.
            getView().setFocusableInTouchMode(true);
            getView().requestFocus();
            getView().setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Acting only on ACTION_UP means one back press finishes the activity once,
                    // not once on key down and again on key up.
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            getActivity().finish();
                        }
                    }
                    // Returning false leaves the event unconsumed, so the system's own back
                    // handling still runs as well.
                    return false;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On the reuse path the view may still sit in its old container, and a view can have only
        // one parent, so it is detached first. The flag set here makes the re-entry transition
        // instant. Views are rebound and dependencies injected again, but no new fetch is made.
        if (view != null) {
            sDisableFragmentAnimations = true;
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null)
                parent.removeView(view);
            unbinder = ButterKnife.bind(this, view);

            mContext = getActivity();
            if (getActivity() != null) {
                ((CollabticApplication) getActivity().getApplication()).getComponent().inject(this);
            }
        } else {
            // On first creation, injection must come before pageViewerStatic because the fetch
            // uses the injected service.
            view = inflater.inflate(R.layout.fragment_welcome, container, false);
            unbinder = ButterKnife.bind(this, view);

            mContext = getActivity();
            if (getActivity() != null) {
                ((CollabticApplication) getActivity().getApplication()).getComponent().inject(this);
                pageViewerStatic();

            }

            ThemeChange.changeStatusBarColor(mContext, R.color.grey84);

        }

        //set intro screen shown in shared preference
        UniversalPreferences.getInstance().put("SharedPref_IntroScreen", true);

        /* Auto-advance the pager; the timer stops once the last page is reached */
        handler = new Handler();
        // Steps the pager forward one page per tick. With 3 pages it moves from item 0 to 1, then
        // to 2. At item 2, 2 + 1 >= 3 sets currentA to -1, which cancels the timer and leaves the
        // last page showing.
        Update = new Runnable() {
            @Override
            public void run() {

                int currentA = pager.getCurrentItem();
                if ((currentA + 1) >= NUM_PAGES) {
                    currentA = -1;
                }
                if (currentA == -1 && swipeTimer != null) {
                    swipeTimer.cancel();
                } else {
                    pager.setCurrentItem(currentA + 1, true);
                }
            }
        };

        // A new Timer is created on every onCreateView call, including the reuse path;
        // onDestroyView cancels it.
        swipeTimer = new Timer();

        // The first tick comes after 3000 ms and later ticks every 4000 ms. The Timer thread only
        // posts Update to the Handler, which was created on the main thread, so the pager is
        // touched only on the UI thread.
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        }, 3000, 4000);

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i2) {


            }

            @Override
            public void onPageScrollStateChanged(int i) {

                // State 0 is the idle scroll state, so the label changes only after a swipe or an
                // animated page change settles.
                if (i == 0) {
                    int pos = pager.getCurrentItem();
                    int finalPos = pager.getAdapter().getCount() - 1;
                    // Before the last page the control shows plain green text with no background
                    // or icon; on the last page it becomes a filled rounded button with a right
                    // arrow. For example, with 4 slides finalPos is 3.
                    if (pos < finalPos) {
                        skip.setText("Skip");
                        skip.setBackground(null);
                        skip.setTextColor(mContext.getResources().getColor(R.color.green6));
                        skip.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                    } else if (pos == finalPos) {
                        skip.setText("Continue");
                        skip.setBackgroundResource(R.drawable.round_rect_green6_40);
                        skip.setTextColor(mContext.getResources().getColor(R.color.white));
                        skip.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_right_white_svg, 0);
                    }
                }

            }

            @Override
            public void onPageSelected(int position) {

            }
        });


        return view;
    }

    /**
     * Opens BusinessFragment whether the label reads Skip or Continue.
     */
    @OnClick({R.id.skip})
    public void onClickSkip(TextView textView) {
        ((MainActivity) getActivity()).switchFragment(new BusinessFragment(true), true, true);
    }


    /**
     * Loads the slides only when a network connection exists; otherwise it shows a toast and
     * leaves the pager without an adapter. The progress indicator is closed on both the response
     * path and the failure path.
     */
    private void pageViewerStatic() {
        data = new ArrayList<>();
        data.clear();
        if (CollabticApplication.isNetworkConnected(mContext)) {
            CollabticApplication.showProgress(mContext);
            iapiServiceInterface.getProfileDemo("dG9wZml4MTIz", "", "", "2").enqueue(new Callback<WelcomeSlideResponse>() {
                @Override
                public void onResponse(Call<WelcomeSlideResponse> call, Response<WelcomeSlideResponse> response) {
                    // Only HTTP 200 fills the pager; any other status just closes the progress
                    // indicator.
                    if (response.code() == 200) {
                        WelcomeSlideResponse data1 = response.body();
                        data = data1.getData().getData();
                        adapter = new ViewPagerAdapter(getActivity(), data);
                        pager.setAdapter(adapter);
                        currentPage = pager.getCurrentItem();
                        // Set after the adapter is installed; the timer's Update reads this value
                        // to decide when to stop.
                        NUM_PAGES = data.size();
                        indicator.setViewPager(pager);
                        indicator.setCentered(true);
                        // With zero or one slide there is nothing to page between, so the
                        // indicator is hidden; INVISIBLE keeps its space in the layout.
                        if (NUM_PAGES <= 1) {
                            indicator.setVisibility(View.INVISIBLE);
                        }
                    }

                    CollabticApplication.closeProgress();
                }

                @Override
                public void onFailure(Call<WelcomeSlideResponse> call, Throwable e) {
                    e.printStackTrace();
                    CollabticApplication.closeProgress();
                }
            });
        } else {
            Toast.makeText(mContext, "" + Constants.InternetNotConnected, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Orders WorkstreamDatum items in ascending natural order of getChatCreatedOn; both values
     * must be non-null.
     */
    public class CustomComparator implements Comparator<WorkstreamDatum> {
        @Override
        public int compare(WorkstreamDatum o1, WorkstreamDatum o2) {
            return o1.getChatCreatedOn().compareTo(o2.getChatCreatedOn());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Set to true only on the view-reuse path and never reset here, so once set, every later
     * transition of this fragment is instant.
     */
    boolean sDisableFragmentAnimations;

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {

        // Returns an empty animation with zero duration to suppress the transition. The shared
        // FragmentUtil flag is cleared so that it affects only one transition.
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
        // Stops further ticks and removes any Update already posted, so nothing touches the pager
        // after its view is gone.
        if (swipeTimer != null) {
            swipeTimer.cancel();
        }
        if (handler != null) {
            handler.removeCallbacks(Update);
        }
        // Detaches the retained view from its parent container so it can be attached again on the
        // next onCreateView.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
    }
}
