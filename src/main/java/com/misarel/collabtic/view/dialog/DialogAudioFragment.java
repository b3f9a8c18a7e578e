/*
 * Records a voice clip from the microphone inside a bottom sheet and hands it back as a one-item
 * list of Addfiles. newInstance sets two static flags. isActivity picks the delivery route, either
 * a listener on the host activity or a fragment result on the parent fragment manager, and
 * isAudioDescription picks the file type. The start/stop button drives a MediaRecorder that writes
 * into the app's files directory, while a CountDownTimerWithPause ticks once a second to update
 * the timer text and the duration. Stopping builds the attachment and dismisses with it; hiding
 * the sheet clears the list and deletes the file, so nothing is delivered.
 */
package com.misarel.collabtic.view.dialog;

import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.misarel.collabtic.R;
import com.misarel.collabtic.model.request.Addfiles;
import com.misarel.collabtic.utility.CountDownTimerWithPause;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class DialogAudioFragment extends BottomSheetDialogFragment {

    @BindView(R.id.dialog_record_audio_tv_timer)
    MyTextView_Roboto_Regular tvTimer;
    @BindView(R.id.dialog_record_audio_ivStartStop)
    ImageView ivStartStop;
    @BindView(R.id.dialog_record_audio_ivPauseResume)
    ImageView ivPauseResume;
    Unbinder unbinder;

    /**
     * Request code passed to EasyPermissions and matched by the AfterPermissionGranted annotation
     * on requestPermissionAudio.
     */
    private static final int PERMISSION_AUDIO_REQUEST_CODE = 11;
    Context mContext = null;
    private View viewMain;
    MediaRecorder mediaRecorder;
    /**
     * These are static, so every instance shares them and sees the values from the last
     * newInstance call. onAttach, the stop branch and dismissDialog all read them.
     */
    static boolean isActivity, isAudioDescription;
    /**
     * Holds the recorded clip once a stop completes; dismissDialog delivers it only when the list
     * is non-empty.
     */
    List<Addfiles> threadImages = new ArrayList<>();
    private OnDialogAudioListener onDialogAudioListener;
    CountDownTimerWithPause countDownTimer;
    /**
     * 0 means idle and 1 means recording; both buttons and onDestroyView branch on this value.
     */
    int bAudioRecordState = 0;
    boolean bRecordPause = false;
    /**
     * Full path of the current clip. It is set on each start and read by stop and by dismissDialog
     * when deleting.
     */
    String mAudioRecordPath = "";
    long mLastStopTime = 0;
    /**
     * second, minute and hour feed the displayed clock, while totalSecond counts every tick since
     * start and becomes the clip duration. Both counters start at -1, so the first tick shows
     * zero.
     */
    int second = -1, minute, hour, totalSecond = -1, old_duration = 0;

    /**
     * Returns a fragment without an arguments bundle. The flags go into the static fields, so this
     * call must come before the fragment attaches.
     */
    public static DialogAudioFragment newInstance(boolean _isActivity, boolean _isAudioDescription) {
        isActivity = _isActivity;
        isAudioDescription = _isAudioDescription;
        DialogAudioFragment fragment = new DialogAudioFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the app's bottom sheet theme before the dialog is built.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // viewMain outlives the view lifecycle, so a recreated view rebinds the same inflated
        // layout rather than inflating again. mContext is set only on the first inflate.
        if (viewMain != null) {
            unbinder = ButterKnife.bind(this, viewMain);
        } else {
            viewMain = inflater.inflate(R.layout.dialog_record_audio, container, false);
            unbinder = ButterKnife.bind(this, viewMain);
            mContext = getActivity();
        }
        initViews();
        listeners();
        return viewMain;
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // The sheet container is the parent of viewMain, which exists only once the dialog is
            // showing. Any failure here is only logged, and the sheet keeps its default behaviour.
            BottomSheetBehavior mBehavior = BottomSheetBehavior.from((View) viewMain.getParent());
            mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            // With collapse skipped, a downward drag from expanded goes straight to hidden.
            mBehavior.setSkipCollapsed(true);
            mBehavior.setHideable(true);

            mBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    // Hiding counts as cancelling: dismissDialog(true) clears the list and deletes
                    // any file at mAudioRecordPath.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        Log.d("Acme", "recordAudioDialog onStateChanged STATE_HIDDEN ");
                        dismissDialog(true);
                    } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        Log.d("Acme", "recordAudioDialog onStateChanged STATE_COLLAPSED ");
                    } else if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        Log.d("Acme", "recordAudioDialog onStateChanged STATE_DRAGGING ");
                    } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                        Log.d("Acme", "recordAudioDialog onStateChanged STATE_EXPANDED ");
                    } else if (newState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                        Log.d("Acme", "recordAudioDialog onStateChanged STATE_HALF_EXPANDED ");
                    } else if (newState == BottomSheetBehavior.STATE_SETTLING) {
                        Log.d("Acme", "recordAudioDialog onStateChanged STATE_SETTLING ");
                    }
                }
                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Acme", "onStart Exception " + e);
        }
    }

    @Override
    public void onDestroyView() {
        // A swipe, Back or a tap outside all end here, so a recording still running is stopped
        // and its timer cancelled.
        if (bAudioRecordState == 1) {
            countDownTimer.cancel();
            try {
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                Log.e("Acme", "recordAudioDialog onDestroyView stop Exception " + e);
            }
            mediaRecorder.release();
            bAudioRecordState = 0;
        }
        super.onDestroyView();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only an activity host has to implement the listener. A fragment host gets the result
        // through the fragment manager, so no cast is made.
        if (isActivity) {
            try {
                onDialogAudioListener = (DialogAudioFragment.OnDialogAudioListener) context;
            } catch (ClassCastException e) {
                throw new ClassCastException(context.toString()
                        + " must implement OnDialogAudioListener");
            }
        }
    }

    private void initViews() {
        // MediaRecorder pause and resume exist only from API 24 (N), so the button is hidden below
        // that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            ivPauseResume.setVisibility(View.VISIBLE);
        else
            ivPauseResume.setVisibility(View.GONE);

        tvTimer.setText("00:00:00");
    }

    private void listeners() {
        ivStartStop.setOnClickListener(view -> {
            try {
                if (bAudioRecordState == 0) {
                    //Start Voice Record
                    if (checkPermissionAudio()) {
                        //PERMISSION GRANTED
                        String mTimeStamp = new SimpleDateFormat("yyyy-MM-dd_HH_mm_ss").format(Calendar.getInstance().getTime());
                        mAudioRecordPath = mContext.getFilesDir().getPath() + "/Audio_" + mTimeStamp + ".mp3";
                        // A fresh recorder is made for every start. It is configured first, then
                        // prepared, then started.
                        getMediaRecorderReady();
                        bRecordPause = false;
                        try {
                            mediaRecorder.prepare();
                            mediaRecorder.start();
                            startTimer();
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                            mediaRecorder.release();
                            return;
                        } catch (IOException e) {
                            e.printStackTrace();
                            mediaRecorder.release();
                            return;
                        }
                        // The state becomes 1 only once prepare and start have succeeded.
                        bAudioRecordState = 1;
                        ivStartStop.setImageResource(R.drawable.ic_audio_stop_svg);
                    } else {
                        //request permission
                        requestPermissionAudio();
                    }
                } else if (bAudioRecordState == 1) {
                    //Stop Voice Record
                    mediaRecorder.stop();
                    bRecordPause = false;
                    countDownTimer.cancel();
                    countDownTimer.onFinish();

                    File file = new File(mAudioRecordPath);
                    String size = "";
                    // Size stays an empty string when the file is missing.
                    if (file.exists() && file.isFile()) {
                        size = getFileSizeMegaBytes(file);
                    }

                    threadImages = new ArrayList<>();
                    // Type 3 is used for a plain audio clip and 7 when isAudioDescription is set.
                    int fileType = 3;
                    if (isAudioDescription)
                        fileType = 7;

                    String duration = "";
                    // totalSecond is -1 before the first tick and 0 after it, so a clip stopped
                    // before the second tick gets an empty duration. For example, after five ticks
                    // totalSecond is 4 and the duration is "4".
                    if (totalSecond > 0)
                        duration = totalSecond + "";

                    // Keeps only the part after the last slash, i.e. the bare file name.
                    String fileTitle = mAudioRecordPath.substring(mAudioRecordPath.lastIndexOf("/")+1);
                    Addfiles audioFile = new Addfiles(mAudioRecordPath, fileType, "", false, "", "", size, fileTitle, "", "", "", duration, 0);
                    threadImages.add(audioFile);
                    // Passing false keeps the file and the list, so the clip is delivered before
                    // the sheet closes.
                    dismissDialog(false);
                    bAudioRecordState = 0;
                    ivStartStop.setImageResource(R.drawable.ic_audio_start_svg);
                }
            } catch (Exception e) {
                Log.e("Acme", "recordAudioDialog bStartStop Exception " + e);
            }
        });

        ivPauseResume.setOnClickListener(view -> {
            try {
                // Pause and resume act only while recording. The timer pauses along with the
                // recorder, so the clock and duration count only recorded time.
                if (bAudioRecordState == 1) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        if (bRecordPause) {
                            //Resume Voice Record
                            mediaRecorder.resume();
                            bRecordPause = false;
                            countDownTimer.resume();
                            ivPauseResume.setImageResource(R.drawable.ic_audio_pause_svg);

                        } else {
                            //Pause Voice Record
                            mediaRecorder.pause();
                            bRecordPause = true;
                            countDownTimer.pause();
                            ivPauseResume.setImageResource(R.drawable.ic_audio_resume_svg);
                        }
                    }
                }
            } catch (Exception e) {
                Log.e("Acme", "recordAudioDialog bPauseResume Exception " + e);
            }
        });
    }

    private void dismissDialog(boolean hasClose) {
        try {
            Log.d("Acme", "recordAudioDialog dismissDialog ");

            // true means discard: the list is emptied first so nothing is delivered below, and the
            // clip on disk is removed.
            if (hasClose) {
                threadImages.clear();
                File fileOld = new File(mAudioRecordPath);
                if (fileOld.exists() && fileOld.isFile()) {
                    Log.e("Acme", "recordAudioDialog dismissDialog file.delete ");
                    fileOld.delete();
                }
            }

            // With isActivity the listener gets the list. Otherwise the list is put under
            // "ThreadImages" and posted as fragment result "KEY_ATTACHMENT" for the parent
            // fragment manager's listeners; the Serializable cast holds because the list is an
            // ArrayList.
            if (threadImages.size() > 0) {
                if (isActivity) {
                    if (onDialogAudioListener != null)
                        onDialogAudioListener.onDialogAudio(threadImages);
                } else {
                    Bundle result = new Bundle();
                    result.putSerializable("ThreadImages", (Serializable) threadImages);
                    getParentFragmentManager().setFragmentResult("KEY_ATTACHMENT", result);
                }
            }
            // Runs in both cases, which leads to onDestroyView.
            dismiss();
        } catch (Exception e) {
            Log.e("Acme", "recordAudioDialog onStateChanged Exception " + e);
            e.printStackTrace();
        }
    }

    /**
     * Returns whole kilobytes: the byte length is integer-divided by 1024 before formatting. For
     * example, 1,536,000 bytes gives "1500 KB" and 1,000 bytes gives "0 KB".
     */
    private static String getFileSizeMegaBytes(File file) {
        String strFileSize = "";
        try {
            DecimalFormat df = new DecimalFormat("0");
            long size = file.length() / 1024; // Get size and convert bytes into KB
            strFileSize = df.format((double) size) + " KB";
        } catch (Exception e) {
            Log.e("Acme", "getFileSizeMegaBytes Exception " + e);
        }
        return strFileSize;
    }

    public void getMediaRecorderReady() {
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        mediaRecorder.setOutputFile(mAudioRecordPath);
    }

    /**
     * From Android 10 (Q) only RECORD_AUDIO is checked; below that, storage write is required as
     * well. mContext must already be set by onCreateView.
     */
    public boolean checkPermissionAudio() {
        int result1 = ContextCompat.checkSelfPermission(mContext, WRITE_EXTERNAL_STORAGE);
        int result2 = ContextCompat.checkSelfPermission(mContext, RECORD_AUDIO);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            return result2 == PackageManager.PERMISSION_GRANTED;
        else
            return result1 == PackageManager.PERMISSION_GRANTED && result2 == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * EasyPermissions calls this again once every permission for request code 11 is granted. With
     * everything granted it requests nothing, so recording begins only on the next tap.
     */
    @AfterPermissionGranted(PERMISSION_AUDIO_REQUEST_CODE)
    private void requestPermissionAudio() {
        String[] perms;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            perms = new String[]{RECORD_AUDIO};
        else
            perms = new String[]{RECORD_AUDIO, WRITE_EXTERNAL_STORAGE};

        if (!EasyPermissions.hasPermissions(mContext, perms))
            EasyPermissions.requestPermissions(this, getString(R.string.permission_alert_audio), PERMISSION_AUDIO_REQUEST_CODE, perms);
    }

    /**
     * Resets the tick counters for a new clip. The timer runs for Long.MAX_VALUE ms with a 1000 ms
     * interval, so in practice it ends only when cancelled.
     */
    public void startTimer() {
        second = -1;
        totalSecond = -1;
        countDownTimer = new CountDownTimerWithPause(Long.MAX_VALUE, 1000, true) {
            @Override
            public void onTick(long millisUntilFinished) {
                second++;
                totalSecond++;
                // tvTimer is null once the views are unbound; a late tick then only updates the
                // counters.
                if (tvTimer != null)
                    tvTimer.setText(recorderTime());
            }

            @Override
            public void onFinish() {
            }
        }.create();
    }

    public String recorderTime() {
        // Rolls over one step per call. For example, the 61st tick makes second 60, which becomes
        // minute 1 and second 0, giving "00:01:00".
        if (second == 60) {
            minute++;
            second = 0;
        }
        if (minute == 60) {
            hour++;
            minute = 0;
        }
        return String.format("%02d:%02d:%02d", hour, minute, second);
    }

    public void attachDialog(int type) {
    }

    /**
     * Implemented by the host activity when isActivity is true; it receives the one-item clip
     * list.
     */
    public interface OnDialogAudioListener {
        void onDialogAudio(List<Addfiles> threadImages);
    }

}
