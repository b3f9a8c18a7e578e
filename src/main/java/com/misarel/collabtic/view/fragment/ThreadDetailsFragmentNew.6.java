package com.misarel.collabtic.view.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;
import com.canhub.cropper.CropImage;
import com.misarel.collabtic.R;
import com.misarel.collabtic.model.request.Addfiles;
import com.misarel.collabtic.model.response.CreateThread.Data;
import com.misarel.collabtic.root.CollabticApplication;
import com.misarel.collabtic.utility.DeviceUtil;
import com.misarel.collabtic.view.adapter.AddFilesAdapter;
import com.misarel.collabtic.view.adapter.OnKeyboardVisibilityListener;
import com.misarel.collabtic.view.adapter.WorkstreamChatAdapter;
import com.misarel.collabtic.view.gallaryview.ProgressRequestBody;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment that collects reply attachments (image, video, audio, link) and routes activity results
 * to the matching handler by request code.
 */
public class ThreadDetailsFragmentNew extends Fragment implements ProgressRequestBody.UploadCallbacks, OnKeyboardVisibilityListener, WorkstreamChatAdapter.OnClickListener {



    String mLoginedUserId, mRoleId, sectionThreadUserId;

    public static int ATTACHMENT_2_CODE = 4;
    public static int Attachment_Code = 3;
    public static int VIDEO_RECORD_CAMERA = 5;
    Addfiles addfiles;
    Context context;
    Data data;
    private View view;
    int i = 0;

    @BindView(R.id.thread_detail_reply_tv_badge)
    TextView tvReplyBadge;

    boolean isAttachmentClicked = false;

    @BindView(R.id.listViewNonScroll)
    RecyclerView recyclerViewPost;
    @BindView(R.id.relativeLayoutLink)
    RelativeLayout relativeLayoutLink;
    @BindView(R.id.textViewLinkErrorMessage)
    TextView textViewErrorMessage;
    List<Addfiles> threadImages;
    AddFilesAdapter addFilesAdapter;
    boolean isAttached=false;


    @Optional
    @OnClick({R.id.linearLayout_Reply_Image, R.id.linearLayout_Reply_Video, R.id.linearLayout_Reply_Audio
            , R.id.linearLayout_Reply_Link
    })
    public void onClickLinearLayout(LinearLayout view) {

        switch (view.getId()) {
            case R.id.linearLayout_Reply_Image:
                isAttachmentClicked = true;
                getContext();
                break;
            case R.id.linearLayout_Reply_Video:
                isAttachmentClicked = true;
                try {
                    final Dialog dialog = new Dialog(context, R.style.Dialog);
                    // requestWindowFeature must come before setContentView; the platform throws if
                    // a window feature is requested after content is set.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.item_video_popup);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(true);

                    LinearLayout linearLayoutCamera = dialog.findViewById(R.id.linearLayoutCamera);
                    LinearLayout linearLayoutGallery = dialog.findViewById(R.id.linearLayoutGallery);
                    ImageView imageViewCloseView = dialog.findViewById(R.id.imageViewCloseView);
                    imageViewCloseView.setOnClickListener(v -> dialog.dismiss());
                    linearLayoutGallery.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            try {
                                Intent videoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                                videoPickerIntent.setType("video/*");
                                startActivityForResult(videoPickerIntent, VIDEO_PICKER_SELECT);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
                    linearLayoutCamera.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            try {
                                Intent videoRecordIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                                // EXTRA_DURATION_LIMIT is read in seconds, so recordings stop at
                                // 30 seconds.
                                int durationLimit = 30;     //in sec
                                videoRecordIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, durationLimit);
                                // Camera recording reuses VIDEO_PICKER_SELECT rather than
                                // VIDEO_RECORD_CAMERA, so a recorded clip is handled by the picker
                                // branch, not the VIDEO_RECORD_CAMERA branch.
                                startActivityForResult(videoRecordIntent, VIDEO_PICKER_SELECT);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
                    // copyFrom keeps the dialog's existing window attributes, so only width and
                    // height change below.
                    WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
                    wmlp.copyFrom(dialog.getWindow().getAttributes());
                    // The dialog is sized from the screen: on a 1080 x 2340 display it becomes 864
                    // x 702 pixels (80% of width, 30% of height), and the cast truncates the
                    // fraction.
                    int screenWidth = (int) ((float) getResources().getDisplayMetrics().widthPixels * 0.8);
                    int alertHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.30);
                    wmlp.width = screenWidth;
                    wmlp.height = alertHeight;

                    // Attributes are applied before show so the dialog opens at the computed size.
                    dialog.getWindow().setAttributes(wmlp);
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.linearLayout_Reply_Audio:
                isAttachmentClicked = true;
                try {
                    final Dialog dialog = new Dialog(context, R.style.Dialog);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.item_audio_popup);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(true);
                    // Attributes are copied before the views are wired up, but width and height
                    // are only set just before show, as in the video dialog.
                    WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
                    wmlp.copyFrom(dialog.getWindow().getAttributes());
                    LinearLayout linearLayout_audioRecord = dialog.findViewById(R.id.linearLayoutAudioRecord);
                    LinearLayout linearLayout_audioGallery = dialog.findViewById(R.id.linearLayoutAudioGallery);
                    ImageView imageViewCloseView = dialog.findViewById(R.id.imageViewCloseView);
                    imageViewCloseView.setOnClickListener(v -> dialog.dismiss());
                    linearLayout_audioRecord.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            try {
                                // Recording and picking audio both report under
                                // AUDIO_PICKER_SELECT and share one result branch.
                                startActivityForResult(new Intent("android.provider.MediaStore.RECORD_SOUND"), AUDIO_PICKER_SELECT);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    linearLayout_audioGallery.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            try {
                                Intent sintent = new Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
                                startActivityForResult(sintent, AUDIO_PICKER_SELECT);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });

                    // Same 80% by 30% sizing as the video chooser.
                    int screenWidth = (int) ((float) getResources().getDisplayMetrics().widthPixels * 0.8);
                    int alertHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.30);
                    wmlp.width = screenWidth;
                    wmlp.height = alertHeight;

                    dialog.getWindow().setAttributes(wmlp);
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.linearLayout_Reply_Link:
                relativeLayoutLink.setVisibility(View.VISIBLE);
                textViewErrorMessage.setVisibility(View.GONE);
                break;
            default:
                break;

        }
    }
    /**
     * Request codes 1 to 5 and 203 are all compared in onActivityResult, so they must stay
     * distinct; two codes sharing a value would send a result to the wrong branch.
     */
    public static int VIDEO_PICKER_SELECT = 1;
    public static int AUDIO_PICKER_SELECT = 2;
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result whose code matches none of the named branches falls through to the final
        // else, which handles the crop code 203 and the second attachment screen.
        if (requestCode == VIDEO_PICKER_SELECT) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    Uri selectedVideoUri = data.getData();
                    CollabticApplication.getRealPathFromURIPath(selectedVideoUri, getActivity());

                    addFilesAdapter = new AddFilesAdapter(getActivity(), threadImages);
                    recyclerViewPost.setAdapter(addFilesAdapter);
                    isAttachmentClicked = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == AUDIO_PICKER_SELECT) {
            if (resultCode == Activity.RESULT_OK) {

                try {
                    Uri selectedAudioUri = data.getData();
                    CollabticApplication.getRealPathFromURIPath(selectedAudioUri, getActivity());
                    addFilesAdapter = new AddFilesAdapter(getActivity(), threadImages);
                    recyclerViewPost.setAdapter(addFilesAdapter);
                    isAttachmentClicked = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                // Shown for every non-OK audio result, including a user cancel, not only when no
                // recorder exists.
                Toast.makeText(context, "Looks like Audio recorder is not available for this Android version.", Toast.LENGTH_SHORT).show();

            }
        }
         else if (requestCode == Attachment_Code) {

            try {
                isAttached=true;
                // threadImages is replaced only when the result carries extras; otherwise the
                // previous list is kept and the badge reflects it.
                if (data.getExtras() != null) {

                    threadImages = (List<Addfiles>)data.getSerializableExtra("ThreadImages");
                }

                // Refreshes the badge count after threadImages may have changed.
                manageAttachmentIndicatorVisibility();

                for (int i = 0; i < threadImages.size(); i++) {
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                // 203: request code of the crop image screen
                if(requestCode == 203 && resultCode == Activity.RESULT_OK) {
                    Uri imageUri = null;
                    CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    imageUri = result.getUriContent();


                    // The cropped image is resolved to a file path so that its name and size can
                    // be read from disk.
                    String actualPath = CollabticApplication.getFilePathFromUri(context, imageUri);
                    // The name is everything after the last slash: "/a/b/c.jpg" gives "c.jpg"; a
                    // path with no slash is kept whole, since lastIndexOf returns -1.
                    String fileName = actualPath.substring(actualPath.lastIndexOf("/") + 1);
                    // Get the file info start
                    File file = new File(actualPath);
                    // Size stays an empty string when the path does not point to an existing
                    // regular file.
                    String fileSize = "";
                    if (file.exists() && file.isFile()) {
                        fileSize = DeviceUtil.getFileSizeMegaBytesValue(file);
                    }
                    // Cropped images are built with type 1, and the camera video below with type
                    // 2. They are wrapped in a one-item list for the second attachment screen.
                    Addfiles addfiles = new Addfiles(actualPath, 1, "", false, "", "", fileSize, fileName,
                            "", "", "", "", 0);
                    final ArrayList<Addfiles> list = new ArrayList<Addfiles>();
                    list.add(addfiles);
                    // Images pass an empty URI string, while videos pass their content URI.
                    callAttachmentScreen2(list, "");
                }

                else if (requestCode == VIDEO_RECORD_CAMERA && resultCode == Activity.RESULT_OK) {
                    Uri videoUri = null;

                    try {
                        videoUri = data.getData();
                        String actualPath = CollabticApplication.getFilePathFromUri(context, videoUri);
                        String fileName = actualPath.substring(actualPath.lastIndexOf("/") + 1);

                        // Get the file info start
                        File file = new File(actualPath);
                        String fileSize = "";
                        if (file.exists() && file.isFile()) {
                            fileSize = DeviceUtil.getFileSizeMegaBytesValue(file);
                        }
                        final Addfiles addfiles = new Addfiles(actualPath, 2, "", false, "", "", fileSize, fileName,
                                "", "", "", "", 0);
                        final ArrayList<Addfiles> list = new ArrayList<Addfiles>();
                        list.add(addfiles);
                        // The original content URI is forwarded alongside the resolved path.
                        callAttachmentScreen2(list, videoUri.toString());

                    } catch (Exception e) {

                        Log.e("Nordvale", "onActivityResult VIDEO_RECORD_CAMERA Exception $e");
                        e.printStackTrace();

                    }

                }else if (requestCode == ATTACHMENT_2_CODE && resultCode == Activity.RESULT_OK ) {

                    try {
                        // Results without extras are ignored, so no popup appears.
                        if (data.getExtras() != null) {
                            ArrayList<Addfiles> list = (ArrayList<Addfiles>) data.getSerializableExtra("KEY_ATTACHMENT");
                            // The poster of the section thread gets the owner popup without the
                            // second flag. Role "3" gets the owner popup with it, and everyone
                            // else gets the consumer popup.
                            if(mLoginedUserId.equalsIgnoreCase(sectionThreadUserId)){
                                threadOwnerPopup(list,true,false);
                            }else{
                                if(mRoleId.equalsIgnoreCase("3")){
                                    threadOwnerPopup(list,true,true);
                                }else {
                                    threadConsumerPopup(list, true);
                                }
                            }
                        }
                    } catch (Exception e) {

                        Log.e("Nordvale", "onActivityResult ATTACHMENT_2_CODE Exception $e");
                        e.printStackTrace();

                    }

                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Updates the reply badge and then the send control. A missing badge view is skipped, but
     * showHideReplySend still runs.
     */
    private void manageAttachmentIndicatorVisibility() {
        try {
            if(tvReplyBadge!=null){
                // The badge is hidden for a null or empty list and shows the item count otherwise.
                if(threadImages!=null && threadImages.size()>0){
                    tvReplyBadge.setText(threadImages.size()+"");
                    tvReplyBadge.setVisibility(View.VISIBLE);
                }else{
                    tvReplyBadge.setVisibility(View.GONE);
                }
            }
            showHideReplySend();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering happens in both onStop and onDestroy. The isRegistered check makes the
        // second call a no-op instead of unregistering a subscriber that is already gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onStop() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }



    private void postThreadUpdate(com.misarel.collabtic.model.response.Thread.Thread model) {
        // A sticky post keeps the latest thread model in EventBus, so subscribers that register
        // later still receive it.
        EventBus.getDefault().postSticky(model);
    }

}
