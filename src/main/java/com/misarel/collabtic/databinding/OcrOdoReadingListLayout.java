/*
 * Declares the binding for the ocr_odo_multiple_readings resource, exposing a root card, a
 * vertical container, three dividers and two icons as typed fields. It carries three bindable
 * values: an OdoReadingListUserInterface and the odometer reading as separate integer and decimal
 * strings. The setters are abstract, so the concrete binding decides how each value reaches the
 * views, while the getters here return the stored fields. Inflation and binding follow the same
 * pattern as the other layout bindings and resolve to this single resource id.
 */
package com.misarel.collabtic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.misarel.collabtic.R;
import com.misarel.collabtic.ocr.interfaces.interaction.OdoReadingListUserInterface;

public abstract class OcrOdoReadingListLayout extends ViewDataBinding {
  /**
   * The three dividers are typed as plain View, so only generic view operations are available on
   * them without a cast.
   */
  @NonNull
  public final View odoListDivider1;

  @NonNull
  public final View odoListDivider2;

  @NonNull
  public final View odoListDivider3;

  @NonNull
  public final AppCompatImageView odoListNoneIconEnd;

  @NonNull
  public final AppCompatImageView odoListNoneIconStart;

  /**
   * The CardView is the first view stored here, ahead of the LinearLayout.
   */
  @NonNull
  public final CardView odoListRoot;

  @NonNull
  public final LinearLayout odoListView;

  /**
   * All three bindable fields are nullable, and each getter returns null until its setter has
   * stored a value.
   */
  @Bindable
  protected OdoReadingListUserInterface mOdoReadingListUserInterface;

  /**
   * The reading is kept as two strings instead of a number, so the integer and decimal parts are
   * set independently and no numeric parsing happens in this class.
   */
  @Bindable
  protected String mOdoDecimal;

  @Bindable
  protected String mOdoInteger;

  /**
   * The concrete binding locates these seven views in the inflated hierarchy and passes them here
   * in a fixed order.
   */
  protected OcrOdoReadingListLayout(Object _bindingComponent, View _root, int _localFieldCount,
      View odoListDivider1, View odoListDivider2, View odoListDivider3,
      AppCompatImageView odoListNoneIconEnd, AppCompatImageView odoListNoneIconStart,
      CardView odoListRoot, LinearLayout odoListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.odoListDivider1 = odoListDivider1;
    this.odoListDivider2 = odoListDivider2;
    this.odoListDivider3 = odoListDivider3;
    this.odoListNoneIconEnd = odoListNoneIconEnd;
    this.odoListNoneIconStart = odoListNoneIconStart;
    this.odoListRoot = odoListRoot;
    this.odoListView = odoListView;
  }

  /**
   * The implementation is expected to store the value in mOdoReadingListUserInterface, so the
   * getter below returns it.
   */
  public abstract void setOdoReadingListUserInterface(
      @Nullable OdoReadingListUserInterface odoReadingListUserInterface);

  @Nullable
  public OdoReadingListUserInterface getOdoReadingListUserInterface() {
    return mOdoReadingListUserInterface;
  }

  /**
   * Takes the decimal part as text, and null is allowed.
   */
  public abstract void setOdoDecimal(@Nullable String odoDecimal);

  @Nullable
  public String getOdoDecimal() {
    return mOdoDecimal;
  }

  /**
   * Takes the integer part as text; it pairs with setOdoDecimal, and neither setter checks the
   * other's value.
   */
  public abstract void setOdoInteger(@Nullable String odoInteger);

  @Nullable
  public String getOdoInteger() {
    return mOdoInteger;
  }

  @NonNull
  public static OcrOdoReadingListLayout inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OcrOdoReadingListLayout inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the ocr_odo_multiple_readings resource even though the class name differs from that
    // resource name.
    return ViewDataBinding.<OcrOdoReadingListLayout>inflateInternal(inflater, R.layout.ocr_odo_multiple_readings, root, attachToRoot, component);
  }

  @NonNull
  public static OcrOdoReadingListLayout inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OcrOdoReadingListLayout inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root that the caller must add to a parent itself.
    return ViewDataBinding.<OcrOdoReadingListLayout>inflateInternal(inflater, R.layout.ocr_odo_multiple_readings, null, false, component);
  }

  public static OcrOdoReadingListLayout bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OcrOdoReadingListLayout bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the ocr_odo_multiple_readings resource for this lookup to yield this
    // binding type.
    return (OcrOdoReadingListLayout)bind(component, view, R.layout.ocr_odo_multiple_readings);
  }
}
