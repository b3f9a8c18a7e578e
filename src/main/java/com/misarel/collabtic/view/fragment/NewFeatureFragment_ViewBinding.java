/*
 * Binds NewFeatureFragment's pager, page indicator, title and done controls to views in the given
 * root, and clears them again in unbind. Every lookup is required, so a missing id or a wrong view
 * class throws during construction. unbind may run only once, since it nulls the stored target and
 * a second call throws.
 */
package com.misarel.collabtic.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misarel.collabtic.R;
import com.misarel.collabtic.utility.FeatureCirclePageIndicator;
import com.misarel.collabtic.view.customview.CollabticViewpager;

public class NewFeatureFragment_ViewBinding implements Unbinder {
  private NewFeatureFragment target;

  public NewFeatureFragment_ViewBinding(NewFeatureFragment target, View source) {
    this.target = target;

    // The pager and indicator are the app's own view classes, so the layout must declare exactly
    // those types for the cast to succeed.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", CollabticViewpager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.frag_new_feature_indicator, "field 'indicator'", FeatureCirclePageIndicator.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.frag_new_feature_tv_title, "field 'tvTitle'", TextView.class);
    target.rlDone = Utils.findRequiredViewAsType(source, R.id.frag_new_feature_rl_done, "field 'rlDone'", RelativeLayout.class);
    target.tvDone = Utils.findRequiredViewAsType(source, R.id.frag_new_feature_tv_done, "field 'tvDone'", TextView.class);
  }

  @Override
  public void unbind() {
    NewFeatureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.indicator = null;
    target.tvTitle = null;
    target.rlDone = null;
    target.tvDone = null;
  }
}
