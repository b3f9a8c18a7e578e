/*
 * Attaches LoginFragment's fields to its layout and forwards taps and touches to the fragment.
 * Required views fail fast through Utils. The terms link is looked up with findViewById and is
 * bound only when the layout has it. The e-mail and password fields share one setup in bindField,
 * which gives each a click handler and a touch handler. The views that received listeners are kept
 * in the four View fields so unbind can remove them, and a second unbind throws.
 */
package com.misarel.collabtic.view.fragment;

import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misarel.collabtic.R;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Medium;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;

/**
 * View binding for LoginFragment: required views by id, the optional forgot-password and terms
 * links, and the click and touch handlers of the e-mail and password fields.
 */
public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null marks the bindings as cleared.
   */
  private LoginFragment target;

  private View forgotPasswordView;
  /**
   * Stays null when the layout has no terms link, which is why unbind checks it.
   */
  private View termsView;
  private View inputEmailView;
  private View inputPasswordView;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", MyTextView_Roboto_Medium.class);
    // Looked up as a plain View first, so the same reference serves both the typed field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.forgot_password, "field 'txtForgotPassword' and method 'onClickTextView'");
    // castView throws if the view is not a TextView, naming the field.
    target.txtForgotPassword = Utils.castView(view, R.id.forgot_password, "field 'txtForgotPassword'", TextView.class);
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTextView(Utils.castParam(p0, "doClick", 0, "onClickTextView", 0, TextView.class));
      }
    });
    // Optional: without this view there is no field, no listener and nothing to clear later.
    view = source.findViewById(R.id.txt_terms_condtion);
    if (view != null) {
      termsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickTextView(Utils.castParam(p0, "doClick", 0, "onClickTextView", 0, TextView.class));
        }
      });
    }
    target.tvDomainName = Utils.findRequiredViewAsType(source, R.id.frag_login_tv_domain_name, "field 'tvDomainName'", MyTextView_Roboto_Regular.class);
    target.tvPasswordAlert = Utils.findRequiredViewAsType(source, R.id.frag_login_tv_pwd_alert, "field 'tvPasswordAlert'", TextView.class);
    // The message lists the field and both handlers, so a missing view shows everything that
    // depends on it.
    view = Utils.findRequiredView(source, R.id.input_email, "field 'inputEmail', method 'onTouch', and method 'onClickEditText'");
    target.inputEmail = Utils.castView(view, R.id.input_email, "field 'inputEmail'", EditText.class);
    inputEmailView = view;
    // bindField copies this.target, so it must run after the constructor has set it.
    bindField(view);
    view = Utils.findRequiredView(source, R.id.input_password, "field 'inputPassword', method 'onTouch', and method 'onClickEditText'");
    target.inputPassword = Utils.castView(view, R.id.input_password, "field 'inputPassword'", EditText.class);
    inputPasswordView = view;
    bindField(view);
    target.rlPassword = Utils.findRequiredViewAsType(source, R.id.frag_login_rl_password, "field 'rlPassword'", RelativeLayout.class);
    target.rlNext = Utils.findRequiredViewAsType(source, R.id.frag_login_rl_next, "field 'rlNext'", RelativeLayout.class);
    target.llTermsConditions = Utils.findRequiredViewAsType(source, R.id.frag_login_ll_term_conditions, "field 'llTermsConditions'", LinearLayout.class);
    target.logoImage = Utils.findRequiredViewAsType(source, R.id.frag_login_iv_logo, "field 'logoImage'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.frag_login_iv_back, "field 'ivBack'", ImageView.class);
    target.ivPasswordEye = Utils.findRequiredViewAsType(source, R.id.frag_login_iv_password_eye, "field 'ivPasswordEye'", ImageView.class);
    target.cbTermsCondition = Utils.findRequiredViewAsType(source, R.id.cb_terms_condition, "field 'cbTermsCondition'", CheckBox.class);
  }

  private void bindField(View view) {
    // Taken into a local so the listeners keep a reference to the fragment that does not depend on
    // the field later nulled by unbind.
    final LoginFragment target = this.target;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEditText(Utils.castParam(p0, "doClick", 0, "onClickEditText", 0, EditText.class));
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // The fragment's return value decides whether the touch is consumed; returning true skips
        // the field's own touch handling, including delivery of the click above.
        return target.onTouch(p0, p1);
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLogin = null;
    target.txtForgotPassword = null;
    target.tvDomainName = null;
    target.tvPasswordAlert = null;
    target.inputEmail = null;
    target.inputPassword = null;
    target.rlPassword = null;
    target.rlNext = null;
    target.llTermsConditions = null;
    target.logoImage = null;
    target.ivBack = null;
    target.ivPasswordEye = null;
    target.cbTermsCondition = null;

    // The constructor always sets this view, so it needs no null check, unlike termsView.
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
    if (termsView != null) {
      termsView.setOnClickListener(null);
      termsView = null;
    }
    // Both input fields lose their click and touch handlers.
    for (View field : new View[]{inputEmailView, inputPasswordView}) {
      field.setOnClickListener(null);
      field.setOnTouchListener(null);
    }
    inputEmailView = null;
    inputPasswordView = null;
  }
}
