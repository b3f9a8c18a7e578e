/*
 * Runs one group video call from ringing to hang-up. openCall reads the call ids and group details
 * from the intent and picks one of four paths: reopen, outgoing (startCall fetches a session, then
 * rings the group), already answered, or a ringing screen that waits for Answer or Decline. Every
 * path that joins goes through showCall, which connects an OTWrapper once a session and token are
 * known. connect's listener publishes local media and adds the remote view with its annotation
 * layer. Status changes go to VideoCallService with callExtras; the leave dialog, Back, the finish
 * broadcast and the minimize notification all end or resume the same call.
 */
package com.misarel.collabtic.vonage;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.misarel.collabtic.R;
import com.misarel.collabtic.constants.CallConstants;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.root.CollabticApplication;
import com.misarel.collabtic.services.MyFirebaseMessagingService;
import com.misarel.collabtic.services.RingtonePlayingService;
import com.misarel.collabtic.services.VideoCallReceiver;
import com.misarel.collabtic.services.VideoCallService;
import com.misarel.collabtic.utility.DeviceUtil;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Medium;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;
import com.opentok.accelerator.annotation.AnnotationsToolbar;
import com.opentok.accelerator.annotation.AnnotationsView;
import com.opentok.accelerator.core.listeners.BasicListener;
import com.opentok.accelerator.core.utils.MediaType;
import com.opentok.accelerator.core.utils.OTConfig;
import com.opentok.accelerator.core.utils.PreviewConfig;
import com.opentok.accelerator.core.wrapper.OTWrapper;
import com.opentok.accelerator.core.screensharing.MyScreenShareService;
import com.opentok.accelerator.core.screensharing.ScreenSharingFragment;

import org.json.JSONObject;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The video call screen of a chat group. KEY_CALLER_TYPE 1 starts a call (forum/ManageTokBoxsession,
 * then forumnewversion/sendPushtoMobile rings the group); 2 is an incoming call, shown ringing until
 * answered or declined unless KEY_CALL_ATTEND says it was answered already; KEY_REOPEN_CALL returns
 * to the call in progress. Each change is reported through VideoCallService. The call joins the
 * server's session through the OpenTok accelerator (AppConfig.otConfig with the session and token),
 * publishes this side, shows the other side in the subscriber view with annotations on it (its avatar while its
 * video is off). Camera off stops sending this side's video and hides its preview; Camera on brings both back.
 */
public class VideoChatActivity extends AppCompatActivity {
    /** Read by MyFirebaseMessagingService: true while this screen is open. */
    public static boolean userInVideoCall = false;

    @Inject
    IAPIServiceInterface iapiServiceInterface;

    /**
     * When checked, mutes the voice-call stream, which is the other side's audio on this device.
     */
    ToggleButton toggleAudioSubscriber;
    /**
     * Group icon shown in the remote area whenever no remote video is visible.
     */
    ImageView ivThumbnailSub;
    RelativeLayout rlSubscriberStream;
    RelativeLayout rlControls;
    RelativeLayout rlScreenShareContainer;
    ImageView ivSwapCamera;
    /**
     * When checked, mutes this device's microphone.
     */
    ToggleButton toggleAudio;
    /**
     * When checked, stops sending this side's video and swaps its preview for the profile avatar.
     */
    ToggleButton toggleVideo;
    ImageView ivScreenSharing;
    ImageView ivCancel;
    AnnotationsToolbar annotationsToolbar;
    LinearLayout llMenu;
    ImageView ivMinimize;
    ImageView ivAnnotationMenu;
    ImageView ivAddUser;
    ImageView ivMenu;
    LinearLayout llDialog;
    RelativeLayout rlRejoin;
    RelativeLayout rlExit;
    RelativeLayout rlEnd;
    ImageView ivGroupIcon;
    MyTextView_Roboto_Regular tvInfo1;
    MyTextView_Roboto_Regular tvInfo2;
    MyTextView_Roboto_Regular tvInfo3;
    RelativeLayout rlPublisher;
    ImageView ivFullScreen;
    ImageView ivFullScreenExit;
    ImageView ivPublisherThumb;
    MyTextView_Roboto_Regular tvPublisher;
    /**
     * When checked, hides the local preview container.
     */
    ToggleButton tbPublisher;
    View viewPublisher;
    RelativeLayout rlIncomingView;
    ImageView ivGroupType;
    MyTextView_Roboto_Medium tvGroupName;
    ImageView ivDecline;
    ImageView ivAnswer;

    private Unbinder unbinder;
    /**
     * Call identity filled by openCall; for outgoing calls the session response replaces it.
     * callExtras builds the status payload from these fields.
     */
    private String mUserId, mDomainId, mSessionId, mToken, mCallStreamId, mGroupIcon, mGroupName, mGroupMembers;
    /**
     * mCallerType 1 is the caller; any other value is treated as the callee, and it defaults to 2.
     */
    private int mGroupId, mChatType, mCallerType;
    /**
     * True from showCall until leaveCall; it decides whether leaving reports a status and whether
     * Back shows the leave dialog.
     */
    private boolean bInCall;
    /**
     * Created at most once per screen by connect; showCall checks it for null so repeated opens do
     * not connect twice.
     */
    private OTWrapper otWrapper;

    private final BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Status 0 closes the screen without reporting any status for this call.
            leaveCall(0);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 27 and up this lets an incoming call appear over the lock screen and wake the
        // display.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
        }
        setContentView(R.layout.activity_video_chat);
        // Binding must come before listeners and openCall, which both use the bound views.
        unbinder = ButterKnife.bind(this);
        ((CollabticApplication) getApplication()).getComponent().inject(this);
        // Stays true until onDestroy clears it.
        userInVideoCall = true;
        mUserId = (String) UniversalPreferences.getInstance().get("_SharedUserId", "");
        mDomainId = (String) UniversalPreferences.getInstance().get("_SharedPref_domainId", "");
        // Registered here and unregistered in onDestroy, so a finish broadcast reaches the screen
        // for its whole life.
        LocalBroadcastManager.getInstance(this).registerReceiver(finishReceiver, new IntentFilter(MyFirebaseMessagingService.ACTION_FINISH));
        listeners();
        openCall(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the call now shown, e.g. after
        // the minimize notification reopens it.
        setIntent(intent);
        openCall(intent);
    }

    private void openCall(Intent intent) {
        mSessionId = intent.getStringExtra("KEY_SESSION_ID");
        mToken = intent.getStringExtra("KEY_TOKEN");
        mCallStreamId = intent.getStringExtra("KEY_CALLSTREAM_ID");
        // Group id and chat type default to their current values, so an intent that omits them
        // keeps the previous call's. Session, token and stream id are overwritten even when
        // absent.
        mGroupId = intent.getIntExtra("KEY_GROUP_ID", mGroupId);
        mChatType = intent.getIntExtra("KEY_CHAT_TYPE", mChatType);
        mCallerType = intent.getIntExtra("KEY_CALLER_TYPE", 2);
        mGroupIcon = intent.getStringExtra("EXTRA_GROUP_ICON");
        mGroupName = intent.getStringExtra("EXTRA_GROUP_NAME");
        mGroupMembers = intent.getStringExtra("KEY_GROUP_MEMBERS");
        tvGroupName.setText(mGroupName);
        tvPublisher.setText((String) UniversalPreferences.getInstance().get("SharedPref_UserName", ""));
        if (!DeviceUtil.isEmptyString(mGroupIcon)) {
            Glide.with(this).load(mGroupIcon).apply(new RequestOptions().circleCrop()).into(ivThumbnailSub);
            Glide.with(this).load(mGroupIcon).apply(new RequestOptions().circleCrop()).into(ivGroupIcon);
            Glide.with(this).load(mGroupIcon).apply(new RequestOptions().circleCrop()).into(ivGroupType);
        }
        String profileUrl = (String) UniversalPreferences.getInstance().get("SharedPref_ProfileUrl", "");
        if (!DeviceUtil.isEmptyString(profileUrl)) {
            Glide.with(this).load(profileUrl).apply(new RequestOptions().circleCrop()).into(ivPublisherThumb);
        }
        // A reopen is checked first, so even for the caller the call is not started a second time.
        if (intent.getBooleanExtra("KEY_REOPEN_CALL", false)) {
            showCall();
        } else if (mCallerType == 1) {
            startCall();
        } else if (intent.getBooleanExtra("KEY_CALL_ATTEND", false)) {
            answerCall();
        } else {
            // Ringing state: only the incoming view shows until Answer or Decline.
            rlIncomingView.setVisibility(View.VISIBLE);
            rlControls.setVisibility(View.GONE);
        }
    }

    private void listeners() {
        ivAnswer.setOnClickListener(v -> answerCall());
        ivDecline.setOnClickListener(v -> {
            stopRinging();
            // Declining reports CALL_DECLINED directly and closes; leaveCall would report nothing
            // here because bInCall is still false.
            VideoCallService.updateStatus(this, callExtras(), VideoCallService.CALL_DECLINED);
            finish();
        });
        ivCancel.setOnClickListener(v -> showLeaveDialog());
        // Rejoin only hides the leave dialog; the call never stopped.
        rlRejoin.setOnClickListener(v -> llDialog.setVisibility(View.GONE));
        rlExit.setOnClickListener(v -> leaveCall(VideoCallService.CALL_ENDED));
        rlEnd.setOnClickListener(v -> leaveCall(VideoCallService.CALL_ENDED));
        ivMenu.setOnClickListener(v -> llMenu.setVisibility(llMenu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        ivAnnotationMenu.setOnClickListener(v -> annotationsToolbar.setVisibility(annotationsToolbar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        // Add user sends the incoming-call push again for the current stream id.
        ivAddUser.setOnClickListener(v -> ringGroup());
        ivMinimize.setOnClickListener(v -> minimize());
        ivScreenSharing.setOnClickListener(v -> shareScreen());
        ivSwapCamera.setOnClickListener(v -> {
            if (otWrapper != null) otWrapper.cycleCamera();
        });
        ivFullScreen.setOnClickListener(v -> setFullScreen(true));
        ivFullScreenExit.setOnClickListener(v -> setFullScreen(false));
        // setMicrophoneMute affects the whole device, which is why onDestroy undoes it.
        toggleAudio.setOnCheckedChangeListener((b, checked) -> ((AudioManager) getSystemService(AUDIO_SERVICE)).setMicrophoneMute(checked));
        toggleAudioSubscriber.setOnCheckedChangeListener((b, checked) -> ((AudioManager) getSystemService(AUDIO_SERVICE))
                .adjustStreamVolume(AudioManager.STREAM_VOICE_CALL, checked ? AudioManager.ADJUST_MUTE : AudioManager.ADJUST_UNMUTE, 0));
        toggleVideo.setOnCheckedChangeListener((b, checked) -> {
            viewPublisher.setVisibility(checked ? View.GONE : View.VISIBLE);
            ivPublisherThumb.setVisibility(checked ? View.VISIBLE : View.GONE);
            // Before connect there is no wrapper, so the toggle then only changes the views.
            if (otWrapper != null) otWrapper.enableLocalMedia(MediaType.VIDEO, !checked);
        });
        tbPublisher.setOnCheckedChangeListener((b, checked) -> rlPublisher.setVisibility(checked ? View.GONE : View.VISIBLE));
    }

    private Intent callExtras() {
        // Token, icon and name are not in this payload; minimize adds them when it builds the
        // reopen intent.
        return new Intent().putExtra("KEY_SESSION_ID", mSessionId).putExtra("KEY_CALLSTREAM_ID", mCallStreamId)
                .putExtra("KEY_GROUP_ID", mGroupId).putExtra("KEY_CHAT_TYPE", mChatType).putExtra("KEY_CALLER_TYPE", mCallerType);
    }

    /** Asks the server for the group's call session, then reports the call started and rings the group. */
    private void startCall() {
        // The progress dialog is closed in both callbacks.
        CollabticApplication.showProgress(this);
        iapiServiceInterface.manageTokBoxSession("dG9wZml4MTIz", mUserId, mDomainId, 10, 0, "1", Build.MODEL, mGroupId, mChatType,
                (String) UniversalPreferences.getInstance().get("SharedPref_VonageApiKey", ""), mGroupMembers, mGroupName, mGroupIcon)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        CollabticApplication.closeProgress();
                        try {
                            JSONObject json = new JSONObject(response.body().string());
                            // Accepts the ids either inside a "data" object or at the top level of
                            // the response.
                            JSONObject data = json.optJSONObject("data") != null ? json.optJSONObject("data") : json;
                            mSessionId = data.optString("sessionId");
                            mToken = data.optString("tokenValue");
                            mCallStreamId = data.optString("callStreamId");
                            // The ids are stored before callExtras is built, so the CALL_STARTED
                            // report carries the new session and stream id.
                            VideoCallService.updateStatus(VideoChatActivity.this, callExtras(), VideoCallService.CALL_STARTED);
                            ringGroup();
                            showCall();
                        } catch (Exception e) {
                            Log.e("Collabtic", "manageTokBoxSession Exception " + e);
                            Toast.makeText(VideoChatActivity.this, "The call could not be started.", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        CollabticApplication.closeProgress();
                        Toast.makeText(VideoChatActivity.this, "Server not responding.", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
    }

    /** Sends the incoming-call push for this call to the group's members. */
    private void ringGroup() {
        // The response is ignored and a failure is only logged, so the call goes on either way.
        iapiServiceInterface.sendPushtoMobile("dG9wZml4MTIz", mUserId, mDomainId, mCallStreamId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("Collabtic", "sendPushtoMobile failure " + t);
            }
        });
    }

    private void answerCall() {
        // Stops the ringtone service and removes the incoming-call notification before the call UI
        // appears.
        stopRinging();
        VideoCallService.updateStatus(this, callExtras(), VideoCallService.CALL_ANSWERED);
        showCall();
    }

    private void stopRinging() {
        stopService(new Intent(this, RingtonePlayingService.class));
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(CallConstants.callNotificationId);
    }

    private void showCall() {
        bInCall = true;
        rlIncomingView.setVisibility(View.GONE);
        llDialog.setVisibility(View.GONE);
        rlControls.setVisibility(View.VISIBLE);
        rlSubscriberStream.setVisibility(View.VISIBLE);
        rlPublisher.setVisibility(View.VISIBLE);
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(CallConstants.videoNotificationId);
        // Connects only once, and only with both a session and a token; without them the call UI
        // shows but nothing joins.
        if (otWrapper == null && !DeviceUtil.isEmptyString(mSessionId) && !DeviceUtil.isEmptyString(mToken)) connect();
    }

    /** Joins the call's session, publishes once connected, and shows the other side when it joins. */
    private void connect() {
        OTConfig config = AppConfig.INSTANCE.getOtConfig();
        String apiKey = (String) UniversalPreferences.getInstance().get("SharedPref_VonageApiKey", "");
        // Keeps the subscribe-only, application id and video settings from AppConfig but swaps in
        // this call's API key, session and token.
        otWrapper = new OTWrapper(this, new OTConfig(apiKey, mSessionId, mToken,
                config.getSubscribeOnly(), config.getApplicationId(), config.getEnableVideo()));
        otWrapper.addBasicListener(new BasicListener<OTWrapper>() {
            @Override
            public void onConnected(OTWrapper wrapper, int participantsCount, String connId, String data) {
                // Publishing waits until the session connects.
                wrapper.startPublishingMedia(new PreviewConfig.PreviewConfigBuilder()
                        .name((String) UniversalPreferences.getInstance().get("SharedPref_UserName", "")).build(), false);
            }

            @Override
            public void onPreviewViewReady(OTWrapper wrapper, View localView) {
                // Index 1 puts the preview above the container's first child.
                rlPublisher.addView(localView, 1);
            }

            @Override
            public void onRemoteViewReady(OTWrapper wrapper, View remoteView, String remoteId, String data) {
                ivThumbnailSub.setVisibility(View.GONE);
                AnnotationsView annotationsView = new AnnotationsView(VideoChatActivity.this, wrapper.getSession(), apiKey,
                        wrapper.getRemoteConnId(remoteId));
                annotationsView.attachToolbar(annotationsToolbar);
                // Both views carry remoteId as their tag, so onRemoteViewDestroyed can find and
                // remove the pair.
                remoteView.setTag(remoteId);
                annotationsView.setTag(remoteId);
                // The video goes at index 0 and the annotation layer at index 1, directly above
                // it.
                rlSubscriberStream.addView(remoteView, 0);
                rlSubscriberStream.addView(annotationsView, 1);
            }

            @Override
            public void onRemoteViewDestroyed(OTWrapper wrapper, String remoteId) {
                // Walks backwards so that removing a child does not shift the children still to be
                // checked.
                for (int i = rlSubscriberStream.getChildCount() - 1; i >= 0; i--)
                    if (remoteId.equals(rlSubscriberStream.getChildAt(i).getTag())) rlSubscriberStream.removeViewAt(i);
                // The code treats two remaining children as no remote stream, so the group icon
                // comes back.
                if (rlSubscriberStream.getChildCount() == 2) ivThumbnailSub.setVisibility(View.VISIBLE);
            }

            @Override
            public void onRemoteVideoChanged(OTWrapper wrapper, String remoteId, String reason, boolean videoActive, boolean subscribed) {
                // Shows the group icon while the other side's video is off.
                ivThumbnailSub.setVisibility(videoActive ? View.GONE : View.VISIBLE);
            }
        });
        otWrapper.connect();
    }

    private void showLeaveDialog() {
        tvInfo1.setText(mGroupName);
        tvInfo2.setText("Leave this call?");
        // Only the caller gets the End option and its note.
        tvInfo3.setText(mCallerType == 1 ? "End ends the call for everyone." : "");
        rlEnd.setVisibility(mCallerType == 1 ? View.VISIBLE : View.GONE);
        llDialog.setVisibility(View.VISIBLE);
    }

    /** Closes the screen; a status above 0 is reported for this call first. */
    private void leaveCall(int status) {
        // Reported only for a joined call with a status above 0. E.g. Exit or End sends
        // CALL_ENDED, while the finish broadcast passes 0 and reports nothing.
        if (status > 0 && bInCall) VideoCallService.updateStatus(this, callExtras(), status);
        bInCall = false;
        if (otWrapper != null) otWrapper.disconnect();
        // Stops screen sharing only when the active share belongs to this call's stream id.
        if (ScreenSharingFragment.callStreamId != null && ScreenSharingFragment.callStreamId.equals(mCallStreamId)) {
            startService(new Intent(this, MyScreenShareService.class).setAction(MyScreenShareService.LEAVE_CALL_API));
        }
        finish();
    }

    private void setFullScreen(boolean full) {
        rlControls.setVisibility(full ? View.GONE : View.VISIBLE);
        rlPublisher.setVisibility(full ? View.GONE : View.VISIBLE);
        ivFullScreen.setVisibility(full ? View.GONE : View.VISIBLE);
        ivFullScreenExit.setVisibility(full ? View.VISIBLE : View.GONE);
    }

    /** Starts sharing: the share service's notification leads back here (VideoShareReceiver). */
    private void shareScreen() {
        // The share service reads the call details from ScreenSharingFragment's static fields, so
        // they are set before the service starts.
        ScreenSharingFragment.mSessionIdReceived = mSessionId;
        ScreenSharingFragment.mTokenReceived = mToken;
        ScreenSharingFragment.mGroupIconUrl = mGroupIcon;
        ScreenSharingFragment.callStreamId = mCallStreamId;
        ScreenSharingFragment.callerType = mCallerType;
        ScreenSharingFragment.mGroupName = mGroupName;
        Intent share = new Intent(this, MyScreenShareService.class);
        // On API 26 and up the service is started as a foreground service.
        if (Build.VERSION.SDK_INT >= 26) startForegroundService(share);
        else startService(share);
        // Moves the call screen's task to the background while sharing runs.
        moveTaskToBack(true);
    }

    /** Leaves the call running behind an ongoing notification that reopens it or leaves it. */
    private void minimize() {
        String channelId = getString(R.string.default_notification_channel_id2);
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notification channels exist only from API 26; creating an existing channel again
            // does not duplicate it.
            manager.createNotificationChannel(new NotificationChannel(channelId, "Collabtic Video Call", NotificationManager.IMPORTANCE_HIGH));
        }
        // FLAG_UPDATE_CURRENT replaces the extras of a matching PendingIntent, so reposting for
        // another call carries that call's details.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        // KEY_REOPEN_CALL sends openCall straight to showCall; the token is added because
        // callExtras omits it.
        Intent reopen = callExtras().setClass(this, VideoChatActivity.class).putExtra("KEY_REOPEN_CALL", true)
                .putExtra("KEY_TOKEN", mToken).putExtra("EXTRA_GROUP_ICON", mGroupIcon).putExtra("EXTRA_GROUP_NAME", mGroupName);
        // The stream id in the data URI makes the leave intent distinct for each call, since
        // extras are ignored when PendingIntents are matched.
        Intent leave = new Intent(this, VideoCallReceiver.class).setAction(CallConstants.StopVideoCall).setData(Uri.parse("content://" + mCallStreamId));
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.push_icon)
                .setContentTitle(mGroupName)
                .setContentText("Video call in progress")
                .setOngoing(true)
                .setContentIntent(PendingIntent.getActivity(this, 3, reopen, flags))
                .addAction(0, "Leave", PendingIntent.getBroadcast(this, 3, leave, flags));
        // Posted under the same id that showCall and onDestroy cancel.
        manager.notify(CallConstants.videoNotificationId, builder.build());
        moveTaskToBack(true);
    }

    @Override
    public void onBackPressed() {
        // During a call, Back asks before leaving instead of closing the screen.
        if (bInCall) showLeaveDialog();
        else super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Clears the flag that MyFirebaseMessagingService reads.
        userInVideoCall = false;
        LocalBroadcastManager.getInstance(this).unregisterReceiver(finishReceiver);
        // Undoes this screen's device-wide mutes so they do not outlast the call.
        if (toggleAudio.isChecked()) ((AudioManager) getSystemService(AUDIO_SERVICE)).setMicrophoneMute(false);
        if (toggleAudioSubscriber.isChecked()) ((AudioManager) getSystemService(AUDIO_SERVICE))
                .adjustStreamVolume(AudioManager.STREAM_VOICE_CALL, AudioManager.ADJUST_UNMUTE, 0);
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(CallConstants.videoNotificationId);
        if (unbinder != null) unbinder.unbind();
        super.onDestroy();
    }
}
