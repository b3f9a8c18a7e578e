/*
 * Makes every grid item span two columns, whatever its position.
 */
package com.misarel.collabtic.view.activity

import androidx.recyclerview.widget.GridLayoutManager

class GtsSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return 2
    }
}
