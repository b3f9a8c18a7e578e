/*
 * An activity that, on creation, only runs the standard setup and then shows the
 * activity_video_chat1 layout.
 */
package com.misarel.collabtic.vonage;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.misarel.collabtic.R;

public class VideoChatActivity1 extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_chat1);
    }
}
