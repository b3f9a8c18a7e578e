/*
 * Reports call states to the server from a started service and turns an unanswered ring into a
 * missed call. ACTION_START stores the ringing intent, arms missedCall on a main-looper handler
 * and reports CALL_RINGING. ACTION_STATUS, as built by updateStatus, disarms the timeout and
 * reports the requested status. Two fields are shared: ringingCall, the call still waiting, and
 * pending, the reports in flight. The service stops itself only when both are clear, which is
 * checked after every server reply and on starts with no known action.
 */
package com.misarel.collabtic.services;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.misarel.collabtic.constants.CallConstants;
import com.misarel.collabtic.network.ApiModuleService;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.utility.DeviceUtil;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reports a call's state to the server (forum/UpdateTokBoxCallStatus). ACTION_START tells it an
 * incoming call is ringing here; when nobody answers or declines within RING_TIMEOUT the ring is
 * stopped and the call reported missed. ACTION_STATUS reports KEY_CALL_STATUS for the call in the
 * extras and ends the ringing wait.
 */
public class VideoCallService extends Service {
    public static final String ACTION_START = "com.misarel.collabtic.services.VideoCallService.ACTION_START";
    public static final String ACTION_STATUS = "com.misarel.collabtic.services.VideoCallService.ACTION_STATUS";
    public static final String KEY_CALL_STATUS = "KEY_CALL_STATUS";
    /** Call states as the chat list shows them: 3 declined, 4 video call, 5 missed, any other ended. */
    public static final int CALL_RINGING = 1, CALL_ANSWERED = 2, CALL_DECLINED = 3, CALL_STARTED = 4, CALL_MISSED = 5, CALL_ENDED = 6;
    private static final long RING_TIMEOUT = 45000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Intent ringingCall;
    /**
     * Incremented for each report and decremented in both callbacks, so a failed request still
     * brings it back to zero.
     */
    private int pending;

    /**
     * Fires RING_TIMEOUT (45 s) after the latest ACTION_START. It stops the ring and clears the
     * notification itself because no button was pressed. The null check makes it a no-op once a
     * status has already cleared the ring.
     */
    private final Runnable missedCall = () -> {
        if (ringingCall != null) {
            stopService(new Intent(this, RingtonePlayingService.class));
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(CallConstants.callNotificationId);
            report(ringingCall, CALL_MISSED);
            ringingCall = null;
        }
    };

    /** Starts this service to report status for the call the extras of call describe. */
    public static void updateStatus(Context context, Intent call, int status) {
        Intent intent = new Intent(context, VideoCallService.class).setAction(ACTION_STATUS);
        if (call.getExtras() != null) intent.putExtras(call.getExtras());
        intent.putExtra(KEY_CALL_STATUS, status);
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_START.equals(intent.getAction())) {
            // A later ACTION_START replaces the earlier call, and removing the callback first
            // restarts the full timeout instead of arming a second one.
            ringingCall = intent;
            handler.removeCallbacks(missedCall);
            handler.postDelayed(missedCall, RING_TIMEOUT);
            report(intent, CALL_RINGING);
        } else if (intent != null && ACTION_STATUS.equals(intent.getAction())) {
            handler.removeCallbacks(missedCall);
            ringingCall = null;
            // A status intent without KEY_CALL_STATUS is reported as CALL_ENDED.
            report(intent, intent.getIntExtra(KEY_CALL_STATUS, CALL_ENDED));
        } else {
            stopWhenIdle();
        }
        return START_NOT_STICKY;
    }

    private void report(Intent call, int status) {
        pending++;
        String userId = (String) UniversalPreferences.getInstance().get("_SharedUserId", "");
        String domainId = (String) UniversalPreferences.getInstance().get("_SharedPref_domainId", "");
        // Absent call extras are sent as null session and stream ids, 0 for group id and chat
        // type, and 2 for caller type.
        ApiModuleService.provideApiService().updateTokBoxCallStatus("dG9wZml4MTIz", userId, domainId,
                DeviceUtil.getDeviceId(this), "android", Build.MODEL, status,
                DeviceUtil.getCurrentVersionName(this), DeviceUtil.getCurrentVersionCode(this),
                call.getStringExtra("KEY_SESSION_ID"), call.getStringExtra("KEY_CALLSTREAM_ID"),
                call.getIntExtra("KEY_GROUP_ID", 0), call.getIntExtra("KEY_CHAT_TYPE", 0),
                call.getIntExtra("KEY_CALLER_TYPE", 2)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> c, Response<ResponseBody> response) {
                pending--;
                stopWhenIdle();
            }

            @Override
            public void onFailure(Call<ResponseBody> c, Throwable t) {
                Log.e("Collabtic", "VideoCallService updateTokBoxCallStatus failure " + t);
                pending--;
                stopWhenIdle();
            }
        });
    }

    private void stopWhenIdle() {
        // Waiting for ringingCall matters: stopping earlier would run onDestroy and cancel the
        // pending missed-call timeout.
        if (pending <= 0 && ringingCall == null) stopSelf();
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(missedCall);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
