/*
 * Connects a MultiPickAdapter row holder to its views. The constructor finds the image, the
 * selection marker and the container in the row by id and stores them in the holder's fields, and
 * unbind clears them.
 */
package com.misarel.collabtic.view.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misarel.collabtic.R;

public class MultiPickAdapter$VerticalItemHolder_ViewBinding implements Unbinder {
  private MultiPickAdapter.VerticalItemHolder target;

  public MultiPickAdapter$VerticalItemHolder_ViewBinding(MultiPickAdapter.VerticalItemHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name goes into the message.
    target.imgQueue = Utils.findRequiredViewAsType(source, R.id.multi_pick_item_imgQueue, "field 'imgQueue'", ImageView.class);
    target.imgQueueMultiSelected = Utils.findRequiredViewAsType(source, R.id.multi_pick_item_imgQueueMultiSelected, "field 'imgQueueMultiSelected'", ImageView.class);
    target.container = Utils.findRequiredView(source, R.id.multi_pick_item_container, "field 'container'");
  }

  @Override
  public void unbind() {
    MultiPickAdapter.VerticalItemHolder target = this.target;
    // A second unbind throws, since target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgQueue = null;
    target.imgQueueMultiSelected = null;
    target.container = null;
  }
}
