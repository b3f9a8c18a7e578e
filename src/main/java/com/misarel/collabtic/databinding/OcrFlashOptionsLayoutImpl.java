/*
 * Binds the flash options card. Each of the four text views gets a click listener with a source
 * id, and every click goes through _internalCallbackOnClick to
 * OcrFlashModeUserInterface.onFlashModeChanged with a camera2 CameraMetadata constant. Listeners
 * are attached once, on the full-invalidation bit that invalidateAll sets in the constructor.
 * After that the interface field is read at click time, so swapping it needs no rewiring. A
 * dirty-flag word under this object's lock tracks changes between setter calls and
 * executeBindings.
 */
package com.misarel.collabtic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OcrFlashOptionsLayoutImpl extends OcrFlashOptionsLayout implements com.misarel.collabtic.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes and no id-only views, so every slot in the bindings array comes from the
        // layout's binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    private final View.OnClickListener mCallback16;
    private final View.OnClickListener mCallback17;
    private final View.OnClickListener mCallback14;
    private final View.OnClickListener mCallback15;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public OcrFlashOptionsLayoutImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root card, and 1 to 4 are the option views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private OcrFlashOptionsLayoutImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.ocrFlashBright.setTag(null);
        this.ocrFlashLow.setTag(null);
        this.ocrFlashMedium.setTag(null);
        this.ocrFlashOff.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new com.misarel.collabtic.generated.callback.OnClickListener(this, 3);
        mCallback17 = new com.misarel.collabtic.generated.callback.OnClickListener(this, 4);
        mCallback14 = new com.misarel.collabtic.generated.callback.OnClickListener(this, 1);
        mCallback15 = new com.misarel.collabtic.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit that attaches the listeners; 0x1 belongs to the interface setter.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only id 7 is known here. Any other id returns false and leaves this binding untouched.
        if (7 == variableId) {
            setOcrFlashInterface((com.misarel.collabtic.ocr.interfaces.interaction.OcrFlashModeUserInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOcrFlashInterface(@Nullable com.misarel.collabtic.ocr.interfaces.interaction.OcrFlashModeUserInterface OcrFlashInterface) {
        this.mOcrFlashInterface = OcrFlashInterface;
        synchronized(this) {
            // executeBindings does not act on 0x1, but the bit still makes hasPendingBindings
            // report true until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock keeps a concurrent setter's bit for the
            // following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.misarel.collabtic.ocr.interfaces.interaction.OcrFlashModeUserInterface ocrFlashInterface = mOcrFlashInterface;
        // Listeners read the interface when clicked, so they are attached only on the
        // full-invalidation bit.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ocrFlashBright.setOnClickListener(mCallback17);
            this.ocrFlashLow.setOnClickListener(mCallback15);
            this.ocrFlashMedium.setOnClickListener(mCallback16);
            this.ocrFlashOff.setOnClickListener(mCallback14);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // local copy so the null check and the call see the same value
        com.misarel.collabtic.ocr.interfaces.interaction.OcrFlashModeUserInterface ocrFlashInterface = mOcrFlashInterface;
        boolean ocrFlashInterfaceJavaLangObjectNull = false;
        boolean ocrFlashInterfaceJavaLangObjectNull1 = false;
        boolean ocrFlashInterfaceJavaLangObjectNull2 = false;
        boolean ocrFlashInterfaceJavaLangObjectNull3 = false;



        // Each case checks for null itself, so with no interface bound a click does nothing.
        // Example: tapping ocrFlashLow fires mCallback15 with id 2, which calls
        // onFlashModeChanged(FLASH_MODE_SINGLE).
        switch(sourceId) {
            case 3: {
                ocrFlashInterfaceJavaLangObjectNull = (ocrFlashInterface) != (null);
                if (ocrFlashInterfaceJavaLangObjectNull) {

                    // Id 3 comes from ocrFlashMedium.
                    ocrFlashInterface.onFlashModeChanged(android.hardware.camera2.CameraMetadata.FLASH_MODE_TORCH);
                }
                break;
            }
            case 1: {
                ocrFlashInterfaceJavaLangObjectNull1 = (ocrFlashInterface) != (null);
                if (ocrFlashInterfaceJavaLangObjectNull1) {

                    // Id 1 comes from ocrFlashOff.
                    ocrFlashInterface.onFlashModeChanged(android.hardware.camera2.CameraMetadata.FLASH_MODE_OFF);
                }
                break;
            }
            case 2: {
                ocrFlashInterfaceJavaLangObjectNull2 = (ocrFlashInterface) != (null);
                if (ocrFlashInterfaceJavaLangObjectNull2) {

                    ocrFlashInterface.onFlashModeChanged(android.hardware.camera2.CameraMetadata.FLASH_MODE_SINGLE);
                }
                break;
            }
            case 4: {
                ocrFlashInterfaceJavaLangObjectNull3 = (ocrFlashInterface) != (null);
                if (ocrFlashInterfaceJavaLangObjectNull3) {

                    // Id 4 comes from ocrFlashBright.
                    ocrFlashInterface.onFlashModeChanged(android.hardware.camera2.CameraMetadata.CONTROL_AE_ANTIBANDING_MODE_AUTO);
                }
                break;
            }
      }
    }
}
