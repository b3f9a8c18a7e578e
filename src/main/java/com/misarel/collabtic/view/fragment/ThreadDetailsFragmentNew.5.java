package com.misarel.collabtic.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.misarel.collabtic.R;
import com.misarel.collabtic.constants.Constants;
import com.misarel.collabtic.model.request.Addfiles;
import com.misarel.collabtic.model.response.CreateThread.Data;
import com.misarel.collabtic.model.response.ThreadAttachment.AttachmentStatus;
import com.misarel.collabtic.model.response.content_detail.RemindersData;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.presenter.EditPostPresenter;
import com.misarel.collabtic.presenter.ThreadDetailValuePresenter;
import com.misarel.collabtic.presenter.listener.EditPostListener;
import com.misarel.collabtic.presenter.listener.ThreadDetailValueListener;
import com.misarel.collabtic.root.CollabticApplication;
import com.misarel.collabtic.utility.CircleProgressBar;
import com.misarel.collabtic.utility.DeviceUtil;
import com.misarel.collabtic.view.adapter.OnKeyboardVisibilityListener;
import com.misarel.collabtic.view.adapter.WorkstreamChatAdapter;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;
import com.misarel.collabtic.view.gallaryview.ProgressRequestBody;
import com.google.gson.Gson;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.io.File;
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

public class ThreadDetailsFragmentNew extends Fragment implements  ProgressRequestBody.UploadCallbacks, OnKeyboardVisibilityListener, WorkstreamChatAdapter.OnClickListener {

    @Inject
    IAPIServiceInterface iapiServiceInterface;
    Context context;

    @BindView(R.id.nestedScrollViewReply)
    LinearLayout linearLayoutReply;

    @BindView(R.id.layoutThreadDetail_Overlap)
    LinearLayout linearLayoutOverLap;
    RecyclerView recyclerView;
    GridLayoutManager glm;
    MyTextView_Roboto_Regular textViewTitle;
    MyTextView_Roboto_Regular textViewTotalItemUploadCount;
    CircleProgressBar roundedHorizontalProgressBar;
    MyTextView_Roboto_Regular textView_UpdateProgress;
    String threadId;
    List<Addfiles> threadImages;
    List<Addfiles> threadMediaAll;
    Data data;
    Addfiles addfiles;
    boolean isdialogCreated=false;
    String status="";
    String mDomainId;
    String mLoginedUserId;
    int randomNum=1;
    String latestReplyId="";
    String thread_Id;
    int i=0;
    int uploadedcount=1;
    Dialog dialogUpload=null;
    List<String> uploadErrorList=new ArrayList<>();
    List<String> errorMediaIdList=new ArrayList<>();

    private SectionedRecyclerViewAdapter sectionAdapter;

    /**
     * This loads replies for the given tag and appends one section per post. When isReminder is
     * true, only the last reminder entry of each post is kept, and the section is tagged
     * "Reminder".
     */
    private void getLatestReply(String tag, boolean isReminder) {
        EditPostPresenter presenter = new EditPostPresenter(iapiServiceInterface, new EditPostListener() {
            @Override
            public void success(Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        if (jsonObject.has("status") && jsonObject.getString("status").equalsIgnoreCase("Success")) {


                            JSONArray jsonArrayPostData = jsonObject.getJSONObject("data").getJSONArray("post");
                            int lastPostIndex = 0;
                            // lastPostIndex always equals i + 1, so only the final post in the
                            // array is marked as the last post with "1".
                            for (int i = 0; i < jsonArrayPostData.length(); i++) {
                                lastPostIndex++;
                                com.misarel.collabtic.model.response.Thread.Thread thread = new com.misarel.collabtic.model.response.Thread.Thread();
                                List<ItemList> itemList = new ArrayList<>();
                                thread.setTag("replay");
                                thread.setUserId(jsonArrayPostData.getJSONObject(i).getString(Constants.user_id));
                                thread.setThreadId(jsonArrayPostData.getJSONObject(i).getString(Constants.thread_id));
                                thread.setDomainId(jsonArrayPostData.getJSONObject(i).getString(Constants.domain_id));
                                thread.setPostId(jsonArrayPostData.getJSONObject(i).getString(Constants.post_id));
                                // latestReplyId ends up holding the post id of the last post in
                                // the array.
                                latestReplyId = jsonArrayPostData.getJSONObject(i).getString(Constants.post_id);
                                thread.setLikeCount(jsonArrayPostData.getJSONObject(i).getInt("like_count"));
                                thread.setPinCount(jsonArrayPostData.getJSONObject(i).getInt("pin_count"));
                                thread.setBadgeImage(jsonArrayPostData.getJSONObject(i).getString("badge_image"));
                                thread.setUserId(jsonArrayPostData.getJSONObject(i).getString(Constants.user_id));
                                thread.setProfileImage(jsonArrayPostData.getJSONObject(i).getString("profile_image"));
                                thread.setUserName(jsonArrayPostData.getJSONObject(i).getString("user_name"));
                                thread.setBadgeStatus(jsonArrayPostData.getJSONObject(i).getString("badgestatus"));
                                thread.setCreatedOnNew(jsonArrayPostData.getJSONObject(i).getString("created_on_new"));
                                // The content is wrapped in a zero-margin body for HTML rendering.
                                thread.setContent("<body style=\"margin: 0; padding: 0\">" + jsonArrayPostData.getJSONObject(i).getString("content") + "</body>");
                                thread.setContentStrips(jsonArrayPostData.getJSONObject(i).has("content_strips") ? jsonArrayPostData.getJSONObject(i).getString("content_strips") : "");
                                thread.setCloseStatus(jsonArrayPostData.getJSONObject(i).getString("close_status"));
                                thread.setLikeStatus(jsonArrayPostData.getJSONObject(i).getInt(Constants.like_status));
                                thread.setPinStatus(jsonArrayPostData.getJSONObject(i).getInt(Constants.pin_status));
                                thread.setFixStatus(jsonArrayPostData.getJSONObject(i).getString("post_type"));
                                thread.setFixPostStatus(jsonArrayPostData.getJSONObject(i).getString("post_status"));
                                thread.setEditUpdatedOnFlag(jsonArrayPostData.getJSONObject(i).getString("edit_updated_on_flag"));
                                thread.setAvailability(jsonArrayPostData.getJSONObject(i).getString("availability"));
                                thread.setOwner(jsonArrayPostData.getJSONObject(i).getString("owner"));
                                String strPostedFrom = jsonArrayPostData.getJSONObject(i).has("postedFrom") ? jsonArrayPostData.getJSONObject(i).getString("postedFrom") : "";
                                thread.setPostedFrom(strPostedFrom);
                                List<RemindersData> remindersDataList = new ArrayList<>();
                                if (jsonArrayPostData.getJSONObject(i).has("remindersData")) {
                                    JSONArray remindersDataArray = jsonArrayPostData.getJSONObject(i).getJSONArray("remindersData");
                                    for (int j = 0; j < remindersDataArray.length(); j++) {
                                        JSONObject reminderObject = remindersDataArray.getJSONObject(j);
                                        RemindersData remindersData = new RemindersData();
                                        remindersData.setCreatedOn(reminderObject.optString("createdOn"));
                                        remindersData.setTitle(reminderObject.optString("title"));
                                        if (isReminder) {
                                            // For reminders, only the final array element is kept,
                                            // for example entry 2 out of 0..2.
                                            if (j == remindersDataArray.length() - 1) {
                                                remindersDataList.add(remindersData);
                                            }
                                        } else {
                                            remindersDataList.add(remindersData);
                                        }
                                    }
                                }
                                thread.setRemindersData(remindersDataList);
                                thread.setBadgeTopUser(jsonArrayPostData.getJSONObject(i).has("badgeTopUser") ? jsonArrayPostData.getJSONObject(i).getInt("badgeTopUser") : 0);
                                JSONArray imageArray = jsonArrayPostData.getJSONObject(i).getJSONArray("image");
                                JSONArray linkArray = jsonArrayPostData.getJSONObject(i).getJSONArray("links");

                                if (lastPostIndex == jsonArrayPostData.length()) {
                                    thread.setLastPost("1");
                                } else {
                                    thread.setLastPost("0");
                                }
                                for (int j = 0; j < linkArray.length(); j++) {
                                    int flagId = linkArray.getJSONObject(j).getInt("flag_id");
                                    String fileUrl = linkArray.getJSONObject(j).getString(Constants.link_url);
                                    String caption = linkArray.getJSONObject(j).getString(Constants.link_caption);
                                    // link_type is read but not stored. getString still throws if
                                    // the key is absent, which aborts the whole parse.
                                    linkArray.getJSONObject(j).getString("link_type");
                                    // Add link items to itemList
                                    itemList.add(new ItemList(flagId, fileUrl, caption, "", ""));
                                }

                                for (int j = 0; j < imageArray.length(); j++) {
                                    JSONObject imageObj = imageArray.getJSONObject(j);
                                    int flagId = imageObj.getInt("flag_id");
                                    String caption = imageObj.getString("file_caption");
                                    String fileUrl = imageObj.getString("poster_image");
                                    String compressFileUrl = imageObj.getString("thumb_file_path");
                                    String filePath = imageObj.getString("file_path");
                                    String fileId = imageObj.getString("file_id");
                                    String fileSize = imageObj.getString("file_size");
                                    String fileName = imageObj.getString("original_name");
                                    // Add image items to itemList
                                    itemList.add(new ItemList(flagId, null, caption, fileUrl, compressFileUrl, filePath, fileId, fileSize, fileName));
                                }

                                if (isReminder) {
                                    thread.setTag("Reminder");
                                    // randomNum rises with every section added, so section keys
                                    // such as "reply1" and "reply2" never repeat in this fragment.
                                    sectionAdapter.addSection(new MovieSection("Reminder" + randomNum, thread, itemList, new ArrayList<>()));
                                } else {
                                    sectionAdapter.addSection(new MovieSection("reply" + randomNum, thread, itemList, new ArrayList<>()));
                                }
                                randomNum++;
                                itemList.size();
                                // Every position returns a span size of 2.
                                glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                                    @Override
                                    public int getSpanSize(int position) {
                                        return 2;
                                    }
                                });
                            }
                            linearLayoutReply.setVisibility(View.VISIBLE);
                            linearLayoutOverLap.setVisibility(View.GONE);
                            recyclerView.setLayoutManager(glm);
                            recyclerView.setAdapter(sectionAdapter);
                            sectionAdapter.notifyDataSetChanged();
                            // Scroll to the newest item after the full data refresh.
                            scrollLastPosition(recyclerView.getAdapter().getItemCount() - 1,true);
                        }
                    }
                } catch (Exception exception) {
                    // Only the exception path here closes the progress shown before the request.
                    CollabticApplication.closeProgress();
                    exception.printStackTrace();

                }
            }

            @Override
            public void failure() {
            }
        });
        // Progress is shown before the request is made. The failure callback does nothing.
        CollabticApplication.showProgress(context);
        presenter.EditPostDetail(thread_Id, mDomainId, mLoginedUserId, tag);
    }


    public void FileUpload(int tag,String source_Name,String source_Id) {
        if (CollabticApplication.isNetworkConnected(context)) {
            try {
                // This does nothing once i has passed the last queued file. Callers advance i
                // before calling again.
                if (i < threadMediaAll.size()) {
                    addfiles = threadMediaAll.get(i);
                    // The upload dialog is built once per batch. Later files only change its
                    // title, and isdialogCreated is cleared when the batch ends.
                    if (!isdialogCreated) {
                        uploadDialog(addfiles);
                    }
                    else {
                        // The title shows the text after the last slash, so "/storage/a/b.jpg"
                        // shows as "b.jpg".
                        String fileName = addfiles.getFilePathUrl().substring(addfiles.getFilePathUrl().lastIndexOf("/") + 1);
                        textViewTitle.setText(fileName);
                    }
                    File file = new File(addfiles.getFilePathUrl());
                    if (file.exists() && file.isFile()) {
                        DeviceUtil.getFileSizeMegaBytes(file);
                    }

                    MultipartBody.Part body = null;

                    String REQUEST_TAKE_LINK = "link";

                    String mimeType = "";

                    // Flag 6 is a link. No file is sent, only an empty text/plain part, and the
                    // link itself travels as segmentValue from getFilePathUrl in multipartUpload.
                    if (addfiles.getFlag() == 6) {
                        Log.d("ThreadDetails", "FileUpload getFlag() == 6");
                        body = MultipartBody.Part.createFormData("file", "", RequestBody.create(MediaType.parse("text/plain"), ""));

                        mimeType = REQUEST_TAKE_LINK;
                    } else {
                        mimeType = getMimeType(addfiles.getFlag(), addfiles.getStrFileName());
                        ProgressRequestBody fileBody = new ProgressRequestBody(file, this, mimeType);
                        body = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
                    }


                    String fileName = addfiles.getCaptionName();
                    // The caption is sent as the part name when present. Otherwise the stored file
                    // name is used.
                    multipartUpload(tag, mimeType, DeviceUtil.isEmptyString(addfiles.getCaptionName()) ? addfiles.getStrFileName() :  fileName, 0, body, addfiles.getFlag(), addfiles.getStrFileName(),source_Name,source_Id,addfiles);

                }
            } catch (Exception exception) {
                exception.printStackTrace();

            }
        }
        else {
            Toast.makeText(context, "Please check your internet connection!", Toast.LENGTH_SHORT).show();
        }
    }

    private String getMimeType(int flag, String strFileName) {
        return DeviceUtil.getMimeType(flag, strFileName);
    }

    /**
     * Links upload with no byte progress, so the bar is animated for a fixed time instead. i is
     * advanced first so that the next FileUpload picks the following item.
     */
    private void addLinkProgress(int tag) {
        textViewTotalItemUploadCount.setText( uploadedcount  + "/" +threadMediaAll.size());
        i++;

        final int timeLimit = 960;

        // The bar ticks every 16 ms over 960 ms, which gives about 60 steps. With 480 ms left, the
        // progress is (960-480)/960*100 = 50.
        CountDownTimer countDownTimer = new CountDownTimer(timeLimit, 16) {

            public void onTick(long millisUntilFinished) {
                roundedHorizontalProgressBar.setProgress((int) ((float) (timeLimit - millisUntilFinished) / timeLimit * 100.0));
            }

            public void onFinish() {


                if (uploadedcount >= threadMediaAll.size()) {
                    Log.d("ThreadDetails","addLinkProgress if uploadedcount >= threadMediaAll.size() cancel dialog " +uploadedcount+" "+threadMediaAll.size());

                    callPushNotificationApi();
                    CollabticApplication.showProgress(context);
                    dialogUpload.dismiss();
                    isdialogCreated=false;
                    // Reset the batch state so the next upload starts again at item 0 with the
                    // count showing 1.
                    i=0;
                    uploadedcount=1;
                    callLatestReply(tag + "");
                } else {
                    Log.d("ThreadDetails","addLinkProgress else upload again " +uploadedcount+" "+threadMediaAll.size());
                    if (uploadedcount < threadMediaAll.size()) {
                        // The guard keeps uploadedcount from going past the list size.
                        uploadedcount++;
                    }
                    FileUpload(tag,"","");
                }
            }
        };
        countDownTimer.start();
    }


    private void multipartUpload(int tag, String strPartMediaType, String strPartFileName, int sequence, MultipartBody.Part body, final int flag, final String mFileNameCheck,String source_name,String source_id,Addfiles addfiles) {

        int bNewTag = 0;
        // Explicit mapping: post id 0 gives new-post flag 1.
        if(tag == 0)
            bNewTag = 1;

        String segmentValue = "";
        // Only links send the path as the segment value. Files send an empty segment value.
        if(flag == 6) {
            segmentValue = addfiles.getFilePathUrl();
        }
        // The tag doubles as the post id. When it is 0, no post exists yet, so the upload is sent
        // with the new-post flag set to 1. Every later file in the batch passes the real post id
        // and the flag stays 0.
        iapiServiceInterface.attachmentUpload("dG9wZml4MTIz", mLoginedUserId, mDomainId, tag + "", threadMediaAll.size(), "true", strPartMediaType, strPartFileName, "2", 1, segmentValue, "", body, "", "", "", "", "", "", "", sequence, threadId, bNewTag,source_name, source_id,0,"",addfiles.getCompressType()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    Log.d("ThreadDetails", "multipartUpload onResponse ");
                    if (response.isSuccessful()) {
                        Log.d("ThreadDetails", "multipartUpload response.isSuccessful ");

                        String strResponse = response.body().string();
                        // Any text the server puts before the JSON object is cut off at the first
                        // "{". If there is no brace at all, substring(-1) throws, and the catch
                        // below shows the message as a toast.
                        int position = strResponse.indexOf("{");
                        String strJson = strResponse.substring(position);
                        strJson.trim();
                        Log.d("ThreadDetails", "multipartUpload s1trJson  " + strJson);
                        Gson gson = new Gson();
                        AttachmentStatus attachmentStatus = gson.fromJson(strJson, AttachmentStatus.class);
                        Log.d("ThreadDetails", "multipartUpload strJson " + strJson + " getJobId " + attachmentStatus.getData().getJobId());
                        // The first upload of a batch has tag 0, so the post id the server returns
                        // here becomes the id for all later files. If the server returns no post
                        // id, it stays 0.
                        int mPostId = tag;
                        if(mPostId == 0) {
                            if(attachmentStatus.getData().getPostId() != null)
                                mPostId = Integer.parseInt(attachmentStatus.getData().getPostId());
                        }


                        // Flags 2 and 3 are videos, which need server-side processing first
                        if (flag == 2 || flag == 3) {
                            Log.d("ThreadDetails", "multipartUpload strJson " + strJson + " getJobId " + attachmentStatus.getData().getJobId());
                            // Videos stay on the "Processing..." text until polling reaches a
                            // final status.
                            textView_UpdateProgress.setText("Processing...");
                            checkVideoStatus(mPostId, mFileNameCheck, attachmentStatus, false, "");
                        }
                        else {
                            uploadOrLoadNextPost(mPostId, attachmentStatus);
                        }
                    }


                } catch (Exception exception) {
                    exception.printStackTrace();
                    Toast.makeText(context, exception.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    private void checkVideoStatus(int mPostId, String mFileNameCheck, AttachmentStatus attachmentStatus, boolean bCheckStatus, String mJobStatus) {
        Log.d("ThreadDetails", "checkVideoStatus bCheckStatus " + bCheckStatus + " mJobStatus " + mJobStatus);

        // Any job status other than "Complete" or "Error" polls again after one second. This
        // includes the empty string passed when the status call did not report Success. Polling
        // stops only on those two values, or when the status request fails or throws, since those
        // paths only log.
        if (bCheckStatus) {
            boolean bCheckJobStatusAgain = false;
            if (mJobStatus.equalsIgnoreCase("Complete"))
                bCheckJobStatusAgain = false;
            else if (mJobStatus.equalsIgnoreCase("Error")) {
                bCheckJobStatusAgain = false;

                // Store the file name for the error dialog and the media id for the later
                // deleteMediaInfo call.
                uploadErrorList.add(mFileNameCheck);
                errorMediaIdList.add(attachmentStatus.getData().getMediaId());
            } else {
                bCheckJobStatusAgain = true;
            }
            Log.d("ThreadDetails", "checkVideoStatus  getVideoStatus bCheckJobStatusAgain " + bCheckJobStatusAgain);
            if (!bCheckJobStatusAgain) {
                uploadOrLoadNextPost(mPostId, attachmentStatus);
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getVideoStatus(mPostId, mFileNameCheck, attachmentStatus);
                    }
                }, 1000);
            }


        } else {
            // The first check is delayed one second as well, which gives the server time to start
            // the processing job.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getVideoStatus(mPostId, mFileNameCheck, attachmentStatus);
                }
            }, 1000);
        }
    }

    private void uploadOrLoadNextPost(int mPostId, AttachmentStatus attachmentStatus) {
        textView_UpdateProgress.setText("Uploading...");
        // The batch counts as complete once the server-side upload count equals the number of
        // queued files. At that point the dialog is closed, the counters are reset and the replies
        // are reloaded.
        if (attachmentStatus.getStatus().equalsIgnoreCase("Success") && attachmentStatus.getData().getUploadCount() == threadMediaAll.size()) {
            Log.d("ThreadDetails", "uploadOrLoadNextPost if getUploadCount() == threadMediaAll.size() cancel dialog " + uploadedcount + " " + threadMediaAll.size());

            callPushNotificationApi();
            CollabticApplication.showProgress(context);
            dialogUpload.dismiss();
            isdialogCreated = false;
            i = 0;
            uploadedcount = 1;

            // Videos that failed processing are deleted on the server, and an error dialog is
            // shown before the reply list reloads.
            if (uploadErrorList.size() > 0) {
                deleteMediaInfo();
                uploadErrorDialog();
            }

            callLatestReply(mPostId + "");
        } else {
            // If the server count never matches, the local counter decides instead. Once
            // uploadedcount has reached the list size, the batch is finished the same way.
            if (uploadedcount >= threadMediaAll.size()) {
                Log.d("ThreadDetails", "uploadOrLoadNextPost else if getUploadCount() >= threadMediaAll.size() cancel dialog " + uploadedcount + " " + threadMediaAll.size());

                callPushNotificationApi();
                CollabticApplication.showProgress(context);
                dialogUpload.dismiss();
                isdialogCreated = false;
                i = 0;
                uploadedcount = 1;

                if (uploadErrorList.size() > 0) {
                    deleteMediaInfo();
                    uploadErrorDialog();
                }

                callLatestReply(mPostId + "");
            } else {
                // Move to the next file. i is 0-based and indexes threadMediaAll, while
                // uploadedcount is the 1-based number shown as "2/3". The guard keeps the shown
                // count from going past the total.
                Log.d("ThreadDetails", "uploadOrLoadNextPost else getUploadCount() == threadMediaAll.size() upload again " + uploadedcount + " " + threadMediaAll.size());
                i++;
                if (uploadedcount < threadMediaAll.size()) {
                    uploadedcount++;
                }
                // The progress reset runs on the UI thread, because this can be reached from a
                // network callback.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        roundedHorizontalProgressBar.setProgress(0);
                    }
                });

                // The counter is updated after uploadedcount is advanced, so the "2/3" text names
                // the file about to upload.
                textViewTotalItemUploadCount.setText(uploadedcount + "/" + threadMediaAll.size());
                FileUpload(mPostId,"","");
            }
        }
    }

    /**
     * This polls the video processing job using the job id from the upload response. Each result
     * goes back into checkVideoStatus with bCheckStatus set to true.
     */
    public void getVideoStatus(int mPostId, String mFileNameCheck, AttachmentStatus mAttachmentStatus) {
        new ThreadDetailValuePresenter(iapiServiceInterface, new ThreadDetailValueListener() {
            @Override
            public void success(Response<ResponseBody> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    Log.d("ThreadDetails", "getVideoStatus success response " + jsonObject);
                    String jobStatus = "";
                    if (jsonObject.getString("status").equalsIgnoreCase("Success")) {
                        jobStatus = jsonObject.getString("jobStatus");
                    }
                    checkVideoStatus(mPostId, mFileNameCheck, mAttachmentStatus, true, jobStatus);
                } catch (Exception exception) {
                    Log.e("ThreadDetails", "getVideoStatus Exception " + exception);
                }
            }

            @Override
            public void failure() {
                Log.d("ThreadDetails", "getVideoStatus failure ");
            }
        }).getAwsVideoJobStatus(mAttachmentStatus.getData().getJobId(), mLoginedUserId, mDomainId);
    }


    /**
     * Only the first element of the given list is uploaded, and an empty list throws. The list of
     * queued files is rebuilt each time, and upload errors are cleared.
     */
    private void uploadDirectFile(ArrayList<Addfiles> mMediaFileList, String strSourceName, String strSourceId) {

        threadImages.clear();
        threadImages.add(mMediaFileList.get(0));
        threadMediaAll = new ArrayList<>();

        for (Addfiles addfiles : threadImages) {
            threadMediaAll.add(addfiles);
        }

        uploadErrorList = new ArrayList<>();

        // Tag 0 means no post exists yet, so the first upload creates one.
        FileUpload(0, strSourceName, strSourceId);
    }




}
