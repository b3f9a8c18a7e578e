/*
 * Concrete binding for fragment_workstream that finds the root layout and three views by id and
 * hands them to the abstract type. It holds no variables and no observed fields, so each binding
 * pass only clears the dirty flag.
 */
package com.misarel.collabtic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.misarel.collabtic.R;

public class WorkStreamFragmentViewImpl extends WorkStreamFragmentView {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 1 to 3 are found by view id and slot 0 is the root, which gives the 4 slots passed to
    // mapBindings.
    sViewsWithIds.put(R.id.toolbar_header2, 1);
    sViewsWithIds.put(R.id.rvWorkstream, 2);
    sViewsWithIds.put(R.id.rvWorkstream_Progress_Bar, 3);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;
  /**
   * Only bit 0x1 is used, and invalidateAll sets it. Starting at -1 reports pending work until the
   * first pass.
   */
  private long mDirtyFlags = -1L;

  public WorkStreamFragmentViewImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private WorkStreamFragmentViewImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // There are zero observed local fields, which is why onFieldChange has no cases.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[2]
        , (ProgressBar) bindings[3]
        , (View) bindings[1]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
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
        // There is nothing to apply, so a pass only clears the flags. After that,
        // hasPendingBindings returns false until the next invalidateAll.
        mDirtyFlags = 0;
    }
  }
}
