// Stands in for the accessors the retired kotlinx.android.synthetic plugin generated for layout dialog_listview (View receiver): one property per id the app uses.
package kotlinx.android.synthetic.main.dialog_listview.view

import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.misarel.collabtic.R

val View.dialog_listview_listview: ListView get() = findViewById<ListView>(R.id.dialog_listview_listview)
val View.dialog_listview_tv_title: TextView get() = findViewById<TextView>(R.id.dialog_listview_tv_title)
val View.dialog_listview_tv_no_record: TextView get() = findViewById<TextView>(R.id.dialog_listview_tv_no_record)
val View.dialog_listview_et_search: EditText get() = findViewById<EditText>(R.id.dialog_listview_et_search)
