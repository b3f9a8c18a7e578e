/*
 * Binds MultiPickActivity's grid, empty-state image and OK button to their layout ids, and clears
 * them on unbind. The one-argument constructor searches the activity's decor view.
 */
package com.misarel.collabtic.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misarel.collabtic.R;

public class MultiPickActivity_ViewBinding implements Unbinder {
  private MultiPickActivity target;

  public MultiPickActivity_ViewBinding(MultiPickActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Required lookups: a missing id or a view of the wrong class throws at bind time.
   */
  public MultiPickActivity_ViewBinding(MultiPickActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.multi_pick_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.imgNoMedia = Utils.findRequiredViewAsType(source, R.id.multi_pick_imgNoMedia, "field 'imgNoMedia'", ImageView.class);
    target.btnGalleryOk = Utils.findRequiredViewAsType(source, R.id.multi_pick_btnGalleryOk, "field 'btnGalleryOk'", Button.class);
  }

  /**
   * The target is read and cleared before the fields are nulled, so calling unbind twice throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    MultiPickActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.imgNoMedia = null;
    target.btnGalleryOk = null;
  }
}
