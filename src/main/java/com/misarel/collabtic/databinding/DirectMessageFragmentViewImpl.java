/*
 * Builds the concrete binding for fragment_direct_message: it finds its views and keeps the change
 * tracking the data binding base class expects. A static table pairs each view id with a slot
 * index. The public constructor has mapBindings walk the view tree and fill an 11-slot array, and
 * the private constructor casts each slot into the matching DirectMessageFragmentView field. No
 * variables or observed fields are handled, so the dirty-flag methods only record that a rebind is
 * pending and clear that record when bindings run.
 */
package com.misarel.collabtic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.misarel.collabtic.R;

public class DirectMessageFragmentViewImpl extends DirectMessageFragmentView {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 holds the root, so ids start at 1. Each number must match the bindings index read
        // below: for example, the search AppBarLayout is put at 5, and bindings[5] is cast to
        // AppBarLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_header2, 1);
        sViewsWithIds.put(R.id.frag_direct_message_profile_rl, 2);
        sViewsWithIds.put(R.id.frag_direct_message_chat_group, 3);
        sViewsWithIds.put(R.id.frag_direct_message_CoordinatorLayout, 4);
        sViewsWithIds.put(R.id.frag_direct_message_AppBarLayout_search, 5);
        sViewsWithIds.put(R.id.frag_direct_message_collapsingToolbarLayout, 6);
        sViewsWithIds.put(R.id.frag_direct_message_et_search, 7);
        sViewsWithIds.put(R.id.frag_direct_message_swipe_refresh, 8);
        sViewsWithIds.put(R.id.frag_direct_message__RecyclerView, 9);
        sViewsWithIds.put(R.id.rv_work_stream_chat_progress_bar, 10);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DirectMessageFragmentViewImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size: the root at slot 0 plus ten id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DirectMessageFragmentViewImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields are passed, since onFieldChange reacts to none.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (android.view.View) bindings[3]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4]
            , (com.misarel.collabtic.view.customfonts.EditText_Roboto_Meidum) bindings[7]
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[10]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root view, so a later bind on the same view can
        // find it.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs at least once
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough here, because there is no finer state to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // Any nonzero value counts as pending, including the all-ones starting value.
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id; no value is stored.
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
            // Running bindings only resets the flag, since no view attribute is set from data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
