/*
 * Base binding whose constructor just stores the table and row views found by the subclass; it
 * adds no variables or inflate helpers.
 */
package com.misarel.collabtic.databinding;

import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the grid input layout that exposes the table and its single row as typed views;
 * concrete state tracking is left to the subclass.
 */
public abstract class OcrVinGridInputLayoutView extends ViewDataBinding {
  @NonNull
  public final TableLayout ocrVinGridInputLayout;

  @NonNull
  public final TableRow ocrVinGridInputRowLayout;

  /**
   * The subclass passes the table from slot 0 and the row from slot 1 of its mapped views.
   */
  protected OcrVinGridInputLayoutView(Object _bindingComponent, View _root, int _localFieldCount,
      TableLayout ocrVinGridInputLayout, TableRow ocrVinGridInputRowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ocrVinGridInputLayout = ocrVinGridInputLayout;
    this.ocrVinGridInputRowLayout = ocrVinGridInputRowLayout;
  }
}
