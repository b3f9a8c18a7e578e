/*
 * Binds five variables, two click listeners and three RecyclerView adapters, onto the scan result
 * sheet. Each setter stores its value, sets one dirty bit and asks for a rebind. executeBindings
 * later takes and clears the bits under the lock and pushes only the changed values onto the
 * views. Bit 0x20 stands for a full rebind and is part of every mask. So invalidateAll, run at the
 * end of construction, makes the first pass apply all five values, null ones included.
 */
package com.misarel.collabtic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Scan result sheet binding. Slots: 0 the card, 1 to 3 the make, model and serial lists, 4 and 5
 * the dismiss and apply actions, 6 to 11 the containers and labels found by id.
 */
public class OcrScanResultLayoutViewImpl extends OcrScanResultLayoutView {

    /**
     * No included layouts, so mapBindings resolves every slot from this layout alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to binding slots for the views that carry no binding expression;
        // mapBindings fills those slots by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.misarel.collabtic.R.id.make_container, 6);
        sViewsWithIds.put(com.misarel.collabtic.R.id.ocr_make_label, 7);
        sViewsWithIds.put(com.misarel.collabtic.R.id.model_container, 8);
        sViewsWithIds.put(com.misarel.collabtic.R.id.ocr_model_label, 9);
        sViewsWithIds.put(com.misarel.collabtic.R.id.serial_number_container, 10);
        sViewsWithIds.put(com.misarel.collabtic.R.id.ocr_serial_number_label, 11);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;

    /**
     * The 12 slots cover indices 0 to 11, so every index used in the bindings array and in
     * sViewsWithIds must stay below 12.
     */
    public OcrScanResultLayoutViewImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private OcrScanResultLayoutViewImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 matches onFieldChange, which tracks no observable fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clearing the tags that the layout used to mark bound views leaves the views' tags free
        // for other uses.
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.ocrMakeList.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces rather than ORs the flags, since the full-rebind bit already covers every view.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock pairs with the one in executeBindings, so a check made during a pass sees
        // either the old flags or the cleared ones.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids: 1 apply, 2 dismiss, 4 make adapter, 6 model adapter, 15 serial number adapter.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller can tell the variable belongs to another binding;
        // a value of the wrong type for a known id fails on the cast.
        boolean variableSet = true;
        if (2 == variableId) {
            setDismissClickListener((android.view.View.OnClickListener) variable);
        }
        else if (1 == variableId) {
            setApplyClickListener((android.view.View.OnClickListener) variable);
        }
        else if (15 == variableId) {
            setSerialNumberAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (4 == variableId) {
            setMakeAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (6 == variableId) {
            setModelAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDismissClickListener(@Nullable android.view.View.OnClickListener DismissClickListener) {
        this.mDismissClickListener = DismissClickListener;
        // Example: this sets 0x1, and executeBindings then finds 0x1 & 0x21 nonzero and reattaches
        // only the dismiss listener.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers that variable id 2 changed, then schedules executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setApplyClickListener(@Nullable android.view.View.OnClickListener ApplyClickListener) {
        this.mApplyClickListener = ApplyClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setSerialNumberAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter SerialNumberAdapter) {
        this.mSerialNumberAdapter = SerialNumberAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setMakeAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter MakeAdapter) {
        this.mMakeAdapter = MakeAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setModelAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter ModelAdapter) {
        this.mModelAdapter = ModelAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so no field change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under one lock: a setter that runs after this point sets a fresh bit
        // and is picked up by the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals once so every view in this pass gets the same value even
        // if a setter runs meanwhile.
        android.view.View.OnClickListener dismissClickListener = mDismissClickListener;
        android.view.View.OnClickListener applyClickListener = mApplyClickListener;
        androidx.recyclerview.widget.RecyclerView.Adapter serialNumberAdapter = mSerialNumberAdapter;
        androidx.recyclerview.widget.RecyclerView.Adapter makeAdapter = mMakeAdapter;
        androidx.recyclerview.widget.RecyclerView.Adapter modelAdapter = mModelAdapter;

        // Each mask is one variable bit plus 0x20; e.g. after setModelAdapter only 0x10 is set, so
        // 0x30 matches while 0x28, 0x24, 0x21 and 0x22 do not.
        if ((dirtyFlags & 0x28L) != 0) {
            this.ocrMakeList.setAdapter(makeAdapter);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.mboundView2.setAdapter(modelAdapter);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.mboundView3.setAdapter(serialNumberAdapter);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.mboundView4.setOnClickListener(dismissClickListener);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.mboundView5.setOnClickListener(applyClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dismissClickListener
        flag 1 (0x2L): applyClickListener
        flag 2 (0x4L): serialNumberAdapter
        flag 3 (0x8L): makeAdapter
        flag 4 (0x10L): modelAdapter
        flag 5 (0x20L): null
    flag mapping end*/
}
