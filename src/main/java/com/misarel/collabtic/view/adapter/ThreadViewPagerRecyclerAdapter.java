/*
 * Declares an adapter type that has no fields or methods.
 */
package com.misarel.collabtic.view.adapter;

public class ThreadViewPagerRecyclerAdapter  {

}
