/*
 * A single mutable static boolean shared across the process; the class itself cannot be
 * instantiated.
 */
package com.misarel.collabtic.utility;

/** Shared flag: when set, the next fragment transition runs without animation (fragments reset it). */
public final class FragmentUtil {

    public static boolean sDisableFragmentAnimations = false;

    private FragmentUtil() {
    }
}
