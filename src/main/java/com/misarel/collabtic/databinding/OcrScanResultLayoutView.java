/*
 * Declares the binding for ocr_scan_result_layout. It exposes seven views as final public fields
 * and five bindable values: two click listeners and three RecyclerView adapters, whose setters are
 * left to the concrete subclass. The view fields are fixed by the arguments a subclass passes to
 * the constructor, while the bindable fields change only through those setters. Static inflate and
 * bind overloads create the binding from the layout or attach it to an existing view.
 */
package com.misarel.collabtic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.misarel.collabtic.R;

public abstract class OcrScanResultLayoutView extends ViewDataBinding {
    /**
     * Callers reach these views directly through these public fields; none is reassigned after the
     * constructor.
     */
    @NonNull
    public final LinearLayout makeContainer;
    @NonNull
    public final LinearLayout modelContainer;
    @NonNull
    public final AppCompatTextView ocrMakeLabel;
    @NonNull
    public final RecyclerView ocrMakeList;
    @NonNull
    public final AppCompatTextView ocrModelLabel;
    @NonNull
    public final AppCompatTextView ocrSerialNumberLabel;
    @NonNull
    public final LinearLayout serialNumberContainer;
    /**
     * The listener and adapter fields are protected so the subclass setters can store them; the
     * getters here only return the stored value and never read a view.
     */
    @Bindable
    protected View.OnClickListener mDismissClickListener;
    @Bindable
    protected View.OnClickListener mApplyClickListener;
    @Bindable
    protected RecyclerView.Adapter mSerialNumberAdapter;
    @Bindable
    protected RecyclerView.Adapter mMakeAdapter;
    @Bindable
    protected RecyclerView.Adapter mModelAdapter;

    /**
     * The views must be passed in already located in the inflated tree; _localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected OcrScanResultLayoutView(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout makeContainer, LinearLayout modelContainer, AppCompatTextView ocrMakeLabel,
        RecyclerView ocrMakeList, AppCompatTextView ocrModelLabel,
        AppCompatTextView ocrSerialNumberLabel, LinearLayout serialNumberContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.makeContainer = makeContainer;
        this.modelContainer = modelContainer;
        this.ocrMakeLabel = ocrMakeLabel;
        this.ocrMakeList = ocrMakeList;
        this.ocrModelLabel = ocrModelLabel;
        this.ocrSerialNumberLabel = ocrSerialNumberLabel;
        this.serialNumberContainer = serialNumberContainer;
    }
    /**
     * The listener setters are abstract, so which view each listener reaches is decided by the
     * subclass.
     */
    public abstract void setDismissClickListener(@Nullable View.OnClickListener dismissClickListener);
    @Nullable
    public View.OnClickListener getDismissClickListener() {
        return mDismissClickListener;
    }
    public abstract void setApplyClickListener(@Nullable View.OnClickListener applyClickListener);
    @Nullable
    public View.OnClickListener getApplyClickListener() {
        return mApplyClickListener;
    }
    /**
     * The raw RecyclerView.Adapter type accepts an adapter of any view holder type.
     */
    public abstract void setSerialNumberAdapter(@Nullable RecyclerView.Adapter serialNumberAdapter);
    @Nullable
    public RecyclerView.Adapter getSerialNumberAdapter() {
        return mSerialNumberAdapter;
    }
    public abstract void setMakeAdapter(@Nullable RecyclerView.Adapter makeAdapter);
    @Nullable
    public RecyclerView.Adapter getMakeAdapter() {
        return mMakeAdapter;
    }
    public abstract void setModelAdapter(@Nullable RecyclerView.Adapter modelAdapter);
    @Nullable
    public RecyclerView.Adapter getModelAdapter() {
        return mModelAdapter;
    }
    @NonNull
    public static OcrScanResultLayoutView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the overload below does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OcrScanResultLayoutView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates ocr_scan_result_layout under root and returns its binding;
        // attachToRoot decides whether the view is added to root.
        return ViewDataBinding.<OcrScanResultLayoutView>inflateInternal(inflater, R.layout.ocr_scan_result_layout, root, attachToRoot, component);
    }
    @NonNull
    public static OcrScanResultLayoutView inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OcrScanResultLayoutView inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must place the root view
        // itself.
        return ViewDataBinding.<OcrScanResultLayoutView>inflateInternal(inflater, R.layout.ocr_scan_result_layout, null, false, component);
    }
    @NonNull
    public static OcrScanResultLayoutView bind(@NonNull View view) {
        // Delegates with the default component to the overload that casts the result.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OcrScanResultLayoutView bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an ocr_scan_result_layout inflation.
        return (OcrScanResultLayoutView)bind(component, view, R.layout.ocr_scan_result_layout);
    }
}
