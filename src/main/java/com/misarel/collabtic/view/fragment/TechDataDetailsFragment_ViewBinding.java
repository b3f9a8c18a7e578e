/*
 * Connects a TechDataDetailsFragment to the views of its inflated layout and later disconnects it.
 * The constructor looks up each required view by id in the source view, stores it in the
 * fragment's fields, and gives the close image a click listener that forwards to the fragment's
 * onClick. unbind reverses all of this. Binding must happen after the layout exists, and unbind
 * may be called only once per binding.
 */
package com.misarel.collabtic.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misarel.collabtic.R;

public class TechDataDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, which is how a second unbind call is detected
   * and rejected.
   */
  private TechDataDetailsFragment target;

  /**
   * The close image is also kept here so unbind can still detach its listener after it has cleared
   * the fragment's own field.
   */
  private View viewImageViewClose;

  public TechDataDetailsFragment_ViewBinding(final TechDataDetailsFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // absent or the view has another type, so a mismatched layout fails here at bind time.
    target.textViewTechDataTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_header, "field 'textViewTechDataTitle'", TextView.class);
    target.tvDraft = Utils.findRequiredViewAsType(source, R.id.toolbar_header_tv_draft, "field 'tvDraft'", TextView.class);
    target.textViewTechData = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'textViewTechData'", TextView.class);
    target.imageViewBack = Utils.findRequiredViewAsType(source, R.id.drawerImage, "field 'imageViewBack'", ImageView.class);
    target.recyclerViewDetail = Utils.findRequiredViewAsType(source, R.id.recyclerview_tech_details_more, "field 'recyclerViewDetail'", RecyclerView.class);
    target.linearLayoutBackButton = Utils.findRequiredViewAsType(source, R.id.linearLayoutBackButtonthread_Det, "field 'linearLayoutBackButton'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imageView_Thread_Detail_Close, "field 'imageViewClose' and method 'onClick'");
    target.imageViewClose = Utils.castView(view, R.id.imageView_Thread_Detail_Close, "field 'imageViewClose'", ImageView.class);
    viewImageViewClose = view;
    // The anonymous listener captures the fragment, so the fragment stays reachable from the view
    // until unbind clears the listener. The debouncing base class filters taps that follow too
    // closely on an earlier one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(Utils.<ImageView>castParam(v, "doClick", 0, "onClick", 0, ImageView.class));
      }
    });
    target.imgSettings = Utils.findRequiredViewAsType(source, R.id.imgSettings, "field 'imgSettings'", ImageView.class);
    target.llDcoumentData = Utils.findRequiredViewAsType(source, R.id.tech_details_ll_data, "field 'llDcoumentData'", LinearLayout.class);
    target.rlDcoumentDeleted = Utils.findRequiredViewAsType(source, R.id.tech_details_rl_deleted, "field 'rlDcoumentDeleted'", RelativeLayout.class);
    target.tvDocumentDeleted = Utils.findRequiredViewAsType(source, R.id.tech_details_tv_tech_deleted, "field 'tvDocumentDeleted'", TextView.class);
  }

  @Override
  public void unbind() {
    TechDataDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTechDataTitle = null;
    target.tvDraft = null;
    target.textViewTechData = null;
    target.imageViewBack = null;
    target.recyclerViewDetail = null;
    target.linearLayoutBackButton = null;
    target.imageViewClose = null;
    target.imgSettings = null;
    target.llDcoumentData = null;
    target.rlDcoumentDeleted = null;
    target.tvDocumentDeleted = null;

    viewImageViewClose.setOnClickListener(null);
    viewImageViewClose = null;
  }
}
