/*
 * Wires the open and closed thread panels of MyThreadsFragment to views in its layout, and later
 * detaches them. The constructor looks up each view by id in the given root and writes it straight
 * into the fragment's fields, so those fields are usable only after construction. unbind nulls the
 * same fields and clears the stored target, so it must run once, after the constructor. Each
 * open-side field has a closed-side twin, listed in matching order in both methods.
 */
package com.misarel.collabtic.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misarel.collabtic.R;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Medium;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;
import com.github.mikephil.charting.charts.PieChart;

public class MyThreadsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private MyThreadsFragment target;

  /**
   * Every lookup uses ButterKnife's required-view helper, so a missing id or a view of another
   * class throws during construction rather than leaving a null field. The quoted field name is
   * used in that error message.
   */
  public MyThreadsFragment_ViewBinding(MyThreadsFragment target, View source) {
    this.target = target;

    target.rlOpenThreads = Utils.findRequiredViewAsType(source, R.id.frag_my_threads_rl_open_threads, "field 'rlOpenThreads'", RelativeLayout.class);
    target.rlCloseThreads = Utils.findRequiredViewAsType(source, R.id.frag_my_threads_rl_close_threads, "field 'rlCloseThreads'", RelativeLayout.class);
    target.rlOpenThreadsTop = Utils.findRequiredViewAsType(source, R.id.frag_my_threads_rl_open_threads_top, "field 'rlOpenThreadsTop'", RelativeLayout.class);
    target.rlCloseThreadsTop = Utils.findRequiredViewAsType(source, R.id.frag_my_threads_rl_close_threads_top, "field 'rlCloseThreadsTop'", RelativeLayout.class);
    target.tvOpenThreadsTitle = Utils.findRequiredViewAsType(source, R.id.frag_my_threads_open_tv, "field 'tvOpenThreadsTitle'", MyTextView_Roboto_Medium.class);
    target.tvCloseThreadsTitle = Utils.findRequiredViewAsType(source, R.id.frag_my_threads_close_tv, "field 'tvCloseThreadsTitle'", MyTextView_Roboto_Medium.class);
    target.tvOpenShowAll = Utils.findRequiredViewAsType(source, R.id.frag_my_threads_open_tv_show_all, "field 'tvOpenShowAll'", MyTextView_Roboto_Medium.class);
    target.tvCloseShowAll = Utils.findRequiredViewAsType(source, R.id.frag_my_threads_close_tv_show_all, "field 'tvCloseShowAll'", MyTextView_Roboto_Medium.class);
    target.llOpenRecords = Utils.findRequiredViewAsType(source, R.id.frag_my_threads_open_ll_records, "field 'llOpenRecords'", LinearLayout.class);
    target.llCloseRecords = Utils.findRequiredViewAsType(source, R.id.frag_my_threads_close_ll_records, "field 'llCloseRecords'", LinearLayout.class);
    target.llOpenNoThreads = Utils.findRequiredViewAsType(source, R.id.frag_my_threads_open_ll_no_threads, "field 'llOpenNoThreads'", LinearLayout.class);
    target.llCloseNoThreads = Utils.findRequiredViewAsType(source, R.id.frag_my_threads_close_ll_no_threads, "field 'llCloseNoThreads'", LinearLayout.class);
    target.tvOpenNoThreads = Utils.findRequiredViewAsType(source, R.id.frag_my_threads_open_tv_no_threads, "field 'tvOpenNoThreads'", MyTextView_Roboto_Regular.class);
    target.tvCloseNoThreads = Utils.findRequiredViewAsType(source, R.id.frag_my_threads_close_tv_no_threads, "field 'tvCloseNoThreads'", MyTextView_Roboto_Regular.class);
    target.tvOpenCount = Utils.findRequiredViewAsType(source, R.id.frag_my_threads_open_tv_count, "field 'tvOpenCount'", MyTextView_Roboto_Medium.class);
    target.tvCloseCount = Utils.findRequiredViewAsType(source, R.id.frag_my_threads_close_tv_count, "field 'tvCloseCount'", MyTextView_Roboto_Medium.class);
    // The two MPAndroidChart pie charts are bound like any other widget. This class only stores
    // the references and sets no data or styling on them.
    target.pieChartOpen = Utils.findRequiredViewAsType(source, R.id.frag_my_threads_open_pieChart, "field 'pieChartOpen'", PieChart.class);
    target.pieChartClose = Utils.findRequiredViewAsType(source, R.id.frag_my_threads_close_pieChart, "field 'pieChartClose'", PieChart.class);
  }

  @Override
  public void unbind() {
    MyThreadsFragment target = this.target;
    // A second call fails here because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the old view tree, so that tree can be
    // released once the view is gone.
    target.rlOpenThreads = null;
    target.rlCloseThreads = null;
    target.rlOpenThreadsTop = null;
    target.rlCloseThreadsTop = null;
    target.tvOpenThreadsTitle = null;
    target.tvCloseThreadsTitle = null;
    target.tvOpenShowAll = null;
    target.tvCloseShowAll = null;
    target.llOpenRecords = null;
    target.llCloseRecords = null;
    target.llOpenNoThreads = null;
    target.llCloseNoThreads = null;
    target.tvOpenNoThreads = null;
    target.tvCloseNoThreads = null;
    target.tvOpenCount = null;
    target.tvCloseCount = null;
    target.pieChartOpen = null;
    target.pieChartClose = null;
  }
}
