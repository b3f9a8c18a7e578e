/*
 * Wires a TechDataFragment to its layout. The constructor finds every required view by id in the
 * source view, stores each one in the fragment's fields, and attaches click listeners to six of
 * them. Taps on the two search text fields go to onClick, taps on the pin, folder and close images
 * go to onImageClick, and the back button layout goes to linearDataclick, each after the clicked
 * view is cast to the parameter type. Those six views are also kept in private fields, because
 * unbind clears the fragment's fields first and still needs them to detach the listeners. Binding
 * must follow layout inflation, and unbind may be called only once.
 */
package com.misarel.collabtic.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misarel.collabtic.R;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;
import com.google.android.material.appbar.AppBarLayout;

public class TechDataFragment_ViewBinding implements Unbinder {
  /**
   * Bound fragment. unbind nulls it, so a non-null value means the bindings are still live.
   */
  private TechDataFragment target;

  /**
   * This field and the five below hold only the views that receive listeners, letting unbind reach
   * them after the fragment's own references are gone.
   */
  private View viewEdSearch;

  private View viewImageViewPin;

  private View viewEditTextSearch;

  private View viewImageViewFileSearch;

  private View viewLinearLayoutTechDataBackButton;

  private View viewImageViewClose;

  /**
   * source must be the root of a hierarchy containing every id below. The fragment's fields are
   * written in place and are complete only once this constructor returns.
   */
  public TechDataFragment_ViewBinding(final TechDataFragment target, View source) {
    this.target = target;

    View view;
    // header2 is kept as a plain View, so this lookup checks only that the view exists. Every
    // typed lookup also checks the class and throws IllegalStateException naming the quoted field
    // when either check fails.
    target.header2 = Utils.findRequiredView(source, R.id.header2, "field 'header2'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.toolbar_thread_ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_thread_tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTruncate = Utils.findRequiredViewAsType(source, R.id.toolbar_thread_tvTruncate, "field 'tvTruncate'", TextView.class);
    target.llTitle2 = Utils.findRequiredViewAsType(source, R.id.toolbar_thread_llTitle2, "field 'llTitle2'", LinearLayout.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.toolbar_thread_tvTitle2, "field 'tvTitle2'", TextView.class);
    target.ivPlus = Utils.findRequiredViewAsType(source, R.id.toolbar_thread_ivPlus, "field 'ivPlus'", ImageView.class);
    target.appBarLayoutSearch = Utils.findRequiredViewAsType(source, R.id.frag_techData_AppBarLayout_search, "field 'appBarLayoutSearch'", AppBarLayout.class);
    // The local view variable is reused for each clickable view. Each one is stored both in the
    // fragment field, after a typed cast, and in the matching private field before its listener is
    // set.
    view = Utils.findRequiredView(source, R.id.ed_search, "field 'edSearch' and method 'onClick'");
    target.edSearch = Utils.castView(view, R.id.ed_search, "field 'edSearch'", EditText.class);
    viewEdSearch = view;
    // Taps arriving too soon after an earlier one are dropped by the debouncing base class.
    // castParam turns the clicked View into an EditText and throws, naming onClick and the
    // argument index, if that cast fails.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(Utils.<EditText>castParam(v, "doClick", 0, "onClick", 0, EditText.class));
      }
    });
    // Pin taps go to onImageClick, which is shared with the folder and close images, so the
    // ImageView it receives is the only hint of which of the three was tapped.
    view = Utils.findRequiredView(source, R.id.imageViewTechDataPin, "field 'imageViewPin'");
    target.imageViewPin = Utils.castView(view, R.id.imageViewTechDataPin, "field 'imageViewPin'", ImageView.class);
    viewImageViewPin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageClick(Utils.<ImageView>castParam(v, "doClick", 0, "onImageClick", 0, ImageView.class));
      }
    });
    // The second search field shares onClick with edSearch, so onClick can receive either
    // EditText.
    view = Utils.findRequiredView(source, R.id.editTextTechDataSearch, "field 'editTextSearch' and method 'onClick'");
    target.editTextSearch = Utils.castView(view, R.id.editTextTechDataSearch, "field 'editTextSearch'", EditText.class);
    viewEditTextSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(Utils.<EditText>castParam(v, "doClick", 0, "onClick", 0, EditText.class));
      }
    });
    // The folder image is routed like the pin, to onImageClick.
    view = Utils.findRequiredView(source, R.id.imageViewTechDataFolder, "field 'imageViewFileSearch'");
    target.imageViewFileSearch = Utils.castView(view, R.id.imageViewTechDataFolder, "field 'imageViewFileSearch'", ImageView.class);
    viewImageViewFileSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageClick(Utils.<ImageView>castParam(v, "doClick", 0, "onImageClick", 0, ImageView.class));
      }
    });
    // From here on, plain lookups get no listener and need no private copy, because unbind only
    // has to null their fields.
    target.swipeRefreshLayouttechData = Utils.findRequiredViewAsType(source, R.id.swipeRefreshTechData, "field 'swipeRefreshLayouttechData'", SwipeRefreshLayout.class);
    target.recyclerViewTechData = Utils.findRequiredViewAsType(source, R.id.recyclerViewTechData, "field 'recyclerViewTechData'", RecyclerView.class);
    target.textViewNoTechData = Utils.findRequiredViewAsType(source, R.id.textViewNoTechData, "field 'textViewNoTechData'", TextView.class);
    target.relativeLayoutNoData = Utils.findRequiredViewAsType(source, R.id.relativeLayoutTechData, "field 'relativeLayoutNoData'", RelativeLayout.class);
    target.recyclerView_Tech_Data_Folder = Utils.findRequiredViewAsType(source, R.id.recyclerViewTechData_Folder, "field 'recyclerView_Tech_Data_Folder'", RecyclerView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTechDataTitle, "field 'textViewTitle'", TextView.class);
    target.textViewMakeTextData = Utils.findRequiredViewAsType(source, R.id.textViewTechDataMake, "field 'textViewMakeTextData'", TextView.class);
    target.imageViewMakeIcon = Utils.findRequiredViewAsType(source, R.id.imageViewMakeIcon, "field 'imageViewMakeIcon'", ImageView.class);
    target.imageView_Model_Icon = Utils.findRequiredViewAsType(source, R.id.imageView_Model_Icon, "field 'imageView_Model_Icon'", ImageView.class);
    target.textView_Model_View = Utils.findRequiredViewAsType(source, R.id.textView_Model_View, "field 'textView_Model_View'", TextView.class);
    target.imageViewDocument_Icon = Utils.findRequiredViewAsType(source, R.id.imageView_Document_Icon, "field 'imageViewDocument_Icon'", ImageView.class);
    target.textView_Document_View = Utils.findRequiredViewAsType(source, R.id.textView_Document_View, "field 'textView_Document_View'", TextView.class);
    target.linearLayoutTechDataSearchtoolbar = Utils.findRequiredViewAsType(source, R.id.linearLayoutTechDatasearch, "field 'linearLayoutTechDataSearchtoolbar'", LinearLayout.class);
    target.relativeLayoutTechDataFilter = Utils.findRequiredViewAsType(source, R.id.relativeLayoutTechDataFilter, "field 'relativeLayoutTechDataFilter'", RelativeLayout.class);
    // The close image also routes to onImageClick, and unbind clears its listener like those of
    // the other saved views.
    view = Utils.findRequiredView(source, R.id.imageView_Tech_Data_Close, "field 'imageViewClose'");
    target.imageViewClose = Utils.castView(view, R.id.imageView_Tech_Data_Close, "field 'imageViewClose'", ImageView.class);
    viewImageViewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageClick(Utils.<ImageView>castParam(v, "doClick", 0, "onImageClick", 0, ImageView.class));
      }
    });
    // The back button area is a LinearLayout with its own handler, linearDataclick, which takes a
    // LinearLayout parameter.
    view = Utils.findRequiredView(source, R.id.linearLayoutBackButtonTechData_Search, "field 'linearLayoutTechDataBackButton' and method 'linearDataclick'");
    target.linearLayoutTechDataBackButton = Utils.castView(view, R.id.linearLayoutBackButtonTechData_Search, "field 'linearLayoutTechDataBackButton'", LinearLayout.class);
    viewLinearLayoutTechDataBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.linearDataclick(Utils.<LinearLayout>castParam(v, "doClick", 0, "linearDataclick", 0, LinearLayout.class));
      }
    });
    target.horizontalScrollView_TechData = Utils.findRequiredViewAsType(source, R.id.horizontal_scroll_view_tech_data, "field 'horizontalScrollView_TechData'", HorizontalScrollView.class);
    target.imgFilter = Utils.findRequiredViewAsType(source, R.id.imgFilter, "field 'imgFilter'", ImageView.class);
    // tvFilter must be the custom Roboto text view class, not just any TextView, or this lookup
    // throws.
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tvFilter, "field 'tvFilter'", MyTextView_Roboto_Regular.class);
    target.imgFilterRightArrow = Utils.findRequiredViewAsType(source, R.id.imgFilterRightArrow, "field 'imgFilterRightArrow'", ImageView.class);
    target.imgFilterArrow = Utils.findRequiredViewAsType(source, R.id.imgFilterArrow, "field 'imgFilterArrow'", ImageView.class);
    target.rlFilterHeader = Utils.findRequiredViewAsType(source, R.id.rlFilterHeader, "field 'rlFilterHeader'", RelativeLayout.class);
    target.filterThreadsIV = Utils.findRequiredViewAsType(source, R.id.filter_threads, "field 'filterThreadsIV'", ImageView.class);
    target.filterThreadsOptionsApplied = Utils.findRequiredViewAsType(source, R.id.filter_threads_applied, "field 'filterThreadsOptionsApplied'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local before clearing it, so a repeated call sees null and throws
    // instead of clearing the views twice.
    TechDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each fragment reference lets the old view hierarchy be collected even if the
    // fragment object itself is kept.
    target.header2 = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvTruncate = null;
    target.llTitle2 = null;
    target.tvTitle2 = null;
    target.ivPlus = null;
    target.appBarLayoutSearch = null;
    target.edSearch = null;
    target.imageViewPin = null;
    target.editTextSearch = null;
    target.imageViewFileSearch = null;
    target.swipeRefreshLayouttechData = null;
    target.recyclerViewTechData = null;
    target.textViewNoTechData = null;
    target.relativeLayoutNoData = null;
    target.recyclerView_Tech_Data_Folder = null;
    target.textViewTitle = null;
    target.textViewMakeTextData = null;
    target.imageViewMakeIcon = null;
    target.imageView_Model_Icon = null;
    target.textView_Model_View = null;
    target.imageViewDocument_Icon = null;
    target.textView_Document_View = null;
    target.linearLayoutTechDataSearchtoolbar = null;
    target.relativeLayoutTechDataFilter = null;
    target.imageViewClose = null;
    target.linearLayoutTechDataBackButton = null;
    target.horizontalScrollView_TechData = null;
    target.imgFilter = null;
    target.tvFilter = null;
    target.imgFilterRightArrow = null;
    target.imgFilterArrow = null;
    target.rlFilterHeader = null;
    target.filterThreadsIV = null;
    target.filterThreadsOptionsApplied = null;

    // Removing the listeners releases the anonymous objects that capture the fragment. Each saved
    // view is then nulled so this binding holds no views either.
    viewEdSearch.setOnClickListener(null);
    viewEdSearch = null;
    viewImageViewPin.setOnClickListener(null);
    viewImageViewPin = null;
    viewEditTextSearch.setOnClickListener(null);
    viewEditTextSearch = null;
    viewImageViewFileSearch.setOnClickListener(null);
    viewImageViewFileSearch = null;
    viewImageViewClose.setOnClickListener(null);
    viewImageViewClose = null;
    viewLinearLayoutTechDataBackButton.setOnClickListener(null);
    viewLinearLayoutTechDataBackButton = null;
  }
}
