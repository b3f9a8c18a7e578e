/*
 * ButterKnife binding for NotificationFragment's header, search, profile, list and tab views. The
 * constructor finds each required view in the inflated source and assigns it to the matching
 * fragment field. Three views get a debounced click listener that forwards to the fragment's
 * single onClick method: the filter icon, the search EditText and the drawer plus icon. This
 * binder also keeps those three views in its own fields, so unbind can detach their listeners
 * after the fragment's fields are nulled. If any id is missing from the layout, or has the wrong
 * view type, the lookup throws.
 */
package com.misarel.collabtic.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misarel.collabtic.R;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Bold;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Medium;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public class NotificationFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields this binder fills. unbind sets it to null to mark the bindings as
   * released.
   */
  private NotificationFragment target;

  /**
   * A separate reference to the filter icon, so unbind can still reach it to remove its listener
   * after the fragment's field is cleared.
   */
  private View imageViewFilterNotificationView;

  /**
   * Kept for the same reason, for the search field's click listener.
   */
  private View editTextNotificationSearchView;

  /**
   * Kept for the same reason, for the drawer plus icon's click listener.
   */
  private View imageViewPlusDrawerView;

  @UiThread
  public NotificationFragment_ViewBinding(NotificationFragment target, View source) {
    this.target = target;

    // A local that is reused for each view needing both a field and a listener: the view is found
    // once, cast into the field, saved and then wired.
    View view;
    view = Utils.findRequiredView(source, R.id.imageViewNotificationFilter, "field 'imageViewFilterNotification' and method 'onClick'");
    target.imageViewFilterNotification = Utils.castView(view, R.id.imageViewNotificationFilter, "field 'imageViewFilterNotification'", ImageView.class);
    imageViewFilterNotificationView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself after a handled
    // one. A quick double tap on the filter icon therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // castParam casts the clicked view to ImageView before the call. The same onClick receives
        // clicks from all three wired views.
        target.onClick(Utils.castParam(clickedView, "doClick", 0, "onClick", 0, ImageView.class));
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    // header1 and header2 are bound as plain View with no cast, so any view class at these ids
    // satisfies them.
    target.header1 = Utils.findRequiredView(source, R.id.header1, "field 'header1'");
    target.header2 = Utils.findRequiredView(source, R.id.header2, "field 'header2'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // Several field names differ from their layout ids here, for example tvTitleLeft from
    // notify_tvTitleLeft and ivMyThread from ivAnnounceSettings. A rename in the layout must be
    // matched in these lookups.
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.notify_tvTitleLeft, "field 'tvTitleLeft'", TextView.class);
    target.ivNotifyMute = Utils.findRequiredViewAsType(source, R.id.notify_iv_mute, "field 'ivNotifyMute'", ImageView.class);
    target.ivNotifyClear = Utils.findRequiredViewAsType(source, R.id.notify_ivClear, "field 'ivNotifyClear'", ImageView.class);
    target.ivPlus = Utils.findRequiredViewAsType(source, R.id.ivPlus, "field 'ivPlus'", ImageView.class);
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.toolbar_header2_ivScan, "field 'ivScan'", ImageView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_header2_ivSearch, "field 'ivSearch'", ImageView.class);
    target.ivMyThread = Utils.findRequiredViewAsType(source, R.id.ivAnnounceSettings, "field 'ivMyThread'", ImageView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.edSearch, "field 'edSearch'", EditText.class);
    // The search EditText is wired for clicks, not text changes, so a tap on it reaches onClick.
    view = Utils.findRequiredView(source, R.id.editTextNotificationSearch, "field 'editTextNotificationSearch' and method 'onClick'");
    target.editTextNotificationSearch = Utils.castView(view, R.id.editTextNotificationSearch, "field 'editTextNotificationSearch'", EditText.class);
    editTextNotificationSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The same onClick as the filter icon, with the view cast to EditText here.
        target.onClick(Utils.castParam(clickedView, "doClick", 0, "onClick", 0, EditText.class));
      }
    });
    target.imageViewProfile = Utils.findRequiredViewAsType(source, R.id.imageView_Notification_ProfileLand, "field 'imageViewProfile'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imageViewPlusDrawer, "field 'imageViewPlus' and method 'onClick'");
    target.imageViewPlus = Utils.castView(view, R.id.imageViewPlusDrawer, "field 'imageViewPlus'", ImageView.class);
    imageViewPlusDrawerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(Utils.castParam(clickedView, "doClick", 0, "onClick", 0, ImageView.class));
      }
    });
    // The two name labels must be the custom Roboto text view classes. A plain TextView at these
    // ids would fail the type check.
    target.textView_UserName = Utils.findRequiredViewAsType(source, R.id.textView_Notification_UserName, "field 'textView_UserName'", MyTextView_Roboto_Medium.class);
    target.textView_Domain_Name = Utils.findRequiredViewAsType(source, R.id.textViewDomain, "field 'textView_Domain_Name'", MyTextView_Roboto_Bold.class);
    target.recyclerViewItems = Utils.findRequiredViewAsType(source, R.id.recyclerview_Item_Notification, "field 'recyclerViewItems'", RecyclerView.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollViewNotification, "field 'nestedScrollView'", NestedScrollView.class);
    target.recyclerViewNotification = Utils.findRequiredViewAsType(source, R.id.recyclerview_Display_Notification, "field 'recyclerViewNotification'", RecyclerView.class);
    target.swipeRefreshLayoutNotification = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout_Notification, "field 'swipeRefreshLayoutNotification'", SwipeRefreshLayout.class);
    target.linearLayoutDisplayNotification = Utils.findRequiredViewAsType(source, R.id.linearLayoutDisplayNotification, "field 'linearLayoutDisplayNotification'", LinearLayout.class);
    // The rl/ll containers, the TabLayout and the ViewPager are all required lookups, so the
    // layout must contain every one of them.
    target.rlNoFix = Utils.findRequiredViewAsType(source, R.id.frag_notification_rl_no_fix, "field 'rlNoFix'", RelativeLayout.class);
    target.ll_Version1 = Utils.findRequiredViewAsType(source, R.id.frag_notification_ll_v1, "field 'll_Version1'", LinearLayout.class);
    target.rl_Version2 = Utils.findRequiredViewAsType(source, R.id.frag_notification_rl_v2, "field 'rl_Version2'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.frag_notification_tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.frag_notification_view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    NotificationFragment target = this.target;
    // Unbinding twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled first, so the fragment holds no view references after
    // unbind.
    target.imageViewFilterNotification = null;
    target.llMain = null;
    target.header1 = null;
    target.header2 = null;
    target.tvTitle = null;
    target.tvTitleLeft = null;
    target.ivNotifyMute = null;
    target.ivNotifyClear = null;
    target.ivPlus = null;
    target.ivScan = null;
    target.ivSearch = null;
    target.ivMyThread = null;
    target.llSearch = null;
    target.edSearch = null;
    target.editTextNotificationSearch = null;
    target.imageViewProfile = null;
    target.imageViewPlus = null;
    target.textView_UserName = null;
    target.textView_Domain_Name = null;
    target.recyclerViewItems = null;
    target.collapsingToolbarLayout = null;
    target.nestedScrollView = null;
    target.recyclerViewNotification = null;
    target.swipeRefreshLayoutNotification = null;
    target.linearLayoutDisplayNotification = null;
    target.rlNoFix = null;
    target.ll_Version1 = null;
    target.rl_Version2 = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Listeners are removed through the saved views, because the fragment fields that pointed at
    // them were just cleared.
    imageViewFilterNotificationView.setOnClickListener(null);
    imageViewFilterNotificationView = null;
    editTextNotificationSearchView.setOnClickListener(null);
    editTextNotificationSearchView = null;
    imageViewPlusDrawerView.setOnClickListener(null);
    imageViewPlusDrawerView = null;
  }
}
