// Stands in for the OpenTok accelerator's Constants: the screen-share notification's actions and id.
package com.opentok.accelerator;

public final class Constants {
    public static final String StopShare = "com.opentok.accelerator.StopShare";
    public static final String LeaveCall = "com.opentok.accelerator.LeaveCall";
    public static final int shareNotificationId = 2101;

    private Constants() {
    }
}
