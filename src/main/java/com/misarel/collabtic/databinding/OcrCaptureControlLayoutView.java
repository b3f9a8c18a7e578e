/*
 * Holds typed references to the views of ocr_capture_control_layout, plus two bindable variables,
 * an OcrMainUserInterface and an OcrViewModel, that the layout can read. Callers get an instance
 * from a static inflate method or from bind, then call the two setters. The setters are abstract
 * here, so the concrete binding decides how a new value is stored and whether a rebind follows.
 * The getters only return the protected fields. The shorter inflate and bind overloads fill in
 * DataBindingUtil's default component and delegate to the deprecated ones, which pass the layout
 * resource to ViewDataBinding.
 */
package com.misarel.collabtic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.misarel.collabtic.R;
import com.misarel.collabtic.ocr.interfaces.interaction.OcrMainUserInterface;
import com.misarel.collabtic.ocr.models.OcrViewModel;

public abstract class OcrCaptureControlLayoutView extends ViewDataBinding {
  @NonNull
  public final CardView ocrBarcode;

  @NonNull
  public final AppCompatImageView ocrCapture;

  @NonNull
  public final AppCompatImageView ocrCaptureIvClose;

  @NonNull
  public final AppCompatImageView ocrFlash;

  @NonNull
  public final CardView ocrGallery;

  @NonNull
  public final CardView ocrKeyboard;

  @NonNull
  public final CardView ocrMain;

  @NonNull
  public final CardView ocrRecent;

  @NonNull
  public final AppCompatTextView ocrScannedVin;

  @NonNull
  public final FrameLayout ocrScannedVinContainer;

  @NonNull
  public final AppCompatTextView ocrScanningStatus;

  @NonNull
  public final CardView ocrScanningStatusContainer;

  @Bindable
  protected OcrMainUserInterface mOcrMainUserInterface;

  /**
   * Also written by the subclass's setter; the getter below returns whatever was last stored
   * there.
   */
  @Bindable
  protected OcrViewModel mOcrViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the concrete binding will
   * register.
   */
  protected OcrCaptureControlLayoutView(Object _bindingComponent, View _root, int _localFieldCount,
      CardView ocrBarcode, AppCompatImageView ocrCapture, AppCompatImageView ocrCaptureIvClose,
      AppCompatImageView ocrFlash, CardView ocrGallery, CardView ocrKeyboard, CardView ocrMain,
      CardView ocrRecent, AppCompatTextView ocrScannedVin, FrameLayout ocrScannedVinContainer,
      AppCompatTextView ocrScanningStatus, CardView ocrScanningStatusContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ocrBarcode = ocrBarcode;
    this.ocrCapture = ocrCapture;
    this.ocrCaptureIvClose = ocrCaptureIvClose;
    this.ocrFlash = ocrFlash;
    this.ocrGallery = ocrGallery;
    this.ocrKeyboard = ocrKeyboard;
    this.ocrMain = ocrMain;
    this.ocrRecent = ocrRecent;
    this.ocrScannedVin = ocrScannedVin;
    this.ocrScannedVinContainer = ocrScannedVinContainer;
    this.ocrScanningStatus = ocrScanningStatus;
    this.ocrScanningStatusContainer = ocrScanningStatusContainer;
  }

  /**
   * Abstract so the concrete binding can store the value and trigger whatever rebind its
   * expressions need; null is accepted.
   */
  public abstract void setOcrMainUserInterface(@Nullable OcrMainUserInterface ocrMainUserInterface);

  @Nullable
  public OcrMainUserInterface getOcrMainUserInterface() {
    return mOcrMainUserInterface;
  }

  /**
   * Works like setOcrMainUserInterface: the subclass defines the storage and rebind behaviour, and
   * null is allowed.
   */
  public abstract void setOcrViewModel(@Nullable OcrViewModel ocrViewModel);

  @Nullable
  public OcrViewModel getOcrViewModel() {
    return mOcrViewModel;
  }

  @NonNull
  public static OcrCaptureControlLayoutView inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OcrCaptureControlLayoutView inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates ocr_capture_control_layout and returns the binding created for it;
    // the variables are still unset at that point.
    return ViewDataBinding.<OcrCaptureControlLayoutView>inflateInternal(inflater, R.layout.ocr_capture_control_layout, root, attachToRoot, component);
  }

  @NonNull
  public static OcrCaptureControlLayoutView inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OcrCaptureControlLayoutView inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the view detached, so the caller must attach the root
    // itself.
    return ViewDataBinding.<OcrCaptureControlLayoutView>inflateInternal(inflater, R.layout.ocr_capture_control_layout, null, false, component);
  }

  public static OcrCaptureControlLayoutView bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OcrCaptureControlLayoutView bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from ocr_capture_control_layout, since bind picks
    // the binding by that layout id.
    return (OcrCaptureControlLayoutView)bind(component, view, R.layout.ocr_capture_control_layout);
  }
}
