/*
 * Looks up every view MenuFragment binds by id in the inflated source and assigns them to the
 * fragment's fields. It also puts debouncing click listeners on the four menu rows, which forward
 * to LayoutClick. ButterKnife.bind in onCreateView returns this object as the fragment's Unbinder,
 * and unbind clears the fields and listeners. unbind may run only once per binding.
 */
package com.misarel.collabtic.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misarel.collabtic.R;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;

public class MenuFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used there to detect a second call.
   */
  private MenuFragment target;

  /**
   * The row views are kept here so unbind can still remove their listeners after the fragment's
   * fields are nulled.
   */
  private View viewLinearLayoutSetting;

  private View viewLinearLayoutProfile;

  private View viewLinearLayoutChangePassword;

  private View viewLinearLayoutTermsPolicies;

  public MenuFragment_ViewBinding(final MenuFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message, so the layout must hold every id used here.
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_logout, "field 'btnLogin'", ImageView.class);
    target.imageViewProfileImage = Utils.findRequiredViewAsType(source, R.id.imageViewProfileLand, "field 'imageViewProfileImage'", ImageView.class);
    target.textView_roboto_regular_User_Name = Utils.findRequiredViewAsType(source, R.id.user_name_profile_land, "field 'textView_roboto_regular_User_Name'", MyTextView_Roboto_Regular.class);
    target.imageViewProfileLand = Utils.findRequiredViewAsType(source, R.id.badge_image_profile_land, "field 'imageViewProfileLand'", ImageView.class);
    target.roboto_regularBadgeStatusName = Utils.findRequiredViewAsType(source, R.id.badgestatus_profile_land, "field 'roboto_regularBadgeStatusName'", MyTextView_Roboto_Regular.class);
    // One lookup serves both the field and the click listener; castView then checks that the view
    // is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.linearLayoutSetting, "field 'linearLayoutSetting' and method 'LayoutClick'");
    target.linearLayoutSetting = Utils.castView(view, R.id.linearLayoutSetting, "field 'linearLayoutSetting'", LinearLayout.class);
    viewLinearLayoutSetting = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a double tap cannot open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam turns the clicked View into the LinearLayout that LayoutClick expects, and
        // reports a failed cast with the method and parameter names.
        target.LayoutClick(Utils.castParam(p0, "doClick", 0, "LayoutClick", 0, LinearLayout.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutProfile, "field 'linearLayoutProfile' and method 'LayoutClick'");
    target.linearLayoutProfile = Utils.castView(view, R.id.linearLayoutProfile, "field 'linearLayoutProfile'", LinearLayout.class);
    viewLinearLayoutProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.LayoutClick(Utils.castParam(p0, "doClick", 0, "LayoutClick", 0, LinearLayout.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutChangePassword, "field 'linearLayoutChangePassword' and method 'LayoutClick'");
    target.linearLayoutChangePassword = Utils.castView(view, R.id.linearLayoutChangePassword, "field 'linearLayoutChangePassword'", LinearLayout.class);
    viewLinearLayoutChangePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.LayoutClick(Utils.castParam(p0, "doClick", 0, "LayoutClick", 0, LinearLayout.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_Terms_policies, "field 'linearLayoutTermsPolicies' and method 'LayoutClick'");
    target.linearLayoutTermsPolicies = Utils.castView(view, R.id.linearLayout_Terms_policies, "field 'linearLayoutTermsPolicies'", LinearLayout.class);
    viewLinearLayoutTermsPolicies = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.LayoutClick(Utils.castParam(p0, "doClick", 0, "LayoutClick", 0, LinearLayout.class));
      }
    });
  }

  @Override
  public void unbind() {
    MenuFragment target = this.target;
    // target is cleared before the fields, so a repeated unbind fails here instead of acting
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLogin = null;
    target.imageViewProfileImage = null;
    target.textView_roboto_regular_User_Name = null;
    target.imageViewProfileLand = null;
    target.roboto_regularBadgeStatusName = null;
    target.linearLayoutSetting = null;
    target.linearLayoutProfile = null;
    target.linearLayoutChangePassword = null;
    target.linearLayoutTermsPolicies = null;

    // Removing the listeners drops the references from the views to the fragment held by these
    // anonymous classes.
    viewLinearLayoutSetting.setOnClickListener(null);
    viewLinearLayoutSetting = null;
    viewLinearLayoutProfile.setOnClickListener(null);
    viewLinearLayoutProfile = null;
    viewLinearLayoutChangePassword.setOnClickListener(null);
    viewLinearLayoutChangePassword = null;
    viewLinearLayoutTermsPolicies.setOnClickListener(null);
    viewLinearLayoutTermsPolicies = null;
  }
}
