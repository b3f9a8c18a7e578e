package com.misarel.collabtic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.misarel.collabtic.R;

/**
 * Binding for the grid input layout that exposes the table and its single row as typed views;
 * concrete state tracking is left to the subclass.
 */
public abstract class OcrVinGridInputLayoutView extends ViewDataBinding {
  @NonNull
  public final TableLayout ocrVinGridInputLayout;

  @NonNull
  public final TableRow ocrVinGridInputRowLayout;

  protected OcrVinGridInputLayoutView(Object _bindingComponent, View _root, int _localFieldCount,
      TableLayout ocrVinGridInputLayout, TableRow ocrVinGridInputRowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ocrVinGridInputLayout = ocrVinGridInputLayout;
    this.ocrVinGridInputRowLayout = ocrVinGridInputRowLayout;
  }

  @NonNull
  public static OcrVinGridInputLayoutView inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so callers without a custom component get the
    // same result as the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OcrVinGridInputLayoutView inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource here decides which binding class is produced; inflating a different
    // layout through this method would not yield this type.
    return ViewDataBinding.<OcrVinGridInputLayoutView>inflateInternal(inflater, R.layout.ocr_vin_grid_input_layout, root, attachToRoot, component);
  }

  @NonNull
  public static OcrVinGridInputLayoutView inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OcrVinGridInputLayoutView inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and never attaches, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<OcrVinGridInputLayoutView>inflateInternal(inflater, R.layout.ocr_vin_grid_input_layout, null, false, component);
  }

  public static OcrVinGridInputLayoutView bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OcrVinGridInputLayoutView bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from the grid input layout; binding a view from
    // another layout does not produce this type.
    return (OcrVinGridInputLayoutView)bind(component, view, R.layout.ocr_vin_grid_input_layout);
  }
}
