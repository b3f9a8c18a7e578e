/*
 * Loads an existing post's text and attachments into an editor, sends the edited reply, then
 * uploads any newly added attachments one at a time. onCreate fetches the post and fills two
 * lists: threadImages, which the user edits through AttachmentActivity, and threadImagesApi, a
 * snapshot of what the server returned. Posting opens a bottom-sheet popup whose choice drives
 * replayPostCall, which compares the two lists to build delete and edit payloads and sends the
 * update. On success, FileUpload walks threadMediaAll using the shared uploadIndex;
 * multipartUpload sends each file, audio/video jobs are polled, and uploadOrLoadNextPost advances
 * or finishes. Failed media are reported in a dialog before closeScreen ends the activity.
 */
package com.misarel.collabtic.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;
import butterknife.Optional;

import com.misarel.collabtic.R;
import com.misarel.collabtic.model.request.Addfiles;
import com.misarel.collabtic.model.request.ThreadZoom;
import com.misarel.collabtic.model.response.ReplyThread.Data;
import com.misarel.collabtic.model.response.ReplyThread.ReplyResponse;
import com.misarel.collabtic.model.response.ThreadAttachment.AttachmentStatus;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.presenter.EditPostPresenter;
import com.misarel.collabtic.presenter.ThreadDetailValuePresenter;
import com.misarel.collabtic.presenter.listener.CommonListener;
import com.misarel.collabtic.presenter.listener.EditPostListener;
import com.misarel.collabtic.presenter.listener.ThreadDetailValueListener;
import com.misarel.collabtic.root.CollabticApplication;
import com.misarel.collabtic.utility.CircleProgressBar;
import com.misarel.collabtic.utility.DeviceUtil;
import com.misarel.collabtic.view.adapter.AddFilesAdapter;
import com.misarel.collabtic.view.adapter.AttachmentAdapter;
import com.misarel.collabtic.view.adapter.OnKeyboardVisibilityListener;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Medium;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;
import com.misarel.collabtic.view.gallaryview.ProgressRequestBody;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import java.io.File;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own upload progress sink, attachment-list callback and keyboard visibility listener,
 * so upload dialogs, the badge and the cursor are all driven from this one activity.
 */
public class ReplyPostActivity extends AppCompatActivity implements ProgressRequestBody.UploadCallbacks, AttachmentAdapter.OnHideShowNoDataCallback,  OnKeyboardVisibilityListener {

    @BindView(R.id.toolbarReplyPost)
    Toolbar toolbar;
    @BindView(R.id.iv_reply_post_page_back)
    ImageView imageViewBack;
    @BindView(R.id.editText_Reply_Description)
    EditText editTextDescription;
    @BindView(R.id.textViewReplyPost)
    TextView textViewPost;
    @BindView(R.id.reply_post_tv_badge)
    TextView tvAttachBadge;
    @Inject
    IAPIServiceInterface iapiServiceInterface;
    /**
     * Media ids of loaded attachments that the user removed; rebuilt from scratch on every
     * replayPostCall and sent as a JSON array string.
     */
    JSONArray jsonDeleteId = new JSONArray();
    /**
     * One JSON object per loaded attachment that is still present, built by addEditAttachments
     * during replayPostCall.
     */
    JSONArray jsonAttachmentEdit = new JSONArray();
    Data data;
    /**
     * Multipart "file" part for the attachment currently being uploaded; replaced for each item
     * before multipartUpload is called.
     */
    MultipartBody.Part body;
    File file;
    String thread_Id;
    String thread_owner_Id = "";
    String postId;
    String mUserId;
    /**
     * filePath and file_content_id are set from an already-added attachment that has no media id,
     * and cleared to empty for new local files.
     */
    String domainId,filePath,file_content_id;
    /**
     * "0" while a new local file or link is being uploaded (the progress dialog is in use), "1"
     * for an already-added item re-sent without a file; several UI updates check this flag.
     */
    String update_new;
    private Context context;
    String displayType = "";
    String mRoleId = "";
    Addfiles addfiles;
    public Addfiles newAddFile;
    public AddFilesAdapter addFilesAdapter;
    public static int Attachment_Code = 3;
    /**
     * threadImages is the editable current list, threadImagesApi the list as loaded from the
     * server, and threadImagesDeleteApi the loaded items missing from threadImages.
     */
    public List<Addfiles> threadImages, threadImagesApi, threadImagesDeleteApi;
    /**
     * Copy of threadImages taken when posting; the upload loop indexes into this list, so later
     * changes to threadImages do not affect an upload in progress.
     */
    List<Addfiles> threadMediaAll;
    List<String> trims;
    List<String> troubleCodes;
    /**
     * Position in threadMediaAll of the item being uploaded; advanced by uploadNextAttachment and
     * uploadOrLoadNextPost.
     */
    int uploadIndex = 0;
    /**
     * 1-based number shown as the current item in the "current/total" upload counter.
     */
    int currentUploadCount = 1;
    /**
     * Total for the counter, counted in dialogUploadMethod as the threadMediaAll items whose
     * isFlagAdded() is false.
     */
    int newUploadCount = 0;
    Dialog dialogUpload = null;
    Dialog dialogUploadError = null;
    BottomSheetDialog dialogOwner = null, dialogConsumer = null;
    TextView textViewFilePathUrlName, textViewUploadPercentage, textViewTotalItemUploadCount;
    MyTextView_Roboto_Regular textView_UpdateProgress;
    CircleProgressBar roundedHorizontalProgressBar;
    /**
     * Set once the upload progress dialog exists; later items then reuse its views instead of
     * building a new dialog.
     */
    boolean isdialogCreated = false;
    ProgressRequestBody fileBody = null;
    LinearLayout layoutUploadCompleteOverlap;
    private static final String TAG = "Collabtic";
    String type = null;
    /**
     * File names whose server-side processing reported "Error"; kept in step with
     * errorMediaIdList, which holds the matching media ids.
     */
    List<String> uploadErrorList = new ArrayList<>();
    List<String> errorMediaIdList = new ArrayList<>();
    //Local attachments video / audio select request codes
    public static int VIDEO_PICKER_SELECT = 1;
    public static int AUDIO_PICKER_SELECT = 2;
    List<ThreadZoom> replaylist;





    /**
     * Views must be bound before init and listeners touch them, and injection must happen before
     * the presenter below receives iapiServiceInterface.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply_post);
        ButterKnife.bind(this);
        context = this;
        ((CollabticApplication) getApplication()).getComponent().inject(this);
        // init hides the cursor and wires the toolbar and back arrow; listeners adds the tap and
        // editor-action handlers.
        init();
        listeners();
        setKeyboardVisibilityListener(ReplyPostActivity.this);

        // If an extra is missing its field becomes null; for thread_owner_Id that makes the
        // equalsIgnoreCase ownership check in the popup selection return false.
        Intent intent = getIntent();
        thread_Id = intent.getStringExtra("reply_thread_id");
        postId = intent.getStringExtra("reply_post_id");
        thread_owner_Id = intent.getStringExtra("thread_owner_id");
        // Each preference is read with an empty-string default and cast to String.
        mUserId = (String) UniversalPreferences.getInstance().get("_SharedUserId","");
        domainId = (String) UniversalPreferences.getInstance().get("_SharedPref_domainId" , "");
        displayType = (String) UniversalPreferences.getInstance().get("SharedPref_DisplayType","");
        mRoleId = (String) UniversalPreferences.getInstance().get("SharedPref_roleId","");

        // Both lists start empty; the fetch callback fills them with identical entries, so they
        // differ only after the user edits attachments.
        threadImages = new ArrayList<>();
        threadImagesApi = new ArrayList<>();
        threadImagesDeleteApi = new ArrayList<>();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());




        // The callback runs after EditPostDetail completes; any JSON or null-body error is caught
        // and printed, leaving the editor and lists as they were at that point.
        EditPostPresenter editPostPresenter = new EditPostPresenter(iapiServiceInterface, new EditPostListener() {
            @Override
            public void success(Response<ResponseBody> responseBodyResponse) {
                try {
                    CollabticApplication.closeProgress();
                    if (responseBodyResponse.isSuccessful()){
                        // The body is read once as a string and parsed as JSON; the text must hold
                        // "status" equal to "Success" (any case) for anything to be filled.
                        JSONObject jsonObject =  new JSONObject( responseBodyResponse.body().string());
                        if (jsonObject.has("status") && jsonObject.getString("status").equalsIgnoreCase("Success")){
                            JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("post");
                            for (int i = 0; i<jsonArray.length(); i++){
                                replaylist = new ArrayList<>();
                                JSONArray jsonArray2 = jsonArray.getJSONObject(i).getJSONArray("image");
                                jsonArray.getJSONObject(i).getJSONArray("links");
                                // The raw content is set first and then replaced by its
                                // HTML-rendered form when the content is not empty.
                                editTextDescription.setText(jsonArray.getJSONObject(i).getString("content"));

                                String replyContent = jsonArray.getJSONObject(i).getString("content");
                                // From Android N the two-argument Html.fromHtml is used with flags
                                // 0 and the rendered text is kept; on older versions the text is
                                // converted to a String and trimmed.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    if(!DeviceUtil.isEmptyString(replyContent)) {
                                        editTextDescription.setText(Html.fromHtml(replyContent,0));
                                    }
                                }else{
                                    if(!DeviceUtil.isEmptyString(replyContent)) {
                                        editTextDescription.setText(Html.fromHtml(replyContent).toString().trim());
                                    }
                                }

                                // Each entry in the post's "image" array becomes one Addfiles
                                // added to both lists with the added flag true, marking it as
                                // already on the server.
                                for (int j = 0; j < jsonArray2.length(); j++) {
                                    ThreadZoom item = new ThreadZoom();
                                    String image = "";
                                    // flag_id 1 takes the preview image from file_path; any other
                                    // value takes it from poster_image, while file_path is still
                                    // stored as the item path.
                                    int flagId = jsonArray2.getJSONObject(j).optInt("flag_id");
                                    if (flagId == 1) {
                                        image = jsonArray2.getJSONObject(j).optString("file_path");
                                    } else {
                                        image = jsonArray2.getJSONObject(j).optString("poster_image");
                                    }
                                    String item_image = jsonArray2.getJSONObject(j).optString("file_path");
                                    String file_id = jsonArray2.getJSONObject(j).optString("file_id");
                                    String file_caption = jsonArray2.getJSONObject(j).optString("file_caption");
                                    String file_size = jsonArray2.getJSONObject(j).optString("file_size");
                                    String originalFileName = jsonArray2.getJSONObject(j).optString("original_file_name");
                                    String mediaId = jsonArray2.getJSONObject(j).optString("mediaId");

                                    // Bytes are turned into a display string, e.g. "2560" becomes
                                    // "2 KB".
                                    file_size = getFileSizeKiloBytes(file_size);
                                    threadImages.add(new Addfiles(item_image, flagId, file_caption, true, file_id, image, file_size, originalFileName, "", "", mediaId, "",0));
                                    threadImagesApi.add(new Addfiles(item_image, flagId, file_caption, true, file_id, image, file_size, originalFileName, "", "", mediaId, "",0));
                                }

                            }
                        }
                    }
                    // Runs after both successful and unsuccessful responses, so the badge reflects
                    // whatever was loaded, possibly nothing.
                    updateTextBadge();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void failure() {
                CollabticApplication.closeProgress();
            }
        });

        // The progress indicator is shown before the request and closed in both success and
        // failure callbacks.
        CollabticApplication.showProgress(context);
        editPostPresenter.EditPostDetail(thread_Id,domainId,mUserId,postId);
    }


    /**
     * Returns Size of the attachment
     */
    private static String getFileSizeKiloBytes(String size) {
        // The format has no decimals and the byte count is divided by 1024 using long integer
        // division first, so 2560 gives 2 and any size below 1024 gives "0 KB"; empty or
        // non-numeric input returns "".
        DecimalFormat decimalFormat = new DecimalFormat("0");
        String strSize = "";
        try {
            if (!DeviceUtil.isEmptyString(size)) {
                long fileSize = Long.parseLong(size);
                String value = decimalFormat.format((double) (fileSize / 1024L));
                strSize = value + " KB";
            }
        } catch (Exception e) {
            Log.e("Collabtic","getFileSizeKiloBytes Exception "+e);
        }
        return strSize;
    }

    /**
     * Shows the number of current attachments, e.g. three items show "3"; with none the badge is
     * removed from layout.
     */
    private void updateTextBadge() {
        if (threadImages.size() > 0) {
            tvAttachBadge.setText("" + threadImages.size());
            tvAttachBadge.setVisibility(View.VISIBLE);
        } else {
            tvAttachBadge.setVisibility(View.GONE);
        }
    }

    private void updateAdapter_notused() {
    }

    /**
     * The cursor starts hidden and is shown only after the user taps or types in the description.
     */
    private void init() {
        editTextDescription.setCursorVisible(false);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * A tap on the description reveals the cursor, matching the touch handler below.
     */
    private void listeners() {

        editTextDescription.setOnClickListener(v -> editTextDescription.setCursorVisible(true));
        // Both paths return false, so the EditText still performs its default action after the
        // keyboard is hidden on an Enter key event.
        editTextDescription.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                editTextDescription.setCursorVisible(true);
                // Hide the keyboard when the enter key is pressed
                if (event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(editTextDescription.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    return false;
                }
                return false;
            }
        });
    }

    // Convenience method to set a listener on a rootView
    private void setKeyboardVisibilityListener(final OnKeyboardVisibilityListener onKeyboardVisibilityListener) {
        // The observer is attached to the first child of the content frame and runs on every
        // layout pass; any failure while attaching is only logged.
        try {
            final View parentView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
            parentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                private boolean alreadyOpen;
                private final int defaultKeyboardHeightDP = 100;
                // The threshold is 148 dp on Lollipop and later and 100 dp before it, converted to
                // pixels on each layout pass.
                private final int EstimatedKeyboardDP = defaultKeyboardHeightDP + (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? 48 : 0);
                private final Rect rect = new Rect();

                @Override
                public void onGlobalLayout() {
                    int estimatedKeyboardHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, EstimatedKeyboardDP, parentView.getResources().getDisplayMetrics());
                    parentView.getWindowVisibleDisplayFrame(rect);
                    // Height lost to the keyboard is the root height minus the visible frame, e.g.
                    // 2000 px root with a 1200 px visible frame gives 800 px, above the 444 px
                    // threshold at density 3, so the keyboard counts as shown.
                    int heightDiff = parentView.getRootView().getHeight() - (rect.bottom - rect.top);
                    boolean isShown = heightDiff >= estimatedKeyboardHeight;

                    // The listener is called only when the shown/hidden state changes, not on
                    // every layout pass.
                    if (isShown == alreadyOpen) {
                        return;
                    }
                    alreadyOpen = isShown;
                    onKeyboardVisibilityListener.onVisibilityChanged(isShown);
                }
            });
        } catch (Exception e) {
            Log.e("Collabtic", "setKeyboardVisibilityListener Exception " + e);
        }
    }

    @OnTouch(R.id.editText_Reply_Description)
    public boolean onTouch(View view, MotionEvent event) {
        editTextDescription.setCursorVisible(true);
        // With more than four lines the parent is asked not to intercept touches so the text field
        // can scroll its own content.
        if (editTextDescription.getLineCount() > 4) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
        }

        // Lifting the finger hands touch interception back to the parent.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            view.getParent().requestDisallowInterceptTouchEvent(false);
        }
        // Returning false leaves normal EditText touch handling, such as cursor placement, in
        // place.
        return false;
    }

    @OnClick(R.id.textViewReplyPost)
    public void replyClick() {
        // The thread owner gets the owner popup without the proposed-fix row; role "3" gets the
        // owner popup with it; everyone else gets the consumer popup.
        if (mUserId.equalsIgnoreCase(thread_owner_Id)) {
            threadOwnerPopup(false);
        } else {

            if (mRoleId.equalsIgnoreCase("3")) {
                threadOwnerPopup(true);
            } else {
                threadConsumerPopup();
            }
        }

    }

    /**
     * Each row dismisses the sheet and calls replayPostCall with an action and fix type: reply
     * sends "Comment"/"0", proposed fix "Fix"/"0", confirm fix "Fix"/"1", possible fix "Fix"/"2".
     */
    public void threadOwnerPopup(boolean bFix) {
        try {
            dialogOwner = new BottomSheetDialog(context, R.style.BottomSheetDialogTheme);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_owner_fix, null);
            dialogOwner.setContentView(view);
            dialogOwner.show();
            MyTextView_Roboto_Medium textViewReply = view.findViewById(R.id.dialog_owner_fix_tv_reply);
            MyTextView_Roboto_Medium textViewProposedFix = view.findViewById(R.id.dialog_owner_fix_tv_proposed_fix);
            MyTextView_Roboto_Medium textViewConfirmFix = view.findViewById(R.id.dialog_owner_fix_tv_confirm_fix);
            MyTextView_Roboto_Medium textViewPossibleFix = view.findViewById(R.id.dialog_owner_fix_tv_possible_fix);
            View view_line2 = view.findViewById(R.id.dialog_owner_fix_view_line2);
            // With bFix false, the proposed-fix row and its divider are removed from the sheet.
            if (!bFix) {
                textViewProposedFix.setVisibility(View.GONE);
                view_line2.setVisibility(View.GONE);
            }
            textViewReply.setOnClickListener(view1 -> {
                dialogOwner.dismiss();
                replayPostCall("Comment", "0");
            });
            textViewProposedFix.setOnClickListener(view12 -> {
                dialogOwner.dismiss();
                replayPostCall("Fix", "0");
            });
            textViewConfirmFix.setOnClickListener(view13 -> {
                dialogOwner.dismiss();
                replayPostCall("Fix", "1");
            });
            textViewPossibleFix.setOnClickListener(view14 -> {
                dialogOwner.dismiss();
                replayPostCall("Fix", "2");
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reuses the owner layout; click handlers are set here for the reply and proposed-fix rows.
     */
    public void threadConsumerPopup() {
        try {
            dialogConsumer = new BottomSheetDialog(context, R.style.BottomSheetDialogTheme);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_owner_fix, null);
            dialogConsumer.setContentView(view);
            dialogConsumer.show();

            MyTextView_Roboto_Medium textViewReply = view.findViewById(R.id.dialog_owner_fix_tv_reply);
            MyTextView_Roboto_Medium textViewProposedFix = view.findViewById(R.id.dialog_owner_fix_tv_proposed_fix);
            MyTextView_Roboto_Medium textViewConfirmFix = view.findViewById(R.id.dialog_owner_fix_tv_confirm_fix);
            MyTextView_Roboto_Medium textViewPossibleFix = view.findViewById(R.id.dialog_owner_fix_tv_possible_fix);
            View view_line3 = view.findViewById(R.id.dialog_owner_fix_view_line3);
            View view_line4 = view.findViewById(R.id.dialog_owner_fix_view_line4);
            // For any domain other than "165", the confirm and possible fix rows and their
            // dividers are hidden.
            if (! domainId.equalsIgnoreCase("165")) {
                textViewConfirmFix.setVisibility(View.GONE);
                textViewPossibleFix.setVisibility(View.GONE);
                view_line3.setVisibility(View.GONE);
                view_line4.setVisibility(View.GONE);
            }
            textViewReply.setOnClickListener(view1 -> {
                dialogConsumer.dismiss();
                replayPostCall("Comment", "0");
            });
            textViewProposedFix.setOnClickListener(view12 -> {
                dialogConsumer.dismiss();
                replayPostCall("Fix", "0");
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the edited reply, then hands off to FileUpload when attachments exist; strAction and
     * strTypeFix come from the popup row chosen.
     */
    public void replayPostCall(String strAction, String strTypeFix) {
        if (CollabticApplication.isNetworkConnected(context)) {
            CollabticApplication.showProgress(context);
            JSONArray jsonArray = new JSONArray();
            // threadMediaAll is a fresh copy of the current attachments, both loaded and new, and
            // is what the upload loop walks afterwards.
            threadMediaAll = new ArrayList<>();
            for (Addfiles addfiles : threadImages) {
                threadMediaAll.add(addfiles);
            }
            /*
             * Old attachments missing from the current list are marked for deletion,
             * the remaining ones are sent as edited attachments
             */
            threadImagesDeleteApi = new ArrayList<>();
            jsonDeleteId = new JSONArray();
            jsonAttachmentEdit = new JSONArray();
            // Matching is by media id, ignoring case. For example, if A and B were loaded and the
            // user removed B and added C, B goes to the delete list, A goes to the edit list, and
            // threadMediaAll holds A and C.
            for (Addfiles oldData : threadImagesApi) {
                boolean isAvailable = false;
                for (Addfiles newData : threadImages) {
                    if (oldData.getMediaId().equalsIgnoreCase(newData.getMediaId())) {
                        isAvailable = true;
                        break;
                    }
                }
                if (!isAvailable) {
                    threadImagesDeleteApi.add(oldData);
                } else {
                    addEditAttachments(oldData);
                }
            }
            // Both payloads are sent as JSON array strings; with nothing kept or removed they are
            // "[]".
            String uploadAttachmentsStr = "";
            uploadAttachmentsStr = jsonAttachmentEdit.toString();
            for (Addfiles addfiles : threadImagesDeleteApi) {
                jsonDeleteId.put(addfiles.getMediaId());
            }
            String mDeleteMediaId = "";
            mDeleteMediaId = jsonDeleteId.toString();

            Log.d("Collabtic", "replayPostCall jsonDeleteId "+jsonDeleteId + " mDeleteMediaId "+ mDeleteMediaId+" uploadAttachmentsStr "+uploadAttachmentsStr);
            int totalFiles = threadMediaAll.size();
            // The network request is made only when the description is non-empty. The progress
            // indicator shown above is closed on this path.
            if (editTextDescription.getText().toString().isEmpty()) {
                CollabticApplication.closeProgress();
                Toast.makeText(context, "Description should not be empty", Toast.LENGTH_SHORT).show();
            } else {
                // The text is split per line and each line is wrapped in paragraph tags before
                // sending.
                String description = editTextDescription.getText().toString();
                String strDes = splitParagraph(description);

                // jsonArray is built empty above and is sent as is; deletions and edits travel in
                // mDeleteMediaId and uploadAttachmentsStr.
                Call<ReplyResponse> call = iapiServiceInterface.PostUpdatePost("dG9wZml4MTIz",
                        thread_Id,postId,mUserId,domainId, strDes, strAction, "true"
                        , jsonArray, strTypeFix,mDeleteMediaId,uploadAttachmentsStr);
                call.enqueue(new Callback<ReplyResponse>() {
                    @Override
                    public void onResponse(Call<ReplyResponse> call, Response<ReplyResponse> response) {
                        try {
                            CollabticApplication.closeProgress();
                            if (response.isSuccessful()) {
                                data = response.body().getData();
                                // Attachments are uploaded against the post id returned in the
                                // response, parsed as an int; a non-numeric id throws and is
                                // caught below, leaving the screen open.
                                if(threadMediaAll.size() != 0)
                                {
                                    FileUpload(Integer.parseInt(data.getPostId()));
                                }
                                else
                                {
                                    // With no attachments, the screen closes right after the
                                    // update succeeds.
                                    closeScreen();
                                    finish();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ReplyResponse> call, Throwable t) {
                        t.printStackTrace();
                        CollabticApplication.closeProgress();
                    }
                });

            }
        } else {
            Toast.makeText(context, "Please check your internet connection!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds one edit entry with the media id, caption and path, using a fixed displayOrder of
     * "1".
     */
    private void addEditAttachments(Addfiles item) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("fileId", item.getMediaId());
            jsonObject.put("caption", item.getCaptionName());
            jsonObject.put("url", item.getFilePathUrl());
            jsonObject.put("displayOrder", "1");
            jsonAttachmentEdit.put(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Handles threadMediaAll[uploadIndex] and returns; the chain continues from the upload
     * callbacks, which advance uploadIndex and call back in.
     */
    public void FileUpload(int postId) {
        if (CollabticApplication.isNetworkConnected(context)) {
            try {
                // When uploadIndex is already past the end nothing happens; any exception is
                // printed and the chain stops.
                if (threadMediaAll.size() > 0) {
                    if (uploadIndex < threadMediaAll.size()) {
                        addfiles = threadMediaAll.get(uploadIndex);
                        // Items not yet on the server are uploaded with their file; already-added
                        // items are either skipped or re-sent without a file.
                        if (!addfiles.isFlagAdded()) {
                            file = new File(addfiles.getFilePathUrl());
                            // The progress dialog is created for the first new item; later items
                            // only update the file name shown in it.
                            if (!isdialogCreated) {
                                dialogUploadMethod();
                            }
                            else {
                                String url = addfiles.getFilePathUrl();
                                String fileNamewithExtension = url.substring(url.lastIndexOf("/") + 1);
                                textViewFilePathUrlName.setText(fileNamewithExtension);
                            }
                            if (file.exists() && file.isFile()) {
                                DeviceUtil.getFileSizeMegaBytes(file);
                            }
                            // Flag 6 is sent as a link: the file part is an empty text/plain body,
                            // and multipartUpload reads the URL from this.addfiles.
                            if (addfiles.getFlag() == 6) {
                                body = MultipartBody.Part.createFormData("file", "", RequestBody.create(MediaType.parse("text/plain"), ""));
                                type = "link";
                                update_new = "0";
                            } else {
                                // Other flags stream the local file through ProgressRequestBody,
                                // which reports percentages to onProgressUpdate.
                                type = getMimeType(addfiles.getFlag(), addfiles.getStrFileName());
                                fileBody = new ProgressRequestBody(file, this, type);
                                body = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
                                update_new = "0";
                                filePath = "";
                                file_content_id = "";
                            }
                            // The caption is sent as the description, falling back to the file
                            // name when the caption is empty.
                            String strDesName = addfiles.getCaptionName();
                            if (DeviceUtil.isEmptyString(addfiles.getCaptionName())) {
                                strDesName = addfiles.getStrFileName();
                            }
                            multipartUpload(postId, type, strDesName, 0, body, addfiles.getFlag(), addfiles.getStrFileName(), addfiles);
                        } else {
                            // An already-added item with a media id needs no upload and the loop
                            // moves on; one without a media id is re-sent with an empty file part.
                            if (!DeviceUtil.isEmptyString(addfiles.getMediaId())) {
                                uploadNextAttachment(postId);
                            } else {
                                // Marks this pass as update_new "1", so later UI steps skip the
                                // progress dialog; flag -1 below also keeps the link URL empty and
                                // skips counter updates.
                                update_new = "1";
                                filePath = addfiles.getFilePathUrl();
                                file_content_id = addfiles.getFile_content_id();
                                body = MultipartBody.Part.createFormData("file", "", RequestBody.create(MediaType.parse("text/plain"), ""));
                                if (addfiles.getFlag() == 6) {
                                    type = "link";
                                } else {
                                    type = getMimeType(addfiles.getFlag(), addfiles.getStrFileName());
                                }
                                String strDesName = addfiles.getCaptionName();
                                if (DeviceUtil.isEmptyString(addfiles.getCaptionName())) {
                                    strDesName = addfiles.getStrFileName();
                                }
                                multipartUpload(postId, type, strDesName, 0, body, -1, "", addfiles);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(context, "Please check your internet connection!", Toast.LENGTH_SHORT).show();
        }
    }

    private String getMimeType(int flagId, String url) {
        return DeviceUtil.getMimeType(flagId, url);
    }
    /**
     * After the last index the screen closes; otherwise the index advances and FileUpload handles
     * the next item, e.g. with two items, index 0 moves on to index 1.
     */
    private void uploadNextAttachment(int postId) {
        if (uploadIndex == threadMediaAll.size() - 1) {
            closeScreen();
        } else {
            uploadIndex++;
            FileUpload(postId);
        }
    }

    @OnClick({R.id.reply_post_ll_attachment, R.id.reply_post_ll_post})
    @Optional
    public void onClickLinearLayout(LinearLayout ll) {
        switch (ll.getId()) {
            case R.id.reply_post_ll_attachment:
                final Intent intent = new Intent(context, AttachmentActivity.class);
                // The current list is passed to AttachmentActivity, and the edited list comes back
                // in onActivityResult under the same key.
                intent.putExtra("ThreadImages", (Serializable) threadImages);
                intent.putExtra("KEY_COMPRESS",false);
                intent.putExtra("KEY_CHAT", false);
                startActivityForResult(intent, Attachment_Code);
                break;
            case R.id.reply_post_ll_post:
                // Error lists are emptied before each posting attempt so failures from a previous
                // attempt are not reported again.
                uploadErrorList = new ArrayList<>();
                errorMediaIdList = new ArrayList<>();
                if (mUserId.equalsIgnoreCase(thread_owner_Id)) {
                    threadOwnerPopup(false);
                } else {
                    if (mRoleId.equalsIgnoreCase("3")) {
                        threadOwnerPopup(true);
                    } else {
                        threadConsumerPopup();
                    }
                }
                break;
        }
    }

    /**
     * Called by the attachment adapter; the badge is refreshed from threadImages.
     */
    @Override
    public void OnHideShowNoData() {
        updateTextBadge();
    }

    /**
     * When the keyboard closes the cursor is hidden; showing the keyboard changes nothing here.
     */
    @Override
    public void onVisibilityChanged(boolean visible){
        if(!visible){
            try {
                editTextDescription.setCursorVisible(false);
            }catch (Exception e){
                Log.e("Collabtic","onVisibilityChanged Exception "+e);
            }
        }
    }


    @Override
    public void finishActivity(int requestCode) {
        super.finishActivity(requestCode);
    }

    /**
     * Any exception, including a null result Intent, is caught and printed, leaving threadImages
     * unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == VIDEO_PICKER_SELECT) {

            } else if (requestCode == AUDIO_PICKER_SELECT) {

            }
            else if (requestCode == Attachment_Code) {
                // The returned list replaces threadImages when the result carries extras;
                // threadImagesApi keeps the loaded snapshot for the later comparison.
                if(data.getExtras() != null){
                    threadImages = (List<Addfiles>) data.getSerializableExtra("ThreadImages");
                }
                updateTextBadge();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends one attachment and routes the response: audio/video (flag 2 or 3) go to status
     * polling, other flags go straight to uploadOrLoadNextPost.
     */
    private void multipartUpload(int postId , String strType, String strDesName, int tickets, MultipartBody.Part body, int flag, String mFileNameCheck, Addfiles addfiles) {
        int noFiles = threadMediaAll.size();
        String linkUrl = "";
        if (flag == 6) {
            // For links the URL is read from the field addfiles, which FileUpload set to the same
            // item passed in.
            linkUrl = this.addfiles.getFilePathUrl();
        }
        // noFiles tells the server the total attachment count in threadMediaAll, including items
        // already added.
        Call<ResponseBody> call = iapiServiceInterface.attachmentUpload("dG9wZml4MTIz",mUserId,
                domainId,postId+"",noFiles,"true", strType, strDesName,
                "2", 1,
                linkUrl, addfiles.getMediaId(), body,"",  "", "", "", "", "", "", tickets, "", 0,
                "","",0,"",addfiles.getCompressType());

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    Log.d(TAG,"multipartUpload "+response.toString());
                    if (response.isSuccessful()) {
                        String strJson = response.body().string();
                        Log.d(TAG,"multipartUpload strJson "+strJson);
                        Gson gson;
                        AttachmentStatus attachmentStatus;
                        // Any text before the first "{" is dropped before parsing; with no "{" at
                        // all, substring(-1) throws and the catch ends the upload.
                        strJson = strJson.substring(strJson.indexOf("{"));
                        gson = new Gson();
                        attachmentStatus = gson.fromJson(strJson, AttachmentStatus.class);
                        // Video and audio uploads are processed on the server, so poll their job status
                        if (flag == 2 || flag == 3) {
                            Log.d(TAG,"multipartUpload strJson "+strJson +" getJobId "+attachmentStatus.getData().getJobId());
                            if (update_new.equalsIgnoreCase("0")) {
                                textView_UpdateProgress.setText("Processing...");
                            }
                            // The first status check is scheduled after a delay, since
                            // bCheckStatus false means no status is known yet.
                            checkVideoStatus(postId,mFileNameCheck,attachmentStatus, false, "", flag);
                        } else {
                            // An unsuccessful HTTP response reaches neither branch, so the chain
                            // stops with the dialog still open.
                            uploadOrLoadNextPost(postId,attachmentStatus, flag);
                        }
                    }
                } catch (Exception e) {
                    // Errors while parsing or continuing show a toast and end the upload through
                    // the error path.
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    endUploadAfterError();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
                endUploadAfterError();
            }
        });
    }

    /**
     * Polls the media job once per second: "Complete" continues the chain, "Error" records the
     * file and continues, and any other value, including "" after a failed check, schedules
     * another check.
     */
    private void checkVideoStatus(int postId, String mFileNameCheck, AttachmentStatus attachmentStatus,
                                  boolean bCheckStatus, String mJobStatus, int flagId) {
        Log.d(TAG,"checkVideoStatus bCheckStatus " + bCheckStatus +" mJobStatus "+mJobStatus);
        if (bCheckStatus) {
            boolean bCheckJobStatusAgain = true;
            if (mJobStatus.equalsIgnoreCase("Complete")) {
                bCheckJobStatusAgain = false;
            } else if (mJobStatus.equalsIgnoreCase("Error")) {
                // The name and media id are added together, so both lists stay the same length for
                // the error dialog and deleteMediaInfo.
                bCheckJobStatusAgain = false;
                uploadErrorList.add(mFileNameCheck);
                errorMediaIdList.add(attachmentStatus.getData().getMediaId());
            } else {
                bCheckJobStatusAgain = true;
            }
            Log.d(TAG,"checkVideoStatus  getVideoStatus bCheckJobStatusAgain " + bCheckJobStatusAgain);
            if (!bCheckJobStatusAgain) {
                uploadOrLoadNextPost(postId,attachmentStatus, flagId);
            } else {
                // new Handler() binds to the calling thread's looper, and the Runnable calls
                // getVideoStatus after 1000 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getVideoStatus(postId,mFileNameCheck, attachmentStatus, flagId);
                    }
                }, 1000);
            }
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getVideoStatus(postId,mFileNameCheck, attachmentStatus, flagId);
                }
            }, 1000);
        }
    }

    /**
     * With three items, index 2 with "Success" finishes; index 2 with another status, or any index
     * past the end, goes to endUploadAfterError; index 0 or 1 advances to the next item.
     */
    private void uploadOrLoadNextPost(int postId,AttachmentStatus attachmentStatus, int flagId) {
        try {
            Log.e(TAG,"uploadOrLoadNextPost i "+uploadIndex+" threadMediaAll "+threadMediaAll.size()+" flagType "+flagId);
            // The finish path needs both a "Success" status and the last index. A non-success
            // status on the last item ends the upload through endUploadAfterError.
            if (attachmentStatus.getStatus().equalsIgnoreCase("Success") && uploadIndex == threadMediaAll.size() - 1) {
                //Last attachment uploaded
                if (isdialogCreated) {
                    // Shows the completion overlay in the progress dialog when the dialog was
                    // created.
                    layoutUploadCompleteOverlap.setVisibility(View.VISIBLE);
                }
                CollabticApplication.closeProgress();
                // The progress dialog is dismissed only when the last pass uploaded a new item.
                if (update_new.equalsIgnoreCase("0")) {
                    dialogUpload.dismiss();
                }
                // Failed media are removed on the server and reported before closing; with no
                // failures the screen closes directly.
                if (uploadErrorList.size() > 0) {
                    deleteMediaInfo();
                    uploadErrorDialog();
                } else {
                    closeScreen();
                }
            } else if (uploadIndex >= threadMediaAll.size() - 1) {
                endUploadAfterError();
            } else {
                // Flag -1 marks a re-sent item without a file, so the counter, file name and
                // progress bar are left alone.
                if (flagId != -1) {
                    if (update_new.equalsIgnoreCase("0")) {
                        // The counter moves to the next new item, e.g. "1/3" becomes "2/3"; the
                        // name shown still comes from the item just finished, since addfiles
                        // changes only in the next FileUpload.
                        currentUploadCount++;
                        String url = addfiles.getFilePathUrl();
                        String fileNamewithExtension = url.substring(url.lastIndexOf("/") + 1);
                        textViewFilePathUrlName.setText(fileNamewithExtension);
                        textViewTotalItemUploadCount.setText(currentUploadCount + "/" + newUploadCount);
                    }
                    if (update_new.equalsIgnoreCase("0")) {
                        // The bar is reset to 0 on the UI thread before the next file starts.
                        ReplyPostActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                roundedHorizontalProgressBar.setProgress(0);
                            }
                        });
                    }
                }
                // The index advances before FileUpload so the next call picks the following item.
                uploadIndex++;
                FileUpload(postId);
            }
        }catch (Exception e){
            Log.e(TAG,"uploadOrLoadNextPost Exception "+e);
        }
    }

    /**
     * Ends the upload flow without continuing: progress and dialog are closed, then failures are
     * reported or the screen closes.
     */
    private void endUploadAfterError() {
        CollabticApplication.closeProgress();
        if (dialogUpload != null) {
            dialogUpload.dismiss();
        }
        if (uploadErrorList.size() > 0) {
            deleteMediaInfo();
            uploadErrorDialog();
        } else {
            closeScreen();
        }
    }

    /**
     * Clears cached copies of the attachments, then finishes; an exception during cleanup is
     * printed and finish still runs.
     */
    private void closeScreen(){
        try {
            if (threadMediaAll != null && threadMediaAll.size() > 0) {
                DeviceUtil.deleteUploadedCache(threadMediaAll);
            }
        }catch (Exception e){e.printStackTrace();}
        finish();
    }

    /**
     * Asks the server for the job status of the uploaded media by job id and passes the outcome
     * back to checkVideoStatus.
     */
    public void getVideoStatus(int postId, String mFileNameCheck, AttachmentStatus attachmentStatus,
                               int flagId) {
        new ThreadDetailValuePresenter(iapiServiceInterface, new ThreadDetailValueListener() {
            @Override
            public void success(Response<ResponseBody> response) {
                try {
                    JSONObject jsonResponse = new JSONObject(response.body().string());
                    Log.d(TAG,"getVideoStatus success response "+jsonResponse);
                    String mJobStatus = "";
                    // A non-"Success" status leaves mJobStatus empty, which checkVideoStatus
                    // treats as "not done yet" and polls again.
                    if (jsonResponse.getString("status").equalsIgnoreCase("Success")) {
                        mJobStatus = jsonResponse.getString("jobStatus");
                    }
                    checkVideoStatus(postId,mFileNameCheck, attachmentStatus, true, mJobStatus, flagId);

                } catch (Exception e) {
                    // If reading or parsing the body throws, only a log line is written and no
                    // further check is scheduled.
                    Log.e(TAG,"getVideoStatus Exception "+e);
                }
            }

            @Override
            public void failure() {
                Log.d(TAG,"getVideoStatus failure ");
                // A failed request is treated like an unfinished job and polled again.
                checkVideoStatus(postId,mFileNameCheck, attachmentStatus, true, "", flagId);
            }
        }).getAwsVideoJobStatus(attachmentStatus.getData().getJobId(), mUserId, domainId);
    }

    /**
     * A report of 99 is shown as 100%; values of 1 and above are shown as is, and 0 or less leaves
     * the display unchanged.
     */
    @Override
    public void onProgressUpdate(int percentage) {
        if (percentage == 99) {
            roundedHorizontalProgressBar.setProgress(100);
            textViewUploadPercentage.setText("100%");
        } else if (percentage >= 1) {
            roundedHorizontalProgressBar.setProgress(percentage);
            textViewUploadPercentage.setText(percentage + "%");
        }
    }

    @Override
    public void onCloseScreen() {
    }

    @Override
    public void onError() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onShowDialog(int showDialogFlag) {
    }

    /**
     * Builds the non-cancelable progress dialog once, keeps its views in fields for later updates,
     * and counts the new items for the total.
     */
    public void dialogUploadMethod() {
        try {
            isdialogCreated = true;
            dialogUpload = new Dialog(context, R.style.Dialog);
            dialogUpload.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogUpload.setContentView(R.layout.item_progress_upload);
            dialogUpload.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogUpload.setCancelable(false);
            dialogUpload.getWindow().setGravity(Gravity.CENTER);
            textViewFilePathUrlName = dialogUpload.findViewById(R.id.textViewUploadFileTitle);
            textViewUploadPercentage = dialogUpload.findViewById(R.id.tvUploadPercentage);
            textViewTotalItemUploadCount = dialogUpload.findViewById(R.id.textViewUploadTotalCount);
            roundedHorizontalProgressBar = dialogUpload.findViewById(R.id.progressBarUploadProgress);
            textView_UpdateProgress = dialogUpload.findViewById(R.id.textViewUpdateProgress);
            layoutUploadCompleteOverlap = dialogUpload.findViewById(R.id.layout_UploadCompletedOverLap);
            String url = addfiles.getFilePathUrl();
            String fileNamewithExtension = url.substring(url.lastIndexOf("/") + 1);
            textViewFilePathUrlName.setText(fileNamewithExtension);
            // newUploadCount is added to here without being reset, e.g. two new items out of three
            // give "1/2".
            for (Addfiles item : threadMediaAll) {
                if (!item.isFlagAdded()) {
                    newUploadCount++;
                }
            }
            textViewTotalItemUploadCount.setText(currentUploadCount + "/" + newUploadCount);

            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialogUpload.getWindow().getAttributes());
            // The window is sized to 80% of screen width and 60% of height, e.g. 1080x2340 px
            // gives 864x1404.
            int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8);
            int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.6);
            lp.width = width;
            lp.height = height;
            // Attributes are applied to the window after show.
            dialogUpload.show();
            dialogUpload.getWindow().setAttributes(lp);

            dialogUpload.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lists the files that failed processing and closes the screen once the user dismisses the
     * dialog.
     */
    public void uploadErrorDialog() {
        try {
            dialogUploadError = new Dialog(context, R.style.Dialog);
            dialogUploadError.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogUploadError.setContentView(R.layout.dialog_upload_error);
            dialogUploadError.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogUploadError.setCancelable(false);
            dialogUploadError.getWindow().setGravity(Gravity.CENTER);
            ImageView imageViewClose = dialogUploadError.findViewById(R.id.dialog_upload_error_iv_close);
            MyTextView_Roboto_Regular textViewMsg = dialogUploadError.findViewById(R.id.dialog_upload_error_tv_msg);
            MyTextView_Roboto_Medium textViewOk = dialogUploadError.findViewById(R.id.dialog_upload_error_tv_ok);
            StringBuilder fileName = new StringBuilder("");
            // With several names, each is quoted in a font tag and the last is preceded by " and "
            // and followed by " files", e.g. "a" "b" and "c" files.
            if (uploadErrorList.size() > 1) {
                for (int i = 0; i < uploadErrorList.size(); i++) {
                    if (i == uploadErrorList.size() - 1) {
                        fileName.append(" and ");
                        fileName.append("<font color='color:#ff9f47'>\"").append(uploadErrorList.get(i)).append("\"</font>");
                        fileName.append(" files");
                    } else {
                        fileName.append("<font color='color:#ff9f47'>\"").append(uploadErrorList.get(i)).append("\"</font>");
                        fileName.append(" ");
                    }
                }
            } else if (uploadErrorList.size() == 1) {
                // A single failure is shown as plain text, e.g. "a.mp4 file", without quotes or a
                // font tag.
                fileName = new StringBuilder(uploadErrorList.get(0)+" file");
            }

            // The message is rendered as HTML, so the font tags are applied rather than shown.
            String strMsg = "Sorry "+fileName+" didn\u2019t post due to server error.";

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                textViewMsg.setText(Html.fromHtml(strMsg, Html.FROM_HTML_MODE_COMPACT));
            } else {
                textViewMsg.setText(Html.fromHtml(strMsg));
            }
            // Close and OK do the same thing: clear both error lists, dismiss, and close the
            // screen.
            imageViewClose.setOnClickListener(v -> {
                uploadErrorList.clear();
                errorMediaIdList.clear();
                dialogUploadError.dismiss();
                closeScreen();
            });
            textViewOk.setOnClickListener(v -> {
                uploadErrorList.clear();
                errorMediaIdList.clear();
                dialogUploadError.dismiss();
                closeScreen();
            });
            // Uses the same 80% by 60% sizing as the progress dialog.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialogUploadError.getWindow().getAttributes());
            int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8);
            int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.6);
            lp.width = width;
            lp.height = height;
            dialogUploadError.show();
            dialogUploadError.getWindow().setAttributes(lp);

            dialogUploadError.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the failed media from the server; the response is not acted on.
     */
    private void deleteMediaInfo() {
        ThreadDetailValuePresenter threadDetailValuePresenter = new ThreadDetailValuePresenter(iapiServiceInterface, new CommonListener() {
            @Override
            public void success(Response<ResponseBody> response) {
            }

            @Override
            public void failure() {
            }
        });
        // Nothing is sent when offline or when no media id was recorded.
        if (CollabticApplication.isNetworkConnected(context)) {
            if (errorMediaIdList.size() > 0) {
                // postId here is the String field read from the launching Intent, not the int
                // passed through the upload chain.
                threadDetailValuePresenter.deleteMediaInfo(domainId,mUserId,"2",postId,errorMediaIdList);
            }
        }
    }

    /**
     * Sends a delete request for one media id on the thread; the response is not acted on.
     */
    public void deleteThread(String mUserId,String thread_Id,String mMediaId,String mDomainId)
    {
        Call<ResponseBody> call = iapiServiceInterface.deleteAttachments("dG9wZml4MTIz",mUserId,mDomainId, thread_Id,mMediaId);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                response.isSuccessful();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Turns plain text into paragraph HTML, one paragraph per line, e.g. "hi\nthere" becomes
     * "<p>hi</p><p>there</p>".
     */
    public String splitParagraph(String paragraph) {
        String str = "";
        String strFnal = "";
        String strSplit[] = paragraph.split("\n");
        for (int i = 0; i < strSplit.length; i++) {
            // Each line is trimmed first, so surrounding spaces are dropped and a blank line
            // becomes "<p></p>".
            String strItem = strSplit[i].trim();
            if (strItem.startsWith("<p>")) {
                str += strItem;
            } else {
                str = "<p>" + strItem + "</p>";
            }
            strFnal += str;
        }
        return strFnal;
    }
}
