/*
 * isValid always returns false, and getDescription returns a fixed string.
 */
package com.misarel.collabtic.vonage;

public class OpenTokConfig {

    public static boolean isValid() {
        return false;
    }

    public static String getDescription(){
        return "";
    }
}
