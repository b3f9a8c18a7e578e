/*
 * Builds the concrete binding for layout_download_prompt. A static id-to-slot table lets
 * mapBindings fill a 6-slot view array, and the private constructor casts each slot into the
 * DownloadPromptView fields. With no variables or observed fields, the remaining methods only
 * track whether a rebind is pending.
 */
package com.misarel.collabtic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.misarel.collabtic.R;

public class DownloadPromptViewImpl extends DownloadPromptView  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root LinearLayout, so ids take 1 to 5. The constructor must read the same
        // indexes: download_file_info_status is at 1, and bindings[1] becomes
        // downloadFileInfoStatus.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.download_file_info_status, 1);
        sViewsWithIds.put(R.id.close_download_completed, 2);
        sViewsWithIds.put(R.id.download_file_info, 3);
        sViewsWithIds.put(R.id.view_only, 4);
        sViewsWithIds.put(R.id.download_now, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DownloadPromptViewImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 covers the root plus the five id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DownloadPromptViewImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (com.misarel.collabtic.view.customview.TextViewAvenirHeavy) bindings[3]
            , (com.misarel.collabtic.view.customview.TextViewAvenirHeavy) bindings[1]
            , (com.misarel.collabtic.view.customview.TextViewAvenirHeavy) bindings[5]
            , (com.misarel.collabtic.view.customview.TextViewAvenirHeavy) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root so a later bind on that view can find it.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // Any nonzero flag counts as pending, including the all-ones starting value.
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag, since no view property is set from data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
