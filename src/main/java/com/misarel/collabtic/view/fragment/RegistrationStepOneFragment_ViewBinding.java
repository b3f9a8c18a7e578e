/*
 * Binds a RegistrationStepOneFragment's view fields to views looked up by id inside a source view,
 * and routes a debounced click on the city image to the fragment's getImage. The constructor does
 * every lookup up front, and Butter Knife's required-view checks fail if an id is missing or has
 * the wrong type. unbind later clears each bound field and detaches the click listener. Each
 * binding can be unbound only once, because a second call finds target null and throws.
 */
package com.misarel.collabtic.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misarel.collabtic.R;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;

public class RegistrationStepOneFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so it also serves as the flag that the bindings were already cleared.
     */
    private RegistrationStepOneFragment target;

    /**
     * Held separately so unbind can still reach the view and remove its listener after the
     * fragment's imageCityCard field is nulled.
     */
    private View imageCityCardView;

    public RegistrationStepOneFragment_ViewBinding(final RegistrationStepOneFragment target, View source) {
        this.target = target;

        target.llBack = Utils.findRequiredViewAsType(source, R.id.frag_register_ll_back, "field 'llBack'", LinearLayout.class);
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.frag_reg_step_email, "field 'tvEmail'", MyTextView_Roboto_Regular.class);
        target.inputFirstName = Utils.findRequiredViewAsType(source, R.id.input_first_name, "field 'inputFirstName'", EditText.class);
        target.inputLastName = Utils.findRequiredViewAsType(source, R.id.input_last_name, "field 'inputLastName'", EditText.class);
        target.inputCountryCode = Utils.findRequiredViewAsType(source, R.id.input_country_code, "field 'inputCountryCode'", MyTextView_Roboto_Regular.class);
        target.inputPhoneNumber = Utils.findRequiredViewAsType(source, R.id.input_phone_number, "field 'inputPhoneNumber'", EditText.class);
        target.rlSignup = Utils.findRequiredViewAsType(source, R.id.frag_register_rl_signup, "field 'rlSignup'", RelativeLayout.class);
        target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", MyTextView_Roboto_Regular.class);

        // Found as a plain View first because this one view is both cast into the field and given
        // the click listener.
        View view = Utils.findRequiredView(source, R.id.imageCityCard, "field 'imageCityCard' and method 'getImage'");
        target.imageCityCard = Utils.castView(view, R.id.imageCityCard, "field 'imageCityCard'", ImageView.class);

        imageCityCardView = view;
        // The debouncing listener ignores rapid repeat clicks, so a quick double tap calls
        // getImage only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.getImage();
            }
        });
        target.ivEdit = Utils.findRequiredViewAsType(source, R.id.frag_register_iv_edit, "field 'ivEdit'", ImageView.class);
    }

    @Override
    public void unbind() {
        RegistrationStepOneFragment _target = this.target;

        if (_target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing target before the fields means any later unbind call reaches the exception
        // above.
        this.target = null;
        _target.llBack = null;
        _target.tvEmail = null;
        _target.inputFirstName = null;
        _target.inputLastName = null;
        _target.inputCountryCode = null;
        _target.inputPhoneNumber = null;
        _target.rlSignup = null;
        _target.btnLogin = null;
        _target.imageCityCard = null;
        _target.ivEdit = null;

        // Detaching the listener drops the anonymous class, which captured the fragment through
        // the final target parameter.
        imageCityCardView.setOnClickListener(null);
        imageCityCardView = null;
    }
}
