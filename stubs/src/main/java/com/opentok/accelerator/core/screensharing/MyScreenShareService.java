// Stands in for the OpenTok accelerator's screen-share service: runs in the foreground while sharing and stops on ACTION_STOP or LEAVE_CALL_API (no screen is captured without the video service).
package com.opentok.accelerator.core.screensharing;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.opentok.accelerator.Constants;

public class MyScreenShareService extends Service {
    public static final String ACTION_STOP = "com.opentok.accelerator.core.screensharing.ScreenShareService.ACTION_STOP";
    public static final String LEAVE_CALL_API = "com.opentok.accelerator.core.screensharing.ScreenShareService.LEAVE_CALL_API";
    private static final String CHANNEL = "screen_share";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Notification.Builder builder = new Notification.Builder(this).setSmallIcon(android.R.drawable.ic_menu_share).setContentTitle("Screen sharing");
        if (Build.VERSION.SDK_INT >= 26) {
            getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(CHANNEL, "Screen sharing", NotificationManager.IMPORTANCE_LOW));
            builder.setChannelId(CHANNEL);
        }
        startForeground(Constants.shareNotificationId, builder.build());
        String action = intent == null ? null : intent.getAction();
        if (ACTION_STOP.equals(action) || LEAVE_CALL_API.equals(action)) {
            stopForeground(true);
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
