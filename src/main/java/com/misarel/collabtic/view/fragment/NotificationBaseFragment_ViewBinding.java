/*
 * ButterKnife binding for NotificationBaseFragment. The constructor finds the required
 * RecyclerView in the inflated view and stores it in the fragment. unbind clears that field and
 * this binder's target.
 */
package com.misarel.collabtic.view.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misarel.collabtic.R;

public class NotificationBaseFragment_ViewBinding implements Unbinder {
  private NotificationBaseFragment target;

  @UiThread
  public NotificationBaseFragment_ViewBinding(NotificationBaseFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.frag_notification_base_rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NotificationBaseFragment target = this.target;
    // target is already null after an earlier unbind, so a second call throws and each binding is
    // released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
