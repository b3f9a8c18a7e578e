// Stands in for the accessors the retired kotlinx.android.synthetic plugin generated for layout item_chat_share (View receiver): one property per id the app uses.
package kotlinx.android.synthetic.main.item_chat_share.view

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.misarel.collabtic.R

val View.item_chat_chat_tv_groupName: TextView get() = findViewById<TextView>(R.id.item_chat_chat_tv_groupName)
val View.item_chat_chat_iv_thumbnail: AppCompatImageView get() = findViewById<AppCompatImageView>(R.id.item_chat_chat_iv_thumbnail)
val View.item_chat_chat_rl_thumbnail: RelativeLayout get() = findViewById<RelativeLayout>(R.id.item_chat_chat_rl_thumbnail)
val View.item_chat_chat_ll_main: LinearLayout get() = findViewById<LinearLayout>(R.id.item_chat_chat_ll_main)
