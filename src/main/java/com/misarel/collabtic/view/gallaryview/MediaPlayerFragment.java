/*
 * Plays one audio or video stream full screen in an ExoPlayer view. onCreate builds the view and
 * sets the title from the extras. onStart creates a player and starts the "StreamUrl" stream, and
 * onStop releases it. The player therefore exists only while the screen is visible, and coming
 * back to the screen builds a new player that starts from the beginning.
 */
package com.misarel.collabtic.view.gallaryview;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Full-screen player for one audio or video file. Reads "StreamUrl", "filetype" ("audio" or a
 * video mime type) and "EXTRA_TITLE" from the extras; playback starts at once and ends with the
 * screen.
 */
public class MediaPlayerFragment extends AppCompatActivity {
    private PlayerView playerView;
    private SimpleExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is built in code instead of from a layout, with a black background behind the
        // picture.
        playerView = new PlayerView(this);
        playerView.setBackgroundColor(Color.BLACK);
        // Audio has no picture, so its controls stay on screen.
        if ("audio".equalsIgnoreCase(getIntent().getStringExtra("filetype"))) {
            playerView.setControllerHideOnTouch(false);
            // In PlayerView a timeout of 0 turns off auto-hide; the line above stops taps from
            // hiding the controller.
            playerView.setControllerShowTimeoutMs(0);
        }
        setContentView(playerView);
        // An empty or missing title leaves the activity's default title in place.
        String title = getIntent().getStringExtra("EXTRA_TITLE");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        String url = getIntent().getStringExtra("StreamUrl");
        if (TextUtils.isEmpty(url)) {
            // Without a URL there is nothing to play, so the screen closes; onStop then finds
            // player null and skips the release.
            finish();
            return;
        }
        player = new SimpleExoPlayer.Builder(this).build();
        playerView.setPlayer(player);
        player.setMediaItem(MediaItem.fromUri(url));
        player.prepare();
        player.setPlayWhenReady(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (player != null) {
            // Detaching the view before release keeps it from holding a released player, and
            // nulling the field lets the next onStart build a fresh one.
            playerView.setPlayer(null);
            player.release();
            player = null;
        }
    }
}
