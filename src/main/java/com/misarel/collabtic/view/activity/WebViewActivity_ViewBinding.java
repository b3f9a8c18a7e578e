/*
 * Connects WebViewActivity's annotated fields and click handler to the inflated layout, and
 * disconnects them again. The constructor looks up each required view, assigns it to the
 * activity's field, and routes both download icons to downloadFile through debounced listeners.
 * unbind reverses this, nulling the fields and listeners.
 */
package com.misarel.collabtic.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misarel.collabtic.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  private View downloadFileIconView;
  private View savedFileIconView;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, using the given description, if the id is absent from the layout.
    target.relativeLayoutBack = Utils.findRequiredView(source, R.id.linearLayoutBackButtonSpeakerDetail, "field 'relativeLayoutBack'");
    view = Utils.findRequiredView(source, R.id.download_file_icon, "field 'mDownloadFileIcon' and method 'downloadFile'");
    target.mDownloadFileIcon = Utils.castView(view, R.id.download_file_icon, "field 'mDownloadFileIcon'", ImageView.class);
    downloadFileIconView = view;
    // The debouncing listener drops repeated taps that arrive together, so one tap starts at most
    // one downloadFile call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.downloadFile();
      }
    });
    view = Utils.findRequiredView(source, R.id.saved_file_icon, "field 'mSavedFileIcon' and method 'downloadFile'");
    target.mSavedFileIcon = Utils.castView(view, R.id.saved_file_icon, "field 'mSavedFileIcon'", ImageView.class);
    savedFileIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.downloadFile();
      }
    });
    target.mDownloadFileProgressIcon = Utils.findRequiredViewAsType(source, R.id.download_file_progress_icon, "field 'mDownloadFileProgressIcon'", ProgressBar.class);
  }

  /**
   * This may be called only once. A second call finds target null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayoutBack = null;
    target.mDownloadFileIcon = null;
    target.mSavedFileIcon = null;
    target.mDownloadFileProgressIcon = null;

    downloadFileIconView.setOnClickListener(null);
    downloadFileIconView = null;
    savedFileIconView.setOnClickListener(null);
    savedFileIconView = null;
  }
}
