// Stands in for the accessors the retired kotlinx.android.synthetic plugin generated for layout activity_escalation_form_view (Activity receiver): one property per id the app uses.
package kotlinx.android.synthetic.main.activity_escalation_form_view

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.misarel.collabtic.R
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular

/**
 * Each access runs findViewById again, unlike the synthetic plugin, which cached found views per
 * Activity; the properties below work the same way.
 */
val Activity.esFormView_ivEdit: ImageView get() = findViewById<ImageView>(R.id.esFormView_ivEdit)
val Activity.esFormView_tv_make_model: MyTextView_Roboto_Regular get() = findViewById<MyTextView_Roboto_Regular>(R.id.esFormView_tv_make_model)
val Activity.esFormView_tv_add_info: TextView get() = findViewById<TextView>(R.id.esFormView_tv_add_info)
val Activity.esFormView_tv_add_info_not_provided: TextView get() = findViewById<TextView>(R.id.esFormView_tv_add_info_not_provided)
val Activity.esFormView_tv_ch_power: TextView get() = findViewById<TextView>(R.id.esFormView_tv_ch_power)
val Activity.esFormView_tv_comp_name: TextView get() = findViewById<TextView>(R.id.esFormView_tv_comp_name)
val Activity.esFormView_tv_customer_name: TextView get() = findViewById<TextView>(R.id.esFormView_tv_customer_name)
val Activity.esFormView_tv_date: TextView get() = findViewById<TextView>(R.id.esFormView_tv_date)
val Activity.esFormView_tv_desc: TextView get() = findViewById<TextView>(R.id.esFormView_tv_desc)
val Activity.esFormView_tv_email: TextView get() = findViewById<TextView>(R.id.esFormView_tv_email)
val Activity.esFormView_tv_form_created: TextView get() = findViewById<TextView>(R.id.esFormView_tv_form_created)
val Activity.esFormView_tv_mfg_case: TextView get() = findViewById<TextView>(R.id.esFormView_tv_mfg_case)
val Activity.esFormView_tv_phone: TextView get() = findViewById<TextView>(R.id.esFormView_tv_phone)
val Activity.esFormView_tv_repair: TextView get() = findViewById<TextView>(R.id.esFormView_tv_repair)
val Activity.esFormView_tv_repair_notes: TextView get() = findViewById<TextView>(R.id.esFormView_tv_repair_notes)
val Activity.esFormView_tv_repair_notes_not_provided: TextView get() = findViewById<TextView>(R.id.esFormView_tv_repair_notes_not_provided)
val Activity.esFormView_tv_serial: TextView get() = findViewById<TextView>(R.id.esFormView_tv_serial)
val Activity.toolbar_common_tv_title: MyTextView_Roboto_Regular get() = findViewById<MyTextView_Roboto_Regular>(R.id.toolbar_common_tv_title)
val Activity.toolbar_common_iv_menu: ImageView get() = findViewById<ImageView>(R.id.toolbar_common_iv_menu)
val Activity.toolbar_common_iv_back: ImageView get() = findViewById<ImageView>(R.id.toolbar_common_iv_back)
val Activity.toolbar_common_tv_escalation_label: MyTextView_Roboto_Regular get() = findViewById<MyTextView_Roboto_Regular>(R.id.toolbar_common_tv_escalation_label)
