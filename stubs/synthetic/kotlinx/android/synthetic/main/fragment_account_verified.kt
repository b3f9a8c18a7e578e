// Stands in for the accessors the retired kotlinx.android.synthetic plugin generated for layout fragment_account_verified (Fragment receiver): one property per id the app uses.
package kotlinx.android.synthetic.main.fragment_account_verified

import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.misarel.collabtic.R

/**
 * Searches view again on each access, while the plugin cached found views.
 */
val Fragment.frag_account_verify_ll_manager: LinearLayout? get() = view?.findViewById<LinearLayout>(R.id.frag_account_verify_ll_manager)
val Fragment.frag_account_verify_rl_approval: RelativeLayout? get() = view?.findViewById<RelativeLayout>(R.id.frag_account_verify_rl_approval)
