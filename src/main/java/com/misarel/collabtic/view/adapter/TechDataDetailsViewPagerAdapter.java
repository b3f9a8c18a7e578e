/*
 * Declares an empty class with no members or behaviour.
 */
package com.misarel.collabtic.view.adapter;

public class TechDataDetailsViewPagerAdapter {
}
