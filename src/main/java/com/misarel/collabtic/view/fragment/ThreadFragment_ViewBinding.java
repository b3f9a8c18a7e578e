/*
 * Connects a ThreadFragment to its inflated layout with ButterKnife. The constructor looks up each
 * required view under source by resource id, casts it and stores it in the fragment's fields, and
 * attaches debounced click listeners to the filter and close icons. Those two clickable views are
 * also kept in this object's own fields. That lets unbind, which must run after the constructor
 * and only once, detach their listeners and null every fragment field, so the fragment drops its
 * view references when its view goes away.
 */
package com.misarel.collabtic.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misarel.collabtic.R;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;
import com.google.android.material.appbar.AppBarLayout;

public class ThreadFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private ThreadFragment target;

  /**
   * Kept only so unbind can remove this view's click listener, which captures the fragment through
   * the anonymous class.
   */
  private View imageViewFilterView;

  /**
   * Same purpose as imageViewFilterView, for the close icon.
   */
  private View ivCloseView;

  public ThreadFragment_ViewBinding(final ThreadFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is missing from source or the view is not
    // of the given class, and the quoted description names the field in the message. A layout
    // change therefore fails here rather than leaving a null field to crash later.
    target.filterThreadsIV = Utils.findRequiredViewAsType(source, R.id.filter_threads, "field 'filterThreadsIV'", ImageView.class);
    target.filterThreadsOptionsApplied = Utils.findRequiredViewAsType(source, R.id.filter_threads_applied, "field 'filterThreadsOptionsApplied'", ImageView.class);
    target.drawerImage = Utils.findRequiredViewAsType(source, R.id.drawerImage, "field 'drawerImage'", ImageView.class);
    // Looked up as a plain View first because it is both the imageViewFilter field and a click
    // source; the description names both uses so a missing id points at each.
    view = Utils.findRequiredView(source, R.id.imageViewNotificationFilter, "field 'imageViewFilter' and method 'onImageClick'");
    target.imageViewFilter = Utils.castView(view, R.id.imageViewNotificationFilter, "field 'imageViewFilter'", ImageView.class);
    imageViewFilterView = view;
    // DebouncingOnClickListener suppresses a burst of repeated taps, so onImageClick runs once per
    // tap rather than once per queued click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam converts the clicked View to ImageView before calling onImageClick, and throws
        // if the view is some other type.
        target.onImageClick(Utils.castParam(v, "doClick", 0, "onImageClick", 0, ImageView.class));
      }
    });
    // The close icon feeds the same onImageClick handler as the filter icon, so that handler must
    // tell the two apart by the view it receives, for example by its id.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_close, "field 'ivClose' and method 'onImageClick'");
    target.ivClose = Utils.castView(view, R.id.toolbar_iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageClick(Utils.castParam(v, "doClick", 0, "onImageClick", 0, ImageView.class));
      }
    });
    // Views from here on are only stored, with no listeners, so unbind just nulls them.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeToRefreshThread, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.header1 = Utils.findRequiredView(source, R.id.header1, "field 'header1'");
    target.header2 = Utils.findRequiredView(source, R.id.header2, "field 'header2'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.toolbar_thread_ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_thread_tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTruncate = Utils.findRequiredViewAsType(source, R.id.toolbar_thread_tvTruncate, "field 'tvTruncate'", TextView.class);
    target.llTitle2 = Utils.findRequiredViewAsType(source, R.id.toolbar_thread_llTitle2, "field 'llTitle2'", LinearLayout.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.toolbar_thread_tvTitle2, "field 'tvTitle2'", TextView.class);
    target.ivPlus = Utils.findRequiredViewAsType(source, R.id.toolbar_thread_ivPlus, "field 'ivPlus'", ImageView.class);
    target.ivAnnounceSettings = Utils.findRequiredViewAsType(source, R.id.toolbar_thread_ivAnnounceSettings, "field 'ivAnnounceSettings'", ImageView.class);
    target.appBarLayoutSearch = Utils.findRequiredViewAsType(source, R.id.frag_thread_AppBarLayout_search, "field 'appBarLayoutSearch'", AppBarLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.edSearch, "field 'edSearch'", EditText.class);
    target.editTextSearch = Utils.findRequiredViewAsType(source, R.id.editTextThreadSearch, "field 'editTextSearch'", EditText.class);
    target.viewEditTextLine = Utils.findRequiredView(source, R.id.vieweditTextThreadSearch, "field 'viewEditTextLine'");
    target.textViewthreadTitle = Utils.findRequiredViewAsType(source, R.id.thread_page_title, "field 'textViewthreadTitle'", TextView.class);
    target.linearLayoutHistory = Utils.findRequiredViewAsType(source, R.id.linearLayoutHistory, "field 'linearLayoutHistory'", LinearLayout.class);
    // Despite its name, this field is typed RelativeLayout, so the element with this id must be a
    // RelativeLayout or the lookup throws.
    target.linearLayoutNoThreads = Utils.findRequiredViewAsType(source, R.id.linearLayoutNoThreads, "field 'linearLayoutNoThreads'", RelativeLayout.class);
    target.textViewHistory = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'textViewHistory'", TextView.class);
    target.recyclerViewSpeaker = Utils.findRequiredViewAsType(source, R.id.recyclerview_Speaker, "field 'recyclerViewSpeaker'", RecyclerView.class);
    target.swipeRefreshLayoutSpeaker = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayoutSpeaker, "field 'swipeRefreshLayoutSpeaker'", SwipeRefreshLayout.class);
    // These views must be the custom MyTextView_Roboto_Regular class in the layout; a plain
    // TextView there would fail the type check.
    target.textView_Search_Empty = Utils.findRequiredViewAsType(source, R.id.textViewEmpty, "field 'textView_Search_Empty'", MyTextView_Roboto_Regular.class);
    target.tvRepairSpeciality = Utils.findRequiredViewAsType(source, R.id.tvRepairSpeciality, "field 'tvRepairSpeciality'", MyTextView_Roboto_Regular.class);
    target.imageViewHistoryIcon = Utils.findRequiredViewAsType(source, R.id.imageViewThread_History_Icon, "field 'imageViewHistoryIcon'", ImageView.class);
    target.imgFilter = Utils.findRequiredViewAsType(source, R.id.imgFilter, "field 'imgFilter'", ImageView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tvFilter, "field 'tvFilter'", MyTextView_Roboto_Regular.class);
    target.rlFilter = Utils.findRequiredViewAsType(source, R.id.rlFilter, "field 'rlFilter'", RelativeLayout.class);
    target.imgFilterArrow = Utils.findRequiredViewAsType(source, R.id.imgFilterArrow, "field 'imgFilterArrow'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.frag_thread_ProgressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    // Reads and then clears target before touching any field, so a second unbind throws
    // IllegalStateException instead of nulling fields twice.
    ThreadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the view tree; fragment code that
    // reads these fields after unbind gets null.
    target.filterThreadsIV = null;
    target.filterThreadsOptionsApplied = null;
    target.drawerImage = null;
    target.imageViewFilter = null;
    target.ivClose = null;
    target.swipeRefreshLayout = null;
    target.header1 = null;
    target.header2 = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvTruncate = null;
    target.llTitle2 = null;
    target.tvTitle2 = null;
    target.ivPlus = null;
    target.ivAnnounceSettings = null;
    target.appBarLayoutSearch = null;
    target.llSearch = null;
    target.edSearch = null;
    target.editTextSearch = null;
    target.viewEditTextLine = null;
    target.textViewthreadTitle = null;
    target.linearLayoutHistory = null;
    target.linearLayoutNoThreads = null;
    target.textViewHistory = null;
    target.recyclerViewSpeaker = null;
    target.swipeRefreshLayoutSpeaker = null;
    target.textView_Search_Empty = null;
    target.tvRepairSpeciality = null;
    target.imageViewHistoryIcon = null;
    target.imgFilter = null;
    target.tvFilter = null;
    target.rlFilter = null;
    target.imgFilterArrow = null;
    target.progressBar = null;

    // Listeners are detached last; they hold the fragment, so leaving them attached would keep it
    // reachable through the views.
    imageViewFilterView.setOnClickListener(null);
    imageViewFilterView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
