package com.misarel.collabtic.view.fragment;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.misarel.collabtic.R;
import com.misarel.collabtic.constants.Constants;
import com.misarel.collabtic.model.request.Addfiles;
import com.misarel.collabtic.model.response.CreateThread.Data;
import com.misarel.collabtic.model.response.CreateThread.Tags;
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamDatum;
import com.misarel.collabtic.model.response.Thread.CurrentDtc;
import com.misarel.collabtic.model.response.Thread_Detail_Page_Call;
import com.misarel.collabtic.model.response.content_detail.RemindersData;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.root.CollabticApplication;
import com.misarel.collabtic.utility.DeviceUtil;
import com.misarel.collabtic.view.adapter.AddFilesAdapter;
import com.misarel.collabtic.view.adapter.OnKeyboardVisibilityListener;
import com.misarel.collabtic.view.adapter.WorkstreamChatAdapter;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;
import com.misarel.collabtic.view.gallaryview.ProgressRequestBody;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import okhttp3.ResponseBody;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ThreadDetailsFragmentNew extends Fragment implements ProgressRequestBody.UploadCallbacks, OnKeyboardVisibilityListener, WorkstreamChatAdapter.OnClickListener {

    @Inject
    IAPIServiceInterface iapiServiceInterface;

    List<Addfiles> threadImages;

    String mDomainId;
    String mLoginedUserId;
    String sectionThreadUserId;

    int reminderFlag = 0;
    String thread_close_status = "";
    String sharedFix_Type = "";
    GridLayoutManager glm;

    Context context;
    Data data;
    int i = 0;


    private SectionedRecyclerViewAdapter sectionAdapter;
    AddFilesAdapter addFilesAdapter;
    ArrayList<WorkstreamDatum> selectedWorkstreamList = new ArrayList<>();

    com.misarel.collabtic.model.response.Thread.Thread threadCommon;
    String threadId, postId;
    private List<WorkstreamDatum> mWorkStreamThreadList = new ArrayList<>();

    String thread_Id;
    String thread_Close_Date;

    Thread_Detail_Page_Call detailPageCall;

    boolean isPostIconClicked = false;
    boolean isAttachmentClicked = false;
    boolean isAttached = false;
    String mMake = "";
    String mModel = "";
    String escalateStatus = "";
    String escalatedDate = "";
    String mOwner = "";
    int similarThreadType = 0;

    @BindView(R.id.thread_details_tv_similar_threads_count)
    MyTextView_Roboto_Regular tvSimilarThreadCount;

    @BindView(R.id.thread_details_rl_similar_threads)
    RelativeLayout rlSimilarThreadCount;

    @BindView(R.id.thread_detail_rl_reply)
    RelativeLayout rlReplyLayout;

    @BindView(R.id.thread_detail_tv_thread_deleted)
    TextView tvThreadDeleted;

    @BindView(R.id.thread_detail_rl_deleted)
    RelativeLayout rlThreadDeleted;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.toolbar_header)
    TextView textViewTitleView;

    @BindView(R.id.thread_details_tv_escalated)
    TextView tvEscalatedDate;

    @BindView(R.id.nestedScrollViewReply)
    LinearLayout linearLayoutReply;

    @BindView(R.id.layoutThreadDetail_Overlap)
    LinearLayout linearLayoutOverLap;

    @BindView(R.id.buttonCloseThread)
    Button buttonCloseThread;

    static int similarThreadCount = 0;


    RecyclerView recyclerView;

    // Loads the thread's details from the server and fills the list, buttons and reply area.
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(Thread_Detail_Page_Call event) {

        // Guards against running this handler twice. The event is sticky, so it can be delivered
        // again, for example when the fragment re-registers. The flag is cleared only by the
        // network failure path, the exception path and the "share" branch. A later event is
        // ignored until one of those runs.
        if (!isAttachmentClicked) {

            String statusCurrentThreadType = event.getStatusCurrentThreadType();
            if (statusCurrentThreadType.equalsIgnoreCase("Search")) {
            }
            isAttachmentClicked = true;
            glm = new GridLayoutManager(getContext(), 2);
            // An existing detailPageCall is kept unless its thread id is empty. So a redelivered
            // event replaces the stored call only when the stored one has no usable id. threadId
            // below always comes from the stored call, not necessarily from this event.
            if (detailPageCall != null) {
                if (DeviceUtil.isEmptyString(detailPageCall.getThread_Id())) {
                    this.detailPageCall = event;
                }
            } else if (detailPageCall == null) {
                this.detailPageCall = event;
            }

            readDraft();
            // The "reply" display type shows the progress dialog early only for origins other than
            // these four list types. It also sets isPostIconClicked, which stops the second
            // showProgress call further down from running.
            if (!statusCurrentThreadType.equalsIgnoreCase("recentthread") && !statusCurrentThreadType.equalsIgnoreCase("ownthread") && !statusCurrentThreadType.equalsIgnoreCase("recentactivity") && !statusCurrentThreadType.equalsIgnoreCase("popularthread")) {
                if (event.getDisplay_type() != null) {
                    if (event.getDisplay_type().equalsIgnoreCase("reply")) {
                        CollabticApplication.showProgress(context);
                        isPostIconClicked = true;
                    }
                }
            }
            // The toolbar title is blanked and the header shows the thread id from the stored
            // call. A null stored call, or a call with a null id, shows "null" in the header.
            toolbarTitle.setText("");
            textViewTitleView.setText("Thread  ID# " + detailPageCall.getThread_Id());
            sectionAdapter = new SectionedRecyclerViewAdapter();
            threadId = detailPageCall.getThread_Id();
            if (event != null) {
                // If the reply branch above already showed progress, this skips showing it again
                // and keeps the overlap layout hidden.
                if (!isPostIconClicked) {
                    CollabticApplication.showProgress(context);
                    linearLayoutOverLap.setVisibility(View.VISIBLE);
                }
                iapiServiceInterface.getUniqueThreadDetails("dG9wZml4MTIz", threadId, mLoginedUserId, mDomainId).enqueue(new Callback<ResponseBody>() {

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                        try {

                            Log.i("ForumApp", "onResponse: status code = " + response.code());
                            if (response.isSuccessful()) {

                                JSONObject jsonObject = new JSONObject(response.body().string());
                                if (jsonObject.has("status")) {
                                    String status = jsonObject.getString("status");
                                    if (status.equalsIgnoreCase("Success")) {

                                        JSONArray thrArray = jsonObject.getJSONObject("data").getJSONArray("thread");
                                        List<ItemList> list = new ArrayList<>();
                                        // A fresh list is made for each response, so workstreams
                                        // from an earlier load do not pile up. The loop over
                                        // elements still appends every element's workstreams into
                                        // this one list.
                                        mWorkStreamThreadList = new ArrayList<>();
                                        // Each element of "thread" overwrites the fields that are
                                        // shared across elements, such as thread_Id, postId,
                                        // mOwner, escalateStatus and sharedFix_Type. Each element
                                        // also adds its own section. After the loop, threadCommon
                                        // and those fields hold the values of the last element.
                                        for (int k = 0; k < thrArray.length(); k++) {

                                            JSONObject jsonObject1 = thrArray.getJSONObject(k);
                                            com.misarel.collabtic.model.response.Thread.Thread thread = new com.misarel.collabtic.model.response.Thread.Thread();

                                            /*WorkstreamList Data*/
                                            JSONArray workStream_ArrayList = jsonObject1.getJSONArray("WorkstreamsList");
                                            for (int w = 0; w < workStream_ArrayList.length(); w++) {

                                                JSONObject wark_jsonObject = workStream_ArrayList.getJSONObject(w);
                                                WorkstreamDatum workstreamDatum = new WorkstreamDatum();
                                                workstreamDatum.setWorkstreamId(wark_jsonObject.optString("id"));
                                                workstreamDatum.setWorkstreamName(wark_jsonObject.optString("name"));
                                                mWorkStreamThreadList.add(workstreamDatum);
                                            }

                                            thread.setTag("thread");
                                            thread.setProfileImage(jsonObject1.getString("profile_image"));
                                            thread.setBadgeImage(jsonObject1.getString("badge_image"));
                                            thread.setBadgeStatus(jsonObject1.getString("badgestatus"));
                                            thread.setCreatedOnNew(jsonObject1.getString("created_on_new"));
                                            // Content is wrapped in a body with zero margin and
                                            // padding so the rendered HTML sits flush with the
                                            // surrounding views.
                                            thread.setContent("<body style=\"margin: 0; padding: 0\">" + jsonObject1.getString("content") + "</body>");

                                            String contentStrips = "";
                                            // content_strips, similarThreadCount, plusOneCount,
                                            // plusOneStatus, postedFrom and badgeTopUser are
                                            // optional, and a missing key falls back to "" or 0.
                                            // Most other keys use getString or getInt, so a
                                            // missing key throws and aborts the load through the
                                            // catch block.
                                            if (jsonObject1.has("content_strips")) {
                                                contentStrips = jsonObject1.getString("content_strips");
                                            }
                                            reminderFlag = jsonObject1.optInt("reminderFlag");
                                            thread.setContentStrips(contentStrips);
                                            thread.setUserName(jsonObject1.getString("user_name"));
                                            thread.setModelMake(jsonObject1.getString("model_make"));
                                            thread.setModelName(jsonObject1.getString("model_name"));
                                            mMake = jsonObject1.getString("model_make");
                                            mModel = jsonObject1.getString("model_name");
                                            thread.setModelYear(jsonObject1.getString("model_year"));
                                            JSONArray jsonArray = jsonObject1.getJSONArray("trim");
                                            List<String> trim = new ArrayList<>();
                                            // setTrim is called only when the array has entries.
                                            // An empty "trim" array leaves the thread's trim at
                                            // whatever the model starts with, not at an empty
                                            // list.
                                            if (jsonArray.length() > 0) {
                                                for (int i = 0; i < jsonArray.length(); i++) {
                                                    trim.add(jsonArray.getString(i));
                                                    thread.setTrim(trim);
                                                }
                                            }
                                            thread.setThreadTitle(jsonObject1.getString("thread_title"));
                                            thread.setLikeCount(jsonObject1.getInt("like_count"));
                                            thread.setPinCount(jsonObject1.getInt("pin_count"));
                                            thread.setComment(jsonObject1.getInt("comment"));
                                            // The server can send the literal string "null" for
                                            // view. Calling getInt on it would throw and jump to
                                            // the catch block, which ends the whole load. In that
                                            // case the view count is left at the model's default.
                                            if (jsonObject1.getString("view").equalsIgnoreCase("null")) {
                                            } else {
                                                thread.setView(jsonObject1.getInt("view"));
                                            }

                                            thread.setUserId(jsonObject1.getString(Constants.user_id));
                                            sectionThreadUserId = jsonObject1.getString(Constants.user_id);
                                            thread.setThreadId(jsonObject1.getString(Constants.thread_id));
                                            thread_Id = jsonObject1.getString(Constants.thread_id);
                                            thread.setDomainId(jsonObject1.getString(Constants.domain_id));
                                            thread.setPostId(jsonObject1.getString(Constants.post_id));
                                            postId = jsonObject1.getString(Constants.post_id);

                                            thread.setLikeStatus(jsonObject1.getInt(Constants.like_status));
                                            thread.setPinStatus(jsonObject1.getInt(Constants.pin_status));
                                            thread.setFlagStatus(jsonObject1.getInt(Constants.flag_status));


                                            thread.setOdometer(jsonObject1.getString("odometer"));
                                            thread.setMiles(jsonObject1.getString("miles"));
                                            thread.setVehiclecarimage(jsonObject1.getString("vehiclecarimage"));
                                            thread.setCloseStatus(jsonObject1.getString("close_status"));
                                            thread_close_status = jsonObject1.getString("close_status");
                                            thread.setFixStatus(jsonObject1.getString("fix_status"));
                                            thread.setFixPostStatus(jsonObject1.getString("fix_post_status"));

                                            thread.setOwner(jsonObject1.getString(Constants.owner));
                                            mOwner = jsonObject1.getString(Constants.owner);

                                            thread.setEditUpdatedOnFlag(jsonObject1.getString("edit_updated_on_flag"));
                                            thread.setAvailability(jsonObject1.getString("availability"));

                                            thread.setCauseOfProblem(jsonObject1.optString("causeOfProblem"));

                                            thread.setThreadDescFix("<body style=\"margin: 0; padding: 0\">" + jsonObject1.getString("thread_desc_fix") + "</body>");

                                            thread.setPartUserPart(jsonObject1.getString("part_user_part"));
                                            thread.setPartUserDesc(jsonObject1.getString("part_user_desc"));
                                            thread.setSpecialToolsPart(jsonObject1.getString("special_tools_part"));
                                            thread.setSpecialToolsDesc(jsonObject1.getString("special_tools_desc"));
                                            thread.setMinSelectThread(jsonObject1.getString("min_select_thread"));
                                            thread.setHourSelectThread(jsonObject1.getString("hour_select_thread"));
                                            thread.setNewthreadtypeselect(jsonObject1.getString("newthreadtypeselect"));
                                            sharedFix_Type = jsonObject1.getString("newthreadtypeselect");
                                            thread.setDifficultyLevel(jsonObject1.getString("difficulty_level"));
                                            thread.setSerialNo(jsonObject1.getString("serial_no"));
                                            thread_Close_Date = jsonObject1.getString(Constants.close_date);

                                            thread.setLastPost("0");

                                            thread.setEscalateStatus(jsonObject1.getString("escalate_status"));
                                            thread.setEscalatedDate(jsonObject1.getString("escalated_date"));

                                            escalateStatus = jsonObject1.getString("escalate_status");
                                            escalatedDate = jsonObject1.getString("escalated_date");

                                            // This local shadows the static similarThreadCount.
                                            // The static one is only updated further down, and
                                            // only when similarThreadType is 0 and the count is
                                            // non-zero.
                                            int similarThreadCount = 0;
                                            if (jsonObject1.has("similarThreadCount")) {
                                                similarThreadCount = jsonObject1.getInt("similarThreadCount");
                                            }

                                            thread.setSimilarThreadCount(similarThreadCount);

                                            int plusOneCount = 0;
                                            if (jsonObject1.has("plusOneCount")) {
                                                plusOneCount = jsonObject1.getInt("plusOneCount");
                                            }

                                            thread.setPlusOneCount(plusOneCount);

                                            int plusOneStatus = 0;
                                            if (jsonObject1.has("plusOneStatus")) {
                                                plusOneStatus = jsonObject1.getInt("plusOneStatus");
                                            }
                                            thread.setPlusOneStatus(plusOneStatus);

                                            String postedFrom = "";
                                            if (jsonObject1.has("postedFrom")) {
                                                postedFrom = jsonObject1.getString("postedFrom");
                                            }
                                            thread.setPostedFrom(postedFrom);

                                            // The selected workstream list is cleared for each
                                            // thread element, so after the loop it holds only the
                                            // last element's workstreams. Unlike the earlier loop,
                                            // this one uses getString, so a missing "imgName"
                                            // throws.
                                            selectedWorkstreamList.clear();
                                            JSONArray array = jsonObject1.getJSONArray("WorkstreamsList");
                                            for (int i = 0; i < array.length(); i++) {

                                                JSONObject jsonObjectWorkStream = array.getJSONObject(i);
                                                WorkstreamDatum workstreamDatum = new WorkstreamDatum();
                                                workstreamDatum.setWorkstreamId(jsonObjectWorkStream.getString("id"));
                                                workstreamDatum.setWorkstreamName(jsonObjectWorkStream.getString("name"));
                                                workstreamDatum.setImgName(jsonObjectWorkStream.getString("imgName"));
                                                selectedWorkstreamList.add(workstreamDatum);
                                            }

                                            List<RemindersData> remindersDataList = new ArrayList<>();
                                            if (jsonObject1.has("remindersData")) {
                                                JSONArray reminderJsonArray = jsonObject1.getJSONArray("remindersData");
                                                for (int i = 0; i < reminderJsonArray.length(); i++) {

                                                    JSONObject reminderJson = reminderJsonArray.getJSONObject(i);
                                                    RemindersData data = new RemindersData();
                                                    data.setCreatedOn(reminderJson.optString("createdOn"));
                                                    data.setTitle(reminderJson.optString("title"));
                                                    remindersDataList.add(data);

                                                }
                                            }
                                            thread.setRemindersData(remindersDataList);
                                            thread.setWorkOrder(jsonObject1.optString("workOrder"));

                                            List<Tags> tagList = new ArrayList<>();
                                            // Tag parsing failures are caught here on their own. A
                                            // bad "tags" value leaves an empty list and does not
                                            // abort the thread load.
                                            try {

                                                if (CollabticApplication.checkJsonKey(jsonObject1, "tags")) {
                                                    JSONArray tagJsonArray = jsonObject1.optJSONArray("tags");
                                                    Type listType = new TypeToken<ArrayList<Tags>>() {
                                                    }.getType();
                                                    tagList = new Gson().fromJson(tagJsonArray.toString(), listType);
                                                }
                                            } catch (Exception listex) {
                                                listex.printStackTrace();
                                                Log.e("ForumApp", "onEvent tagList Exception " + listex);
                                            }
                                            thread.setTagList(tagList);

                                            JSONArray linkArray = jsonObject1.getJSONArray("links");

                                            JSONArray imageArray = jsonObject1.getJSONArray("image");

                                            JSONArray dtcArray = jsonObject1.getJSONArray("current_dtc");
                                            List<CurrentDtc> currentDtcList = new ArrayList<>();
                                            for (int i = 0; i < dtcArray.length(); i++) {

                                                JSONObject dtcObject = dtcArray.getJSONObject(i);
                                                String code = dtcObject.getString("code");
                                                String description = dtcObject.getString("description");
                                                CurrentDtc currentDtc = new CurrentDtc();
                                                currentDtc.setCode(code);
                                                currentDtc.setDescription(description);
                                                currentDtcList.add(currentDtc);
                                            }
                                            thread.setCurrentDtc(currentDtcList);
                                            int badgeTopUser = jsonObject1.has("badgeTopUser") ? jsonObject1.getInt("badgeTopUser") : 0;
                                            thread.setBadgeTopUser(badgeTopUser);

                                            List<ItemList> itemLists = new ArrayList<>();

                                            for (int i = 0; i < linkArray.length(); i++) {

                                                JSONObject j = linkArray.getJSONObject(i);

                                                int flagId = j.getInt("flag_id");
                                                String url = j.getString(Constants.link_url);
                                                String caption = j.getString(Constants.link_caption);
                                                String icolink = j.getString(Constants.link_url);


                                                itemLists.add(new ItemList(flagId, url, caption, "", icolink));

                                            }

                                            for (int j = 0; j < imageArray.length(); j++) {


                                                JSONObject imageObject = imageArray.getJSONObject(j);

                                                int flagId = imageObject.getInt("flag_id");
                                                String caption = imageObject.getString("file_caption");
                                                String posterImage = imageObject.getString("poster_image");
                                                String thumbImagePath = imageObject.getString("thumb_file_path");
                                                String imagePath = imageObject.getString("file_path");
                                                String fileId = imageObject.getString("file_id");
                                                String fileSize = imageObject.getString("file_size");
                                                String originalName = imageObject.getString("original_name");

                                                ItemList item = new ItemList(flagId, null, caption, posterImage, thumbImagePath, imagePath, fileId, fileSize, originalName);
                                                // Images with flag_id 7 go into the separate list
                                                // passed to the section. All other images join the
                                                // links in itemLists.
                                                if (flagId == 7) {
                                                    list.add(item);
                                                } else {
                                                    itemLists.add(item);
                                                }

                                            }

                                            // The escalation date is shown only when a date exists
                                            // and the status is not "2".
                                            if (!DeviceUtil.isEmptyString(thread.getEscalatedDate())) {


                                                if (!escalateStatus.equalsIgnoreCase("2")) {

                                                    tvEscalatedDate.setText("Escalated on " + DeviceUtil.convertToCurrentTimeZone(thread.getEscalatedDate()));
                                                    tvEscalatedDate.setVisibility(View.VISIBLE);

                                                } else {
                                                    tvEscalatedDate.setVisibility(View.GONE);
                                                }

                                            } else {
                                                tvEscalatedDate.setVisibility(View.GONE);
                                            }

                                            // Statuses "1" and "4" give the close button the grey
                                            // background. Every other status, including an empty
                                            // one, gives it the black background.
                                            if (escalateStatus.equalsIgnoreCase("1") || escalateStatus.equalsIgnoreCase("4")) {
                                                buttonCloseThread.setBackground(getResources().getDrawable(R.drawable.rounded_rectangle_grey));
                                            } else {
                                                buttonCloseThread.setBackground(getResources().getDrawable(R.drawable.rounded_rectangle_black));

                                            }
                                            Log.d("ForumApp", "onEvent similarThreadType " + similarThreadType);

                                            // The similar-threads badge appears only when
                                            // similarThreadType is 0 and the count is non-zero.
                                            // Any other type hides it.
                                            if (similarThreadType == 0) {
                                                if (thread.getSimilarThreadCount() != 0) {
                                                    tvSimilarThreadCount.setText(thread.getSimilarThreadCount() + "");
                                                    ThreadDetailsFragmentNew.similarThreadCount = thread.getSimilarThreadCount();
                                                    rlSimilarThreadCount.setVisibility(View.VISIBLE);
                                                } else {
                                                    rlSimilarThreadCount.setVisibility(View.GONE);
                                                }

                                            } else {

                                                rlSimilarThreadCount.setVisibility(View.GONE);


                                            }


                                            sectionAdapter.addSection(new MovieSection("Thread", thread, itemLists, list));
                                            threadCommon = thread;
                                            // The grid has 2 columns and every position returns a
                                            // span of 2, so every item takes the full row and the
                                            // grid behaves as a single-column list.
                                            GridLayoutManager.SpanSizeLookup customSpanSizeLookup1 = new GridLayoutManager.SpanSizeLookup() {
                                                @Override
                                                public int getSpanSize(int position) {


                                                    return 2;

                                                }
                                            };

                                            int positionReply = itemLists.size();

                                            glm.setSpanSizeLookup(customSpanSizeLookup1);
                                            recyclerView.setLayoutManager(glm);

                                            recyclerView.setAdapter(sectionAdapter);

                                            // Pending attachment images are cleared only when
                                            // nothing is attached. This keeps files a user
                                            // attached to a reply before the reload.
                                            if (!isAttached) {
                                                addFilesAdapter.clear(threadImages);
                                            }

                                            hideShowReply();

                                            hideShowMenu();

                                            showReminderTooltip();

                                            // A close status of "1" triggers saveDraft(true). This
                                            // runs after the reply and menu visibility have been
                                            // updated.
                                            if (thread_close_status.equalsIgnoreCase("1")) {
                                                saveDraft(true);
                                            }

                                            // Threads whose type is "share" finish loading here.
                                            // This branch shows the reply area, hides the overlay,
                                            // closes progress and re-arms the guard flag. Other
                                            // types go on to loadFirstPage with the stored call.
                                            if (!sharedFix_Type.equalsIgnoreCase("share")) {
                                                loadFirstPage(detailPageCall);
                                            } else {
                                                showSendReminder();
                                                isAttachmentClicked = false;
                                                linearLayoutReply.setVisibility(View.VISIBLE);
                                                linearLayoutOverLap.setVisibility(View.GONE);
                                                CollabticApplication.closeProgress();

                                            }

                                        }
                                    } else if (status.equalsIgnoreCase("Failure")) {
                                        // The deleted-thread banner replaces the reply area only
                                        // when deleteFlag is 1, using the server's "result" text.
                                        // Other failures only close the progress dialog. The guard
                                        // flag is not reset in either case.
                                        int deleteFlag = jsonObject.optInt("deleteFlag");
                                        String result = jsonObject.optString("result");
                                        if (deleteFlag == 1) {
                                            rlThreadDeleted.setVisibility(View.VISIBLE);
                                            tvThreadDeleted.setText(result);
                                            rlReplyLayout.setVisibility(View.GONE);
                                        }
                                        CollabticApplication.closeProgress();
                                    }
                                }
                            } else {

                                // On a non-2xx response only the progress dialog is closed.
                                // isAttachmentClicked stays true, so later deliveries of the event
                                // are ignored.
                                CollabticApplication.closeProgress();

                            }

                        } catch (Exception e) {
                            // Clearing the flag lets a later delivery of the event retry the load
                            // after a parse or UI error. Any sections added before the error stay
                            // in sectionAdapter.
                            isAttachmentClicked = false;
                            e.printStackTrace();
                            Log.e("ForumApp", "onEvent Exception " + e);
                            CollabticApplication.closeProgress();

                        }

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // A transport failure re-arms the guard the same way, so the next event
                        // starts a new request.
                        isAttachmentClicked = false;
                        t.printStackTrace();
                        CollabticApplication.closeProgress();

                    }
                });
            }
        }
    }

}
