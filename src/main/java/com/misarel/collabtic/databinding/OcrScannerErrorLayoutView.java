/*
 * Declares the error card binding with its exit and retry views and a bindable message. The
 * concrete subclass supplies setMessage, and the static inflate methods create an unattached
 * instance.
 */
package com.misarel.collabtic.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.misarel.collabtic.R;

/**
 * Base binding for the scanner error card: the message shown, and the exit and retry actions.
 */
public abstract class OcrScannerErrorLayoutView extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView exit;
    @NonNull
    public final AppCompatTextView retry;
    /**
     * The subclass setter writes this field and flags it for the next bind.
     */
    @Bindable
    protected String mMessage;

    protected OcrScannerErrorLayoutView(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView exit, AppCompatTextView retry) {
        super(_bindingComponent, _root, _localFieldCount);
        this.exit = exit;
        this.retry = retry;
    }
    public abstract void setMessage(@Nullable String message);
    @Nullable
    public String getMessage() {
        return mMessage;
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to a container itself.
     */
    @NonNull
    public static OcrScannerErrorLayoutView inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OcrScannerErrorLayoutView inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the overload above but with an explicit binding component.
        return ViewDataBinding.<OcrScannerErrorLayoutView>inflateInternal(inflater, R.layout.ocr_scanner_error_layout, null, false, component);
    }
}
