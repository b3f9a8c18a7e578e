/*
 * Ends a screen share when a matching broadcast arrives: every branch removes the share
 * notification and sends a stop request to MyScreenShareService, and only the StopShare action
 * also reopens the call screen. That screen gets its call details from static fields on
 * ScreenSharingFragment. Any exception while handling is caught and logged, so the receiver itself
 * does not crash.
 */
package com.opentok.accelerator.core.screensharing;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.opentok.accelerator.Constants;

public class VideoShareReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("ScreenShare","VideoShareReceiver onReceive");
        try {
            // The action is compared ignoring case; a null action throws here and ends up in the
            // catch below, so nothing is cancelled or stopped.
            if (intent.getAction().equalsIgnoreCase(Constants.StopShare)) {
                Log.d("ScreenShare","VideoShareReceiver StopShare");
                cancelNotification(context);
                stopScreenShare(context, false);
                callVideoScreen(context);
            } else if (intent.getAction().equalsIgnoreCase(Constants.LeaveCall)) {
                Log.d("ScreenShare","VideoShareReceiver LeaveCall");
                cancelNotification(context);
                stopScreenShare(context, true);
            } else {
                Log.d("ScreenShare","VideoShareReceiver else ");
                cancelNotification(context);
                stopScreenShare(context, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ScreenShare","VideoShareReceiver Exception "+ e);
        }
    }

    private void cancelNotification(Context mContext) {
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Only the notification posted under this shared id is removed.
        notificationManager.cancel(Constants.shareNotificationId);
        Log.d("ScreenShare","VideoShareReceiver cancel notification");
    }

    private void stopScreenShare(Context mContext, boolean isCallLeave) {
        Log.d("ScreenShare","stopScreenShare");
        Intent stopSelf = new Intent(mContext, MyScreenShareService.class);
        // The flag only picks the action string the service receives: true means leave the call,
        // false means stop sharing but stay in the call.
        if (isCallLeave)
            stopSelf.setAction("com.opentok.accelerator.core.screensharing.ScreenShareService.LEAVE_CALL_API");
        else
            stopSelf.setAction("com.opentok.accelerator.core.screensharing.ScreenShareService.ACTION_STOP");
        // From API 26 a background start must use startForegroundService, and the started service
        // must then call startForeground soon or the system stops it.
        if (Build.VERSION.SDK_INT >= 26)
            mContext.startForegroundService(stopSelf);
        else
            mContext.startService(stopSelf);
        Log.d("ScreenShare","stopScreenShare stopService");
    }

    private void callVideoScreen(Context c) {
        try {
            // If the fragment never set these static fields, they are null and are passed on as
            // null extras.
            String mSessionId= ScreenSharingFragment.mSessionIdReceived;
            String mToken= ScreenSharingFragment.mTokenReceived;
            String groupIcon= ScreenSharingFragment.mGroupIconUrl;
            String calstreamId= ScreenSharingFragment.callStreamId;
            int callerType= ScreenSharingFragment.callerType;
            String groupName= ScreenSharingFragment.mGroupName;
            // The activity is looked up by name at runtime; if it is absent, the exception is
            // logged and no screen opens.
            Intent intent = new Intent(c, Class.forName("com.misarel.collabtic.vonage.VideoChatActivity"));
            // NEW_TASK is required to start an activity from a receiver context, and CLEAR_TASK
            // replaces any existing task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("KEY_REOPEN_CALL", true);
            intent.putExtra("KEY_CALL_TYPE", true);
            intent.putExtra("KEY_CALL_ATTEND", true);
            intent.putExtra("KEY_SESSION_ID", mSessionId);
            intent.putExtra("KEY_TOKEN", mToken);
            // Appending an empty string turns a null stream id into the text "null".
            intent.putExtra("KEY_CALLSTREAM_ID", calstreamId + "");
            intent.putExtra("KEY_CALLER_TYPE", callerType);
            intent.putExtra("EXTRA_GROUP_ICON", groupIcon);
            intent.putExtra("EXTRA_GROUP_NAME", groupName);

            c.startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            Log.e("ScreenShare","callVideoScreen ClassNotFoundException "+ e);
        }
    }
}
