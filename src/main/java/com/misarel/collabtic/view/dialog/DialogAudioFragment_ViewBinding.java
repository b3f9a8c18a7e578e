/*
 * ButterKnife binder for DialogAudioFragment. The constructor finds the timer text and the two
 * image buttons in the inflated layout and writes them into the fragment's fields; unbind nulls
 * them again.
 */
package com.misarel.collabtic.view.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misarel.collabtic.R;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;

public class DialogAudioFragment_ViewBinding implements Unbinder {
  private DialogAudioFragment target;

  public DialogAudioFragment_ViewBinding(DialogAudioFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field, if an id is missing
    // or has another view type.
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.dialog_record_audio_tv_timer, "field 'tvTimer'", MyTextView_Roboto_Regular.class);
    target.ivStartStop = Utils.findRequiredViewAsType(source, R.id.dialog_record_audio_ivStartStop, "field 'ivStartStop'", ImageView.class);
    target.ivPauseResume = Utils.findRequiredViewAsType(source, R.id.dialog_record_audio_ivPauseResume, "field 'ivPauseResume'", ImageView.class);
  }

  @Override
  public void unbind() {
    DialogAudioFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws rather than repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimer = null;
    target.ivStartStop = null;
    target.ivPauseResume = null;
  }
}
