/*
 * Wires an AttachmentActivity to its layout by storing views in the activity's fields and routing
 * taps on eight views to its single onClick method. Views that take a click keep a private
 * reference here, even when the activity has no field for them, so that unbind can detach their
 * listeners. The constructor runs each lookup in turn and fails on the first missing id. unbind
 * then clears the activity's fields and removes each listener, and it may run only once.
 */
package com.misarel.collabtic.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misarel.collabtic.R;

public class AttachmentActivity_ViewBinding implements Unbinder {
  private AttachmentActivity target;

  /**
   * These eight fields exist only so that unbind can remove the click listeners later.
   */
  private View toolbarDoneView;
  private View tvEditDoneView;
  private View rlLinkView;
  private View linearLayoutBackButtonView;
  private View rlImageView;
  private View rlVideoView;
  private View rlAudioView;
  private View rlDocView;

  /**
   * The decor view is used as the search root, so the content view must already be set.
   */
  public AttachmentActivity_ViewBinding(AttachmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AttachmentActivity_ViewBinding(final AttachmentActivity target, View source) {
    this.target = target;

    // Reused as a temporary for each view that needs both a field and a click listener.
    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.drawerImage, "field 'ivBack'", ImageView.class);
    target.toolbarTitleBack = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitleBack'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_header, "field 'toolbarTitle'", TextView.class);
    // The view is first fetched untyped and then cast, because the same instance also gets a click
    // listener.
    view = Utils.findRequiredView(source, R.id.toolbar_done, "field 'toolbarDone' and method 'onClick'");
    target.toolbarDone = Utils.castView(view, R.id.toolbar_done, "field 'toolbarDone'", TextView.class);
    toolbarDoneView = view;
    // The debouncing listener drops a second tap that arrives right after the first, so one tap
    // does not start the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every bound view calls the same onClick, so the activity has to tell the sources apart
        // by the id of v.
        target.onClick(v);
      }
    });
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.attachment_ll_menu, "field 'llMenu'", LinearLayout.class);
    target.rlSelection = Utils.findRequiredViewAsType(source, R.id.attachment_rl_selection, "field 'rlSelection'", RelativeLayout.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.attachment_tv_no_data, "field 'tvNodata'", TextView.class);
    view = Utils.findRequiredView(source, R.id.attachment_tv_editDone, "field 'tvEditDone' and method 'onClick'");
    target.tvEditDone = Utils.castView(view, R.id.attachment_tv_editDone, "field 'tvEditDone'", TextView.class);
    tvEditDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.attachment_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.attachment_progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.attachment_rl_link, "field 'rlLink' and method 'onClick'");
    target.rlLink = Utils.castView(view, R.id.attachment_rl_link, "field 'rlLink'", RelativeLayout.class);
    rlLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound for its click only; the activity holds no field for this view.
    view = Utils.findRequiredView(source, R.id.linearLayoutBackButtonthread_Det, "method 'onClick'");
    linearLayoutBackButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The image, video, audio and doc rows below are likewise bound only for their clicks.
    view = Utils.findRequiredView(source, R.id.attachment_rl_image, "method 'onClick'");
    rlImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.attachment_rl_video, "method 'onClick'");
    rlVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.attachment_rl_audio, "method 'onClick'");
    rlAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.attachment_rl_doc, "method 'onClick'");
    rlDocView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AttachmentActivity target = this.target;
    // Calling unbind twice throws instead of touching views that have already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.toolbarTitleBack = null;
    target.toolbarTitle = null;
    target.toolbarDone = null;
    target.llMenu = null;
    target.rlSelection = null;
    target.tvNodata = null;
    target.tvEditDone = null;
    target.recyclerView = null;
    target.progressBar = null;
    target.rlLink = null;

    // Removing each listener drops the anonymous class, and with it the activity that class
    // captured as target.
    toolbarDoneView.setOnClickListener(null);
    toolbarDoneView = null;
    tvEditDoneView.setOnClickListener(null);
    tvEditDoneView = null;
    rlLinkView.setOnClickListener(null);
    rlLinkView = null;
    linearLayoutBackButtonView.setOnClickListener(null);
    linearLayoutBackButtonView = null;
    rlImageView.setOnClickListener(null);
    rlImageView = null;
    rlVideoView.setOnClickListener(null);
    rlVideoView = null;
    rlAudioView.setOnClickListener(null);
    rlAudioView = null;
    rlDocView.setOnClickListener(null);
    rlDocView = null;
  }
}
