/*
 * Acts only on broadcasts whose action equals Constants.NotificationReceiver. It cancels the
 * notification with the id given in KEY_NOTIFY_ID (0 when that extra is absent), then starts
 * MainActivity carrying every extra the broadcast held.
 */
package com.misarel.collabtic.services;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.misarel.collabtic.constants.Constants;
import com.misarel.collabtic.view.activity.MainActivity;

/**
 * A tapped chat notification: removes it and opens the app with the notification's extras
 * ("viewpager_position" picks the tab, -1 none).
 */
public class NotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Constants.NotificationReceiver.equals(intent.getAction())) return;
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(intent.getIntExtra("KEY_NOTIFY_ID", 0));
        Intent open = new Intent(context, MainActivity.class);
        // getExtras() is null when the broadcast carries no extras, so the copy is skipped rather
        // than passing null on.
        if (intent.getExtras() != null) open.putExtras(intent.getExtras());
        // NEW_TASK is needed because a receiver's context is not an activity. CLEAR_TOP with
        // SINGLE_TOP reuses a running MainActivity instead of stacking a second copy.
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(open);
    }
}
