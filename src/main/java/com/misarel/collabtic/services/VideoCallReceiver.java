/*
 * Handles the buttons on the call notifications by branching on the intent's action. The stop
 * action only cancels the ongoing-call notification and sends ACTION_FINISH as a local broadcast.
 * Every other action first stops RingtonePlayingService and cancels the incoming-call
 * notification. It then either opens VideoChatActivity with the call's extras or hands a
 * CALL_DECLINED report to VideoCallService.
 */
package com.misarel.collabtic.services;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.misarel.collabtic.constants.CallConstants;
import com.misarel.collabtic.vonage.VideoChatActivity;

/**
 * The call notifications' buttons: CallAnswer opens the call screen joined, CallDecline reports
 * the call declined, StopVideoCall (the ongoing-call notification) leaves the open call.
 */
public class VideoCallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Returns early, so ending an open call never touches the ringtone service or the
        // incoming-call notification.
        if (CallConstants.StopVideoCall.equals(action)) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(CallConstants.videoNotificationId);
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(MyFirebaseMessagingService.ACTION_FINISH));
            return;
        }
        // Runs for every other action, unknown ones included, so the ring stops even when neither
        // branch below matches.
        context.stopService(new Intent(context, RingtonePlayingService.class));
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(CallConstants.callNotificationId);
        if (CallConstants.CallAnswer.equals(action)) {
            Intent call = new Intent(context, VideoChatActivity.class);
            // Extras are copied before the flags below, so those flags override any same-named
            // extras the notification carried.
            if (intent.getExtras() != null) call.putExtras(intent.getExtras());
            call.putExtra("KEY_REOPEN_CALL", false);
            call.putExtra("KEY_CALL_TYPE", true);
            call.putExtra("KEY_CALL_ATTEND", true);
            call.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(call);
        } else if (CallConstants.CallDecline.equals(action)) {
            VideoCallService.updateStatus(context, intent, VideoCallService.CALL_DECLINED);
        }
    }
}
