/*
 * Holds typed references to the views of layout_download_prompt: one AppCompatImageButton and four
 * TextViewAvenirHeavy texts. Callers get instances from the static inflate methods, which inflate
 * the layout, or from bind, which wraps a view already inflated from it. The shorter overloads
 * fill in DataBindingUtil's default component and delegate to the deprecated ones.
 * DownloadPromptViewImpl finds the views and hands them to the protected constructor.
 */
package com.misarel.collabtic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.misarel.collabtic.R;
import com.misarel.collabtic.view.customview.TextViewAvenirHeavy;

public abstract class DownloadPromptView extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton closeDownloadCompleted;

  @NonNull
  public final TextViewAvenirHeavy downloadFileInfo;

  @NonNull
  public final TextViewAvenirHeavy downloadFileInfoStatus;

  @NonNull
  public final TextViewAvenirHeavy downloadNow;

  @NonNull
  public final TextViewAvenirHeavy viewOnly;

  /**
   * Stores each view in a final field; DownloadPromptViewImpl passes 0 for _localFieldCount
   * because it observes no fields.
   */
  protected DownloadPromptView(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton closeDownloadCompleted, TextViewAvenirHeavy downloadFileInfo,
      TextViewAvenirHeavy downloadFileInfoStatus, TextViewAvenirHeavy downloadNow,
      TextViewAvenirHeavy viewOnly) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeDownloadCompleted = closeDownloadCompleted;
    this.downloadFileInfo = downloadFileInfo;
    this.downloadFileInfoStatus = downloadFileInfoStatus;
    this.downloadNow = downloadNow;
    this.viewOnly = viewOnly;
  }

  @NonNull
  public static DownloadPromptView inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DownloadPromptView inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_download_prompt and returns the binding made for that
    // layout.
    return ViewDataBinding.<DownloadPromptView>inflateInternal(inflater, R.layout.layout_download_prompt, root, attachToRoot, component);
  }

  @NonNull
  public static DownloadPromptView inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DownloadPromptView inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and left detached, so the caller must add the root to a
    // container itself.
    return ViewDataBinding.<DownloadPromptView>inflateInternal(inflater, R.layout.layout_download_prompt, null, false, component);
  }

  public static DownloadPromptView bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DownloadPromptView bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from layout_download_prompt, because the
    // binding is chosen by that layout id.
    return (DownloadPromptView)bind(component, view, R.layout.layout_download_prompt);
  }
}
