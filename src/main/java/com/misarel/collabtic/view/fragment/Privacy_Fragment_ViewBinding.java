/*
 * ButterKnife binding for Privacy_Fragment. The constructor finds the required policy text view
 * and close layout and stores them in the fragment. unbind nulls both fields and the target.
 * Neither view gets a listener here, because the fragment sets its close click listener itself.
 */
package com.misarel.collabtic.view.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misarel.collabtic.R;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;

public class Privacy_Fragment_ViewBinding implements Unbinder {
  private Privacy_Fragment target;

  @UiThread
  public Privacy_Fragment_ViewBinding(Privacy_Fragment target, View source) {
    this.target = target;

    target.textView_PrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.textViewPrivacyPolicy, "field 'textView_PrivacyPolicy'", MyTextView_Roboto_Regular.class);
    target.linearLayoutClose = Utils.findRequiredViewAsType(source, R.id.layoutcloseIconPrivacyPolicy, "field 'linearLayoutClose'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Privacy_Fragment target = this.target;
    // A second unbind finds target null and throws, so the bindings can be released once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView_PrivacyPolicy = null;
    target.linearLayoutClose = null;
  }
}
