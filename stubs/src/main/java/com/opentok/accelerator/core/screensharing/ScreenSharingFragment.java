// Stands in for the OpenTok accelerator's ScreenSharingFragment: keeps the call the screen is shared from, so the share notification can reopen it (nothing is captured without the video service).
package com.opentok.accelerator.core.screensharing;

import androidx.fragment.app.Fragment;

public class ScreenSharingFragment extends Fragment {
    public static String mSessionIdReceived, mTokenReceived, mGroupIconUrl, callStreamId, mGroupName;
    public static int callerType;
}
