/*
 * Holds typed references to the views of the fragment_direct_message layout, so callers can reach
 * them without looking each one up by id. Callers get an instance from a static inflate method,
 * which inflates the layout and builds the binding, or from bind, which wraps a view already
 * inflated from that layout. The shorter overloads fill in DataBindingUtil's default component and
 * delegate to the deprecated ones. Those hand the layout resource to ViewDataBinding's internal
 * inflate or bind step. DirectMessageFragmentViewImpl finds the views and passes them to the
 * protected constructor, which stores them in final fields.
 */
package com.misarel.collabtic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.misarel.collabtic.R;
import com.misarel.collabtic.view.customfonts.EditText_Roboto_Meidum;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class DirectMessageFragmentView extends ViewDataBinding {
  @NonNull
  public final AppBarLayout fragDirectMessageAppBarLayoutSearch;

  /**
   * Typed only as View, so a caller that needs a specific widget type must cast it.
   */
  @NonNull
  public final View fragDirectMessageChatGroup;

  @NonNull
  public final CollapsingToolbarLayout fragDirectMessageCollapsingToolbarLayout;

  @NonNull
  public final CoordinatorLayout fragDirectMessageCoordinatorLayout;

  @NonNull
  public final EditText_Roboto_Meidum fragDirectMessageEtSearch;

  @NonNull
  public final View fragDirectMessageProfileRl;

  @NonNull
  public final RecyclerView fragDirectMessageRecyclerView;

  @NonNull
  public final SwipeRefreshLayout fragDirectMessageSwipeRefresh;

  @NonNull
  public final ProgressBar rvWorkStreamChatProgressBar;

  @NonNull
  public final View toolbarHeader2;

  /**
   * _localFieldCount is the number of observable fields the base class tracks;
   * DirectMessageFragmentViewImpl passes 0.
   */
  protected DirectMessageFragmentView(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout fragDirectMessageAppBarLayoutSearch, View fragDirectMessageChatGroup,
      CollapsingToolbarLayout fragDirectMessageCollapsingToolbarLayout,
      CoordinatorLayout fragDirectMessageCoordinatorLayout,
      EditText_Roboto_Meidum fragDirectMessageEtSearch, View fragDirectMessageProfileRl,
      RecyclerView fragDirectMessageRecyclerView,
      SwipeRefreshLayout fragDirectMessageSwipeRefresh, ProgressBar rvWorkStreamChatProgressBar,
      View toolbarHeader2) {
    // The base class must be set up before the view fields are assigned, because Java requires
    // super to run first.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragDirectMessageAppBarLayoutSearch = fragDirectMessageAppBarLayoutSearch;
    this.fragDirectMessageChatGroup = fragDirectMessageChatGroup;
    this.fragDirectMessageCollapsingToolbarLayout = fragDirectMessageCollapsingToolbarLayout;
    this.fragDirectMessageCoordinatorLayout = fragDirectMessageCoordinatorLayout;
    this.fragDirectMessageEtSearch = fragDirectMessageEtSearch;
    this.fragDirectMessageProfileRl = fragDirectMessageProfileRl;
    this.fragDirectMessageRecyclerView = fragDirectMessageRecyclerView;
    this.fragDirectMessageSwipeRefresh = fragDirectMessageSwipeRefresh;
    this.rvWorkStreamChatProgressBar = rvWorkStreamChatProgressBar;
    this.toolbarHeader2 = toolbarHeader2;
  }

  @NonNull
  public static DirectMessageFragmentView inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root; when it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DirectMessageFragmentView inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_direct_message and returns the binding created for it,
    // typed by the explicit type argument.
    return ViewDataBinding.<DirectMessageFragmentView>inflateInternal(inflater, R.layout.fragment_direct_message, root, attachToRoot, component);
  }

  @NonNull
  public static DirectMessageFragmentView inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DirectMessageFragmentView inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the root element's layout params are not resolved against any
    // parent, and the view stays detached.
    return ViewDataBinding.<DirectMessageFragmentView>inflateInternal(inflater, R.layout.fragment_direct_message, null, false, component);
  }

  public static DirectMessageFragmentView bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DirectMessageFragmentView bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_direct_message, because the binding is
    // looked up by that layout id.
    return (DirectMessageFragmentView)bind(component, view, R.layout.fragment_direct_message);
  }
}
