/*
 * Binds nine views of TechDataDetailsZoomPage into its fields with ButterKnife. No listeners are
 * attached, so unbind only clears the fields. Every lookup is required: a missing id or a view of
 * the wrong type stops construction with an exception that names the field. unbind may run once; a
 * second call throws IllegalStateException.
 */
package com.misarel.collabtic.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misarel.collabtic.R;
import com.google.android.exoplayer2.ui.PlayerView;

public class TechDataDetailsZoomPage_ViewBinding implements Unbinder {
  private TechDataDetailsZoomPage target;

  /**
   * Uses the window's decor view as the search root, so the page's content view must be set before
   * this constructor runs.
   */
  public TechDataDetailsZoomPage_ViewBinding(TechDataDetailsZoomPage target) {
    this(target, target.getWindow().getDecorView());
  }

  public TechDataDetailsZoomPage_ViewBinding(TechDataDetailsZoomPage target, View source) {
    this.target = target;

    target.imageViewBack = Utils.findRequiredViewAsType(source, R.id.drawerImage_Tech_data_details_page, "field 'imageViewBack'", ImageView.class);
    target.textViewCaptionName = Utils.findRequiredViewAsType(source, R.id.txtview_techdata_details_page, "field 'textViewCaptionName'", TextView.class);
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.tech_data_details_viewPager2, "field 'viewPager2'", ViewPager2.class);
    target.horizontalRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_tech_zoom_recyclerView, "field 'horizontalRecyclerView'", RecyclerView.class);
    target.linearLayoutBack = Utils.findRequiredViewAsType(source, R.id.linearLayoutTechDataDetails, "field 'linearLayoutBack'", LinearLayout.class);
    // The element with this id must be a LinearLayout, because that is the type the lookup checks
    // against.
    target.toolbarTechDataDetailsPage = Utils.findRequiredViewAsType(source, R.id.toolbarTechDateDetailsPage, "field 'toolbarTechDataDetailsPage'", LinearLayout.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.activity_tech_zoom_rl_video, "field 'rlVideo'", RelativeLayout.class);
    // The video player view and its close button are bound together with their container, so the
    // layout must contain all three even when no video is shown.
    target.videoExoPlayerView = Utils.findRequiredViewAsType(source, R.id.activity_tech_zoom_ExoPlayerView, "field 'videoExoPlayerView'", PlayerView.class);
    target.ivVideoClose = Utils.findRequiredViewAsType(source, R.id.activity_tech_zoom_iv_video_close, "field 'ivVideoClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    TechDataDetailsZoomPage target = this.target;
    // A null target means unbind has already run, so a repeated call fails here instead of
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the page from holding views after unbind; any later use of them by
    // the page will find null.
    target.imageViewBack = null;
    target.textViewCaptionName = null;
    target.viewPager2 = null;
    target.horizontalRecyclerView = null;
    target.linearLayoutBack = null;
    target.toolbarTechDataDetailsPage = null;
    target.rlVideo = null;
    target.videoExoPlayerView = null;
    target.ivVideoClose = null;
  }
}
