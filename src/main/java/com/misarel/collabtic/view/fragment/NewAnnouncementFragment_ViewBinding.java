/*
 * Connects NewAnnouncementFragment's toolbar, workstream list, title and description editors,
 * auto-expire controls and attachment badge to views in the supplied root. It also routes touches
 * on both text editors to the fragment's onTouch. The constructor fills the fields and installs
 * the listeners, and unbind reverses both: it nulls the fields, then removes the listeners from
 * the two views it kept. edTitleView and edDescriptionView are held only so unbind can detach
 * those listeners, so they must stay set until unbind runs once.
 */
package com.misarel.collabtic.view.fragment;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misarel.collabtic.R;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;

public class NewAnnouncementFragment_ViewBinding implements Unbinder {
  private NewAnnouncementFragment target;

  /**
   * Raw title editor view, kept so unbind can remove its touch listener after the fragment's own
   * field is cleared.
   */
  private View edTitleView;
  private View edDescriptionView;

  public NewAnnouncementFragment_ViewBinding(final NewAnnouncementFragment target, View source) {
    this.target = target;

    // Scratch reference reused for the two views that need both a field and a listener.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_thread_tvTitle, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.toolbar_thread_ivBack, "field 'ivBack'", ImageView.class);
    target.ivPlusClose = Utils.findRequiredViewAsType(source, R.id.toolbar_thread_ivPlus, "field 'ivPlusClose'", ImageView.class);
    target.tvSelectWorkstreamLabel = Utils.findRequiredViewAsType(source, R.id.new_announcement_tvSelectWorkstreamLabel, "field 'tvSelectWorkstreamLabel'", TextView.class);
    target.rvWorkstreamSelection = Utils.findRequiredViewAsType(source, R.id.new_announcement_rv_WorkstreamSelection, "field 'rvWorkstreamSelection'", RecyclerView.class);
    target.rlAttachmentView = Utils.findRequiredViewAsType(source, R.id.new_announcement_rl_attachment_view, "field 'rlAttachmentView'", RelativeLayout.class);
    target.rlPost = Utils.findRequiredViewAsType(source, R.id.new_announcement_rl_post, "field 'rlPost'", RelativeLayout.class);
    // findRequiredView followed by castView, instead of one typed lookup, keeps the untyped View
    // for registering the listener. The message names both the field and the method, so a missing
    // id reports both uses.
    view = Utils.findRequiredView(source, R.id.new_announcement_edTitle, "field 'edTitle' and method 'onTouch'");
    target.edTitle = Utils.castView(view, R.id.new_announcement_edTitle, "field 'edTitle'", EditText.class);
    edTitleView = view;
    // The listener returns the fragment's result. If onTouch returns true the event counts as
    // consumed, and the EditText's own touch handling does not run.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touchedView, MotionEvent event) {
        return target.onTouch(touchedView, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_announcement_edDescription, "field 'edDescription' and method 'onTouch'");
    target.edDescription = Utils.castView(view, R.id.new_announcement_edDescription, "field 'edDescription'", EditText.class);
    edDescriptionView = view;
    // Same delegation as for the title editor. One fragment method serves both editors and
    // receives the touched view, so it can tell them apart.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touchedView, MotionEvent event) {
        return target.onTouch(touchedView, event);
      }
    });
    target.tBAutoExpire = Utils.findRequiredViewAsType(source, R.id.new_announcement_switch_auto_expire, "field 'tBAutoExpire'", ToggleButton.class);
    target.btnDatePicker = Utils.findRequiredViewAsType(source, R.id.new_announcement_btn_date_picker, "field 'btnDatePicker'", Button.class);
    target.rlAutoExpireDate = Utils.findRequiredViewAsType(source, R.id.new_announcement_rl_set_date, "field 'rlAutoExpireDate'", RelativeLayout.class);
    target.rbRegular = Utils.findRequiredViewAsType(source, R.id.new_announcement_rbRegular, "field 'rbRegular'", RadioButton.class);
    target.tvSetDate = Utils.findRequiredViewAsType(source, R.id.new_announcement_tv_set_date, "field 'tvSetDate'", MyTextView_Roboto_Regular.class);
    target.tvAttachBadge = Utils.findRequiredViewAsType(source, R.id.new_announcement_tv_badge, "field 'tvAttachBadge'", TextView.class);
  }

  @Override
  public void unbind() {
    NewAnnouncementFragment target = this.target;
    // Stops a double unbind, which would otherwise dereference the listener views that are already
    // null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.ivPlusClose = null;
    target.tvSelectWorkstreamLabel = null;
    target.rvWorkstreamSelection = null;
    target.rlAttachmentView = null;
    target.rlPost = null;
    target.edTitle = null;
    target.edDescription = null;
    target.tBAutoExpire = null;
    target.btnDatePicker = null;
    target.rlAutoExpireDate = null;
    target.rbRegular = null;
    target.tvSetDate = null;
    target.tvAttachBadge = null;

    // Listeners are removed through the saved views rather than target.edTitle, because that field
    // has already been nulled above.
    edTitleView.setOnTouchListener(null);
    edTitleView = null;
    edDescriptionView.setOnTouchListener(null);
    edDescriptionView = null;
  }
}
