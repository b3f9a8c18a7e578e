package com.misarel.collabtic.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnTouch;
import com.misarel.collabtic.R;
import com.misarel.collabtic.database.AppDatabase;
import com.misarel.collabtic.database.DatabaseRunner;
import com.misarel.collabtic.database.daos.GroupMessageDao;
import com.misarel.collabtic.database.daos.ThreadReplyDao;
import com.misarel.collabtic.database.daos.WorkstreamDatumDao;
import com.misarel.collabtic.database.entities.ThreadReplyEntity;
import com.misarel.collabtic.model.request.Addfiles;
import com.misarel.collabtic.model.response.BulbStatusUpdataParams;
import com.misarel.collabtic.model.response.GroupChat.GroupMessage;
import com.misarel.collabtic.model.response.Thread_Detail_Page_Call;
import com.misarel.collabtic.model.response.dashboard.Contributer;
import com.misarel.collabtic.model.response.dashboard.Like;
import com.misarel.collabtic.model.response.dashboard.Pin;
import com.misarel.collabtic.model.response.dashboard.SolvedBy;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.presenter.ThreadDetailValuePresenter;
import com.misarel.collabtic.presenter.listener.CommonListener;
import com.misarel.collabtic.root.CollabticApplication;
import com.misarel.collabtic.utility.CircleProgressBar;
import com.misarel.collabtic.utility.DeviceUtil;
import com.misarel.collabtic.view.adapter.AddFilesAdapter;
import com.misarel.collabtic.view.adapter.ContributorAdapter;
import com.misarel.collabtic.view.adapter.CustomSpinnerBulbStatusAdapter;
import com.misarel.collabtic.view.adapter.LikeAdapter;
import com.misarel.collabtic.view.adapter.OnKeyboardVisibilityListener;
import com.misarel.collabtic.view.adapter.PinAdapter;
import com.misarel.collabtic.view.adapter.PlusOneAdapter;
import com.misarel.collabtic.view.adapter.SolvedByAdapter;
import com.misarel.collabtic.view.adapter.ViewAdapter;
import com.misarel.collabtic.view.adapter.WorkstreamChatAdapter;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Medium;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;
import com.misarel.collabtic.view.customview.EditViewAvenirRoman;
import com.misarel.collabtic.view.gallaryview.ProgressRequestBody;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import okhttp3.ResponseBody;
import retrofit2.Response;

public class ThreadDetailsFragmentNew extends Fragment implements ProgressRequestBody.UploadCallbacks, OnKeyboardVisibilityListener, WorkstreamChatAdapter.OnClickListener {
    private View view;
    Thread_Detail_Page_Call detailPageCall;
    @BindView(R.id.thread_detail_reply_message)
    EditViewAvenirRoman editTextDescription;
    @Inject
    IAPIServiceInterface iapiServiceInterface;
    Context context;

    @BindView(R.id.thread_detail_reply_tv_badge)
    TextView tvReplyBadge;

    @BindView(R.id.iv_thread_dashboard_close)
    ImageView ivThreadDashboardClose;
    @BindView(R.id.rvResolvedBy)
    RecyclerView rvResolvedBy;
    @BindView(R.id.rvContributors)
    RecyclerView rvContributors;
    @BindView(R.id.rvLikes)
    RecyclerView rvLikes;
    @BindView(R.id.rvPins)
    RecyclerView rvPins;
    @BindView(R.id.rvPlusOne)
    RecyclerView rvPlusOne;
    @BindView(R.id.rvViews)
    RecyclerView rvViews;
    @BindView(R.id.tvResolvedBy)
    TextView tvResolvedBy;
    @BindView(R.id.tvContributors)
    TextView tvContributors;
    @BindView(R.id.tvLikes)
    TextView tvLikes;
    @BindView(R.id.tvPins)
    TextView tvPins;
    @BindView(R.id.tvViews)
    TextView tvViews;
    @BindView(R.id.tvPlusOne)
    TextView tvPlusOne;
    @BindView(R.id.viewResolvedBy)
    View viewResolvedBy;
    @BindView(R.id.viewContributors)
    View viewContributors;
    @BindView(R.id.viewLikes)
    View viewLikes;
    @BindView(R.id.viewPins)
    View viewPins;
    @BindView(R.id.viewViews)
    View viewViews;
    @BindView(R.id.viewPlusOne)
    View viewPlusOne;
    BottomSheetBehavior<View> threadDashboardBehavior;
    String mDomainId, mLoginedUserId;
    List<Addfiles> threadImages, threadMediaAll;
    String thread_Id, threadId;
    AddFilesAdapter addFilesAdapter;
    MyTextView_Roboto_Regular textView_UpdateProgress,
            textViewTitle,
            textViewUploadPercentage,
            textViewTotalItemUploadCount
            ;
    CircleProgressBar roundedHorizontalProgressBar;
    LinearLayout layoutUploadCompleteOverlap;

    boolean isdialogCreated = false;
    boolean isAttachmentClicked = false;
    /**
     * uploadedcount begins at 1 because it is shown as the position of the file currently
     * uploading.
     */
    int i = 0, uploadedcount = 1;
    private WorkstreamDatumDao mWorkStreamDao;
    private ThreadReplyDao mThreadReplyDao;
    private ThreadReplyEntity mThreadReplyEntity;
    Dialog dialogUpload = null, dialogUploadError = null;
    private CustomSpinnerBulbStatusAdapter spinnerAdapter;
    private List<BulbStatusUpdataParams> countries;
    boolean isTouched = false;
    int handlertiming = 300;
    List<String>
            workstreamIdDb = new ArrayList<>();
    private List<Contributer> contributerList = new ArrayList<>();
    private List<Like> likeList = new ArrayList<>();
    private List<Pin> pinList = new ArrayList<>();
    private List<SolvedBy> solvedByList = new ArrayList<>();
    private List<com.misarel.collabtic.model.response.dashboard.View> viewList = new ArrayList<>();
    private List<Like> plusOneList = new ArrayList<>();
    private GroupMessageDao mGroupMessageDao;
    boolean isAttached = false;
    List<String> uploadErrorList = new ArrayList<>();
    List<String> errorMediaIdList = new ArrayList<>();
    List<GroupMessage> mGroupMessageListDB = new ArrayList<>();
    int similarThreadType = 0;
    /**
     * Static, so it outlives any one fragment and is read by the next instance created.
     */
    static int similarThreadTypeTemp = 0;

    @Override
    public void onProgressUpdate(int percentage) {
        Log.d("ProgressPercentage", String.valueOf(percentage));

        // A report of 99 is treated as a finished file: the bar and label jump to 100%. The dialog
        // is dismissed only when the counter i has reached the number of queued media, so it stays
        // open between files of a batch.
        if (percentage == 99) {
            if (i == threadMediaAll.size()) {
                dialogUpload.dismiss();
            }
            Log.d("progressUploading", "showsomething");
            roundedHorizontalProgressBar.setProgress(100);
            textViewUploadPercentage.setText("100%");
        } else if (percentage >= 1) {
            roundedHorizontalProgressBar.setProgress(percentage);
            textViewUploadPercentage.setText(percentage + "%");
        }
    }

    @Override
    public void onError() {
        Log.d("Kestrelcom", "onError");
    }

    @Override
    public void onFinish() {
        Log.d("Kestrelcom", "onFinish");
    }

    @OnTouch(R.id.thread_detail_reply_message)
    public boolean onTouch(View v, MotionEvent event) {
        int len = editTextDescription.getLineCount();
        isTouched = true;
        editTextDescription.setCursorVisible(true);
        // With more than 7 lines the text can scroll, so the parent is told not to steal the
        // gesture. ACTION_UP below hands touch handling back to the parent.
        if (len > 7)
            v.getParent().requestDisallowInterceptTouchEvent(true);
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_UP:
                v.getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_DOWN:
                // A touch-down sets handlertiming to 0, replacing the initial 300.
                handlertiming = 0;
                break;
        }
        // Returning false lets the EditText still process the event for cursor placement and its
        // own scrolling.
        return false;
    }

    /**
     * A failure while deleting cached upload files is only logged. The text, attachments and badge
     * are still reset.
     */
    public void clearDataAfterPost() {
        try {
            DeviceUtil.deleteUploadedCache(threadMediaAll);
        } catch (Exception e) {
            e.printStackTrace();
        }
        editTextDescription.setText("");
        editTextDescription.setCursorVisible(false);
        isAttachmentClicked = false;
        threadMediaAll.clear();
        threadImages.clear();
        addFilesAdapter.notifyDataSetChanged();
        tvReplyBadge.setText("");
        tvReplyBadge.setVisibility(View.GONE);
    }

    /**
     * Fills the status spinner with three fixed options in order: fixed (green), possible fix
     * (yellow), did not fix (red). Each call appends another three.
     */
    private void populateCountries() {
        BulbStatusUpdataParams fixedTheProblem = new BulbStatusUpdataParams();
        fixedTheProblem.name = "Fixed the Problem";
        fixedTheProblem.bulb = R.drawable.ic_fixed_status_green;

        BulbStatusUpdataParams helpfulPossible = new BulbStatusUpdataParams();
        helpfulPossible.name = "Helpful/Possible Fix";
        helpfulPossible.bulb = R.drawable.ic_fixed_status_yellow;

        BulbStatusUpdataParams didNotFix = new BulbStatusUpdataParams();
        didNotFix.name = "Did not Fix the Problem";
        didNotFix.bulb = R.drawable.ic_fixed_status_red;

        countries.add(fixedTheProblem);
        countries.add(helpfulPossible);
        countries.add(didNotFix);

        spinnerAdapter.notifyDataSetChanged();
    }

    public void uploadDialog(Addfiles addfiles) {
        try {
            isdialogCreated = true;
            dialogUpload = new Dialog(context, R.style.Dialog);
            dialogUpload.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogUpload.setContentView(R.layout.item_progress_upload);
            dialogUpload.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Not cancelable, so back or outside taps cannot close the dialog while an upload is
            // in progress.
            dialogUpload.setCancelable(false);
            dialogUpload.getWindow().setGravity(Gravity.CENTER);

            textView_UpdateProgress = dialogUpload.findViewById(R.id.textViewUpdateProgress);
            textViewTitle = dialogUpload.findViewById(R.id.textViewUploadFileTitle);
            textViewUploadPercentage = dialogUpload.findViewById(R.id.tvUploadPercentage);
            textViewTotalItemUploadCount = dialogUpload.findViewById(R.id.textViewUploadTotalCount);
            roundedHorizontalProgressBar = dialogUpload.findViewById(R.id.progressBarUploadProgress);
            layoutUploadCompleteOverlap = dialogUpload.findViewById(R.id.layout_UploadCompletedOverLap);

            // The name shown is whatever follows the last '/'. "a/b/photo.jpg" gives "photo.jpg".
            // A path with no '/' gives lastIndexOf -1, so the whole string is shown.
            String fileName = addfiles.getFilePathUrl().substring(addfiles.getFilePathUrl().lastIndexOf("/") + 1);
            textViewTitle.setText(fileName);
            // uploadedcount starts at 1, so the first file of three reads "1/3".
            textViewTotalItemUploadCount.setText(uploadedcount + "/" + threadMediaAll.size());
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialogUpload.getWindow().getAttributes());
            // The dialog is sized from the screen: on 1080x1920 pixels it becomes 864x1152 (80%
            // width, 60% height, truncated to int).
            int dialogWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.8);
            int dialogHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.6);
            lp.width = dialogWidth;
            lp.height = dialogHeight;
            dialogUpload.getWindow().setAttributes(lp);
            dialogUpload.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void uploadErrorDialog() {
        try {
            dialogUploadError = new Dialog(context, R.style.Dialog);
            dialogUploadError.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogUploadError.setContentView(R.layout.dialog_upload_error);
            dialogUploadError.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogUploadError.setCancelable(false);
            dialogUploadError.getWindow().setGravity(Gravity.CENTER);

            ImageView dialog_upload_error_iv_close = dialogUploadError.findViewById(R.id.dialog_upload_error_iv_close);

            MyTextView_Roboto_Regular dialog_upload_error_tv_msg = dialogUploadError.findViewById(R.id.dialog_upload_error_tv_msg);

            MyTextView_Roboto_Medium dialog_upload_error_tv_ok = dialogUploadError.findViewById(R.id.dialog_upload_error_tv_ok);
            StringBuilder fileName = new StringBuilder();
            // With several names, each is wrapped in a font tag and followed by a space. The last
            // one is preceded by " and " and followed by " files". For ["a","b"] that gives: "a"
            // and "b" files. One name gives: a file. An empty list leaves the name part empty.
            if (uploadErrorList.size() > 1) {
                for (int i = 0; i < uploadErrorList.size(); i++) {
                    if (i == uploadErrorList.size() - 1) {
                        fileName.append(" and ");
                        fileName.append("<font color='color:#ff9f47'>\"" + uploadErrorList.get(i) + "\"" + "</font>");
                        fileName.append(" files");
                    } else {
                        fileName.append("<font color='color:#ff9f47'>\"" + uploadErrorList.get(i) + "\"" + "</font>");
                        fileName.append(" ");
                    }
                }
            } else if (uploadErrorList.size() == 1) {
                fileName = new StringBuilder(uploadErrorList.get(0) + " file");
            }

            String errorMsg = "Sorry " + fileName + " didn’t post due to server error.";

            // The flags overload of Html.fromHtml exists only from API 24 (N), so older devices
            // use the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                dialog_upload_error_tv_msg.setText(Html.fromHtml(errorMsg, Html.FROM_HTML_MODE_COMPACT));
            } else {
                dialog_upload_error_tv_msg.setText(Html.fromHtml(errorMsg));
            }


            // Both the close icon and OK clear the failed names and media ids. This way a later
            // error dialog lists only that batch's failures.
            dialog_upload_error_iv_close.setOnClickListener(view -> {
                uploadErrorList.clear();
                errorMediaIdList.clear();
                dialogUploadError.dismiss();
            });
            dialog_upload_error_tv_ok.setOnClickListener(view -> {
                uploadErrorList.clear();
                errorMediaIdList.clear();
                dialogUploadError.dismiss();
            });
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialogUploadError.getWindow().getAttributes());
            int dialogWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.8);
            int dialogHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.6);
            lp.width = dialogWidth;
            lp.height = dialogHeight;
            dialogUploadError.show();
            dialogUploadError.getWindow().setAttributes(lp);
            dialogUploadError.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void deleteMediaInfo() {
        ThreadDetailValuePresenter threadDetailValuePresenter = new ThreadDetailValuePresenter(iapiServiceInterface, new CommonListener() {
            @Override
            public void success(Response<ResponseBody> response) {

            }

            @Override
            public void failure() {

            }
        });
        // The request is sent only when online and at least one failed media id exists. Its
        // success and failure results are not acted on here.
        if (CollabticApplication.isNetworkConnected(context) && errorMediaIdList.size() > 0) {
            threadDetailValuePresenter.deleteMediaInfo(mDomainId, mLoginedUserId, "23", threadId, errorMediaIdList);
        }
    }

    /**
     * Chooses the configuration accessor by API level, since the locale list exists only from API
     * 24.
     */
    private Locale getLocale() {
        Configuration config = getResources().getConfiguration();
        Locale sysLocale = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sysLocale = getSystemLocale(config);
        } else {
            sysLocale = getSystemLocaleLegacy(config);
        }
        return sysLocale;
    }


    /**
     * Each URLSpan is swapped for a ClickableSpan over the same range with the same flags. The
     * span is taken off only after the replacement is set, so the range is read while it still
     * exists. The replacement's onClick is empty, so tapping such a link does nothing here.
     */
    protected void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span) {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(View view) {
            }

        };
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
    }

    protected void setTextViewHTML(TextView text, String html) {
        CharSequence sequence = Html.fromHtml(html);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        for (URLSpan span : urls) {
            makeLinkClickable(strBuilder, span);
        }
        text.setText(strBuilder);
        // Without LinkMovementMethod the TextView would not pass taps to the clickable spans.
        text.setMovementMethod(LinkMovementMethod.getInstance());
    }


    @Override
    public void onVisibilityChanged(boolean visible) {
        // Only a hidden keyboard changes state: the cursor is hidden. Showing the keyboard leaves
        // it as it is.
        if (!visible) {
            try {
                editTextDescription.setCursorVisible(false);
            } catch (Exception e) {
                Log.e("Kestrelcom", "onVisibilityChanged Exception " + e);
            }

        }

    }

    /**
     * Expands the bottom sheet listing who resolved, contributed, liked, pinned, viewed or +1'd
     * the thread. The adapters are rebuilt on every call from the current lists.
     */
    private void showLikePinPostViewPopup() {
        try {
            hideShowDimOverlay(true);
            threadDashboardBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            LinearLayoutManager ResolvedByLayoutManager = new LinearLayoutManager(context);
            rvResolvedBy.setLayoutManager(ResolvedByLayoutManager);
            SolvedByAdapter solvedByAdapter = new SolvedByAdapter(context, threadDashboardBehavior, solvedByList);
            rvResolvedBy.setAdapter(solvedByAdapter);

            LinearLayoutManager ContributorsLayoutManager = new LinearLayoutManager(context);
            rvContributors.setLayoutManager(ContributorsLayoutManager);
            ContributorAdapter contributorAdapter = new ContributorAdapter(context, threadDashboardBehavior, contributerList);
            rvContributors.setAdapter(contributorAdapter);

            LinearLayoutManager likesLayoutManager = new LinearLayoutManager(context);
            rvLikes.setLayoutManager(likesLayoutManager);
            LikeAdapter likeAdapter = new LikeAdapter(context, threadDashboardBehavior, likeList);
            rvLikes.setAdapter(likeAdapter);

            LinearLayoutManager pinsLayoutManager = new LinearLayoutManager(context);
            rvPins.setLayoutManager(pinsLayoutManager);
            PinAdapter pinAdapter = new PinAdapter(context, threadDashboardBehavior, pinList);
            rvPins.setAdapter(pinAdapter);

            LinearLayoutManager viewsLayoutManager = new LinearLayoutManager(context);
            rvViews.setLayoutManager(viewsLayoutManager);
            ViewAdapter viewsAdapter = new ViewAdapter(context, threadDashboardBehavior, viewList);
            rvViews.setAdapter(viewsAdapter);

            LinearLayoutManager plusOneLayoutManager = new LinearLayoutManager(context);
            rvPlusOne.setLayoutManager(plusOneLayoutManager);
            PlusOneAdapter plusOneAdapter = new PlusOneAdapter(context, threadDashboardBehavior, plusOneList);
            rvPlusOne.setAdapter(plusOneAdapter);

            // A section's title and its divider view are hidden whenever its list is empty, so
            // empty sections take no space.
            tvResolvedBy.setVisibility(solvedByList.size() > 0 ? View.VISIBLE : View.GONE);
            tvContributors.setVisibility(contributerList.size() > 0 ? View.VISIBLE : View.GONE);
            tvLikes.setVisibility(likeList.size() > 0 ? View.VISIBLE : View.GONE);
            tvPins.setVisibility(pinList.size() > 0 ? View.VISIBLE : View.GONE);
            tvViews.setVisibility(viewList.size() > 0 ? View.VISIBLE : View.GONE);
            tvPlusOne.setVisibility(plusOneList.size() > 0 ? View.VISIBLE : View.GONE);

            viewResolvedBy.setVisibility(solvedByList.size() > 0 ? View.VISIBLE : View.GONE);
            viewContributors.setVisibility(contributerList.size() > 0 ? View.VISIBLE : View.GONE);
            viewLikes.setVisibility(likeList.size() > 0 ? View.VISIBLE : View.GONE);
            viewPins.setVisibility(pinList.size() > 0 ? View.VISIBLE : View.GONE);
            viewViews.setVisibility(viewList.size() > 0 ? View.VISIBLE : View.GONE);
            viewPlusOne.setVisibility(plusOneList.size() > 0 ? View.VISIBLE : View.GONE);

            // Closing collapses the sheet rather than hiding it.
            ivThreadDashboardClose.setOnClickListener(view -> {
                threadDashboardBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // similarThreadTypeTemp is static, so it is shared by every instance. Its value is
            // copied into this instance once, at creation.
            similarThreadType = similarThreadTypeTemp;
            // The DAOs and cached ids and messages are filled on the database runner, not here.
            // Until that work runs, the DAO fields are null, which is why saveDraft checks
            // mThreadReplyDao.
            DatabaseRunner.INSTANCE.post(() -> {
                AppDatabase appDatabase = AppDatabase.Companion.getInstance();
                mThreadReplyDao = appDatabase.getThreadReplyDao();
                mWorkStreamDao = appDatabase.getWorkStreamDao();
                mGroupMessageDao = appDatabase.getGroupMessageDao();
                workstreamIdDb = mWorkStreamDao.selectAllWorkstreamId();
                mGroupMessageListDB = mGroupMessageDao.selectAll();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Files picked elsewhere arrive under the "KEY_ATTACHMENT" result key as a serialized list
        // under "ThreadImages". An empty list is ignored. A missing one throws and is caught.
        requireActivity().getSupportFragmentManager().setFragmentResultListener("KEY_ATTACHMENT", this, (requestKey, result) -> {
            try {
                ArrayList<Addfiles> files = (ArrayList<Addfiles>) result.getSerializable("ThreadImages");
                if (files.size() > 0) {
                    callAttachmentScreen2(files, "");
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("Orvane", "onCreate Exception " + e);
            }
        });
    }

    public void saveDraft(boolean isClear) {
        try {
            // The text is read here on the calling thread before posting, so the background task
            // never touches the view.
            String draft = editTextDescription.getText().toString();
            DatabaseRunner.INSTANCE.post(() -> {
                try {
                    if (mThreadReplyDao != null) {
                        String threadId = detailPageCall.getThread_Id();
                        List<ThreadReplyEntity> savedList = mThreadReplyDao.selectThreadReply(threadId);
                        // At most one draft row per thread is used: the first saved row is reused
                        // and updated. Otherwise a new row is inserted.
                        if (savedList.isEmpty())
                            mThreadReplyEntity = new ThreadReplyEntity();
                        else mThreadReplyEntity = savedList.get(0);
                        mThreadReplyEntity.setMessage(draft);
                        mThreadReplyEntity.setThreadId(threadId);
                        mThreadReplyEntity.setAttachmentList(threadImages);

                        // Clearing, or a draft with empty text and no attachments, deletes the
                        // thread's saved reply instead of storing an empty one.
                        if (isClear || (DeviceUtil.isEmptyString(draft) && threadImages.size() == 0)) {
                            mThreadReplyDao.deleteReplyByThreadId(threadId);
                        } else {
                            if (savedList.isEmpty())
                                mThreadReplyDao.insert(mThreadReplyEntity);
                            else mThreadReplyDao.update(mThreadReplyEntity);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            // The same condition resets the on-screen input. threadImages is replaced by a new
            // list rather than cleared in place.
            if (isClear || (DeviceUtil.isEmptyString(draft) && threadImages.size() == 0)) {
                editTextDescription.setText("");
                threadImages = new ArrayList<>();
            }
        } catch (Exception ignored) {
        }

    }

    public void readDraft() {
        try {
            DatabaseRunner.INSTANCE.post(() -> {
                // The lookup runs on the database runner. The second runnable applies the result
                // to the views after it completes.
                String threadId = detailPageCall.getThread_Id();
                List<ThreadReplyEntity> savedList = mThreadReplyDao.selectThreadReply(threadId);

                if (savedList.isEmpty()) {
                    mThreadReplyEntity = new ThreadReplyEntity();
                    mThreadReplyEntity.setAttachmentList(new ArrayList<>());
                } else
                    mThreadReplyEntity = savedList.get(0);
            }, () -> {
                // The text and attachments are restored only when an entity was loaded or created.
                // With no saved row, the entity's attachment list is a fresh empty list.
                if (mThreadReplyEntity != null) {
                    editTextDescription.setText(mThreadReplyEntity.getMessage());
                    threadImages = mThreadReplyEntity.getAttachmentList();
                }

                // isAttached is true only for a non-null, non-empty attachment list. It drives the
                // attachment indicator refreshed next.
                isAttached = threadImages != null && !threadImages.isEmpty();
                manageAttachmentIndicatorVisibility();
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
