/*
 * Declares the binding for ocr_scan_item_layout, exposing two bindable values, an
 * OcrScanResultDataModel and a View.OnClickListener, with getters here and setters left to the
 * concrete subclass. The static inflate and bind overloads create the binding for that layout or
 * attach it to an existing view, and the shorter forms pass DataBindingUtil.getDefaultComponent()
 * to the longer ones.
 */
package com.misarel.collabtic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.misarel.collabtic.R;
import com.misarel.collabtic.ocr.models.OcrScanResultDataModel;

public abstract class OcrScanItemLayoutView extends ViewDataBinding {
    /**
     * The subclass reads this in executeBindings to get the item's text and checked state; when it
     * is null, the text is null and the item is unchecked.
     */
    @Bindable
    protected OcrScanResultDataModel mOcrScanResultDataModel;
    /**
     * Set as the root view's click listener in executeBindings; null removes any earlier listener.
     */
    @Bindable
    protected View.OnClickListener mItemClickListener;

    protected OcrScanItemLayoutView(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setOcrScanResultDataModel(@Nullable OcrScanResultDataModel ocrScanResultDataModel);
    @Nullable
    public OcrScanResultDataModel getOcrScanResultDataModel() {
        return mOcrScanResultDataModel;
    }
    public abstract void setItemClickListener(@Nullable View.OnClickListener itemClickListener);
    @Nullable
    public View.OnClickListener getItemClickListener() {
        return mItemClickListener;
    }
    @NonNull
    public static OcrScanItemLayoutView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OcrScanItemLayoutView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout under root; attachToRoot decides whether the new view is added to
        // it.
        return ViewDataBinding.<OcrScanItemLayoutView>inflateInternal(inflater, R.layout.ocr_scan_item_layout, root, attachToRoot, component);
    }
    @NonNull
    public static OcrScanItemLayoutView inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OcrScanItemLayoutView inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller must attach the returned root view.
        return ViewDataBinding.<OcrScanItemLayoutView>inflateInternal(inflater, R.layout.ocr_scan_item_layout, null, false, component);
    }
    @NonNull
    public static OcrScanItemLayoutView bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OcrScanItemLayoutView bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an ocr_scan_item_layout inflation.
        return (OcrScanItemLayoutView)bind(component, view, R.layout.ocr_scan_item_layout);
    }
}
