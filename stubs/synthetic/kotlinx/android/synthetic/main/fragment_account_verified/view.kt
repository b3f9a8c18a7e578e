// Stands in for the accessors the retired kotlinx.android.synthetic plugin generated for layout fragment_account_verified (View receiver): one property per id the app uses.
package kotlinx.android.synthetic.main.fragment_account_verified.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.misarel.collabtic.R
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular

val View.frag_account_verify_rl_next: RelativeLayout get() = findViewById<RelativeLayout>(R.id.frag_account_verify_rl_next)
val View.frag_account_verify_btn_continue: View get() = findViewById<View>(R.id.frag_account_verify_btn_continue)
val View.frag_account_verify_tv_manager: MyTextView_Roboto_Regular get() = findViewById<MyTextView_Roboto_Regular>(R.id.frag_account_verify_tv_manager)
val View.frag_account_verify_tv_manager_label: TextView get() = findViewById<TextView>(R.id.frag_account_verify_tv_manager_label)
val View.frag_account_verify_tv_return_login: TextView get() = findViewById<TextView>(R.id.frag_account_verify_tv_return_login)
val View.frag_account_verify_ll_manager: LinearLayout get() = findViewById<LinearLayout>(R.id.frag_account_verify_ll_manager)
val View.frag_account_verify_rl_approval: RelativeLayout get() = findViewById<RelativeLayout>(R.id.frag_account_verify_rl_approval)
val View.frag_account_verify_iv_profile: ImageView get() = findViewById<ImageView>(R.id.frag_account_verify_iv_profile)
val View.frag_account_verify_rl_approve_continue: RelativeLayout get() = findViewById<RelativeLayout>(R.id.frag_account_verify_rl_approve_continue)
