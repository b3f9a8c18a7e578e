/*
 * Reports true on API level 29 (Android 10) and newer.
 */
package com.lorveno.multiple_media_picker;

import android.os.Build;

public class Utilities {
    /** True from Android 10, where picked files are read through their content URI. */
    public static boolean checkIsAndroid10() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
