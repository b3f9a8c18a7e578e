/*
 * Binds the views of the second new-thread screen into fields of a NewThreadStep2Activity and
 * wires their input handlers, then undoes all of it on unbind. The constructor looks up each view
 * by id under a root view, assigns it to the activity's field, and for thirteen of them installs a
 * listener that forwards to the activity's onClick, onTouchEdit or onButtonClick. The
 * listener-bearing views are also kept in this object's own fields. That way unbind can detach the
 * listeners after clearing the activity's fields, and it may run only once per binding.
 */
package com.misarel.collabtic.view.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misarel.collabtic.R;

public class NewThreadStep2Activity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private NewThreadStep2Activity target;

  /**
   * Each *Clickable field holds the same view object as the matching activity field, so unbind can
   * still remove its listener after the activity's field is cleared.
   */
  private View productApplicationClickable;

  private View productCategoryClickable;

  private View productTypeClickable;

  private View makeClickable;

  private View modelClickable;

  private View yearManufactureClickable;

  private View customerInfoClickable;

  private View additionalModelInfoSpinnerClickable;

  private View additionalModelInfoClickable;

  private View serialNoClickable;

  private View totalUseClickable;

  private View pagesClickable;

  private View continueClickable;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required-view lookups below fail.
   */
  public NewThreadStep2Activity_ViewBinding(NewThreadStep2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is "required": if an id is missing from the layout under source, or the view
   * has the wrong type, ButterKnife's Utils throws and binding stops partway, with no listeners
   * removed.
   */
  public NewThreadStep2Activity_ViewBinding(final NewThreadStep2Activity target, View source) {
    this.target = target;

    View view;
    // The quoted string is used only to build the error message if the lookup or cast fails.
    target.scannerViewLay = Utils.findRequiredViewAsType(source, R.id.scanner_view_lay, "field 'scannerViewLay'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarHeader = Utils.findRequiredViewAsType(source, R.id.toolbar_header, "field 'toolbarHeader'", TextView.class);
    // The view is fetched and cast in two steps because the uncast reference is also stored for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.editText_product_application_Spinner, "field 'editTextProductApplicationSpinner'");
    target.editTextProductApplicationSpinner = Utils.castView(view, R.id.editText_product_application_Spinner, "field 'editTextProductApplicationSpinner'", EditText.class);
    productApplicationClickable = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, so a double
    // tap on these fields reaches the activity's onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is cast back to EditText so the activity's single onClick(EditText) can
        // tell the fields apart by identity.
        target.onClick(Utils.castParam(v, "doClick", 0, "onClick", 0, EditText.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.editText_product_category_Spinner, "field 'editTextProductCategorySpinner'");
    target.editTextProductCategorySpinner = Utils.castView(view, R.id.editText_product_category_Spinner, "field 'editTextProductCategorySpinner'", EditText.class);
    productCategoryClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(Utils.castParam(v, "doClick", 0, "onClick", 0, EditText.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.editText_product_type_Spinner, "field 'editTextProductTypeSpinner'");
    target.editTextProductTypeSpinner = Utils.castView(view, R.id.editText_product_type_Spinner, "field 'editTextProductTypeSpinner'", EditText.class);
    productTypeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(Utils.castParam(v, "doClick", 0, "onClick", 0, EditText.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.editText_Make_Spinner, "field 'editTextMakeSpinner'");
    target.editTextMakeSpinner = Utils.castView(view, R.id.editText_Make_Spinner, "field 'editTextMakeSpinner'", EditText.class);
    makeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(Utils.castParam(v, "doClick", 0, "onClick", 0, EditText.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.editText_model_Spinner, "field 'editTextModelSpinner'");
    target.editTextModelSpinner = Utils.castView(view, R.id.editText_model_Spinner, "field 'editTextModelSpinner'", EditText.class);
    modelClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(Utils.castParam(v, "doClick", 0, "onClick", 0, EditText.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.editText_Year_Manufacture, "field 'editTextYearManufacture'");
    target.editTextYearManufacture = Utils.castView(view, R.id.editText_Year_Manufacture, "field 'editTextYearManufacture'", EditText.class);
    yearManufactureClickable = view;
    // A touch listener rather than a click listener: it runs on every MotionEvent (down, move, up)
    // with no debouncing, and the event itself is not passed on.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // If onTouchEdit returns true the touch is consumed and the EditText's own touch handling
        // does not run; false lets normal focus and typing proceed.
        return target.onTouchEdit(Utils.castParam(v, "onTouch", 0, "onTouchEdit", 0, EditText.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_Text_customer_info_spinner, "field 'editTextCustomerInfoSpinner'");
    target.editTextCustomerInfoSpinner = Utils.castView(view, R.id.edit_Text_customer_info_spinner, "field 'editTextCustomerInfoSpinner'", EditText.class);
    customerInfoClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(Utils.castParam(v, "doClick", 0, "onClick", 0, EditText.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_Text_additional_model_info_spinner, "field 'editTextAdditionalModelInfoSpinner'");
    target.editTextAdditionalModelInfoSpinner = Utils.castView(view, R.id.edit_Text_additional_model_info_spinner, "field 'editTextAdditionalModelInfoSpinner'", EditText.class);
    additionalModelInfoSpinnerClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(Utils.castParam(v, "doClick", 0, "onClick", 0, EditText.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_Text_additional_model_info, "field 'editTextAdditionalModelInfo'");
    target.editTextAdditionalModelInfo = Utils.castView(view, R.id.edit_Text_additional_model_info, "field 'editTextAdditionalModelInfo'", EditText.class);
    additionalModelInfoClickable = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouchEdit(Utils.castParam(v, "onTouch", 0, "onTouchEdit", 0, EditText.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_Text_Serial_No, "field 'editTextSerialNo'");
    target.editTextSerialNo = Utils.castView(view, R.id.edit_Text_Serial_No, "field 'editTextSerialNo'", EditText.class);
    serialNoClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(Utils.castParam(v, "doClick", 0, "onClick", 0, EditText.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_Text_Total_use, "field 'editTextTotalUse'");
    target.editTextTotalUse = Utils.castView(view, R.id.edit_Text_Total_use, "field 'editTextTotalUse'", EditText.class);
    totalUseClickable = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouchEdit(Utils.castParam(v, "onTouch", 0, "onTouchEdit", 0, EditText.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_Text_pages_Spinner, "field 'editTextPages'");
    target.editTextPages = Utils.castView(view, R.id.edit_Text_pages_Spinner, "field 'editTextPages'", EditText.class);
    pagesClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(Utils.castParam(v, "doClick", 0, "onClick", 0, EditText.class));
      }
    });
    // Unlike the fields above, the button's handler takes no argument, so no castParam is needed.
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btnContinue' and method 'onButtonClick'");
    target.btnContinue = Utils.castView(view, R.id.btn_continue, "field 'btnContinue'", Button.class);
    continueClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick();
      }
    });
    // The remaining views get no listeners, so they need no *Clickable field and are only cleared
    // in unbind.
    target.linearLayoutBack = Utils.findRequiredViewAsType(source, R.id.linearLayoutLevelOne, "field 'linearLayoutBack'", LinearLayout.class);
    target.editTextothermodel = Utils.findRequiredViewAsType(source, R.id.editText_Other_Model, "field 'editTextothermodel'", EditText.class);
    target.textViewSubTitle = Utils.findRequiredViewAsType(source, R.id.textViewSubTitle, "field 'textViewSubTitle'", TextView.class);
    target.imageViewBack = Utils.findRequiredViewAsType(source, R.id.imageViewSendThread, "field 'imageViewBack'", ImageView.class);
    target.linearLayoutCloseIcon = Utils.findRequiredViewAsType(source, R.id.linearLayoutCreateThread, "field 'linearLayoutCloseIcon'", LinearLayout.class);
    target.imageViewBarCodeScanner = Utils.findRequiredViewAsType(source, R.id.imageViewBarCodeScanner, "field 'imageViewBarCodeScanner'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field so the rest of the method can still
    // reach the activity.
    NewThreadStep2Activity target = this.target;
    // A second unbind on the same binding fails here instead of hitting the already-nulled
    // *Clickable fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields means any later use of them in the activity throws
    // NullPointerException.
    target.scannerViewLay = null;
    target.toolbar = null;
    target.toolbarHeader = null;
    target.editTextProductApplicationSpinner = null;
    target.editTextProductCategorySpinner = null;
    target.editTextProductTypeSpinner = null;
    target.editTextMakeSpinner = null;
    target.editTextModelSpinner = null;
    target.editTextYearManufacture = null;
    target.editTextCustomerInfoSpinner = null;
    target.editTextAdditionalModelInfoSpinner = null;
    target.editTextAdditionalModelInfo = null;
    target.editTextSerialNo = null;
    target.editTextTotalUse = null;
    target.editTextPages = null;
    target.btnContinue = null;
    target.linearLayoutBack = null;
    target.editTextothermodel = null;
    target.textViewSubTitle = null;
    target.imageViewBack = null;
    target.linearLayoutCloseIcon = null;
    target.imageViewBarCodeScanner = null;

    // Removing each listener drops the anonymous listener objects, which capture target, so the
    // views no longer reference the activity.
    productApplicationClickable.setOnClickListener(null);
    productApplicationClickable = null;
    productCategoryClickable.setOnClickListener(null);
    productCategoryClickable = null;
    productTypeClickable.setOnClickListener(null);
    productTypeClickable = null;
    makeClickable.setOnClickListener(null);
    makeClickable = null;
    modelClickable.setOnClickListener(null);
    modelClickable = null;
    // Touch-bound views must be cleared with setOnTouchListener; setting a null click listener
    // would leave their touch listener in place.
    yearManufactureClickable.setOnTouchListener(null);
    yearManufactureClickable = null;
    customerInfoClickable.setOnClickListener(null);
    customerInfoClickable = null;
    additionalModelInfoSpinnerClickable.setOnClickListener(null);
    additionalModelInfoSpinnerClickable = null;
    additionalModelInfoClickable.setOnTouchListener(null);
    additionalModelInfoClickable = null;
    serialNoClickable.setOnClickListener(null);
    serialNoClickable = null;
    totalUseClickable.setOnTouchListener(null);
    totalUseClickable = null;
    pagesClickable.setOnClickListener(null);
    pagesClickable = null;
    continueClickable.setOnClickListener(null);
    continueClickable = null;
  }
}
