/*
 * Notification tab that adds a way to replace its inherited list contents all at once.
 */
package com.misarel.collabtic.view.fragment;

import android.os.Bundle;
import android.view.View;

import com.misarel.collabtic.model.response.DisplayNotificationMobile.Datainfo;

import java.util.List;

public class NotificationAllFragment extends NotificationBaseFragment
{
@Override
public void onViewCreated(View view, Bundle savedInstanceState)
{
    super.onViewCreated(view, savedInstanceState);
}

/**
 * Clears and refills the inherited list in place, then tells the inherited adapter that everything
 * changed. records must be non-null, or addAll throws.
 */
public void updateAdapterMethod(List<Datainfo> records)
{
    notificationDataList.clear();
    notificationDataList.addAll(records);
    notificationAllAdapter.notifyDataSetChanged();
}
}
