/*
 * Fills the three view fields of TermPolicies_Fragment from its inflated layout, sends clicks on
 * the two policy rows to the fragment's itemClick, and has unbind undo both. The constructor keeps
 * each clickable row in a private field, so unbind can remove its listener after the fragment's
 * fields are already nulled. unbind may run only once after construction, and a second call
 * throws.
 */
package com.misarel.collabtic.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misarel.collabtic.R;

public class TermPolicies_Fragment_ViewBinding implements Unbinder {
  private TermPolicies_Fragment target;

  private View viewTermsAndConditions;
  private View viewPrivacyPolicy;

  public TermPolicies_Fragment_ViewBinding(final TermPolicies_Fragment target, View source) {
    this.target = target;

    View view;
    // The back control only gets a field here. Its click listener is attached by the fragment
    // itself in onCreateView.
    target.imageViewTermsPolicies = Utils.findRequiredViewAsType(source, R.id.layoutTermsPolices, "field 'imageViewTermsPolicies'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.relativeLayoutTermsandConditions, "field 'relativeLayoutTermsAndConditions' and method 'itemClick'");
    target.relativeLayoutTermsAndConditions = Utils.castView(view, R.id.relativeLayoutTermsandConditions, "field 'relativeLayoutTermsAndConditions'", RelativeLayout.class);
    viewTermsAndConditions = view;
    // Each row gets its own debouncing listener, but both call itemClick, which chooses the
    // destination by the row's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam checks that the clicked view is a RelativeLayout before passing it to
        // itemClick.
        target.itemClick(Utils.castParam(v, "doClick", 0, "itemClick", 0, RelativeLayout.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayoutPrivacyPolicy, "field 'relativeLayoutPrivacyPolicy' and method 'itemClick'");
    target.relativeLayoutPrivacyPolicy = Utils.castView(view, R.id.relativeLayoutPrivacyPolicy, "field 'relativeLayoutPrivacyPolicy'", RelativeLayout.class);
    viewPrivacyPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(Utils.castParam(v, "doClick", 0, "itemClick", 0, RelativeLayout.class));
      }
    });
  }

  @Override
  public void unbind() {
    TermPolicies_Fragment target = this.target;
    // Clearing target before the other steps marks the binding as cleared even if a later step
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewTermsPolicies = null;
    target.relativeLayoutTermsAndConditions = null;
    target.relativeLayoutPrivacyPolicy = null;

    viewTermsAndConditions.setOnClickListener(null);
    viewTermsAndConditions = null;
    viewPrivacyPolicy.setOnClickListener(null);
    viewPrivacyPolicy = null;
  }
}
