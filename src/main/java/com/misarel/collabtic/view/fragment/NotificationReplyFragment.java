/*
 * A notification list fragment built wholly on NotificationBaseFragment. Its onViewCreated does
 * nothing beyond calling the superclass.
 */
package com.misarel.collabtic.view.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NotificationReplyFragment extends NotificationBaseFragment {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

}
