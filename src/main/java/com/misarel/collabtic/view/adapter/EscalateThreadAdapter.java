/*
 * Declares an empty public class with no members.
 */
package com.misarel.collabtic.view.adapter;

public class EscalateThreadAdapter {}
