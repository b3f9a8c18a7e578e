/*
 * Connects each view field of NewThreadStep1Activity to its widget, looked up by resource id, and
 * clears those fields again. The one-argument constructor searches the activity window's decor
 * view, so the activity must be bound only after its content view is set; the two-argument form
 * searches any given root view. unbind nulls every field and the stored target, and a second
 * unbind throws, so each binding can be cleared exactly once.
 */
package com.misarel.collabtic.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misarel.collabtic.R;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;

/** Binds NewThreadStep1Activity's step layout and its included workstream dialog views (its @BindView). */
public class NewThreadStep1Activity_ViewBinding implements Unbinder {
  /**
   * This is set from construction until unbind, and its null value is the only marker that the
   * bindings have been cleared.
   */
  private NewThreadStep1Activity target;

  public NewThreadStep1Activity_ViewBinding(NewThreadStep1Activity target) {
    // The decor view is the root of the whole window, so views from included layouts, such as the
    // workstream dialog ids below, are found as well.
    this(target, target.getWindow().getDecorView());
  }

  public NewThreadStep1Activity_ViewBinding(NewThreadStep1Activity target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the field if the id is missing or the view is not
    // of the given class. Field and id names need not match: linearLayoutBack is bound to
    // R.id.linearLayoutLevelOne and tvDialogTitle to R.id.tvSelectWorkstreamLabel.
    target.linearLayoutBack = Utils.findRequiredViewAsType(source, R.id.linearLayoutLevelOne, "field 'linearLayoutBack'", LinearLayout.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnNext'", Button.class);
    target.llWorkstream = Utils.findRequiredViewAsType(source, R.id.new_thread_1_rl_workstream, "field 'llWorkstream'", LinearLayout.class);
    target.llNewThreadOrFix = Utils.findRequiredViewAsType(source, R.id.new_thread_1_ll_thread_or_fix, "field 'llNewThreadOrFix'", LinearLayout.class);
    target.llNewThreadOrFixMain_Dialog = Utils.findRequiredViewAsType(source, R.id.dialog_new_thread2_ll_main, "field 'llNewThreadOrFixMain_Dialog'", LinearLayout.class);
    target.ivFix = Utils.findRequiredViewAsType(source, R.id.dialog_new2_iv_fix, "field 'ivFix'", ImageView.class);
    target.ivThread = Utils.findRequiredViewAsType(source, R.id.dialog_new2_iv_thread, "field 'ivThread'", ImageView.class);
    target.tvThreadInfo = Utils.findRequiredViewAsType(source, R.id.dialog_new2_tv_thread_info, "field 'tvThreadInfo'", MyTextView_Roboto_Regular.class);
    target.tvFixInfo = Utils.findRequiredViewAsType(source, R.id.dialog_new2_tv_fix_info, "field 'tvFixInfo'", MyTextView_Roboto_Regular.class);
    target.rlDialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_new_thread2_rl_title, "field 'rlDialogTitle'", RelativeLayout.class);
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tvSelectWorkstreamLabel, "field 'tvDialogTitle'", MyTextView_Roboto_Regular.class);
    target.gridviewDialogWorkstream = Utils.findRequiredViewAsType(source, R.id.gvWorkstreamSelection, "field 'gridviewDialogWorkstream'", GridView.class);
    // viewDialogLine and include keep the plain View type, so for these two only the presence of
    // the id is checked, not the class.
    target.viewDialogLine = Utils.findRequiredView(source, R.id.dialog_new_thread2_view_line, "field 'viewDialogLine'");
    target.tvDialogOr = Utils.findRequiredViewAsType(source, R.id.dialog_new_thread2_tv_or, "field 'tvDialogOr'", MyTextView_Roboto_Regular.class);
    target.include = Utils.findRequiredView(source, R.id.include, "field 'include'");
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
    target.llSharedFix = Utils.findRequiredViewAsType(source, R.id.llShareAFix, "field 'llSharedFix'", LinearLayout.class);
    target.llNewThread = Utils.findRequiredViewAsType(source, R.id.llPostAThread, "field 'llNewThread'", LinearLayout.class);
    target.toolbarHeader = Utils.findRequiredViewAsType(source, R.id.toolbar_header, "field 'toolbarHeader'", TextView.class);
    target.imageViewBack = Utils.findRequiredViewAsType(source, R.id.iv_create_page_back, "field 'imageViewBack'", ImageView.class);
    target.recyclerViewWorkstream = Utils.findRequiredViewAsType(source, R.id.new_thread_1_recycler_view_workstream, "field 'recyclerViewWorkstream'", RecyclerView.class);
    target.tvSelectWorkstream = Utils.findRequiredViewAsType(source, R.id.tvSelectWorkstream, "field 'tvSelectWorkstream'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    NewThreadStep1Activity target = this.target;
    // Reading the field into a local first lets this check reject a second unbind before anything
    // else is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is dropped before the fields, so this binding no longer keeps the
    // activity reachable.
    this.target = null;

    // Nulling every field lets the views and their window be released even if the activity object
    // lives on after its views are gone.
    target.linearLayoutBack = null;
    target.btnNext = null;
    target.llWorkstream = null;
    target.llNewThreadOrFix = null;
    target.llNewThreadOrFixMain_Dialog = null;
    target.ivFix = null;
    target.ivThread = null;
    target.tvThreadInfo = null;
    target.tvFixInfo = null;
    target.rlDialogTitle = null;
    target.tvDialogTitle = null;
    target.gridviewDialogWorkstream = null;
    target.viewDialogLine = null;
    target.tvDialogOr = null;
    target.include = null;
    target.gridview = null;
    target.llSharedFix = null;
    target.llNewThread = null;
    target.toolbarHeader = null;
    target.imageViewBack = null;
    target.recyclerViewWorkstream = null;
    target.tvSelectWorkstream = null;
    target.tvTitle = null;
  }
}
