/*
 * Connects a settings layout to a SettingsFragment. The constructor looks up each view by id in
 * source, assigns it to the fragment's fields, and attaches click listeners to two image views
 * that both forward to the fragment's buttonClick. Those two views are also kept here so unbind
 * can remove their listeners. unbind is valid once, after construction: it nulls every fragment
 * field the constructor assigned and detaches both listeners.
 */
package com.misarel.collabtic.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misarel.collabtic.R;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Bold;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;
import com.google.android.material.appbar.AppBarLayout;

public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null. The click listeners capture the constructor's final target
   * parameter, not this field.
   */
  private SettingsFragment target;

  /**
   * These fields keep the two clickable views apart from the fragment's imageViewSettingIcon and
   * ivBack fields, which unbind nulls before it detaches the listeners.
   */
  private View viewSettingCloseIcon;

  private View viewBack;

  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    // The lookup is untyped so the same view can fill imageViewSettingIcon and also get a
    // listener. castView then enforces ImageView and throws IllegalStateException with the field
    // name if the view is another class.
    view = Utils.findRequiredView(source, R.id.imageView_Setting_CloseIcon, "field 'imageViewSettingIcon' and method 'buttonClick'");
    target.imageViewSettingIcon = Utils.castView(view, R.id.imageView_Setting_CloseIcon, "field 'imageViewSettingIcon'", ImageView.class);
    viewSettingCloseIcon = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable runnable runs on
    // the main thread, so a quick double tap on the close icon calls buttonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // buttonClick is shared with the back icon below, so the view passed in is what tells the
        // two calls apart.
        target.buttonClick(Utils.castParam(v, "doClick", 0, "buttonClick", 0, ImageView.class));
      }
    });
    // findRequiredViewAsType throws IllegalStateException if an id is missing from source or the
    // view is not of the stated class. Every view bound here must therefore exist in the layout
    // with that class.
    target.toggleButtonFirst = Utils.findRequiredViewAsType(source, R.id.toggleButtonFirst, "field 'toggleButtonFirst'", ToggleButton.class);
    target.toggleButtonSecond = Utils.findRequiredViewAsType(source, R.id.toggleButtonSecond, "field 'toggleButtonSecond'", ToggleButton.class);
    target.toggleButtonThird = Utils.findRequiredViewAsType(source, R.id.toggleButtonThird, "field 'toggleButtonThird'", ToggleButton.class);
    target.toggleButtonFourth = Utils.findRequiredViewAsType(source, R.id.toggleButtonFourth, "field 'toggleButtonFourth'", ToggleButton.class);
    // The text views are bound with two classes, MyTextView_Roboto_Regular and
    // MyTextView_Roboto_Bold. Changing a view's class in the layout without changing its type here
    // makes binding fail.
    target.textView_Setting_One = Utils.findRequiredViewAsType(source, R.id.textView_Setting_One, "field 'textView_Setting_One'", MyTextView_Roboto_Regular.class);
    target.llNewThread = Utils.findRequiredViewAsType(source, R.id.llNewThread, "field 'llNewThread'", LinearLayout.class);
    target.tvNewHardwareDesc = Utils.findRequiredViewAsType(source, R.id.tvNewHardwareDesc, "field 'tvNewHardwareDesc'", MyTextView_Roboto_Regular.class);
    target.tbNewHardware = Utils.findRequiredViewAsType(source, R.id.tbNewHardware, "field 'tbNewHardware'", ToggleButton.class);
    target.llNewHardwareThread = Utils.findRequiredViewAsType(source, R.id.llNewHardwareThread, "field 'llNewHardwareThread'", LinearLayout.class);
    target.tvNewNetworkingDesc = Utils.findRequiredViewAsType(source, R.id.tvNewNetworkingDesc, "field 'tvNewNetworkingDesc'", MyTextView_Roboto_Regular.class);
    target.tbNewNetworking = Utils.findRequiredViewAsType(source, R.id.tbNewNetworking, "field 'tbNewNetworking'", ToggleButton.class);
    target.llNewNetworkingThread = Utils.findRequiredViewAsType(source, R.id.llNewNetworkingThread, "field 'llNewNetworkingThread'", LinearLayout.class);
    target.textView_Setting_Two_Sub = Utils.findRequiredViewAsType(source, R.id.textView_Setting_Two_Sub, "field 'textView_Setting_Two_Sub'", MyTextView_Roboto_Regular.class);
    target.textView_Setting_Three_Sub_Two = Utils.findRequiredViewAsType(source, R.id.textView_Setting_Three_Sub_Two, "field 'textView_Setting_Three_Sub_Two'", MyTextView_Roboto_Regular.class);
    target.textViewFour_Sub = Utils.findRequiredViewAsType(source, R.id.textViewFour_Sub, "field 'textViewFour_Sub'", MyTextView_Roboto_Regular.class);
    target.textView_Setting_Two = Utils.findRequiredViewAsType(source, R.id.textView_Setting_Two, "field 'textView_Setting_Two'", MyTextView_Roboto_Bold.class);
    target.textView_Setting_Three = Utils.findRequiredViewAsType(source, R.id.textView_Setting_Three, "field 'textView_Setting_Three'", MyTextView_Roboto_Bold.class);
    target.textView_Setting_Three_Sub_One = Utils.findRequiredViewAsType(source, R.id.textView_Setting_Three_Sub_One, "field 'textView_Setting_Three_Sub_One'", MyTextView_Roboto_Bold.class);
    target.linearLayoutMake = Utils.findRequiredViewAsType(source, R.id.linearLayout_Setting_Make, "field 'linearLayoutMake'", LinearLayout.class);
    // mScrollView and mRecyclerView are only stored here. No adapter, layout manager or listener
    // is set on them.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.settings_scrollView, "field 'mScrollView'", ScrollView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.settings_recycleView, "field 'mRecyclerView'", RecyclerView.class);
    // AppBarLayout comes from the Material Components library, so the layout must inflate that
    // class for this typed lookup to pass.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.header_setting, "field 'rlHeader'", RelativeLayout.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.settings_rl_main, "field 'rlMain'", RelativeLayout.class);
    // This second clickable view is wired the same way as the close icon: untyped lookup, cast to
    // ImageView, and a debounced listener calling the same buttonClick.
    view = Utils.findRequiredView(source, R.id.settings_ivBack, "field 'ivBack' and method 'buttonClick'");
    target.ivBack = Utils.castView(view, R.id.settings_ivBack, "field 'ivBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonClick(Utils.castParam(v, "doClick", 0, "buttonClick", 0, ImageView.class));
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.settings_tv_title, "field 'tvTitle'", MyTextView_Roboto_Bold.class);
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.settings_tv_title_center, "field 'tvTitleCenter'", MyTextView_Roboto_Bold.class);
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // A second unbind throws IllegalStateException, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the check above guards any later call.
    this.target = null;

    // Every field set in the constructor is nulled, leaving the fragment holding no references
    // into source.
    target.imageViewSettingIcon = null;
    target.toggleButtonFirst = null;
    target.toggleButtonSecond = null;
    target.toggleButtonThird = null;
    target.toggleButtonFourth = null;
    target.textView_Setting_One = null;
    target.llNewThread = null;
    target.tvNewHardwareDesc = null;
    target.tbNewHardware = null;
    target.llNewHardwareThread = null;
    target.tvNewNetworkingDesc = null;
    target.tbNewNetworking = null;
    target.llNewNetworkingThread = null;
    target.textView_Setting_Two_Sub = null;
    target.textView_Setting_Three_Sub_Two = null;
    target.textViewFour_Sub = null;
    target.textView_Setting_Two = null;
    target.textView_Setting_Three = null;
    target.textView_Setting_Three_Sub_One = null;
    target.linearLayoutMake = null;
    target.mScrollView = null;
    target.mRecyclerView = null;
    target.appBarLayout = null;
    target.rlHeader = null;
    target.rlMain = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvTitleCenter = null;

    // The anonymous listeners hold target, so each one is removed through its stored view. Without
    // this, the views would keep the fragment reachable after unbind.
    viewSettingCloseIcon.setOnClickListener(null);
    viewSettingCloseIcon = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
