// Stands in for the accessors the retired kotlinx.android.synthetic plugin generated for layout activity_escalation_form (Activity receiver): one property per id the app uses.
package kotlinx.android.synthetic.main.activity_escalation_form

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import com.misarel.collabtic.R
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular

/**
 * Each access runs findViewById again, unlike the synthetic plugin, which cached found views per
 * Activity; the properties below work the same way.
 */
val Activity.btnSave: TextView get() = findViewById<TextView>(R.id.btnSave)
val Activity.spCheckedPower: Spinner get() = findViewById<Spinner>(R.id.spCheckedPower)
val Activity.spCalledRepairFacility: Spinner get() = findViewById<Spinner>(R.id.spCalledRepairFacility)
val Activity.etSerial: TextView get() = findViewById<TextView>(R.id.etSerial)
val Activity.tvDesiredCompletionDeadline: TextView get() = findViewById<TextView>(R.id.tvDesiredCompletionDeadline)
val Activity.tvMake: MyTextView_Roboto_Regular get() = findViewById<MyTextView_Roboto_Regular>(R.id.tvMake)
val Activity.etDescription: EditText get() = findViewById<EditText>(R.id.etDescription)
val Activity.etManufacturerCase: EditText get() = findViewById<EditText>(R.id.etManufacturerCase)
val Activity.etRepairDescription: EditText get() = findViewById<EditText>(R.id.etRepairDescription)
val Activity.etCustomerName: EditText get() = findViewById<EditText>(R.id.etCustomerName)
val Activity.etCompanyName: EditText get() = findViewById<EditText>(R.id.etCompanyName)
val Activity.etPhoneNumber: EditText get() = findViewById<EditText>(R.id.etPhoneNumber)
val Activity.etEmail: EditText get() = findViewById<EditText>(R.id.etEmail)
val Activity.etAdditionalInfo: EditText get() = findViewById<EditText>(R.id.etAdditionalInfo)
val Activity.imageView_BarCode_Search: ImageView get() = findViewById<ImageView>(R.id.imageView_BarCode_Search)
val Activity.esForm_rl_cancel: RelativeLayout get() = findViewById<RelativeLayout>(R.id.esForm_rl_cancel)
val Activity.esForm_rl_save: RelativeLayout get() = findViewById<RelativeLayout>(R.id.esForm_rl_save)
val Activity.toolbar_common_tv_title: MyTextView_Roboto_Regular get() = findViewById<MyTextView_Roboto_Regular>(R.id.toolbar_common_tv_title)
val Activity.toolbar_common_iv_menu: ImageView get() = findViewById<ImageView>(R.id.toolbar_common_iv_menu)
val Activity.toolbar_common_iv_back: ImageView get() = findViewById<ImageView>(R.id.toolbar_common_iv_back)
val Activity.toolbar_common_tv_escalation_label: MyTextView_Roboto_Regular get() = findViewById<MyTextView_Roboto_Regular>(R.id.toolbar_common_tv_escalation_label)
