/*
 * Binds ForgotFragment's view fields to views found by id in a layout and routes the email field's
 * clicks and touches to the fragment, with unbind undoing both.
 */
package com.misarel.collabtic.view.fragment;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misarel.collabtic.R;
import com.misarel.collabtic.view.customfonts.EditText_Roboto_Regular;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Medium;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;

public class ForgotFragment_ViewBinding implements Unbinder {
  private ForgotFragment target;

  /**
   * Kept so that unbind can clear the two listeners on this view after the fragment's own field
   * has been nulled.
   */
  private View inputEmailView;

  /**
   * Each lookup throws if the id is missing from the source or the view has another type, so the
   * layout must contain all seven views.
   */
  public ForgotFragment_ViewBinding(final ForgotFragment target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MyTextView_Roboto_Regular.class);
    // The email field is fetched once as a plain View, so one reference gets the cast field, a
    // debounced click listener that calls onClickEditText and a touch listener whose return value
    // decides whether the touch is consumed.
    view = Utils.findRequiredView(source, R.id.input_email_forgotpasswrod, "field 'inputEmailForgotpasswrod' and method 'onTouch'");
    target.inputEmailForgotpasswrod = Utils.castView(view, R.id.input_email_forgotpasswrod, "field 'inputEmailForgotpasswrod'", EditText_Roboto_Regular.class);
    inputEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEditText(Utils.castParam(p0, "doClick", 0, "onClickEditText", 0, EditText.class));
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    target.btnResetPassword = Utils.findRequiredViewAsType(source, R.id.btn_reset_password, "field 'btnResetPassword'", MyTextView_Roboto_Medium.class);
    target.rlSend = Utils.findRequiredViewAsType(source, R.id.frag_forgot_rl_send, "field 'rlSend'", RelativeLayout.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ForgotFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivMenu = null;
    target.tvTitle = null;
    target.inputEmailForgotpasswrod = null;
    target.btnResetPassword = null;
    target.rlSend = null;
    target.rlToolbar = null;

    // Removing the listeners stops the retained view from calling into the fragment.
    inputEmailView.setOnClickListener(null);
    inputEmailView.setOnTouchListener(null);
    inputEmailView = null;
  }
}
