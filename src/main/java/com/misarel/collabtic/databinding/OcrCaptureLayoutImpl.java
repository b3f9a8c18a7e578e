/*
 * Binds the ocr_capture screen and forwards its two variables into the included control-panel
 * binding. Each setter stores its variable, sets a dirty bit and requests a rebind.
 * executeBindings copies each changed variable into the child, then runs the child's own bindings
 * in the same pass. invalidateAll, hasPendingBindings and setLifecycleOwner also reach the child,
 * which keeps parent and child in step.
 */
package com.misarel.collabtic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.misarel.collabtic.R;

public class OcrCaptureLayoutImpl extends OcrCaptureLayout {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include sits in slot 1 of a four-slot bindings array, so mapBindings creates the
        // child binding there. preview and graphicOverlay take slots 2 and 3 by id, and the root
        // RelativeLayout is slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"ocr_capture_control_layout"},
            new int[] {1},
            new int[] {R.layout.ocr_capture_control_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.preview, 2);
        sViewsWithIds.put(R.id.graphicOverlay, 3);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public OcrCaptureLayoutImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OcrCaptureLayoutImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the included binding, watched as field 0 once setContainedBinding
        // registers it.
        super(bindingComponent, root, 1
            , (com.misarel.collabtic.ocr.camera.GraphicOverlay) bindings[3]
            , (com.misarel.collabtic.databinding.OcrCaptureControlLayoutView) bindings[1]
            , (com.misarel.collabtic.ocr.camera.CameraSourcePreview) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            );
        setContainedBinding(this.ocrCaptureControlLayout);
        this.topLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 stands for everything. Both masks in executeBindings include it, so a
                // full invalidation pushes both variables.
                mDirtyFlags = 0x8L;
        }
        // Invalidating the child as well sets its 0x4 bit, so its click listeners are reattached
        // in the same pass.
        ocrCaptureControlLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, because executeBindings runs it.
        if (ocrCaptureControlLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setOcrViewModel(@Nullable com.misarel.collabtic.ocr.models.OcrViewModel OcrViewModel) {
        this.mOcrViewModel = OcrViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the child observes the same lifecycle owner.
        ocrCaptureControlLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOcrCaptureControlLayout((com.misarel.collabtic.databinding.OcrCaptureControlLayoutView) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOcrCaptureControlLayout(com.misarel.collabtic.databinding.OcrCaptureControlLayoutView OcrCaptureControlLayout, int fieldId) {
        // Only field id 0 sets bit 0x1. Returning true lets the base class schedule a rebind; any
        // other id is ignored.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.misarel.collabtic.ocr.interfaces.interaction.OcrMainUserInterface ocrMainUserInterface = mOcrMainUserInterface;
        com.misarel.collabtic.ocr.models.OcrViewModel ocrViewModel = mOcrViewModel;
        // 0xa is 0x2|0x8, so the interface is pushed when it was set or after invalidateAll.
        // Likewise 0xc is 0x4|0x8 for the view model. Example: after only setOcrViewModel the
        // flags are 0x4, so just the second branch runs.
        if ((dirtyFlags & 0xaL) != 0) {

            this.ocrCaptureControlLayout.setOcrMainUserInterface(ocrMainUserInterface);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.ocrCaptureControlLayout.setOcrViewModel(ocrViewModel);
        }
        // Runs the child's pending bindings now. This happens even when none of this binding's
        // variable bits were set, for instance when only the child's 0x1 change bit was set.
        executeBindingsOn(ocrCaptureControlLayout);
    }
}
