// Stands in for the accessors the retired kotlinx.android.synthetic plugin generated for layout item_dialog_sort_by_thread (View receiver): one property per id the app uses.
package kotlinx.android.synthetic.main.item_dialog_sort_by_thread.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.misarel.collabtic.R

val View.tvSortTitle: TextView get() = findViewById<TextView>(R.id.tvSortTitle)
val View.llSort: LinearLayout get() = findViewById<LinearLayout>(R.id.llSort)
