/*
 * Implements the odometer input binding: it maps nine view slots, including an included grid
 * layout, and wires three click listeners to methods of OdoUserInterface. The listeners are
 * attached only on the initial binding pass. Each click reads the current interface at click time,
 * so replacing the interface needs no rewiring. The nested grid binding is kept in step with this
 * one: invalidation, pending checks, lifecycle owner and binding passes are all forwarded to it.
 */
package com.misarel.collabtic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class OcrOdoInputLayoutImpl extends OcrOdoInputLayout implements com.misarel.collabtic.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout is mapped into nine slots, 0 to 8: slots 0 to 3 are tagged views, slot 4 is
        // the RelativeLayout that hosts the include, slot 5 is the included grid binding, and
        // slots 6 to 8 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Declares that the view in slot 4 contains one include of ocr_odo_grid_input_layout,
        // whose binding lands in slot 5 of the bindings array.
        sIncludes.setIncludes(4, 
            new String[] {"ocr_odo_grid_input_layout"},
            new int[] {5},
            new int[] {com.misarel.collabtic.R.layout.ocr_odo_grid_input_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.misarel.collabtic.R.id.ocr_found_odo, 6);
        sViewsWithIds.put(com.misarel.collabtic.R.id.ocr_done_odo, 7);
        sViewsWithIds.put(com.misarel.collabtic.R.id.ocr_odo_unit_switch, 8);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    // dirty flags: 0x1L ocrOdoGridInputLayout, 0x2L odoUserInterface, 0x4L initial binding
    private long mDirtyFlags = -1L;
    public OcrOdoInputLayoutImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OcrOdoInputLayoutImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for observing the included grid binding, which
        // onFieldChange handles as case 0.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.misarel.collabtic.databinding.OcrOdoGridInputLayoutView) bindings[5]
            , (com.github.angads25.toggle.LabeledSwitch) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.ocrIvClose.setTag(null);
        // Registers the child binding as local field 0, so its changes reach onFieldChange and are
        // treated as part of this binding.
        setContainedBinding(this.ocrOdoGridInputLayout);
        this.ocrRetakeOdo.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.misarel.collabtic.generated.callback.OnClickListener(this, 3);
        mCallback5 = new com.misarel.collabtic.generated.callback.OnClickListener(this, 1);
        mCallback6 = new com.misarel.collabtic.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the initial-binding bit, which is enough to reattach the listeners on
                // the next pass.
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated as well, so both bindings redo their work in the same scheduled
        // pass.
        ocrOdoGridInputLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work while the nested grid binding has any.
        if (ocrOdoGridInputLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 14 is the only one this binding accepts, and any other id returns false,
        // signalling that the variable was not taken.
        if (14 == variableId) {
            setOdoUserInterface((com.misarel.collabtic.ocr.interfaces.interaction.OdoUserInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOdoUserInterface(@Nullable com.misarel.collabtic.ocr.interfaces.interaction.OdoUserInterface OdoUserInterface) {
        this.mOdoUserInterface = OdoUserInterface;
        synchronized(this) {
            // Bit 0x2 only forces a pass. The click listeners read the field directly, so no view
            // is updated from the new value.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that property 14 changed, before the rebind is
        // queued.
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the nested binding observe lifecycle-aware data with the same
        // owner as the parent.
        ocrOdoGridInputLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOcrOdoGridInputLayout((com.misarel.collabtic.databinding.OcrOdoGridInputLayoutView) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOcrOdoGridInputLayout(com.misarel.collabtic.databinding.OcrOdoGridInputLayoutView OcrOdoGridInputLayout, int fieldId) {
        // Field id 0 is the data binding library's id for a change to the whole object, and only
        // that id marks this binding dirty with bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means that a change arriving mid-pass
            // sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.misarel.collabtic.ocr.interfaces.interaction.OdoUserInterface odoUserInterface = mOdoUserInterface;
        // Listeners are attached only when bit 0x4 is set, that is on the first pass or after
        // invalidateAll; setting the interface alone does not reattach them.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView2.setOnClickListener(mCallback6);
            this.ocrIvClose.setOnClickListener(mCallback7);
            this.ocrRetakeOdo.setOnClickListener(mCallback5);
        }
        // Runs the grid binding's pending work inside this pass, so the parent and the child
        // finish together.
        executeBindingsOn(ocrOdoGridInputLayout);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // For example, tapping the close icon fires mCallback7, created with id 3, which lands in
        // case 3 and calls onClose. If no interface has been set, the null check makes the tap do
        // nothing.
        switch(sourceId) {
            case 1: 
                // odoUserInterface != null
                boolean odoUserInterfaceJavaLangObjectNull = false;
                // odoUserInterface
                com.misarel.collabtic.ocr.interfaces.interaction.OdoUserInterface odoUserInterface = mOdoUserInterface;

                odoUserInterfaceJavaLangObjectNull = (odoUserInterface) != (null);
                if (odoUserInterfaceJavaLangObjectNull) {




                    odoUserInterface.onRetake();
                }
                break;
            case 2: 
                // odoUserInterface != null
                boolean odoUserInterfaceJavaLangObjectNull1 = false;
                // odoUserInterface
                com.misarel.collabtic.ocr.interfaces.interaction.OdoUserInterface odoUserInterface1 = mOdoUserInterface;

                odoUserInterfaceJavaLangObjectNull1 = (odoUserInterface1) != (null);
                if (odoUserInterfaceJavaLangObjectNull1) {




                    odoUserInterface1.onDone();
                }
                break;
            case 3: 
                // odoUserInterface != null
                boolean odoUserInterfaceJavaLangObjectNull2 = false;
                // odoUserInterface
                com.misarel.collabtic.ocr.interfaces.interaction.OdoUserInterface odoUserInterface2 = mOdoUserInterface;

                odoUserInterfaceJavaLangObjectNull2 = (odoUserInterface2) != (null);
                if (odoUserInterfaceJavaLangObjectNull2) {




                    odoUserInterface2.onClose();
                }
                break;
        }
    }
}
