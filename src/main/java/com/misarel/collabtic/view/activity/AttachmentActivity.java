package com.misarel.collabtic.view.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.abedelazizshe.lightcompressorlibrary.CompressionListener;
import com.abedelazizshe.lightcompressorlibrary.VideoCompressor;
import com.abedelazizshe.lightcompressorlibrary.VideoQuality;
import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageView;
import com.lorveno.multiple_media_picker.MultiPickGallery;
import com.misarel.collabtic.R;
import com.misarel.collabtic.constants.Constants;
import com.misarel.collabtic.model.request.Addfiles;
import com.misarel.collabtic.root.CollabticApplication;
import com.misarel.collabtic.utility.CircleProgressBar;
import com.misarel.collabtic.utility.CountDownTimerWithPause;
import com.misarel.collabtic.utility.DeviceUtil;
import com.misarel.collabtic.utility.Util;
import com.misarel.collabtic.view.adapter.AttachOnStartDragListener;
import com.misarel.collabtic.view.adapter.AttachSimpleItemTouchHelperCallback;
import com.misarel.collabtic.view.adapter.AttachmentAdapter;
import com.misarel.collabtic.view.adapter.OnKeyboardVisibilityListener;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Medium;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.vincent.videocompressor.VideoCompress;

import id.zelory.compressor.Compressor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class AttachmentActivity extends AppCompatActivity implements AttachOnStartDragListener,
        AttachmentAdapter.OnHideShowNoDataCallback, OnKeyboardVisibilityListener {

    public static int ATTACHMENT_2_CODE = 7;
    Context context;
    @BindView(R.id.attachment_tv_editDone)
    TextView tvEditDone;
    @BindView(R.id.attachment_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.attachment_tv_no_data)
    TextView tvNodata;
    boolean isAttachmentClicked = false;
    @BindView(R.id.attachment_ll_menu)
    LinearLayout llMenu;
    @BindView(R.id.toolbar_header)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitleBack;
    @BindView(R.id.attachment_progressBar)
    ProgressBar progressBar;
    @BindView(R.id.attachment_rl_selection)
    RelativeLayout rlSelection;
    @BindView(R.id.attachment_rl_link)
    RelativeLayout rlLink;
    @BindView(R.id.drawerImage)
    ImageView ivBack;
    @BindView(R.id.toolbar_done)
    TextView toolbarDone;
    int old_duration = 0;
    boolean bEditView = false;
    AttachmentAdapter attachmentAdapter;
    public static int VIDEO_PICKER_SELECT = 1;
    public static int AUDIO_PICKER_SELECT = 2;
    public static int DOC_PICKER_SELECT = 3;
    public static int PICK_IMAGE_MULTIPLE = 4;
    public static int OPEN_MULTI_IMAGE_PICKER = 5;
    public static int OPEN_MULTI_VIDEO_PICKER = 6;
    List<Addfiles> compressMedia;
    List<Addfiles> compressImages;
    List<Addfiles> compressVideos;
    List<String> compressVideosUri = new ArrayList<>();
    private static final String TAG = "Collabtic";
    List<Addfiles> threadImages = new ArrayList<>();
    JSONArray mJsonVideoPropertiesArr = new JSONArray();
    Context mContext;
    boolean bCompress = false;
    boolean bChat = false;
    boolean bMinimizeScreen= true;
    List<Addfiles> threadImagesOld;
    Dialog dialogUpload = null;
    LinearLayout layoutUploadCompleteOverlap;

    TextView textView_UpdateProgress, textViewTitle, textViewTotalItemUploadCount;
    CircleProgressBar roundedHorizontalProgressBar;
    boolean isdialogCreated = false;
    MyTextView_Roboto_Regular tvTimer;
    int uploadedcount = 1;
    private ItemTouchHelper mItemTouchHelper;
    BottomSheetDialog dialogRecordAudio = null;
    int  bAudioRecordState = 0;
    boolean bRecordPause = false;
    MediaRecorder mediaRecorder;
    String mAudioRecordPath = "" ;
    long mLastStopTime = 0;
    CountDownTimerWithPause countDownTimer ;
    int second = -1, minute = 0, hour = 0 ;
    private static final int PERMISSION_AUDIO_REQUEST_CODE = 11;
    private static final int PERMISSION_REQUEST_CODE = 10;
    public String FilePath = "FilePath";
    public String MimeType = "MimeType";
    public String MsgKey = "MsgKey";
    public String MsgSuccessValue = "Success";
    public String MsgFailureValue = "Failure";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attachment);
        mContext = this;
        compressMedia = new ArrayList<>();
        compressImages = new ArrayList<>();
        compressVideos = new ArrayList<>();
        compressVideosUri = new ArrayList<>();
        threadImages = new ArrayList<>();
        threadImagesOld = new ArrayList<>();
        if(getIntent().getExtras() != null) {
            bCompress = getIntent().getBooleanExtra("KEY_COMPRESS", false);
            bChat = getIntent().getBooleanExtra("KEY_CHAT", false);
            if (bCompress) {
                // In compress mode the passed media go into compressMedia and are split into
                // images and videos in init; threadImages stays empty until compression adds
                // items.
                compressMedia = (List<Addfiles>) getIntent().getSerializableExtra("ThreadImages");
            } else {
                threadImages = (List<Addfiles>) getIntent().getSerializableExtra("ThreadImages");
                // threadImagesOld snapshots the incoming list for cancelMethod and for the
                // added-items check on cancel.
                threadImagesOld.addAll(threadImages);
            }
        }

        ButterKnife.bind(this);
        context = this;
        init();
        setKeyboardVisibilityListener(this);
    }
    private void init() {
        toolbarTitleBack.setText("  Cancel");
        toolbarTitle.setText("Select Option");
        toolbarDone.setVisibility(View.VISIBLE);
        toolbarDone.setText("Done ");
        ivBack.setVisibility(View.GONE);

        updateEditView();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        checkDraftFolderIsPresent();
        if(bChat){
            rlLink.setVisibility(View.GONE);
        }
        hideShowNoData();

        if(bCompress){
            showHideProgress(true);
            // The warning is only shown; compressImageProgress itself limits how many images are
            // processed.
            if(compressMedia.size()>10){
                Toast.makeText(this, "You can share maximum 10 media at a time ", Toast.LENGTH_SHORT).show();
            }
            compressImages = new ArrayList<>();
            compressVideos = new ArrayList<>();
            compressVideosUri = new ArrayList<>();
            for(int i=0; i<compressMedia.size(); i++){
                // Flag 1 is image and flag 2 is video here; other flags in compressMedia are
                // dropped.
                if(compressMedia.get(i).getFlag() == 1){
                    compressImages.add(compressMedia.get(i));
                }else if(compressMedia.get(i).getFlag() == 2){
                    compressVideos.add(compressMedia.get(i));
                    compressVideosUri.add(Uri.parse(compressMedia.get(i).getFilePathUrl()).toString());
                }
            }

            if(compressImages.size() > 0){
                compressImageProgress(0);
            }else if(compressVideos.size() > 0){
                // Videos start here only when there are no images; otherwise the image chain
                // starts them when it finishes.
                videoCompressDialog(compressVideos.get(0).getFilePathUrl());
                if(DeviceUtil.checkIsAndroid10()){
                    compressVideoAndroid10(0, false);
                }else{
                    compressVideoProgress(0, false);
                }
            }
        }
    }
    private void setKeyboardVisibilityListener(final OnKeyboardVisibilityListener listener) {
        try {
            final View parentView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
            parentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                private boolean alreadyOpen;
                private final int defaultKeyboardHeightDP = 100;
                private final int EstimatedKeyboardDP = defaultKeyboardHeightDP + (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? 48 : 0);
                private final Rect rect = new Rect();

                @Override
                public void onGlobalLayout() {
                    // The threshold is 148 dp on Lollipop and later, 100 dp before. A
                    // visible-frame shortfall at least that large is treated as the keyboard being
                    // open.
                    int estimatedKeyboardHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, EstimatedKeyboardDP, parentView.getResources().getDisplayMetrics());
                    parentView.getWindowVisibleDisplayFrame(rect);
                    boolean isShown = (parentView.getRootView().getHeight() - (rect.bottom - rect.top)) >= estimatedKeyboardHeight;
                    // The listener fires only on a change, not on every layout pass.
                    if (isShown == alreadyOpen) {
                        return;
                    }
                    alreadyOpen = isShown;
                    listener.onVisibilityChanged(isShown);
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "setKeyboardVisibilityListener Exception "+e);
        }
    }
    private void updateEditView() {
        if(bEditView){
            tvEditDone.setText("Edit Caption");
        }else{
            tvEditDone.setText("Remove");
        }
    }
    /**
     * Each call builds a new adapter and a new ItemTouchHelper from threadImages, which discards
     * the adapter's scroll and edit state.
     */
    private void updateAdapter(){
        attachmentAdapter = new AttachmentAdapter(this, threadImages, bEditView);
        ItemTouchHelper.Callback callback = new AttachSimpleItemTouchHelperCallback(attachmentAdapter);
        if (mItemTouchHelper != null) mItemTouchHelper.attachToRecyclerView(null);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(attachmentAdapter);
    }

    @Override
    public void OnHideShowNoData() {
        hideShowNoData();
    }

    @Override
    public void onCloseScreen() {
        backMethod();
    }

    @Override
    public void onShowDialog(int position) {
        callAttachmentScreen2( position);
    }

    /**
     * updateAdapter runs only when the list is non-empty, so with no items the adapter and drag
     * helper keep their previous state.
     */
    private void hideShowNoData() {
        try{
            if(threadImages.size() > 0){
                tvNodata.setVisibility(View.GONE);
                tvEditDone.setVisibility(View.VISIBLE);
                updateEditView();
                updateAdapter();
            }else{
                tvNodata.setVisibility(View.VISIBLE);
                tvEditDone.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @OnClick({R.id.attachment_rl_image, R.id.attachment_tv_editDone, R.id.attachment_rl_link, R.id.attachment_rl_audio, R.id.attachment_rl_doc, R.id.attachment_rl_video, R.id.toolbar_done, R.id.linearLayoutBackButtonthread_Det})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.attachment_rl_link:
            {
                // A link starts as an empty placeholder with flag 6; it is filled or removed when
                // AttachmentActivity2 returns.
                Addfiles addFiles = new Addfiles("", 6, "", false, "", "", "", "", "", "", "", "", 0);
                threadImages.add(addFiles);
                updateAdapter();
                isAttachmentClicked = true;
                // The new item is always last, so size - 1 is its index for the edit screen.
                callAttachmentScreen2( ((threadImages.size())-1));
                break;
            }
            case R.id.attachment_rl_doc:
            {
                // bMinimizeScreen is cleared before launching any picker and set again in
                // onActivityResult.
                bMinimizeScreen= false;
                Intent intent1 = new Intent(Intent.ACTION_GET_CONTENT);
                intent1.addCategory(Intent.CATEGORY_OPENABLE);
                intent1.setType("*/*");
                startActivityForResult(intent1, DOC_PICKER_SELECT);
                break;
            }
            case R.id.attachment_rl_audio:
            {
                isAttachmentClicked = true;
                try {
                    final Dialog dialog = new Dialog(this, R.style.Dialog);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.item_audio_popup);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(true);

                    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                    lp.copyFrom(dialog.getWindow().getAttributes());

                    LinearLayout llRecordAudio = dialog.findViewById(R.id.linearLayoutAudioRecord);
                    LinearLayout llFromGallery = dialog.findViewById(R.id.linearLayoutAudioGallery);
                    ImageView cancel = dialog.findViewById(R.id.imageViewCloseView);

                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            dialog.dismiss();
                        }
                    });

                    llRecordAudio.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            try{
                                bMinimizeScreen= false;
                                recordAudioDialog();
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }});
                    llFromGallery.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            try{
                                bMinimizeScreen= false;
                                Intent mAudio = new Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
                                startActivityForResult(mAudio, AUDIO_PICKER_SELECT);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }});
                    // Popup size is 80% of screen width and 30% of height; for example, 1080x2400
                    // px gives 864x720.
                    int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8);
                    int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.3);
                    lp.width = width;
                    lp.height = height;
                    dialog.getWindow().setAttributes(lp);
                    dialog.show();
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            }
            case R.id.attachment_rl_video:
            {
                isAttachmentClicked = true;
                try {
                    final Dialog dialog = new Dialog(this, R.style.Dialog);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.item_video_popup);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(true);

                    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                    lp.copyFrom(dialog.getWindow().getAttributes());

                    LinearLayout llRecordVideo = dialog.findViewById(R.id.linearLayoutCamera);
                    LinearLayout llFromGallery = dialog.findViewById(R.id.linearLayoutGallery);
                    ImageView cancel = dialog.findViewById(R.id.imageViewCloseView);

                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            dialog.dismiss();
                        }
                    });


                    llFromGallery.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            try{
                                bMinimizeScreen= false;
                                Intent intent = new Intent(AttachmentActivity.this, MultiPickGallery.class);
                                intent.putExtra("mode", 2);
                                intent.putExtra("maxSelection", 10);
                                startActivityForResult(intent, OPEN_MULTI_VIDEO_PICKER);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }});
                    llRecordVideo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            try{
                                bMinimizeScreen= false;
                                // The camera permission is checked only on API 23 and later, where
                                // runtime permissions exist.
                                if (Build.VERSION.SDK_INT >= 23) {
                                    if (checkPermission()) {
                                        recordVideoCamera();
                                    } else {
                                        requestPermission();
                                    }
                                } else {
                                    recordVideoCamera();
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }});
                    int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8);
                    int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.3);
                    lp.width = width;
                    lp.height = height;
                    dialog.getWindow().setAttributes(lp);
                    dialog.show();
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            }
            case R.id.attachment_rl_image:
            {
                isAttachmentClicked = true;
                try {
                    final Dialog dialog = new Dialog(this, R.style.Dialog);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.item_video_popup);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(true);

                    LinearLayout llstartCamera = dialog.findViewById(R.id.linearLayoutCamera);
                    LinearLayout llFromGallery = dialog.findViewById(R.id.linearLayoutGallery);
                    ImageView cancel = dialog.findViewById(R.id.imageViewCloseView);
                    ImageView ivCamera = dialog.findViewById(R.id.video_popup_iv_camera);
                    ImageView ivGallery = dialog.findViewById(R.id.video_popup_iv_gallery);
                    TextView tvCamera = dialog.findViewById(R.id.video_popup_tv_camera);
                    TextView tvGallery = dialog.findViewById(R.id.video_popup_tv_gallery);
                    ivCamera.setImageResource(R.drawable.image_thumb);
                    ivGallery.setImageResource(R.drawable.image_thumb);
                    tvCamera.setText("Sources and Camera");
                    tvGallery.setText("Multiple Selection");

                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            dialog.dismiss();
                        }
                    });

                    llFromGallery.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            try{
                                bMinimizeScreen= false;
                                Intent intent = new Intent(AttachmentActivity.this, MultiPickGallery.class);
                                intent.putExtra("mode", 1);
                                intent.putExtra("maxSelection", 10);
                                startActivityForResult(intent, OPEN_MULTI_IMAGE_PICKER);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }});
                    llstartCamera.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            try{
                                bMinimizeScreen= false;
                                CropImage.activity().setGuidelines(CropImageView.Guidelines.ON).start(AttachmentActivity.this);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }});
                    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                    lp.copyFrom(dialog.getWindow().getAttributes());
                    int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8);
                    int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.3);
                    lp.width = width;
                    lp.height = height;
                    dialog.getWindow().setAttributes(lp);
                    dialog.show();
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            }
            case R.id.attachment_tv_editDone:
            {
                if(bEditView){
                    bEditView = false;
                }else{
                    bEditView = true;
                }
                updateEditView();
                updateAdapter();
                attachmentAdapter.notifyDataSetChanged();
                break;
            }
            case R.id.toolbar_done:
            {
                backMethod();
                break;
            }
            case R.id.linearLayoutBackButtonthread_Det:
            {
                // The cancel prompt only shows when items were added; removals or caption edits
                // alone cancel without asking.
                if(threadImages.size() > threadImagesOld.size()) {
                    cancelPopup();
                }else{
                    cancelMethod();
                }
                break;
            }
        }
    }
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(context,Manifest.permission.CAMERA);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions((Activity) context,
                new String[]{Manifest.permission.CAMERA},
                PERMISSION_REQUEST_CODE);
        Log.e(TAG, "requestPermission requestelae");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // Recording starts if any result was returned, even when the camera permission was
                // denied.
                if (grantResults.length > 0) {
                    try {
                        recordVideoCamera();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                break;
        }
    }
    private void recordVideoCamera(){
        try {
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            // limit to 30 seconds
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 30);
            startActivityForResult(intent, VIDEO_PICKER_SELECT);
        }catch (Exception e){
            Log.e(TAG, "record video Exception "+e);
        }
    }
    @Override
    public void onBackPressed() {
        backMethod();
    }
    /**
     * Returns the list as it was on entry, including items merged in by the compression chains,
     * and discards edits made in this screen.
     */
    private void cancelMethod(){
        Intent intent = new Intent();
        intent.putExtra("ThreadImages", (Serializable) threadImagesOld);
        setResult(-1, intent);
        finish();
    }
    /**
     * Done and back both return the current list with resultCode -1 (RESULT_OK), so leaving by the
     * back key keeps every change.
     */
    private void backMethod(){
        String finalJsonBody = getAllVideoFileProperties();
        Intent intent = new Intent();
        intent.putExtra("ThreadImages", (Serializable) threadImages);
        intent.putExtra("fileProperties", finalJsonBody);
        setResult(-1, intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        bMinimizeScreen= true;
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                try {
                    Uri imageURI = result.getUriContent();
                    // This decodes the bitmap and discards it, so an unreadable crop result throws
                    // here and nothing is added.
                    MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), imageURI);

                    File mVideoFile;
                    String mPath = "";
                    String mVideoFileName ="";
                    String mFileSize = "";

                    mPath = CollabticApplication.getFilePathFromUri(mContext, imageURI);
                    mVideoFileName = mPath.substring(mPath.lastIndexOf("/") + 1);
                    mVideoFile = new File(mPath);
                    if (mVideoFile.exists() && mVideoFile.isFile()) {
                        mFileSize = getFileSizeMegaBytes(mVideoFile);
                    }

                    Addfiles addCropFile = new Addfiles(mPath, 1, "", false, "", "", mFileSize, mVideoFileName, "", "", "", "",0);
                    showHideProgress(true);
                    compressCropImage(addCropFile);
                }catch (Exception e){
                    e.printStackTrace();
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                result.getError();
            }
        } else if (requestCode == PICK_IMAGE_MULTIPLE) {
            // Nothing is done for this request code
        }else if (requestCode == VIDEO_PICKER_SELECT) {
            if (resultCode == RESULT_OK) {
                try {
                    Uri uriValue = data.getData();
                    File mVideoFile;
                    String mPath = "";
                    String mVideoFileName ="";
                    String mFileSize = "";
                    mPath = CollabticApplication.getFilePathFromUri(mContext, uriValue);
                    mVideoFileName = mPath.substring(mPath.lastIndexOf("/") + 1);
                    mVideoFile = new File(mPath);
                    if (mVideoFile.exists() && mVideoFile.isFile()) {
                        mFileSize = getFileSizeMegaBytes(mVideoFile);
                    }
                    Addfiles addFiles = new Addfiles(mPath, 2, "", false, "", "", mFileSize, mVideoFileName, "", "", "", "",0);

                    compressVideos = new ArrayList<>();
                    compressVideosUri = new ArrayList<>();

                    compressVideos.add(addFiles);
                    compressVideosUri.add(uriValue.toString());

                    if(compressVideos.size() > 0){
                        videoCompressDialog(compressVideos.get(0).getFilePathUrl());
                        if(DeviceUtil.checkIsAndroid10()){
                            compressVideoAndroid10(0, true);
                        }else{
                            compressVideoProgress(0, true);
                        }
                    }
                    hideShowNoData();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }else if (requestCode == AUDIO_PICKER_SELECT) {
            if (resultCode == RESULT_OK) {
                try{
                    Uri uriValue = data.getData();
                    File mVideoFile;
                    String mPath = "";
                    String mVideoFileName ="";
                    String mFileSize = "";
                    mPath = CollabticApplication.getFilePathFromUri(mContext, uriValue);
                    mVideoFileName = mPath.substring(mPath.lastIndexOf("/") + 1);
                    mVideoFile = new File(mPath);
                    if (mVideoFile.exists() && mVideoFile.isFile()) {
                        mFileSize = getFileSizeMegaBytes(mVideoFile);
                    }

                    Addfiles audio = new Addfiles(mPath, 3, "", false, "", "", mFileSize, mVideoFileName, "", "", "", "",0);
                    threadImages.add(audio);
                    updateAdapter();
                    isAttachmentClicked = true;
                    callAttachmentScreen2( ((threadImages.size())-1));
                }catch (Exception e){
                    e.printStackTrace();
                }
            } else {
                // This toast appears whenever the audio picker returns without RESULT_OK,
                // including when the user just backs out.
                Toast.makeText(this, "Looks like Audio recorder is not available for this Android version.", Toast.LENGTH_SHORT).show();
            }
        }
        else if (requestCode == DOC_PICKER_SELECT) {
            if(data != null) {
                Uri selectedfile = null;

                try {
                    selectedfile = data.getData();

                    String realPath = CollabticApplication.getFilePathFromUri(mContext, selectedfile);
                    String mPath = "", mVideoFileName = "", mimeType = "";
                    // If the application helper cannot resolve a path, Util.getFilePath is used
                    // instead.
                    if (DeviceUtil.isEmptyString(realPath)) {
                        mPath = Util.getFilePath(this, selectedfile);
                    } else {
                        mPath = realPath;
                    }
                    String mFileSize = "";
                    mVideoFileName = mPath.substring(mPath.lastIndexOf("/") + 1);

                    File sizeFile = new File(mPath);
                    if (sizeFile.exists() && sizeFile.isFile()) {
                        mFileSize = getFileSizeMegaBytes(sizeFile);
                    }
                    mimeType =  URLConnection.getFileNameMap().getContentTypeFor(mVideoFileName);
                    Log.d(TAG, "mimeType "+mimeType);
                    Addfiles addFiles = new Addfiles(mPath, 5, "", false, "", "", mFileSize, mVideoFileName, "", "", "", "",0);
                    threadImages.add(addFiles);
                    updateAdapter();
                    isAttachmentClicked = true;
                    callAttachmentScreen2( ((threadImages.size())-1));

                } catch (Exception e) {
                    Log.e(TAG, "DOC_PICKER_SELECT File select error ", e);
                }
            }
        }
        else if (requestCode == OPEN_MULTI_IMAGE_PICKER) {
            if (resultCode == RESULT_OK) {
                ArrayList<String> resultString = new ArrayList<>();
                if (data.getExtras() != null) {
                    resultString = data.getStringArrayListExtra("result");
                }
                // A picker result without extras leaves the list empty and adds nothing; a null
                // "result" list throws.
                for (int i = 0; i < resultString.size();i++) {
                    String mPath = resultString.get(i);
                    String mVideoFileName ="";
                    String mFileSize = "";
                    mVideoFileName = mPath.substring(mPath.lastIndexOf("/") + 1);

                    File mVideoFile = new File(mPath);
                    if (mVideoFile.exists() && mVideoFile.isFile()) {
                        mFileSize = getFileSizeMegaBytes(mVideoFile);
                    }
                    Addfiles addFiles = new Addfiles(mPath, 1, "", false, "", "", mFileSize, mVideoFileName, "", "", "", "",0);
                    threadImages.add(addFiles);
                    updateAdapter();
                }
                hideShowNoData();
            }
        }else if (requestCode == OPEN_MULTI_VIDEO_PICKER) {
            if (resultCode == RESULT_OK) {
                ArrayList<String> resultString = new ArrayList<>();
                ArrayList<String> resultUri = new ArrayList<>();
                if (data.getExtras() != null) {
                    resultString = data.getStringArrayListExtra("result");
                    resultUri = data.getStringArrayListExtra("resultUri");
                }
                compressVideos = new ArrayList<>();
                compressVideosUri = new ArrayList<>();
                for (int i = 0; i < resultString.size();i++) {
                    String mPath = resultString.get(i);
                    String mVideoFileName ="";
                    String mFileSize = "";
                    mVideoFileName = mPath.substring(mPath.lastIndexOf("/") + 1);
                    File  mVideoFile = new File(mPath);
                    if (mVideoFile.exists() && mVideoFile.isFile()) {
                        mFileSize = getFileSizeMegaBytes(mVideoFile);
                    }

                    Addfiles addFiles = new Addfiles(mPath, 2, "", false, "", "", mFileSize, mVideoFileName, "", "", "", "", 0);
                    compressVideos.add(addFiles);
                    // resultUri is read by index alongside resultString, so both lists must have
                    // the same length.
                    compressVideosUri.add(resultUri.get(i));
                }

                if(compressVideos.size() > 0){
                    videoCompressDialog(compressVideos.get(0).getFilePathUrl());
                    if(DeviceUtil.checkIsAndroid10()){
                        compressVideoAndroid10(0, false);
                    }else{
                        compressVideoProgress(0, false);
                    }
                }
                hideShowNoData();
            }
        }else if (requestCode == ATTACHMENT_2_CODE) {
            if (resultCode == RESULT_OK) {
                try {
                    int position = -1;
                    if (data.getExtras() != null) {
                        ArrayList<Addfiles> attachmentFiles = (ArrayList<Addfiles>) data.getSerializableExtra("KEY_ATTACHMENT");
                        position = data.getIntExtra("KEY_ATTACHMENT_POSITION", -1);

                        // A link item (flag 6) that comes back with an empty URL is removed. The
                        // position is not range-checked on this branch, so -1 throws and is caught
                        // below.
                        if (attachmentFiles.get(0).getFlag() == 6) {
                            if (!DeviceUtil.isEmptyString(attachmentFiles.get(0).getFilePathUrl())) {
                                if ((position > -1) && (position < threadImages.size())) {
                                    threadImages.set(position, attachmentFiles.get(0));
                                }
                            } else {
                                threadImages.remove(position);
                            }
                            updateAdapter();
                        } else {
                            if ((position > -1) && (position < threadImages.size())) {
                                threadImages.set(position, attachmentFiles.get(0));
                            }
                            updateAdapter();
                        }
                    }
                    hideShowNoData();
                } catch (Exception e) {
                    Log.e(TAG, "onActivityResult ATTACHMENT_2_CODE Exception $e");
                    e.printStackTrace();
                }
            }
        }

        // The drag helper is attached again after every result; if no adapter was built yet,
        // attachmentAdapter is null here.
        ItemTouchHelper.Callback callback = new AttachSimpleItemTouchHelperCallback(attachmentAdapter);
        if (mItemTouchHelper != null) mItemTouchHelper.attachToRecyclerView(null);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(recyclerView);
    }

    private String getDisplayName(Uri uri) {
        String displayName = "";
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(uri, null, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
            cursor.close();
        }
        return displayName;
    }

    /**
     * Copies a content URI into the DraftImages cache folder under its display name and returns
     * the copy's path, or "" when the query is empty or the copy fails.
     */
    private String getFilePathForNougat(Uri uri, Context context) {
        Log.e(TAG, "getFilePathForNougat uri "+uri);
        File file;
        String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        String type = context.getContentResolver().getType(uri);
        String mimeType = getMimeType(context, uri);
        Cursor returnCursor = context.getContentResolver().query(uri, null, null, null, null);
        if(returnCursor != null && returnCursor.moveToFirst()){
            int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
            returnCursor.moveToFirst();
            String name = new File(returnCursor.getString(nameIndex)).getName();
            String size = Long.toString(returnCursor.getLong(sizeIndex));

            // A name without a dot gets the extension derived from the MIME type, for example
            // "scan" with application/pdf becomes "scan.pdf".
            if((!name.contains(".")) && (!DeviceUtil.isEmptyString(mimeType))){
                name = name + "."+mimeType;
            }
            Log.e(TAG, "File name2 "+name);
            checkDraftFolderIsPresent();
            file = new File(context.getCacheDir() + File.separator + Constants.DraftImages, name);
            try {
                InputStream inputStream = context.getContentResolver().openInputStream(uri);
                FileOutputStream outputStream = new FileOutputStream(file);
                int read = 0;
                int maxBufferSize = 1 * 1024 * 1024;
                // The buffer is sized by available(), capped at 1 MiB.
                int bufferSize = Math.min(inputStream.available(), maxBufferSize);

                final byte[] buffers = new byte[bufferSize];
                while ((read = inputStream.read(buffers)) != -1) {
                    outputStream.write(buffers, 0, read);
                }
                Log.e(TAG, "File name " + file.getName());
                inputStream.close();
                outputStream.close();
                return file.getPath();
            }catch (Exception e){
                Log.e(TAG, "getFilePathForNougat Exception "+e.getMessage());
            }
        }
        return "";
    }

    /**
     * Re-encodes every path segment of the URI with Uri.encode, keeping the scheme; a leading "//"
     * after rebuilding is cut to one slash.
     */
    @NonNull
    public Uri encodeUri(Uri uri) {
        String ssp = uri.toString();
        String scheme = "";

        if (uri.getScheme() != null) {
            scheme = uri.getScheme() + "://";
            ssp = ssp.substring(scheme.length());
        }
        String path = scheme;

        String[] segments = ssp.split("\\/");
        int i = 0;
        for (String segment : segments) {
            segment = segment.replace("/", "");
            if (i != 0 || ssp.startsWith("/"))
                path += "/";
            path += Uri.encode(segment);
            i++;
        }
        Uri reencoded = Uri.parse(path.startsWith("//") ? path.substring(1) : path);
        return reencoded;

    }
    /**
     * Returns an extension, not a MIME type: for content URIs it comes from the resolver's type,
     * otherwise from the path.
     */
    public String getMimeType(final Context context, final Uri uri) {
        String extension = null;
        if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            Log.e(TAG, "getMimeType SCHEME_CONTENT ");
            final MimeTypeMap mime = MimeTypeMap.getSingleton();
            extension = mime.getExtensionFromMimeType(context.getContentResolver().getType(uri));
        } else {
            Log.e(TAG, "getMimeType SCHEME_CONTENT else ");
            extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(uri.getPath())).toString());
        }
        return  extension;
    }
    /**
     * Despite the name this reports whole kilobytes, truncated: 1,536,000 bytes gives "1500 KB".
     */
    private static String getFileSizeMegaBytes(File file) {
        String fileSize = "";
        try {
            DecimalFormat df = new DecimalFormat("0");
            long len = (file.length() / 1024);
            fileSize = df.format(len) + " KB";
        }catch (Exception e){
            Log.e(TAG, "getFileSizeMegaBytes Exception "+e);
        }
        return fileSize;
    }

    /**
     * Returns whole kilobytes as a double; the 100 checks in the compression callbacks compare
     * against this.
     */
    private static double getFileSizeMegaBytesDouble(File file) {
        double  fileSize = 0;
        try {
            long len = (file.length() / 1024);
            fileSize = len;
        }catch (Exception e){
            Log.e(TAG, "getFileSizeMegaBytesDouble Exception "+e);
        }
        return fileSize;
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        mItemTouchHelper.startDrag(viewHolder);
    }
    public void cancelPopup() {
        try {
            final Dialog dialog = new Dialog(context, R.style.Dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.item_delete_thread_popup);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            LinearLayout yes = dialog.findViewById(R.id.delete_thread_popup_ll_yes);
            LinearLayout no = dialog.findViewById(R.id.delete_thread_popup_ll_No);

            MyTextView_Roboto_Medium tvTitle  = dialog.findViewById(R.id.delete_thread_popup_tv_title);
            tvTitle.setText("Are you sure you want to cancel recent attachments?");

            no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    dialog.dismiss();
                }
            });
            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    dialog.dismiss();
                    cancelMethod();
                }
            });
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.9);
            int height = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.3);
            lp.width = width;
            lp.height = height;
            dialog.getWindow().setAttributes(lp);
            dialog.show();
        }catch (Exception e){
            e.printStackTrace();
            Log.e(TAG, "cancelPopup Exception "+e);
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        try {
           attachmentAdapter.hideShowCursor(visible);
        } catch (Exception e) {
            Log.e(TAG, "onVisibilityChanged Exception "+e);
        }
    }
    /**
     * pos is captured by both the handler and the thread, so each recursive call gets its own pair
     * bound to a fixed position.
     */
    private void compressImageProgress(int pos){
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Image compression runs as a chain: each step handles one item on a worker
                // thread, then posts to this handler, which starts the next position. Only
                // positions 0 to 10 are stepped, so at most 11 handler rounds run even when more
                // media were passed in.
                if(pos < compressImages.size()){
                    if(pos < 10){
                        compressImageProgress(pos+1);
                    }else{
                        showHideProgress(false);
                        // Copying the compressed list into threadImagesOld makes these items count
                        // as already present, so the cancel check in onClick does not treat them
                        // as new attachments.
                        threadImagesOld.addAll(threadImages);

                        updateAdapter();
                        hideShowNoData();
                        // Videos are compressed only after all images are done, so the two chains
                        // never update threadImages at the same time.
                        if(compressVideos.size() > 0){
                            videoCompressDialog(compressVideos.get(0).getFilePathUrl());
                            if(DeviceUtil.checkIsAndroid10()){
                                compressVideoAndroid10(0, false);
                            }else{
                                compressVideoProgress(0, false);
                            }
                        }
                    }
                }else{
                    showHideProgress(false);
                    threadImagesOld.addAll(threadImages);
                    updateAdapter();
                    hideShowNoData();
                    if(compressVideos.size() > 0){
                        videoCompressDialog(compressVideos.get(0).getFilePathUrl());
                        if(DeviceUtil.checkIsAndroid10()){
                            compressVideoAndroid10(0, false);
                        }else{
                            compressVideoProgress(0, false);
                        }
                    }
                }
            }
        };

        new Thread() {

            @Override
            public void run() {

                // Items at position 10 or beyond are never processed; the handler sees pos >= 10
                // and finishes the chain. With 12 images, only 0..9 are added to threadImages.
                if(pos < compressImages.size() && pos<10) {
                    String filePathUrl = compressImages.get(pos).getFilePathUrl();
                    File actualImage = new File(filePathUrl);
                    // Only images whose path contains "shared" are recompressed; every other image
                    // is copied into threadImages unchanged with its original size and name.
                    if((compressImages.get(pos).getFlag() == 1) && (filePathUrl.contains("shared"))){
                    checkDraftFolderIsPresent();
                    // The Compressor output is capped at 640x480, JPEG quality 75, and written
                    // into the DraftCompress cache folder that checkDraftFolderIsPresent creates
                    // just above.
                    new Compressor(AttachmentActivity.this)
                            .setMaxWidth(640)
                            .setMaxHeight(480)
                            .setQuality(75)
                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                            .setDestinationDirectoryPath(mContext.getCacheDir().getPath() + File.separator + "DraftCompress")
                            .compressToFileAsFlowable(actualImage)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<File>() {
                                @Override
                                public void accept(File compressImage) {
                                    String mFileSize = "";
                                    if (compressImage.exists() && compressImage.isFile()) {
                                        mFileSize = getFileSizeMegaBytes(compressImage);
                                    }
                                    Addfiles addFiles = new Addfiles(compressImage.getAbsolutePath(), 1, "", false, "", "", mFileSize, compressImages.get(pos).getStrFileName(), "", "", "", "",0);
                                    threadImages.add(addFiles);
                                    // Both success and error paths post to the handler, so one
                                    // failed image does not stall the chain; a failed image is
                                    // simply left out of threadImages.
                                    handler.sendEmptyMessage(0);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {
                                    throwable.printStackTrace();
                                    handler.sendEmptyMessage(0);
                                }
                            });
                    } else{
                        Addfiles addFiles = new Addfiles(compressImages.get(pos).getFilePathUrl(), compressImages.get(pos).getFlag(), "", false, "", "", compressImages.get(pos).getStrFileSize(), compressImages.get(pos).getStrFileName(), "", "", "", "",0);
                        threadImages.add(addFiles);
                        handler.sendEmptyMessage(0);
                    }
                }else{
                    handler.sendEmptyMessage(0);
                }
            }
        }.start();
    }
    /**
     * Compresses the single cropped camera image, then opens the edit screen for the last item in
     * threadImages. Non-image flags are added without compression.
     */
    private void compressCropImage(Addfiles addFilesTemp){
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                try{
                    showHideProgress(false);
                    updateAdapter();
                    displayAttachDialog();
                }catch (Exception e){
                    Log.e(TAG, "compressCropImage handleMessage Exception "+e);
                }
            }
        };
        new Thread() {
            @Override
            public void run() {
                try {
                    String filePathUrl = addFilesTemp.getFilePathUrl();
                    File actualImage = new File(filePathUrl);
                    if(addFilesTemp.getFlag() == 1) {
                        new Compressor(AttachmentActivity.this)
                                .setMaxWidth(640)
                                .setMaxHeight(480)
                                .setQuality(75)
                                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                .compressToFileAsFlowable(actualImage)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<File>() {
                                    @Override
                                    public void accept(File compressImage) {
                                        String mFileSize = "";
                                        if (compressImage.exists() && compressImage.isFile()) {
                                            mFileSize = getFileSizeMegaBytes(compressImage);
                                        }
                                        checkDraftFolderIsPresent();
                                        String mDraftFolderPath = mContext.getCacheDir().getPath() + File.separator + "DraftCompress";
                                        // The compressed output is copied into DraftCompress. The
                                        // copy's path is used only if it exists; otherwise the
                                        // Compressor's own output path is kept.
                                        String filePath = copyFileToDraft(compressImage.getAbsolutePath(), compressImage.getName(), mDraftFolderPath);
                                        String fileImagePath = compressImage.getAbsolutePath();
                                        try{
                                            if(!DeviceUtil.isEmptyString(filePath)){
                                                File fileCopied = new File(filePath);
                                                if (fileCopied.exists()) {
                                                    fileImagePath = fileCopied.getAbsolutePath();
                                                }
                                            }
                                        }catch (Exception e){
                                            Log.e(TAG, "compressCropImage copyFileToDraft Exception "+e);
                                        }
                                        Addfiles addFiles = new Addfiles(fileImagePath, 1, "", false, "", "", mFileSize, addFilesTemp.getStrFileName(), "", "", "", "",0);
                                        threadImages.add(addFiles);
                                        handler.sendEmptyMessage(0);
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) {
                                        throwable.printStackTrace();
                                        handler.sendEmptyMessage(0);
                                    }
                                });
                    } else{
                        threadImages.add(addFilesTemp);
                        handler.sendEmptyMessage(0);
                    }
                }catch (Exception e){
                    Log.e(TAG, "compressCropImage Exception "+e);
                }
            }
        }.start();
    }
    private void displayAttachDialog(){
        try {
            if(threadImages.size() > 0) {
                isAttachmentClicked = true;
                callAttachmentScreen2((threadImages.size()) - 1);
            }
        }catch (Exception e){
            Log.e(TAG, "displayAttachDialog Exception "+e);
            e.printStackTrace();
        }
    }

    /**
     * Copies the source into destinationPath/mVideoFileName, creating the folder if needed;
     * returns "" on any error.
     */
    private String copyFileToDraft(String sourceFile, String mVideoFileName, String destinationPath) {
        try {
            File file = new File(destinationPath);
            if (!file.exists()) {
                file.mkdirs();
            }
            FileInputStream fis = new FileInputStream(sourceFile);
            OutputStream os = new FileOutputStream(destinationPath + File.separator + mVideoFileName);
            byte[] buffer = new byte[1024];
            int length;
            while ((length = fis.read(buffer)) != -1) {
                os.write(buffer, 0, length);
            }
            fis.close();
            os.flush();
            os.close();
            return new File(destinationPath + File.separator + mVideoFileName).toString();
        } catch (FileNotFoundException e) {
            Log.e(TAG, "copyFileToDraft FileNotFoundException " + e);
        } catch (Exception e) {
            Log.e(TAG, "copyFileToDraft Exception " + e);
        }
        return "";
    }
    private void showHideProgress(boolean bShow){
        if(bShow){
            progressBar.setVisibility(View.VISIBLE);
        }else{
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Video compression chain for devices where DeviceUtil.checkIsAndroid10 is false. Each call
     * handles compressVideos[pos] on a worker thread and then recurses through the handler with
     * pos + 1 until pos reaches the list size, which dismisses dialogUpload.
     */
    private void compressVideoProgress(int pos, boolean bShowDialog) {
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                try {
                    if (pos < compressVideos.size()) {

                        // A failure message does not advance pos here; it hands the same position
                        // to compressVideoAndroid10_2, which retries with the second compressor
                        // and then continues the chain itself.
                        String msgValue = msg.getData().getString(MsgKey);
                        Log.e(TAG, "compressVideoProgress msgValue " + msgValue);
                        if (msgValue.equalsIgnoreCase(MsgFailureValue)) {
                            compressVideoAndroid10_2(pos, false);
                        } else {
                            // uploadedcount is 1-based for display: after finishing pos 0 of 3 it
                            // becomes 2, showing "2/3" while the next file compresses.
                            textViewTotalItemUploadCount.setText(uploadedcount + "/" + compressVideos.size());
                            if ((pos + 1) < compressVideos.size()) {
                                String filePathUrl = compressVideos.get(pos + 1).getFilePathUrl();
                                String fileName = filePathUrl.substring(filePathUrl.lastIndexOf("/") + 1);
                                textViewTitle.setText(fileName);
                                uploadedcount = pos + 2;
                            }
                            compressVideoProgress(pos + 1, false);
                        }
                    } else {
                        dialogUpload.dismiss();
                        updateAdapter();
                        hideShowNoData();
                    }
                    // The edit screen opens straight away only for a single camera-recorded video
                    // (bShowDialog is true only from VIDEO_PICKER_SELECT); multi-selection just
                    // refreshes the list.
                    if (bShowDialog && compressVideos.size() == 1) {
                        updateAdapter();
                        displayAttachDialog();
                    }
                } catch (Exception e) {
                    Log.e(TAG, "compressVideoProgress handleMessage Exception " + e);
                }
            }
        };

        new Thread() {
            @Override
            public void run() {
                // Both the success and failure messages are built up front because the compression
                // listener sends exactly one of them from a callback thread.
                Message message = handler.obtainMessage();
                Bundle bundleSuccess = new Bundle();
                bundleSuccess.putString(MsgKey, MsgSuccessValue);
                message.setData(bundleSuccess);

                Message messageActivity2 = handler.obtainMessage();
                Bundle bundleFail = new Bundle();
                bundleFail.putString(MsgKey, MsgFailureValue);
                messageActivity2.setData(bundleFail);

                if (pos < compressVideos.size()) {
                    String filePathUrl = compressVideos.get(pos).getFilePathUrl();
                    String ext = filePathUrl.substring(filePathUrl.lastIndexOf(".") + 1);
                    File mVideoFile = new File(filePathUrl);
                    double mFileSizeDouble = 0;
                    if (mVideoFile.exists() && mVideoFile.isFile()) {
                        mFileSizeDouble = DeviceUtil.getFileSizeMegaBytes(mVideoFile);
                    }
                    Log.d(TAG, "compressVideoProgress run pos " + pos + " " + compressVideos.get(pos) + " mFileSizeDouble " + mFileSizeDouble);
                    // 3gp files and files whose DeviceUtil size is at most 1000 skip compression
                    // and are added as they are, with compressType 0.
                    if (ext.equalsIgnoreCase("3gp") || (mFileSizeDouble <= 1000)) {
                        File actualImage = new File(filePathUrl);
                        String mFileSize = "";
                        if (actualImage.exists() && actualImage.isFile()) {
                            mFileSize = getFileSizeMegaBytes(actualImage);
                        }
                        Addfiles addFiles = new Addfiles(actualImage.getAbsolutePath(), 2, "", false, "", "", mFileSize, compressVideos.get(pos).getStrFileName(), "", "", "", "",0);
                        String filePropertiesAll = addVideoFileProperties(compressVideos.get(pos), addFiles);
                        Addfiles addFilesFinal = new Addfiles(actualImage.getAbsolutePath(), 2, "", false, "", "", mFileSize, compressVideos.get(pos).getStrFileName(), filePropertiesAll, "", "", "",0);
                        threadImages.add(addFilesFinal);
                        if (((pos + 2) <= compressVideos.size())) {
                            uploadedcount = pos + 2;
                        }
                        handler.sendMessage(message);
                    } else {
                        checkDraftFolderIsPresent();
                        // The compressed file keeps the original file name inside DraftCompress,
                        // so two sources with the same name write to the same destination path.
                        final String destPath = mContext.getCacheDir().getPath() + File.separator + "DraftCompress" + File.separatorChar + compressVideos.get(pos).getStrFileName();
                        VideoCompressor.start(filePathUrl, destPath,
                                new CompressionListener() {
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onSuccess() {
                                        Log.d(TAG, "compressVideoProgress onSuccess destPath " + destPath);
                                        File destFile = new File(destPath);
                                        String mFileSize = "";
                                        boolean bCompressionSuccess = false;
                                        if (destFile.exists() && destFile.isFile()) {
                                            mFileSize = getFileSizeMegaBytes(destFile);
                                            // Output of 100 KB or less counts as a failed
                                            // compression and sends the failure message, so the
                                            // fallback compressor gets a try.
                                            if (getFileSizeMegaBytesDouble(destFile) > 100) {
                                                bCompressionSuccess = true;
                                            }
                                        }
                                        if(bCompressionSuccess){
                                            Addfiles addFilesTmp = new Addfiles(destFile.getAbsolutePath(), 2, "", false, "", "", mFileSize, compressVideos.get(pos).getStrFileName(), "", "", "", "", 1);
                                            String filePropertiesAll = addVideoFileProperties(compressVideos.get(pos), addFilesTmp);
                                            // filePathUrl is kept as the original path and
                                            // compressType 1 marks the result as produced by
                                            // VideoCompressor.
                                            Addfiles addFiles = new Addfiles(destFile.getAbsolutePath(), 2, "", false, "", "", mFileSize, compressVideos.get(pos).getStrFileName(), filePropertiesAll, "", "", filePathUrl, 1);
                                            threadImages.add(addFiles);
                                            if((pos+2) <= compressVideos.size()){
                                                uploadedcount = pos + 2;
                                            }
                                            handler.sendMessage(message);
                                        }else{
                                            handler.sendMessage(messageActivity2);
                                        }
                                    }
                                    @Override
                                    public void onFailure(String failureMessage) {
                                        handler.sendMessage(messageActivity2);
                                    }

                                    @Override
                                    public void onProgress(float v) {
                                        AttachmentActivity.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    // Progress comes on a compressor thread, so the view
                                                    // is updated through runOnUiThread; the dialog
                                                    // widget may already be gone, hence the guard.
                                                    roundedHorizontalProgressBar.setProgress(Math.round(v));
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                            }
                                        });
                                    }

                                    @Override
                                    public void onCancelled() {
                                        handler.sendMessage(messageActivity2);
                                    }
                                }, VideoQuality.MEDIUM, false, true);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
            }
        }.start();
    }

    /**
     * Same chain as compressVideoProgress, but it reads from content URIs: each source is first
     * copied into app storage with getFile, because on this platform level raw file paths from the
     * picker are not used directly.
     */
    private void compressVideoAndroid10(int pos, boolean bShowDialog) {
        Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                if (pos < compressVideos.size()) {

                    String msgValue = msg.getData().getString(MsgKey);
                    Log.e(TAG, "compressVideoAndroid10 msgValue " + msgValue);
                    if (msgValue.equalsIgnoreCase(MsgFailureValue)) {
                        compressVideoAndroid10_2(pos, false);
                    } else {
                        textViewTotalItemUploadCount.setText(uploadedcount + "/" + compressVideos.size());
                        if ((pos + 1) < compressVideos.size()) {
                            String filePathUrl = compressVideos.get(pos + 1).getFilePathUrl();
                            String fileName = filePathUrl.substring(filePathUrl.lastIndexOf("/") + 1);
                            textViewTitle.setText(fileName);
                            uploadedcount = pos + 2;
                        }
                        compressVideoAndroid10(pos + 1, false);
                    }
                } else {
                    dialogUpload.dismiss();
                    updateAdapter();
                    hideShowNoData();
                }
                if (bShowDialog && compressVideos.size() == 1) {
                    updateAdapter();
                    displayAttachDialog();
                }
            } catch (Exception e) {
                Log.e(TAG, "compressVideoProgress handleMessage Exception " + e);
            }
        }
    };

    new Thread() {
        @Override
        public void run() {
            Message message = handler.obtainMessage();
            Bundle bundleSuccess = new Bundle();
            bundleSuccess.putString(MsgKey, MsgSuccessValue);
            message.setData(bundleSuccess);

            Message messageFailure = handler.obtainMessage();
            Bundle bundleFail = new Bundle();
            bundleFail.putString(MsgKey, MsgFailureValue);
            messageFailure.setData(bundleFail);

            if (pos < compressVideos.size()) {
                String filePathUrl = compressVideos.get(pos).getFilePathUrl();
                Log.d(TAG, "compressVideoProgress originalFilePath "+filePathUrl);
                String ext = filePathUrl.substring(filePathUrl.lastIndexOf(".") + 1);
                File mVideoFile = new File(filePathUrl);
                double mFileSizeDouble = 0;
                if (mVideoFile.exists() && mVideoFile.isFile()) {
                    mFileSizeDouble = DeviceUtil.getFileSizeMegaBytes(mVideoFile);
                }
                Log.d(TAG, "compressVideoProgress run pos " + pos + " " + compressVideos.get(pos) + " mFileSizeDouble " + mFileSizeDouble);
                // Files that skip compression are still copied from the URI into the DraftImages
                // cache folder (bInternal true), and that copy is what gets attached.
                if (ext.equalsIgnoreCase("3gp") || (mFileSizeDouble <= 1000)) {
                    try
                    {
                        Uri uriValue = Uri.parse(compressVideosUri.get(pos));
                        Log.e(TAG, "run uriValue "+uriValue+" compressVideosUri "+compressVideosUri.get(pos));
                        // getFile returns a File even when the copy failed; mFileSize then stays
                        // empty while the path is still attached.
                        File destFile = getFile(mContext, uriValue, true);
                        final String originalFilePathInternal = destFile.getAbsolutePath();
                        Log.e(TAG, "run originalFilePathInternal "+originalFilePathInternal);
                        String mFileSize = "";
                        if (destFile.exists() && destFile.isFile()) {
                            Log.e(TAG, "compressVideoProgress onSuccess destFile.exists() "+originalFilePathInternal);
                            mFileSize = getFileSizeMegaBytes(destFile);
                        }else{
                            Log.e(TAG, "compressVideoProgress onSuccess destFile not exists() "+originalFilePathInternal);
                        }
                        Addfiles addFiles = new Addfiles(destFile.getAbsolutePath(), 2, "", false, "", "", mFileSize, compressVideos.get(pos).getStrFileName(), "", "", "", "",0);
                        String filePropertiesAll = addVideoFileProperties(compressVideos.get(pos), addFiles);
                        Addfiles addFilesFinal = new Addfiles(destFile.getAbsolutePath(), 2, "", false, "", "", mFileSize, compressVideos.get(pos).getStrFileName(), filePropertiesAll, "", "", "",0);
                        threadImages.add(addFilesFinal);
                        if (((pos + 2) <= compressVideos.size())) {
                            uploadedcount = pos + 2;
                        }
                        handler.sendMessage(message);
                    }catch (Exception e){
                        e.printStackTrace();
                        Log.e(TAG, "run Exception "+e);
                    }
                } else {
                    try
                    {
                        Uri uriValue = Uri.parse(compressVideosUri.get(pos));
                        Log.e(TAG, "run uriValue "+uriValue+" compressVideosUri "+compressVideosUri.get(pos));
                        // The destination name comes from the provider's DISPLAY_NAME; if the
                        // query fails it is an empty string and destPath ends at the folder
                        // itself.
                        String mVideoFileName = queryName(context, uriValue);
                        Log.e(TAG, "run mVideoFileName "+mVideoFileName);
                        checkDraftFolderIsPresent();
                        final String destPath = mContext.getCacheDir().getPath() + File.separator + "DraftCompress" + File.separatorChar + mVideoFileName;
                        Log.e(TAG, "run destPath "+destPath);
                        // The source for compression goes into getFilesDir with a "DraftImages_"
                        // prefix (bInternal false), separate from the cache copy used for
                        // uncompressed files.
                        File destFile = getFile(mContext, uriValue, false);
                        final String originalFilePathInternal = destFile.getAbsolutePath();
                        Log.e(TAG, "run originalFilePathInternal "+originalFilePathInternal);
                        VideoCompressor.start(originalFilePathInternal, destPath,
                                new CompressionListener() {
                                    @Override
                                    public void onStart() {
                                        Log.d(TAG, "compressVideoProgress onStart ");
                                    }

                                    @Override
                                    public void onSuccess() {
                                        Log.d(TAG, "compressVideoProgress onSuccess destPath " + destPath);
                                        File destFile = new File(destPath);
                                        String mFileSize = "";
                                        boolean bCompressionSuccess = false;
                                        if (destFile.exists() && destFile.isFile()) {
                                            mFileSize = getFileSizeMegaBytes(destFile);
                                            if (getFileSizeMegaBytesDouble(destFile) > 100) {
                                                bCompressionSuccess = true;
                                            }
                                        }
                                        if(bCompressionSuccess){
                                            Addfiles addFilesTmp = new Addfiles(destFile.getAbsolutePath(), 2, "", false, "", "", mFileSize, compressVideos.get(pos).getStrFileName(), "", "", "", "", 1);
                                            String filePropertiesAll = addVideoFileProperties(compressVideos.get(pos), addFilesTmp);
                                            // originalFilePathInternal, the app-storage copy, is
                                            // what gets recorded as the original path, not the
                                            // content URI.
                                            Addfiles addFiles = new Addfiles(destFile.getAbsolutePath(), 2, "", false, "", "", mFileSize, compressVideos.get(pos).getStrFileName(), filePropertiesAll, "", "", originalFilePathInternal, 1);
                                            threadImages.add(addFiles);
                                            if((pos+2) <= compressVideos.size()){
                                                uploadedcount = pos + 2;
                                            }
                                            handler.sendMessage(message);
                                        }else{
                                            handler.sendMessage(messageFailure);
                                        }
                                    }
                                    @Override
                                    public void onFailure(String failureMessage) {
                                        Log.d(TAG, "compressVideoProgress onFailure "+failureMessage);
                                        handler.sendMessage(messageFailure);
                                    }

                                    @Override
                                    public void onProgress(float v) {
                                        Log.d(TAG, "compressVideoProgress onProgress ");
                                        AttachmentActivity.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    roundedHorizontalProgressBar.setProgress(Math.round(v));
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                            }
                                        });
                                    }

                                    @Override
                                    public void onCancelled() {
                                        Log.d(TAG, "compressVideoProgress onCancelled ");
                                        handler.sendMessage(messageFailure);
                                    }
                                }, VideoQuality.MEDIUM, false, true);
                    }catch (Exception e){
                        Log.e(TAG, "run Exception "+e);
                        e.printStackTrace();
                    }
                }
            } else {
                handler.sendEmptyMessage(0);
            }
        }
    }.start();
}

    /**
     * Fallback compression with VideoCompress for one position, used after the first compressor
     * fails. Whatever the result, the video is added and the chain moves on to pos + 1 with the
     * primary compressor that matches the platform level.
     */
    private void compressVideoAndroid10_2(int pos, boolean bShowDialog) {
        Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                Log.e(TAG, "compressVideoAndroid10_2 handleMessage pos "+pos);
                if (pos < compressVideos.size()) {

                    textViewTotalItemUploadCount.setText(uploadedcount + "/" + compressVideos.size());
                    if ((pos + 1) < compressVideos.size()) {
                        String filePathUrl = compressVideos.get(pos + 1).getFilePathUrl();
                        String fileName = filePathUrl.substring(filePathUrl.lastIndexOf("/") + 1);
                        textViewTitle.setText(fileName);
                        uploadedcount = pos + 2;
                    }

                    if(DeviceUtil.checkIsAndroid10()){
                        compressVideoAndroid10(pos + 1, false);
                    }else{
                        compressVideoProgress(pos + 1, false);
                    }
                } else {
                    dialogUpload.dismiss();
                    updateAdapter();
                    hideShowNoData();
                }
                if (bShowDialog && compressVideos.size() == 1) {
                    updateAdapter();
                    displayAttachDialog();
                }
            } catch (Exception e) {
                Log.e(TAG, "compressVideoAndroid10_2 handleMessage Exception " + e);
            }
        }
    };

    new Thread() {
        @Override
        public void run() {

            if (pos < compressVideos.size()) {
                try
                {
                    Uri uriValue = Uri.parse(compressVideosUri.get(pos));
                    Log.e(TAG, "compressVideoAndroid10_2 run uriValue "+uriValue+" compressVideosUri "+compressVideosUri.get(pos));
                    String mVideoFileName = queryName(context, uriValue);
                    Log.e(TAG, "compressVideoAndroid10_2 run mVideoFileName "+mVideoFileName);
                    checkDraftFolderIsPresent();
                    final String destPath = mContext.getCacheDir().getPath() + File.separator + "DraftCompress" + File.separatorChar + mVideoFileName;
                    Log.e(TAG, "compressVideoAndroid10_2 run destPath "+destPath);

                    String originalFilePathTemp = compressVideos.get(pos).getFilePathUrl();
                    // Only on the Android 10 path is the source copied from the URI again;
                    // otherwise the picker's file path is compressed directly.
                    if(DeviceUtil.checkIsAndroid10()){
                        File destFile = getFile(mContext, uriValue, false);
                        originalFilePathTemp = destFile.getAbsolutePath();
                        Log.e(TAG, "compressVideoAndroid10_2 run originalFilePathTemp "+originalFilePathTemp);
                    }
                    final String originalFilePathInternal = originalFilePathTemp;
                    VideoCompress.compressVideoMedium(originalFilePathTemp, destPath, new VideoCompress.CompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess() {
                            File destFile = new File(destPath);
                            String mFileSize = "";
                            boolean bCompressionSuccess = false;
                            if (destFile.exists() && destFile.isFile()) {
                                mFileSize = getFileSizeMegaBytes(destFile);
                                if (getFileSizeMegaBytesDouble(destFile) > 100) {
                                    bCompressionSuccess = true;
                                }
                            }
                            Log.d(TAG, "compressVideoAndroid10_2  bCompressionSuccess "+bCompressionSuccess);
                            // compressType 2 means the fallback compressor gave output over 100
                            // KB. Otherwise compressType 3 is recorded, with sizes and properties
                            // taken from the original file while the path still points at
                            // destPath.
                            if(bCompressionSuccess){
                                Addfiles addFilesTmp = new Addfiles(destFile.getAbsolutePath(), 2, "", false, "", "", mFileSize, compressVideos.get(pos).getStrFileName(), "", "", "", "", 2);
                                String filePropertiesAll = addVideoFileProperties(compressVideos.get(pos), addFilesTmp);
                                Addfiles addFiles = new Addfiles(destFile.getAbsolutePath(), 2, "", false, "", "", mFileSize, compressVideos.get(pos).getStrFileName(), filePropertiesAll, "", "", originalFilePathInternal, 2);
                                threadImages.add(addFiles);
                            }else{
                                File actualImage = new File(originalFilePathInternal);
                                String mFileSizeOriginal = mFileSize;
                                if (actualImage.exists() && actualImage.isFile()) {
                                    mFileSizeOriginal = getFileSizeMegaBytes(actualImage);
                                }
                                Addfiles addFilesTmp = new Addfiles(actualImage.getAbsolutePath(), 2, "", false, "", "", mFileSizeOriginal, compressVideos.get(pos).getStrFileName(), "", "", "", "", 3);
                                String filePropertiesAll = addVideoFileProperties(compressVideos.get(pos), addFilesTmp);
                                Addfiles addFiles = new Addfiles(destFile.getAbsolutePath(), 2, "", false, "", "", mFileSizeOriginal, compressVideos.get(pos).getStrFileName(), filePropertiesAll, "", "", "", 3);
                                threadImages.add(addFiles);
                            }
                            if((pos+2) <= compressVideos.size()){
                                uploadedcount = pos + 2;
                            }
                            // Success and failure both send an empty message; the handler here
                            // does not read a success flag, so a failed item only drops out when
                            // onFail fires before anything is added.
                            handler.sendEmptyMessage(0);
                        }
                        @Override
                        public void onFail() {
                            handler.sendEmptyMessage(0);
                        }

                        @Override
                        public void onProgress(float v) {
                            // This sets the progress bar straight from the VideoCompress callback
                            // without posting to the UI thread, unlike the other two chains.
                            roundedHorizontalProgressBar.setProgress(Math.round(v));
                        }
                    });
                }catch (Exception e){
                    Log.e(TAG, "compressVideoAndroid10_2 run Exception "+e);
                    e.printStackTrace();
                }

            } else {
                handler.sendEmptyMessage(0);
            }
        }
    }.start();
}
    private Locale getLocale() {
        Configuration config = getResources().getConfiguration();
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? getSystemLocale(config) : getSystemLocaleLegacy(config);
    }

    @SuppressWarnings("deprecation")
    public static Locale getSystemLocaleLegacy(Configuration config){
        return config.locale;
    }

    @TargetApi(Build.VERSION_CODES.N)
    public static Locale getSystemLocale(Configuration config){
        return config.getLocales().get(0);
    }
    public void videoCompressDialog(String filePathUrl) {
        try {
            Log.d(TAG, "videoCompressDialog mFilePathUrl "+filePathUrl);
            isdialogCreated = true;
            dialogUpload = new Dialog(this, R.style.Dialog);
            dialogUpload.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogUpload.setContentView(R.layout.item_progress_upload);
            dialogUpload.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogUpload.setCancelable(false);
            dialogUpload.getWindow().setGravity(Gravity.CENTER);
            textView_UpdateProgress = dialogUpload.findViewById(R.id.textViewUpdateProgress);
            textViewTitle = dialogUpload.findViewById(R.id.textViewUploadFileTitle);
            TextView textViewUploadPercentage = dialogUpload.findViewById(R.id.tvUploadPercentage);
            textViewTotalItemUploadCount = dialogUpload.findViewById(R.id.textViewUploadTotalCount);
            roundedHorizontalProgressBar = dialogUpload.findViewById(R.id.progressBarUploadProgress);
            layoutUploadCompleteOverlap = dialogUpload.findViewById(R.id.layout_UploadCompletedOverLap);
            String fileName = filePathUrl.substring(filePathUrl.lastIndexOf("/") + 1);
            textViewTitle.setText(fileName);

            // The counter is taken from the current uploadedcount, which is never reset between
            // batches.
            textViewTotalItemUploadCount.setText(uploadedcount+"/"+compressVideos.size());
            textView_UpdateProgress.setText("Compressing...");

            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialogUpload.getWindow().getAttributes());
            int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8);
            int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.6);
            lp.width = width;
            lp.height = height;
            // show is called before setAttributes so the size applies to the created window; the
            // second show keeps it visible with the new layout.
            dialogUpload.show();
            dialogUpload.getWindow().setAttributes(lp);
            dialogUpload.show();
        }catch (Exception e){
            Log.e(TAG, "videoCompressDialog Exception "+e);
            e.printStackTrace();
        }
    }

    /**
     * Builds the JSON describing one video's original and compressed versions. On a JSON error it
     * returns an empty string, and getAllVideoFileProperties later skips such items.
     */
    public String addVideoFileProperties(Addfiles addFiles, Addfiles compressedFiles) {
        String mJsonBody = "";
        try {
            String mMimeType = DeviceUtil.getMimeType(addFiles.getFlag(), addFiles.getStrFileName());
            String mCompressedMimeType = DeviceUtil.getMimeType(compressedFiles.getFlag(), compressedFiles.getStrFileName());
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("flagType", addFiles.getFlag());
            jsonObject.put("fileCaption", addFiles.getCaptionName());
            jsonObject.put("filePath", addFiles.getFilePathUrl());
            jsonObject.put("fileName", addFiles.getStrFileName());
            jsonObject.put("fileSize", addFiles.getStrFileSize());
            jsonObject.put("mimeType", mMimeType);
            jsonObject.put("compressedFilePath", compressedFiles.getFilePathUrl());
            jsonObject.put("compressedFileName", compressedFiles.getStrFileName());
            jsonObject.put("compressedFileSize", compressedFiles.getStrFileSize());
            jsonObject.put("compressedMimeType", mCompressedMimeType);
            jsonObject.put("compressedType", compressedFiles.getCompressType());
            mJsonBody = jsonObject.toString();
        } catch (Exception e) {
            Log.e(TAG, "addVideoFileProperties Exception " + e);
            e.printStackTrace();
        }
        return mJsonBody;
    }
    /**
     * Gathers properties only for video items (flag 2) that have them, so link, audio, doc and
     * image entries never appear in the "fileProperties" extra. With no videos the result is "[]".
     */
    public String getAllVideoFileProperties() {
        String finalJsonBody = "";
        try {
            mJsonVideoPropertiesArr = new JSONArray();
            for (int i = 0; i < threadImages.size(); i++) {
                // A malformed properties string throws and leaves finalJsonBody empty for the
                // whole list, not just that item.
                if ((threadImages.get(i).getFlag() == 2) && (!DeviceUtil.isEmptyString(threadImages.get(i).getFileProperties()))) {
                    JSONObject fileProperties = new JSONObject(threadImages.get(i).getFileProperties());
                    mJsonVideoPropertiesArr.put(fileProperties);
                }
            }
            finalJsonBody = mJsonVideoPropertiesArr.toString();
        } catch (Exception e) {
            Log.e(TAG, "addVideoFileProperties Exception " + e);
            e.printStackTrace();
        }
        return finalJsonBody;
    }

    /**
     * Copies the URI content into the DraftImages cache folder (bInternal) or into files dir with
     * a "DraftImages_<uri hash>_" prefix, so picks with the same display name keep their own copy
     * there. It returns the File even when the copy failed.
     */
    @NonNull
    public File getFile(@NonNull final Context context, @NonNull final Uri uri, boolean bInternal) throws IOException {
        File destinationFile = null;
        try {
            checkDraftFolderIsPresent();
            String mDraftFolderPath = "";
            if(bInternal){
            mDraftFolderPath = context.getCacheDir().getPath() + File.separator + Constants.DraftImages + File.separatorChar+ queryName(context, uri);
                destinationFile = new File(mDraftFolderPath);
            }else{
                mDraftFolderPath = context.getFilesDir().getPath() + File.separatorChar+ Constants.DraftImages+"_"+ Integer.toHexString(uri.toString().hashCode())+"_"+ queryName(context, uri);
                destinationFile = new File(mDraftFolderPath);
            }

            try (InputStream ins = context.getContentResolver().openInputStream(uri)) {
                createFileFromStream(ins, destinationFile);
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
                e.printStackTrace();
            }
        }catch (Exception e){
            e.printStackTrace();
            Log.e(TAG, "getFile Exception "+ e);
        }
        return destinationFile;
    }

    public static void createFileFromStream(InputStream source, File destination) {
        try (OutputStream output = new FileOutputStream(destination)) {
            byte[] buffer = new byte[4 * 1024];
            int read;

            // This loop stops on a read of 0 as well as -1.
            while ((read = source.read(buffer)) > 0) {
                output.write(buffer, 0, read);
            }

            output.flush();
        } catch (Exception e) {
            Log.e(TAG, "createFileFromStream " + e.getMessage());
            e.printStackTrace();
        }
    }
    /**
     * Returns the provider's display name without any directory part, "" on failure, or null if
     * the column is null.
     */
    private static String queryName(@NonNull Context context, @NonNull Uri uri) {
        String displayName = "";
        try {
            Cursor returnCursor = context.getContentResolver().query(uri, null, null, null, null);
            int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            returnCursor.moveToFirst();
            displayName = returnCursor.getString(nameIndex);
            if (displayName != null) {
                displayName = new File(displayName).getName();
            }
            returnCursor.close();
        } catch (Exception e) {
            Log.e(TAG, "queryName " + e.getMessage());
            e.printStackTrace();
        }
        return displayName;
    }
    /**
     * Makes sure both the DraftImages and DraftCompress cache folders exist; every writer here
     * relies on this running first.
     */
    private void checkDraftFolderIsPresent() {
        try {
            String draftImagePath = mContext.getCacheDir().getPath() + File.separator + Constants.DraftImages;
            File mfiledir = new File(draftImagePath);
            if (!mfiledir.exists()) {
                mfiledir.mkdirs();
            }
            String draftCompressPath = mContext.getCacheDir().getPath() + File.separator + "DraftCompress";
            File mfiledirCompress = new File(draftCompressPath);
            if (!mfiledirCompress.exists()) {
                mfiledirCompress.mkdirs();
            }
        } catch (Exception e) {
            Log.e(TAG, "checkDraftFolderIsPresent Exception " + e.getMessage());
            e.printStackTrace();
        }
    }
    /**
     * Bottom sheet recorder. State 0 means idle and 1 means recording; hiding the sheet deletes
     * any partial file and resets the state.
     */
    public void recordAudioDialog() {
        try {
            bAudioRecordState = 0;
            mLastStopTime = 0;
            dialogRecordAudio = new BottomSheetDialog(context, R.style.BottomSheetDialogTheme);
            final View view = LayoutInflater.from(context).inflate(R.layout.dialog_record_audio, null);
            dialogRecordAudio.setContentView(view);
            dialogRecordAudio.show();

            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int height = displayMetrics.heightPixels;
            if (height > 0) {
                BottomSheetBehavior.from((View) view.getParent()).setPeekHeight(height);
            }
            tvTimer = view.findViewById(R.id.dialog_record_audio_tv_timer);
            ImageView bStartStop = view.findViewById(R.id.dialog_record_audio_ivStartStop);
            ImageView bPauseResume = view.findViewById(R.id.dialog_record_audio_ivPauseResume);

            if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                bPauseResume.setVisibility(View.VISIBLE);
            }else{
                bPauseResume.setVisibility(View.GONE);
            }
            tvTimer.setText("00:00:00");
            bStartStop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (bAudioRecordState == 0) {
                            if(checkPermissionAudio()){
                                String timeStamp = new SimpleDateFormat("yyyy-MM-dd_HH_mm_ss").format(Calendar.getInstance().getTime());

                                // The file is named .mp3 but getMediaRecorderReady writes
                                // THREE_GPP with AAC, so the extension does not match the format.
                                mAudioRecordPath = getFilesDir().getPath() + "/Audio_" + timeStamp + ".mp3";
                                getMediaRecorderReady();
                                bRecordPause = false;
                                try {
                                    mediaRecorder.prepare();
                                    mediaRecorder.start();
                                    startTimer();
                                } catch (IllegalStateException e) {
                                    e.printStackTrace();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                // The state becomes 1 even if prepare or start threw, so the next
                                // tap calls stop on a recorder that is not running.
                                bAudioRecordState = 1;
                                bStartStop.setImageResource(R.drawable.ic_audio_stop_svg);
                            }else{
                                requestPermissionAudio();
                            }
                        }
                        else if (bAudioRecordState == 1) {
                            mediaRecorder.stop();
                            bRecordPause = false;
                            countDownTimer.cancel();
                            // onFinish is empty, so this call only mirrors the cancel.
                            countDownTimer.onFinish();

                            String mFileSize = "";
                            File sizeFile = new File(mAudioRecordPath);
                            if (sizeFile.exists() && sizeFile.isFile()) {
                                mFileSize = getFileSizeMegaBytes(sizeFile);
                            }
                            String mVideoFileName = mAudioRecordPath.substring(mAudioRecordPath.lastIndexOf("/") + 1);
                            Addfiles addFiles = new Addfiles(mAudioRecordPath, 3, "", false, "", "", mFileSize, mVideoFileName, "", "", "", "",0);
                            threadImages.add(addFiles);
                            hideShowNoData();
                            updateAdapter();
                            displayAttachDialog();
                            dialogRecordAudio.dismiss();
                            bAudioRecordState = 0;
                            bStartStop.setImageResource(R.drawable.ic_audio_start_svg);
                        }
                    }catch(Exception e){
                        Log.e(TAG, "recordAudioDialog bStartStop Exception "+e);
                    }
                }
            });

            bPauseResume.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (bAudioRecordState == 1) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                if (bRecordPause) {
                                    mediaRecorder.resume();
                                    bRecordPause = false;
                                    countDownTimer.resume();
                                    bPauseResume.setImageResource(R.drawable.ic_audio_pause_svg);
                                } else {
                                    mediaRecorder.pause();
                                    bRecordPause = true;
                                    countDownTimer.pause();
                                    bPauseResume.setImageResource(R.drawable.ic_audio_resume_svg);
                                }
                            }
                        }
                    }catch(Exception e){
                        Log.e(TAG, "recordAudioDialog bPauseResume Exception "+e);
                    }
                }
            });

            BottomSheetBehavior.from((View) view.getParent()).setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        try {
                            dialogRecordAudio.dismiss();
                            if (bAudioRecordState == 1) {
                                if (countDownTimer != null) {
                                    countDownTimer.cancel();
                                }
                                if (mediaRecorder != null) {
                                    try {
                                        mediaRecorder.stop();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    mediaRecorder.release();
                                    mediaRecorder = null;
                                }
                            }
                            File fileVoiceRecord = new File(mAudioRecordPath);
                            if (fileVoiceRecord.exists() && fileVoiceRecord.isFile()) {
                                Log.e(TAG, "recordAudioDialog onStateChanged file.delete ");
                                fileVoiceRecord.delete();
                            }
                            bAudioRecordState = 0;
                            bRecordPause  = false;
                            mAudioRecordPath = "";
                            mLastStopTime = 0;
                        }catch (Exception e){
                            Log.e(TAG, "recordAudioDialog onStateChanged Exception "+e);
                            e.printStackTrace();
                        }
                    }
                }
                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                }
            });
        }catch (Exception e){
            e.printStackTrace();
            Log.e(TAG, "recordAudioDialog Exception "+e);
        }
    }

    public void getMediaRecorderReady() {
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mediaRecorder.setOutputFile(mAudioRecordPath);
    }
    /**
     * From Android Q on, only RECORD_AUDIO is needed; before that storage write permission is also
     * required.
     */
    public boolean checkPermissionAudio() {
        int write = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int record_audio = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return record_audio == PackageManager.PERMISSION_GRANTED;
        }else{
            return write == PackageManager.PERMISSION_GRANTED && record_audio == PackageManager.PERMISSION_GRANTED;
        }
    }
    @AfterPermissionGranted(PERMISSION_AUDIO_REQUEST_CODE)
    private void requestPermissionAudio() {
        String perms[] = {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            perms = new String[]{Manifest.permission.RECORD_AUDIO};
        }
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, getString(R.string.permission_alert_audio), PERMISSION_AUDIO_REQUEST_CODE, perms);
        }
    }
    public void startTimer() {
        second = -1;
        minute = 0;
        hour = 0;
        // A Long.MAX_VALUE duration with 1000 ms ticks makes this an effectively endless count-up
        // clock; second starts at -1 so the first tick shows 00:00:00.
        countDownTimer = new CountDownTimerWithPause(Long.MAX_VALUE, 1000, true) {
            @Override
            public void onTick(long millisUntilFinished) {
                second++;
                if (tvTimer != null) {
                    tvTimer.setText(recorderTime());
                }
            }
            @Override
            public void onFinish() {
            }
        };
        countDownTimer.create();
    }
    /**
     * Carries are applied one tick late: second reaches 60 and is shown as 00:01:00 on that same
     * call, after the carry.
     */
    public String recorderTime() {
        if (second == 60) {
            minute += 1;
            second = 0;
        }
        if (minute == 60) {
            hour += 1;
            minute = 0;
        }
        return String.format("%02d:%02d:%02d", hour, minute, second);
    }
    /**
     * Opens the single-item editor for threadImages[position]; the result comes back under
     * ATTACHMENT_2_CODE with the same position.
     */
    private void callAttachmentScreen2(int position){
        hideShowNoData();
        ArrayList<Addfiles> addFilesArray = new ArrayList<>();
        addFilesArray.add(threadImages.get(position));
        Intent intent = new Intent(context, AttachmentActivity2.class);
        intent.putExtra("KEY_ATTACHMENT", addFilesArray);
        intent.putExtra("KEY_ATTACHMENT_URI", "");
        intent.putExtra("KEY_ATTACHMENT_POSITION", position);
        startActivityForResult(intent, ATTACHMENT_2_CODE);
    }
    private void attachDialog_notused(Addfiles addFilesTemp){
    }
}
