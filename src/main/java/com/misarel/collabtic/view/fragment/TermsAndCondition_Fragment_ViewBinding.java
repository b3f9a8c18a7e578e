/*
 * Fills the two view fields of TermsAndCondition_Fragment from its inflated layout and clears them
 * on unbind. No listeners are attached here, because the fragment wires its close control itself,
 * so unbind only nulls fields. A second unbind throws because the first one cleared target.
 */
package com.misarel.collabtic.view.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misarel.collabtic.R;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;

public class TermsAndCondition_Fragment_ViewBinding implements Unbinder {
  private TermsAndCondition_Fragment target;

  public TermsAndCondition_Fragment_ViewBinding(TermsAndCondition_Fragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a MyTextView_Roboto_Regular, naming the field
    // in the message.
    target.textView_TermsAndConditions = Utils.findRequiredViewAsType(source, R.id.textViewTermsAndConditions, "field 'textView_TermsAndConditions'", MyTextView_Roboto_Regular.class);
    target.layoutClose = Utils.findRequiredViewAsType(source, R.id.layoutcloseIconTermsConditions, "field 'layoutClose'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TermsAndCondition_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView_TermsAndConditions = null;
    target.layoutClose = null;
  }
}
