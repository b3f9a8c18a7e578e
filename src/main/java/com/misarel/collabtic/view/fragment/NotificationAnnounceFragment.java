/*
 * Subclass of NotificationBaseFragment whose only override calls the base onViewCreated, so all
 * its behavior is inherited.
 */
package com.misarel.collabtic.view.fragment;

import android.os.Bundle;
import android.view.View;

public class NotificationAnnounceFragment extends NotificationBaseFragment
{
@Override
public void onViewCreated(View view, Bundle savedInstanceState)
{
    super.onViewCreated(view, savedInstanceState);
}
}
