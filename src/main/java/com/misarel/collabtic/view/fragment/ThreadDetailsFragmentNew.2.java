package com.misarel.collabtic.view.fragment;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageView;
import com.misarel.collabtic.R;
import com.misarel.collabtic.constants.Constants;
import com.misarel.collabtic.model.request.Addfiles;
import com.misarel.collabtic.model.response.SearchResponse.QuickSearchThreadResponse;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.root.CollabticApplication;
import com.misarel.collabtic.utility.DeviceUtil;
import com.misarel.collabtic.view.activity.AttachmentActivity;
import com.misarel.collabtic.view.activity.AttachmentActivity2;
import com.misarel.collabtic.view.activity.MainActivity;
import com.misarel.collabtic.view.adapter.OnKeyboardVisibilityListener;
import com.misarel.collabtic.view.adapter.WorkstreamChatAdapter;
import com.misarel.collabtic.view.customfonts.EditText_Roboto_Regular;
import com.misarel.collabtic.view.customview.EditViewAvenirRoman;
import com.misarel.collabtic.view.dialog.DialogAudioFragment;
import com.misarel.collabtic.view.gallaryview.ProgressRequestBody;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.tooltip.Tooltip;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ThreadDetailsFragmentNew extends Fragment implements ProgressRequestBody.UploadCallbacks,OnKeyboardVisibilityListener,
        WorkstreamChatAdapter.OnClickListener{

    public static int ATTACHMENT_2_CODE = 4;
    public static int Attachment_Code = 3;
    static boolean bEscalationFinish;
    static boolean bSharedThread;
    static int similarThreadCount;

    private View view;
    Context context;
    public static int VIDEO_RECORD_CAMERA = 5;

    @BindView(R.id.linearLayoutBackButtonthread_Det)
    LinearLayout linearLayoutBackButton;
    @BindView(R.id.drawerImage)
    ImageView drawerImage;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.imgSettings)
    ImageView imgSettings;

    @BindView(R.id.thread_detail_rl_reply)
    RelativeLayout rlReplyLayout;
    @BindView(R.id.thread_detail_reply_rl_attach)
    RelativeLayout rlReplyAttach;
    @BindView(R.id.buttonPostThread)
    Button buttonReplyPost;
    @BindView(R.id.thread_detail_reply_message)
    EditViewAvenirRoman editTextDescription;
    @BindView(R.id.buttonCloseThread)
    Button buttonCloseThread;
    @BindView(R.id.thread_details_rl_similar_threads)
    RelativeLayout rlSimilarThreadCount;
    @BindView(R.id.ivReplySend)
    AppCompatImageView ivReplySend;

    boolean isThreadDetailImageZoom = false;
    List<Addfiles> threadImages;
    String thread_Id;
    String mLoginedUserId;
    String mRoleId;
    String sectionThreadUserId;

    public static QuickSearchThreadResponse quickSearchThreadResponse;
    boolean isPostIconClicked = false;
    int reminderFlag=0;
     String thread_close_status = "", escalateStatus = "";
    String mTooltipReminder = "";
    boolean isAttachmentClicked = false;
    int i = 0;
    int handlertiming = 300;
    boolean bReadOnly = false;
    boolean bCheckHideShowMenu = false;
    List<String> uploadErrorList = new ArrayList<>();
    List<String> errorMediaIdList = new ArrayList<>();
    Tooltip mTooltip = null;

    //for reopen
    BottomSheetBehavior<View> reopenThreadBehavior;
    @BindView(R.id.llBottomSheetReopenThread)
    View llBottomSheetReopenThread;
    @BindView(R.id.llDim)
    LinearLayout llDim;
    BottomSheetBehavior<View> threadDashboardBehavior;

    @BindView(R.id.llBottomSheetThreadDashboard)
    View llBottomSheetThreadDashboard;

    @BindView(R.id.etReminderMsg)
    EditText_Roboto_Regular etReminderMsg;

    @BindView(R.id.ivReminderClose)
    ImageView ivReminderClose;

    @BindView(R.id.rlReminderSend)
    RelativeLayout rlReminderSend;

    @BindView(R.id.viewReminderLayout)
    View viewReminderLayout;

    @BindView(R.id.viewEmptyOverlay)
    View viewEmptyOverlay;
    @BindView(R.id.ivCameraImage)
    AppCompatImageView ivCameraImage;
    @BindView(R.id.ivCameraVideo)
    AppCompatImageView ivCameraVideo;
    @BindView(R.id.ivCamera)
    AppCompatImageView ivCamera;

    @BindView(R.id.ivAudio)
    AppCompatImageView ivAudio;

    @BindView(R.id.ivCloseThread)
    AppCompatImageView ivCloseThread;

    /**
     * Must run after views are bound and before listeners, since the bottom sheet behaviors set
     * here are used there.
     */
    private void init() {
        toolbarTitle.setText("");
        drawerImage.setVisibility(View.VISIBLE);
        drawerImage.setBackgroundResource(R.drawable.back_icon_new);
        reopenThreadBehavior =BottomSheetBehavior.from(llBottomSheetReopenThread);
        threadDashboardBehavior =BottomSheetBehavior.from(llBottomSheetThreadDashboard);
    }

    private void listeners(){


        editTextDescription.setOnClickListener(v -> {
            showHideCameraOverlay(false);
            editTextDescription.setCursorVisible(true);

            // A timing of 0 is restored to the 300 default on the next tap into the reply box.
            if (handlertiming == 0){

                handlertiming = 300;
            }

        });


        // Returns false so the touch still reaches the text field and the cursor and keyboard
        // behave normally.
        editTextDescription.setOnTouchListener((v,e) -> {

            showHideCameraOverlay(false);

            return false;
        });

        editTextDescription.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                showHideCameraOverlay(false);
                editTextDescription.setCursorVisible(true);

                // Only a hardware or IME Enter key event hides the keyboard; an action with a null
                // event leaves it open.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)))
                {
                    InputMethodManager in = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    in.hideSoftInputFromWindow(editTextDescription.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false; // pass on to other listeners.
            }
        });

        editTextDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit so the send icon follows the current text.
                showHideReplySend();
            }
        });
        linearLayoutBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared on every back press, whichever path follows.
                bSharedThread = false;
                // After an escalation flow the whole activity is finished, and the flag is reset
                // first so the next visit takes the normal back path.
                if(bEscalationFinish)
                {
                    bEscalationFinish = false;
                    getActivity().finish();
                }
                else
                {
                    closeThreadDetail();
                }
            }
        });

        buttonReplyPost.setOnClickListener(v -> replyPostMethod());

        ivReplySend.setOnClickListener(v ->
        {
            showHideCameraOverlay(false);
            // Tells the thread list to refresh when it is shown again after a reply sent from this
            // icon.
            ThreadFragment.bThreadDetailClickRefresh = true;
            replyPostMethod();

        });


        rlReplyAttach.setOnClickListener(v -> {

            showHideCameraOverlay(false);
            isThreadDetailImageZoom = true;
            Intent intent = new Intent(getActivity(), AttachmentActivity.class);
            // The list is cast to Serializable so it can go into the intent; the receiving
            // activity gets a copy, not this list.
            intent.putExtra("ThreadImages", (Serializable) threadImages);
            intent.putExtra("KEY_COMPRESS", false);
            intent.putExtra("KEY_CHAT", false);
            startActivityForResult(intent,Attachment_Code);

        });

        buttonCloseThread.setOnClickListener(v -> {

            isAttachmentClicked = false;

            // Escalate status "1" or "4" sends the close through the escalation path; every other
            // value, including the empty default, uses the plain close.
            if(escalateStatus.equalsIgnoreCase("1") || escalateStatus.equalsIgnoreCase("4"))
            {
                threadCloseEscalate();
            }
            else
            {
                threadClose();
            }
        });

        rlSimilarThreadCount.setOnClickListener(v -> {
            // Read-only threads cannot open the similar-threads list.
            if(!bReadOnly)
            {
                isThreadDetailImageZoom = true;
                ThreadFragmentKot threadFragment = ThreadFragmentKot.
                        newInstance2SimilarThread(1, thread_Id,
                                similarThreadCount);
                ((MainActivity)context).switchFragment(threadFragment, true, true);
            }
        });

        imgSettings.setOnClickListener(v -> {
            // An open reminder tooltip is dismissed first so it does not sit over the popup menu.
            if (mTooltip != null){
                mTooltip.dismiss();
            }
            showPopupMenu(v, true,R.style.MyPopupBlackStyle);
        });


        reopenThreadBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Both bottom sheets remove the dim layer only when fully collapsed; other states
                // leave it as it is.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    hideShowDimOverlay(false);
                }
            }
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });

        threadDashboardBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    hideShowDimOverlay(false);
                }
            }
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });

        ivReminderClose.setOnClickListener(view -> {

            DeviceUtil.hideKeyboard1(getActivity());
            etReminderMsg.setText("");
            viewReminderLayout.setVisibility(View.GONE);
        });

        rlReminderSend.setOnClickListener(view -> {

            // An empty reminder becomes "", otherwise the text is trimmed, so a message of only
            // spaces is also sent as "".
            String sReminderMsg = etReminderMsg.getText().toString().isEmpty() ? "" : etReminderMsg.getText().toString().trim();

            viewReminderLayout.setVisibility(View.GONE);

            sendReminder(sReminderMsg);
        });

        rlReplyLayout.setOnClickListener(v->    showHideCameraOverlay(false));
        viewEmptyOverlay.setOnClickListener(v->    showHideCameraOverlay(false));

        ivCameraImage.setOnClickListener(v ->
        {
            CropImage.activity()
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .start(context, this);
            showHideCameraOverlay(false);
        });
        ivCameraVideo.setOnClickListener(v ->
        {
            Intent video = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            // Caps a recorded video at 30 seconds; the result comes back under request code 5.
            video.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 30);
            startActivityForResult(video, VIDEO_RECORD_CAMERA);
            showHideCameraOverlay(false);
        });
        ivCamera.setOnClickListener(v ->
        {
            // The image option being visible is taken as the overlay being open, so the same icon
            // toggles it.
            if(ivCameraImage.getVisibility()==View.VISIBLE)
            {
                showHideCameraOverlay(false);
            }
            else
            {
                showHideCameraOverlay(true);
            }
        });
        ivAudio.setOnClickListener(v ->
        {
            showHideCameraOverlay(false);
            BottomSheetDialogFragment dialogAudioFragment =
                    DialogAudioFragment.newInstance(false, false);
            // requireFragmentManager throws if the fragment is no longer attached.
            dialogAudioFragment.show(requireFragmentManager(),
                    dialogAudioFragment.getTag());
        });

        ivCloseThread.setOnClickListener(v ->
        {
            showHideCameraOverlay(false);
            closeThreadMethod();
        });

    }

    private void callAttachmentScreen2(ArrayList<Addfiles> threadAttachmentList, String cameraTempratURL) {

        isThreadDetailImageZoom = true;
        Intent myIntent = new Intent(context, AttachmentActivity2.class);
        myIntent.putExtra("KEY_ATTACHMENT", threadAttachmentList);
        myIntent.putExtra("KEY_ATTACHMENT_URI", cameraTempratURL);
        // Position -1 is passed as the start position for the attachment screen.
        myIntent.putExtra("KEY_ATTACHMENT_POSITION", -1);
        startActivityForResult(myIntent,ATTACHMENT_2_CODE);
    }
    private void hideShowMenu() {

        if(CollabticApplication.appVersion ==2)
        {

             // Owner check compares user ids ignoring case; it throws if the logged-in user id is
             // null, so both ids must be set before the menu is built.
             boolean isThreadOnwer = mLoginedUserId.equalsIgnoreCase(sectionThreadUserId);
            hideShowReply();
            // A close status of "1" limits the settings icon to the thread owner and to roles "3"
            // and "2"; any other status always shows it.
            if(thread_close_status.equalsIgnoreCase("1")){

                if(isThreadOnwer){
                    imgSettings.setVisibility(View.VISIBLE);
                }
                else if(mRoleId.equalsIgnoreCase("3")){
                    imgSettings.setVisibility(View.VISIBLE);
                }else if(mRoleId.equalsIgnoreCase("2")){
                    imgSettings.setVisibility(View.VISIBLE);
                }
                else
                {
                    imgSettings.setVisibility(View.GONE);
                }
            }else{
                imgSettings.setVisibility(View.VISIBLE);
            }

            if(mRoleId.equalsIgnoreCase("1") && !isThreadOnwer){
                imgSettings.setVisibility(View.GONE);
            }
            else
            {
                imgSettings.setVisibility(View.VISIBLE);
            }
            if(CollabticApplication.appVersion ==2)
            {
                imgSettings.setVisibility(View.VISIBLE);
            }
        }
        else
        {
            imgSettings.setVisibility(View.GONE);
        }
        // Records that menu visibility has been worked out at least once for this screen.
        bCheckHideShowMenu = true;
    }

    private void hideShowDimOverlay(boolean showDim) {
        // Errors while changing visibility are printed and ignored, so a sheet callback never
        // crashes the screen.
        try{
            if(showDim){
                llDim.setVisibility(View.VISIBLE);
            }else{
                llDim.setVisibility(View.GONE);
            }

        }catch (Exception e)
        {
           e.printStackTrace();
        }


    }

    //region ---------------------------reminder Tooltip --------------------------------------------------------
    private void showReminderTooltip() {
        try {
            // Shown only when the reminder flag is 1 and a reminder text is waiting; the stored
            // text is then cleared so the tooltip appears once.
            if (reminderFlag == 1 && !DeviceUtil.isEmptyString(mTooltipReminder) ) {
                mTooltip = new Tooltip.Builder(view.findViewById(R.id.imgSettings), R.style.TooltipReminder)
                        .setDismissOnClick(true).setGravity(Gravity.BOTTOM)
                        .setText(mTooltipReminder).show();
                // Tapping the tooltip itself also closes it, in addition to the dismiss-on-click
                // setting.
                mTooltip.setOnClickListener(v -> mTooltip.dismiss());
                UniversalPreferences.getInstance().put("SharedPref_Tooltip_Reminder", "");
                // Reads the value just written back, so this field ends up as the empty string and
                // the check above fails on later calls.
                mTooltipReminder = (String) UniversalPreferences.getInstance().get("SharedPref_Tooltip_Reminder", "");
                updateTooltipConfig();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void closeThreadDetail() {

        // With no network the user stays on this screen and only sees a toast.
        if (CollabticApplication.isNetworkConnected(context)) {

            if (getActivity() != null) {
                // Position 2 on the main activity means this screen was opened from there; going
                // back resets it to 0, selects tab 1 and shows the thread list instead of popping
                // the back stack.
                if (((MainActivity) getActivity()).position == 2) {
                    ((MainActivity) getActivity()).position = 0;
                    ((MainActivity) getActivity()).bottombar.selectTabAtPosition(1);
                    ((MainActivity) getActivity()).switchFragment(((MainActivity) getActivity()).threadFragment, false, false);
                } else {
                    // Clears the shared static search result before leaving, so the next screen
                    // does not see this thread's data.
                    quickSearchThreadResponse = new QuickSearchThreadResponse();
                    getActivity().onBackPressed();
                }
            }
        } else {
            Toast.makeText(context, "" + Constants.InternetNotConnected, Toast.LENGTH_SHORT).show();
        }
    }

    private void replyPostMethod() {

        // Fresh lists for each attempt, so upload errors from an earlier post never carry over
        // into this one.
        uploadErrorList = new ArrayList<>();
        errorMediaIdList = new ArrayList<>();

        // Set even when the reply is rejected for being empty.
        isPostIconClicked = true;

        // An empty reply stops here with a toast, so no popup opens; text of only spaces is not
        // empty and goes on to the popups.
        if (editTextDescription.getText().toString().isEmpty()) {
            Toast.makeText(context, "Please enter a Reply to Post", Toast.LENGTH_SHORT).show();
        }
        else if (mLoginedUserId.equalsIgnoreCase(sectionThreadUserId)) {
            threadOwnerPopup(new ArrayList<>(), false, false);
        } else if (mRoleId.equalsIgnoreCase("3")) {
            threadOwnerPopup(new ArrayList<>(), false, true);
        } else {
            threadConsumerPopup(new ArrayList<>(), false);
        }


    }
}
