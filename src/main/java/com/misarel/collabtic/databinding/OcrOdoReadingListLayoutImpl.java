/*
 * Binds a layout rooted in a CardView, pushing two String values into two text views and
 * forwarding taps on four views to an OdoReadingListUserInterface kept in
 * mOdoReadingListUserInterface. Each setter stores its value, sets one bit in mDirtyFlags and
 * calls requestRebind. executeBindings later takes and clears those bits under the instance lock
 * and touches only the views whose bits are set. Click listeners are attached once, on the
 * full-refresh bit that invalidateAll sets, and each tap looks up the interface at that moment, so
 * replacing the interface needs no rebind.
 */
package com.misarel.collabtic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.misarel.collabtic.R;

/**
 * Implementing the callback Listener lets each of the four click listeners built in the
 * constructor call back into _internalCallbackOnClick with its own id.
 */
public class OcrOdoReadingListLayoutImpl extends OcrOdoReadingListLayout implements com.misarel.collabtic.generated.callback.OnClickListener.Listener {

    /**
     * There are no included sub-layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views found by id rather than by a
        // binding tag; these are slots 7 to 12, after tagged views 0 to 6, which is why
        // mapBindings is asked for 13 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.odo_list_view, 7);
        sViewsWithIds.put(R.id.odo_list_divider_1, 8);
        sViewsWithIds.put(R.id.odo_list_divider_2, 9);
        sViewsWithIds.put(R.id.odo_list_divider_3, 10);
        sViewsWithIds.put(R.id.odo_list_none_icon_start, 11);
        sViewsWithIds.put(R.id.odo_list_none_icon_end, 12);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    /**
     * Slots 1 to 6 are the views this class drives itself: 1, 2, 4 and 6 get click listeners, and
     * 3 and 5 get text.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    /**
     * mCallbackN carries id N; executeBindings attaches 1 to mboundView1, 2 to mboundView2, 3 to
     * mboundView4 and 4 to mboundView6.
     */
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public OcrOdoReadingListLayoutImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns a 13-entry array whose index 0 is
        // the root CardView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private OcrOdoReadingListLayoutImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 8, 9, 10, 12, 11, 0 and 7 go to the base constructor in the order it takes them;
        // the 0 is the count of observed fields, so onFieldChange never has work to do.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        // Clearing the tag removes the marker mapBindings used to find this view by index.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.odoListRoot.setTag(null);
        // Records this binding on the root view, where DataBindingUtil.getBinding looks for it.
        setRootTag(root);
        // listeners
        mCallback3 = new com.misarel.collabtic.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.misarel.collabtic.generated.callback.OnClickListener(this, 4);
        mCallback1 = new com.misarel.collabtic.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.misarel.collabtic.generated.callback.OnClickListener(this, 2);
        // Must come after the listeners exist: it sets the full-refresh bit, so the first
        // executeBindings attaches them and writes both texts even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because in executeBindings bit 0x8 alone already covers
                // both text views and all listeners, so the narrower bits would add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means a setter or invalidateAll has run since executeBindings last cleared
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 11, 12 and 13 are the only variables this layout accepts, and any other id returns
        // false; a value of the wrong type for a known id fails the cast with a
        // ClassCastException.
        if (11 == variableId) {
            setOdoDecimal((String) variable);
        }
        else if (12 == variableId) {
            setOdoInteger((String) variable);
        }
        else if (13 == variableId) {
            setOdoReadingListUserInterface((com.misarel.collabtic.ocr.interfaces.interaction.OdoReadingListUserInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOdoDecimal(@Nullable String OdoDecimal) {
        // Only the flag update is locked, and executeBindings reads this field after it has taken
        // the flags, so the newest value is the one written.
        this.mOdoDecimal = OdoDecimal;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers registered on this binding that property 11 changed, before the rebind
        // is queued.
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setOdoInteger(@Nullable String OdoInteger) {
        this.mOdoInteger = OdoInteger;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setOdoReadingListUserInterface(@Nullable com.misarel.collabtic.ocr.interfaces.interaction.OdoReadingListUserInterface OdoReadingListUserInterface) {
        this.mOdoReadingListUserInterface = OdoReadingListUserInterface;
        synchronized(this) {
            // Bit 0x4 is in no mask in executeBindings, so a new interface updates no view, and
            // the click cases read the field when a tap happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the constructor passes 0), so nothing can mark the binding dirty
        // through this path.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a setter running during the
            // view updates below leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String odoDecimal = mOdoDecimal;
        java.lang.String odoInteger = mOdoInteger;
        com.misarel.collabtic.ocr.interfaces.interaction.OdoReadingListUserInterface odoReadingListUserInterface = mOdoReadingListUserInterface;

        // Listeners are attached only on a full refresh; they are fixed objects, so a later pass
        // has nothing to redo.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView4.setOnClickListener(mCallback3);
            this.mboundView6.setOnClickListener(mCallback4);
        }
        // 0x9 means the decimal bit or a full refresh. For example, after setOdoInteger alone the
        // flags are 0x2: 0x2 & 0x9 is 0, so this is skipped, while 0x2 & 0xa is 2, so only
        // mboundView5 gets new text.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, odoDecimal);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, odoInteger);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        switch(sourceId) {
            // Id 1 (mboundView1) dismisses, 2 (mboundView2) selects decimal, 3 (mboundView4)
            // selects integer and 4 (mboundView6) selects none; while no interface is set, taps do
            // nothing.
            case 1: {
                // odoReadingListUserInterface != null
                boolean odoReadingListUserInterfaceJavaLangObjectNull = false;
                // odoReadingListUserInterface
                com.misarel.collabtic.ocr.interfaces.interaction.OdoReadingListUserInterface odoReadingListUserInterface = mOdoReadingListUserInterface;

                // The field is copied into a local first, so the null test and the call use the
                // same object even if the setter runs in between.
                odoReadingListUserInterfaceJavaLangObjectNull = (odoReadingListUserInterface) != (null);
                if (odoReadingListUserInterfaceJavaLangObjectNull) {

                    odoReadingListUserInterface.onDismiss();
                }
                break;
            }
            case 2: {
                // odoReadingListUserInterface != null
                boolean odoReadingListUserInterfaceJavaLangObjectNull = false;
                // odoReadingListUserInterface
                com.misarel.collabtic.ocr.interfaces.interaction.OdoReadingListUserInterface odoReadingListUserInterface = mOdoReadingListUserInterface;

                odoReadingListUserInterfaceJavaLangObjectNull = (odoReadingListUserInterface) != (null);
                if (odoReadingListUserInterfaceJavaLangObjectNull) {

                    odoReadingListUserInterface.onSelectDecimal();
                }
                break;
            }
            case 3: {
                // odoReadingListUserInterface != null
                boolean odoReadingListUserInterfaceJavaLangObjectNull = false;
                // odoReadingListUserInterface
                com.misarel.collabtic.ocr.interfaces.interaction.OdoReadingListUserInterface odoReadingListUserInterface = mOdoReadingListUserInterface;

                odoReadingListUserInterfaceJavaLangObjectNull = (odoReadingListUserInterface) != (null);
                if (odoReadingListUserInterfaceJavaLangObjectNull) {

                    odoReadingListUserInterface.onSelectInteger();
                }
                break;
            }
            case 4: {
                // odoReadingListUserInterface != null
                boolean odoReadingListUserInterfaceJavaLangObjectNull = false;
                // odoReadingListUserInterface
                com.misarel.collabtic.ocr.interfaces.interaction.OdoReadingListUserInterface odoReadingListUserInterface = mOdoReadingListUserInterface;

                odoReadingListUserInterfaceJavaLangObjectNull = (odoReadingListUserInterface) != (null);
                if (odoReadingListUserInterfaceJavaLangObjectNull) {

                    odoReadingListUserInterface.onSelectNone();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): odoDecimal
        flag 1 (0x2L): odoInteger
        flag 2 (0x4L): odoReadingListUserInterface
        flag 3 (0x8L): null
    flag mapping end*/
}
