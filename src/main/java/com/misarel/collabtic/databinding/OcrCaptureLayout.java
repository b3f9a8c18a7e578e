/*
 * Declares the binding type for the ocr_capture layout. It exposes the graphic overlay, camera
 * preview, top layout and the included control-panel binding as final fields, and holds the two
 * bindable variables that subclasses push into the layout. Every static inflate and bind method
 * ends in ViewDataBinding's inflateInternal or bind with R.layout.ocr_capture, so the data binding
 * library picks the concrete type from that layout id.
 */
package com.misarel.collabtic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.misarel.collabtic.R;
import com.misarel.collabtic.ocr.camera.CameraSourcePreview;
import com.misarel.collabtic.ocr.camera.GraphicOverlay;
import com.misarel.collabtic.ocr.interfaces.interaction.OcrMainUserInterface;
import com.misarel.collabtic.ocr.models.OcrViewModel;

public abstract class OcrCaptureLayout extends ViewDataBinding {
  @NonNull
  public final GraphicOverlay graphicOverlay;

  @NonNull
  public final OcrCaptureControlLayoutView ocrCaptureControlLayout;

  @NonNull
  public final CameraSourcePreview preview;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * Changed only through the abstract setters. The getters return whatever was last stored, which
   * may be null.
   */
  @Bindable
  protected OcrViewModel mOcrViewModel;

  @Bindable
  protected OcrMainUserInterface mOcrMainUserInterface;

  /**
   * The last four arguments are views the subclass has already located. _localFieldCount tells the
   * base class how many observable fields to track.
   */
  protected OcrCaptureLayout(Object _bindingComponent, View _root, int _localFieldCount,
      GraphicOverlay graphicOverlay, OcrCaptureControlLayoutView ocrCaptureControlLayout,
      CameraSourcePreview preview, RelativeLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.graphicOverlay = graphicOverlay;
    this.ocrCaptureControlLayout = ocrCaptureControlLayout;
    this.preview = preview;
    this.topLayout = topLayout;
  }

  public abstract void setOcrViewModel(@Nullable OcrViewModel ocrViewModel);

  @Nullable
  public OcrViewModel getOcrViewModel() {
    return mOcrViewModel;
  }

  public abstract void setOcrMainUserInterface(
      @Nullable OcrMainUserInterface ocrMainUserInterface);

  @Nullable
  public OcrMainUserInterface getOcrMainUserInterface() {
    return mOcrMainUserInterface;
  }

  @NonNull
  public static OcrCaptureLayout inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default component. The deprecated overload accepts an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OcrCaptureLayout inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OcrCaptureLayout>inflateInternal(inflater, R.layout.ocr_capture, root, attachToRoot, component);
  }

  @NonNull
  public static OcrCaptureLayout inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OcrCaptureLayout inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<OcrCaptureLayout>inflateInternal(inflater, R.layout.ocr_capture, null, false, component);
  }

  public static OcrCaptureLayout bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OcrCaptureLayout bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated ocr_capture layout for this cast to hold.
    return (OcrCaptureLayout)bind(component, view, R.layout.ocr_capture);
  }
}
