/*
 * Binds the grid's table and row with no variables. The constructor maps the two views, clears the
 * root tag, stores the binding on the root and invalidates. Each later pass simply clears the
 * single dirty bit. Nothing in this class writes to a view after construction.
 */
package com.misarel.collabtic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class OcrVinGridInputLayoutViewImpl extends OcrVinGridInputLayoutView  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the row is looked up by id and lands in slot 1; the table is the root and takes
        // slot 0, giving two slots in total.
        sViewsWithIds.put(com.misarel.collabtic.R.id.ocr_vin_grid_input_row_layout, 1);
    }

    /**
     * Starts with all bits set so the binding counts as pending before the constructor's
     * invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;
    public OcrVinGridInputLayoutViewImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 2 must match the largest index used in the bindings array plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is cast to TableLayout and slot 1 to TableRow; a layout whose root or row has another
     * type fails here with a ClassCastException.
     */
    private OcrVinGridInputLayoutViewImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TableLayout) bindings[0]
            , (android.widget.TableRow) bindings[1]
            );
        // Clears the layout tag used for binding lookup so it is not read again as a binding
        // marker.
        this.ocrVinGridInputLayout.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag; with no variables it just marks the initial pass.
                mDirtyFlags = 0x1L;
        }
        // Schedules the pass that clears the bit.
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings, since invalidateAll leaves bit 0x1
     * set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This binding declares no variables, yet it reports every id as accepted and ignores the
        // value.
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With a local field count of 0 no observable field is ever registered, so this never asks for
     * a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so executing only clears the pending state.
            mDirtyFlags = 0;
        }
    }
}
