/*
 * Finds each of SpeakerDetailFragment's views in the inflated layout, casts it to the field's type
 * and assigns it, then attaches the menu click handler. The binding keeps the fragment and the
 * menu view so that unbind can null every field and detach the handler. A missing id or a view of
 * the wrong type fails in the constructor, and the quoted field description names the field in the
 * error.
 */
package com.misarel.collabtic.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.misarel.collabtic.R;

/** Binds SpeakerDetailFragment's list, back row, menu and dashboard sheet views (its @BindView and @OnClick). */
public class SpeakerDetailFragment_ViewBinding implements Unbinder {
  private SpeakerDetailFragment target;
  /**
   * Kept so unbind can remove the listener it attached.
   */
  private View menuClickView;

  public SpeakerDetailFragment_ViewBinding(final SpeakerDetailFragment target, View source) {
    this.target = target;

    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayoutBackButtonSpeakerDetail, "field 'linearLayout'", LinearLayout.class);
    // Found as a plain View first because it serves both as the ivMenu field and as the click
    // source.
    View view = Utils.findRequiredView(source, R.id.speaker_detail_iv_menu, "field 'ivMenu' and method 'onClick'");
    target.ivMenu = Utils.castView(view, R.id.speaker_detail_iv_menu, "field 'ivMenu'", ImageView.class);
    menuClickView = view;
    // The debouncing listener turns rapid repeated taps into one onClick, and castParam hands the
    // tapped view over as an ImageView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(Utils.castParam(clicked, "doClick", 0, "onClick", 0, ImageView.class));
      }
    });
    target.llDim = Utils.findRequiredViewAsType(source, R.id.frag_speaker_det_llDim, "field 'llDim'", LinearLayout.class);
    target.recyclerViewItemViews = Utils.findRequiredViewAsType(source, R.id.recyclerview_Speaker_Detail, "field 'recyclerViewItemViews'", RecyclerView.class);
    // This field takes the sheet's root as a plain View, so no cast is checked.
    target.llBottomSheetAnnounceDashboard = Utils.findRequiredView(source, R.id.bottom_sheet_announcement_ll_main, "field 'llBottomSheetAnnounceDashboard'");
    target.ivAnnounceDashboardClose = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_announcement_iv_close, "field 'ivAnnounceDashboardClose'", ImageView.class);
    target.etAnnounceSearch = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_announcement_et_search, "field 'etAnnounceSearch'", AppCompatEditText.class);
    target.tvAnnounceDashboardTitle = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_announcement_tv_title, "field 'tvAnnounceDashboardTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_announcement_tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_announcement_viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SpeakerDetailFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout = null;
    target.ivMenu = null;
    target.llDim = null;
    target.recyclerViewItemViews = null;
    target.llBottomSheetAnnounceDashboard = null;
    target.ivAnnounceDashboardClose = null;
    target.etAnnounceSearch = null;
    target.tvAnnounceDashboardTitle = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listener also drops its reference to the fragment.
    menuClickView.setOnClickListener(null);
    menuClickView = null;
  }
}
