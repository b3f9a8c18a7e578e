/*
 * Attaches the views of an inflated profile layout to a ProfileFragment and later detaches them.
 * The constructor finds each required view in source by resource id, checks it against the
 * fragment field's type and stores it straight into that field. Eight of these views also get
 * debounced click listeners that call the fragment's profileIconClick, onProfileItemClick or
 * LayoutClick. unbind must follow the constructor exactly once: it nulls the fragment fields set
 * here, removes the eight listeners and drops this binder's own view references. A second call
 * throws IllegalStateException.
 */
package com.misarel.collabtic.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misarel.collabtic.R;
import com.misarel.collabtic.view.customfonts.EditText_Roboto_Regular;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; it stays non-null until unbind, and its null value is what marks this
   * binder as already released.
   */
  private ProfileFragment target;

  /**
   * The eight views that take listeners are kept here as well as on the fragment, so unbind can
   * still reach them to remove listeners after the fragment fields have been nulled. This one is
   * the profile image, whose clicks go to profileIconClick.
   */
  private View viewProfileIcon;

  /**
   * Contact number text; clicks go to onProfileItemClick.
   */
  private View viewContactNumber;

  /**
   * Business email text; clicks go to onProfileItemClick.
   */
  private View viewBusinessMail;

  /**
   * Close layout; clicks go to LayoutClick.
   */
  private View viewProfileClose;

  /**
   * Personal email text; clicks go to onProfileItemClick.
   */
  private View viewPersonalEmail;

  /**
   * Edit profile layout; clicks go to LayoutClick.
   */
  private View viewEditProfile;

  /**
   * Follow layout; clicks go to LayoutClick.
   */
  private View viewFollow;

  /**
   * Unfollow layout; clicks go to LayoutClick.
   */
  private View viewUnFollow;

  /**
   * Binds every view in the order below. If an id is not found under source, or a view is not of
   * the requested class, Utils throws IllegalStateException. Fields and listeners set before that
   * point stay in place, and no binder is returned to unbind them. The quoted description argument
   * is used only in that exception's message.
   */
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a fragment field and a listener. Such a view is found
    // once as a plain View, cast for the field, saved in a binder field for unbind, and only then
    // given its listener.
    View view;
    target.linearLayoutExpertise = Utils.findRequiredViewAsType(source, R.id.linearLayoutExpertise, "field 'linearLayoutExpertise'", LinearLayout.class);
    // The resource id and the field name need not match: here id linearLayoutCertifications fills
    // field linearLayoutCertification, so renaming either side means editing this line.
    target.linearLayoutCertification = Utils.findRequiredViewAsType(source, R.id.linearLayoutCertifications, "field 'linearLayoutCertification'", LinearLayout.class);
    target.linearLayoutSocialLinks = Utils.findRequiredViewAsType(source, R.id.linearLayoutSocialLinks, "field 'linearLayoutSocialLinks'", LinearLayout.class);
    // findRequiredView plus castView, rather than findRequiredViewAsType, keeps the uncast View at
    // hand for viewProfileIcon and setOnClickListener. The description mentions the method so that
    // a failure names both the field and the handler.
    view = Utils.findRequiredView(source, R.id.imageViewProfileIcon, "field 'imageViewProfile' and method 'profileIconClick'");
    target.imageViewProfile = Utils.castView(view, R.id.imageViewProfileIcon, "field 'imageViewProfile'", ImageView.class);
    viewProfileIcon = view;
    // DebouncingOnClickListener forwards a click to doClick and then ignores further clicks until
    // it re-enables itself on the main thread, so a quick double tap reaches profileIconClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // profileIconClick takes no argument, so the clicked view is not passed on.
        target.profileIconClick();
      }
    });
    target.textView_PrfileName = Utils.findRequiredViewAsType(source, R.id.user_profile_name, "field 'textView_PrfileName'", MyTextView_Roboto_Regular.class);
    target.textView_BadgeName = Utils.findRequiredViewAsType(source, R.id.badge_status_name_profile, "field 'textView_BadgeName'", MyTextView_Roboto_Regular.class);
    target.myTextView_FollowingCount = Utils.findRequiredViewAsType(source, R.id.textViewFollowingCount, "field 'myTextView_FollowingCount'", MyTextView_Roboto_Regular.class);
    target.tvFollowingLabel = Utils.findRequiredViewAsType(source, R.id.tvFollowingLabel, "field 'tvFollowingLabel'", TextView.class);
    target.myTextView_Follower_Count = Utils.findRequiredViewAsType(source, R.id.textViewFollowerCount, "field 'myTextView_Follower_Count'", MyTextView_Roboto_Regular.class);
    target.tvFollowerLabel = Utils.findRequiredViewAsType(source, R.id.tvFollowerLabel, "field 'tvFollowerLabel'", TextView.class);
    target.textView_Profile_First_Name = Utils.findRequiredViewAsType(source, R.id.textView_Profile_First_Name, "field 'textView_Profile_First_Name'", MyTextView_Roboto_Regular.class);
    target.et_Profile_First_Name = Utils.findRequiredViewAsType(source, R.id.et_Profile_First_Name, "field 'et_Profile_First_Name'", EditText_Roboto_Regular.class);
    target.textView_Profile_Last_Name = Utils.findRequiredViewAsType(source, R.id.textView_Profile_Last_Name, "field 'textView_Profile_Last_Name'", MyTextView_Roboto_Regular.class);
    target.et_Profile_Last_Name = Utils.findRequiredViewAsType(source, R.id.et_Profile_Last_Name, "field 'et_Profile_Last_Name'", EditText_Roboto_Regular.class);
    // First of three text views routed to onProfileItemClick; the business email and personal
    // email views below are the other two.
    view = Utils.findRequiredView(source, R.id.textView_Profile_contact_number, "field 'textView_Phone' and method 'onProfileItemClick'");
    target.textView_Phone = Utils.castView(view, R.id.textView_Profile_contact_number, "field 'textView_Phone'", MyTextView_Roboto_Regular.class);
    viewContactNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam casts the clicked view for onProfileItemClick's first parameter; the name and
        // index arguments only build its error message if the cast fails. Since the three views
        // share the handler, this argument is the only thing telling it which one was tapped.
        target.onProfileItemClick(Utils.<MyTextView_Roboto_Regular>castParam(v, "doClick", 0, "onProfileItemClick", 0, MyTextView_Roboto_Regular.class));
      }
    });
    // The phone edit field is bound separately from the text view above and gets no listener.
    target.et_Profile_Phone = Utils.findRequiredViewAsType(source, R.id.et_Profile_contact_number, "field 'et_Profile_Phone'", EditText_Roboto_Regular.class);
    target.ivEditProfileInfo = Utils.findRequiredViewAsType(source, R.id.ivEditProfileInfo, "field 'ivEditProfileInfo'", ImageView.class);
    target.ivEditBusinessInfo = Utils.findRequiredViewAsType(source, R.id.ivEditBusinessInfo, "field 'ivEditBusinessInfo'", ImageView.class);
    target.textView_Location_City = Utils.findRequiredViewAsType(source, R.id.textView_Profile_location_City, "field 'textView_Location_City'", MyTextView_Roboto_Regular.class);
    target.et_Profile_Location_City = Utils.findRequiredViewAsType(source, R.id.et_Profile_location_City, "field 'et_Profile_Location_City'", EditText_Roboto_Regular.class);
    target.textView_zipCode = Utils.findRequiredViewAsType(source, R.id.textView_Profile_pincode, "field 'textView_zipCode'", MyTextView_Roboto_Regular.class);
    target.et_Profile_zipCode = Utils.findRequiredViewAsType(source, R.id.et_Profile_pincode, "field 'et_Profile_zipCode'", EditText_Roboto_Regular.class);
    view = Utils.findRequiredView(source, R.id.textView_profile_business_mail, "field 'textView_Business_Email' and method 'onProfileItemClick'");
    target.textView_Business_Email = Utils.castView(view, R.id.textView_profile_business_mail, "field 'textView_Business_Email'", MyTextView_Roboto_Regular.class);
    viewBusinessMail = view;
    // Same pattern as the phone view: the uncast View is saved for unbind before the listener is
    // set, making this the second view that shares onProfileItemClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onProfileItemClick(Utils.<MyTextView_Roboto_Regular>castParam(v, "doClick", 0, "onProfileItemClick", 0, MyTextView_Roboto_Regular.class));
      }
    });
    target.textView_Location_State = Utils.findRequiredViewAsType(source, R.id.textView_Profile_location_State, "field 'textView_Location_State'", MyTextView_Roboto_Regular.class);
    target.et_Profile_Location_State = Utils.findRequiredViewAsType(source, R.id.et_Profile_location_State, "field 'et_Profile_Location_State'", EditText_Roboto_Regular.class);
    target.textView_Business_Name = Utils.findRequiredViewAsType(source, R.id.textView__business_Name, "field 'textView_Business_Name'", MyTextView_Roboto_Regular.class);
    // Business edit fields are bound as plain EditText while the personal ones use
    // EditText_Roboto_Regular. The class passed must be one the layout's view really is and that
    // the fragment field can hold, or binding fails.
    target.et_business_name = Utils.findRequiredViewAsType(source, R.id.et_business_name, "field 'et_business_name'", EditText.class);
    target.textView_Business_Title = Utils.findRequiredViewAsType(source, R.id.textView_business_Tile, "field 'textView_Business_Title'", MyTextView_Roboto_Regular.class);
    target.et_business_title = Utils.findRequiredViewAsType(source, R.id.et_business_title, "field 'et_business_title'", EditText.class);
    target.et_business_email = Utils.findRequiredViewAsType(source, R.id.et_business_email, "field 'et_business_email'", EditText.class);
    target.textView_business_city = Utils.findRequiredViewAsType(source, R.id.textView_profile_business_city, "field 'textView_business_city'", MyTextView_Roboto_Regular.class);
    target.textView_business_state = Utils.findRequiredViewAsType(source, R.id.textView_profile_business_state, "field 'textView_business_state'", MyTextView_Roboto_Regular.class);
    // First of four LinearLayouts routed to LayoutClick: close here, then edit profile, follow and
    // unfollow further down.
    view = Utils.findRequiredView(source, R.id.linearLayout_Profile_Close, "field 'linearLayoutClose' and method 'LayoutClick'");
    target.linearLayoutClose = Utils.castView(view, R.id.linearLayout_Profile_Close, "field 'linearLayoutClose'", LinearLayout.class);
    viewProfileClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each of the four passes itself cast to LinearLayout, so LayoutClick has to tell them
        // apart from that argument.
        target.LayoutClick(Utils.<LinearLayout>castParam(v, "doClick", 0, "LayoutClick", 0, LinearLayout.class));
      }
    });
    target.imageViewBadgeImage = Utils.findRequiredViewAsType(source, R.id.imageView_Profile_BagdgeImage, "field 'imageViewBadgeImage'", ImageView.class);
    target.textView_Empty = Utils.findRequiredViewAsType(source, R.id.textViewNoInformationAdded, "field 'textView_Empty'", MyTextView_Roboto_Regular.class);
    target.textView_Personal_Empty = Utils.findRequiredViewAsType(source, R.id.textView_Personal_NoInformation, "field 'textView_Personal_Empty'", MyTextView_Roboto_Regular.class);
    target.imageViewEditProfileIcon = Utils.findRequiredViewAsType(source, R.id.imageViewEditProfileIcon, "field 'imageViewEditProfileIcon'", ImageView.class);
    // Third and last view sharing onProfileItemClick.
    view = Utils.findRequiredView(source, R.id.textView_Profile_Personal_Email, "field 'textView_Profile_Email' and method 'onProfileItemClick'");
    target.textView_Profile_Email = Utils.castView(view, R.id.textView_Profile_Personal_Email, "field 'textView_Profile_Email'", MyTextView_Roboto_Regular.class);
    viewPersonalEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onProfileItemClick(Utils.<MyTextView_Roboto_Regular>castParam(v, "doClick", 0, "onProfileItemClick", 0, MyTextView_Roboto_Regular.class));
      }
    });
    target.myTextView_Business_ZipCode = Utils.findRequiredViewAsType(source, R.id.textView_profile_business_zip_code, "field 'myTextView_Business_ZipCode'", MyTextView_Roboto_Regular.class);
    target.myTextView_Business_Address_One = Utils.findRequiredViewAsType(source, R.id.textView_profile_business_address_one, "field 'myTextView_Business_Address_One'", MyTextView_Roboto_Regular.class);
    target.myTextView_Business_Address_Two = Utils.findRequiredViewAsType(source, R.id.textView_profile_business_Address_Two, "field 'myTextView_Business_Address_Two'", MyTextView_Roboto_Regular.class);
    target.imageViewProfileStatusUpdate = Utils.findRequiredViewAsType(source, R.id.imageView_Profile_Online_Status, "field 'imageViewProfileStatusUpdate'", ImageView.class);
    target.et_business_zip_code = Utils.findRequiredViewAsType(source, R.id.et_business_zip_code, "field 'et_business_zip_code'", EditText.class);
    target.et_business_address_one = Utils.findRequiredViewAsType(source, R.id.et_business_address_one, "field 'et_business_address_one'", EditText.class);
    target.et_business_address_two = Utils.findRequiredViewAsType(source, R.id.et_business_address_two, "field 'et_business_address_two'", EditText.class);
    target.et_business_city = Utils.findRequiredViewAsType(source, R.id.et_business_city, "field 'et_business_city'", EditText.class);
    target.et_business_state = Utils.findRequiredViewAsType(source, R.id.et_business_state, "field 'et_business_state'", EditText.class);
    // btnUpdateBusinessInfo and btnCancelBusinessInfo are bound as TextView fields only; no
    // listener is set on them here.
    target.btnUpdateBusinessInfo = Utils.findRequiredViewAsType(source, R.id.btnUpdateBusinessInfo, "field 'btnUpdateBusinessInfo'", TextView.class);
    target.btnCancelBusinessInfo = Utils.findRequiredViewAsType(source, R.id.btnCancelBusinessInfo, "field 'btnCancelBusinessInfo'", TextView.class);
    target.linearLayoutBusinessName = Utils.findRequiredViewAsType(source, R.id.linearLayoutBusinessName, "field 'linearLayoutBusinessName'", LinearLayout.class);
    target.linearLayoutBusinessEmail = Utils.findRequiredViewAsType(source, R.id.linearLayoutBusinessEmail, "field 'linearLayoutBusinessEmail'", LinearLayout.class);
    target.linearLayoutBusinessTitle = Utils.findRequiredViewAsType(source, R.id.linearLayoutBusinessTitle, "field 'linearLayoutBusinessTitle'", LinearLayout.class);
    target.linearLayoutBusinessLocation = Utils.findRequiredViewAsType(source, R.id.linearLayoutBusinessLocation, "field 'linearLayoutBusinessLocation'", LinearLayout.class);
    target.linearLayoutBusinessInfo = Utils.findRequiredViewAsType(source, R.id.linearLayoutBusinessinfo, "field 'linearLayoutBusinessInfo'", LinearLayout.class);
    target.linearLayout_Business_ZipCode = Utils.findRequiredViewAsType(source, R.id.linearLayoutBusinessZipCode, "field 'linearLayout_Business_ZipCode'", LinearLayout.class);
    target.linearLayout_Business_AddressOne = Utils.findRequiredViewAsType(source, R.id.linearLayoutBusiness_Address_One, "field 'linearLayout_Business_AddressOne'", LinearLayout.class);
    target.linearLayout_Business_AddressTwo = Utils.findRequiredViewAsType(source, R.id.linearLayoutBusiness_Address_Two, "field 'linearLayout_Business_AddressTwo'", LinearLayout.class);
    target.linearLayoutFirst_Name = Utils.findRequiredViewAsType(source, R.id.linearLayoutFirstName, "field 'linearLayoutFirst_Name'", LinearLayout.class);
    target.linearLayoutLastName = Utils.findRequiredViewAsType(source, R.id.linearLayoutLastName, "field 'linearLayoutLastName'", LinearLayout.class);
    target.linearLayoutLocation = Utils.findRequiredViewAsType(source, R.id.linearLayoutLocation, "field 'linearLayoutLocation'", LinearLayout.class);
    target.linearLayoutZipCode = Utils.findRequiredViewAsType(source, R.id.linearLayoutZipcode, "field 'linearLayoutZipCode'", LinearLayout.class);
    target.linearLayoutPhone = Utils.findRequiredViewAsType(source, R.id.linearLayoutPhoneNumber, "field 'linearLayoutPhone'", LinearLayout.class);
    // Second view routed to LayoutClick, wired the same way as the close layout.
    view = Utils.findRequiredView(source, R.id.linearLayoutEditProfile, "field 'linearLayoutEditProfile' and method 'LayoutClick'");
    target.linearLayoutEditProfile = Utils.castView(view, R.id.linearLayoutEditProfile, "field 'linearLayoutEditProfile'", LinearLayout.class);
    viewEditProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.LayoutClick(Utils.<LinearLayout>castParam(v, "doClick", 0, "LayoutClick", 0, LinearLayout.class));
      }
    });
    target.linearLayoutEmail = Utils.findRequiredViewAsType(source, R.id.linearLayout_personalal_email, "field 'linearLayoutEmail'", LinearLayout.class);
    // Third view routed to LayoutClick.
    view = Utils.findRequiredView(source, R.id.linearLayoutFollow, "field 'linearLayoutFollow' and method 'LayoutClick'");
    target.linearLayoutFollow = Utils.castView(view, R.id.linearLayoutFollow, "field 'linearLayoutFollow'", LinearLayout.class);
    viewFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.LayoutClick(Utils.<LinearLayout>castParam(v, "doClick", 0, "LayoutClick", 0, LinearLayout.class));
      }
    });
    // Fourth view routed to LayoutClick; its id spells UNFollow in capitals while the field is
    // linearLayoutUnFollow.
    view = Utils.findRequiredView(source, R.id.linearLayoutUNFollow, "field 'linearLayoutUnFollow' and method 'LayoutClick'");
    target.linearLayoutUnFollow = Utils.castView(view, R.id.linearLayoutUNFollow, "field 'linearLayoutUnFollow'", LinearLayout.class);
    viewUnFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.LayoutClick(Utils.<LinearLayout>castParam(v, "doClick", 0, "LayoutClick", 0, LinearLayout.class));
      }
    });
    // The views from here to the end have no listeners; they are only found and stored.
    target.llDim = Utils.findRequiredViewAsType(source, R.id.llDim, "field 'llDim'", LinearLayout.class);
    // No class is given here, so whatever view sits at llBottomFollowingFollower is accepted and
    // assigned as a plain View, which the fragment field must therefore be able to hold.
    target.llBottomFollowingFollower = Utils.findRequiredView(source, R.id.llBottomFollowingFollower, "field 'llBottomFollowingFollower'");
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tvDialogTitle, "field 'tvDialogTitle'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    // Last lookup; a failure here still leaves every earlier field and all eight listeners bound.
    target.rvFollowingFollower = Utils.findRequiredViewAsType(source, R.id.rvFollowingFollower, "field 'rvFollowingFollower'", RecyclerView.class);
  }

  /**
   * Releases everything the constructor bound. It must not run twice: the first call nulls target
   * and the eight view fields, so a second call stops at the null check.
   */
  @Override
  public void unbind() {
    // Copied to a local so the fragment's fields can still be cleared after this.target is nulled.
    ProfileFragment target = this.target;
    // Without this check a repeat call would fail with a NullPointerException at viewProfileIcon
    // further down, since those fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else, so the binder stops holding the fragment even if the binder
    // itself is kept around.
    this.target = null;

    // Each fragment field set in the constructor is cleared here in the same order, so the
    // fragment no longer points at this view tree; a field added to the constructor needs its own
    // line here.
    target.linearLayoutExpertise = null;
    target.linearLayoutCertification = null;
    target.linearLayoutSocialLinks = null;
    target.imageViewProfile = null;
    target.textView_PrfileName = null;
    target.textView_BadgeName = null;
    target.myTextView_FollowingCount = null;
    target.tvFollowingLabel = null;
    target.myTextView_Follower_Count = null;
    target.tvFollowerLabel = null;
    target.textView_Profile_First_Name = null;
    target.et_Profile_First_Name = null;
    target.textView_Profile_Last_Name = null;
    target.et_Profile_Last_Name = null;
    target.textView_Phone = null;
    target.et_Profile_Phone = null;
    target.ivEditProfileInfo = null;
    target.ivEditBusinessInfo = null;
    target.textView_Location_City = null;
    target.et_Profile_Location_City = null;
    target.textView_zipCode = null;
    target.et_Profile_zipCode = null;
    target.textView_Business_Email = null;
    target.textView_Location_State = null;
    target.et_Profile_Location_State = null;
    target.textView_Business_Name = null;
    target.et_business_name = null;
    target.textView_Business_Title = null;
    target.et_business_title = null;
    target.et_business_email = null;
    target.textView_business_city = null;
    target.textView_business_state = null;
    target.linearLayoutClose = null;
    target.imageViewBadgeImage = null;
    target.textView_Empty = null;
    target.textView_Personal_Empty = null;
    target.imageViewEditProfileIcon = null;
    target.textView_Profile_Email = null;
    target.myTextView_Business_ZipCode = null;
    target.myTextView_Business_Address_One = null;
    target.myTextView_Business_Address_Two = null;
    target.imageViewProfileStatusUpdate = null;
    target.et_business_zip_code = null;
    target.et_business_address_one = null;
    target.et_business_address_two = null;
    target.et_business_city = null;
    target.et_business_state = null;
    target.btnUpdateBusinessInfo = null;
    target.btnCancelBusinessInfo = null;
    target.linearLayoutBusinessName = null;
    target.linearLayoutBusinessEmail = null;
    target.linearLayoutBusinessTitle = null;
    target.linearLayoutBusinessLocation = null;
    target.linearLayoutBusinessInfo = null;
    target.linearLayout_Business_ZipCode = null;
    target.linearLayout_Business_AddressOne = null;
    target.linearLayout_Business_AddressTwo = null;
    target.linearLayoutFirst_Name = null;
    target.linearLayoutLastName = null;
    target.linearLayoutLocation = null;
    target.linearLayoutZipCode = null;
    target.linearLayoutPhone = null;
    target.linearLayoutEditProfile = null;
    target.linearLayoutEmail = null;
    target.linearLayoutFollow = null;
    target.linearLayoutUnFollow = null;
    target.llDim = null;
    target.llBottomFollowingFollower = null;
    target.tvDialogTitle = null;
    target.ivClose = null;
    target.rvFollowingFollower = null;

    // The anonymous listeners capture target, so removing them stops the views from reaching the
    // fragment through a click; the view is then dropped from this binder as well.
    viewProfileIcon.setOnClickListener(null);
    viewProfileIcon = null;
    viewContactNumber.setOnClickListener(null);
    viewContactNumber = null;
    viewBusinessMail.setOnClickListener(null);
    viewBusinessMail = null;
    viewProfileClose.setOnClickListener(null);
    viewProfileClose = null;
    viewPersonalEmail.setOnClickListener(null);
    viewPersonalEmail = null;
    viewEditProfile.setOnClickListener(null);
    viewEditProfile = null;
    viewFollow.setOnClickListener(null);
    viewFollow = null;
    // Order among these pairs does not matter, but each listener must be removed before its field
    // is nulled, since the field is this binder's only handle on that view.
    viewUnFollow.setOnClickListener(null);
    viewUnFollow = null;
  }
}
