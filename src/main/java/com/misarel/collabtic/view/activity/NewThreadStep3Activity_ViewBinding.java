/*
 * Binds the activity's view fields and event handlers to its inflated layout in the Butter Knife
 * pattern. The constructor looks each id up under a root view, casts it to the declared type,
 * stores it in the activity, and attaches listeners that forward touches to target.onTouch and
 * debounced clicks to onImageViewClick, onClick or onClickLinearLayout. Every view that receives a
 * listener is also kept in a private field so that unbind can detach it later. unbind must run at
 * most once, after construction, and clears every reference the binding made.
 */
package com.misarel.collabtic.view.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misarel.collabtic.R;
import com.misarel.collabtic.view.customfonts.EditText_Roboto_Regular;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Medium;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;
import com.misarel.collabtic.view.customview.NonScrollListView;

public class NewThreadStep3Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private NewThreadStep3Activity target;

  /**
   * Kept only so unbind can remove the listener attached below; views without listeners get no
   * such field because there is nothing to detach.
   */
  private View viewEditTextTitle;

  private View viewImageViewAdd;

  private View viewEditTextErrorCodeDropdown;

  private View viewEditTextDescription;

  private View viewLinearLayoutDifficultyValue;

  private View viewLinearLayoutHours;

  private View viewLinearLayoutMinutes;

  private View viewEditTextFixForProblem;

  private View viewLinearLayoutCreateThread;

  private View viewImageViewCreateLink;

  private View viewLlPostThread;

  private View viewLlAttachment;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set; otherwise the required lookups fail on the first missing id.
   */
  public NewThreadStep3Activity_ViewBinding(NewThreadStep3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs the lookups in a fixed order and stops at the first failure. A required id absent from
   * source raises an error quoting the description string, and a view of the wrong class fails at
   * the cast. The activity can then be left with only some fields set.
   */
  public NewThreadStep3Activity_ViewBinding(final NewThreadStep3Activity target, View source) {
    this.target = target;

    // Stored as a plain View with no cast, so any view class under this id is accepted.
    target.progressBarLoading = Utils.findRequiredView(source, R.id.new_thread_ProgressBar, "field 'progressBarLoading'");
    View view;
    // The description names both the field and the handler, so a failed lookup reports the
    // listener that depended on it.
    view = Utils.findRequiredView(source, R.id.editText_Title, "field 'editTextTitle' and method 'onTouch'");
    target.editTextTitle = Utils.castView(view, R.id.editText_Title, "field 'editTextTitle'", EditText.class);
    viewEditTextTitle = view;
    // Whatever target.onTouch returns is passed straight back to Android. Returning true marks the
    // event consumed, which stops the EditText's own touch handling (focus, cursor placement) for
    // that event.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v, event);
      }
    });
    target.etWorkOrder = Utils.findRequiredViewAsType(source, R.id.new_thread_3_v2_et_workOrder, "field 'etWorkOrder'", EditText_Roboto_Regular.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarHeader = Utils.findRequiredViewAsType(source, R.id.toolbar_header, "field 'toolbarHeader'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgViewAdd, "field 'imageViewAdd' and method 'onImageViewClick'");
    target.imageViewAdd = Utils.castView(view, R.id.imgViewAdd, "field 'imageViewAdd'", ImageView.class);
    viewImageViewAdd = view;
    // A DebouncingOnClickListener drops clicks that arrive before the previous click's re-enable
    // has run on the main thread. This guards against a double tap adding twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam casts the clicked view to ImageView for the handler. imageViewCreateLink also
        // routes here, so onImageViewClick must tell the two apart by the view it receives.
        target.onImageViewClick(Utils.castParam(v, "doClick", 0, "onImageViewClick", 0, ImageView.class));
      }
    });
    target.imageViewHeader = Utils.findRequiredViewAsType(source, R.id.header_image, "field 'imageViewHeader'", ImageView.class);
    target.listViewErrorCode = Utils.findRequiredViewAsType(source, R.id.listviewErrorcode, "field 'listViewErrorCode'", NonScrollListView.class);
    target.listViewNonScrollPopup = Utils.findRequiredViewAsType(source, R.id.listviewErrorcodePopupValue, "field 'listViewNonScrollPopup'", NonScrollListView.class);
    // Bound as MyTextView_Roboto_Regular rather than EditText despite its field name. The click
    // goes to target.onClick, and the cast below must agree with that method's parameter type.
    view = Utils.findRequiredView(source, R.id.editTextViewErrorCodeDropdown, "field 'editTextErrorCodeDropdown' and method 'onClick'");
    target.editTextErrorCodeDropdown = Utils.castView(view, R.id.editTextViewErrorCodeDropdown, "field 'editTextErrorCodeDropdown'", MyTextView_Roboto_Regular.class);
    viewEditTextErrorCodeDropdown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(Utils.castParam(v, "doClick", 0, "onClick", 0, MyTextView_Roboto_Regular.class));
      }
    });
    target.editTextErrorCode = Utils.findRequiredViewAsType(source, R.id.editTextViewErrorCode, "field 'editTextErrorCode'", EditText.class);
    target.editTextErrorDescription = Utils.findRequiredViewAsType(source, R.id.editTextViewErrorDescription, "field 'editTextErrorDescription'", EditText.class);
    target.textViewErrorCode = Utils.findRequiredViewAsType(source, R.id.textViewErrorCodeErrorMessage, "field 'textViewErrorCode'", TextView.class);
    target.textViewMake = Utils.findRequiredViewAsType(source, R.id.tv_make_name, "field 'textViewMake'", TextView.class);
    target.textViewModel = Utils.findRequiredViewAsType(source, R.id.tv_model_name, "field 'textViewModel'", TextView.class);
    target.textViewYear = Utils.findRequiredViewAsType(source, R.id.tv_model_year, "field 'textViewYear'", TextView.class);
    target.textViewsubModelname = Utils.findRequiredViewAsType(source, R.id.tv_sub_model_name, "field 'textViewsubModelname'", TextView.class);
    target.textViewAdditionalInfo = Utils.findRequiredViewAsType(source, R.id.tv_additional_model_info, "field 'textViewAdditionalInfo'", TextView.class);
    target.textViewTotalUse = Utils.findRequiredViewAsType(source, R.id.tv_total_use, "field 'textViewTotalUse'", TextView.class);
    target.tvAttachBadge = Utils.findRequiredViewAsType(source, R.id.new_thread3_tv_badge, "field 'tvAttachBadge'", TextView.class);
    // The same onTouch handler serves the title, description and fix-for-problem fields, so the
    // handler must branch on v to react per field.
    view = Utils.findRequiredView(source, R.id.editTextDescription, "field 'editTextDescription' and method 'onTouch'");
    target.editTextDescription = Utils.castView(view, R.id.editTextDescription, "field 'editTextDescription'", EditText.class);
    viewEditTextDescription = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v, event);
      }
    });
    // The lookups from here to the difficulty layout only assign fields and attach no listeners.
    // The activity wires any behaviour for these views itself.
    target.tvSelectTags = Utils.findRequiredViewAsType(source, R.id.new_thread_3_tv_select_tags, "field 'tvSelectTags'", TextView.class);
    target.rvTags = Utils.findRequiredViewAsType(source, R.id.new_thread_3_rv_tags, "field 'rvTags'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerviewCreateThread, "field 'recyclerView'", RecyclerView.class);
    target.imageViewSendThread = Utils.findRequiredViewAsType(source, R.id.imageViewSendThread, "field 'imageViewSendThread'", ImageView.class);
    target.linearLayoutBack = Utils.findRequiredViewAsType(source, R.id.linearLayoutLevelOne, "field 'linearLayoutBack'", LinearLayout.class);
    target.imageViewMake = Utils.findRequiredViewAsType(source, R.id.step3_make_image, "field 'imageViewMake'", ImageView.class);
    target.imageViewModel = Utils.findRequiredViewAsType(source, R.id.step3_model_image, "field 'imageViewModel'", ImageView.class);
    target.imageViewAdditional = Utils.findRequiredViewAsType(source, R.id.step3_addition_info, "field 'imageViewAdditional'", ImageView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.linearLayoutErrorCode = Utils.findRequiredViewAsType(source, R.id.linearLayoutErrorCode, "field 'linearLayoutErrorCode'", LinearLayout.class);
    target.linearLayoutSubValue = Utils.findRequiredViewAsType(source, R.id.linearLayoutSubInfo, "field 'linearLayoutSubValue'", LinearLayout.class);
    target.linearLayoutTotalCount = Utils.findRequiredViewAsType(source, R.id.linearLayoutTotalCount, "field 'linearLayoutTotalCount'", LinearLayout.class);
    target.linearLayoutHeader = Utils.findRequiredViewAsType(source, R.id.linerLayoutHeaderThreadStep3, "field 'linearLayoutHeader'", LinearLayout.class);
    target.textViewSubTitle = Utils.findRequiredViewAsType(source, R.id.textViewSubTitle, "field 'textViewSubTitle'", TextView.class);
    target.linearLayoutSharedFix = Utils.findRequiredViewAsType(source, R.id.linearLayoutSharedFix, "field 'linearLayoutSharedFix'", LinearLayout.class);
    // The description omits the method, but a listener is attached anyway. Six layouts share
    // onClickLinearLayout: difficulty, hours, minutes, create-thread, post and the optional
    // attachment. The handler therefore has to identify the clicked layout from its argument.
    view = Utils.findRequiredView(source, R.id.linearLayoutDifficultyValue, "field 'linearLayoutdiffultyValue'");
    target.linearLayoutdiffultyValue = Utils.castView(view, R.id.linearLayoutDifficultyValue, "field 'linearLayoutdiffultyValue'", LinearLayout.class);
    viewLinearLayoutDifficultyValue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLinearLayout(Utils.castParam(v, "doClick", 0, "onClickLinearLayout", 0, LinearLayout.class));
      }
    });
    // Same click routing as the difficulty layout. The field and the private reference both point
    // to the one view found here.
    view = Utils.findRequiredView(source, R.id.linearLayoutHours, "field 'linearLayoutHours'");
    target.linearLayoutHours = Utils.castView(view, R.id.linearLayoutHours, "field 'linearLayoutHours'", LinearLayout.class);
    viewLinearLayoutHours = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLinearLayout(Utils.castParam(v, "doClick", 0, "onClickLinearLayout", 0, LinearLayout.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutMinutes, "field 'linearLayoutMinutes'");
    target.linearLayoutMinutes = Utils.castView(view, R.id.linearLayoutMinutes, "field 'linearLayoutMinutes'", LinearLayout.class);
    viewLinearLayoutMinutes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLinearLayout(Utils.castParam(v, "doClick", 0, "onClickLinearLayout", 0, LinearLayout.class));
      }
    });
    // A third EditText whose touches go to the shared onTouch handler. Its stored reference lets
    // unbind clear the touch listener.
    view = Utils.findRequiredView(source, R.id.editTextFixforProblem, "field 'editTextFixForProblem' and method 'onTouch'");
    target.editTextFixForProblem = Utils.castView(view, R.id.editTextFixforProblem, "field 'editTextFixForProblem'", EditText.class);
    viewEditTextFixForProblem = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v, event);
      }
    });
    // Four plain EditText lookups for used and special-tool part numbers and descriptions. They
    // attach no listeners, so unbind only has to null their fields.
    target.editTextPartNo1 = Utils.findRequiredViewAsType(source, R.id.editTextUsedPartNo, "field 'editTextPartNo1'", EditText.class);
    target.editTextDescription1 = Utils.findRequiredViewAsType(source, R.id.editTextUsedDescription, "field 'editTextDescription1'", EditText.class);
    target.editTextPartNo2 = Utils.findRequiredViewAsType(source, R.id.editTextSpecialToolPartNo, "field 'editTextPartNo2'", EditText.class);
    target.editTextDescription2 = Utils.findRequiredViewAsType(source, R.id.editTextSpecialToolDescription, "field 'editTextDescription2'", EditText.class);
    target.textView_DifficultyLevel = Utils.findRequiredViewAsType(source, R.id.textViewDifficultyLevel, "field 'textView_DifficultyLevel'", MyTextView_Roboto_Regular.class);
    target.textView_HoursLevel = Utils.findRequiredViewAsType(source, R.id.textViewHoursLevel, "field 'textView_HoursLevel'", MyTextView_Roboto_Regular.class);
    target.textView_Minute_Level = Utils.findRequiredViewAsType(source, R.id.textViewMinutesLevel, "field 'textView_Minute_Level'", MyTextView_Roboto_Regular.class);
    // Another onClickLinearLayout source; the handler receives this LinearLayout as its argument.
    view = Utils.findRequiredView(source, R.id.linearLayoutCreateThread, "field 'linearLayoutCreateThread'");
    target.linearLayoutCreateThread = Utils.castView(view, R.id.linearLayoutCreateThread, "field 'linearLayoutCreateThread'", LinearLayout.class);
    viewLinearLayoutCreateThread = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLinearLayout(Utils.castParam(v, "doClick", 0, "onClickLinearLayout", 0, LinearLayout.class));
      }
    });
    target.linearLayoutSerialNumber = Utils.findRequiredViewAsType(source, R.id.linearLayout_Serial_Number, "field 'linearLayoutSerialNumber'", LinearLayout.class);
    target.textView_Serial_Number = Utils.findRequiredViewAsType(source, R.id.tv_serial_number, "field 'textView_Serial_Number'", TextView.class);
    target.relativeLayoutLink = Utils.findRequiredViewAsType(source, R.id.relativeLayoutLink, "field 'relativeLayoutLink'", RelativeLayout.class);
    target.linearLayout_Link_Add = Utils.findRequiredViewAsType(source, R.id.linearLayoutLink_Add, "field 'linearLayout_Link_Add'", LinearLayout.class);
    target.editTextLinkUrl = Utils.findRequiredViewAsType(source, R.id.editTextLinkUrl, "field 'editTextLinkUrl'", EditText.class);
    // A second ImageView routed to onImageViewClick, alongside imageViewAdd.
    view = Utils.findRequiredView(source, R.id.imageViewLinkCreate, "field 'imageViewCreateLink' and method 'onImageViewClick'");
    target.imageViewCreateLink = Utils.castView(view, R.id.imageViewLinkCreate, "field 'imageViewCreateLink'", ImageView.class);
    viewImageViewCreateLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageViewClick(Utils.castParam(v, "doClick", 0, "onImageViewClick", 0, ImageView.class));
      }
    });
    target.textViewLinkErrorMessage = Utils.findRequiredViewAsType(source, R.id.textViewLinkErrorMessage, "field 'textViewLinkErrorMessage'", TextView.class);
    // The post layout is required and click-bound like the other layouts. Because it is required,
    // its stored reference is non-null whenever construction finished.
    view = Utils.findRequiredView(source, R.id.new_thread3_ll_post, "field 'llPostThread'");
    target.llPostThread = Utils.castView(view, R.id.new_thread3_ll_post, "field 'llPostThread'", LinearLayout.class);
    viewLlPostThread = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLinearLayout(Utils.castParam(v, "doClick", 0, "onClickLinearLayout", 0, LinearLayout.class));
      }
    });
    // The audio views are required lookups without listeners, so a layout missing any of them
    // fails construction here.
    target.rlAudioRecord = Utils.findRequiredViewAsType(source, R.id.new_thread_3_v2_rl_audio_record, "field 'rlAudioRecord'", RelativeLayout.class);
    target.llAudioAdded = Utils.findRequiredViewAsType(source, R.id.new_thread_3_v2_ll_audio_desc_added, "field 'llAudioAdded'", LinearLayout.class);
    target.tvAudioDesc = Utils.findRequiredViewAsType(source, R.id.tv_audio_desc, "field 'tvAudioDesc'", MyTextView_Roboto_Medium.class);
    target.ivAudioClear = Utils.findRequiredViewAsType(source, R.id.iv_audio_desc_clear, "field 'ivAudioClear'", ImageView.class);
    // Optional view: only bound when present in the layout
    view = source.findViewById(R.id.new_thread3_ll_attachment);
    // No activity field is assigned for this view; only its click listener is set. When the id is
    // absent, viewLlAttachment stays null, and unbind checks for that.
    if (view != null) {
      viewLlAttachment = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClickLinearLayout(Utils.castParam(v, "doClick", 0, "onClickLinearLayout", 0, LinearLayout.class));
        }
      });
    }
  }

  /**
   * Nulls the stored activity reference first, then every activity field, then detaches each
   * stored listener. The anonymous listeners capture target, so detaching them stops the views
   * from holding the activity after this call.
   */
  @Override
  public void unbind() {
    NewThreadStep3Activity target = this.target;
    // A second call, or a call after the first has finished, finds target null and throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Mirrors each field assigned in the constructor, so a field added there needs a matching line
    // here to be released.
    target.progressBarLoading = null;
    target.editTextTitle = null;
    target.etWorkOrder = null;
    target.toolbar = null;
    target.toolbarHeader = null;
    target.imageViewAdd = null;
    target.imageViewHeader = null;
    target.listViewErrorCode = null;
    target.listViewNonScrollPopup = null;
    target.editTextErrorCodeDropdown = null;
    target.editTextErrorCode = null;
    target.editTextErrorDescription = null;
    target.textViewErrorCode = null;
    target.textViewMake = null;
    target.textViewModel = null;
    target.textViewYear = null;
    target.textViewsubModelname = null;
    target.textViewAdditionalInfo = null;
    target.textViewTotalUse = null;
    target.tvAttachBadge = null;
    target.editTextDescription = null;
    target.tvSelectTags = null;
    target.rvTags = null;
    target.recyclerView = null;
    target.imageViewSendThread = null;
    target.linearLayoutBack = null;
    target.imageViewMake = null;
    target.imageViewModel = null;
    target.imageViewAdditional = null;
    target.nestedScrollView = null;
    target.linearLayoutErrorCode = null;
    target.linearLayoutSubValue = null;
    target.linearLayoutTotalCount = null;
    target.linearLayoutHeader = null;
    target.textViewSubTitle = null;
    target.linearLayoutSharedFix = null;
    target.linearLayoutdiffultyValue = null;
    target.linearLayoutHours = null;
    target.linearLayoutMinutes = null;
    target.editTextFixForProblem = null;
    target.editTextPartNo1 = null;
    target.editTextDescription1 = null;
    target.editTextPartNo2 = null;
    target.editTextDescription2 = null;
    target.textView_DifficultyLevel = null;
    target.textView_HoursLevel = null;
    target.textView_Minute_Level = null;
    target.linearLayoutCreateThread = null;
    target.linearLayoutSerialNumber = null;
    target.textView_Serial_Number = null;
    target.relativeLayoutLink = null;
    target.linearLayout_Link_Add = null;
    target.editTextLinkUrl = null;
    target.imageViewCreateLink = null;
    target.textViewLinkErrorMessage = null;
    target.llPostThread = null;
    target.rlAudioRecord = null;
    target.llAudioAdded = null;
    target.tvAudioDesc = null;
    target.ivAudioClear = null;

    // Called without null checks because construction either set every required reference or
    // threw, in which case no binding object exists to unbind.
    viewEditTextTitle.setOnTouchListener(null);
    viewEditTextTitle = null;
    viewImageViewAdd.setOnClickListener(null);
    viewImageViewAdd = null;
    viewEditTextErrorCodeDropdown.setOnClickListener(null);
    viewEditTextErrorCodeDropdown = null;
    viewEditTextDescription.setOnTouchListener(null);
    viewEditTextDescription = null;
    viewLinearLayoutDifficultyValue.setOnClickListener(null);
    viewLinearLayoutDifficultyValue = null;
    viewLinearLayoutHours.setOnClickListener(null);
    viewLinearLayoutHours = null;
    viewLinearLayoutMinutes.setOnClickListener(null);
    viewLinearLayoutMinutes = null;
    viewEditTextFixForProblem.setOnTouchListener(null);
    viewEditTextFixForProblem = null;
    viewLinearLayoutCreateThread.setOnClickListener(null);
    viewLinearLayoutCreateThread = null;
    viewImageViewCreateLink.setOnClickListener(null);
    viewImageViewCreateLink = null;
    viewLlPostThread.setOnClickListener(null);
    viewLlPostThread = null;
    // The attachment view is optional, so its reference may never have been set; the check mirrors
    // the constructor's null test.
    if (viewLlAttachment != null) {
      viewLlAttachment.setOnClickListener(null);
      viewLlAttachment = null;
    }
  }
}
