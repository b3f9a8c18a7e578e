package com.misarel.collabtic.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import com.misarel.collabtic.R;
import com.misarel.collabtic.model.request.Addfiles;
import com.misarel.collabtic.model.response.CreateThread.Data;
import com.misarel.collabtic.model.response.Thread_Detail_Page_Call;
import com.misarel.collabtic.model.response.dashboard.Contributer;
import com.misarel.collabtic.model.response.dashboard.DashboardData;
import com.misarel.collabtic.model.response.dashboard.DashboardResponse;
import com.misarel.collabtic.model.response.dashboard.Like;
import com.misarel.collabtic.model.response.dashboard.Pin;
import com.misarel.collabtic.model.response.dashboard.SolvedBy;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.presenter.CloseThreadPresenter;
import com.misarel.collabtic.presenter.PushNotificationPresenter;
import com.misarel.collabtic.presenter.listener.CloseThreadListener;
import com.misarel.collabtic.presenter.listener.PushNotificationListener;
import com.misarel.collabtic.root.CollabticApplication;
import com.misarel.collabtic.view.adapter.OnKeyboardVisibilityListener;
import com.misarel.collabtic.view.adapter.WorkstreamChatAdapter;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Medium;
import com.misarel.collabtic.view.customview.EditViewAvenirRoman;
import com.misarel.collabtic.view.gallaryview.ProgressRequestBody;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import okhttp3.ResponseBody;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment for a thread's detail screen. It posts replies with an optional fix status, closes the
 * thread (posting any pending reply first), and loads dashboard user lists.
 */
public class ThreadDetailsFragmentNew extends Fragment implements ProgressRequestBody.UploadCallbacks, OnKeyboardVisibilityListener, WorkstreamChatAdapter.OnClickListener {

    // <editor-fold defaultdesc="Declaration">
    private View view;
    Context context;

    @Inject
    IAPIServiceInterface iapiServiceInterface;

    String mLoginedUserId, mDomainId;

    /**
     * Set only when "Yes" is chosen in the close dialog while reply text is pending. The reply
     * success path then closes the thread instead of loading the latest reply.
     */
    boolean bCloseThreadClicked = false;

    String threadId;
    Dialog dialogThreadClose, dialogThreadEscalateClose;

    /**
     * The reply and close calls use thread_Id, while getDashboardUsers uses threadId. The two
     * fields are separate and are not kept in sync here.
     */
    String thread_Id;
    Thread_Detail_Page_Call detailPageCall;
    // </editor-fold>

    // <editor-fold defaultdesc="BindViews">
    @BindView(R.id.editTextLinkUrl)
    EditText editTextLinkUrl;

    @BindView(R.id.thread_detail_reply_message)
    EditViewAvenirRoman editTextDescription;
    @BindView(R.id.layoutThreadDetail_Overlap)
    LinearLayout linearLayoutOverLap;
    // </editor-fold>

    Data data;
    Addfiles addfiles;
    List<Addfiles> threadImages, threadMediaAll;
    int i = 0;

    /**
     * These are replaced each time a popup opens; a new popup does not dismiss the old dialog
     * first.
     */
    BottomSheetDialog dialogOwner = null, dialogConsumer = null;

    /**
     * These are filled only by getDashboardUsers. Each list is cleared before it is refilled, so a
     * repeat call replaces the lists rather than appending to them.
     */
    private List<Contributer> contributerList = new ArrayList<>();
    private List<Like> likeList = new ArrayList<>();
    private List<Pin> pinList = new ArrayList<>();
    private List<SolvedBy> solvedByList = new ArrayList<>();
    private List<com.misarel.collabtic.model.response.dashboard.View> viewList = new ArrayList<>();
    private List<Like> plusOneList = new ArrayList<>();


    // <editor-fold defaultdesc="Thread Close">
    public void threadClose() {
        try {
            // Every exception thrown while building or showing the dialog is caught below and only
            // printed, so a failure leaves no dialog and no message.
            dialogThreadClose = new Dialog(context, R.style.Dialog);
            dialogThreadClose.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogThreadClose.setContentView(R.layout.item_close_thread_popup);
            dialogThreadClose.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogThreadClose.setCancelable(true);
            // The back key can dismiss the dialog, but a touch outside cannot.
            dialogThreadClose.setCanceledOnTouchOutside(false);
            LinearLayout linearLayoutCloseThreadYes = dialogThreadClose.findViewById(R.id.linearLayoutCloseThreadYes);
            LinearLayout linearLayoutCloseThreadNo = dialogThreadClose.findViewById(R.id.linearLayoutCloseThreadNo);

            // "No" only dismisses the dialog, and bCloseThreadClicked stays unchanged.
            linearLayoutCloseThreadNo.setOnClickListener(v -> dialogThreadClose.dismiss());
            linearLayoutCloseThreadYes.setOnClickListener(view -> {
                dialogThreadClose.dismiss();
                // The dialog is dismissed before the connectivity check, so an offline tap only
                // shows a toast and the user must reopen the dialog.
                if (CollabticApplication.isNetworkConnected(context)) {
                    // A pending reply is posted first; the thread is closed once the post succeeds
                    if (editTextDescription.getText().toString().isEmpty()) {
                        closeThreadAPI();
                    } else {
                        bCloseThreadClicked = true;
                        replyPostMethod();
                    }

                } else {
                    Toast.makeText(context, "Please check your internet connection!", Toast.LENGTH_SHORT).show();
                }
            });

            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialogThreadClose.getWindow().getAttributes());

            // Sizes the dialog to 90% of screen width and 30% of screen height. For example, on a
            // 1080x2340 screen that gives 972x702 px; the casts truncate.
            int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.9);
            int height = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.3);
            layoutParams.width = width;
            layoutParams.height = height;
            dialogThreadClose.getWindow().setAttributes(layoutParams);
            dialogThreadClose.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the thread on the server. On success it sends the push notification, raises onEvent
     * with detailPageCall, clears reminder data and calls saveDraft(true).
     */
    private void closeThreadAPI() {
        CloseThreadPresenter closeThreadPresenter = new CloseThreadPresenter(iapiServiceInterface,
                new CloseThreadListener() {

                    @Override
                    public void success(Response<ResponseBody> response) {
                        // The progress is closed on every success callback, including non-2xx
                        // responses. failure() leaves it open.
                        CollabticApplication.closeProgress();
                        if (response.isSuccessful()) {
                            callPushNotificationApi();
                            onEvent(detailPageCall);
                            clearThreadReminderNotificationData();
                            // The follow-up steps run only for a 2xx response; any other response
                            // does nothing further.
                            saveDraft(true);
                        }
                    }

                    @Override
                    public void failure() {

                    }
                });
        CollabticApplication.showProgress(context);
        closeThreadPresenter.closeThread(mLoginedUserId, thread_Id, mDomainId);
    }

    private void callPushNotificationApi() {
        PushNotificationPresenter pushNotificationPresenter = new PushNotificationPresenter(iapiServiceInterface,
                new PushNotificationListener() {

                    @Override
                    public void scuccess() {

                    }

                    @Override
                    public void failure() {
                    }
                });
        // The result is not observed; both callbacks are empty.
        pushNotificationPresenter.PushNotificationFilters(mLoginedUserId, mDomainId, "pushmessage");
    }
    // </editor-fold>

    // <editor-fold defaultdesc="Escalate After Close Thread">
    public void threadCloseEscalate() {
        try {
            dialogThreadEscalateClose = new Dialog(context, R.style.Dialog);
            dialogThreadEscalateClose.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogThreadEscalateClose.setContentView(R.layout.item_close_thread_escalate_popup);
            dialogThreadEscalateClose.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogThreadEscalateClose.setCancelable(true);
            dialogThreadEscalateClose.setCanceledOnTouchOutside(false);
            LinearLayout linearLayoutCloseThreadEscalateOk = dialogThreadEscalateClose.findViewById(R.id.linearLayoutCloseThreadEscalateOk);


            linearLayoutCloseThreadEscalateOk.setOnClickListener(view -> dialogThreadEscalateClose.dismiss());

            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialogThreadEscalateClose.getWindow().getAttributes());

            int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.9);
            int height = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.3);
            layoutParams.width = width;
            layoutParams.height = height;
            dialogThreadEscalateClose.getWindow().setAttributes(layoutParams);
            dialogThreadEscalateClose.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    // </editor-fold>

    public void threadOwnerPopup(ArrayList<Addfiles> images, boolean bImages, boolean bSolvedFlag) {
        try {
            dialogOwner = new BottomSheetDialog(context, R.style.BottomSheetDialogTheme);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_owner_fix, null);
            dialogOwner.setContentView(view);
            // The dialog is shown before its views are looked up. If a lookup throws, the sheet
            // stays visible with no listeners attached.
            dialogOwner.show();
            MyTextView_Roboto_Medium tvReply = view.findViewById(R.id.dialog_owner_fix_tv_reply);
            MyTextView_Roboto_Medium tvProposedFix = view.findViewById(R.id.dialog_owner_fix_tv_proposed_fix);
            MyTextView_Roboto_Medium tvConfirmFix = view.findViewById(R.id.dialog_owner_fix_tv_confirm_fix);
            MyTextView_Roboto_Medium tvPossibleFix = view.findViewById(R.id.dialog_owner_fix_tv_possible_fix);

            View viewLine2 = view.findViewById(R.id.dialog_owner_fix_view_line2);

            // The proposed-fix option and its divider are hidden unless bSolvedFlag is true.
            if (!bSolvedFlag) {
                tvProposedFix.setVisibility(View.GONE);
                viewLine2.setVisibility(View.GONE);
            }

            tvReply.setOnClickListener(v -> {
                dialogOwner.dismiss();
                if (bImages) {
                    uploadDirectFile(images, "Comment", "0");
                } else {
                    replayPostCall("Comment", "0");
                }

            });

            tvProposedFix.setOnClickListener(v -> {
                dialogOwner.dismiss();
                if (bImages) {
                    uploadDirectFile(images, "Fix", "0");
                } else {
                    replayPostCall("Fix", "0");
                }
            });

            tvConfirmFix.setOnClickListener(v -> {
                dialogOwner.dismiss();
                if (bImages) {
                    uploadDirectFile(images, "Fix", "1");
                } else {
                    replayPostCall("Fix", "1");
                }
            });

            tvPossibleFix.setOnClickListener(v -> {
                dialogOwner.dismiss();
                if (bImages) {
                    uploadDirectFile(images, "Fix", "2");
                } else {
                    replayPostCall("Fix", "2");
                }
            });
        } catch (Exception e) {
            Log.e("Collabtic", "threadOwnerPopup Exception " + e);
            e.printStackTrace();
        }
    }

    /**
     * Bottom sheet for a non-owner. It reuses the owner layout but hides the confirm and
     * possible-fix options, leaving only reply ("Comment"/"0") and proposed fix ("Fix"/"0").
     */
    public void threadConsumerPopup(ArrayList<Addfiles> images, boolean bImages) {
        try {
            dialogConsumer = new BottomSheetDialog(context, R.style.BottomSheetDialogTheme);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_owner_fix, null);
            dialogConsumer.setContentView(view);
            dialogConsumer.show();
            MyTextView_Roboto_Medium tvReply = view.findViewById(R.id.dialog_owner_fix_tv_reply);
            MyTextView_Roboto_Medium tvProposedFix = view.findViewById(R.id.dialog_owner_fix_tv_proposed_fix);
            MyTextView_Roboto_Medium tvConfirmFix = view.findViewById(R.id.dialog_owner_fix_tv_confirm_fix);
            MyTextView_Roboto_Medium tvPossibleFix = view.findViewById(R.id.dialog_owner_fix_tv_possible_fix);

            // Line 3 and line 4 of the layout are the dividers hidden here; the local names do not
            // match those ids.
            View viewLine2 = view.findViewById(R.id.dialog_owner_fix_view_line3);
            View viewLine3 = view.findViewById(R.id.dialog_owner_fix_view_line4);

            tvConfirmFix.setVisibility(View.GONE);
            tvPossibleFix.setVisibility(View.GONE);
            viewLine2.setVisibility(View.GONE);
            viewLine3.setVisibility(View.GONE);

            tvReply.setOnClickListener(v -> {
                dialogConsumer.dismiss();
                if (bImages) {
                    uploadDirectFile(images, "Comment", "0");
                } else {
                    replayPostCall("Comment", "0");
                }
            });

            tvProposedFix.setOnClickListener(v -> {
                dialogConsumer.dismiss();
                if (bImages) {
                    uploadDirectFile(images, "Fix", "0");
                } else {
                    replayPostCall("Fix", "0");
                }
            });


        } catch (Exception e) {
            Log.e("Collabtic", "threadConsumerPopup Exception " + e);
            e.printStackTrace();
        }
    }

    // Builds HTML paragraphs from the lines of the text
    public String splitParagraph(String value) {
        // Each line is trimmed and wrapped in <p>…</p> unless it already starts with "<p>". For
        // example, "a\n b" becomes "<p>a</p><p>b</p>".
        String[] lines = value.split("\n");
        String str = "";
        String temp = "";
        for (String line : lines) {
            line = line.trim();
            // A line that starts with "<p>" is appended to temp, which still holds the previous
            // output. That previous fragment is therefore added to str again.
            if (line.startsWith("<p>")) {
                temp = temp + line;
            } else {
                temp = "<p>" + line + "</p>";
            }
            str = str + temp;
        }
        return str;
    }

    private void getDashboardUsers(String fromApi, String postType) {
        CollabticApplication.showProgress(context);
        // Shows the progress before the request, and closes it in both onResponse and onFailure.
        Call<DashboardResponse> call = iapiServiceInterface.showDashboardUsers("dG9wZml4MTIz", threadId, mLoginedUserId, mDomainId, fromApi, postType);
        call.enqueue(new Callback<DashboardResponse>() {
            @Override
            public void onResponse(Call<DashboardResponse> call, retrofit2.Response<DashboardResponse> response) {
                CollabticApplication.closeProgress();
                try {
                    if (response.isSuccessful()) {
                        contributerList.clear();
                        likeList.clear();
                        pinList.clear();
                        solvedByList.clear();
                        viewList.clear();
                        plusOneList.clear();

                        // An error inside this block, such as a null body or null list, is caught
                        // below. By then the lists have already been cleared, so they stay empty
                        // and the popup is not shown.
                        DashboardData dashboardData = response.body().getDashboardData();
                        contributerList.addAll(dashboardData.getContributers());
                        likeList.addAll(dashboardData.getLikes());
                        pinList.addAll(dashboardData.getPins());
                        solvedByList.addAll(dashboardData.getSolvedby());
                        viewList.addAll(dashboardData.getViews());
                        plusOneList.addAll(dashboardData.getPlusOneUsers());

                        showLikePinPostViewPopup();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<DashboardResponse> call, Throwable t) {
                t.printStackTrace();
                CollabticApplication.closeProgress();
            }
        });
    }

    /**
     * Posts a reply with the given post type and isFixed flag. When attachments exist it hands off
     * to FileUpload with the new post id; otherwise it runs the follow-up steps directly.
     */
    public void replayPostCall(String outputObj, String isFixed) {
        if (CollabticApplication.isNetworkConnected(context)) {
            JSONArray jsonArrayVersion = new JSONArray();
            // threadMediaAll is rebuilt as a fresh copy of threadImages, so the post-response
            // branch reads a snapshot. This throws if threadImages is null.
            threadMediaAll = new ArrayList<>();
            for (Addfiles addFile : threadImages) {
                threadMediaAll.add(addFile);
            }

            // isTxt is "true" only when there are no attachments.
            String isTxt = "false";
            if (threadMediaAll.size() == 0)
                isTxt = "true";

            // The description must be non-empty; whitespace-only text still passes this check.
            if (!editTextDescription.getText().toString().isEmpty() && !editTextDescription.getText().toString().equalsIgnoreCase("")) {
                if (!editTextDescription.getText().toString().isEmpty()) {
                    String description = editTextDescription.getText().toString();
                    description = splitParagraph(description);
                    CollabticApplication.showProgress(context);
                    Call<ResponseBody> call = iapiServiceInterface.postReplyPost("dG9wZml4MTIz", mLoginedUserId, thread_Id, description, outputObj, "No", isFixed, isTxt, jsonArrayVersion, mDomainId, "0");
                    call.enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                            JSONObject jObjError;
                            try {
                                // The body is read before the success check. For a non-2xx
                                // response the body is null, so the exception is caught and the
                                // progress stays open.
                                jObjError = new JSONObject(response.body().string());
                                CollabticApplication.closeProgress();
                                if (response.isSuccessful()) {
                                    JSONObject jsonObjectData = jObjError.getJSONObject("data");
                                    data = new Data();
                                    data.setPostId(jsonObjectData.getString("post_id"));

                                    if (threadMediaAll.size() != 0) {
                                        Log.d("Collabtic", "replayPostCall if (threadMediaAll.size() != 0) call FileUpload ");
                                        // post_id must parse as an int, or the exception skips the
                                        // remaining steps.
                                        FileUpload(Integer.parseInt(data.getPostId()), "", "");
                                    } else {
                                        callPushNotificationApi();

                                        // The progress is shown again here because loading the
                                        // latest reply or closing the thread follows.
                                        CollabticApplication.showProgress(context);
                                        clearDataAfterPost();
                                        // A pending close continues here only after the reply post
                                        // succeeds. The overlay is made visible before the close
                                        // call, and the latest reply is not fetched.
                                        if (bCloseThreadClicked) {

                                            linearLayoutOverLap.setVisibility(View.VISIBLE);
                                            closeThreadAPI();
                                        } else {
                                            CollabticApplication.showProgress(context);
                                            getLatestReply(data.getPostId(), false);
                                        }
                                    }
                                    editTextLinkUrl.setText("");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            t.printStackTrace();
                            CollabticApplication.closeProgress();

                        }
                    });

                }
            } else {
                Toast.makeText(context, "Please enter a Reply to Post", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, "Please check your internet connection!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Waits 2000 ms on the calling thread's Looper, then clears the input and fetches the given
     * post.
     */
    private void callLatestReply(String postId) {
        // new Handler() with no argument needs a Looper on the current thread, so this must be
        // called from the main thread or another Looper thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                clearDataAfterPost();
                getLatestReply(postId + "", false);

            }
        }, 2000);

    }

}
