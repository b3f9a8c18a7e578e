/*
 * Binds one scan-result item whose only view is a radio button at the root. It shows the model's
 * value as text and its checked flag as the checked state, and it forwards clicks to the supplied
 * listener. setOcrScanResultDataModel sets bit 0x1, setItemClickListener sets 0x2 and
 * invalidateAll sets 0x4; executeBindings reads and clears these bits and then updates only the
 * properties they cover.
 */
package com.misarel.collabtic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.misarel.collabtic.ocr.models.OcrScanResultDataModel;

public class OcrScanItemLayoutViewImpl extends OcrScanItemLayoutView {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The only view is the root, found by its binding tag, so mapBindings needs a single slot.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatRadioButton mboundView0;

    public OcrScanItemLayoutViewImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private OcrScanItemLayoutViewImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.appcompat.widget.AppCompatRadioButton) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so text, checked state and listener are all applied on the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks used by executeBindings (0x5 and 0x6), so on its own
                // it refreshes every property.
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
        boolean variableSet = true;
        // Id 9 is the data model and id 3 the click listener; any other id returns false, and a
        // value of the wrong type fails its cast.
        if (9 == variableId) {
            setOcrScanResultDataModel((com.misarel.collabtic.ocr.models.OcrScanResultDataModel) variable);
        }
        else if (3 == variableId) {
            setItemClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOcrScanResultDataModel(@Nullable OcrScanResultDataModel OcrScanResultDataModel) {
        this.mOcrScanResultDataModel = OcrScanResultDataModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setItemClickListener(@Nullable android.view.View.OnClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The model is not observed, so a change to its value or checked state after binding shows
        // only once setOcrScanResultDataModel is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps a setter call made during the updates below queued for
            // the next pass.
            mDirtyFlags = 0;
        }
        // These defaults apply when the model is null: the text is null and the button is
        // unchecked.
        java.lang.String ocrScanResultDataModelValue = null;
        com.misarel.collabtic.ocr.models.OcrScanResultDataModel ocrScanResultDataModel = mOcrScanResultDataModel;
        android.view.View.OnClickListener itemClickListener = mItemClickListener;
        boolean ocrScanResultDataModelChecked = false;

        // 0x5 means the model bit or a full refresh; the model is read once here, so both
        // properties come from the same pair of getter calls.
        if ((dirtyFlags & 0x5L) != 0) {

                if (ocrScanResultDataModel != null) {
                    // read ocrScanResultDataModel.value
                    ocrScanResultDataModelValue = ocrScanResultDataModel.getValue();
                    // read ocrScanResultDataModel.checked
                    ocrScanResultDataModelChecked = ocrScanResultDataModel.isChecked();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The checked state is applied before the text. For example, after
            // setItemClickListener alone the flags are 0x2: 0x2 & 0x5 is 0, so text and check stay
            // as they are, and 0x2 & 0x6 is 2, so only the listener is replaced.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView0, ocrScanResultDataModelChecked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, ocrScanResultDataModelValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null listener is passed as is, which removes any earlier one.
            this.mboundView0.setOnClickListener(itemClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ocrScanResultDataModel
        flag 1 (0x2L): itemClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
