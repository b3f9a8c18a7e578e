/*
 * Binds ThreadSearchFragment's fields to views in its inflated layout and routes user input to the
 * fragment's handlers. The six search-by text views all call onViewClicked, and the clear, search
 * and up-down icons share onClick. The clear-history row calls onClickHistory, and the search
 * field passes raw touches to onTouch. Every view given a listener is also kept in a private field
 * here. That lets unbind, which may run only once after construction, detach each listener and
 * null every fragment field.
 */
package com.misarel.collabtic.view.fragment;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misarel.collabtic.R;

public class ThreadSearchFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null here signals that the bindings were already cleared.
   */
  private ThreadSearchFragment target;

  /**
   * Each private View field below keeps a view whose listener unbind must remove, because those
   * listeners capture the fragment.
   */
  private View tvSearchAllView;

  private View tvSearchThreadIdView;

  private View tvSearchErrorCodeView;

  private View tvSearchDescriptionView;

  private View tvSearchTechNameView;

  private View tvSearchUserView;

  private View editTextSearchView;

  private View imageViewClearView;

  private View imageViewSearchIconView;

  private View linearLayoutClearHistoryView;

  private View imageViewSearchUpDownView;

  public ThreadSearchFragment_ViewBinding(final ThreadSearchFragment target, View source) {
    this.target = target;

    View view;
    // Lookups throw if an id is missing from source or a view has the wrong class, with the quoted
    // description naming the field in the message.
    target.llSearchBy = Utils.findRequiredViewAsType(source, R.id.llSearchBy, "field 'llSearchBy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSearchAll, "field 'tvSearchAll' and method 'onViewClicked'");
    target.tvSearchAll = Utils.castView(view, R.id.tvSearchAll, "field 'tvSearchAll'", TextView.class);
    tvSearchAllView = view;
    // The search-by options pass the raw View with no cast, so onViewClicked must branch on the
    // clicked view, such as its id, to tell the options apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Another search-by option bound to the shared onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.textViewSearch_Thread_Id, "field 'tvSearchThreadId' and method 'onViewClicked'");
    target.tvSearchThreadId = Utils.castView(view, R.id.textViewSearch_Thread_Id, "field 'tvSearchThreadId'", TextView.class);
    tvSearchThreadIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSearchErrorCode, "field 'tvSearchErrorCode' and method 'onViewClicked'");
    target.tvSearchErrorCode = Utils.castView(view, R.id.tvSearchErrorCode, "field 'tvSearchErrorCode'", TextView.class);
    tvSearchErrorCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSearchDescription, "field 'tvSearchDescription' and method 'onViewClicked'");
    target.tvSearchDescription = Utils.castView(view, R.id.tvSearchDescription, "field 'tvSearchDescription'", TextView.class);
    tvSearchDescriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewSearch_Tech_Name, "field 'tvSearchTechName' and method 'onViewClicked'");
    target.tvSearchTechName = Utils.castView(view, R.id.textViewSearch_Tech_Name, "field 'tvSearchTechName'", TextView.class);
    tvSearchTechNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSearchUser, "field 'tvSearchUser' and method 'onViewClicked'");
    target.tvSearchUser = Utils.castView(view, R.id.tvSearchUser, "field 'tvSearchUser'", TextView.class);
    tvSearchUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The search field gets a touch listener rather than a click listener, so it is not debounced
    // and every MotionEvent reaches onTouch.
    view = Utils.findRequiredView(source, R.id.editTextThreadPageSearch, "field 'editTextSearch' and method 'onTouch'");
    target.editTextSearch = Utils.castView(view, R.id.editTextThreadPageSearch, "field 'editTextSearch'", EditText.class);
    editTextSearchView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // The boolean from onTouch goes back to the framework: true consumes the event, so the
        // EditText's own handling such as focus and cursor placement is skipped, while false lets
        // that handling proceed.
        return target.onTouch(v, event);
      }
    });
    // The clear, search-icon and up-down views all feed onClick with an ImageView, so onClick must
    // distinguish them by the view passed.
    view = Utils.findRequiredView(source, R.id.imageViewThreadSearchClear, "field 'imageViewClear' and method 'onClick'");
    target.imageViewClear = Utils.castView(view, R.id.imageViewThreadSearchClear, "field 'imageViewClear'", ImageView.class);
    imageViewClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam enforces the ImageView parameter type and throws if the clicked view is not
        // one.
        target.onClick(Utils.castParam(v, "doClick", 0, "onClick", 0, ImageView.class));
      }
    });
    // Views with no handler are only stored; unbind just nulls them.
    target.myTextView_roboto_regularNoSearchResult = Utils.findRequiredViewAsType(source, R.id.textViewNoSearchResult, "field 'myTextView_roboto_regularNoSearchResult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageViewThreadSearchIcon, "field 'imageViewSearchIcon' and method 'onClick'");
    target.imageViewSearchIcon = Utils.castView(view, R.id.imageViewThreadSearchIcon, "field 'imageViewSearchIcon'", ImageView.class);
    imageViewSearchIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(Utils.castParam(v, "doClick", 0, "onClick", 0, ImageView.class));
      }
    });
    target.textView_Error_Message = Utils.findRequiredViewAsType(source, R.id.textViewEnterValidSearch, "field 'textView_Error_Message'", TextView.class);
    target.relativeLayoutSearchHistoryView = Utils.findRequiredViewAsType(source, R.id.relativeLayoutSearch, "field 'relativeLayoutSearchHistoryView'", RelativeLayout.class);
    // The clear-history row is the only view bound to onClickHistory, which receives it cast to
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.linearLayoutClearHistory, "field 'linearLayoutClearHistory' and method 'onClickHistory'");
    target.linearLayoutClearHistory = Utils.castView(view, R.id.linearLayoutClearHistory, "field 'linearLayoutClearHistory'", LinearLayout.class);
    linearLayoutClearHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHistory(Utils.castParam(v, "doClick", 0, "onClickHistory", 0, LinearLayout.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewSearchUpDown, "field 'imageViewSearchUpDown' and method 'onClick'");
    target.imageViewSearchUpDown = Utils.castView(view, R.id.imageViewSearchUpDown, "field 'imageViewSearchUpDown'", ImageView.class);
    imageViewSearchUpDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(Utils.castParam(v, "doClick", 0, "onClick", 0, ImageView.class));
      }
    });
    // Three separate list views are bound, for search history, search results and user search
    // results.
    target.listViewSearchHistory = Utils.findRequiredViewAsType(source, R.id.listViewSearchHistory, "field 'listViewSearchHistory'", ListView.class);
    target.listViewSearchResult = Utils.findRequiredViewAsType(source, R.id.listViewSearchResult, "field 'listViewSearchResult'", ListView.class);
    target.listViewUserSearchResult = Utils.findRequiredViewAsType(source, R.id.listViewSearchUser, "field 'listViewUserSearchResult'", ListView.class);
  }

  @Override
  public void unbind() {
    // Clears target first, so a repeated unbind throws IllegalStateException instead of running
    // twice.
    ThreadSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment fields so it keeps no references into the view tree.
    target.llSearchBy = null;
    target.tvSearchAll = null;
    target.tvSearchThreadId = null;
    target.tvSearchErrorCode = null;
    target.tvSearchDescription = null;
    target.tvSearchTechName = null;
    target.tvSearchUser = null;
    target.editTextSearch = null;
    target.imageViewClear = null;
    target.myTextView_roboto_regularNoSearchResult = null;
    target.imageViewSearchIcon = null;
    target.textView_Error_Message = null;
    target.relativeLayoutSearchHistoryView = null;
    target.linearLayoutClearHistory = null;
    target.imageViewSearchUpDown = null;
    target.listViewSearchHistory = null;
    target.listViewSearchResult = null;
    target.listViewUserSearchResult = null;

    // Each stored view has its listener removed before the reference is dropped.
    tvSearchAllView.setOnClickListener(null);
    tvSearchAllView = null;
    tvSearchThreadIdView.setOnClickListener(null);
    tvSearchThreadIdView = null;
    tvSearchErrorCodeView.setOnClickListener(null);
    tvSearchErrorCodeView = null;
    tvSearchDescriptionView.setOnClickListener(null);
    tvSearchDescriptionView = null;
    tvSearchTechNameView.setOnClickListener(null);
    tvSearchTechNameView = null;
    tvSearchUserView.setOnClickListener(null);
    tvSearchUserView = null;
    // The search field is cleared with setOnTouchListener to match the listener type it was given;
    // setOnClickListener(null) would leave the touch listener, and with it the fragment, attached.
    editTextSearchView.setOnTouchListener(null);
    editTextSearchView = null;
    imageViewClearView.setOnClickListener(null);
    imageViewClearView = null;
    imageViewSearchIconView.setOnClickListener(null);
    imageViewSearchIconView = null;
    linearLayoutClearHistoryView.setOnClickListener(null);
    linearLayoutClearHistoryView = null;
    imageViewSearchUpDownView.setOnClickListener(null);
    imageViewSearchUpDownView = null;
  }
}
