// Stands in for the accessors the retired kotlinx.android.synthetic plugin generated for layout dialog_vin (View receiver): one property per id the app uses.
package kotlinx.android.synthetic.main.dialog_vin.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.misarel.collabtic.R
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular

val View.dialog_vin_rv: RecyclerView get() = findViewById<RecyclerView>(R.id.dialog_vin_rv)
val View.dialog_vin_tv_frame: TextView get() = findViewById<TextView>(R.id.dialog_vin_tv_frame)
val View.dialog_vin_tv_make: MyTextView_Roboto_Regular get() = findViewById<MyTextView_Roboto_Regular>(R.id.dialog_vin_tv_make)
val View.dialog_vin_ll_more_detail: LinearLayout get() = findViewById<LinearLayout>(R.id.dialog_vin_ll_more_detail)
val View.dialog_vin_ll_thread: LinearLayout get() = findViewById<LinearLayout>(R.id.dialog_vin_ll_thread)
