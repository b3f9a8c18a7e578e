/*
 * One Ringtone is kept in a field between start commands. The first start plays the default
 * ringtone, and further starts do nothing while it is held; onDestroy stops it and clears the
 * field. The service cannot be bound.
 */
package com.misarel.collabtic.services;

import android.app.Service;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.IBinder;

/**
 * Plays the phone's ringtone, looping, while an incoming call rings; stopService ends it.
 */
public class RingtonePlayingService extends Service {
    private Ringtone ringtone;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The null check makes repeated starts harmless: a second start neither restarts the
        // ringtone nor layers a second one over it.
        if (ringtone == null) {
            // getRingtone returns null when no ringtone can be found, so the guard below skips
            // playback instead of throwing.
            ringtone = RingtoneManager.getRingtone(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
            if (ringtone != null) {
                // setLooping exists only from API 28, so on older versions the ringtone plays
                // once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) ringtone.setLooping(true);
                ringtone.play();
            }
        }
        // Not sticky: if the system kills the service, it is not recreated, so the ringtone stays
        // off.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (ringtone != null) ringtone.stop();
        ringtone = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
