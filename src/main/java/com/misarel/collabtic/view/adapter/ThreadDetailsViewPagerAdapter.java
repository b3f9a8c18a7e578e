/*
 * Declares an empty public class with no fields or methods.
 */
package com.misarel.collabtic.view.adapter;

public class ThreadDetailsViewPagerAdapter {
}
