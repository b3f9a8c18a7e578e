/*
 * Concrete binding for fragment_workstream_grid that finds the CoordinatorLayout root, an inner
 * RelativeLayout and four views by id, then passes the four views to the abstract type. It has no
 * variables or observed fields, so rebinding only resets the dirty flag.
 */
package com.misarel.collabtic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.misarel.collabtic.R;

public class WorkStreamGridFragmentViewImpl extends WorkStreamGridFragmentView {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 2 to 5 are found by id, and slots 0 and 1 hold the two container layouts, which gives
    // the 6 slots passed to mapBindings.
    sViewsWithIds.put(R.id.toolbar_header2, 2);
    sViewsWithIds.put(R.id.rvWorkstream_second, 3);
    sViewsWithIds.put(R.id.rvWorkStreamGrid_Progress_Bar, 4);
    sViewsWithIds.put(R.id.workstream_grid_llDim, 5);
  }

  // views
  @NonNull
  private final CoordinatorLayout mboundView0;
  @NonNull
  private final RelativeLayout mboundView1;
  /**
   * Only bit 0x1, set by invalidateAll, is used. The initial -1 keeps hasPendingBindings true
   * until the first pass.
   */
  private long mDirtyFlags = -1L;

  public WorkStreamGridFragmentViewImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private WorkStreamGridFragmentViewImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts pick slots 4, 3, 2 and 5 to match the order of the base constructor's parameters;
    // the 0 means no observed fields.
    super(bindingComponent, root, 0
        , (ProgressBar) bindings[4]
        , (RecyclerView) bindings[3]
        , (View) bindings[2]
        , (LinearLayout) bindings[5]
        );
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (RelativeLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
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
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns true for any id without storing anything.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // A pass has nothing to apply beyond clearing the flags, which leaves no pending work
        // until invalidateAll runs again.
        mDirtyFlags = 0;
    }
  }
}
