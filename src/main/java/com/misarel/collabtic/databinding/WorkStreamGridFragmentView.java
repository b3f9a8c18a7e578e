/*
 * Binding type for the fragment_workstream_grid layout that exposes its progress bar, second list,
 * header view and a LinearLayout as public fields. Static helpers inflate the layout or bind an
 * existing view, and the short overloads pass the default binding component to the deprecated ones
 * that do the work.
 */
package com.misarel.collabtic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.misarel.collabtic.R;

public abstract class WorkStreamGridFragmentView extends ViewDataBinding {

  @NonNull
  public final ProgressBar rvWorkStreamGridProgressBar;

  @NonNull
  public final RecyclerView rvWorkstreamSecond;

  @NonNull
  public final View toolbarHeader2;

  @NonNull
  public final LinearLayout workstreamGridLlDim;

  protected WorkStreamGridFragmentView(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar rvWorkStreamGridProgressBar, RecyclerView rvWorkstreamSecond,
      View toolbarHeader2, LinearLayout workstreamGridLlDim) {
    // The concrete subclass supplies these views after finding them in the inflated layout; the
    // order follows the constructor parameters, not the layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvWorkStreamGridProgressBar = rvWorkStreamGridProgressBar;
    this.rvWorkstreamSecond = rvWorkstreamSecond;
    this.toolbarHeader2 = toolbarHeader2;
    this.workstreamGridLlDim = workstreamGridLlDim;
  }

  @NonNull
  public static WorkStreamGridFragmentView inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the four-argument overload performs the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorkStreamGridFragmentView inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only for layout parameters and the new view is not
    // added to it.
    return ViewDataBinding.<WorkStreamGridFragmentView>inflateInternal(inflater, R.layout.fragment_workstream_grid, root, attachToRoot, component);
  }

  @NonNull
  public static WorkStreamGridFragmentView inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorkStreamGridFragmentView inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the result is detached and has no parent layout parameters.
    return ViewDataBinding.<WorkStreamGridFragmentView>inflateInternal(inflater, R.layout.fragment_workstream_grid, null, false, component);
  }

  public static WorkStreamGridFragmentView bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WorkStreamGridFragmentView bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fragment_workstream_grid and casts the base binding to this
    // type.
    return (WorkStreamGridFragmentView)bind(component, view, R.layout.fragment_workstream_grid);
  }
}
