/*
 * Declares the binding contract for the ocr_odo_input_layout screen, which holds a card root, a
 * found-reading text, a done card, a close icon, a labeled unit switch, a retake text and a nested
 * grid binding. It also holds one bindable OdoUserInterface whose setter is abstract, so the
 * concrete binding decides how setting it reaches the views. Each inflate and bind overload
 * resolves to this layout's resource id through ViewDataBinding.
 */
package com.misarel.collabtic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.misarel.collabtic.R;
import com.misarel.collabtic.ocr.interfaces.interaction.OdoUserInterface;
import com.github.angads25.toggle.LabeledSwitch;

public abstract class OcrOdoInputLayout extends ViewDataBinding {
  @NonNull
  public final CardView ocrDoneOdo;

  @NonNull
  public final AppCompatTextView ocrFoundOdo;

  @NonNull
  public final AppCompatImageView ocrIvClose;

  /**
   * The included grid layout is exposed as its own binding object, so its table and row are
   * reached through this field rather than as plain views.
   */
  @NonNull
  public final OcrOdoGridInputLayoutView ocrOdoGridInputLayout;

  /**
   * LabeledSwitch comes from the com.github.angads25.toggle library.
   */
  @NonNull
  public final LabeledSwitch ocrOdoUnitSwitch;

  @NonNull
  public final AppCompatTextView ocrRetakeOdo;

  /**
   * Callers may leave this null, and the getter below returns whatever value was last stored here.
   */
  @Bindable
  protected OdoUserInterface mOdoUserInterface;

  /**
   * Stores each view handed over by the concrete binding, which finds them through tag and id
   * slots in the inflated hierarchy.
   */
  protected OcrOdoInputLayout(Object _bindingComponent, View _root, int _localFieldCount,
      CardView ocrDoneOdo, AppCompatTextView ocrFoundOdo, AppCompatImageView ocrIvClose,
      OcrOdoGridInputLayoutView ocrOdoGridInputLayout, LabeledSwitch ocrOdoUnitSwitch,
      AppCompatTextView ocrRetakeOdo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ocrDoneOdo = ocrDoneOdo;
    this.ocrFoundOdo = ocrFoundOdo;
    this.ocrIvClose = ocrIvClose;
    this.ocrOdoGridInputLayout = ocrOdoGridInputLayout;
    this.ocrOdoUnitSwitch = ocrOdoUnitSwitch;
    this.ocrRetakeOdo = ocrRetakeOdo;
  }

  /**
   * The implementation must store the value, mark the binding dirty and request a rebind for the
   * change to take effect.
   */
  public abstract void setOdoUserInterface(@Nullable OdoUserInterface odoUserInterface);

  @Nullable
  public OdoUserInterface getOdoUserInterface() {
    return mOdoUserInterface;
  }

  @NonNull
  public static OcrOdoInputLayout inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OcrOdoInputLayout inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned object is the concrete binding for this resource, typed as this abstract class.
    return ViewDataBinding.<OcrOdoInputLayout>inflateInternal(inflater, R.layout.ocr_odo_input_layout, root, attachToRoot, component);
  }

  @NonNull
  public static OcrOdoInputLayout inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OcrOdoInputLayout inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root view itself.
    return ViewDataBinding.<OcrOdoInputLayout>inflateInternal(inflater, R.layout.ocr_odo_input_layout, null, false, component);
  }

  public static OcrOdoInputLayout bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OcrOdoInputLayout bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base class's general result to this layout's binding type.
    return (OcrOdoInputLayout)bind(component, view, R.layout.ocr_odo_input_layout);
  }
}
