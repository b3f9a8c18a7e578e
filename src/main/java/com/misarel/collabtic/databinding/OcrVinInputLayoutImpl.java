/*
 * Connects the VIN input card to a VinUserInterface. Six clickable views each get a listener that
 * forwards a tap to one handler of whichever interface is set at that moment. An included grid
 * input layout is held as a child binding, and invalidation, pending state, lifecycle owner and
 * rebinding are all passed on to it. Changes are recorded as bits in mDirtyFlags under a lock and
 * applied later by executeBindings. That method attaches the listeners only on a full
 * invalidation, because each listener reads mVinUserInterface when it is clicked.
 */
package com.misarel.collabtic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.misarel.collabtic.R;
import com.misarel.collabtic.generated.callback.OnClickListener;
import com.misarel.collabtic.ocr.interfaces.interaction.VinUserInterface;

public class OcrVinInputLayoutImpl extends OcrVinInputLayout implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots, matching the casts in the private constructor: 0 is the root card, 1
        // the table, 2 to 7 the clickable views, 8 the included grid and 9 the found frame.
        sIncludes = new IncludedLayouts(10);
        // The grid layout is included inside the view at slot 1, and its binding is stored at slot
        // 8.
        sIncludes.setIncludes(1, 
            new String[] {"ocr_vin_grid_input_layout"},
            new int[] {8},
            new int[] {R.layout.ocr_vin_grid_input_layout});
        sViewsWithIds = new SparseIntArray();
        // The found frame is located by its id and placed at slot 9, which the constructor passes
        // to the base class as the first view.
        sViewsWithIds.put(R.id.ocr_found_frame, 9);
    }
    // views
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final TableLayout mboundView1;
    @Nullable
    private final View.OnClickListener mCallback12;
    @Nullable
    private final View.OnClickListener mCallback13;
    @Nullable
    private final View.OnClickListener mCallback10;
    @Nullable
    private final View.OnClickListener mCallback11;
    @Nullable
    private final View.OnClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback8;
    /**
     * Bits: 0x1 means the included grid changed, 0x2 means the VinUserInterface was replaced, and
     * 0x4 means a full rebind is due. Starting at -1 sets every bit until the constructor's
     * invalidateAll narrows the value to 0x4.
     */
    private long mDirtyFlags = -1L;
    public OcrVinInputLayoutImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private OcrVinInputLayoutImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, and that one field is the included grid,
        // watched as local field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (AppCompatTextView) bindings[9]
            , (AppCompatImageView) bindings[7]
            , (AppCompatTextView) bindings[2]
            , (AppCompatImageView) bindings[6]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (OcrVinGridInputLayoutView) bindings[8]
            );
        this.mboundView0 = (CardView) bindings[0];
        // Tags are cleared once the views have been mapped into the bindings array.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TableLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.ocrIvClose.setTag(null);
        this.ocrIvDelete.setTag(null);
        this.ocrIvDone.setTag(null);
        this.ocrIvInsert.setTag(null);
        this.ocrRetakeVin.setTag(null);
        this.ocrScanOdo.setTag(null);
        // Registers the included grid as a child of this binding so that its changes reach
        // onFieldChange as local field 0.
        setContainedBinding(this.ocrVinGridInputLayout);
        setRootTag(root);
        // listeners
        mCallback12 = new OnClickListener(this, 5);
        mCallback13 = new OnClickListener(this, 6);
        mCallback10 = new OnClickListener(this, 3);
        mCallback11 = new OnClickListener(this, 4);
        mCallback9 = new OnClickListener(this, 2);
        mCallback8 = new OnClickListener(this, 1);
        // This must come after the listeners are built, because the rebind it schedules attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x4. executeBindings never reads the 0x1 or 0x2 bits,
                // so dropping them loses nothing.
                mDirtyFlags = 0x4L;
        }
        // The grid is invalidated as well, so the whole card rebinds together.
        ocrVinGridInputLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first, and the grid's pending state also counts: a dirty child
            // alone makes this return true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (ocrVinGridInputLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the only variable id this binding accepts. Any other id is left unset and returns
        // false.
        if (16 == variableId) {
            setVinUserInterface((VinUserInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVinUserInterface(@Nullable VinUserInterface VinUserInterface) {
        this.mVinUserInterface = VinUserInterface;
        synchronized(this) {
            // Sets bit 0x2, which executeBindings does not read. The new interface takes effect
            // without rewiring because the click handlers fetch mVinUserInterface on every click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included grid observes with the same owner.
        ocrVinGridInputLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOcrVinGridInputLayout((OcrVinGridInputLayoutView) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOcrVinGridInputLayout(OcrVinGridInputLayoutView OcrVinGridInputLayout, int fieldId) {
        // Only field id 0 from the grid sets bit 0x1 and returns true; other field ids are
        // ignored.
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
            // Takes a snapshot and clears the flags under the lock, so changes made during this
            // pass set fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VinUserInterface vinUserInterface = mVinUserInterface;
        // Listeners are attached only on a full invalidation. Each later invalidateAll reattaches
        // the same six objects.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ocrIvClose.setOnClickListener(mCallback13);
            this.ocrIvDelete.setOnClickListener(mCallback8);
            this.ocrIvDone.setOnClickListener(mCallback12);
            this.ocrIvInsert.setOnClickListener(mCallback9);
            this.ocrRetakeVin.setOnClickListener(mCallback10);
            this.ocrScanOdo.setOnClickListener(mCallback11);
        }
        // Runs the grid's own pending bindings after this binding's.
        executeBindingsOn(ocrVinGridInputLayout);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source ids map as follows: 1 onDelete, 2 onInsert, 3 onRetake, 4 onScanOdo, 5 onDone, 6
        // onClose. Each case reads the interface at click time and does nothing if it is null, so
        // taps made before setVinUserInterface are dropped.
        switch(sourceId) {
            case 5: {
                VinUserInterface vinUserInterface = mVinUserInterface;
                // vinUserInterface != null
                boolean vinUserInterfaceJavaLangObjectNull = false;

                vinUserInterfaceJavaLangObjectNull = (vinUserInterface) != (null);
                if (vinUserInterfaceJavaLangObjectNull) {

                    vinUserInterface.onDone();
                }
                break;
            }
            case 1: {
                VinUserInterface vinUserInterface = mVinUserInterface;
                // vinUserInterface != null
                boolean vinUserInterfaceJavaLangObjectNull = false;

                vinUserInterfaceJavaLangObjectNull = (vinUserInterface) != (null);
                if (vinUserInterfaceJavaLangObjectNull) {

                    vinUserInterface.onDelete();
                }
                break;
            }
            case 6: {
                VinUserInterface vinUserInterface = mVinUserInterface;
                // vinUserInterface != null
                boolean vinUserInterfaceJavaLangObjectNull = false;

                vinUserInterfaceJavaLangObjectNull = (vinUserInterface) != (null);
                if (vinUserInterfaceJavaLangObjectNull) {

                    vinUserInterface.onClose();
                }
                break;
            }
            case 2: {
                VinUserInterface vinUserInterface = mVinUserInterface;
                // vinUserInterface != null
                boolean vinUserInterfaceJavaLangObjectNull = false;

                vinUserInterfaceJavaLangObjectNull = (vinUserInterface) != (null);
                if (vinUserInterfaceJavaLangObjectNull) {

                    vinUserInterface.onInsert();
                }
                break;
            }
            case 3: {
                VinUserInterface vinUserInterface = mVinUserInterface;
                // vinUserInterface != null
                boolean vinUserInterfaceJavaLangObjectNull = false;

                vinUserInterfaceJavaLangObjectNull = (vinUserInterface) != (null);
                if (vinUserInterfaceJavaLangObjectNull) {

                    vinUserInterface.onRetake();
                }
                break;
            }
            case 4: {
                VinUserInterface vinUserInterface = mVinUserInterface;
                // vinUserInterface != null
                boolean vinUserInterfaceJavaLangObjectNull = false;

                vinUserInterfaceJavaLangObjectNull = (vinUserInterface) != (null);
                if (vinUserInterfaceJavaLangObjectNull) {

                    vinUserInterface.onScanOdo();
                }
                break;
            }
        }
    }
}
