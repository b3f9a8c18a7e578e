/*
 * Butter Knife view binding for VideoChatActivity. The constructor looks up each view by resource
 * id under a source view and assigns it to the matching activity field, and unbind() clears those
 * fields again. Each lookup uses findRequiredView or findRequiredViewAsType, which throw if the
 * view is missing or has the wrong class, and the quoted field description names the failing field
 * in that error. The one-argument constructor searches the window's decor view, so the layout must
 * already be set. unbind() works only once, because it clears the target before anything else.
 */
package com.misarel.collabtic.vonage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misarel.collabtic.R;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Medium;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;
import com.opentok.accelerator.annotation.AnnotationsToolbar;

public class VideoChatActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); non-null means the bindings are still live.
   */
  private VideoChatActivity target;

  /**
   * Binds against the whole window content, so every id below must be somewhere in the activity's
   * current view hierarchy.
   */
  public VideoChatActivity_ViewBinding(VideoChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source can be any view that contains these ids, such as an inflated root. The activity
   * only receives references to the views found there.
   */
  public VideoChatActivity_ViewBinding(VideoChatActivity target, View source) {
    this.target = target;

    // Subscriber tile: the audio toggle, the placeholder image and the container that holds the
    // remote stream.
    target.toggleAudioSubscriber = Utils.findRequiredViewAsType(source, R.id.video_chat_toggleAudioSubscriber0, "field 'toggleAudioSubscriber'", ToggleButton.class);
    target.ivThumbnailSub = Utils.findRequiredViewAsType(source, R.id.video_chat_ivEmpty0, "field 'ivThumbnailSub'", ImageView.class);
    target.rlSubscriberStream = Utils.findRequiredViewAsType(source, R.id.video_chat_subscriberview0, "field 'rlSubscriberStream'", RelativeLayout.class);
    // Each view is bound as a concrete class, so if a widget's class changes in the layout,
    // binding fails here rather than at first use.
    target.rlControls = Utils.findRequiredViewAsType(source, R.id.video_chat_rl_controls, "field 'rlControls'", RelativeLayout.class);
    target.rlScreenShareContainer = Utils.findRequiredViewAsType(source, R.id.video_chat_rl_screenShareContainer, "field 'rlScreenShareContainer'", RelativeLayout.class);
    target.ivSwapCamera = Utils.findRequiredViewAsType(source, R.id.video_chat_iv_SwapCamera, "field 'ivSwapCamera'", ImageView.class);
    target.toggleAudio = Utils.findRequiredViewAsType(source, R.id.video_chat_toggleAudio, "field 'toggleAudio'", ToggleButton.class);
    target.toggleVideo = Utils.findRequiredViewAsType(source, R.id.video_chat_toggleVideo, "field 'toggleVideo'", ToggleButton.class);
    target.ivScreenSharing = Utils.findRequiredViewAsType(source, R.id.video_chat_iv_ScreenSharing, "field 'ivScreenSharing'", ImageView.class);
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.video_chat_iv_cancel, "field 'ivCancel'", ImageView.class);
    // The toolbar must be an AnnotationsToolbar, or a subclass of it, in the layout, or the type
    // check fails.
    target.annotationsToolbar = Utils.findRequiredViewAsType(source, R.id.video_chat_annotationsBar, "field 'annotationsToolbar'", AnnotationsToolbar.class);
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.video_chat_ll_menu, "field 'llMenu'", LinearLayout.class);
    target.ivMinimize = Utils.findRequiredViewAsType(source, R.id.video_chat_iv_minimize, "field 'ivMinimize'", ImageView.class);
    target.ivAnnotationMenu = Utils.findRequiredViewAsType(source, R.id.video_chat_iv_annotation_menu, "field 'ivAnnotationMenu'", ImageView.class);
    target.ivAddUser = Utils.findRequiredViewAsType(source, R.id.video_chat_iv_add_user, "field 'ivAddUser'", ImageView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.video_chat_iv_menu, "field 'ivMenu'", ImageView.class);
    target.llDialog = Utils.findRequiredViewAsType(source, R.id.video_chat_ll_dialog, "field 'llDialog'", LinearLayout.class);
    // These dialog_call_ ids are searched under the same source, so the call dialog views must be
    // part of the activity's layout.
    target.rlRejoin = Utils.findRequiredViewAsType(source, R.id.dialog_call_rl_rejoin, "field 'rlRejoin'", RelativeLayout.class);
    target.rlExit = Utils.findRequiredViewAsType(source, R.id.dialog_call_rl_exit, "field 'rlExit'", RelativeLayout.class);
    target.rlEnd = Utils.findRequiredViewAsType(source, R.id.dialog_call_rl_end, "field 'rlEnd'", RelativeLayout.class);
    target.ivGroupIcon = Utils.findRequiredViewAsType(source, R.id.dialog_call_iv_icon, "field 'ivGroupIcon'", ImageView.class);
    // All three info views must use the custom Roboto Regular text view class; a plain TextView in
    // the layout would fail the type check.
    target.tvInfo1 = Utils.findRequiredViewAsType(source, R.id.dialog_call_tv_info1, "field 'tvInfo1'", MyTextView_Roboto_Regular.class);
    target.tvInfo2 = Utils.findRequiredViewAsType(source, R.id.dialog_call_tv_info2, "field 'tvInfo2'", MyTextView_Roboto_Regular.class);
    target.tvInfo3 = Utils.findRequiredViewAsType(source, R.id.dialog_call_tv_info3, "field 'tvInfo3'", MyTextView_Roboto_Regular.class);
    target.rlPublisher = Utils.findRequiredViewAsType(source, R.id.video_chat_rl_publisher, "field 'rlPublisher'", RelativeLayout.class);
    target.ivFullScreen = Utils.findRequiredViewAsType(source, R.id.video_chat_iv_fullScreen, "field 'ivFullScreen'", ImageView.class);
    target.ivFullScreenExit = Utils.findRequiredViewAsType(source, R.id.video_chat_iv_fullScreenExit, "field 'ivFullScreenExit'", ImageView.class);
    target.ivPublisherThumb = Utils.findRequiredViewAsType(source, R.id.video_chat_publisher_iv_thumbnail, "field 'ivPublisherThumb'", ImageView.class);
    target.tvPublisher = Utils.findRequiredViewAsType(source, R.id.video_chat_tvNamePublisher, "field 'tvPublisher'", MyTextView_Roboto_Regular.class);
    target.tbPublisher = Utils.findRequiredViewAsType(source, R.id.video_chat_tb_publisher, "field 'tbPublisher'", ToggleButton.class);
    // The only lookup with no type check, because viewPublisher is held as a plain View and any
    // widget class is accepted.
    target.viewPublisher = Utils.findRequiredView(source, R.id.video_chat_view_publisher, "field 'viewPublisher'");
    target.rlIncomingView = Utils.findRequiredViewAsType(source, R.id.video_chat_rl_incoming, "field 'rlIncomingView'", RelativeLayout.class);
    target.ivGroupType = Utils.findRequiredViewAsType(source, R.id.video_chat_incoming_iv_group_type, "field 'ivGroupType'", ImageView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.video_chat_incoming_tv_group_name, "field 'tvGroupName'", MyTextView_Roboto_Medium.class);
    target.ivDecline = Utils.findRequiredViewAsType(source, R.id.video_chat_incoming_iv_decline, "field 'ivDecline'", ImageView.class);
    // Last binding. A new bound field needs a lookup here and a matching null assignment in
    // unbind().
    target.ivAnswer = Utils.findRequiredViewAsType(source, R.id.video_chat_incoming_iv_answer, "field 'ivAnswer'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local first, so the activity can still be reached after the field is
    // cleared.
    VideoChatActivity target = this.target;
    // A second call finds the field already null and throws, so unbind() is single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity no longer holds its views. After this, any code
    // that reads one of these fields gets null.
    target.toggleAudioSubscriber = null;
    target.ivThumbnailSub = null;
    target.rlSubscriberStream = null;
    target.rlControls = null;
    target.rlScreenShareContainer = null;
    target.ivSwapCamera = null;
    target.toggleAudio = null;
    target.toggleVideo = null;
    target.ivScreenSharing = null;
    target.ivCancel = null;
    target.annotationsToolbar = null;
    target.llMenu = null;
    target.ivMinimize = null;
    target.ivAnnotationMenu = null;
    target.ivAddUser = null;
    target.ivMenu = null;
    target.llDialog = null;
    target.rlRejoin = null;
    target.rlExit = null;
    target.rlEnd = null;
    target.ivGroupIcon = null;
    target.tvInfo1 = null;
    target.tvInfo2 = null;
    target.tvInfo3 = null;
    target.rlPublisher = null;
    target.ivFullScreen = null;
    target.ivFullScreenExit = null;
    target.ivPublisherThumb = null;
    target.tvPublisher = null;
    target.tbPublisher = null;
    target.viewPublisher = null;
    target.rlIncomingView = null;
    target.ivGroupType = null;
    target.tvGroupName = null;
    target.ivDecline = null;
    target.ivAnswer = null;
  }
}
