/*
 * Wires the views of the change-password layout into a ChangePasswordFragment's fields and routes
 * their clicks and touches back to fragment methods, then tears that wiring down again. The
 * constructor looks up each view by id in the given root view, casts it to the field's type, and
 * attaches listeners that forward to CloseClick, onClickEditText, onTouch and onButtonClick. Each
 * view that gets a listener is also kept in a field here, so unbind can detach the listener later.
 * unbind works once; a second call throws because the target reference has already been cleared.
 */
package com.misarel.collabtic.view.fragment;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misarel.collabtic.R;
import com.misarel.collabtic.view.customfonts.Button_Roboto_Regular;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Light;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the bound views; set to null by unbind, which is how a repeated
     * unbind is detected.
     */
    private ChangePasswordFragment target;
    /**
     * These fields keep the views that carry listeners so unbind can remove them; the save button
     * has no fragment field, so this is the only place it is held.
     */
    private View closeIconClickView;
    private View oldPasswordClickView;
    private View newPasswordClickView;
    private View confirmPasswordClickView;
    private View saveButtonClickView;

    public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, and the description string
        // names the field and method so the error says what needed the view.
        view = Utils.findRequiredView(source, R.id.frag_change_password_iv_cancel, "field 'ivClose' and method 'CloseClick'");
        target.ivClose = Utils.castView(view, R.id.frag_change_password_iv_cancel, "field 'ivClose'", ImageView.class);
        closeIconClickView = view;
        // ButterKnife's debouncing listener suppresses rapid repeated clicks before calling
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // castParam casts the clicked view to ImageView to match CloseClick's parameter,
                // throwing with a message built from the method names and argument indexes if the
                // cast fails.
                target.CloseClick(Utils.castParam(clicked, "doClick", 0, "CloseClick", 0,ImageView.class));
            }
        });

        view = Utils.findRequiredView(source, R.id.editTextOldPassword, "field 'editTextOldPassword' and method 'onTouch'");
        target.editTextOldPassword = Utils.castView(view, R.id.editTextOldPassword, "field 'editTextOldPassword'", EditText.class);
        oldPasswordClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickEditText(Utils.castParam(clicked, "doClick", 0, "onClickEditText", 0,EditText.class));
            }
        });

        // The touch listener returns whatever target.onTouch returns; if that is true, Android
        // treats the touch as consumed and the click listener above may not fire.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View touched, MotionEvent event) {
                return target.onTouch(touched, event);
            }
        });

        // The new- and confirm-password fields repeat the same click and touch wiring, so the
        // three fields share one onClickEditText and one onTouch, which must tell them apart by
        // the view passed in.
        view = Utils.findRequiredView(source, R.id.edit_Text_New_PassWord, "field 'editTextNewPassword' and method 'onTouch'");
        target.editTextNewPassword = Utils.castView(view, R.id.edit_Text_New_PassWord, "field 'editTextNewPassword'", EditText.class);
        newPasswordClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickEditText(Utils.castParam(clicked, "doClick", 0, "onClickEditText", 0,EditText.class));
            }
        });

        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View touched, MotionEvent event) {
                return target.onTouch(touched, event);
            }
        });

        view = Utils.findRequiredView(source, R.id.edit_Text_Confirm_Password,
                "field 'editTextConfirmPassword' and method 'onTouch'");
        target.editTextConfirmPassword = Utils.castView(view, R.id.edit_Text_Confirm_Password, "field 'editTextConfirmPassword'",
                EditText.class);
        confirmPasswordClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickEditText(Utils.castParam(clicked, "doClick", 0, "onClickEditText", 0,EditText.class));
            }
        });

        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View touched, MotionEvent event) {
                return target.onTouch(touched, event);
            }
        });

        // These views get no listeners, so findRequiredViewAsType finds and casts them in one
        // step, and no extra reference is kept for unbind.
        target.linearLayoutResponse = Utils.findRequiredViewAsType(source, R.id.linearLayout_Change_Password_Response,
                "field 'linearLayoutResponse'", LinearLayout.class);
        target.rlBeforeResponse = Utils.findRequiredViewAsType(source, R.id.linearLayoutPasswordChange, "field 'rlBeforeResponse'",
                RelativeLayout.class);
        target.textView_Response_Item = Utils.findRequiredViewAsType(source, R.id.textViewChangePasswordResult, "field 'textView_Response_Item'",
                MyTextView_Roboto_Light.class);
        target.button_roboto_regular_Ok = Utils.findRequiredViewAsType(source, R.id.buttonResponseOk, "field 'button_roboto_regular_Ok'",
                Button_Roboto_Regular.class);
        target.tvPasswordAlert = Utils.findRequiredViewAsType(source, R.id.frag_change_tv_pwd_alert, "field 'tvPasswordAlert'",
                TextView.class);

        // The save button is bound only for its click; no fragment field receives it.
        view = Utils.findRequiredView(source, R.id.buttonSaveClick, "method 'onButtonClick'");
        saveButtonClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The save button must be an AppCompatButton, the type onButtonClick declares, or
                // castParam throws.
                target.onButtonClick(Utils.castParam(clicked, "doClick", 0, "onButtonClick", 0,AppCompatButton.class));
            }
        });
    }

    @Override
    public void unbind() {
        // Copying to a local and nulling this.target before anything else makes a second unbind
        // fail fast instead of clearing the fields twice.
        ChangePasswordFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's view fields lets those views be released when the fragment
        // outlives its view.
        target.ivClose = null;
        target.editTextOldPassword = null;
        target.editTextNewPassword = null;
        target.editTextConfirmPassword = null;
        target.linearLayoutResponse = null;
        target.rlBeforeResponse = null;
        target.textView_Response_Item = null;
        target.button_roboto_regular_Ok = null;
        target.tvPasswordAlert = null;

        // Listeners are removed because the anonymous listeners capture target; left attached,
        // they would keep the fragment reachable from the views.
        closeIconClickView.setOnClickListener(null);
        closeIconClickView = null;
        oldPasswordClickView.setOnClickListener(null);
        oldPasswordClickView.setOnTouchListener(null);
        oldPasswordClickView = null;
        newPasswordClickView.setOnClickListener(null);
        newPasswordClickView.setOnTouchListener(null);
        newPasswordClickView = null;
        confirmPasswordClickView.setOnClickListener(null);
        confirmPasswordClickView.setOnTouchListener(null);
        confirmPasswordClickView = null;
        saveButtonClickView.setOnClickListener(null);
        saveButtonClickView = null;
    }
}
