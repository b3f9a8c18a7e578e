/*
 * Binding type for the fragment_workstream layout that exposes its list, progress bar and header
 * view as public fields. It also offers static ways to inflate that layout or bind a view that is
 * already inflated.
 */
package com.misarel.collabtic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.misarel.collabtic.R;

public abstract class WorkStreamFragmentView extends ViewDataBinding {

  @NonNull
  public final RecyclerView rvWorkstream;

  @NonNull
  public final ProgressBar rvWorkstreamProgressBar;

  @NonNull
  public final View toolbarHeader2;

  protected WorkStreamFragmentView(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvWorkstream, ProgressBar rvWorkstreamProgressBar, View toolbarHeader2) {
    // The views are supplied by the concrete subclass, which looks them up in the inflated layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvWorkstream = rvWorkstream;
    this.rvWorkstreamProgressBar = rvWorkstreamProgressBar;
    this.toolbarHeader2 = toolbarHeader2;
  }

  @NonNull
  public static WorkStreamFragmentView inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and lets the deprecated overload do the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorkStreamFragmentView inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new layout is added to root. When it is false, root only
    // supplies the layout parameters.
    return ViewDataBinding.<WorkStreamFragmentView>inflateInternal(inflater, R.layout.fragment_workstream, root, attachToRoot, component);
  }

  @NonNull
  public static WorkStreamFragmentView inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorkStreamFragmentView inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is inflated detached and without parent layout parameters.
    return ViewDataBinding.<WorkStreamFragmentView>inflateInternal(inflater, R.layout.fragment_workstream, null, false, component);
  }

  public static WorkStreamFragmentView bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WorkStreamFragmentView bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from fragment_workstream; the base result is cast to this
    // type.
    return (WorkStreamFragmentView)bind(component, view, R.layout.fragment_workstream);
  }
}
