/*
 * A notification list fragment that takes its layout, adapter and updateNotificationAdapter
 * unchanged from NotificationBaseFragment.
 */
package com.misarel.collabtic.view.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

// Chat
public class NotificationChatFragment extends NotificationBaseFragment {


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

}
