/*
 * Holds the call-related keys: plain string keys, four action names in fully qualified form, and
 * two numeric notification ids that are kept distinct, 101 and 103.
 */
package com.misarel.collabtic.constants;

public class CallConstants {
public static final String CallDisconnected="CallDisconnected";
public static final String AudioMute="AudioMute";
public static final String Message="Message";
    /**
     * These action names and both ids are non-final, so any code may reassign them and every later
     * reader sees the new value.
     */
    public static String ShareScreen = "com.misarel.collabtic.services.VideoCallReceiver.share";
    public static String CallAnswer = "com.misarel.collabtic.services.VideoCallReceiver.answer";
    public static String CallDecline = "com.misarel.collabtic.services.VideoCallReceiver.decline";
    public static String StopVideoCall = "com.misarel.collabtic.services.VideoCallReceiver.stopVideo";
    public static int callNotificationId = 101;
    public static int videoNotificationId = 103;
    public static final String UserName = "UserName";
    public static final String StatusTrue = "true";
}
