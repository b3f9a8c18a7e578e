/*
 * Declares the binding for the ocr_progress_layout resource, with one bindable String message and
 * factory methods that either inflate the layout or attach to an existing view. The shorter
 * inflate and bind forms pass DataBindingUtil.getDefaultComponent() to the overloads that take a
 * component.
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

public abstract class OcrProgressLayoutView extends ViewDataBinding {
    /**
     * Holds the last value given to setMessage; the subclass stores it here, and getMessage
     * returns it without reading the view.
     */
    @Bindable
    protected String mMessage;

    protected OcrProgressLayoutView(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setMessage(@Nullable String message);
    @Nullable
    public String getMessage() {
        return mMessage;
    }
    @NonNull
    public static OcrProgressLayoutView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OcrProgressLayoutView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout under root and returns the binding made for it;
        // attachToRoot decides whether the new view is added to root.
        return ViewDataBinding.<OcrProgressLayoutView>inflateInternal(inflater, R.layout.ocr_progress_layout, root, attachToRoot, component);
    }
    @NonNull
    public static OcrProgressLayoutView inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OcrProgressLayoutView inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return ViewDataBinding.<OcrProgressLayoutView>inflateInternal(inflater, R.layout.ocr_progress_layout, null, false, component);
    }
    @NonNull
    public static OcrProgressLayoutView bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OcrProgressLayoutView bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an ocr_progress_layout inflation, since
        // bind looks up the binding for that layout id.
        return (OcrProgressLayoutView)bind(component, view, R.layout.ocr_progress_layout);
    }
}
