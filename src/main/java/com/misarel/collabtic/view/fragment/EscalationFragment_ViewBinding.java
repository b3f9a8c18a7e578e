/*
 * Looks up the six views of the escalation layout by id, assigns them to the fragment's fields,
 * and clears them again in unbind. No listeners are attached here, because EscalationFragment sets
 * its own in listeners().
 */
package com.misarel.collabtic.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misarel.collabtic.R;

public class EscalationFragment_ViewBinding implements Unbinder {
  private EscalationFragment target;

  /**
   * Every id must be present in source with a matching type, or Utils throws with the quoted field
   * name. Fields assigned before the failing lookup remain set.
   */
  public EscalationFragment_ViewBinding(EscalationFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.escalations_tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.escalations_tvMsg, "field 'tvMsg'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.escalations_ivBack, "field 'ivBack'", ImageView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.escalations_iv_menu, "field 'ivMenu'", ImageView.class);
    target.lvEscalations = Utils.findRequiredViewAsType(source, R.id.escalations_lv, "field 'lvEscalations'", ListView.class);
    target.rvEscalations = Utils.findRequiredViewAsType(source, R.id.escalations_rv, "field 'rvEscalations'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EscalationFragment target = this.target;
    // A second unbind call throws. The target is cleared before the fields are nulled, so the
    // cleared state is recorded from the start.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMsg = null;
    target.ivBack = null;
    target.ivMenu = null;
    target.lvEscalations = null;
    target.rvEscalations = null;
  }
}
