/*
 * Shows two donut charts of the user's threads, one for open and one for closed, each with a
 * coloured record list, and opens a thread listing in MainActivity when a slice or a "show all"
 * link is tapped. onCreateView injects the API service and reads the user and domain ids from
 * preferences. It then calls initViews to style the cards by mType, wires the tap handlers, and
 * requests chart data through ThreadDetailValuePresenter. On a successful response each half
 * either fills its record list and pie chart or shows its no-threads panel. setData keeps
 * threadChartsOpen and threadChartsClose in step with the slices actually drawn, and the tap
 * handlers read those lists to turn a slice index back into its ThreadChart.
 */
package com.misarel.collabtic.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.misarel.collabtic.R;
import com.misarel.collabtic.model.response.MyThreads.Chartdetails;
import com.misarel.collabtic.model.response.MyThreads.ThreadChart;
import com.misarel.collabtic.model.response.MyThreads.ThreadChartResponse;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.presenter.ThreadDetailValuePresenter;
import com.misarel.collabtic.presenter.listener.ThreadChartListener;
import com.misarel.collabtic.root.CollabticApplication;
import com.misarel.collabtic.utility.DeviceUtil;
import com.misarel.collabtic.view.activity.MainActivity;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Medium;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MyThreadsFragment extends Fragment {

    /**
     * Bundle key under which newInstance stores the type and onCreate reads it back.
     */
    private static final String ARG_PARAM1 = "param1";
    /**
     * Display mode from the arguments: 1 means own threads with blue styling and the "ownthread"
     * type. Any other value, including the default 0 when no arguments exist, means team threads
     * with red styling. It is also sent with the presenter request.
     */
    private int mType;

    @BindView(R.id.frag_my_threads_rl_open_threads_top)
    RelativeLayout rlOpenThreadsTop;
    @BindView(R.id.frag_my_threads_close_tv_no_threads)
    MyTextView_Roboto_Regular tvCloseNoThreads;
    @BindView(R.id.frag_my_threads_open_tv_no_threads)
    MyTextView_Roboto_Regular tvOpenNoThreads;
    @BindView(R.id.frag_my_threads_close_tv_show_all)
    MyTextView_Roboto_Medium tvCloseShowAll;
    @BindView(R.id.frag_my_threads_open_tv_show_all)
    MyTextView_Roboto_Medium tvOpenShowAll;
    @BindView(R.id.frag_my_threads_close_tv)
    MyTextView_Roboto_Medium tvCloseThreadsTitle;
    @BindView(R.id.frag_my_threads_close_tv_count)
    MyTextView_Roboto_Medium tvCloseCount;
    @BindView(R.id.frag_my_threads_open_tv)
    MyTextView_Roboto_Medium tvOpenThreadsTitle;
    @BindView(R.id.frag_my_threads_open_tv_count)
    MyTextView_Roboto_Medium tvOpenCount;
    @BindView(R.id.frag_my_threads_rl_close_threads)
    RelativeLayout rlCloseThreads;
    @BindView(R.id.frag_my_threads_rl_close_threads_top)
    RelativeLayout rlCloseThreadsTop;
    @BindView(R.id.frag_my_threads_rl_open_threads)
    RelativeLayout rlOpenThreads;
    @BindView(R.id.frag_my_threads_close_pieChart)
    PieChart pieChartClose;
    @BindView(R.id.frag_my_threads_open_pieChart)
    PieChart pieChartOpen;
    @BindView(R.id.frag_my_threads_close_ll_records)
    LinearLayout llCloseRecords;
    @BindView(R.id.frag_my_threads_open_ll_records)
    LinearLayout llOpenRecords;
    @BindView(R.id.frag_my_threads_close_ll_no_threads)
    LinearLayout llCloseNoThreads;
    @BindView(R.id.frag_my_threads_open_ll_no_threads)
    LinearLayout llOpenNoThreads;

    Context mContext;
    Typeface tfRegular;
    Typeface tfLight;
    private View view;
    /**
     * Set by initViews to "ownthread" or "teamthread" and sent as KEY_THREAD_TYPE with each
     * listing intent.
     */
    String mThreadType = "";
    Unbinder unbinder;
    String mUserId, domainId;
    boolean isTablet = false;
    /**
     * One-based positions, in the server list, of the charts that got a slice in the most recent
     * setData call. Both charts write to this same list, so it reflects whichever chart setData
     * ran for last.
     */
    List<Integer> levelIndex = new ArrayList<>();
    /**
     * Open charts with a positive count, in slice order, so index n here is slice n of
     * pieChartOpen. setData rebuilds it and the open tap handler reads it.
     */
    List<ThreadChart> threadChartsOpen = new ArrayList<>();
    /**
     * Closed counterpart of threadChartsOpen, rebuilt when setData runs with chart type 2 and read
     * by the closed tap handler.
     */
    List<ThreadChart> threadChartsClose = new ArrayList<>();

    /**
     * Filled by the Dagger component in onCreateView before getThreadCharts passes it to the
     * presenter.
     */
    @Inject
    IAPIServiceInterface iapiServiceInterface;



    /**
     * Stores the type in the arguments bundle, which survives fragment re-creation, and onCreate
     * reads it back into mType.
     */
    public static MyThreadsFragment newInstance(int type) {
        MyThreadsFragment fragment = new MyThreadsFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mType stays 0, which every check in this class treats as the team
        // variant.
        if (getArguments() != null) {
            mType = getArguments().getInt(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_my_threads, container, false);
        // Binding must come before initViews and listeners, which both use the bound views.
        unbinder = ButterKnife.bind(this, view);
        mContext = getActivity();
        // Everything below needs the activity. Injection must run before getThreadCharts uses
        // iapiServiceInterface. initViews must run before the charts load because it sets the
        // typefaces, isTablet and mThreadType they rely on. With no activity the inflated view is
        // returned with no data or listeners.
        if (getActivity() != null) {
            ((CollabticApplication) getActivity().getApplication()).getComponent().inject(this);
            // Both ids default to an empty string when not stored and are sent as they are with
            // the chart request.
            mUserId = (String) UniversalPreferences.getInstance().get("_SharedUserId", "");
            domainId = (String) UniversalPreferences.getInstance().get("_SharedPref_domainId", "");
            initViews();
            listeners();
            getThreadCharts();

        }
        return view;
    }

    private void initViews() {
        // Light is used for slice value text and Regular for slice labels in the pie charts.
        tfLight = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Light.ttf");
        tfRegular = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Regular.ttf");

        // Decides whether loadPieChart uses the larger legend and label text sizes.
        isTablet = DeviceUtil.isDeviceTablet(getActivity());
        // Both cards and their header strips share one colour per mode, and mThreadType is the
        // value the listing screen receives.
        if (mType == 1) {
            rlOpenThreads.setBackgroundResource(R.drawable.round_rectangle_blue2_16);
            rlCloseThreads.setBackgroundResource(R.drawable.round_rectangle_blue2_16);
            rlOpenThreadsTop.setBackgroundResource(R.drawable.round_rectangle_blue1_top_16);
            rlCloseThreadsTop.setBackgroundResource(R.drawable.round_rectangle_blue1_top_16);
            mThreadType = "ownthread";

        } else {
            rlOpenThreads.setBackgroundResource(R.drawable.round_rectangle_red20_16);
            rlCloseThreads.setBackgroundResource(R.drawable.round_rectangle_red20_16);
            rlOpenThreadsTop.setBackgroundResource(R.drawable.round_rectangle_red21_top_16);
            rlCloseThreadsTop.setBackgroundResource(R.drawable.round_rectangle_red21_top_16);
            mThreadType = "teamthread";

        }
    }

    private void listeners() {

        // The show-all links pass the fixed status strings "open" or "closed", while slice taps
        // pass the status stored on the tapped ThreadChart.
        tvOpenShowAll.setOnClickListener(view -> callThreadListing("open", "Open: All Threads"));
        tvCloseShowAll.setOnClickListener(view -> callThreadListing("closed", "Closed: All Threads"));

        // pie chart tap listener
        pieChartOpen.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Every entry built in setData is a PieEntry, so the cast holds for this chart.
                PieEntry pe = (PieEntry) e;
                Log.d("Collabtic", "onValueSelected Value: " + h.getX() + " label " + pe.getLabel());

                // Any exception in the lookup or in opening the listing is only logged, and no
                // screen is opened.
                try {
                    ThreadChart threadChart = new ThreadChart();
                    // h.getX() is the slice index within the filtered threadChartsOpen. Every
                    // index within the list size is mapped here. An index past the list size
                    // leaves the empty ThreadChart from the line above in place, and it
                    // is passed on with whatever status and title it has by default.
                    if (h.getX() == 0) {
                        if (threadChartsOpen.size() >= 1) {
                            threadChart = threadChartsOpen.get(0);
                        }
                    } else if (h.getX() == 1) {
                        if (threadChartsOpen.size() >= 2) {
                            threadChart = threadChartsOpen.get(1);
                        }
                    } else if (h.getX() == 2) {
                        if (threadChartsOpen.size() >= 3) {
                            threadChart = threadChartsOpen.get(2);
                        }
                    } else if (h.getX() == 3) {
                        if (threadChartsOpen.size() >= 4) {
                            threadChart = threadChartsOpen.get(3);
                        }
                    } else if (h.getX() == 4) {
                        if (threadChartsOpen.size() >= 5) {
                            threadChart = threadChartsOpen.get(4);
                        }
                    } else if (h.getX() < threadChartsOpen.size()) {
                        threadChart = threadChartsOpen.get((int) h.getX());
                    }

                    Log.d("Collabtic", "onValueSelected mPercentValue: " + threadChart.getPercentageValue() + " mThreadStatus " + threadChart.getThreadStatus());
                    // The header shown on the listing is "Open: " followed by the slice's title.
                    callThreadListing(threadChart.getThreadStatus(), "Open: " + threadChart.getTitle());
                } catch (Exception ex) {
                    Log.d("Collabtic", "onValueSelected Exception: " + ex.getMessage());
                }
            }

            @Override
            public void onNothingSelected() {
            }
        });

        // Same handling as the open chart, with the title prefixed by "Closed: ".
        pieChartClose.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                PieEntry pe = (PieEntry) e;
                Log.d("Collabtic", "onValueSelected Value: " + h.getX() + " label " + pe.getLabel());

                try {
                    ThreadChart threadChart = new ThreadChart();

                    // Same index mapping as the open chart, read from threadChartsClose, with the
                    // same fallback to an empty ThreadChart.
                    if (h.getX() == 0) {
                        if (threadChartsClose.size() >= 1) {
                            threadChart = threadChartsClose.get(0);
                        }
                    } else if (h.getX() == 1) {
                        if (threadChartsClose.size() >= 2) {
                            threadChart = threadChartsClose.get(1);
                        }
                    } else if (h.getX() == 2) {
                        if (threadChartsClose.size() >= 3) {
                            threadChart = threadChartsClose.get(2);
                        }
                    } else if (h.getX() == 3) {
                        if (threadChartsClose.size() >= 4) {
                            threadChart = threadChartsClose.get(3);
                        }
                    } else if (h.getX() == 4) {
                        if (threadChartsClose.size() >= 5) {
                            threadChart = threadChartsClose.get(4);
                        }
                    } else if (h.getX() < threadChartsClose.size()) {
                        threadChart = threadChartsClose.get((int) h.getX());
                    }

                    Log.d("Collabtic", "onValueSelected mPercentValue: " + threadChart.getPercentageValue() + " mThreadStatus " + threadChart.getThreadStatus());
                    callThreadListing(threadChart.getThreadStatus(), "Closed: " + threadChart.getTitle());
                } catch (Exception ex) {
                    Log.d("Collabtic", "onValueSelected Exception: " + ex.getMessage());
                }

            }

            @Override
            public void onNothingSelected() {
            }
        });

    }

    /**
     * Starts MainActivity with pager position 7 and the thread type, status and title as extras.
     * mThreadType comes from initViews, so this relies on initViews having run first.
     */
    private void callThreadListing(String threadStatus, String mTitle) {
        Log.d("Collabtic", "callThreadListing mThreadType " + mThreadType + " threadStatus " + threadStatus + " mTitle " + mTitle);
        Intent intent = new Intent(mContext, MainActivity.class);
        intent.putExtra("viewpager_position", 7);
        intent.putExtra("KEY_THREAD_TYPE", mThreadType);
        intent.putExtra("KEY_THREAD_TYPE_STATUS", threadStatus);
        intent.putExtra("KEY_THREAD_TITLE", mTitle);
        startActivity(intent);
    }

    public void getThreadCharts() {
        // The listener runs when the presenter reports back, and both paths close the progress
        // dialog opened below.
        ThreadDetailValuePresenter presenter = new ThreadDetailValuePresenter(iapiServiceInterface, new ThreadChartListener() {
            @Override
            public void success(ThreadChartResponse response) {
                CollabticApplication.closeProgress();

                // Anything but a non-null response whose status is "Success", compared ignoring
                // case, leaves both cards as they were.
                if (response != null && response.getStatus().equalsIgnoreCase("Success")) {

                    Chartdetails chartdetails = response.getData().getChartdetails();

                    // The header counts come from the server totals, not from the size of the
                    // lists below.
                    String OpenCount = "" + chartdetails.getOpenThreadsCount();
                    String ClosedCount = "" + chartdetails.getClosedThreadsCount();

                    // Both record lists are rebuilt before either chart is drawn, even when empty;
                    // an empty list just clears its layout.
                    updateChartRecords(llOpenRecords, chartdetails.getOpenThreads());
                    updateChartRecords(llCloseRecords, chartdetails.getClosedThreads());

                    // A half with at least one chart item shows its count, show-all link and pie
                    // chart. An empty half hides the link, clears the count and shows the
                    // no-threads panel tinted by mode.
                    if (chartdetails.getOpenThreads().size() > 0) {
                        tvOpenThreadsTitle.setText("Open Threads:");
                        String strOpenCount = "" + OpenCount;
                        tvOpenCount.setText(strOpenCount);
                        tvOpenShowAll.setVisibility(View.VISIBLE);

                        // Type 1 makes setData rebuild threadChartsOpen for the open tap handler.
                        loadPieChart(chartdetails.getOpenThreads(), pieChartOpen, 1);

                        llOpenNoThreads.setVisibility(View.GONE);
                    } else {
                        tvOpenThreadsTitle.setText("Open Threads");
                        tvOpenCount.setText("");
                        tvOpenShowAll.setVisibility(View.GONE);
                        llOpenNoThreads.setVisibility(View.VISIBLE);
                        displayNoData(tvOpenNoThreads);
                    }
                    if (chartdetails.getClosedThreads().size() > 0) {
                        tvCloseThreadsTitle.setText("Close Threads:");
                        String strCloseCount = "" + ClosedCount;
                        tvCloseCount.setText(strCloseCount);
                        tvCloseShowAll.setVisibility(View.VISIBLE);

                        // Type 2 makes setData rebuild threadChartsClose for the closed tap
                        // handler.
                        loadPieChart(chartdetails.getClosedThreads(), pieChartClose, 2);

                        llCloseNoThreads.setVisibility(View.GONE);
                    } else {
                        tvCloseThreadsTitle.setText("Close Threads");
                        tvCloseCount.setText("");
                        tvCloseShowAll.setVisibility(View.GONE);
                        llCloseNoThreads.setVisibility(View.VISIBLE);
                        displayNoData(tvCloseNoThreads);
                    }
                }

            }

            @Override
            public void failure() {
                CollabticApplication.closeProgress();
            }
        });
        // The dialog is shown once the listener exists, just before the request goes out.
        CollabticApplication.showProgress(mContext);
        // mType is sent as the thread kind, the same value that picked ownthread or teamthread in
        // initViews.
        presenter.getThreadCharts(mUserId, domainId, mType);

    }

    /**
     * Tints a no-threads label blue for mode 1 and red otherwise. It serves both the open and the
     * closed label, whatever the parameter is called.
     */
    private void displayNoData(MyTextView_Roboto_Regular tvOpenNoThreads) {
        if (mType == 1) {
            tvOpenNoThreads.setTextColor(mContext.getResources().getColor(R.color.blue3));
        } else {
            tvOpenNoThreads.setTextColor(mContext.getResources().getColor(R.color.red22));
        }
    }

    /**
     * Rebuilds a record list with one row per ThreadChart: a dot tinted with the item's colour
     * code, followed by its title in white. Unlike setData it keeps items whose count is zero, so
     * this list can show more rows than the chart has slices.
     */
    private void updateChartRecords(LinearLayout linearLayout, List<ThreadChart> threadCharts) {
        // Clearing first keeps a reload from stacking rows on top of the old ones.
        linearLayout.removeAllViews();
        for (int i = 0; i < threadCharts.size(); i++) {
            LinearLayout llItem = new LinearLayout(mContext);
            llItem.setOrientation(LinearLayout.HORIZONTAL);
            llItem.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

            ImageView ivDot = new ImageView(mContext);
            TextView tvTitle = new TextView(mContext);

            // Sizes and margins in this method are raw pixels, not density-independent units.
            LinearLayout.LayoutParams ivDotLp = new LinearLayout.LayoutParams(40, 40);
            ivDot.setLayoutParams(ivDotLp);
            ivDot.setBackgroundResource(R.drawable.circle_blue);
            // SRC_ATOP recolours the circle drawable to the parsed colour and keeps its shape.
            // Color.parseColor throws IllegalArgumentException on a colour code it cannot parse.
            ivDot.getBackground().setColorFilter(Color.parseColor(threadCharts.get(i).getColorCode()), PorterDuff.Mode.SRC_ATOP);

            LinearLayout.LayoutParams tvTitleLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            tvTitleLp.setMargins(20, 0, 0, 0);
            tvTitle.setLayoutParams(tvTitleLp);
            tvTitle.setText(threadCharts.get(i).getTitle());
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.white_color));

            LinearLayout.LayoutParams llItemLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            llItemLp.setMargins(0, 10, 0, 0);
            llItem.setLayoutParams(llItemLp);

            llItem.addView(ivDot);
            llItem.addView(tvTitle);

            linearLayout.addView(llItem);

        }
    }

    /**
     * Applies the look shared by both charts, then fills the chart through setData. mChartType 1
     * or 2 selects which slice-order list setData rebuilds.
     */
    private void loadPieChart(List<ThreadChart> threadCharts, PieChart pieChart, int mChartType) {

        // With percent values on, each slice's share is its value divided by the total, so a
        // uniform scale applied in setData does not change slice sizes.
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        pieChart.setExtraOffsets(5, 10, 5, 5);

        pieChart.setDragDecelerationFrictionCoef(0.95f);

        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.TRANSPARENT);

        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);

        // Hole and transparent circle use the same radius, so no translucent ring shows around the
        // hole.
        pieChart.setHoleRadius(58f);
        pieChart.setTransparentCircleRadius(58f);

        pieChart.setDrawCenterText(true);

        pieChart.setRotationAngle(0);
        // disable rotation of the chart by touch
        pieChart.setRotationEnabled(false);
        // Tapping a slice highlights it and fires the selection listener set in listeners.
        pieChart.setHighlightPerTapEnabled(true);

        Legend l = pieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);

        l.setTextColor(Color.WHITE);
        if (isTablet) {
            l.setTextSize(20f);
        } else {
            l.setTextSize(14f);
        }

        // entry label styling
        pieChart.setEntryLabelColor(Color.WHITE);
        pieChart.setEntryLabelTypeface(tfRegular);
        if (isTablet) {
            pieChart.setEntryLabelTextSize(18f);
        } else {
            pieChart.setEntryLabelTextSize(12f);
        }

        pieChart.getLegend().setEnabled(false);

        setData(threadCharts, pieChart, mChartType);
    }

    /**
     * Builds the slices and the matching slice-order list. Items with a count of zero get no
     * slice, so slice indexes shift. For example, with counts 3, 0 and 5, slices 0 and 1 map to
     * items 0 and 2, the slice-order list becomes those two items, and levelIndex becomes 1 and 3.
     */
    private void setData(List<ThreadChart> threadCharts, PieChart pieChart, int mChartType) {

        // The lists are replaced rather than cleared, so each call starts fresh for its chart
        // type. A type other than 1 or 2 fills neither slice-order list.
        levelIndex = new ArrayList<>();
        if (mChartType == 1) {
            threadChartsOpen = new ArrayList<>();
        } else if (mChartType == 2) {
            threadChartsClose = new ArrayList<>();
        }

        ArrayList<PieEntry> entries = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        for (int i = 0; i < threadCharts.size(); i++) {
            // The percentage is truncated to an int and then divided by ten: 37.9 becomes 37 and
            // then 3.7. Every slice is scaled the same way, so only the truncation affects slice
            // proportions.
            float percentValue = threadCharts.get(i).getPercentageValue().intValue() / 10.0f;

            // The slice label shows the item's count, not its percentage.
            String strCount = "" + threadCharts.get(i).getCountValue();

            // Only positive counts get a slice, a colour and a place in the slice-order list, so
            // all three stay in the same order.
            if (threadCharts.get(i).getCountValue() > 0) {
                // The icon is attached but never drawn, because setDrawIcons(false) is set below.
                entries.add(new PieEntry(percentValue, strCount, mContext.getResources().getDrawable(R.drawable.ic_trans_svg)));
                colors.add(Color.parseColor(threadCharts.get(i).getColorCode()));
                levelIndex.add(i + 1);
                if (mChartType == 1) {
                    threadChartsOpen.add(threadCharts.get(i));
                } else if (mChartType == 2) {
                    threadChartsClose.add(threadCharts.get(i));
                }
            }
        }


        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(0f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);

        // Colours line up with entries by index because both were added in the same loop step.
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter(pieChart));
        // A text size of zero keeps the percentage values from showing on the slices, so only the
        // count labels are drawn.
        data.setValueTextSize(0f);
        data.setValueTextColor(Color.WHITE);
        data.setValueTypeface(tfLight);
        pieChart.setData(data);

        // undo all highlights
        pieChart.highlightValues(null);

        pieChart.invalidate();
    }
}
