/*
 * Looks up each of the search fragment's views in the given root view by id, stores them in the
 * fragment's fields, and attaches debounced click listeners that forward to the fragment's onClick
 * or onViewClicked. The constructor does every lookup at once, so each listed id must exist in the
 * inflated layout with a matching type, or Utils throws with the quoted field description in its
 * message. Each view that gets a listener is also kept in a private field so that unbind can
 * detach it later. unbind nulls both the fragment's view fields and those references, and it can
 * run only once per binding.
 */
package com.misarel.collabtic.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misarel.collabtic.R;
import com.misarel.collabtic.view.customfonts.EditText_Roboto_Meidum;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Bold;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;

/**
 * Holds the only link from the binding back to the fragment, plus one reference for each view with
 * a listener, so unbind can undo exactly what the constructor set up.
 */
public class EnhancedSearchFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind call is detected.
   */
  private EnhancedSearchFragment target;

  /**
   * These thirteen fields each keep a view that received a click listener. This includes the close
   * button and the five search-by options, which have no fragment field, so these fields are the
   * only way unbind can reach them.
   */
  private View threadClickView;
  private View techDataClickView;
  private View userClickView;
  private View attachmentClickView;
  private View partsClickView;
  private View kaClickView;
  private View dropDownClickView;
  private View closeClickView;
  private View allClickView;
  private View threadIdClickView;
  private View errorCodeClickView;
  private View descriptionClickView;
  private View techNameClickView;

  /**
   * The source must be the root that contains every id below. Lookups run in order, so if an id is
   * missing or has the wrong type, the fields assigned before it stay set when the exception is
   * thrown.
   */
  public EnhancedSearchFragment_ViewBinding(final EnhancedSearchFragment target, View source) {
    this.target = target;

    // Reused as a temporary for each view that needs both a fragment field and a listener.
    View view;
    // Views that only need a field use the typed lookup. Views that also get a listener are first
    // fetched untyped and then cast, and their description names both the field and the method so
    // a failure message points at both.
    target.ivPin = Utils.findRequiredViewAsType(source,R.id.frag_search_tool_iv_pin, "field 'ivPin'", ImageView.class);    target.ivFilter = Utils.findRequiredViewAsType(source, R.id.frag_search_tool_iv_filter, "field 'ivFilter'", ImageView.class);    target.etSearch = Utils.findRequiredViewAsType(source, R.id.frag_search_tool_et_search, "field 'etSearch'", EditText_Roboto_Meidum.class);    target.tvSearchHint = Utils.findRequiredViewAsType(source, R.id.frag_search_tool_tv_search_hint, "field 'tvSearchHint'", TextView.class);    view = Utils.findRequiredView(source, R.id.frag_search_rl_thread, "field 'rlThread' and method 'onClick'");
    target.rlThread = Utils.castView(view, R.id.frag_search_rl_thread, "field 'rlThread'", RelativeLayout.class);
    threadClickView = view;
    // The debouncing listener filters rapid repeated clicks before doClick runs, so a double tap
    // does not trigger onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six category rows call the same onClick, so the fragment must tell them apart by the
        // id of v.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_search_rl_techdata, "field 'rlTechData' and method 'onClick'");
    target.rlTechData = Utils.castView(view, R.id.frag_search_rl_techdata, "field 'rlTechData'", RelativeLayout.class);
    techDataClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_search_rl_user, "field 'rlUser' and method 'onClick'");
    target.rlUser = Utils.castView(view, R.id.frag_search_rl_user, "field 'rlUser'", RelativeLayout.class);
    userClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_search_rl_attachment, "field 'rlAttachment' and method 'onClick'");
    target.rlAttachment = Utils.castView(view, R.id.frag_search_rl_attachment, "field 'rlAttachment'", RelativeLayout.class);
    attachmentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_search_rl_parts, "field 'rlParts' and method 'onClick'");
    target.rlParts = Utils.castView(view, R.id.frag_search_rl_parts, "field 'rlParts'", RelativeLayout.class);
    partsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_search_rl_ka, "field 'rlKA' and method 'onClick'");
    target.rlKA = Utils.castView(view, R.id.frag_search_rl_ka, "field 'rlKA'", RelativeLayout.class);
    kaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views get no listener. The custom-font text views must really be of those classes in
    // the layout, or the typed lookup throws.
    target.ivThread = Utils.findRequiredViewAsType(source, R.id.frag_search_iv_thread, "field 'ivThread'", ImageView.class);    target.ivTechData = Utils.findRequiredViewAsType(source, R.id.frag_search_iv_techdata, "field 'ivTechData'", ImageView.class);    target.ivUser = Utils.findRequiredViewAsType(source, R.id.frag_search_iv_user, "field 'ivUser'", ImageView.class);    target.ivAttachment = Utils.findRequiredViewAsType(source, R.id.frag_search_iv_attachment, "field 'ivAttachment'", ImageView.class);    target.ivParts = Utils.findRequiredViewAsType(source, R.id.frag_search_iv_parts, "field 'ivParts'", ImageView.class);    target.llMenuItems = Utils.findRequiredViewAsType(source, R.id.frag_search_ll_menu_items, "field 'llMenuItems'", LinearLayout.class);    target.rlSearchHistory = Utils.findRequiredViewAsType(source, R.id.frag_search_rl_search_history, "field 'rlSearchHistory'", RelativeLayout.class);    target.tvSearchHistory = Utils.findRequiredViewAsType(source, R.id.frag_search_tv_search_history, "field 'tvSearchHistory'", MyTextView_Roboto_Bold.class);    target.tvClearHistory = Utils.findRequiredViewAsType(source, R.id.frag_search_tv_clear_history, "field 'tvClearHistory'", MyTextView_Roboto_Regular.class);    target.llNoData = Utils.findRequiredViewAsType(source, R.id.frag_search_ll_no_data, "field 'llNoData'", LinearLayout.class);    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.frag_search_tv_no_data, "field 'tvNoData'", MyTextView_Roboto_Regular.class);    target.llSearchBy = Utils.findRequiredViewAsType(source, R.id.frag_search_by_ll, "field 'llSearchBy'", LinearLayout.class);    view = Utils.findRequiredView(source, R.id.frag_search_tool_iv_drop_down, "field 'ivDropDown' and method 'onClick'");
    target.ivDropDown = Utils.castView(view, R.id.frag_search_tool_iv_drop_down, "field 'ivDropDown'", ImageView.class);
    dropDownClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The close button has a listener but no fragment field, so closeClickView is its only
    // reference held here.
    target.listView = Utils.findRequiredViewAsType(source, R.id.frag_search_listView, "field 'listView'", ListView.class);    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.frag_search_recyclerView, "field 'recyclerView'", RecyclerView.class);    target.rlAnimProgress = Utils.findRequiredViewAsType(source, R.id.frag_search_rl_anim_progress, "field 'rlAnimProgress'", RelativeLayout.class);    target.ivAnimProgress = Utils.findRequiredViewAsType(source, R.id.frag_search_iv_anim_progress, "field 'ivAnimProgress'", ImageView.class);    view = Utils.findRequiredView(source, R.id.frag_search_tool_iv_close, "method 'onClick'");
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The search-by options go to onViewClicked rather than onClick, giving them their own
    // handler.
    view = Utils.findRequiredView(source, R.id.frag_search_by_tv_all, "method 'onViewClicked'");
    allClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view so onViewClicked can branch on its id among the five search-by
        // options.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_search_by_tv_Thread_Id, "method 'onViewClicked'");
    threadIdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_search_by_tv_ErrorCode, "method 'onViewClicked'");
    errorCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_search_by_tv_Description, "method 'onViewClicked'");
    descriptionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_search_by_tv_Tech_Name, "method 'onViewClicked'");
    techNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local before clearing the field, so the nulling below can still reach
    // the fragment. A second call finds null and throws IllegalStateException.
    EnhancedSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields drops its references to the view hierarchy once bindings
    // are released.
    target.ivPin = null;
    target.ivFilter = null;
    target.etSearch = null;
    target.tvSearchHint = null;
    target.rlThread = null;
    target.rlTechData = null;
    target.rlUser = null;
    target.rlAttachment = null;
    target.rlParts = null;
    target.rlKA = null;
    target.ivThread = null;
    target.ivTechData = null;
    target.ivUser = null;
    target.ivAttachment = null;
    target.ivParts = null;
    target.llMenuItems = null;
    target.rlSearchHistory = null;
    target.tvSearchHistory = null;
    target.tvClearHistory = null;
    target.llNoData = null;
    target.tvNoData = null;
    target.llSearchBy = null;
    target.ivDropDown = null;
    target.listView = null;
    target.recyclerView = null;
    target.rlAnimProgress = null;
    target.ivAnimProgress = null;

    // Each listener is removed before its reference is dropped, so these views can no longer call
    // back into the fragment after unbind.
    threadClickView.setOnClickListener(null);
    threadClickView = null;
    techDataClickView.setOnClickListener(null);
    techDataClickView = null;
    userClickView.setOnClickListener(null);
    userClickView = null;
    attachmentClickView.setOnClickListener(null);
    attachmentClickView = null;
    partsClickView.setOnClickListener(null);
    partsClickView = null;
    kaClickView.setOnClickListener(null);
    kaClickView = null;
    dropDownClickView.setOnClickListener(null);
    dropDownClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;
    allClickView.setOnClickListener(null);
    allClickView = null;
    threadIdClickView.setOnClickListener(null);
    threadIdClickView = null;
    errorCodeClickView.setOnClickListener(null);
    errorCodeClickView = null;
    descriptionClickView.setOnClickListener(null);
    descriptionClickView = null;
    techNameClickView.setOnClickListener(null);
    techNameClickView = null;
  }
}
