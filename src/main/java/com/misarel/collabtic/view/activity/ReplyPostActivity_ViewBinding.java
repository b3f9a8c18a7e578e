/*
 * Binds ReplyPostActivity's views and event handlers with ButterKnife. The constructor finds each
 * view in the source hierarchy, stores it in the activity's fields, and attaches listeners that
 * forward touches and clicks to the activity's onTouch, replyClick and onClickLinearLayout
 * methods. Views that carry listeners are also kept in this object's own fields, so unbind can
 * detach those listeners and then clear every reference. unbind may run only once after
 * construction; a second call throws.
 */
package com.misarel.collabtic.view.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misarel.collabtic.R;

public class ReplyPostActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, and a null value is how unbind knows the bindings are already gone.
   */
  private ReplyPostActivity target;

  private View viewEditTextDescription;

  private View viewTextViewPost;

  private View viewAttachment;

  private View viewPost;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public ReplyPostActivity_ViewBinding(ReplyPostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReplyPostActivity_ViewBinding(final ReplyPostActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbarReplyPost, "field 'toolbar'", Toolbar.class);
    target.imageViewBack = Utils.findRequiredViewAsType(source, R.id.iv_reply_post_page_back, "field 'imageViewBack'", ImageView.class);
    // Required lookups stop construction with an exception that names the field if the id is
    // missing or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.editText_Reply_Description, "field 'editTextDescription' and method 'onTouch'");
    target.editTextDescription = Utils.castView(view, R.id.editText_Reply_Description, "field 'editTextDescription'", EditText.class);
    viewEditTextDescription = view;
    // Whatever the activity's onTouch returns decides whether the touch is consumed, so it can
    // block or pass on the EditText's own handling.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewReplyPost, "field 'textViewPost' and method 'replyClick'");
    target.textViewPost = Utils.castView(view, R.id.textViewReplyPost, "field 'textViewPost'", TextView.class);
    viewTextViewPost = view;
    // The debouncing listener drops rapid repeat clicks, so one quick double tap runs replyClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.replyClick();
      }
    });
    target.tvAttachBadge = Utils.findRequiredViewAsType(source, R.id.reply_post_tv_badge, "field 'tvAttachBadge'", TextView.class);
    // This view is optional because findViewById may return null when the layout lacks the id;
    // then no listener is attached and viewAttachment stays null.
    view = source.findViewById(R.id.reply_post_ll_attachment);
    if (view != null) {
      viewAttachment = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // castParam hands the clicked view to the activity as a LinearLayout, and both
          // containers share this handler, so the handler can only tell them apart by the view it
          // receives.
          target.onClickLinearLayout(Utils.<LinearLayout>castParam(v, "doClick", 0, "onClickLinearLayout", 0, LinearLayout.class));
        }
      });
    }
    view = source.findViewById(R.id.reply_post_ll_post);
    if (view != null) {
      viewPost = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClickLinearLayout(Utils.<LinearLayout>castParam(v, "doClick", 0, "onClickLinearLayout", 0, LinearLayout.class));
        }
      });
    }
  }

  @Override
  public void unbind() {
    ReplyPostActivity target = this.target;
    // Guards against a double unbind, which would otherwise clear listeners on views the activity
    // may no longer own.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.imageViewBack = null;
    target.editTextDescription = null;
    target.textViewPost = null;
    target.tvAttachBadge = null;

    // The touch and click views always exist after construction, so they are detached without a
    // null check.
    viewEditTextDescription.setOnTouchListener(null);
    viewEditTextDescription = null;
    viewTextViewPost.setOnClickListener(null);
    viewTextViewPost = null;
    // These null checks match the optional lookups, so unbind works on layouts that lack the
    // attachment or post container.
    if (viewAttachment != null) {
      viewAttachment.setOnClickListener(null);
      viewAttachment = null;
    }
    if (viewPost != null) {
      viewPost.setOnClickListener(null);
      viewPost = null;
    }
  }
}
