/*
 * Concrete BaseTransientBottomBar subclass that lets any custom view, with its animation callback,
 * show as a snackbar.
 */
package com.misarel.collabtic.utility

import android.view.View
import android.view.ViewGroup

import com.google.android.material.snackbar.BaseTransientBottomBar

class CustomSnackbar(
    parent: ViewGroup,
    content: View,
    contentViewCallback: BaseTransientBottomBar.ContentViewCallback
) :
    BaseTransientBottomBar<CustomSnackbar>(parent, content, contentViewCallback)
