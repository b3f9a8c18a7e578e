/*
 * Binds MainActivity's coordinator layout, bottom bar and divider view, and nulls them on unbind.
 * With the one-argument constructor the lookup runs against the window decor view.
 */
package com.misarel.collabtic.view.activity;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misarel.collabtic.R;
import com.roughike.bottombar.BottomBar;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required; a missing id or wrong view type throws here, not on first use.
   */
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.activity_main_CoordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.bottombar = Utils.findRequiredViewAsType(source, R.id.bottombar, "field 'bottombar'", BottomBar.class);
    // Plain View lookup with no type check, since viewLine is used as a generic view.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  /**
   * Clears target first, so a second unbind throws IllegalStateException instead of nulling twice.
   */
  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinatorLayout = null;
    target.bottombar = null;
    target.viewLine = null;
  }
}
