/*
 * Connects WelcomeFragment's bound fields to views found in a source view and wires the skip
 * view's click to onClickSkip; unbind reverses both. Each required lookup fails if the id is
 * absent or the view has the wrong type, and the quoted description names the field in that error.
 */
package com.misarel.collabtic.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misarel.collabtic.R;
import com.misarel.collabtic.utility.FeatureCirclePageIndicator;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Medium;
import com.misarel.collabtic.view.customview.CollabticViewpager;

public class WelcomeFragment_ViewBinding implements Unbinder {
  private WelcomeFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View viewSkip;

  public WelcomeFragment_ViewBinding(final WelcomeFragment target, View source) {
    this.target = target;

    View view;
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", CollabticViewpager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", FeatureCirclePageIndicator.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.frag_welcome_rl_footer, "field 'footer'", RelativeLayout.class);
    // A single lookup serves both the field and the click wiring, which is why the description
    // mentions both.
    view = Utils.findRequiredView(source, R.id.skip, "field 'skip' and method 'onClickSkip'");
    target.skip = Utils.castView(view, R.id.skip, "field 'skip'", MyTextView_Roboto_Medium.class);
    viewSkip = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // castParam checks that the clicked view is a TextView, which is the parameter type
        // onClickSkip expects.
        target.onClickSkip(Utils.castParam(clickedView, "doClick", 0, "onClickSkip", 0, TextView.class));
      }
    });
  }

  @Override
  public void unbind() {
    WelcomeFragment target = this.target;
    // A second unbind throws; clearing target before anything else is what marks this binding as
    // already used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment holding no references to the unbound views.
    target.pager = null;
    target.indicator = null;
    target.footer = null;
    target.skip = null;

    viewSkip.setOnClickListener(null);
    viewSkip = null;
  }
}
