/*
 * Connects HistoryFragment's fields to the views of an inflated layout and sends clicks on the
 * filter icon and the shortcut rows to the fragment's onClick. The constructor looks up each view
 * by id. A missing or wrongly typed view throws at once through Utils, with the field name in the
 * message. Every view that gets a click listener is recorded in clickViews, so unbind can detach
 * exactly those listeners after nulling the fields. unbind may run only once; a second call
 * throws.
 */
package com.misarel.collabtic.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misarel.collabtic.R;

import java.util.ArrayList;
import java.util.List;

/** Binds the history layout's views and shortcut clicks to a HistoryFragment and clears them again in unbind. */
public class HistoryFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as cleared.
   */
  private HistoryFragment target;

  /**
   * Holds the filter icon and the shortcut rows in binding order, so unbind can remove their
   * listeners.
   */
  private final List<View> clickViews = new ArrayList<>();

  public HistoryFragment_ViewBinding(final HistoryFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type, so the
    // fragment never sees a half-bound layout.
    target.linearLayoutHistory = Utils.findRequiredViewAsType(source, R.id.linearLayoutHistory, "field 'linearLayoutHistory'", LinearLayout.class);
    target.textViewAnnouncementCount = Utils.findRequiredViewAsType(source, R.id.textViewAnnouncementCount, "field 'textViewAnnouncementCount'", TextView.class);
    target.editTextSearch = Utils.findRequiredViewAsType(source, R.id.editTextThreadSearch, "field 'editTextSearch'", EditText.class);
    target.textViewpageTitle = Utils.findRequiredViewAsType(source, R.id.thread_page_title, "field 'textViewpageTitle'", TextView.class);
    target.imageViewNewThread = Utils.findRequiredViewAsType(source, R.id.drawerImage, "field 'imageViewNewThread'", ImageView.class);
    target.imageViewSpeaker = Utils.findRequiredViewAsType(source, R.id.imageViewSpeaker, "field 'imageViewSpeaker'", ImageView.class);
    target.imageViewYourActivity = Utils.findRequiredViewAsType(source, R.id.imageViewYourActivity, "field 'imageViewYourActivity'", ImageView.class);
    target.imageViewThread = Utils.findRequiredViewAsType(source, R.id.imageViewYourThread, "field 'imageViewThread'", ImageView.class);
    target.imageViewStar = Utils.findRequiredViewAsType(source, R.id.imageViewStar, "field 'imageViewStar'", ImageView.class);
    target.imageViewFixes = Utils.findRequiredViewAsType(source, R.id.imageViewFixes, "field 'imageViewFixes'", ImageView.class);
    target.imageViewPin = Utils.findRequiredViewAsType(source, R.id.imageViewPin, "field 'imageViewPin'", ImageView.class);
    target.imageViewFilter = Utils.findRequiredViewAsType(source, R.id.imageViewNotificationFilter, "field 'imageViewFilter'", ImageView.class);
    clickViews.add(target.imageViewFilter);
    // The debouncing listener ignores taps that arrive in quick succession, so one tap reaches
    // onClick only once.
    target.imageViewFilter.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view is cast to ImageView, which selects the ImageView overload of onClick; a
        // mismatch throws and names doClick and onClick.
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, ImageView.class));
      }
    });
    // Each shortcut row is looked up, recorded in clickViews and given its click listener by
    // shortcut.
    target.linearLayoutYourSpeaker = shortcut(source, R.id.relativeLayoutYourSpeaker, "linearLayoutYourSpeaker");
    target.linearLayoutYourActivity = shortcut(source, R.id.relativeLayoutYourActivity, "linearLayoutYourActivity");
    target.linearLayoutYourFixes = shortcut(source, R.id.relativeLayoutYourFixes, "linearLayoutYourFixes");
    target.linearLayoutMostPopular = shortcut(source, R.id.relativeLayoutMostPopular, "linearLayoutMostPopular");
    target.linearLayoutYourThreads = shortcut(source, R.id.relativeLayoutYourThreads, "linearLayoutYourThreads");
    target.linearLayoutYourPins = shortcut(source, R.id.relativeLayoutYourPins, "linearLayoutYourPins");
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    // Bound as a plain View, so no type check is made for this one.
    target.viewLine = Utils.findRequiredView(source, R.id.vieweditTextThreadSearch, "field 'viewLine'");
    // The escalations row is bound like the other shortcut rows and reaches the same onClick.
    target.rlEscalations = shortcut(source, R.id.history_rl_escalations, "rlEscalations");
    target.tvEscalationCount = Utils.findRequiredViewAsType(source, R.id.history_tv_escalationCount, "field 'tvEscalationCount'", TextView.class);
    target.ivEscalations = Utils.findRequiredViewAsType(source, R.id.history_iv_escalations, "field 'ivEscalations'", ImageView.class);
  }

  /** A shortcut row: bound to its field and calling onClick(RelativeLayout) when tapped. */
  private RelativeLayout shortcut(View source, int id, String field) {
    // The message names both the field and onClick, so a missing row shows which binding failed.
    RelativeLayout view = Utils.findRequiredViewAsType(source, id, "field '" + field + "' and method 'onClick'", RelativeLayout.class);
    clickViews.add(view);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Reads the target field at tap time, which is why unbind removes this listener along with
        // the field values.
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, RelativeLayout.class));
      }
    });
    return view;
  }

  @Override
  public void unbind() {
    HistoryFragment target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayoutHistory = null;
    target.textViewAnnouncementCount = null;
    target.editTextSearch = null;
    target.textViewpageTitle = null;
    target.imageViewNewThread = null;
    target.imageViewSpeaker = null;
    target.imageViewYourActivity = null;
    target.imageViewThread = null;
    target.imageViewStar = null;
    target.imageViewFixes = null;
    target.imageViewPin = null;
    target.imageViewFilter = null;
    target.linearLayoutYourSpeaker = null;
    target.linearLayoutYourActivity = null;
    target.linearLayoutYourFixes = null;
    target.linearLayoutMostPopular = null;
    target.linearLayoutYourThreads = null;
    target.linearLayoutYourPins = null;
    target.nestedScrollView = null;
    target.viewLine = null;
    target.rlEscalations = null;
    target.tvEscalationCount = null;
    target.ivEscalations = null;

    // Listeners are removed before the list is emptied, so the views no longer call into the
    // fragment and the list no longer holds them.
    for (View view : clickViews) view.setOnClickListener(null);
    clickViews.clear();
  }
}
