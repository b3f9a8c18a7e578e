/*
 * Connects a thread-details fragment to its inflated layout. The constructor looks up each child
 * view by resource id, checks it against the fragment field's type and stores it in that field. It
 * then attaches click and touch listeners that forward to the fragment's handler methods. Views
 * that carry a listener are also kept in this object's own fields so that unbind can detach them
 * later. The constructor must finish before the fragment reads any bound field, and unbind undoes
 * this work once; a second call throws.
 */
package com.misarel.collabtic.view.fragment;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misarel.collabtic.R;
import com.misarel.collabtic.view.customfonts.EditText_Roboto_Regular;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;
import com.misarel.collabtic.view.customview.EditViewAvenirRoman;

/**
 * Implements Unbinder so the owner can drop every bound view reference and listener in a single
 * call.
 */
public class ThreadDetailsFragmentNew_ViewBinding implements Unbinder {
  /**
   * A null target marks the bindings as already cleared; unbind relies on that.
   */
  private ThreadDetailsFragmentNew target;

  /**
   * Views that received listeners, kept here only so unbind can remove those listeners; the four
   * reply-layout fields below stay null when their view is absent from the layout.
   */
  private View viewImageClose;

  private View viewLinkCreate;

  private View viewReplyImage;

  private View viewReplyAudio;

  private View viewReplyVideo;

  private View viewReplyLink;

  private View viewReplyDescription;

  /**
   * Precondition: source must contain every id passed to findRequiredView or
   * findRequiredViewAsType. A missing id or a view of the wrong class throws during construction,
   * with the quoted field or method description in the message, so a layout mismatch fails here
   * rather than later as a null or cast error.
   */
  public ThreadDetailsFragmentNew_ViewBinding(final ThreadDetailsFragmentNew target, View source) {
    this.target = target;

    // Reused scratch reference for each view that also needs a listener.
    View view;
    // Each lookup writes straight into a fragment field, so those fields cannot be private to the
    // fragment class.
    target.drawerImage = Utils.findRequiredViewAsType(source, R.id.drawerImage, "field 'drawerImage'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imgSettings = Utils.findRequiredViewAsType(source, R.id.imgSettings, "field 'imgSettings'", ImageView.class);
    target.rlSimilarThreadCount = Utils.findRequiredViewAsType(source, R.id.thread_details_rl_similar_threads, "field 'rlSimilarThreadCount'", RelativeLayout.class);
    target.tvSimilarThreadCount = Utils.findRequiredViewAsType(source, R.id.thread_details_tv_similar_threads_count, "field 'tvSimilarThreadCount'", MyTextView_Roboto_Regular.class);
    target.recyclerviewShiftMore = Utils.findRequiredViewAsType(source, R.id.recyclerview_shift_more, "field 'recyclerviewShiftMore'", RecyclerView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvEscalatedDate = Utils.findRequiredViewAsType(source, R.id.thread_details_tv_escalated, "field 'tvEscalatedDate'", TextView.class);
    target.linearLayoutReply = Utils.findRequiredViewAsType(source, R.id.nestedScrollViewReply, "field 'linearLayoutReply'", LinearLayout.class);
    target.recyclerViewPost = Utils.findRequiredViewAsType(source, R.id.listViewNonScroll, "field 'recyclerViewPost'", RecyclerView.class);
    target.buttonReplyPost = Utils.findRequiredViewAsType(source, R.id.buttonPostThread, "field 'buttonReplyPost'", Button.class);
    target.editTextDescription = Utils.findRequiredViewAsType(source, R.id.thread_detail_reply_message, "field 'editTextDescription'", EditViewAvenirRoman.class);
    target.rlReplyLayout = Utils.findRequiredViewAsType(source, R.id.thread_detail_rl_reply, "field 'rlReplyLayout'", RelativeLayout.class);
    target.ivReplySend = Utils.findRequiredViewAsType(source, R.id.iv_reply_send, "field 'ivReplySend'", AppCompatImageView.class);
    target.rlReplyAttach = Utils.findRequiredViewAsType(source, R.id.thread_detail_reply_rl_attach, "field 'rlReplyAttach'", RelativeLayout.class);
    target.tvReplyBadge = Utils.findRequiredViewAsType(source, R.id.thread_detail_reply_tv_badge, "field 'tvReplyBadge'", TextView.class);
    target.buttonCloseThread = Utils.findRequiredViewAsType(source, R.id.buttonCloseThread, "field 'buttonCloseThread'", Button.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", Toolbar.class);
    target.linearLayoutHeader = Utils.findRequiredViewAsType(source, R.id.linearLayoutHeader, "field 'linearLayoutHeader'", LinearLayout.class);
    target.linearLayoutBackButton = Utils.findRequiredViewAsType(source, R.id.linearLayoutBackButtonthread_Det, "field 'linearLayoutBackButton'", LinearLayout.class);
    target.textViewTitleView = Utils.findRequiredViewAsType(source, R.id.toolbar_header, "field 'textViewTitleView'", TextView.class);
    // Looked up without a class argument, so the field receives a plain View and no type check is
    // made.
    target.viewEmptyOverlay = Utils.findRequiredView(source, R.id.viewEmptyOverlay, "field 'viewEmptyOverlay'");
    target.viewEmpty2 = Utils.findRequiredView(source, R.id.view_empty_2, "field 'viewEmpty2'");
    target.ivCameraImage = Utils.findRequiredViewAsType(source, R.id.iv_camera_image, "field 'ivCameraImage'", AppCompatImageView.class);
    target.ivCameraVideo = Utils.findRequiredViewAsType(source, R.id.iv_camera_video, "field 'ivCameraVideo'", AppCompatImageView.class);
    target.ivCamera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'ivCamera'", AppCompatImageView.class);
    target.ivAudio = Utils.findRequiredViewAsType(source, R.id.iv_audio, "field 'ivAudio'", AppCompatImageView.class);
    target.ivCloseThread = Utils.findRequiredViewAsType(source, R.id.iv_close_thread, "field 'ivCloseThread'", AppCompatImageView.class);
    // One lookup serves both the field and the click handler, which is why the description names
    // both; castView then checks the type before assigning.
    view = Utils.findRequiredView(source, R.id.imageView_Thread_Detail_Close, "field 'imageView_Close' and method 'onClick'");
    target.imageView_Close = Utils.castView(view, R.id.imageView_Thread_Detail_Close, "field 'imageView_Close'", ImageView.class);
    // Saved so unbind can clear this listener; the listener captures target, so while attached it
    // keeps the fragment reachable from the view.
    viewImageClose = view;
    // A debounced listener drops a click that arrives before the previous debounced click has been
    // re-enabled, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam casts the clicked view to ImageView to match onClick's parameter and throws if
        // it is another class. Because imageViewLinkCreate also reaches this same onClick, the
        // fragment has to tell the two views apart by the argument.
        target.onClick(Utils.castParam(v, "doClick", 0, "onClick", 0, ImageView.class));
      }
    });
    target.linearLayoutOverLap = Utils.findRequiredViewAsType(source, R.id.layoutThreadDetail_Overlap, "field 'linearLayoutOverLap'", LinearLayout.class);
    target.relativeLayoutLink = Utils.findRequiredViewAsType(source, R.id.relativeLayoutLink, "field 'relativeLayoutLink'", RelativeLayout.class);
    target.linearLayoutLink = Utils.findRequiredViewAsType(source, R.id.linearLayoutLink, "field 'linearLayoutLink'", LinearLayout.class);
    target.editTextLinkUrl = Utils.findRequiredViewAsType(source, R.id.editTextLinkUrl, "field 'editTextLinkUrl'", EditText.class);
    // Same pattern as the close image: a bound field plus a debounced click routed to onClick.
    view = Utils.findRequiredView(source, R.id.imageViewLinkCreate, "field 'imageViewLinkCreate' and method 'onClick'");
    target.imageViewLinkCreate = Utils.castView(view, R.id.imageViewLinkCreate, "field 'imageViewLinkCreate'", ImageView.class);
    viewLinkCreate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(Utils.castParam(v, "doClick", 0, "onClick", 0, ImageView.class));
      }
    });
    target.textViewErrorMessage = Utils.findRequiredViewAsType(source, R.id.textViewLinkErrorMessage, "field 'textViewErrorMessage'", TextView.class);
    target.rlThreadDeleted = Utils.findRequiredViewAsType(source, R.id.thread_detail_rl_deleted, "field 'rlThreadDeleted'", RelativeLayout.class);
    target.tvThreadDeleted = Utils.findRequiredViewAsType(source, R.id.thread_detail_tv_thread_deleted, "field 'tvThreadDeleted'", TextView.class);
    target.llDim = Utils.findRequiredViewAsType(source, R.id.llDim, "field 'llDim'", LinearLayout.class);
    // Bound as plain View, like the other container and divider views in this block that carry no
    // cast.
    target.llBottomSheetReopenThread = Utils.findRequiredView(source, R.id.llBottomSheetReopenThread, "field 'llBottomSheetReopenThread'");
    target.tvReopenTitle = Utils.findRequiredViewAsType(source, R.id.tvReopenTitle, "field 'tvReopenTitle'", TextView.class);
    target.ivReopenClose = Utils.findRequiredViewAsType(source, R.id.ivReopenClose, "field 'ivReopenClose'", ImageView.class);
    target.chkNotify = Utils.findRequiredViewAsType(source, R.id.chkNotify, "field 'chkNotify'", CheckBox.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'btnOk'", Button.class);
    target.llBottomSheetThreadDashboard = Utils.findRequiredView(source, R.id.llBottomSheetThreadDashboard, "field 'llBottomSheetThreadDashboard'");
    target.tvThreadDashboardTitle = Utils.findRequiredViewAsType(source, R.id.tvThreadDashboardTitle, "field 'tvThreadDashboardTitle'", TextView.class);
    target.ivThreadDashboardClose = Utils.findRequiredViewAsType(source, R.id.iv_thread_dashboard_close, "field 'ivThreadDashboardClose'", ImageView.class);
    target.tvResolvedBy = Utils.findRequiredViewAsType(source, R.id.tv_resolved_by, "field 'tvResolvedBy'", TextView.class);
    target.viewResolvedBy = Utils.findRequiredView(source, R.id.view_resolved_by, "field 'viewResolvedBy'");
    target.rvResolvedBy = Utils.findRequiredViewAsType(source, R.id.rv_resolved_by, "field 'rvResolvedBy'", RecyclerView.class);
    target.tvContributors = Utils.findRequiredViewAsType(source, R.id.tv_contributors, "field 'tvContributors'", TextView.class);
    target.viewContributors = Utils.findRequiredView(source, R.id.view_contributors, "field 'viewContributors'");
    target.rvContributors = Utils.findRequiredViewAsType(source, R.id.rv_contributors, "field 'rvContributors'", RecyclerView.class);
    target.tvLikes = Utils.findRequiredViewAsType(source, R.id.tv_likes, "field 'tvLikes'", TextView.class);
    target.viewLikes = Utils.findRequiredView(source, R.id.view_likes, "field 'viewLikes'");
    target.rvLikes = Utils.findRequiredViewAsType(source, R.id.rv_likes, "field 'rvLikes'", RecyclerView.class);
    target.tvPins = Utils.findRequiredViewAsType(source, R.id.tv_pins, "field 'tvPins'", TextView.class);
    target.viewPins = Utils.findRequiredView(source, R.id.view_pins, "field 'viewPins'");
    target.rvPins = Utils.findRequiredViewAsType(source, R.id.rv_pins, "field 'rvPins'", RecyclerView.class);
    target.tvViews = Utils.findRequiredViewAsType(source, R.id.tv_views, "field 'tvViews'", TextView.class);
    target.viewViews = Utils.findRequiredView(source, R.id.view_views, "field 'viewViews'");
    target.rvViews = Utils.findRequiredViewAsType(source, R.id.rv_views, "field 'rvViews'", RecyclerView.class);
    target.tvPlusOne = Utils.findRequiredViewAsType(source, R.id.tv_plus_one, "field 'tvPlusOne'", TextView.class);
    target.viewPlusOne = Utils.findRequiredView(source, R.id.view_plus_one, "field 'viewPlusOne'");
    target.rvPlusOne = Utils.findRequiredViewAsType(source, R.id.rv_plus_one, "field 'rvPlusOne'", RecyclerView.class);
    target.viewReminderLayout = Utils.findRequiredView(source, R.id.view_reminder_layout, "field 'viewReminderLayout'");
    target.ivReminderClose = Utils.findRequiredViewAsType(source, R.id.iv_reminder_close, "field 'ivReminderClose'", ImageView.class);
    target.etReminderMsg = Utils.findRequiredViewAsType(source, R.id.et_reminder_msg, "field 'etReminderMsg'", EditText_Roboto_Regular.class);
    target.rlReminderSend = Utils.findRequiredViewAsType(source, R.id.rl_reminder_send, "field 'rlReminderSend'", RelativeLayout.class);
    // The reply attachment layouts are optional: findViewById returns null when the id is absent
    // from this layout. In that case no listener and no stored reference are set, which is why
    // unbind checks these four for null.
    view = source.findViewById(R.id.linearLayout_Reply_Image);
    if (view != null) {
      viewReplyImage = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // All four reply layouts share onClickLinearLayout, which receives the clicked
          // LinearLayout and must decide from it which attachment was chosen.
          target.onClickLinearLayout(Utils.castParam(v, "doClick", 0, "onClickLinearLayout", 0, LinearLayout.class));
        }
      });
    }
    // Note the order: video is looked up before audio, but each result goes into its own field, so
    // the order has no effect on behaviour.
    view = source.findViewById(R.id.linearLayout_Reply_Video);
    if (view != null) {
      viewReplyVideo = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClickLinearLayout(Utils.castParam(v, "doClick", 0, "onClickLinearLayout", 0, LinearLayout.class));
        }
      });
    }
    view = source.findViewById(R.id.linearLayout_Reply_Audio);
    if (view != null) {
      viewReplyAudio = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClickLinearLayout(Utils.castParam(v, "doClick", 0, "onClickLinearLayout", 0, LinearLayout.class));
        }
      });
    }
    view = source.findViewById(R.id.linearLayout_Reply_Link);
    if (view != null) {
      viewReplyLink = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClickLinearLayout(Utils.castParam(v, "doClick", 0, "onClickLinearLayout", 0, LinearLayout.class));
        }
      });
    }
    // A required lookup, but with no fragment field: the view is kept only in viewReplyDescription
    // to carry the touch listener.
    view = Utils.findRequiredView(source, R.id.editText_Thread_Reply_Description, "method 'onTouch'");
    viewReplyDescription = view;
    // Unlike the click handlers this is not debounced; every touch event reaches the fragment.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // Returning the fragment's result decides whether the view still handles the event itself.
        // True consumes it, so the view's own touch handling is skipped; false lets normal
        // handling such as focus and cursor placement run.
        return target.onTouch(v, event);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local first because the field is cleared right away, which makes any later call
    // fail the null check below.
    ThreadDetailsFragmentNew target = this.target;
    // unbind is single-use: the second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field and listener cleanup, so the guard above already holds if anything
    // below throws.
    this.target = null;

    // Nulling the fragment's fields drops its references to the view tree; fragment code that
    // reads them after unbind gets null.
    target.drawerImage = null;
    target.toolbar = null;
    target.imgSettings = null;
    target.rlSimilarThreadCount = null;
    target.tvSimilarThreadCount = null;
    target.recyclerviewShiftMore = null;
    target.toolbarTitle = null;
    target.tvEscalatedDate = null;
    target.linearLayoutReply = null;
    target.recyclerViewPost = null;
    target.buttonReplyPost = null;
    target.editTextDescription = null;
    target.rlReplyLayout = null;
    target.ivReplySend = null;
    target.rlReplyAttach = null;
    target.tvReplyBadge = null;
    target.buttonCloseThread = null;
    target.appBarLayout = null;
    target.linearLayoutHeader = null;
    target.linearLayoutBackButton = null;
    target.textViewTitleView = null;
    target.viewEmptyOverlay = null;
    target.viewEmpty2 = null;
    target.ivCameraImage = null;
    target.ivCameraVideo = null;
    target.ivCamera = null;
    target.ivAudio = null;
    target.ivCloseThread = null;
    target.imageView_Close = null;
    target.linearLayoutOverLap = null;
    target.relativeLayoutLink = null;
    target.linearLayoutLink = null;
    target.editTextLinkUrl = null;
    target.imageViewLinkCreate = null;
    target.textViewErrorMessage = null;
    target.rlThreadDeleted = null;
    target.tvThreadDeleted = null;
    target.llDim = null;
    target.llBottomSheetReopenThread = null;
    target.tvReopenTitle = null;
    target.ivReopenClose = null;
    target.chkNotify = null;
    target.btnOk = null;
    target.llBottomSheetThreadDashboard = null;
    target.tvThreadDashboardTitle = null;
    target.ivThreadDashboardClose = null;
    target.tvResolvedBy = null;
    target.viewResolvedBy = null;
    target.rvResolvedBy = null;
    target.tvContributors = null;
    target.viewContributors = null;
    target.rvContributors = null;
    target.tvLikes = null;
    target.viewLikes = null;
    target.rvLikes = null;
    target.tvPins = null;
    target.viewPins = null;
    target.rvPins = null;
    target.tvViews = null;
    target.viewViews = null;
    target.rvViews = null;
    target.tvPlusOne = null;
    target.viewPlusOne = null;
    target.rvPlusOne = null;
    target.viewReminderLayout = null;
    target.ivReminderClose = null;
    target.etReminderMsg = null;
    target.rlReminderSend = null;

    // The three required listener views are non-null whenever construction succeeded, so they are
    // detached without a check.
    viewImageClose.setOnClickListener(null);
    viewImageClose = null;
    viewLinkCreate.setOnClickListener(null);
    viewLinkCreate = null;
    // The optional views are checked because they stay null when the layout lacks their id.
    if (viewReplyImage != null) {
      viewReplyImage.setOnClickListener(null);
      viewReplyImage = null;
    }
    if (viewReplyVideo != null) {
      viewReplyVideo.setOnClickListener(null);
      viewReplyVideo = null;
    }
    if (viewReplyAudio != null) {
      viewReplyAudio.setOnClickListener(null);
      viewReplyAudio = null;
    }
    if (viewReplyLink != null) {
      viewReplyLink.setOnClickListener(null);
      viewReplyLink = null;
    }
    // Removing the touch listener releases the last view-held reference to the fragment created by
    // this binding.
    viewReplyDescription.setOnTouchListener(null);
    viewReplyDescription = null;
  }
}
