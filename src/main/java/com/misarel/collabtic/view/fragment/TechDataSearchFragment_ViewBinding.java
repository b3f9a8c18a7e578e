/*
 * Wires the views of a tech-data search layout into a TechDataSearchFragment and routes their
 * touch and click events back to it, and unbind reverses this. The constructor looks up each view
 * under the given root by resource id and casts it to the type of the matching fragment field. For
 * the four interactive views it also keeps the view in a private field, so unbind can later detach
 * the listener. The fragment's fields and these private fields are shared state between the two
 * methods, so unbind must follow the constructor and can run only once.
 */
package com.misarel.collabtic.view.fragment;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misarel.collabtic.R;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;

public class TechDataSearchFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled. unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  private TechDataSearchFragment target;

  /**
   * Kept only so unbind can remove the listeners attached here. The fragment's own fields are
   * cleared separately.
   */
  private View viewEditTextSearch;
  private View viewSearchIcon;
  private View viewManualsSearch;
  private View viewSearchUpDown;

  public TechDataSearchFragment_ViewBinding(TechDataSearchFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, and its description string
    // names the field and method in the error message.
    view = Utils.findRequiredView(source, R.id.editTextSearchTechData, "field 'editTextSearch' and method 'onTouch'");
    target.editTextSearch = Utils.castView(view, R.id.editTextSearchTechData, "field 'editTextSearch'", EditText.class);
    viewEditTextSearch = view;
    // Touch events on the search box go straight to the fragment, and its boolean return decides
    // whether the event is consumed.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v, event);
      }
    });
    target.imageViewClear = Utils.findRequiredViewAsType(source, R.id.imageViewSearchClearTechData, "field 'imageViewClear'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imageViewTechDataSearchIcon, "field 'imageViewSearchIcon' and method 'techDataSearchImageView'");
    target.imageViewSearchIcon = Utils.castView(view, R.id.imageViewTechDataSearchIcon, "field 'imageViewSearchIcon'", ImageView.class);
    viewSearchIcon = view;
    // ButterKnife's debouncing listener ignores repeat clicks until the current click has been
    // handled, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam casts the clicked view to ImageView and throws, naming the handler method and
        // parameter, if it is another type.
        target.techDataSearchImageView(Utils.castParam(v, "doClick", 0, "techDataSearchImageView", 0, ImageView.class));
      }
    });
    target.listViewSearchResultShow = Utils.findRequiredViewAsType(source, R.id.listViewTechDataSearch, "field 'listViewSearchResultShow'", ListView.class);
    target.listViewSearchHistory = Utils.findRequiredViewAsType(source, R.id.listViewTechDataHistory, "field 'listViewSearchHistory'", ListView.class);
    target.textView_ErrorMessage = Utils.findRequiredViewAsType(source, R.id.textViewEnterValid_Tech_Data_Search, "field 'textView_ErrorMessage'", MyTextView_Roboto_Regular.class);
    target.myTextView_roboto_regularNoSearchResult = Utils.findRequiredViewAsType(source, R.id.textViewTechDataNoSearchResult, "field 'myTextView_roboto_regularNoSearchResult'", MyTextView_Roboto_Regular.class);
    target.relativeLayoutSearchHistoryView = Utils.findRequiredViewAsType(source, R.id.relativeLayoutTechDataSearch, "field 'relativeLayoutSearchHistoryView'", RelativeLayout.class);
    target.linearLayoutTechDataClearHistory = Utils.findRequiredViewAsType(source, R.id.linearLayoutTechDataClearHistory, "field 'linearLayoutTechDataClearHistory'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.textViewSearch_Manuals_Tech_Data, "field 'textView_Manuals_Search' and method 'onImageClick'");
    target.textView_Manuals_Search = Utils.castView(view, R.id.textViewSearch_Manuals_Tech_Data, "field 'textView_Manuals_Search'", MyTextView_Roboto_Regular.class);
    viewManualsSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageClick(Utils.castParam(v, "doClick", 0, "onImageClick", 0, MyTextView_Roboto_Regular.class));
      }
    });
    // The up/down arrow shares the techDataSearchImageView handler with the search icon, so that
    // method may be called with either ImageView.
    view = Utils.findRequiredView(source, R.id.imageViewSearchUpDown_Tech_Data, "field 'imageViewSearchUpDown' and method 'techDataSearchImageView'");
    target.imageViewSearchUpDown = Utils.castView(view, R.id.imageViewSearchUpDown_Tech_Data, "field 'imageViewSearchUpDown'", ImageView.class);
    viewSearchUpDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.techDataSearchImageView(Utils.castParam(v, "doClick", 0, "techDataSearchImageView", 0, ImageView.class));
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local before clearing the field lets the rest of the method still reach
    // the fragment.
    TechDataSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextSearch = null;
    target.imageViewClear = null;
    target.imageViewSearchIcon = null;
    target.listViewSearchResultShow = null;
    target.listViewSearchHistory = null;
    target.textView_ErrorMessage = null;
    target.myTextView_roboto_regularNoSearchResult = null;
    target.relativeLayoutSearchHistoryView = null;
    target.linearLayoutTechDataClearHistory = null;
    target.textView_Manuals_Search = null;
    target.imageViewSearchUpDown = null;

    // Listeners are removed through the stored views, not the fragment's fields, because those
    // fields were nulled just above.
    viewEditTextSearch.setOnTouchListener(null);
    viewEditTextSearch = null;
    viewSearchIcon.setOnClickListener(null);
    viewSearchIcon = null;
    viewManualsSearch.setOnClickListener(null);
    viewManualsSearch = null;
    viewSearchUpDown.setOnClickListener(null);
    viewSearchUpDown = null;
  }
}
