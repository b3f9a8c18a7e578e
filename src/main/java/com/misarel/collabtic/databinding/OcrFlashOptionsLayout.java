/*
 * Declares the binding type for the ocr_flash_options layout. It keeps four text views for the
 * flash choices as final fields, plus one bindable OcrFlashModeUserInterface that subclasses
 * receive through the abstract setter. Every static inflate and bind method resolves to a
 * ViewDataBinding call with R.layout.ocr_flash_options.
 */
package com.misarel.collabtic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.misarel.collabtic.R;
import com.misarel.collabtic.ocr.interfaces.interaction.OcrFlashModeUserInterface;

public abstract class OcrFlashOptionsLayout extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView ocrFlashBright;

  @NonNull
  public final AppCompatTextView ocrFlashLow;

  @NonNull
  public final AppCompatTextView ocrFlashMedium;

  @NonNull
  public final AppCompatTextView ocrFlashOff;

  /**
   * Holds whatever the setter last stored. It may be null, in which case the implementation
   * ignores clicks.
   */
  @Bindable
  protected OcrFlashModeUserInterface mOcrFlashInterface;

  /**
   * The views arrive already cast by the subclass. The base class tracks _localFieldCount
   * observable fields.
   */
  protected OcrFlashOptionsLayout(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView ocrFlashBright, AppCompatTextView ocrFlashLow,
      AppCompatTextView ocrFlashMedium, AppCompatTextView ocrFlashOff) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ocrFlashBright = ocrFlashBright;
    this.ocrFlashLow = ocrFlashLow;
    this.ocrFlashMedium = ocrFlashMedium;
    this.ocrFlashOff = ocrFlashOff;
  }

  public abstract void setOcrFlashInterface(@Nullable OcrFlashModeUserInterface ocrFlashInterface);

  @Nullable
  public OcrFlashModeUserInterface getOcrFlashInterface() {
    return mOcrFlashInterface;
  }

  @NonNull
  public static OcrFlashOptionsLayout inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component. The deprecated overload accepts an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OcrFlashOptionsLayout inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OcrFlashOptionsLayout>inflateInternal(inflater, R.layout.ocr_flash_options, root, attachToRoot, component);
  }

  @NonNull
  public static OcrFlashOptionsLayout inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OcrFlashOptionsLayout inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root.
    return ViewDataBinding.<OcrFlashOptionsLayout>inflateInternal(inflater, R.layout.ocr_flash_options, null, false, component);
  }

  public static OcrFlashOptionsLayout bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OcrFlashOptionsLayout bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated ocr_flash_options layout for this cast to hold.
    return (OcrFlashOptionsLayout)bind(component, view, R.layout.ocr_flash_options);
  }
}
