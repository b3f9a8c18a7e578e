/*
 * Declares an empty class with no members or behavior.
 */
package com.misarel.collabtic.view.activity

public class CropImageActivityAlternate {
}
