package com.misarel.collabtic.utility;

/** Holder for notification helpers of MyFirebaseMessagingService (which only declares a field of it). */
public class NotificationUtils {
}
