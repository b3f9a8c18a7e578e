/*
 * Fills the three view fields of a BarCodeScanActivity from a view tree and clears them on unbind.
 * The one-argument constructor searches the activity's window decor view. Each lookup in the
 * second constructor is required, so a missing or wrongly typed view fails at bind time.
 */
package com.misarel.collabtic.view.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misarel.collabtic.R;

public class BarCodeScanActivity_ViewBinding implements Unbinder {
  private BarCodeScanActivity target;

  public BarCodeScanActivity_ViewBinding(BarCodeScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BarCodeScanActivity_ViewBinding(BarCodeScanActivity target, View source) {
    this.target = target;

    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.bar_code_iv_close, "field 'ivClose'", ImageView.class);
    target.buttonflash = Utils.findRequiredViewAsType(source, R.id.buttonFlashLight, "field 'buttonflash'", Button.class);
  }

  /**
   * Works only once: the first call clears the target, so a second call throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    BarCodeScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surfaceView = null;
    target.ivClose = null;
    target.buttonflash = null;
  }
}
