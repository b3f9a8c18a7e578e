package com.misarel.collabtic.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;

import cn.jzvd.JZVideoPlayer;
import com.misarel.collabtic.R;
import com.misarel.collabtic.constants.Constants;
import com.misarel.collabtic.model.request.Addfiles;
import com.misarel.collabtic.model.response.CreateThread.Data;
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamDatum;
import com.misarel.collabtic.model.response.Thread_Detail_Page_Call;
import com.misarel.collabtic.model.response.content_detail.RemindersData;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.root.CollabticApplication;
import com.misarel.collabtic.utility.DeviceUtil;
import com.misarel.collabtic.utility.FragmentUtil;
import com.misarel.collabtic.view.activity.MainActivity;
import com.misarel.collabtic.view.adapter.OnKeyboardVisibilityListener;
import com.misarel.collabtic.view.adapter.WorkstreamChatAdapter;
import com.misarel.collabtic.view.customfonts.EditText_Roboto_Regular;
import com.misarel.collabtic.view.customview.EditViewAvenirRoman;
import com.misarel.collabtic.view.gallaryview.ProgressRequestBody;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import okhttp3.ResponseBody;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ThreadDetailsFragmentNew extends Fragment implements ProgressRequestBody.UploadCallbacks, OnKeyboardVisibilityListener, WorkstreamChatAdapter.OnClickListener {

    @Inject
    IAPIServiceInterface iapiServiceInterface;
    Data data;
    Context context;
    List<Addfiles> threadImages;
    int totalPost;
    int scrollPosition;
    RecyclerView recyclerView;
    @BindView(R.id.nestedScrollViewReply)
    LinearLayout linearLayoutReply;
    @BindView(R.id.thread_detail_rl_reply)
    RelativeLayout rlReplyLayout;

    @BindView(R.id.thread_detail_reply_message)
    EditViewAvenirRoman editTextDescription;
    @BindView(R.id.layoutThreadDetail_Overlap)
    LinearLayout linearLayoutOverLap;
    @BindView(R.id.iv_reply_send)
    AppCompatImageView ivReplySend;
    @BindView(R.id.iv_camera)
    AppCompatImageView ivCamera;
    @BindView(R.id.iv_audio)
    AppCompatImageView ivAudio;
    @BindView(R.id.iv_close_thread)
    AppCompatImageView ivCloseThread;
    @BindView(R.id.ivCameraImage)
    AppCompatImageView ivCameraImage;
    @BindView(R.id.ivCameraVideo)
    AppCompatImageView ivCameraVideo;
    @BindView(R.id.viewEmptyOverlay)
    View viewEmptyOverlay;
    @BindView(R.id.viewEmpty2)
    View viewEmpty2;
    int replyPostPosition = -1;
    String replyPostIdReceived = "";
    @BindView(R.id.layoutReminder)
    View viewReminderLayout;
    @BindView(R.id.edtReminderMsg)
    EditText_Roboto_Regular etReminderMsg;
    boolean bSendReminder = false;
    boolean isPostIconClicked = false;
    int randomNum = 1;
    int reminderFlag = 0;
    String thread_close_status = "";
    String sharedFix_Type = "";
    static boolean bSharedThread = false;
    String latestReplyId = "";
    boolean isAttachmentClicked = false;
    int i = 0;

    GridLayoutManager glm;
    List<String> workstreamIdDb = new ArrayList<>();
    boolean bValidWorkstream = false;
    boolean bReadOnly = false;
    int scrollVisiblePosition = 0;
    private SectionedRecyclerViewAdapter sectionAdapter;
    private List<WorkstreamDatum> mWorkStreamThreadList = new ArrayList<>();
    String mDomainId, mLoginedUserId;
    static boolean bEscalationFinish = false;

    private void showSendReminder() {
        // The reminder panel opens only when both conditions hold. The request flag is cleared so
        // the panel opens once per request, with an emptied message.
        if (bSendReminder && reminderFlag == 1) {
            bSendReminder = false;
            etReminderMsg.setText("");
            viewReminderLayout.setVisibility(View.VISIBLE);
        }
    }

    private void hideShowReply() {
        if (!bReadOnly) {
            // A closed thread (status "1") or a shared fix hides the reply bar. Read-only mode
            // skips this block and keeps the bar as it already is.
            if (thread_close_status.equalsIgnoreCase("1") || sharedFix_Type.equalsIgnoreCase("share")) {
                rlReplyLayout.setVisibility(View.GONE);
            } else
                rlReplyLayout.setVisibility(View.VISIBLE);

            linearLayoutReply.setVisibility(View.GONE);

        }
        // The read-only check runs after the visibility above, so it can hide the reply bar again.
        checkIsReadOnly();
        showHideReplySend();
    }

    private void showHideReplySend() {
        // Send is offered only when there is text or at least one attachment. Otherwise the camera
        // and audio buttons take its place.
        if (editTextDescription.getText().toString().isEmpty() && threadImages.isEmpty()) {
            if (thread_close_status.equalsIgnoreCase("1") || sharedFix_Type.equalsIgnoreCase("share")) {
                ivCloseThread.setVisibility(View.GONE);
                viewEmpty2.setVisibility(View.GONE);
            } else {
                ivCloseThread.setVisibility(View.VISIBLE);
                viewEmpty2.setVisibility(View.VISIBLE);
            }
            ivReplySend.setVisibility(View.GONE);
            ivCamera.setVisibility(View.VISIBLE);
            ivAudio.setVisibility(View.VISIBLE);
        } else {
            ivReplySend.setVisibility(View.VISIBLE);
            ivCamera.setVisibility(View.GONE);
            ivAudio.setVisibility(View.GONE);
            ivCloseThread.setVisibility(View.GONE);
            showHideCameraOverlay(false);
        }
    }

    private void showHideCameraOverlay(boolean show) {
        if (show) {
            viewEmptyOverlay.setVisibility(View.VISIBLE);
            ivCameraImage.setVisibility(View.VISIBLE);
            ivCameraVideo.setVisibility(View.VISIBLE);
            ivCamera.setImageResource(R.drawable.ic_camera_chat_violet_svg);

        } else {
            viewEmptyOverlay.setVisibility(View.GONE);
            ivCameraImage.setVisibility(View.GONE);
            ivCameraVideo.setVisibility(View.GONE);
            ivCamera.setImageResource(R.drawable.ic_camera_chat_white_svg);
        }
    }

    private void checkIsReadOnly() {
        try {
            // This check applies only to shared threads with both id lists non-empty.
            // bValidWorkstream is never reset here, so once any workstream matches, the thread
            // stays writable.
            if (bSharedThread && workstreamIdDb.size() > 0 && mWorkStreamThreadList.size() > 0) {
                for (WorkstreamDatum datum : mWorkStreamThreadList) {
                    if (workstreamIdDb.indexOf(datum.getWorkstreamId()) != -1)
                        bValidWorkstream = true;
                }
                bReadOnly = !bValidWorkstream;
                if (bReadOnly) {
                    showReadOnlyItems();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showReadOnlyItems() {
        rlReplyLayout.setVisibility(View.GONE);
    }

    boolean sDisableFragmentAnimations;

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Skip the transition with a zero-length animation when animations are disabled
        if (!isAttachmentClicked && (sDisableFragmentAnimations || FragmentUtil.sDisableFragmentAnimations)) {
            FragmentUtil.sDisableFragmentAnimations = false;
            Animation a = new Animation() {
            };
            a.setDuration(0);
            return a;
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    Thread_Detail_Page_Call detailPageCall;

    Unbinder unbinder;
    private View view;

    @Override
    public void onDestroyView() {
        // The draft is saved before the bound views are released, because saving may read them.
        saveDraft(false);
        super.onDestroyView();
        unbinder.unbind();

        // The cached root view is detached from its old parent so it can be attached again if the
        // view is recreated.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null)
                parent.removeAllViews();
        }

    }


    @Override
    public void onResume() {
        super.onResume();

        ((MainActivity) getActivity()).bottombar.setVisibility(View.GONE);
        // "finish" is a one-shot signal. It is cleared first, then the thread is reloaded with the
        // post-icon path so the list scrolls to the end.
        if (CollabticApplication.editThreadGlobalValue.equalsIgnoreCase("finish")) {
            CollabticApplication.editThreadGlobalValue = "";
            linearLayoutOverLap.setVisibility(View.VISIBLE);
            CollabticApplication.showProgress(context);
            isPostIconClicked = true;
            onEvent(detailPageCall);
        }

        // The keyboard is hidden after a one-second delay, giving the window time to settle after
        // resuming.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }, 1000);


        try {
            // Without a view there is nothing to take key focus, so the back handler is not
            // installed.
            if (getView() == null) {
                return;
            }

            getView().setFocusableInTouchMode(true);
            getView().requestFocus();

            getView().setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {

                    // Back is handled on key release only. Returning false lets normal back
                    // handling continue after the activity is optionally finished.
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            // The escalation flag is static and is consumed once, so only the
                            // first back press after it is set finishes the activity.
                            if (bEscalationFinish) {
                                bEscalationFinish = false;
                                getActivity().finish();
                            }
                        }
                    }
                    return false;
                }
            });

        } catch (Exception e) {
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        DeviceUtil.hideKeyboard1(getActivity());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (getActivity() != null)
            getActivity().onBackPressed();
        return true;
    }

    private void loadFirstPage(Thread_Detail_Page_Call detailPageCall) {
// load the data from api
        String userId = detailPageCall.getThread_Id();
        String key = "dG9wZml4MTIz";
        linearLayoutOverLap.setVisibility(View.VISIBLE);
        Call<ResponseBody> call1 = iapiServiceInterface.getReplay(key, userId, mLoginedUserId, mDomainId);
        call1.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The attachment flag is cleared on both success and failure, so the next fragment
                // transition may again use the zero-length animation.
                isAttachmentClicked = false;
                try {
                    // The progress dialog is closed as soon as any response arrives, even an
                    // unsuccessful one.
                    CollabticApplication.closeProgress();

                    if (response.isSuccessful()) {

                        JSONObject jsonObject = new JSONObject(response.body().string());
                        if (jsonObject.has("status")) {
                            String status = jsonObject.getString("status");
                            if (status.equalsIgnoreCase("Success")) {


                                JSONObject jsonObject2 = jsonObject.getJSONObject("data");
                                totalPost = jsonObject2.getInt("total");
                                // A thread with no replies shows the reply bar and drops the
                                // overlay right away. The completion branch below may not run in
                                // that case.
                                if (totalPost == 0) {
                                    linearLayoutOverLap.setVisibility(View.GONE);
                                    hideShowReply();
                                    CollabticApplication.closeProgress();
                                }

                                // An empty "post" value is skipped, so no sections are built and
                                // no scroll happens.
                                if (!jsonObject2.getString("post").isEmpty()) {

                                    JSONArray jsonPostArray = jsonObject2.getJSONArray("post");

                                    // The count from the server is raised by one before the
                                    // completion check further down, so that check passes only
                                    // when the adapter holds one more section than there are
                                    // posts. For example, a total of 3 needs 4 sections.
                                    totalPost = totalPost + 1;
                                    randomNum = 1;
                                    int outCount = 0;
                                    for (int i = 0; i < jsonPostArray.length(); i++) {
                                        outCount++;

                                        com.misarel.collabtic.model.response.Thread.Thread section1 = new com.misarel.collabtic.model.response.Thread.Thread();

                                        List<ItemList> mImagesData = new ArrayList<>();

                                        List<ItemList> mReplyList = new ArrayList<>();
                                        String tag = "replay";
                                        section1.setTag(tag);

                                        String userid = jsonPostArray.getJSONObject(i).getString(Constants.user_id);
                                        section1.setThreadId(jsonPostArray.getJSONObject(i).getString(Constants.thread_id));
                                        section1.setUserId(userid);
                                        section1.setDomainId(jsonPostArray.getJSONObject(i).getString(Constants.domain_id));
                                        String postId = jsonPostArray.getJSONObject(i).getString(Constants.post_id);
                                        section1.setPostId(postId);
                                        latestReplyId = postId;
                                        if (!DeviceUtil.isEmptyString(replyPostIdReceived) && replyPostIdReceived.equalsIgnoreCase(postId)) {
                                            // The adapter's item count is read before this post's
                                            // section is added, so it is the index of the first
                                            // row this post will occupy. The id is then cleared so
                                            // only the first match sets the position.
                                            replyPostPosition = sectionAdapter.getItemCount();
                                            replyPostIdReceived = "";
                                        }
                                        section1.setLikeCount(jsonPostArray.getJSONObject(i).getInt("like_count"));
                                        section1.setPinCount(jsonPostArray.getJSONObject(i).getInt("pin_count"));
                                        section1.setBadgeImage(jsonPostArray.getJSONObject(i).getString("badge_image"));

                                        section1.setUserId(jsonPostArray.getJSONObject(i).getString(Constants.user_id));

                                        section1.setProfileImage(jsonPostArray.getJSONObject(i).getString("profile_image"));
                                        section1.setUserName(jsonPostArray.getJSONObject(i).getString("user_name"));
                                        section1.setBadgeStatus(jsonPostArray.getJSONObject(i).getString("badgestatus"));
                                        section1.setCreatedOnNew(jsonPostArray.getJSONObject(i).getString("created_on_new"));
                                        // The content is wrapped in a body with zero margin and
                                        // padding so the HTML renders flush with the item edges.
                                        section1.setContent("<body style=\"margin: 0; padding: 0\">" + jsonPostArray.getJSONObject(i).getString("content") + "</body>");
                                        // content_strips and postedFrom are optional keys and fall
                                        // back to an empty string. All other keys read with
                                        // getString or getInt throw if absent, which ends parsing
                                        // through the catch below.
                                        section1.setContentStrips(jsonPostArray.getJSONObject(i).has("content_strips") ? jsonPostArray.getJSONObject(i).getString("content_strips") : "");
                                        section1.setCloseStatus(jsonPostArray.getJSONObject(i).getString("close_status"));
                                        section1.setLikeStatus(jsonPostArray.getJSONObject(i).getInt(Constants.like_status));

                                        section1.setPinStatus(jsonPostArray.getJSONObject(i).getInt(Constants.pin_status));
                                        section1.setFixStatus(jsonPostArray.getJSONObject(i).getString("post_type"));
                                        section1.setFixPostStatus(jsonPostArray.getJSONObject(i).getString("post_status"));
                                        section1.setEditUpdatedOnFlag(jsonPostArray.getJSONObject(i).getString("edit_updated_on_flag"));
                                        section1.setAvailability((jsonPostArray.getJSONObject(i).getString("availability")));
                                        section1.setOwner((jsonPostArray.getJSONObject(i).getString("owner")));
                                        section1.setPostedFrom(jsonPostArray.getJSONObject(i).has("postedFrom") ? jsonPostArray.getJSONObject(i).getString("postedFrom") : "");

                                        List<RemindersData> remindersDataList = new ArrayList<>();
                                        // Reminders are optional. optString yields an empty string
                                        // for a missing createdOn or title instead of throwing.
                                        if (jsonPostArray.getJSONObject(i).has("remindersData")) {
                                            JSONArray remindersDataArray = jsonPostArray.getJSONObject(i).getJSONArray("remindersData");
                                            for (int rd = 0; rd < remindersDataArray.length(); rd++) {
                                                JSONObject remindersDataObject = remindersDataArray.getJSONObject(rd);
                                                RemindersData remindersData = new RemindersData();
                                                remindersData.setCreatedOn(remindersDataObject.optString("createdOn"));
                                                remindersData.setTitle(remindersDataObject.optString("title"));
                                                remindersDataList.add(remindersData);
                                            }
                                        }
                                        section1.setRemindersData(remindersDataList);
                                        // badgeTopUser defaults to 0 when the key is absent.
                                        section1.setBadgeTopUser(jsonPostArray.getJSONObject(i).has("badgeTopUser") ? jsonPostArray.getJSONObject(i).getInt("badgeTopUser") : 0);
                                        JSONArray jsonImageArray = jsonPostArray.getJSONObject(i).getJSONArray("image");
                                        JSONArray jsonAttachArray = jsonPostArray.getJSONObject(i).getJSONArray("links");

                                        // outCount always equals i + 1 here, so only the final
                                        // post in the array is flagged "1" as the last post.
                                        if (outCount == jsonPostArray.length()) {
                                            section1.setLastPost("1");
                                        } else {
                                            section1.setLastPost("0");
                                        }

                                        for (int j = 0; j < jsonAttachArray.length(); j++) {
                                            int flagType = jsonAttachArray.getJSONObject(j).getInt("flag_id");
                                            String linkLabel = jsonAttachArray.getJSONObject(j).getString(Constants.link_url);
                                            String webSite = jsonAttachArray.getJSONObject(j).getString(Constants.link_caption);
                                            String link_type = jsonAttachArray.getJSONObject(j).getString("link_type");
                                            ItemList itemList = new ItemList(flagType, linkLabel, webSite, "", "");
                                            mImagesData.add(itemList);
                                        }

                                        for (int count = 0; count < jsonImageArray.length(); count++) {

                                            JSONObject jsonObject1 = jsonImageArray.getJSONObject(count);

                                            int flag = jsonObject1.getInt("flag_id");
                                            String mediaName = jsonObject1.getString("file_caption");
                                            String mediaUrl = jsonObject1.getString("poster_image");
                                            String imageUrl = jsonObject1.getString("thumb_file_path");
                                            String imageUrlpdf = jsonObject1.getString("file_path");
                                            String file_id2 = jsonObject1.getString("file_id");
                                            String file_size = jsonObject1.getString("file_size");
                                            String original_name = jsonObject1.getString("original_name");

                                            ItemList itemList = new ItemList(flag, null, mediaName, mediaUrl, imageUrl, imageUrlpdf, file_id2, file_size, original_name);
                                            mImagesData.add(itemList);
                                        }

                                        // The section tag is rebuilt from a counter that restarts
                                        // at 1 on every load, giving "reply1", "reply2" and so on
                                        // in array order.
                                        MovieSection movieSection = new MovieSection("reply" + randomNum, section1, mImagesData, mReplyList);
                                        sectionAdapter.addSection(movieSection);
                                        randomNum++;
                                        mImagesData.size();

                                        // Every position spans 2 columns, so each row fills the
                                        // full grid width. The lookup is reassigned on every
                                        // iteration with the same result.
                                        glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                                            @Override
                                            public int getSpanSize(int position) {
                                                return 2;
                                            }
                                        });

                                    }


                                    if (isPostIconClicked) {
                                        isPostIconClicked = false;
                                        linearLayoutOverLap.setVisibility(View.GONE);
                                        // Scroll to the reply that was asked for when it is known
                                        // and still in range. Otherwise scroll to the last item,
                                        // which is item count minus one.
                                        int scrollToPosition = (replyPostPosition == -1 || replyPostPosition >= recyclerView.getAdapter().getItemCount()) ? recyclerView.getAdapter().getItemCount() - 1 : replyPostPosition;
                                        scrollLastPosition(scrollToPosition, false);
                                    } else if (scrollVisiblePosition != 0 && scrollVisiblePosition < recyclerView.getAdapter().getItemCount()) {
                                        scrollLastPosition(scrollVisiblePosition, false);
                                        scrollVisiblePosition = 0;
                                    }

                                    // The list is attached to the RecyclerView only once every
                                    // expected section is present. Until then the overlay stays
                                    // visible.
                                    if (totalPost == sectionAdapter.getCopyOfSectionsMap().size()) {

                                        // The adapter swap is posted to the UI thread, and the
                                        // progress dialog is closed one second later.
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {


                                                linearLayoutOverLap.setVisibility(View.GONE);
                                                hideShowReply();


                                                recyclerView.setLayoutManager(glm);
                                                recyclerView.setAdapter(sectionAdapter);
                                                sectionAdapter.notifyDataSetChanged();
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        CollabticApplication.closeProgress();
                                                        if (scrollPosition != 0) {

                                                            float y = recyclerView.getY();
                                                            float y1 = recyclerView.getChildAt(scrollPosition).getY();
                                                        }
                                                    }
                                                }, 1000);


                                            }
                                        });
                                    }


                                }
                            }
                        }
                    }

                    // This runs after parsing on every response, whether or not it was successful.
                    // It is skipped only when parsing throws.
                    showSendReminder();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                isAttachmentClicked = false;
                t.printStackTrace();
                CollabticApplication.closeProgress();
            }
        });
    }

    /**
     * Consumes any pending reply position so it is not reused on the next load.
     */
    public void scrollLastPosition(int position, boolean bShowProgress) {
        replyPostPosition = -1;
        recyclerView.scrollToPosition(position);
        if (bShowProgress)
            CollabticApplication.closeProgress();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getActivity() != null) {
            // Videos are released only when a scroll position was recorded.
            if (scrollPosition != 0) {
                JZVideoPlayer.releaseAllVideos();
            }
        }
        saveDraft(false);
    }

    private String getUrlString(String tempString, String url) {
        String spl[] = tempString.split(url);
        String url_1 = spl[0];
        String url_2 = spl[1];
        String div[] = url_2.split(" ");
        Log.e("SPLIT_1", div.toString());
        Log.e("SPLIT_2", url_1);
        for (String str : div) {
            String url_final = url + str;
            if (tempString.contains(url_final)) {
                tempString = tempString.replace(url_final, "<a href=\"" + url_final + "\">" + url_final + "</a>");
            }
        }
        Log.e("HTML_STRING", tempString);
        return tempString;
    }

    /**
     * type is sent as its decimal string. The push notification call follows only a successful
     * response. When offline, only a toast is shown.
     */
    public void bulbStatusUpdate(int type, String post_id) {

        if (CollabticApplication.isNetworkConnected(context)) {

            Call<ResponseBody> call = iapiServiceInterface.postBulbStatusUpdate("dG9wZml4MTIz", mLoginedUserId, post_id, String.valueOf(type), mDomainId);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        callPushNotificationApi();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        } else {
            Toast.makeText(context, "Please check your internet connection!", Toast.LENGTH_SHORT).show();
        }
    }
}
