/*
 * Looks up each view of an AttachmentActivity2 screen under a root view and stores it in the
 * matching field of the activity. The work is done once in the constructor and undone once in
 * unbind, which clears the same fields in the same order. The single-argument constructor uses the
 * window's decor view as the root, so the content view has to be set before it runs.
 */
package com.misarel.collabtic.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misarel.collabtic.R;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;
import com.misarel.collabtic.view.customview.EditViewAvenirRoman;
import com.google.android.exoplayer2.ui.PlayerView;

public class AttachmentActivity2_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and reset to null by unbind; null is what marks the bindings as
   * cleared.
   */
  private AttachmentActivity2 target;

  public AttachmentActivity2_ViewBinding(AttachmentActivity2 target) {
    // The decor view holds the whole window, so a lookup from it can reach every view in the
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public AttachmentActivity2_ViewBinding(AttachmentActivity2 target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under the source or if the view is of another type;
    // the quoted text names the field in that error.
    target.ivCancel = Utils.findRequiredViewAsType(source, 2131365585, "field 'ivCancel'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, 2131365590, "field 'tvTitle'", MyTextView_Roboto_Regular.class);
    target.ivUpload = Utils.findRequiredViewAsType(source, 2131365586, "field 'ivUpload'", ImageView.class);
    target.ivThumbnail = Utils.findRequiredViewAsType(source, R.id.attachment2_iv_thumbnail, "field 'ivThumbnail'", ImageView.class);
    target.etCaption = Utils.findRequiredViewAsType(source, R.id.attachment2_et_caption, "field 'etCaption'", EditViewAvenirRoman.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.attachment2_rl_video, "field 'rlVideo'", RelativeLayout.class);
    // Binds the player view to a field only; its player is not set up here.
    target.videoExoPlayerView = Utils.findRequiredViewAsType(source, R.id.attachment2_ExoPlayerView, "field 'videoExoPlayerView'", PlayerView.class);
    target.ivAudioPlayIcon = Utils.findRequiredViewAsType(source, R.id.attachment2_iv_audio_Play_icon, "field 'ivAudioPlayIcon'", ImageView.class);
    target.rlLink = Utils.findRequiredViewAsType(source, R.id.attachment2_rl_link, "field 'rlLink'", RelativeLayout.class);
    target.etLink = Utils.findRequiredViewAsType(source, R.id.attachment2_et_link, "field 'etLink'", EditText.class);
    target.rlDoc = Utils.findRequiredViewAsType(source, R.id.attachment2_rl_doc, "field 'rlDoc'", RelativeLayout.class);
    target.ivDoc = Utils.findRequiredViewAsType(source, R.id.attachment2_iv_doc, "field 'ivDoc'", ImageView.class);
    target.tvDoc = Utils.findRequiredViewAsType(source, R.id.attachment2_tv_doc, "field 'tvDoc'", TextView.class);
  }

  @Override
  public void unbind() {
    AttachmentActivity2 target = this.target;
    // A second call to unbind fails here, instead of silently clearing fields that have already
    // been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields so this binding no longer holds the
    // activity.
    this.target = null;

    // Nulling each field stops the activity from keeping views after unbind.
    target.ivCancel = null;
    target.tvTitle = null;
    target.ivUpload = null;
    target.ivThumbnail = null;
    target.etCaption = null;
    target.rlVideo = null;
    target.videoExoPlayerView = null;
    target.ivAudioPlayIcon = null;
    target.rlLink = null;
    target.etLink = null;
    target.rlDoc = null;
    target.ivDoc = null;
    target.tvDoc = null;
  }
}
