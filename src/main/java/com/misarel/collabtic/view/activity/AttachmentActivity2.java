/*
 * Shows a preview of the first attachment passed in through the launching Intent and lets the user
 * edit its caption or link before handing the list back as the activity result. onCreate reads the
 * extras, initViews picks an image, player, link or document layout from the entry's flag, and
 * listeners wires the buttons and text fields. A flag-2 video with a non-empty URI string is first
 * shown in a progress dialog and compressed on a worker thread; a main-thread Handler then swaps
 * the new entry into index 0 and starts ExoPlayer. attachmentList index 0, addFilesObj, the player
 * and the dialog are shared by all these steps, so videoCompressDialog must run before compression
 * starts.
 */
package com.misarel.collabtic.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.abedelazizshe.lightcompressorlibrary.CompressionListener;
import com.abedelazizshe.lightcompressorlibrary.VideoCompressor;
import com.abedelazizshe.lightcompressorlibrary.VideoQuality;
import com.bumptech.glide.Glide;
import com.misarel.collabtic.R;
import com.misarel.collabtic.constants.Constants;
import com.misarel.collabtic.model.request.Addfiles;
import com.misarel.collabtic.utility.CircleProgressBar;
import com.misarel.collabtic.utility.DeviceUtil;
import com.misarel.collabtic.utility.Util;
import com.misarel.collabtic.view.adapter.OnKeyboardVisibilityListener;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;
import com.misarel.collabtic.view.customview.EditViewAvenirRoman;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.vincent.videocompressor.VideoCompress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnKeyboardVisibilityListener so that onCreate can pass this activity to
 * setKeyboardVisibilityListener and receive keyboard show and hide changes in onVisibilityChanged.
 */
public class AttachmentActivity2 extends AppCompatActivity implements OnKeyboardVisibilityListener {

    Context mContext;
    @BindView(R.id.attachment2_rl_doc)
    RelativeLayout rlDoc;
    @BindView(R.id.attachment2_tv_doc)
    TextView tvDoc;
    @BindView(R.id.attachment2_iv_doc)
    ImageView ivDoc;
    @BindView(R.id.attachment2_rl_link)
    RelativeLayout rlLink;
    @BindView(R.id.attachment2_et_link)
    EditText etLink;
    @BindView(R.id.attachment2_rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.attachment2_ExoPlayerView)
    PlayerView videoExoPlayerView;
    @BindView(R.id.attachment2_iv_thumbnail)
    ImageView ivThumbnail;
    /**
     * Not bound by ButterKnife; setVideoPlayer looks it up inside the player view's controller, so
     * it stays null until a player has been set up, and fullScreenMode's catch absorbs any earlier
     * use.
     */
    ImageView ivFullscreen;
    /**
     * Created in setVideoPlayer and set back to null by a full releasePlayer; every use checks for
     * null first.
     */
    SimpleExoPlayer simpleExoPlayerVideo = null;
    private ComponentListener componentListener;
    /**
     * Records the current layout mode so the fullscreen icon's click handler can toggle between
     * the two states of fullScreenMode.
     */
    boolean fullscreen = false;
    /**
     * Replaced by the KEY_ATTACHMENT extra in onCreate; only element 0 is ever read, edited or
     * replaced, and the whole list is returned in the result.
     */
    List<Addfiles> attachmentList = new ArrayList<>();
    /**
     * Starts as a placeholder with flag 0, which matches none of the flag branches, and is
     * replaced with element 0 in initViews when the list is non-empty.
     */
    Addfiles addFilesObj = new Addfiles("", 0, "", false, "", "", "", "", "", "", "", "", 0);
    /**
     * A non-empty value sends a flag-2 video through compression in initViews, and the compression
     * threads parse it as the content Uri to read from.
     */
    String videoUriString = "";
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.iv_upload)
    ImageView ivUpload;
    @BindView(R.id.tv_title)
    MyTextView_Roboto_Regular tvTitle;
    @BindView(R.id.attachment2_et_caption)
    EditViewAvenirRoman etCaption;
    /**
     * -1 means no position was supplied; any value of 0 or more switches the upload icon to a
     * tick, and the value is echoed back unchanged in the result.
     */
    int receivedPos = -1;
    int old_duration = 0;
    @BindView(R.id.attachment2_iv_audio_Play_icon)
    ImageView ivAudioPlayIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attachment2);
        ButterKnife.bind(this);
        mContext = AttachmentActivity2.this;
        // Extras are read only when some are present; otherwise the field defaults stay in place
        // and initViews decides from the default empty list.
        if (getIntent().getExtras() != null) {
            attachmentList = (List<Addfiles>) getIntent().getSerializableExtra("KEY_ATTACHMENT");
            videoUriString = getIntent().getStringExtra("KEY_ATTACHMENT_URI");
            receivedPos = getIntent().getIntExtra("KEY_ATTACHMENT_POSITION", -1);
        }
        // initViews runs before listeners and may already have called finish or started
        // compression, while the click listeners are only attached afterwards.
        initViews();
        listeners();
        setKeyboardVisibilityListener(this);
    }

    private void initViews() {
        ivCancel.setImageResource(R.drawable.ic_tool_close_white_svg);
        // A supplied position shows a tick icon and its absence shows a send icon; either way the
        // same upload handler runs.
        if (receivedPos > -1) {
            ivUpload.setImageResource(R.drawable.ic_tool_tick_white_svg);
        } else {
            ivUpload.setImageResource(R.drawable.ic_tool_send_svg);
        }
        tvTitle.setText("Enter Caption");
        // An empty list leaves nothing to preview, so the else branch closes the activity at once
        // without setting a result.
        if (attachmentList.size() > 0) {
            addFilesObj = attachmentList.get(0);
            // Flag 7 hides the caption, title and upload button, so the only way out is cancel or
            // back, which for any flag other than 6 finishes without a result.
            if (addFilesObj.getFlag() == 7) {
                etCaption.setVisibility(View.GONE);
                tvTitle.setVisibility(View.GONE);
                ivUpload.setVisibility(View.GONE);
            }
            // Pre-fills a caption that is already stored, so reopening an entry shows the earlier
            // text.
            if (!DeviceUtil.isEmptyString(addFilesObj.getCaptionName())) {
                etCaption.setText(addFilesObj.getCaptionName());
            }
            if (addFilesObj.getFlag() == 1) {//Image
                ivThumbnail.setVisibility(View.VISIBLE);
                rlVideo.setVisibility(View.GONE);
                rlLink.setVisibility(View.GONE);
                rlDoc.setVisibility(View.GONE);
                Glide.with(mContext).load(addFilesObj.getFilePathUrl()).into(ivThumbnail);
            } else if (addFilesObj.getFlag() == 2 ||
                    addFilesObj.getFlag() == 3 ||
                    addFilesObj.getFlag() == 7) {// compress video or audio play
                ivThumbnail.setVisibility(View.GONE);
                rlVideo.setVisibility(View.VISIBLE);
                rlLink.setVisibility(View.GONE);
                rlDoc.setVisibility(View.GONE);
                // Flags 3 and 7 only show a play icon here; the player is built later, when that
                // icon is tapped.
                if (addFilesObj.getFlag() == 3 ||
                        addFilesObj.getFlag() == 7) {
                    ivAudioPlayIcon.setVisibility(View.VISIBLE);
                } else {
                    ivAudioPlayIcon.setVisibility(View.GONE);
                    // A video that came with a URI string gets the progress dialog first, because
                    // the compression callbacks update its progress bar and the handler dismisses
                    // it; without a URI string the stored file is played as it is.
                    if (!DeviceUtil.isEmptyString(videoUriString)) {
                        videoCompressDialog(addFilesObj.getFilePathUrl());
                        compressVideoAndroid10(0, true);
                    } else {
                        setVideoPlayer();
                    }
                }
            } else if (addFilesObj.getFlag() == 6) {//Link
                ivThumbnail.setVisibility(View.GONE);
                rlVideo.setVisibility(View.GONE);
                rlLink.setVisibility(View.VISIBLE);
                rlDoc.setVisibility(View.GONE);
                // Only a stored, non-empty link is copied into the field, leaving the hint visible
                // for a new link.
                if (!addFilesObj.getFilePathUrl().equalsIgnoreCase("")) {
                    etLink.setText(addFilesObj.getFilePathUrl());
                }
            } else if (addFilesObj.getFlag() == 4 || addFilesObj.getFlag() == 5) {
                ivThumbnail.setVisibility(View.GONE);
                rlVideo.setVisibility(View.GONE);
                rlLink.setVisibility(View.GONE);
                rlDoc.setVisibility(View.VISIBLE);
                if (!addFilesObj.getStrFileName().equalsIgnoreCase("")) {
                    tvDoc.setText(addFilesObj.getStrFileName());
                }
                // Called even when the file name is empty, in which case updateDocumentIcon falls
                // back to the generic preview icon.
                updateDocumentIcon(ivDoc, addFilesObj.getStrFileName());
            }
        } else {
            finish();
        }
    }

    private void listeners() {
        ivCancel.setOnClickListener(v -> {
            backMethod();
        });
        // Links are checked and normalised before posting; every other flag posts the list exactly
        // as it is.
        ivUpload.setOnClickListener(v -> {
            if (addFilesObj.getFlag() == 6) {//Link
                // A link entry with both the link and the caption empty is still posted as a
                // result rather than rejected.
                if (DeviceUtil.isEmptyString(etLink.getText().toString().trim()) &&
                        DeviceUtil.isEmptyString(etCaption.getText().toString().trim())) {
                    postMethod(true);
                } else if (!DeviceUtil.isEmptyString(etLink.getText().toString().trim())) {
                    // All whitespace is removed, not just the ends, so a link typed with spaces
                    // inside is joined into one string before validation.
                    String link = etLink.getText().toString().replaceAll("\\s", "");
                    if (Util.isValidUrl(link)) {
                        if (link.startsWith("https://") || link.startsWith("http://")) {
                            attachmentList.get(0).setFilePathUrl(link);
                        } else {
                            attachmentList.get(0).setFilePathUrl("https://" + link);
                        }
                    }
                    postMethod(true);
                } else {
                    Toast.makeText(mContext, "Please enter link", Toast.LENGTH_SHORT).show();
                }
            } else {//Doc,Video
                postMethod(true);
            }
        });
        // Each keystroke writes the caption straight into element 0, so postMethod needs no extra
        // step to pick up the text, and a cancel on a link entry returns it as well.
        etCaption.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    attachmentList.get(0).setCaptionName(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etLink.setOnClickListener(v -> {
            etLink.setCursorVisible(true);
        });
        // The keyboard is hidden only for an Enter key event; returning false leaves the default
        // editor action handling in place.
        etLink.setOnEditorActionListener((v, actionId, event) -> {
            etLink.setCursorVisible(true);
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etCaption.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            return false;
        });
        // Returning false lets the normal touch handling go on, so focus and cursor placement
        // still work after the cursor is made visible.
        etLink.setOnTouchListener((v, event) -> {
            etLink.setCursorVisible(true);
            return false;
        });
        etCaption.setOnClickListener(v -> {
            etCaption.setCursorVisible(true);
        });
        // Same handling as the link field: Enter hides the keyboard, and onVisibilityChanged later
        // hides the cursor again.
        etCaption.setOnEditorActionListener((v, actionId, event) -> {
            etCaption.setCursorVisible(true);
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etCaption.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            return false;
        });
        etCaption.setOnTouchListener((v, event) -> {
            etCaption.setCursorVisible(true);
            return false;
        });
        // Used for flags 3 and 7, whose player is not started in initViews; setVideoPlayer then
        // hides this icon.
        ivAudioPlayIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setVideoPlayer();
            }
        });
    }

    /**
     * Detects the soft keyboard by watching global layout changes of the content view's first
     * child and comparing the visible window frame with the root height.
     */
    private void setKeyboardVisibilityListener(final OnKeyboardVisibilityListener onKeyboardVisibilityListener) {
        try {
            final View parentView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
            parentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                private final int defaultKeyboardHeightDP = 100;
                // The threshold is 100 dp, plus 48 dp on Lollipop and later.
                private final int EstimatedKeyboardDP = defaultKeyboardHeightDP + (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? 48 : 0);
                private final Rect rect = new Rect();

                private boolean alreadyOpen;

                @Override
                public void onGlobalLayout() {

                    // Converts the dp threshold to pixels for this screen; at a density of 2.0,
                    // 148 dp gives 296 px.
                    int estimatedKeyboardHeight = (int) TypedValue
                            .applyDimension(TypedValue.COMPLEX_UNIT_DIP, EstimatedKeyboardDP, parentView.getResources().getDisplayMetrics());
                    parentView.getWindowVisibleDisplayFrame(rect);
                    // The keyboard counts as shown when the part hidden from the root view reaches
                    // the threshold; for example, a 1920 px root with a 1100 px visible frame
                    // hides 820 px, which is at least 296, so it is shown.
                    boolean isShown = parentView.getRootView().getHeight() - (rect.bottom - rect.top) >= estimatedKeyboardHeight;

                    // alreadyOpen starts false and is updated only on a change, so the listener
                    // fires once per transition and not on every layout pass.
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

    private void updateDocumentIcon(ImageView ivDoc, String strFileName) {
        try {
            if (DeviceUtil.isEmptyString(strFileName)) {
                ivDoc.setImageResource(R.drawable.res_others_preview);
            } else {
                // Takes the text after the last dot as the extension; a name without a dot gives
                // lastIndexOf -1, so the whole name is passed to DeviceUtil.getFileExtensionType.
                int docType = DeviceUtil.getFileExtensionType(strFileName.substring(strFileName.lastIndexOf(".") + 1));
                if (docType == 1) {//1-Document
                    ivDoc.setImageResource(R.drawable.res_doc_preview);
                } else if (docType == 2) {//2-Excel
                    ivDoc.setImageResource(R.drawable.res_xls_preview);
                } else if (docType == 3) {//3-Presentation
                    ivDoc.setImageResource(R.drawable.res_ppt_preview);
                } else if (docType == 4) {//4-PDF
                    ivDoc.setImageResource(R.drawable.res_pdf_preview);
                } else if (docType == 5) {//5-Tiff
                    ivDoc.setImageResource(R.drawable.ic_tiff_preview);
                } else {
                    ivDoc.setImageResource(R.drawable.res_others_preview);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setVideoPlayer() {
        try {
            // Reads element 0 again because compression may have replaced it with the compressed
            // entry after initViews stored the old one.
            addFilesObj = attachmentList.get(0);
            componentListener = new ComponentListener();
            ivFullscreen = videoExoPlayerView.findViewById(R.id.exo_fullscreen_icon);
            // Only flag 2 gets a fullscreen control; for the other flags the play icon is hidden
            // because playback starts right away.
            if (addFilesObj.getFlag() == 2) {//2-Video
                ivFullscreen.setVisibility(View.VISIBLE);
            } else {
                ivFullscreen.setVisibility(View.GONE);
                ivAudioPlayIcon.setVisibility(View.GONE);
            }
            videoExoPlayerView.setVisibility(View.VISIBLE);
            String app_name = mContext.getResources().getString(R.string.app_name);
            DefaultTrackSelector trackSelector = new DefaultTrackSelector();
            // Builds a new player on each call, so the source is whatever file path element 0
            // holds at that moment.
            simpleExoPlayerVideo = ExoPlayerFactory.newSimpleInstance(mContext, trackSelector);
            String userAgent = com.google.android.exoplayer2.util.Util.getUserAgent(mContext, app_name);
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(mContext, userAgent);
            // The stored file path is parsed as a Uri and played as a progressive stream through a
            // default data source.
            Uri videoUri = Uri.parse((addFilesObj.getFilePathUrl()));
            ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(videoUri);
            simpleExoPlayerVideo.prepare(videoSource);
            simpleExoPlayerVideo.setPlayWhenReady(true);
            videoExoPlayerView.setPlayer(simpleExoPlayerVideo);
            videoExoPlayerView.showController();
            simpleExoPlayerVideo.addListener(componentListener);
            // Every new player starts in the normal layout, which also resets the fullscreen flag
            // and icon.
            fullScreenMode(false);
            ivFullscreen.setOnClickListener((View v) -> {
                try {
                    if (fullscreen) {
                        fullScreenMode(false);
                    } else {
                        fullScreenMode(true);
                    }
                } catch (Exception e) {
                    Log.e("Collabtic", "onPageSelected onClick Exception " + e);
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A full release drops the listener and the player instance and nulls the field; a partial
     * release only pauses playback and keeps the instance.
     */
    private void releasePlayer(boolean isFullRelease) {
        try {
            if (simpleExoPlayerVideo != null) {
                if (isFullRelease) {
                    simpleExoPlayerVideo.removeListener(componentListener);
                    simpleExoPlayerVideo.release();
                    simpleExoPlayerVideo.stop(true);
                    simpleExoPlayerVideo = null;
                } else {
                    simpleExoPlayerVideo.setPlayWhenReady(false);
                    simpleExoPlayerVideo.getPlaybackState();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Collabtic", "releasePlayer Exception " + e);
        }
    }

    private void fullScreenMode(boolean bFullMode) {
        try {
            if (bFullMode) {
                ivFullscreen.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_fullscreen_exit_svg));
                // Fullscreen mode sets the window fullscreen flag and stretches the player to
                // match its parent in both directions.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoExoPlayerView.getLayoutParams();
                params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                videoExoPlayerView.setLayoutParams(params);
                fullscreen = true;
            } else {
                ivFullscreen.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_fullscreen_svg));
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoExoPlayerView.getLayoutParams();
                params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                // Leaving fullscreen restores the player's height to its minimum height while
                // keeping its width at match parent.
                params.height = videoExoPlayerView.getMinimumHeight();
                videoExoPlayerView.setLayoutParams(params);
                fullscreen = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always releases the player and finishes; only when bResult is true is RESULT_OK set with the
     * list and position, otherwise the caller gets the default result.
     */
    private void postMethod(boolean bResult) {
        try {
            releasePlayer(true);
            if (bResult) {
                Intent intentPostResult = new Intent();
                // The list is passed through the Serializable cast, so it is placed in the Intent
                // as a Serializable extra.
                intentPostResult.putExtra("KEY_ATTACHMENT", (Serializable) attachmentList);
                intentPostResult.putExtra("KEY_ATTACHMENT_POSITION", receivedPos);
                setResult(RESULT_OK, intentPostResult);
            }
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void backMethod() {
        // A link entry returns its result even on cancel or back, keeping the edited link and
        // caption; all other flags close without a result.
        if (addFilesObj.getFlag() == 6) {
            postMethod(true);
        } else {
            postMethod(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing keeps the player instance and only stops playback while the activity is not in
        // front.
        releasePlayer(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After postMethod has already released the player, the field is null and this call does
        // nothing.
        releasePlayer(true);
    }

    @Override
    public void onBackPressed() {
        backMethod();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // Only the hide event is handled: both cursors are hidden, and the click, touch and editor
        // listeners make them visible again.
        if (!visible) {
            try {
                etCaption.setCursorVisible(false);
                etLink.setCursorVisible(false);
            } catch (Exception e) {
                Log.e("Collabtic", "onVisibilityChanged Exception " + e);
            }
        }
    }

    /**
     * The dialog and its views are created by videoCompressDialog and used by the compression
     * callbacks and handlers to show progress and to dismiss it.
     */
    Dialog dialogUpload = null;
    boolean isdialogCreated = false;
    CircleProgressBar roundedHorizontalProgressBar;
    TextView textView_UpdateProgress, textViewTotalItemUploadCount, textViewTitle;
    LinearLayout layoutUploadCompleteOverlap;

    /**
     * Builds a non-cancelable, untitled progress dialog showing the file name and a Compressing
     * message; it has to exist before compression starts because the callbacks use its progress
     * bar.
     */
    public void videoCompressDialog(String mFilePathUrl) {
        try {
            Log.d("Collabtic", "videoCompressDialog mFilePathUrl " + mFilePathUrl);
            isdialogCreated = true;
            dialogUpload = new Dialog(mContext, R.style.Dialog);
            dialogUpload.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogUpload.setContentView(R.layout.item_progress_upload);
            dialogUpload.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogUpload.setCancelable(false);
            dialogUpload.getWindow().setGravity(Gravity.CENTER);
            textView_UpdateProgress = dialogUpload.findViewById(R.id.textViewUpdateProgress);
            textViewTitle = dialogUpload.findViewById(R.id.textViewUploadFileTitle);
            TextView tvUploadPercentage = dialogUpload.findViewById(R.id.tvUploadPercentage);
            textViewTotalItemUploadCount = dialogUpload.findViewById(R.id.textViewUploadTotalCount);
            roundedHorizontalProgressBar = dialogUpload.findViewById(R.id.progressBarUploadProgress);
            layoutUploadCompleteOverlap = dialogUpload.findViewById(R.id.layout_UploadCompletedOverLap);
            // The title is the text after the last slash of the path, or the whole string when the
            // path has no slash.
            String mFileName = mFilePathUrl.substring(mFilePathUrl.lastIndexOf("/") + 1);
            textViewTitle.setText(mFileName);
            textView_UpdateProgress.setText("Compressing...");
            // To set width and height of dialog
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialogUpload.getWindow().getAttributes());
            // The dialog is sized to 80% of the screen width and 60% of its height, so a 1080 x
            // 1920 screen gives 864 x 1152 px.
            int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8);
            int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.6);
            lp.width = width;
            lp.height = height;
            // The window attributes are applied after the first show and the dialog is shown
            // again, so the new size is in effect on a shown dialog.
            dialogUpload.show();
            dialogUpload.getWindow().setAttributes(lp);
            dialogUpload.show();
        } catch (Exception e) {
            Log.e("Collabtic", "videoCompressDialog Exception " + e);
            e.printStackTrace();
        }
    }

    /**
     * Bundle key and values passed from the worker thread to the Handler to report success or
     * failure of the first compression pass.
     */
    public String MsgKey = "MsgKey";
    public String MsgSuccessValue = "Success";
    public String MsgFailureValue = "Failure";

    /**
     * First compression pass: on a worker thread it decides whether the file needs compressing,
     * runs VideoCompressor if so, and reports back through a Handler that either plays the result
     * or starts the second pass.
     */
    private void compressVideoAndroid10(int pos, boolean isFromAddActivity) {
        // Created on the calling thread, which is the main thread when called from initViews, so
        // handleMessage can dismiss the dialog and build the player there.
        Handler h = new Handler() {
            public void handleMessage(android.os.Message msg) {
                try {
                    String msgValue = msg.getData().getString(MsgKey);
                    Log.e("Collabtic", "compressVideoAndroid10 msgValue " + msgValue);
                    // Failure goes on to compressVideoAndroid10_2, which keeps the dialog open;
                    // success dismisses it and plays whatever element 0 now holds.
                    if (msgValue.equalsIgnoreCase(MsgFailureValue)) {
                        compressVideoAndroid10_2(pos, false);
                    } else {
                        dialogUpload.dismiss();
                        setVideoPlayer();
                    }
                } catch (Exception e) {
                    Log.e("Collabtic", "compressVideoAndroid10 handleMessage Exception " + e);
                }
            }
        };

        Thread thread = new Thread() {
            @Override
            public void run() {
                // Both messages are prepared in advance and exactly one of them is sent on each
                // path, which lets the callbacks below send them directly.
                Message msgSuccess = h.obtainMessage();
                Bundle bundleSuccess = new Bundle();
                bundleSuccess.putString(MsgKey, MsgSuccessValue);
                msgSuccess.setData(bundleSuccess);

                Message msgFailure = h.obtainMessage();
                Bundle bundleFailure = new Bundle();
                bundleFailure.putString(MsgKey, MsgFailureValue);
                msgFailure.setData(bundleFailure);

                // An index past the end of the list sends an empty message with no MsgKey value.
                if (pos < attachmentList.size()) {

                    String originalFilePath = attachmentList.get(pos).getFilePathUrl();
                    Log.d("Collabtic", "compressVideoAndroid10 originalFilePath " + originalFilePath);
                    // The extension is the text after the last dot of the stored path and is only
                    // used for the 3gp check.
                    String originalFileType = originalFilePath.substring(originalFilePath.lastIndexOf(".") + 1);
                    File appFile = new File(originalFilePath);
                    double mFileSizeDouble = 0;
                    // A path that is not an existing regular file keeps a size of 0, which is
                    // within the limit, so such entries skip compression.
                    if (appFile.exists() && appFile.isFile()) {
                        mFileSizeDouble = DeviceUtil.getFileSizeMegaBytes(appFile);
                    }
                    Log.d("Collabtic", "compressVideoAndroid10 run pos " + pos + " " + attachmentList.get(pos) + " mFileSizeDouble " + mFileSizeDouble);
                    double mFileSizeLimit = 1000.0;
                    // 3gp files, and files whose DeviceUtil size is at most 1000, are reported as
                    // success without compressing, leaving element 0 unchanged.
                    if (originalFileType.equalsIgnoreCase("3gp") || mFileSizeDouble <= mFileSizeLimit) {
                        try {
                            h.sendMessage(msgSuccess);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("Collabtic", "run Exception " + e);
                        }
                    } else {
                        try {
                            Uri uriValue = Uri.parse(videoUriString);
                            Log.e("Collabtic", "run uriValue " + uriValue + " compressVideosUri " + videoUriString);
                            // The output file takes the display name of the picked content, placed
                            // in the DraftCompress cache folder that checkDraftFolderIsPresent
                            // creates.
                            String mVideoFileName = queryName(mContext, uriValue);
                            Log.e("Collabtic", "run mVideoFileName " + mVideoFileName);
                            checkDraftFolderIsPresent();
                            String destPath = mContext.getCacheDir().getPath() + File.separator + "DraftCompress" + File.separatorChar + mVideoFileName;
                            Log.e("Collabtic", "run destPath " + destPath);
                            String originalFilePathTemp = attachmentList.get(pos).getFilePathUrl();

                            // When DeviceUtil reports Android 10, the compressor reads a copy of
                            // the Uri's content made by getFile instead of the stored path.
                            if (DeviceUtil.checkIsAndroid10()) {
                                originalFilePathTemp = getFile(mContext, uriValue, false).getAbsolutePath();
                                Log.e("Collabtic", "run originalFilePathTemp " + originalFilePathTemp);
                            }
                            // A final copy of the source path for the anonymous listener, which
                            // stores it in the rebuilt entry.
                            String originalFilePathInternal = originalFilePathTemp;
                            // onSuccess, onFailure and onCancelled each send exactly one message,
                            // and onProgress moves the progress bar updates onto the UI thread.
                            VideoCompressor.start(originalFilePathTemp, destPath, new CompressionListener() {
                                @Override
                                public void onStart() {
                                    Log.d("Collabtic", "compressVideoProgress onStart ");
                                }

                                @Override
                                public void onSuccess() {
                                    Log.d("Collabtic", "compressVideoProgress onSuccess destPath " + destPath);
                                    File compressedFile = new File(destPath);

                                    boolean bCompressionSuccess = false;
                                    String compressedFileSize = "";
                                    // Success requires the output to exist and to measure more
                                    // than 100 in whole kilobytes, so a 204,800 byte output gives
                                    // 200 and passes, while a missing or small output is treated
                                    // as failure.
                                    if (compressedFile.exists() && compressedFile.isFile()) {
                                        compressedFileSize = getFileSizeMegaBytes(compressedFile);
                                        double fileSizeDouble = getFileSizeMegaBytesDouble(compressedFile);
                                        if (fileSizeDouble > 100) {
                                            bCompressionSuccess = true;
                                        }
                                    }
                                    Log.d("Collabtic", "compressVideoProgress bCompressionSuccess " + bCompressionSuccess);
                                    if (bCompressionSuccess) {
                                        // The first entry is built only to be passed to
                                        // addVideoFileProperties; the second carries that result
                                        // and the source path, and it replaces element 0 so the
                                        // caption and other edits start from the new entry.
                                        Addfiles newFilesObj = new Addfiles(compressedFile.getAbsolutePath(), 2, "", false, "", "", compressedFileSize, attachmentList.get(pos).getStrFileName(), "", "", "", "", 1);
                                        String mVideoFileProperties = addVideoFileProperties(attachmentList.get(pos), newFilesObj);
                                        Addfiles mAddFileObjNew = new Addfiles(compressedFile.getAbsolutePath(), 2, "", false, "", "", compressedFileSize, attachmentList.get(pos).getStrFileName(), "", "", mVideoFileProperties, originalFilePathInternal, 1);
                                        attachmentList.set(0, mAddFileObjNew);
                                        h.sendMessage(msgSuccess);
                                    } else {
                                        h.sendMessage(msgFailure);
                                    }
                                }

                                @Override
                                public void onFailure(String failureMessage) {
                                    Log.d("Collabtic", "compressVideoProgress onFailure " + failureMessage);
                                    h.sendMessage(msgFailure);
                                }

                                @Override
                                public void onProgress(float v) {
                                    runOnUiThread(new Runnable() {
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
                                    Log.d("Collabtic", "compressVideoProgress onCancelled ");
                                    h.sendMessage(msgFailure);
                                }
                            }, VideoQuality.MEDIUM, false, true);
                        } catch (Exception e) {
                            Log.e("Collabtic", "run Exception " + e);
                            e.printStackTrace();
                            h.sendMessage(msgFailure);
                        }
                    }
                } else {
                    h.sendEmptyMessage(0);
                }
            }
        };
        thread.start();
    }

    /**
     * Second compression pass with VideoCompress; its Handler ignores the message and always
     * dismisses the dialog and starts the player, so the flow ends here on every outcome.
     */
    private void compressVideoAndroid10_2(int pos, boolean isFromAddActivity) {
        Handler h = new Handler() {
            public void handleMessage(android.os.Message msg) {
                try {
                    dialogUpload.dismiss();
                    setVideoPlayer();
                } catch (Exception e) {
                    Log.e("Collabtic", "compressVideoAndroid10 handleMessage Exception " + e);
                }
            }
        };

        Thread thread = new Thread() {
            @Override
            public void run() {
                if (pos < attachmentList.size()) {
                    try {
                        Uri uriValue = Uri.parse(videoUriString);
                        Log.e("Collabtic", "run uriValue " + uriValue + " compressVideosUri " + videoUriString);
                        String mVideoFileName = queryName(mContext, uriValue);
                        Log.e("Collabtic", "run mVideoFileName " + mVideoFileName);
                        checkDraftFolderIsPresent();
                        String destPath = mContext.getCacheDir().getPath() + File.separator + "DraftCompress" + File.separatorChar + mVideoFileName;
                        Log.e("Collabtic", "run destPath " + destPath);
                        // Unlike the first pass, the source is always a fresh copy of the Uri's
                        // content made by getFile, whatever the Android version.
                        String originalFilePathInternal = getFile(mContext, uriValue, false).getAbsolutePath();
                        Log.e("Collabtic", "run originalFilePathInternal " + originalFilePathInternal);
                        VideoCompress.compressVideoMedium(originalFilePathInternal, destPath, new VideoCompress.CompressListener() {
                            @Override
                            public void onSuccess() {
                                Log.d("Collabtic", "compressVideoProgress onSuccess destPath " + destPath);
                                File compressedFile = new File(destPath);

                                boolean bCompressionSuccess = false;
                                String compressedFileSize = "";
                                if (compressedFile.exists() && compressedFile.isFile()) {
                                    compressedFileSize = getFileSizeMegaBytes(compressedFile);
                                    double fileSizeDouble = getFileSizeMegaBytesDouble(compressedFile);
                                    if (fileSizeDouble > 100) {
                                        bCompressionSuccess = true;
                                    }
                                }
                                Log.d("Collabtic", "compressVideoProgress bCompressionSuccess " + bCompressionSuccess);
                                // A large enough output replaces element 0 with the compressed
                                // file and a last constructor argument of 2; otherwise element 0
                                // points to the uncompressed copy, with its own size and a last
                                // argument of 3.
                                if (bCompressionSuccess) {
                                    Addfiles newFilesObj = new Addfiles(compressedFile.getAbsolutePath(), 2, "", false, "", "", compressedFileSize, attachmentList.get(pos).getStrFileName(), "", "", "", "", 2);
                                    String mVideoFileProperties = addVideoFileProperties(attachmentList.get(pos), newFilesObj);
                                    Addfiles mAddFileObjNew = new Addfiles(compressedFile.getAbsolutePath(), 2, "", false, "", "", compressedFileSize, attachmentList.get(pos).getStrFileName(), "", "", mVideoFileProperties, originalFilePathInternal, 2);
                                    attachmentList.set(0, mAddFileObjNew);
                                } else {
                                    File originalFile = new File(originalFilePathInternal);
                                    // Starts from the compressed size, which is the empty string
                                    // when the output is missing, and is replaced by the copy's
                                    // size when that copy exists.
                                    String originalFileSize = compressedFileSize;
                                    if (originalFile.exists() && originalFile.isFile()) {
                                        originalFileSize = getFileSizeMegaBytes(originalFile);
                                    }
                                    Addfiles newFilesObj = new Addfiles(originalFile.getAbsolutePath(), 2, "", false, "", "", originalFileSize, attachmentList.get(pos).getStrFileName(), "", "", "", "", 3);
                                    String mVideoFileProperties = addVideoFileProperties(attachmentList.get(pos), newFilesObj);
                                    Addfiles mAddFileObjNew = new Addfiles(originalFile.getAbsolutePath(), 2, "", false, "", "", originalFileSize, attachmentList.get(pos).getStrFileName(), "", "", mVideoFileProperties, "", 3);
                                    attachmentList.set(0, mAddFileObjNew);
                                }
                                h.sendEmptyMessage(0);
                            }

                            @Override
                            public void onFail() {
                                // On failure element 0 is left as it was, and the handler plays
                                // the entry unchanged.
                                h.sendEmptyMessage(0);
                            }

                            @Override
                            public void onProgress(float v) {
                                roundedHorizontalProgressBar.setProgress(Math.round(v));
                            }

                            @Override
                            public void onStart() {

                            }
                        });
                    } catch (Exception e) {
                        Log.e("Collabtic", "run Exception " + e);
                        e.printStackTrace();
                        h.sendEmptyMessage(0);
                    }
                } else {
                    h.sendEmptyMessage(0);
                }
            }
        };
        thread.start();
    }

    /**
     * Formats the length in whole kilobytes; the division happens on the long before the cast, so
     * 1,500 bytes gives 1 KB, and DecimalFormat 0 prints no decimals.
     */
    private static String getFileSizeMegaBytes(File file) {
        String originalSize = "";
        try {
            //Show in KB
            DecimalFormat df = new DecimalFormat("0");
            originalSize = df.format((double) (file.length() / 1024)) + " KB";
        } catch (Exception e) {
            Log.e("Collabtic", "getFileSizeMegaBytes Exception " + e);
        }
        return originalSize;
    }

    /**
     * Returns the length divided by 1024 using integer division, so 1,500 bytes gives 1.0; both
     * compression passes compare this value with 100.
     */
    private static double getFileSizeMegaBytesDouble(File file) {
        double originalSizeDouble = 0.0;
        try {
            originalSizeDouble = file.length() / 1024;
        } catch (Exception e) {
            Log.e("Collabtic", "getFileSizeMegaBytesDouble Exception " + e);
        }
        return originalSizeDouble;
    }

    /**
     * Creates the DraftImages and DraftCompress folders under the cache directory when missing, so
     * later copy and compression outputs have a parent folder.
     */
    private void checkDraftFolderIsPresent() {
        try {
            String fileImagePath = mContext.getCacheDir().getPath() + File.separator + Constants.DraftImages;
            File file = new File(fileImagePath);//DraftImages
            if (!file.exists()) {
                file.mkdirs();
            }
            String fileCompressPath = mContext.getCacheDir().getPath() + File.separator + "DraftCompress";
            File fileCompress = new File(fileCompressPath);//DraftCompress
            if (!fileCompress.exists()) {
                fileCompress.mkdirs();
            }
        } catch (Exception e) {
            Log.e("Collabtic", "checkDraftFolderIsPresent Exception " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Copies the Uri's content into a local file and returns that File; failures are only logged,
     * so the returned File may point to nothing, and it is null only if an exception is thrown
     * before the name is built.
     */
    public File getFile(Context context, Uri uri, boolean strVideoImageIcon) throws IOException {
        File destinationFilename = null;
        try {
            checkDraftFolderIsPresent();
            if (strVideoImageIcon) {
                destinationFilename = new File(context.getCacheDir().getPath() + File.separator + Constants.DraftImages + File.separatorChar + queryName(context, uri));
            } else {
                // The copy for compression goes to the files directory under a prefixed name,
                // while icon copies go to the DraftImages cache folder. Both use the display name
                // from queryName; the prefix also holds the URI hash, so a later pick with the same
                // name does not overwrite the earlier compression copy.
                destinationFilename = new File(context.getFilesDir().getPath() + File.separatorChar + Constants.DraftImages+ "_" + Integer.toHexString(uri.toString().hashCode()) + "_" + queryName(context, uri));
            }
            // try-with-resources closes the input stream even when the copy fails partway.
            try (InputStream ins = context.getContentResolver().openInputStream(uri)) {
                createFileFromStream(ins, destinationFilename);
            } catch (Exception ex) {
                Log.e("Collabtic", ex.getMessage());
                ex.printStackTrace();
            }
            if (destinationFilename.exists()) {
                Log.d("Collabtic", "getFile exists destinationFilename  " + destinationFilename);
            } else {
                Log.d("Collabtic", "getFile not exists destinationFilename " + destinationFilename);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Collabtic", "getFile Exception " + e);
        }
        return destinationFilename;
    }

    /**
     * Copies the stream into the file through a 4 KB buffer; the output stream is closed by
     * try-with-resources, and errors are logged and not thrown.
     */
    public static void createFileFromStream(InputStream ins, File destinationFilename) {
        try (OutputStream os = new FileOutputStream(destinationFilename)) {
            byte[] buffer = new byte[4096];
            int r;
            // Stops when read returns -1 at end of stream, and also on a read of 0 bytes.
            while ((r = ins.read(buffer)) > 0) {
                os.write(buffer, 0, r);
            }
            os.flush();
        } catch (Exception e) {
            Log.e("Collabtic", "createFileFromStream " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Picks a bare file name: the last path segment for file Uris, the DISPLAY_NAME column for
     * content Uris, and an empty string for a null Uri, any other scheme or an exception.
     */
    private static String queryName(Context context, Uri uri) {
        String name = "";
        try {
            if (uri != null) {
                if ("file".equals(uri.getScheme())) {
                    name = baseName(uri.getPath());
                } else if ("content".equals(uri.getScheme())) {
                    Cursor returnCursor = context.getContentResolver().query(uri, null, null, null, null);
                    int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    returnCursor.moveToFirst();
                    name = baseName(returnCursor.getString(nameIndex));
                    returnCursor.close();
                }
            }
        } catch (Exception e) {
            Log.e("Collabtic", "queryName " + e.getMessage());
            e.printStackTrace();
        }
        return name;
    }

    /**
     * Strips any directory part so a name cannot point into another folder; . and .. become an
     * empty string, and null passes through.
     */
    private static String baseName(String name) {
        if (name == null) {
            return null;
        }
        String base = new File(name).getName();
        if (base.equals(".") || base.equals("..")) {
            return "";
        }
        return base;
    }

    /**
     * Every callback is empty; the listener is only added in setVideoPlayer and removed on a full
     * releasePlayer.
     */
    public class ComponentListener implements Player.EventListener {

        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {
        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        }

        @Override
        public void onSeekProcessed() {
        }
    }

    /**
     * Returns an empty string for any input, so the properties field of each rebuilt compression
     * entry is empty.
     */
    public String addVideoFileProperties(Addfiles addfiles, Addfiles mAddFileObjNew) {
        return "";
    }
}
