/*
 * Binds the OCR capture control panel. It looks up fourteen views from the inflated layout,
 * attaches nine click listeners to them once, and sends every click to the bound
 * OcrMainUserInterface. Each listener carries a source id from 1 to 9. A click calls back into
 * _internalCallbackOnClick, which switches on that id to pick the interface method. A dirty-flag
 * word, guarded by this object's lock, records what changed: setters and invalidateAll set bits
 * and request a rebind, and executeBindings takes and clears them. The interface is read at click
 * time, so replacing it affects the next click without reattaching listeners.
 */
package com.misarel.collabtic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.misarel.collabtic.R;

public class OcrCaptureControlLayoutViewImpl extends OcrCaptureControlLayoutView implements com.misarel.collabtic.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no binding expression take slots 10 to 13 of the bindings
        // array. The lower slots come from the layout's binding tags.
        sViewsWithIds.put(R.id.ocr_scanning_status_container, 10);
        sViewsWithIds.put(R.id.ocr_scanning_status, 11);
        sViewsWithIds.put(R.id.ocr_scanned_vin_container, 12);
        sViewsWithIds.put(R.id.ocr_scanned_vin, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView3;
    private final View.OnClickListener mCallback25;
    private final View.OnClickListener mCallback23;
    private final View.OnClickListener mCallback21;
    private final View.OnClickListener mCallback19;
    private final View.OnClickListener mCallback20;
    private final View.OnClickListener mCallback26;
    private final View.OnClickListener mCallback24;
    private final View.OnClickListener mCallback22;
    private final View.OnClickListener mCallback18;
    /**
     * Starts with every bit set, so any check made before the constructor's invalidateAll sees
     * pending work. invalidateAll then narrows it to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public OcrCaptureControlLayoutViewImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 is the size of the bindings array, one slot for each index 0 to 13 that the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private OcrCaptureControlLayoutViewImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields. Each cast pulls a named view from its slot, so
        // the slot numbers must agree with sViewsWithIds and the layout's tags.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view, so the tag no longer
        // holds binding data.
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.cardview.widget.CardView) bindings[3];
        this.mboundView3.setTag(null);
        this.ocrBarcode.setTag(null);
        this.ocrCapture.setTag(null);
        this.ocrCaptureIvClose.setTag(null);
        this.ocrFlash.setTag(null);
        this.ocrGallery.setTag(null);
        this.ocrKeyboard.setTag(null);
        this.ocrMain.setTag(null);
        this.ocrRecent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new com.misarel.collabtic.generated.callback.OnClickListener(this, 8);
        mCallback23 = new com.misarel.collabtic.generated.callback.OnClickListener(this, 6);
        mCallback21 = new com.misarel.collabtic.generated.callback.OnClickListener(this, 4);
        mCallback19 = new com.misarel.collabtic.generated.callback.OnClickListener(this, 2);
        mCallback20 = new com.misarel.collabtic.generated.callback.OnClickListener(this, 3);
        mCallback26 = new com.misarel.collabtic.generated.callback.OnClickListener(this, 9);
        mCallback24 = new com.misarel.collabtic.generated.callback.OnClickListener(this, 7);
        mCallback22 = new com.misarel.collabtic.generated.callback.OnClickListener(this, 5);
        mCallback18 = new com.misarel.collabtic.generated.callback.OnClickListener(this, 1);
        // Leaves only bit 0x4 set, so the first executeBindings attaches every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone is the bit that makes executeBindings
                // reattach everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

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
        // Any id other than 8 or 10 returns false so the caller knows this binding has no such
        // variable. A non-null object of the wrong type for 8 or 10 fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (8 == variableId) {
            setOcrMainUserInterface((com.misarel.collabtic.ocr.interfaces.interaction.OcrMainUserInterface) variable);
        }
        else if (10 == variableId) {
            setOcrViewModel((com.misarel.collabtic.ocr.models.OcrViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOcrMainUserInterface(@Nullable com.misarel.collabtic.ocr.interfaces.interaction.OcrMainUserInterface OcrMainUserInterface) {
        this.mOcrMainUserInterface = OcrMainUserInterface;
        synchronized(this) {
            // executeBindings only acts on 0x4, so this bit mainly keeps hasPendingBindings true
            // until the next pass. Clicks read the field directly, so the new interface is used on
            // the next click either way.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setOcrViewModel(@Nullable com.misarel.collabtic.ocr.models.OcrViewModel OcrViewModel) {
        // Stores the model without setting a dirty bit or requesting a rebind.
        this.mOcrViewModel = OcrViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The empty switch matches the zero local field count passed to the superclass, so no
        // observed field change is handled here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setter that runs concurrently
            // sets its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.misarel.collabtic.ocr.interfaces.interaction.OcrMainUserInterface ocrMainUserInterface = mOcrMainUserInterface;
        // Listeners are attached only on the full-invalidation bit. They need no replacing when
        // the interface changes, because each one reads the current interface when clicked.
        if ((dirtyFlags & 0x4L) != 0) {

            // Traced by source id: close is 1, flash 2, the card in slot 3 is 3, main 4, gallery
            // 5, barcode 6, keyboard 7, recent 8 and capture 9.
            this.mboundView3.setOnClickListener(mCallback20);
            this.ocrBarcode.setOnClickListener(mCallback23);
            this.ocrCapture.setOnClickListener(mCallback26);
            this.ocrCaptureIvClose.setOnClickListener(mCallback18);
            this.ocrFlash.setOnClickListener(mCallback19);
            this.ocrGallery.setOnClickListener(mCallback22);
            this.ocrKeyboard.setOnClickListener(mCallback24);
            this.ocrMain.setOnClickListener(mCallback21);
            this.ocrRecent.setOnClickListener(mCallback25);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // local copy so the null check and the call see the same value
        com.misarel.collabtic.ocr.interfaces.interaction.OcrMainUserInterface ocrMainUserInterface = mOcrMainUserInterface;
        boolean ocrMainUserInterfaceJavaLangObjectNull = false;
        boolean ocrMainUserInterfaceJavaLangObjectNull1 = false;
        boolean ocrMainUserInterfaceJavaLangObjectNull2 = false;
        boolean ocrMainUserInterfaceJavaLangObjectNull3 = false;
        boolean ocrMainUserInterfaceJavaLangObjectNull4 = false;
        boolean ocrMainUserInterfaceJavaLangObjectNull5 = false;
        boolean ocrMainUserInterfaceJavaLangObjectNull6 = false;



        // This outer check guards every case below, so when no interface is bound, each click does
        // nothing.
        ocrMainUserInterfaceJavaLangObjectNull = (ocrMainUserInterface) != (null);
        if (ocrMainUserInterfaceJavaLangObjectNull) {


            // Example: tapping ocrGallery fires mCallback22 with id 5, which lands in case 5 and
            // calls updateScanMode(6, view).
            switch(sourceId) {
                case 9: {
                    // Id 9 comes only from ocrCapture.
                    ocrMainUserInterface.startScan();
                    break;
                }
                case 2: {
                    ocrMainUserInterfaceJavaLangObjectNull1 = (ocrMainUserInterface) != (null);
                    if (ocrMainUserInterfaceJavaLangObjectNull1) {

                        // Id 2 comes from ocrFlash.
                        ocrMainUserInterface.showFlashMenu();
                    }
                    break;
                }
                // Each updateScanMode call also passes the clicked view. The mode numbers are 3
                // for main, 4 for barcode, 5 for keyboard, 6 for gallery and 7 for recent.
                case 7: {
                    ocrMainUserInterfaceJavaLangObjectNull2 = (ocrMainUserInterface) != (null);
                    if (ocrMainUserInterfaceJavaLangObjectNull2) {

                        ocrMainUserInterface.updateScanMode(5, callbackArg_0);
                    }
                    break;
                }
                case 1: {
                    ocrMainUserInterfaceJavaLangObjectNull3 = (ocrMainUserInterface) != (null);
                    if (ocrMainUserInterfaceJavaLangObjectNull3) {

                        // Id 1 comes from ocrCaptureIvClose.
                        ocrMainUserInterface.onDismiss();
                    }
                    break;
                }
                case 8: {
                    ocrMainUserInterfaceJavaLangObjectNull4 = (ocrMainUserInterface) != (null);
                    if (ocrMainUserInterfaceJavaLangObjectNull4) {

                        ocrMainUserInterface.updateScanMode(7, callbackArg_0);
                    }
                    break;
                }
                case 3: {
                    ocrMainUserInterfaceJavaLangObjectNull5 = (ocrMainUserInterface) != (null);
                    if (ocrMainUserInterfaceJavaLangObjectNull5) {

                        // Id 3 comes from the card in slot 3, which this class holds in its own
                        // mboundView3 field rather than one passed to the superclass.
                        ocrMainUserInterface.onClickVinLabelView();
                    }
                    break;
                }
                case 6: {
                    ocrMainUserInterfaceJavaLangObjectNull6 = (ocrMainUserInterface) != (null);
                    if (ocrMainUserInterfaceJavaLangObjectNull6) {

                        ocrMainUserInterface.updateScanMode(4, callbackArg_0);
                    }
                    break;
                }
                case 4: {
                    ocrMainUserInterface.updateScanMode(3, callbackArg_0);
                    break;
                }
                case 5: {
                    ocrMainUserInterface.updateScanMode(6, callbackArg_0);
                    break;
                }

          }
        }
    }
}
