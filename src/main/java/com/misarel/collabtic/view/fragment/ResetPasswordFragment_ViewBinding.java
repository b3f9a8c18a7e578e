/*
 * Connects a reset-password layout to the fields and handlers of a ResetPasswordFragment. The
 * constructor looks up each view by id in source and assigns it to a fragment field. It also wires
 * click and touch listeners that call back into the fragment, and keeps every view that carries a
 * listener in this object's own fields. unbind is valid once, after construction: it nulls the
 * fragment's view fields and detaches each listener set here.
 */
package com.misarel.collabtic.view.fragment;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misarel.collabtic.R;
import com.misarel.collabtic.view.customfonts.Button_Roboto_Regular;
import com.misarel.collabtic.view.customfonts.EditText_Roboto_Light;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Medium;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;

public class ResetPasswordFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null. The listeners capture the constructor's final target parameter
   * rather than this field, so clearing it does not stop them.
   */
  private ResetPasswordFragment target;

  /**
   * These fields hold the views that have listeners, so unbind can still reach them after it nulls
   * the fragment's references. viewChangePassword, viewLogout and viewCancel exist only here and
   * have no matching fragment field.
   */
  private View viewChangePassword;

  private View viewLogout;

  private View viewEditTextNewPassword;

  private View viewEditTextConfirmPassword;

  private View viewCancel;

  public ResetPasswordFragment_ViewBinding(final ResetPasswordFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent from source or the
    // view is not of the given class. A layout missing any of these views therefore fails at bind
    // time rather than later.
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rlToolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.ivMenu, "field 'ivMenu'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", MyTextView_Roboto_Regular.class);
    target.rlResetPassword = Utils.findRequiredViewAsType(source, R.id.frag_reset_rl_resetPwd, "field 'rlResetPassword'", RelativeLayout.class);
    target.rlSameAccount = Utils.findRequiredViewAsType(source, R.id.frag_reset_rl_sameAccount, "field 'rlSameAccount'", RelativeLayout.class);
    target.rlDifferentAccount = Utils.findRequiredViewAsType(source, R.id.frag_reset_rl_diffAccount, "field 'rlDifferentAccount'", RelativeLayout.class);
    target.rlNewPassword = Utils.findRequiredViewAsType(source, R.id.frag_reset_rl_new_password, "field 'rlNewPassword'", RelativeLayout.class);
    target.rlConfirmPassword = Utils.findRequiredViewAsType(source, R.id.frag_reset_rl_confirm_password, "field 'rlConfirmPassword'", RelativeLayout.class);
    // The lookup is untyped because this one view both fills editTextNewPassword and receives
    // listeners. castView then enforces EditText_Roboto_Light.
    view = Utils.findRequiredView(source, R.id.frag_reset_edit_Text_New_PassWord, "field 'editTextNewPassword' and method 'onTouch'");
    target.editTextNewPassword = Utils.castView(view, R.id.frag_reset_edit_Text_New_PassWord, "field 'editTextNewPassword'", EditText_Roboto_Light.class);
    viewEditTextNewPassword = view;
    // DebouncingOnClickListener drops clicks that arrive before its re-enable runnable runs on the
    // main thread, so a quick double tap reaches onClickEditText once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam narrows v to EditText for onClickEditText. It throws IllegalStateException
        // naming both methods if the cast fails.
        target.onClickEditText(Utils.castParam(v, "doClick", 0, "onClickEditText", 0, EditText.class));
      }
    });
    // If target.onTouch returns true, the event is consumed and the View never runs its own click
    // detection. In that case the click listener above does not fire for that touch.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v, event);
      }
    });
    // This field is wired the same way as the new-password field. Both fields share one click
    // handler and one touch handler, which receive the view that fired.
    view = Utils.findRequiredView(source, R.id.frag_reset_edit_Text_Confirm_Password, "field 'editTextConfirmPassword' and method 'onTouch'");
    target.editTextConfirmPassword = Utils.castView(view, R.id.frag_reset_edit_Text_Confirm_Password, "field 'editTextConfirmPassword'", EditText_Roboto_Light.class);
    viewEditTextConfirmPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEditText(Utils.castParam(v, "doClick", 0, "onClickEditText", 0, EditText.class));
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v, event);
      }
    });
    // Nothing here attaches listeners to the views from this line through btnResetPwd. They are
    // only stored on the fragment.
    target.ivNewPasswordEye = Utils.findRequiredViewAsType(source, R.id.frag_reset_iv_new_password_eye, "field 'ivNewPasswordEye'", ImageView.class);
    target.ivConfirmPasswordEye = Utils.findRequiredViewAsType(source, R.id.frag_reset_iv_confirm_password_eye, "field 'ivConfirmPasswordEye'", ImageView.class);
    target.linearLayoutBeforeResponse = Utils.findRequiredViewAsType(source, R.id.frag_reset_linearLayoutPasswordChange, "field 'linearLayoutBeforeResponse'", LinearLayout.class);
    target.tvPasswordAlert = Utils.findRequiredViewAsType(source, R.id.frag_reset_tv_pwd_alert, "field 'tvPasswordAlert'", TextView.class);
    target.rlSend = Utils.findRequiredViewAsType(source, R.id.frag_reset_rl_send, "field 'rlSend'", RelativeLayout.class);
    target.btnResetPwd = Utils.findRequiredViewAsType(source, R.id.frag_reset_buttonSaveClick, "field 'btnResetPwd'", Button_Roboto_Regular.class);
    // These three ids are looked up only to attach listeners and are not stored on the fragment.
    // All three route to onTextClick with the clicked view as its argument.
    view = Utils.findRequiredView(source, R.id.frag_reset_change_password, "method 'onTextClick'");
    viewChangePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Because these views are found untyped, one that is not a MyTextView_Roboto_Medium passes
        // binding and throws from castParam only on its first click.
        target.onTextClick(Utils.castParam(v, "doClick", 0, "onTextClick", 0, MyTextView_Roboto_Medium.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_reset_logout, "method 'onTextClick'");
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTextClick(Utils.castParam(v, "doClick", 0, "onTextClick", 0, MyTextView_Roboto_Medium.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_reset_cancel, "method 'onTextClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTextClick(Utils.castParam(v, "doClick", 0, "onTextClick", 0, MyTextView_Roboto_Medium.class));
      }
    });
  }

  @Override
  public void unbind() {
    ResetPasswordFragment target = this.target;
    // A second unbind throws IllegalStateException instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so any repeat call hits the check above.
    this.target = null;

    // Nulling every bound field leaves the fragment holding no views from source, so the old view
    // hierarchy is not kept reachable through it.
    target.rlToolbar = null;
    target.ivBack = null;
    target.ivMenu = null;
    target.tvTitle = null;
    target.rlResetPassword = null;
    target.rlSameAccount = null;
    target.rlDifferentAccount = null;
    target.rlNewPassword = null;
    target.rlConfirmPassword = null;
    target.editTextNewPassword = null;
    target.editTextConfirmPassword = null;
    target.ivNewPasswordEye = null;
    target.ivConfirmPasswordEye = null;
    target.linearLayoutBeforeResponse = null;
    target.tvPasswordAlert = null;
    target.rlSend = null;
    target.btnResetPwd = null;

    // The anonymous listeners capture target, so each must be detached or the views would keep the
    // fragment reachable. The stored views are used because the fragment's fields were just
    // nulled.
    viewEditTextNewPassword.setOnClickListener(null);
    viewEditTextNewPassword.setOnTouchListener(null);
    viewEditTextNewPassword = null;
    viewEditTextConfirmPassword.setOnClickListener(null);
    viewEditTextConfirmPassword.setOnTouchListener(null);
    viewEditTextConfirmPassword = null;
    viewChangePassword.setOnClickListener(null);
    viewChangePassword = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
