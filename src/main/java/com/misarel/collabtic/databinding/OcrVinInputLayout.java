/*
 * Base binding for the VIN input card. It holds typed references to the card's text and image
 * views and to the nested grid binding, plus a bindable VinUserInterface that the concrete
 * subclass sets. The static inflate methods create an instance from the layout resource,
 * optionally inside a parent.
 */
package com.misarel.collabtic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.misarel.collabtic.R;
import com.misarel.collabtic.ocr.interfaces.interaction.VinUserInterface;

/**
 * Binding for the VIN input card; its six actions are forwarded to the bound VinUserInterface, and
 * the cell grid is a nested binding.
 */
public abstract class OcrVinInputLayout extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView ocrFoundFrame;

  @NonNull
  public final AppCompatImageView ocrIvClose;

  @NonNull
  public final AppCompatTextView ocrIvDelete;

  @NonNull
  public final AppCompatImageView ocrIvDone;

  @NonNull
  public final AppCompatTextView ocrIvInsert;

  @NonNull
  public final AppCompatTextView ocrRetakeVin;

  @NonNull
  public final AppCompatTextView ocrScanOdo;

  /**
   * A nested binding rather than a view, so the grid's table and row are reached through its own
   * fields.
   */
  @NonNull
  public final OcrVinGridInputLayoutView ocrVinGridInputLayout;

  /**
   * The subclass setter writes this field; getVinUserInterface returns it as last set, or null
   * before any call.
   */
  @Bindable
  protected VinUserInterface mVinUserInterface;

  protected OcrVinInputLayout(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView ocrFoundFrame, AppCompatImageView ocrIvClose,
      AppCompatTextView ocrIvDelete, AppCompatImageView ocrIvDone, AppCompatTextView ocrIvInsert,
      AppCompatTextView ocrRetakeVin, AppCompatTextView ocrScanOdo,
      OcrVinGridInputLayoutView ocrVinGridInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ocrFoundFrame = ocrFoundFrame;
    this.ocrIvClose = ocrIvClose;
    this.ocrIvDelete = ocrIvDelete;
    this.ocrIvDone = ocrIvDone;
    this.ocrIvInsert = ocrIvInsert;
    this.ocrRetakeVin = ocrRetakeVin;
    this.ocrScanOdo = ocrScanOdo;
    this.ocrVinGridInputLayout = ocrVinGridInputLayout;
  }

  public abstract void setVinUserInterface(@Nullable VinUserInterface vinUserInterface);

  @Nullable
  public VinUserInterface getVinUserInterface() {
    return mVinUserInterface;
  }

  /**
   * When attachToRoot is true the inflated card is added to root; with false, root only supplies
   * layout parameters and may be null.
   */
  @NonNull
  public static OcrVinInputLayout inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OcrVinInputLayout inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Like the overload above but with an explicit binding component.
    return ViewDataBinding.<OcrVinInputLayout>inflateInternal(inflater, R.layout.ocr_vin_input_layout, root, attachToRoot, component);
  }
}
